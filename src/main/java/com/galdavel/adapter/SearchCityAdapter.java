/*
 * Adapter for the city search results, where each row is a map. getView inflates
 * search_city_item_layout only when no recycled view is given, keeps its TextView in a ViewHolder
 * set as the view's tag, and then writes the row map's cityName value into it. Rows are read
 * through getData from the list held by MyBaseAdapter.
 */
package com.galdavel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdavel.base.MyBaseAdapter;

import java.util.List;
import java.util.Map;

import org.elrebex.R;

/**
 * Search results of AddCityActivity; each row shows the cityName of its map.
 */
public class SearchCityAdapter extends MyBaseAdapter<Map<String, String>> {

	public SearchCityAdapter(Context context, List<Map<String, String>> mList) {
		super(context, mList);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.search_city_item_layout, null);
			holder = new ViewHolder();
			holder.tv_city_name = convertView.findViewById(R.id.tv_city_name);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries the holder set when it was first inflated, so
			// findViewById runs once per row view.
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tv_city_name.setText(getData().get(position).get("cityName"));
		return convertView;
	}

	class ViewHolder {
		TextView tv_city_name;
	}
}
