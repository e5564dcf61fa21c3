/*
 * Shows one loan record that the caller passes in as a serialized FundDaiKuanInfoData under the
 * "data" extra. initView copies each string field of the record into its matching TextView,
 * showing a field that equals the literal "[]" as blank text. From here the user can go back with
 * the title-bar button, or tap the repayment link to open FundHuanKuanInfoActivity for this
 * record's sqbh. The activity registers itself with globalData on create, and the back handler
 * unregisters it before finishing.
 */
package com.allatia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.allatia.model.FundDaiKuanInfoData;
import com.example.allatia.R;

/**
 * 
 * 代款明细
 * 
 */
public class FundDaiKuanDetailInfoActivity extends BaseActivity
{
	private Button btnBack;

	private TextView tvTitle;

	private TextView tvsqbh;

	private TextView tvjkrzh;

	private TextView tvjkrxm;

	private TextView tvjkrsfzh;

	private TextView tvpozh;

	private TextView tvpoxm;

	private TextView tvposfzh;

	private TextView tvfwdz;

	private TextView tvjzmj;

	private TextView tvzxckmj;

	private TextView tvycmj;

	private TextView tvqckmj;

	private TextView tvffrq;

	private TextView tvffje;

	private TextView tvdkqx;

	private TextView tvdkyh;

	private TextView tvdkye;

	private FundDaiKuanInfoData dataInfo;

