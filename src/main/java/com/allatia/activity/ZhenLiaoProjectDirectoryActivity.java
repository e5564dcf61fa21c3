/*
 * Lists directory rows, 20 per page, narrowed by two dropdown categories and a keyword. initView
 * wires the search controls and builds two ListViews from fixed option lists; tapping a dropdown
 * button wraps one of them in a new PopupWindow under its text field. Picking an option stores it
 * in sflb or bxlb, clears the adapter and restarts at page 1, and the search button does the same
 * reset. ZhenLiaoProjectAsynTask reads the filters and keyword each time it runs, so every page,
 * including those loaded by pulling past the end, uses the filters in effect at that moment.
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allatia.adapter.PersonInsuranceCategoryAdapter;
import com.allatia.adapter.ZhenLiaoProjectDirectoryAdapter;
import com.allatia.common.Function;
import com.allatia.model.ResultData;
import com.allatia.model.ZhenLiaoProjectData;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ZhenLiaoProjectDirectoryActivity extends BaseActivity implements OnClickListener,OnRefreshListener<ListView>{
	private PullToRefreshListView zhenLiaoProjectlistView;
	private Button btnBack,btnProject,btnInfo,btnSearch;
	private TextView tvTitle;
	private ZhenLiaoProjectDirectoryAdapter adapter;
	/**
	 * currentPage is the next page to fetch and is reset to 1 whenever a filter or search changes;
	 * pageCount is the number of rows per page.
	 */
	private int currentPage=1,pageCount=20;
	private EditText editProject,editCategory,editKey;
	InputMethodManager inputMethodManager;//这个类用来控制软键盘的显示与隐藏
	private ListView lv,lv1;
	private PopupWindow mWindow;
	private List<String> data,list;
	private PopupWindow mPopupWindow;
	/**
	 * Both stay null until an option is picked in the matching dropdown, and they are passed to
	 * the request as they are.
	 */
	private String bxlb,sflb;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhenliao_project_directory);
		inputMethodManager=(InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        globalData.addActivity(this);
        adapter=new ZhenLiaoProjectDirectoryAdapter(this);
        initView();
	}
	@Override 
	public boolean onTouchEvent(MotionEvent event) { 
		//获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			if (getCurrentFocus() != null){
				if (getCurrentFocus().getWindowToken() != null) {
					inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
		}
		return super.onTouchEvent(event);
    }
	private void initView(){
	    btnBack=(Button)findViewById(R.id.title_bar_btn_back);
	    tvTitle=(TextView)findViewById(R.id.title_bar_txt_titlename);
	    tvTitle.setText("诊疗目录");
	    btnBack.setOnClickListener(this);
	    editProject=(EditText)findViewById(R.id.activity_zhenliao_project_shoufei);
	    btnProject=(Button)findViewById(R.id.activity_zhenliao_project_btn_info_shoufei);
	    editCategory=(EditText)findViewById(R.id.activity_zhenliao_project_category);
	    btnInfo=(Button)findViewById(R.id.activity_zhenliao_project_btn_info);
	    editKey=(EditText)findViewById(R.id.activity_project_edit_key);
	    btnSearch=(Button)findViewById(R.id.activity_project_btn_search);
	    btnProject.setOnClickListener(this);
	    btnInfo.setOnClickListener(this);
	    btnSearch.setOnClickListener(this);
	    zhenLiaoProjectlistView=(PullToRefreshListView)findViewById(R.id.pull_refr_list);
	    zhenLiaoProjectlistView.setMode(Mode.PULL_FROM_END);
	    zhenLiaoProjectlistView.setAdapter(adapter);
	    // No request is made during setup, so the list fills only after an option is picked,
	    // search is pressed or the list is pulled.
	    zhenLiaoProjectlistView.setOnRefreshListener(this);
	    
	    // lv1 holds the fee options for editProject and sets sflb; lv further down holds the
	    // category options for editCategory and sets bxlb.
	    lv1=new ListView(this);
		lv1.setDivider(null);
		lv1.setDividerHeight(0);
		list=new ArrayList<String>();
		list.add("全部");
		list.add("检查费");
		list.add("放射费");
		list.add("化验费");
		list.add("治疗费");
		list.add("输血费");
		list.add("输氧费");
		list.add("手术费");
		list.add("麻醉费");
		list.add("材料费");
		list.add("护理费");
		list.add("挂号费");
		list.add("诊疗费");
		list.add("注射费");
		list.add("其他费");
		list.add("工伤器费");
		lv1.setAdapter(new PersonInsuranceCategoryAdapter(this, list));
		lv1.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				editProject.setText(list.get(position));
				// Puts the cursor after the chosen text, e.g. at index 2 for "全部".
				editProject.setSelection(list.get(position).length());
				// mWindow is assigned in onClick before lv1 is ever shown, so it is set by the
				// time an item here is tapped.
				mWindow.dismiss();
				// "全部" maps to an empty filter; any other option is sent as its own text.
				if(editProject.getText().toString().equals("全部")){
					sflb="";
				}else{
					sflb=editProject.getText().toString();
				}
				// Clearing and resetting to page 1 makes the new filter start a fresh list instead
				// of adding to rows matched by the old filter.
				adapter.clear();
				currentPage=1;
				getData(currentPage);
			}
		});
		
		lv=new ListView(this);//弹出框就是一个listView控件
		lv.setDivider(null);//listView去掉分割线
		lv.setDividerHeight(0);//listView分割线的高度
		data=new ArrayList<String>();
		data.add("全部");
		data.add("甲类");
		data.add("乙自费5%类");
		data.add("单味/自费");
		data.add("乙自负100%类");
		data.add("乙自费0%类");
		data.add("乙自负10%");
		data.add("乙自负30%");
		data.add("乙自负5%类");
		data.add("乙自费10%类");
		data.add("乙自费15%类");
		data.add("乙自费20%类");
		data.add("乙自费30%类");
		data.add("乙自费40%类");
		data.add("自费离休可报");
		data.add("全自费");
		data.add("乙自负0%");
		lv.setAdapter(new PersonInsuranceCategoryAdapter(this, data));
		lv.setOnItemClickListener(new OnItemClickListener() {//listView设置setOnItemClickListener事件需要实现AdapterView.OnItemClickListener，并实现onItemClick方法。
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				editCategory.setText(data.get(position));
				editCategory.setSelection(data.get(position).length());	
				mPopupWindow.dismiss();
				if(editCategory.getText().toString().equals("全部")){
					bxlb="";
				}else{
					bxlb=editCategory.getText().toString();
				}
				adapter.clear();
				currentPage=1;
				getData(currentPage);
			}
		});
		
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_bar_btn_back:
			if (getCurrentFocus() != null)
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
			globalData.removeActivity(this);
			finish();
			break;
		case R.id.activity_zhenliao_project_btn_info_shoufei:
			if (getCurrentFocus() != null)
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
			// A new PopupWindow is built on each tap, as wide as the text field minus the button;
			// a 300 px field with a 60 px button gives a 240 px dropdown.
			mWindow=new PopupWindow(lv1,editProject.getWidth()-btnProject.getWidth(),LayoutParams.WRAP_CONTENT);
			mWindow.setOutsideTouchable(true);
			// With a background set and outside touches allowed, a tap outside the popup or the
			// back key closes it.
			mWindow.setBackgroundDrawable(new BitmapDrawable());//设置PopupWindow弹出窗体的背景
			mWindow.setFocusable(true);
			// Shown 1 px right of and 4 px above the field's bottom-left corner.
			mWindow.showAsDropDown(editProject,1,-4);
			break;
		case R.id.activity_zhenliao_project_btn_info:
			if (getCurrentFocus() != null)
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
			mPopupWindow=new PopupWindow(lv,editCategory.getWidth()-btnInfo.getWidth(),LayoutParams.WRAP_CONTENT);				
			mPopupWindow.setOutsideTouchable(true);
			mPopupWindow.setBackgroundDrawable(new BitmapDrawable());//设置PopupWindow弹出窗体的背景
			mPopupWindow.setFocusable(true);
			mPopupWindow.showAsDropDown(editCategory,1,-4);
			break;
		case R.id.activity_project_btn_search:
			if (getCurrentFocus() != null)
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
			// The keyword in editKey is read when the task runs, so search applies the current
			// text together with the stored categories.
			adapter.clear();
			currentPage=1;
			getData(currentPage);
			break;
		default:
			break;
		}
		
	}
	
	public void getData(int currentPage){
		if(Function.isNetAvailable(this)){
			new ZhenLiaoProjectAsynTask().execute(currentPage,pageCount);
		}else{
			showDialog(getString(R.string.client_err_net));
		}	
	}
	
	class ZhenLiaoProjectAsynTask extends AsyncTask<Integer, Integer, ResultData> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProcessDialog(getString(R.string.client_intent_data));
		}
		@Override
		protected ResultData doInBackground(Integer... params) {
			// sflb and bxlb may still be null here if nothing was picked; the page number and page
			// size come from params[0] and params[1].
			return client.ZhenLiaoProjectMuLuInfo(121,sflb, bxlb, editKey.getText().toString(),params[0]+"",params[1]+"",ZhenLiaoProjectDirectoryActivity.this);
		}
		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			zhenLiaoProjectlistView.onRefreshComplete();
			dismissProcessDialog();
			if(result!=null){
				if(result.status.code==0){
					@SuppressWarnings("unchecked")
					List<ZhenLiaoProjectData> list=(List<ZhenLiaoProjectData>)result.list;
					if(list!=null&&list.size()>0){
						adapter.addData(list);
						// currentPage moves forward only on a non-empty page, so an empty or
						// failed reply lets the next pull ask for the same page again.
						currentPage=currentPage+1;
					}else{
						showDialog("没有更多内容了!");
					}
				}else{
					// Errors show the server's own status text, and rows already listed stay as
					// they were.
					showDialog(result.status.text);
				}
			}
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if(Function.isNetAvailable(this)){
			getData(currentPage);
		}else{
			// The spinner is stopped here because no task will run to stop it.
			zhenLiaoProjectlistView.onRefreshComplete();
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
	
}
