/*
 * Keeps the cities shown in the menu in a single SQLite table of name, weather text and
 * temperature text. addData inserts a city only when isExists finds no matching name,
 * getMenuCityList reads every row back as SelectCityINfo objects, and two delete methods clear
 * either the whole table or one exact name. Each write or read opens the database through the
 * helper's getWritableDatabase or getReadableDatabase.
 */
package com.galdavel.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galdavel.bean.SelectCityINfo;

import java.util.ArrayList;
import java.util.List;

/************************
 * 存储菜单选择数据
 * 
 * 建表语句：  create table if not exists selectCity(id integer primary key autoIncrement ,cityName text,cityWeather text,cityDegree text)
 ************************/
public class SelectMenuSqlite extends SQLiteOpenHelper {

	/**
	 * Raising VERSION makes the helper call onUpgrade, which discards all saved cities.
	 */
	private static String DBNAME = "menuDb";
	private static int VERSION = 1;

	public SelectMenuSqlite(Context context) {
		super(context, DBNAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql = "create table if not exists selectCity(id integer primary key autoIncrement ,cityName text,cityWeather text,cityDegree text)";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade drops every saved row and recreates the empty table.
		String sql = "drop table if exists selectCity";
		db.execSQL(sql);
		onCreate(db);
	}

	/************************
	 * 添加数据
	 ************************/
	public void addData(String cityName, String cityWeather, String cityDegree) {
		// Deduplication uses isExists, so a name that prefix-matches a stored one is not inserted.
		// For example, "Lyon Centre" is skipped when "Lyon" is stored.
		if (!isExists(cityName)) {
			String sql = "insert into selectCity(cityName,cityWeather,cityDegree) values(?,?,?)";
			getWritableDatabase().execSQL(sql,
					new Object[] { cityName, cityWeather, cityDegree });
		}
	}

	/************************
	 * 获取存储的数据
	 ************************/
	public List<SelectCityINfo> getMenuCityList() {
		List<SelectCityINfo> selectList = new ArrayList<SelectCityINfo>();

		String sql = "select * from selectCity";
		// Reads all rows. The id column is not copied into the SelectCityINfo objects.
		Cursor cursor = getReadableDatabase().rawQuery(sql, null);
		while (cursor.moveToNext()) {

			int cNameIndex = cursor
					.getColumnIndex("cityName");
			int cWeatherIndex = cursor
					.getColumnIndex("cityWeather");
			int cDegreeIndex = cursor
					.getColumnIndex("cityDegree");

			SelectCityINfo sInfo = new SelectCityINfo();
			sInfo.setCityDegree(cursor.getString(cDegreeIndex));
			sInfo.setCityName(cursor.getString(cNameIndex));
			sInfo.setCityWeather(cursor.getString(cWeatherIndex));

			selectList.add(sInfo);
		}
		if (cursor != null) {
			cursor.close();
		}
		return selectList;
	}

	/************************
	 * 清空表格数据
	 ************************/
	public void clearTable() {
		String sql = "delete from selectCity";
		getWritableDatabase().execSQL(sql);
	}
	
	/************************
	 * 根据城市名字清除数据
	 ************************/
	public void clearTableDate(String cityName){
		// Deletes only rows whose name equals the argument exactly, while isExists also counts
		// prefix matches.
		String sql = "delete from selectCity where cityName=?";
		
		getWritableDatabase().execSQL(sql, new Object[] { cityName });
	}

	/************************
	 * 判断城市是否已存在
	 ************************/
	public boolean isExists(String cityName) {
		// Loads every saved row and compares names in Java rather than in SQL. A match means the
		// shorter name is a prefix of the longer one, in either direction. Names of equal length
		// match only when they are equal, because startsWith then requires the whole string.
		List<SelectCityINfo> sList = getMenuCityList();
		if (sList != null && sList.size() != 0) {
			for (int i = 0; i < sList.size(); i++) {
				String dbCityName = sList.get(i).getCityName();

				int dbCNameSize = dbCityName.length();
				int cNameSize = cityName.length();

				if (dbCNameSize > cNameSize) {
					if (dbCityName.startsWith(cityName)) {
						return true;
					}
				} else {
					if (cityName.startsWith(dbCityName)) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
