/*
 * Lists CarGoodData records in the bad_two layout, binding credit0301 through credit0304 to four
 * TextViews per row. addData appends only non-empty input before refreshing, so records accumulate
 * across calls. getView recycles rows and finds their views once, keeping them in a ViewHolder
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

public class BadTwoAdapter extends BaseAdapter {
	Context context;
	List<CarGoodData> list;
	
	
	
	
	public BadTwoAdapter(Context context) {
		this.context = context;
		this.list = new ArrayList<CarGoodData>();
	}
	
	public void addData(List<CarGoodData> addlist)
	{
		// With 3 rows held and an empty list passed, getCount stays 3 while the view still
		// redraws.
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
			
			convertView = View.inflate(context, R.layout.bad_two, null);
			holder.lafy = (TextView) convertView.findViewById(R.id.two_lafy);
			// The two_ah view is held in the field named an.
			holder.an = (TextView) convertView.findViewById(R.id.two_ah);
			holder.xsay = (TextView) convertView.findViewById(R.id.two_xsay);
			holder.pjfs = (TextView) convertView.findViewById(R.id.two_pjfs);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
	
		
		// All four fields are rebound on each call so a recycled row shows only the current
		// record. Each must be non-null for toString.
		holder.lafy.setText(list.get(position).credit0301.toString());
		holder.an.setText(list.get(position).credit0302.toString());
		holder.xsay.setText(list.get(position).credit0303.toString());
		holder.pjfs.setText(list.get(position).credit0304.toString());
		
		return convertView;
	}

	class ViewHolder
	{
		TextView lafy;
		TextView an;
		TextView xsay;
		TextView pjfs;
	}
}
