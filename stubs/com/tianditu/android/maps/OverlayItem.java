package com.tianditu.android.maps;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the map SDK's OverlayItem: a point with a title, a snippet and its own marker (when
 * none is set, its overlay's default marker is drawn).
 */
public class OverlayItem {
	private final GeoPoint point;
	private final String title, snippet;
	private Drawable marker;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
		this.title = title;
		this.snippet = snippet;
	}

	/** The marker; the stand-in's markers have one look for every state. */
	public Drawable getMarker(int stateBitset) {
		return marker;
	}

	public void setMarker(Drawable marker) {
		this.marker = marker;
	}

	public GeoPoint getPoint() {
		return point;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}
}
