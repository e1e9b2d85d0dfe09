/*
 * Stores lists of objects in a private SharedPreferences file as Gson JSON strings under a key,
 * and reads them back as typed lists. The constructor opens the file and one editor kept for the
 * object's life. setDataList writes through that editor, and getDataList parses the string the key
 * holds.
 */
package com.android.bsch.lhproject.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Sharedpreference的工具类
 * 
 * 
 */
public class ListDataSave {
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	/**
	 * 通过构造函数直接指定好Sharedpreference的文件名称
	 * @param context
	 *            上下文对象
	 * @param fileName
	 *            Sharedpreference的文件名称
	 */
	public ListDataSave(Context context, String fileName) {
		preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		editor = preferences.edit();
	}

	/**
	 * 得到自定义对象的List并转换成String存储
	 * @param key
	 * @param dataList
	 */
	public <T> void setDataList(String key, List<T> dataList) {
		// A null or empty list is not written, so the key keeps any earlier value rather than
		// being cleared.
		if (null == dataList || dataList.size() <= 0)
			return;
		Gson gson = new Gson();
		// 转换成json数据，再保存
		String strJson = gson.toJson(dataList);
		editor.putString(key, strJson);
		editor.commit();

	}

	/**
	 * 得到从String解析出的对象List
	 * @param key
	 * @param clazz
	 *            列表元素的类型
	 * @return
	 */
	public <T> List<T> getDataList(String key, Class<T> clazz) {
		List<T> datalist = new ArrayList<T>();
		String strJson = preferences.getString(key, null);
		if (null == strJson) {
			return datalist;
		}
		Gson gson = new Gson();
		// getParameterized builds the type List of clazz, so Gson creates clazz instances for the
		// elements.
		datalist = gson.fromJson(strJson, TypeToken.getParameterized(List.class, clazz).getType());
		return datalist;
	}

}
