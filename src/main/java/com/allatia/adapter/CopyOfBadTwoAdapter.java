/*
 * Lists CarGoodData records in the fabu_jilu layout, binding credit1001 to credit1003 to three
 * TextViews per row. addData appends non-empty input and refreshes. getView recycles rows via a
 * ViewHolder tag.
 */
package com.allatia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allatia.model.CarGoodData;
import com.example.allatia.R;

import java.util.ArrayList;
import java.util.List;

public class CopyOfBadTwoAdapter extends BaseAdapter {
	Context context;
	List<CarGoodData> list;

	public CopyOfBadTwoAdapter(Context context) {
		this.context = context;
		this.list = new ArrayList<CarGoodData>();
	}

	public void addData(List<CarGoodData> addlist) {
		// Null or empty input leaves the rows unchanged but still refreshes the view.
		if (addlist != null && addlist.size() > 0) {
			System.out.println("进入不良信用一信息的adapter");
			list.addAll(addlist);
			notifyDataSetChanged();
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
		// The position serves as the id, so the id is not tied to a record.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = View.inflate(context, R.layout.fabu_jilu, null);
			holder.danwei = (TextView) convertView.findViewById(R.id.tv_fabu_danwei);
			holder.time = (TextView) convertView.findViewById(R.id.tv_fabu_time);
			holder.shiji = (TextView) convertView.findViewById(R.id.tv_fabu_shiji);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The three fields must be non-null for toString. All three are reset on each bind so
		// recycled rows show only this record.
		holder.danwei.setText(list.get(position).credit1001.toString());
		holder.time.setText(list.get(position).credit1002.toString());
		holder.shiji.setText(list.get(position).credit1003.toString());

		return convertView;
	}

	class ViewHolder {
		TextView danwei;
		TextView time;
		TextView shiji;
	}
}
