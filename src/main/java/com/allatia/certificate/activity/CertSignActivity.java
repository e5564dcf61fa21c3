/*
 * Signs the text passed in the "originalMess" extra, using a card number and a certificate
 * password typed by the user. The sign button runs certificateUtilImpl.jxsbCertSign on a worker
 * thread and posts the outcome to the main thread through the Handler. A non-empty result is
 * stored in signMessage and sent with the original text to CertCheckSignActivity. The cancel
 * button returns signMessage to the caller as RESULT_OK under "signMsg", so the caller gets null
 * until a signing has succeeded.
 */
package com.allatia.certificate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.allatia.activity.BaseActivity;
import com.example.allatia.R;

/**
 * 证书签名
 */
public class CertSignActivity extends BaseActivity {
	private EditText citiCardNumberEd; // 城市通卡号
	private EditText strPfxPassEd; // 证书密码
	private Button sign;
	private Button cancleSign;
	/**
	 * Null when the starting intent carries no "originalMess" extra; it is passed to the signer as
	 * is.
	 */
	public String originalMess; // 原文信息
	public String signMessage; // 签名后的信息
	/**
	 * Created while the activity is constructed on the main thread, so posted runnables update the
	 * UI safely.
	 */
	private Handler handler = new Handler();
	private Button btnBack;
	private TextView tvTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cert_sign);
		// 获取原文信息
		originalMess = getIntent().getStringExtra("originalMess");// 获取用户签名内容
		System.out.println("获取原文信息：" + originalMess);

		// Paired with removeActivity in the cancel and back handlers.
		globalData.addActivity(this);
		// 初始化组件
		initView();
	}

	/** 初始化组件 */
	private void initView() {
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitle = (TextView)findViewById(R.id.title_bar_txt_titlename);
		citiCardNumberEd = (EditText) findViewById(R.id.activity_cert_sign_edit_card);
		strPfxPassEd = (EditText) findViewById(R.id.activity_cert_sign_edit_psw);
		sign = (Button) findViewById(R.id.activity_cert_sign_btn_ok);
		cancleSign = (Button) findViewById(R.id.activity_cert_sign_btn_cancle);
		tvTitle.setText("证书签名");
		/** 证书签名 */
		sign.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final String citiCardNumber = citiCardNumberEd.getText()
						.toString(); // 城市通
				final String strPfxPass = strPfxPassEd.getText().toString(); // 证书密码
				// No network check and no progress dialog come before this call; the thread only
				// reads the values captured above.
				new Thread() {
					@Override
					public void run() {
						final String certSignstatus = jxsbCertSign(
								citiCardNumber, originalMess, strPfxPass);
						// The branch is chosen on the worker thread; null, which also covers a
						// swallowed exception, and empty both count as failure.
						if (certSignstatus == null || certSignstatus.equals("")) {
							handler.post(new Runnable() {
								public void run() {
									// 弹出失败提示
									Toast.makeText(getApplicationContext(),
											"证书签名失败！", Toast.LENGTH_LONG)
											.show();
								}
							});
						} else {
							handler.post(new Runnable() {
								public void run() {
									// Kept so the cancel button can return it to the caller.
									signMessage = certSignstatus;
									Toast.makeText(getApplicationContext(),
											"证书签名成功！", Toast.LENGTH_LONG)
											.show();
									Intent intent = new Intent(
											CertSignActivity.this,
											CertCheckSignActivity.class);
									// Both the original text and the signed text go to the check
									// screen so it can verify one against the other.
									intent.putExtra("originalMess", originalMess).putExtra("signMessage", signMessage);
									startActivity(intent);
								}
							});
						}
					}
				}.start();
			}
		});
		cancleSign.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Set before onBackPressed so the result is in place when the activity closes; it
				// is RESULT_OK even when signMessage is still null.
				setResult(
						RESULT_OK,
						new Intent().setAction("signMsg").putExtra("signMsg",
								signMessage));
				globalData.removeActivity(CertSignActivity.this);
				CertSignActivity.this.onBackPressed();
			}
		});
		
		btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Finishes without setting a result, so the caller receives the default
				// RESULT_CANCELED.
				globalData.removeActivity(CertSignActivity.this);
				finish();
				
			}
		});
	}

	/**
	 * 证书签名
	 */
	public String jxsbCertSign(String cityCardNO, String originalMess,
			String strPfxPass) {
		// Stays null if the utility call throws.
		String status = null;
		try {
			status = certificateUtilImpl.jxsbCertSign(cityCardNO, originalMess,
					strPfxPass);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return status;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	protected void onResume() {
		super.onResume();
	}
}
