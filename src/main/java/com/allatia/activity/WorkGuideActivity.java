/*
 * Shows a page of the citizen service website in a WebView under a title bar. Subclasses override
 * pageTitle and pageUrl, and onCreate calls both once while it builds the screen. The back button
 * removes the screen from the global list and finishes it.
 */
package com.allatia.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.example.allatia.R;

/**
 * 办事流程指南：市民之家网站的页面
 */
public class WorkGuideActivity extends BaseActivity {

	/**
	 * 标题栏的标题；网站其他页面的界面覆盖这两个方法
	 */
	protected String pageTitle() {
		return "办事流程指南";
	}

	/**
	 * 页面地址的字符串资源
	 */
	protected int pageUrl() {
		// Must be a string resource id, because onCreate passes it to getString.
		return R.string.work_guide_url;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_work_guide_info);
		globalData.addActivity(this);
		((TextView) findViewById(R.id.title_bar_txt_titlename)).setText(pageTitle());
		WebView webView = (WebView) findViewById(R.id.webview_lczn);
		// JavaScript is off by default in a WebView, and these pages need it to run their scripts.
		webView.getSettings().setJavaScriptEnabled(true);
		// With a plain WebViewClient set, links open inside this WebView instead of being handed
		// to an external browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getString(pageUrl()));
		((Button) findViewById(R.id.title_bar_btn_back)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dropped from the global list before finishing, so exit() does not try to finish
				// it again.
				globalData.removeActivity(WorkGuideActivity.this);
				finish();
			}
		});
	}
}
