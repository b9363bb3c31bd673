/*
 * Plain holder for one forecast day, with every value kept as a string behind a getter and setter,
 * and no checks or conversion.
 */
package com.galdavel.bean.weather;

/************************
 * 一天的天气
 ************************/
public class DayInfo {
	/**
	 * For the first day this text can carry more than the date, so it should be shown as given.
	 */
	private String date;
	private String dayPictureUrl;
	private String nightPictureUrl;
	private String weather;
	private String wind;
	/**
	 * Kept as the server's range text, such as "14 ~ 6℃" in StubServer's reply, so nothing here
	 * parses numbers.
	 */
	private String temperature;

	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getDayPictureUrl() {
		return dayPictureUrl;
	}
	public void setDayPictureUrl(String dayPictureUrl) {
		this.dayPictureUrl = dayPictureUrl;
	}
	public String getNightPictureUrl() {
		return nightPictureUrl;
	}
	public void setNightPictureUrl(String nightPictureUrl) {
		this.nightPictureUrl = nightPictureUrl;
	}
	public String getWeather() {
		return weather;
	}
	public void setWeather(String weather) {
		this.weather = weather;
	}
	public String getWind() {
		return wind;
	}
	public void setWind(String wind) {
		this.wind = wind;
	}
	public String getTemperature() {
		return temperature;
	}
	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}
}
