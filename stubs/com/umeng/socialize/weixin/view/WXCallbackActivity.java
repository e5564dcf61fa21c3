package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the umeng social SDK's WeChat callback screen, which WeChat starts to hand back the
 * result of a share or sign-in (the WeChat SDK and its service can't be had). Without that SDK
 * there is no result to read, so it only closes.
 */
public class WXCallbackActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
