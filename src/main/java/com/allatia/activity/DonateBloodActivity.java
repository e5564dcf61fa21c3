/*
 * Shows blood donation records for the user held in globalData over a start-to-end date range, ten
 * per page, in a pull-to-refresh list. Touching either date field clears the list and opens a
 * picker. Below API level 11 an AlertDialog with a DatePicker writes the field directly; otherwise
 * a TimePickerDialog reports back through refreshActivity, with flag telling which field is meant.
 * The query button restarts at page 1, and getData starts a BloodAsynTask that sends the user's
 * certificate number, name and both dates to the client. Returned rows are appended and
 * currentPage advances, and pulling from the bottom requests the next page.
 */
package com.allatia.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build.VERSION;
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
import android.widget.ListView;
import android.widget.TextView;

import com.allatia.adapter.DonateBloodAdapter;
import com.allatia.common.Function;
import com.allatia.model.DonateBloodData;
import com.allatia.model.ResultData;
import com.allatia.view.TimePickerDialog;
import com.allatia.view.TimePickerDialog.MyListener;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Calendar;
import java.util.List;

/**
 * 献血信息查询
 */
public class DonateBloodActivity extends BaseActivity implements OnClickListener,OnTouchListener,OnRefreshListener<ListView>,MyListener{

	private TextView tvTitle;
	private Button btnBack;
	private Button btnQuery;
	private TextView tvStart;
	private TextView tvEnd;
	/**
	 * API level parsed from the string VERSION.SDK; it picks both the theme and which date picker
	 * is used.
	 */
	private int sysVersion;
	private Context context;
	private PullToRefreshListView bloodListView;
	private DonateBloodAdapter bloodAdapter;
	
