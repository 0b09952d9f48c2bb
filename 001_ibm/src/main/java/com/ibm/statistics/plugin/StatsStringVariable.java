/*
 * Holds the missing values and value labels of a string variable, keyed by string value, for
 * StatsConnector to turn into MISSING VALUES and VALUE LABELS syntax. Getters return copies;
 * setters store what they are given.
 */
package com.ibm.statistics.plugin;

import java.util.HashMap;
import java.util.Map;

/**
 * Definition of StatsStringVariable
 * StatsStringVariable includes description of string variables
 * 
 *
 */
class StatsStringVariable extends StatsVariable {
	private String[] mMissingValues = null;
	private Map<String, String> mValueLabels = null;
	
	public StatsStringVariable(int formatWidth) {
		super.setFormatWidth(formatWidth);
	}
	
	public String[] getMissingValues() {
		return mMissingValues == null ? null : mMissingValues.clone();
	}

	public void setMissingValues(String[] missingValues) {
		mMissingValues = missingValues;
	}

	/**
	 * Edits to the returned map leave mValueLabels unchanged; null means no labels were set.
	 */
	public Map<String, String> getValueLabels() {
		if (mValueLabels == null) {
			return null;
		}
		
		final Map<String, String> result = new HashMap<String, String>();
		for (Map.Entry<String, String> label : mValueLabels.entrySet()) {
			result.put(label.getKey(), label.getValue());
		}
		return result;
	}

	public void setValueLabels(Map<String, String> valueLabels) {
		this.mValueLabels = valueLabels;
	}

	void addValueLabel(String value, String label) {
		if (mValueLabels == null) {
			mValueLabels = new HashMap<String, String>();
		}
		
		// The first label added for a value wins; later ones are ignored.
		if (!mValueLabels.keySet().contains(value)) {
			mValueLabels.put(value, label);
		}
	}
}
