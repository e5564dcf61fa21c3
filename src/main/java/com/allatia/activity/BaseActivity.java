/*
 * Base screen that each activity shown here extends. onCreate sets the shared static GlobalData
 * and LSharePreference references and creates a per-screen Client, display metrics and certificate
 * helper, so subclasses must call super.onCreate before using them. It also provides a toast
 * helper and a single progress dialog per screen, and reports resume and pause to MobclickAgent.
 */
package com.allatia.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.allatia.api.Client;
import com.allatia.common.GlobalData;
import com.allatia.common.LSharePreference;
import com.allatia.model.UserData;
import com.beldelix.certificate.CertificateUtilImpl;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class BaseActivity extends Activity{
	public Client client;
	/**
	 * Static, so every screen shares the reference; each onCreate reassigns it to the application
	 * object.
	 */
	public static GlobalData globalData;
	public static LSharePreference share;
	public static String phonecard="phonecard";
	/**
	 * Only screenHeight has an explicit initializer; onCreate overwrites both from the display
	 * metrics.
	 */
	public int screenWidth,screenHeight = 0;
	public float mDensity = 1.0f;
	
	//保存密码选择
	public String isSave = "login_save";
	//保存账号
	public String cardno = "key_cardno";
	//保存密码
	public String password = "key_password";
	//保存社保查询结果
	public String socialquery="socialquery";
	//保存设置消息推送是否开启
	public String settingMsg = "settingMsg";
	//是否有证书
	public String isHavecertificate = "isHavecertificate";
	
	//进度对话框
	private ProgressDialog progressDialog;
	
	public CertificateUtilImpl certificateUtilImpl;
	
	public List<UserData> dataList;
	public double latitude=0;//纬度
	public double longitude=0;//经度
	public long mLastTime=0;
	public long mCurTime=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		globalData = ((GlobalData)this.getApplication());
		share = new LSharePreference(this.getApplicationContext());
		client = new Client();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		mDensity = dm.density;
		String strPath = getFilesDir().getAbsolutePath(); 
		// The helper is given the app's private files directory as its storage path.
		certificateUtilImpl = new CertificateUtilImpl(strPath);
		System.out.println("获取到的路径："+strPath);
		// ParamsInit runs only while globalData.screen is still empty, so later screens skip it
		// once it has been filled.
		if (TextUtils.isEmpty(globalData.screen)) {
			globalData.ParamsInit(this);
		}
		System.out.println("screenWidth:" + screenWidth);
		System.out.println("screenHeight:" + screenHeight);
		System.out.println("mDensity:" + mDensity);
	}
	
	/**
	 * @param messageInfo showDilog显示提示
	 */
	public void showDialog(String messageInfo){
		// Despite the name, this shows a short toast, not a dialog.
		Toast.makeText(this,messageInfo,Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 显示进度
	 * @param message
	 */
	public void showProcessDialog(String message) {
		// Closing any open dialog first keeps at most one progress dialog per screen. The last
		// argument, true, lets the user cancel it.
		dismissProcessDialog();
		progressDialog = ProgressDialog.show(BaseActivity.this, "请稍候", message, true, true);
	}
	
	/**
	 * 取消进度显示
	 */
	public void dismissProcessDialog() {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A screen that is gone leaves the list of open screens, however it was closed.
		globalData.removeActivity(this);
	}
	

	
	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the call in onResume so the analytics library sees each period the screen is
		// in the foreground.
		MobclickAgent.onPause(this);
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
