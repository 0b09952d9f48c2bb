/*
 * Renders a plain numeric cell value, with no variable or label attached. asString tests, in this
 * order, the system-missing marker, infinities and the small-value threshold before formatting, so
 * a missing or infinite value is never shown as "<minValue". Formatting uses the inherited
 * cellFormatter when it is set, and otherwise a default-settings formatter.
 */
package com.ibm.statistics.lighttable.table2d.cellData;

import com.ibm.statistics.lighttable.util.LtCellFormatter;
import com.ibm.statistics.lighttable.util.LtFormatSettings;
import com.spss.java_client.core.documents.data.dictionary.FormatType;
import com.spss.java_client.core.documents.data.dictionary.SPSS_Format;

public class NumericText extends OutputText {
static String copyright(){return "\n\n(C) Copyright Acme Ltd. 1989, 2013.\n\n";}

	static final double SPSS_SYSTEM_MISSING = -Double.MAX_VALUE;
	private double value = -Double.MAX_VALUE;
	private  SPSS_Format format = new SPSS_Format(FormatType.F, (short)40, (byte)0);
	/**
	 * Zero turns the threshold off. Example: minValue 0.001 and value 0.0004 give "<0.001"; zero
	 * and negative values are never replaced.
	 */
	private double minValue = 0;  // positive values below this are shown as "<minValue"

	public NumericText (double val){
		this.value = val;
	}

	public NumericText (double val, byte dec){
		this.value = val;
		// Changes the decimals on this instance's own width-40 F format, which the field
		// initializer created.
		format.setDecimals (dec);
	}

	public NumericText (double val,FormatType ftype, byte dec){
		this.value = val;
		format.setDecimals(dec);
		format.setFormatType(ftype);
	}

	public NumericText(double val, SPSS_Format format) {
		this.value = val;
		// Stores the caller's format object itself, so later changes made through either reference
		// affect this cell.
		this.format = format;
	}

	public String asString() {
		if(value ==  SPSS_SYSTEM_MISSING)
			return ".";
		if (Double.isInfinite(value)) {
			String sign = "";
			if (Double.NEGATIVE_INFINITY == value)
				sign = "-";
			else
				sign = "+";
			return sign + Character.toString((char) 0x221E);
		}
		if (minValue > 0 && (value > 0 && value < minValue))
			return "<" + Double.toString(minValue);
		if(cellFormatter != null)
			return cellFormatter.doFormatNumber(value, format);
		// Fall back to a formatter with default settings
		LtFormatSettings d = new LtFormatSettings();
		LtCellFormatter myForm = new LtCellFormatter(d);
		String resultText = myForm.doFormatNumber(value, format);
		return resultText;
	}

	public SPSS_Format getFormat() {
		return format;
	}

	public void setFormat(SPSS_Format format) {
		this.format = format;
	}

	public void setValue(double value) {
		this.value = value;
	}

	public boolean isNumeric() { return true; }
	public double getNumericValue() { return value; }
	public String getHelpId() { return null; }

	public void setMinValue(double minValue) {
		// Negative thresholds are ignored and the previous value is kept; zero turns the check
		// off.
		if (minValue >= 0)
			this.minValue = minValue;
	}
	
	/**
	 * Uses the same test as asString, so it is true exactly when asString shows the "<minValue"
	 * text.
	 */
	public boolean isSmallValue() {	
		return (minValue > 0 && (value > 0 && value < minValue));
	}
}
