package com.tianditu.android.maps;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The places the map SDK stand-in holds in place of the map company's online data: each place's
 * name, city code, city, latitude and longitude; each bus line's name and stations in order. The
 * searches are worked out from these and answer on the main thread after the call returns.
 */
final class Places {
	static final String[][] PLACES = {
			{"嘉兴火车站", "156330400", "嘉兴市", "30.764000", "120.756000"},
			{"月河历史街区", "156330400", "嘉兴市", "30.761000", "120.747000"},
			{"嘉兴市民卡服务中心", "156330400", "嘉兴市", "30.752000", "120.752000"},
			{"南湖", "156330400", "嘉兴市", "30.753000", "120.765000"},
			{"嘉兴市民中心", "156330400", "嘉兴市", "30.747000", "120.748000"},
			{"嘉兴学院", "156330400", "嘉兴市", "30.738000", "120.725000"},
			{"嘉兴南站", "156330400", "嘉兴市", "30.718000", "120.767000"},
			{"西湖", "156330100", "杭州市", "30.245000", "120.150000"}};
	static final String[][] LINES = {
			{"1路", "嘉兴火车站", "月河历史街区", "嘉兴市民卡服务中心", "南湖"},
			{"2路", "嘉兴火车站", "月河历史街区", "嘉兴市民中心", "嘉兴学院"},
			{"3路", "南湖", "嘉兴市民卡服务中心", "嘉兴市民中心", "嘉兴南站"}};

	private Places() {
	}

	static GeoPoint point(String name) {
		for (String[] p : PLACES) {
			if (p[0].equals(name)) {
				return new GeoPoint((int) Math.round(Double.parseDouble(p[3]) * 1e6), (int) Math.round(Double.parseDouble(p[4]) * 1e6));
			}
		}
		return null;
	}

	/** The bus lines that stop at the place. */
	static List<String[]> lines(String name) {
		List<String[]> lines = new ArrayList<String[]>();
		for (String[] line : LINES) {
			if (Arrays.asList(line).indexOf(name) > 0) {
				lines.add(line);
			}
		}
		return lines;
	}

	/** The place nearest the point, among the bus stations only when stations is true. */
	static String[] nearest(GeoPoint point, boolean stations) {
		String[] best = null;
		for (String[] p : PLACES) {
			if ((!stations || !lines(p[0]).isEmpty())
					&& (best == null || meters(point, point(p[0])) < meters(point, point(best[0])))) {
				best = p;
			}
		}
		return best;
	}

	/** The distance in metres, on a flat earth (the places are near each other). */
	static int meters(GeoPoint a, GeoPoint b) {
		double dy = (a.getLatitudeE6() - b.getLatitudeE6()) / 1e6 * 111320;
		double dx = (a.getLongitudeE6() - b.getLongitudeE6()) / 1e6 * 111320 * Math.cos(Math.toRadians(a.getLatitudeE6() / 1e6));
		return (int) Math.round(Math.hypot(dx, dy));
	}

	static void post(Runnable answer) {
		new Handler(Looper.getMainLooper()).post(answer);
	}
}
