/*
 * A PopupWindow that is also a click listener; its onClick ignores every click.
 */
package com.allatia.activity;

import android.view.View;
import android.widget.PopupWindow;

public class CustomerShareBoardView extends PopupWindow implements View.OnClickListener {

	@Override
	public void onClick(View v) {
	}
}
