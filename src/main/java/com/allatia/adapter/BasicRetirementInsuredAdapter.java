/*
 * Shows BasicEndowmentInsuredData records as list rows, seven string fields per row in a layout of
 * seven TextViews. The list starts empty and is changed only through clear and addData. Each of
 * these ends with notifyDataSetChanged, so the view rereads getCount and asks getView for the
 * visible positions. getView inflates a row only when no recycled view is passed, looks up the
 * seven TextViews once and stores them as the row's tag. Recycled rows get their holder back from
 * that tag and are rebound in full.
 */
package com.allatia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allatia.model.BasicEndowmentInsuredData;
import com.example.allatia.R;

import java.util.ArrayList;
import java.util.List;

public class BasicRetirementInsuredAdapter extends BaseAdapter {

	private Context context;
	private List<BasicEndowmentInsuredData> list;

	public BasicRetirementInsuredAdapter(Context context) {
		this.context = context;
		list = new ArrayList<BasicEndowmentInsuredData>();
	}

	public void clear() {
		// Notifies even when the list is already empty, so the view redraws in both cases.
		if (list != null && list.size() > 0) {
			list.clear();
		}
		notifyDataSetChanged();
	}

	/**
	 * Appends addList after the rows already shown. addList must be non-null.
	 */
	public void addData(List<BasicEndowmentInsuredData> addList) {
		list.addAll(addList);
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
		// The id equals the position, so ids move when rows are cleared and reloaded.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup group) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context,
					R.layout.item_activity_basic_retirement_insurance_jiaofei,
					null);
			holder.tvsbbh = (TextView) convertView
					.findViewById(R.id.item_activity_basic_retirement_insurance_jiaofei_tv_sbbh);
			holder.tvsfzh = (TextView) convertView
					.findViewById(R.id.item_activity_basic_retirement_insurance_jiaofei_tv_sfzh);
			holder.tvjfkssj = (TextView) convertView
					.findViewById(R.id.item_activity_basic_retirement_insurance_jiaofei_tv_jfkssj);
			holder.tvjfjssj = (TextView) convertView
					.findViewById(R.id.item_activity_basic_retirement_insurance_jiaofei_tv_jfjssj);

			holder.tvcbdwbh = (TextView) convertView
					.findViewById(R.id.item_activity_basic_retirement_insurance_jiaofei_tv_cbdwbh);
			holder.tvcbdwmc = (TextView) convertView
					.findViewById(R.id.item_activity_basic_retirement_insurance_jiaofei_tv_cbdwmc);
			holder.tvjfys = (TextView) convertView
					.findViewById(R.id.item_activity_basic_retirement_insurance_jiaofei_tv_jfys);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The record's dwbh and dwmc feed the views named tvcbdwbh and tvcbdwmc. Every field is
		// set on each call, so a recycled row shows only this record.
		holder.tvsbbh.setText(list.get(position).sbbh);
		holder.tvsfzh.setText(list.get(position).sfzh);
		holder.tvjfkssj.setText(list.get(position).jfkssj);
		holder.tvjfjssj.setText(list.get(position).jfjssj);
		holder.tvcbdwbh.setText(list.get(position).dwbh);
		holder.tvcbdwmc.setText(list.get(position).dwmc);
		holder.tvjfys.setText(list.get(position).jfys);
		return convertView;
	}

	class ViewHolder {
		TextView tvsbbh, tvsfzh, tvjfkssj, tvjfjssj, tvcbdwbh, tvcbdwmc,
				tvjfys;
	}
}
