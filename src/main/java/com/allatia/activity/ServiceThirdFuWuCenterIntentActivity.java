/*
 * Shows a paged list of service-point addresses for the type passed in the "twtype" extra, titled
 * with the "name" extra. The first page loads on create. Each pull up from the bottom of the list
 * loads the next page into the same adapter, tracked by currentPage. A background task fetches one
 * page and updates a summary line with the page and total counts. It then appends the rows and
 * advances currentPage. Tapping a row opens the map screen with that address.
 */
package com.allatia.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.allatia.adapter.ServiceAddressAdapter;
import com.allatia.common.Function;
import com.allatia.model.IntentAddressData;
import com.allatia.model.ResultData;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class ServiceThirdFuWuCenterIntentActivity extends BaseActivity implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener<ListView> {

	private Button btnBack;
	private TextView tvTitle;
	private ServiceAddressAdapter adapter;
	private PullToRefreshListView thirdtList;
	private TextView tvdes;
	private List<IntentAddressData> addressData;
	/**
	 * The next page to request: it starts at 1 and advances only after a page has been appended.
	 */
	private int currentPage = 1;
	/**
	 * Page size, sent with every request.
	 */
	private int pageCount = 20;
	private String twtype = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shiminka_service_intnent_address);
		globalData.addActivity(this);

		adapter = new ServiceAddressAdapter(this);
		initView();
	}

	private void initView() {
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitle = (TextView) findViewById(R.id.title_bar_txt_titlename);
		tvdes = (TextView) findViewById(R.id.activity_tv_service_title);
		thirdtList = (PullToRefreshListView) findViewById(R.id.pull_refr_list);
		// Only a pull from the end triggers onRefresh, which here means loading the next page
		// rather than reloading.
		thirdtList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

		Intent intent = getIntent();
		final String name = intent.getStringExtra("name");
		tvTitle.setText(name + "服务网点");

		btnBack.setOnClickListener(this);
		thirdtList.setAdapter(adapter);

		getData(currentPage);
		thirdtList.setOnRefreshListener(this);
		thirdtList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				Intent intent = new Intent(ServiceThirdFuWuCenterIntentActivity.this, NetWorkBitMapActivity.class);
				// The position is shifted by one to map the list position onto the adapter index,
				// because the pull-to-refresh list counts its own header row first.
				intent.putExtra("address", adapter.getItem(position -1));
				startActivity(intent);

			}
		});

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_bar_btn_back:
			globalData.removeActivity(this);
			this.finish();
			break;
		}
	}

	private void getData(int currentPage) {
		if (Function.isNetAvailable(this)) {
			// These arrive in doInBackground as params[0] (page) and params[1] (page size).
			new IntentAddressAsynTask().execute(currentPage, pageCount);
		} else {
			showDialog(getString(R.string.client_err_net));
		}
	}

	class IntentAddressAsynTask extends AsyncTask<Integer, Integer, ResultData> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProcessDialog(getString(R.string.client_intent_data));
		}

		@Override
		protected ResultData doInBackground(Integer... params) {
			Intent intent = getIntent();
			final String twtype = intent.getStringExtra("twtype");
			System.out.println(twtype + "aaaaaaaaaaaaaaaaaaaaaaaa");
			return client.getShiMinKaRechargeIntentInfo(twtype, params[0] + "", params[1] + "",
					ServiceThirdFuWuCenterIntentActivity.this);
		}

		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			dismissProcessDialog();
			// The refresh indicator is stopped before the result is checked, so it stops on every
			// outcome, including a null result.
			thirdtList.onRefreshComplete();
			if (result != null) {
				if (result.status.code == 0) {
					addressData = (List<IntentAddressData>) result.list;
					int totalNums = addressData == null ? 0 : addressData.get(0).totalcount;
					int totalPages = addressData == null ? 0 : addressData.get(0).totalpages;

					if (totalNums != 0) {
						// currentPage still holds the page just loaded here, because it is
						// incremented further down. Example: page 2 of 45 rows over 3 pages reads
						// "第2页，共45条数据，共3页".
						tvdes.setText("当前为第" + currentPage + "页，共" + totalNums + "条数据，共" + totalPages + "页");
					} else if (currentPage == 1) {
						tvdes.setText("沒有相关数据");
					}

					// The first page is always appended. Later pages are appended only while
					// currentPage does not exceed totalPages. Example: with totalPages 3, loading
					// page 3 appends and moves currentPage to 4, and the next pull shows "no more
					// content" instead.
					if ((addressData != null && addressData.size() > 0 && currentPage <= totalPages) || currentPage == 1) {
						adapter.addData(addressData);
						currentPage++;
					} else {
						thirdtList.onRefreshComplete();
						showDialog("没有更多内容了!");
					}
				} else {
					thirdtList.onRefreshComplete();
					showDialog(result.status.text);
				}
			}
		}

	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// This network check duplicates the one in getData, but only this branch also stops the
		// pull indicator, which would otherwise keep spinning.
		if (Function.isNetAvailable(this)) {
			getData(currentPage);
		} else {
			thirdtList.onRefreshComplete();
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

}
