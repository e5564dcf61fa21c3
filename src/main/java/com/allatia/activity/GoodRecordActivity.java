/*
 * Lists the user's credit bonus records fetched from the server. onCreate builds the adapter first
 * because initView attaches it to the list and immediately starts the load. getData runs the
 * background task only when the network is available and otherwise shows an error dialog. The
 * task's ResultData decides which of the two layouts is visible, and on status 0 its list is
 * appended to the shared adapter.
 */
package com.allatia.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.allatia.adapter.GoodAdapter;
import com.allatia.common.Function;
import com.allatia.model.CarGoodData;
import com.allatia.model.ResultData;
import com.example.allatia.R;

import java.util.List;

public class GoodRecordActivity extends BaseActivity {
	private Button btnBack;
	private TextView tvTitle;
	private ListView listv;
	private LinearLayout lls;
	private GoodAdapter adapter;
	private LinearLayout ll_good;
	/**
	 * Sent unchanged as the info type on every request this screen makes.
	 */
	private String infotype="21";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_good_record);
		adapter=new GoodAdapter(this);
		initView();
	}
	private void initView() {
		btnBack=(Button) findViewById(R.id.title_bar_btn_back);
		tvTitle=(TextView) findViewById(R.id.title_bar_txt_titlename);
		listv=(ListView) findViewById(R.id.list_good_jilu);
		lls=(LinearLayout) findViewById(R.id.good_activity_fund_detail_lls);
		ll_good=(LinearLayout) findViewById(R.id.ll_good);
		tvTitle.setText("信用加分记录");
		btnBack.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		String realname=globalData.getUserDatainfo().realname;
		listv.setAdapter(adapter);
		getData();
	}
	//获取数据
	private void getData() {
		if(Function.isNetAvailable(this)){
			new GoodCreditInfoAsynTask().execute();
		}else{
			showDialog(getString(R.string.client_err_net));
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
	
	class GoodCreditInfoAsynTask extends AsyncTask<Void, Void, ResultData>{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProcessDialog(getString(R.string.client_intent_data));
		}
		@Override
		protected ResultData doInBackground(Void... params) {
			// Runs off the main thread and reads certno from the user held by globalData, so a
			// user must already be set when this screen loads.
			return client.getCarGoodInfo("123", globalData.getUserDatainfo().certno, infotype, GoodRecordActivity.this);
		}
		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			dismissProcessDialog();
			// A null result only closes the progress dialog and leaves both layouts as they were.
			// On status 0 the record container is shown and lls hidden, even when the list is
			// empty. Any other status swaps the two and reports that there is nothing more.
			if(result!=null){
				if(result.status.code==0){
					lls.setVisibility(View.GONE);
					ll_good.setVisibility(View.VISIBLE);
					List<CarGoodData> list=(List<CarGoodData>) result.list;
					if(list!=null){
						if(list.size()>0){
							// Reached only with a non-empty list, so an empty response adds
							// nothing.
							adapter.addData(list);
							System.out.println("listsize is "+list.size());
						}
					}
				}else{
					lls.setVisibility(View.VISIBLE);
					ll_good.setVisibility(View.GONE);
					showDialog("没有更多内容了!");
				}
			}
		}
		
	}
}
