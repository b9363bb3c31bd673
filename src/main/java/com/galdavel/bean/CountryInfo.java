package com.galdavel.bean;

/**
 * A county of cityList.xml; isCheck marks one that is already in the saved menu.
 */
public class CountryInfo {
	private String countryName;
	private boolean isCheck;

	public String getCountryName() {
		return countryName;
	}
	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}
	public boolean isCheck() {
		return isCheck;
	}
	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}
}
