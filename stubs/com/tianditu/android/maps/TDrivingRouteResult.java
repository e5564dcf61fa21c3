package com.tianditu.android.maps;

import java.util.ArrayList;

/**
 * Stand-in for the map SDK's TDrivingRouteResult: a drive in straight segments through its
 * points, each segment described by its length and named after the place nearest its end.
 */
public class TDrivingRouteResult {
	private final ArrayList<GeoPoint> points;

	TDrivingRouteResult(ArrayList<GeoPoint> points) {
		this.points = points;
	}

	/** The middle of the start and the end. */
	public GeoPoint getCenterPoint() {
		GeoPoint a = points.get(0), b = points.get(points.size() - 1);
		return new GeoPoint((a.getLatitudeE6() + b.getLatitudeE6()) / 2, (a.getLongitudeE6() + b.getLongitudeE6()) / 2);
	}

	public int getSegmentCount() {
		return points.size() - 1;
	}

	public String getSegDescription(int i) {
		return "行驶" + Places.meters(points.get(i), points.get(i + 1)) + "米";
	}

	public GeoPoint getStartPoint(int i) {
		return points.get(i);
	}

	public String getStreetName(int i) {
		return Places.nearest(points.get(i + 1), false)[0];
	}

	public ArrayList<GeoPoint> getShapePoints() {
		return points;
	}
}
