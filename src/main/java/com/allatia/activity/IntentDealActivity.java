/*
 * Shows an online services grid that GridAdapter builds from an icon array and a title array,
 * currently with a single scan entry. Tapping position 0 opens CaptureActivity from the zxing
 * package. The back button removes the activity from globalData before finishing, matching the
 * addActivity call in onCreate.
 */
package com.allatia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.allatia.adapter.GridAdapter;
import com.example.allatia.R;
import com.zxing.activity.CaptureActivity;

public class IntentDealActivity extends BaseActivity{

	private Button btnBack;
	private TextView tvTitle, tvDes;
	private GridView gridView;
	private GridAdapter adapter;

	/**
	 * The two arrays are handed to GridAdapter together and the click handler switches on item
	 * position, so a new entry needs an icon, a title at the same index and a matching case.
	 */
	private int[] idsImage = new int[] { R.drawable.bg_intent_deal_saosao };
	private String[] desTitle = new String[] { "扫一扫" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_guide1);
		globalData.addActivity(this);
		adapter = new GridAdapter(this, idsImage, desTitle);
		initView();
	}

	private void initView() {
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitle = (TextView) findViewById(R.id.title_bar_txt_titlename);
		gridView = (GridView) findViewById(R.id.activity_service_guide_gridView1);
		tvTitle.setText("网上办事");
		btnBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				globalData.removeActivity(IntentDealActivity.this);
				finish();
			}
		});
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				switch (position) {
				case 0:
					Intent saoIntent = new Intent(IntentDealActivity.this, CaptureActivity.class);
					startActivity(saoIntent);
					break;
				// Positions other than 0 are ignored.
				default:
					break;
				}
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
