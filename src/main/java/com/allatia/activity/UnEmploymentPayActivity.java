/*
 * Shows a paged list of unemployment-benefit payment records for a certificate number the user
 * types and a start and end date. Query clicks and pulls from the list bottom both go through
 * getData, which starts an SYJZFAsyn task. The task reads the three fields, calls the client with
 * a page number and page size, and appends any returned rows to the adapter. currentPage and
 * isRefresh are shared by the pull listener, the task and the touch handler: a non-empty page
 * advances currentPage, and touching a date field resets it and empties the list. Below Honeycomb
 * a date field opens a DatePicker dialog; on newer versions it opens a TimePickerDialog whose
 * result arrives through refreshActivity.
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

import com.allatia.adapter.UnEmploymentAdapter;
import com.allatia.common.Function;
import com.allatia.model.ResultData;
import com.allatia.model.ShiYeJinZhiFuData;
import com.allatia.view.TimePickerDialog;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Calendar;
import java.util.List;

/**
 * 失业金支出
 *
 * */
public class UnEmploymentPayActivity extends BaseActivity implements View.OnClickListener,View.OnTouchListener, TimePickerDialog.MyListener {
	private Button btnBack,btnQuery;
	private EditText editSyzh,editStart,editEnd;
	private TextView tvTitleName;
	private PullToRefreshListView unEmploymentListview;
	private UnEmploymentAdapter adapter;
	private Context context;
	/**
	 * Next page to request, counted from 1; onPostExecute increments it only when a page returns
	 * rows, so after page 1 comes back non-empty the next pull-up asks for page 2.
	 */
	private int currentPage=1;
	/**
	 * Page size, sent as the task's second parameter.
	 */
	private int pageCount=20;
	/**
	 * True while a pull-down load is running; both pull handlers skip starting a load while it is
	 * set, and onPostExecute clears it.
	 */
	private boolean isRefresh=false;
	/**
	 * Parsed from the Build.VERSION.SDK string; selects both the theme and which date dialog
	 * onTouch opens.
	 */
	private int sysVersion;	
	/**
	 * Set by onTouch just before the TimePickerDialog opens, so refreshActivity knows which field
	 * receives the picked date.
	 */
	private int flag=0; //1-开始时间;2-结束时间
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sysVersion = Integer.parseInt(Build.VERSION.SDK); // 获取系统版本
		// The theme is set before setContentView so the inflated layout uses it.
		if (sysVersion < Build.VERSION_CODES.HONEYCOMB) {
			setTheme(R.style.Theme_IOSched);
		} else {
			setTheme(R.style.NPWidget_Holo_Light_NumberPicker);
		}

