/*
 * Translates between SPSS_Format values and positions in localized lists of format names, grouped
 * into number, date, time-date and currency categories plus one combined list. The name getters
 * load strings through LtResUtil, and all but the time getter cache them in static fields;
 * getAllNames joins the number names, the date names, the last three time names and the currency
 * names into 39 entries. The index getters turn a format type and width into a position, and
 * getTableCellFormatCateObj packs that position with its category and decimals into JSON.
 * getCurrentSpssFormat goes the other way, building a new SPSS_Format from a category and a
 * position. The category numbers 0 (combined) to 4 and the combined-list offsets 6, 30 and 33 must
 * stay in step across these methods.
 */
package com.ibm.statistics.lighttable.util;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.spss.java_client.core.documents.data.dictionary.FormatType;
import com.spss.java_client.core.documents.data.dictionary.SPSS_Format;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;

public class LtCellFormatType {

	/**
	 * Pattern positions whose format shows no decimal part, one row per category index: row 0
	 * holds combined-list positions, row 1 (number) is empty, row 2 holds date positions and row 3
	 * time-date positions. Row 0 is row 2 shifted by the six number entries, plus 31 for TIME
	 * width 5; e.g. combined 24 is date pattern 18 (YMDHMS width 16). Currency has no row because
	 * getTableCellFormatCateObj never looks up category 4.
	 */
	public static int[][] sNoDecimal = new int[][]{
		{6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 24, 26, 28, 29, 31},
		{},
		{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 18, 20, 22, 23},
		{0, 2, 4, 7},
	};

	// number format number
	public static final int NUMBER_COUNT = 6;
	// date format number
	public static final int DATE_COUNT = 24;
	// time format number
	public static final int TIME_COUNT = 9;
	// currency format number
	public static final int CURRENCY_COUNT = 6;

	/**
	 * The number, date and currency caches stay null until their getter first runs and are then
	 * reused; sTimeNames is reassigned on every getTimeNames call.
	 */
	private static String[] sNumberNames = null;
	private static String[] sDateNames = null;
	private static String[] sTimeNames = null;
	private static String[] sCurrencyNames = null;
	/**
	 * Combined list filled once by getAllNames: 6 number, 24 date, 3 time and 6 currency names, 39
	 * in all.
	 */
	public static String[] sAllNames = null;

	/**
	 * Returns the cached array itself, so a caller that writes into it changes what every later
	 * call returns.
	 */
	public static String[] getNumberNames() {

		if (sNumberNames == null) {
			sNumberNames = new String[NUMBER_COUNT];
			for (int i = 0; i < NUMBER_COUNT; i++) {
				// Position i here is the same i that getNumberFormatIndex returns and
				// updateNumberFormatByIndex accepts.
				sNumberNames[i] = LtResUtil.getString("CellFormatNumber" + i);
			}
		}

		return sNumberNames;
	}

	public static String[] getDateNames() {

		if (sDateNames == null) {
			sDateNames = new String[DATE_COUNT];
			for (int i = 0; i < DATE_COUNT; i++) {
				// Position i names the pattern that updateDateTimeTypeByIndex builds for case i,
				// for i from 0 to 23.
				sDateNames[i] = LtResUtil.getString("CellFormatDate" + i);
			}
		}

		return sDateNames;
	}

	/**
	 * Builds a new array on every call and replaces sTimeNames, so no two calls share a result.
	 * Position i names the pattern that updateDateTimeTimeTypeByIndex builds for case i.
	 */
	public static String[] getTimeNames() {

		sTimeNames = new String[TIME_COUNT];
		for (int i = 0; i < TIME_COUNT; i++) {
			sTimeNames[i] = LtResUtil.getString("CellFormatTime" + i);
		}

		return sTimeNames;
	}

	public static String[] getCurrencyNames() {

		if (sCurrencyNames == null) {
			sCurrencyNames = new String[CURRENCY_COUNT];
			for (int i = 0; i < CURRENCY_COUNT; i++) {
				sCurrencyNames[i] = LtResUtil.getString("CellFormatCurrency" + i);
			}
		}
		
		return sCurrencyNames;
	}

