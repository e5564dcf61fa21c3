package com.tianditu.android.maps;

/** Stand-in for the map SDK's TGeoAddress: the name reverse geocoding gives a point. */
public class TGeoAddress {
	private final String fullName;

	TGeoAddress(String fullName) {
		this.fullName = fullName;
	}

	public String getFullName() {
		return fullName;
	}
}
