/*
 * Feeds PublicUtilityFeeData rows into an Android list view. Callers append batches with addData
 * or empty the rows with clear, and each of these calls notifyDataSetChanged so the view asks
 * again for getCount and getView. getView inflates the row layout once per recycled view and
 * caches its seven TextViews in a ViewHolder tag. It then copies the item's seven string fields
 * into them, and a field holding the literal "[]" is shown as empty text.
 */
package com.allatia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allatia.model.PublicUtilityFeeData;
import com.example.allatia.R;

import java.util.ArrayList;
import java.util.List;

public class publicUtilityFeeAdapter extends BaseAdapter{

	private Context context;
	private List<PublicUtilityFeeData> list;
	/**
	 * The backing list starts empty and belongs to the adapter; addData copies the given elements
	 * into it instead of keeping the caller's list.
	 */
	public publicUtilityFeeAdapter(Context context){
		this.context = context;
		this.list = new ArrayList<PublicUtilityFeeData>();
	}
	
	public void addData(List<PublicUtilityFeeData> listExpense) {
		// A null or empty batch adds nothing, but the view is still notified below.
		if (listExpense != null && listExpense.size() > 0) {
			list.addAll(listExpense);
		}
		notifyDataSetChanged();
	}
	
	public void clear() {
		if(list != null && list.size() > 0){
			list.clear();
		}
		notifyDataSetChanged();
	}

	
	@Override
	public int getCount() {
		return list != null?list.size():0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row's position is used as its id, so the id of an item changes when rows before it
		// are cleared or added.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means no recycled row is available: one is inflated and its looked-up
		// TextViews are stored in its tag, so later reuses of that row skip findViewById.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_activity_public_utility_fee_info, null);
			holder.tvhh = (TextView) convertView.findViewById(R.id.item_activity_public_ytility_info_tvhh);
			holder.tvhm = (TextView) convertView.findViewById(R.id.item_activity_public_utility_info_tvhm);			
			holder.tvsfzh = (TextView) convertView.findViewById(R.id.item_activity_public_utility_info_tvsfzh);	
			holder.tvsj = (TextView) convertView.findViewById(R.id.item_activity_public_utility_info_tvsj);		
			holder.tvyfy = (TextView) convertView.findViewById(R.id.item_activity_public_entility_info_tvyfy);	
			holder.tvyyl = (TextView) convertView.findViewById(R.id.item_activity_public_utility_info_tvyyl);
			holder.tvzbdz = (TextView) convertView.findViewById(R.id.item_activity_public_utility_info_tvzbdz);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		// Each of the seven fields is dereferenced by equals, so none of them may be null. Both
		// branches set text because a recycled row still shows the previous item's values; an hh
		// of "[]" sets "" instead of leaving the old row's text in place.
		if(list.get(position).hh.equals("[]")){
			holder.tvhh.setText("");
		}else{
			holder.tvhh.setText(list.get(position).hh);
		}
	
		if(list.get(position).hm.equals("[]")){
			holder.tvhm.setText("");
		}else{
			holder.tvhm.setText(list.get(position).hm);
		}
		
		if(list.get(position).sfzh.equals("[]")){
			holder.tvsfzh.setText("");
		}else{
			holder.tvsfzh.setText(list.get(position).sfzh);
		}
		
		if(list.get(position).sj.equals("[]")){
			holder.tvsj.setText("");
		}else{
			holder.tvsj.setText(list.get(position).sj);
		}
		
		if(list.get(position).yfy.equals("[]")){
			holder.tvyfy.setText("");
		}else{
			holder.tvyfy.setText(list.get(position).yfy);
		}
		
		if(list.get(position).yyl.equals("[]")){
			holder.tvyyl.setText("");
		}else{
			holder.tvyyl.setText(list.get(position).yyl);
		}
		
		if(list.get(position).zbdz.equals("[]")){
			holder.tvzbdz.setText("");
		}else{
			holder.tvzbdz.setText(list.get(position).zbdz);
		}
		
		return convertView;
	}
	
	/**
	 * Holds one row's TextViews so a recycled convertView can be rebound without searching its
	 * view tree again.
	 */
	class ViewHolder{
		TextView tvhh,tvhm,tvsfzh,tvsj,tvyfy,tvyyl,tvzbdz;
	}

}
