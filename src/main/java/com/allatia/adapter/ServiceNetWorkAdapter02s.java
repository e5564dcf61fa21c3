/*
 * Shows the categories under one service outlet group, taking each node's name into the
 * one-string-per-row list.
 */
package com.allatia.adapter;

import android.content.Context;

import com.allatia.model.Snodes;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个服务网点分组下的网点类别：每行一个类别名称
 */
public class ServiceNetWorkAdapter02s extends PersonInsuranceCategoryAdapter {

	public ServiceNetWorkAdapter02s(Context context, List<Snodes> list) {
		super(context, names(list));
	}

	/**
	 * The names are copied once at construction, so later changes to the node list are not shown.
	 * A null list throws NullPointerException.
	 */
	private static List<String> names(List<Snodes> list) {
		List<String> names = new ArrayList<String>();
		for (Snodes s : list) {
			names.add(s.getName());
		}
		return names;
	}
}
