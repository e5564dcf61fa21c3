/*
 * Shows DonateBloodData records as list rows of five TextViews. addData appends non-empty input
 * and clear empties the list; both then call notifyDataSetChanged so the list view rereads
 * getCount and rebinds the visible rows. getView inflates a row only when no recycled view is
 * given and caches its TextViews in a ViewHolder tag. On each call it sets all five texts, showing
 * the literal "[]" as blank.
 */
package com.allatia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allatia.model.DonateBloodData;
import com.example.allatia.R;

import java.util.ArrayList;
import java.util.List;

public class DonateBloodAdapter extends BaseAdapter {
	private Context context;
	private List<DonateBloodData> list;
	public DonateBloodAdapter(Context context) {
		this.context = context;
		list = new ArrayList<DonateBloodData>();
	}

	public void addData(List<DonateBloodData> addList){
		// With 2 records held and 3 passed, getCount becomes 5. Null or empty input adds nothing
		// but still refreshes.
		if(addList != null && addList.size()>0)
		{
			list.addAll(addList);
			
		}
		notifyDataSetChanged();
	}
	public void clear()
	{
		if(list.size()>0 && list != null)
		{
			list.clear();
			
		}
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return list!= null? list.size() : 0;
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
			convertView = View.inflate(context, R.layout.item_activity_donate_blood_info, null);
			holder.tvxm = (TextView) convertView.findViewById(R.id.item_activity_donate_blood_info_tvxm);
			holder.tvsfzh = (TextView) convertView.findViewById(R.id.item_activity_donate_blood_info_tvsfzh);
			// The tvzjxusj view id fills the holder field tvzjxxsj, which shows zjxxrq.
			holder.tvzjxxsj = (TextView) convertView.findViewById(R.id.item_activity_donate_blood_info_tvzjxusj);
			holder.tvlnxxzl = (TextView) convertView.findViewById(R.id.item_activity_donate_blood_info_tvlnxxzl);
			holder.tvxxl = (TextView) convertView.findViewById(R.id.item_activity_donate_blood_info_tvxxl);
			convertView.setTag(holder);
		}else{
			
			holder = (ViewHolder) convertView.getTag();
		}
		
		// xm, sfzh, xxzl and xxl must be non-null, since equals is called on them.
		if(list.get(position).xm.equals("[]")){
			holder.tvxm.setText("");
		}else
			holder.tvxm.setText(list.get(position).xm);
		
		if(list.get(position).sfzh.equals("[]")){
			holder.tvsfzh.setText("");
		}else
			holder.tvsfzh.setText(list.get(position).sfzh);
		
		if(list.get(position).xxzl.equals("[]"))
		{
			holder.tvlnxxzl.setText("");
		}else
			holder.tvlnxxzl.setText(list.get(position).xxzl);
		
		if(list.get(position).xxl.equals("[]"))
		{
			holder.tvxxl.setText("");
		}else
			holder.tvxxl.setText(list.get(position).xxl);
		
		// Here the literal is the receiver of equals, so a null zjxxrq skips the blank branch and
		// goes to setText instead of throwing.
		if("[]".equals(list.get(position).zjxxrq))
		{
			holder.tvzjxxsj.setText("");
		}else
			holder.tvzjxxsj.setText(list.get(position).zjxxrq);
		
		
		return convertView;
	}

	class ViewHolder
	{
		TextView tvxm,tvsfzh,tvzjxxsj,tvlnxxzl,tvxxl;
	}
}
