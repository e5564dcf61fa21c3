/*
 * Reads this app's installed version code and name from the package manager, with a fallback value
 * when the package cannot be found.
 */
package com.allatia.common;

import android.content.Context;
import android.content.pm.PackageManager.NameNotFoundException;

/**
 * 当前安装的版本
 */
public class Common {
	public static int getVerCode(Context context) {
		try {
			// The version code is returned as an int, or -1 when the app's own package cannot be
			// found.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (NameNotFoundException e) {
			return -1;
		}
	}

	public static String getVerName(Context context) {
		try {
			// The version name is returned as it is, or an empty string when the package cannot be
			// found.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			return "";
		}
	}
}
