/*
 * Feeds a list view with rows built from LianJiZhangHuXiaoFeiData records kept in an internal
 * list. Callers fill the list with addData and empty it with clear, and each then calls
 * notifyDataSetChanged so the view asks again for getCount and getView. getView inflates a row
 * layout only when no recycled view is offered, and keeps its text views in a ViewHolder set as
 * the row's tag. It then writes item, date and two amounts, each turned from hundredths into
 * two-decimal text.
 */
package com.allatia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allatia.model.LianJiZhangHuXiaoFeiData;
import com.example.allatia.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OnlineAccountCostAdapter extends BaseAdapter {

	private Context context;
	private List<LianJiZhangHuXiaoFeiData> list;
	
	public OnlineAccountCostAdapter(Context context) {
		this.context = context;
		list = new ArrayList<LianJiZhangHuXiaoFeiData>();
	}
	
	/**
	 * 添加数据
	 */
	public void addData(List<LianJiZhangHuXiaoFeiData> addlist) {
		// addlist must not be null, because addAll is called on it without a check; new rows go
		// after the existing ones.
		list.addAll(addlist);
		notifyDataSetChanged();
	}

	
	/**
	 * 清空数据
	 */
	public void clear() {
		if (list != null && list.size() > 0) {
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
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, 
			           R.layout.item_activity_account_cost_adapter, null);
			holder.tvaddress = 
			       (TextView) convertView.findViewById(R.id.item_cost_tvaddress);
			holder.tvtype = (TextView)convertView.findViewById(R.id.item_cost_tvtype);
			holder.tvdate = (TextView) convertView.findViewById(R.id.item_cost_tvtime);
			holder.tvmoney = 
			      (TextView) convertView.findViewById(R.id.item_cost_remain);
			holder.tvTranslateMoney = 
			     (TextView) convertView.findViewById(R.id.item_cost_translate_money);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Formats with exactly two decimals, so a yue of "12345" becomes 123.45 and shows as
		// "余额:123.45". yue must parse as a float, so a null or non-numeric value throws from
		// Float.parseFloat.
		DecimalFormat df = new DecimalFormat("0.00");
		holder.tvaddress.setText(list.get(position).item);
		holder.tvdate.setText(list.get(position).date);
		holder.tvmoney.setText("余额:"+df.format((Float.parseFloat(list.get(position).yue))/100));
		// money is a numeric string in hundredths too, e.g. "-150" gives "-1.50" and "-50" gives "-0.50".
			holder.tvTranslateMoney.setText(df.format((Float.parseFloat(list.get(position).money))/100));
		return convertView;
	}
	
	class ViewHolder {
		TextView tvaddress,tvtype,tvdate,tvmoney,tvTranslateMoney;
	}

}
