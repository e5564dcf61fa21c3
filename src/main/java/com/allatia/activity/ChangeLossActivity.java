/*
 * Form for changing the six-character service password: the old one, a new one and a confirmation.
 * Two TextWatchers keep tick icons current: ivnew shows when the new password has six characters,
 * and ivnew2 shows when the confirmation has six and equals it. Commit checks the lengths and that
 * the old and new passwords differ, then uses ivnew2's visibility as the match test.
 * ChangePassAsynTask sends the change. On status 0 it removes the stored password and phone-card
 * entries, clears the user data and opens LoginActivity.
 */
package com.allatia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.allatia.model.ResultData;
import com.example.allatia.R;

/**
 * 服务密码修改界面
 */
public class ChangeLossActivity extends BaseActivity implements
		View.OnClickListener {

	private EditText onepass;
	private EditText newpass;
	private EditText new2pass;
	private Button commit;
	private Button btnback;
	private ImageView ivnew;
	private ImageView ivnew2;
	private TextView title;
	/**
	 * Fetched in onCreate before initView, and used to hide the soft keyboard.
	 */
	InputMethodManager inputMethodManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_change_loss);
		inputMethodManager=(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		initView();
	}

	public void initView() {
		btnback = (Button) findViewById(R.id.title_bar_btn_back);
		btnback.setOnClickListener(this);
		title = (TextView) findViewById(R.id.title_bar_txt_titlename);
		title.setText("服务密码修改");
		commit = (Button) findViewById(R.id.change_pass_commit);
		onepass = (EditText) findViewById(R.id.ed_change_onepass);
		newpass = (EditText) findViewById(R.id.ed_change_newpass);
		new2pass = (EditText) findViewById(R.id.ed_change_new2pass);
		ivnew = (ImageView) findViewById(R.id.imageview_newpass);
		ivnew2 = (ImageView) findViewById(R.id.imageview_new2pass);

		commit.setOnClickListener(this);

		newpass.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The tick shows only at exactly six characters.
				if (s.length() == 6) {
					ivnew.setVisibility(View.VISIBLE);
				} else {
					ivnew.setVisibility(View.GONE);
				}
				// The match tick follows this field too, so a change here needs confirming again.
				ivnew2.setVisibility(new2pass.length() == 6 && s.toString().equals(new2pass.getText().toString()) ? View.VISIBLE : View.GONE);
			}
		});

		new2pass.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Matching is judged only once the confirmation reaches six characters. Each
				// mismatch at six characters shows the toast again.
				if (s.length() == 6) {

					if (newpass.getText().toString()
							.equals(new2pass.getText().toString())) {
						// Commit uses this tick's visibility as the match flag. It is recomputed
						// when either new-password field changes.
						ivnew2.setVisibility(View.VISIBLE);
					} else {
						ivnew2.setVisibility(View.GONE);
						Toast.makeText(ChangeLossActivity.this, "两次输入密码不一致请重新输入！！", Toast.LENGTH_LONG)
								.show();
					}
				} else {
					// Any length other than six hides the tick, which commit then reads as no
					// match.
					ivnew2.setVisibility(View.GONE);
				}
			}
		});
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The activity receives only touches that no view consumed, so a tap on empty space hides
		// the keyboard. The window token is checked because hiding needs one.
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			if (getCurrentFocus() != null&&getCurrentFocus().getWindowToken()!=null){
				inputMethodManager.hideSoftInputFromWindow(ChangeLossActivity.this.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.change_pass_commit:

			// The old password's length is checked first and has its own message.
			if (onepass.getText().length() != 6) {
				Toast.makeText(ChangeLossActivity.this, "原始密码应为六位！！", Toast.LENGTH_LONG)
						.show();
			} else {
				// All three fields must have exactly six characters, or the general format toast
				// shows.
				if (onepass.getText().length() == 6
						&& newpass.getText().length() == 6
						&& new2pass.getText().length() == 6) {
					// A new password equal to the old one is rejected before the match tick is
					// read.
					if (onepass.getText().toString()
							.equals(newpass.getText().toString())) {
						Toast.makeText(ChangeLossActivity.this,
								"新密码和原始密码一致请正确填写！！！", Toast.LENGTH_LONG).show();
					} else {
						System.out.println(ivnew2.getVisibility()+"----------->>>>");
						// The lengths are already six here, so GONE can only mean the confirmation
						// differs from the new password.
						if (ivnew2.getVisibility() == View.GONE) {

							Toast.makeText(ChangeLossActivity.this,
									"两次输入密码不一致请重新输入！", Toast.LENGTH_LONG).show();
						} else {
							new ChangePassAsynTask().execute();
						}
					}
				} else
					Toast.makeText(ChangeLossActivity.this, "请按正确格式填写信息！", Toast.LENGTH_LONG)
							.show();
			}

			break;
		case R.id.title_bar_btn_back:
			if (getCurrentFocus() != null) {
				// The keyboard is hidden before finishing, as long as some view has focus.
				inputMethodManager.hideSoftInputFromWindow(ChangeLossActivity.this.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
			}
			finish();
			break;
		default:
			break;

		}
	}

	class ChangePassAsynTask extends
			AsyncTask<Void, Void, ResultData> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProcessDialog("正在验证信息，请稍候!");
		}

		@Override
		protected ResultData doInBackground(
				Void... arg0) {
			// Spaces are stripped from both passwords only here, after the length checks ran on
			// the raw text.
			return client.ChangePass(
					globalData.getUserDatainfo().certno,
					onepass.getText().toString()
							.replace(" ", ""), newpass
							.getText().toString()
							.replace(" ", ""),
					ChangeLossActivity.this);
		}

		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			dismissProcessDialog();
			// A null result is reported as an unknown user card.
			if (result == null) {
				showDialog("不存在此用户卡，请检查后重新登录!");
			} else {
				if (result.status.code == 0) {
					showDialog(result.status.text);
					// On success the stored password and phone-card entries and the user data are
					// all cleared, so the user has to sign in again.
					share
							.removeSharePreferences(password);
					globalData.UserClear();
					share
							.removeSharePreferences(phonecard);
					Intent intent = new Intent(ChangeLossActivity.this,
							LoginActivity.class);
					// LoginActivity receives the extra "flag" with the value "2", and this screen
					// closes.
					intent.putExtra("flag", "2");
					startActivity(intent);
					finish();
				} else {
					System.out.println("----------------------->"+result.status.text);
					// A non-zero status shows the server's text and leaves the form as it is.
					showDialog(result.status.text);
				}
			}
		}
	}

}
