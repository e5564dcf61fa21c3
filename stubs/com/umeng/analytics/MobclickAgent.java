package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the umeng analytics service's MobclickAgent (outside code that can't be had).
 * Only the calls the app makes; it sends no statistics anywhere.
 */
public class MobclickAgent {
	/**
	 * The umeng SDK's onResume and onPause mark where each screen's session starts and ends, to
	 * time it for the statistics; both are empty here, so nothing is timed or recorded.
	 */
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
