/*
 * Shows a paged list of rows for the signed-in user's certno, requested with the type code in
 * ZHIXING_TYPE_INFO at 20 rows per page. onCreate captures the user data and builds the adapter,
 * then initView wires the views and asks for page 1. Pulling past the end of the list asks again
 * through onRefresh. ZXAsytask fetches off the main thread and appends each page to the adapter.
 */
package com.allatia.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.allatia.adapter.ZhiXingAnJianInfoAdapter;
import com.allatia.common.Function;
import com.allatia.model.ResultData;
import com.allatia.model.UserData;
import com.allatia.model.ZhiXingAnJianInfoData;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class ZhiXingAnJianActivity extends BaseActivity implements OnClickListener, OnRefreshListener<ListView> {
	private PullToRefreshListView zxListView;
	private Button btnBack;
	private TextView tvtitle;
	private UserData userData;
	private LinearLayout llBody,llNoRecord;
	/**
	 * A fixed type code, sent as the second argument of every request.
	 */
	private final String ZHIXING_TYPE_INFO="2";
	private ZhiXingAnJianInfoAdapter adapter;
	private int currentPage=1,pageCount=20;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhixing_anjian_info);
        globalData.addActivity(this);
        // userData stays null when no user info is held, and every request then yields a null
        // result.
        if(globalData.getUserDatainfo()!=null){
        	userData=globalData.getUserDatainfo();
        }
        adapter=new ZhiXingAnJianInfoAdapter(this);
        initView();
	}
	
	private void initView(){
		btnBack=(Button)findViewById(R.id.title_bar_btn_back);
		tvtitle=(TextView)findViewById(R.id.title_bar_txt_titlename);
		zxListView=(PullToRefreshListView)findViewById(R.id.pull_refr_list);
		llNoRecord=(LinearLayout)findViewById(R.id.activity_zhixing_no_record);
		llBody=(LinearLayout)findViewById(R.id.ll_body);
		zxListView.setMode(Mode.PULL_FROM_END);
		tvtitle.setText("执行案件当事人信息");
		btnBack.setOnClickListener(this);
		zxListView.setAdapter(adapter);
		zxListView.setOnRefreshListener(this);
		// The first fetch runs during onCreate, so a progress dialog shows as the screen opens.
		getData(currentPage);
	}
	
	private void getData(int currentPage){
		if(Function.isNetAvailable(this)){
			new ZXAsytask().execute(currentPage,pageCount);
		}else{
			showDialog(getString(R.string.client_err_net));
		}
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_bar_btn_back:
			globalData.removeActivity(this);
			finish();
			break;

		default:
			break;
		}
		
	}
	class ZXAsytask extends AsyncTask<Integer, Integer, ResultData> {
        @Override
        protected void onPreExecute() {
        	super.onPreExecute();
        	showProcessDialog(getString(R.string.client_intent_data));
        }

		@Override
		protected ResultData doInBackground(Integer... params) {
			
			return userData == null ? null : client.getZhiXingAnJianInfo(userData.certno, ZHIXING_TYPE_INFO, "13213", params[0]+"", params[1]+"", ZhiXingAnJianActivity.this);
		}

		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			// The refresh and progress indicators close before the result is checked, so they also
			// end on a null result.
			zxListView.onRefreshComplete();
			dismissProcessDialog();
			if(result!=null){
				if(result.status.code==0){
					@SuppressWarnings("unchecked")
					List<ZhiXingAnJianInfoData> list=(List<ZhiXingAnJianInfoData>)result.list;
					if(list!=null&&list.size()>0){
						llBody.setVisibility(View.VISIBLE);
						llNoRecord.setVisibility(View.GONE);
						adapter.addData(list);
						// After page 1 loads, currentPage becomes 2 and the next pull requests
						// page 2 with size 20. An empty or failed reply leaves it as it is, so the
						// same page is asked for again.
						currentPage=currentPage+1;
					}else{
						showDialog("没有更多内容了!");
					}
				}else{
					// A failure on the first page replaces the list with the no-record view. Once
					// data has loaded, the rows stay and only a dialog appears.
					if(currentPage==1){
						llBody.setVisibility(View.GONE);
						llNoRecord.setVisibility(View.VISIBLE);
					}else{
					showDialog(getString(R.string.client_no_data));
					}
				}
			}
		}
	}
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if(Function.isNetAvailable(this)){
			getData(currentPage);
		}else{
			showDialog(getString(R.string.client_err_net));
			// No task runs while offline, so the pull spinner is stopped here directly.
			zxListView.onRefreshComplete();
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
