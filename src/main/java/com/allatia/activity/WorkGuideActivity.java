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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showPage(this, "办事流程指南", R.string.work_guide_url);
	}

	/**
	 * 标题栏和载入网站页面的 WebView（GoverTianActivity 也用）
	 */
	static void showPage(final BaseActivity activity, String title, int url) {
		activity.setContentView(R.layout.activity_work_guide_info);
		globalData.addActivity(activity);
		((TextView) activity.findViewById(R.id.title_bar_txt_titlename)).setText(title);
		WebView webView = (WebView) activity.findViewById(R.id.webview_lczn);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(activity.getString(url));
		((Button) activity.findViewById(R.id.title_bar_btn_back)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				globalData.removeActivity(activity);
				activity.finish();
			}
		});
	}
}
