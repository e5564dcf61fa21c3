/*
 * Lists the parties to enforcement cases, thirty text lines per row, using the shared paged
 * adapter.
 */
package com.allatia.adapter;

import android.content.Context;

import com.allatia.model.ZhiXingAnJianInfoData;
import com.example.allatia.R;

/**
 * 执行案件当事人信息
 */
public class ZhiXingAnJianInfoAdapter extends TextRowsAdapter<ZhiXingAnJianInfoData> {

	public ZhiXingAnJianInfoAdapter(Context context) {
		// The 30 ids follow the order of the strings in texts, and matching is by index only.
		super(context, R.layout.item_activity_zhixing_anjian, R.id.item_activity_zhixing_tvslfy,
				R.id.item_activity_zhixing_tvah, R.id.item_activity_zhixing_tvlasj, R.id.item_activity_zhixing_tvzxnr,
				R.id.item_activity_zhixing_tvsqsx, R.id.item_activity_zhixing_tvjasj,
				R.id.item_activity_zhixing_tvxxjafs, R.id.item_activity_zhixing_tvayms,
				R.id.item_activity_zhixing_tvbczxdje, R.id.item_activity_zhixing_tvtdwdwqk,
				R.id.item_activity_zhixing_tvxwlxqk, R.id.item_activity_zhixing_tvzxdw,
				R.id.item_activity_zhixing_tvdsrmc, R.id.item_activity_zhixing_tvdsrdz,
				R.id.item_activity_zhixing_tvdsrlxdh, R.id.item_activity_zhixing_tvdsrzjlx,
				R.id.item_activity_zhixing_tvdsryxzj, R.id.item_activity_zhixing_tvyfdje,
				R.id.item_activity_zhixing_tvyfdw, R.id.item_activity_zhixing_tvyfdxw,
				R.id.item_activity_zhixing_tvylxje, R.id.item_activity_zhixing_tvylxdw,
				R.id.item_activity_zhixing_tvylxxw, R.id.item_activity_zhixing_tvsflxwb,
				R.id.item_activity_zhixing_tvjlyy, R.id.item_activity_zhixing_tvfkyy, R.id.item_activity_zhixing_tvjcyy,
				R.id.item_activity_zhixing_tvsxxx, R.id.item_activity_zhixing_tvqtcsyy,
				R.id.item_activity_zhixing_tvfzsxzm);
	}

	/**
	 * Strings go to views by index: dsrzjhm, the 17th, fills tvdsryxzj, and yfddw fills tvyfdw.
	 * Keep both lists the same length and order when editing. The values are shown raw, with no
	 * labels.
	 */
	@Override
	String[] texts(ZhiXingAnJianInfoData d) {
		return new String[] { d.slfy, d.ah, d.lasj, d.zxnr, d.sqsx, d.jasj, d.xxjafs, d.ayms, d.bczxdje, d.tdwdwqk,
				d.xwlxqk, d.zxdw, d.dsrmc, d.dsrdz, d.dsrlxdh, d.dsrzjlx, d.dsrzjhm, d.yfdje, d.yfddw, d.yfdxw, d.ylxje,
				d.ylxdw, d.ylxxw, d.sflxwb, d.jlyy, d.fkyy, d.jcyy, d.sxxx, d.qtcsyy, d.fzsxzm };
	}
}
