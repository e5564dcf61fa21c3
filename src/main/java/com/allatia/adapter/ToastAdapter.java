/*
 * Shows the names of the bus route plans, reusing the one-string-per-row list. The list and
 * context are passed in reverse order to the superclass.
 */
package com.allatia.adapter;

import android.content.Context;

import java.util.List;

/**
 * 公交方案列表：每行一个方案的名称，行号即方案序号
 */
public class ToastAdapter extends PersonInsuranceCategoryAdapter {

	public ToastAdapter(List<String> list, Context context) {
		super(context, list);
	}
}
