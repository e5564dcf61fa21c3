/*
 * Shows a grid of seven phone citizen-card services and opens a different screen for each tapped
 * cell, but only after a service password has been checked once. The check state is the string
 * stored in shared preferences under the phonecard key. While no value is stored, entering the
 * screen or tapping any cell opens a password dialog instead of navigating. Confirming the dialog
 * checks the network, then runs ServicePSwAnsyTask, which sends the typed password and the user's
 * certno. A success status stores "ok" under that key, which unlocks the grid from then on.
 */
package com.allatia.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.allatia.adapter.GridAdapter;
import com.allatia.common.Function;
import com.allatia.model.ResultData;
import com.allatia.view.MyDialog;
import com.example.allatia.R;

public class PhoneCardSetviceActivity extends BaseActivity implements View.OnClickListener {

	private GridView gridView;
	/**
	 * idsImage and desTv are parallel arrays: index i of each makes grid cell i, and onItemClick's
	 * position is that same index, so an entry added, removed or reordered must change both arrays
	 * and the switch together.
	 */
	private int[] idsImage = { R.drawable.bg_phone_card_sms, R.drawable.bg_phone_card_obline,
			R.drawable.bg_phone_card_recharge,  R.drawable.xiugai,
			R.drawable.huodong, R.drawable.qianyue,R.drawable.ygshi };
	private String[] desTv = { "基本信息查询", "联机账户明细", "市民卡服务网点","密码修改", "市民卡活动", "签约商户","预挂失" };
	private Button btnBack;
	private TextView tvTitleName;
	private PhoneCardSetviceActivity instance = null;
	private MyDialog dialog;
	private Button btnOk, btnCancle;
	private EditText editPsw;
	/**
	 * Written by the dialog's OK handler on the UI thread and read later by doInBackground on a
	 * worker thread.
	 */
	private String password;
	private ResultData resultData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_guide);
		// This reference is the same object later passed to globalData.removeActivity, so add and
		// remove always use the same key.
		instance = this;
		globalData.addActivity(instance);
		initView();
		registerListener();
	}

	private void initView() {
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitleName = (TextView) findViewById(R.id.title_bar_txt_titlename);
		gridView = (GridView) findViewById(R.id.activity_service_guide_gridView);
		GridAdapter adapter = new GridAdapter(this, idsImage, desTv);
		gridView.setAdapter(adapter);
		tvTitleName.setText("手机市民卡");
		// A stored value of any content skips the prompt; only a missing one (null) triggers it.
		if (share.getStringValueByKey(phonecard) == null) {
			checkServicePwd();
		}

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Rechecked on every tap, so cancelling the dialog leaves the grid locked and the
				// next tap prompts again.
				if (share.getStringValueByKey(phonecard) == null) {
					checkServicePwd();
					return;
				}
				// Position follows the array order, e.g. tapping the third cell gives position 2,
				// which opens ServiceThirdFuWuCenterIntentActivity with the extras below.
				switch (position) {
				case 0:
						Intent personIntent = new Intent(
								PhoneCardSetviceActivity.this,
								PersonCenterActivity.class);

						startActivity(personIntent);

					break;
				case 1:
						Intent onlineIntent = new Intent(
								PhoneCardSetviceActivity.this,
								OnlineAccountCostDetailActivity.class);
						startActivity(onlineIntent);

					break;
				case 2:
						Intent serviceIntent = new Intent(
								PhoneCardSetviceActivity.this,
								ServiceThirdFuWuCenterIntentActivity.class);
						serviceIntent.putExtra("twtype", "3");
						serviceIntent.putExtra("name", "嘉兴市民卡代理");
						startActivity(serviceIntent);

					break;
				case 3:
						Intent passIntent = new Intent(
								PhoneCardSetviceActivity.this,
								ChangePasswordActivity.class);
						startActivity(passIntent);

					break;
				case 4:
						Intent showIntent = new Intent(
								PhoneCardSetviceActivity.this,
								ShowActivity.class);
						startActivity(showIntent);

					break;
				case 5:
						Intent merchantIntent = new Intent(
								PhoneCardSetviceActivity.this,
								ContractMerchantAcitivity.class);
						startActivity(merchantIntent);

					break;
				case 6:
						Intent LossIntent = new Intent(
								PhoneCardSetviceActivity.this,
								LossCardAcitvity.class);
						startActivity(LossIntent);

					break;
				}
			}
		});
	}

	/** check ServicePassword */
	private void checkServicePwd() {
		// A new dialog is created on each call and replaces the field, so the task's success path
		// dismisses the most recently shown dialog.
		dialog = new MyDialog(this, R.style.MyDialog);
		dialog.show();
		btnOk = dialog.getOk();
		btnCancle = dialog.getCancle();
		editPsw = dialog.getEdit();
		// Back-key and outside-touch dismissal are disabled, so the dialog closes only through the
		// cancel button or a successful check.
		dialog.setCancelable(false);
		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				password = editPsw.getText().toString();
				// Empty input shows a message and makes no network call; the password dialog stays
				// open.
				if (TextUtils.isEmpty(password)) {
					showDialog("请输入服务密码！");
				} else {
					getData();

				}
			}
		});

		btnCancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closes without storing anything, so the services stay locked.
				dialog.dismiss();
			}
		});
	}

	private void registerListener() {
		btnBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_btn_back:
			// Unregisters from globalData before finishing, matching the add in onCreate.
			globalData.removeActivity(instance);
			finish();
			overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
			break;
		default:
			break;
		}
	}

	private void getData() {
		// Without a network the error dialog appears and the password dialog stays open for
		// another attempt.
		if (Function.isNetAvailable(getApplicationContext())) {
			new ServicePSwAnsyTask().execute();
		} else {
			showDialog(getString(R.string.dialog_net_error));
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

	/**
	 * check Service Password
	 * 
	 */
	class ServicePSwAnsyTask extends AsyncTask<Void, Void, ResultData> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Shown on the UI thread before the background call; onPostExecute dismisses it
			// whatever the outcome.
			showProcessDialog(getString(R.string.check_service_password));
		}

		@Override
		protected ResultData doInBackground(Void... params) {
			resultData = null;
			resultData = client.getSercicePsw(12, "11111118", password,
					globalData.getUserDatainfo().certno,
					PhoneCardSetviceActivity.this);
			return resultData;
		}

		@Override
		protected void onPostExecute(ResultData resultData) {
			super.onPostExecute(resultData);
			dismissProcessDialog();
			if (resultData != null) {
				if (resultData != null) {
					// Status code 0 is the only outcome that stores the flag and closes the
					// password dialog.
					if (resultData.status.code == 0) {
						dialog.dismiss();
						share.saveStringValueToSharePreference(
								phonecard, "ok");
						showDialog("验证通过！");
					} else {
						// Any other code shows the server's status text and keeps the password
						// dialog open for a retry.
						showDialog(resultData.status.text);

					}
				}

			}

		}
	}
}
