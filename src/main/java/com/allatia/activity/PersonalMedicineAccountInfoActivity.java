/*
 * Lets the user query their medical insurance account for a chosen year. A year typed or picked
 * into a field, a fixed insurance kind and the logged-in user's certno are sent through
 * YiBaoZhanghuAsyn, and its results are appended to a PullToRefreshListView adapter. The query
 * button checks that both the category and year fields are filled, clears the adapter and starts a
 * fetch, while a pull-up refresh fetches again without clearing. Touching the year field opens an
 * AlertDialog with a DatePicker below Honeycomb, or a TimeYearPickerDialog that reports back
 * through refreshActivity on newer systems.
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

import com.allatia.adapter.PersonalMedicineInsuranceAccountAdapter;
import com.allatia.common.Function;
import com.allatia.model.ResultData;
import com.allatia.model.YiBaoZhangHuData;
import com.allatia.view.TimeYearPickerDialog;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Calendar;
import java.util.List;

public class PersonalMedicineAccountInfoActivity extends BaseActivity
		implements View.OnClickListener, View.OnTouchListener,
		TimeYearPickerDialog.MyListener {

	private Button btnBack;
	private TextView tvTitle;
	private TextView editCategory;
	/** 查询按钮 */
	private Button btnQuery;
	/** 保险种类 */
	private int xzkind = 20;
	private EditText editZhnd;

	private PersonalMedicineInsuranceAccountAdapter adapter;
	private PullToRefreshListView pull_refr_list;

	private Context context;
	/**
	 * Read once in onCreate and reused by onTouch to choose which picker to show.
	 */
	private int sysVersion;// 获取当前系统版本
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The theme and window feature are set before setContentView, as Android requires.
		// Build.VERSION.SDK is a string, hence the parse.
		sysVersion = Integer.parseInt(Build.VERSION.SDK);
		if (sysVersion < Build.VERSION_CODES.HONEYCOMB) {
			setTheme(R.style.Theme_IOSched);
		} else {
			setTheme(R.style.NPWidget_Holo_Light_NumberPicker);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}

		setContentView(R.layout.activity_personal_medicine_account_info);
		globalData.addActivity(this);
		context = this;
		// The adapter is created before initView because initView attaches it to the list.
		adapter = new PersonalMedicineInsuranceAccountAdapter(this);
		initView();
	}

	/**
	 * 初始化
	 */
	private void initView() {
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitle = (TextView) findViewById(R.id.title_bar_txt_titlename);
		editCategory = (TextView) findViewById(R.id.activity_personal_medicine_account_edit_insurance_category);
		btnQuery = (Button) findViewById(R.id.activity_personal_medicine_account_btn_query);
		editZhnd = (EditText) findViewById(R.id.activity_person_medicine_account_edit_zhnd);
		pull_refr_list = (PullToRefreshListView) findViewById(R.id.pull_refr_list);
		// Pull gestures are switched off here, so the refresh listener below fires only if the
		// mode is changed.
		pull_refr_list.setMode(PullToRefreshBase.Mode.DISABLED);
		tvTitle.setText("个人医保账户情况");
		btnBack.setOnClickListener(this);
		btnQuery.setOnClickListener(this);
		
		pull_refr_list.setAdapter(adapter);
		// This touch listener replaces typing in the year field with a picker.
		editZhnd.setOnTouchListener(this);

		/**
		 * 下拉刷新的事件监听
		 */
		pull_refr_list
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// 下一页
						if (Function.isNetAvailable(PersonalMedicineAccountInfoActivity.this)) {
							getData();
						} else {
							showDialog(getString(R.string.dialog_net_error));
							// Ends the refresh animation here, since no task will run to end it.
							pull_refr_list.onRefreshComplete();
						}
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_personal_medicine_account_btn_query:
			if (TextUtils.isEmpty(editCategory.getText().toString())) {
				showDialog("请选择险种类型后再查询！");
			} else if (TextUtils.isEmpty(editZhnd.getText().toString())) {
				showDialog("请输入账户年度!");
			} else {
				// Clearing first makes a new query replace the list, whereas pull-up results are
				// appended to it.
				adapter.clear();
				getData();
			}
			break;
		case R.id.title_bar_btn_back:
			globalData.removeActivity(this);
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * @Func 请求网络数据
	 */
	private void getData() {
		if (Function.isNetAvailable(this)) {
			new YiBaoZhanghuAsyn().execute();
		} else {
			showDialog(getString(R.string.client_err_net));
		}
	}

	class YiBaoZhanghuAsyn extends AsyncTask<Void, Void, ResultData> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProcessDialog(getString(R.string.client_intent_data));
		}

		@Override
		protected ResultData doInBackground(Void... params) {
			return client.getYiBaoZhangHuInfo("",
					globalData.getUserDatainfo().certno, xzkind, editZhnd
							.getText().toString(),
					PersonalMedicineAccountInfoActivity.this);
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			dismissProcessDialog();
			// Called for every result, including null, so the list never stays in its refreshing
			// state after a task.
			pull_refr_list.onRefreshComplete();
			if (result != null) {
				if (result.status.code == 0) {
					List<YiBaoZhangHuData> list = (List<YiBaoZhangHuData>) result.list;
					if (list != null && list.size() > 0) {
						// Adapter 适配
						adapter.addData(list);
					}
				} else {
					// Unlike the credit screen, a nonzero code shows a fixed no-data message
					// rather than the server's text.
					showDialog(getString(R.string.client_no_data));
				}
			}
		}
	}

	/** 设置弹出时间 */

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN opens a dialog, yet the method returns true for all events. The field's
		// own touch handling therefore runs only through the manual call below.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (sysVersion < Build.VERSION_CODES.HONEYCOMB) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				View view = View.inflate(this, R.layout.data_time_dialog, null);
				final DatePicker datePicker = (DatePicker) view
						.findViewById(R.id.date_picker);

				final AlertDialog dialog = builder.create();

				dialog.setView(view, 0, 0, 0, 0);

				Button btnConfirm = (Button) view
						.findViewById(R.id.dialog_btn_confirm);
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(System.currentTimeMillis());

				// The picker starts on today's date.
				datePicker.init(cal.get(Calendar.YEAR),
						cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH),
						null);
				switch (v.getId()) {
				case R.id.activity_person_medicine_account_edit_zhnd:

					// Soft input is disabled just long enough to forward the touch, which places
					// the cursor without raising the keyboard, and then the input type is
					// restored.
					final int inType = editZhnd.getInputType(); // backup the
																// input type
					editZhnd.setInputType(InputType.TYPE_NULL); // disable
																// soft
																// input
					editZhnd.onTouchEvent(event); // call native handler
					editZhnd.setInputType(inType); // restore input type
					editZhnd.setSelection(editZhnd.getText().length());
					btnConfirm.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							StringBuffer buff = new StringBuffer();
							// Only the year is kept, so picking any day writes just that year's
							// digits into the field.
							buff.append(datePicker.getYear() + "");

							editZhnd.setText(buff);
							dialog.cancel();
						}
					});

					break;
				}
				dialog.show();
			} else {
				switch (v.getId()) {
				case R.id.activity_person_medicine_account_edit_zhnd:
					// This dialog writes its value back through refreshActivity rather than
					// through a button listener set here.
					TimeYearPickerDialog dialog = new TimeYearPickerDialog(
							context, this);
					dialog.setTitle("请选择日期");
					dialog.show();
					break;
				}

			}
		}
		return true;
	}

	@Override
	public void refreshActivity(String time) {

		// Receives the picked value from TimeYearPickerDialog and puts it into the year field
		// unchanged.
		this.editZhnd.setText(time);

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
