/*
 * Left drawer menu of saved cities. The menu table is loaded into a static list that
 * SelectCityAdapter shows, and a tap swaps a MainFragment for that city into content_frame. A long
 * press marks a row, and a later tap on a marked row deletes the city from the table and the list
 * instead of showing it. The add button starts AddCityActivity for a result. refreshLeft does
 * nothing until onCreateView has set the adapter.
 */
package com.galdavel.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galdavel.adapter.SelectCityAdapter;
import com.galdavel.bean.SelectCityINfo;
import com.galdavel.constant.Constant;
import com.galdavel.db.SelectMenuSqlite;

import java.util.ArrayList;
import java.util.List;

import org.elrebex.AddCityActivity;
import org.elrebex.R;

/************************
 * 左侧城市菜单Fragment
 ************************/
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class LeftFragment extends Fragment {

	/**
	 * Static, so that refreshLeft can reload the menu shown on screen.
	 */
	static List<SelectCityINfo> selectList = new ArrayList<SelectCityINfo>();
	static SelectCityAdapter adapter;
	static SelectMenuSqlite menuSqlite;

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.left_fragment, container, false);
		// This must be set before refreshLeft below, which reads the table through it. Each new
		// view replaces the static instance.
		menuSqlite = new SelectMenuSqlite(getActivity());
		adapter = new SelectCityAdapter(getActivity(), selectList);
		refreshLeft();

		ListView lv_select_city = v.findViewById(R.id.lv_select_city);
		lv_select_city.setAdapter(adapter);
		lv_select_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// A row marked by a long press is removed; any other row is shown.
				SelectCityINfo sInfo = selectList.get(position);
				if (sInfo.isDelete()) {
					menuSqlite.clearTableDate(sInfo.getCityName());
					// The table row is deleted first and then the list entry at the same position,
					// so both lose the same city. For example, tapping marked row 0 of [上海, 北京]
					// leaves [北京].
					selectList.remove(position);
					adapter.notifyDataSetChanged();
				} else {
					showCity(sInfo.getCityName(), false);
				}
			}
		});
		lv_select_city.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// This only marks the row. Nothing is deleted until the row is tapped.
				selectList.get(position).setDelete(true);
				adapter.notifyDataSetChanged();
				// Returning true consumes the long press, so the list does not also fire a click
				// for it.
				return true;
			}
		});

		v.findViewById(R.id.btn_add_city).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				startActivityForResult(new Intent(getActivity(), AddCityActivity.class), 0);
			}
		});
		return v;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// AddCityActivity answers with the picked city; showing it with isAdd saves it to the menu.
		if (resultCode == Constant.leftMenuResultID) {
			showCity(data.getStringExtra("cityName"), true);
		}
	}

	/**
	 * Shows the weather of cityName on the main screen and closes the menu.
	 */
	void showCity(String cityName, boolean isAdd) {
		// replace drops the MainFragment already in content_frame, so only the chosen city's
		// screen remains.
		getFragmentManager().beginTransaction()
				.replace(R.id.content_frame, new MainFragment(cityName, isAdd)).commit();
		adapter.notifyDataSetChanged();
		((DrawerLayout) getActivity().findViewById(R.id.drawer_layout)).closeDrawers();
	}

	/**
	 * Reloads the saved cities from the menu table.
	 */
	public static void refreshLeft() {
		// adapter is null until the first onCreateView, so calls made before the menu exists
		// return quietly instead of failing on a null menuSqlite.
		if (adapter != null) {
			// The list is refilled in place rather than replaced, because the adapter was built on
			// this same list object.
			selectList.clear();
			selectList.addAll(menuSqlite.getMenuCityList());
			adapter.notifyDataSetChanged();
		}
	}
}
