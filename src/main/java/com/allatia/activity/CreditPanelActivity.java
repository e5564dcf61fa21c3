/*
 * Shows the logged-in user's credit score as text and as a gauge needle. getData starts
 * CreditAsynTask when a network is available. The task's onPostExecute reads the score from the
 * first returned row into curCredit, colours the text by band and schedules NeedleTask on a Timer.
 * NeedleTask runs once on the Timer thread, picks the band index and sends it to handler. The
 * handler runs on the main thread, turns the index and curCredit into an angle and rotates the
 * needle.
 */
package com.allatia.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.allatia.common.Function;
import com.allatia.model.PersonCreditInfoData;
import com.allatia.model.ResultData;
import com.example.allatia.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 信用首页，信用面板
 * 
 * 
 */
public class CreditPanelActivity extends BaseActivity implements View.OnClickListener {

	// 标题栏
	private Button btnBack;
	private TextView tvTitle;
	// 摇摆
	private RotateAnimation animation;
	private ImageView imgNeedle;
	// 信用显示
	private TextView tvShowCredit;
	/**
	 * Written on the main thread in onPostExecute and then read by NeedleTask on the Timer thread
	 * and by handler; it is 0 when no score is available.
	 */
	private float curCredit;
	// 指针定时器，任务执行后即取消
	private Timer timer;
	// 跳转到信用记录界面
	private TextView tvRecord;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_credit_panel);

		globalData.addActivity(this);
		initView();
	}

	private void initView() {
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitle = (TextView) findViewById(R.id.title_bar_txt_titlename);
		imgNeedle = (ImageView) findViewById(R.id.activity_credit_panel_img_needle);
		tvShowCredit = (TextView) findViewById(R.id.activity_credit_panel_tv_degreeID);
		tvRecord = (TextView) findViewById(R.id.activity_credit_panel_tv_person_record);

		tvTitle.setText("个人信用");

		getData();

		btnBack.setOnClickListener(this);
		tvRecord.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_btn_back:
			globalData.removeActivity(CreditPanelActivity.this);
			finish();
			break;
		case R.id.activity_credit_panel_tv_person_record:
			Intent creditIntent = new Intent(CreditPanelActivity.this, CreditRecordActivity.class);
			startActivity(creditIntent);
			break;

		default:
			break;
		}
	}

	/**
	 * 查询用户信用，并显示统计图表
	 */
	private void getData() {
		if (Function.isNetAvailable(this)) {
			new CreditAsynTask().execute();
		} else {
			showDialog(getString(R.string.client_err_net));
		}
	}

	/**
	 * Takes no parameters; the identity comes from globalData at run time.
	 */
	class CreditAsynTask extends AsyncTask<Void, Void, ResultData> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProcessDialog(getString(R.string.client_intent_data));
		}

		@Override
		protected ResultData doInBackground(Void... arg0) {

			// Queries with the certno of the user stored in globalData and the fixed "10".
			return client.getPersonCreditInfo(globalData.getUserDatainfo().certno, "10", CreditPanelActivity.this);
		}

		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			dismissProcessDialog();

			if (result != null) {
				if (result.status.code == 0) {
					List<PersonCreditInfoData> list = (List<PersonCreditInfoData>) result.list;
					if (list != null && list.size() > 0) {
						// Only the first row is used; any further rows are ignored.
						PersonCreditInfoData creditData = list.get(0);
						// xyfs is "" when the server sends no score and "[]" for an empty one: the
						// screen then shows 未知 and the needle stays at 0.
						boolean noCredit = "".equals(creditData.xyfs) || "[]".equals(creditData.xyfs);
						// Parsing happens only when a score is present, so an absent score never
						// reaches Float.parseFloat.
						curCredit = noCredit ? 0 : Float.parseFloat(creditData.xyfs + "");
						System.out.println("credit:" + curCredit);
						// 判断credit是否为空
						if (noCredit) {
							tvShowCredit.setText("未知");
						} else {
							// 信用记录的设置
							tvShowCredit.setText(curCredit + "");
							// 信用等级的颜色设置
							if (curCredit <= 600f) {
								// Upper bounds are inclusive, so 600 gets this colour and 600.5
								// the next; NeedleTask uses the same bounds to pick the band.
								tvShowCredit.setTextColor(getResources().getColor(R.color.color_zdsx));
							} else if (curCredit <= 750f) {
								tvShowCredit.setTextColor(getResources().getColor(R.color.color_qdsx));
							} else if (curCredit <= 800f) {
								tvShowCredit.setTextColor(getResources().getColor(R.color.color_normal));
							} else if (curCredit <= 820f) {
								tvShowCredit.setTextColor(getResources().getColor(R.color.color_xylh));
							} else if (curCredit <= 1000f) {
								tvShowCredit.setTextColor(getResources().getColor(R.color.color_xyyx));
							}
						}
						// 定时执行定时任务
						timer = new Timer();
						// A zero delay runs the task as soon as the Timer thread starts it, and it
						// runs on that thread, not on the main thread.
						timer.schedule(new NeedleTask(), 0);
					}
				} else {
					showDialog(result.status.text);
				}
			}
		}
	}

	// 信用图表具体的数值判断
	private class NeedleTask extends TimerTask {

		/**
		 * Maps curCredit to a band from 0 to 4, with each band's upper bound inclusive, and passes
		 * the band in arg1.
		 */
		@Override
		public void run() {

			Message msg = Message.obtain();
			if (curCredit <= 600f) {
				msg.arg1 = 0;
			} else if (curCredit > 600f && curCredit <= 750f) {
				msg.arg1 = 1;
			} else if (curCredit > 750f && curCredit <= 800f) {
				msg.arg1 = 2;
			} else if (curCredit > 800f && curCredit <= 820f) {// 信用良好
				msg.arg1 = 3;
			} else if (curCredit > 820f && curCredit <= 1000f) {// 信用优异
				msg.arg1 = 4;
			}
			// Views may only be touched on the main thread, so the band goes to handler, which was
			// created with the activity on that thread.
			handler.sendMessage(msg);
			// Cancelling ends the Timer's thread after its one run; no later run is scheduled.
			timer.cancel();
		}
	}

	// 处理摇摆的角度
	private Handler handler = new Handler() {

		// Each band spans 54 degrees, giving a piecewise linear scale from 0 to 270; for example,
		// 700 falls in band 1 and gives 54 + 100 × 0.36 = 90 degrees, and 810 falls in band 3 and
		// gives 162 + 10 × 2.7 = 189 degrees.
		public void handleMessage(android.os.Message msg) {

			float degree = 0;
			switch (msg.arg1) {
			case 0:
				degree = 0.09f * curCredit;
				animation = new RotateAnimation(0f, degree, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
						RotateAnimation.RELATIVE_TO_SELF, 0.5f);
				break;
			case 1:
				degree = 54f + (curCredit - 600) * 0.36f;
				animation = new RotateAnimation(0f, degree, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
						RotateAnimation.RELATIVE_TO_SELF, 0.5f);
				break;
			case 2:
				degree = 108f + (curCredit - 750) * 1.08f;
				animation = new RotateAnimation(0f, degree, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
						RotateAnimation.RELATIVE_TO_SELF, 0.5f);
				break;
			case 3:
				degree = 162f + (curCredit - 800) * 2.7f;
				animation = new RotateAnimation(0f, degree, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
						RotateAnimation.RELATIVE_TO_SELF, 0.5f);
				break;
			case 4:
				degree = 216f + (curCredit - 820) * 0.3f;
				animation = new RotateAnimation(0f, degree, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
						RotateAnimation.RELATIVE_TO_SELF, 0.5f);
				break;
			default:
				break;
			}
			// The rotation always starts from 0 and lasts 500 ms, and setFillAfter keeps the
			// needle at the final angle once it ends.
			animation.setDuration(500);
			animation.setFillAfter(true);
			imgNeedle.startAnimation(animation);
		};
	};

}
