/*
 * Shows the insured person's basic information on a read-only screen. onCreate registers the
 * activity with globalData, and initView finds all the text views and then calls getData, which
 * starts CBBaseAsyn when the network is available. The task fetches the record for the logged-in
 * user's certno in the background. onPostExecute then passes the first list entry to initData,
 * which copies its fields into the views. The back button removes the activity from globalData
 * before finishing.
 */
package com.allatia.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.allatia.common.Function;
import com.allatia.model.CanbaoBaseInfoData;
import com.allatia.model.ResultData;
import com.example.allatia.R;

import java.util.List;

public class InsuredBasicInfoActivity extends BaseActivity implements OnClickListener{

	private TextView tvTitleName;
	private Button btnBack;
	private TextView tvsbbh,tvxm,tvxb,tvsfzh,tvmz,tvjssj,tvkssj,tvljjf,tvdwdz,tvlxdz,
	tvcbdw,tvsjhm,tvrylb;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_insurence_people_basic_info);
		globalData.addActivity(this);
		initView();
		registerListener();
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	private void initView() {
		btnBack=(Button) findViewById(R.id.title_bar_btn_back);
		tvTitleName=(TextView) findViewById(R.id.title_bar_txt_titlename);
		tvsbbh=(TextView) findViewById(R.id.activity_people_tvsbbh);
		tvxm=(TextView) findViewById(R.id.activity_people_tvxm);
		tvxb=(TextView) findViewById(R.id.activity_people_tvxb);
		tvsfzh=(TextView) findViewById(R.id.activity_people_tvsfzh);
		tvmz=(TextView) findViewById(R.id.activity_people_tvmz);
		tvrylb=(TextView) findViewById(R.id.activity_people_tvrylb);
		tvsjhm=(TextView) findViewById(R.id.activity_people_tvsjhm);
		tvcbdw=(TextView) findViewById(R.id.activity_people_tvcbdw);
		tvlxdz=(TextView) findViewById(R.id.activity_people_tvlxdz);
		tvdwdz=(TextView) findViewById(R.id.activity_people_tvdwdz);
		tvljjf=(TextView) findViewById(R.id.activity_people_tvljjf);
		tvkssj=(TextView) findViewById(R.id.activity_people_tvkssj);
		tvjssj=(TextView) findViewById(R.id.activity_people_tvjssj);
		tvTitleName.setText("参保人员基本信息");
		getData();

	}
	/**
	 * A null record leaves every view as laid out. A gender code of "1" or "2" is turned into a
	 * label, and any other code leaves the gender view unchanged.
	 */
	private void initData(CanbaoBaseInfoData cb) {
		if(cb!=null){
			tvsbbh.setText(cb.sbbh);
			tvxm.setText(cb.xm);
			if(cb.xb.equals("1")){
				tvxb.setText("男");
			}else if(cb.xb.equals("2")){
				tvxb.setText("女");
			}
			tvsfzh.setText(cb.sfzh);
			tvmz.setText(cb.mz);
			tvrylb.setText(cb.rylb);
			// A phone value of exactly "[]" is shown as blank, and any other value is shown as
			// received.
			if(cb.sjhm.equals("[]")){
				tvsjhm.setText("");
			}else{
				tvsjhm.setText(cb.sjhm);
			}
			
			tvcbdw.setText(cb.cbdw);
			tvlxdz.setText(cb.lxdz);
			tvdwdz.setText(cb.dwdz);
			tvljjf.setText(cb.ljjf);
			tvkssj.setText(cb.kssj);
			// The end time view is filled from jfzz, not from a field named after it.
			tvjssj.setText(cb.jfzz);
		}
		
	}
	/**
	 * 获取参保人基本信息
	 */
	private void getData() {
		if(Function.isNetAvailable(this)){
			new CBBaseAsyn().execute();
		}else{
			showDialog(getString(R.string.client_err_net));
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	private void onREsume() {
		
	}
	private void registerListener() {
		btnBack.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.title_bar_btn_back:
			globalData.removeActivity(this);
			finish();
			break;
		}
		
	}
	
	class CBBaseAsyn extends AsyncTask<String, String, ResultData>{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProcessDialog(getString(R.string.client_intent_data));
		}
		@Override
		protected ResultData doInBackground(String... params) {
			// 121 and the certno of the user held by globalData are sent with every request, and
			// params is not used.
			return client.CanbaoBaseInfo(121,globalData.getUserDatainfo().certno,InsuredBasicInfoActivity.this);
		}
		@Override
		protected void onCancelled() {
			super.onCancelled();
		}
		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			dismissProcessDialog();
			// Only the first entry is shown, even if the list has more. Status 0 with an empty or
			// null list shows nothing and no dialog, while a nonzero status shows the no-data
			// message. A null result only closes the progress dialog.
			if(result!=null){
				if(result.status.code==0){
					List<CanbaoBaseInfoData> list=(List<CanbaoBaseInfoData>) result.list;
					if(list!=null){
						if(list.size()>0){
							CanbaoBaseInfoData cb=list.get(0);
							initData(cb);
						}
					}
				}else{
					showDialog(getString(R.string.client_no_data));
				}
			}
		}
	}
}
