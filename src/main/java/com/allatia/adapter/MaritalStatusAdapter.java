/*
 * Lists MaritalStatusData records with six text views per row. addData appends and clear removes
 * all rows, each followed by a redraw, so showing a fresh result set means calling clear before
 * addData. getView recycles rows through a ViewHolder tag and blanks any field whose value equals
 * "[]".
 */
package com.allatia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allatia.model.MaritalStatusData;
import com.allatia.model.UserData;
import com.example.allatia.R;

import java.util.ArrayList;
import java.util.List;

public class MaritalStatusAdapter extends BaseAdapter {
	private Context context;
	private List<MaritalStatusData> list;
	private UserData userData;

	public MaritalStatusAdapter(Context context){
		this.context = context;
		list = new ArrayList<MaritalStatusData>();
	}
	
	/**
	 * The argument must not be null, because ArrayList.addAll throws NullPointerException on null.
	 * An empty list appends nothing and still redraws.
	 */
	public void addData(List<MaritalStatusData> addlist){
		list.addAll(addlist);
		notifyDataSetChanged();
		
	}
	
	/**
	 * Redraws even when there was nothing to remove, so the list view always reflects the empty
	 * state.
	 */
	public void clear(){
		if(list != null && list.size()>0){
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
		ViewHolder viewHolder;
		
		// Views are inflated and looked up only for a new row; a recycled row carries its holder
		// in the tag.
		if(convertView == null){
			viewHolder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_activity_marital_status_info, null);
			
			viewHolder.tvxm = (TextView) convertView.findViewById(R.id.item_activity_marital_status_info_tvxm);
			// The holder names and layout ids differ for two views: tvhzsfzh reads the view with
			// id tvsfzh, and tvdjrq reads the one with id tvdjsj.
			viewHolder.tvhzsfzh = (TextView) convertView.findViewById(R.id.item_activity_marital_status_info_tvsfzh);
			viewHolder.tvpoxm = (TextView) convertView.findViewById(R.id.item_activity_marital_status_info_tvpoxm);
			viewHolder.tvposfzh = (TextView) convertView.findViewById(R.id.item_activity_marital_status_info_tvposfzh);
			viewHolder.tvdjlx = (TextView) convertView.findViewById(R.id.item_activity_marital_status_info_tvdjlx);
			viewHolder.tvdjrq = (TextView) convertView.findViewById(R.id.item_activity_marital_status_info_tvdjsj);
			
			convertView.setTag(viewHolder);
		}
		else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		

		// Each field is compared by calling equals on it, so it must be non-null. "[]" gives blank
		// text and anything else is shown as is. Both branches set the text, which clears values
		// left over in a recycled row.
		if(list.get(position).xm.equals("[]")){
			viewHolder.tvxm.setText("");
		}
		else{
			viewHolder.tvxm.setText(list.get(position).xm);
		}
		if(list.get(position).hzsfzh.equals("[]")){
			viewHolder.tvhzsfzh.setText("");
		}else{
			viewHolder.tvhzsfzh.setText(list.get(position).hzsfzh);
		}
		if(list.get(position).poxm.equals("[]")){
			viewHolder.tvpoxm.setText("");
		}else{
			viewHolder.tvpoxm.setText(list.get(position).poxm);
		}
		// The pozjhm field fills the tvposfzh view.
		if(list.get(position).pozjhm.equals("[]")){
			viewHolder.tvposfzh.setText("");
		}else{
			viewHolder.tvposfzh.setText(list.get(position).pozjhm);
		}
		if(list.get(position).djlx.equals("[]")){
			viewHolder.tvdjlx.setText("");
		}else{
			viewHolder.tvdjlx.setText(list.get(position).djlx);
		}
		if(list.get(position).djrq.equals("[]")){
			viewHolder.tvdjrq.setText("");
		}else{
			viewHolder.tvdjrq.setText(list.get(position).djrq);
		}
		

		return convertView;
	}

	class ViewHolder{
		TextView tvxm;//姓名
		TextView tvhzsfzh;//身份证号
		TextView tvpoxm;//配偶姓名
		TextView tvposfzh;//配偶身份证号
		TextView tvdjlx;//登记类型
		TextView tvdjrq;//登记日期
	}

}
