/*
 * Lists repayment records, one row per FundHuanKuanInfoData, with five text views per row. addData
 * appends and redraws. getView reuses recycled rows through the ViewHolder tag and writes each of
 * the five fields, replacing any value equal to the string "[]" with empty text.
 */
package com.allatia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allatia.model.FundHuanKuanInfoData;
import com.example.allatia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 住房公积金还款信息查询Adapter
 */

public class FundHuanKuanInfoAdapter extends BaseAdapter {
	
	private Context context;
	private List<FundHuanKuanInfoData> list;

	public FundHuanKuanInfoAdapter(Context context) {
		this.context = context;
		list = new ArrayList<FundHuanKuanInfoData>();
	}
	
	/**
	 * Appends to the existing rows. Null or empty input changes nothing but still triggers a
	 * redraw.
	 */
	public void addData(List<FundHuanKuanInfoData> addList){
		if(addList != null && addList.size()>0){
			list.addAll(addList);
		}
		
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Inflation and view lookup happen only for a new row; a recycled row takes its holder
		// from the tag set below.
		if(convertView == null){
			viewHolder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_activity_fund_huankuan_info, null);
			
			viewHolder.tvsqbh = (TextView) convertView.findViewById(R.id.item_activity_huankaun_tvsqbh);
			viewHolder.tvhkrq = (TextView) convertView.findViewById(R.id.item_activity_huankaun_tvhkrq);
			viewHolder.tvhkbj = (TextView) convertView.findViewById(R.id.item_activity_huankaun_tvhkbj);
			viewHolder.tvhklx = (TextView) convertView.findViewById(R.id.item_activity_huankaun_tvhklx);
			viewHolder.tvhkfx = (TextView) convertView.findViewById(R.id.item_activity_huankaun_tvhkfx);
			
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag(); 
		}
		
		// Each field is compared by calling equals on it, so every field must be non-null. A value
		// of "[]" shows as blank and any other value is shown verbatim; for example, hkbj
		// "1500.00" is shown as 1500.00, while "[]" leaves that view empty. Both branches set
		// text, so a recycled row never keeps the previous record's value.
		if(list.get(position).sqbh.equals("[]")){
			viewHolder.tvsqbh.setText("");
		}else{
			viewHolder.tvsqbh.setText(list.get(position).sqbh);
		}
		if(list.get(position).hkrq.equals("[]")){
			viewHolder.tvhkrq.setText("");
		}else{
			viewHolder.tvhkrq.setText(list.get(position).hkrq);
		}
		if(list.get(position).hkbj.equals("[]")){
			viewHolder.tvhkbj.setText("");
		}else{
			viewHolder.tvhkbj.setText(list.get(position).hkbj);
		}
		if(list.get(position).hklx.equals("[]")){
			viewHolder.tvhklx.setText("");
		}else{
			viewHolder.tvhklx.setText(list.get(position).hklx);
		}
		if(list.get(position).hkfx.equals("[]")){
			viewHolder.tvhkfx.setText("");
		}else{
			viewHolder.tvhkfx.setText(list.get(position).hkfx);
		}
		
		
		
		return convertView;
	}
	
	class ViewHolder{
		TextView tvsqbh;
		TextView tvhkrq;
		TextView tvhkbj;
		TextView tvhklx;
		TextView tvhkfx;
	}

}
