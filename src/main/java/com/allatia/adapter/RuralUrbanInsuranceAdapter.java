package com.allatia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allatia.model.ChengXiangjubaojiaofeiData;
import com.example.allatia.R;

/**
 * 城乡居保缴费信息
 */
public class RuralUrbanInsuranceAdapter extends RecordListAdapter<ChengXiangjubaojiaofeiData> {

	public RuralUrbanInsuranceAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder hd;
		if (convertView == null) {
			hd = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_activity_rural_urban_insurance_jiaofei, null);
			hd.tvsbbh = (TextView) convertView.findViewById(R.id.item_activity_rural_urban_insurance_jiaofei_tv_sbbh);
			hd.tvjfnd = (TextView) convertView.findViewById(R.id.item_activity_rural_urban_insurance_jiaofei_tv_jfnd);
			hd.tvndjfje = (TextView) convertView.findViewById(R.id.item_activity_rural_urban_insurance_jiaofei_tv_ndjfje);
			hd.tvnmjfze = (TextView) convertView.findViewById(R.id.item_activity_rural_urban_insurance_jiaofei_tv_ndjfze);
			hd.tvjfdc = (TextView) convertView.findViewById(R.id.item_activity_rural_urban_insurance_jiaofei_tv_jfdc);
			convertView.setTag(hd);
		} else {
			hd = (ViewHolder) convertView.getTag();
		}
		// 数据里没有社保编号
		hd.tvsbbh.setText("");
		hd.tvjfnd.setText(list.get(position).jfnd);
		hd.tvndjfje.setText(list.get(position).ndjfje);
		hd.tvnmjfze.setText(list.get(position).nmjfze);
		hd.tvjfdc.setText(list.get(position).jfdc);
		return convertView;
	}

	class ViewHolder {
		TextView tvsbbh, tvjfnd, tvndjfje, tvnmjfze, tvjfdc;
	}
}
