/*
 * Throttles taps using one static timestamp shared by all callers.
 */
package com.allatia.utils;

import android.os.SystemClock;

import com.allatia.common.Constants;

public class Utils {
	private static long lastClickTime;

	/**
	 * 距上一次点击不到 DOUBLE_CLICK_SPEED 毫秒时为连续点击
	 */
	public static boolean isFastDoubleClick() {
		long time = SystemClock.elapsedRealtime();
		long timeD = time - lastClickTime;
		if (0 < timeD && timeD < Constants.DOUBLE_CLICK_SPEED) {
			return true;
		}
		// Only accepted taps move the timestamp, so rapid repeats are measured from the first tap.
		lastClickTime = time;
		return false;
	}
}
