/*
 * Shows an edit screen whose list pairs seven field titles with seven content strings through
 * MdifyPersonInfoAdapter. onCreate builds the views and data, then wires the back and save
 * buttons, and either button closes the screen.
 */
package com.allatia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.allatia.adapter.MdifyPersonInfoAdapter;
import com.example.allatia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑个人信息页面
 */
public class ModifyPersonalInfoActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayout llBack;
	private Button btnBack,btnSave;
	private TextView tvTitleName;
	private ListView mlistView;
	private MdifyPersonInfoAdapter adapter;
	private List<String> listTitle;
	private List<String> listContent;
 	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_person_info);
		initView();
		registerListener();
	}
	private void initView() {
		llBack = (LinearLayout) findViewById(R.id.title_bar_ll_back); 
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitleName = (TextView) findViewById(R.id.title_bar_txt_titlename);
		mlistView = (ListView) findViewById(R.id.activity_modify_person_info_lv);
		btnSave = (Button) findViewById(R.id.activity_modify_person_info_btn_save);
		tvTitleName.setText("编辑个人信息");
		// initData must run before the adapter is built, because the adapter receives listTitle
		// and listContent and both stay null until then.
		initData();
		adapter = new MdifyPersonInfoAdapter(this, listTitle, listContent);
		mlistView.setAdapter(adapter);
	}
	
	private void initData() {
		listTitle = new ArrayList<String>();
		listContent = new ArrayList<String>();
		listTitle.add("社保卡号");
		listTitle.add("姓名");
		listTitle.add("民族");
		listTitle.add("手机号");
		listTitle.add("邮箱");
		listTitle.add("联系地址");
		listTitle.add("单位地址");
		// The loop count matches the seven titles added above, so each row has a title and a
		// content entry at the same index; adding a title needs a matching content entry too.
		for (int i = 0; i < 7; i++) {
			listContent.add("fafasfasfsf");
		}
	}
	
	private void registerListener() {
		btnBack.setOnClickListener(this);
		btnSave.setOnClickListener(this);
	}
	
	/**
	 * llBack is looked up but gets no listener, so only the back and save buttons reach this
	 * method, and both branches end in finish().
	 */
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_bar_btn_back:
			finish();
			break;
		case R.id.activity_modify_person_info_btn_save:
			//保存
			finish();
			break;
		default:
			break;
		}
		
	}
	
	protected void onPause() {
		super.onPause();

	}

	protected void onResume() {
		super.onResume();
	}

}
