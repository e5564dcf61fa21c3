/*
 * Fetches the logged-in user's fund account summary once and shows it. initView wires the views
 * and starts FundAsyntask, which calls client.getFundDetailInfo with the user's certno and fills
 * nine TextViews from the first record returned. A non-zero status shows the no-record layout in
 * place of the scroll view. A successful but empty list changes neither view.
 */
package com.allatia.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.allatia.common.Function;
import com.allatia.model.FundDetailInfoData;
import com.allatia.model.ResultData;
import com.example.allatia.R;

import java.util.List;

public class FundDetailInfoActivity extends BaseActivity implements
		View.OnClickListener {

	private Button btnBack;
	private TextView tvTitle;

	private TextView tvxm;
	private TextView tvsfzh;
	private TextView tvgjjzh;
	private TextView tvgzjs;
	private TextView tvjfe;
	private TextView tvjfzt;
	private TextView tvdwzh;
	private TextView tvdwmc;
	private TextView tvgrye;
	/**
	 * llNoRecord and srRecord are toggled as a pair, so after a status is received exactly one of
	 * them is visible.
	 */
	private LinearLayout llNoRecord;
	private ScrollView srRecord;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fund_detail_info);
		globalData.addActivity(this);
		initView();
	}

	private void initView() {
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitle = (TextView) findViewById(R.id.title_bar_txt_titlename);
		tvxm = (TextView) findViewById(R.id.activity_fund_detail_tvxm);
		tvsfzh = (TextView) findViewById(R.id.activity_fund_detail_tvsfzh);
		tvgjjzh = (TextView) findViewById(R.id.activity_fund_detail_tvgjjzh);
		tvgzjs = (TextView) findViewById(R.id.activity_fund_detail_tvgzjs);
		tvjfe = (TextView) findViewById(R.id.activity_fund_detail_tvjfe);
		tvjfzt = (TextView) findViewById(R.id.activity_fund_detail_tvjfzt);
		tvdwzh = (TextView) findViewById(R.id.activity_fund_detail_tvdwzh);
		tvdwmc = (TextView) findViewById(R.id.activity_fund_detail_tvdwmc);
		tvgrye = (TextView) findViewById(R.id.activity_fund_detail_tvgrye);
		llNoRecord = (LinearLayout) findViewById(R.id.activity_fund_detail_ll);
		srRecord = (ScrollView) findViewById(R.id.activity_fund_detail_info_scroll);

		btnBack.setOnClickListener(this);
		tvTitle.setText("公积金信息");
		// There is no refresh control, so this is the only request this activity instance makes.
		getData();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_bar_btn_back:
			globalData.removeActivity(this);
			finish();
			break;

		default:
			break;
		}
	}

	private void getData() {
		if (Function.isNetAvailable(this)) {
			new FundAsyntask().execute();
		} else {
			// Without a network only a dialog is shown. No request is made and the views stay as
			// inflated.
			showDialog(getString(R.string.client_err_net));
		}
	}

	class FundAsyntask extends AsyncTask<Void, Void, ResultData> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProcessDialog(getString(R.string.client_intent_data));
		}

		@Override
		protected ResultData doInBackground(Void... arg0) {
			// certno is read from globalData without a null check, so a logged-in user must be
			// stored there before this runs.
			return client.getFundDetailInfo(globalData.getUserDatainfo().certno,
					"23232", FundDetailInfoActivity.this);
		}

		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			dismissProcessDialog();
			if (result != null) {
				if (result.status.code == 0) {
					List<FundDetailInfoData> list = (List<FundDetailInfoData>) result.list;

					if (list != null && list.size() > 0) {
						llNoRecord.setVisibility(View.GONE);
						srRecord.setVisibility(View.VISIBLE);

						// Only the first record is displayed, and any further records in the list
						// are ignored.
						FundDetailInfoData data = list.get(0);
						String sfzh = data.sfzh;
						String gjjzh = data.gjjzh;
						String xm = data.xm;
						String gjjs = data.gzjs;
						String jje = data.jje;
						String jjzt = data.jjzt;
						String dwzh = data.dwzh;
						String dwmc = data.dwmc;
						String grye = data.grye;

						tvxm.setText(xm);
						tvsfzh.setText(sfzh);
						tvgjjzh.setText(gjjzh);
						tvgzjs.setText(gjjs);
						tvjfe.setText(jje);
						tvjfzt.setText(jjzt);
						// Only dwzh maps "[]" to the placeholder "未知". The other fields are shown
						// exactly as received, even when one of them is "[]".
						if (dwzh.equals("[]")) {
							tvdwzh.setText("未知");
						} else {
							tvdwzh.setText(dwzh);
						}
						tvdwmc.setText(dwmc);
						tvgrye.setText(grye);
					}
				} else {
					llNoRecord.setVisibility(View.VISIBLE);
					srRecord.setVisibility(View.GONE);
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
