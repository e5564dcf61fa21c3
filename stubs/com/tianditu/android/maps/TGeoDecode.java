package com.tianditu.android.maps;

/**
 * Stand-in for the map SDK's reverse geocoding: names a point after the nearest place the
 * stand-in holds (its city and name), if that is within 5 km; else errCode 1.
 */
public class TGeoDecode {
	public interface OnGeoResultListener {
		void onGeoDecodeResult(TGeoAddress addr, int errCode);
	}

	private final OnGeoResultListener listener;

	public TGeoDecode(OnGeoResultListener listener) {
		this.listener = listener;
	}

	public void search(GeoPoint point) {
		String[] place = point == null ? null : Places.nearest(point, false);
		final TGeoAddress addr = place == null || Places.meters(point, Places.point(place[0])) > 5000 ? null
				: new TGeoAddress(place[2] + place[0]);
		Places.post(() -> listener.onGeoDecodeResult(addr, addr == null ? 1 : 0));
	}
}
