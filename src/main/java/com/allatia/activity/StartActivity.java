/*
 * Shows the scan entry screen with a fixed title and a notice about what scanning may be used for.
 * The back button unregisters the activity from globalData, finishes it and plays a left-to-right
 * slide. The scan button starts CaptureActivity with request code 0 and finishes this screen at
 * once. All setup, including both listeners, happens in onCreate.
 */
package com.allatia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.allatia.R;
import com.zxing.activity.CaptureActivity;

public class StartActivity extends BaseActivity {
	private Button btnBack;
	private TextView titleName;
	private TextView tvResult;
	private TextView tvStart;
	/**
	 * Static, so it is set to the most recently created instance in onCreate and keeps that
	 * reference after the activity finishes.
	 */
	private static Context ctx;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.startview);
		ctx = this;
		// Registered here so that the back button's removeActivity has an entry to remove.
		globalData.addActivity(this);
		tvStart = (TextView) findViewById(R.id.activity_start);
		Button btn = (Button) findViewById(R.id.btn_qr);
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		titleName = (TextView) findViewById(R.id.title_bar_txt_titlename);
		tvResult = (TextView) findViewById(R.id.tv_scan_result);
		titleName.setText("扫一扫");
		tvStart.setText("扫一扫只能用做社保证明及事务报表类专用识别，不能作为其他用途。");

		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				globalData.removeActivity(StartActivity.this);
				finish();
				overridePendingTransition(R.anim.in_from_left,
						R.anim.out_to_right);
			}
		});
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(StartActivity.this,
						CaptureActivity.class);
				// The finish() that follows removes this screen from the back stack, so leaving
				// the scanner does not come back here.
				startActivityForResult(intent, 0);
				finish();
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
