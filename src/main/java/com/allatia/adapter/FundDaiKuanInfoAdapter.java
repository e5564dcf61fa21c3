/*
 * Backs a list of loan records, one row per FundDaiKuanInfoData, each row filling seventeen text
 * views with the record's fields passed straight to setText. Records enter only through addData,
 * which appends to the held list and notifies the list view. The framework then pulls rows through
 * getCount and getView. getView inflates a row layout only when no recycled view is offered, and
 * caches its text views in a ViewHolder tag so later rows skip the findViewById lookups.
 */
package com.allatia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allatia.model.FundDaiKuanInfoData;
import com.example.allatia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 住房公积金贷款信息查询Adapter
 */

public class FundDaiKuanInfoAdapter extends BaseAdapter{
	
	private Context context;
	private List<FundDaiKuanInfoData> list;
	

	public FundDaiKuanInfoAdapter(Context context) {
		this.context = context;
		this.list = new ArrayList<FundDaiKuanInfoData>();
	}
	
	/**
	 * Adds to the end of the current records, and nothing in this class removes any, so repeated
	 * loads accumulate rows. A null or empty argument skips the append, yet notifyDataSetChanged
	 * still runs and the list redraws with its existing rows.
	 */
	public void addData(List<FundDaiKuanInfoData> addlist){
		if(addlist!=null && addlist.size()>0){
			list.addAll(addlist);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Starts at 0, since the constructor creates an empty list, and grows with each non-empty
		// addData batch; for example, batches of 3 and 2 records give 5 rows.
		return list!=null ? list.size() :0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position. Because addData only appends, an existing row keeps its
		// id across loads.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A null convertView means no recycled row is available, so the layout is inflated, its
		// views are looked up once and the holder is stored in the tag. A recycled row reuses the
		// holder it was created with.
		if(convertView==null){
			viewHolder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_activity_fund_daikuan_info, null);
			
			viewHolder.tvsqbh = (TextView) convertView.findViewById(R.id.item_activity_daikuan_tvsqbh);//申请编号
			viewHolder.tvjkrzh = (TextView) convertView.findViewById(R.id.item_activity_daikuan_tvjkrzh);//借款人账号
			viewHolder.tvjkrxm = (TextView) convertView.findViewById(R.id.item_activity_daikuan_tvjkrxm);//借款人姓名
			viewHolder.tvjkrsfzh = (TextView) convertView.findViewById(R.id.item_activity_daikuan_tvjkrsfzh);//借款人身份证号
			viewHolder.tvpozh = (TextView) convertView.findViewById(R.id.item_activity_daikuan_tvpozh);//配偶账号
			viewHolder.tvpoxm = (TextView) convertView.findViewById(R.id.item_activity_daikuan_tvpoxm);//配偶姓名
			viewHolder.tvposfzh = (TextView) convertView.findViewById(R.id.item_activity_daikuan_tvposfzh);//配偶身份证号
			viewHolder.tvfwdz = (TextView) convertView.findViewById(R.id.item_activity_daikuan_tvfwdz);//房屋地址
			viewHolder.tvjzmj = (TextView) convertView.findViewById(R.id.item_activity_daikuan_tvjzmj);//建筑面积
			viewHolder.tvzxckmj = (TextView) convertView.findViewById(R.id.item_activity_daikuan_tvzxckmj);//最新参考面积
			viewHolder.tvycmj = (TextView) convertView.findViewById(R.id.item_activity_daikuan_tvycmj);//预测面积
			viewHolder.tvqckmj = (TextView) convertView.findViewById(R.id.item_activity_daikuan_tvqckmj);//去除差额面积
			viewHolder.tvffrq = (TextView) convertView.findViewById(R.id.item_activity_daikuan_tvffrq);//发放日期
			viewHolder.tvffje = (TextView) convertView.findViewById(R.id.item_activity_daikuan_tvffje);//发放金额
			viewHolder.tvdkqx = (TextView) convertView.findViewById(R.id.item_activity_daikuan_tvdkqx);//贷款期限
			viewHolder.tvdkyh = (TextView) convertView.findViewById(R.id.item_activity_daikuan_tvdkyh);//贷款银行
			viewHolder.tvdkye = (TextView) convertView.findViewById(R.id.item_activity_daikuan_tvdkye);//贷款余额

			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// All seventeen views are set on every call, because a recycled row still shows the text
		// of the record it last displayed.
		viewHolder.tvsqbh.setText(list.get(position).sqbh);
		viewHolder.tvjkrzh.setText(list.get(position).jkrzh);
		viewHolder.tvjkrxm.setText(list.get(position).jkrxm);
		viewHolder.tvjkrsfzh.setText(list.get(position).jkrsfzh);
		viewHolder.tvpozh.setText(list.get(position).pozh);
		viewHolder.tvpoxm.setText(list.get(position).poxm);
		viewHolder.tvposfzh.setText(list.get(position).posfzh);
		viewHolder.tvfwdz.setText(list.get(position).fwdz);
		viewHolder.tvjzmj.setText(list.get(position).jzmj);
		viewHolder.tvzxckmj.setText(list.get(position).zxckmj);
		viewHolder.tvycmj.setText(list.get(position).ycmj);
		viewHolder.tvqckmj.setText(list.get(position).qckmj);
		viewHolder.tvffrq.setText(list.get(position).ffrq);
		viewHolder.tvffje.setText(list.get(position).ffje);
		viewHolder.tvdkqx.setText(list.get(position).dkqx);
		viewHolder.tvdkyh.setText(list.get(position).dkyh);
		viewHolder.tvdkye.setText(list.get(position).dkye);
		
		return convertView;
	}
	
	/**
	 * Caches the row's text views so that getView reads them from the tag instead of searching the
	 * layout each time a row scrolls into view.
	 */
	class ViewHolder{
		TextView tvsqbh;//申请编号
		TextView tvjkrzh;//借款人账号
		TextView tvjkrxm;//借款人姓名
		TextView tvjkrsfzh;//借款人身份证号
		TextView tvpozh;//配偶账号
		TextView tvpoxm;//配偶姓名
		TextView tvposfzh;//配偶身份证号
		TextView tvfwdz;//房屋地址
		TextView tvjzmj;//建筑面积
		TextView tvzxckmj;//最新参考面积
		TextView tvycmj;//预测面积
		TextView tvqckmj;//去除差额面积
		TextView tvffrq;//发放日期
		TextView tvffje;//发放金额
		TextView tvdkqx;//贷款期限
		TextView tvdkyh;//贷款银行
		TextView tvdkye;//贷款余额
		
	}

}
