/*
 * Gives the citizen-card activity screen its fixed title and its address, by overriding two
 * WorkGuideActivity hooks.
 */
package com.allatia.activity;

import com.example.allatia.R;

/**
 * 市民卡活动：市民之家网站的页面
 */
public class ShowActivity extends WorkGuideActivity {

	@Override
	protected String pageTitle() {
		return "市民卡活动";
	}

	@Override
	protected int pageUrl() {
		// Returns a string resource id; the address text itself is in the resources.
		return R.string.show_url;
	}
}
