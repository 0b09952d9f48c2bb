package com.ibm.statistics.lighttable.table2d.cellData;

public class VariableText extends OutputText {
static String copyright(){return "\n\n(C) Copyright Acme Ltd. 1989, 2013.\n\n";}

	private String variableName;
	private String variableLabel;
	/**
	 * There is no default mode, so it stays null and shows only the name until a mode is set.
	 */
	private ModeType variableMode;
	
	
	/**
	 * The label is used only when it is non-empty. In SHOWBOTH, name "age" with label "Age in
	 * years" gives "age Age in years"; a null mode shows the name.
	 */
	public String asString() {
		// show the label instead of, or after, the name depending on the mode
		String resultText = this.variableName;
		if (variableMode == ModeType.SHOWLABEL || variableMode == ModeType.SHOWBOTH)
			if (variableLabel != null && variableLabel.length() > 0)
				if (variableMode == ModeType.SHOWLABEL)
					resultText = variableLabel;
				else resultText = resultText + " " + variableLabel; 

		return resultText;
	}
	
	/**
	 * Constructs Variable Text with given variable name.
	 * @param varName the variable name
	 */
	public VariableText(String varName) {
		this.variableName = varName;
	}
	
	public ModeType getVariableMode() {
		return variableMode;
	}
	
	public void setVariableMode(ModeType variableMode) {
		this.variableMode = variableMode;
	}
	

	public String getVariableLabel() {
		return variableLabel;
	}
	
	public void setVariableLabel(String variableLabel) {
		this.variableLabel = variableLabel;
	}

    public boolean isNumeric() { return false; }
    public double getNumericValue() { return 0; }
    public String getHelpId() { return null; }
}
