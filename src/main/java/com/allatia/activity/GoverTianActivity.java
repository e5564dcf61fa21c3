package com.allatia.activity;

import com.example.allatia.R;

/**
 * 政府信息公开：市民之家网站的页面
 */
public class GoverTianActivity extends WorkGuideActivity {

	@Override
	protected String pageTitle() {
		// Read by the inherited onCreate, which puts it in the title bar.
		return "政府信息公开";
	}

	@Override
	protected int pageUrl() {
		return R.string.gover_info_url;
	}
}
