package com.ibm.statistics.lighttable.table2d.cellData;

/**
 * Class StringDataText represents a string value that is caused by the
 * value of an SPSS data variable.
 */
public class StringDataText extends OutputText {
    static String copyright(){return "\n\n(C) Copyright Acme Ltd. 1989, 2013.\n\n";}


    private String variableName;
	/**
	 * This defaults to SHOWLABEL, so a label, once set, replaces the value.
	 */
	private ModeType variableMode = ModeType.SHOWLABEL;
	private String value = new String();
	private String label;
	
	/**
	 * The label is used only when it is non-empty. In SHOWBOTH, value "1" with label "Male" gives
	 * "1 Male"; any other mode shows only the value.
	 */
	public String asString() {
		// show the label instead of, or after, the value depending on the mode
		String resultText = this.value;
		if (variableMode == ModeType.SHOWLABEL || variableMode == ModeType.SHOWBOTH)
			if (label != null && label.length() > 0)
				if (variableMode == ModeType.SHOWLABEL)
					resultText = label;
				else resultText = resultText + " " + label; 
		return resultText;
	}
	
	/**
	 * Constructs StringDataText with given value and variable name.
	 * @param val the value
	 * @param varName the variable name
	 */
	public StringDataText(String val, String varName) {
		// A null val is stored as given and overrides the empty-string default.
		this.value = val;
		this.variableName = varName;
	}
	
	public String getLabel() {
		return label;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
	
	public String getValue() {
		return value;
	}
	
	public void setValue(String value) {
		this.value = value;
	}

	public ModeType getVariableMode() {
		return variableMode;
	}

	public void setVariableMode(ModeType variableMode) {
		this.variableMode = variableMode;
	}

	public String getVariableName() {
		return variableName;
	}

	public void setVariableName(String variableName) {
		this.variableName = variableName;
	}

    public boolean isNumeric() { return false; }
    public double getNumericValue() { return 0; }
    public String getHelpId() { return null; }
}
