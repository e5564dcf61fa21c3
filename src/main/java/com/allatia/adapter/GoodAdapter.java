/*
 * Shows CarGoodData records as rows of three text views, filled from the toString results of
 * credit2103, credit2102 and credit2101. addData appends and redraws. getView inflates the row
 * layout only when no recycled view is given, and otherwise reuses the ViewHolder kept in the view
 * tag.
 */
package com.allatia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allatia.model.CarGoodData;
import com.example.allatia.R;

import java.util.ArrayList;
import java.util.List;

public class GoodAdapter extends BaseAdapter{
	
	Context context;
	List<CarGoodData> list;
	
	public GoodAdapter(Context context){
		this.context = context;
		this.list = new ArrayList<CarGoodData>();
	}
	
	/**
	 * Only a non-empty list is logged and appended. Every call, even one with null, ends in a
	 * redraw.
	 */
	public void addData(List<CarGoodData> addlist){
		if(addlist != null && addlist.size() > 0){
			System.out.println("进入添加贷款信息的adapter");
			list.addAll(addlist);
			notifyDataSetChanged();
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
		ViewHolder viewHolder;
		if(convertView == null){
			viewHolder = new ViewHolder();
			convertView = View.inflate(context, R.layout.fabu_jilu, null);
			
			viewHolder.danwei = (TextView) convertView.findViewById(R.id.tv_fabu_danwei);
			viewHolder.time = (TextView) convertView.findViewById(R.id.tv_fabu_time);
			viewHolder.shiji = (TextView) convertView.findViewById(R.id.tv_fabu_shiji);
			
			convertView.setTag(viewHolder);
		}
		else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// toString is called on each field, so all three must be non-null for the row to render.
		// The fields map in reverse order: credit2103 fills danwei, credit2102 fills time and
		// credit2101 fills shiji.
		viewHolder.danwei.setText(list.get(position).credit2103.toString());
		viewHolder.time.setText(list.get(position).credit2102.toString());
		viewHolder.shiji.setText(list.get(position).credit2101.toString());
		
		return convertView;
	}

	class ViewHolder{
		TextView danwei;
		TextView time;
		TextView shiji;
	}

}
