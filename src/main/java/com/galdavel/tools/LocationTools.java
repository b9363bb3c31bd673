/*
 * Looks up a city name from an IP lookup service that answers in JSON with a code field and a data
 * object holding city. Both methods treat an empty or "error" HTTP result, a non-"0" code or any
 * exception as failure. On failure getCurrentCityName returns "" and getCityName returns null.
 */
package com.galdavel.tools;

import android.text.TextUtils;
import android.util.Log;

import com.galdavel.constant.Constant;

import org.json.JSONObject;

public class LocationTools {

	public static String getCurrentCityName(String ip){
		try{
			// The text myip in the URL template is replaced with the given address before the
			// request.
			String result = HttpTools.HttpGet(Constant.getCityName.replace("myip", ip));
			if(!TextUtils.isEmpty(result) && ! "error".equals(result)){
				JSONObject json = new JSONObject(result);
				String code = json.get("code").toString();
				if("0".equals(code)){
					// data is read as text and parsed again into its own object, so it must itself
					// be a JSON object.
					JSONObject data = new JSONObject(json.get("data").toString());
					return data.getString("city");
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
		return "";
	}
	
	public static String getCityName(){
		String cityName = null; 
		try{
			// Uses the template URL unchanged, with no address substituted.
			String result = HttpTools.HttpGet(Constant.getCityName);
			if(!TextUtils.isEmpty(result) && ! "error".equals(result)){
				JSONObject jsonObject = new JSONObject(result);
				if(jsonObject.getString("code").equals("0")) 
				{ 
					JSONObject data = jsonObject.getJSONObject("data"); //再把获取到的内容转换为JSONObject类型的数据 
					cityName = data.getString("city"); 

					
				}
				else
				{
					Log.e("提示", "IP接口异常，无法获取IP地址！"); 
				}
					
			}
		}catch (Exception e) { 
			Log.e("提示", "获取IP地址时出现异常，异常信息是："+e.toString()); 
		} 
		return cityName;
	}
}
