/*
 * Shows the current user's marital status records, fetched from the server by a background task.
 * onCreate registers the activity with globalData and calls initView, which binds the views,
 * attaches the adapter and requests page 1. MSAsynTask shows a progress dialog and calls
 * client.getMaritalStatusInfo with the user's certno, a fixed code, MARRY_INFO_TYPE, the page
 * number and the page size. It then appends any returned records to the adapter and advances
 * currentPage. Pull-to-refresh is disabled and getData is called only from initView, so the screen
 * makes just that one request.
 */
package com.allatia.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allatia.adapter.MaritalStatusAdapter;
import com.allatia.common.Function;
import com.allatia.model.MaritalStatusData;
import com.allatia.model.ResultData;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

//个人婚姻情况
public class MaritalStatusActivity extends BaseActivity implements
		View.OnClickListener {
	private Button btnBack;
	private TextView tvTitle;
	private PullToRefreshListView msListView;
	private LinearLayout llBody, llNoRecord;

	// 当前翻页
	private int currentPage = 1;
	/**
	 * Page size, passed to the task as its second parameter, so each request asks for 10 records.
	 */
	private int pageCount = 10;
	/**
	 * Record type sent to getMaritalStatusInfo; it is static and nothing here changes it, so every
	 * request sends 0.
	 */
	private static int MARRY_INFO_TYPE = 0;
	private MaritalStatusAdapter msAdapter;
	private List<MaritalStatusData> dataList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_marital_status);
		globalData.addActivity(this);
		initView();

	}

	private void initView() {
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitle = (TextView) findViewById(R.id.title_bar_txt_titlename);
		tvTitle.setText("个人婚姻情况");
		llBody = (LinearLayout) findViewById(R.id.ll_body);
		msListView = (PullToRefreshListView) findViewById(R.id.pull_refr_list);
		llNoRecord = (LinearLayout) findViewById(R.id.activity_matrial_no_record);
		btnBack.setOnClickListener(this);
		msAdapter = new MaritalStatusAdapter(this);
		// Mode DISABLED means no pull gesture fires and no refresh listener is set, so the list
		// holds only what the first request returns.
		msListView.setMode(PullToRefreshBase.Mode.DISABLED);
		msListView.setAdapter(msAdapter);
		getData(currentPage);
	}

	/**
	 * The task starts only when the network is available; otherwise a dialog is shown and
	 * currentPage is left unchanged.
	 */
	private void getData(int cp) {
		if (Function.isNetAvailable(this)) {
			MSAsynTask msAsyn = new MSAsynTask();
			msAsyn.execute(cp, pageCount);
		} else {
			showDialog(getString(R.string.client_err_net));
		}
	}

	class MSAsynTask extends AsyncTask<Integer, Integer, ResultData> {

		@SuppressWarnings("unchecked")
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProcessDialog(getString(R.string.client_intent_data));
		}

		@Override
		protected ResultData doInBackground(Integer... params) {

			// Runs off the UI thread and reads certno from globalData's user info, so that info
			// must be set before this screen opens; page and size arrive as params[0] and
			// params[1].
			return client
					.getMaritalStatusInfo(globalData.getUserDatainfo().certno,
							"12901", MARRY_INFO_TYPE, params[0], params[1],
							MaritalStatusActivity.this);
		}

		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			// The spinner and progress dialog are closed before the null check, so a null result
			// just leaves the screen as it was.
			msListView.onRefreshComplete();
			dismissProcessDialog();
			if (result != null) {
				if (result.status.code == 0) {
					dataList = (List<MaritalStatusData>) result.list;
					if (dataList != null && dataList.size() > 0) {
						llBody.setVisibility(View.VISIBLE);
						llNoRecord.setVisibility(View.GONE);
						msAdapter.addData(dataList);
						// Advances only after a non-empty page, e.g. from 1 to 2 after the first
						// load.
						currentPage++;
					} else {
						// 已经是最后一页了
						showDialog("没有更多内容了！");
					}
				} else {
					//friendly remind
					if (currentPage == 1) {
						// An error code on page 1 swaps the body for the no-record layout; on
						// later pages the loaded rows stay and a dialog appears instead.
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
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_btn_back:
			// Unregisters from globalData, mirroring addActivity in onCreate, before closing.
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
