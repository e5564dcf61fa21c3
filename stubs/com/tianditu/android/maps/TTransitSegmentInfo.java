package com.tianditu.android.maps;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Stand-in for the map SDK's TTransitSegmentInfo: one segment of a bus plan, 1 walking or 2 by
 * bus, from a station to a station (an empty name is the start or the destination itself).
 */
public class TTransitSegmentInfo {
	public static class Station {
		private final String name;
		private final GeoPoint point;

		Station(String name, GeoPoint point) {
			this.name = name;
			this.point = point;
		}

		public String getName() {
			return name;
		}

		public GeoPoint getPoint() {
			return point;
		}
	}

	private final int type;
	private final Station start, end;
	private final ArrayList<TTransitSegmentLine> lines;

	TTransitSegmentInfo(int type, Station start, Station end, TTransitSegmentLine line) {
		this.type = type;
		this.start = start;
		this.end = end;
		this.lines = new ArrayList<TTransitSegmentLine>(Collections.singletonList(line));
	}

	public int getType() {
		return type;
	}

	public Station getStart() {
		return start;
	}

	public Station getEnd() {
		return end;
	}

	public ArrayList<TTransitSegmentLine> getSegmentLine() {
		return lines;
	}
}
