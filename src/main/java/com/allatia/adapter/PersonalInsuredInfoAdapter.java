/*
 * Adapts a list of CanbaoGerenInfoData records to a list view, one row each, showing eight string
 * fields in eight text views. Records are appended through addData, which ignores a null argument,
 * and removed by clear. Both end with notifyDataSetChanged, so the view redraws even when nothing
 * changed. getView reuses the recycled row and the ViewHolder stored as its tag, so findViewById
 * runs only when a row is first inflated.
 */
package com.allatia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allatia.model.CanbaoGerenInfoData;
import com.example.allatia.R;

import java.util.ArrayList;
import java.util.List;

public class PersonalInsuredInfoAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Package-private, unlike the other field; it starts empty and keeps rows in the order addData
	 * received them.
	 */
	List<CanbaoGerenInfoData> list;

	public PersonalInsuredInfoAdapter(Context context) {
		this.context = context;
		list = new ArrayList<CanbaoGerenInfoData>();
	}
	
	/**
	 * 添加数据
	 */
	public void addData(List<CanbaoGerenInfoData> datalist) {
		if(datalist != null){
			list.addAll(datalist);
		}
		
		notifyDataSetChanged();
	}
	
	/**
	 * 清空数据
	 */
	public void clear() {
		if(list != null){
			list.clear();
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
		ViewHolder holder;
		// The holder's fields are bound only in this branch, so a recycled row must carry the
		// holder set by setTag below, or the cast in the else branch fails.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_activity_person_insured_info, null);
			holder.tvsbbh = (TextView) convertView.findViewById(R.id.item_activity_person_insured_info_tvsbbh);
			holder.tvcbsj = (TextView) convertView.findViewById(R.id.item_activity_person_insured_info_tvsccbsj);
			holder.tvdwbh = (TextView) convertView.findViewById(R.id.item_activity_person_insured_info_tvdwbh);
			holder.tvdwmc = (TextView) convertView.findViewById(R.id.item_activity_person_insured_info_tvdwmc);
			holder.tvkssj = (TextView) convertView.findViewById(R.id.item_activity_person_insured_info_tvcbkssj);
			holder.tvjfjs = (TextView) convertView.findViewById(R.id.item_activity_person_insured_info_tvjfjs);
			holder.tvcbzt = (TextView) convertView.findViewById(R.id.item_activity_person_insured_info_tvcbzt);
			holder.tvjfzt = (TextView) convertView.findViewById(R.id.item_activity_person_insured_info_tvjfzt);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Every field is rewritten on each call, which overwrites whatever a recycled row showed
		// for its previous position.
		holder.tvsbbh.setText(list.get(position).sbbh);
		holder.tvcbsj.setText(list.get(position).sccbsj);
		holder.tvdwbh.setText(list.get(position).dwbh);
		holder.tvdwmc.setText(list.get(position).dwmc);
		holder.tvkssj.setText(list.get(position).cbkssj);
		holder.tvjfjs.setText(list.get(position).jfjs);
		holder.tvcbzt.setText(list.get(position).cbzt);
		holder.tvjfzt.setText(list.get(position).jfzt);
		
		return convertView;
	}
	
	class ViewHolder {
		TextView tvsbbh,tvcbsj,tvdwbh,tvdwmc,tvkssj,tvjfjs,tvcbzt,tvjfzt;
	}

}
