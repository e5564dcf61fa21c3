/*
 * Lists MinShiAnJianInfoData records, one row per record with eighteen text views. addData appends
 * records and redraws. The list view then asks getCount for the row total and getView for each
 * visible row. getView inflates a layout only when no recycled view is offered, and otherwise
 * reuses the ViewHolder held in the view tag. Every field is written on each getView call, with
 * the exact string "[]" replaced by empty text.
 */
package com.allatia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allatia.model.MinShiAnJianInfoData;
import com.example.allatia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 民事案件信息
 */

public class MinShiAnJianAdapter extends BaseAdapter{
	
	private Context context;
	private List<MinShiAnJianInfoData> list;
	
	public MinShiAnJianAdapter(Context context){
		this.context = context;
		this.list = new ArrayList<MinShiAnJianInfoData>();
	}
	
	/**
	 * Appends after the current rows, so the same batch passed twice appears twice. Null or empty
	 * input skips the append but still calls notifyDataSetChanged.
	 */
	public void addData(List<MinShiAnJianInfoData> addlist){
		if(addlist != null && addlist.size() > 0){
			list.addAll(addlist);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Returns 0 until the first non-empty addData, and afterwards the sum of all appended
		// batch sizes.
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Delegates to List.get, so a position outside 0 to getCount()-1 throws
		// IndexOutOfBoundsException.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// The lookups below run once per inflated row. Their results live in the holder, so
		// recycled rows skip them.
		if(convertView == null){
			viewHolder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_activity_minshi_anjian, null);
			
			viewHolder.tvslfy = (TextView) convertView.findViewById(R.id.item_activity_minshi_tvslfy);
			viewHolder.tvah = (TextView) convertView.findViewById(R.id.item_activity_minshi_tvah);
			viewHolder.tvayms = (TextView) convertView.findViewById(R.id.item_activity_minshi_tvayms);
			viewHolder.tvjafs = (TextView) convertView.findViewById(R.id.item_activity_minshi_tvjafs);
			viewHolder.tvlasj = (TextView) convertView.findViewById(R.id.item_activity_minshi_tvlasj);
			viewHolder.tvjasj = (TextView) convertView.findViewById(R.id.item_activity_minshi_tvjasj);
			viewHolder.tvjabdxw = (TextView) convertView.findViewById(R.id.item_activity_minshi_tvjabdxw);
			viewHolder.tvjabdw = (TextView) convertView.findViewById(R.id.item_activity_minshi_tvjabdw);
			viewHolder.tvjabdje = (TextView) convertView.findViewById(R.id.item_activity_minshi_tvjabdje);
			viewHolder.tvhycljg = (TextView) convertView.findViewById(R.id.item_activity_minshi_tvhycljg);
			viewHolder.tvsxrq = (TextView) convertView.findViewById(R.id.item_activity_minshi_tvsxrq);
			viewHolder.tvdsrlb = (TextView) convertView.findViewById(R.id.item_activity_minshi_tvdsrlb);
			viewHolder.tvdsrssdw = (TextView) convertView.findViewById(R.id.item_activity_minshi_tvdsrssdw);
			// Several holder fields read views whose ids differ from the field name: tvdsrzjhm
			// uses tvzjhm, tvdsrmc uses tvxm, tvdsrdz uses tvdz, tvdsrxwnl uses tvxwnl and
			// tvdsrlxdh uses activity_xingshi_tvlxdh. Renaming layout ids means updating these
			// lookups to match.
			viewHolder.tvdsrzjhm = (TextView) convertView.findViewById(R.id.item_activity_minshi_tvzjhm);
			viewHolder.tvdsrmc = (TextView) convertView.findViewById(R.id.item_activity_minshi_tvxm);
			viewHolder.tvdsrdz = (TextView) convertView.findViewById(R.id.item_activity_minshi_tvdz);
			viewHolder.tvdsrlxdh = (TextView) convertView.findViewById(R.id.activity_xingshi_tvlxdh);
			viewHolder.tvdsrxwnl = (TextView) convertView.findViewById(R.id.item_activity_minshi_tvxwnl);
			
			convertView.setTag(viewHolder);
		}
		else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		


		// Each check calls equals on the field, so all eighteen fields must be non-null or getView
		// throws NullPointerException. A value of exactly "[]" shows as blank; for example, jabdje
		// "[]" empties tvjabdje, while "5000" is shown as 5000.
		if(list.get(position).slfy.equals("[]")){
			viewHolder.tvslfy.setText("");
		}
		else{
			viewHolder.tvslfy.setText(list.get(position).slfy);
		}
		if(list.get(position).ah.equals("[]")){
			viewHolder.tvah.setText("");
		}else{
			viewHolder.tvah.setText(list.get(position).ah);
		}
		if(list.get(position).ayms.equals("[]")){
			viewHolder.tvayms.setText("");
		}else{
			viewHolder.tvayms.setText(list.get(position).ayms);
		}
		if(list.get(position).jafs.equals("[]")){
			viewHolder.tvjafs.setText("");
		}else{
			viewHolder.tvjafs.setText(list.get(position).jafs);
		}
		if(list.get(position).lasj.equals("[]")){
			viewHolder.tvlasj.setText("");
		}else{
			viewHolder.tvlasj.setText(list.get(position).lasj);
		}
		if(list.get(position).jasj.equals("[]")){
			viewHolder.tvjasj.setText("");
		}else{
			viewHolder.tvjasj.setText(list.get(position).jasj);
		}
		if(list.get(position).jabdxw.equals("[]")){
			viewHolder.tvjabdxw.setText("");
		}else{
			viewHolder.tvjabdxw.setText(list.get(position).jabdxw);
		}
		if(list.get(position).jabdw.equals("[]")){
			viewHolder.tvjabdw.setText("");
		}else{
			viewHolder.tvjabdw.setText(list.get(position).jabdw);
		}
		if(list.get(position).jabdje.equals("[]")){
			viewHolder.tvjabdje.setText("");
		}else{
			viewHolder.tvjabdje.setText(list.get(position).jabdje);
		}
		if(list.get(position).hycljg.equals("[]")){
			viewHolder.tvhycljg.setText("");
		}else{
			viewHolder.tvhycljg.setText(list.get(position).hycljg);
		}
		if(list.get(position).sxrq.equals("[]")){
			viewHolder.tvsxrq.setText("");
		}else{
			viewHolder.tvsxrq.setText(list.get(position).sxrq);
		}
		if(list.get(position).dsrlb.equals("[]")){
			viewHolder.tvdsrlb.setText("");
		}else{
			viewHolder.tvdsrlb.setText(list.get(position).dsrlb);
		}
		if(list.get(position).dsrssdw.equals("[]")){
			viewHolder.tvdsrssdw.setText("");
		}else{
			viewHolder.tvdsrssdw.setText(list.get(position).dsrssdw);
		}
		if(list.get(position).dsrzjhm.equals("[]")){
			viewHolder.tvdsrzjhm.setText("");
		}else{
			viewHolder.tvdsrzjhm.setText(list.get(position).dsrzjhm);
		}
		if(list.get(position).dsrmc.equals("[]")){
			viewHolder.tvdsrmc.setText("");
		}else{
			viewHolder.tvdsrmc.setText(list.get(position).dsrmc);
		}
		if(list.get(position).dsrdz.equals("[]")){
			viewHolder.tvdsrdz.setText("");
		}else{
			viewHolder.tvdsrdz.setText(list.get(position).dsrdz);
		}
		
		// Setting text in both branches matters for recycled rows: without the empty branch, a row
		// would keep the previous record's value.
		if(list.get(position).dsrlxdh.equals("[]")){
			viewHolder.tvdsrlxdh.setText("");
		}else{
			viewHolder.tvdsrlxdh.setText(list.get(position).dsrlxdh);
		}
		
		if(list.get(position).dsrxwnl.equals("[]")){
			viewHolder.tvdsrxwnl.setText("");
		}else{
			viewHolder.tvdsrxwnl.setText(list.get(position).dsrxwnl);
		}
		
		return convertView;
	}
	
	/**
	 * Holds the eighteen text views found once per inflated row, reused through the view tag for
	 * every later record shown in that row.
	 */
	class ViewHolder{
		TextView tvslfy;//受理法院
		TextView tvah;//案号
		TextView tvayms;//案由描述
		TextView tvjafs;//结案方式
		TextView tvlasj;//立案时间
		TextView tvjasj;//结案时间
		TextView tvjabdxw;//结案标的行为
		TextView tvjabdw;//结案标的物
		TextView tvjabdje;//结案标的金额
		TextView tvhycljg;//合议庭裁决结果
		TextView tvsxrq;//上诉日期
		TextView tvdsrlb;//当事人类别
		TextView tvdsrssdw;//当事人所属单位
		TextView tvdsrzjhm;//当事人证件号码
		TextView tvdsrmc;//当事人名称
		TextView tvdsrdz;//当事人地址
		TextView tvdsrlxdh;//当事人联系电话
		TextView tvdsrxwnl;//当事人行为能力
	}

}
