/*
 * Feeds a list view with one row per AutoMotiveData record, showing six of its string fields.
 * Callers fill or empty the backing list through addData and clear, and each of these ends with
 * notifyDataSetChanged so the view asks again for getCount and getView. getView inflates a row
 * layout only when no recycled view is passed and caches its six TextViews in a ViewHolder stored
 * as the view's tag. On every call it rebinds all six, so a reused row never keeps text from an
 * earlier record.
 */
package com.allatia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allatia.model.AutoMotiveData;
import com.example.allatia.R;

import java.util.ArrayList;
import java.util.List;

public class AutoCarInfoAdapter extends BaseAdapter
{
	private Context context;
	private List<AutoMotiveData> list;
	
	public AutoCarInfoAdapter(Context context)
	{
		this.context = context;
		list = new ArrayList<AutoMotiveData>();
	}
	
	/**
	 * Appends after the existing rows: with 4 rows shown and 2 added, getCount becomes 6 and the
	 * new records sit at positions 4 and 5. addlist must be non-null.
	 */
	public void addData(List<AutoMotiveData> addlist)
	{
		list.addAll(addlist);
		notifyDataSetChanged();
	}
	
	public void clear()
	{
		if(list != null && list.size()>0)
		{
			list.clear();
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return list!= null? list.size() : 0;
	}

	@Override
	public Object getItem(int position)
	{
		return list.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The id is just the position, so it does not stay with a record if rows are cleared and
		// re-added.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		if(convertView == null)
		{
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_activity_auto_car_info, null);
			holder.tvsfzmhm = (TextView) convertView.findViewById(R.id.item_activity_auto_car_info_tvsfzh);
			holder.tvhphm = (TextView) convertView.findViewById(R.id.item_activity_auto_car_info_tvcarno);
			holder.tvfdjh = (TextView) convertView.findViewById(R.id.item_activity_auto_car_info_tvfdjh);
			holder.tvwfdz = (TextView) convertView.findViewById(R.id.item_activity_auto_car_info_tvwgdd);
			holder.tvwfxw = (TextView) convertView.findViewById(R.id.item_activity_auto_car_info_tvwglx);
			holder.tvwfsj = (TextView) convertView.findViewById(R.id.item_activity_auto_car_info_tvwgsj);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Each field holding exactly the text "[]" is shown blank. The fields must be non-null,
		// since equals is called on them.
		if(list.get(position).sfzmhm.equals("[]")){
			holder.tvsfzmhm.setText("");
		}else
			holder.tvsfzmhm.setText(list.get(position).sfzmhm);
		
		if(list.get(position).hphm.equals("[]"))
		{
			holder.tvhphm.setText("");
		}else
			holder.tvhphm.setText(list.get(position).hphm);
		
		if(list.get(position).fdjh.equals("[]"))
		{
			holder.tvfdjh.setText("");
		}else
			holder.tvfdjh.setText(list.get(position).fdjh);
		
		if(list.get(position).wfdz.equals("[]"))
		{
			holder.tvwfdz.setText("");
		}else{
			holder.tvwfdz.setText(list.get(position).wfdz);
		}
		
		if(list.get(position).wfxw.equals("[]"))
		{
			holder.tvwfxw.setText("");
		}else
			holder.tvwfxw.setText(list.get(position).wfxw);
		
		if(list.get(position).wfsj.equals("[]"))
		{
			holder.tvwfsj.setText("");
		}else
			holder.tvwfsj.setText(list.get(position).wfsj);
		
		return convertView;
	}

	class ViewHolder
	{
		TextView tvsfzmhm,tvhphm,tvfdjh,tvwfdz,tvwfxw,tvwfsj;
	}
}
