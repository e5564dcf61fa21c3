/*
 * Lists personal medical insurance account summaries, one row per YiBaoZhangHuData record, each
 * showing seven string fields. getView inflates a row only when no recycled view is offered, keeps
 * its text views in a ViewHolder tag and rebinds them for the requested position. addData and
 * clear change the backing list, then call notifyDataSetChanged so the list view asks for counts
 * and rows again.
 */
package com.allatia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allatia.model.YiBaoZhangHuData;
import com.example.allatia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人医保账户查询
 */
public class PersonalMedicineInsuranceAccountAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Repeated addData calls append to the rows already shown; clear empties it.
	 */
	private List<YiBaoZhangHuData> list;
	
	public PersonalMedicineInsuranceAccountAdapter(Context context) {
		this.context = context;
		list = new ArrayList<YiBaoZhangHuData>();
	}
	
	/**
	 * addlist must not be null, because addAll is called on it without a check.
	 */
	public void addData(List<YiBaoZhangHuData> addlist){
		list.addAll(addlist);
		notifyDataSetChanged();
	}

	public void clear(){
		if(list!=null){
			list.clear();
		}
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return list != null?list.size():0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so it changes for a record whenever earlier rows are
		// cleared.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means there is no row to recycle, so the layout is inflated and its
		// text views are looked up once. Later calls reuse the holder from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, 
			     R.layout.item_activity_personal_medicine_insurance_account, null);
			holder.tvsbbh = (TextView) convertView.findViewById(
			          R.id.item_activity_perosnal_medicine_account_tv_sbbh);
			holder.tvzhnd = (TextView) convertView.findViewById(
			          R.id.item_activity_perosnal_medicine_account_tv_zhnd);
			holder.tvdnzhhre = (TextView) convertView.findViewById
			     (R.id.item_activity_perosnal_medicine_account_tv_dnzhhre);
			holder.tvlnzhjze = (TextView) convertView.findViewById
			     (R.id.item_activity_perosnal_medicine_account_tv_lnzhjze);
			holder.tvbnzhxfe = (TextView) convertView.findViewById
			     (R.id.item_activity_perosnal_medicine_account_tv_bnzhxfe);
			holder.tvlnzhxfe = (TextView) convertView.findViewById
			     (R.id.item_activity_perosnal_medicine_account_tv_lnzhxfe);
			holder.tvzhye = (TextView) convertView.findViewById(
			          R.id.item_activity_perosnal_medicine_account_tv_zhye);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// View and field names do not pair one to one: tvdnzhhre shows dnhre, tvlnzhjze shows
		// lnhre, tvbnzhxfe shows bnxfe and tvlnzhxfe shows lnxfe.
		holder.tvsbbh.setText(list.get(position).sbbh);
		holder.tvzhnd.setText(list.get(position).zhnd);
		holder.tvdnzhhre.setText(list.get(position).dnhre);
		holder.tvlnzhjze.setText(list.get(position).lnhre);
		holder.tvbnzhxfe.setText(list.get(position).bnxfe);
		holder.tvlnzhxfe.setText(list.get(position).lnxfe);
		holder.tvzhye.setText(list.get(position).zhye);
		return convertView;
	}

	class ViewHolder {
		TextView tvsbbh, tvzhnd, tvdnzhhre, tvlnzhjze, tvbnzhxfe,
		         tvlnzhxfe, tvzhye;
	}

}
