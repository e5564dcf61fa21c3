package com.allatia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allatia.model.ChengXiangJuBaoZhiFuData;
import com.example.allatia.R;

/**
 * 城乡居保支付信息
 */
public class RuralUrbanPaymentAdapter extends RecordListAdapter<ChengXiangJuBaoZhiFuData> {

	public RuralUrbanPaymentAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder hd;
		if (convertView == null) {
			hd = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_activity_rural_urban_payment, null);
			hd.tvsbbh = (TextView) convertView.findViewById(R.id.item_activity_rural_urban_payment_tv_sbbh);
			hd.tvrylx = (TextView) convertView.findViewById(R.id.item_activity_rural_urban_payment_tv_rylx);
			hd.tvffny = (TextView) convertView.findViewById(R.id.item_activity_rural_urban_payment_tv_ffny);
			hd.tvffje = (TextView) convertView.findViewById(R.id.item_activity_rural_urban_payment_tv_ffje);
			convertView.setTag(hd);
		} else {
			hd = (ViewHolder) convertView.getTag();
		}
		// 数据里没有社保编号
		hd.tvsbbh.setText("");
		hd.tvrylx.setText(list.get(position).rylx);
		hd.tvffny.setText(list.get(position).ffny);
		hd.tvffje.setText(list.get(position).ffje);
		return convertView;
	}

	class ViewHolder {
		TextView tvsbbh, tvrylx, tvffny, tvffje;
	}
}
