/*
 * BaseAdapter over the list it is built with: count and items come straight from that list, each
 * row's id is its position, and subclasses supply getView.
 */
package com.galdavel.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * BaseAdapter over a list; subclasses write getView.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

	protected Context context;
	private List<T> mList;

	public MyBaseAdapter(Context context, List<T> mList) {
		this.context = context;
		// The list is kept, not copied, so later changes to it show once notifyDataSetChanged
		// runs.
		this.mList = mList;
	}

	public List<T> getData() {
		return mList;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public T getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
