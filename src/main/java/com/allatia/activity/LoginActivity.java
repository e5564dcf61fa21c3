/*
 * Logs a user in with a card number and a six-digit service password. initView reads the "flag"
 * extra, which decides both whether the last card number is prefilled and which screen follows a
 * successful login. onClick validates the input and starts LoginAsynTask, and its result sets the
 * global user. Two stored values are involved: the card number under "cardno", written before
 * every request, and the remember-password switch under isSave, which reads as true when nothing
 * has been stored yet.
 */
package com.allatia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allatia.common.Function;
import com.allatia.common.SharedPreferencesUtils;
import com.allatia.model.ResultData;
import com.allatia.model.UserData;
import com.allatia.utils.Utils;
import com.example.allatia.R;

public class LoginActivity extends BaseActivity implements OnClickListener {
	
	private EditText editCard,editPassword;
	private Button btnBack, btnCommit, btnSavePwd;
	private TextView tvTitleName,tvPsw;
	private LinearLayout llBack,linear;
	InputMethodManager inputMethodManager;
	private final int WANT_TO_MAIN = 1;
	private final int WANT_FINISH = 2;
	private String flag;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		inputMethodManager = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		initView();
		registerListener();
	}
	
	private void registerListener() {
		btnBack.setOnClickListener(this);
		btnSavePwd.setOnClickListener(this);
		btnCommit.setOnClickListener(this);
		tvPsw.setOnClickListener(this);
	}

	private void initView() {
		llBack = (LinearLayout) findViewById(R.id.title_bar_ll_back);
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitleName = (TextView) findViewById(R.id.title_bar_txt_titlename);
		editCard=(EditText) findViewById(R.id.activity_login_edit_card_number);
		editPassword=(EditText) findViewById(R.id.activity_login_edit_card_password);
		btnCommit=(Button) findViewById(R.id.activity_login_btn_commit);
		btnSavePwd=(Button) findViewById(R.id.activity_login_btn_save_password);
		tvPsw=(TextView) findViewById(R.id.activity_login_forget_psw);
		linear=(LinearLayout) findViewById(R.id.linear_foas);
		// Puts the cursor at the end of any text already in the card field.
		editCard.setSelection(editCard.getText().toString().length());
		editCard.setOnClickListener(this);
		tvTitleName.setText("用户登录");
		flag=getIntent().getStringExtra("flag");
		
		// Only flag "2" prefills the card field from the stored card number, and an empty stored
		// value leaves the field as it is.
		if(flag.equals("2")){
			String cardid = SharedPreferencesUtils.getString(LoginActivity.this, "cardno", "");
			if(!cardid.equals("")){
				editCard.setText(cardid);
			}
		}
		  boolean savePwd = SharedPreferencesUtils.getBoolean(LoginActivity.this, isSave, true);
		  System.out.println("进入时获取到的Boolean值:"+savePwd);
		  // The button background mirrors the remember switch: the normal drawable means on and
		  // the pressed drawable means off. On a first launch nothing is stored, so the switch
		  // reads true and the normal drawable is shown.
		  if(SharedPreferencesUtils.getBoolean(LoginActivity.this, isSave, true)){
			  btnSavePwd.setBackgroundResource(R.drawable.bg_btn_normal_login);
		  }else{
			  btnSavePwd.setBackgroundResource(R.drawable.bg_btn_press_login);
		  }
		  
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch that reaches the activity itself, such as a tap outside the input fields, hides
		// the soft keyboard. The event is still passed on to the superclass.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (this.getCurrentFocus() != null) {
				if (this.getCurrentFocus().getWindowToken() != null) {
					inputMethodManager.hideSoftInputFromWindow(this
							.getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
		}
		return super.onTouchEvent(event);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.activity_login_forget_psw:
			Intent intent=new Intent(this, ForgetServicePasswordActivity.class);
			startActivity(intent);
			break;
		case R.id.activity_login_btn_save_password:
			boolean savePwd = SharedPreferencesUtils.getBoolean(LoginActivity.this, isSave, true);
			  System.out.println("点击获取到的数据:"+savePwd);
			  // Flips the stored switch and its background together. From the default true, one
			  // click stores false and shows the pressed drawable, and a second click stores true
			  // again.
			  if(SharedPreferencesUtils.getBoolean(LoginActivity.this, isSave, true)){
				  SharedPreferencesUtils.saveBoolean(LoginActivity.this, isSave, false);
				  btnSavePwd.setBackgroundResource(R.drawable.bg_btn_press_login);
			  }else{
				  SharedPreferencesUtils.saveBoolean(LoginActivity.this, isSave, true);
				  btnSavePwd.setBackgroundResource(R.drawable.bg_btn_normal_login);
				 
			  }
			  break;
		case R.id.activity_login_btn_commit:
			// The keyboard is hidden before the double-click guard, so even a suppressed repeat
			// tap closes it.
			if (this.getCurrentFocus() != null) {
				inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus()
						.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
			if (Utils.isFastDoubleClick()) {
				return;
			}
			// Checks run in order and stop at the first failure: empty card, empty password, then
			// a password whose length is not exactly 6. For example, both "12345" and "1234567"
			// are rejected.
			if(TextUtils.isEmpty(editCard.getText().toString())){
				showDialog("社保号不能为空!");
				return;
			}
			if(TextUtils.isEmpty(editPassword.getText().toString())){
				showDialog("服务密码不能为空!");
				return;
			}
			if(editPassword.getText().toString().length()!=6){
				showDialog("服务密码应该为6位!");
				return;
			}
			if (Function.isNetAvailable(this)) {
			  	// The card number is stored before the network call, so it is kept even if the
			  	// login fails.
			  	SharedPreferencesUtils.saveString(LoginActivity.this, "cardno", editCard.getText().toString().trim());
				new LoginAsynTask().execute(editCard.getText().toString().trim(),editPassword.getText().toString().trim());
			} else {
				showDialog(getString(R.string.client_err_net));
			}
			break;
		case R.id.title_bar_btn_back:
			finish();
			break;
		}
			
	}
	
	
	
	
	class LoginAsynTask extends AsyncTask<String, String, ResultData> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProcessDialog("正在验证信息，请稍候!");
		}

		@Override
		protected ResultData doInBackground(String... params) {
			// The credentials are read again from the fields and trimmed as in onClick, rather
			// than taken from params.
			return client.Login(editCard.getText().toString().trim(), editPassword.getText().toString().trim(), LoginActivity.this);
		}

		@Override
		protected void onPostExecute(ResultData resultData) {
			super.onPostExecute(resultData);
			dismissProcessDialog();
			// A null result is reported as an unknown card. On status 0 the first list item
			// becomes the global user, and the card and password are stored through share only
			// while the remember switch is on.
			if(resultData==null){
				showDialog("不存在此用户卡，请检查后重新登录!");
			}else if (resultData.status.code == 0) {
				UserData userData = (UserData) resultData.list.get(0);
				globalData.setUserDatainfo(userData);
				showDialog("登录成功!");
				if(SharedPreferencesUtils.getBoolean(LoginActivity.this, isSave, true)){
			    	share.saveStringValueToSharePreference(cardno, editCard.getText().toString().trim());
			    	share.saveStringValueToSharePreference(password, editPassword.getText().toString().trim());
				  }
				// Flag "1" continues to SettingActivity and "4" to MainActivity. Any other flag
				// just closes the screen and returns to whatever opened it.
				if(flag.equals("1")){
					
					Intent intent=new Intent(LoginActivity.this, SettingActivity.class);
					startActivity(intent);
				}
				if(flag.equals("4")){
					
					Intent intent=new Intent(LoginActivity.this, MainActivity.class);
					startActivity(intent);
				}
				finish();

			} else {
				System.out.println("----------------------->");
				// Any nonzero status shows the server's own status text.
				showDialog(resultData.status.text);
			}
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
