package com.tianditu.android.maps;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map SDK's place search, over the places the stand-in holds (Places): the
 * places of the city whose names hold the keyword; when there are none, the other cities that
 * have such places.
 */
public class PoiSearch {
	public static class CityInfo {
		public String mStrName;
	}

	public static class ProvinceInfo extends CityInfo {
	}

	private final OnGetPoiResultListener listener;

	public PoiSearch(Context context, OnGetPoiResultListener listener, MapView mapView) {
		this.listener = listener;
	}

	public void search(String cityCode, final String keyword) {
		final ArrayList<PoiInfo> pois = new ArrayList<PoiInfo>();
		final ArrayList<ProvinceInfo> cities = new ArrayList<ProvinceInfo>();
		List<String> names = new ArrayList<String>();
		for (String[] p : Places.PLACES) {
			if (p[0].contains(keyword) && p[1].equals(cityCode)) {
				pois.add(new PoiInfo(p[0]));
			} else if (p[0].contains(keyword) && !names.contains(p[2])) {
				names.add(p[2]);
				cities.add(new ProvinceInfo());
				cities.get(cities.size() - 1).mStrName = p[2];
			}
		}
		if (!pois.isEmpty()) {
			cities.clear();
		}
		Places.post(() -> listener.OnGetPoiResult(pois, cities, keyword, pois.isEmpty() && cities.isEmpty() ? 1 : 0));
	}
}
