/*
 * Lists the medical-insurance designated hospitals and pharmacies as six text lines per row, using
 * the shared paged adapter.
 */
package com.allatia.adapter;

import android.content.Context;

import com.allatia.model.DingDianData;
import com.example.allatia.R;

/**
 * 医保两定医院和药店
 */
public class LiangDingAdapter extends TextRowsAdapter<DingDianData> {

	public LiangDingAdapter(Context context) {
		// The ids go in the same order as the strings from texts; they are matched by index only.
		super(context, R.layout.liang_ding_info, R.id.tv_liangding_name, R.id.tv_liangding_jibie,
				R.id.tv_liangding_diqu, R.id.tv_liangding_address, R.id.tv_liangding_phone,
				R.id.tv_liangding_fuzeren);
	}

	@Override
	String[] texts(DingDianData item) {
		// String concatenation turns a null field into the text "null". Both phone numbers share
		// one line, separated by two spaces.
		return new String[] { item.name, "等级：" + item.jibie, "区域：" + item.diqu, "地址：" + item.address,
				"电话：" + item.phone1 + "  " + item.phone2, "负责人：" + item.fuzeren + "  分管领导：" + item.fglingdao };
	}
}
