/*
 * Shows a paged list of motor-vehicle violation records for the logged-in user between a start
 * date and an end date. The query button clears the list and loads page 1, and pulling the list up
 * asks for the page held in currentPage. CarAsynTask does each fetch off the UI thread, appends
 * any rows to carAdapter and advances currentPage. Touching either date field resets paging and
 * opens a date picker: below API 11 it is a DatePicker in an AlertDialog, otherwise a
 * TimePickerDialog that answers through refreshActivity. The flag field records which date field
 * that dialog is filling.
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
import android.widget.ListView;
import android.widget.TextView;

import com.allatia.adapter.AutoCarInfoAdapter;
import com.allatia.common.Function;
import com.allatia.model.AutoMotiveData;
import com.allatia.model.ResultData;
import com.allatia.view.TimePickerDialog;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Calendar;
import java.util.List;

/**
 * 
 * 机动车违章查询
 * 
 */
public class CarInfoActivity extends BaseActivity implements View.OnClickListener,PullToRefreshBase.OnRefreshListener<ListView>,View.OnTouchListener,
TimePickerDialog.MyListener{
	//标题控件
	private TextView tvTitle;
	//返回按钮
	private Button btnBack;
	
	//开始和结束日期控件
	private TextView tvStart,tvEnd;
	//系统SDK版本号
	private int sysVersion;
	//查询按钮
	private Button btnQuery;
	//当前页和每页记录数
	private int currentPage = 1,pageCount = 10;
	//查询控件
	private PullToRefreshListView carListView;
	//适配器
	private AutoCarInfoAdapter carAdapter;
	/**
	 * Set to this activity in onCreate and used as the context for TimePickerDialog.
	 */
	private Context context;
	/**
	 * 0 means no date field is chosen yet, 1 means the start field and 2 means the end field. It
	 * is set in onTouch on API 11 and up, and read by refreshActivity.
	 */
	private int flag=0;


	/**
	 * Passed as the type argument of every getAutoMotorInfo call.
	 */
	private static final int AUTO_CAR_TYPE = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The parsed SDK level picks both the theme here and the date-picker branch in onTouch.
		// setTheme and requestWindowFeature must both run before setContentView.
		sysVersion = Integer.parseInt(Build.VERSION.SDK);
		if (sysVersion < 11) {
			setTheme(R.style.Theme_IOSched);
		} else {
			setTheme(R.style.NPWidget_Holo_Light_NumberPicker);
		}
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_auto_car_info);
		
		// Registers with the shared activity list; the back button removes it again.
		globalData.addActivity(this);
		
		// Built before initView because initView attaches it to the list.
		carAdapter = new AutoCarInfoAdapter(CarInfoActivity.this);
		
		context=this;
		initView();
	}
	
	private void initView(){
		tvTitle = (TextView) findViewById(R.id.title_bar_txt_titlename);
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvStart = (TextView) findViewById(R.id.activity_auto_car_edit_start);
		tvEnd = (TextView) findViewById(R.id.activity_auto_car_edit_end);
		btnQuery = (Button) findViewById(R.id.activity_auto_car_btn_query);
		
		carListView = (PullToRefreshListView) findViewById(R.id.pull_refr_list);
		// Pull-up only, so the gesture fetches the next page instead of reloading the first.
		carListView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
		
		tvTitle.setText("机动车违章信息查询");
		btnBack.setOnClickListener(this);
		tvEnd.setText(Function.getDateTime());
		tvStart.setText(Function.getStartTime2());
		btnQuery.setOnClickListener(this);
		carListView.setOnRefreshListener(this);
		tvStart.setOnTouchListener(this);
		tvEnd.setOnTouchListener(this);
		carListView.setAdapter(carAdapter);
	}
	
	@Override
	public void onClick(View view){
		switch (view.getId()) {
		case R.id.activity_auto_car_btn_query:
			
			// Clearing first and restarting at page 1 makes a new query replace the old rows
			// instead of adding to them.
			carAdapter.clear();
			currentPage = 1;
			getData(currentPage);
			break;
		case R.id.title_bar_btn_back:
			globalData.removeActivity(this);
			finish();
		default:
			break;
		}
	}
	
	/**
	 * 查询机动车违章信息
	 * @param currentPage
	 */
	private void getData(int currentPage){
		// Without a network no task starts and only the error dialog appears.
		if (Function.isNetAvailable(CarInfoActivity.this)){
			new CarAsynTask().execute(currentPage,pageCount);
		}else {
			showDialog(getString(R.string.client_err_net));				
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (Function.isNetAvailable(CarInfoActivity.this)){
			// currentPage already points past the last loaded page. After page 1 returns rows it
			// is 2, so a pull asks for page 2.
			getData(currentPage);
		}else {
			showDialog(getString(R.string.client_err_net));				
			// No task will run to end the refresh, so it is ended here; otherwise the list would
			// stay in its refreshing state.
			carListView.onRefreshComplete();
		}	
	}

	/**
	 * 任务：机动车违章信息查询
	 */
	class CarAsynTask extends AsyncTask<Integer, Integer, ResultData> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Dismissed in onPostExecute whatever the result.
			showProcessDialog(getString(R.string.client_intent_data));
		}

		@Override
		protected ResultData doInBackground(Integer... params) {
			
			// Runs off the UI thread. It reads both date fields as text, the user's certno and
			// realname, and params[0] page and params[1] pageCount as passed to execute.
			return client.getAutoMotorInfo(
					"123123", 
					globalData.getUserDatainfo().certno,
					globalData.getUserDatainfo().realname, 
					AUTO_CAR_TYPE, 
					tvStart.getText().toString(),
					tvEnd.getText().toString(), 
					params[0], 
					params[1],
					CarInfoActivity.this);
		}

		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			//查询机动车违章信息回调的结果
			carListView.onRefreshComplete();
			// The refresh is completed and the dialog closed before the result is checked. A null
			// result therefore ends silently.
			dismissProcessDialog();
			if (result != null){
				if (result.status.code == 0){
					// Unchecked cast: the status-0 response is taken to carry AutoMotiveData rows.
					List<AutoMotiveData> listData = (List<AutoMotiveData>)result.list;
					if (listData != null && listData.size() >0){
						carAdapter.addData(listData);
						// The page number advances only when rows arrive. If page 2 comes back
						// empty, currentPage stays 2 and the next pull asks for it again.
						currentPage++;
					}else {

						showDialog("没有更多内容了！");
					}
				}else {
					
					// Any non-zero status code shows the same no-data message.
					showDialog(getString(R.string.client_no_data));
				}
			}
		
		}
		
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN does anything. Returning true consumes every event, so the fields see a
        // touch only through the explicit onTouchEvent calls below.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
			
			// Touching either date field restarts paging at page 1 with an empty list.
			currentPage = 1;
			// The list is emptied as soon as a date field is touched, even if no date is then
			// picked.
			carAdapter.clear();
			
			//当系统版本小于11时，不能直接使用默认函数
			if (sysVersion < 11) {
				//控件的点击事件用AlertDialog的builder，需要引入的包：android.app.AlertDialog.Builder
				AlertDialog.Builder builder = new AlertDialog.Builder(CarInfoActivity.this);
				//定义一个View，把自己布局导入 ，需要引入的包：android.view.View
				View view = View.inflate(this, R.layout.data_time_dialog, null);
				//获得布局里面包含的控件
				final DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);
				final AlertDialog dialog = builder.create();
				// Zero spacing lets the custom layout fill the dialog.
				dialog.setView(view, 0, 0, 0, 0);
				//获得布局里面包含的按钮控件
				Button btnConfirm = (Button) view.findViewById(R.id.dialog_btn_confirm);
				
				//定义一个calendar对象的目的是为了获得手机系统的当前时间
				final Calendar cal = Calendar.getInstance();
				//获得系统当前的时间，Calendar.getInstance，默认获得当前时间
				cal.setTimeInMillis(System.currentTimeMillis());
				//初始化datepicker，设置默认日期为当前时间
				datePicker.init(cal.get(Calendar.YEAR),cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH), null);
				
				if (v.getId() == R.id.activity_auto_car_edit_start) {
					int inType = tvStart.getInputType();
			        // The input type is nulled while the touch is forwarded so no soft keyboard
			        // opens, then the original type is restored.
			        tvStart.setInputType(InputType.TYPE_NULL); // disable the soft input for edittext.
			        tvStart.onTouchEvent(event);
			        tvStart.setInputType(inType);
			        btnConfirm.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							StringBuffer sb = new StringBuffer();
							// DatePicker months are zero-based, hence the +1. Month index 0 and
							// day 5 become "-01-05" after the year.
							sb.append(String.format("%d-%02d-%02d", datePicker.getYear(),
									datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
							
							tvStart.setText(sb);
							// Focus stays on the start field after a date is set.
							tvStart.requestFocus();
							dialog.cancel();
						}
					});
		        } else if (v.getId() == R.id.activity_auto_car_edit_end) {
		        	int inType = tvEnd.getInputType();
			        tvEnd.setInputType(InputType.TYPE_NULL); // disable the soft input for edittext.
			        tvEnd.onTouchEvent(event);
			        tvEnd.setInputType(inType);
			        btnConfirm.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							StringBuffer sb = new StringBuffer();
							// Same format as the start field: year, then month +1 and day each
							// zero-padded to two digits.
							sb.append(String.format("%d-%02d-%02d", datePicker.getYear(),
									datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
							
							tvEnd.setText(sb);
							dialog.cancel();
						}
					});
		        }
				
				dialog.show();
				
			} else {
				
				//当系统版本不小于11时的处理
				if (v.getId() == R.id.activity_auto_car_edit_start) {
					// The flag must be set before the dialog opens so refreshActivity writes to
					// the start field.
					flag=1;
					TimePickerDialog dlg = new TimePickerDialog(context,
							this);
					dlg.setTitle("请选择日期");
					dlg.show();
		        } else if (v.getId() == R.id.activity_auto_car_edit_end) {
		        	// The flag must be set before the dialog opens so refreshActivity writes to
		        	// the end field.
		        	flag=2;
					TimePickerDialog dlg = new TimePickerDialog(context,
							this);
					dlg.setTitle("请选择日期");
					dlg.show();
		        }		
			}
        }
       // Returning true consumes the touch, including events other than ACTION_DOWN.
       return true;
	}

	@Override
	public void refreshActivity(String string) {
		// 用于用户选择日期后的刷新显示
		if (flag==1)
		{
			// After the start date is set, focus moves on to the end field.
			tvStart.setText(string);
			tvEnd.requestFocus();
			
		}else if(flag==2)
		{
			tvEnd.setText(string);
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
