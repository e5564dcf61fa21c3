/*
 * Lists IntentAddressData records, three text fields per row, with addData appending records and
 * refreshing the view; no method here removes records, so the list only grows.
 */
package com.allatia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allatia.model.IntentAddressData;
import com.example.allatia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 各网点列表信息数据
 */
public class ServiceAddressAdapter extends BaseAdapter {
	private Context context;
	private List<IntentAddressData> list;
	
	public ServiceAddressAdapter(Context context) {
		this.context=context;
		list = new ArrayList<IntentAddressData>();
	}
	
	/**
	 * A null addlist adds nothing but still triggers a refresh.
	 */
	public void addData(List<IntentAddressData> addlist){
		if(addlist!=null){
			list.addAll(addlist);
		}
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return list!=null?list.size():0;
	}

	@Override
	public IntentAddressData getItem(int position) {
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
			convertView = View.inflate(context, R.layout.item_service_detail_info, null);
			hd.tvwdmc=(TextView) convertView.findViewById(R.id.item_service_network_detail_info_tv_name);
			hd.tvwddz=(TextView) convertView.findViewById(R.id.item_service_network_detail_info_tv_address);
			hd.tvwdlxdh=(TextView) convertView.findViewById(R.id.item_service_network_detail_info_tv_telno);
			convertView.setTag(hd);
		} else {
			hd = (ViewHolder) convertView.getTag();
		}
		
		// Text views come from the cached ViewHolder when convertView is recycled, and all three
		// are reset on each call so no earlier record's text remains.
		hd.tvwdmc.setText(list.get(position).wdmc);
		hd.tvwddz.setText(list.get(position).wddz);
		hd.tvwdlxdh.setText(list.get(position).wdlxdh);
		
		return convertView;
	}
	
	class ViewHolder {
		TextView tvwdmc,tvwddz,tvwdlxdh;
		
	}

}
