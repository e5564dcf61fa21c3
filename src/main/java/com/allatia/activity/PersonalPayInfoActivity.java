/*
 * Shows a paged list of the signed-in user's payment records for one insurance category, picked
 * from a drop-down list. Picking a category sets the code sent as xzkind, clears the list and
 * resets currentPage to 1. The query button, or a pull at the list's end, starts GRJiaofeiAsyn
 * with a page number and the page size. The task fetches that page in the background using the
 * user's certno. When the status code is 0 and rows come back, it appends them to the adapter and
 * advances currentPage, so the next pull asks for the following page.
 */
package com.allatia.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allatia.adapter.PersonInsuranceCategoryAdapter;
import com.allatia.adapter.PersonalPayInfoAdapter;
import com.allatia.common.Function;
import com.allatia.model.GeRenJiaoFeiInfoData;
import com.allatia.model.ResultData;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人缴费信息
 * 
 */
public class PersonalPayInfoActivity extends BaseActivity implements
		View.OnClickListener {
	private LinearLayout llBack;
	private Button btnBack;
	private TextView tvTitleName;
	private PullToRefreshListView pull_refr_list;
	private PersonalPayInfoAdapter adapter;

	private TextView editInsurance;// 险种类型
	private Button btnInsurance, btnQuery;
	private PopupWindow mPopupWindow;
	private ListView popView;
	/**
	 * Category labels; a label's position here is the position the item-click handler maps to an
	 * xzkind code, so reordering this list changes which code each label sends.
	 */
	private List<String> list;

	/**
	 * currentPage is the next page to request and only moves past a page that returned rows;
	 * pageCount is the page size sent with every request; xzkind starts at 10, the code for row 0.
	 */
	private int currentPage = 1, pageCount = 10, xzkind = 10;
	/**
	 * Set by a pull-down and cleared when a task finishes; while it is true, further pull requests
	 * are ignored.
	 */
	private boolean isRefresh = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_person_pay_info);

		globalData.addActivity(this);
		// Created before initView because initView hands it to the list view.
		adapter = new PersonalPayInfoAdapter(this);
		initView();
		registerListener();
	}

	// 初始化控件
	private void initView() {
		llBack = (LinearLayout) findViewById(R.id.title_bar_ll_back);
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitleName = (TextView) findViewById(R.id.title_bar_txt_titlename);
		editInsurance = (TextView) findViewById(R.id.activity_person_pay_edit_insurance_category);
		btnInsurance = (Button) findViewById(R.id.activity_person_pay_btn_insurance_info);
		pull_refr_list = (PullToRefreshListView) findViewById(R.id.pull_refr_list);
		btnQuery = (Button) findViewById(R.id.activity_personal_pay_info_btn_query);

		// In this mode only a pull up at the end of the list fires a refresh, which drives the
		// load-more path.
		pull_refr_list.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
		pull_refr_list.setAdapter(adapter);
		tvTitleName.setText("个人缴费信息");

		// 初始化险种下拉的数据和设置
		initData();

		pull_refr_list
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// 下拉刷新

						if (Function.isNetAvailable(PersonalPayInfoActivity.this)) {
							if (!isRefresh) {
								pull_refr_list.setRefreshing(false);
								// Page 1 is requested directly, then currentPage is reset; a
								// successful result later advances it to 2.
								getData(1);
								currentPage = 1;
								isRefresh = true;
							}
						} else {
							showDialog(getString(R.string.dialog_net_error));
						}
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// 滑动加载更多
						if (Function.isNetAvailable(PersonalPayInfoActivity.this)) {
							if (!isRefresh) {
								// currentPage already points past the last page that returned
								// rows; for example, after pages 1 and 2 have loaded it is 3.
								getData(currentPage);
							}
						} else {
							showDialog(getString(R.string.dialog_net_error));
							// Without a network no task runs, so the pull indicator has to be
							// closed here or it would keep spinning.
							pull_refr_list.onRefreshComplete();
						}
					}
				});
	}

	// 初始化险种下拉的数据和设置
	private void initData() {
		// 险种下拉的数据
		popView = new ListView(this);
		popView.setDivider(null);
		popView.setDividerHeight(0);
		list = new ArrayList<String>();
		list.add("企业养老");
		list.add("事业养老");
		list.add("职工基本医疗");
		list.add("补充医疗");
		list.add("公务员补助");
		list.add("企事业补助");
		list.add("工伤");
		list.add("生育");
		list.add("失业");

		// 险种下拉的数据和设置
		popView.setAdapter(new PersonInsuranceCategoryAdapter(this, list));
	}

	// 控件单击事件
	private void registerListener() {
		btnBack.setOnClickListener(this);
		btnInsurance.setOnClickListener(this);
		btnQuery.setOnClickListener(this);

		// 险种点击事件
		popView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Maps the clicked row to the code sent to the server: rows 0 to 8 give 10, 11,
				// 20, 21, 22, 23, 30, 40, 50; for example, row 2 sets 20.
				if (position == 0) {
					xzkind = 10;
				} else if (position == 1) {
					xzkind = 11;
				} else if (position == 2) {
					xzkind = 20;
				} else if (position == 3) {
					xzkind = 21;
				} else if (position == 4) {
					xzkind = 22;
				} else if (position == 5) {
					xzkind = 23;
				} else if (position == 6) {
					xzkind = 30;
				} else if (position == 7) {
					xzkind = 40;
				} else if (position == 8) {
					xzkind = 50;
				}

				// A new category restarts the list at page 1.
				currentPage = 1;
				adapter.clear();

				editInsurance.setText(list.get(position));
				// mPopupWindow is assigned when the category button is clicked, which is how this
				// list gets shown.
				mPopupWindow.dismiss();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_btn_back:
			globalData.removeActivity(this);
			finish();
			break;
		// 险种按钮
		case R.id.activity_person_pay_btn_insurance_info:
			// Width is the text field's width minus the button's; for example, 300 px and 60 px
			// give a 240 px drop-down. The window is rebuilt on each click around the shared
			// popView.
			mPopupWindow = new PopupWindow(popView, editInsurance.getWidth()
					- btnInsurance.getWidth(), LayoutParams.WRAP_CONTENT);
			mPopupWindow.setOutsideTouchable(true);
			// A background drawable is set so that a touch outside the window can dismiss it.
			mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
			mPopupWindow.setFocusable(true);
			mPopupWindow.showAsDropDown(editInsurance, 1, -4);
			break;
		// 查询
		case R.id.activity_personal_pay_info_btn_query:
			// Empty text means no category has been picked yet, since picking a row fills this
			// field.
			if (TextUtils.isEmpty(editInsurance.getText().toString())) {
				showDialog("请选择险种类型后在查询！");
			} else {
				// Results are appended, so clearing first keeps old rows out of a new query, which
				// restarts at page 1.
				adapter.clear();
				currentPage = 1;
				getData(currentPage);
			}
			break;
		default:
			break;
		}
	}

	// 获取数据
	private void getData(int page) {
		if (Function.isNetAvailable(PersonalPayInfoActivity.this)) {
			// The page number and page size travel as the task's two Integer parameters.
			new GRJiaofeiAsyn().execute(page, pageCount);
		} else {
			showDialog(getString(R.string.dialog_net_error));
		}
	}

	class GRJiaofeiAsyn extends
			AsyncTask<Integer, Integer, ResultData> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			showProcessDialog(getString(R.string.client_intent_data));
		}

		@Override
		protected ResultData doInBackground(Integer... params) {
			// params[0] is the page and params[1] the page size; xzkind is read when the
			// background work runs.
			return client.GerenJiaofeiInfo(121, globalData.getUserDatainfo().certno, params[0],
					params[1], xzkind, PersonalPayInfoActivity.this);
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(ResultData api_result) {
			super.onPostExecute(api_result);
			// 隐藏查询对话提示
			isRefresh = false;
			pull_refr_list.onRefreshComplete();
			dismissProcessDialog();
			if (api_result != null) {
				@SuppressWarnings("unchecked")
				List<GeRenJiaoFeiInfoData> list = (List<GeRenJiaoFeiInfoData>) api_result.list;
				// Code 0 with an empty list adds nothing and leaves currentPage unchanged; any
				// other code shows the no-data dialog.
				if (api_result.status.code == 0) {
					if (list != null && list.size() > 0) {
						adapter.addData(list);
						currentPage++;
					}
				} else {
					showDialog(getString(R.string.client_no_data));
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
