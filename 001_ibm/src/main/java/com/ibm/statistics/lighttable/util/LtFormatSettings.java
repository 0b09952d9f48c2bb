/*
 * Holds the display settings a value formatter reads: locale, century epoch year, digit grouping,
 * the system-missing character, decimal and grouping characters, the small-number threshold, a
 * leading-zero flag and an ordered list of custom currencies. The constructor fills defaults
 * through init, and setFormatSettings or clone then overwrite them. setFormatSettings leaves
 * leadZero and the currency list untouched. Currencies are looked up by their position relative to
 * FormatType.CCA, so the order of addCustomCurrencies calls decides which currency format type
 * reads which entry.
 */
package com.ibm.statistics.lighttable.util;

import com.spss.java_client.core.documents.data.dictionary.FormatType;

import java.io.Serializable;
import java.util.Locale;
import java.util.Vector;

/**
 * Format settings object
 *
 */
public class LtFormatSettings implements Serializable {

	static String copyright() { return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n"; }

	/**
	 * Entry i serves the format type declared i places after CCA; see getCustomCurrency.
	 */
	private Vector<CustomCurrency> customCurrencies = new Vector<CustomCurrency>();
	private Locale locale;
	private int epochBeginYear;
	private boolean digitGrouping, leadZero;
	private char systemMissing;
	private char decimalPoint, separator;
	/**
	 * Nonzero absolute values below this threshold are flagged as small by the cell formatter
	 * before it builds a format.
	 */
	private double small;
	
	public LtFormatSettings() {
		super();	
		init();
	}

	public void setFormatSettings(String cLocale, int nCenturyEpoch, boolean bDigitGrouping, char cSysMis, char cDecimalPoint, char cGrouping, double nSmall) {

		// The name is split into language, country and variant by createLocaleByStringName.
		this.locale = createLocaleByStringName(cLocale); 
		this.epochBeginYear = nCenturyEpoch;
		this.digitGrouping = bDigitGrouping;
		this.systemMissing = cSysMis;
		this.decimalPoint = cDecimalPoint;
		this.separator = cGrouping;
		this.small = nSmall;
	}
	
	/**
	 * Copies into this object rather than returning a new one, and the currency Vector is shared
	 * by reference, so a currency added through either object is seen by both.
	 */
	public void clone(LtFormatSettings oSettings) {
		
		this.locale = oSettings.locale;
		this.epochBeginYear = oSettings.epochBeginYear;
		this.digitGrouping = oSettings.digitGrouping;
		this.systemMissing = oSettings.systemMissing;
		this.decimalPoint = oSettings.decimalPoint;
		this.separator = oSettings.separator;
		this.small = oSettings.small;
		this.customCurrencies = oSettings.customCurrencies;
		this.leadZero = oSettings.leadZero;
	}
		
	public void addCustomCurrencies(String cPrefix, String cSuffix, String cNegPrefix, String cNegSuffix, String cDecSeparator, String cGrpSeparator) {
		customCurrencies.add(new CustomCurrency(cPrefix, cSuffix, cNegPrefix, cNegSuffix, cDecSeparator, cGrpSeparator));
	}

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	public Vector<CustomCurrency> getCustomCurrencies() {
		return customCurrencies;
	}

	public void setCustomCurrencies(Vector<CustomCurrency> customCurrencies) {
		this.customCurrencies = customCurrencies;
	}

	public int getEpochBeginYear() {
		return epochBeginYear;
	}

	public void setEpochBeginYear(int epochBeginYear) {
		this.epochBeginYear = epochBeginYear;
	}

	public boolean isDigitGrouping() {
		return digitGrouping;
	}

	public void setDigitGrouping(boolean digitGrouping) {
		this.digitGrouping = digitGrouping;
	}

	public char getSystemMissing() {
		return systemMissing;
	}

	public void setSystemMissing(char systemMissing) {
		this.systemMissing = systemMissing;
	}

	public char getDecimalPoint() {
		return decimalPoint;
	}

	public void setDecimalPoint(char decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	public char getSeparator() {
		return separator;
	}

	public void setSeparator(char separator) {
		this.separator = separator;
	}

	public double getSmall() {
		return small;
	}

	public void setSmall(double small) {
		this.small = small;
	}

	public boolean isLeadZero() {
		return leadZero;
	}

	public void setLeadZero(boolean leadZero) {
		this.leadZero = leadZero;
	}

	/**
	 * decimalPoint, separator and leadZero get no default here, so they keep the Java field
	 * defaults until set.
	 */
	private void init() {
		this.customCurrencies.clear();
		this.locale = Locale.US;
		this.epochBeginYear = 1942;
		this.digitGrouping = true;
		this.systemMissing = '.';
		this.small = 0.0001;
	}
	
	
	public CustomCurrency getCustomCurrency(FormatType enumCType) {
		// The index is the distance from CCA in FormatType declaration order. A type declared
		// before CCA gives a negative index, and a list with too few entries gives one past the
		// end; Vector.get throws in both cases.
		return this.customCurrencies.get(enumCType.ordinal() - FormatType.CCA.ordinal());
	}
	
	/**
     * Creates locale with String passed as an argument.
     * @param cLocaleName Locale name as text.
     * @return Created Locale.
     */
    private Locale createLocaleByStringName(String cLocaleName) {
        
    	Locale rtnLocale;
    	// The underscore separates language from country, and the dot separates a trailing part
    	// used as the variant. For example, "de_DE.UTF-8" splits into ["de", "DE.UTF-8"] with the
    	// dot at 5, so the last branch yields "de", "DE", "UTF-8".
    	String[] strarr = cLocaleName.split("_"); // default name with _
        int strdot = cLocaleName.indexOf("."); // encoding is delimited by .
        
        if (strarr.length == 1 && strdot < 0) {
            rtnLocale = new Locale(cLocaleName, "", "");
        } else
        if (strarr.length == 1 && strdot > 0) {
            // what comes before dot: lang
            // what comes after dot: variant
            String beforeDot = cLocaleName.substring(0, strdot);
            String variant = cLocaleName.substring(strdot+1);            
            
            // Example: "en.UTF-8" gives language "en" and variant "UTF-8".
            rtnLocale = new Locale(beforeDot, "", variant);
        } else
        if (strarr.length > 1 && strdot < 0) {
            // Example: "en_US" gives "en" and "US"; any third underscore part is dropped.
            rtnLocale = new Locale(strarr[0], strarr[1], "");
        } else
        if (strarr.length > 1 && strdot > 0) {
            // what comes before dot: lang + area
            // what comes after dot: variant
            String beforeDot = cLocaleName.substring(0, strdot);
            String variant = cLocaleName.substring(strdot+1);
            
            // Only the part before the dot is split again, because the first split left the
            // encoding attached to the country.
            String[] languageAndCountry = beforeDot.split("_");
            rtnLocale = new Locale(languageAndCountry[0], languageAndCountry[1], variant);
        } else {
        	// Reached, for example, when the name starts with a dot, such as ".UTF-8"; the whole
        	// string becomes the language.
        	rtnLocale = new Locale(cLocaleName, "", "");
        }
        
        return rtnLocale;
    }
    
	
	
	/**
	 * CustomCurrency class
	 *
	 */
	public class CustomCurrency implements Serializable {

		/**
		 * Stored as given. The value formatter builds its symbols from thousands alone: "," yields
		 * decimal '.' and group ','; anything else yields ',' and '.'.
		 */
		private String prefix, suffix, negativePrefix, negativeSuffix, decimal, thousands;

		public String getPrefix() {
			return this.prefix;
		}

		public CustomCurrency(String cPrefix, String cSuffix,
				String cNegativePrefix, String cNegativeSuffix, 
				String cDecimal, String cThousands) {
			this.prefix = cPrefix;
			this.suffix = cSuffix;
			this.negativePrefix = cNegativePrefix;
			this.negativeSuffix = cNegativeSuffix;
			this.decimal = cDecimal;
			this.thousands = cThousands;
		}

		public void setPrefix(String prefix) {
			this.prefix = prefix;
		}

		public String getSuffix() {
			return suffix;
		}

		public void setSuffix(String suffix) {
			this.suffix = suffix;
		}

		public String getNegativePrefix() {
			return negativePrefix;
		}

		public void setNegativePrefix(String negativePrefix) {
			this.negativePrefix = negativePrefix;
		}

		public String getNegativeSuffix() {
			return negativeSuffix;
		}

		public void setNegativeSuffix(String negativeSuffix) {
			this.negativeSuffix = negativeSuffix;
		}
		

		public String getDecimal() {
			return decimal;
		}

		public void setDecimal(String decimal) {
			this.decimal = decimal;
		}

		public String getThousands() {
			return thousands;
		}

		public void setThousands(String thousands) {
			this.thousands = thousands;
		}
		
	}
}