		// The feature must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_unemploy_payment);
		// Registers this screen in the shared globalData list; the back button removes it again
		// before finishing.
		globalData.addActivity(this);
		context=this;
		// Created before initView because initView attaches it to the list.
		adapter = new UnEmploymentAdapter(this);
		initView();
		registerListener();
	}

	/**
	 * 初始化控件
	 * 
	 */
	private void initView() {
		btnBack=(Button) findViewById(R.id.title_bar_btn_back);
		tvTitleName=(TextView) findViewById(R.id.title_bar_txt_titlename);
		btnQuery=(Button) findViewById(R.id.activity_unemploy_payment_btn_query);
		editSyzh=(EditText) findViewById(R.id.activity_unemploy_payment_edit_syzh);
		editStart=(EditText) findViewById(R.id.activity_unemploy_payment_edit_start);
		editEnd=(EditText) findViewById(R.id.activity_unemploy_payment_edit_end);
		unEmploymentListview=(PullToRefreshListView)findViewById(R.id.pull_refr_list);
		// With PULL_FROM_END the list offers only the pull-from-bottom gesture, which calls
		// onPullUpToRefresh to load the next page.
		unEmploymentListview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

		tvTitleName.setText("失业金支出信息");

		unEmploymentListview.setAdapter(adapter);

		//		获取首尾时间
		editStart.setText(Function.getStartTime());
		editEnd.setText(Function.getDateTime());
		unEmploymentListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				if (Function.isNetAvailable(UnEmploymentPayActivity.this)) {
					// execute runs onPreExecute synchronously, and onPreExecute clears isRefresh,
					// so the flag is set true only after getData returns; it then stays true until
					// onPostExecute.
					if(!isRefresh){
						unEmploymentListview.setRefreshing(false);
						getData(1);
						currentPage=1;
						isRefresh=true;
					}
				} else {
					showDialog(getString(R.string.dialog_net_error));
				}
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				if (Function.isNetAvailable(UnEmploymentPayActivity.this)) {
					if(!isRefresh){
						// currentPage already points one past the last non-empty page loaded.
						getData(currentPage);
					}
				} else {
					showDialog(getString(R.string.dialog_net_error));
					// No task is started here, so nothing else would end the pull indicator.
					unEmploymentListview.onRefreshComplete();
				}
			}
		});
	}

	/**
	 * 注册监听事件
	 * 
	 */
	private void registerListener() {
		btnBack.setOnClickListener(this);
		btnQuery.setOnClickListener(this);

		editEnd.setOnTouchListener(this);
		editStart.setOnTouchListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_unemploy_payment_btn_query:

			// Checks run in order and only the first empty field is reported; the date format is
			// not checked here.
			if(TextUtils.isEmpty(editSyzh.getText().toString())){
				showDialog("失业证号不能为空！");
			}else if(TextUtils.isEmpty(editStart.getText().toString())){
				showDialog("开始时间不能为空！格式为2014-01-01");
			}else if(TextUtils.isEmpty(editEnd.getText().toString())){
				showDialog("结束时间不能为空！格式为2014-01-01");
			}else{
				// A new query replaces the list rather than extending it, so old rows are dropped
				// and paging restarts at page 1.
				adapter.clear();
				currentPage=1;
				getData(currentPage);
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
	 * 获取失业金领取数据接口
	 *
	 */
	private void getData(int currentPage){
		if (Function.isNetAvailable(this)) {
			new SYJZFAsyn().execute(currentPage,pageCount);
		} else {
			showDialog(getString(R.string.dialog_net_error));
		}
	}

	/**
	 * 失业金领取数据接口
	 *
	 */
	class SYJZFAsyn extends AsyncTask<Integer, Integer, ResultData>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Cleared here as well as in onPostExecute; the pull-down handler sets it true again
			// right after execute returns.
			isRefresh=false;
			showProcessDialog(getString(R.string.client_intent_data));
		}

		@Override
		protected ResultData doInBackground(Integer... params) {
			// The certificate number comes from the logged-in user; the certificate-number field
			// is trimmed, while the dates are sent exactly as typed. The page and size Integers
			// are sent as strings.
			return client.getShiYeJinZhiFuInfo(121,
					globalData.getUserDatainfo().certno,
					editSyzh.getText().toString().trim(),
					editStart.getText().toString(),
					editEnd.getText().toString(),
					params[0]+"",params[1]+"",UnEmploymentPayActivity.this);
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			isRefresh=false;
			unEmploymentListview.onRefreshComplete();
			dismissProcessDialog();
			// A null result only closes the dialog and indicator. A non-zero status shows the
			// no-data message. A zero status with an empty list shows nothing and leaves
			// currentPage unchanged.
			if (result != null) {
				if(result.status.code == 0){
					List<ShiYeJinZhiFuData> list =(List<ShiYeJinZhiFuData>) result.list;
					if(list!=null&&list.size()>0){
						adapter.addData(list);
						currentPage++;
					}
				}else {
					showDialog(getString(R.string.client_no_data));
				}
			}
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Any press on a date field restarts paging and empties the list, so rows from the old
		// date range are not mixed with the next query's rows.
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			currentPage=1;
			adapter.clear();
			if (sysVersion < Build.VERSION_CODES.HONEYCOMB) {
				android.app.AlertDialog.Builder builder = new AlertDialog.Builder(this);
				View view = View.inflate(this,R.layout.data_time_dialog, null);
				final DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);             
				final AlertDialog dialog=builder.create();
				dialog.setView(view,0, 0, 0, 0);
				Button btnConfirm=(Button) view.findViewById(R.id.dialog_btn_confirm);
				Calendar cal = Calendar.getInstance(); 
				cal.setTimeInMillis(System.currentTimeMillis()); 

				// The picker opens on today's date.
				datePicker.init(cal.get(Calendar.YEAR), 
						cal.get(Calendar.MONTH), 
						cal.get(Calendar.DAY_OF_MONTH), 
						null); 
				if(v.getId()==R.id.activity_unemploy_payment_edit_start){
					int inType = editStart.getInputType(); 
					// While the press is forwarded, the input type is TYPE_NULL so the field takes
					// focus without opening the soft keyboard; the type is restored afterwards.
					editStart.setInputType(InputType.TYPE_NULL); 
					editStart.onTouchEvent(event);
					editStart.setInputType(inType); 
					editStart.setSelection(editStart.getText().length());
					btnConfirm.setOnClickListener(new android.view.View.OnClickListener() {
						@Override
						public void onClick(View v) {
							StringBuffer sb = new StringBuffer();
							// DatePicker months count from 0, hence the +1; year 2014, month 0,
							// day 5 becomes "2014-01-05".
							sb.append(String.format("%d-%02d-%02d", 
									datePicker.getYear(),datePicker.getMonth() + 1,datePicker.getDayOfMonth()));
							editStart.setText(sb);
							editEnd.requestFocus();
							dialog.cancel();
						}
					});
				}else if(v.getId()==R.id.activity_unemploy_payment_edit_end){
					int inType = editEnd.getInputType(); 
					editEnd.setInputType(InputType.TYPE_NULL); 
					editEnd.onTouchEvent(event);
					editEnd.setInputType(inType); 
					editEnd.setSelection(editEnd.getText().length());
					btnConfirm.setOnClickListener(new android.view.View.OnClickListener() {
						@Override
						public void onClick(View v) {
							StringBuffer sb = new StringBuffer();
							sb.append(String.format("%d-%02d-%02d", 
									datePicker.getYear(),datePicker.getMonth() + 1,datePicker.getDayOfMonth()));
							editEnd.setText(sb);
							editEnd.setSelection(sb.length());
							dialog.cancel();
						}
					});
				}
				dialog.show();
			}else{
				if(v.getId()==R.id.activity_unemploy_payment_edit_start){
					flag=1;
					TimePickerDialog dialog = new TimePickerDialog(context, this);
					dialog.setTitle("请选择日期");
					dialog.show();
				}else if(v.getId()==R.id.activity_unemploy_payment_edit_end){
					flag=2;
					TimePickerDialog dialog = new TimePickerDialog(context, this);
					dialog.setTitle("请选择日期");
					dialog.show();
				}
			}
		}
		// Returning true consumes every touch, so the field's own handling sees only the
		// ACTION_DOWN forwarded in the pre-Honeycomb branch.
		return true;
	}

	@Override
	public void refreshActivity(String str) {
		// Any flag other than 1, including the initial 0, writes the date to the end field.
		if(flag==1){
			editStart.setText(str);
			editEnd.requestFocus();
		}else{
			editEnd.setText(str);
			editEnd.setSelection(str.length());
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
