/*
 * Backs a list view with one row per ResidentEnjoyInfoData record: addData appends records and
 * clear empties them, each followed by notifyDataSetChanged, and getView fills a row's six text
 * views from the record at its position. Rows are inflated only when no recycled view is passed
 * in, with their text views cached in a ViewHolder kept as the row tag.
 */
package com.allatia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allatia.common.ResidentEnjoyInfoData;
import com.example.allatia.R;

import java.util.ArrayList;
import java.util.List;

public class ResidentEnjoyInfoAdapter extends BaseAdapter {
	private Context context;
	private List<ResidentEnjoyInfoData> list;
	
	public ResidentEnjoyInfoAdapter(Context context) {
		this.context=context;
		list = new ArrayList<ResidentEnjoyInfoData>();
	}
	
	/**
	 * addlist must be non-null; its records are appended after any already shown.
	 */
	public void addData(List<ResidentEnjoyInfoData> addlist){
		
		list.addAll(addlist);
		this.notifyDataSetChanged();
	}
	
	public void clear(){
		
		// The size test only skips clearing an empty list; the notification below runs either way.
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder hd = null;
		if (convertView == null) {
			hd = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_activity_resident_enjoy_info, null);
			hd.tvxm=(TextView) convertView.findViewById(R.id.item_activity_resident_enjoy_info_tvxm);
			hd.tvhzsfzh=(TextView) convertView.findViewById(R.id.item_activity_resident_enjoy_info_tvsfzh);
			hd.tvdblx=(TextView) convertView.findViewById(R.id.item_activity_resident_enjoy_info_tvdblx);
			hd.tvknlx=(TextView) convertView.findViewById(R.id.item_activity_marital_status_info_tvknlx);
			hd.tvxsdyrs=(TextView) convertView.findViewById(R.id.item_activity_marital_status_info_tvxsdyrs);
			hd.tvccxssj=(TextView) convertView.findViewById(R.id.item_activity_resident_enjoy_info_tvdjsj);
			convertView.setTag(hd);
		} else {
			hd = (ViewHolder) convertView.getTag();
		}
		
		// All six fields are rewritten each time because convertView may still carry another
		// record's text.
		hd.tvxm.setText(list.get(position).xm);
		hd.tvhzsfzh.setText(list.get(position).hzsfzh);
		hd.tvdblx.setText(list.get(position).dblx);
		hd.tvknlx.setText(list.get(position).knlx);
		hd.tvxsdyrs.setText(list.get(position).xsdyrs);
		hd.tvccxssj.setText(list.get(position).ccxssj);
		
		return convertView;
	}

	class ViewHolder {
		
		TextView tvxm,tvhzsfzh,tvdblx,tvknlx,tvxsdyrs,tvccxssj;
	}

}
