package com.ibm.statistics.lighttable.util;

import com.spss.java_client.core.documents.data.dictionary.FormatType;
import com.spss.shared.core_tools.format.CellValueFormatter;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Reads settings from the shared LtFormatSettings object, so changes to those settings affect
 * formats built later.
 */
public class LtValueFormatter extends CellValueFormatter implements Serializable {

	static String copyright() { return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n"; }

	/**
	 * Per-value state set by LtCellFormatter before each format lookup; it is not reset between
	 * values.
	 */
	private boolean isSmall, isBigNumber;
	private LtFormatSettings formatSettings;

	public LtValueFormatter(LtFormatSettings formatSettings) {
		this.formatSettings = formatSettings; 
	}

	public Locale getLocale() {
		return this.formatSettings.getLocale();
	}
	
	public char getSystemMissing() {
		return this.formatSettings.getSystemMissing();
	}
	
	public double getSmall() {
		return this.formatSettings.getSmall();
	}
	
	public void setIsSmall(boolean small) {
		this.isSmall = small;
		
	}
	public void setIsBigNumber(boolean big) {
		this.isBigNumber = big;
		
	}
	
	protected boolean isDigitGrouping() {
		return this.formatSettings.isDigitGrouping();
	}
	protected boolean isSmall() {
		return this.isSmall;
	}
	
	protected boolean isBigNumber() {
		return this.isBigNumber;
	}
	
	protected int getEpochBeginYear() {
		return this.formatSettings.getEpochBeginYear();
	}

	protected boolean isLeadZero() {
		return this.formatSettings.isLeadZero();
	}
	
	/**
	 * Both signed prefixes include the positive prefix: negative text is negPrefix + prefix +
	 * digits + suffix + negSuffix.
	 */
	protected void buildCustomCurrencyFormat(FormatType formatType, DecimalFormat decimalFormat, Locale locale) {
		
		String cPrefix = getCCurrencyPrefix(formatType);
		String cSuffix = getCCurrencySuffix(formatType);
		String cNegativePrefix = getCCurrencyNegPrefix(formatType);
		String cNegativeSuffix = getCCurrencyNegSuffix(formatType);

		decimalFormat.setPositivePrefix(cPrefix);
		decimalFormat.setNegativePrefix(cNegativePrefix + cPrefix);
		decimalFormat.setPositiveSuffix(cSuffix);
		decimalFormat.setNegativeSuffix(cSuffix + cNegativeSuffix);
		
		int iDecimalSeparator = 0;
		int iGroupSeparator = 0;
		String ccGroupSeparator = getCCGroupSeparator(formatType);

		// the decimal separator is derived from the group separator
		iDecimalSeparator = ccGroupSeparator.equals(",") ? '.' : ',';
		iGroupSeparator = ccGroupSeparator.equals(",") ? ',' : '.';

		DecimalFormatSymbols dfs = new DecimalFormatSymbols(locale);
		dfs.setDecimalSeparator((char) iDecimalSeparator);
		dfs.setGroupingSeparator((char) iGroupSeparator);
		decimalFormat.setDecimalFormatSymbols(dfs);
	}

	/**
	 * get custom currency prefix
	 * @param format custom currency format type
	 * @return the prefix
	 */
	protected String getCCurrencyPrefix(FormatType format) {
		return formatSettings.getCustomCurrency(format).getPrefix();
	}
	
	/**
	 * get custom currency suffix
	 * @param format custom currency format type
	 * @return the suffix
	 */
	protected String getCCurrencySuffix(FormatType format) {
		return formatSettings.getCustomCurrency(format).getSuffix();
	}
	
	/**
	 * get custom currency prefix for negative numbers
	 * @param format custom currency format type
	 * @return the negative prefix
	 */
	protected String getCCurrencyNegPrefix(FormatType format) {
		return formatSettings.getCustomCurrency(format).getNegativePrefix();
	}
	

	/**
	 * get custom currency suffix for negative numbers
	 * @param format custom currency format type
	 * @return the negative suffix
	 */
	protected String getCCurrencyNegSuffix(FormatType format) {
		return formatSettings.getCustomCurrency(format).getNegativeSuffix();
	}
	
	/**
	 * get custom currency thousand separator
	 * @param format custom currency format type
	 * @return the thousand separator
	 */
	protected String getCCGroupSeparator(FormatType format) {
		return formatSettings.getCustomCurrency(format).getThousands();
	}

	/**
	 * get custom currency decimal separator
	 * @param format custom currency format type
	 * @return the decimal separator
	 */
	protected String getCCDecimalSeparator(FormatType format) {
		return formatSettings.getCustomCurrency(format).getDecimal();
	}
}
