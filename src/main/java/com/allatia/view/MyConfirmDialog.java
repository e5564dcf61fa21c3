/*
 * Dialog that inflates the confirm-login layout and exposes its two buttons so the caller attaches
 * their click handlers.
 */
package com.allatia.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import com.example.allatia.R;

/**
 * 未登录时提示先登录的对话框
 */
public class MyConfirmDialog extends Dialog {
	private Button ok, cancle;

	/**
	 * The theme goes straight to Dialog, and views are looked up right after setContentView, so
	 * the getters are ready as soon as the constructor returns.
	 */
	public MyConfirmDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.dialog_confirm_login);
		ok = (Button) findViewById(R.id.dialog_confirm_btn_ok);
		cancle = (Button) findViewById(R.id.dialog_confirm_btn_cancle);
	}

	public Button getOk() {
		return ok;
	}

	public Button getCancle() {
		return cancle;
	}
}
