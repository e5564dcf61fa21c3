/*
 * Menu screen for the medical insurance directory queries; it loads no data of its own. onCreate
 * registers the activity with globalData. initView then binds the title bar and three rows, and
 * registerListener routes their clicks to onClick. onClick opens the hospital, drug or treatment
 * directory screen for each row. The back button unregisters the activity and closes it with a
 * slide animation.
 */
package com.allatia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.allatia.R;

//医保目录查询
public class MedicalInsuranceDirectoryActivity extends BaseActivity implements
		View.OnClickListener {
	private Button btnBack;
	private TextView tvTitleName;
	private RelativeLayout rlHospital;
	private RelativeLayout rlProtect;
	private RelativeLayout rlCure;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_medical_insurance_directory);
		globalData.addActivity(this);
		// Must run after initView, because registerListener sets listeners on the fields that
		// initView assigns; reversing the order would dereference null fields.
		initView();
		registerListener();
	}

	/**
	 * 初始化组件
	 */
	private void initView() {
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitleName = (TextView) findViewById(R.id.title_bar_txt_titlename);
		rlHospital = (RelativeLayout) findViewById(R.id.activity_medical_insurance_directory_rl_hospital);
		rlProtect = (RelativeLayout) findViewById(R.id.activity_medical_insurance_directory_rl_protect);
		rlCure = (RelativeLayout) findViewById(R.id.activity_medical_insurance_directory_rl_cure);

		tvTitleName.setText("医保目录查询");
	}

	/**
	 * 注册监听器
	 */
	private void registerListener() {
		btnBack.setOnClickListener(this);
		rlHospital.setOnClickListener(this);
		rlProtect.setOnClickListener(this);
		rlCure.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_btn_back:
			// Unregisters from globalData, pairing with addActivity in onCreate.
			globalData.removeActivity(this);
			this.finish();
			// Called right after finish so the close uses the left/right slide instead of the
			// default transition.
			overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
			break;
		case R.id.activity_medical_insurance_directory_rl_hospital:
			Intent intentHospital = new Intent(this,
					DingDianHospitalQueryActivity.class);
			// The new screen is stacked on top, and this menu stays open beneath it.
			this.startActivity(intentHospital);

			break;
		case R.id.activity_medical_insurance_directory_rl_protect:
			Intent intent = new Intent(this,
					MedicineInsurenceYaoPinDirectoryActivity.class);
			this.startActivity(intent);
			break;
		case R.id.activity_medical_insurance_directory_rl_cure:
			Intent intentCure = new Intent(this,
					ZhenLiaoProjectDirectoryActivity.class);
			this.startActivity(intentCure);
			break;

		default:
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
