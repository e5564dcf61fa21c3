/*
 * Shows a paged list of records fetched for the logged-in user's certificate number and appends
 * each further page when the user pulls up from the end of the list. The first page is requested
 * as soon as the views are set up, and every later page comes from onRefresh. REIAsynTask appends
 * each non-empty page and advances currentPage. If the first request gets a non-zero status, the
 * list body is hidden and a no-record layout is shown in its place.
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

import com.allatia.adapter.ResidentEnjoyInfoAdapter;
import com.allatia.common.Function;
import com.allatia.common.ResidentEnjoyInfoData;
import com.allatia.model.ResultData;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class ResidentEnjoyInfoActivity extends BaseActivity implements OnClickListener, OnRefreshListener<ListView> 
{
	private Button btnBack; // 回退按钮
	private TextView tvTitle;
	private PullToRefreshListView msListView;
	private ResidentEnjoyInfoAdapter msAdapter;
	/**
	 * currentPage is the next page to request; it advances only after a non-empty page has been
	 * added.
	 */
	private int currentPage = 1, pageCount = 10;
	private List<ResidentEnjoyInfoData> dataList;
	/**
	 * A fixed type code passed to the client call on every request.
	 */
	private static int RESIDENT_ENJOY_INFO_TYPE = 1; 
	
	private LinearLayout llBody, llNoRecord;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_marital_status);
		globalData.addActivity(this);
		initView();
	}	
	
	/**
	 * 实例化控件
	 */
	private void initView() 
	{
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitle = (TextView) findViewById(R.id.title_bar_txt_titlename);
		tvTitle.setText("低保享受情况");
		
		llBody = (LinearLayout) findViewById(R.id.ll_body);
		msListView = (PullToRefreshListView) findViewById(R.id.pull_refr_list);
		llNoRecord = (LinearLayout) findViewById(R.id.activity_matrial_no_record);
		btnBack.setOnClickListener(this);
		
		msAdapter = new ResidentEnjoyInfoAdapter(this);
		//设置只能上拉加载
		msListView.setMode(Mode.PULL_FROM_END);
		msListView.setAdapter(msAdapter);
		// The first page is requested here, before the listener is attached, so the screen loads
		// without the user having to pull.
		getData(currentPage);
		msListView.setOnRefreshListener(this);
	}


	//获取数据
	private void getData(int currentPage) 
	{
		if (Function.isNetAvailable(this)) 
		{
			new REIAsynTask().execute(currentPage, pageCount);
		} 
		else 
		{
			showDialog(getString(R.string.client_err_net));
		}		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_btn_back:
			globalData.removeActivity(this);
			finish();
			break;
		default:
			break;
		}
		
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) 
	{
		if(Function.isNetAvailable(this)){
			// This repeats the network check because the offline branch must also complete the
			// refresh indicator, which getData's own check does not do.
			getData(currentPage);
		} else {
			showDialog(getString(R.string.client_err_net));
			msListView.onRefreshComplete();
		}
		
	}
	
	/**
	 * 自定义异步任务获取数据
	 */
	class REIAsynTask extends AsyncTask<Integer, Integer, ResultData> 
	{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProcessDialog(getString(R.string.client_intent_data));
		}

		@Override
		protected ResultData doInBackground(Integer... params) {
			// The certificate number comes from the logged-in user's data, and page number and
			// size come from the execute arguments.
			return client.getMaritalStatusInfo(globalData.getUserDatainfo().certno,
					"12901", RESIDENT_ENJOY_INFO_TYPE,
					params[0], params[1], ResidentEnjoyInfoActivity.this);
		}

		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);

			msListView.onRefreshComplete();
			dismissProcessDialog();
			if (result != null) 
			{
				if (result.status.code == 0) 
				{
					dataList = (List<ResidentEnjoyInfoData>) result.list;

					if (dataList != null && dataList.size() > 0) 
					{
						llBody.setVisibility(View.VISIBLE);
						llNoRecord.setVisibility(View.GONE);
						msAdapter.addData(dataList);
						currentPage++;
					} else {
						// An empty page leaves currentPage unchanged, so the next pull requests
						// the same page again.
						showDialog("没有更多内容了！");
					}
				} else {
					// Only the first page switches to the no-record layout; a failure on a later
					// page keeps the rows already shown and shows a dialog instead.
					if (currentPage == 1) 
					{
						llBody.setVisibility(View.GONE);
						llNoRecord.setVisibility(View.VISIBLE);
					} else {
						showDialog(getString(R.string.client_no_data));
					}

				}

			}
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
