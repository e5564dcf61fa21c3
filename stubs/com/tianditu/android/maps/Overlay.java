package com.tianditu.android.maps;

import android.graphics.Canvas;

/**
 * Stand-in for the map SDK's Overlay: something MapView draws (a shadow pass, then the normal
 * pass) and offers taps to.
 */
public class Overlay {
	/** Marks an overlay whose items a tap may snap to. */
	public interface Snappable {
	}

	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
	}

	public boolean onTap(GeoPoint p, MapView mapView) {
		return false;
	}
}
