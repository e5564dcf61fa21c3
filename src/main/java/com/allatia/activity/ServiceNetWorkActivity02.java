/*
 * Lists top-level service points fetched in the background when the screen opens. Tapping a row
 * starts a second fetch for that row's sub-points, keyed by the row position plus one. The
 * sub-points are shown in a popup list anchored at the bottom. Tapping a sub-point opens the
 * address-list screen and passes its type and name. Both background tasks show a progress dialog
 * while they run and treat a status code of 0 as success. The mode label swaps this list for the
 * map screen.
 */
package com.allatia.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allatia.adapter.ServiceNetWorkAdapter02s;
import com.allatia.adapter.ServiceNetworkAdapter02;
import com.allatia.model.Fnodes;
import com.allatia.model.ResultData;
import com.allatia.model.Snodes;
import com.example.allatia.R;

import java.util.List;

public class ServiceNetWorkActivity02 extends BaseActivity implements
		View.OnClickListener {

	private Button btnback;
	private TextView tvtitle;
	private ServiceNetworkAdapter02 adapter;
	private ListView fnodes;
	private PopupWindow mPopupWindow;
	private TextView network;
	private ServiceNetWorkAdapter02s adapters;
	RelativeLayout pop;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_network_02);
		initView();
	}

	public void initView() {
		btnback=(Button) findViewById(R.id.title_bar_btn_back);
		tvtitle=(TextView) findViewById(R.id.title_bar_txt_titlename);
		network=(TextView) findViewById(R.id.activity_service_network_mode02);
		pop=(RelativeLayout) findViewById(R.id.back_pop);
		network.setOnClickListener(this);
		
		tvtitle.setText("服务网点");
		fnodes=(ListView) findViewById(R.id.service_list_fnodes);
		btnback.setOnClickListener(this);
		// The first load starts as soon as the views are found; rows become clickable only once
		// the adapter is set in onPostExecute.
		ServiceNetWorkAsyncTask serviceNetWorkAsyncTask=new ServiceNetWorkAsyncTask();
		serviceNetWorkAsyncTask.execute();
		fnodes.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
					//点击网点中的所有办事处信息
				 ServiceNetWorkAsyncTasks serviceNetWorkAsyncTasks=new ServiceNetWorkAsyncTasks();
				    // The request key is the 1-based row number as a string, so tapping the first
				    // row sends "1".
				    serviceNetWorkAsyncTasks.execute(""+(position+1));
				    
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_btn_back:
			finish();
			break;
		case R.id.activity_service_network_mode02:
			// finish() comes first, so this list leaves the back stack and backing out of the map
			// does not return here.
			finish();
			Intent intent=new Intent(ServiceNetWorkActivity02.this, ServiceNetMapActivity1.class);
			startActivity(intent);
			break;
		}
	}
	
	
	/**
	 * Fetches the top-level service points for the fixed category "jxfwwd" and fills the main
	 * list.
	 */
	class ServiceNetWorkAsyncTask extends AsyncTask<Void, Void, ResultData>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProcessDialog(getString(R.string.client_intent_data));
		}

		@Override
		protected ResultData doInBackground(Void... params) {
			return client.ServicePointInfo("jxfwwd", ServiceNetWorkActivity02.this);
		}

		@Override
		protected void onPostExecute(ResultData result) {
			// A null result only closes the progress dialog and shows no message.
			super.onPostExecute(result);
			dismissProcessDialog();
			if (result != null) {
				if (result.status.code==0) {
					List<Fnodes> listData=(List<Fnodes>) result.list;
					// An empty or missing list on a successful status gets a "no more content"
					// dialog instead of an empty adapter.
					if (listData != null && listData.size() > 0) {
						adapter=new ServiceNetworkAdapter02(ServiceNetWorkActivity02.this,listData);
						fnodes.setAdapter(adapter);
						System.out.println(listData.size()+"  ???-----------------@@@@");
					}else {
						showDialog("没有更多内容了！");
					}
				}else {
					showDialog(getString(R.string.client_no_data));
				}
			}
			
		}
		
	}
	
	/**
	 * Fetches the sub-points for one top-level row, whose key arrives in params[0], and shows them
	 * in a popup.
	 */
	class ServiceNetWorkAsyncTasks extends AsyncTask<String, Void, ResultData>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProcessDialog(getString(R.string.client_intent_data));
		}

		@Override
		protected ResultData doInBackground(String... params) {
			return client.ServicePointInfos(params[0],"jxfwwd", ServiceNetWorkActivity02.this);
		}

		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			dismissProcessDialog();
			if (result != null) {
				if (result.status.code==0) {
					// Declared final so the item-click listener below can read each sub-point's
					// type and name.
					final List<Snodes> listData=(List<Snodes>) result.list;
				
					if (listData != null && listData.size() > 0) {
						LayoutInflater lay = getLayoutInflater();// 获得该窗体的LayoutInflater
						final View popupWindow_view = lay.inflate(
								R.layout.activity_popupwindow, null, false);
						ListView toast=(ListView) popupWindow_view.findViewById(R.id.pop_toast_window);
						adapters=new ServiceNetWorkAdapter02s(ServiceNetWorkActivity02.this,listData);
						toast.setAdapter(adapters);
						// The popup is focusable and spans the full width and screenHeight, so it
						// takes input away from the list beneath until it is dismissed.
						mPopupWindow = new PopupWindow(popupWindow_view,
								LayoutParams.MATCH_PARENT, screenHeight, true);
						
						mPopupWindow.setOutsideTouchable(true); // 设置允许在外点击消失
						// A background drawable has to be set for outside touches and back presses
						// to dismiss a PopupWindow on older Android versions.
						mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
						mPopupWindow.setFocusable(true);
						mPopupWindow.showAtLocation(fnodes, Gravity.BOTTOM, 0, 0);
						mPopupWindow.isShowing();
						
						// 点击其他地方使popupWindow消失
						popupWindow_view.setOnTouchListener(new View.OnTouchListener() {

							@Override
							public boolean onTouch(View v, MotionEvent event) {
								// Any touch on the popup's root view dismisses it and clears the
								// field. Returning false lets the touch carry on to the child
								// views.
								if (null != mPopupWindow
										&& mPopupWindow.isShowing()) {
									mPopupWindow.dismiss();
									mPopupWindow = null;
								}
								return false;
							}
						});
						toast.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								//点击跳转分办事处列表
								Intent intent=new Intent(ServiceNetWorkActivity02.this, ServiceThirdFuWuCenterIntentActivity.class);
								// The receiving activity reads "twtype" for its request and "name"
								// for its title.
								intent.putExtra("twtype", listData.get(position).getType());
								intent.putExtra("name", listData.get(position).getName());
								startActivity(intent);
								
								listData.get(position).getType();
							}
						});
					
					}else {
						showDialog("没有更多内容了！");
					}
				
					
				}else {
					showDialog(getString(R.string.client_no_data));
				}
			}
			
		}
		
	}
	
}
