/*
 * Shows the social security query menu and opens one detail activity for each row. initView looks
 * up the title bar and the five rows and sets the title. registerListener then makes this activity
 * the click listener for all of them, so it has to run after initView. The back button unregisters
 * the activity from globalData and finishes it.
 */
package com.allatia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.allatia.R;

public class SocialSecurityQueryActivity extends BaseActivity implements View.OnClickListener {

	private Button btnBack;
	
	private TextView tvTitleName;
	
	/**
	 * Each row maps to one activity in onClick: rlSingle to PersonInsuredInfoActivity, rlJiao to
	 * PersonalPayInfoActivity, rlYang to RetirementAccountInfoActivity, rlCost to
	 * PersonalMedicineCostInfoActivity and rlAccount to PersonalMedicineAccountInfoActivity.
	 */
	private RelativeLayout rlSingle,rlJiao,rlYang,rlCost,rlAccount;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_social_security_query);
		// Registered with globalData here so that the back handler can remove it again with
		// removeActivity.
		globalData.addActivity(this);
		initView();
		registerListener();

	}

	private void initView() {
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitleName = (TextView) findViewById(R.id.title_bar_txt_titlename);
		
		rlSingle = (RelativeLayout) findViewById(R.id.activity_social_security_query_rl_single);
		rlJiao = (RelativeLayout) findViewById(R.id.activity_social_security_query_rl_jiao);
		rlYang = (RelativeLayout) findViewById(R.id.activity_social_security_query_rl_yang);
		rlCost = (RelativeLayout) findViewById(R.id.activity_social_security_query_rl_yibao_cost);
		rlAccount= (RelativeLayout) findViewById(R.id.activity_social_security_query_rl_yibao_aaccount);
		
		
		tvTitleName.setText("社保查询");
		
		
	}

	private void registerListener() {
		btnBack.setOnClickListener(this);
		
		rlSingle.setOnClickListener(this);
		rlJiao.setOnClickListener(this);
		rlYang.setOnClickListener(this);
		rlCost.setOnClickListener(this);
		rlAccount.setOnClickListener(this);
		
		

	}

	@Override
	public void onClick(View view) {
		// The detail screens are started on top of this one without finishing it, so pressing back
		// in any of them returns to this menu.
		switch (view.getId()) {
		

		case R.id.activity_social_security_query_rl_single:
			Intent singleIntent = new Intent(this, PersonInsuredInfoActivity.class);
			startActivity(singleIntent);
			break;
		case R.id.activity_social_security_query_rl_jiao:
			Intent jiaoIntent = new Intent(this, PersonalPayInfoActivity.class);
			startActivity(jiaoIntent);
			break;
		case R.id.activity_social_security_query_rl_yang:
			Intent yangIntent = new Intent(this, RetirementAccountInfoActivity.class);
			startActivity(yangIntent);
			break;
		case R.id.activity_social_security_query_rl_yibao_aaccount:
			Intent accountIntent = new Intent(this, PersonalMedicineAccountInfoActivity.class);
			startActivity(accountIntent);
			break;
		case R.id.activity_social_security_query_rl_yibao_cost:
			Intent costIntent = new Intent(this, PersonalMedicineCostInfoActivity.class);
			startActivity(costIntent);
			break;
		// Unlike the settings and scan screens, this back path finishes without overriding the
		// transition animation.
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
