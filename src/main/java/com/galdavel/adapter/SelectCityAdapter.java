/*
 * Binds saved cities to rows of the left menu list, showing each city's name, its weather and
 * temperature text, a location mark and a delete icon. The location mark compares the row's name
 * with the static city name held by MainFragment. Row views are reused through a ViewHolder kept
 * in each view's tag.
 */
package com.galdavel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdavel.base.MyBaseAdapter;
import com.galdavel.bean.SelectCityINfo;
import com.galdavel.fragment.MainFragment;

import java.util.List;

import org.elrebex.R;

public class SelectCityAdapter extends MyBaseAdapter<SelectCityINfo> {

	public SelectCityAdapter(Context context, List<SelectCityINfo> mList) {
		super(context, mList);
	}

	/**
	 * Creates or reuses a row the same way as the other adapters: child views are looked up once
	 * and then read back from the tag.
	 */
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.left_menu_select_city_layout, null);
			holder = new ViewHolder();

			holder.tv_select_degree = convertView
					.findViewById(R.id.tv_select_degree);
			holder.tv_select_name = convertView
					.findViewById(R.id.tv_select_name);
			holder.img_select_location = convertView
					.findViewById(R.id.img_select_location);
			holder.img_delete = convertView
					.findViewById(R.id.img_delete);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tv_select_name.setText(getData().get(position).getCityName());
		// The weather and degree texts are joined with no separator, so "Sunny" and "20" show as
		// "Sunny20".
		holder.tv_select_degree.setText(getData().get(position)
				.getCityWeather()
				+ getData().get(position).getCityDegree());

		String sListCityName = getData().get(position).getCityName();
		// Read from MainFragment's static field, so this is whichever city a MainFragment set most
		// recently.
		String curCityName = MainFragment.cityName;

		// Names match when the shorter is a prefix of the longer, in either direction. A row named
		// "Lyon Centre" and a current name of "Lyon" match, and two equal names match. When either
		// name is empty, the icon's visibility is left unchanged here.
		if (!TextUtils.isEmpty(sListCityName)
				&& !TextUtils.isEmpty(curCityName)) {
			if (sListCityName.length() > curCityName.length()) {
				if (sListCityName.startsWith(curCityName)) {
					holder.img_select_location.setVisibility(View.VISIBLE);
				} else {
					holder.img_select_location.setVisibility(View.INVISIBLE);
				}
			} else {
				if (curCityName.startsWith(sListCityName)) {
					holder.img_select_location.setVisibility(View.VISIBLE);
				} else {
					holder.img_select_location.setVisibility(View.INVISIBLE);
				}
			}
		}

		// The delete icon follows the entry's own flag. GONE removes its space when it is hidden.
		if (getData().get(position).isDelete()) {
			holder.img_delete.setVisibility(View.VISIBLE);
		} else {
			holder.img_delete.setVisibility(View.GONE);
		}
		return convertView;
	}

	class ViewHolder {
		TextView tv_select_degree;
		TextView tv_select_name;
		ImageView img_select_location;
		ImageView img_delete;
	}
}
