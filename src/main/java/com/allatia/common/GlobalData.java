/*
 * The Application object holds state shared by all screens: the device and app fields used in
 * request headers, the last known position, the list of open screens for exit(), and the logged-in
 * user. All of it lives only in memory, so it is lost when the process ends.
 */
package com.allatia.common;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.allatia.model.UserData;
import com.example.allatia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用全局数据：请求头参数、已打开的界面、当前登录用户
 */
public class GlobalData extends Application {
	/**
	 * The header fields stay null until ParamsInit runs, so it has to be called before any request
	 * reads them.
	 */
	public String os;
	public String screen;
	public String ua;
	public String softname;
	public String softver;
	public String clientid;
	public String channelid;
	// -1 表示未知位置
	public double longitude = -1;
	public double latitude = -1;

	/**
	 * Screens add themselves in onCreate and remove themselves before finishing. add does not
	 * check for duplicates, and remove drops only the first match.
	 */
	private List<Activity> activityList = new ArrayList<Activity>();
	private UserData userData;

	/**
	 * 初始化请求头参数
	 */
	public void ParamsInit(Activity activity) {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// The width comes first, for example "1080*1920", in the current orientation.
		screen = dm.widthPixels + "*" + dm.heightPixels;
		os = "Android " + Build.VERSION.RELEASE;
		ua = Build.MODEL;
		softname = getPackageName();
		try {
			softver = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (Exception e) {
			softver = "";
		}
		// The device's Android ID, used as the client id.
		clientid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		channelid = getString(R.string.channelid);
	}

	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	public void removeActivity(Activity activity) {
		activityList.remove(activity);
	}

	/**
	 * 关闭所有界面
	 */
	public void exit() {
		// The loop runs over a copy, so a screen that calls removeActivity while finishing does
		// not break the iteration.
		for (Activity activity : new ArrayList<Activity>(activityList)) {
			activity.finish();
		}
		activityList.clear();
	}

	public boolean isLogin() {
		// A user counts as logged in exactly while a UserData object is held; UserClear sets it
		// back to null.
		return userData != null;
	}

	public UserData getUserDatainfo() {
		return userData;
	}

	public void setUserDatainfo(UserData userData) {
		this.userData = userData;
	}

	/**
	 * 退出登录
	 */
	public void UserClear() {
		userData = null;
	}

	/**
	 * Base64 图片转 Bitmap
	 */
	public Bitmap stringtoBitmap(String string) {
		try {
			// Bad Base64 throws IllegalArgumentException, which the catch turns into null; bytes
			// that are not an image make decodeByteArray return null as well.
			byte[] bytes = Base64.decode(string, Base64.DEFAULT);
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
