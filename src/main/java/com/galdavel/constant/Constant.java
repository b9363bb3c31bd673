/*
 * Collects fixed values shared across the app: an IP lookup URL, the loader and result ids, and a
 * builder for the weather request URL.
 */
package com.galdavel.constant;

/************************
 * 存储固定数据
 ************************/
public class Constant {

	public static String getCityName 					= "http://ip.taobao.com/service/getIpInfo2.php?ip=myip";

	/**
	 * Loader id that MainFragment passes to restartLoader.
	 */
	public static int mainFragmentLoaderID 		= 1;

	public static int leftMenuResultID 			= 100;

	/*----------------------------------------
	 * 获取当前天气信息
	 ----------------------------------------*/
	public static String getNowWeatherUrl(String cityName) {
		// The city name is appended to the query as given, and the request asks for an XML
		// response.
		return "http://api.map.baidu.com/telematics/v3/weather?location="
				+ cityName
				+ "&output=xml&ak=YOUR_BAIDU_API_KEY";
	}

}
