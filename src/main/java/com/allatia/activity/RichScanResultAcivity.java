package com.allatia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.allatia.R;

/**
 * Shows whose social insurance record a scanned code belongs to.
 */
public class RichScanResultAcivity extends Activity {
	private Button btnBack;
	private TextView titlename;
	private TextView info;
	private TextView check;
	private TextView sex;
	private TextView name;
 	private TextView num;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rich_scan_result);
		initView();
		Intent intent = getIntent();
		String result = intent.getExtras().getString("result");
	try {
		String newname = new String(result.getBytes("GBK"), "gb2312");  // 扫描出的信息保存在 newname 中.
		String[] spStr;
		// Text of 30 characters or fewer is treated as an unreadable code.
		if (newname.length()>30) {
			    // The comma-separated fields drop a 5-character prefix from the first and a
			    // 6-character prefix from the third; a missing field throws and shows the warning below.
			    spStr = result.split(",");
			    String namestr = "您看到的是  " +           // 截取  只留下 用户名称
			    spStr[0].substring(5, spStr[0].length()) + "  " +
			    spStr[2].substring(6, spStr[2].length()) + 
			    " 的社保证明，请仔细甄别，注意防伪！";
				info.setText(namestr);
		} else {
			// The layout is swapped, so initView must rebind the views from it.
			setContentView(R.layout.activity_rich);
			initView();
			check.setText("温馨提示：您的社保信息二维码有误请重新扫描！！！");
		}
	} catch (Exception e) {
		e.printStackTrace();
		// A long code without the expected fields is unreadable too.
		setContentView(R.layout.activity_rich);
		initView();
		check.setText("温馨提示：您的社保信息二维码有误请重新扫描！！！");
	}
	}
	public void initView() {
		info = (TextView) findViewById(R.id.saosao_info);
		check = (TextView) findViewById(R.id.tv_scan_check);
		titlename = (TextView) findViewById(R.id.title_bar_txt_titlename);
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		titlename.setText("扫描详情");
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
