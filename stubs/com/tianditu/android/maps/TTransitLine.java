package com.tianditu.android.maps;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for the map SDK's TTransitLine: one bus plan, its segments, its length in metres and
 * its time in minutes (walking 80 m, riding 250 m a minute).
 */
public class TTransitLine {
	private final String name;
	private final ArrayList<TTransitSegmentInfo> segments;
	private int length;
	private double minutes;

	TTransitLine(String name, TTransitSegmentInfo... segments) {
		this.name = name;
		this.segments = new ArrayList<TTransitSegmentInfo>(Arrays.asList(segments));
		for (TTransitSegmentInfo s : segments) {
			int m = s.getSegmentLine().get(0).getLength();
			length += m;
			minutes += m / (s.getType() == 1 ? 80.0 : 250.0);
		}
	}

	public String getName() {
		return name;
	}

	public int getLength() {
		return length;
	}

	public int getCostTime() {
		return (int) Math.ceil(minutes);
	}

	public ArrayList<TTransitSegmentInfo> getSegmentInfo() {
		return segments;
	}
}
