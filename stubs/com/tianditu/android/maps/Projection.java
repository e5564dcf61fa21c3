package com.tianditu.android.maps;

import android.graphics.Point;

/**
 * Stand-in for the map SDK's Projection: a plain linear mapping between points and the map
 * view's pixels, the centre at the middle of the view, 256 * 2^zoom pixels to 360 degrees.
 */
public class Projection {
	private final MapView map;

	Projection(MapView map) {
		this.map = map;
	}

	private double scale() {
		return 256.0 * (1 << map.zoom) / 360e6;
	}

	public Point toPixels(GeoPoint p, Point out) {
		if (out == null) {
			out = new Point();
		}
		out.x = (int) Math.round(map.getWidth() / 2 + (p.getLongitudeE6() - map.center.getLongitudeE6()) * scale());
		out.y = (int) Math.round(map.getHeight() / 2 - (p.getLatitudeE6() - map.center.getLatitudeE6()) * scale());
		return out;
	}

	GeoPoint fromPixels(float x, float y) {
		return new GeoPoint((int) Math.round(map.center.getLatitudeE6() - (y - map.getHeight() / 2) / scale()),
				(int) Math.round(map.center.getLongitudeE6() + (x - map.getWidth() / 2) / scale()));
	}
}
