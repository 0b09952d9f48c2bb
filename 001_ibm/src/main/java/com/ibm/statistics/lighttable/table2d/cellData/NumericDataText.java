/*
 * Renders a numeric value that comes from a named data variable as cell text, and can replace or
 * extend it with a value label. asString first checks for the system-missing marker and for
 * infinities. It then formats the number with the inherited cellFormatter, or with a
 * default-settings formatter if none is set, and finally applies the label according to the mode.
 */
package com.ibm.statistics.lighttable.table2d.cellData;

import com.ibm.statistics.lighttable.util.LtCellFormatter;
import com.ibm.statistics.lighttable.util.LtFormatSettings;
import com.spss.java_client.core.documents.data.dictionary.FormatType;
import com.spss.java_client.core.documents.data.dictionary.SPSS_Format;

public class NumericDataText extends OutputText{
static String copyright(){return "\n\n(C) Copyright Acme Ltd. 1989, 2013.\n\n";}

	/**
	 * Marker for the system-missing value; the value field starts at it, so an instance whose
	 * value was never set prints ".".
	 */
	static final double SPSS_SYSTEM_MISSING = -Double.MAX_VALUE;

	private String variableName;
	/**
	 * Defaults to SHOWLABEL, so a non-empty label replaces the number unless the mode is changed.
	 */
	private OutputText.ModeType mode = OutputText.ModeType.SHOWLABEL;
	private double value= -Double.MAX_VALUE;
	private  SPSS_Format format = new SPSS_Format(FormatType.F, (short)40, (byte)0);
	private String label;
	public String asString(){
		if(value ==  SPSS_SYSTEM_MISSING)
			return ".";
		// Infinities render as "-" or "+" followed by one fixed symbol character, and skip the
		// formatter.
		if (Double.isInfinite(value)){
			String sign = "";
			if (Double.NEGATIVE_INFINITY == value)
				sign = "-";
			else
				sign = "+";
			return sign + Character.toString((char) 0x221E);
		}
			
		LtCellFormatter myForm = cellFormatter;
		// When no container such as CompositeText has assigned a formatter, a fresh one with
		// default settings is built on every call.
		if(myForm == null) {
			// Fall back to a formatter with default settings
			LtFormatSettings d = new LtFormatSettings();
			myForm = new LtCellFormatter(d);
		}
		String resultText = myForm.doFormatNumber(value, format);
		// show the label instead of, or after, the value depending on the mode
		if (mode == OutputText.ModeType.SHOWLABEL || mode == OutputText.ModeType.SHOWBOTH)
			if (label != null && label.length() > 0)
				if (mode == OutputText.ModeType.SHOWLABEL)
					resultText = label;
				else resultText = resultText + " " + label;
		// With SHOWBOTH and label "Male" the result is the formatted number, a space and "Male";
		// any other mode, or a null or empty label, leaves the formatted number unchanged.
		return resultText;
	}

	public NumericDataText (String varName, double val, byte dec){
		this.value = val;
		this.variableName = varName;
		// The format from the field initializer is discarded here; only the type F and the given
		// decimals are set on a new SPSS_Format, and the rest stays at its defaults.
		format = new SPSS_Format();
		format.setFormatType(FormatType.F);
		format.setDecimals (dec);
	}


	public NumericDataText (String varName, double val,FormatType ftype, byte dec){
		this.value = val;
		this.variableName = varName;
		format = new SPSS_Format();
		format.setFormatType(ftype);
		format.setDecimals(dec);
	}


	public SPSS_Format getFormat() {
		return format;
	}

	public void setFormat(SPSS_Format format) {
		this.format = format;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public OutputText.ModeType getMode() {
		return mode;
	}

	public void setMode(OutputText.ModeType mode) {
		this.mode = mode;
	}

	public void setValue(double value) {
		this.value = value;
	}

	public String getVariableName() {
		return variableName;
	}

	public void setVariableName(String variableName) {
		this.variableName = variableName;
	}

	public boolean isNumeric() { return true; }
	public double getNumericValue() { return value; }
	public String getHelpId() { return null; }

}
