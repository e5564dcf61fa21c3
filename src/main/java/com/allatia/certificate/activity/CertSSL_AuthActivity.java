/*
 * Lets the user pick a locally stored certificate and authenticate it against a fixed HTTPS
 * gateway with a password, then moves on to the login screen. onCreate and onResume both load the
 * certificate list through certificateUtilImpl, and they fill the static certSelectedValue with
 * the first entry when it is null or empty. The OK button runs the blocking gateway call on a
 * worker thread and posts the outcome to the main thread through the shared Handler. Because
 * certSelectedValue is static, a selection outlives this instance until a successful
 * authentication clears it.
 */
package com.allatia.certificate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allatia.activity.BaseActivity;
import com.allatia.activity.LoginActivity;
import com.allatia.common.Function;
import com.example.allatia.R;

import java.util.List;

/**
 * 测试证书SSL认证
 */
public class CertSSL_AuthActivity extends BaseActivity {
	private EditText strPfxPassEd; // 证书密码
	private Button cancleSSLAuth,SSLAuth;
	private List<String> certListStr; // 证书列表
	/**
	 * Static, so its value outlives this activity instance; it is defaulted only when null or
	 * empty, and it is reset to null after a successful authentication.
	 */
	public static String certSelectedValue;// 选择的证书
	LinearLayout certSelectLayout;// 选择证书布局
	private TextView certDefaultSelectText;// 选择证书显示文字
	/**
	 * Built with no Looper argument while the activity is constructed on the main thread, so every
	 * runnable posted to it runs on the UI thread.
	 */
	private Handler handler = new Handler();
	private Button btnBack;
	private TextView tvTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 获取本地证书列表
		certListStr = jxsbCertLocalGet();
		if (certListStr != null && certListStr.size() > 0) {
			System.out.println("certListStr:" + certListStr.size());
			System.out.println("获取到的证书：" + certListStr.get(0));
		}
		// Must run before the findViewById calls below, which would otherwise find no views.
		setContentView(R.layout.ssl_auth_window);
		// Paired with the removeActivity calls in both the cancel and back handlers.
		globalData.addActivity(this); //加入堆栈
		
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitle = (TextView)findViewById(R.id.title_bar_txt_titlename);
				
		certSelectLayout = (LinearLayout) findViewById(R.id.certDefaultSelect);
		certDefaultSelectText = (TextView) findViewById(R.id.certDefaultSelectValue);
		strPfxPassEd = (EditText) findViewById(R.id.ssl_cardPassWordVal);
		tvTitle.setText("网关认证");
		// An existing selection is kept even if the freshly loaded list no longer contains it;
		// only a null or empty value falls back to the first certificate.
		if (certListStr != null && certListStr.size() > 0) {
			if (certSelectedValue == null || "".equals(certSelectedValue)) {
				if (certListStr != null && certListStr.size() > 0) {
					certSelectedValue = certListStr.get(0);
				}
			}
		}
		// Shows null text when there is neither a stored selection nor any local certificate.
		certDefaultSelectText.setText(certSelectedValue);

		SSLAuth = (Button) findViewById(R.id.sslOkClick);
		cancleSSLAuth = (Button) findViewById(R.id.sslCancleClick);
		/** 网关认证 */
		SSLAuth.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both values are read on the UI thread and captured as finals before the worker
				// thread starts, so the worker never touches the views.
				final String CN = certSelectedValue;
				final String strPfxPass = strPfxPassEd.getText().toString();
				// Without a network the gateway call is skipped and only an error dialog is shown.
				if (Function.isNetAvailable(CertSSL_AuthActivity.this)) {
					showProcessDialog("正在进行证书验证，请稍候！"); // 显示进度圈
					// The gateway call is blocking network I/O, which Android does not allow on
					// the main thread.
					new Thread() {
						@Override
						public void run() {
							// 执行网关认证
							final String status = jxsbCertSSLAuth(
									"https://test.cert-gateway.example:8433/tseal/ssltestutf8.jsp",
									CN, strPfxPass);
							// The dialog and the toasts are UI work, so the result is handed back
							// to the main thread.
							handler.post(new Runnable() {
								public void run() {
									System.out.println("status:" + status);
									dismissProcessDialog(); // 结束进度圈
									// Null or empty status means failure, including any exception
									// swallowed in jxsbCertSSLAuth, and so do its wrong-password and
									// missing-certificate texts.
									if (status == null || status.equals("") || status.equals("证书密码错误")
											|| status.equals("pfx证书不存在，请重新下载证书")) {
										// 弹出失败提示
										Toast.makeText(getApplicationContext(),
												"证书验证失败！", Toast.LENGTH_LONG).show();
										return;
									}
									Toast.makeText(getApplicationContext(),
											"证书下载成功！", Toast.LENGTH_LONG).show();
									// Saves the isHavecertificate and "havaCertificate" strings
									// through the inherited share helper before switching to
									// login.
									share.saveStringValueToSharePreference(
											isHavecertificate, "havaCertificate");
									// 执行登录
									Intent intent = new Intent(
											CertSSL_AuthActivity.this,
											LoginActivity.class);
									// The login screen receives "4" under the "flag" extra.
									intent.putExtra("flag", "4");
									// Cleared before leaving, so the next onCreate or onResume
									// re-defaults the selection to the first certificate.
									certSelectedValue = null; // 清除默认选择的证书
									startActivity(intent);
								}
							});
						}
					}.start();
				} else {
					showDialog(getString(R.string.client_err_net));
				}
			}
		});
		/** 取消网关认证 */
		cancleSSLAuth.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Also closes any progress dialog that is still showing before this screen goes
				// back.
				dismissProcessDialog(); // 结束进度圈
				globalData.removeActivity(CertSSL_AuthActivity.this);
				CertSSL_AuthActivity.this.onBackPressed(); // 关闭窗口,回退
			}
		});
		
		btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				globalData.removeActivity(CertSSL_AuthActivity.this);
				finish(); // 关闭窗口
			}

		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 刷新
		certListStr = jxsbCertLocalGet(); 
		if (certSelectedValue == null || "".equals(certSelectedValue)) {
			if (certListStr != null && certListStr.size() > 0) {
				certSelectedValue = certListStr.get(0);
			}
		}
		certDefaultSelectText.setText(certSelectedValue);
	}

	/**
	 * 测试证书SSL认证
	 */
	public String jxsbCertSSLAuth(String authAddr, String CN,
			String certPassword) {
		// Stays null when the utility call throws, and the OK handler counts a null status as
		// failure.
		String status = null;
		try {
			status = certificateUtilImpl.jxsbCertSSLAuth(authAddr, CN,
					certPassword);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return status;
	}

	/**
	 * 获取本地证书列表
	 */
	private List<String> jxsbCertLocalGet() {
		// Null on any exception; callers treat null like an empty list.
		List<String> certList = null;
		try {
			certList = certificateUtilImpl.jxsbCertLocalGet();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return certList;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
