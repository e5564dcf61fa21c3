/*
 * Shows service outlet groups as an icon and a name per row. The icon is fetched from the node's
 * logo address by a background ImageLoader, and rows are reused through a ViewHolder kept in the
 * view's tag.
 */
package com.allatia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.allatia.common.ImageLoader;
import com.allatia.model.Fnodes;
import com.example.allatia.R;

import java.util.List;

/**
 * 服务网点分组：图标和名称
 */
public class ServiceNetworkAdapter02 extends BaseAdapter {
	/**
	 * Kept as an Activity because DisplayImage takes one.
	 */
	private Activity context;
	private List<Fnodes> list;

	public ServiceNetworkAdapter02(Activity context, List<Fnodes> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Fnodes getItem(int position) {
		// Returns the node itself, so a click handler can read the group's fields.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder hd;
		// findViewById runs only when a row is first inflated; a recycled row brings its holder in
		// the tag.
		if (convertView == null) {
			hd = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_service_network_list02, null);
			hd.img = (ImageView) convertView.findViewById(R.id.item_service_network_image);
			hd.tv = (TextView) convertView.findViewById(R.id.item_service_network_textv);
			convertView.setTag(hd);
		} else {
			hd = (ViewHolder) convertView.getTag();
		}
		// The name is set on every call, because a reused row still shows its previous group.
		hd.tv.setText(list.get(position).name);
		// The loader tags the ImageView with the address, so when this row is reused, a slower
		// download for its old group is not drawn over the new icon.
		new ImageLoader(context).DisplayImage(list.get(position).logourl, context, hd.img);
		return convertView;
	}

	class ViewHolder {
		ImageView img;
		TextView tv;
	}
}
