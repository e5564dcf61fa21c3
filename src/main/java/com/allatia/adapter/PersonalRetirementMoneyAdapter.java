/*
 * Backs a list view with one row per GRYanglaojingDaiyuData record, held in an internal list that
 * addData grows and clear empties, each then calling notifyDataSetChanged. getView inflates a row
 * only when no recycled view is passed in, caches its text views in a ViewHolder stored as the row
 * tag, and rewrites every shown field from the record at that position, turning the dylb code into
 * a fixed label.
 */
package com.allatia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allatia.model.GRYanglaojingDaiyuData;
import com.example.allatia.R;

import java.util.ArrayList;
import java.util.List;

public class PersonalRetirementMoneyAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Created empty in the constructor and never reassigned in this class, so getCount always
	 * reports its size.
	 */
	private List<GRYanglaojingDaiyuData> list;
	
	public PersonalRetirementMoneyAdapter(Context context) {
		this.context=context;
		list = new ArrayList<GRYanglaojingDaiyuData>();
	}
	
	/**
	 * Appends rather than replaces, so a reload needs clear first; datalist must not be null,
	 * since addAll rejects null.
	 */
	public void addData(List<GRYanglaojingDaiyuData> datalist){
		list.addAll(datalist);
		this.notifyDataSetChanged();
	}
	
	public void clear(){
		if(list!=null&&list.size()>0){
			list.clear();
		}
		// Notifies even when the list was already empty, so the view redraws either way.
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
		// The id is just the position, so it shifts after clear or addData.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder hd = null;
		if (convertView == null) {
			hd = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_activity_personal_retirement_money, null);
			hd.tvsbbh=(TextView) convertView.findViewById(R.id.item_activity_perosnal_retirement_money_tv_sbbh);
			hd.tvtxdwmc=(TextView) convertView.findViewById(R.id.item_activity_perosnal_retirement_money_tv_txdwmc);
			hd.tvtxsj=(TextView) convertView.findViewById(R.id.item_activity_perosnal_retirement_money_tv_txsj);
			hd.tvdylb=(TextView) convertView.findViewById(R.id.item_activity_perosnal_retirement_money_tv_dylb);
			hd.tvdyje=(TextView) convertView.findViewById(R.id.item_activity_perosnal_retirement_money_tv_dyje);
			hd.tvffrq=(TextView) convertView.findViewById(R.id.item_activity_perosnal_retirement_money_tv_ffrq);
			hd.tvtxlb=(TextView) convertView.findViewById(R.id.item_activity_perosnal_retirement_money_tv_txlb);
			convertView.setTag(hd);
		} else {
			hd = (ViewHolder) convertView.getTag();
		}
		// Every text view is set on every call because a recycled row still shows the previous
		// record's text; tvsbbh is always emptied rather than filled from the record.
		hd.tvsbbh.setText("");
		hd.tvtxdwmc.setText(list.get(position).txdwmc);
		hd.tvtxsj.setText(list.get(position).txsj);
		// dylb must be non-null since equals is called on it; each listed code picks one label,
		// e.g. "20" fails the seven earlier tests and sets its label, while an unlisted code such
		// as "17" reaches the final branch.
		if(list.get(position).dylb.equals("10")) {
			hd.tvdylb.setText("企业养老");
		}else if(list.get(position).dylb.equals("11")) {
			hd.tvdylb.setText("事业养老");
		}else if(list.get(position).dylb.equals("12")) {
			hd.tvdylb.setText("城乡居民养老");
		}else if(list.get(position).dylb.equals("13")) {
			hd.tvdylb.setText("征地（土保）");
		}else if(list.get(position).dylb.equals("14")) {
			hd.tvdylb.setText("农村养老");
		}else if(list.get(position).dylb.equals("15")) {
			hd.tvdylb.setText("土地流转");
		}else if(list.get(position).dylb.equals("16")) {
			hd.tvdylb.setText("农婚知青养老");
		}else if(list.get(position).dylb.equals("20")) {
			hd.tvdylb.setText("医保");
		}else if(list.get(position).dylb.equals("30")) {
			hd.tvdylb.setText("工伤");
		}else if(list.get(position).dylb.equals("40")) {
			hd.tvdylb.setText("生育");
		}else if(list.get(position).dylb.equals("50")) {
			hd.tvdylb.setText("失业");
		}else if(list.get(position).dylb.equals("90")) {
			hd.tvdylb.setText("企业养老供养");
		}else if(list.get(position).dylb.equals("91")) {
			hd.tvdylb.setText("事业养老供养");
		}else if(list.get(position).dylb.equals("92")) {
			hd.tvdylb.setText("社会救助（民政）");
		}else if(list.get(position).dylb.equals("93")) {
			hd.tvdylb.setText("工伤养老");
		}else {
			hd.tvdylb.setText("");
		}
		hd.tvdyje.setText(list.get(position).dyje);
		hd.tvffrq.setText(list.get(position).ffrq);
		hd.tvtxlb.setText(list.get(position).txlb);
		
		return convertView;
	}
	
	class ViewHolder {
		TextView tvsbbh,tvtxdwmc,tvtxsj,tvdylb,tvdyje,tvffrq,tvtxlb;
		TextView tvtxdwbh,tvyhzh,tvffyh;
	}

}
