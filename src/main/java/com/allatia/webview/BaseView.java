/*
 * A LinearLayout base for custom views that gives subclasses empty lifecycle hooks, a toast
 * helper, one tracked progress dialog, and a way to inflate a layout resource as a full-size
 * child.
 */
package com.allatia.webview;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

public class BaseView extends LinearLayout {
	private ProgressDialog progressDialog;
	private LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT,
			LayoutParams.FILL_PARENT);
	
	public BaseView(Context context) {
		super(context);
		// onCreate runs from the constructor, so a subclass override executes before that
		// subclass's own field initializers.
		onCreate();
	}

	public BaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		onCreate();
	}


	public void showDialog(String message) {
		Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
	}

	public void showProcessDialog(String message) {
		// Dismissing first keeps at most one dialog on screen; the new one is indeterminate and
		// cancelable.
		dismissProcessDialog();
		progressDialog = ProgressDialog.show(getContext(), "请稍后", message, true,
				true);
	}

	public void dismissProcessDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
	
	public void onCreate(){}
	
	/**
	 * Each call appends another child, and earlier content stays.
	 */
	public void setContentView(int id){
		View v = LayoutInflater.from(getContext()).inflate(id, null);
		v.setLayoutParams(params);
		this.addView(v);
	}
	
	
	public void onPause(){}
	public void onResume(){}
	public void onDestory(){};
	
}
