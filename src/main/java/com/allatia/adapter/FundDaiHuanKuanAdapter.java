/*
 * Shows a list of FundDaiKuanInfoData records as rows of two text views, one with a fixed label
 * put before the sqbh value and one with the ffrq value. addData appends records to the in-memory
 * list and triggers a redraw. The list view then calls getCount and getView, which reuses recycled
 * row views through a ViewHolder stored as the view tag.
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

public class FundDaiHuanKuanAdapter extends BaseAdapter {
	
	private Context context;
	private List<FundDaiKuanInfoData> list;

	public FundDaiHuanKuanAdapter(Context context) {
		this.context = context;
		list = new ArrayList<FundDaiKuanInfoData>();
	}
	
	/**
	 * Appends rather than replaces, so passing the same records twice shows them twice. A null or
	 * empty argument leaves the rows unchanged but still redraws.
	 */
	public void addData(List<FundDaiKuanInfoData> addlist){
		if(addlist != null && addlist.size() > 0){
			System.out.println("进入添加贷款信息的adapter");
			list.addAll(addlist);
			notifyDataSetChanged();
		}
		
		notifyDataSetChanged();
		
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public FundDaiKuanInfoData getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		
		if(convertView == null){
			viewHolder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_activity_dhk_info, null);
			
			viewHolder.tvSqbh = (TextView) convertView.findViewById(R.id.item_activity_dhk_info_sqbh);
			viewHolder.tvFfrq = (TextView) convertView.findViewById(R.id.item_activity_dhk_info_ffrq);

			convertView.setTag(viewHolder);
		}
		else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		viewHolder.tvSqbh.setText("申请编号：" +list.get(position).sqbh);
		viewHolder.tvFfrq.setText(list.get(position).ffrq);
		
		return convertView;
	}
	private class ViewHolder{
		TextView tvSqbh;
		TextView tvFfrq;
		
	}

}
