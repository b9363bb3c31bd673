package com.galdavel.loader;

import android.content.Context;

import com.galdavel.base.BaseAsyncTaskLoader;
import com.galdavel.bean.weather.WeatherInfo;
import com.galdavel.constant.Constant;
import com.galdavel.parser.WeatherParserXml;
import com.galdavel.tools.HttpTools;

public class MainFragmentLoader extends BaseAsyncTaskLoader<WeatherInfo>{

	public MainFragmentLoader(Context context,String url) {
		super(context,url);
	}

	@Override
	public WeatherInfo loadInBackground() {
		
		if(url.startsWith("http://")){
			String result = HttpTools.HttpGet(url);
			if(!"error".equals(result)){
				return WeatherParserXml.parserWeatherXml(result);
			}		
		}
		else{
			String result = HttpTools.HttpGet(Constant.getNowWeatherUrl(url));
			if(!"error".equals(result)){
				return WeatherParserXml.parserWeatherXml(result);
			}
		}
		
		// Reached when the request returned "error", so the loader's result is null and the
		// receiver must allow for that.
		return null;
	}

}
