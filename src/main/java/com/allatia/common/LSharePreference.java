/*
 * Stores strings, such as saved login data, in the app's private preferences file "allatia".
 */
package com.allatia.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的登录信息等
 */
public class LSharePreference {
	private SharedPreferences sp;

	public LSharePreference(Context context) {
		sp = context.getSharedPreferences("allatia", Context.MODE_PRIVATE);
	}

	/**
	 * 没有保存时返回 null
	 */
	public String getStringValueByKey(String key) {
		// Takes a key and returns its saved string, or null when the key has never been saved or
		// has been removed.
		return sp.getString(key, null);
	}

	public void saveStringValueToSharePreference(String key, String value) {
		// commit writes to disk on the calling thread before it returns.
		sp.edit().putString(key, value).commit();
	}

	public void removeSharePreferences(String key) {
		sp.edit().remove(key).commit();
	}
}
