/*
 * Lists rural and urban residents' insurance payment records, five text lines per row, using the
 * shared paged adapter.
 */
package com.allatia.adapter;

import android.content.Context;

import com.allatia.model.ChengXiangjubaojiaofeiData;
import com.example.allatia.R;

/**
 * 城乡居保缴费信息
 */
public class RuralUrbanInsuranceAdapter extends TextRowsAdapter<ChengXiangjubaojiaofeiData> {

	public RuralUrbanInsuranceAdapter(Context context) {
		// The first id is the social-security number view; texts always leaves it blank.
		super(context, R.layout.item_activity_rural_urban_insurance_jiaofei,
				R.id.item_activity_rural_urban_insurance_jiaofei_tv_sbbh,
				R.id.item_activity_rural_urban_insurance_jiaofei_tv_jfnd,
				R.id.item_activity_rural_urban_insurance_jiaofei_tv_ndjfje,
				R.id.item_activity_rural_urban_insurance_jiaofei_tv_ndjfze,
				R.id.item_activity_rural_urban_insurance_jiaofei_tv_jfdc);
	}

	/**
	 * Strings are matched to the ids by index: the nmjfze field fills the ndjfze view, and the
	 * others fill views with the same letters.
	 */
	@Override
	String[] texts(ChengXiangjubaojiaofeiData item) {
		// 数据里没有社保编号
		return new String[] { "", item.jfnd, item.ndjfje, item.nmjfze, item.jfdc };
	}
}
