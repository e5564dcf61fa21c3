/*
 * Feeds a grid menu from two parallel arrays, an icon resource id and a caption at each index.
 * Cells are inflated once and reused through a ViewHolder kept in the view's tag.
 */
package com.allatia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.allatia.R;

/**
 * 九宫格菜单：图标和文字两个数组一一对应
 */
public class GridAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Its length sets the number of cells, so desTv must be at least as long or getView throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private int[] idsImage;
	private String[] desTv;

	public GridAdapter(Context context, int[] idsImage, String[] desTv) {
		this.context = context;
		this.idsImage = idsImage;
		this.desTv = desTv;
	}

	@Override
	public int getCount() {
		return idsImage.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is just the boxed position; click handlers work from the index, not from a data
		// object.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder hd;
		// A recycled view already carries its holder in the tag, so findViewById runs only once
		// per inflated cell.
		if (convertView == null) {
			hd = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_activity_service_guide, null);
			hd.img = (ImageView) convertView.findViewById(R.id.item_activity_service_guide_img);
			hd.tv = (TextView) convertView.findViewById(R.id.item_activity_service_guide_tv);
			convertView.setTag(hd);
		} else {
			hd = (ViewHolder) convertView.getTag();
		}
		// Both values are set on every call, because a reused cell still shows the contents of the
		// position it had before.
		hd.img.setImageResource(idsImage[position]);
		hd.tv.setText(desTv[position]);
		return convertView;
	}

	class ViewHolder {
		ImageView img;
		TextView tv;
	}
}
