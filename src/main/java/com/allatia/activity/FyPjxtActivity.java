/*
 * Shows the government information disclosure page through the shared web page screen, supplying
 * only its title and address.
 */
package com.allatia.activity;

import com.example.allatia.R;

/**
 * 法院裁判文书查询：市民之家网站的页面
 */
public class FyPjxtActivity extends WorkGuideActivity {

	@Override
	protected String pageTitle() {
		// Read by the inherited onCreate, which puts it in the title bar.
		return "裁判文书查询";
	}

	@Override
	protected int pageUrl() {
		return R.string.fypjxt_url;
	}
}
