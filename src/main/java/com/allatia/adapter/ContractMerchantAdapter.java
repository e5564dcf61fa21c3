/*
 * Lists IntentAddressData records with a name, an address, a phone line and an image per row.
 * addData appends and refreshes. getView recycles rows through a ViewHolder tag, sets the three
 * texts and passes the record's images value to an ImageLoader to show in the row's ImageView.
 */
package com.allatia.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.allatia.common.ImageLoader;
import com.allatia.model.IntentAddressData;
import com.example.allatia.R;

import java.util.ArrayList;
import java.util.List;

public class ContractMerchantAdapter extends BaseAdapter {

	private Context context;
	private List<IntentAddressData> list;

	public ContractMerchantAdapter(Context context) {
		this.context = context;
		list = new ArrayList<IntentAddressData>();
	}

	public void addData(List<IntentAddressData> addlist) {
		// A null list adds nothing but still triggers a refresh.
		if(addlist != null)
		{
			list.addAll(addlist);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return list != null ? list.size() : 0;
	}

	@Override
	public IntentAddressData getItem(int position) {

		return list.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = View
					.inflate(context, R.layout.item_contract_list_show, null);
			holder.tvwdmc = (TextView) convertView
					.findViewById(R.id.item_contract_list_show_tv_name);
			holder.tvwddz = (TextView) convertView
					.findViewById(R.id.item_contract_list_show_tv_address);
			holder.tvwdlxdh = (TextView) convertView
					.findViewById(R.id.item_contract_list_show_tv_telno);
			
			holder.images = (ImageView)convertView.findViewById(R.id.item_contract_list_show_image);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tvwdmc.setText(list.get(position).wdmc);
		holder.tvwddz.setText(list.get(position).wddz);
		// The phone number is shown after a fixed label prefix.
		holder.tvwdlxdh.setText("联系电话："+list.get(position).wdlxdh);
		
		// A new ImageLoader is built for each bound row. Because context is cast to Activity for
		// DisplayImage, the adapter must be built with an Activity, or this throws
		// ClassCastException.
		ImageLoader loader =  new ImageLoader(context);
		loader.DisplayImage(list.get(position).images, (Activity) context, holder.images);
		return convertView;
	}

	class ViewHolder {
		TextView tvwdmc, tvwddz, tvwdlxdh;
		ImageView images;
	}
}
