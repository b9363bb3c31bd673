/*
 * Lets the user pick a city to add to the saved menu, either from a grid of every county in
 * cityList.xml or from an exact-name search. Both paths refuse a city that is flagged as checked.
 * Otherwise the city name is returned with empty weather and degree extras as the result under
 * Constant.leftMenuResultID, and the screen finishes. Typing swaps the grid for either a result
 * list or a no-match message; the clear icon brings the grid back.
 */
package org.elrebex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdavel.adapter.AddCityAdapter;
import com.galdavel.adapter.SearchCityAdapter;
import com.galdavel.bean.CountryInfo;
import com.galdavel.constant.Constant;
import com.galdavel.fragment.LeftFragment;
import com.galdavel.parser.CityParserXml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddCityActivity extends Activity {
	
	ListView lv_city;
	GridView gv_city;
	TextView tv_nofind;
	EditText et_search_city;
	ImageView img_clear;
	
	/**
	 * Loaded once in onCreate; both the grid clicks and the search read it by index, so it must
	 * not change while they are in use.
	 */
	List<CountryInfo> cList;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_city_layout);
		
		tv_nofind = findViewById(R.id.tv_nofind);
		lv_city = findViewById(R.id.lv_city);
		et_search_city = findViewById(R.id.et_search_city);
		// The watcher is a field set when the object is constructed, so it already exists when
		// onCreate attaches it.
		et_search_city.addTextChangedListener(myEditTextWatcher);
		gv_city = findViewById(R.id.gv_city);
		// Parsed on the main thread; the checked flags reflect the saved menu as it was when this
		// screen opened.
		cList = CityParserXml.getCityLists(this);
		ImageView img_back = findViewById(R.id.img_back);
		img_clear = findViewById(R.id.img_clear);
		img_back.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				finish();
			}
		});
		
		img_clear.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Only visibility changes; the typed text stays in the field.
				tv_nofind.setVisibility(View.GONE);
				lv_city.setVisibility(View.GONE);
				img_clear.setVisibility(View.GONE);
				gv_city.setVisibility(View.VISIBLE);
			}
		});
		
		
		AddCityAdapter adapter = new AddCityAdapter(this,cList);
		gv_city.setAdapter(adapter);
		gv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The item is looked up by position in cList, the same list handed to the grid's
				// adapter.
				if(cList.get(position).isCheck()){
					Toast.makeText(AddCityActivity.this, "添加失败!该城市已经存在", Toast.LENGTH_LONG).show();
				}
				else{
					// The Intent only carries the result data for setResult; its target class is
					// not started here.
					Intent i = new Intent(AddCityActivity.this,LeftFragment.class);
					i.putExtra("cityName", cList.get(position).getCountryName());
					i.putExtra("cityWeather", "");
					i.putExtra("cityDegree", "");
					setResult(Constant.leftMenuResultID, i);
					finish();
				}
				
			}
		});
		
		MainActivity.showAMAds(this);
	}
	
	TextWatcher myEditTextWatcher = new TextWatcher(){
		
		public void afterTextChanged(Editable s) {}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {	
			// Trimmed so that text of only spaces counts as empty and hides the clear icon.
			String searchCity = s.toString().trim();
			if(!TextUtils.isEmpty(searchCity))
			{			
				img_clear.setVisibility(View.VISIBLE);
				// Declared final so the click listener below can read the list from this
				// keystroke.
				final List<Map<String,String>> cityList = searchCityLists(searchCity);
				if(cityList == null || cityList.size()==0){
					tv_nofind.setVisibility(View.VISIBLE);
					lv_city.setVisibility(View.GONE);
					gv_city.setVisibility(View.GONE);
					
				}else{
					tv_nofind.setVisibility(View.GONE);
					lv_city.setVisibility(View.VISIBLE);
					gv_city.setVisibility(View.GONE);
					
					SearchCityAdapter adapter = new SearchCityAdapter(AddCityActivity.this, cityList);
					lv_city.setAdapter(adapter);
					// A new listener is attached on each keystroke that finds matches, and it is
					// bound to that keystroke's list.
					lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							String cityName = cityList.get(position).get("cityName"); // 获取该城市名称
							String cityId = cityList.get(position).get("cityId"); // 获取该城市Id
							// As in the grid, a city already in the saved menu is not added twice.
							if(Boolean.parseBoolean(cityList.get(position).get("isCheck"))){
								Toast.makeText(AddCityActivity.this, "添加失败!该城市已经存在", Toast.LENGTH_LONG).show();
								return;
							}

							Intent i = new Intent(AddCityActivity.this,LeftFragment.class);
							i.putExtra("cityName", cityName);
							i.putExtra("cityID", cityId);  // 把该城市id传递给LeftFragment
							i.putExtra("cityWeather", "");
							i.putExtra("cityDegree", "");
							setResult(Constant.leftMenuResultID, i);
							finish();
						
						}
					});
				}
			}
			else {
				// Empty text hides only the clear icon; the grid, list and message keep whatever
				// visibility they had.
				img_clear.setVisibility(View.GONE);
			}
		}
	};
	
	/**
	 * A city matches only when its whole name equals the query, not part of it. Each entry holds
	 * a cityName key and an isCheck key, "true" when the city is in the saved menu.
	 */
	public List<Map<String, String>> searchCityLists(String searchName) {
		List<Map<String,String>> sList = new ArrayList<Map<String,String>>();
		// Scans the whole of cList, so a name listed twice in the XML gives two entries, for
		// example two equal county names give a list of size 2.
		for(int i = 0;i < cList.size();i++){
			String cityName = cList.get(i).getCountryName();
			if(searchName.equals(cityName))
			{
				Map<String,String> sMap = new HashMap<String,String>();         
				sMap.put("cityName", cityName);
				// Stored as the text "true" or "false" and read back with Boolean.parseBoolean in
				// the list click handler.
				sMap.put("isCheck", String.valueOf(cList.get(i).isCheck()));
				sList.add(sMap);
			}
		}
		return sList;
	}

}
