/*
 * Holds a fixed string cell with a display value, a separate key that serves as its English form,
 * and an optional help id.
 */
package com.ibm.statistics.lighttable.table2d.cellData;

public class StringText extends OutputText {
static String copyright(){return "\n\n(C) Copyright Acme Ltd. 1989, 2013.\n\n";}

	private String key = "";
	private String value = "";
	private String helpId;

	/**
	 * With one argument the key and the displayed value are the same string, so asString and
	 * asEnglishString agree.
	 */
	public StringText(String value) {
		this.key = value;
		this.value = value;
	}
	public StringText(String key, String value) {
		this.key = key;
		this.value = value;
	}
	public String asString() {
		return this.value;
	}
	public String asEnglishString() {
		return this.key;
	}
	public String getHelpId() {
		// Null unless setHelpId was called; CompositeText reports the help id of its first child.
		return helpId;
	}
	public void setHelpId(String helpId) {
		this.helpId = helpId;
	}
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public double getNumericValue() { return 0; }
	public boolean isNumeric() { return false; }
}
