/*
 * A menu screen for court case party queries. It has five tappable rows, and each one opens its
 * own query activity: criminal, civil, enforcement, dishonest-debtor, and one more. The back
 * button removes this activity from globalData and then finishes it. All clicks go to this class's
 * onClick, which decides what to do by view id.
 */
package com.allatia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.allatia.R;

/**
 * 当事人信息查询主界面
 * 
 * 
 */
public class CourtCasePersonInfoQueryActivity extends BaseActivity implements View.OnClickListener {

	// 刑事
	private RelativeLayout btnXingshi;
	// 民事
	private RelativeLayout btnMinshi;
	// 执行
	private RelativeLayout btnZhiXing;
	// 失信被执行人
	private RelativeLayout sxbzxr;
	private RelativeLayout pjxt;
	// 返回
	private Button btnBack;
	// 标题名称
	private TextView tvName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_court_case_detail_info);
		globalData.addActivity(this);
		// initView must run after setContentView, because the findViewById calls need the inflated
		// layout.
		initView();
	}

	/**
	 * 初始化视图
	 */
	private void initView() {

		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvName = (TextView) findViewById(R.id.title_bar_txt_titlename);
		btnXingshi = (RelativeLayout) findViewById(R.id.activity_court_case_btn_xingshi);
		btnMinshi = (RelativeLayout) findViewById(R.id.activity_court_case_btn_minshi);
		btnZhiXing = (RelativeLayout) findViewById(R.id.activity_court_case_btn_zhixing);
		sxbzxr = (RelativeLayout) findViewById(R.id.activity_court_case_btn_sxbzxr);
		pjxt = (RelativeLayout) findViewById(R.id.activity_court_case_btn_pjxt);
		tvName.setText("法院案件当事人信息查询");
		// The activity is the single listener for all six views, so a new row needs both a
		// setOnClickListener call here and a case in onClick.
		btnBack.setOnClickListener(this);
		btnXingshi.setOnClickListener(this);
		btnMinshi.setOnClickListener(this);
		btnZhiXing.setOnClickListener(this);
		sxbzxr.setOnClickListener(this);
		pjxt.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.activity_court_case_btn_xingshi:
			// Each row starts a new activity and leaves this one on the back stack, so returning
			// from a query comes back to this menu.
			Intent xsintent = new Intent(CourtCasePersonInfoQueryActivity.this, XingShiAnJianDangShiRenInfoActivity.class);
			startActivity(xsintent);
			break;
		case R.id.activity_court_case_btn_minshi:
			Intent msIntent = new Intent(CourtCasePersonInfoQueryActivity.this, MinShiAnJianInfoActivity.class);
			startActivity(msIntent);
			break;
		case R.id.activity_court_case_btn_zhixing:
			Intent zxIntent = new Intent(CourtCasePersonInfoQueryActivity.this, ZhiXingAnJianActivity.class);
			startActivity(zxIntent);
			break;
		case R.id.activity_court_case_btn_sxbzxr:
			Intent sxIntent = new Intent(CourtCasePersonInfoQueryActivity.this, SxbzxrActivity.class);
			startActivity(sxIntent);
			break;
		case R.id.activity_court_case_btn_pjxt:
			Intent pjIntent = new Intent(CourtCasePersonInfoQueryActivity.this, FyPjxtActivity.class);
			startActivity(pjIntent);
			break;
		case R.id.title_bar_btn_back:
			// Removing the activity from globalData before finish undoes the addActivity call in
			// onCreate.
			globalData.removeActivity(CourtCasePersonInfoQueryActivity.this);
			finish();
			break;
		default:
			break;
		}

	}

	/**
	 * Both lifecycle overrides only call super.
	 */
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
