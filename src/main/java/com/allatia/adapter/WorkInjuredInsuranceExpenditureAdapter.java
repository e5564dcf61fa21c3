/*
 * Shows one list row per GongShangBaoXianZhiFuData record, filling dwbh, dwmc, bfje and zfrq from
 * the record and leaving the sbbh view empty. Records are appended by addData and removed by
 * clear, each followed by notifyDataSetChanged so the list redraws; rows are recycled through a
 * ViewHolder stored as each row's tag.
 */
package com.allatia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allatia.model.GongShangBaoXianZhiFuData;
import com.example.allatia.R;

import java.util.ArrayList;
import java.util.List;

public class WorkInjuredInsuranceExpenditureAdapter extends BaseAdapter{
	private Context context;
	private List<GongShangBaoXianZhiFuData> list;
	public WorkInjuredInsuranceExpenditureAdapter(Context context) {
		this.context=context;
		list = new ArrayList<GongShangBaoXianZhiFuData>();
	}
	
	/**
	 * addList must not be null; appending keeps earlier records, so callers replacing data call
	 * clear first.
	 */
	public void addData(List<GongShangBaoXianZhiFuData> addList){
		list.addAll(addList);
		this.notifyDataSetChanged();
	}
	public void clear(){
		// Clears and notifies even when already empty, so a repeated call only redraws the view.
		if(list!=null){
			list.clear();
		}
		this.notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return list!=null?list.size():0;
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
		ViewHolder hd = null;
		if (convertView == null) {
			hd = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_activity_work_injured_insurance_expend, null);
			hd.tvsbbh=(TextView) convertView.findViewById(R.id.item_activity_work_injured_insurance_expend_tv_sbbh);
			hd.tvdwbh=(TextView) convertView.findViewById(R.id.item_activity_work_injured_insurance_expend_tv_dwbh);
			hd.tvdwmc=(TextView) convertView.findViewById(R.id.item_activity_work_injured_insurance_expend_tv_dwmc);
			hd.tvbfje=(TextView) convertView.findViewById(R.id.item_activity_work_injured_insurance_expend_tv_bfje);
			hd.tvzfrq=(TextView) convertView.findViewById(R.id.item_activity_work_injured_insurance_expend_tv_zfrq);
			convertView.setTag(hd);
		}else{
			hd = (ViewHolder) convertView.getTag();
		}
		// sbbh is always blanked.
		hd.tvsbbh.setText("");
		// Values are read from the record at position on each call, overwriting whatever a
		// recycled row showed before.
		hd.tvdwbh.setText(list.get(position).dwbh);
		hd.tvdwmc.setText(list.get(position).dwmc);
		hd.tvbfje.setText(list.get(position).bfje);
		hd.tvzfrq.setText(list.get(position).zfrq);
		return convertView;
	}
	
	class ViewHolder{
		TextView tvsbbh,tvdwbh,tvdwmc,tvbfje,tvzfrq;
	}

}
