/*
 * Fetches the logged-in user's household-registration record when the screen opens and fills a set
 * of text views and a photo with it. initView binds the views and wires the back button, then
 * calls getData. getData checks the network and runs CreditInfoAsynTask, which passes the user's
 * certno to client.getPersonCreditInfo. On a success status the first list entry is shown; a field
 * whose value is the literal "[]" counts as absent and blanks its view. The photo is cut out of a
 * CDATA-wrapped string and decoded through globalData.stringtoBitmap.
 */
package com.allatia.activity;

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

/**
 * 公安户籍信息
 * 
 */
public class PoliceDepartmentActivity extends BaseActivity {

	private Button btnBack;
	private TextView tvxm, tvsfzh, tvxb, tvmz, tvwhcd, tvhyzk, tvJdsq,
			tvTitle;
	private ImageView img;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_police_department);
		globalData.addActivity(this);
		initView();
	}

	private void initView() {
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitle = (TextView) findViewById(R.id.title_bar_txt_titlename);
		tvTitle.setText("公安户籍信息查询");
		tvxm = (TextView) findViewById(R.id.activity_police_department_info_tvxm);
		tvsfzh = (TextView) findViewById(R.id.activity_police_department_info_tvsfzh);
		tvxb = (TextView) findViewById(R.id.activity_police_department_info_tvxb);
		tvmz = (TextView) findViewById(R.id.activity_police_department_info_tvmz);
		tvwhcd = (TextView) findViewById(R.id.activity_police_department_info_tvwhcd);
		tvhyzk = (TextView) findViewById(R.id.activity_police_department_info_tvhyzk);
		img = (ImageView) findViewById(R.id.activity_police_department_info_ivimg);
		tvJdsq = (TextView) findViewById(R.id.activity_police_department_info_tvjdsq);

		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				globalData.removeActivity(PoliceDepartmentActivity.this);
				finish();

			}
		});
		// Called only after every view has been found, because onPostExecute writes into these
		// fields.
		getData();
	}

	private void getData() {
		if (Function.isNetAvailable(this)) {
			new CreditInfoAsynTask().execute();
		} else {
			// With no network no request is made, and the views keep their layout defaults.
			showDialog(getString(R.string.client_err_net));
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
	 * query person credit info
	 * 
	 */
	class CreditInfoAsynTask extends AsyncTask<Void, Void, ResultData> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProcessDialog(getString(R.string.client_intent_data));
		}

		@Override
		protected ResultData doInBackground(Void... params) {
			return client.getPersonCreditInfo(globalData
					.getUserDatainfo().certno, "10",
					PoliceDepartmentActivity.this);
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			dismissProcessDialog();
			if (result != null) {
				if (result.status.code == 0) {
					// The list is untyped in ResultData, so the cast takes it on trust that this
					// call returns PersonCreditInfoData entries.
					List<PersonCreditInfoData> list = (List<PersonCreditInfoData>) result.list;
					// A null or empty list leaves every view unchanged and shows no message.
					if (list != null && list.size() > 0) {
						PersonCreditInfoData creditData = list.get(0);
						if (creditData.xm.equals("[]")) {
							tvxm.setText("");
						} else {
							tvxm.setText(creditData.xm);
						}

						if (("[]").equals(creditData.sfzh)) {

							tvsfzh.setText("");
						} else {
							tvsfzh.setText(creditData.sfzh);
						}

						if (("[]").equals(creditData.xb)) {

							tvxb.setText("");

						} else {
							tvxb.setText(creditData.xb);
						}
						if (("[]").equals(creditData.mz)) {

							tvmz.setText("");
						} else {
							tvmz.setText(creditData.mz);
						}
						if (("[]").equals(creditData.whcd)) {

							tvwhcd.setText("");
						} else {
							tvwhcd.setText(creditData.whcd);
						}
						if (("[]").equals(creditData.hyzk)) {

							tvhyzk.setText("");
						} else {
							tvhyzk.setText(creditData.hyzk);
						}

						// The two parts are merged into one view: both "[]" gives blank, one "[]"
						// shows the other, and both present are joined with no separator, e.g. "A"
						// and "B" give "AB".
						if (("[]").equals(creditData.hjssjd)
								&& ("[]").equals(creditData.hjsssq)) {
							tvJdsq.setText("");
						} else if (("[]").equals(creditData.hjssjd)) {
							tvJdsq.setText(creditData.hjsssq);

						} else if (("[]").equals(creditData.hjsssq)) {
							tvJdsq.setText(creditData.hjssjd);
						} else {
							tvJdsq.setText(creditData.hjssjd + creditData.hjsssq
									);
						}

						// 照片
						if (creditData.zp.equals("[]")) {
							// A placeholder drawable stands in when there is no photo.
							img.setBackgroundResource(R.drawable.qw);
						} else {
							System.out.println(creditData.zp);
							// parts[1] is the text after the first "CDATA" marker, and the
							// substring drops its first character and last three. For example,
							// "<![CDATA[xyz]]>" gives parts[1] "[xyz]]>" (length 7), and
							// substring(1, 4) yields "xyz". This assumes the marker is present and
							// at least four characters follow it.
							String[] parts = creditData.zp.split("CDATA");

							System.out.println("照片："+parts[1].substring(1,parts[1].length() - 3));

							// The extracted string is decoded by globalData.stringtoBitmap and the
							// resulting bitmap is shown in the image view.
							Bitmap bit= globalData.stringtoBitmap(parts[1].substring(1,parts[1].length() - 3));
							System.out.println("bit:"+bit);
							img.setImageBitmap(bit);
						}

					}
				} else {
					// A non-zero status shows the server's text and leaves the views empty.
					showDialog(result.status.text);
				}
			}
		}
	}
}
