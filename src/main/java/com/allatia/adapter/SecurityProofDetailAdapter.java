/*
 * Shows social-security certificate detail lines, reusing the one-string-per-row option list.
 */
package com.allatia.adapter;

import android.content.Context;

import java.util.List;

/**
 * 社保证明明细：每行一条文字（行的样子同选项列表）
 */
public class SecurityProofDetailAdapter extends PersonInsuranceCategoryAdapter {

	public SecurityProofDetailAdapter(Context context, List<String> list) {
		super(context, list);
	}
}
