/*
 * Writes zoom and centre straight into the MapView, then lays it out and redraws it at once.
 */
package com.tianditu.android.maps;

/**
 * Stand-in for the map SDK's MapController: sets the map view's zoom and centre. Moves are made
 * at once, so there is no animation to stop.
 */
public class MapController {
	private final MapView map;

	MapController(MapView map) {
		this.map = map;
	}

	public void setZoom(int zoom) {
		map.zoom = zoom;
		map.requestLayout();
		map.invalidate();
	}

	public void animateTo(GeoPoint p) {
		map.center = p;
		map.requestLayout();
		map.invalidate();
	}

	public void stopAnimation(boolean jumpToFinish) {
	}
}
