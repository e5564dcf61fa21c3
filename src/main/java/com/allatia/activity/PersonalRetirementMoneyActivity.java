/*
 * Queries the signed-in user's pension benefit records for one benefit category between a start
 * date and an end date, and lists them. The category drop-down sets xzkind. Touching a date field
 * opens a picker: an AlertDialog holding a DatePicker below API level Honeycomb, otherwise
 * TimePickerDialog, which reports back through refreshActivity. The query button checks that all
 * three fields are filled, clears the list and runs GRYanglaojinAsyn. That task sends xzkind and
 * the two date strings and appends any rows returned. A pull from the end of the list clears the
 * list and reruns the same query.
 */
package com.allatia.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allatia.adapter.PersonInsuranceCategoryAdapter;
import com.allatia.adapter.PersonalRetirementMoneyAdapter;
import com.allatia.common.Function;
import com.allatia.model.GRYanglaojingDaiyuData;
import com.allatia.model.ResultData;
import com.allatia.view.TimePickerDialog;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 个人养老金待遇
 * 
 */
public class PersonalRetirementMoneyActivity extends BaseActivity implements
		View.OnClickListener, View.OnTouchListener, TimePickerDialog.MyListener {

	private Button btnBack, btnInfo, btnQuery;
	private EditText editStart, editEnd;// 开始时间、结束时间
	private TextView tvTitleName, editCategory;
	private List<String> list;
	private PersonalRetirementMoneyAdapter adapter;
	private PullToRefreshListView pRetirementMoneyListview;

	/**
	 * Starts at 10, the same code the first category row sets.
	 */
	private int xzkind = 10;// 险种类型
	/**
	 * Both values are handed to the task as its parameters, but the request itself sends only
	 * xzkind and the two dates.
	 */
	private int currentPage = 1, pageCount = 10;// 每页大小

	/**
	 * Records which date field opened TimePickerDialog, 1 for start and 2 for end, so
	 * refreshActivity knows where to write the picked date.
	 */
	private int flag = 0;
	private Context context;

	private PopupWindow mPopupWindow;
	private ListView contentView;
	/**
	 * API level read once in onCreate; it selects both the theme and which date picker onTouch
	 * shows.
	 */
	private int sysVersion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Build.VERSION.SDK holds the API level as a string, hence the parse.
		sysVersion = Integer.parseInt(Build.VERSION.SDK);
		// The theme is set before setContentView so the inflated layout uses it.
		if (sysVersion < Build.VERSION_CODES.HONEYCOMB) {
			setTheme(R.style.Theme_IOSched);
		} else {
			setTheme(R.style.NPWidget_Holo_Light_NumberPicker);
		}
		// Window features must be requested before content is set, so this precedes
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_person_retirement_monery);

		globalData.addActivity(PersonalRetirementMoneyActivity.this);
		context = PersonalRetirementMoneyActivity.this;

		initView();
		registerListener();
	}

	private void initView() {
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitleName = (TextView) findViewById(R.id.title_bar_txt_titlename);
		btnInfo = (Button) findViewById(R.id.activity_person_retirement_btn_insurance_info);
		editCategory = (TextView) findViewById(R.id.activity_person_retirement_edit_insurance_category);
		editEnd = (EditText) findViewById(R.id.activity_person_retirement_money_edit_end);
		editStart = (EditText) findViewById(R.id.activity_person_retirement_money_edit_start);
		btnQuery = (Button) findViewById(R.id.activity_retirement_money_btn_query);
		pRetirementMoneyListview = (PullToRefreshListView) findViewById(R.id.pull_refr_list);

		tvTitleName.setText("个人养老金待遇");
		adapter = new PersonalRetirementMoneyAdapter(this);
		pRetirementMoneyListview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		pRetirementMoneyListview.setAdapter(adapter);// 设置适配器
		// Pre-filling both dates lets a query run without opening a picker.
		editStart.setText(Function.getStartTime());
		editEnd.setText(Function.getDateTime());

		contentView = new ListView(PersonalRetirementMoneyActivity.this);
		contentView.setDivider(null);
		contentView.setDividerHeight(0);
		list = new ArrayList<String>();
		list.add("企业养老");
		list.add("事业养老");
		list.add("工伤");
		list.add("生育");
		list.add("失业");
		list.add("企业养老供养");
		list.add("事业养老供养");
		list.add("社会救助（民政）");
		list.add("工伤养老");

		contentView.setAdapter(new PersonInsuranceCategoryAdapter(this, list));
		contentView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Rows 0 to 8 map to 10, 11, 30, 40, 50, 90, 91, 92, 93; for example, row 5 sets
				// 90.
				if (position == 0) {
					xzkind = 10;
				} else if (position == 1) {
					xzkind = 11;
				} else if (position == 2) {
					xzkind = 30;
				} else if (position == 3) {
					xzkind = 40;
				} else if (position == 4) {
					xzkind = 50;
				} else if (position == 5) {
					xzkind = 90;
				} else if (position == 6) {
					xzkind = 91;
				} else if (position == 7) {
					xzkind = 92;
				} else if (position == 8) {
					xzkind = 93;
				}

				// Reset here even though the list itself is only cleared by the next query or
				// pull.
				currentPage = 1;

				editCategory.setText(list.get(position));
				mPopupWindow.dismiss();
			}
		});
		// The query has no pages, so a finished pull reloads the list in place.
		pRetirementMoneyListview
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
					@Override
					public void onRefresh(PullToRefreshBase<ListView> refreshView) {
						if (Function.isNetAvailable(PersonalRetirementMoneyActivity.this)) {
							adapter.clear();
							getData(currentPage);
						} else {
							showDialog(getString(R.string.dialog_net_error));
							// No task runs on this path, so the indicator is closed here or it
							// would keep spinning.
							pRetirementMoneyListview.onRefreshComplete();
						}
					}
				});
	}

	private void registerListener() {
		btnBack.setOnClickListener(this);
		btnQuery.setOnClickListener(this);
		btnInfo.setOnClickListener(this);
		editStart.setOnTouchListener(this);
		editEnd.setOnTouchListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_btn_back:
			globalData.removeActivity(this);
			finish();
			break;
		case R.id.activity_person_retirement_btn_insurance_info:
			// Sized as the text field's width minus the button's, and rebuilt on each click around
			// the shared contentView.
			mPopupWindow = new PopupWindow(contentView, editCategory.getWidth()
					- btnInfo.getWidth(), LayoutParams.WRAP_CONTENT);
			mPopupWindow.setOutsideTouchable(true);
			// A background drawable is set so that an outside touch can dismiss the window.
			mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
			mPopupWindow.setFocusable(true);
			mPopupWindow.showAsDropDown(editCategory, 1, -4);
			break;
		case R.id.activity_retirement_money_btn_query:
			// Checks run in the order category, start, end, and only the first empty field is
			// reported.
			if (TextUtils.isEmpty(editCategory.getText().toString().trim())) {
				showDialog("待遇类别不能为空！");
			} else {
				if (TextUtils.isEmpty(editStart.getText().toString().trim())) {
					showDialog("开始时间不能为空！");
				} else {
					if (TextUtils.isEmpty(editEnd.getText().toString().trim())) {
						showDialog("结束时间不能为空！");
					} else {
						// Cleared first because onPostExecute appends rows rather than replacing
						// them.
						adapter.clear();
						getData(currentPage);
					}
				}
			}
			break;
		default:
			break;
		}
	}

	private void getData(int page) {
		if (Function.isNetAvailable(PersonalRetirementMoneyActivity.this)) {
			new GRYanglaojinAsyn().execute(page, pageCount);
		} else {
			showDialog(getString(R.string.client_err_net));
		}
	}

	class GRYanglaojinAsyn extends
			AsyncTask<Integer, Integer, ResultData> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProcessDialog(getString(R.string.client_intent_data));
		}

		@Override
		protected ResultData doInBackground(Integer... params) {
			// The category code goes as a string, so 10 becomes "10"; the trimmed date texts are
			// read from the fields when the task runs.
			return client.GerenYanglaojingDaiyu(121, globalData.getUserDatainfo().certno, xzkind + "",
					editStart.getText().toString().trim(), editEnd.getText().toString().trim(),
					PersonalRetirementMoneyActivity.this);
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(ResultData api_result) {
			super.onPostExecute(api_result);
			// Called on every result, including null, so the pull that may have started the task
			// stops spinning.
			pRetirementMoneyListview.onRefreshComplete();
			dismissProcessDialog();
			if (api_result != null) {
				@SuppressWarnings("unchecked")
				List<GRYanglaojingDaiyuData> list = (List<GRYanglaojingDaiyuData>) api_result.list;
				// Code 0 with no rows leaves the list empty; any other code shows the no-data
				// dialog.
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

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only the initial press acts; later moves and the release are consumed without effect,
		// because the method returns true.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			currentPage = 1;
			// Below Honeycomb the picker is built here from a layout; newer versions use
			// TimePickerDialog, which answers through refreshActivity.
			if (sysVersion < Build.VERSION_CODES.HONEYCOMB) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				View view = View.inflate(this, R.layout.data_time_dialog, null);
				final DatePicker datePicker = (DatePicker) view
						.findViewById(R.id.date_picker);
				final AlertDialog dialog = builder.create();
				dialog.setView(view, 0, 0, 0, 0);

				// 确认
				Button btnConfirm = (Button) view
						.findViewById(R.id.dialog_btn_confirm);
				Calendar cal = Calendar.getInstance();
				// Starts the picker at the current day.
				cal.setTimeInMillis(System.currentTimeMillis());
				// 实例化日期
				datePicker.init(cal.get(Calendar.YEAR),
						cal.get(Calendar.MONTH),
						cal.get(Calendar.DAY_OF_MONTH), null);

				if (v.getId() == R.id.activity_person_retirement_money_edit_start) {
					// Input type is set to none while the touch is passed to the field, so it
					// takes focus and moves its cursor without raising the soft keyboard; the
					// original type is then restored.
					int inType = editStart.getInputType();
					editStart.setInputType(InputType.TYPE_NULL);
					editStart.onTouchEvent(event);
					editStart.setInputType(inType);
					editStart.setSelection(editStart.getText().length());
					btnConfirm
							.setOnClickListener(new android.view.View.OnClickListener() {
								@Override
								public void onClick(View v) {
									StringBuffer sb = new StringBuffer();
									// DatePicker months are zero-based, hence the +1; for example,
									// month index 2 and day 7 give "-03-07", with two-digit month
									// and day.
									sb.append(String.format("%d-%02d-%02d",
											datePicker.getYear(),
											datePicker.getMonth() + 1,
											datePicker.getDayOfMonth()));

									editStart.setText(sb);
									// Focus moves on to the end field once the start date is
									// confirmed.
									editEnd.requestFocus();
									dialog.cancel();
								}
							});
				} else if (v.getId() == R.id.activity_person_retirement_money_edit_end) {
					int inType = editEnd.getInputType();
					editEnd.setInputType(InputType.TYPE_NULL);
					editEnd.onTouchEvent(event);
					editEnd.setInputType(inType);
					editEnd.setSelection(editEnd.getText().length());
					btnConfirm
							.setOnClickListener(new android.view.View.OnClickListener() {
								@Override
								public void onClick(View v) {
									StringBuffer sb = new StringBuffer();
									sb.append(String.format("%d-%02d-%02d",
											datePicker.getYear(),
											datePicker.getMonth() + 1,
											datePicker.getDayOfMonth()));

									editEnd.setText(sb);
									editEnd.setSelection(sb.length());
									dialog.cancel();
								}
							});
				}

				// The same dialog serves either field; only the confirm listener attached above
				// differs.
				dialog.show();
			} else {
				// 待遇起始时间
				if (v.getId() == R.id.activity_person_retirement_money_edit_start) {
					// Tells refreshActivity that the picked date belongs in the start field.
					flag = 1;
					TimePickerDialog mPickDialog = new TimePickerDialog(
							context, PersonalRetirementMoneyActivity.this);
					mPickDialog.setTitle("请选择日期");
					mPickDialog.show();
				} else if (v.getId() == R.id.activity_person_retirement_money_edit_end) {
					// 待遇结束时间
					flag = 2;
					TimePickerDialog mPickDialog = new TimePickerDialog(
							context, PersonalRetirementMoneyActivity.this);
					mPickDialog.setTitle("请选择日期");
					mPickDialog.show();
				}
			}
		}
		// Returning true consumes every event, so neither field gets a touch except the one
		// forwarded in the pre-Honeycomb branch.
		return true;
	}

	// 日期选择器回调
	@Override
	public void refreshActivity(String date) {
		// flag picks the target field; while it is still 0, a returned date is dropped.
		if (flag == 1) {
			editStart.setText(date);
			editEnd.requestFocus();
		} else if (flag == 2) {
			editEnd.setText(date);
			editEnd.setSelection(date.length());
		}
	}
}
