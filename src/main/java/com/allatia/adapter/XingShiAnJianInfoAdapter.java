/*
 * Lists the parties to criminal cases, thirty-one text lines per row, using the shared paged
 * adapter.
 */
package com.allatia.adapter;

import android.content.Context;

import com.allatia.model.XingShiAnJianDangShiRenInfoData;
import com.example.allatia.R;

/**
 * 刑事案件当事人信息
 */
public class XingShiAnJianInfoAdapter extends TextRowsAdapter<XingShiAnJianDangShiRenInfoData> {

	public XingShiAnJianInfoAdapter(Context context) {
		// The 31 ids follow the order of the strings in texts. The pairs tvxqn/tvxqy,
		// tvhxqn/tvhxqy and tvbdzzqln/tvbdzzqly take the year and month parts.
		super(context, R.layout.item_activity_xingshi_anjian, R.id.activity_xingshi_tvslfy,
				R.id.activity_xingshi_tvah, R.id.activity_xingshi_tvayms, R.id.activity_xingshi_tvjafs,
				R.id.activity_xingshi_tvlasj, R.id.activity_xingshi_tvjasj, R.id.activity_xingshi_tvsxrq,
				R.id.activity_xingshi_tvfdmsss, R.id.activity_xingshi_tvpcze, R.id.activity_xingshi_tvdsrmc,
				R.id.activity_xingshi_tvdsrzjhm, R.id.activity_xingshi_tvaddress, R.id.activity_xingshi_tvzzm,
				R.id.activity_xingshi_tvpcqk, R.id.activity_xingshi_tvzxzl, R.id.activity_xingshi_tvxqn,
				R.id.activity_xingshi_tvxqy, R.id.activity_xingshi_tvhxzl, R.id.activity_xingshi_tvhxqn,
				R.id.activity_xingshi_tvhxqy, R.id.activity_xingshi_tvdcfjx, R.id.activity_xingshi_tvbcfjx,
				R.id.activity_xingshi_tvbdzzql, R.id.activity_xingshi_tvbdzzqln, R.id.activity_xingshi_tvbdzzqly,
				R.id.activity_xingshi_tvfjse, R.id.activity_xingshi_tvmsgrccje, R.id.activity_xingshi_tvlxjg,
				R.id.activity_xingshi_tvgzjyxq, R.id.activity_xingshi_tvlxsxrq, R.id.activity_xingshi_tvpcpcje);
	}

	/**
	 * Strings go to views by index alone: dsrdz fills tvaddress, msgrcc fills tvmsgrccje, and
	 * bdzzql_z fills tvbdzzql. Adding or removing a field means changing both lists at the same
	 * position. The values are shown raw, with no labels.
	 */
	@Override
	String[] texts(XingShiAnJianDangShiRenInfoData d) {
		// 刑期等的 _y 为年、_m 为月，对应 id 中的 n（年）、y（月）
		return new String[] { d.slfy, d.ah, d.ayms, d.jafs, d.lasj, d.jasj, d.sxrq, d.fdmsss, d.pcze, d.dsrmc,
				d.dsrzjhm, d.dsrdz, d.zzm, d.pcqk, d.zxzl, d.xq_y, d.xq_m, d.hxzl, d.hx_y, d.hx_m, d.dcfjx, d.bcfjx,
				d.bdzzql_z, d.bdzzql_y, d.bdzzql_m, d.fjse, d.msgrcc, d.lxjg, d.gzjyxq, d.lxsxrq, d.pcpcje };
	}
}
