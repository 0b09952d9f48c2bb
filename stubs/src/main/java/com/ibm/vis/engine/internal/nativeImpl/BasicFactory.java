/*
 * Stand-in for the chart engine's JSON factory: creates and reads the JSON objects and arrays of a
 * chart specification (com.ibm.json.java).
 */
package com.ibm.vis.engine.internal.nativeImpl;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.util.Map;

public class BasicFactory
{
	public static JSONObject createJSONObject()
	{
		return new JSONObject();
	}

	public static JSONArray createJSONArray()
	{
		return new JSONArray();
	}

	public static JSONArray createSizedJSONArray(int size)
	{
		return new JSONArray(size);
	}

	/** The value under key when obj is a JSON object, else null. */
	public static Object getItem(Object obj, String key)
	{
		if (obj instanceof Map)
			return ((Map<?, ?>)obj).get(key);
		return null;
	}

	/** The item at index, or null when the index is outside the array. */
	public static Object getArrayItem(JSONArray array, int index)
	{
		if (index < 0 || index >= array.size())
			return null;
		return array.get(index);
	}

	public static void put(JSONObject obj, String key, Object value)
	{
		obj.put(key, value);
	}

	public static void add(JSONArray array, Object value)
	{
		array.add(value);
	}
}
