/*
 * Shows a three-cell grid of service-guide entries built from two parallel arrays of icons and
 * labels. Tapping a cell opens the guide, the designated-institutions directory or the
 * government-information screen, chosen by grid position. The activity registers with globalData
 * on create and unregisters on back before finishing.
 */
package com.allatia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.allatia.adapter.GridAdapter;
import com.example.allatia.R;

public class ServiceGuideActivity extends BaseActivity implements View.OnClickListener {

	private Button btnBack;
	private TextView tvTitle;
	private GridView gridView;
	private GridAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_guide);
		globalData.addActivity(this);
		initView();
	}

	private void initView() {
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitle = (TextView) findViewById(R.id.title_bar_txt_titlename);
		gridView = (GridView) findViewById(R.id.activity_service_guide_gridView);

		btnBack.setOnClickListener(this);

		tvTitle.setText("服务指南");

		// idsImage and desTv are already filled here, because field initializers run when the
		// object is built, before onCreate.
		ServiceGuideActivity.this.adapter = new GridAdapter(ServiceGuideActivity.this, idsImage, desTv);
		gridView.setAdapter(adapter);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions follow array order: 0 is the first label, 1 the second, 2 the third;
				// any other position falls through and opens nothing.
				switch (position) {
				case 0:
					Intent dealIntent = new Intent(ServiceGuideActivity.this, WorkGuideActivity.class);
					startActivity(dealIntent);
					break;
				case 1:
					Intent directoryIntent = new Intent(ServiceGuideActivity.this, MedicalInsuranceDirectoryActivity.class);
					startActivity(directoryIntent);
					break;
				case 2:
					Intent intent = new Intent(ServiceGuideActivity.this, GoverTianActivity.class);
					startActivity(intent);
					break;

				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_btn_back:
			// Unregister before finishing so globalData drops this instance.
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

	/**
	 * Icons and labels pair up by index, and that order fixes the grid positions handled in
	 * onItemClick, so reordering either array changes which screen each cell opens.
	 */
	public int[] idsImage = { R.drawable.bg_service_guide_deal_zhinan, R.drawable.bg_service_guide_medicine_organization, R.drawable.bg_service_guide_public_government

	};
	public String[] desTv = { "办事流程指南", "医保两定机构", "政府信息公开"

	};

}
