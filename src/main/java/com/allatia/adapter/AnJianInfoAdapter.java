package com.allatia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 法院案件当事人信息列表：每条记录一行，各项依次显示在 ids 对应的 TextView 中，"[]" 显示为空
 */
abstract class AnJianInfoAdapter<T> extends BaseAdapter {
	private Context context;
	private List<T> list;
	private int layout;
	private int[] ids;

	AnJianInfoAdapter(Context context, int layout, int[] ids) {
		this.context = context;
		this.layout = layout;
		this.ids = ids;
		list = new ArrayList<T>();
	}

	public void addData(List<T> addlist) {
		list.addAll(addlist);
		notifyDataSetChanged();
	}

	/**
	 * 一条记录的各项，与 ids 的顺序一致
	 */
	abstract String[] values(T data);

	@Override
	public int getCount() {
		return list.size();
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
		TextView[] tvs;
		if (convertView == null) {
			convertView = View.inflate(context, layout, null);
			tvs = new TextView[ids.length];
			for (int i = 0; i < ids.length; i++) {
				tvs[i] = (TextView) convertView.findViewById(ids[i]);
			}
			convertView.setTag(tvs);
		} else {
			tvs = (TextView[]) convertView.getTag();
		}
		String[] values = values(list.get(position));
		for (int i = 0; i < ids.length; i++) {
			tvs[i].setText("[]".equals(values[i]) ? "" : values[i]);
		}
		return convertView;
	}
}