	/**
	 * Only the first call reads resources; later calls return the same array.
	 */
	public static String[] getAllNames() {

		if (sAllNames == null) {
			ArrayList<String> aList = new ArrayList<String>();
			String[] timeNames = getTimeNames();
			aList.addAll(Arrays.asList(getNumberNames()));
			aList.addAll(Arrays.asList(getDateNames()));
			// Only time names 6 to 8 join the combined list, at positions 30 to 32;
			// getCurrentSpssFormat maps those back to date/time cases 24 to 26 (MTIME, TIME width
			// 5, TIME with decimals).
			aList.addAll(Arrays.asList(timeNames[6], timeNames[7], timeNames[8]));
			aList.addAll(Arrays.asList(getCurrencyNames()));

			// Array.newInstance gives a String[] already sized to the list, so toArray fills that
			// array instead of allocating another.
			sAllNames = aList.toArray((String[])Array.newInstance(String.class, aList.size()));
		}
		
		return sAllNames;
	}

	/**
	 * Returns a position in the combined list, not in the currency list: DOLLAR gives 0 + 6 + 24 +
	 * 3 = 33 and CCE gives 38. getTableCellFormatCateObj subtracts 33 again to get the
	 * currency-category position. A type not listed keeps -1 and yields 32.
	 */
	public static int getCurrencyIndex(FormatType currencyType) {

		int currencyIndex = -1;

		if (currencyType == FormatType.DOLLAR) {
			currencyIndex = 0;
		} else if (currencyType == FormatType.CCA) {
			currencyIndex = 1;
		} else if (currencyType == FormatType.CCB) {
			currencyIndex = 2;
		} else if (currencyType == FormatType.CCC) {
			currencyIndex = 3;
		} else if (currencyType == FormatType.CCD) {
			currencyIndex = 4;
		} else if (currencyType == FormatType.CCE) {
			currencyIndex = 5;
		}

		return (currencyIndex + NUMBER_COUNT + DATE_COUNT + 3);
	}

	/**
	 * Number names come first in the combined list, so this position (0 to 5) is valid both there
	 * and in the number category; any other type gives -1.
	 */
	public static int getNumberFormatIndex(FormatType defaultFormatType) {

		int formatIndex = -1;
		
		if (defaultFormatType == FormatType.F) {
			formatIndex = 0;
		} else if (defaultFormatType == FormatType.G) {
			formatIndex = 1;
		} else if (defaultFormatType == FormatType.COMMA) {
			formatIndex = 2;
		} else if (defaultFormatType == FormatType.DOT) {
			formatIndex = 3;
		} else if (defaultFormatType == FormatType.E) {
			formatIndex = 4;
		} else if (defaultFormatType == FormatType.PERCENT) {
			formatIndex = 5;
		}

		return formatIndex;
	}

