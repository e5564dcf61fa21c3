/*
 * Password-entry dialog: it inflates its layout in the constructor and hands out the OK and cancel
 * buttons and the text field, leaving all click handling and reading of the entered text to the
 * caller.
 */
package com.allatia.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import com.example.allatia.R;

/**
 * 输入市民卡服务密码的对话框
 */
public class MyDialog extends Dialog {
	private Button ok, cancle;
	private EditText edit;

	public MyDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.dialog_phone_card_password);
		ok = (Button) findViewById(R.id.dialog_phone_card_btn_ok);
		cancle = (Button) findViewById(R.id.dialog_phone_card_btn_cancle);
		edit = (EditText) findViewById(R.id.dialog_phone_card_edit_psw);
	}

	public Button getOk() {
		return ok;
	}

	public Button getCancle() {
		return cancle;
	}

	public EditText getEdit() {
		return edit;
	}
}
