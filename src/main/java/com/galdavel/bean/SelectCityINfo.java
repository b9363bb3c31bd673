/*
 * Holds one saved city row: its name, weather text, temperature text and two flags.
 * SelectMenuSqlite fills the name and the two texts from the database, and SelectCityAdapter reads
 * them together with the delete flag.
 */
package com.galdavel.bean;

public class SelectCityINfo {
	private String cityName;
	private String cityDegree;
	private String cityWeather;
	private boolean isCurrentCity;
	/**
	 * Not stored in the database. SelectCityAdapter shows the row's delete icon only while this
	 * flag is true.
	 */
	private boolean isDelete;
	
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public String getCityDegree() {
		return cityDegree;
	}
	public void setCityDegree(String cityDegree) {
		this.cityDegree = cityDegree;
	}
	public String getCityWeather() {
		return cityWeather;
	}
	public void setCityWeather(String cityWeather) {
		this.cityWeather = cityWeather;
	}
	public boolean isCurrentCity() {
		return isCurrentCity;
	}
	public void setCurrentCity(boolean isCurrentCity) {
		this.isCurrentCity = isCurrentCity;
	}
	public boolean isDelete() {
		return isDelete;
	}
	public void setDelete(boolean isDelete) {
		this.isDelete = isDelete;
	}
	
}