	/**
	 * Picks one of the date/time patterns 0 to 26 from type and width, then adds NUMBER_COUNT to
	 * make it a combined-list position. A type with two patterns splits on width: DATE width 9 or
	 * 10 is pattern 0 and any other width is pattern 1, so DATE width 11 returns 1 + 6 = 7.
	 */
	public static int getDateTimeIndex(SPSS_Format spssFormat) {

		FormatType formatType = spssFormat.getFormatType();
		short defaultFormatWidth = spssFormat.getWidth();
		int formatIndex = -1;

		if (formatType == FormatType.DATE) {
			if (defaultFormatWidth >= 9 && defaultFormatWidth < 11) {
				formatIndex = 0;
			} else {
				formatIndex = 1;
			}
		} else if (formatType == FormatType.ADATE) {
			if (defaultFormatWidth >= 8 && defaultFormatWidth < 10) {
				formatIndex = 2;
			} else {
				formatIndex = 3;
			}
		} else if (formatType == FormatType.EDATE) {
			if (defaultFormatWidth >= 8 && defaultFormatWidth < 10) {
				formatIndex = 4;
			} else {
				formatIndex = 5;
			}
		} else if (formatType == FormatType.SDATE) {
			if (defaultFormatWidth >= 8 && defaultFormatWidth < 10) {
				formatIndex = 6;
			} else {
				formatIndex = 7;
			}
		} else if (formatType == FormatType.JDATE) {
			if (defaultFormatWidth >= 5 && defaultFormatWidth < 7) {
				formatIndex = 8;
			} else {
				formatIndex = 9;
			}
		} else if (formatType == FormatType.QYR) {
			if (defaultFormatWidth >= 6 && defaultFormatWidth < 8) {
				formatIndex = 10;
			} else {
				formatIndex = 11;
			}
		} else if (formatType == FormatType.MOYR) {
			if (defaultFormatWidth >= 6 && defaultFormatWidth < 8) {
				formatIndex = 12;
			} else {
				formatIndex = 13;
			}
		} else if (formatType == FormatType.WKYR) {
			if (defaultFormatWidth >= 8 && defaultFormatWidth < 10) {
				formatIndex = 14;
			} else {
				formatIndex = 15;
			}
		} else if (formatType == FormatType.DATETIME) {
			if (defaultFormatWidth >= 17 && defaultFormatWidth < 20) {
				formatIndex = 16;
			} else {
				formatIndex = 17;
			}
		} else if (formatType == FormatType.YMDHMS) {
			// YMDHMS has no lower bound: widths up to 16 are pattern 18, and 17 and above are
			// pattern 19.
			if (defaultFormatWidth < 17) {
				formatIndex = 18;
			} else {
				formatIndex = 19;
			}
		} else if (formatType == FormatType.DTIME) {
			// DTIME has its own index 20, so a later lookup by index reproduces DTIME.
			formatIndex = 20;
		} else if (formatType == FormatType.TIME) {
			// TIME picks by width: 5 to 7 is pattern 25, 8 to 14 is pattern 26, 15 and above is
			// pattern 21. A width under 5 matches none and leaves -1, so the method returns 5.
			if (defaultFormatWidth >= 5 && defaultFormatWidth < 8) {
				formatIndex = 25;
			} else if (defaultFormatWidth >= 8 && defaultFormatWidth < 15) {
				formatIndex = 26;
			} else if(defaultFormatWidth >= 15) {
				formatIndex = 21;
			}
		} else if (formatType == FormatType.MTIME) {
			formatIndex = 24;
		} else if (formatType == FormatType.WKDAY) {
			formatIndex = 22;
		} else if (formatType == FormatType.MONTH) {
			formatIndex = 23;
		}
		
		// A type matched by no branch also leaves -1 and returns 5.
		return formatIndex + NUMBER_COUNT;
	}

	/**
	 * Maps number position 0 to 5 to a type and fixes width 40 with the given decimals. Any other
	 * index leaves spssFormat untouched and never reads decimal; a matched index calls byteValue
	 * on decimal, so it must be non-null.
	 */
	private static void updateNumberFormatByIndex(SPSS_Format spssFormat, int index, Integer decimal) {

		FormatType formatType = null;
		switch(index) {
			case 0:
				formatType = FormatType.F;
				break;
			case 1:
				formatType = FormatType.G;
				break;
			case 2:
				formatType = FormatType.COMMA;
				break;
			case 3:
				formatType = FormatType.DOT;
				break;
			case 4:
				formatType = FormatType.E;
				break;
			case 5:
				formatType = FormatType.PERCENT;
				break;
		}
		
		if (formatType != null) {
			spssFormat.setFormatType(formatType);
			spssFormat.setWidth((short) 40);
			spssFormat.setDecimals(decimal.byteValue());
		}
	}

