/*
 * Holds the missing values, their type and the value labels of a numeric variable, which
 * StatsConnector reads through the getters to build MISSING VALUES and VALUE LABELS syntax.
 * Getters hand out copies, while setters store the caller's array or map as given.
 */
package com.ibm.statistics.plugin;

import java.util.HashMap;
import java.util.Map;

/**
 * Definition of StatsNumericVariable
 * StatsNumericVariable includes description of numeric variables
 * 
 *
 */
class StatsNumericVariable extends StatsVariable {
	private double[] mMissingValues = null;
	/**
	 * Tells StatsConnector how to read mMissingValues: RANGE uses the first two entries,
	 * RANGE_DISCRETE the first three, DISCRETE all of them.
	 */
	private NumericMissingValueType mMissingValueType = null;
	private Map<Double, String> mValueLabels = null;

	public static void main(String[] args) {

	}
	
	public double[] getMissingValues() {
		return mMissingValues == null ? null : mMissingValues.clone();
	}

	public void setMissingValues(double[] missingValues) {
		this.mMissingValues = missingValues;
	}

	public NumericMissingValueType getMissingValueType() {
		return mMissingValueType;
	}

	public void setMissingValueType(NumericMissingValueType missingValueType) {
		mMissingValueType = missingValueType;
	}

	public Map<Double, String> getValueLabels() {
		if (mValueLabels == null) {
			return null;
		}
		
		final Map<Double, String> result = new HashMap<Double, String>();
		for (Map.Entry<Double, String> label : mValueLabels.entrySet()) {
			result.put(label.getKey(), label.getValue());
		}
		return result;
	}

	public void setValueLabels(Map<Double, String> valueLabels) {
		this.mValueLabels = valueLabels;
	}
	
	void addValueLabel(Double value, String label) {
		if (mValueLabels == null) {
			mValueLabels = new HashMap<Double, String>();
		}
		
		// A value that already has a label keeps it: adding 1.0 "Yes" then 1.0 "No" leaves "Yes".
		if (!mValueLabels.keySet().contains(value)) {
			mValueLabels.put(value, label);
		}
	}
}
