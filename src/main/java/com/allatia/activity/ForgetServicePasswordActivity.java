/*
 * Shows a notice on signing in without separate registration and where to set a service password.
 * Back and return just close the screen, while OK opens MainActivity and closes this one.
 */
package com.allatia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.example.allatia.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForgetServicePasswordActivity extends BaseActivity  implements OnClickListener{
	
	private TextView tvTitle,tvContent;
	private Button btnReturn,btnOk,btnBack;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_service_password);
		initView();
	}
	
	private void initView() {
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		btnBack.setVisibility(View.VISIBLE);
		btnBack.setOnClickListener(this);
		tvTitle = (TextView) findViewById(R.id.title_bar_txt_titlename);
		tvContent = (TextView) findViewById(R.id.testas);
		String noticeText="“市民之家”无需注册，直接输入身份证号码和市民卡服务密码即可登录使用。如果尚未设置市民卡服务密码，请到市民卡服务大厅或其他370家市民卡银行代理服务网点办理。咨询电话： 123456。";
		// Whitespace is stripped before the two tabs are added, so the paragraph keeps only its
		// leading indent.
		tvContent.setText("\t\t"+replaceBlank(noticeText));	
		tvTitle.setText("无密码说明");
		btnReturn = (Button) findViewById(R.id.activity_forget_service_password_return);
		 btnOk = (Button) findViewById(R.id.activity_forget_service_password_ok);
		 btnReturn.setOnClickListener(this);
		 btnOk.setOnClickListener(this);
	}
  
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_bar_btn_back:
		case R.id.activity_forget_service_password_return:
			finish();
			break;
		case R.id.activity_forget_service_password_ok:
			btnOk.setTextColor(getResources().getColor(R.color.checkcolor));
			// OK goes to MainActivity and finishes this screen, so going back does not return to
			// the notice.
			Intent intent=new Intent(ForgetServicePasswordActivity.this,MainActivity.class);
			startActivity(intent);
			finish();
					break;
		default:
			break;
		}
		
	}
	
	/**
	 * 使用java正则表达式去掉所有空白字符
	 * 
	 * @return String
	 */
	public static String replaceBlank(String str) {

		// Returns an empty string for null input. The \s* alternative matches each run of ASCII
		// whitespace, so replaceAll deletes it, e.g. "a b\tc" becomes "abc"; empty matches change
		// nothing, and full-width spaces are not matched.
		String dest = "";

		if (str != null) {

			Pattern p = Pattern.compile("\\s*|\t|\r|\n");

			Matcher m = p.matcher(str);

			dest = m.replaceAll("");

		}

		return dest;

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
