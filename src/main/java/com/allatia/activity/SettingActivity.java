/*
 * Builds the settings screen and sends each tap to another screen or action. initView decides the
 * layout: lla or ll depending on whether globalData reports a login, the exit button only for
 * logged-in users, and the rlSczs entry only when the isHavecertificate preference holds a value.
 * initView also fills the name and ID labels from globalData's user data. registerListener makes
 * this activity the click handler for the views initView looked up, so it must run after initView.
 * getVersion supplies the version text for both the label and the toast.
 */
package com.allatia.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allatia.certificate.activity.CertDeleteActivity;
import com.allatia.common.Constants;
import com.allatia.model.UserData;
import com.allatia.utils.Shareable_Wu;
import com.example.allatia.R;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

	final UMSocialService mController = UMServiceFactory
			.getUMSocialService(Constants.DESCRIPTOR);

	private RelativeLayout rlAbout;

	private TextView tvTitleName;

	private TextView setName;

	private TextView setCardno;

	private TextView tv_version;

	private Button btnBack;

	/**
	 * Copied from globalData in initView only when it is non-null, so it stays null for a user
	 * with no stored data.
	 */
	private UserData userData;

	private Button btnExit;

	private Button btnLogin;

	/**
	 * Shown instead of ll when logged in; initView keeps exactly one of the two visible.
	 */
	private LinearLayout lla;

	private LinearLayout ll;

	private RelativeLayout caozuo;

	private RelativeLayout genNew;

	private RelativeLayout rlTjhy;

	private RelativeLayout rlSczs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		globalData.addActivity(this);
		globalData.addActivity(this);
		// initView assigns every view field that registerListener uses, so swapping these two
		// calls would throw a NullPointerException on the first setOnClickListener.
		initView();
		registerListener();
	}

	private void registerListener() {
		btnBack.setOnClickListener(this);
		btnExit.setOnClickListener(this);
		btnLogin.setOnClickListener(this);

		rlAbout.setOnClickListener(this);
		rlTjhy.setOnClickListener(this);

		rlSczs.setOnClickListener(this);

		genNew.setOnClickListener(this);
		caozuo.setOnClickListener(this);

	}

	private void initView() {
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitleName = (TextView) findViewById(R.id.title_bar_txt_titlename);
		setName = (TextView) findViewById(R.id.tv_setting_name);
		setCardno = (TextView) findViewById(R.id.tv_setting_cardno);
		tv_version = (TextView) findViewById(R.id.tv_version);
		// If getVersion cannot read the package info, the label shows the
		// can_not_find_version_name string after the "V" prefix.
		tv_version.setText("当前版本为 V" + getVersion());
		btnExit = (Button) findViewById(R.id.activity_setting_exit);
		btnLogin = (Button) findViewById(R.id.activity_setting_login);

		rlAbout = (RelativeLayout) findViewById(R.id.activity_setting_about_smzj);
		rlTjhy = (RelativeLayout) findViewById(R.id.activity_setting_about_tjhy);

		rlSczs = (RelativeLayout) findViewById(R.id.activity_setting_about_sczs);

		caozuo = (RelativeLayout) findViewById(R.id.caozuo_shuoming);
		genNew = (RelativeLayout) findViewById(R.id.banben_new);

		ll = (LinearLayout) findViewById(R.id.ll);

		lla = (LinearLayout) findViewById(R.id.lla);

		// Login state is read once here, so the screen does not refresh if the state changes while
		// it stays open.
		if (globalData.isLogin()) {
			lla.setVisibility(View.VISIBLE);
			ll.setVisibility(View.GONE);
			btnExit.setVisibility(View.VISIBLE);
		} else {
			ll.setVisibility(View.VISIBLE);
			lla.setVisibility(View.GONE);
			btnExit.setVisibility(View.GONE);

		}

		// Only a null value hides the entry, so any stored string, even an empty one, keeps rlSczs
		// visible.
		if (share.getStringValueByKey(isHavecertificate) == null) {
			rlSczs.setVisibility(View.GONE);
		} else {
			rlSczs.setVisibility(View.VISIBLE);
		}

		tvTitleName.setText("设置");
		// Without user data the name and ID labels keep whatever text the layout gives them.
		if (globalData.getUserDatainfo() != null) {
			userData = globalData.getUserDatainfo();
			setName.setText("姓名   ： " + userData.realname);
			setCardno.setText("身份证号：" + userData.certno);
		}

	}

	@Override
	public void onClick(View view) {
		// Each id registered in registerListener has one case. Any other id falls through the
		// switch and does nothing.
		switch (view.getId()) {
		case R.id.activity_setting_login:
			Intent loginIntent = new Intent(this, LoginActivity.class);
			// The login path passes flag "1" and the logout path passes "2", so LoginActivity can
			// tell which button opened it; finish() drops settings from the back stack.
			loginIntent.putExtra("flag", "1");
			startActivity(loginIntent);
			finish();
			break;

		case R.id.banben_new:
			// Only reports the installed version from getVersion; nothing is checked or
			// downloaded.
			Toast.makeText(this, "当前处于 V" + getVersion(), Toast.LENGTH_LONG)
					.show();

			break;
		case R.id.caozuo_shuoming:
			Intent helpIntent = new Intent(SettingActivity.this,
					CaoZuoSMActivity.class);
			startActivity(helpIntent);
			break;
		case R.id.activity_setting_about_smzj:
			Intent cityIntent = new Intent(this, AboutAllaTiaActivity.class);
			startActivity(cityIntent);
			break;

		case R.id.activity_setting_about_tjhy:

			Shareable_Wu shareable = new Shareable_Wu(this);
			shareable
					.share("http://share.example/smzj", "嘉兴市民之家",
							"市民之家的查询功能太强大啦，社保医保不在话下，还能查询更多？！小伙伴们快去火速围观！！",
							"http://share.example/smzj/images/smzj_14.png");
			break;
		case R.id.activity_setting_exit:
			// Logout removes the stored password and phonecard preferences and clears globalData's
			// user before LoginActivity starts.
			share.removeSharePreferences(password);
			globalData.UserClear();
			share.removeSharePreferences(phonecard);
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("flag", "2");
			startActivity(intent);
			finish();
			break;
		case R.id.activity_setting_about_sczs:
			startActivity(new Intent(this, CertDeleteActivity.class));
			break;
		case R.id.title_bar_btn_back:
			// Unregisters from globalData before finishing, then plays a left-to-right slide in
			// place of the default transition.
			globalData.removeActivity(this);
			finish();
			overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 200 puts the result's "return" extra into the name label; other request
		// codes leave the screen unchanged.
		if (requestCode == 200) {
			setName.setText(data.getStringExtra("return"));
		}

	}

	private void showShare() {

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	/**
	 * Reads versionName for this app's own package with flags 0. Any exception is printed and
	 * replaced by the can_not_find_version_name resource string.
	 */
	public String getVersion() {
		String versionName = null;
		try {
			PackageManager manager = getPackageManager();
			PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
			versionName = info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			versionName = getString(R.string.can_not_find_version_name);
		}
		return versionName;

	}

}
