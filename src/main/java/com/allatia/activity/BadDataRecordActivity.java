/*
 * Shows the user's bad-record lists in three sections, one per record type ("10", "03" and "12").
 * Each section is filled by its own AsyncTask, which calls client.getCarBadInfo with the user's
 * certno on a worker thread. initView binds the three adapters to their list views and starts all
 * three tasks without waiting for any of them. When the server returns code 0, a task's
 * onPostExecute shows its section and hides the llbad empty-state panel; otherwise it hides its
 * section. No code shows llbad again after that, so once any task succeeds the panel stays hidden.
 */
package com.allatia.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.allatia.adapter.BadOneAdapter;
import com.allatia.adapter.BadThreeAdapter;
import com.allatia.adapter.BadTwoAdapter;
import com.allatia.common.Function;
import com.allatia.model.CarGoodData;
import com.allatia.model.ResultData;
import com.allatia.model.UserData;
import com.example.allatia.R;

import java.util.List;

public class BadDataRecordActivity extends BaseActivity{
	private LinearLayout bad01,bad02,bad03,llbad;
	private TextView tvtitle;
	private ListView listvOne,listvTwo,listvThree;
	private BadOneAdapter adapter01;
	private BadTwoAdapter adapter02;
	private BadThreeAdapter adapter03;
	private UserData userData;
	/**
	 * Record type sent by the first task; the other two tasks pass their types as literals. tid is
	 * sent unchanged with every query.
	 */
	private String infotype = "10";
	private String tid = "123";
	private Button btnBack;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bad_data_record);
		// The adapters are created before initView, which binds them to the list views before any
		// task can deliver data.
		adapter01 = new BadOneAdapter(this);
		adapter02 = new BadTwoAdapter(this);
		adapter03 = new BadThreeAdapter(this);
		initView();
	}
	private void initView(){
		bad01 = (LinearLayout) this.findViewById(R.id.linear_info_bad01);
		bad02 = (LinearLayout) this.findViewById(R.id.linear_info_bad02);
		bad03 = (LinearLayout) this.findViewById(R.id.linear_info_bad03);
		llbad = (LinearLayout) this.findViewById(R.id.bad_activity_fund_detail_llbad);
		btnBack = (Button) this.findViewById(R.id.title_bar_btn_back);
		listvOne = (ListView) this.findViewById(R.id.listv_sxjl_one);
		listvTwo = (ListView) this.findViewById(R.id.listv_sxjl_two);
		listvThree = (ListView) this.findViewById(R.id.listv_sxjl_three);
		tvtitle = (TextView) this.findViewById(R.id.title_bar_txt_titlename);
		tvtitle.setText("不良记录");
		btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		// Read once here; every background call takes certno from this object.
		userData = globalData.getUserDatainfo();
		listvOne.setAdapter(adapter01);
		listvTwo.setAdapter(adapter02);
		listvThree.setAdapter(adapter03);
		// Each call checks the network on its own, so with no connection the toast appears three
		// times and no task starts.
		getData01();
		getData02();
		getData03();
		// The three tasks have only been started here and their results arrive later, so this
		// check sees the visibilities set by the layout.
		if(bad01.getVisibility() != View.VISIBLE && bad02.getVisibility() != View.VISIBLE && bad03.getVisibility() != View.VISIBLE){
			llbad.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * 查询不良记录
	 * typeid=10
	 */
	private void getData01(){
		if(Function.isNetAvailable(this)){
			new Bad1CreditInfoAsynTask().execute();
		}else{
			this.showDialog(getString(R.string.client_err_net));
		}
	}
	
	/**
	 * 查询不良记录
	 * typeid=03
	 */
	private void getData02(){
		if(Function.isNetAvailable(this)){
			new Bad2CreditInfoAsynTask().execute();
		}else{
			this.showDialog(getString(R.string.client_err_net));
		}
	}
	/**
	 * 查询不良记录
	 * typeid=12
	 */
	private void getData03(){
		if(Function.isNetAvailable(this)){
			new Bad3CreditInfoAsynTask().execute();
		}else{
			this.showDialog(getString(R.string.client_err_net));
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
	class Bad1CreditInfoAsynTask extends AsyncTask<Void,Void,ResultData>{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
				// Each task opens a progress dialog. showProcessDialog closes any open one first,
				// so only one dialog is on screen at a time.
				showProcessDialog(getString(R.string.client_intent_data));
		}
		
		@Override
		protected ResultData doInBackground(Void... arg0) {
			// Runs off the main thread; its return value is passed to onPostExecute on the main
			// thread.
			return client.getCarBadInfo(tid,userData.certno,infotype, BadDataRecordActivity.this);
		}
		
		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			// The dialog is closed before the null check, so a null result still clears it and
			// otherwise leaves the screen unchanged.
			dismissProcessDialog();
			if(result!=null){
				// Code 0 counts as success even when the list is empty: the section is still shown
				// and llbad hidden, and only the adapter is left untouched.
				if(result.status.code==0){
					bad01.setVisibility(View.VISIBLE);
					llbad.setVisibility(View.GONE);
					// Unchecked cast: the list is read as CarGoodData items, as the client returns
					// for this query.
					List<CarGoodData> list= (List<CarGoodData>) result.list;
					if(list!= null&& list.size()>0){
						adapter01.addData(list);
						System.out.println("listsize is " +list.size());
					}
				}else{
					// A failed query hides only this section and leaves llbad as it was, so
					// another section's success is not undone.
					bad01.setVisibility(View.GONE);
				}
			}
		}   
	}
	class Bad2CreditInfoAsynTask extends AsyncTask<Void,Void,ResultData>{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
				showProcessDialog(getString(R.string.client_intent_data));
		}
		
		@Override
		protected ResultData doInBackground(Void... arg0) {
			// Same request as the first task, but with record type "03".
			return client.getCarBadInfo(tid,userData.certno,"03", BadDataRecordActivity.this);
		}
		
		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			dismissProcessDialog();
			if(result!=null){
				if(result.status.code==0){
					bad02.setVisibility(View.VISIBLE);
					llbad.setVisibility(View.GONE);
					List<CarGoodData> list= (List<CarGoodData>) result.list;
					if(list!= null&& list.size()>0){
						adapter02.addData(list);
						System.out.println("listsize is " +list.size());
					}
				}else{   
					bad02.setVisibility(View.GONE);
				}
			}
		}   
	}
	class Bad3CreditInfoAsynTask extends AsyncTask<Void,Void,ResultData>{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
				showProcessDialog(getString(R.string.client_intent_data));
		}
		
		@Override
		protected ResultData doInBackground(Void... arg0) {
			// Same request as the first task, but with record type "12".
			return client.getCarBadInfo(tid,userData.certno,"12", BadDataRecordActivity.this);
		} 
		
		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			dismissProcessDialog();
			if(result!=null){
				if(result.status.code==0){
					bad03.setVisibility(View.VISIBLE);
					llbad.setVisibility(View.GONE);
					List<CarGoodData> list= (List<CarGoodData>) result.list;
					if(list!= null&& list.size()>0){
						adapter03.addData(list);
						System.out.println("listsize is " +list.size());
					}
				}else{
					bad03.setVisibility(View.GONE);
				}
			}
		}
	}
	
}
