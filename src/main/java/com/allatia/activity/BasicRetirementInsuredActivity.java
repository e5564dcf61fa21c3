/*
 * Lists basic pension contribution records page by page in a pull-to-refresh list. getData starts
 * an InsuredPaymentAsyn with the page number and page size. The task fetches that page through the
 * client for the logged-in certno, appends non-empty results to the adapter and advances
 * currentPage. A pull-down reloads from page 1 and a pull-up requests currentPage; while a
 * pull-down load is running, isRefresh makes both handlers ignore further pulls.
 */
package com.allatia.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.allatia.adapter.BasicRetirementInsuredAdapter;
import com.allatia.common.Function;
import com.allatia.model.BasicEndowmentInsuredData;
import com.allatia.model.ResultData;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * 基本养老保险缴费明细查询
 * */
public class BasicRetirementInsuredActivity extends BaseActivity implements
		View.OnClickListener{
	
	/**
	 * Next page to request, starting at 1. It advances only after a page returns items, so an
	 * empty or failed page is requested again on the next pull-up.
	 */
	private int currentPage = 1;
	private int pageCount = 20;
	private boolean isRefresh = false;
	
	private Button btnBack;
	private TextView tvTitleName;
	
	//列表展示
	private PullToRefreshListView basicInsuredListview;
	private BasicRetirementInsuredAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_basic_retirement_insured_jiaofei);
		globalData.addActivity(this);
		adapter = new BasicRetirementInsuredAdapter(this);
		initView();
		registerListener();
		getData(currentPage);
	}
	
	private void initView(){
		btnBack = (Button)findViewById(R.id.title_bar_btn_back);
		tvTitleName = (TextView)findViewById(R.id.title_bar_txt_titlename);
		basicInsuredListview = (PullToRefreshListView) findViewById(R.id.pull_refr_list);
		// PULL_FROM_END lets the user pull at the bottom of the list, which calls
		// onPullUpToRefresh to load the next page.
		basicInsuredListview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		tvTitleName.setText("基本养老保险缴费明细");
		basicInsuredListview.setAdapter(adapter);
		basicInsuredListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			/** 下拉刷新 */
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				if(Function.isNetAvailable(BasicRetirementInsuredActivity.this)){
					if(!isRefresh){
						basicInsuredListview.setRefreshing(false);
						// execute runs onPreExecute synchronously, which clears isRefresh, so the
						// flag becomes true only after this call returns and stays true until
						// onPostExecute. currentPage is reset after the task starts, and a
						// successful result later moves it to 2.
						getData(1);
						currentPage = 1;
						isRefresh = true;
					}
				}else{
					showDialog(getString(R.string.dialog_net_error));
				}
			}
			
			/** 上拉加载更多  */
			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				if(Function.isNetAvailable(BasicRetirementInsuredActivity.this)){
					if(!isRefresh){
						getData(currentPage);
					}
				}else{
					showDialog(getString(R.string.dialog_net_error));
					// Ends the pull spinner here, because no task will run to end it.
					basicInsuredListview.onRefreshComplete();
				}
			}
		});
	}
	
	private void registerListener(){
		btnBack.setOnClickListener(this);
	}
	
	private void getData(int currentPage){
		if(Function.isNetAvailable(this)){
			// Both values go into the task's varargs: params[0] is the page and params[1] the page
			// size, for example 1 and 20.
			new InsuredPaymentAsyn().execute(currentPage,pageCount);
		}else{
			showDialog(getString(R.string.dialog_net_error));
		}
	}
	
	 class InsuredPaymentAsyn extends AsyncTask<Integer, Integer, ResultData>{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			isRefresh = false;
			showProcessDialog(getString(R.string.client_intent_data));
		}
		
		@Override
		protected ResultData doInBackground(Integer... params) {
			// Page and size reach the client as strings, for example "3" and "20"; 121 is passed
			// unchanged.
			return client.getBasicEndowmentPaymentInfo(121, globalData.getUserDatainfo().certno, params[0]+"", params[1]+"",
					BasicRetirementInsuredActivity.this);
		}
		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			isRefresh = false;
			// The spinner and dialog are cleared before the null check, so a null result leaves
			// the list as it was and shows no message.
			basicInsuredListview.onRefreshComplete();
			dismissProcessDialog();
			
			if(result!=null){
				// Code 9999 shows a no-data message, 0 appends the page, and any other code shows
				// the generic no-data string.
				if (result.status.code==9999) {
					showDialog("未查到相关数据");
				}else if (result.status.code==0) {
					List<BasicEndowmentInsuredData> _list = (List<BasicEndowmentInsuredData>) result.list;
					System.out.println((_list != null ? _list.size() : 0)+"");
					if(_list != null && _list.size() > 0){
						adapter.addData(_list);
						currentPage ++;
					}else{
						showDialog("没有更多内容了！");
					}
				}else{
					showDialog(getString(R.string.client_no_data));
				}
			}
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_bar_btn_back:
			globalData.removeActivity(this);
			finish();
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
