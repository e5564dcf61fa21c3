/*
 * Base for the paged lists. Each row is a fixed set of TextViews, and the subclass returns one
 * string per view id in the same order. Rows keep their TextView array in the view's tag, so each
 * view is looked up once. addData appends a page to the ArrayAdapter's list.
 */
package com.allatia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 分页列表：addData 追加一页，clear 清空；每行是几个 TextView，文字由子类按 ids 的顺序给出，"[]" 显示为空
 */
public abstract class TextRowsAdapter<T> extends ArrayAdapter<T> {
	private int layout;
	private int[] ids;

	TextRowsAdapter(Context context, int layout, int... ids) {
		// Starts with an empty list; rows arrive through addData.
		super(context, layout);
		this.layout = layout;
		this.ids = ids;
	}

	/** 一行里各 TextView 的文字 */
	abstract String[] texts(T item);

	public void addData(List<T> addList) {
		// addAll notifies the list, so an appended page shows without a separate
		// notifyDataSetChanged call.
		addAll(addList);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView[] tvs;
		if (convertView == null) {
			convertView = View.inflate(getContext(), layout, null);
			// The array holds one view per id, in the same order, and it becomes this row's tag
			// for reuse.
			tvs = new TextView[ids.length];
			for (int i = 0; i < ids.length; i++) {
				tvs[i] = (TextView) convertView.findViewById(ids[i]);
			}
			convertView.setTag(tvs);
		} else {
			tvs = (TextView[]) convertView.getTag();
		}
		// The string array must have at least as many entries as ids, or the loop below throws
		// ArrayIndexOutOfBoundsException.
		String[] texts = texts(getItem(position));
		for (int i = 0; i < tvs.length; i++) {
			// A value of exactly "[]" is shown as blank; "[x]" or " []" is shown unchanged.
			tvs[i].setText("[]".equals(texts[i]) ? "" : texts[i]);
		}
		return convertView;
	}
}
