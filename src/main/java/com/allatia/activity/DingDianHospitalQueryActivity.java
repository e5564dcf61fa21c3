/*
 * Lets the user search medical-insurance designated hospitals by keyword, grade and district, and
 * shows the results page by page in a pull-to-refresh list. Grade and district are picked from
 * small lists shown in a shared PopupWindow. Picking one, or tapping search, clears the adapter,
 * resets the page to 1 and calls getData, which starts a LiangDingAsyncTask when the network is
 * up. The task sends keyword, filters, page number and page size to the client in the background,
 * then appends any returned rows and advances currentPage. Pulling from the list end later fetches
 * the next page through onRefresh with the same filters.
 */
package com.allatia.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allatia.adapter.LiangDingAdapter;
import com.allatia.adapter.PersonInsuranceCategoryAdapter;
import com.allatia.common.Function;
import com.allatia.model.DingDianData;
import com.allatia.model.ResultData;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 医保两定医院查询
 */
public class DingDianHospitalQueryActivity extends BaseActivity implements OnClickListener,OnRefreshListener<ListView> {
	private TextView tvTitle;
	private EditText grade,district,liangding;
	private Button btnBack,info1,info2,search;
	private ListView gradeListView,districtListView;
	private LiangDingAdapter adapter;
	/**
	 * Next page to request; it starts at 1 and grows by one only after a page that returned rows.
	 */
	private int currentPage=1;
	/**
	 * Page size sent with each request as the second task parameter.
	 */
	private int pageCount =50;
	/**
	 * Filter values sent to the server; "全部" (all) is stored as an empty string, and both stay
	 * null until an item is picked from their popup.
	 */
	private String selectedGrade,selectedDistrict;
	private List<String> datag,datad;
	/**
	 * Shared by both drop-downs: each button press replaces it with a new window, and the item
	 * handlers dismiss whichever one is current.
	 */
	private PopupWindow mPopupWindow;
	private PullToRefreshListView liangdingListView;
	InputMethodManager inputMethodManager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dingdian_hospital_query);
		inputMethodManager= (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);  
		globalData.addActivity(this);
		initView();
		adapter = new LiangDingAdapter(this);
	}

	//点击屏幕其他区域隐藏软键盘
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Only a fresh press hides the keyboard; the event is still passed on to the default
			// handling.
			if(event.getAction()==MotionEvent.ACTION_DOWN){
			   if(getCurrentFocus() !=null && getCurrentFocus().getWindowToken()!=null){
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}		
		}
			return super.onTouchEvent(event);
			
		}
		private void initView() {
			btnBack = (Button) findViewById(R.id.title_bar_btn_back);
			search = (Button) findViewById(R.id.btn_liangding_search);
			info1 = (Button) findViewById(R.id.activity_dingdian_btn_info);
			info2 = (Button) findViewById(R.id.activity_dingdian_btn_info2);
			tvTitle = (TextView) findViewById(R.id.title_bar_txt_titlename);
			tvTitle.setText("医保两定查询");
			grade = (EditText) findViewById(R.id.ed_dingdian_dengji);
			district = (EditText) findViewById(R.id.ed_dingdian_diqu);
			liangding = (EditText) findViewById(R.id.ed_liangding);
			btnBack.setOnClickListener(this);
			search.setOnClickListener(this);
			info1.setOnClickListener(this);
			info2.setOnClickListener(this);
			liangdingListView = (PullToRefreshListView) findViewById(R.id.pull_refr_list2);
			// Only pulling up from the bottom triggers onRefresh, so the gesture loads further
			// pages rather than reloading the first.
			liangdingListView.setMode(Mode.PULL_FROM_END);
		
			/** 医院等级 */
			gradeListView=new ListView(this);
			gradeListView.setDivider(null);
			gradeListView.setDividerHeight(0);
			datag = new ArrayList<String>();
			datag.add("全部");
			datag.add("三级"); 
			datag.add("二级");  
			datag.add("一级");  
		

			gradeListView.setAdapter(new PersonInsuranceCategoryAdapter(this, datag));
			gradeListView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					grade.setText(datag.get(position));
					grade.setSelection(datag.get(position).length());
					// This list is only visible inside mPopupWindow, so this handler runs after
					// the grade button has created it and the reference is set.
					mPopupWindow.dismiss();
					// Choosing "全部" clears the grade filter; for example, picking "三级" sends "三级",
					// and picking "全部" sends "".
					if(grade.getText().toString().equals("全部")){
						selectedGrade="";
					}else{
						selectedGrade=grade.getText().toString();
					}
					// A new filter starts a fresh result set: old rows go, paging restarts at 1,
					// and the adapter and refresh listener are attached again. Before the first
					// search or selection the list has no refresh listener.
					adapter.clear();
					currentPage = 1;
					getData(currentPage);
					liangdingListView.setAdapter(adapter);
					liangdingListView.setOnRefreshListener(DingDianHospitalQueryActivity.this);
				}



			});
				
			
			/** 行政区域 */
			districtListView=new ListView(this);
			districtListView.setDivider(null);
			districtListView.setDividerHeight(0);
			datad = new ArrayList<String>();
			datad.add("全部");
			datad.add("南湖区"); 
			datad.add("秀洲区");  
			datad.add("经开区"); 
			datad.add("港区");  
		

			districtListView.setAdapter(new PersonInsuranceCategoryAdapter(this, datad));
			districtListView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					district.setText(datad.get(position));
					district.setSelection(datad.get(position).length());
					mPopupWindow.dismiss();
					// Same mapping as the grade list: "全部" clears the district filter, and any
					// other entry is sent as shown.
					if(district.getText().toString().equals("全部")){
						selectedDistrict="";
					}else{
						selectedDistrict=district.getText().toString();
					}
					adapter.clear();
					currentPage = 1;
					getData(currentPage);
					liangdingListView.setAdapter(adapter);
					liangdingListView.setOnRefreshListener(DingDianHospitalQueryActivity.this);
				}



			});
			
		}



		@Override
		public void onClick(View view) {
			switch (view.getId()) {

			case R.id.btn_liangding_search:
				// Hides the keyboard before searching so it does not cover the results.
				if (getCurrentFocus() != null)
					inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				// Search restarts paging exactly like a filter pick; the keyword is read when the
				// task runs.
				adapter.clear();
				currentPage = 1;
				getData(currentPage);
				liangdingListView.setAdapter(adapter);
				liangdingListView.setOnRefreshListener(this);
					break;
					 
			   case R.id.activity_dingdian_btn_info:
				   if (getCurrentFocus() != null)
					   inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				   // Popup width matches the grade field so the list lines up under it; outside
				   // touches plus a background drawable let a tap elsewhere close it.
				   mPopupWindow = new PopupWindow(gradeListView, grade.getWidth(), LayoutParams.WRAP_CONTENT); 
					mPopupWindow.setOutsideTouchable(true);
					mPopupWindow.setBackgroundDrawable(new BitmapDrawable());  
					mPopupWindow.setFocusable(true); 
					mPopupWindow.showAsDropDown(grade, 1, -4);
					break;

			   case R.id.activity_dingdian_btn_info2:
				   if (getCurrentFocus() != null)
					   inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				   mPopupWindow = new PopupWindow(districtListView, district.getWidth(), LayoutParams.WRAP_CONTENT); 
					mPopupWindow.setOutsideTouchable(true);
					mPopupWindow.setBackgroundDrawable(new BitmapDrawable());  
					mPopupWindow.setFocusable(true); 
					mPopupWindow.showAsDropDown(district, 1, -4);
					break;
					
					
				case R.id.title_bar_btn_back:
					if (getCurrentFocus() != null)
						inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					// Deregisters from globalData before finishing so the shared activity list no
					// longer holds this screen.
					globalData.removeActivity(this);
					finish();
					break;
			default:
					break;
			}

		}
		/**
		 * The parameter shadows the field, and callers pass the field value. When offline no
		 * request is made and a network-error dialog is shown instead.
		 */
		private void getData(int currentPage) {
			if(Function.isNetAvailable(this)){
				// Sent as {page, size}; for example, the first search sends page 1 with size 50,
				// and after it returns rows a pull sends page 2.
				new LiangDingAsyncTask().execute(new Integer[]{currentPage,pageCount});
			}else{
				showDialog(getString(R.string.client_err_net));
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
			// When offline the refresh spinner is stopped here, because no task will run to stop
			// it.
			if(Function.isNetAvailable(this)){
				getData(currentPage);
			}else{
				liangdingListView.onRefreshComplete();
				showDialog(getString(R.string.dialog_net_error));
			}
		}


		class LiangDingAsyncTask extends AsyncTask<Integer, Integer, ResultData>{

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// Stops the pull spinner before the blocking progress dialog appears.
				liangdingListView.onRefreshComplete();
				showProcessDialog(getString(R.string.client_intent_data));

			}

			@Override
			protected ResultData doInBackground(Integer... params) {
				// Runs off the UI thread; page and size are turned into strings, and the keyword
				// is read from the field at this moment.
				return client.LiangDingInfo(liangding.getText().toString(),selectedGrade,selectedDistrict,params[0]+"",params[1]+"", DingDianHospitalQueryActivity.this);



			}

			@SuppressWarnings("unchecked")
			@Override
			protected void onPostExecute(ResultData resultData) {
				super.onPostExecute(resultData);
				// The progress dialog and the refresh spinner are both closed on every result,
				// including null.
				dismissProcessDialog();
				liangdingListView.onRefreshComplete();
				// A null result shows nothing further; a nonzero status code shows the server's
				// status text.
				if( resultData != null){
					if(resultData.status.code == 0){
						List<DingDianData> listData = (List<DingDianData>) resultData.list;
						// An empty or missing list leaves currentPage unchanged, so pulling again
						// asks for the same page and shows the "no more" dialog again.
						if(listData!=null&&listData.size()>0){
							adapter.addData(listData);
							currentPage++;
						}else{
							showDialog("没有更多内容了!");
						}
					}else{
						showDialog(resultData.status.text);
					}
				}
			}


		}
	

}
