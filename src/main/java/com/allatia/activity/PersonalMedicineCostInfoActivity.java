/*
 * Shows one person's medical-insurance spending as a paged list, filtered by a reimbursement type
 * picked from a popup list and by a start and end date. The query button, a change of type and a
 * touch on either date field all clear the list and reset currentPage to 1; the query button and
 * pulling the list then call getData, which starts a YBCostAsyn task with the page number and
 * pageCount. The task sends the current filters and, when a page comes back with rows, appends
 * them and advances currentPage. Date picking uses an inline DatePicker dialog below Honeycomb and
 * the TimePickerDialog callback otherwise, with flag recording which field to fill.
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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allatia.adapter.PersonInsuranceCategoryAdapter;
import com.allatia.adapter.PersonalMedicineCostAdapter;
import com.allatia.common.Function;
import com.allatia.model.GeRenYiBaoXiaoFeiData;
import com.allatia.model.ResultData;
import com.allatia.view.TimePickerDialog;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 个人医保消费情况
 */
@SuppressWarnings("deprecation")
public class PersonalMedicineCostInfoActivity extends BaseActivity implements OnClickListener, TimePickerDialog.MyListener, OnTouchListener {
	private Button btnBack,btnQuery,btnbxlx;
	private TextView tvTitle,editbxlx,editCategory;
	private EditText editkssj,editjssj;
	private PullToRefreshListView pull_refr_list;
	private ListView bxlv;
	private List<String> listBxlx;
	/**
	 * bxlx starts at 11, the code for list position 0, so a query works before any type is picked;
	 * xzkind is sent as it stands and no shown code changes it.
	 */
	private int bxlx=11,xzkind=20;
	private PopupWindow mWindow;
	private PersonalMedicineCostAdapter adapter;
	/**
	 * currentPage is the next page to fetch: it moves forward only after a non-empty page arrives,
	 * so pulling up after an empty page asks for the same page again.
	 */
	private int currentPage = 1; // 查询页数默认从1开始
	private int pageCount = 20;// 每页显示多少条记录;
	/**
	 * Set after a pull-down fetch starts and cleared when any task starts or finishes; while it is
	 * true, a pull does not start another request.
	 */
	private boolean isRefresh = false;
	private Context context;
	/**
	 * flag is 1 for the start date and 2 for the end date; refreshActivity writes the chosen date
	 * to that field, and with 0 it writes nothing.
	 */
	private int flag = 0,sysVersion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Build.VERSION.SDK holds the API level as a string, so it is parsed once here and reused
		// for the theme and the date-picker choice in onTouch.
		sysVersion = Integer.parseInt(Build.VERSION.SDK);
		if(sysVersion < Build.VERSION_CODES.HONEYCOMB){
			// Android2.x 版本替换主题为该主题   替换默认主题字体颜色为黑色
            setTheme(R.style.Theme_IOSched);  
		}else{
			// Android3.0及以上版本替换主题为该主题   替换默认主题字体颜色为黑色
			setTheme(R.style.NPWidget_Holo_Light_NumberPicker);
		}
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_personal_medicine_cost_info);
		// Registered here and removed again in onClick when the back button is pressed.
		globalData.addActivity(this);
		context = this;
		adapter = new PersonalMedicineCostAdapter(this);
		initView();
	}

	private void initView() {
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitle = (TextView) findViewById(R.id.title_bar_txt_titlename);
		
		editCategory = (TextView) findViewById(R.id.activity_personal_medicine_cost_edit_insurance_category);
		btnQuery=(Button) findViewById(R.id.activity_personal_medicine_cost_btn_query);
		btnbxlx= (Button) findViewById(R.id.activity_personal_medicine_cost_btn_bxlx);
		editbxlx=(TextView) findViewById(R.id.activity_personal_medicine_cost_edit_bxlx);
		editkssj = (EditText) findViewById(R.id.activity_person_medicine_cost_edit_kssj);
		editjssj = (EditText) findViewById(R.id.activity_person_medicine_cost_edit_jssj);
		pull_refr_list = (PullToRefreshListView) findViewById(R.id.pull_refr_list);
		// Only pulling from the end of the list is enabled, which drives onPullUpToRefresh to load
		// the next page.
		pull_refr_list.setMode(Mode.PULL_FROM_END);

		tvTitle.setText("个人医保消费情况");
		editkssj.setText(Function.getStartTime());
		editjssj.setText(Function.getDateTime());
		

		btnBack.setOnClickListener(this);
		btnQuery.setOnClickListener(this);
		btnbxlx.setOnClickListener(this);
		
		pull_refr_list.setAdapter(adapter);
		
		editkssj.setOnTouchListener(this);
		editjssj.setOnTouchListener(this);
		
		bxlv = new ListView(this);// 报销类型
		bxlv.setDivider(null);
		bxlv.setDividerHeight(0);
		listBxlx = new ArrayList<String>();
		listBxlx.add("医疗挂号");
		listBxlx.add("普通门诊");		
		listBxlx.add("转院门诊");
		listBxlx.add("药店购药");
		listBxlx.add("门诊规定病");
		listBxlx.add("规定病挂号");
		listBxlx.add("急诊");
		listBxlx.add("普通住院");
		listBxlx.add("规定病种住院");
		listBxlx.add("连续转院住院");
		listBxlx.add("连续转院规定病住院");
		listBxlx.add("异地安置住院");
		listBxlx.add("家庭病床");
		listBxlx.add("急诊住院");
		listBxlx.add("不连续转院住院");
		listBxlx.add("不连续转院规定病住院");
		listBxlx.add("二乙补助");
		listBxlx.add("劳模补助");
		listBxlx.add("工伤挂号");
		listBxlx.add("工伤康复门诊");
		listBxlx.add("老工伤复发门诊");
		listBxlx.add("工伤普通住院");
		listBxlx.add("工伤康复住院");
		listBxlx.add("工伤复发住院");
		listBxlx.add("新工伤门诊");
		listBxlx.add("生育门诊");
		listBxlx.add("生育住院");
		listBxlx.add("体检");
		
		bxlv.setAdapter(new PersonInsuranceCategoryAdapter(this, listBxlx));
		// Maps the row position to the reimbursement code sent to the server; codes are grouped by
		// tens, so position 7 (the first inpatient entry) becomes 21 and position 18 becomes 41.
		// The positions follow the order of listBxlx, so both must change together.
		bxlv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				if(position==0){
					bxlx=11;
				}else if(position==1){
					bxlx=12;
				}else if(position==2){
					bxlx=13;
				}else if(position==3){
					bxlx=14;
				}else if(position==4){
					bxlx=15;
				}else if(position==5){
					bxlx=16;
				}else if(position==6){
					bxlx=17;
				}else if(position==7){
					bxlx=21;
				}else if(position==8){
					bxlx=22;
				}else if(position==9){
					bxlx=23;
				}else if(position==10){
					bxlx=24;
				}else if(position==11){
					bxlx=25;
				}else if(position==12){
					bxlx=26;
				}else if(position==13){
					bxlx=27;
				}else if(position==14){
					bxlx=28;
				}else if(position==15){
					bxlx=29;
				}else if(position==16){
					bxlx=31;
				}else if(position==17){
					bxlx=32;
				}else if(position==18){
					bxlx=41;
				}else if(position==19){
					bxlx=42;
				}else if(position==20){
					bxlx=43;
				}else if(position==21){
					bxlx=44;
				}else if(position==22){
					bxlx=45;
				}else if(position==23){
					bxlx=46;
				}else if(position==24){
					bxlx=47;
				}else if(position==25){
					bxlx=51;
				}else if(position==26){
					bxlx=52;
				}else if(position==27){
					bxlx=71;
				}
				// A new reimbursement type starts the list again from page 1.
				currentPage = 1;
				adapter.clear();
				editbxlx.setText(listBxlx.get(position));
				// mWindow is always set, because this list is shown only through the popup built
				// in onClick.
				mWindow.dismiss();
			}
		});
		
		pull_refr_list.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				if (Function.isNetAvailable(PersonalMedicineCostInfoActivity.this)) {
					// A pull-down fetches page 1 again; currentPage is reset right after the call,
					// before the task's results arrive.
					if (!isRefresh) {
						pull_refr_list.setRefreshing(false);
						getData(1);
						currentPage = 1;
						isRefresh = true;
					}
				} else {
					showDialog(getString(R.string.dialog_net_error));
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				if (Function.isNetAvailable(PersonalMedicineCostInfoActivity.this)) {
					if (!isRefresh) {
						getData(currentPage);
					}
				} else {
					showDialog(getString(R.string.dialog_net_error));
					// No request starts on this path, so the pull indicator must be stopped here;
					// otherwise onPostExecute stops it.
					pull_refr_list.onRefreshComplete();
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_btn_back:// 返回
			globalData.removeActivity(this);
			finish();
			break;
		case R.id.activity_personal_medicine_cost_btn_query://查询
			// Both fields must hold text; otherwise a dialog asks the user to choose and nothing
			// is fetched.
			if(TextUtils.isEmpty(editCategory.getText().toString())){
				showDialog("请选择险种类型再查询！");
			}else if(TextUtils.isEmpty(editbxlx.getText().toString())){
				showDialog("请选择报销类型再查询！");
			}else{
				// Results are replaced, not appended, and the query restarts at page 1.
				adapter.clear();
				currentPage = 1;
				getData(currentPage);
			}
			break;
		case R.id.activity_personal_medicine_cost_btn_bxlx:// 报销类型
			// The popup is as wide as the type field minus the button beside it, and drops down
			// under the field shifted 1 px right and 4 px up.
			mWindow = new PopupWindow(bxlv,(editbxlx.getWidth()-btnbxlx.getWidth()),LayoutParams.WRAP_CONTENT);
			mWindow.setOutsideTouchable(true);
			// A background drawable together with outside-touchable lets a touch outside the popup
			// dismiss it.
			mWindow.setBackgroundDrawable(new BitmapDrawable());
			mWindow.setFocusable(true);
			mWindow.showAsDropDown(editbxlx, 1, -4);
			break;
		}
	}
	/**
	 * AsyncTask子线程
	 */
	class YBCostAsyn extends AsyncTask<Integer, Integer, ResultData> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Cleared here too, so a pull made while this request is running can start another
			// fetch.
			isRefresh = false;
			showProcessDialog(getString(R.string.client_intent_data));
		}

		@Override
		protected ResultData doInBackground(Integer... params) {
			// params[0] is the page number and params[1] the page size, both passed as strings
			// along with the filter values read from the screen and the certificate number of the
			// signed-in user.
			return client.getGeRenYiBaoXiaoFeiInfo("",globalData.getUserDatainfo().certno, xzkind + "", "", bxlx + "", editkssj.getText().toString(),
					editjssj.getText().toString(),params[0]+"", params[1]+"", PersonalMedicineCostInfoActivity.this);
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			isRefresh = false;
			// The pull indicator and the progress dialog are closed in every outcome, including a
			// null result.
			pull_refr_list.onRefreshComplete();
			dismissProcessDialog();
			if (result != null) {
				// Status 0 with an empty or null list adds nothing and shows no message; any other
				// status shows the no-data dialog; a null result is ignored.
				if (result.status.code == 0) {
					List<GeRenYiBaoXiaoFeiData> list = (List<GeRenYiBaoXiaoFeiData>) result.list;
					if (list != null && list.size() > 0) {
						adapter.addData(list);
						// Moves on only after rows were added, so the next pull-up requests the
						// following page.
						currentPage++;
					}
				} else {
					showDialog(getString(R.string.client_no_data));
				}
			}
		}
	}

	/**
	 * 执行个人医保消费请求
	 * @param currentpage	当前页数
	 */
	private void getData(int currentpage) {
		// Each call creates a new task, because an AsyncTask instance can be executed only once.
		if (Function.isNetAvailable(this)) {
			new YBCostAsyn().execute(currentpage,pageCount);
		} else {
			showDialog(getString(R.string.dialog_net_error));
		}
	}
	/**
	 * 所有时间选择监听
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN acts; every touch on a date field first clears the results and resets
		// paging, since the date range is about to change.
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			currentPage = 1;
			adapter.clear();
			if(sysVersion < Build.VERSION_CODES.HONEYCOMB){
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				View view = View.inflate(this, R.layout.data_time_dialog, null);
				final DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);
				final AlertDialog dialog = builder.create();
				dialog.setView(view,0,0,0,0);
				Button btnConfirm = (Button) view.findViewById(R.id.dialog_btn_confirm);
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(System.currentTimeMillis());
				// The picker starts at today's date and has no change listener; the value is read
				// only when confirm is pressed.
				datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), null);
				if(v.getId() == R.id.activity_person_medicine_cost_edit_kssj){
					// The touch is passed to the field while its input type is TYPE_NULL, then the
					// old type is restored and the cursor moved to the end, so the field responds
					// to the touch while the date comes from the picker.
					int inType = editkssj.getInputType();
					editkssj.setInputType(InputType.TYPE_NULL);
					editkssj.onTouchEvent(event);
					editkssj.setInputType(inType);
					editkssj.setSelection(editkssj.getText().length());
					
					btnConfirm.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							StringBuffer sb = new StringBuffer();
							// DatePicker months are zero-based, hence the +1; %02d pads month and
							// day, so month index 0 and day 7 give "-01-07".
							sb.append(String.format("%d-%02d-%02d", datePicker.getYear(),
									datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
							editkssj.setText(sb);
							// Choosing a start date moves focus to the end-date field, the same
							// step refreshActivity takes for flag 1.
							editjssj.requestFocus();
							dialog.cancel();
					   }
				  });
				}else if(v.getId() == R.id.activity_person_medicine_cost_edit_jssj){
					 int inType = editjssj.getInputType();
					 editjssj.setInputType(InputType.TYPE_NULL);
					 editjssj.onTouchEvent(event);
					 editjssj.setInputType(inType);
					 editjssj.setSelection(editjssj.getText().length());
				     btnConfirm.setOnClickListener(new OnClickListener() {
						 @Override
						 public void onClick(View v) {
							 StringBuffer sb = new StringBuffer();
							 sb.append(String.format("%d-%02d-%02d", datePicker.getYear(),
									datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
							 editjssj.setText(sb);
							 editjssj.setSelection(sb.length());
							 dialog.cancel();
				    }
				});
				}
				dialog.show();
			}else{
				// On Honeycomb and later the dialog reports its choice through refreshActivity, so
				// flag must be set before the dialog is shown.
				if(v.getId() == R.id.activity_person_medicine_cost_edit_kssj){
					flag = 1;
					TimePickerDialog dialog = new TimePickerDialog(context,this);
					dialog.setTitle("请选择日期");
					dialog.show();
				}else if(v.getId() == R.id.activity_person_medicine_cost_edit_jssj){
					flag = 2;
					TimePickerDialog dialog = new TimePickerDialog(context,this);
					dialog.setTitle("请选择日期");
					dialog.show();
				}
			}
		}
		// Always returns true, so every touch on a date field is consumed and handled only by this
		// listener.
		return true;
	}
	
	/**
	 * 获取dialog选取的日期并显示
	 */
	@Override
	public void refreshActivity(String str) {
		if(flag == 1){
			editkssj.setText(str);
			editjssj.requestFocus();
		}else if(flag == 2){
			editjssj.setText(str);
			editjssj.setSelection(str.length());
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
