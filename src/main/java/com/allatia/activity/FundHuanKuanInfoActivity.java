/*
 * Pages through the repayment records of one loan, which is identified by the "sqbh" extra that
 * FundDaiKuanDetailInfoActivity sends. initView requests page 1. Each pull-up goes through
 * onRefresh and getData(currentPage) to HKAsyntask, which sends sqbh with the page number and
 * size, appends non-empty pages to the adapter and advances currentPage. A non-zero status on the
 * first page replaces the list body with the hkll layout. Later failures only show a dialog.
 */
package com.allatia.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.allatia.adapter.FundHuanKuanInfoAdapter;
import com.allatia.common.Function;
import com.allatia.model.FundHuanKuanInfoData;
import com.allatia.model.ResultData;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class FundHuanKuanInfoActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ListView>
{
	private Button btnBack;

	private TextView tvTitle;
	private PullToRefreshListView hkListView;
	private FundHuanKuanInfoAdapter adapter;
	private LinearLayout hkll;

	/**
	 * 1-based number of the next page to request. It moves only after a non-empty successful page,
	 * so a failed or empty fetch is retried on the next pull.
	 */
	private int currentPage = 1;
	private int pageCount = 20;
	private String sqbh;
	private LinearLayout llBody;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fund_huankaun_info);
		globalData.addActivity(this);
		adapter = new FundHuanKuanInfoAdapter(this);
		initView();
	}

	private void initView()
	{

		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitle = (TextView) findViewById(R.id.title_bar_txt_titlename);
		hkListView = (PullToRefreshListView) findViewById(R.id.pull_refr_list);
		llBody = (LinearLayout) findViewById(R.id.ll_body);
		hkll = (LinearLayout) findViewById(R.id.activity_fund_hk_ll);

		// In this pull-to-refresh library PULL_UP_TO_REFRESH is the same mode as PULL_FROM_END, so
		// only a pull at the bottom fires onRefresh.
		hkListView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
		btnBack.setOnClickListener(this);
		tvTitle.setText("公积金还款信息");

		// sqbh must be read before the first getData, because HKAsyntask sends it with every page
		// request. If the extra is missing, sqbh is null and is sent as-is.
		sqbh = getIntent().getStringExtra("sqbh");
		hkListView.setAdapter(adapter);
		getData(currentPage);
		// The listener is attached after the first fetch starts, because page 1 is requested
		// directly rather than through onRefresh.
		hkListView.setOnRefreshListener(this);
	}

	private void getData(int currentPage)
	{
		if (Function.isNetAvailable(FundHuanKuanInfoActivity.this))
		{
			new HKAsyntask().execute(currentPage, pageCount);
		}
		else
		{
			showDialog(getString(R.string.client_err_net));
		}
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.title_bar_btn_back:
			globalData.removeActivity(this);
			FundHuanKuanInfoActivity.this.finish();
			break;

		default:
			break;
		}
	}

	class HKAsyntask extends AsyncTask<Integer, Integer, ResultData>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			showProcessDialog(getString(R.string.client_intent_data));
		}

		@Override
		protected ResultData doInBackground(Integer... params)
		{
			// The page number and page size are sent as decimal strings, together with the loan
			// key sqbh.
			return client.getFundHuanKuanInfo(sqbh, "34232", params[0] + "", params[1] + "", FundHuanKuanInfoActivity.this);
		}

		@Override
		protected void onPostExecute(ResultData result)
		{
			super.onPostExecute(result);
			// Stops the pull indicator for every result, including null, before any branching.
			hkListView.onRefreshComplete();

			dismissProcessDialog();
			if (result != null)
			{

				if (result.status.code == 0)
				{
					List<FundHuanKuanInfoData> list = (List<FundHuanKuanInfoData>) result.list;

					if (list != null && list.size() > 0)
					{
						llBody.setVisibility(View.VISIBLE);
						hkll.setVisibility(View.GONE);
						adapter.addData(list);
						// For example, after page 1 returns rows, currentPage becomes 2, so the
						// next pull requests page 2.
						currentPage++;
					}
					else
					{
						// A successful but empty page is taken as the end of the records, and
						// currentPage stays unchanged.
						showDialog("没有更多内容了！");
					}
				}
				else
				{
					// Only a failure on the first page switches to the empty-state layout. Rows
					// already loaded from earlier pages stay visible.
					if (currentPage == 1)
					{
						llBody.setVisibility(View.GONE);
						hkll.setVisibility(View.VISIBLE);

					}
					else
					{
						showDialog(getString(R.string.client_no_data));
					}
				}

			}
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView)
	{
		if (Function.isNetAvailable(FundHuanKuanInfoActivity.this))
		{
			getData(currentPage);
		}
		else
		{
			showDialog(getString(R.string.client_err_net));
			// No task runs on this path, so the pull indicator has to be stopped here.
			hkListView.onRefreshComplete();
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
