package com.ibm.statistics.lighttable.util;

import com.ibm.statistics.lighttable.data.CellData;
import com.spss.java_client.core.documents.data.dictionary.FormatType;
import com.spss.java_client.core.documents.data.dictionary.SPSS_Format;
import com.spss.shared.core_tools.format.CellValueFormatter;
import com.spss.shared.core_tools.format.ValueFormatter;

import java.io.Serializable;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Formats numeric cell values by SPSS format; one shared LtValueFormatter carries per-call small
 * and big-number flags, so calls on one instance must not overlap.
 */
public class LtCellFormatter implements Serializable {

	static String copyright() { return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n"; }

	/**
	 * Static, so built formats are shared by every instance and keyed by all settings that change
	 * their output; a plain HashMap, so concurrent callers share it unguarded.
	 */
	private static HashMap<String, Format> cachedFormats = new HashMap<String,Format>(); 
	
	private DecimalFormat decimalFormat = new DecimalFormat("#0");
	private LtValueFormatter valueFormatter = null;
	
	public static final int BIG_NUMBER = 999999;
	final static double SPSS_SYSTEM_MISSING = -1.7976931348623157E308;
	
	public LtCellFormatter(LtFormatSettings formatSettings) {
		this.valueFormatter = new LtValueFormatter(formatSettings);
	}

	/**
	 * get current value formatter
	 * @return the value formatter
	 */
	public LtValueFormatter getValueFormatter() {
		return this.valueFormatter;
	}
	
	public void formatCell(CellData cellData) {
		
		double nValue = cellData.getNumber();
		String cValue = cellData.getCellText();
		SPSS_Format format = cellData.getSPSSFormat();
		
		if (format == null) return;
		
		if (!format.getFormatType().isNumericFormat()) {
			return;
		}			
		
		// A cell counts as system-missing either by its numeric value or by already holding the
		// missing character as text.
		if (nValue == SPSS_SYSTEM_MISSING || Character.toString(valueFormatter.getSystemMissing()).equals(cValue)) {
			cellData.setCellText(Character.toString(valueFormatter.getSystemMissing()));
			return;
		}
		
		// NaN shows as an empty cell, unlike system-missing, which shows the missing character.
		if (Double.isNaN(nValue)) {
			cellData.setCellText("");
			return;
		}
		
		cValue = doFormatNumber(nValue, format);
		cellData.setCellText(cValue);
	}
	
    public String formatNumber(double nValue, long format) {
    	return doFormatNumber(nValue, new SPSS_Format((int) format));
    }
    
	/**
	 * get custom format based on local and format
	 * @param oFormat
	 * @param oLocale (optional)
	 * @return custom format
	 */
	
	public Format getFormat(SPSS_Format oFormat, Locale oLocale) {
		
		// The key must hold every flag the built format depends on, because isSmall and
		// isBigNumber are set per value just before this lookup; a flag left out would return a
		// format built for another value.
		String cFormatKey = 
            oFormat.asInt() 
            + ":" + (valueFormatter.isSmall()?1:0) 
            + ":" + (valueFormatter.isLeadZero()?1:0) 
            + ":" + (valueFormatter.isDigitGrouping()?1:0) 
            + ":" + (valueFormatter.isBigNumber()?1:0)
            + oLocale.toString()
            ;

		FormatType oFormatType = oFormat.getFormatType();

		// Custom currency symbols are part of the built format, so they join the key; other format
		// types skip the settings lookup.
		if (oFormatType != null && oFormatType.isCustomCurrencyFormat()) {
			cFormatKey += ":" 
				+ valueFormatter.getCCurrencyPrefix(oFormatType) + ":" 
				+ valueFormatter.getCCurrencySuffix(oFormatType) + ":" 
				+ valueFormatter.getCCurrencyNegPrefix(oFormatType) + ":" 
				+ valueFormatter.getCCurrencyNegSuffix(oFormatType) + ":"
				+ valueFormatter.getCCDecimalSeparator(oFormatType) + ":"
				+ valueFormatter.getCCGroupSeparator(oFormatType);
		}
	
		// A hit returns the same cached object to every caller, so later changes to it (rounding
		// mode, prefixes) are seen by all users of this key.
		Format cachedFormat = cachedFormats.get(cFormatKey);
		
		if (cachedFormat != null) {
			return cachedFormat;
		} else {
			Format oNewFormat = valueFormatter.buildFormatterInternal(oFormat, oLocale);
			cachedFormats.put(cFormatKey, oNewFormat);
			return oNewFormat;
		}

	}
	
	/**
	 * Get custom format
	 * @param oFormat required
	 * @return custom format
	 */
	public Format getFormat(SPSS_Format oFormat) {
		// The locale from the settings wins; only when it is null is one derived from the format.
		Locale oLocale = valueFormatter.getLocale() != null ? valueFormatter.getLocale() : CellValueFormatter.getLocaleForFormat(oFormat);
		return getFormat(oFormat, oLocale);
	}
	
	/**
	 * Rounds the number accoding to efficient precision.<br/>
	 * I.e., takes the absolute of the <code>dNum</code>, rounds it,<br/>
	 * and multiplies again by the sign of the <code>dNum</code>.<br/>
	 * @param dNum The actual number.
	 * @return The rounded result of number how it looks in efficient presantation.
	 */
	private static double roundOff(double dNum){

		// Evaluates to 9, since log10 of 2147483647 is about 9.33.
		final int iEffectivePrecision = (int)Math.log10(Integer.MAX_VALUE);

		double dResult = dNum;

		if (dNum != 0)
		{
			int SignNum = (dNum>0)?1:-1;
			dNum = Math.abs(dNum);
			// Keeps about ten significant digits: for 123456.789 the step is 10^(5-9) = 0.0001,
			// giving 123456.789 unchanged.
			double dDivRound = Math.pow(10,(int)Math.log10(dNum)-iEffectivePrecision);
			dResult = Math.floor(dNum/dDivRound + 0.5)*dDivRound*SignNum;
		}
		return dResult;
	}
	
	
	/**
	 * function that formats number by SPSS format
	 * @param nValue
	 * @param oFormat
	 * @return formatted/rounded string
	 */
	
	public String doFormatNumber(double nValue, SPSS_Format oFormat) {
		
		String cValue = "";
		
		// SPSS return -1.7976931348623157E308 for SYSMIS, so do not mess with this
		if (nValue == SPSS_SYSTEM_MISSING || Double.isNaN(nValue)) {
			return cValue;
		}
		
	    // Infinity prints as the infinity sign, with a leading minus only for negative infinity.
	    if (Double.isInfinite(nValue)) {
	    	cValue = "";
	    	if (Double.NEGATIVE_INFINITY == nValue) {
	    		cValue = "-";
	    	}
	    	cValue += Character.toString('\u221E');
	    	return cValue;
	    }

	    if (Double.isNaN(nValue)) {
	    	return cValue;
	    }
	    
	    // for small numbers:
	    
	    valueFormatter.setIsSmall(Math.abs(nValue) > 0.0 && Math.abs(nValue) < valueFormatter.getSmall());
	    
	    // Before rounding the number, presents it as the user sees it 
		// (according to its Format) by returning its string presentation. 
		// For the check if the number is BigNumber an usual rounding  
		// consideration is taking into account unless the number is bigger 
		// than RANGE (which is 999999). this Big numbers are treated 
		// as Efficient Presented (i.e., a user will see 1.000E+006 
		// for the number 1000000 if the format of its column is F1.0, 
		// so = not calling the String.length method here is important).
		
		// is BigNumber

		int nCellWidth = oFormat.getWidth() - (oFormat.getDecimals() > 0 ? oFormat.getDecimals() + 1 : (int) oFormat.getDecimals());
				
		boolean isBigNumberTemp = false;

	    // Only values above 999999 can be big numbers; 1000000 in F5.0 has 7 digits against width
	    // 5, so it is flagged.
	    if (nValue > BIG_NUMBER) {
            // Beyond about 9.2E18 a cast to long would saturate at Long.MAX_VALUE, so the digits
            // are counted from the DecimalFormat text instead.
            if (nValue >  Math.abs( 9.2E18 )) {
	    	    isBigNumberTemp = (this.decimalFormat.format(nValue).length() > nCellWidth);
            } else {
                isBigNumberTemp = (String.valueOf( (long) nValue ).length() > nCellWidth);
            }
	    }

	    // Must be set before getFormat, which reads this flag into the cache key and into the
	    // built format.
	    valueFormatter.setIsBigNumber(isBigNumberTemp);
		
		// get date/DateTime
	    
	    Date theDate = null;
	    FormatType oFormatType = oFormat.getFormatType();
	    		
	    if (oFormatType.isDateOrTimeFormat()) {
	    	if (oFormatType == FormatType.WKDAY) {
	    		// WKDAY values 1 to 7 are weekday numbers; values from 8 to 86400 give no date and
	    		// fall through to numeric formatting.
	    		if (nValue < 8) {
	    			theDate = CellValueFormatter.valueToWeekday( (int) nValue);
	    		} else
	    		if (nValue > 86400) {
	    			theDate = new Date(ValueFormatter.convertDateDoubleToLong(nValue));
	    		}
	    	} else
	    	if (oFormatType == FormatType.MONTH) {
	    		// MONTH values 1 to 12 are month numbers; 13 to 86400 likewise fall through to
	    		// numeric formatting.
	    		if (nValue < 13) {
		    		theDate = CellValueFormatter.valueToMonth((int) nValue);
	    		} else
	    		if (nValue > 86400) {
	    			theDate = new Date(ValueFormatter.convertDateDoubleToLong(nValue));
	    		}
	    	} else {
	    		theDate = new Date(ValueFormatter.convertDateDoubleToLong(nValue));
	    	}
	    }
	    
		// Fetched only after the small and big-number flags are set, since both shape the key.
		Format oCustomFormat = getFormat(oFormat);
		
		// set rounding roundoff
		
	    String tempVal;
	    
	    if (theDate != null) {
	    	tempVal = oCustomFormat.format(theDate);
	    } else {
	        // set roundoff
	    	if (nValue > 0) {
	    		((DecimalFormat)oCustomFormat).setRoundingMode(RoundingMode.HALF_UP);
	    	} else
	    	if (nValue < 0) {
	    		((DecimalFormat)oCustomFormat).setRoundingMode(RoundingMode.HALF_DOWN);
	    	}
	    	
	    	if (Double.isNaN(nValue)) nValue = 0.0;
	    	
	    	// number might also be exponential, need to convert:
	    	
			if (oCustomFormat instanceof DecimalFormat && (!Double.toString(nValue).toUpperCase().contains("E"))) {
				double dd = 10;
				dd = Math.pow(dd, oFormat.getDecimals());
	                    // round up decimals
	                    nValue = (Math.round(nValue * dd)/dd);
	        }
	                
	        tempVal = oCustomFormat.format(nValue);
	        
	        if (oCustomFormat instanceof DecimalFormat) {
		        // Only negative values are rechecked, in case the formatted text shows a sign for
		        // a value that rounds to zero.
		        if (nValue < 0) {
		        	// fix for a strange bug where format does not treat in some cases negative sign correctly. 
		        	String reformatNegNumbers = reformatNegNumber(oCustomFormat, nValue, oFormat);
		        	
		    		if (reformatNegNumbers != null) {
		    			tempVal = reformatNegNumbers;
		    		}
		    
		    		
		        }
	        }
	    }
	    
	    cValue = tempVal;
				
	    return cValue;
	}
	
	/**
	 * get decimal separator (chopped from formatted string)
	 * @param cellData with value and format 
	 * @param cThousandSep thousand separator trailing the formatted value, may be null or empty
	 * @return the decimal marker, or null for a missing value
	 */
	public String getDecimalMarker(CellData cellData, String cThousandSep) {
		
		SPSS_Format format = cellData.getSPSSFormat();
		double dRawValue = cellData.getNumber();
		if (dRawValue == SPSS_SYSTEM_MISSING || Double.isNaN(dRawValue)) {
			return null;
		}
		// The value is truncated to int, so the fraction is lost and values outside int range
		// wrap.
		int nValue = (int) dRawValue;
		
		byte nPrevDecimals = format.getDecimals();

		// force one decimal so that the formatted value shows a decimal marker
		format.setDecimals((byte) 1);
		
		 String cValue = "";
		

		// SPSS return -1.7976931348623157E308 for SYSMIS, so do not mess with this
		if (nValue == SPSS_SYSTEM_MISSING || Double.isNaN(nValue)) {
			return null;
		}
	
		if (Double.isNaN(nValue)) {
	    	return null;
	    }
	    
	    // for small numbers:
	    
	    valueFormatter.setIsSmall(Math.abs(nValue) > 0 && Math.abs(nValue) < valueFormatter.getSmall());
	    
	    // Before rounding the number, presents it as the user sees it 
		// (according to its Format) by returning its string presentation. 
		// For the check if the number is BigNumber an usual rounding  
		// consideration is taking into account unless the number is bigger 
		// than RANGE (which is 999999). this Big numbers are treated 
		// as Efficient Presented (i.e., a user will see 1.000E+006 
		// for the number 1000000 if the format of its column is F1.0, 
		// so = not calling the String.length method here is important).
		
		// is BigNumber

		int nCellWidth = format.getWidth() - (format.getDecimals() > 0 ? format.getDecimals() + 1 : (int) format.getDecimals());
				
		boolean isBigNumberTemp = false;

	    if (nValue > BIG_NUMBER) {
            if (nValue >  Math.abs( 9.2E18 )) {
	    	    isBigNumberTemp = (this.decimalFormat.format(nValue).length() > nCellWidth);
            } else {
                isBigNumberTemp = (String.valueOf( (long) nValue ).length() > nCellWidth);
            }
	    }

	    valueFormatter.setIsBigNumber(isBigNumberTemp);
		
		// get date/DateTime
	    
	    Date theDate = null;
	    FormatType oFormatType = format.getFormatType();
	    		
	    if (oFormatType.isDateOrTimeFormat()) {
	    	if (oFormatType == FormatType.WKDAY) {
	    		if (nValue < 8) {
	    			theDate = CellValueFormatter.valueToWeekday(nValue);
	    		} else
	    		if (nValue > 86400) {
	    			theDate = new Date(ValueFormatter.convertDateDoubleToLong(nValue));
	    		}
	    	} else
	    	if (oFormatType == FormatType.MONTH) {
	    		if (nValue < 13) {
		    		theDate = CellValueFormatter.valueToMonth(nValue);
	    		} else
	    		if (nValue > 86400) {
	    			theDate = new Date(ValueFormatter.convertDateDoubleToLong(nValue));
	    		}
	    	} else {
	    		theDate = new Date(ValueFormatter.convertDateDoubleToLong(nValue));
	    	}
	    }
	    
		Format oCustomFormat = getFormat(format);
		
	    if (theDate != null) {
	    	cValue = oCustomFormat.format(theDate);
	    } else {
	        // The value is passed as an Integer, so the text is always the integer with one
	        // decimal, e.g. 5 gives "5.0".
	        cValue = oCustomFormat.format(Integer.valueOf(nValue));
	    }
	    
	    format.setDecimals(nPrevDecimals);
	    
		// With a trailing separator the marker sits separator-length further from the end;
		// otherwise the second-to-last character is taken, "5.0" giving ".".
		if (cThousandSep != null && !cThousandSep.isEmpty() && nValue > 0) {
			int iOffset = cThousandSep.length();
			cValue = cValue.substring(cValue.length() - 2 - iOffset, cValue.length()-1-iOffset);
		} else {
			cValue = cValue.substring(cValue.length() - 2, cValue.length()-1);
		}
		
	    return cValue;
	}
	
	
	/**
	 * Returns the value formatted with the positive prefix when it parses back as zero, e.g.
	 * -0.001 at two decimals shown without a minus; otherwise null.
	 */
	private String reformatNegNumber(Format oCustomFormat, double nValue,
            SPSS_Format oFormat) {

        
        String strval = null;
        
        String privNegPrefix = ((DecimalFormat) oCustomFormat).getNegativePrefix();
        
        try {
            // check if negative number change was correct:
            // and reverse back to negative with replace (cutting out positive first)
            
            ((DecimalFormat) oCustomFormat).setNegativePrefix("");
            
            String chkNegNumber = oCustomFormat.format(nValue);
            
            NumberFormat formatter = NumberFormat.getNumberInstance(valueFormatter.getLocale() != null ? valueFormatter.getLocale() : CellValueFormatter.getLocaleForFormat(oFormat));
            // Parsed with the plain locale number format, so currency symbols or custom separators
            // may make the parse fail, which then yields null.
            Number expected = formatter.parse(chkNegNumber);
            
            if (expected.doubleValue() == 0) {
                strval = ((DecimalFormat) oCustomFormat).getPositivePrefix() + chkNegNumber;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        } finally {
            // the format is cached, so its negative prefix must always be restored
            ((DecimalFormat) oCustomFormat).setNegativePrefix(privNegPrefix);
        }
        return strval;
    }
}
