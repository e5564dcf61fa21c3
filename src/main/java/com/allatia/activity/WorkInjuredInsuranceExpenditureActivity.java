/*
 * Shows a paged list of work-injury insurance payment records for the logged-in user over a start
 * and end date. The query button and pulls from the list bottom both call getData, which starts a
 * GSBXZFAsyn task. The task sends the two date fields, the page number and the page size to the
 * client and appends returned rows to the adapter. The pull listener, the task and the touch
 * handler share currentPage and isRefresh: a non-empty page moves currentPage forward, and
 * touching a date field resets it and clears the list. The date dialog depends on the platform
 * level: a DatePicker dialog below Honeycomb, and otherwise a TimePickerDialog that reports back
 * through refreshActivity.
 */
package com.allatia.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.allatia.adapter.WorkInjuredInsuranceExpenditureAdapter;
import com.allatia.common.Function;
import com.allatia.model.GongShangBaoXianZhiFuData;
import com.allatia.model.ResultData;
import com.allatia.view.TimePickerDialog;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Calendar;
import java.util.List;

/**
 * 工伤保险支付
 *
 * */
public class WorkInjuredInsuranceExpenditureActivity extends BaseActivity implements View.OnClickListener,View.OnTouchListener, TimePickerDialog.MyListener {
	private Button btnBack,btnQuery;
	private EditText editStart,editEnd;
	private TextView tvTitleName;
	private PullToRefreshListView workInjuredListview;
	private WorkInjuredInsuranceExpenditureAdapter adapter;
	private Context context;
	/**
	 * Page to fetch next, starting at 1; it grows by one only after a page with rows arrives.
	 */
	private int currentPage=1;
	private int pageCount=20;
	/**
	 * Blocks overlapping pull loads; raised after a pull-down starts a task and lowered when the
	 * task finishes.
	 */
	private boolean isRefresh=false;
	private int sysVersion;	
	/**
	 * Remembers which field opened the TimePickerDialog, for refreshActivity.
	 */
	private int flag=0; //1-开始时间;2-结束时间
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sysVersion = Integer.parseInt(Build.VERSION.SDK); // 获取系统版本
		// The style is applied before setContentView so the layout picks it up.
		if (sysVersion < Build.VERSION_CODES.HONEYCOMB) {
			setTheme(R.style.Theme_IOSched);
		} else {
			setTheme(R.style.NPWidget_Holo_Light_NumberPicker);
		}

		// The feature has to be requested before setContentView or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_work_injured_insurance_expenditure);
		globalData.addActivity(this);
		context=this;
		adapter = new WorkInjuredInsuranceExpenditureAdapter(this);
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
		editStart=(EditText) findViewById(R.id.activity_work_injured_edit_start);
		editEnd=(EditText) findViewById(R.id.activity_work_injured_edit_end);
		btnQuery=(Button) findViewById(R.id.activity_work_injured_btn_query);
		workInjuredListview=(PullToRefreshListView)findViewById(R.id.pull_refr_list);
		// Only the bottom pull is enabled, and it triggers onPullUpToRefresh.
		workInjuredListview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

		tvTitleName.setText("工伤保险支出");

		workInjuredListview.setAdapter(adapter);

