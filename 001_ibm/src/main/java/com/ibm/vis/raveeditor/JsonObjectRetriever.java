/*
 * Reads a chart specification along fixed paths and returns parts of it: grammar, elements,
 * coordinates, dimensions, axes, legends, titles, data fields and rows. Most lookups start from
 * getGrammar, which caches the first entry of the "grammar" array. getElements, getCoordinates and
 * the dimension and axis methods therefore all read that one grammar object. Returned objects are
 * held by the specification itself, so edits to them change the chart; createAxisScaleSpan also
 * changes the tree directly.
 */
package com.ibm.vis.raveeditor;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONArtifact;
import com.ibm.json.java.JSONObject;
import com.ibm.vis.engine.internal.nativeImpl.BasicFactory;

import java.util.ArrayList;
import java.util.Iterator;

@SuppressWarnings("unchecked")
public class JsonObjectRetriever {

	private JSONObject chartJson;

	private JSONObject grammar;

	JsonObjectRetriever(JSONObject chartJson) {
		this.chartJson = chartJson;
	}

	public JSONArray getElements() {
		return (JSONArray) getGrammar().get("elements");
	}

	public JSONObject getElement(int index) {
		return (JSONObject) getElements().get(index);
	}

	/**
	 * Matches only when id contains "T0" or "T1"; otherwise titleType stays empty and the result
	 * is null. Among "titles", it returns the first entry whose content entries, joined by
	 * getTitleContents, equal contents.
	 */
	public JSONObject getTitle(String id, String contents) {
		String titleType = "";
		JSONObject result = null;
		if (id.contains("T0")) {
			titleType = "title";
		} else if (id.contains("T1")) {
			titleType = "subtitle";
		}
		Iterator<JSONObject> itr = ((JSONArray) chartJson.get("titles"))
				.iterator();
		while (itr.hasNext()) {
			JSONObject titleJson = itr.next();
			String type = (String) titleJson.get("type");
			String contentString = getTitleContents((JSONArray) titleJson
					.get("content"));
			if ((titleType.equals("subtitle") || titleType.equals("title"))
					&& contentString.equals(contents)) {
				result = titleJson;
				break;
			}
		}
		return result;
	}

	public JSONObject getCoordinates() {
		return (JSONObject) getGrammar().get("coordinates");
	}

	/**
	 * Cached after the first call, so replacing the "grammar" array in chartJson later does not
	 * change what this returns.
	 */
	public JSONObject getGrammar() {
		if (grammar == null)
			grammar = (JSONObject) ((JSONArray) chartJson.get("grammar"))
					.get(0);
		return grammar;
	}

	/**
	 * A dimension's "axis" may be an array, in which case its first entry is taken, or a single
	 * object; any other value yields null.
	 */
	public JSONObject getAxis(int index) {
		JSONObject axis = null;
		JSONArray dimensions = (JSONArray) getCoordinates().get("dimensions");
		JSONArtifact a = (JSONArtifact) ((JSONObject) dimensions.get(index)).get("axis");
		if (a instanceof JSONArray) {
			axis = (JSONObject) ((JSONArray) ((JSONObject) dimensions
					.get(index)).get("axis")).get(0);
		} else if (a instanceof JSONObject) {
			axis = (JSONObject) a;
		}
		return axis;
	}

	public JSONObject getLegend(int index) {
		return (JSONObject) ((JSONArray) chartJson.get("legends")).get(index);
	}

	public JSONObject getDimension(int index) {
		return (JSONObject) ((JSONArray) getCoordinates().get("dimensions"))
				.get(index);
	}

	/**
	 * Replaces any existing "scale" on the dimension with a new one holding a "spans" array of one
	 * empty object, and returns that object for the caller to fill. The result has the shape
	 * {"scale": {"spans": [{}]}}.
	 */
	public JSONObject createAxisScaleSpan(int dimIndex) {
		JSONObject result = null;
		JSONObject dimension = getDimension(dimIndex);
		if (dimension != null) {
			JSONObject scale = BasicFactory.createJSONObject();
			dimension.put("scale", scale);
			JSONArray spans = BasicFactory.createJSONArray();
			scale.put("spans", spans);
			result = BasicFactory.createJSONObject();
			spans.add(result);
		}
		return result;
	}

	/**
	 * Reads what createAxisScaleSpan builds: the first span, or null when scale or spans is
	 * missing or empty.
	 */
	public JSONObject getAxisScaleSpan(int dimIndex) {
		JSONObject result = null;
		JSONObject dimension = getDimension(dimIndex);
		if (dimension != null) {
			JSONObject scale = (JSONObject) dimension.get("scale");
			if (scale != null) {
				JSONArray spans = (JSONArray) scale.get("spans");
				if (spans != null && spans.size() > 0) {
					result = (JSONObject) spans.get(0);
				}
			}
		}
		return result;
	}

