package com.ibm.statistics.lighttable.ui.edit.dialogs;

/**
 * <code>GroupValueLabel</code> is a data object associating a set of values with a value label.  
 */
public class GroupValueLabel {
	
	static String copyright() {
		return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n";
	}
	private String mValue;
	private String mLabel;
	
	/**
	 * Add a single value to the list of values of this object.
	 * @param value a single value to be added to the list of values of this object.
	 * @param label a label to be associated with the added value.
	 * 
	 * 
	 */
	public void addValueLabel(String value, String label) {
		if (mValue == null) {
			mValue = value;
		} else {
			mValue = mValue + ";" + value;
		}
		if (mLabel == null) {
			mLabel = label;
		} else {
			mLabel = label + " " + mLabel;
		}
	}
	/**
	 * Add a label
	 * @param label a label to be associated with the added value.
	 * 
	 */
	public void addLabel(String label) {
		// New labels go in front, the same as in addValueLabel.
		if (mLabel == null) {
			mLabel = label;
		} else {
			mLabel = label + " " + mLabel;
		}
	}	
	
	/**
	 * Return the value label of this object.
	 * @return the value label of this object.
	 */
	public String getLabel() {
		return mLabel;
	}
	
	/**
	 * Return the list of values of this object.
	 * @return the list of values of this object.
	 */
	public String getValue() {
		return mValue;
	}

	/**
	 * Returns the combined label, so a list shows this text. It is null if nothing was added.
	 */
	public String toString() {
		return mLabel;
	}
}