	private TextView tvHuanKuan;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_activity_fund_daikuan_info);
		// Paired with globalData.removeActivity in the back-button handler, so the activity is
		// unregistered on that path.
		globalData.addActivity(this);
		initView();
	}

	private void initView()
	{
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitle = (TextView) findViewById(R.id.title_bar_txt_titlename);
		tvsqbh = (TextView) findViewById(R.id.item_activity_daikuan_tvsqbh);
		tvjkrzh = (TextView) findViewById(R.id.item_activity_daikuan_tvjkrzh);
		tvjkrxm = (TextView) findViewById(R.id.item_activity_daikuan_tvjkrxm);
		tvjkrsfzh = (TextView) findViewById(R.id.item_activity_daikuan_tvjkrsfzh);

		tvpozh = (TextView) findViewById(R.id.item_activity_daikuan_tvpozh);
		tvpoxm = (TextView) findViewById(R.id.item_activity_daikuan_tvpoxm);
		tvposfzh = (TextView) findViewById(R.id.item_activity_daikuan_tvposfzh);

		tvfwdz = (TextView) findViewById(R.id.item_activity_daikuan_tvfwdz);
		tvjzmj = (TextView) findViewById(R.id.item_activity_daikuan_tvjzmj);
		tvzxckmj = (TextView) findViewById(R.id.item_activity_daikuan_tvzxckmj);
		tvycmj = (TextView) findViewById(R.id.item_activity_daikuan_tvycmj);
		tvqckmj = (TextView) findViewById(R.id.item_activity_daikuan_tvqckmj);

		tvffrq = (TextView) findViewById(R.id.item_activity_daikuan_tvffrq);
		tvffje = (TextView) findViewById(R.id.item_activity_daikuan_tvffje);
		tvdkqx = (TextView) findViewById(R.id.item_activity_daikuan_tvdkqx);
		tvdkyh = (TextView) findViewById(R.id.item_activity_daikuan_tvdkyh);
		tvdkye = (TextView) findViewById(R.id.item_activity_daikuan_tvdkye);

		tvHuanKuan = (TextView) findViewById(R.id.item_activity_fund_tv_huankuan);

		// Only the title is fixed here; every other text comes from the record read below.
		tvTitle.setText("公积金贷款基本信息");
		// FundDaiKuanInfoActivity puts the tapped adapter item under "data". If the extra is
		// missing, dataInfo is null, the block below is skipped and the fields keep their layout
		// text.
		dataInfo = (FundDaiKuanInfoData) getIntent().getSerializableExtra("data");
		if (null != dataInfo)
		{
			// The same rule applies to every field below: the literal "[]" is treated as no value
			// and shown as "". Any other string, including "", is shown unchanged. equals is
			// called directly on each field, so each field must be non-null here.
			if (dataInfo.sqbh.equals("[]"))
			{
				tvsqbh.setText("");
			}
			else
			{
				tvsqbh.setText(dataInfo.sqbh);
			}

			if (dataInfo.jkrzh.equals("[]"))
			{
				tvjkrzh.setText("");
			}
			else
			{
				tvjkrzh.setText(dataInfo.jkrzh);
			}

			if (dataInfo.jkrxm.equals("[]"))
			{
				tvjkrxm.setText("");
			}
			else
			{
				tvjkrxm.setText(dataInfo.jkrxm);
			}

			if (dataInfo.jkrsfzh.equals("[]"))
			{
				tvjkrsfzh.setText("");
			}
			else
			{
				tvjkrsfzh.setText(dataInfo.jkrsfzh);
			}

			if (dataInfo.pozh.equals("[]"))
			{
				tvpozh.setText("");
			}
			else
			{
				tvpozh.setText(dataInfo.pozh);
			}

			if (dataInfo.poxm.equals("[]"))
			{
				tvpoxm.setText("");
			}
			else
			{
				tvpoxm.setText(dataInfo.poxm);
			}

			if (dataInfo.posfzh.equals("[]"))
			{
				tvposfzh.setText("");
			}
			else
			{
				tvposfzh.setText(dataInfo.posfzh);
			}

			if (dataInfo.fwdz.equals("[]"))
			{
				tvfwdz.setText("");
			}
			else
			{
				tvfwdz.setText(dataInfo.fwdz);
			}

			if (dataInfo.jzmj.equals("[]"))
			{
				tvjzmj.setText("");
			}
			else
			{
				tvjzmj.setText(dataInfo.jzmj);
			}

			if (dataInfo.zxckmj.equals("[]"))
			{
				tvzxckmj.setText("");
			}
			else
			{
				tvzxckmj.setText(dataInfo.zxckmj);
			}

			if (dataInfo.ycmj.equals("[]"))
			{
				tvycmj.setText("");
			}
			else
			{
				tvycmj.setText(dataInfo.ycmj);
			}

			if (dataInfo.qckmj.equals("[]"))
			{
				tvqckmj.setText("");
			}
			else
			{
				tvqckmj.setText(dataInfo.qckmj);
			}

			if (dataInfo.ffrq.equals("[]"))
			{
				tvffrq.setText("");
			}
			else
			{
				tvffrq.setText(dataInfo.ffrq);
			}

			if (dataInfo.ffje.equals("[]"))
			{
				tvffje.setText("");
			}
			else
			{
				tvffje.setText(dataInfo.ffje);
			}

			if (dataInfo.dkqx.equals("[]"))
			{
				tvdkqx.setText("");
			}

			if (dataInfo.dkqx.equals("[]"))
			{
				tvdkqx.setText("");
			}
			else
			{
				// dkqx follows the same "[]"-to-blank rule as the other fields.
				tvdkqx.setText(dataInfo.dkqx);
			}

			if (dataInfo.dkyh.equals("[]"))
			{
				tvdkyh.setText("");
			}
			else
			{
				tvdkyh.setText(dataInfo.dkyh);
			}

			if (dataInfo.dkye.equals("[]"))
			{
				tvdkye.setText("");
			}
			else
			{
				tvdkye.setText(dataInfo.dkye);
			}
		}

		btnBack.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				// Unregister before finish() so globalData drops this instance, mirroring
				// addActivity in onCreate.
				globalData.removeActivity(FundDaiKuanDetailInfoActivity.this);
				FundDaiKuanDetailInfoActivity.this.finish();
			}
		});
		
		
		// Opens the repayment list for this loan. FundHuanKuanInfoActivity reads the "sqbh" extra
		// and sends it as the key of each page request.
		tvHuanKuan.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				Intent intent = new Intent(FundDaiKuanDetailInfoActivity.this, FundHuanKuanInfoActivity.class);
				// sqbh is passed as received, even when it is "[]", because the blanking above
				// only changes what the view shows.
				intent.putExtra("sqbh", dataInfo.sqbh);
				startActivity(intent);
			}
		});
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
