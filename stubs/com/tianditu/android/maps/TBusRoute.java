package com.tianditu.android.maps;

import com.tianditu.android.maps.TTransitSegmentInfo.Station;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the map SDK's bus routing, over the stand-in's places and bus lines (Places): one
 * plan for each line that stops at both the station nearest the start and the station nearest
 * the end (walk there, ride, walk on), or a walk alone when no line joins them.
 */
public class TBusRoute {
	public interface OnTransitResultListener {
		void onTransitResult(TTransitResult result, int errCode);
	}

	private final OnTransitResultListener listener;

	public TBusRoute(OnTransitResultListener listener) {
		this.listener = listener;
	}

	public void startRoute(GeoPoint start, GeoPoint end, int type) {
		final TTransitResult result = new TTransitResult();
		String from = Places.nearest(start, true)[0], to = Places.nearest(end, true)[0];
		for (String[] line : Places.lines(from)) {
			List<String> stations = Arrays.asList(line);
			int i = stations.indexOf(from), j = stations.indexOf(to), step = Integer.signum(j - i);
			if (j > 0 && j != i) {
				ArrayList<GeoPoint> way = new ArrayList<GeoPoint>();
				for (int k = i; k != j + step; k += step) {
					way.add(Places.point(line[k]));
				}
				TTransitSegmentInfo ride = new TTransitSegmentInfo(2, new Station(from, way.get(0)), new Station(to, way.get(way.size() - 1)),
						new TTransitSegmentLine(line[step > 0 ? line.length - 1 : 1], Math.abs(j - i), way));
				result.lines.add(new TTransitLine(line[0], walk(start, "", way.get(0), from), ride, walk(way.get(way.size() - 1), to, end, "")));
			}
		}
		if (result.lines.isEmpty()) {
			result.lines.add(new TTransitLine("步行", walk(start, "", end, "")));
		}
		Places.post(() -> listener.onTransitResult(result, 0));
	}

	/** A walk in a straight line; an empty name is the start or the destination itself. */
	private static TTransitSegmentInfo walk(GeoPoint a, String aName, GeoPoint b, String bName) {
		return new TTransitSegmentInfo(1, new Station(aName, a), new Station(bName, b),
				new TTransitSegmentLine("", 0, new ArrayList<GeoPoint>(Arrays.asList(a, b))));
	}
}
