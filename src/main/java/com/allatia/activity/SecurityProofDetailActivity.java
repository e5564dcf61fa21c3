/*
 * Shows a fixed social-security certificate screen with a title and four numbered note lines set
 * in code. The print button is made visible, and only the back button gets a click listener.
 * onCreate registers the activity with globalData before building the views. The back handler
 * removes that same instance from globalData before finishing and then plays a slide-out
 * animation.
 */
package com.allatia.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.allatia.adapter.SecurityProofDetailAdapter;
import com.example.allatia.R;

public class SecurityProofDetailActivity extends BaseActivity implements View.OnClickListener{
	
	/**
	 * Kept so the back handler removes the same instance that onCreate registered.
	 */
	private Activity instance =null;
	private Button btnBack,btnPrint;
	private TextView tvTitleName;
	private ListView detailLv;
	private SecurityProofDetailAdapter adapter;
	private TextView tvdes1,tvdes2,tvdes3,tvdes4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_security_proof_detail);	
		instance =this;
		// Registered here so that the back handler can remove this same instance when the screen
		// closes.
		globalData.addActivity(instance);
		
		//初始化组件
		initView();
		
		//注册监听器
		registerListener();
	}
	
	//初始化组件
	private void initView(){
		btnBack = (Button)findViewById(R.id.title_bar_btn_back);
		tvTitleName = (TextView)findViewById(R.id.title_bar_txt_titlename);
		detailLv = (ListView)findViewById(R.id.activity_security_proof_detail_lv);
		btnPrint = (Button)findViewById(R.id.title_btn_print);
		tvdes1 =(TextView) findViewById(R.id.activity_security_proof_detail_tv_des1);
		tvdes2 =(TextView) findViewById(R.id.activity_security_proof_detail_tv_des2);
		tvdes3 =(TextView) findViewById(R.id.activity_security_proof_detail_tv_des3);
		tvdes4=(TextView) findViewById(R.id.activity_security_proof_detail_tv_des4);
		
		// The title bar comes from a shared layout, so its text is set per screen.
		tvTitleName.setText("社保证明");
		
		// The print button is switched on and shown for this screen.
		btnPrint.setClickable(true);
		btnPrint.setVisibility(View.VISIBLE);
		// The notes are split over four TextViews, one per numbered point; the first carries the
		// "注：" prefix.
		tvdes1.setText("注： 1、请依法使用本证明，任何单位和个人不得将本证明用于商业等活动。");
		tvdes2.setText("2、特别提示：地税到账数据会有一个月的延迟。");
		tvdes3.setText("3、本章米昂的电子公章经过浙江省的数字认证中心，数字认证，具备法律效力。");
		tvdes4.setText("4、本张明印有防伪二维码。通过专用扫描工具扫描后显示身份证，姓名与本证明一直。即为有效证明。");
		
	}
	
	/**  
	    * 设置ListView的高度  
	    * @param listview  
	    */ 
	   private void setListViewHeight(ListView listview) {
	        SecurityProofDetailAdapter listAdapter = (SecurityProofDetailAdapter) listview.getAdapter();
	        if (listAdapter == null) {
	                return;
	        }
	        int totalHeight = 0;  
	        for (int i = 0; i < listAdapter.getCount(); i++) {  
	                View listItem = listAdapter.getView(i, null, listview);  
	                listItem.measure(0, 0);  
	                totalHeight += listItem.getMeasuredHeight();  
	        }  
	   
	        ViewGroup.LayoutParams params = listview.getLayoutParams();  
	        params.height = totalHeight+ (listview.getDividerHeight() * listAdapter.getCount() - 1);  
	        listview.setLayoutParams(params);  
	    } 
	
	//注册监听器
	private void registerListener(){
		btnBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.title_bar_btn_back:  //返回
			// Unregister before finishing so globalData no longer holds this finished activity.
			globalData.removeActivity(instance);
			finish();
			// The transition has to be requested right after finish() to replace the default
			// closing animation.
			overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
			break;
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
