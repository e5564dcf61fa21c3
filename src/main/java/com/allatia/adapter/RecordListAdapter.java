package com.allatia.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询结果列表：每页追加到已有的行后面，新的查询前清空
 */
public abstract class RecordListAdapter<T> extends BaseAdapter {
	protected Context context;
	protected List<T> list;

	public RecordListAdapter(Context context) {
		this.context = context;
		list = new ArrayList<T>();
	}

	public void addData(List<T> addList) {
		list.addAll(addList);
		notifyDataSetChanged();
	}

	public void clear() {
		list.clear();
		notifyDataSetChanged();
	}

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
}
