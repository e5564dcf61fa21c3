/*
 * Lists medical-insurance drug catalogue entries, three text lines per row, using the shared paged
 * adapter.
 */
package com.allatia.adapter;

import android.content.Context;

import com.allatia.model.YaoPinMuLuData;
import com.example.allatia.R;

/**
 * 医保药品目录：药品名称、保险类别、规格
 */
public class MedicineDirectoryAdapter extends TextRowsAdapter<YaoPinMuLuData> {

	public MedicineDirectoryAdapter(Context context) {
		super(context, R.layout.item_activity_yaopin_mulu_info, R.id.item_activity_yaopin_tvypmc,
				R.id.item_activity_yaopin_tvbxlx, R.id.item_activity_yaopin_tvgg);
	}

	@Override
	String[] texts(YaoPinMuLuData item) {
		// Order matches the ids: name, then insurance class, then specification.
		return new String[] { item.zxmc, "保险类别：" + item.fenlei, "规格：" + item.zbgg };
	}
}
