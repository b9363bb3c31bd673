/*
 * Shows the weather for one city. A loader fetches a WeatherInfo, and the result fills today's
 * summary and a four-day table. A city that appears for the first time, or one that is being
 * added, is saved to the menu database, and the left menu is then asked to refresh. The city comes
 * from the static cityName, which the constructor sets or which is taken from the loaded result
 * when it is empty; when no name is set, the loader falls back to LocationTools. The menu button
 * opens the left menu through a passed MainActivity or through the hosting activity.
 */
package com.galdavel.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdavel.bean.weather.WeatherInfo;
import com.galdavel.constant.Constant;
import com.galdavel.db.SelectMenuSqlite;
import com.galdavel.loader.MainFragmentLoader;
import com.galdavel.tools.ImageTools;
import com.galdavel.tools.LocationTools;
import com.galdavel.tools.NetTools;

import org.elrebex.MainActivity;
import org.elrebex.R;

/************************
 * 内容Fragment
 ************************/
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MainFragment extends Fragment implements LoaderManager.LoaderCallbacks<WeatherInfo> {
	MainActivity mainAct;
	
	TextView tv_date_today, tv_date_second, tv_date_third, tv_date_forth;
	TextView tv_date_today_weather, tv_date_today_wind, tv_date_today_temper;

	TextView tv_date_second_weather, tv_date_second_wind,
			tv_date_second_temper;

	TextView tv_date_third_weather, tv_date_third_wind, tv_date_third_teamper;

	TextView tv_date_forth_weather, tv_date_forth_wind, tv_date_forth_temper;

	ImageView img_day, img_night;
	ImageView img_main_menu;

	TextView tv_cur_tempure;// 现在的温度
	TextView tv_weather;// 天气情况
	TextView tv_day_tempure;// 今天的温度
	TextView tv_wind;// 风

	TextView tv_main_city;// 显示的城市

	/**
	 * Static, so every MainFragment shares it, and SelectCityAdapter reads it to mark the current
	 * city. Setting it in any instance changes it for all of them.
	 */
	public static String cityName;

	/**
	 * When true, a loaded result for a named city is also saved to the city database.
	 */
	boolean isAdd;
	
	/**
	 * Sets the shared cityName for every instance, not only this one.
	 */
	public MainFragment(String mcityName, boolean isAdd) {
		cityName = mcityName;
		this.isAdd = isAdd;
	}
	
	/**
	 * Used by the fragment manager when it restores the fragment; leaves the static cityName
	 * unchanged.
	 */
	public MainFragment(){
	}
	
	/**
	 * Keeps the activity for the menu button. The shared cityName is left as it is, and isAdd
	 * stays false.
	 */
	public MainFragment(MainActivity mainAct){
		this.mainAct = mainAct;
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.main_fragment, container, false);

		tv_main_city = v.findViewById(R.id.tv_main_city);

		tv_date_today = v.findViewById(R.id.tv_date_today);
		tv_date_today_weather = v
				.findViewById(R.id.tv_date_today_weather);
		tv_date_today_wind = v.findViewById(R.id.tv_date_today_wind);
		tv_date_today_temper = v
				.findViewById(R.id.tv_date_today_temper);

		tv_date_second = v.findViewById(R.id.tv_date_second);
		tv_date_second_weather = v
				.findViewById(R.id.tv_date_second_weather);
		tv_date_second_wind = v
				.findViewById(R.id.tv_date_second_wind);
		tv_date_second_temper = v
				.findViewById(R.id.tv_date_second_temper);

		tv_date_third = v.findViewById(R.id.tv_date_third);
		tv_date_third_weather = v
				.findViewById(R.id.tv_date_third_weather);
		tv_date_third_wind = v.findViewById(R.id.tv_date_third_wind);
		tv_date_third_teamper = v
				.findViewById(R.id.tv_date_third_teamper);

		tv_date_forth = v.findViewById(R.id.tv_date_forth);
		tv_date_forth_weather = v
				.findViewById(R.id.tv_date_forth_weather);
		tv_date_forth_wind = v.findViewById(R.id.tv_date_forth_wind);
		tv_date_forth_temper = v
				.findViewById(R.id.tv_date_forth_temper);

		img_main_menu = v.findViewById(R.id.img_main_menu);
		tv_cur_tempure = v.findViewById(R.id.tv_cur_tempure);
		tv_weather = v.findViewById(R.id.tv_weather);
		tv_day_tempure = v.findViewById(R.id.tv_day_tempure);
		tv_wind = v.findViewById(R.id.tv_wind);

		img_day = v.findViewById(R.id.img_day);
		img_night = v.findViewById(R.id.img_night);

		img_main_menu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Without a passed MainActivity, the hosting activity is cast, so the host must be
				// a MainActivity.
				if(mainAct!=null){
					mainAct.showLeftMenu();
				}else{
					((MainActivity) getActivity()).showLeftMenu();
				}
			}
		});
		//对数据进行设置
		if (!TextUtils.isEmpty(cityName)) {
			tv_main_city.setText(cityName);
		}

		// restartLoader drops any earlier load under the same id, so each newly created view
		// fetches fresh data. Without a network, the views keep their layout defaults and a toast
		// is shown.
		if (NetTools.hasNet(getActivity())) {
			getLoaderManager().restartLoader(Constant.mainFragmentLoaderID,null, this);
		} else {
			Toast.makeText(getActivity(), "获取数据失败,请检查网络...",Toast.LENGTH_LONG).show();
		}
		return v;
	}
	
	@Override
	public Loader<WeatherInfo> onCreateLoader(int id, Bundle args) {
		// An empty cityName means no city has been chosen yet, so the loader is given the name
		// from LocationTools.
		return TextUtils.isEmpty(cityName)?
				new MainFragmentLoader(getActivity(), LocationTools.getCityName()):
				new MainFragmentLoader(getActivity(),cityName);
	}

	@Override
	public void onLoadFinished(Loader<WeatherInfo> loader, WeatherInfo weatherInfo) {
		if(weatherInfo!=null){
			// On the first load with no city, the reported city becomes the shared cityName and is
			// saved with today's weather and temperature, and the left menu reloads. addData skips
			// the insert when a prefix-matching name is already stored.
			if(TextUtils.isEmpty(cityName)){
				cityName = weatherInfo.getCurrentCity().trim();
				SelectMenuSqlite selectMenuSqlite = new SelectMenuSqlite(getActivity());
				selectMenuSqlite.addData(weatherInfo.getCurrentCity().trim(), 
						weatherInfo.getDayList().get(0)
						.getWeather(), weatherInfo.getDayList().get(0)
						.getTemperature());
				selectMenuSqlite.close();
				
				//刷新左侧菜单数据
				LeftFragment.refreshLeft();
			}else if(isAdd){
				// An added city is saved under the name it was opened with, not the name reported
				// in the result.
				SelectMenuSqlite selectMenuSqlite = new SelectMenuSqlite(getActivity());
				selectMenuSqlite.addData(cityName, 
						weatherInfo.getDayList().get(0)
						.getWeather(), weatherInfo.getDayList().get(0)
						.getTemperature());
				selectMenuSqlite.close();
				LeftFragment.refreshLeft();
			}

			tv_main_city.setText(weatherInfo.getCurrentCity());

			// The opening parenthesis becomes a line break and the closing one is removed, so
			// "A(B)" shows as A above B. This text goes into the view named for the current
			// temperature.
			String tmpDate = weatherInfo.getDayList().get(0).getDate().replace("(","\n").replace(")", "");
			tv_cur_tempure.setText(tmpDate);
			tv_weather.setText(weatherInfo.getDayList().get(0).getWeather());
			tv_day_tempure.setText(weatherInfo.getDayList().get(0).getTemperature());
			tv_wind.setText(weatherInfo.getDayList().get(0).getWind());
			
			img_day.setImageBitmap(ImageTools.getUrlBitmap(weatherInfo.getDayList().get(0).getDayPictureUrl()));
			img_night.setImageBitmap(ImageTools.getUrlBitmap(weatherInfo.getDayList().get(0).getNightPictureUrl()));

			// Entries 0 to 3 of the day list fill the four columns, so the result must hold at
			// least four days.
			tv_date_today.setText("今天");
			tv_date_second.setText(weatherInfo.getDayList().get(1).getDate());
			tv_date_third.setText(weatherInfo.getDayList().get(2).getDate());
			tv_date_forth.setText(weatherInfo.getDayList().get(3).getDate());
			
			// Each label is separated from its value by a line break and a blank line.
			tv_date_today_temper.setText("温度\r\n\n"+ weatherInfo.getDayList().get(0).getTemperature());
			tv_date_second_temper.setText("温度\r\n\n"+ weatherInfo.getDayList().get(1).getTemperature());
			tv_date_third_teamper.setText("温度\r\n\n"+ weatherInfo.getDayList().get(2).getTemperature());
			tv_date_forth_temper.setText("温度\r\n\n"+ weatherInfo.getDayList().get(3).getTemperature());
			
			tv_date_today_weather.setText("天气\r\n\n"+ weatherInfo.getDayList().get(0).getWeather());
			tv_date_second_weather.setText("天气\r\n\n"+ weatherInfo.getDayList().get(1).getWeather());
			tv_date_third_weather.setText("天气\r\n\n"+ weatherInfo.getDayList().get(2).getWeather());
			tv_date_forth_weather.setText("天气\r\n\n"+ weatherInfo.getDayList().get(3).getWeather());
			
			tv_date_today_wind.setText("风速\r\n\n"+ weatherInfo.getDayList().get(0).getWind());
			tv_date_second_wind.setText("风速\r\n\n"+ weatherInfo.getDayList().get(1).getWind());
			tv_date_third_wind.setText("风速\r\n\n"+ weatherInfo.getDayList().get(2).getWind());
			tv_date_forth_wind.setText("风速\r\n\n"+ weatherInfo.getDayList().get(3).getWind());
		}else{
			// A null result shows a toast and leaves the views as they were.
			Toast.makeText(getActivity(),"获取数据失败...",Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onLoaderReset(Loader<WeatherInfo> loader) {
	}
}
