/*
 * Backs a list view with one row per ShiYeJinZhiFuData record; addData appends and clear empties
 * the internal list, each then calling notifyDataSetChanged. getView inflates a row only when none
 * is recycled, caches its five text views in a ViewHolder set as the row tag, and fills four of
 * them from the record.
 */
package com.allatia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allatia.model.ShiYeJinZhiFuData;
import com.example.allatia.R;

import java.util.ArrayList;
import java.util.List;

public class UnEmploymentAdapter extends BaseAdapter {
	private Context context;
	private List<ShiYeJinZhiFuData> list;
	
	public UnEmploymentAdapter(Context context) {
		this.context=context;
		list = new ArrayList<ShiYeJinZhiFuData>();
	}
	
	/**
	 * addlist must be non-null; new records follow existing ones, so a reload needs clear first.
	 */
	public void addData(List<ShiYeJinZhiFuData> addlist){
		list.addAll(addlist);
		this.notifyDataSetChanged();
	}
	
	public void clear(){
		if(list!=null&&list.size()>0){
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
		// Ids equal positions and therefore shift after clear and addData.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder hd = null;
		if (convertView == null) {
			hd = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_unemployment_pay, null);
			hd.tvsbbh=(TextView) convertView.findViewById(R.id.item_activity_birth_insurance_expend_tv_sbbh);
			hd.tvsyzh=(TextView) convertView.findViewById(R.id.item_activity_birth_insurance_expend_tv_syzh);
			hd.tvsyje=(TextView) convertView.findViewById(R.id.item_activity_birth_insurance_expend_tv_syje);
			hd.tvylbz=(TextView) convertView.findViewById(R.id.item_activity_birth_insurance_expend_tv_ylbz);
			hd.tvxsny=(TextView) convertView.findViewById(R.id.item_activity_birth_insurance_expend_tv_xsny);
			convertView.setTag(hd);
		} else {
			hd = (ViewHolder) convertView.getTag();
		}
		// sbbh is always blanked.
		hd.tvsbbh.setText("");
		// Each field is rewritten on every call because a recycled row still holds the last
		// record's values.
		hd.tvsyzh.setText(list.get(position).syzh);
		hd.tvsyje.setText(list.get(position).syje);
		hd.tvylbz.setText(list.get(position).ylbz);
		hd.tvxsny.setText(list.get(position).xsny);
		
		return convertView;
	}
	
	class ViewHolder {
		TextView tvsbbh,tvsyzh,tvsyje,tvylbz,tvxsny;
	}

}
