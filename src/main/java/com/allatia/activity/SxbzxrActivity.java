/*
 * Gives the court blacklist query screen its fixed title and its address, by overriding two
 * WorkGuideActivity hooks.
 */
package com.allatia.activity;

import com.example.allatia.R;

/**
 * 法院失信被执行人查询：市民之家网站的页面
 */
public class SxbzxrActivity extends WorkGuideActivity {

	@Override
	protected String pageTitle() {
		return "失信被执行人查询";
	}

	@Override
	protected int pageUrl() {
		return R.string.sxbzxr_url;
	}
}
