/*
 * Builds the city choices for the add-city screen by reading the name attribute of each county
 * element in the bundled cityList.xml asset. Each city is marked checked when the same name is
 * already in the saved menu from SelectMenuSqlite. The saved list is read and the database closed
 * before the asset is opened, so only the XML stream stays open during parsing.
 */
package com.galdavel.parser;

import android.content.Context;

import com.galdavel.bean.CountryInfo;
import com.galdavel.bean.SelectCityINfo;
import com.galdavel.db.SelectMenuSqlite;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class CityParserXml {

	public static List<CountryInfo> getCityLists(Context context){
		
		SelectMenuSqlite menuSqlite = new SelectMenuSqlite(context);
		List<SelectCityINfo> selectList = menuSqlite.getMenuCityList();
		menuSqlite.close();
		List<CountryInfo> pList = new ArrayList<CountryInfo>();
		try(InputStream ins = context.getAssets().open("cityList.xml")){
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(ins,"UTF-8");
			int eventCode = parser.getEventType();
	
			while(eventCode != XmlPullParser.END_DOCUMENT){
				switch(eventCode){
					case XmlPullParser.START_TAG:
						String nodeName = parser.getName();
					
						if("county".equals(nodeName)){
							CountryInfo cInfo = new CountryInfo();
							String name = parser.getAttributeValue(null, "name");
							boolean isCheck = false;
							// Linear scan of the saved menu for every county; a name saved twice
							// just sets the flag again, and matching is exact and case-sensitive.
							for(int i = 0;i < selectList.size();i++){
								if(selectList.get(i).getCityName().equals(name)){
									isCheck = true;
								}
							}
							cInfo.setCheck(isCheck);
							cInfo.setCountryName(name);
							
							pList.add(cInfo);
						}
				}
				eventCode = parser.next();
			}
	
		}catch(Exception e){
			e.printStackTrace();
		}
		// After an asset or parse failure this holds the counties added before it, possibly none,
		// but it is never null.
		return pList;
	}
}
