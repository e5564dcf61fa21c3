/*
 * Screen for pre-reporting a citizen card as lost. The loss button opens a yes/no confirmation
 * dialog, and "yes" starts a background task that sends the current user's certno to
 * client.LossCard. The result comes back on the UI thread. A null result shows a failure dialog.
 * Status code 0 opens LossSuccessActivity and closes this screen. Any other code shows the status
 * text from the result.
 */
package com.allatia.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.allatia.model.ResultData;
import com.example.allatia.R;

/**
 * @desc 一卡通预挂失   
 */
public class LossCardAcitvity extends BaseActivity implements OnClickListener{
	
	private Button btnBack;
	private TextView tvTitleName;
	private Button btnLoss;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loss_card);
		
		initView();
	}
	
	private void initView(){
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitleName = (TextView) findViewById(R.id.title_bar_txt_titlename);
		
		tvTitleName.setText("预挂失");
		
		btnBack.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		btnLoss = (Button) findViewById(R.id.btn_losscard);
		// The activity itself handles the loss button, while the back button above uses its own
		// anonymous listener.
		btnLoss.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_losscard:
			dialogLoss(this);
			break;

		default:
			break;
		}
	}
	
	
	public void dialogLoss(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage("您确实要办理市民卡预挂失业务么？");
		builder.setTitle("提示");
		builder.setPositiveButton("是", new android.content.DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				// A fresh task is created on every confirmation, because an AsyncTask instance can
				// be executed only once.
				new LossCardAsynTask().execute();
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("否", new android.content.DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				dialog.dismiss();
			}
		});
		builder.create().show();
	}
	
	class LossCardAsynTask extends AsyncTask<Void, Void, ResultData>{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The progress dialog opened here is closed in onPostExecute before any branch, so it
			// never stays on screen after a result.
			showProcessDialog("正在验证信息，请稍候!");
		}
		@Override
		protected ResultData doInBackground(Void... arg0) {
			// Runs off the UI thread and reads certno from the user info held in globalData at the
			// moment the task runs.
			return client.LossCard(globalData.getUserDatainfo().certno,LossCardAcitvity.this);
		}
		@Override
		protected void onPostExecute(ResultData result) {
			super.onPostExecute(result);
			dismissProcessDialog();
			// A null result is treated as a failed request, with no message from the server.
			if (result == null) 
			{
				showDialog("请求失败！！");
			} 
			else
			{
				// Only code 0 counts as success, and finishing keeps the back button from
				// returning here after the success screen.
				if(result.status.code == 0)
				{
					Intent intent = new Intent(LossCardAcitvity.this,LossSuccessActivity.class);
					startActivity(intent);
					finish();
				}
				else
				{
					System.out.println("----------------------->" + result.status.text);
					showDialog(result.status.text);
				}
			}
		}
	}
	
	
}
