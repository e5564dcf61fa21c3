/*
 * Checks whether the device currently has a network connection.
 */
package com.allatia.common;

import android.app.Activity;

public class NetworkDetector {
	/**
	 * 是否有网络连接
	 */
	public static boolean detect(Activity activity) {
		return Function.isNetAvailable(activity);
	}
}
