/*
 * Shows ShengyuPayData records as list rows of five TextViews, four of which are filled from the
 * record's dwbh, dwmc, bfje and zfrq fields. addData and clear change the backing list and then
 * call notifyDataSetChanged. getView recycles rows, caching their views in a ViewHolder tag.
 */
package com.allatia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allatia.model.ShengyuPayData;
import com.example.allatia.R;

import java.util.ArrayList;
import java.util.List;

public class BirthInsuranceExpendAdapter extends BaseAdapter {

	private Context context;
	private List<ShengyuPayData> list;

	public BirthInsuranceExpendAdapter(Context context) {
		this.context = context;
		list = new ArrayList<ShengyuPayData>();
	}

	/**
	 * addlist must be non-null. Its items go after the current ones: 2 held plus 3 added gives a
	 * getCount of 5.
	 */
	public void addData(List<ShengyuPayData> addlist) {
		list.addAll(addlist);
		notifyDataSetChanged();
	}
	
	public void clear()
	{
		// An empty list skips the clear but is still followed by a refresh.
		if(list != null && list.size() > 0)
		{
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
	public View getView(int position, View convertView, ViewGroup group) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = View.inflate(context,
					R.layout.item_activity_birth_insurance_expend, null);
			holder.tvsbbh = (TextView) convertView
					.findViewById(R.id.item_activity_birth_insurance_expend_tv_sbbh);
			holder.tvdwbh = (TextView) convertView
					.findViewById(R.id.item_activity_birth_insurance_expend_tv_dwbh);
			holder.tvdwmc = (TextView) convertView
					.findViewById(R.id.item_activity_birth_insurance_expend_tv_dwmc);
			holder.tvbfje = (TextView) convertView
					.findViewById(R.id.item_activity_birth_insurance_expend_tv_bfje);
			holder.tvzfrq = (TextView) convertView
					.findViewById(R.id.item_activity_birth_insurance_expend_tv_zfrq);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The sbbh view is set to empty text on every bind rather than from the record, so a
		// recycled row never keeps earlier text there.
		holder.tvsbbh.setText("");
		holder.tvdwbh.setText(list.get(position).dwbh);
		holder.tvdwmc.setText(list.get(position).dwmc);
		holder.tvbfje.setText(list.get(position).bfje);
		holder.tvzfrq.setText(list.get(position).zfrq);

		return convertView;
	}

	class ViewHolder {
		TextView tvsbbh, tvdwbh, tvdwmc, tvbfje, tvzfrq;
	}

	/**
	 * The body is empty, so calling it changes nothing in the rows.
	 */
	public void setSbbh(String sbbh) {
		
	}
}
