/*
 * Shows a paged list of rows fetched for the signed-in user's certno. onCreate captures the user
 * data and builds the adapter, then initView wires the views and requests page 1. Each pull past
 * the list's end goes through onRefresh, which requests the page held in currentPage. XSAJAsynTask
 * runs the request off the main thread and appends what comes back, so that field is the only
 * paging state shared by all three.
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

import com.allatia.adapter.XingShiAnJianInfoAdapter;
import com.allatia.common.Function;
import com.allatia.model.ResultData;
import com.allatia.model.UserData;
import com.allatia.model.XingShiAnJianDangShiRenInfoData;
import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class XingShiAnJianDangShiRenInfoActivity extends BaseActivity implements OnClickListener, OnRefreshListener<ListView> {
	private PullToRefreshListView xsListView;
	private Button btnBack;
	private TextView tvTitle;
	private UserData userData;
	private XingShiAnJianInfoAdapter adapter;
	/**
	 * currentPage is the next page to request, starting at 1; pageCount is the page size sent with
	 * every request.
	 */
	private int currentPage=1,pageCount=20;
	private LinearLayout llBody,llNoRecord;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xingshi_anjian_info);
        globalData.addActivity(this);
        if(globalData.getUserDatainfo()!=null){
        	userData=globalData.getUserDatainfo();
        }
		adapter=new XingShiAnJianInfoAdapter(this);
		initView();
	}
	
	private void initView(){
		btnBack=(Button)findViewById(R.id.title_bar_btn_back);
		tvTitle=(TextView)findViewById(R.id.title_bar_txt_titlename);
		xsListView=(PullToRefreshListView)findViewById(R.id.pull_refr_list);
		llBody=(LinearLayout)findViewById(R.id.ll_body);
		llNoRecord=(LinearLayout)findViewById(R.id.activity_xingshi_no_record);
		// PULL_FROM_END allows the gesture only when pulling past the bottom, so it works as a
		// load-more control rather than a reload.
		xsListView.setMode(Mode.PULL_FROM_END);
		tvTitle.setText("刑事案件当事人信息");
		btnBack.setOnClickListener(this);
		xsListView.setAdapter(adapter);
		getData(currentPage);
		xsListView.setOnRefreshListener(this);
	}
	/**
	 * 刑事案件
	 * @param currentPage
	 */
	private void getData(int currentPage){
		if(Function.isNetAvailable(this)){
			new XSAJAsynTask().execute(currentPage,pageCount);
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
	class XSAJAsynTask extends AsyncTask<Integer, Integer, ResultData> {
     @Override
     protected void onPreExecute() {
     	super.onPreExecute();
     	showProcessDialog(getString(R.string.client_intent_data));
     }
		@Override
		protected ResultData doInBackground(Integer... params) {
			// With no user data held the task returns null, so onPostExecute only closes the
			// refresh spinner and progress dialog. Page and size arrive as params[0] and params[1]
			// and become strings by concatenation with "".
			return userData == null ? null : client.getXingShiAnJianInfo(userData.certno, "0", "1000",
					params[0] + "", params[1] + "",XingShiAnJianDangShiRenInfoActivity.this);
		}
		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			// The spinner and dialog are closed before the result is checked, so they end even
			// when the result is null.
			xsListView.onRefreshComplete();
			dismissProcessDialog();
			if(result!=null){
				System.out.println("result.status.code:"+result.status.code);
				if(result.status.code==0){
					@SuppressWarnings("unchecked")
					List<XingShiAnJianDangShiRenInfoData> list=(List<XingShiAnJianDangShiRenInfoData>)result.list;
					if(list!=null&&list.size()>0){
						llBody.setVisibility(View.VISIBLE);
						llNoRecord.setVisibility(View.GONE);
						adapter.addData(list);
						// currentPage advances only here, so an empty or failed reply leaves it
						// unchanged and the next pull retries the same page; after pages 1 and 2
						// load it holds 3.
						currentPage=currentPage+1;
						System.out.println("list的大小:"+list.size());
					}else{
						showDialog("没有更多内容了！");
					}
				}else{
					// A failure code on the first page swaps the list body for the no-record view.
					// On later pages the rows already shown stay and a dialog is raised instead.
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
			// With no network no task runs, so the pull spinner has to be stopped here.
			xsListView.onRefreshComplete();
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
