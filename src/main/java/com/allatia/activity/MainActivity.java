/*
 * Runs the app's home screen: an auto-advancing, endlessly cycling image banner with dot
 * indicators, a grid of buttons that open feature screens, and an exit prompt on the back key. On
 * creation it checks for a newer version when the launching intent reports a usable network, and
 * it logs in in the background with a stored card number and password. The login result sets the
 * shared user data, and four buttons check that data before opening their screens. Without a login
 * they offer to open the login screen instead. Leaving the screen clears the stored phone-card
 * value and the user data, and stops the banner thread.
 */
package com.allatia.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allatia.common.Common;
import com.allatia.common.Function;
import com.allatia.common.SharedPreferencesUtils;
import com.allatia.model.ResultData;
import com.allatia.model.UserData;
import com.allatia.utils.DownloadeManager;
import com.allatia.view.MyConfirmDialog;
import com.example.allatia.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 主活动
 * 
 */
public class MainActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener {

	/** 顶部bar btn方法 */

	private Button btnBack; // 返回按钮
	private TextView tvTitleName;// 标题显示内容
	private LinearLayout llPointGroup;// 圆点容器
	private Button title_btn_print;

	private Button btnServiceGuide;// 办事指南
	private Button btnIntentDeal;// 意向办理
	private Button btnServiceIntent;// 服务网点
	private Button btnPhoneCard;// 电话卡
	private Button btnServiceQuery;// 服务查询
	private Button btnCredit;// 个人信用
	private Button btnHome;// 嘉兴之家
	private Button btnLhm;// 乐惠民
	private Button btnSetting;// 设置..
	private MyConfirmDialog dialog;
	/**
	 * Card number read from the shared preference store in onCreate; LoginAsynTask reads this
	 * field directly instead of its execute parameters.
	 */
	private String cardnum;
	private String psw;

	private List<ImageView> imgList;// 图片容器
	private ViewPager viewPager;// 图片轮播器 继承于ViewGroup

	/**
	 * Index of the banner item selected last, already reduced modulo imgList size, so
	 * onPageSelected can disable its dot before enabling the new one.
	 */
	private int previousPosition = 0;// 圆点索引位置
	@Override
	protected void onStart() {

		super.onStart();
		
	}

	private ImageView newImage;
	private ImageView ybgyimage;
	private ImageView titleimage;
	
