package com.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.allatia.activity.RichScanResultAcivity;
import com.example.allatia.R;

/**
 * Stand-in for the project's copy of the zxing scanner screen (a camera preview that decodes a
 * QR code), which the build can't have; the camera is a device. It takes the code's text as the
 * camera would give it, typed into the screen or passed in its Intent as the String extra
 * "result", and hands it on as a decode does: it starts RichScanResultAcivity with the String
 * extra "result" and closes.
 */
public class CaptureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String text = getIntent().getStringExtra("result");
		if (text != null) {
			handleDecode(text);
			return;
		}
		setContentView(R.layout.activity_capture_main);
		final EditText edit = (EditText) findViewById(R.id.capture_edit_result);
		findViewById(R.id.capture_btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handleDecode(edit.getText().toString());
			}
		});
	}

	private void handleDecode(String text) {
		Intent intent = new Intent(this, RichScanResultAcivity.class);
		intent.putExtra("result", text);
		startActivity(intent);
		finish();
	}
}
