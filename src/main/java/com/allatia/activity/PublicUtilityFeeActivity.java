/*
 * Runs a query screen for utility payment records keyed by a contract number, a utility type and a
 * start and end date, and shows the results as a paged pull-to-refresh list. Query-button taps,
 * type choices and touches on the date fields all reset paging to page 1 and clear the adapter.
 * Fetches run through PUFAsynTask, which appends each non-empty page and advances currentPage, so
 * later pulls request the following page. Dates come either from an inline DatePicker dialog or
 * from TimePickerDialog, whose result returns through refreshActivity using the flag field.
 * Entered contract numbers are kept as a comma-separated history in SharedPreferences and offered
 * as autocomplete suggestions.
 */
package com.allatia.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.allatia.adapter.PersonInsuranceCategoryAdapter;
import com.allatia.adapter.publicUtilityFeeAdapter;
import com.allatia.common.Function;
import com.allatia.model.PublicUtilityFeeData;
import com.allatia.model.ResultData;
import com.allatia.view.TimePickerDialog;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 公共事业缴信息查询
 *
 */
public class PublicUtilityFeeActivity extends BaseActivity  
									implements OnClickListener, 
												OnRefreshListener<ListView>,
												OnTouchListener, 
												com.allatia.view.TimePickerDialog.MyListener  
{

	private Button btnBack, btnQuery; // 回退按钮和查询按钮
	private TextView tvTitle, tvType; // 标题和显示的类型
	private EditText editStart, editEnd; // 开始结束日期
	private AutoCompleteTextView autoCompleteTextView; // 合同号
	private Button btnType; // 弹出PopupWindow的按钮
	/**
	 * currentPage is the next page to request; it starts at 1 and increases by one after each
	 * non-empty result. pageCount is the fixed page size sent with every request.
	 */
	private int currentPage = 1, pageCount = 10;
	private PopupWindow popWindw;
	private List<PublicUtilityFeeData> datalist;
	private publicUtilityFeeAdapter pufAdapter;
	private PullToRefreshListView pufListView;
	private ListView listView;
	private int sysVersion;

	private List<String> list;
	/**
	 * Index of the selected utility type (0, 1 or 2, matching the order of list), sent with each
	 * query; it stays 0 until a type is picked from the popup.
	 */
	private int infotype = 0;

	private Context context;

	/**
	 * 1 means the pending TimePickerDialog result belongs to editStart, 2 means editEnd;
	 * refreshActivity reads it to route the chosen text.
	 */
	private int flag = 0; // 用来标记时间文本框

	InputMethodManager inputMethodManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// API levels below 11 get a different theme here and the inline DatePicker dialog in
		// onTouch instead of TimePickerDialog.
		sysVersion = Integer.parseInt(Build.VERSION.SDK);
		if (sysVersion < 11)
		{
			setTheme(R.style.Theme_IOSched);
		} else {
			setTheme(R.style.NPWidget_Holo_Light_NumberPicker);
		}
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_public_utility_fee);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		context = this;
		globalData.addActivity(this);

		initView();
	

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		 // A tap on any area not consumed by a child view hides the soft keyboard. Both null
		 // checks are needed because there may be no focused view, or the view may not be attached
		 // to a window.
		 if (event.getAction() == MotionEvent.ACTION_DOWN) {
	            if (PublicUtilityFeeActivity.this.getCurrentFocus() != null) {
	                if (PublicUtilityFeeActivity.this.getCurrentFocus().getWindowToken() != null) {
	                    inputMethodManager.hideSoftInputFromWindow(PublicUtilityFeeActivity.this.getCurrentFocus()
	                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	                }
	            }
		 }
		return super.onTouchEvent(event);
	}

	/**
	 * 初始化View
	 */
	private void initView() 
	{
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitle = (TextView) findViewById(R.id.title_bar_txt_titlename);
		tvTitle.setText("公共事业缴费信息");

		autoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.auto);
		// 设置字段保存历史记录
		initAutoComplete("history", autoCompleteTextView);

		btnType = (Button) findViewById(R.id.activity_public_utility_btn_cxlx);
		tvType = (TextView) findViewById(R.id.activity_public_utility_edit_type);
		editStart = (EditText) findViewById(R.id.activity_public_utility_edit_start);
		editEnd = (EditText) findViewById(R.id.activity_public_utility_edit_end);
		btnQuery = (Button) findViewById(R.id.activity_public_utility_btn_query);
		pufListView = (PullToRefreshListView) findViewById(R.id.pull_refr_list);
		pufListView.setOnRefreshListener(this);

		btnBack.setOnClickListener(this);
		btnQuery.setOnClickListener(this);
		// Both date fields are prefilled so a query can run without the user opening a date
		// picker.
		editEnd.setText(Function.getDateTime());
		editStart.setText(Function.getStartTime2());
		editStart.setOnTouchListener(this);
		editEnd.setOnTouchListener(this);

		pufAdapter = new publicUtilityFeeAdapter(this);
		pufListView.setAdapter(pufAdapter);

		list = new ArrayList<String>();
		list.add("水务");
		list.add("电");
		list.add("燃气");

		btnType.setOnClickListener(this);
		listView = new ListView(this);
		listView.setAdapter(new PersonInsuranceCategoryAdapter(this, list));
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The popup rows are in the same order as list, so the position maps directly to
				// infotype; any other position leaves infotype unchanged.
				if (position == 0) {
					infotype = 0;
				} else if (position == 1) {
					infotype = 1;
				} else if (position == 2) {
					infotype = 2;
				}
				// Choosing a new type restarts paging at page 1 with an empty list.
				currentPage = 1;
				pufAdapter.clear();
				tvType.setText(list.get(position));
				popWindw.dismiss();

			}
		});
	}

	@Override
	public void onClick(View v) 
	{
		switch (v.getId())
		{
		case R.id.activity_public_utility_btn_cxlx:
			// The popup width is the type label's width minus the button's width (for example 300
			// - 80 = 220 px), and the popup is placed 1 px right of and 4 px up from the bottom
			// edge of tvType. A new PopupWindow is built on each tap and always reuses the same
			// listView.
			popWindw = new PopupWindow(listView, tvType.getWidth()- btnType.getWidth(), LayoutParams.WRAP_CONTENT);
			popWindw.setOutsideTouchable(true);
			// A background drawable is set together with outside-touchable and focusable so that a
			// touch outside the popup dismisses it.
			popWindw.setBackgroundDrawable(new BitmapDrawable());
			popWindw.setFocusable(true);
			popWindw.showAsDropDown(tvType, 1, -4);
			break;
		case R.id.activity_public_utility_btn_query:
			// The check runs on the raw text, so input made of spaces alone passes here and is
			// saved by saveHistory with the spaces removed.
			if (!autoCompleteTextView.getText().toString().equals(""))
			{
				// 保存记录
				saveHistory("history", autoCompleteTextView);
				pufAdapter.clear();
				currentPage = 1;
				getData(currentPage);
			} else {
				Toast.makeText(getApplicationContext(), "合同号不能为空！！",
						Toast.LENGTH_LONG).show();
			}

			break;
		case R.id.title_bar_btn_back:
			if (PublicUtilityFeeActivity.this.getCurrentFocus() != null) {
				inputMethodManager.hideSoftInputFromWindow(PublicUtilityFeeActivity.this.getCurrentFocus()
	                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}

			globalData.removeActivity(this);
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 获取数据
	 * 
	 * @param currentPage
	 */
	private void getData(int currentPage) {
		// On success the task appends rows to pufAdapter and increments currentPage; callers reset
		// both first when they want a fresh list.
		if (Function.isNetAvailable(PublicUtilityFeeActivity.this)) {
			new PUFAsynTask().execute(currentPage, pageCount);
		} else {
			showDialog(getString(R.string.client_err_net));
		}

	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (Function.isNetAvailable(PublicUtilityFeeActivity.this)) {
			// currentPage was advanced after the last non-empty load, so a pull asks for the next
			// page; after a reset it asks for page 1 again.
			getData(currentPage);
		} else {
			showDialog(getString(R.string.client_err_net));
			// Without this call the pull-to-refresh indicator would keep spinning, because no task
			// runs to complete it.
			pufListView.onRefreshComplete();
		}

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true at the end consumes every touch on the date fields, so only ACTION_DOWN
		// does anything and the fields never handle the touch on their own.
		if (event.getAction() == MotionEvent.ACTION_DOWN) 
		{
			// Touching either date field restarts paging at page 1 with an empty list.
			currentPage = 1;
			pufAdapter.clear();
			if (sysVersion < 11) // Android版本小于3.0使用这个
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				View view = View.inflate(this, R.layout.data_time_dialog, null);

				final DatePicker datePicker = (DatePicker) view
						.findViewById(R.id.date_picker);
				final AlertDialog dialog = builder.create();

				dialog.setView(view, 0, 0, 0, 0);

				Button btnConfirm = (Button) view
						.findViewById(R.id.dialog_btn_confirm);
				// The picker opens on today's date each time, not on the date already in the
				// field.
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(System.currentTimeMillis());
				datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
						cal.get(Calendar.DAY_OF_MONTH), null);

				if (v.getId() == R.id.activity_public_utility_edit_start) {
					// Setting the input type to TYPE_NULL while the touch is passed on lets the
					// field take focus and place its cursor without opening the soft keyboard.
					int inType = editStart.getInputType(); // backup the input
															// type
					editStart.setInputType(InputType.TYPE_NULL); // disable soft
																	// input
					editStart.onTouchEvent(event); // call native handler
					editStart.setInputType(inType); // restore input type
					editStart.setSelection(editStart.getText().length());

					btnConfirm.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View arg0) {
							StringBuffer sb = new StringBuffer();
							// DatePicker months are zero-based, so 1 is added, and %02d pads month
							// and day; month index 2 and day 5 become "03" and "05".
							sb.append(String.format("%d-%02d-%02d",
									datePicker.getYear(),
									datePicker.getMonth() + 1,
									datePicker.getDayOfMonth()));

							editStart.setText(sb);
							editStart.requestFocus();

							dialog.cancel();
						}
					});
				}

				else if (v.getId() == R.id.activity_public_utility_edit_end) {
					int inType = editEnd.getInputType(); // backup the input type
					editEnd.setInputType(InputType.TYPE_NULL); // disable soft
																// input
					editEnd.onTouchEvent(event); // call native handler
					editEnd.setInputType(inType); // restore input type
					editEnd.setSelection(editEnd.getText().length());

					btnConfirm.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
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

				dialog.show();
			} else {
				if (v.getId() == R.id.activity_public_utility_edit_start) {
					flag = 1;
					// This dialog returns its text through refreshActivity, so flag must be set
					// before it opens.
					TimePickerDialog dialog = new TimePickerDialog(context, this);
					dialog.setTitle("请选择日期");
					dialog.show();
				}
				if (v.getId() == R.id.activity_public_utility_edit_end) {
					flag = 2;
					TimePickerDialog dialog = new TimePickerDialog(context, this);
					dialog.setTitle("请选择日期");
					dialog.show();
				}
			}

		}
		return true;
	}

	/**
	 * 接口回调设置日期选择
	 */
	@Override
	public void refreshActivity(String text) {
		// Any other flag value drops the text; flag starts at 0 and only onTouch changes it.
		if (flag == 1) {
			editStart.setText(text);
			// After a start date is chosen, focus moves on to the end-date field.
			editEnd.requestFocus();
		} else if (flag == 2) {
			editEnd.setText(text);
			editEnd.setSelection(text.length());
		}
	}

	/**
	 * 自定义异步任务获取数据
	 */
	class PUFAsynTask extends AsyncTask<Integer, Integer, ResultData> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The progress dialog stays open until onPostExecute runs.
			showProcessDialog(getString(R.string.client_intent_data));
		}

		@Override
		protected ResultData doInBackground(Integer... params) {
			// Arguments in order: the contract number, an empty string, a fixed literal, the
			// utility type index, the start and end date texts, then the page number and page size
			// from execute.
			return client.getPublicUtilityInfo(
					autoCompleteTextView.getText().toString(), "", "123213",
					infotype, editStart.getText().toString(), editEnd
							.getText().toString(), params[0], params[1],
					PublicUtilityFeeActivity.this);
		}

		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);

			// The refresh indicator is stopped and the progress dialog closed before the result is
			// checked, so both also happen when the result is null.
			pufListView.onRefreshComplete();
			dismissProcessDialog();
			if (result != null) {
				if (result.status.code == 0) {
					// The cast is unchecked; the code assumes status code 0 means list holds
					// PublicUtilityFeeData.
					datalist = (List<PublicUtilityFeeData>) result.list;
					if (datalist != null && datalist.size() > 0) {
						pufAdapter.addData(datalist);
						currentPage++;
					} else {
						// An empty page leaves currentPage unchanged, so the next pull requests
						// the same page again.
						showDialog("没有更多内容了！");
					}
				} else {
					showDialog(getString(R.string.client_no_data));
				}

			}
		}

	}

	/**
	 * 保存记录
	 * 
	 * @param field
	 */
	private void saveHistory(String field, AutoCompleteTextView autoCompleteTextView) 
	{
		// All spaces are removed before saving, so "AB 12" is stored as "AB12".
		String text = autoCompleteTextView.getText().toString().replaceAll(" ", "");
		SharedPreferences sp = getSharedPreferences("network_url", MODE_PRIVATE);
		// History is a single comma-separated string, newest first, and each entry is followed by
		// a comma.
		String longhistory = sp.getString(field, "");
		// 超过7个字符时也保存完整的合同号，选中的记录才能查询
		if (text.length() > 7) {
			// An entry is added only if "text," does not already occur in the stored string; for
			// example "C77" with history "AB1," becomes "C77,AB1,".
			if (!longhistory.contains(text + ",")) {
				StringBuilder sb = new StringBuilder(longhistory);
				sb.insert(0, text + ",");
				sp.edit().putString("history", sb.toString()).commit();
			}
		} else {
			// 正常
			if (!longhistory.contains(text + ",")) {
				StringBuilder sb = new StringBuilder(longhistory);
				sb.insert(0, text + ",");
				sp.edit().putString("history", sb.toString()).commit();
			}
		}
	}

	/**
	 * 初始化AutoCompleteTextView数据
	 * 
	 * @param field
	 * @param autoCompleteTextView
	 */
	private void initAutoComplete(String field,
			AutoCompleteTextView autoCompleteTextView) {
		SharedPreferences sp = getSharedPreferences("network_url", MODE_PRIVATE);
		// The preferences file and key here match the ones saveHistory writes, so this reads the
		// same history.
		String longhistory = sp.getString("history", "");
		// 数组中存在很多字符串
		String[] hisArrays = longhistory.split(",");
		// 封装到数组适配器中
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, hisArrays);
		// 最多显示5条记录
		if (hisArrays.length > 5) {
			String[] newArrays = new String[5];
			System.arraycopy(hisArrays, 0, newArrays, 0, 5);
			adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_dropdown_item_1line, newArrays);
		}

		autoCompleteTextView.setAdapter(adapter);
		autoCompleteTextView
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					public void onFocusChange(View v, boolean hasFocus) {
						AutoCompleteTextView view = (AutoCompleteTextView) v;
						// Showing the dropdown on focus lists the saved entries before the user
						// types anything.
						if (hasFocus) {
							view.showDropDown();
						}
					}

				});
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
