/*
 * Confirmation screen shown after a successful pre-loss request. It stamps the current device time
 * into a fixed notice text and closes when the user taps the back button or the acknowledge
 * button.
 */
package com.allatia.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.example.allatia.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @desc 一卡通 挂失办理成功   
 */
public class LossSuccessActivity extends BaseActivity implements OnClickListener {

	private Button btnBack;
	private TextView tvTitleName;
	private Button lossSuccess;
	private TextView success;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loss_success);

		initView();
	}

	private void initView() {
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitleName = (TextView) findViewById(R.id.title_bar_txt_titlename);
		success = (TextView) findViewById(R.id.tv_loss_success);
		
		// Pattern gives year-month-day and 24-hour time, using the device's default time zone.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		System.out.println( df.format(new Date()));
		// The displayed time comes from its own Date call, separate from the one logged just
		// above.
		success.setText("您的市民卡已在"+df.format(new Date())+"进行了预挂失操作，"+"本市民卡账户将在即日起五天内无法使用，五天后自动解挂。"+"如需完整办理挂失业务，请及时持本人身份证件去市民卡服务网点办理。");
		tvTitleName.setText("预挂失");

		btnBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		lossSuccess = (Button) findViewById(R.id.btn_known);
		// The acknowledge button is routed to onClick below, which just finishes the activity.
		lossSuccess.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_known:
			finish();
			break;
		case R.id.title_bar_btn_back:
			finish();
			break;
		}
	}
}
