package com.tianditu.android.maps;

import java.util.ArrayList;

/** Stand-in for the map SDK's PoiInfo: a place found by PoiSearch, with the bus lines through it. */
public class PoiInfo {
	public String mStrName;
	public GeoPoint mPoint;
	public ArrayList<BusLine> mBusLine = new ArrayList<BusLine>();

	public static class BusLine {
		private final String name;

		BusLine(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}

	PoiInfo(String name) {
		mStrName = name;
		mPoint = Places.point(name);
		for (String[] line : Places.lines(name)) {
			mBusLine.add(new BusLine(line[0]));
		}
	}
}