	/**
	 * Sets type and width for date/time pattern 0 to 26, the numbering getDateTimeIndex uses
	 * before adding its offset. Fixed widths fall inside the ranges getDateTimeIndex tests, e.g.
	 * DATE 9 maps back to 0 and DATE 11 to 1. Cases that set no decimals leave the decimals the
	 * passed SPSS_Format already has.
	 */
	private static void updateDateTimeTypeByIndex(SPSS_Format spssFormat, int index, Integer defaultReference) {

		switch(index) {
			case 0:
				spssFormat.setFormatType(FormatType.DATE);
				spssFormat.setWidth((short) 9);
				break;
			case 1:
				spssFormat.setFormatType(FormatType.DATE);
				spssFormat.setWidth((short) 11);
				break;
			case 2:
				spssFormat.setFormatType(FormatType.ADATE);
				spssFormat.setWidth((short) 8);
				break;
			case 3:
				spssFormat.setFormatType(FormatType.ADATE);
				spssFormat.setWidth((short) 10);
				break;
			case 4:
				spssFormat.setFormatType(FormatType.EDATE);
				spssFormat.setWidth((short) 8);
				break;
			case 5:
				spssFormat.setFormatType(FormatType.EDATE);
				spssFormat.setWidth((short) 10);
				break;
			case 6:
				spssFormat.setFormatType(FormatType.SDATE);
				spssFormat.setWidth((short) 8);
				break;
			case 7:
				spssFormat.setFormatType(FormatType.SDATE);
				spssFormat.setWidth((short) 10);
				break;
			case 8:
				spssFormat.setFormatType(FormatType.JDATE);
				spssFormat.setWidth((short) 5);
				break;
			case 9:
				spssFormat.setFormatType(FormatType.JDATE);
				spssFormat.setWidth((short) 7);
				break;
			case 10:
				spssFormat.setFormatType(FormatType.QYR);
				spssFormat.setWidth((short) 6);
				break;
			case 11:
				spssFormat.setFormatType(FormatType.QYR);
				spssFormat.setWidth((short) 8);
				break;
			case 12:
				spssFormat.setFormatType(FormatType.MOYR);
				spssFormat.setWidth((short) 6);
				break;
			case 13:
				spssFormat.setFormatType(FormatType.MOYR);
				spssFormat.setWidth((short) 8);
				break;
			case 14:
				spssFormat.setFormatType(FormatType.WKYR);
				spssFormat.setWidth((short) 8);
				break;
			case 15:
				spssFormat.setFormatType(FormatType.WKYR);
				spssFormat.setWidth((short) 10);
				break;
			case 16:
				spssFormat.setFormatType(FormatType.DATETIME);
				spssFormat.setWidth((short) 17);
				break;
			case 17:
				spssFormat.setFormatType(FormatType.DATETIME);
				// Decimals are set before the width because the width line reads them back through
				// getDecimals: with 2 decimals the width is 17 + 4 + 2 = 23, outside 17 to 19, so
				// getDateTimeIndex maps it back to pattern 17.
				spssFormat.setDecimals(defaultReference.byteValue());
				spssFormat.setWidth((short) (17 + 4 + spssFormat.getDecimals()));
				break;
			case 18:
				spssFormat.setFormatType(FormatType.YMDHMS);
				spssFormat.setDecimals(defaultReference.byteValue());
				spssFormat.setWidth((short) 16);
				break;
			case 19:
				spssFormat.setFormatType(FormatType.YMDHMS);
				spssFormat.setDecimals(defaultReference.byteValue());
				// One more column is added for the separator only when there are decimals: 0
				// decimals gives 16 + 3 = 19 and 2 decimals gives 16 + 3 + 3 = 22. Both are 17 or
				// more, so getDateTimeIndex reads them back as pattern 19.
				spssFormat.setWidth((short) (16 + 3 + (defaultReference.intValue() > 0 ? 1 + defaultReference.intValue() : 0)));
				break;
			case 20:
				spssFormat.setFormatType(FormatType.DTIME);
				spssFormat.setWidth((short) 9);
				break;
			case 21:
				spssFormat.setFormatType(FormatType.TIME);
				spssFormat.setDecimals(defaultReference.byteValue());
				// With 2 decimals the width is 8 + 5 + 2 = 15, which getDateTimeIndex reads back
				// as pattern 21.
				spssFormat.setWidth((short) (8 + 5 + defaultReference.intValue()));
				break;
			case 22:
				spssFormat.setFormatType(FormatType.WKDAY);
				spssFormat.setWidth((short) 9);
				break;
			case 23:
				spssFormat.setFormatType(FormatType.MONTH);
				spssFormat.setWidth((short) 9);
				break;
			case 24:
				spssFormat.setFormatType(FormatType.MTIME);
				spssFormat.setDecimals(defaultReference.byteValue());
				// MTIME width is 5 with no decimals and 3 + 2 + 1 + d with d decimals, e.g. 9 for
				// 3.
				spssFormat.setWidth((short) (3 + 2 + (defaultReference.intValue() > 0 ? 1 + defaultReference.intValue() : 0)));
				break;
			case 25:
				spssFormat.setFormatType(FormatType.TIME);
				spssFormat.setWidth((short) 5);
				break;
			case 26:
				spssFormat.setFormatType(FormatType.TIME);
				spssFormat.setDecimals(defaultReference.byteValue());
				// Width is 5 + 4 + d, e.g. 11 for 2 decimals; for d up to 5 it stays within 8 to
				// 14, which getDateTimeIndex maps to pattern 26.
				spssFormat.setWidth((short) (5 + 4 + spssFormat.getDecimals()));
				break;
		}
	}

