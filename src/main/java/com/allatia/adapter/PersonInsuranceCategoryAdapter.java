/*
 * Shows a list of strings as one TextView per row. Used for a drop-down's options, and subclassed
 * by the other single-line lists.
 */
package com.allatia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.allatia.R;

import java.util.List;

/**
 * 下拉选择框的选项列表
 */
public class PersonInsuranceCategoryAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The list is kept by reference, so later changes show up after notifyDataSetChanged.
	 */
	private List<String> list;

	public PersonInsuranceCategoryAdapter(Context context, List<String> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public String getItem(int position) {
		// Returns the string itself, so a selection handler can read the chosen text directly.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when none is recycled; the text is reset every time, since the
		// TextView is looked up again on each call.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_pop_insurance_category, null);
		}
		((TextView) convertView.findViewById(R.id.item_tv)).setText(list.get(position));
		return convertView;
	}
}
