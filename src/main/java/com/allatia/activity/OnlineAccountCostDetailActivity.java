/*
 * Lists a card's online spending between two dates in a paged list and shows an account balance in
 * the header. onCreate registers the activity in globalData, then initView fills both date fields,
 * starts the balance request and wires the listeners. The query button resets paging and loads
 * page 1, and each pull from the list end loads the next page through LJZHJFMXAsyn, which appends
 * rows and advances currentPage. Touching a date field opens a date dialog whose result is written
 * back into that field, with flag telling the shared callback which field it is.
 */
package com.allatia.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.allatia.adapter.OnlineAccountCostAdapter;
import com.allatia.common.Function;
import com.allatia.model.LianJiZhangHuXiaoFeiData;
import com.allatia.model.ResultData;
import com.allatia.view.TimePickerDialog;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 网上消费明细页面
 */
public class OnlineAccountCostDetailActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ListView>,View.OnTouchListener,TimePickerDialog.MyListener {
	private Button btnBack, btnQuery;
	private TextView tvTitle;
	private EditText editStart, editEnd;
	private PullToRefreshListView costListView;
	private OnlineAccountCostAdapter adapter;
	/**
	 * Page to request next. It starts at 1 and only grows after a page comes back non-empty, so a
	 * failed or empty load asks for the same page again.
	 */
	private int currentPage = 1;
	/**
	 * Rows per page. It is sent with the page number, and both reach the server as strings.
	 */
	private int pageCount = 20;
	private Context context;
	/**
	 * Which date field the newer picker is filling: 1 for start, 2 for end. It is 0 until a field
	 * is touched, and refreshActivity ignores that value.
	 */
	private int flag = 0;
	private int sysVersion;
	private TextView smkye;
	private OnlineAccountCostDetailActivity instance =null;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Build.VERSION.SDK is the API level as a string; onTouch compares the parsed number with
		// HONEYCOMB to choose which date dialog to build.
		sysVersion =Integer.parseInt(Build.VERSION.SDK);
		setContentView(R.layout.activity_online_account_cost_detail);
		// The reference is kept so the same instance can be removed from globalData on back.
		instance= this;
		globalData.addActivity(instance);
		context = this;
		adapter = new OnlineAccountCostAdapter(this);
		initView();
	}

	private void initView() {
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitle = (TextView) findViewById(R.id.title_bar_txt_titlename);
		smkye = (TextView) findViewById(R.id.tv_smk_zhanghuye);
		editStart = (EditText) findViewById(R.id.activity_cost_edit_start);
		editEnd = (EditText) findViewById(R.id.activity_cost_edit_end);
		btnQuery = (Button) findViewById(R.id.activity_cost_btn_query);
		costListView = (PullToRefreshListView) findViewById(R.id.pull_refr_list);
		editEnd.setText(Function.getDateTime());
		editStart.setText(Function.getStartTime());
		costListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		tvTitle.setText("网上消费明细");
		costListView.setAdapter(adapter);
		editEnd.setText(Function.getDateTime());
		editStart.setText(Function.getStartTime());
		btnBack.setOnClickListener(this);
		btnQuery.setOnClickListener(this);
		costListView.setOnRefreshListener(this);
		editStart.setOnTouchListener(this);
		editEnd.setOnTouchListener(this);
		getBalance();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_btn_back:
			globalData.removeActivity(instance);
			finish();
			break;
		case R.id.activity_cost_btn_query:
			// Resetting the page and clearing the adapter before loading makes a new query replace
			// the rows instead of appending to them.
			currentPage = 1;
			adapter.clear();
			getData(currentPage);
			break;
		default:
			break;
		}
	}

	private void getData(int currentPage) {
		if (Function.isNetAvailable(this)) {
			new LJZHJFMXAsyn().execute(currentPage, pageCount);
		} else {
			showDialog(getString(R.string.client_err_net));
		}
	}

	private void getBalance() {
		if (Function.isNetAvailable(this)) {
			new RemainMoneyAsynTask().execute();
		} else {
			showDialog(getString(R.string.client_err_net));
		}
	}
	/**
	 * The network is checked here as well as in getData so that, when offline, onRefreshComplete
	 * stops the pull spinner; getData on its own would only show the dialog and leave the spinner
	 * running.
	 */
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (Function.isNetAvailable(this)) {
			getData(currentPage);
		} else {
			costListView.onRefreshComplete();
			showDialog(getString(R.string.client_err_net));
		}
	}

	class LJZHJFMXAsyn extends AsyncTask<Integer, Integer, ResultData> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProcessDialog(getString(R.string.client_intent_data));
		}

		@Override
		protected ResultData doInBackground(Integer... params) {
			// Page and size arrive as Integer varargs and become strings through + "". The date
			// range is whatever text the two fields hold when the task runs, and the card and
			// certificate numbers come from the logged-in user in globalData.
			return client.getXFZHMXInfo(
					globalData.getUserDatainfo().cardno,
					globalData.getUserDatainfo().certno, params[0] + "",
					params[1] + "", editStart.getText().toString(), editEnd
							.getText().toString(), OnlineAccountCostDetailActivity.this);
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();

		}

		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			// The spinner and progress dialog are cleared before any check, so they close even
			// when the result is null, and a null result then shows nothing else.
			costListView.onRefreshComplete();
			dismissProcessDialog();
			if (result != null) {
				// Status code 0 is success, and any other code shows the server text. A successful
				// but empty list means paging has reached the end, and currentPage stays
				// unchanged.
				if (result.status.code == 0) {
					@SuppressWarnings("unchecked")
					List<LianJiZhangHuXiaoFeiData> list = (List<LianJiZhangHuXiaoFeiData>) result.list;
					if (list != null && list.size() > 0) {
						adapter.addData(list);
						currentPage += 1;
					} else {
						showDialog("没有更多内容了!");
					}
				} else {
					showDialog(result.status.text);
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

	@Override
	public boolean onTouch(final View v, MotionEvent event) {
		int action = event.getAction();
		// Only ACTION_DOWN opens a picker. Returning true for every event keeps the fields' own
		// touch handling, and with it the soft keyboard, from running except for the one event
		// forwarded below.
		if (action == MotionEvent.ACTION_DOWN) {
			// Below API 11 a DatePicker inside an AlertDialog is built by hand and preset to
			// today. On newer versions the TimePickerDialog view reports back through
			// refreshActivity instead.
			if(sysVersion<Build.VERSION_CODES.HONEYCOMB){
			AlertDialog.Builder ab = new AlertDialog.Builder(this);
			View dataTimeLayout = View.inflate(this,
					R.layout.data_time_dialog, null);
			
			final DatePicker datePicker = (DatePicker) dataTimeLayout
					.findViewById(R.id.date_picker);
			final AlertDialog dialog = ab.create();
			dialog.setView(dataTimeLayout, 0, 0, 0, 0);
			Button btnConfirm = (Button) dataTimeLayout
					.findViewById(R.id.dialog_btn_confirm);
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(System.currentTimeMillis());
			datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH), null);
			
			if (v.getId() == R.id.activity_cost_edit_start) {
				int inType = editStart.getInputType();
				// Switching the input type to TYPE_NULL around the forwarded touch lets the field
				// take focus and place the cursor without raising the keyboard. The original type
				// is then restored and the cursor moved to the end.
				editStart.setInputType(InputType.TYPE_NULL);
				editStart.onTouchEvent(event);
				editStart.setInputType(inType);
				editStart.setSelection(editStart.getText().length());
				btnConfirm.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0) {
						StringBuffer sb = new StringBuffer();
						// DatePicker months are 0-based, hence the +1. The pattern zero-pads month
						// and day, so month index 2 and day 5 give "-03-05" after the year.
						sb.append(String.format("%d-%02d-%02d", datePicker.getYear(), 
								datePicker.getMonth() + 1,
								datePicker.getDayOfMonth()));
						editStart.setText(sb);
						// Picking a start date moves focus on to the end field, while picking an
						// end date keeps focus there and puts the cursor after the text.
						editEnd.requestFocus();
						dialog.cancel();
					}
				});
			} else if (v.getId() == R.id.activity_cost_edit_end) {
				int inType = editEnd.getInputType();
				editEnd.setInputType(InputType.TYPE_NULL);
				editEnd.onTouchEvent(event);
				editEnd.setInputType(inType);
				editEnd.setSelection(editEnd.getText().length());
				btnConfirm.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0) {
						StringBuffer sb = new StringBuffer();
						sb.append(String.format("%d-%02d-%02d", datePicker.getYear(), 
								datePicker.getMonth() + 1,
								datePicker.getDayOfMonth()));
						editEnd.setText(sb);
						editEnd.setSelection(sb.length());
						dialog.cancel();
					}
				});
			} 
			dialog.show();
		}else {
			if (v.getId() == R.id.activity_cost_edit_start) {
				// flag is set before the dialog is shown because refreshActivity, shared by both
				// fields, reads it to choose which field to fill.
				flag =1;
				TimePickerDialog mTime = new TimePickerDialog(context, this);
				mTime.setTitle("请选择日期");
				mTime.show();
			}else if(v.getId() == R.id.activity_cost_edit_end){
				flag = 2;
				TimePickerDialog mTime = new TimePickerDialog(context, this);
				mTime.setTitle("请选择日期");
				mTime.show();
			}
		}
		}
		return true;
	}
	@Override
	public void refreshActivity(String str) {
		// Called by TimePickerDialog with the chosen date text; as in the older dialog, filling
		// the start field hands focus to the end field.
		if(flag == 1){
		editStart.setText(str);
		editEnd.requestFocus();
		}else if(flag ==2){
			editEnd.setText(str);
			editEnd.setSelection(str.length());
		}
	}
	class RemainMoneyAsynTask extends AsyncTask<Void, Void, ResultData> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProcessDialog(getString(R.string.client_intent_data));
		}

		@Override
		protected ResultData doInBackground(Void... arg0) {
			// The card number comes from the logged-in user, and the second argument is a fixed
			// code passed as it stands.
			return client.getSMKYuEInfo(globalData.getUserDatainfo().cardno,
					"11111118", OnlineAccountCostDetailActivity.this);
		}

		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			dismissProcessDialog();
			if (result != null) {
				if (result.status.code == 0) {
					@SuppressWarnings("unchecked")
					List<Map<String, String>> listData = (List<Map<String, String>>) result.list;
					if (listData != null && listData.size() > 0) {
						// Only the first row is read, and of its values only smkye_yhk1 reaches
						// the screen. If that key is missing or empty, smkye keeps its layout
						// text.
						final Map<String, String> map = listData.get(0);
						String smkye_tj1 = "";
						if (map.containsKey("smkye_tj1")) {
							smkye_tj1 = map.get("smkye_tj1");
						}
						String smkye_yj1 = "";
						if (map.containsKey("smkye_yj1")) {
							smkye_yj1 = map.get("smkye_yj1");
						}
						String smkye_yhk1 = "";
						if (map.containsKey("smkye_yhk1")) {
							smkye_yhk1 = map.get("smkye_yhk1");
						}
						if (!TextUtils.isEmpty(smkye_yhk1)) {
							// The raw value is formatted by Function.PriceFen2YuanFormat and
							// wrapped in a ￥ sign and a 元 suffix.
							smkye.setText("￥"
									+ Function.PriceFen2YuanFormat(smkye_yhk1)
									+ "元");
						}
					}

				} else {
					showDialog(result.status.text);
				}
			}
		}
	}
}