	/**
	 * Handles time-date positions 0 to 8; in order, each case sets the same type and width as
	 * updateDateTimeTypeByIndex cases 16, 17, 18, 19, 20, 21, 24, 25 and 26.
	 */
	private static void updateDateTimeTimeTypeByIndex(SPSS_Format spssFormat, int index, Integer defaultReference) {

		switch(index) {
			case 0:
				spssFormat.setFormatType(FormatType.DATETIME);
				spssFormat.setWidth((short) 17);
				break;
			case 1:
				spssFormat.setFormatType(FormatType.DATETIME);
				spssFormat.setDecimals(defaultReference.byteValue());
				spssFormat.setWidth((short) (17 + 4 + spssFormat.getDecimals()));
				break;
			case 2:
				spssFormat.setFormatType(FormatType.YMDHMS);
				spssFormat.setDecimals(defaultReference.byteValue());
				spssFormat.setWidth((short) 16);
				break;
			case 3:
				spssFormat.setFormatType(FormatType.YMDHMS);
				spssFormat.setDecimals(defaultReference.byteValue());
				spssFormat.setWidth((short) (16 + 3 + (defaultReference.intValue() > 0 ? 1 + defaultReference.intValue() : 0)));
				break;
			case 4:
				spssFormat.setFormatType(FormatType.DTIME);
				spssFormat.setWidth((short) 9);
				break;
			case 5:
				spssFormat.setFormatType(FormatType.TIME);
				spssFormat.setDecimals(defaultReference.byteValue());
				spssFormat.setWidth((short) (8 + 5 + defaultReference.intValue()));
				break;
			case 6:
				spssFormat.setFormatType(FormatType.MTIME);
				spssFormat.setDecimals(defaultReference.byteValue());
				spssFormat.setWidth((short) (3 + 2 + (defaultReference.intValue() > 0 ? 1 + defaultReference.intValue() : 0)));
				break;
			case 7:
				spssFormat.setFormatType(FormatType.TIME);
				spssFormat.setWidth((short) 5);
				break;
			case 8:
				spssFormat.setFormatType(FormatType.TIME);
				spssFormat.setDecimals(defaultReference.byteValue());
				spssFormat.setWidth((short) (5 + 4 + spssFormat.getDecimals()));
				break;
		}
	}

