/*
 * Shows one user's credit record. On creation the screen registers itself with globalData, binds
 * its views and, if the network is up, starts CreditInfoAsynTask. The task shows a progress dialog
 * and fetches records for the logged-in user's certno on a background thread. Back on the UI
 * thread, it fills the fields from the first record, maps the numeric score to a colored band and
 * decodes an embedded photo into a Bitmap. The back button unregisters the activity from
 * globalData before finishing.
 */
package com.allatia.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.allatia.common.Function;
import com.allatia.model.PersonCreditInfoData;
import com.allatia.model.ResultData;
import com.example.allatia.R;

import java.util.List;

public class PersonalCreditInfoActivity extends BaseActivity implements View.OnClickListener {

	private Button btnBack;
	private TextView tvTitle;
	/** 评级时间 */
	private TextView tvbgsj;
	/** 信用等级 */
	private TextView tvxydj;
	/** 信用分数 */
	private TextView tvxyfs;
	/** 姓名 */
	private TextView tvxm;
	/** 身份证号 */
	private TextView tvsfzh;
	/** 婚姻状况 */
	private TextView tvhyzk;
	/** 照片 */
	private ImageView imgPhoto;

	/**
	 * Holds this instance. The back button removes this reference from globalData.
	 */
	private Activity activity = null;

	/**
	 * The layout must be set before initView looks up views, and registering first puts the
	 * activity in globalData before the request starts.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_credit_info);
		activity = this;
		globalData.addActivity(activity);
		initView();
	}

	/**
	 * 初始化
	 */
	private void initView() {
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitle = (TextView) findViewById(R.id.title_bar_txt_titlename);
		tvbgsj = (TextView) findViewById(R.id.activity_personal_credit_info_tvbgsj);
		tvxydj = (TextView) findViewById(R.id.activity_personal_credit_info_tvxydj);
		tvxyfs = (TextView) findViewById(R.id.activity_personal_credit_info_tvxyfs);
		tvxm = (TextView) findViewById(R.id.activity_personal_credit_info_tvxm);
		tvsfzh = (TextView) findViewById(R.id.activity_personal_credit_info_tvsfzh);
		tvhyzk = (TextView) findViewById(R.id.activity_personal_credit_info_tvhyzk);
		imgPhoto = (ImageView) findViewById(R.id.activity_personal_credit_info_img_photo);
		tvTitle.setText("个人信用信息");
		btnBack.setOnClickListener(this);

		// The request begins only after every view is bound, so each field that onPostExecute
		// writes to is already assigned.
		getData();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_btn_back:
			globalData.removeActivity(activity);
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * @Func 获取个人信用信息
	 */
	private void getData() {
		// With no network no task is created and only an error dialog appears, so the fields keep
		// their layout defaults.
		if (Function.isNetAvailable(this)) {
			new CreditInfoAsynTask().execute();
		} else {
			showDialog(getString(R.string.client_err_net));
		}
	}

	// 根据网络请求返回的数据进行解析显示
	class CreditInfoAsynTask extends AsyncTask<Void, Void, ResultData> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProcessDialog(getString(R.string.client_intent_data));
		}

		@Override
		protected ResultData doInBackground(Void... arg0) {

			// This runs off the UI thread, so it only returns the result, and all view updates
			// wait for onPostExecute.
			return client.getPersonCreditInfo(
					globalData.getUserDatainfo().certno, "10",
					PersonalCreditInfoActivity.this);
		}

		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			// The dialog is dismissed before any check, so it also closes on a null or failed
			// result.
			dismissProcessDialog();
			// A null result leaves the screen unchanged and shows no message.
			if (result != null) {
				if (result.status.code == 0) {
					System.out
							.println("-------------------------------个人信用崩掉1");
					List<PersonCreditInfoData> list = (List<PersonCreditInfoData>) result.list;
					System.out
							.println("-------------------------------个人信用崩掉2");
					if (list != null && list.size() > 0) {
						System.out
								.println("-------------------------------个人信用崩掉3");
						// Only the first record is displayed, and any further entries are ignored.
						PersonCreditInfoData creditData = list.get(0);
						//个人信息
						if ("[]".equals(creditData.csrq)) {
							tvbgsj.setText("");
						} else {
							tvbgsj.setText(creditData.csrq);
						}
						System.out.println("---------------------------as");
						//信用等级
						//严重失信等级
						if ("".equals(creditData.xyfs + "")) {
							tvxydj.setText("未知");
							tvxyfs.setText("");
						} else if (Float.parseFloat(creditData.xyfs + "") < 600) {
							tvxydj.setText("严重失信");
							tvxydj.setTextColor(getResources().getColor(
									R.color.color_zdsx));
							tvxyfs.setText(creditData.xyfs + "");
						//轻度失信
						} else if (Float.parseFloat(creditData.xyfs + "") < 750
								&& Float.parseFloat(creditData.xyfs + "") >= 600) {
							tvxydj.setText("轻度失信");
							tvxydj.setTextColor(getResources().getColor(
									R.color.color_qdsx));
							tvxyfs.setText(creditData.xyfs.toString());
						//信用正常
						} else if (Float.parseFloat(creditData.xyfs + "") < 800
								&& Float.parseFloat(creditData.xyfs + "") >= 750) {
							tvxydj.setText("信用正常");
							tvxydj.setTextColor(getResources().getColor(
									R.color.color_normal));
							tvxyfs.setText(creditData.xyfs.toString());
						//信用良好
						} else if (Float.parseFloat(creditData.xyfs + "") < 820
								&& Float.parseFloat(creditData.xyfs + "") >= 800) {
							tvxydj.setText("信用良好");
							tvxydj.setTextColor(getResources().getColor(
									R.color.color_xylh));
							tvxyfs.setText(creditData.xyfs.toString());
						//信用优秀
						} else if (Float.parseFloat(creditData.xyfs + "") <= 1000
								&& Float.parseFloat(creditData.xyfs + "") >= 820) {
							tvxydj.setText("信用优秀");
							tvxydj.setTextColor(getResources().getColor(
									R.color.color_xyyx));
							tvxyfs.setText(creditData.xyfs.toString());
						}

						tvxydj.setText(creditData.xyys);
						tvxyfs.setText(creditData.xyfs.toString());
						tvxm.setText(creditData.xm);
						tvsfzh.setText(creditData.sfzh);
						// The same "[]" rule used for csrq applies to the marital status.
						if (creditData.hyzk.equals("[]")) {
							tvhyzk.setText("");
						} else {
							tvhyzk.setText(creditData.hyzk);
						}

						// Assumes zp contains "CDATA". Without it, parts has one element and parts[1]
						// throws.
						if (!creditData.zp.toString().equals("")) {
							System.out.println(creditData.zp);
							String[] parts = creditData.zp.split("CDATA");
							// substring(1, length - 3) drops one leading and three trailing
							// characters. For "<![CDATA[abc]]>", parts[1] is "[abc]]>" and the result
							// is "abc".
							System.out.println("照片：" + parts[1].substring(1, parts[1].length() - 3));
							Bitmap bit = globalData.stringtoBitmap(parts[1].substring(1, parts[1].length() - 3));
							System.out.println("bit:" + bit);
							imgPhoto.setImageBitmap(bit);
						}
					}
				} else {
					// A nonzero status code shows the server's own text in a dialog.
					showDialog(result.status.text);
				}
			}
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
}
