package com.ibm.statistics.plugin;

import java.util.ArrayList;

/**
 * Holds one named attribute together with its list of string values, addressed by position.
 */
class VarAttributes {
	private String attributeName;
	private ArrayList<String> attributeValues;

	public VarAttributes(String name) {
		attributeValues = new ArrayList<String>();
		attributeName = name;
	}

	/**
	 * Get the name of attributes
	 * 
	 * @return attributeName
	 */
	public String getAttributeName() {
		return attributeName;
	}

	/**
	 * Get the value of attributes
	 * 
	 * @return attributeValues
	 */
	public ArrayList<String> getAttributeValues() {
		return attributeValues;
	}

	/**
	 * Set a variable attribute value at an index, padding with empty values
	 * 
	 * @param value
	 * @param index
	 */
	public void addVariableAttributes(String value, int index) {
		// Fills the list with empty strings up to the given index, so that set() has a slot to
		// write into. For example, with size 1 and index 3, three "" entries are added and then
		// slot 3 is set.
		int j = attributeValues.size();
		while (j < index + 1) {
			addVariableAttributes("");
			j++;
		}
		attributeValues.set(index, value);
	}

	/**
	 * Add variable attribute values
	 * 
	 * @param value
	 */
	public void addVariableAttributes(String value) {
		attributeValues.add(value);
	}
}