	/**
	 * Maps currency position 0 to 5 to DOLLAR or CCA to CCE, with width 8 and the given decimals;
	 * any other index leaves spssFormat untouched.
	 */
	private static void updateCurrencyTypeByIndex(SPSS_Format spssFormat, int index, Integer defaultReference) {

		FormatType formatType = null;
		switch(index) {
			case 0:
				formatType = FormatType.DOLLAR;
				break;
			case 1:
				formatType = FormatType.CCA;
				break;
			case 2:
				formatType = FormatType.CCB;
				break;
			case 3:
				formatType = FormatType.CCC;
				break;
			case 4:
				formatType = FormatType.CCD;
				break;
			case 5:
				formatType = FormatType.CCE;
				break;
		}
		
		if (formatType != null) {
			spssFormat.setFormatType(formatType);
			spssFormat.setWidth((short) 8);
			spssFormat.setDecimals(defaultReference.byteValue());
		}
	}

	/**
	 * Category 0 is the combined list, 1 number, 2 date, 3 time-date and 4 currency, the same
	 * numbering getTableCellFormatCateObj emits for 1 to 4. An unknown category or an out-of-range
	 * position returns the new SPSS_Format with no setter applied. defaultReference supplies the
	 * decimals wherever the chosen pattern uses them.
	 */
	public static SPSS_Format getCurrentSpssFormat(int formatCategory, int formatIndex, Integer defaultReference) {

		SPSS_Format spssFormat = new SPSS_Format();
		
		// all category
		if (formatCategory == 0) {
			if (formatIndex >= 0 && formatIndex < NUMBER_COUNT) {
				updateNumberFormatByIndex(spssFormat, formatIndex, defaultReference);
			} else if (formatIndex >= NUMBER_COUNT && formatIndex < (NUMBER_COUNT + DATE_COUNT)) {
				updateDateTimeTypeByIndex(spssFormat, formatIndex - NUMBER_COUNT, defaultReference);
			} else if (formatIndex >= (NUMBER_COUNT + DATE_COUNT) && formatIndex < (NUMBER_COUNT + DATE_COUNT + 3)) {
				// Positions 30 to 32 are the three time names; subtracting only NUMBER_COUNT gives
				// date/time cases 24 to 26, so e.g. 31 becomes TIME width 5.
				updateDateTimeTypeByIndex(spssFormat, formatIndex - NUMBER_COUNT, defaultReference);
			} else if (formatIndex >= (NUMBER_COUNT + DATE_COUNT + 3) && formatIndex < (NUMBER_COUNT + DATE_COUNT + 3 + CURRENCY_COUNT)) {
				// Subtracting 33 gives the currency position, e.g. 33 is DOLLAR and 38 is CCE.
				updateCurrencyTypeByIndex(spssFormat, formatIndex - (NUMBER_COUNT + DATE_COUNT + 3), defaultReference);
			}
		}
		// number category
		else if (formatCategory == 1) {
			updateNumberFormatByIndex(spssFormat, formatIndex, defaultReference);
		}
		// date and time category
		else if (formatCategory == 2) {
			updateDateTimeTypeByIndex(spssFormat, formatIndex, defaultReference);
		}
		// time-date category
		else if (formatCategory == 3) {
			updateDateTimeTimeTypeByIndex(spssFormat, formatIndex, defaultReference);
		}
		// currency category
		else if (formatCategory == 4) {
			updateCurrencyTypeByIndex(spssFormat, formatIndex, defaultReference);
		}
		
		return spssFormat;
	}

