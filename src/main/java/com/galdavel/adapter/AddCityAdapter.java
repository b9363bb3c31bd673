/*
 * Binds a list of CountryInfo entries to list rows, showing each entry's country name and a
 * selection tick that appears only when that entry is checked. Row views are reused through a
 * ViewHolder stored in each view's tag.
 */
package com.galdavel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdavel.base.MyBaseAdapter;
import com.galdavel.bean.CountryInfo;

import java.util.List;

import org.elrebex.R;

public class AddCityAdapter extends MyBaseAdapter<CountryInfo>{

	public AddCityAdapter(Context context, List<CountryInfo> mList) {
		super(context, mList);
	}

	/**
	 * Builds a row the first time it is needed and caches its child views in a ViewHolder tag, so
	 * reused rows skip the findViewById lookups. Inflating with a null parent is why the lint
	 * warning is suppressed.
	 */
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView==null){
			convertView = LayoutInflater.from(context).inflate(R.layout.add_city_item_layout, null);
			holder = new ViewHolder();
			
			holder.rl_add_item = convertView.findViewById(R.id.rl_add_item);
			holder.tv_city_name = convertView.findViewById(R.id.tv_city_name);
			holder.img_city_select = convertView.findViewById(R.id.img_city_select);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.tv_city_name.setText(getData().get(position).getCountryName());
		
		// Visibility is set in both branches because a reused row may still show the tick from the
		// entry it displayed before. GONE also removes the tick's space from the layout.
		if(getData().get(position).isCheck()){
			holder.img_city_select.setVisibility(View.VISIBLE);
		}else{
			holder.img_city_select.setVisibility(View.GONE);
		}
		return convertView;
	}
	class ViewHolder{
		RelativeLayout rl_add_item;
		TextView tv_city_name;
		ImageView img_city_select;
	}
}
