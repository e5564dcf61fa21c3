/*
 * Deletes a locally stored certificate. The screen lists local certificates through the
 * certificate utility and shows the selected one. On confirm it deletes that certificate with the
 * entered PFX password on a worker thread. The selection lives in a static field shared by every
 * instance, and onResume resets it and refills it from the first listed certificate. Results
 * return to the UI thread through a Handler. Success clears the selection and the stored
 * certificate flag, then opens the settings screen.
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
import com.allatia.activity.SettingActivity;
import com.example.allatia.R;

import java.util.List;

public class CertDeleteActivity extends BaseActivity {
	
	private Button btnBack;
    private TextView tvTitle;
    private Button cancleDelete;
    private Button certDelete;
    
    LinearLayout certSelectLayout;
    private EditText strPfxPassEd;
    private TextView certDefaultSelectText;
    
    //点击默认证书bar后，list所选证书的值
    public static String certSelectedValue = null;
    /**
     * Filled in onCreate only; onResume and refresh query into their own local lists instead.
     */
    private List<String> certListStr ;
    private  Handler handler = new Handler();
    
    
    @Override
    protected void onResume() {
    	super.onResume();
    	
    	// Clearing first makes the null check below always pass here. So every resume shows the
    	// first certificate the utility returns, replacing any earlier pick. With no certificates
    	// the label text is set to null.
    	certSelectedValue =null;
		List<String> certListStr =jxsbCertLocalGet();
		if(certSelectedValue ==null || "".equals(certSelectedValue)){
			if(certListStr !=null && certListStr.size()>0){
				certSelectedValue = certListStr.get(0);
			}
		}
		certDefaultSelectText.setText(certSelectedValue);
		
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        
		// Queried before the layout is set. Because onResume runs after onCreate, the label set
		// below is shown only until onResume sets it again.
		certListStr =jxsbCertLocalGet();
		
		setContentView(R.layout.delete_window);
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitle = (TextView) findViewById(R.id.title_bar_txt_titlename);
		tvTitle.setText("删除证书");
		
		
		certSelectLayout = (LinearLayout)findViewById(R.id.certDefaultSelect);
		strPfxPassEd = (EditText)findViewById(R.id.delete_cardPassWordVal);
		certDefaultSelectText = (TextView)findViewById(R.id.certDefaultSelectValue);
		
		// With no local certificates, the label keeps the layout's text and the static selection
		// is left as it was, possibly null.
		if(certListStr !=null && certListStr.size()>0){
			if(certSelectedValue ==null || "".equals(certSelectedValue)){
				if(certListStr !=null && certListStr.size()>0){
					certSelectedValue = certListStr.get(0);
				}
			}
			certDefaultSelectText.setText(certSelectedValue);
		}
		
		certDelete = (Button)findViewById(R.id.deleteOkClick);
		cancleDelete = (Button)findViewById(R.id.deleteCancleClick);
		
		certDelete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Captured at click time so a later change to the static selection cannot change
				// which certificate this thread deletes. A null selection is passed through as is.
				final String CN = certSelectedValue;
				final String strPfxPass =strPfxPassEd.getText().toString();
				
				new Thread(){
					public void run(){
						String status = jxsbCertLocalDel(CN, strPfxPass);
						// Only the exact string "成功" counts as success. A null from a caught
						// exception, or any other text, shows the failure toast.
						if(status!=null && status.equals("成功")){
							handler.post(new Runnable() {
								
								@Override
								public void run() {
									Toast.makeText(getApplicationContext(),"证书删除成功！", Toast.LENGTH_LONG).show();
									
									// Reset so the next instance picks its default again from the
									// certificates that remain.
									certSelectedValue = null;
									// 删除已有证书的标识
									share.removeSharePreferences(isHavecertificate);
									
									Intent intent = new Intent(CertDeleteActivity.this,SettingActivity.class);
									startActivity(intent);
									finish();
								}
							});
						}else{
							handler.post(new Runnable() {
								
								@Override
								public void run() {
									Toast.makeText(getApplicationContext(),"证书删除失败！", Toast.LENGTH_LONG).show();
								}
							});
						}
						
					}
				}.start();
				
			}
		});
		
		
		cancleDelete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
						onBackPressed();
			}
		});
		
		btnBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		
	}
	
	
	/**
	 * 查询本地所有证书
	 */
	private List<String> jxsbCertLocalGet(){
		  // Returns null if the utility throws. Callers check for null and for an empty list
		  // before reading the first entry.
		  List<String> certList = null;
		  try {
				certList = certificateUtilImpl.jxsbCertLocalGet();
			} catch (Exception e) {
				e.printStackTrace();
			}
		 return certList;
	}
	
	
	
	/**
	 * 删除证书
	 * @param CN
	 * @param strPfxPass
	 */
	public String jxsbCertLocalDel(String CN,String strPfxPass){
		// Null on exception, which the click handler treats as a failed deletion.
		String flag = null;
		try {
			flag = certificateUtilImpl.jxsbCertLocalDel(CN,strPfxPass);
		} catch (Exception e) {
			e.printStackTrace();
		}
		 return flag;
	}
	
	
	 /**
     * 刷新方法
     */
    private void refresh() {
    	
		List<String> certListStr =jxsbCertLocalGet();
		if(certSelectedValue ==null || "".equals(certSelectedValue)){
			if(certListStr !=null && certListStr.size()>0){
				certSelectedValue = certListStr.get(0);
			}
		}
		certDefaultSelectText.setText(certSelectedValue);
    }


	@Override
	protected void onPause() {
		super.onPause();
	}
	

}
