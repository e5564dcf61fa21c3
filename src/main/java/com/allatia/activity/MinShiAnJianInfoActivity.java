/*
 * Paged list of civil cases in which the current user is a party, loaded by a background task and
 * extended by pulling up at the end of the list. onCreate caches the user info from globalData,
 * creates the adapter and calls initView. initView binds the views, requests page 1, then
 * registers the refresh listener. MSAsyntask calls client.getMinShiAnJianInfo with the user's
 * certno, MINSHI_TYPE_INFO, a fixed code and the page values as strings, then appends rows and
 * advances currentPage. An error code while still on page 1 replaces the list with the no-record
 * layout.
 */
package com.allatia.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.allatia.adapter.MinShiAnJianAdapter;
import com.allatia.common.Function;
import com.allatia.model.MinShiAnJianInfoData;
import com.allatia.model.ResultData;
import com.allatia.model.UserData;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

//民事案件当事人信息查询
public class MinShiAnJianInfoActivity extends BaseActivity implements
		View.OnClickListener, PullToRefreshBase.OnRefreshListener<ListView> {

	private Button btnBack;
	private TextView tvTitle;
	private PullToRefreshListView msListView;
	private LinearLayout llBody, llNoRecord;

	private int currentPage = 1;
	/**
	 * 20 rows are requested per page.
	 */
	private int pageCount = 20;
	/**
	 * Type value sent as the second argument of getMinShiAnJianInfo.
	 */
	private final String MINSHI_TYPE_INFO = "1";
	private UserData userData;
	private MinShiAnJianAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_minshi_anjian_info);
		globalData.addActivity(this);
		// userData stays null when no user info is held; doInBackground then returns no result.
		if(globalData.getUserDatainfo()!= null){
			userData = globalData.getUserDatainfo();
		}
		// Created before initView, which attaches it to the list.
		adapter = new MinShiAnJianAdapter(this);
		initView();
	}

	private void initView() {
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitle = (TextView) findViewById(R.id.title_bar_txt_titlename);
		msListView = (PullToRefreshListView) findViewById(R.id.pull_refr_list);
		llNoRecord = (LinearLayout) findViewById(R.id.activity_minshi_no_record);
		llBody = (LinearLayout) findViewById(R.id.ll_body);
		// Only a pull at the bottom of the list triggers onRefresh.
		msListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		tvTitle.setText("民事案件当事人信息");
		btnBack.setOnClickListener(this);
		msListView.setAdapter(adapter);
		// The first load is issued directly; it does not depend on the refresh listener set on the
		// next line.
		getData(currentPage);
		msListView.setOnRefreshListener(this);
	}

	private void getData(int cp) {
		if (Function.isNetAvailable(this)) {
			MSAsyntask msAsyntask = new MSAsyntask();
			msAsyntask.execute(cp, pageCount);
		} else {
			showDialog(getString(R.string.client_err_net));
		}
	}

	class MSAsyntask extends AsyncTask<Integer, Integer, ResultData> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProcessDialog(getString(R.string.client_intent_data));
		}

		@Override
		protected ResultData doInBackground(Integer... params) {
			// With no user, no request is made and onPostExecute only closes the spinner and the
			// dialog; page values become strings by concatenation.
			return userData == null ? null : client.getMinShiAnJianInfo(userData.certno,
					MINSHI_TYPE_INFO, "24124", params[0] + "", params[1] + "",
					MinShiAnJianInfoActivity.this);
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			msListView.onRefreshComplete();
			dismissProcessDialog();
			if (result != null) {
				// Logs the status code to standard output for each non-null result.
				System.out.println("result.status.code:" + result.status.code);
				if (result.status.code == 0) {
					List<MinShiAnJianInfoData> ms = (List<MinShiAnJianInfoData>) result.list;
					if (ms != null && ms.size() > 0) {
						llBody.setVisibility(View.VISIBLE);
						llNoRecord.setVisibility(View.GONE);
						adapter.addData(ms);
						// Advances only on a non-empty page, e.g. after pages 1 and 2 load it is
						// 3, so the next pull asks for page 3.
						currentPage++;
					} else {
						showDialog("没有更多内容了！");
					}
				} else {
					// friendly remind
					if (currentPage == 1) {
						// An error code before any page has loaded hides the body and shows the
						// no-record layout; later errors keep the loaded rows and show a dialog.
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
			// Unregisters from globalData, pairing with addActivity in onCreate, before closing.
			globalData.removeActivity(this);
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// When offline, getData would start no task, so the else branch ends the pull indicator
		// itself.
		if (Function.isNetAvailable(this)) {
			getData(currentPage);
		} else {
			showDialog(getString(R.string.client_err_net));
			msListView.onRefreshComplete();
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
