package com.allatia.activity;

import com.example.allatia.R;

/**
 * 市民卡活动：市民之家网站的页面，同办事流程指南
 */
public class ShowActivity extends WorkGuideActivity {
	public ShowActivity() {
		title = "市民卡活动";
		url = R.string.show_url;
	}
}
