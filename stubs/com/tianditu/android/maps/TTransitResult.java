package com.tianditu.android.maps;

import java.util.ArrayList;

/** Stand-in for the map SDK's TTransitResult: the bus plans TBusRoute found. */
public class TTransitResult {
	final ArrayList<TTransitLine> lines = new ArrayList<TTransitLine>();

	public ArrayList<TTransitLine> getTransitLines() {
		return lines;
	}
}
