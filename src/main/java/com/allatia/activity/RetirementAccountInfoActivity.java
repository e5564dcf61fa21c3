/*
 * Queries a user's account records for an insurance type and a year, and pages the results into a
 * pull-to-refresh list. The user picks a type from a popup list, which sets the numeric code
 * xzkind, and picks a year with a date dialog or a year picker, depending on the SDK level. Query
 * clears the adapter and requests page 1, and pulling up at the list end requests the next page.
 * Each request runs in YanglaoZHAsyn, which appends the returned rows and advances currentPage
 * only when rows arrive. Changing the type or the year clears the list and resets currentPage, so
 * the user must query again.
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
import android.view.ViewGroup;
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
import com.allatia.adapter.RetirementAccountInfoAdapter;
import com.allatia.common.Function;
import com.allatia.model.ResultData;
import com.allatia.model.YanglaoZHInfoData;
import com.allatia.view.TimeYearPickerDialog;
import com.allatia.view.TimeYearPickerDialog.MyListener;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements MyListener so the year picker dialog can hand the chosen year back through
 * refreshActivity.
 */
public class RetirementAccountInfoActivity extends BaseActivity implements
		OnClickListener, OnTouchListener, MyListener {

	private Button btnBack;
	private TextView tvTitleName;
	private TextView editAccount; // 险种
	private EditText editCbnd;// 参保年度
	private Button btnAccount;
	private Button btnQuery;

	private PullToRefreshListView lvAccount;
	private RetirementAccountInfoAdapter adapter;

	private PopupWindow mPopupWindow; // 险种下拉PopupWindow
	private ListView lv;// listView 险种列表
	private List<String> categoryData;

	private int sysVersion;
	/**
	 * Next page to request. It starts at 1 and is moved forward only by onPostExecute after a page
	 * that has rows.
	 */
	private int currentPage=1;
	private int pageCount=10;
	private boolean isRefresh=false;//是否在刷新
	/**
	 * Default code 10 matches popup position 0, so a query before any pick uses that type's code.
	 */
	private int xzkind=10;//险种
	private List<YanglaoZHInfoData> list;
	private Context context;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// SDK level as an int; it decides both the theme here and which year dialog onTouch opens.
		sysVersion = Integer.parseInt(android.os.Build.VERSION.SDK);
		if (sysVersion < Build.VERSION_CODES.HONEYCOMB) {
			setTheme(R.style.Theme_IOSched);
		} else {
			setTheme(R.style.NPWidget_Holo_Light_NumberPicker);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(R.layout.activity_retirement_account_info);
		globalData.addActivity(this);
		// Must be set before initView, which calls context.getString; otherwise that call would
		// hit a null context.
		context=this;
		initView();
		registerListener();
	}

	private void registerListener() {
		btnBack.setOnClickListener(this);
		btnAccount.setOnClickListener(this);
		btnQuery.setOnClickListener(this);
		editCbnd.setOnTouchListener(this);
		
	}

	private void initView() {
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitleName = (TextView) findViewById(R.id.title_bar_txt_titlename);
		editAccount = (TextView) findViewById(R.id.activity_retirement_account_edit_insurance_category);
		editCbnd = (EditText) findViewById(R.id.activity_retirement_account_edit_cbnd);
		btnAccount = (Button) findViewById(R.id.activity_retirement_account_btn_insurance_info);
		btnQuery = (Button) findViewById(R.id.activity_retirement_account_btn_query);
		
		lvAccount=(PullToRefreshListView)findViewById(R.id.pull_refr_list);
		
		tvTitleName.setText("养老账户信息");
		// Only pulling up at the end of the list is enabled, so loading more goes through
		// onPullUpToRefresh.
		lvAccount.setMode(Mode.PULL_FROM_END);
		context.getString(R.string.pull_to_refresh_pull_label);
		context.getString(R.string.pull_to_refresh_refreshing_label);
		context.getString(R.string.pull_to_refresh_release_label);
		initData();
	}

	/*
	 * 初始化数据
	 */
	private void initData() {

		// Built once and reused as the content of each popup that onClick creates.
		lv = new ListView(this);
		lv.setDivider(null); // 去掉分割线
		lv.setDividerHeight(0);
		// The order of these entries must match the position-to-code mapping in onItemClick.
		categoryData = new ArrayList<String>();
		categoryData.add("企业养老");
		categoryData.add("事业养老");
		categoryData.add("职工基本医疗");
		categoryData.add("补充医疗");
		categoryData.add("公务员补助");
		categoryData.add("企事业补助");
		categoryData.add("工伤");
		categoryData.add("生育");
		categoryData.add("失业");

		adapter=new RetirementAccountInfoAdapter(this);
		lvAccount.setAdapter(adapter);
		
		lvAccount.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				if (Function.isNetAvailable(RetirementAccountInfoActivity.this)) {
					if (!isRefresh) {
						lvAccount.setRefreshing(false);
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
				if (Function.isNetAvailable(RetirementAccountInfoActivity.this)) {
					if (!isRefresh) {
						// currentPage already points past the last loaded page. For example, after
						// page 1 returns rows it is 2, so pulling requests page 2.
						getData(currentPage);
					}
				} else {
					showDialog(getString(R.string.dialog_net_error));
					// No task runs here to call onRefreshComplete, so the footer is closed
					// directly to stop the spinner.
					lvAccount.onRefreshComplete();
				}
			}
		});

		
		
		
		lv.setAdapter(new PersonInsuranceCategoryAdapter(this,categoryData));

		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Maps list position to a type code, for example position 6 gives 30. A position
				// outside 0 to 8 keeps the previous code.
				if(position==0){
					xzkind=10;
				}else if (position==1) {
					xzkind=11;
				}else if (position==2) {
					xzkind=20;
				}else if (position==3) {
					xzkind=21;
				}else if (position==4) {
					xzkind=22;
				}else if (position==5) {
					xzkind=23;
				}else if (position==6) {
					xzkind=30;
				}else if (position==7) {
					xzkind=40;
				}else if (position==8) {
					xzkind=50;
				}
				// A new insurance type restarts the list at page 1.
				currentPage=1;
				// Old rows are cleared but nothing is reloaded until Query is pressed.
				adapter.clear();
				editAccount.setText(categoryData.get(position));
				mPopupWindow.dismiss();
			}
		});

	}

	
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_btn_back:
			globalData.removeActivity(this);
			finish();
			break;
		case R.id.activity_retirement_account_btn_insurance_info:
			// A new popup is built on each click, as wide as the type field minus the button, and
			// is dismissed by the item click.
			mPopupWindow = new PopupWindow(lv, editAccount.getWidth()
					- btnAccount.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
			mPopupWindow.setOutsideTouchable(true);
			// Giving the popup a background lets outside touches dismiss it.
			mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
			mPopupWindow.setFocusable(true);
			mPopupWindow.showAsDropDown(editAccount, 1, -4);

			break;

		case R.id.activity_retirement_account_btn_query:
			// Both the type text and the year text must be non-empty before a request is sent.
			if(TextUtils.isEmpty(editAccount.getText().toString())){
				showDialog("险种类型不能为空！");
			}else if (TextUtils.isEmpty(editCbnd.getText().toString())) {
				showDialog("参保年度不能为空！");
			}else{
				// A new query replaces the list and restarts at page 1.
				adapter.clear();
				currentPage = 1;
				getData(currentPage);
				
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 查询养老账户信息 
	 * @param page
	 *  页码
	 */
	private void getData(int page){
		if (Function.isNetAvailable(RetirementAccountInfoActivity.this)) {
			// Page and page size travel as varargs; doInBackground reads them as params[0] and
			// params[1].
			new YanglaoZHAsyn().execute(page, pageCount);
		} else {
			showDialog(getString(R.string.dialog_net_error));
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

	
	
	//////////////////////  点击 选择参保年份   //////////////////////////
	@Override
	public boolean onTouch(View v, MotionEvent event) {
			// Acts only on ACTION_DOWN. Every touch is consumed by the true return value, so the
			// year can't be typed.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// A new year restarts the list at page 1.
			currentPage=1;
			adapter.clear();
			if (sysVersion < Build.VERSION_CODES.HONEYCOMB) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			View view = View.inflate(this, R.layout.data_time_dialog, null);
			final DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);
			final AlertDialog dialog = builder.create();
			dialog.setView(view, 0, 0, 0, 0);
			Button btnConfirm=(Button) view.findViewById(R.id.dialog_btn_confirm);
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(System.currentTimeMillis());
			// The picker opens on today's date.
			datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), null);
				if (v.getId()==R.id.activity_retirement_account_edit_cbnd) {
					// Input type is cleared while the touch is passed on, so the field takes focus
					// without the soft keyboard, and is then restored.
					int inType = editCbnd.getInputType();// 保存输入类型
					editCbnd.setInputType(InputType.TYPE_NULL);
					editCbnd.onTouchEvent(event);
					editCbnd.setInputType(inType);//恢复输入类型
					editCbnd.setSelection(editCbnd.getText().length());//设置光标的位置
					btnConfirm.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// Only the year is written into the field; month and day are dropped.
							StringBuffer sb=new StringBuffer();
							sb.append(datePicker.getYear()+"");
							editCbnd.setText(sb);
							dialog.cancel();
						}
					});
				}
				dialog.show();
			}
			else {
				if (v.getId()==R.id.activity_retirement_account_edit_cbnd) {
					// Passing this as listener routes the chosen value to refreshActivity.
					TimeYearPickerDialog dialog=new TimeYearPickerDialog(context, this);
					dialog.setTitle("请选择日期");
					dialog.show();
				}
			}
			}
			return true;
	}


	@Override
	public void refreshActivity(String time) {
		// This text is the year that the request and adapter.setCbnd read.
		editCbnd.setText(time);
		
	}

	
	
	
	
	/**
	 *  养老账户信息   请求服务器
	 */
	class YanglaoZHAsyn extends AsyncTask<Integer, Integer, ResultData> {

		protected void onPreExecute() {
			super.onPreExecute();
			// Runs on the main thread before doInBackground and shows a progress dialog for the
			// request.
			isRefresh=false;
			showProcessDialog(getString(R.string.client_intent_data));
		}

		@Override
		protected ResultData doInBackground(Integer... params) {
			// Sends the constant 121, the logged-in user's certno, xzkind, the trimmed year text,
			// the page and the page size.
			return client.YanglaoZhanghu(
					121,
					globalData.getUserDatainfo().certno, 
					xzkind, 
					editCbnd.getText().toString().trim(),
					params[0],
					params[1],
					RetirementAccountInfoActivity.this);
		}

		 protected void onCancelled() {
			super.onCancelled();
		}

		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			// The refresh state, footer and progress dialog are reset for every outcome, including
			// a null result.
			isRefresh=false;
			lvAccount.onRefreshComplete();
			dismissProcessDialog();
			// A null result leaves the list as it is and shows no message.
			if (result != null) {
				if (result.status.code==0) {
					list=(List<YanglaoZHInfoData>) result.list;
					if (list!=null&&list.size()>0) {
						adapter.setCbnd(editCbnd.getText().toString().trim());
						adapter.addData(list);
						// An empty page leaves currentPage unchanged, so the next pull asks for
						// the same page again.
						currentPage++;
					}else {
						showDialog("已无更多数据！");
					}
				} else {
					// Any nonzero status code is reported as no data.
					showDialog(getString(R.string.client_no_data));
				}
			}
		}
	}
	
	
}
