/*
 * Shows a paged list of signed merchants, fetched from the server twenty rows at a time. initView
 * sets up the list and requests page 1. Each pull-up from the end of the list calls onRefresh,
 * which requests the page held in currentPage. IntentAddressAsynTask does the request in the
 * background, and its onPostExecute updates the summary line, appends the rows to the adapter and
 * moves currentPage forward. Tapping a row opens NetWorkBitMapActivity with that row's item as the
 * "address" extra.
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

import com.allatia.adapter.ContractMerchantAdapter;
import com.allatia.common.Function;
import com.allatia.model.IntentAddressData;
import com.allatia.model.ResultData;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * 签约商户Activity界面 此Activity就是自定义列表的使用
 * 
 */
public class ContractMerchantAcitivity extends BaseActivity implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener<ListView> {

	private Button btnback;
	private TextView title;
	private TextView tvdes;
	private List<IntentAddressData> addressData;
	private PullToRefreshListView merchantList;
	private ContractMerchantAdapter adapter;

	/**
	 * The next page to request. It only advances after a page has been appended, so a failed or
	 * rejected request leaves it unchanged and the next pull retries the same page.
	 */
	private int currentPage = 1; // 默认为1
	/**
	 * Page size, sent with every request as the second task parameter.
	 */
	private int pageCount = 20; // 每页请求20条

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contract_merchant);
		globalData.addActivity(this);
		adapter = new ContractMerchantAdapter(this);
		initView();
	}

	/**
	 * 初始化界面并加载第一页数据
	 */
	public void initView() {
		btnback = (Button) findViewById(R.id.title_bar_btn_back);
		btnback.setOnClickListener(this);
		title = (TextView) findViewById(R.id.title_bar_txt_titlename);
		tvdes = (TextView) findViewById(R.id.activity_tv_service_titleshow);
		title.setText("签约商户");
		merchantList = (PullToRefreshListView) findViewById(R.id.pull_refr_listshow);
		// 只允许上拉加载更多
		merchantList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		merchantList.setAdapter(adapter);

		getData(currentPage);
		merchantList.setOnRefreshListener(this);
		merchantList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Intent intent = new Intent(ContractMerchantAcitivity.this, NetWorkBitMapActivity.class);
				intent.putExtra("address", adapter.getItem(position - 1));// 这里是减一是为了去除上面的下拉列表
				startActivity(intent);
			}
		});
	}

	/**
	 * Starts the task only when Function.isNetAvailable reports a network; otherwise it shows the
	 * network error dialog and sends no request.
	 */
	private void getData(int currentPage) {
		if (Function.isNetAvailable(this)) {
			new IntentAddressAsynTask().execute(currentPage, pageCount);
		} else {
			showDialog(getString(R.string.client_err_net));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_btn_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (Function.isNetAvailable(this)) {
			// Without a network no task runs, so this branch must end the pull indicator itself,
			// or the list would stay in its refreshing state.
			getData(currentPage);
		} else {
			merchantList.onRefreshComplete();
			showDialog(getString(R.string.client_err_net));
		}

	}

	/**
	 * Takes the page number as params[0] and the page size as params[1], and delivers the server's
	 * ResultData to onPostExecute on the main thread.
	 */
	class IntentAddressAsynTask extends AsyncTask<Integer, Integer, ResultData> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProcessDialog(getString(R.string.client_intent_data));
		}

		@Override
		protected ResultData doInBackground(Integer... params) {

			// The fixed "99" and both numbers are sent as strings.
			return client.getShiMinKaRechargeIntentInfo("99", "" + params[0], "" + params[1],
					ContractMerchantAcitivity.this);
		}

		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			dismissProcessDialog();
			// The pull indicator is ended for every outcome, including a null result, before the
			// result is examined.
			merchantList.onRefreshComplete();

			// A null result only closes the dialogs; no message is shown.
			if (result != null) {
				if (result.status.code == 0) {
					addressData = (List<IntentAddressData>) result.list;
					// The totals are read from the first row of the page; an empty page has none.
					int count = addressData == null ? 0 : addressData.get(0).totalcount;
					int pages = addressData == null ? 0 : addressData.get(0).totalpages;
					if (count != 0) {
						// currentPage has not been incremented yet, so it names the page just
						// loaded; for example, page 2 of 45 rows in 3 pages reads
						// 当前为第2页，共45条数据，共3页.
						tvdes.setText("当前为第" + currentPage + "页，共" + count + "条数据，共" + pages + "页");
					} else if (currentPage == 1) {
						tvdes.setText("沒有相关数据");
					}
					// The first page is always added. Later pages are added only while they have
					// rows and currentPage is not past the total page count.
					if ((addressData != null && addressData.size() > 0 && currentPage <= pages) || currentPage == 1) {
						adapter.addData(addressData);
						// currentPage now points at the following page; after page 3 of 3 it
						// becomes 4, and the next pull fails the currentPage <= pages test and
						// shows 没有更多内容了.
						currentPage++;
					} else {
						merchantList.onRefreshComplete();
						showDialog("没有更多内容了!");
					}

				} else {
					merchantList.onRefreshComplete();
					// A non-zero status code shows the server's own status text and leaves
					// currentPage unchanged.
					showDialog(result.status.text);
				}
			}
		}
	}

}
