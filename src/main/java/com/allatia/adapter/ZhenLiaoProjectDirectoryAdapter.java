/*
 * Shows each treatment-directory item as a row of three texts: the item name, then its charge
 * category and insurance category, each with a label.
 */
package com.allatia.adapter;

import android.content.Context;

import com.allatia.model.ZhenLiaoProjectData;
import com.example.allatia.R;

/**
 * 诊疗目录：项目名称、收费类别、保险类别
 */
public class ZhenLiaoProjectDirectoryAdapter extends TextRowsAdapter<ZhenLiaoProjectData> {

	public ZhenLiaoProjectDirectoryAdapter(Context context) {
		// The three view ids are listed in the same order as the strings texts() returns.
		super(context, R.layout.item_activity_zhenliao_project_info, R.id.item_activity_zhenliao_tvzxmc,
				R.id.item_activity_zheliao_tvsflb, R.id.item_activity_zhenliao_tvfenlei);
	}

	@Override
	String[] texts(ZhenLiaoProjectData item) {
		// Only the two categories get labels; a null category shows as the text null after its
		// label.
		return new String[] { item.zxmc, "收费类别：" + item.sflb, "保险类别：" + item.fenlei };
	}
}
