/*
 * Year-picking dialog: onCreate bounds a NumberPicker from 1950 up to the current year and
 * preselects the current year, and a confirm click passes the chosen year as a string to the
 * listener before dismissing.
 */
package com.allatia.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import com.example.allatia.R;

import java.util.Calendar;

/**
 * 年份选择对话框，确定后回调 yyyy
 */
public class TimeYearPickerDialog extends Dialog implements View.OnClickListener {
	public interface MyListener {
		void refreshActivity(String year);
	}

	private MyListener listener;
	private NumberPicker yearPicker;

	public TimeYearPickerDialog(Context context, MyListener listener) {
		super(context);
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_timeyearpicker);
		// Read once at creation, so a dialog left open across New Year keeps the old maximum.
		int year = Calendar.getInstance().get(Calendar.YEAR);
		yearPicker = (NumberPicker) findViewById(R.id.view_timeyearpicker_year);
		yearPicker.setMinValue(1950);
		yearPicker.setMaxValue(year);
		yearPicker.setValue(year);
		// The buttons use the same ids as the date picker dialog's layout.
		findViewById(R.id.view_timepicker_btn_confirm).setOnClickListener(this);
		findViewById(R.id.view_timepicker_btn_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.view_timepicker_btn_confirm) {
			listener.refreshActivity(String.valueOf(yearPicker.getValue()));
		}
		dismiss();
	}
}
