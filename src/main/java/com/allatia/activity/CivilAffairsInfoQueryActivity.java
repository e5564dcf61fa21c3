/*
 * Menu screen for civil-affairs queries. Its two rows open MaritalStatusActivity and
 * ResidentEnjoyInfoActivity, and the back button removes the screen from globalData and finishes
 * it.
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
 * 功能介绍：民政信息查询
 * 
 */
public class CivilAffairsInfoQueryActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView tvTitle;
	private Button btnBack;
	private RelativeLayout btnMarray,btnResident;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_civil_affairs_info_query);
		// Registered in the shared activity list here and removed again when back is pressed.
		globalData.addActivity(this);
		initView();
	}
	
	private void initView(){
		btnBack = (Button)findViewById(R.id.title_bar_btn_back);
		tvTitle = (TextView)findViewById(R.id.title_bar_txt_titlename);
		btnMarray = (RelativeLayout)findViewById(R.id.activity_civil_affairs_rl_person_marray_info);
		btnResident = (RelativeLayout)findViewById(R.id.activity_civil_affairs_rl_resident_enjoy);
		tvTitle.setText("民政信息查询 ");
		btnBack.setOnClickListener(this);
		btnMarray.setOnClickListener(this);
		btnResident.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each row case builds its own Intent; the back case needs none.
		Intent i;
		switch (v.getId()) {
		case R.id.activity_civil_affairs_rl_person_marray_info:
			i = new Intent(CivilAffairsInfoQueryActivity.this,MaritalStatusActivity.class);
			startActivity(i);
			break;
		case R.id.activity_civil_affairs_rl_resident_enjoy:
			i = new Intent(CivilAffairsInfoQueryActivity.this,ResidentEnjoyInfoActivity.class);
			startActivity(i);
			break;
		case R.id.title_bar_btn_back:
			// Removal comes before finish so the shared list no longer holds this screen once it
			// closes.
			globalData.removeActivity(this);
			finish();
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
