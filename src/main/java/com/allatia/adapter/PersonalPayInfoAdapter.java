/*
 * Binds GeRenJiaoFeiInfoData contribution records to list rows. addData appends non-null lists and
 * clear empties the list, and each is followed by notifyDataSetChanged. getView reuses a recycled
 * row and its ViewHolder tag and copies the plain fields. It maps the yjlx and dzbz codes to
 * Chinese labels with exact string comparisons and shows an empty label for any unmatched code.
 */
package com.allatia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allatia.model.GeRenJiaoFeiInfoData;
import com.example.allatia.R;

import java.util.ArrayList;
import java.util.List;

public class PersonalPayInfoAdapter extends BaseAdapter {

	private Context context;
	private List<GeRenJiaoFeiInfoData> list;

	public PersonalPayInfoAdapter(Context context) {
		this.context = context;
		list = new ArrayList<GeRenJiaoFeiInfoData>();
	}
	/**
	 * 添加数据
	 */
	public void addData(List<GeRenJiaoFeiInfoData> datalist) {
		// A null argument adds nothing, yet notifyDataSetChanged still runs.
		if(datalist!=null){
			list.addAll(datalist);
		}
		
		notifyDataSetChanged();
	}
	
	/**
	 * 清空数据
	 */
	public void clear() {
		if(list!=null){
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
		if(convertView == null){
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_personal_pay_info, null);
			holder.tvsbbh = (TextView) convertView.findViewById(R.id.item_person_pay_info_tv_sbbh);
			holder.tvdwmc = (TextView) convertView.findViewById(R.id.item_person_pay_info_tv_dwmc);
			holder.tvyjny = (TextView) convertView.findViewById(R.id.item_person_pay_info_tv_yjny);
			holder.tvjfjs = (TextView) convertView.findViewById(R.id.item_person_pay_info_tv_jfjs);
			holder.tvjflx = (TextView) convertView.findViewById(R.id.item_person_pay_info_tv_jflx);
			holder.tvgrjf = (TextView) convertView.findViewById(R.id.item_person_pay_info_tv_grjf);
			holder.tvdwjf = (TextView) convertView.findViewById(R.id.item_person_pay_info_tv_dwjf);
			holder.tvyjze = (TextView) convertView.findViewById(R.id.item_person_pay_info_tv_yjzs);
			holder.tvdzbz = (TextView) convertView.findViewById(R.id.item_person_pay_info_tv_dzny);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// tvsbbh is always blanked rather than filled from the record, so a recycled row never
		// keeps older text there.
		holder.tvsbbh.setText("");
		holder.tvdwmc.setText(list.get(position).dwmc);
		holder.tvyjny.setText(list.get(position).yjny);
		holder.tvjfjs.setText(list.get(position).jfjs);
		
		// yjlx must not be null, since equals is called on it. Codes compare as whole strings, so
		// "1" and "009" differ from "01" and "9", and "81", "82" and "83" are separate from "8";
		// for example "81" shows 退休补缴.
		if(list.get(position).yjlx.equals("1")){
			holder.tvjflx.setText("正常应缴");
		}else if(list.get(position).yjlx.equals("009")){
			holder.tvjflx.setText("异地账户转入本金");
		}else if(list.get(position).yjlx.equals("010")){
			holder.tvjflx.setText("异地转入明细");
		}else if(list.get(position).yjlx.equals("029")){
			holder.tvjflx.setText("异地账户转入统筹金额");
		}else if(list.get(position).yjlx.equals("039")){
			holder.tvjflx.setText("异地账户转入利息");
		}else if(list.get(position).yjlx.equals("2")){
			holder.tvjflx.setText("退收");
		}else if(list.get(position).yjlx.equals("4")){
			holder.tvjflx.setText("一次性缴费");
		}else if(list.get(position).yjlx.equals("6")){
			holder.tvjflx.setText("缴费基数调整");
		}else if(list.get(position).yjlx.equals("8")){
			holder.tvjflx.setText("补缴");
		}else if(list.get(position).yjlx.equals("81")){
			holder.tvjflx.setText("退休补缴");
		}else if(list.get(position).yjlx.equals("82")){
			holder.tvjflx.setText("补缴调整(6转6使用)");
		}else if(list.get(position).yjlx.equals("83")){
			holder.tvjflx.setText("账户调整");
		}else if(list.get(position).yjlx.equals("9")){
			holder.tvjflx.setText("失业低标准缴费");
		}else{
			holder.tvjflx.setText("");
		}
		holder.tvgrjf.setText(list.get(position).grjf);
		holder.tvdwjf.setText(list.get(position).dwjf);
		holder.tvyjze.setText(list.get(position).yjze);
		// dzbz follows the same rule: only "0", "1" and "9" get labels (for example "9" shows
		// 财务已到账), anything else shows nothing, and a null value throws from equals.
		if(list.get(position).dzbz.equals("0")){
			holder.tvdzbz.setText("未到账");
		}else if(list.get(position).dzbz.equals("1")){
			holder.tvdzbz.setText("业务足额到账");
		}else if(list.get(position).dzbz.equals("9")){
			holder.tvdzbz.setText("财务已到账");
		}else{
			holder.tvdzbz.setText("");
		}
		
		return convertView;
	}
	
	/**
	 * tvyjze is bound to the view id ending in yjzs and tvdzbz to the one ending in dzny, so these
	 * holder names do not match their layout ids.
	 */
	class ViewHolder {
		TextView tvsbbh,tvdwmc,tvyjny,tvjfjs,tvjflx,tvgrjf,tvdwjf,tvyjze,tvdzbz;
	}

}
