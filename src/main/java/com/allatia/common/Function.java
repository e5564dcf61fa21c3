/*
 * Static helpers shared across screens: network checks, timestamps and the request serial number,
 * MD5 hex, default date ranges for queries, and conversion of fen to yuan.
 */
package com.allatia.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

/**
 * 公共方法
 */
public class Function {

	/**
	 * 网络是否可用
	 */
	public static boolean isNetAvailable(Context context) {
		// A missing ConnectivityManager or no active network both count as unavailable, not as an
		// error.
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 是否为移动 cmwap 接入点
	 */
	public static boolean isCMWAP(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// True only on a mobile connection whose extra info equals "cmwap", ignoring case; Wi-Fi
		// is always false.
		return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE
				&& "cmwap".equalsIgnoreCase(info.getExtraInfo());
	}

	/**
	 * 当前时间，格式为空时用 yyyyMMddHHmmss
	 */
	public static String getCurrDate(String format) {
		// Both null and "" fall back to the 14-digit format. The time uses the device's default
		// time zone.
		if (format == null || format.equals("")) {
			format = "yyyyMMddHHmmss";
		}
		return new SimpleDateFormat(format).format(new Date());
	}

	/**
	 * 请求流水号：时间加随机数
	 */
	public static String getRadomTime() {
		// A 17-digit millisecond timestamp is followed by a random 1000 to 9999, for 21 digits,
		// for example 20240101120000123 then 4821. Two calls in the same millisecond can clash
		// only if they draw the same random number.
		return getCurrDate("yyyyMMddHHmmssSSS") + (new Random().nextInt(9000) + 1000);
	}

	/**
	 * Returns 32 lowercase hex characters, or an empty string if MD5 is not available.
	 */
	public static String md5(byte[] bytes) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 今天 yyyy-MM-dd
	 */
	public static String getDateTime() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/**
	 * 默认开始日期：一年前
	 */
	public static String getStartTime() {
		// The one-year default start for query date pickers, as yyyy-MM-dd.
		return before(Calendar.YEAR, 1);
	}

	/**
	 * 默认开始日期：三年前
	 */
	public static String getStartTime2() {
		return before(Calendar.YEAR, 3);
	}

	/**
	 * Calendar clamps invalid days, so one year before Feb 29 comes out as Feb 28.
	 */
	private static String before(int field, int amount) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(field, -amount);
		return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
	}

	/**
	 * 分转元，保留两位小数
	 */
	public static String PriceFen2YuanFormat(String fen) {
		// Worked example: "1234" becomes 12.34 and "5" becomes 0.05. A value with its own
		// decimals, such as "12.5", becomes 0.125, and setScale(2) throws ArithmeticException
		// because no rounding mode is given. A null or non-numeric fen throws too.
		return new BigDecimal(fen.trim()).movePointLeft(2).setScale(2).toPlainString();
	}
}
