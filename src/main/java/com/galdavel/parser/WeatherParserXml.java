/*
 * Turns a weather XML reply into one WeatherInfo that holds a list of days and a list of index
 * entries, using a pull parser over the string's bytes. A currentCity tag creates the result and
 * both lists. Each date tag starts a DayInfo that the following picture, weather, wind and
 * temperature tags fill. Each title tag starts a WeatherTemperInfo that zs, tipt and des fill. So
 * currentCity must come before any date or title, and each detail tag must follow the tag it
 * belongs to.
 */
package com.galdavel.parser;

import com.galdavel.bean.weather.DayInfo;
import com.galdavel.bean.weather.WeatherInfo;
import com.galdavel.bean.weather.WeatherTemperInfo;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class WeatherParserXml {

	public static WeatherInfo parserWeatherXml(String xmlInfo){
		WeatherInfo weatherInfo = null;
		List<WeatherTemperInfo> temperList=null;
		List<DayInfo> dayList=null;
		DayInfo dayInfo = null;
		WeatherTemperInfo weatherTemInfo =null;
		int count = 0 ;
		
		try{
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			InputStream ins = new ByteArrayInputStream(xmlInfo.getBytes());
			parser.setInput(ins, "UTF-8");
			int eventCode = parser.getEventType();
			
			while(eventCode != XmlPullParser.END_DOCUMENT){
				switch(eventCode){
				
					case XmlPullParser.START_TAG:
						String nodeName = parser.getName();
						// Counts every start tag in the document, not just dates, and is
						// incremented before the date check below.
						count++;
						if("currentCity".equals(nodeName)){
							weatherInfo = new WeatherInfo();
							String currentCity = parser.nextText();
							weatherInfo.setCurrentCity(currentCity);
							dayList = new ArrayList<DayInfo>();
							temperList = new ArrayList<WeatherTemperInfo>();								
							weatherInfo.setDayList(dayList);
							weatherInfo.setTemperList(temperList);					
						}
						else if("date".equals(nodeName)){
							// Only a date that is the fourth start tag overall is dropped, for
							// example root, then two other tags, then date; a date at any other
							// position becomes a DayInfo.
							if(count==4)   //头一个date不想要
								break;									
							dayInfo = new DayInfo();
							dayInfo.setDate(parser.nextText());
							dayList.add(dayInfo);
						}
						else if("dayPictureUrl".equals(nodeName)){
							// A detail tag seen before any date leaves dayInfo null; the resulting
							// exception ends parsing through the catch below.
							dayInfo.setDayPictureUrl(parser.nextText());
						}
						else if("nightPictureUrl".equals(nodeName)){
							dayInfo.setNightPictureUrl(parser.nextText());
						}
						else if("weather".equals(nodeName)){
							dayInfo.setWeather(parser.nextText());
						}
						else if("wind".equals(nodeName)){
							dayInfo.setWind(parser.nextText());
						}
						else if("temperature".equals(nodeName)){
							dayInfo.setTemperature(parser.nextText());
						}
						else if("title".equals(nodeName)){
							weatherTemInfo = new WeatherTemperInfo();
							// Added to the list before its fields are set, so the list sees later
							// setter calls on the same object.
							temperList.add(weatherTemInfo);
							weatherTemInfo.setTitle(parser.nextText());
						}
						else if("zs".equals(nodeName)){
							weatherTemInfo.setZs(parser.nextText());
						}
						else if("tipt".equals(nodeName)){
							weatherTemInfo.setTipt(parser.nextText());
						}
						else if("des".equals(nodeName)){
							weatherTemInfo.setDes(parser.nextText());
						}
						
					
				}
				eventCode = parser.next();
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		// Null when no currentCity tag was seen; after an exception, whatever was built up to that
		// point.
		return weatherInfo;
	}
}
