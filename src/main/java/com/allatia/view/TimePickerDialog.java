/*
 * Date-picking dialog that builds its views in onCreate and, when confirmed, reports the chosen
 * date to the listener given at construction; either button dismisses it.
 */
package com.allatia.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import com.example.allatia.R;

/**
 * 日期选择对话框，确定后回调 yyyy-MM-dd
 */
public class TimePickerDialog extends Dialog implements View.OnClickListener {
	public interface MyListener {
		void refreshActivity(String date);
	}

	private MyListener listener;
	private DatePicker datePicker;

	public TimePickerDialog(Context context, MyListener listener) {
		super(context);
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_timepicker);
		datePicker = (DatePicker) findViewById(R.id.datePicker1);
		findViewById(R.id.view_timepicker_btn_confirm).setOnClickListener(this);
		findViewById(R.id.view_timepicker_btn_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.view_timepicker_btn_confirm) {
			// DatePicker months count from 0, so index 2 prints as 03, and %02d pads day 7 to 07.
			listener.refreshActivity(String.format("%d-%02d-%02d", datePicker.getYear(),
					datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
		}
		// Reached for both buttons, so cancel just closes without calling the listener.
		dismiss();
	}
}
