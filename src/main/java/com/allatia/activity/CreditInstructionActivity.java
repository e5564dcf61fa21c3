/*
 * Shows a fixed credit-explanation page. onCreate registers the activity with globalData, and
 * initView puts the title and five numbered notes into their TextViews. The back button
 * unregisters the stored instance and finishes.
 */
package com.allatia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.allatia.R;

/**
 * 信用说明界面
 * 
 * 
 */
public class CreditInstructionActivity extends BaseActivity {
	// 信用说明布局
	private TextView tvInstruction1;
	private TextView tvInstruction2;
	private TextView tvInstruction3;
	private TextView tvInstruction4;
	private TextView tvInstruction5;

	// 标题栏
	private Button btnBack;
	private TextView tvTitleName;

	/**
	 * Keeps this instance, so the back button removes the same reference that onCreate
	 * registered.
	 */
	private CreditInstructionActivity activity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_credit_instruction);

		// The reference is stored before registering, so the back handler can later remove exactly
		// this object.
		activity = this;
		globalData.addActivity(activity);
		initView();
	}

	private void initView() {
		btnBack = (Button) findViewById(R.id.title_bar_btn_back);
		tvTitleName = (TextView) findViewById(R.id.title_bar_txt_titlename);

		tvInstruction1 = (TextView) findViewById(R.id.activity_credit_istruction_tv1);
		tvInstruction2 = (TextView) findViewById(R.id.activity_credit_istruction_tv2);
		tvInstruction3 = (TextView) findViewById(R.id.activity_credit_istruction_tv3);
		tvInstruction4 = (TextView) findViewById(R.id.activity_credit_istruction_tv4);
		tvInstruction5 = (TextView) findViewById(R.id.activity_credit_istruction_tv5);

		tvTitleName.setText("信用说明");

		// The five notes are hard-coded here rather than taken from resources, so any change to
		// the wording is made in this method.
		tvInstruction1.setText("1、本报告仅包含可能影响您信用的主要信息,如需获取您在个人信息系统中更详细的记录,请在当地信用报告查询点查询。");
		tvInstruction2.setText("2、您有权对本报告中的内容提出异议。如有异议，可到当地信用报告查询网点提出异议申请。");
		tvInstruction3.setText("3、本报告仅供您了解总计的信用信息状况，请妥善保管。因保管不当造成个人信息泄露的，征信中心将不承担相关责任。");
		tvInstruction4.setText("4、信用分值划分范围说明。");
		tvInstruction5.setText("5、更多咨询，请致电热线967225");

		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// removeActivity runs before finish, keeping globalData's list in step with the
				// activities that are open.
				globalData.removeActivity(activity);
				finish();
			}
		});

	}

	/**
	 * These overrides only call super.
	 */
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