	/**
	 * Keys each localized category name to its array of pattern names and adds "type", which lists
	 * those category names in the order number, date, time-date, currency. The time array here
	 * holds all nine time names, not the three in getAllNames. Array positions match the
	 * patternIndex values that getTableCellFormatCateObj emits.
	 */
	public static JSONObject getAllNamesAsJsonObject() {

		JSONObject categoryData = new JSONObject();

		JSONArray typeData = new JSONArray();
		JSONArray subType = null;

		subType = new JSONArray();
		subType.addAll(Arrays.asList(LtCellFormatType.getNumberNames()));
		categoryData.put(LtResUtil.getString("CellFormatCategory1"), subType);
		typeData.add(LtResUtil.getString("CellFormatCategory1"));

		subType = new JSONArray();
		subType.addAll(Arrays.asList(LtCellFormatType.getDateNames()));
		categoryData.put(LtResUtil.getString("CellFormatCategory2"), subType);
		typeData.add(LtResUtil.getString("CellFormatCategory2"));

		subType = new JSONArray();
		subType.addAll(Arrays.asList(LtCellFormatType.getTimeNames()));
		categoryData.put(LtResUtil.getString("CellFormatCategory3"), subType);
		typeData.add(LtResUtil.getString("CellFormatCategory3"));

		subType = new JSONArray();
		subType.addAll(Arrays.asList(LtCellFormatType.getCurrencyNames()));
		categoryData.put(LtResUtil.getString("CellFormatCategory4"), subType);
		typeData.add(LtResUtil.getString("CellFormatCategory4"));

		categoryData.put("type", typeData);

		return categoryData;
	}

	/**
	 * Describes a cell's format as JSON: cateIndex (1 number, 2 date, 3 time-date, 4 currency),
	 * patternIndex within that category, decimal and hideDecimal. A cell with no format yields an
	 * empty object. A format whose type is null, or neither numeric nor date/time, gives -1 for
	 * both indices.
	 */
	public static JSONObject getTableCellFormatCateObj(CellData cell) throws IOException {
		
		JSONObject cateObj = new JSONObject();

		SPSS_Format spssFormat = cell.getSPSSFormat();
		if (spssFormat != null) {
			int cateIndex = -1;
			int patternIndex = -1;
			FormatType formatType = spssFormat.getFormatType();
	
			if (formatType != null) {
				if (formatType.isNumericFormat()) {
					if (formatType.isCurrencyFormat()) {
						cateIndex = 4;
						// Currency is checked only among types that report numeric; subtracting 33
						// undoes the combined-list offset, e.g. DOLLAR 33 becomes 0.
						patternIndex = getCurrencyIndex(formatType) - LtCellFormatType.NUMBER_COUNT - LtCellFormatType.DATE_COUNT - 3;
					} else {
						cateIndex = 1;
						patternIndex = getNumberFormatIndex(formatType);
					}
				} else if (formatType.isDateOrTimeFormat()) {
					// Date/time patterns 0..23 (the date list) count as the date category. Above 23
					// they move to the time-date category by subtracting 18, e.g. TIME width 5
					// gives 25 - 18 = 7.
					patternIndex = getDateTimeIndex(spssFormat) - LtCellFormatType.NUMBER_COUNT;
					if (patternIndex < LtCellFormatType.DATE_COUNT) {
						cateIndex = 2;
					} else {
						cateIndex = 3;
						patternIndex = patternIndex - 18;
					}
				}
			}
	
			boolean hideDecimal = false;
			// Currency (4) and unresolved cells (-1) skip the lookup and keep hideDecimal false.
			// Otherwise the pattern is looked up in its category's sNoDecimal row; e.g. date
			// pattern 17 (DATETIME with decimals) is absent, so hideDecimal stays false.
			if (cateIndex != -1 && cateIndex < 4) {
				int[] checkNoDecimal = LtCellFormatType.sNoDecimal[cateIndex];
				for (int i : checkNoDecimal) {
					if (i == patternIndex) {
						hideDecimal = true;
						cateObj.put("hideDecimal", true);
					}
				}
			}
			
			cateObj.put("cateIndex", cateIndex);		
			cateObj.put("patternIndex", patternIndex);
			cateObj.put("decimal", spssFormat.getDecimals());
			// Written last, so this value replaces any hideDecimal put inside the loop; both carry
			// the same flag.
			cateObj.put("hideDecimal", hideDecimal);
		}

		return cateObj;
	}
}
