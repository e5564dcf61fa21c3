/*
 * Shows the editable personal-information rows. ArrayAdapter binds each title, and getView adds
 * the content from a second list at the same index.
 */
package com.allatia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.example.allatia.R;

import java.util.List;

/**
 * 编辑个人信息：每行一个名称和可编辑的内容，两个列表按位置对应
 */
public class MdifyPersonInfoAdapter extends ArrayAdapter<String> {
	/**
	 * Indexed by the same positions as the title list, so it must be at least as long as that
	 * list.
	 */
	private List<String> listContent;

	public MdifyPersonInfoAdapter(Context context, List<String> listTitle, List<String> listContent) {
		// ArrayAdapter inflates the row and writes each title into this TextView; getCount comes
		// from listTitle.
		super(context, R.layout.item_modify_person_info, R.id.item_modify_person_info_tv_title, listTitle);
		this.listContent = listContent;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// super.getView handles inflating or reusing the row and setting the title. The content is
		// then written on every call, because a reused row still holds the previous row's text.
		View view = super.getView(position, convertView, parent);
		((EditText) view.findViewById(R.id.item_modify_person_info_edit_content)).setText(listContent.get(position));
		return view;
	}
}
