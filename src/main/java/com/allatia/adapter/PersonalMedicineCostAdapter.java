/*
 * Shows personal medical insurance spending records in a list view, one row per
 * GeRenYiBaoXiaoFeiData entry. addData appends to the internal list and clear empties it, and each
 * then calls notifyDataSetChanged. getView inflates the row once and caches its text views in a
 * ViewHolder tag. It copies most fields straight into them and turns the bxlx code into a Chinese
 * category label through a chain of string comparisons.
 */
package com.allatia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allatia.model.GeRenYiBaoXiaoFeiData;
import com.example.allatia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人医保消费adapter
 */
public class PersonalMedicineCostAdapter extends BaseAdapter {

	private Context context;
	private List<GeRenYiBaoXiaoFeiData> list;

	public PersonalMedicineCostAdapter(Context context) {
		this.context = context;
		list = new ArrayList<GeRenYiBaoXiaoFeiData>();
	}
	
	/**
	 * addList must not be null, because addAll is called on it without a check; new rows go after
	 * the existing ones.
	 */
	public void addData(List<GeRenYiBaoXiaoFeiData> addList){
		list.addAll(addList);
		
		notifyDataSetChanged();
	}
	
	public void clear(){
		// The size check only skips the clear call; notifyDataSetChanged still runs when the list
		// is already empty.
		if (list != null && list.size()>0) {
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
		// Ids equal positions, so they do not stay with a record across clear and addData.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context,
					R.layout.item_activity_personal_medicine_cost, null);
			holder.tvjzsj = (TextView) convertView
					.findViewById(R.id.item_activity_perosnal_medicine_cost_tv_jzsj);
			holder.tvjzyy = (TextView) convertView
					.findViewById(R.id.item_activity_perosnal_medicine_cost_tv_jzyy);
			holder.tvjbmc = (TextView) convertView
					.findViewById(R.id.item_activity_perosnal_medicine_cost_tv_jbmc);
			holder.tvjslx = (TextView) convertView
					.findViewById(R.id.item_activity_perosnal_medicine_cost_tv_jslx);
			holder.tvjsrq = (TextView) convertView
					.findViewById(R.id.item_activity_perosnal_medicine_cost_tv_jsrq);
			holder.tvzfy = (TextView) convertView
					.findViewById(R.id.item_activity_perosnal_medicine_cost_tv_zfy);
			holder.tvsbzf = (TextView) convertView
					.findViewById(R.id.item_activity_perosnal_medicine_cost_tv_sbzf);
			holder.tvbczf = (TextView) convertView
					.findViewById(R.id.item_activity_perosnal_medicine_cost_tv_bczf);
			holder.tvgrxj = (TextView) convertView
					.findViewById(R.id.item_activity_perosnal_medicine_cost_tv_grxj);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Each access fetches the record again with list.get(position), and an out-of-range
		// position throws IndexOutOfBoundsException.
		holder.tvjzsj.setText(list.get(position).jzsj);
		holder.tvjzyy.setText(list.get(position).jzyy);

		// Matching is by exact string, and bxlx must not be null because equals is called on it.
		// The codes fall in the groups 11–17, 21–29, 31–32, 41–47, 51–52 and 71; for example "21"
		// shows 普通住院 and "44" shows 工伤普通住院.
		if (list.get(position).bxlx.equals("11")) {
			holder.tvjbmc.setText("医疗挂号");
		} else if (list.get(position).bxlx.equals("12")) {
			holder.tvjbmc.setText("普通门诊");
		} else if (list.get(position).bxlx.equals("13")) {
			holder.tvjbmc.setText("转院门诊");
		} else if (list.get(position).bxlx.equals("14")) {
			holder.tvjbmc.setText("药店购药");
		} else if (list.get(position).bxlx.equals("15")) {
			holder.tvjbmc.setText("门诊规定病");
		} else if (list.get(position).bxlx.equals("16")) {
			holder.tvjbmc.setText("规定病挂号");
		} else if (list.get(position).bxlx.equals("17")) {
			holder.tvjbmc.setText("急诊");
		} else if (list.get(position).bxlx.equals("21")) {
			holder.tvjbmc.setText("普通住院");
		} else if (list.get(position).bxlx.equals("22")) {
			holder.tvjbmc.setText("规定病种住院");
		} else if (list.get(position).bxlx.equals("23")) {
			holder.tvjbmc.setText("连续转院住院");
		} else if (list.get(position).bxlx.equals("24")) {
			holder.tvjbmc.setText("连续转院规定病住院");
		} else if (list.get(position).bxlx.equals("25")) {
			holder.tvjbmc.setText("异地安置住院");
		} else if (list.get(position).bxlx.equals("26")) {
			holder.tvjbmc.setText("家庭病床");
		} else if (list.get(position).bxlx.equals("27")) {
			holder.tvjbmc.setText("急诊住院");
		} else if (list.get(position).bxlx.equals("28")) {
			holder.tvjbmc.setText("不连续转院住院");
		} else if (list.get(position).bxlx.equals("29")) {
			holder.tvjbmc.setText("不连续转院规定病住院");
		} else if (list.get(position).bxlx.equals("31")) {
			holder.tvjbmc.setText("二乙补助");
		} else if (list.get(position).bxlx.equals("32")) {
			holder.tvjbmc.setText("劳模补助");
		} else if (list.get(position).bxlx.equals("41")) {
			holder.tvjbmc.setText("工伤挂号");
		} else if (list.get(position).bxlx.equals("42")) {
			holder.tvjbmc.setText("工伤康复门诊");
		} else if (list.get(position).bxlx.equals("43")) {
			holder.tvjbmc.setText("老工伤复发门诊");
		} else if (list.get(position).bxlx.equals("44")) {
			holder.tvjbmc.setText("工伤普通住院");
		} else if (list.get(position).bxlx.equals("45")) {
			holder.tvjbmc.setText("工伤康复住院");
		} else if (list.get(position).bxlx.equals("46")) {
			holder.tvjbmc.setText("工伤复发住院");
		} else if (list.get(position).bxlx.equals("47")) {
			holder.tvjbmc.setText("新工伤门诊");
		} else if (list.get(position).bxlx.equals("51")) {
			holder.tvjbmc.setText("生育门诊");
		} else if (list.get(position).bxlx.equals("52")) {
			holder.tvjbmc.setText("生育住院");
		} else if (list.get(position).bxlx.equals("71")) {
			holder.tvjbmc.setText("体检");
		} else {
			holder.tvjbmc.setText("");

		}

		// The remaining six fields are shown exactly as stored, with no parsing or number
		// formatting.
		holder.tvjslx.setText(list.get(position).jslx);
		holder.tvjsrq.setText(list.get(position).jsrq);
		holder.tvzfy.setText(list.get(position).zfy);
		holder.tvsbzf.setText(list.get(position).sbzf);
		holder.tvbczf.setText(list.get(position).bczf);
		holder.tvgrxj.setText(list.get(position).grxj);
		return convertView;
	}

	/**
	 * Cached as the row's tag, so a recycled row's text views are reached without another round of
	 * findViewById.
	 */
	class ViewHolder {
		TextView tvjzsj, tvjzyy, tvjbmc, tvjslx, tvjsrq, tvzfy, tvsbzf,
				tvbczf, tvgrxj, tvsbbh;
	}
}
