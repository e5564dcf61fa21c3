package com.tianditu.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Stand-in for the map SDK's MyLocationOverlay: keeps the device's latest fix (the last known
 * network fix when enabled, then each fix it is handed as a LocationListener) and draws it as a
 * dot; a tap on the dot goes to dispatchTap().
 */
public class MyLocationOverlay extends Overlay implements LocationListener {
	private static final int RADIUS = 8;
	private final Context context;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private GeoPoint fix;

	public MyLocationOverlay(Context context, MapView mapView) {
		this.context = context;
		paint.setColor(0xFF1E6FBF);
	}

	public boolean enableMyLocation() {
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		onLocationChanged(lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
		return true;
	}

	/** Stops the tracking; the stand-in tracks nothing itself, it is only handed fixes. */
	public void disableMyLocation() {
	}

	/** The latest fix, or null before there is one. */
	public GeoPoint getMyLocation() {
		return fix;
	}

	@Override
	public void onLocationChanged(Location location) {
		if (location != null) {
			fix = new GeoPoint((int) Math.round(location.getLatitude() * 1e6), (int) Math.round(location.getLongitude() * 1e6));
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	protected boolean dispatchTap() {
		return false;
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (!shadow && fix != null) {
			Point p = mapView.getProjection().toPixels(fix, null);
			canvas.drawCircle(p.x, p.y, RADIUS * context.getResources().getDisplayMetrics().density, paint);
		}
	}

	@Override
	public boolean onTap(GeoPoint p, MapView mapView) {
		if (fix == null) {
			return false;
		}
		Point tap = mapView.getProjection().toPixels(p, null), dot = mapView.getProjection().toPixels(fix, null);
		return Math.hypot(tap.x - dot.x, tap.y - dot.y) <= RADIUS * context.getResources().getDisplayMetrics().density && dispatchTap();
	}
}
