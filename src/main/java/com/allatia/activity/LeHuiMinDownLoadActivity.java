/*
 * Shows the download page for that app through the shared web page screen, supplying only its
 * title and address.
 */
package com.allatia.activity;

import com.example.allatia.R;

/**
 * 乐惠民下载：未安装乐惠民时打开的市民之家网站页面
 */
public class LeHuiMinDownLoadActivity extends WorkGuideActivity {

	@Override
	protected String pageTitle() {
		// Read by the inherited onCreate, which puts it in the title bar.
		return "乐惠民";
	}

	@Override
	protected int pageUrl() {
		return R.string.lehuimin_url;
	}
}
