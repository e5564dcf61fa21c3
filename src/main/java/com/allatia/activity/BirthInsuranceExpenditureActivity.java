/*
 * Queries birth-insurance payment records for a chosen date range and shows them in a
 * pull-to-refresh list, loaded in pages of pageCount rows. The query button checks both dates,
 * clears the adapter and requests page 1; pulling up from the end of the list requests
 * currentPage. SyAsync calls client.ShengyuPay in the background and appends each non-empty page,
 * advancing currentPage. Touching a date field resets paging and clears the list, then opens a
 * picker: a DatePicker dialog below Honeycomb, otherwise a TimePickerDialog. That dialog reports
 * back through refreshActivity, and flag tells it which field to fill.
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
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.allatia.adapter.BirthInsuranceExpendAdapter;
import com.allatia.common.Function;
import com.allatia.model.ResultData;
import com.allatia.model.ShengyuPayData;
import com.allatia.view.TimePickerDialog;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Calendar;
import java.util.List;

/**
 * 生育保险
 */
public class BirthInsuranceExpenditureActivity extends BaseActivity implements
		View.OnClickListener, View.OnTouchListener, TimePickerDialog.MyListener {
	private Button btnBack, btnQuery;
	private TextView tvTitleName;
	private EditText editStart, editEnd;
	private PullToRefreshListView birthListview;
	private BirthInsuranceExpendAdapter adapter;
	/**
	 * Next page to request; it starts at 1 and is advanced only after a page comes back with rows.
	 */
	private int currentPage = 1;
	/**
	 * Page size, sent to the service as the second request parameter.
	 */
	private int pageCount = 20;
	/**
	 * Blocks a second pull-down load while one is running: it is set after the task has started
	 * and cleared again in onPostExecute.
	 */
	private boolean isRefresh = false;
	/**
	 * API level, used to pick the theme and the kind of date picker.
	 */
	private int sysVersion;
	private Context context;
	/**
	 * Field the picked date is for: 1 is the start field, 2 is the end field, 0 means no picker
	 * has been opened yet.
	 */
	private int flag = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Build.VERSION.SDK is a string, so it is parsed before it is compared with the version
		// codes.
		sysVersion = Integer.parseInt(Build.VERSION.SDK);
		if (sysVersion < Build.VERSION_CODES.HONEYCOMB) {
			setTheme(R.style.Theme_IOSched);
		} else {
			setTheme(R.style.NPWidget_Holo_Light_NumberPicker);
		}
		// The theme and window feature must be set before setContentView, or they do not apply to
		// the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_birth_insurance_expenditure);
		globalData.addActivity(this);
		context = this;
		// The adapter is created before initView because initView attaches it to the list.
		adapter = new BirthInsuranceExpendAdapter(this);
		initView();
		registerListener();
	}

	private void initView() {

		btnBack = (Button)this.findViewById(R.id.title_bar_btn_back);
		tvTitleName = (TextView)this.findViewById(R.id.title_bar_txt_titlename);
		btnQuery = (Button)this.findViewById(R.id.activity_birth_btn_query);
		editStart = (EditText)this.findViewById(R.id.activity_birth_edit_start);
		editEnd = (EditText)this.findViewById(R.id.activity_birth_edit_end);
		birthListview = (PullToRefreshListView) this.findViewById(R.id.pull_refr_list);
		// Only pulling from the end triggers a load, so the list pages forward rather than
		// reloading.
		birthListview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		tvTitleName.setText("生育保险支付");

		birthListview.setAdapter(adapter);

		// Both fields are filled in up front, so a query can run without opening a picker.
		editStart.setText(Function.getStartTime());
		editEnd.setText(Function.getDateTime());


		birthListview
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {

						if (Function.isNetAvailable(BirthInsuranceExpenditureActivity.this)) {
							// execute() runs onPreExecute synchronously, which clears isRefresh;
							// setting it to true afterwards makes it stay true until
							// onPostExecute.
							if (!isRefresh) {
								birthListview.setRefreshing(false);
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

						if (Function.isNetAvailable(BirthInsuranceExpenditureActivity.this)) {
							// currentPage already points past the last page that returned rows, so
							// this fetches the next page.
							getData(currentPage);
						} else {
							showDialog(getString(R.string.dialog_net_error));
							// No task is started here, so the indicator has to be stopped by hand
							// or it keeps spinning.
							birthListview.onRefreshComplete();
						}

					}
				});

	}

	private void registerListener() {
		btnBack.setOnClickListener(this);
		btnQuery.setOnClickListener(this);
		editStart.setOnTouchListener(this);
		editEnd.setOnTouchListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_birth_btn_query:
			if (TextUtils.isEmpty(editStart.getText().toString())) {
				showDialog("开始时间不能为空！格式为2014-01-01");
				return;
			} else if (TextUtils.isEmpty(editEnd.getText().toString())) {
				showDialog("结束时间不能为空！格式为2014-01-01");
				return;
			} else {
				// The list is emptied before the query so results from earlier dates are not mixed
				// in, and the query restarts at page 1.
				adapter.clear();
				currentPage = 1;
				getData(currentPage);
			}
			break;
		case R.id.title_bar_btn_back:
			globalData.removeActivity(this);
			finish();
			break;
		}
	}

	/**
	 * The parameter hides the field; the page passed in and pageCount become params[0] and
	 * params[1] of the task.
	 */
	private void getData(int currentPage) {
		if (Function.isNetAvailable(this)) {
			new SyAsync().execute(currentPage, pageCount);
		} else {
			showDialog(getString((R.string.client_err_net)));
		}
	}

	/**
	 * Only ACTION_DOWN opens a picker. Returning true consumes every event, so the field never
	 * opens the soft keyboard on its own.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// A new date makes the current rows stale, so paging restarts and the list is emptied
			// before a date is even picked.
			currentPage = 1;
			adapter.clear();
			if (sysVersion < Build.VERSION_CODES.HONEYCOMB) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				View view = View.inflate(this, R.layout.data_time_dialog, null);
				final DatePicker datePicker = (DatePicker) view
						.findViewById(R.id.date_picker);
				final AlertDialog dialog = builder.create();
				dialog.setView(view, 0, 0, 0, 0);
				Button btnConfirm = (Button) view
						.findViewById(R.id.dialog_btn_confirm);
				// The picker opens on today's date.
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(System.currentTimeMillis());
				datePicker.init(cal.get(Calendar.YEAR),
						cal.get(Calendar.MONTH), cal.get(Calendar.DATE), null);
				if (v.getId() == R.id.activity_birth_edit_start) {

					// The touch is passed on with the input type set to TYPE_NULL, so the field
					// takes focus and the cursor without a keyboard. The type is restored right
					// after.
					int inType = editStart.getInputType();// backup the input
															// type
					editStart.setInputType(InputType.TYPE_NULL); // disable soft
																	// input
					editStart.onTouchEvent(event); // call default handler
					editStart.setInputType(inType); // restore input type
					editStart.setSelection(editStart.getText().length());


					btnConfirm.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							StringBuffer sb = new StringBuffer();
							// DatePicker months count from 0, hence the +1. For example, month
							// index 0 and day 5 are written as 01 and 05.
							sb.append(String.format("%d-%02d-%02d",
									datePicker.getYear(),
									(datePicker.getMonth() + 1),
									datePicker.getDayOfMonth()));
							editStart.setText(sb);
							// After the start date is picked, focus moves on to the end field.
							editEnd.requestFocus();
							dialog.cancel();
						}
					});
				} else if (v.getId() == R.id.activity_birth_edit_end) {
					int inType = editEnd.getInputType();// backup the input type
					editEnd.setInputType(InputType.TYPE_NULL); // disable soft
																// input
					editEnd.onTouchEvent(event); // call default handler
					editEnd.setInputType(inType); // restore input type
					editEnd.setSelection(editEnd.getText().length());

					btnConfirm.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							StringBuffer sb = new StringBuffer();
							sb.append(String.format("%d-%02d-%02d",
									datePicker.getYear(),
									(datePicker.getMonth() + 1),
									datePicker.getDayOfMonth()));
							editEnd.setText(sb);
							dialog.cancel();
						}
					});
				}


				dialog.show();
			}else {
				if (v.getId() == R.id.activity_birth_edit_start){
					flag=1;
					// The dialog calls back refreshActivity with the picked date; flag, set just
					// above, routes it to the right field.
					TimePickerDialog dialog = new TimePickerDialog(context, this);
					
					dialog.setTitle("请选择日期");
					
					dialog.show();
				}else if(v.getId() == R.id.activity_birth_edit_end){
					flag=2;
					TimePickerDialog dialog = new TimePickerDialog(context, this);
					
					dialog.setTitle("请选择日期");
					
					dialog.show();
				}
			}
		}

		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	class SyAsync extends AsyncTask<Integer, Integer, ResultData> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Cleared before the request goes out. The pull-down handler sets it again once
			// execute() returns.
			isRefresh = false;
			showProcessDialog(getString(R.string.client_intent_data));
		}

		@Override
		protected ResultData doInBackground(Integer... params) {
			// The dates are read from the fields when the task runs, and the page and size are
			// sent as strings.
			return client.ShengyuPay(
					121,
					globalData.getUserDatainfo().certno,
					editStart.getText().toString(),
					editEnd.getText().toString(),
					params[0] + "",
					params[1] + "",
					BirthInsuranceExpenditureActivity.this);

		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			// The refresh indicator, progress dialog and flag are reset whatever the result,
			// including null.
			isRefresh = false;
			birthListview.onRefreshComplete();
			dismissProcessDialog();
			if (result != null) {
				if (result.status.code == 0) {
					@SuppressWarnings("unchecked")
					List<ShengyuPayData> _list = (List<ShengyuPayData>) result.list;
					// An empty page adds nothing and does not advance currentPage, so the next
					// pull-up asks for the same page again.
					if (_list != null && _list.size() > 0) {
						adapter.addData(_list);
						currentPage++;
					}
				} else {
					showDialog(getString(R.string.client_no_data));
				}

			}
		}

	}

	@Override
	public void refreshActivity(String date) {
		if(flag==1){
			editStart.setText(date);
			editEnd.requestFocus();
		}else if(flag==2){
			editEnd.setText(date);
			editEnd.setSelection(date.length());
		}
	}

}
