/*
 * Shows the Jiaxing home page through the shared web page screen, supplying only its title and
 * address.
 */
package com.allatia.activity;

import com.example.allatia.R;

/**
 * 嘉兴之家：市民之家网站的页面
 */
public class JiaXingLifeActivity extends WorkGuideActivity {

	@Override
	protected String pageTitle() {
		// Read by the inherited onCreate, which puts it in the title bar.
		return "嘉兴之家";
	}

	@Override
	protected int pageUrl() {
		return R.string.jiaxing_life_url;
	}
}
