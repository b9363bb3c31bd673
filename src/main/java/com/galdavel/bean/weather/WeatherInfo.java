/*
 * Holds one parsed weather result: the city it was reported for, a list of per-day forecasts and a
 * list of temperature entries.
 */
package com.galdavel.bean.weather;

import java.util.List;

/************************
 * 天气数据封装
 ************************/
public class WeatherInfo {
	private String currentCity;
	/**
	 * MainFragment reads entries 0 to 3 as today and the next three days.
	 */
	private List<DayInfo> dayList;
	private List<WeatherTemperInfo> temperList;

	public String getCurrentCity() {
		return currentCity;
	}

	public void setCurrentCity(String currentCity) {
		this.currentCity = currentCity;
	}

	public List<DayInfo> getDayList() {
		return dayList;
	}

	public void setDayList(List<DayInfo> dayList) {
		this.dayList = dayList;
	}

	public List<WeatherTemperInfo> getTemperList() {
		return temperList;
	}

	public void setTemperList(List<WeatherTemperInfo> temperList) {
		this.temperList = temperList;
	}

}