	/**
	 * Values saved under the "newVis" and "ybgy" keys; onCreate only tests whether a key exists,
	 * so the stored text itself is never compared.
	 */
	private String newVis="1";
	private String ybgy="2";
	SharedPreferences sp; 
	
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order below matters: initVariable must build the handler and progress dialog before
		// any update path uses them, and initView must bind the views before the badge visibility
		// and the listeners are set.
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_main);
		

		sp=this.getSharedPreferences("config", Context.MODE_PRIVATE); 
		// 把Activity对象加入到全局变量
		globalData.addActivity(MainActivity.this);
		
		initVariable();

		// The extra defaults to 1 when absent, and only the value 2 starts the update check, so a
		// caller that omits it always gets the "network unavailable" toast.
		int netState = getIntent().getIntExtra("netcode", 1);

		if (netState == 2) {
			new checkNewestVersionAsyncTask().execute();
		} else {
			Toast.makeText(this, "当前网络不可用检查更新失败", Toast.LENGTH_SHORT).show();
		}

		cardnum = share.getStringValueByKey(cardno);
		psw = share.getStringValueByKey(password);

		// A background login runs only when both stored values exist. It finishes asynchronously,
		// so until it does, globalData.isLogin() may still report a logged-out user.
		if (cardnum != null && psw != null) {
			getUserData();
		}

		initView();
		
		

		// A missing key means the matching button has never been opened while logged in, so its
		// "new" badge stays visible until onClick saves the key.
		if (SharedPreferencesUtils.getString(MainActivity.this, "newVis",null) == null) {
			newImage.setVisibility(View.VISIBLE);
		}else {
			newImage.setVisibility(View.GONE);
			
		}
		if (SharedPreferencesUtils.getString(MainActivity.this, "ybgy",null) == null) {
			ybgyimage.setVisibility(View.VISIBLE);
		}else {
			ybgyimage.setVisibility(View.GONE);
		}
		registerListener();

		// 图片轮播
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				
				// Worker loop that posts a page advance every 4000 ms until onDestroy sets isStop.
				// The page change itself is posted to the UI thread because ViewPager must only be
				// touched there.
				while(!isStop){
					
					SystemClock.sleep(4000);
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							int position=viewPager.getCurrentItem();
							// Moves to the next virtual position. Because the adapter reports
							// Integer.MAX_VALUE pages, this keeps wrapping through the images
							// without ever reaching a last page.
							viewPager.setCurrentItem(position+1);
						}
					});
				}
			}
		}).start();
	}

	private boolean isStop=false;

	// 获取已登录用户信息
	private void getUserData() {
		if (Function.isNetAvailable(MainActivity.this)) {
			new LoginAsynTask().execute(cardnum, psw);

		} else {
			showDialog(getString(R.string.client_err_net));
		}
	}

	/**
	 * Shows a progress dialog, calls the login on a worker thread, then on the UI thread stores
	 * the first list element as the logged-in user when the status code is 0. Otherwise it shows
	 * the server's status text, or a "no such card" message for a null result.
	 */
	class LoginAsynTask extends AsyncTask<String, String, ResultData> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProcessDialog(getString(R.string.client_logon_data));
		}

		@Override
		protected ResultData doInBackground(String... params) {
			return client.Login(cardnum, psw, MainActivity.this);
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			dismissProcessDialog();
			if (result == null) {
				showDialog("不存在此用户卡，请检查后重新登录!");
			} else {
				if (result.status.code == 0) {
					// Assumes a successful result carries at least one element and that it is a
					// UserData; an empty list would throw here.
					UserData udata = (UserData) result.list.get(0);
					globalData.setUserDatainfo(udata);

				} else {
					showDialog(result.status.text);
				}
			}

		}
	}

	@Override
	protected void onDestroy() {//销毁方法
		// Stops the banner loop, which otherwise keeps posting to a destroyed activity.
		isStop=true;
		share.removeSharePreferences(phonecard);//移除sharedPreferences中指定的参数
		globalData.UserClear();//清除个人页面全局信息
		super.onDestroy();
	}

	// 图片集合数据
	private void initData() {
		// Five drawables listed twice, giving ten views for five dots. Each shown image maps to
		// dot index (position % 10) % 5.
		int[] imgResIds = { R.drawable.jiaixingshiminka,
				R.drawable.zaixianmaiyao, R.drawable.zhangshangtong,
				R.drawable.zhaoyaodian, R.drawable.chashuidian,
				R.drawable.jiaixingshiminka, R.drawable.zaixianmaiyao,
				R.drawable.zhangshangtong, R.drawable.zhaoyaodian,
				R.drawable.chashuidian, };

		imgList = new ArrayList<ImageView>();

		for (int i = 0; i < imgResIds.length; i++) {
			ImageView iv = new ImageView(this);
			iv.setBackgroundResource(imgResIds[i]);
			imgList.add(iv);
		}

		// 圆点
		for (int i = 0; i < imgResIds.length / 2; i++) {
			View view = new View(this);

			view.setBackgroundResource(R.drawable.point_background);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(7, 7);
			params.leftMargin = 7;
			view.setLayoutParams(params);
			view.setEnabled(false);// 不可用
			llPointGroup.addView(view);
		}

	}

	/**
	 * 注册监听器
	 */
	private void registerListener() {
		// 办事指南
		btnServiceGuide.setOnClickListener(this);
		// 意向办理
		btnIntentDeal.setOnClickListener(this);
		// 服务网点
		btnServiceIntent.setOnClickListener(this);
		// 电话卡
		btnPhoneCard.setOnClickListener(this);
		// 服务查询
		btnServiceQuery.setOnClickListener(this);
		// 个人信用
		btnCredit.setOnClickListener(this);
		// 嘉兴之家
		btnHome.setOnClickListener(this);
		// 乐惠民
		btnLhm.setOnClickListener(this);
		// 设置
		btnSetting.setOnClickListener(this);

		titleimage.setOnClickListener(this);

	}

	/**
	 * 绑定组件
	 */
	private void initView() {
		viewPager = (ViewPager) findViewById(R.id.activity_main_viewpager);
		llPointGroup = (LinearLayout) findViewById(R.id.activity_main_ll_point_group);
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		titleimage = (ImageView) findViewById(R.id.title_bar_txt_titleimage);
		newImage=(ImageView) findViewById(R.id.image_new_geng);
		ybgyimage=(ImageView) findViewById(R.id.image_ybgy);
		
		titleimage.setBackgroundResource(R.drawable.logo);
		btnBack.setVisibility(View.INVISIBLE);
		tvTitleName = (TextView) findViewById(R.id.title_bar_txt_titlename);
		btnServiceGuide = (Button) findViewById(R.id.activity_main_service_guaid);
		btnIntentDeal = (Button) findViewById(R.id.activity_main_intent_deal);
		btnServiceIntent = (Button) findViewById(R.id.activity_main_service_intent);
		btnPhoneCard = (Button) findViewById(R.id.activity_main_phone_card);
		btnServiceQuery = (Button) findViewById(R.id.activity_main_service_info_query);
		btnCredit = (Button) findViewById(R.id.activity_main_personal_credit);
		btnHome = (Button) findViewById(R.id.activity_main_jx_home);
		btnLhm = (Button) findViewById(R.id.activity_main_lhm);
		btnSetting = (Button) findViewById(R.id.activity_main_setting);
		title_btn_print = (Button) findViewById(R.id.title_btn_print);
		tvTitleName.setText("市民之家");
		// initData must run here, after llPointGroup is bound and before the adapter is set,
		// because it fills the dot container and the image list the adapter reads.
		initData();
		
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getWidth();

		viewPager.setAdapter(new HomePagerAdapter());
		viewPager.setOnPageChangeListener(this);

		// 圆点
		llPointGroup.getChildAt(0).setEnabled(true);
		
		// 启动时从中间位置开始，便于左右无限滑动
				int position = Integer.MAX_VALUE / 2;
				// 保证默认显示的position是按第一个元素开始
				position -= position % imgList.size();
				//设置当前条目
				viewPager.setCurrentItem(position);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Only the first, non-repeated press is intercepted; it opens the exit confirmation and
		// reports the key as handled, so the activity is not simply finished.
		if ((keyCode == KeyEvent.KEYCODE_BACK || KeyEvent.KEYCODE_HOME == keyCode)
				&& event.getRepeatCount() == 0) {// 监听返回按钮
			dialog_Exit(MainActivity.this);
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	// 返回键退出提示框
	public static void dialog_Exit(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage("确定要退出市民之家?");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				// On confirm it clears the phone-card value and the user data, finishes every
				// activity registered in globalData, then ends the whole process rather than just
				// this screen.
				share.removeSharePreferences(phonecard);//移除sharedPreferences中指定的参数
				globalData.UserClear();//清除个人页面全局信息
				globalData.exit();// 清空已加入的Acitivity
				
				dialog.dismiss();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});

		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				dialog.dismiss();
			}
		});

		builder.create().show();

	}

		
		
	

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 单击事件监听器
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		// Settings, service guide, intent handling and service points open directly. Phone card,
		// service query, credit, home and the last app-launch button first require
		// globalData.isLogin(), and otherwise show a confirm dialog whose OK opens LoginActivity
		// with flag "3".
		switch (v.getId()) {
		// 办事指南
		case R.id.activity_main_service_guaid:
			intent = new Intent(MainActivity.this, ServiceGuideActivity.class);
			startActivity(intent);
			break;

		// 意向办理
		case R.id.activity_main_intent_deal:
				intent = new Intent(MainActivity.this,
						IntentDealActivity.class);
				startActivity(intent);
			break;

		// 服务网点
		case R.id.activity_main_service_intent:
			intent = new Intent(MainActivity.this,
					ServiceNetMapActivity1.class);
			startActivity(intent);
			break;

		// 电话卡
		case R.id.activity_main_phone_card:
			if (globalData.isLogin()) {
				intent = new Intent(MainActivity.this,
						PhoneCardSetviceActivity.class);
				startActivity(intent);
			} else {
				// The dialog is created and shown before its buttons are fetched, and the
				// listeners are attached afterwards. The field is reused by every gated case, so
				// the listeners always dismiss the most recently created dialog.
				dialog = new MyConfirmDialog(MainActivity.this,
						R.style.MyDialog);
				dialog.show();
				Button btnOk = dialog.getOk();
				Button btnCancle = dialog.getCancle();
				// 点击确认，进入登录页面
				btnOk.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
						Intent intent = new Intent(MainActivity.this,
								LoginActivity.class);
						intent.putExtra("flag", "3");
						startActivity(intent);
					}
					
				});
				// 点击取消，关闭对话框
				
				btnCancle
				.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
					}
					
				});
					}
			break;

		// 服务查询
		case R.id.activity_main_service_info_query:
			if (globalData.isLogin()) {
				intent = new Intent(MainActivity.this,
						PersonTranslationDetailInfoActivity.class);
				startActivity(intent);
			} else {
				dialog = new MyConfirmDialog(MainActivity.this,
						R.style.MyDialog);
				dialog.show();
				Button btnOk = dialog.getOk();
				Button btnCancle = dialog.getCancle();
				// 点击确认，进入登录页面
				btnOk.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
						Intent intent = new Intent(MainActivity.this,
								LoginActivity.class);
						intent.putExtra("flag", "3");
						startActivity(intent);
					}
					
				});
				// 点击取消，关闭对话框
				
				btnCancle
				.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
					}
					
				});
			}
			break;

		// 个人信用
		case R.id.activity_main_personal_credit:
			if (globalData.isLogin()) {
				intent = new Intent(MainActivity.this,
						CreditPanelActivity.class);
				startActivity(intent);

			} else {
				dialog = new MyConfirmDialog(MainActivity.this,
						R.style.MyDialog);
				dialog.show();
				Button btnOk = dialog.getOk();
				Button btnCancle = dialog.getCancle();
				// 点击确认，进入登录页面
				btnOk.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
						Intent intent = new Intent(MainActivity.this,
								LoginActivity.class);
						intent.putExtra("flag", "3");
						startActivity(intent);
					}
					
				});
				// 点击取消，关闭对话框
				
				btnCancle
				.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
					}
					
				});
			}
			break;

		// 嘉兴之家
		case R.id.activity_main_jx_home:
			if (globalData.isLogin()) {
				
				// Opening this screen while logged in hides its badge and saves the key
				// permanently, so onCreate keeps the badge hidden on later launches.
				newImage.setVisibility(View.GONE);
				SharedPreferencesUtils.saveString(MainActivity.this, "newVis",newVis);
				intent = new Intent(MainActivity.this,
						JiaXingLifeActivity.class);
				startActivity(intent);


			} else {
				dialog = new MyConfirmDialog(MainActivity.this,
						R.style.MyDialog);
				dialog.show();
				Button btnOk = dialog.getOk();
				Button btnCancle = dialog.getCancle();
				// 点击确认，进入登录页面
				btnOk.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
						Intent intent = new Intent(MainActivity.this,
								LoginActivity.class);
						intent.putExtra("flag", "3");
						startActivity(intent);
					}
					
				});
				// 点击取消，关闭对话框
				
				btnCancle
				.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
					}
					
				});
			}
			break;

		// 乐惠民
		case R.id.activity_main_lhm:
			if (globalData.isLogin()) {
				
				SharedPreferencesUtils.saveString(MainActivity.this, "ybgy",ybgy);
				ybgyimage.setVisibility(View.GONE);
				// Builds an explicit intent for another installed app and passes the stored
				// password and card number as extras. If no activity resolves, a download screen
				// is opened instead of failing.
				_Intent = new Intent();
				_ComponentName = new ComponentName(
						"com.ctdcn.lehuimin.userclient",
						"com.ctdcn.lehuimin.userclient.activity.LaunchingAppActivity");
				Bundle bundle = new Bundle();
				bundle.putString("psw", share.getStringValueByKey(password));
				 bundle.putString("tel",
				 share.getStringValueByKey(cardno));
				_Intent.putExtras(bundle);
				_Intent.setComponent(_ComponentName);
				if (isIntentAvailable(MainActivity.this, _Intent)) {
					startActivity(_Intent);
				} else {
					intent = new Intent(MainActivity.this,
							LeHuiMinDownLoadActivity.class);
					startActivity(intent);
				}


			} else {
				dialog = new MyConfirmDialog(MainActivity.this,
						R.style.MyDialog);
				dialog.show();
				Button btnOk = dialog.getOk();
				Button btnCancle = dialog.getCancle();
				// 点击确认，进入登录页面
				btnOk.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
						Intent intent = new Intent(MainActivity.this,
								LoginActivity.class);
						intent.putExtra("flag", "3");
						startActivity(intent);
					}
					
				});
				// 点击取消，关闭对话框
				
				btnCancle
				.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
					}
					
				});
			}

			break;

		// 设置
		case R.id.activity_main_setting:
			intent = new Intent(MainActivity.this, SettingActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		// imageList.size 每次滑动的position是一个很大的数，需要对总数取余
		position = position % imgList.size();
		// 让前一个不可用，让position可用
		// 让前一个不可用
		llPointGroup.getChildAt(previousPosition % 5).setEnabled(false);
		// 让position可用
		llPointGroup.getChildAt(position % 5).setEnabled(true);
		// 记录前一个位置
		previousPosition = position;
	}

	/** -----------------自动检测更新部分的参数--------------------- **/

	Handler m_mainHandler;
	ProgressDialog m_progressDlg;
	String m_newVerCode;
	String m_newVerName;
	String updateurl;

	String m_appNameStr;
	ComponentName _ComponentName;
	Intent _Intent;

	// 变量初始化
	private void initVariable() {
		m_mainHandler = new Handler();
		m_progressDlg = new ProgressDialog(MainActivity.this);
		m_progressDlg.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		m_progressDlg.setIndeterminate(false);
		// The file name is built once here from m_newVerCode, which is still unassigned at this
		// point, and downFile and update both reuse this same name.
		m_appNameStr = "/allatia" + m_newVerCode + ".apk";

	}

	// 若不是最新版本,调用新版本信息提示对话框
	private void doNewVersionUpdate() {
		// The results of these version lookups are not used; the dialog text comes only from
		// m_newVerName, set by the update check.
		Common.getVerCode(getApplicationContext());
		Common.getVerName(getApplicationContext());
		StringBuffer sb = new StringBuffer();
		sb.append(m_newVerName);
		sb.append(" 是否更新？");
		Dialog dialog = new AlertDialog.Builder(MainActivity.this).setTitle(
				"软件更新").setMessage(sb.toString())
				// 设置内容
				.setPositiveButton("更新",// 设置确定按钮
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
														
							  	String name="市民之家";
							  	// The download is handed to DownloadeManager using the URL taken
							  	// from the update response; the app name is passed as a fixed
							  	// string.
							  	DownloadeManager dm=new DownloadeManager(MainActivity.this, name, updateurl);
							  	dm.showDownloadDialog();
							}
						}).setNegativeButton("暂不更新",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {
								dialog.dismiss();
							}
						}).create();// 创建
		// 显示对话框
		dialog.show();

	}

	// 若是最新版本,调用提示对话框
	private void notNewVersionDlgShow() {
		Common.getVerCode(MainActivity.this);
		Common.getVerName(MainActivity.this);
		StringBuffer sb = new StringBuffer();
		sb.append("已是最新版,无需更新!");
		Dialog dialog = new AlertDialog.Builder(MainActivity.this).setTitle(
				"软件更新").setMessage(sb.toString())
				// 设置内容
				.setPositiveButton("确定",// 设置确定按钮
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).create();// 创建
		// 显示对话框
		dialog.show();
	}

	// 下载新版本
	private void downFile(final String url) {
		// Shows the horizontal progress dialog, then performs the request on a plain thread so
		// network and file work stay off the UI thread. down() is used to get back to the UI
		// thread when finished.
		m_progressDlg.show();
		new Thread() {
			public void run() {
				HttpClient client = new DefaultHttpClient();
				HttpGet get = new HttpGet(url);
				HttpResponse response;
				try {
					long length;
					response = client.execute(get);
					HttpEntity entity = response.getEntity();
					// Content length is -1 when the server does not send it. The cast to int also
					// limits the progress maximum to files under 2 GB.
					length = entity.getContentLength();
					m_progressDlg.setMax((int) length);

					InputStream is = entity.getContent();
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(is));
					StringBuilder sb = new StringBuilder();
					String str = "";
					while ((str = reader.readLine()) != null) {
						sb.append(str);
					}
					Log.i("msg", sb.toString());
					Log.i("msg", "aaaaaaaaaaaaaaaa" + is);
					// 如果是getContent方法，按字节内容来输出的。
					FileOutputStream fileOutputStream = null;

					if (is != null) {
						File file = new File(
								Environment.getExternalStorageDirectory(),
								m_appNameStr);
						fileOutputStream = new FileOutputStream(file);

						byte[] buf = new byte[1024];
						int ch = -1;

						int count = 0;
						// Copies in 1024-byte chunks and adds each chunk's size to count. Progress
						// is updated only when the total size was known.
						while ((ch = is.read(buf)) != -1) {
							fileOutputStream.write(buf, 0, ch);
							count += ch;
							if (length > 0) {
								m_progressDlg.setProgress(count);
							}
						}
					}

					fileOutputStream.flush();
					if (fileOutputStream != null) {
						fileOutputStream.close();
					}
					down();
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	// 下载完成通知安装
	private void down() {
		// Called from the download thread, so the dialog cancel and the installer launch are
		// posted to the main-thread handler created in initVariable.
		m_mainHandler.post(new Runnable() {
			public void run() {
				m_progressDlg.cancel();
				update();
			}
		});
	}

	// 安装程序
	void update() {
		// Opens the downloaded file with the package-archive MIME type, so the system package
		// installer handles it; the path must match the one downFile wrote to.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(Environment
				.getExternalStorageDirectory(), m_appNameStr)),
				"application/vnd.android.package-archive");
		startActivity(intent);
	}

	public static boolean isIntentAvailable(Context context, Intent intent) {
		final PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
				PackageManager.GET_ACTIVITIES);
		// True when at least one activity can handle the intent, so the caller can start it
		// without an ActivityNotFoundException.
		return list.size() > 0;
	}

	class checkNewestVersionAsyncTask extends
			AsyncTask<Integer, Integer, ResultData> {
		@Override
		protected void onPreExecute() {

			super.onPreExecute();
		}

		@Override
		protected ResultData doInBackground(Integer... params) {
			return client.gengXinJson(MainActivity.this);
		}

		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			
			// A successful response is expected to hold a map whose "updateurl" entry is empty
			// when no update exists; otherwise its "text" entry names the new version shown in the
			// prompt.
			if (result != null && result.status.code == 0) {

				List<Map<String, Object>> listData = (List<Map<String, Object>>) result.list;
				Map<String, Object> map = listData.get(0);
				// A missing "updateurl" entry would make toString throw here; only an empty string
				// counts as "already latest".
				if (map.get("updateurl").toString().equals("")) {
					Toast.makeText(MainActivity.this, "已是最新版本", Toast.LENGTH_SHORT).show();
				} else {
					m_newVerName = map.get("text").toString();
					updateurl = map.get("updateurl").toString();
					doNewVersionUpdate();

				}

			}
		}

	}

	/**
	 * Presents ten shared ImageViews as an endless sequence by mapping every virtual position onto
	 * imgList modulo its size. The list must therefore hold more views than the pager keeps alive
	 * at once, or one view would be needed at two positions.
	 */
	class HomePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return Integer.MAX_VALUE;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page's key object is the ImageView itself, so identity comparison is enough.
			return view == object;
		}
		
		//销毁
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			
			position = position % imgList.size();
			viewPager.removeView(imgList.get(position));//移除此视图
		}
		
		
		//创建
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			position = position % imgList.size();
			// Adds the view directly to the pager at index 0 and returns the same view as the page
			// key. destroyItem removes it again using the same modulo mapping.
			viewPager.addView(imgList.get(position),0);//将该视图添加到前面
			return imgList.get(position);
		}

	}
}
