/*
 * Shows a small menu screen whose two rows open the fund detail and loan information screens, with
 * a back button in the title bar. onCreate registers the activity with globalData before building
 * the views, and the back case removes it again before finishing, so the shared activity list
 * stays in step with what is open.
 */
package com.allatia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.allatia.R;

public class FundInfoActivity extends BaseActivity implements
	OnClickListener{
	private Button btnBack;
	private RelativeLayout btnFund,btndkxx;
	private TextView tvTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fund_info);
		globalData.addActivity(this);
		initView();
	}
	
	private void initView() {
		btnBack=(Button) findViewById(R.id.title_bar_btn_back);
		tvTitle=(TextView) findViewById(R.id.title_bar_txt_titlename);
		btnFund=(RelativeLayout) findViewById(R.id.activity_fund_info_btn_fund);
		btndkxx=(RelativeLayout) findViewById(R.id.activity_fund_info_btn_dkxx);
		tvTitle.setText("公积金信息");
		btnBack.setOnClickListener(this);
		btnFund.setOnClickListener(this);
		btndkxx.setOnClickListener(this);
		
	}
	/**
	 * One listener serves all three views and dispatches on view id. The detail screens are
	 * started on top of this one, so leaving them returns here.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.activity_fund_info_btn_fund:
			Intent intent=new Intent(this, FundDetailInfoActivity.class);
			startActivity(intent);
			break;
		case R.id.activity_fund_info_btn_dkxx:
			Intent dkIntent=new Intent(this, FundDaiKuanInfoActivity.class);
			startActivity(dkIntent);
			break;
		case R.id.title_bar_btn_back:
			globalData.removeActivity(this);
			finish();
			break;
		}
		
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
