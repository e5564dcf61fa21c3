/*
 * Shows the logged-in card holder's profile and four balance rows. onCreate registers the activity
 * in globalData, and initView copies fields from globalData's UserData into text views. When that
 * user data exists, initView then starts RemainMoneyAsynTask through getData. The task reads one
 * result row whose keys carry the suffixes none, 1, 2 and 3, and writes each group into its own
 * pair of views. Back removes the activity from globalData and finishes it.
 */
package com.allatia.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.allatia.common.Function;
import com.allatia.model.ResultData;
import com.allatia.model.UserData;
import com.example.allatia.R;

import java.util.List;
import java.util.Map;

/** 
 * 个人中心页面
 */
public class PersonCenterActivity extends BaseActivity implements View.OnClickListener {
	private Button btnBack;
	private TextView tvTitleName, tvCardNum, tvname, tvzjh, tvbirth, tvnation,
			tvsex, tvtel, tvdw, tvlxdz, tvdwdz, tvyajinremain, tvOnlineAccount,
			tvOnlineRemain, tvOfflineAccount, tvOfflineRemain, tvBankAccount,
			tvBankRemain,tvyjremain1;

	/**
	 * Set only when globalData holds user info. It stays null otherwise, which also keeps the
	 * balance request from starting.
	 */
	private UserData userData;
	/**
	 * The reference is kept so the same instance can be removed from globalData on back.
	 */
	private PersonCenterActivity instance = null;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_center);
		instance = this;
		globalData.addActivity(instance);
		initView();
		registerListener();
	}

	private void initView() {
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitleName = (TextView) findViewById(R.id.title_bar_txt_titlename);
		tvname = (TextView) findViewById(R.id.activity_person_center_tvname);
		tvCardNum = (TextView) findViewById(R.id.activity_person_center_tv_social_card_number);
		tvzjh = (TextView) findViewById(R.id.activity_person_center_tv_zjh);
		tvbirth = (TextView) findViewById(R.id.activity_person_center_tvbirth);
		tvnation = (TextView) findViewById(R.id.activity_person_center_tvnation);
		tvsex = (TextView) findViewById(R.id.activity_person_center_tvsex);
		tvtel = (TextView) findViewById(R.id.activity_person_center_tvtel);
		tvdw = (TextView) findViewById(R.id.activity_person_center_tvdw);
		tvlxdz = (TextView) findViewById(R.id.activity_person_center_tvlxdz);
		tvdwdz = (TextView) findViewById(R.id.activity_person_center_tvdwdz);
		tvyajinremain = (TextView) findViewById(R.id.activity_yajin_remain);
		tvOnlineAccount = (TextView) findViewById(R.id.activity_online_account);
		tvOnlineRemain = (TextView) findViewById(R.id.activity_online_remain);
		tvOfflineAccount = (TextView) findViewById(R.id.activity_offline_account);
		tvOfflineRemain = (TextView) findViewById(R.id.activity_offline_remain);
		tvBankAccount = (TextView) findViewById(R.id.activity_bank_account);
		tvBankRemain = (TextView) findViewById(R.id.activity_bank_remain);
		tvyjremain1 = (TextView) findViewById(R.id.activity_yajin_remain1);
		tvTitleName.setText("市民卡个人中心");
		// With no user data, every profile field keeps its layout text and no request is made.
		if (globalData.getUserDatainfo() != null) {
			userData = globalData.getUserDatainfo();
			tvname.setText(userData.realname);
			tvCardNum.setText(userData.subcardno);
			System.out.println("证件号:"+userData.certno);
			tvzjh.setText(userData.certno);
			tvbirth.setText(userData.birthday);
			tvnation.setText(userData.nationname);
			tvsex.setText(userData.sexname);
			tvtel.setText(userData.telno);
			tvdw.setText(userData.empname);
			// A value that is exactly the text "[]" is shown as 未知 (unknown); any other value is
			// set as it stands.
			if(!"[]".equals(userData.letteraddr)) {
				tvdwdz.setText(userData.letteraddr);
			}else {
				tvdwdz.setText("未知");
			}
			if(!"[]".equals(userData.empname)) {				
				tvlxdz.setText(userData.empname);
			}else {
				tvlxdz.setText("未知");
			}
		  }
		// Balance figures load asynchronously after the profile fields are filled, for a logged-in
		// user. Without network, only an error dialog shows.
		if (userData != null) {
			getData();
		}
	}

	private void registerListener() {
		btnBack.setOnClickListener(this);
	}

	/**
	 * Removing the same instance that onCreate added keeps globalData's activity list in step
	 * before the screen finishes.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_bar_btn_back:
			globalData.removeActivity(instance);
			finish();
			break;
		default:
			break;
		}

	}

	class RemainMoneyAsynTask extends AsyncTask<Void, Void, ResultData> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProcessDialog(getString(R.string.client_intent_data));
		}

		@Override
		protected ResultData doInBackground(Void... arg0) {
			// This relies on getData being called only when initView found user info, so
			// getUserDatainfo() is non-null here.
			return client.getSMKYuEInfo(globalData.getUserDatainfo().cardno,
					"11111118", PersonCenterActivity.this);
		}

		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			dismissProcessDialog();
			if (result != null) {
				if (result.status.code == 0) {
					@SuppressWarnings("unchecked")
					List<Map<String, String>> listData = (List<Map<String, String>>) result.list;
					if (listData != null && listData.size() > 0) {
						// Only the first row is used. Each key is read with empty text as the
						// default, so a missing key and an empty value are handled alike.
						final Map<String, String> map = listData.get(0);
						String smkye_tj = "";
						if (map.containsKey("smkye_tj")) {
							smkye_tj = map.get("smkye_tj");
						}
						String smkye_yj = "";
						if (map.containsKey("smkye_yj")) {
							smkye_yj = map.get("smkye_yj");
						}
						String smkye_yhk = "";
						if (map.containsKey("smkye_yhk")) {
							smkye_yhk = map.get("smkye_yhk");
						}
						String smkye_tj1 = "";
						if (map.containsKey("smkye_tj1")) {
							smkye_tj1 = map.get("smkye_tj1");
						}
						String smkye_yj1 = "";
						if (map.containsKey("smkye_yj1")) {
							smkye_yj1 = map.get("smkye_yj1");
						}
						String smkye_yhk1 = "";
						if (map.containsKey("smkye_yhk1")) {
							smkye_yhk1 = map.get("smkye_yhk1");
						}
						String smkye_tj2 = "";
						if (map.containsKey("smkye_tj2")) {
							smkye_tj2 = map.get("smkye_tj2");
						}
						String smkye_yj2 = "";
						if (map.containsKey("smkye_yj2")) {
							smkye_yj2 = map.get("smkye_yj2");
						}
						String smkye_yhk2 = "";
						if (map.containsKey("smkye_yhk2")) {
							smkye_yhk2 = map.get("smkye_yhk2");
						}
						String smkye_tj3 = "";
						if (map.containsKey("smkye_tj3")) {
							smkye_tj3 = map.get("smkye_tj3");
						}
						String smkye_yj3 = "";
						if (map.containsKey("smkye_yj3")) {
							smkye_yj3 = map.get("smkye_yj3");
						}
						String smkye_yhk3 = "";
						if (map.containsKey("smkye_yhk3")) {
							smkye_yhk3 = map.get("smkye_yhk3");
						}
						
						// Balances map by suffix: none goes to tvyajinremain, 1 to online, 2 to
						// offline and 3 to bank. Each is formatted by Function.PriceFen2YuanFormat
						// and wrapped as ￥…元 only when non-empty; an empty one leaves that view's
						// earlier text.
						if (!TextUtils.isEmpty(smkye_yhk)) {
							tvyajinremain.setText("￥"
									+ Function.PriceFen2YuanFormat(smkye_yhk)
									+ "元");
						}
						if (!TextUtils.isEmpty(smkye_yhk1)) {
							tvOnlineRemain.setText("￥"
									+ Function.PriceFen2YuanFormat(smkye_yhk1)
									+ "元");
						}
						if (!TextUtils.isEmpty(smkye_yhk2)) {
							tvOfflineRemain.setText("￥"
									+ Function.PriceFen2YuanFormat(smkye_yhk2)
									+ "元");
						}
						if (!TextUtils.isEmpty(smkye_yhk3)) {
							tvBankRemain.setText("￥"
									+ Function.PriceFen2YuanFormat(smkye_yhk3)
									+ "元");
						}
						System.out.println(smkye_yhk1+"aaaaaaaaaaaaaa"+smkye_yhk2);
						// The yj values are all-or-nothing: only when all four are empty do the
						// four account views show 未知. If any one is present, all four are set raw,
						// so yj1 = "A" with the others empty gives three blank views and "A" on
						// the online row.
						if(TextUtils.isEmpty(smkye_yj) && TextUtils.isEmpty(smkye_yj1) && TextUtils.isEmpty(smkye_yj2) && TextUtils.isEmpty(smkye_yj3)) {
							tvyjremain1.setText("未知");
							tvOnlineAccount.setText("未知");
							tvOfflineAccount.setText("未知");
							tvBankAccount.setText("未知");
						}else {
							tvyjremain1.setText(smkye_yj);
							tvOnlineAccount.setText(smkye_yj1);
							tvOfflineAccount.setText(smkye_yj2);
							tvBankAccount.setText(smkye_yj3);
						}
						

					}

				} else {
					// A non-zero status shows the server text. A null result, like an empty list,
					// changes nothing once the progress dialog has closed.
					showDialog(result.status.text);
				}
			}
		}
	}

	/**
	 * The network check runs before the task is created, so when offline no progress dialog
	 * appears.
	 */
	private void getData() {
		if (Function.isNetAvailable(this)) {
			new RemainMoneyAsynTask().execute();
		} else {
			showDialog(getString(R.string.client_err_net));
		}
	}

	protected void onPause() {
		super.onPause();

	}

	protected void onResume() {
		super.onResume();
	}

}
