package com.tianditu.android.maps;

import java.util.ArrayList;

/**
 * Stand-in for the map SDK's TTransitSegmentLine: the way a segment goes, as straight lines
 * through its points; the bus line's direction (its last station) and the stations it passes.
 */
public class TTransitSegmentLine {
	private final String direction;
	private final int stationCount;
	private final ArrayList<GeoPoint> points;

	TTransitSegmentLine(String direction, int stationCount, ArrayList<GeoPoint> points) {
		this.direction = direction;
		this.stationCount = stationCount;
		this.points = points;
	}

	public int getLength() {
		int m = 0;
		for (int i = 1; i < points.size(); i++) {
			m += Places.meters(points.get(i - 1), points.get(i));
		}
		return m;
	}

	public String getDirection() {
		return direction;
	}

	public int getStationCount() {
		return stationCount;
	}

	public ArrayList<GeoPoint> getShapePoints() {
		return points;
	}
}
