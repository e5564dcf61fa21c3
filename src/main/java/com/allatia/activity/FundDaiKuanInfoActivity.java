/*
 * Lists the logged-in user's loan records in pages of pageCount rows, loading the next page when
 * the user pulls up at the end of the list. initView requests page 1. Each pull goes through
 * onRefresh and getData(currentPage) to FundDKAsyntask, which fetches that page and appends it to
 * the adapter. currentPage advances only after a non-empty successful page. Tapping a row hands
 * that record to FundDaiKuanDetailInfoActivity, and an error status on the first page swaps the
 * list body for the empty-state image.
 */
package com.allatia.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.allatia.adapter.FundDaiHuanKuanAdapter;
import com.allatia.common.Function;
import com.allatia.model.FundDaiKuanInfoData;
import com.allatia.model.ResultData;
import com.allatia.model.UserData;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class FundDaiKuanInfoActivity extends BaseActivity implements
		PullToRefreshBase.OnRefreshListener<ListView>, View.OnClickListener {
	private Button btnBack;
	private TextView tvTitle;
	private PullToRefreshListView dkListView;
	private FundDaiHuanKuanAdapter adapter;
	/**
	 * 1-based number of the next page to request. Because it does not move after an empty or
	 * failed fetch, the next pull retries the same page.
	 */
	private int currentPage = 1;
	/**
	 * Page size, sent as the second task parameter on every request.
	 */
	private int pageCount = 20;
	private UserData userData;
	private List<FundDaiKuanInfoData> list;
	private ImageView dkll;
	private LinearLayout llBody;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fund_daikuan_info);
		globalData.addActivity(this);
		adapter = new FundDaiHuanKuanAdapter(this);
		initView();

		if (globalData.getUserDatainfo() != null) {
			userData = globalData.getUserDatainfo();
		}
	}

	private void initView() {

		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitle = (TextView) findViewById(R.id.title_bar_txt_titlename);
		dkListView = (PullToRefreshListView) findViewById(R.id.pull_refr_list);
		llBody = (LinearLayout) findViewById(R.id.ll_body);
		dkll = (ImageView) findViewById(R.id.activity_fund_dk_ll);

		// With PULL_FROM_END, only a pull at the bottom of the list fires onRefresh, which loads
		// the next page. There is no pull-down reload of page 1.
		dkListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		tvTitle.setText("公积金贷款还款信息");
		dkListView.setAdapter(adapter);
		dkListView.setOnRefreshListener(this);
		btnBack.setOnClickListener(this);

		getData(currentPage);

		dkListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				Intent intent = new Intent(FundDaiKuanInfoActivity.this,
						FundDaiKuanDetailInfoActivity.class);
				// The list reports positions that count one leading header row, so position - 1 is
				// the index into the adapter's items.
				intent.putExtra("data", adapter.getItem(position - 1));

				FundDaiKuanInfoActivity.this.startActivity(intent);
			}
		});
	}

	private void getData(int currentPage) {
		if (Function.isNetAvailable(this)) {
			new FundDKAsyntask().execute(currentPage, pageCount);
		} else {
			showDialog(getString(R.string.client_err_net));
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// On the no-network path, onRefreshComplete must be called here to stop the pull
		// indicator, because no task will run to end it in onPostExecute.
		if (Function.isNetAvailable(this)) {
			getData(currentPage);
		} else {
			showDialog(getString(R.string.client_err_net));
			dkListView.onRefreshComplete();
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

	class FundDKAsyntask extends AsyncTask<Integer, Integer, ResultData> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProcessDialog(getString(R.string.client_intent_data));
		}

		@Override
		protected ResultData doInBackground(Integer... params) {
			// The page number and page size arrive as Integer parameters and are sent as decimal
			// strings. certno is read from globalData at run time, so a user must be stored there.
			return client.getFundDaiKuanInfo(globalData.getUserDatainfo().certno, "13123", params[0] + "",
					params[1] + "", FundDaiKuanInfoActivity.this);
		}

		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			// Ends the pull indicator for every outcome, including a null result, before any
			// branching.
			dkListView.onRefreshComplete();

			dismissProcessDialog();
			// A null result only dismisses the progress dialog. The list and the empty-state image
			// keep their current visibility.
			if (result != null) {

				if (result.status.code == 0) {
					list = (List<FundDaiKuanInfoData>) result.list;
					if (list != null && list.size() > 0) {
						llBody.setVisibility(View.VISIBLE);
						dkll.setVisibility(View.GONE);
						adapter.addData(list);
						// For example, after page 1 returns 20 rows, currentPage becomes 2, so the
						// next pull requests page 2 with size 20.
						currentPage++;
						System.out.println("listsize is " + list.size());
					} else {
						// A successful but empty page is read as the end of the data, and
						// currentPage stays where it is.
						showDialog("没有更多内容了!");
					}
				} else {
					// A non-zero status on the first page means there are no records, so the body
					// is hidden and the image is shown. On later pages the rows already loaded
					// stay and only a dialog is shown.
					if (currentPage == 1) {
						llBody.setVisibility(View.GONE);
						dkll.setVisibility(View.VISIBLE);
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
