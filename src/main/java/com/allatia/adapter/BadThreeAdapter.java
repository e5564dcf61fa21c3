/*
 * Lists CarGoodData records in the bad_three layout, binding five fields, credit1201 through
 * credit1205, to five TextViews per row. Records only accumulate: addData appends a non-empty list
 * and refreshes, and nothing here removes them. getView inflates a row only when no recycled view
 * is given. It caches the TextViews in a ViewHolder tag so later binds skip findViewById.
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

public class BadThreeAdapter extends BaseAdapter {
	Context context;
	List<CarGoodData> list;
	
	
	
	
	public BadThreeAdapter(Context context) {
		this.context = context;
		this.list = new ArrayList<CarGoodData>();
	}
	
	public void addData(List<CarGoodData> addlist)
	{
		// Null or empty input adds nothing, yet the view is still refreshed.
		if(addlist != null && addlist.size() > 0)
		{
			System.out.println("进入不良信用一信息的adapter");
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
		// Throws IndexOutOfBoundsException for a position outside 0 to getCount minus 1.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null)
		{
			holder = new ViewHolder();
			
			convertView = View.inflate(context, R.layout.bad_three, null);
			holder.dw = (TextView) convertView.findViewById(R.id.three_dw);
			holder.qflx = (TextView) convertView.findViewById(R.id.three_qflx);
			holder.qfje = (TextView) convertView.findViewById(R.id.three_qfje);
			holder.qfsc = (TextView) convertView.findViewById(R.id.three_qfsc);
			holder.tjsj = (TextView) convertView.findViewById(R.id.three_tjsj);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
	
		
		// Each of the five fields must be non-null, as each is converted with toString.
		holder.dw.setText(list.get(position).credit1201.toString());
		holder.qflx.setText(list.get(position).credit1202.toString());
		holder.qfje.setText(list.get(position).credit1203.toString());
		holder.qfsc.setText(list.get(position).credit1204.toString());
		holder.tjsj.setText(list.get(position).credit1205.toString());
		
		return convertView;
	}

	class ViewHolder
	{
		TextView dw;
		TextView qflx;
		TextView qfje;
		TextView qfsc;
		TextView tjsj;
	}
}
