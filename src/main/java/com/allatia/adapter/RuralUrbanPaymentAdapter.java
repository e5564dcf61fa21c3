/*
 * Lists rural and urban residents' insurance payout records, four text lines per row, using the
 * shared paged adapter.
 */
package com.allatia.adapter;

import android.content.Context;

import com.allatia.model.ChengXiangJuBaoZhiFuData;
import com.example.allatia.R;

/**
 * 城乡居保支付信息
 */
public class RuralUrbanPaymentAdapter extends TextRowsAdapter<ChengXiangJuBaoZhiFuData> {

	public RuralUrbanPaymentAdapter(Context context) {
		super(context, R.layout.item_activity_rural_urban_payment, R.id.item_activity_rural_urban_payment_tv_sbbh,
				R.id.item_activity_rural_urban_payment_tv_rylx, R.id.item_activity_rural_urban_payment_tv_ffny,
				R.id.item_activity_rural_urban_payment_tv_ffje);
	}

	/**
	 * Strings are matched to the ids by index. The first, the social-security number view, is
	 * always given an empty string.
	 */
	@Override
	String[] texts(ChengXiangJuBaoZhiFuData item) {
		// 数据里没有社保编号
		return new String[] { "", item.rylx, item.ffny, item.ffje };
	}
}
