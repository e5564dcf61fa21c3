/*
 * Holds a fixed point as whole millionths of a degree, latitude first, equal to another point only
 * when both values match.
 */
package com.tianditu.android.maps;

/**
 * Stand-in for the map SDK's GeoPoint (com.tianditu.android.maps, which can't be had): a point
 * in millionths of a degree, latitude first.
 */
public class GeoPoint {
	private final int latE6, lonE6;

	public GeoPoint(int latE6, int lonE6) {
		this.latE6 = latE6;
		this.lonE6 = lonE6;
	}

	public int getLatitudeE6() {
		return latE6;
	}

	public int getLongitudeE6() {
		return lonE6;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof GeoPoint && ((GeoPoint) o).latE6 == latE6 && ((GeoPoint) o).lonE6 == lonE6;
	}

	@Override
	public int hashCode() {
		return latE6 * 31 + lonE6;
	}

	@Override
	public String toString() {
		return latE6 + "," + lonE6;
	}
}
