/*
 * Fetches and lists records page by page for the certno in globalData's user data, between the
 * dates in editStart and editEnd. Those fields start filled from Function.getStartTime and
 * Function.getDateTime. A query click or a pull at the list's end calls getData, which runs a
 * CXJBZFAsyn task; the task appends its rows to the adapter and advances currentPage. Touching
 * either date field opens a date picker. On older versions the picker's confirm button writes the
 * touched field directly; otherwise flag records which field refreshActivity should fill. The
 * listeners and task callbacks share currentPage, isRefresh and flag on the main thread.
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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.allatia.adapter.RuralUrbanPaymentAdapter;
import com.allatia.common.Function;
import com.allatia.model.ChengXiangJuBaoZhiFuData;
import com.allatia.model.ResultData;
import com.allatia.view.TimePickerDialog;
import com.allatia.view.TimePickerDialog.MyListener;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Calendar;
import java.util.List;

/**
 * 城乡居保支付信息
 *
 */
public class RuralUrbanPaymentActivity extends BaseActivity implements OnClickListener,OnTouchListener,
														MyListener {
	private Button btnBack,btnQuery;
	private EditText editStart,editEnd;
	private TextView tvTitleName;
	private RuralUrbanPaymentAdapter adapter;
	private PullToRefreshListView urpayListview;
	private Context context;
	/**
	 * Next page to request. It is reset to 1 by a query or a pull-down and raised only when a page
	 * comes back non-empty.
	 */
	private int currentPage = 1;
	private int pageCount = 20;
	/**
	 * Only a pull-down sets this, and the task clears it. A pull-up is ignored while it is set.
	 */
	private boolean isRefresh = false;
	
	private int sysVersion;
	
	/**
	 * Marks the field that the newer picker's result goes to: 1 for start, 2 for end. It stays 0
	 * until a field is touched, and refreshActivity does nothing for any value but 1 or 2.
	 */
	private int flag = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sysVersion = Integer.parseInt(Build.VERSION.SDK);
		if (sysVersion < Build.VERSION_CODES.HONEYCOMB) {
			setTheme(R.style.Theme_IOSched);
		} else {
			setTheme(R.style.NPWidget_Holo_Light_NumberPicker);
		}
		
		// Requested on every version, and before setContentView as Android requires.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_rural_urban_payment);
		globalData.addActivity(this);
		context=this;
		adapter=new RuralUrbanPaymentAdapter(this);
		initView();
		registerListener();
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	private void initView(){
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitleName=(TextView) findViewById(R.id.title_bar_txt_titlename);
		btnQuery=(Button) findViewById(R.id.activity_rural_urban_btn_query);
		editStart=(EditText) findViewById(R.id.activity_rural_urban_edit_start);
		editEnd=(EditText) findViewById(R.id.activity_rural_urban_edit_end);
		urpayListview=(PullToRefreshListView) findViewById(R.id.pull_refr_list);
		
		urpayListview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		tvTitleName.setText("城乡居保支付信息");
		urpayListview.setAdapter(adapter);
		
		// Both fields are prefilled, so a query can run without touching either one.
		editStart.setText(Function.getStartTime());
		editEnd.setText(Function.getDateTime());
		urpayListview.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            	if(Function.isNetAvailable(RuralUrbanPaymentActivity.this)){
            		if(!isRefresh){
	            		urpayListview.setRefreshing(false);
	            		// onPreExecute runs inside execute and clears isRefresh, so the true set
	            		// just after the call lasts until onPostExecute.
	            		getData(1);
						currentPage=1;
						isRefresh=true;
            		}
            	}else{
            		showDialog(getString(R.string.dialog_net_error));
            		// Ends the pull animation when no request is made.
            		urpayListview.onRefreshComplete();
            	}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {	
            	if(Function.isNetAvailable(RuralUrbanPaymentActivity.this)){
            		if(!isRefresh){
            			getData(currentPage);
            		}
            	}else{
            		showDialog(getString(R.string.dialog_net_error));
            		urpayListview.onRefreshComplete();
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
		case R.id.activity_rural_urban_btn_query:
			// Each date is checked only for emptiness. Its format and the order of start and end
			// are not checked here.
			if (TextUtils.isEmpty(editStart.getText().toString())){
				showDialog("开始时间不能为空！格式为2014-01-01");
			}else if(TextUtils.isEmpty(editEnd.getText().toString())){
				showDialog("结束时间不能为空！格式为2014-01-01");
			}else{
				adapter.clear(); 
				currentPage = 1;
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
	
	//加载数据
	private void getData(int currentPage) {
		if(Function.isNetAvailable(this)){
			// The page number and page size become params[0] and params[1] of doInBackground.
			new CXJBZFAsyn().execute(currentPage, pageCount);
		}else{
			showDialog(getString(R.string.dialog_net_error));
		}
	}
	
	class CXJBZFAsyn extends AsyncTask<Integer, Integer, ResultData> {

		@Override 
		protected void onPreExecute() {
			super.onPreExecute();
			isRefresh = false;
			// The pull indicator closes as soon as a request starts, and again in onPostExecute.
			urpayListview.onRefreshComplete();
			showProcessDialog(getString(R.string.client_intent_data));
		}

		@Override
		protected ResultData doInBackground(Integer... params) {
			// 121 and the certno are sent unchanged. Both dates are read from the fields when the
			// task runs, and page and size are sent as strings.
			return client.getChengXiangJuBaoZhiFuInfo(
					121, globalData.getUserDatainfo().certno,
					editStart.getText().toString(), editEnd.getText().toString(),params[0]+"", params[1]+"", RuralUrbanPaymentActivity.this);
		}
		
		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(ResultData resultData) {
			super.onPostExecute(resultData);
			isRefresh = false;
			urpayListview.onRefreshComplete();
			dismissProcessDialog();
			if (resultData != null){
				// A status code of 0 counts as success, and any other code shows the no-data
				// message. A null result only closes the dialogs.
				if(resultData.status.code==0){
					List<ChengXiangJuBaoZhiFuData> _list=(List<ChengXiangJuBaoZhiFuData>) resultData.list;
					// An empty page shows nothing and leaves currentPage as it is, so the next
					// pull-up asks for the same page again.
					if (_list != null && _list.size() > 0) {
						adapter.addData(_list);
						// Example with 20 per page: a full page 1 makes currentPage 2, and a
						// pull-up then requests page 2.
						currentPage++;
					}
				}else{
					showDialog(getString(R.string.client_no_data));
				}
			}
		}
	}
	

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (sysVersion < Build.VERSION_CODES.HONEYCOMB) {// 低版本
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				View view = View.inflate(this, R.layout.data_time_dialog, null);
				final DatePicker datePicker = (DatePicker) view
						.findViewById(R.id.date_picker);
				final AlertDialog dialog = builder.create();
				dialog.setView(view, 0, 0, 0, 0);
				Button btnConfirm = (Button) view
						.findViewById(R.id.dialog_btn_confirm);//确定按钮
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(System.currentTimeMillis());
				datePicker.init(cal.get(Calendar.YEAR),
						cal.get(Calendar.MONTH), cal.get(Calendar.DATE), null);
				if (v.getId() == R.id.activity_rural_urban_edit_start) {//选择开始日期触摸事件
					int inType = editStart.getInputType(); 
					// The input type is cleared only while the touch is forwarded to the field,
					// then restored. The field takes focus and cursor from the touch without
					// typing input.
					editStart.setInputType(InputType.TYPE_NULL);
					editStart.onTouchEvent(event);
					editStart.setInputType(inType);
					editStart.setSelection(editStart.getText().length());
					btnConfirm.setOnClickListener(new OnClickListener() { 

								@Override
								public void onClick(View v) {
									StringBuffer sb = new StringBuffer();
									// DatePicker months count from 0, hence the +1. With %02d,
									// month index 2 and day 7 become 03 and 07.
									sb.append(String.format("%d-%02d-%02d",
											datePicker.getYear(),
											datePicker.getMonth() + 1,
											datePicker.getDayOfMonth()));
									editStart.setText(sb);
									// Focus moves to the end field, so the range is filled start
									// first.
									editEnd.requestFocus();
									dialog.cancel();
								}
							});
				} else if (v.getId() == R.id.activity_rural_urban_edit_end) {
					int inType = editEnd.getInputType(); 
					editEnd.setInputType(InputType.TYPE_NULL);
					editEnd.onTouchEvent(event);
					editEnd.setInputType(inType);
					editEnd.setSelection(editEnd.getText().length());
					btnConfirm.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									StringBuffer sb = new StringBuffer();
									sb.append(String.format("%d-%02d-%02d",
											datePicker.getYear(),
											datePicker.getMonth() + 1,
											datePicker.getDayOfMonth()));
									editEnd.setText(sb);
									// Puts the cursor after the new text.
									editEnd.setSelection(sb.length());
									dialog.cancel();
								}
							});
				}
				
				dialog.show();
			} else {
				if (v.getId() == R.id.activity_rural_urban_edit_start) {
					// The flag is set before the dialog shows, so refreshActivity can tell which
					// field to fill. It keeps its value until another field is touched.
					flag = 1;
					TimePickerDialog dialog = new TimePickerDialog(context, this);
					dialog.setTitle("请选择日期");
					dialog.show();
				} else if (v.getId() == R.id.activity_rural_urban_edit_end) {
					flag = 2;
					TimePickerDialog dialog = new TimePickerDialog(context, this);
					dialog.setTitle("请选择日期");
					dialog.show();
				}
			}
		}
		// Every touch is consumed, so the fields open a picker instead of handling touches
		// themselves.
		return true;
	}

	@Override
	public void refreshActivity(String str) {
		// Picking a start date moves focus on to the end field. Picking an end date puts the
		// cursor after its text.
		if (flag == 1) {
			editStart.setText(str);
			editEnd.requestFocus();
		} else if (flag == 2) {
			editEnd.setText(str);
			editEnd.setSelection(str.length());
		}
	}
	
}
