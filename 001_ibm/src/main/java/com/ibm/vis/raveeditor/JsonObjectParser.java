/*
 * Walks a chart specification tree once, at construction, and indexes what it finds.
 * recursiveParseObject checks each object for "axis", "elements", "id" and "grammar" entries, then
 * descends into every nested object or array value. recursiveParseArray descends into each array
 * item. Results accumulate in the fields, and the getters return these live collections directly.
 */
package com.ibm.vis.raveeditor;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.vis.engine.internal.nativeImpl.BasicFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class JsonObjectParser {

	/**
	 * Keys are "id" string values; when two objects share an id, the one visited later replaces
	 * the earlier.
	 */
	private Map<String, JSONObject> idObjectMap;

	private ArrayList<JSONObject> axisObjectList;
	

	private JSONArray grammarObject;

	private ArrayList<JSONArray> elementsObjectList;

	public JsonObjectParser(JSONObject chartJson) {
		idObjectMap = new HashMap<String, JSONObject>();
		axisObjectList = new ArrayList<JSONObject>();
		
		elementsObjectList = new ArrayList<JSONArray>();
		recursiveParseObject(chartJson);
	}

	public Map<String, JSONObject> getIdJsonObjectMap() {
		return idObjectMap;
	}

	public ArrayList<JSONObject> getAxisObjectList() {
		return axisObjectList;
	}

	private void recursiveParseArray(JSONArray array) {
		int length = array.size();
		for (int i = 0; i < length; i++) {
			Object o = BasicFactory.getArrayItem(array, i);
			if (o instanceof JSONObject) {
				recursiveParseObject((JSONObject) o);
			} else if (o instanceof JSONArray) {
				recursiveParseArray((JSONArray) o);
			}
		}
	}
	
	/**
	 * An object's entries are collected before its children are visited, so its axis comes before
	 * its descendants' axes in the list. Its own "axis" value is then also descended into like any
	 * other nested object.
	 */
	private void recursiveParseObject(JSONObject chartJson) {
		Object axisObj = chartJson.get("axis");
		if (axisObj instanceof JSONObject)
			axisObjectList.add((JSONObject) axisObj);
		Object element = chartJson.get("elements");
		if (element instanceof JSONArray)
			elementsObjectList.add((JSONArray) element);
		Object id = chartJson.get("id");
		if (id instanceof String) {
			idObjectMap.put((String) id, chartJson);
		}
		Object grammar = chartJson.get("grammar");
		if (grammar instanceof JSONArray) {
			grammarObject = (JSONArray) grammar;
		}
		
		for (String key : (Set<String>) (Set) chartJson.keySet()) {
			Object value = chartJson.get(key);
			if (value instanceof JSONArray) {
				recursiveParseArray((JSONArray) value);
			} else if (value instanceof JSONObject) {
				recursiveParseObject((JSONObject) value);
			}
		}
	}

}
