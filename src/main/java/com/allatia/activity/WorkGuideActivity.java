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
	/** 标题和页面地址：同样的页面（ShowActivity）换成自己的 */
	protected String title = "办事流程指南";
	protected int url = R.string.work_guide_url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_work_guide_info);
		globalData.addActivity(this);
		((TextView) findViewById(R.id.title_bar_txt_titlename)).setText(title);
		WebView webView = (WebView) findViewById(R.id.webview_lczn);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getString(url));
		((Button) findViewById(R.id.title_bar_btn_back)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				globalData.removeActivity(WorkGuideActivity.this);
				finish();
			}
		});
	}
}
