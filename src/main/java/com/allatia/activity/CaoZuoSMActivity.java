/*
 * Operating-instructions screen with nine topic buttons and a back button, all handled by one
 * onClick that switches on the view id. Each topic button passes a fixed Chinese help text to
 * toat, which shows it in a dialog built from the toast layout. The back button removes the
 * activity from globalData's list, finishes it and plays a slide-out animation.
 */
package com.allatia.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.allatia.R;

/**
 * 操作说明界面
 */
public class CaoZuoSMActivity extends BaseActivity implements View.OnClickListener  {

	/**
	 * The nine topic buttons only differ in the text they show; none of them holds other state.
	 */
	private Button btn1, btn2,btn3,btn4,btn5,btn6,btn7,btn8,btn9,btnBack;
	private TextView tvTitleName;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_caozuo_sm);
		initView();
	}

	/*
	 * 初始化控件
	 */
	public void initView (){

		btnBack=(Button) findViewById(R.id.title_bar_btn_back);
		btn1 = (Button) findViewById(R.id.czsm_btn01);
		btn2 = (Button) findViewById(R.id.czsm_btn02);
		btn3 = (Button) findViewById(R.id.czsm_btn03);
		btn4 = (Button) findViewById(R.id.czsm_btn04);
		btn5 = (Button) findViewById(R.id.czsm_btn05);
		btn6 = (Button) findViewById(R.id.czsm_btn06);
		btn7 = (Button) findViewById(R.id.czsm_btn07);
		btn8 = (Button) findViewById(R.id.czsm_btn08);
		btn9 = (Button) findViewById(R.id.czsm_btn09);

		tvTitleName = (TextView) findViewById(R.id.title_bar_txt_titlename);
		tvTitleName.setText("操作说明");

		// Every button shares this activity as its listener, so each new button needs a matching
		// case in onClick.
		btnBack.setOnClickListener(this);
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn3.setOnClickListener(this);
		btn4.setOnClickListener(this);
		btn5.setOnClickListener(this);
		btn6.setOnClickListener(this);
		btn7.setOnClickListener(this);
		btn8.setOnClickListener(this);
		btn9.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.czsm_btn01:
			toat("市民之家”无需注册，直接输入身份证号码和市民卡服务密码即可登录使用。如果尚未设置市民卡服务密码，请到市民卡服务大厅或其他370家市民卡银行代理服务网点办理，咨询电话：967225.");
			break;
		case R.id.czsm_btn02:
			toat("服务指南中可以查询办事流程指南，医保两定机构查询和政策信息等。");
			break;
		case R.id.czsm_btn03:
			toat("网上办事提供社保经办服务，如社保证明验证。");
			break;
		case R.id.czsm_btn04:
			toat("服务网点提供公共服务，交通和医疗卫生网点的查询。");
			break;
		case R.id.czsm_btn05:
			toat("个人信息查询提供个人社保，公积金，民政，公安等信息的查询。");
			break;
		case R.id.czsm_btn06:
			toat("个人信息查询提供个人社保，公积金，民政，公安等信息的查询");
			break;
		case R.id.czsm_btn07:
			toat("社保关顾问提供就诊解读和医院评价信息。");
			break;
		case R.id.czsm_btn08:
			toat("市民卡模块提供基本信息查询，联机账户交易明细查询，签约商户和市民卡预挂失等服务。");
			break;
		case R.id.czsm_btn09:
			toat("医保购药模块提供慢病开药，医保购药，网上药品比价等O2O药品服务。");
			break;
		case R.id.title_bar_btn_back:
			globalData.removeActivity(this);
			finish();
			// Called right after finish() so the closing screen slides out to the right while the
			// previous one comes in from the left.
			overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
			break;
		}

	}


	/**
	 * Creates and shows a new dialog on every call, with the toast layout's text view set to the
	 * given content. The dialog is given no buttons of its own.
	 */
	public void toat(String content){
		//布局填充器
		LayoutInflater inflater = getLayoutInflater();
		//把布局文件转换成view对象
		View toast_view = inflater.inflate(R.layout.toast,(ViewGroup)findViewById(R.id.toast_layout));
		TextView txtViewTitle = (TextView) toast_view.findViewById(R.id.toast_textview);
		txtViewTitle.setText(content);
		// An AlertDialog is used instead of a Toast, so the text stays on screen until the dialog
		// is dismissed.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(toast_view);
		final AlertDialog dialog = builder.create();
		dialog.show();
	}
}
