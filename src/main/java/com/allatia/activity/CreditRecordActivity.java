/*
 * A menu screen for the user's credit records. It has three buttons: good records, bad records and
 * personal information. Each one opens its own activity. The back button removes the stored
 * instance from globalData and finishes.
 */
package com.allatia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.allatia.R;

/**
 * 个人信用记录界面
 * 
 * 
 */
public class CreditRecordActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Keeps this instance, so the back button removes the same reference that onCreate
	 * registered.
	 */
	private Activity activity = null;

	// 标题栏
	private Button btnBack;
	private TextView tvtitleName;
	// 好信用记录、不良信用记录，个人信息记录
	private Button btnGood;
	private Button btnBad;
	private Button btnRecord;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_credit_record);

		activity = this;
		globalData.addActivity(activity);

		// initView must run before registerListener, because the listeners are set on the fields
		// that initView assigns; in the other order those fields would still be null.
		this.initView();
		this.registerListener();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvtitleName = (TextView) findViewById(R.id.title_bar_txt_titlename);
		btnGood = (Button) findViewById(R.id.activity_credit_record_btn_good_record);
		btnBad = (Button) findViewById(R.id.activity_credit_record_btn_bad_record);
		btnRecord = (Button) findViewById(R.id.activity_credit_record_btn_person_record);

		tvtitleName.setText("信用记录");
	}

	/**
	 * 注册监听事件
	 */
	private void registerListener() {

		// This activity listens to all four buttons and tells them apart by view id in onClick.
		btnBack.setOnClickListener(this);

		btnGood.setOnClickListener(this);
		btnBad.setOnClickListener(this);
		btnRecord.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.activity_credit_record_btn_person_record:// 个人信息记录
			Intent personIntent = new Intent(CreditRecordActivity.this,PersonalCreditInfoActivity.class);
			startActivity(personIntent);
			break;
		case R.id.activity_credit_record_btn_good_record:// 好信用记录
			Intent goodIntent = new Intent(CreditRecordActivity.this, GoodRecordActivity.class);
			startActivity(goodIntent);
			break;
		case R.id.activity_credit_record_btn_bad_record:// 不良记录
			Intent badIntent = new Intent(CreditRecordActivity.this, BadDataRecordActivity.class);
			startActivity(badIntent);
			break;
		case R.id.title_bar_btn_back:
			// Removes the reference stored in onCreate, undoing the registration made there.
			globalData.removeActivity(activity);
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
