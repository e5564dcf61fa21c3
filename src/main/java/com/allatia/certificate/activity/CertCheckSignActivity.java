/*
 * Verifies a signature for a citizen card number. The screen gets the original message and its
 * signature as intent extras and takes the card number from a text field. On confirm it runs the
 * check on a worker thread and posts the outcome back through a main-thread Handler. Only the
 * exact result string "成功" counts as success. Success saves the certificate flag and moves on to
 * the login screen.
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
import com.allatia.activity.LoginActivity;
import com.example.allatia.R;

public class CertCheckSignActivity extends BaseActivity{
	
	
	
	private Button btnBack;
    private TextView tvTitle;
    private EditText citiCardNumberEd;
    private Button checkSign;
    private Button cancleCheckSign;
    /**
     * Created while the activity is built on the main thread, so runnables posted from the worker
     * thread run on the UI thread, where toasts and navigation are allowed.
     */
    private Handler handler =new Handler();
    
    public String signMessage ;
    public String originalMess ;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cert_check_sign);
		
		Intent intent=getIntent();
		// getStringExtra returns null when the starting intent lacks the extra, and such nulls are
		// passed unchanged to the verifier.
		originalMess =  intent.getStringExtra("originalMess");
		signMessage= intent.getStringExtra("signMessage");
		
		initView();
	}


	private void initView() {
		
		btnBack = (Button)findViewById(R.id.title_bar_btn_back);
		tvTitle = (TextView)findViewById(R.id.title_bar_txt_titlename);
	    citiCardNumberEd = (EditText)findViewById(R.id.activity_cert_check_sign_edit_card);
	    checkSign = (Button)findViewById(R.id.activity_cert_check_sign_btn_ok);
	    cancleCheckSign = (Button)findViewById(R.id.activity_cert_check_sign_btn_cancle);
		
		
		tvTitle.setText("证书验签");
		btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		
		checkSign.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String citiCardNumber =citiCardNumberEd.getText().toString();
				
				new Thread(){
					public void run(){
						
						// Runs off the UI thread because verification goes through the certificate
						// utility. A null result, produced when it throws, falls into the failure
						// branch.
						final String certCheckSignstatus = jxsbCertCheckSign(citiCardNumber,originalMess,signMessage);
						
						if(certCheckSignstatus !=null && certCheckSignstatus.equals("成功")){
							
							handler.post(new Runnable() {
								
								@Override
								public void run() {
									Toast.makeText(getApplicationContext(),"证书验签成功！", Toast.LENGTH_LONG).show();
									// 保存已有证书的标识
									share.saveStringValueToSharePreference(isHavecertificate, "havaCertificate");
									
									Intent intent = new Intent(CertCheckSignActivity.this,LoginActivity.class);
									// Tags the login screen start with flag "4". finish() then
									// drops this screen, so back does not return to the check.
									intent.putExtra("flag", "4");
									startActivity(intent);
									finish();
								}
							});
						}else{
							handler.post(new Runnable() {
								
								@Override
								public void run() {
									Toast.makeText(getApplicationContext(),"证书验签失败！", Toast.LENGTH_LONG).show();
								}
							});
						}
					
					}
				}.start();
				
			}
					
		});
		
		
		cancleCheckSign.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		
	}
	
	/**
	 * 通过市民卡号验证数字签名
	 */
	public String jxsbCertCheckSign(String cityCardNO,String originalMess,String signedMess){
		// Stays null if the verifier throws, so callers see null instead of an exception and
		// report a failed check.
		String flag =null;
		try {
			flag = certificateUtilImpl.jxsbCertSignVerify(cityCardNO,originalMess,signedMess);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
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