	/**
	 * Info type passed to the client with every request.
	 */
	private static final int DOANTE_BLOOD_INFOTYPE =0;//献血信息标识
	private int currentPage=1;
	private int pageCount =10;
	/**
	 * Which date field the TimePickerDialog result goes to: 1 is start, 2 is end, and 0 means no
	 * picker has been opened.
	 */
	private int flag =0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sysVersion = Integer.parseInt(VERSION.SDK);
		// The theme and window feature must be set before setContentView inflates the layout,
		// because calling requestWindowFeature later would throw.
		if( sysVersion < 11 )
			setTheme(R.style.Theme_IOSched);
		else
			setTheme(R.style.NPWidget_Holo_Light_NumberPicker);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_donate_blood_info);
		this.context = this;
		globalData.addActivity(this);
		bloodAdapter = new DonateBloodAdapter(this);
		initView();
	}
	
	private void initView() {
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitle = (TextView) findViewById(R.id.title_bar_txt_titlename);
		tvStart = (TextView) findViewById(R.id.activity_donate_blood_edit_start);
		tvEnd = (TextView) findViewById(R.id.activity_donate_blood_edit_end);
		bloodListView = (PullToRefreshListView) findViewById(R.id.pull_refr_list);
		btnQuery =(Button) findViewById(R.id.activity_donate_blood_btn_query);
		bloodListView.setMode(Mode.PULL_FROM_END);
		tvTitle.setText("献血记录查询");
		// Defaults the range: the end date comes from Function.getDateTime and the start date from
		// Function.getStartTime2.
		tvEnd.setText(Function.getDateTime());
		tvStart.setText(Function.getStartTime2());
		btnBack.setOnClickListener(this);
		tvStart.setOnTouchListener(this);
		tvEnd.setOnTouchListener(this);
		btnQuery.setOnClickListener(this);
		bloodListView.setAdapter(bloodAdapter);
		// The refresh listener is attached at startup, so a pull works before the first query and
		// fetches from currentPage.
		bloodListView.setOnRefreshListener(this);
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		final DatePicker datePicker;
		final AlertDialog dialog;
		if( event.getAction() == MotionEvent.ACTION_DOWN ){
			// Touching a date field sends the next request back to page 1, into an empty list.
			currentPage = 1;
			bloodAdapter.clear();
			if( sysVersion < 11 ){
				AlertDialog.Builder builder = new AlertDialog.Builder( this );
				View view = View.inflate(this, R.layout.data_time_dialog, null);
				datePicker = (DatePicker) view.findViewById(R.id.date_picker);
				dialog  = builder.create();
				dialog.setView(view, 0, 0, 0, 0);
				final Button btnConfirm = (Button) view.findViewById(R.id.dialog_btn_confirm);
				final Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(System.currentTimeMillis());
				// The picker starts at today's date whatever the field currently shows.
				datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), null);
				if( v.getId() == R.id.activity_donate_blood_edit_start ){
					int inType = tvStart.getInputType();
					// The touch is forwarded while the input type is TYPE_NULL, so the field
					// handles it as a non-editable view; the original type is then restored.
					tvStart.setInputType(InputType.TYPE_NULL);
					tvStart.onTouchEvent(event);
					tvStart.setInputType(inType);
					btnConfirm.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							StringBuffer sb = new StringBuffer();
							// DatePicker months are 0-based, so +1 with %02d turns month index 0
							// into "01"; day 5 becomes "05".
							sb.append(String.format("%d-%02d-%02d", datePicker.getYear(),
									(datePicker.getMonth() + 1), datePicker.getDayOfMonth()));
							tvStart.setText(sb);
							tvStart.requestFocus();
							dialog.cancel();
						}
					});
				}else if( v.getId() == R.id.activity_donate_blood_edit_end ){
					int inType = tvEnd.getInputType();
					tvEnd.setInputType(InputType.TYPE_NULL);
					tvEnd.onTouchEvent(event);
					tvEnd.setInputType(inType);
					btnConfirm.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							StringBuffer sb = new StringBuffer();
							sb.append(String.format("%d-%02d-%02d", datePicker.getYear(),
									(datePicker.getMonth() + 1), datePicker.getDayOfMonth()));
							tvEnd.setText(sb);
							dialog.cancel();
						}
					});
				}
				dialog.show();
			}else{
				if( v.getId() == R.id.activity_donate_blood_edit_start ){
					// Remembered so that refreshActivity, called later by the dialog, knows to
					// fill the start field.
					flag = 1;
					TimePickerDialog dlg = new TimePickerDialog(context, this);
					dlg.setTitle("请选择日期");
					dlg.show();
				}else if( v.getId() == R.id.activity_donate_blood_edit_end){
					flag = 2;
					TimePickerDialog dlg = new TimePickerDialog(context, this);
					dlg.setTitle("请选择日期");
					dlg.show();
				}
			}
		}
		
		// Consumes every touch on the date fields, so they get no default handling beyond what is
		// forwarded above.
		return true;
	}
	
	@Override
	public void onClick(View v) {
		switch( v.getId() ){
		case R.id.title_bar_btn_back:
			globalData.removeActivity(this);
			finish();
			break;
		case R.id.activity_donate_blood_btn_query:
			// Query restarts paging: old rows are cleared and page 1 is requested with the current
			// dates.
			bloodAdapter.clear();
			currentPage = 1;
			getData(currentPage);
			break;
		}
	}
	private void getData(int currentPage) {
		if( Function.isNetAvailable(this) ){
			// Sent as {page, size}; the first query asks for page 1 with size 10 and, if rows come
			// back, the next pull asks for page 2.
			new BloodAsynTask().execute(currentPage,pageCount);
		}else{
			showDialog( getString(R.string.client_err_net) );
		}
	}
	class BloodAsynTask extends AsyncTask<Integer, Integer, ResultData>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProcessDialog(getString(R.string.client_intent_data));
		}

		@Override
		protected ResultData doInBackground(Integer... page) {
			// Identity comes from the user data in globalData; an empty date field is sent as an
			// empty string.
			return client.getDonateBloodInfo("1213", globalData.getUserDatainfo().certno,
					globalData.getUserDatainfo().realname, DOANTE_BLOOD_INFOTYPE, TextUtils.isEmpty(tvStart.getText().toString())?"":tvStart.getText().toString(),
							TextUtils.isEmpty(tvEnd.getText().toString())?"":tvEnd.getText().toString(),
							page[0], page[1],DonateBloodActivity.this);
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void onPostExecute(ResultData resultData) {
			super.onPostExecute(resultData);
			// The spinner and progress dialog close for every result; a null result shows nothing
			// more.
			bloodListView.onRefreshComplete();
			dismissProcessDialog();
			if( resultData != null ){
				if( resultData.status.code == 0 ){
					List<DonateBloodData> listData = (List<DonateBloodData>) resultData.list;
						// An empty page leaves currentPage unchanged, so the next pull repeats the
						// same request.
						if(listData!=null&&listData.size()>0){
							bloodAdapter.addData(listData);
							currentPage ++;
						}else{
							showDialog("没有更多内容了！");
						}
					}else{
						// A nonzero status shows a generic no-data message, not the server's
						// status text.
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
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if( Function.isNetAvailable(this) ){
			getData(currentPage);
		}else{
			showDialog(getString(R.string.client_err_net));
			// Offline, no task runs to end the pull, so the spinner is stopped here.
			bloodListView.onRefreshComplete();
		}
	}
	@Override
	public void refreshActivity(String date) {
		if( flag == 1 ){
			tvStart.setText(date);
			tvEnd.requestFocus();
		}else if(flag ==2){
			tvEnd.setText(date);
		}
	}
}
