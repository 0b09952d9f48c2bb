/*
 * Checks how LtCellFormatTypeTest's target maps a cell's SPSS format to a table format category
 * and pattern, and back. Each case builds a CellData whose SPSS_Format has the given type and
 * width and zero decimals. It then reads "cateIndex" and "patternIndex" from the JSON object that
 * getTableCellFormatCateObj returns.
 */
package com.ibm.statistics.lighttable.util;

import static org.junit.Assert.assertEquals;

import com.ibm.json.java.JSONObject;
import com.ibm.statistics.lighttable.data.CellData;
import com.spss.java_client.core.documents.data.dictionary.FormatType;
import com.spss.java_client.core.documents.data.dictionary.SPSS_Format;

import org.junit.Test;

public class LtCellFormatTypeTest {

	/**
	 * Width is cast to short and decimals are fixed at byte 0, so only the type and width vary
	 * between cases.
	 */
	private static JSONObject category(FormatType type, int width) throws Exception {
		CellData cell = new CellData();
		cell.setSPSSFormat(new SPSS_Format(type, (short) width, (byte) 0));
		return LtCellFormatType.getTableCellFormatCateObj(cell);
	}

	@Test
	public void datePatternsUpToTheLastDateNameStayInTheDateCategory() throws Exception {
		// MONTH is the last of the 24 date names, WKDAY the one before it
		JSONObject month = category(FormatType.MONTH, 9);
		assertEquals(2, ((Number) month.get("cateIndex")).intValue());
		assertEquals(23, ((Number) month.get("patternIndex")).intValue());
		JSONObject weekday = category(FormatType.WKDAY, 9);
		assertEquals(2, ((Number) weekday.get("cateIndex")).intValue());
		assertEquals(22, ((Number) weekday.get("patternIndex")).intValue());

		// TIME hh:mm is past the date list: time category, pattern 25 - 18
		JSONObject time = category(FormatType.TIME, 5);
		assertEquals(3, ((Number) time.get("cateIndex")).intValue());
		// Width 5 is the hh:mm form, which lands in category 3, one past the date category 2 used
		// above.
		assertEquals(7, ((Number) time.get("patternIndex")).intValue());
	}

	@Test
	public void dtimeKeepsItsOwnPattern() throws Exception {
		JSONObject dtime = category(FormatType.DTIME, 9);
		assertEquals(2, ((Number) dtime.get("cateIndex")).intValue());
		assertEquals(20, ((Number) dtime.get("patternIndex")).intValue());
		// Reverse lookup: category 2, pattern 20 gives back DTIME, so the mapping round-trips for
		// this pattern.
		assertEquals(FormatType.DTIME, LtCellFormatType.getCurrentSpssFormat(2, 20, 0).getFormatType());
	}
}
