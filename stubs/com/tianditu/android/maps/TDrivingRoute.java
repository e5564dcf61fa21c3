package com.tianditu.android.maps;

import java.util.ArrayList;

/**
 * Stand-in for the map SDK's driving routing: straight segments from the start through the
 * middle points to the end; errCode 1 when start and end are the same point or missing.
 */
public class TDrivingRoute {
	public interface OnDrivingResultListener {
		void onDrivingResult(TDrivingRouteResult result, int errCode);
	}

	private final OnDrivingResultListener listener;

	public TDrivingRoute(OnDrivingResultListener listener) {
		this.listener = listener;
	}

	public void startRoute(GeoPoint start, GeoPoint end, ArrayList<GeoPoint> midPoints, int type) {
		final ArrayList<GeoPoint> points = new ArrayList<GeoPoint>();
		points.add(start);
		points.addAll(midPoints);
		points.add(end);
		final boolean none = start == null || end == null || start.equals(end);
		Places.post(() -> listener.onDrivingResult(none ? null : new TDrivingRouteResult(points), none ? 1 : 0));
	}
}
