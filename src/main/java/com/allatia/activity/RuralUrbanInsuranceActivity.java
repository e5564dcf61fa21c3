/*
 * Fetches and lists records page by page for the certno in globalData's user data and the year
 * held in editcbnd. A query click or a pull at the list's end calls getData, which starts a
 * CXjbjfAsyn task. The task appends its rows to the adapter and raises currentPage, the next page
 * to request. Touching the year field clears the list and opens a year picker, whose choice
 * reaches editcbnd either directly or through refreshActivity. The pull handlers and the task
 * callbacks share currentPage and isRefresh, and all of them run on the main thread.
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

import com.allatia.adapter.RuralUrbanInsuranceAdapter;
import com.allatia.common.Function;
import com.allatia.model.ChengXiangjubaojiaofeiData;
import com.allatia.model.ResultData;
import com.allatia.view.TimeYearPickerDialog;
import com.allatia.view.TimeYearPickerDialog.MyListener;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Calendar;
import java.util.List;

public class RuralUrbanInsuranceActivity extends BaseActivity implements
		OnClickListener,OnTouchListener,MyListener {
	private Button btnBack,btnQuery;
	private EditText editcbnd;
	private TextView tvTitleName;
	private RuralUrbanInsuranceAdapter adapter;
	private PullToRefreshListView ruralUrbanListview;
	
	/**
	 * Next page number to request. It starts at 1 and goes back to 1 on a query, on a touch of the
	 * year field and on a pull-down. It rises by one only when a page comes back non-empty.
	 */
	private int currentPage = 1;
	/**
	 * Page size sent with every request.
	 */
	private int pageCount = 20;
	/**
	 * Only a pull-down sets this, after its request has started, and the task clears it. While
	 * that reload is pending, a pull-up sends no second request.
	 */
	private boolean isRefresh = false;
	private Context context;
	/**
	 * API level parsed from the SDK string. Below Honeycomb the older theme and the DatePicker
	 * dialog are used.
	 */
	private int sysVersion;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sysVersion = Integer.parseInt(Build.VERSION.SDK);
		if (sysVersion < Build.VERSION_CODES.HONEYCOMB) {
			setTheme(R.style.Theme_IOSched);
		} else {
			setTheme(R.style.NPWidget_Holo_Light_NumberPicker);
			// Android requires the no-title feature to be requested before setContentView. On
			// older versions the title bar stays.
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(R.layout.activity_rural_urban_insurance_jiaofei);
		globalData.addActivity(this);
		context=this;
		adapter=new RuralUrbanInsuranceAdapter(this);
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
		ruralUrbanListview=(PullToRefreshListView) findViewById(R.id.activity_rural_urban_insurance_jiaofei_pull_refr_list);
		btnQuery=(Button) findViewById(R.id.activity_rural_urban_btn_query);
		editcbnd=(EditText) findViewById(R.id.activity_rural_urban_insurance_edit_cbnd);

		// Pulling is allowed only from the end of the list, so further pages are loaded through
		// onPullUpToRefresh.
		ruralUrbanListview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		tvTitleName.setText("城乡居保缴费信息");
		ruralUrbanListview.setAdapter(adapter);
		
		ruralUrbanListview.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            	if(Function.isNetAvailable(RuralUrbanInsuranceActivity.this)){
            		if(!isRefresh){
            			ruralUrbanListview.setRefreshing(false);
	            		// execute runs onPreExecute at once, and that clears isRefresh. Setting
	            		// isRefresh to true after the call is what keeps it set until
	            		// onPostExecute. The task's result later raises currentPage from 1 to 2.
	            		getData(1);
						currentPage=1;
						isRefresh=true;
            		}
            	}else{
            		showDialog(getString(R.string.dialog_net_error));
            	}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {	
            	if(Function.isNetAvailable(RuralUrbanInsuranceActivity.this)){
            		if(!isRefresh){
            			// The same page is requested again after an empty page, because the
            			// counter moves only on a non-empty page.
            			getData(currentPage);
            		}
            	}else{
            		showDialog(getString(R.string.dialog_net_error));
            		ruralUrbanListview.onRefreshComplete();
            	}
			}
			
		});
	}
	
	private void registerListener() {
		btnBack.setOnClickListener(this);
		btnQuery.setOnClickListener(this);
		editcbnd.setOnTouchListener(this);
	}

	@Override
	public void onClick(View v) {
			switch (v.getId()) {
			case R.id.activity_rural_urban_btn_query:
				// A blank year stops the query before the list is cleared.
				if (TextUtils.isEmpty(editcbnd.getText().toString())){
					showDialog("参保年度不能为空！");
				}else{
					// Clearing first makes the fresh page 1 replace, rather than follow, rows from
					// an earlier query.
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

	private void getData(int currentPage) {
		if(Function.isNetAvailable(this)){
			new CXjbjfAsyn().execute(currentPage, pageCount);
		}else{
			showDialog(getString(R.string.dialog_net_error));
		}
	}
	
	class CXjbjfAsyn extends AsyncTask<Integer, Integer, ResultData> {

		@Override 
		protected void onPreExecute() {
			isRefresh = false;
			showProcessDialog(getString(R.string.client_intent_data));
		}

		@Override
		protected ResultData doInBackground(Integer... params) {
			// 121 and the certno are sent unchanged with every call. The year is read from
			// editcbnd when the task runs, and the page number and size are sent as strings.
			return client.getChengXiangjubaoInfo(
					121, globalData.getUserDatainfo().certno,
					editcbnd.getText().toString(), params[0]+"", params[1]+"", RuralUrbanInsuranceActivity.this);
		}

		@Override
		protected void onPostExecute(ResultData resultData) {
			super.onPostExecute(resultData);
			isRefresh = false;
			ruralUrbanListview.onRefreshComplete();
			dismissProcessDialog();
			if (resultData != null){
				// A status code of 0 counts as success, and any other code shows the no-data
				// message. A null result only closes the progress dialog and the pull indicator.
				if(resultData.status.code==0){
					List<ChengXiangjubaojiaofeiData> _list=(List<ChengXiangjubaojiaofeiData>) resultData.list;
					System.out.println((_list != null ? _list.size() : 0)+"");
					if (_list != null && _list.size() > 0) {
						adapter.addData(_list);
						// Example with 20 per page: a full page 1 and a 5-row page 2 leave
						// currentPage at 3. An empty page 3 then shows the no-more message and
						// keeps it at 3.
						currentPage++;
					}else{
						showDialog("没有更多信息了!");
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
			// A new year restarts the list at page 1.
			currentPage = 1;
			adapter.clear();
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
				if (v.getId() == R.id.activity_rural_urban_insurance_edit_cbnd) {//选择参保年度触摸事件
					int inType = editcbnd.getInputType(); 
					// The input type is cleared only while the touch is forwarded. The field takes
					// focus and cursor from that touch with no input type, then gets its own type
					// back.
					editcbnd.setInputType(InputType.TYPE_NULL);
					editcbnd.onTouchEvent(event);
					editcbnd.setInputType(inType);
					editcbnd.setSelection(editcbnd.getText().length());
					btnConfirm.setOnClickListener(new OnClickListener() { 

								@Override
								public void onClick(View v) {
									StringBuffer sb = new StringBuffer();
									// Only the year of the picked date is written, so month and
									// day are dropped.
									sb.append(datePicker.getYear());
								    editcbnd.setText(sb);
									dialog.cancel();
								}
							});
				}
				dialog.show();
			} else {
				if (v.getId()==R.id.activity_rural_urban_insurance_edit_cbnd) {
					// This activity is the picker's listener, so the chosen text arrives in
					// refreshActivity.
					TimeYearPickerDialog dialog = new TimeYearPickerDialog(context, this);
					dialog.setTitle("请选择日期");
					dialog.show();
				}
			}
		}
		// Consuming every touch keeps the field from handling touches itself. Only the older path
		// forwards the down event, by hand.
		return true;
	}

	@Override
	public void refreshActivity(String str) {
		editcbnd.setText(str);
	}

}
