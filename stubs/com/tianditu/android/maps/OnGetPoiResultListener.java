package com.tianditu.android.maps;

import java.util.ArrayList;

/** Stand-in for the map SDK's listener of place searches (PoiSearch). */
public interface OnGetPoiResultListener {
	void OnGetPoiResult(ArrayList<PoiInfo> poiInfo, ArrayList<PoiSearch.ProvinceInfo> cityInfo, String keyword, int error);
}