		//		获取首尾时间
		editStart.setText(Function.getStartTime());
		editEnd.setText(Function.getDateTime());
		workInjuredListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				if (Function.isNetAvailable(WorkInjuredInsuranceExpenditureActivity.this)) {
					// isRefresh is set after getData because execute calls onPreExecute at once,
					// and onPreExecute resets the flag to false.
					if(!isRefresh){
						workInjuredListview.setRefreshing(false);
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
				if (Function.isNetAvailable(WorkInjuredInsuranceExpenditureActivity.this)) {
					if(!isRefresh){
						getData(currentPage);
					}
				} else {
					showDialog(getString(R.string.dialog_net_error));
					// Ends the pull indicator here, because no task runs to end it.
					workInjuredListview.onRefreshComplete();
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
		editStart.setOnTouchListener(this);
		editEnd.setOnTouchListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_work_injured_btn_query:
			// No field is validated; the list is cleared and paging restarts at page 1 with
			// whatever date text is present.
			adapter.clear();
			currentPage=1;
			getData(currentPage);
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
	 * 获取工伤保险支付数据接口
	 *
	 */
	private void getData(int currentPage){
		if (Function.isNetAvailable(this)) {
			new GSBXZFAsyn().execute(currentPage,pageCount);
		} else {
			showDialog(getString(R.string.dialog_net_error));
		}
	}

	/**
	 * 工伤保险支付数据接口
	 *
	 */
	class GSBXZFAsyn extends AsyncTask<Integer, Integer, ResultData>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			isRefresh=false;
			showProcessDialog(getString(R.string.client_intent_data));
		}

		@Override
		protected ResultData doInBackground(Integer... params) {
			// Unlike the unemployment query, no number is typed by the user; only the stored
			// certificate number, both date strings and the stringified page and size are sent.
			return client.getGongShangBaoXianZhiFu(121,
					globalData.getUserDatainfo().certno,
					editStart.getText().toString(),
					editEnd.getText().toString(),
					params[0]+"",params[1]+"",WorkInjuredInsuranceExpenditureActivity.this);
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			isRefresh=false;
			workInjuredListview.onRefreshComplete();
			dismissProcessDialog();
			// Null leaves the list as it was. A non-zero code shows the no-data dialog. Code 0
			// with no rows keeps currentPage the same, so the next pull repeats that page.
			if (result != null) {
				if(result.status.code == 0){
					List<GongShangBaoXianZhiFuData> list =(List<GongShangBaoXianZhiFuData>) result.list;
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
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			// Touching either date field discards loaded rows and resets paging, because the range
			// is about to change.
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

				datePicker.init(cal.get(Calendar.YEAR), 
						cal.get(Calendar.MONTH), 
						cal.get(Calendar.DAY_OF_MONTH), 
						null); 
				if(v.getId()==R.id.activity_work_injured_edit_start){
					int inType = editStart.getInputType(); 
					// TYPE_NULL during the forwarded press lets the field take focus without the
					// soft keyboard; the saved input type is then put back.
					editStart.setInputType(InputType.TYPE_NULL); 
					editStart.onTouchEvent(event);
					editStart.setInputType(inType); 
					editStart.setSelection(editStart.getText().length());
					btnConfirm.setOnClickListener(new android.view.View.OnClickListener() {
						@Override
						public void onClick(View v) {
							StringBuffer sb = new StringBuffer();
							// The picker's month is zero-based, so for month 11, day 3 of 2013 the
							// text is "2013-12-03".
							sb.append(String.format("%d-%02d-%02d", 
									datePicker.getYear(),datePicker.getMonth() + 1,datePicker.getDayOfMonth()));
							editStart.setText(sb);
							editEnd.requestFocus();
							dialog.cancel();
						}
					});
				}else if(v.getId()==R.id.activity_work_injured_edit_end){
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
				if(v.getId()==R.id.activity_work_injured_edit_start){
					flag=1;
					TimePickerDialog dialog = new TimePickerDialog(context, this);
					dialog.setTitle("请选择日期");
					dialog.show();
				}else if(v.getId()==R.id.activity_work_injured_edit_end){
					flag=2;
					TimePickerDialog dialog = new TimePickerDialog(context, this);
					dialog.setTitle("请选择日期");
					dialog.show();
				}
			}
		}
		// Every touch is consumed, so the field never handles presses itself apart from the one
		// forwarded below Honeycomb.
		return true;
	}

	@Override
	public void refreshActivity(String str) {
		// Only flags 1 and 2 write a field; if the flag is still 0, the picked date is discarded.
		if(flag==1){
			editStart.setText(str);
			editEnd.requestFocus();
		}else if(flag==2){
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
