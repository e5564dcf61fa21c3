/*
 * Searchable, paged list of drug directory entries, filtered by an insurance category chosen from
 * a popup and by a keyword. initView sets up the list with pull-up paging and builds a separate
 * ListView of six category labels for the popup. Picking a category or pressing search clears the
 * adapter, resets currentPage to 1 and calls getData. A pull-up calls getData with the current
 * page to append the next page. MIYPAnsyTask sends bxlx, the keyword and the page values to
 * client.YiBaoYaoPinMuLuInfo, appends non-empty results and increments currentPage. Most handlers
 * first hide the soft keyboard through the InputMethodManager fetched in onCreate.
 */
package com.allatia.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allatia.adapter.MedicineDirectoryAdapter;
import com.allatia.adapter.PersonInsuranceCategoryAdapter;
import com.allatia.common.Function;
import com.allatia.model.ResultData;
import com.allatia.model.YaoPinMuLuData;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

//医保药品目录
public class MedicineInsurenceYaoPinDirectoryActivity extends BaseActivity
		implements View.OnClickListener,PullToRefreshBase.OnRefreshListener<ListView> {
	private Button btnBack;
	private TextView tvTitle;
	private EditText editCategory;
	private Button btnInfo;
	private PullToRefreshListView yaopinListView;
	private MedicineDirectoryAdapter adapter;
	// 筛选条件
	private String bxlx;
	// 翻页
	private int currentPage = 1;
	/**
	 * Page size; 20 entries per request, sent to the server as a string.
	 */
	private int pageCount = 20;
	// search_key
	private EditText editKey;
	private Button btnSearch;
	//筛选条件
	private PopupWindow mPopupWindow;
	private ListView lv;
	/**
	 * Popup labels; the clicked position indexes into this list, so it must stay in the same order
	 * as the adapter built from it.
	 */
	private List<String> data;
	//软键盘设置
	InputMethodManager inputMethodManager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_medicine_insurance_yaopin_directory);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		globalData.addActivity(this);
		// The adapter is created before initView because initView attaches it and the category
		// listener clears it.
		adapter = new MedicineDirectoryAdapter(this);
		initView();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch-down that reaches the activity, rather than being consumed by a child view,
		// hides the keyboard when a focused view has a window token.
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			if(getCurrentFocus()!= null&&getCurrentFocus().getWindowToken()!= null){
				 inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						 InputMethodManager.HIDE_NOT_ALWAYS);
			   }
			}
		return super.onTouchEvent(event);
	}

	private void initView() {
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitle = (TextView) findViewById(R.id.title_bar_txt_titlename);
		editCategory = (EditText) findViewById(R.id.activity_medicine_insurance_yaopin_directory_category);
		//xuanzetiaojian
		btnInfo = (Button) findViewById(R.id.activity_medicine_insurance_btn_info);
		yaopinListView = (PullToRefreshListView) findViewById(R.id.pull_refr_list);
		btnSearch = (Button) findViewById(R.id.activity_yaopin_btn_search);
		editKey = (EditText) findViewById(R.id.activity_yaopin_edit_key);
		// Pull-up only, so dragging at the end of the list calls onRefresh to load the next page.
		yaopinListView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
		btnSearch.setOnClickListener(this);
		tvTitle.setText("医保药品目录");
		btnBack.setOnClickListener(this);
		btnInfo.setOnClickListener(this);
		
		
		//筛选条件
		lv = new ListView(this);
		lv.setDivider(null);
		lv.setDividerHeight(0);
		data = new ArrayList<String>();
		data.add("全部");
		data.add("甲类");
		data.add("乙自费0%");
		data.add("乙自费5%类");
		data.add("乙自费10%类");
		data.add("全自费");
		lv.setAdapter(new PersonInsuranceCategoryAdapter(this, data));
		
		
		yaopinListView.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				editCategory.setText(data.get(position));
				// Puts the cursor after the chosen label.
				editCategory.setSelection(data.get(position).length());
				mPopupWindow.dismiss();

				// "全部" maps to an empty filter; any other label is sent as is, e.g. "甲类".
				if (editCategory.getText().toString().equals("全部")) {
					MedicineInsurenceYaoPinDirectoryActivity.this.bxlx = "";
				} else {
					MedicineInsurenceYaoPinDirectoryActivity.this.bxlx = editCategory.getText().toString();
				}
				// Clearing and resetting to page 1 before loading keeps results for the new filter
				// from being appended after the old ones.
				adapter.clear();
				currentPage = 1;
				getData(currentPage);
			}
			
		});
		yaopinListView.setOnRefreshListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_btn_back:
			if (getCurrentFocus() != null)
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					 InputMethodManager.HIDE_NOT_ALWAYS);
			globalData.removeActivity(this);
			finish();
			break;
		case R.id.activity_yaopin_btn_search:
			//输入完最后一个文本框之后，点击确定按键，软键盘就会关闭
			if (getCurrentFocus() != null)
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					 InputMethodManager.HIDE_NOT_ALWAYS);
			// A new search restarts paging from page 1 with the current keyword and the current
			// bxlx.
			adapter.clear();
			currentPage = 1;
			getData(currentPage);
			break;
		case R.id.activity_medicine_insurance_btn_info:
			//点击保险条件，软键盘自动 关闭
			if (getCurrentFocus() != null)
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					 InputMethodManager.HIDE_NOT_ALWAYS);
			// Width is the category field minus the button, measured at click time, e.g. 600 - 100
			// = 500 px; each click builds a new popup around the same lv.
			mPopupWindow = new PopupWindow(lv, editCategory.getWidth()
					- btnInfo.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
			mPopupWindow.setOutsideTouchable(true);
			// A background drawable is set so that setOutsideTouchable lets a touch outside
			// dismiss the popup.
			mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
			mPopupWindow.setFocusable(true);
			// Anchored below the category field, 1 px right and 4 px up.
			mPopupWindow.showAsDropDown(editCategory, +1, -4);

			break;
		default:
			break;
		}
	}

	private void getData(int cp) {
		
		if (Function.isNetAvailable(this)) {
			MIYPAnsyTask miypAnsyTask = new MIYPAnsyTask();
			miypAnsyTask.execute(cp, pageCount);
		} else {
			showDialog(getString(R.string.client_err_net));
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (Function.isNetAvailable(this)) {
			getData(currentPage);
		} else {
			yaopinListView.onRefreshComplete();
			showDialog(getString(R.string.dialog_net_error));
		}
	}

	class MIYPAnsyTask extends AsyncTask<Integer, Integer, ResultData> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Ends the pull indicator as soon as loading starts; the progress dialog shows the
			// loading state instead.
			yaopinListView.onRefreshComplete();
			showProcessDialog(getString(R.string.client_intent_data));
		}

		@Override
		protected ResultData doInBackground(Integer... params) {
			// The keyword is read when the task runs; bxlx is null until a category is picked; 121
			// is passed as is, and the page values become strings by concatenation with "".
			return client.YiBaoYaoPinMuLuInfo(121, bxlx, editKey.getText()
					.toString(), params[0] + "", params[1] + "",
					MedicineInsurenceYaoPinDirectoryActivity.this);
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			dismissProcessDialog();
			yaopinListView.onRefreshComplete();
			if (result != null) {
				
				if(result.status.code == 0){
					List<YaoPinMuLuData> list = (List<YaoPinMuLuData>) result.list;
					if (list!=null&&list.size()>0) {
						adapter.addData(list);
						// Advances only on a non-empty page, so the next pull after an empty or
						// failed response asks for the same page again.
						currentPage ++;
					}else{
						showDialog("没有更多内容了!");
					}
				}else{
					// For non-zero codes the server's own status text is shown.
					showDialog(result.status.text);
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
}