	/**
	 * Only the first "data" entry is consulted; an empty "data" array gives null.
	 */
	public JSONArray getDataFields() {
		JSONArray fields = null;
		JSONArray data = (JSONArray) chartJson.get("data");
		if (data.size() > 0) {
			JSONObject dataElement = (JSONObject) data.get(0);
			fields = (JSONArray) dataElement.get("fields");
		}
		return fields;
	}

	public JSONObject findDataFieldByID(String id) {
		JSONObject result = null;
		JSONArray fields = getDataFields();
		Iterator<JSONObject> fieldIt = fields.iterator();
		while (fieldIt.hasNext()) {
			JSONObject field = fieldIt.next();
			String fieldID = (String) field.get("id");
			if (fieldID.equals(id)) {
				result = field;
				break;
			}
		}
		return result;
	}

	/**
	 * Returns the position of the first field with a matching id, or -1.
	 */
	private int getDataFieldIndex(String id) {
		int result = -1;
		JSONArray fields = getDataFields();
		for (int fieldIndex = 0; fieldIndex < fields.size(); fieldIndex++) {
			JSONObject field = (JSONObject) fields.get(fieldIndex);
			String fieldID = (String) field.get("id");
			if (fieldID.equals(id)) {
				result = fieldIndex;
				break;
			}
		}
		return result;
	}

	/**
	 * Each row array is read at the field's column. For fields [a, b] and rows [[1, 2], [3, 4]],
	 * field "b" gives [2, 4]. Rows that are not arrays are skipped.
	 */
	public ArrayList<Number> getTheDataNumbers(String fieldID) {
		int index = getDataFieldIndex(fieldID);
		JSONArray data = (JSONArray) chartJson.get("data");
		ArrayList<Number> nums = new ArrayList<Number>();
		if (data.size() > 0) {
			JSONObject dataElement = (JSONObject) data.get(0);
			JSONArray rows = (JSONArray) dataElement.get("rows");
			Iterator<Object> it = rows.iterator();
			while (it.hasNext()) {
				Object a = it.next();
				if (a instanceof JSONArray) {
					nums.add((Number) ((JSONArray) a).get(index));
				}
			}
		}
		return nums;
	}

	/**
	 * Like getPositionField, but a field reference counts only if it also has a "format" key. The
	 * labeled break ends both loops at the first hit, and position entries without "field" are
	 * skipped.
	 */
	public JSONObject getPositionFieldWithFormat(String field) {
		JSONObject result = null;
		Iterator<JSONObject> itElements = getElements().iterator();
		outer:
		while (itElements.hasNext()) {
			JSONObject element = itElements.next();
			Iterator<JSONObject> i = ((JSONArray) element.get("position"))
					.iterator();
			while (i.hasNext()) {
				JSONObject positionObject = i.next();
				JSONObject f = (JSONObject) positionObject.get("field");
				if (f == null)
					continue;
				String fieldRef = (String) f.get("$ref");
				if (fieldRef.equals(field)
						&& f.containsKey("format")) {
					result = f;
					break outer;
				}
			}
		}
		return result;
	}

	public JSONObject getPositionField(String field) {
		JSONObject result = null;
		Iterator<JSONObject> itElements = getElements().iterator();
		outer:
		while (itElements.hasNext()) {
			JSONObject element = itElements.next();
			Iterator<JSONObject> i = ((JSONArray) element.get("position"))
					.iterator();
			while (i.hasNext()) {
				JSONObject positionObject = i.next();
				JSONObject f = (JSONObject) positionObject.get("field");
				if (f == null)
					continue;
				String fieldRef = (String) f.get("$ref");
				if (fieldRef.equals(field)) {
					result = f;
					break outer;
				}
			}
		}
		return result;
	}

	/**
	 * Looks only at the element's first label and returns the "$ref" of its first content entry
	 * that has one, or null.
	 */
	public String getLabelingVarId(int indexElement) {
		String varID = null;
		JSONArray array = (JSONArray) getElement(indexElement).get("label");
		if (array.size() > 0) {
			JSONObject label = (JSONObject) array.get(0);
			Iterator<Object> contentIt = ((JSONArray) label.get("content"))
					.iterator();
			while (contentIt.hasNext()) {
				Object o = contentIt.next();
				if (((JSONObject) o).containsKey("$ref")) {
					varID = (String) ((JSONObject) o).get("$ref");
					break;
				}
			}
		}
		return varID;
	}

	/**
	 * Appends each entry's string form in order; ["Total ", "Sales"] gives "Total Sales".
	 */
	private String getTitleContents(JSONArray array) {
		StringBuilder sb = new StringBuilder();
		Iterator<Object> it = array.iterator();
		while (it.hasNext()) {
			sb.append(it.next());
		}
		return sb.toString();
	}

}
