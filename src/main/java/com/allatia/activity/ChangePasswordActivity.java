/*
 * Menu screen for password changes. The back button finishes it, the service-password image opens
 * ChangeLossActivity, and the fuel-card image only shows a not-yet-available toast. It extends
 * Activity, not BaseActivity, so it is not registered in globalData.
 */
package com.allatia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.allatia.R;

/**
 * 密码管理界面
 */
public class ChangePasswordActivity extends Activity implements View.OnClickListener{

	private Button btnBack;
	private TextView tvTitleName;
	private ImageView fupsw,jypsw;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.password);
		
		initView();
		
	}
	
     /**
      *  绑定文件中的组建，并添加监听
      */
	private void initView() {
		
		btnBack = (Button)findViewById(R.id.title_bar_btn_back);
		tvTitleName = (TextView)findViewById(R.id.title_bar_txt_titlename);
		tvTitleName.setText("密码修改");
		// Back only finishes this screen; the activity's own onClick does not handle the back
		// button.
		btnBack.setOnClickListener(new View.OnClickListener() {
			
			 /** 【返回键】的监听器*/
			 	@Override
			 	public void onClick(View view){
			 		ChangePasswordActivity.this.finish();
			 	};
		});
		fupsw = (ImageView)findViewById(R.id.changepassword);
		jypsw = (ImageView)findViewById(R.id.jychangepsw);
		fupsw.setOnClickListener(this);
		jypsw.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		//服务----密码修改
		case R.id.changepassword: 
			Intent passIntent = new Intent(this, ChangeLossActivity.class);
			this.startActivity(passIntent);
			break;
		//加油卡密码修改
		case R.id.jychangepsw: 
			// No screen opens for the fuel-card password, only a short toast.
			Toast.makeText(getApplicationContext(),"功能尚未开放，敬请期待亲...",Toast.LENGTH_SHORT).show();
			break;

		default:
			break;
		}
	}


	

}
