package com.allatia.activity;

import android.os.Bundle;

import com.example.allatia.R;

/**
 * 政府信息公开：市民之家网站的页面
 */
public class GoverTianActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WorkGuideActivity.showPage(this, "政府信息公开", R.string.gover_info_url);
	}
}
