/*
 * Backs a list view with one row per YanglaoZHInfoData record plus a single cbnd string that every
 * row shows in the same text view. The list grows through addData, which ignores a null argument,
 * and empties through clear; both notify the view. getView reuses recycled rows through a
 * ViewHolder kept in the row tag and sets each text view on every call.
 */
package com.allatia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allatia.model.YanglaoZHInfoData;
import com.example.allatia.R;

import java.util.ArrayList;
import java.util.List;

public class RetirementAccountInfoAdapter extends BaseAdapter {
	private Context context;
	private List<YanglaoZHInfoData> list;
	/**
	 * Shared by all rows; starts as an empty string, so rows show it blank until setCbnd is
	 * called.
	 */
	private String cbnd;
	public RetirementAccountInfoAdapter(Context context) {
		this.context=context;
		list = new ArrayList<YanglaoZHInfoData>();
		cbnd="";
	}
	
	public void clear(){
		if(list!=null){
			list.clear();
		}
		this.notifyDataSetChanged();
	}
	
	
	public void addData(List<YanglaoZHInfoData> datalist){
		if(datalist!=null){
			list.addAll(datalist);
		}
		this.notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return list!=null?list.size():0;
	}
	/**
	 * Does not notify the view, so a new value appears only on the next redraw; calling it before
	 * addData or clear lets their notification show it.
	 */
	public void setCbnd(String cbnd){
		this.cbnd=cbnd;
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
			convertView = View.inflate(context, R.layout.item_activity_retirement_account_info, null);
			hd.tvsbbh=(TextView) convertView.findViewById(R.id.item_activity_retirement_account_info_tv_sbbh);
			hd.tvcbnd=(TextView) convertView.findViewById(R.id.item_activity_retirement_account_info_tv_cbnd);
			hd.tvbnjfze=(TextView) convertView.findViewById(R.id.item_activity_retirement_account_info_tv_bnjfze);
			hd.tvbngrjf=(TextView) convertView.findViewById(R.id.item_activity_retirement_account_info_tv_bngrjf);
			hd.tvnmjfze=(TextView) convertView.findViewById(R.id.item_activity_retirement_account_info_tv_nmjfze);
			hd.tvgrzhze=(TextView) convertView.findViewById(R.id.item_activity_retirement_account_info_tv_grzhze);
			hd.tvgrzhlx=(TextView) convertView.findViewById(R.id.item_activity_retirement_account_info_tv_grzhlx);
			hd.tvjzll=(TextView) convertView.findViewById(R.id.item_activity_retirement_account_info_tv_jzll);
			convertView.setTag(hd);
		} else {
			hd = (ViewHolder) convertView.getTag();
		}
		
		// tvsbbh is always emptied and tvcbnd takes the adapter-wide value rather than a
		// per-record field; the other six come from the record at position.
		hd.tvsbbh.setText("");
		hd.tvcbnd.setText(cbnd);
		hd.tvbnjfze.setText(list.get(position).bnjfze);
		hd.tvbngrjf.setText(list.get(position).bngrjf);
		hd.tvnmjfze.setText(list.get(position).nmjfze);
		hd.tvgrzhze.setText(list.get(position).grzhze);
		hd.tvgrzhlx.setText(list.get(position).grzhlx);
		hd.tvjzll.setText(list.get(position).jzll);
		
		return convertView;
	}
	
	class ViewHolder {
		
		TextView tvsbbh,tvcbnd,tvbnjfze,tvbngrjf,tvnmjfze,tvgrzhze,tvgrzhlx,tvjzll;
	}

}
