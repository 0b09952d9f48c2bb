/*
 * Checks the text LtCellFormatter produces for numeric cells. The cell helper adds a NumericText
 * with an SPSS format to one PivotTable2d and fills a fresh CellData through CellTextJson, using a
 * formatter built from that table's format settings, so the text is read back as the table reads
 * its cells. The tests cover fixed, percent and date formats, and the decimal marker for an
 * ordinary value and for the system-missing value.
 */
package com.ibm.statistics.lighttable.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.table2d.CellTextJson;
import com.ibm.statistics.lighttable.table2d.PivotTable2d;
import com.ibm.statistics.lighttable.table2d.cellData.NumericText;
import com.spss.java_client.core.documents.data.dictionary.FormatType;
import com.spss.java_client.core.documents.data.dictionary.SPSS_Format;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

import org.junit.Test;

public class LtCellFormatterTest {

	private final PivotTable2d mTable = new PivotTable2d("Formats");
	private final LtCellFormatter mFormatter = new LtCellFormatter(mTable.getFormatSettings());

	/**
	 * Reads a numeric cell back the way the table reads its cells.
	 */
	private CellData cell(double value, FormatType type, int width, int decimals) {
		// Width and decimals are narrowed to short and byte for SPSS_Format; addCell returns the
		// handle that reads the cell back.
		int handle = mTable.addCell(new NumericText(value, new SPSS_Format(type, (short) width, (byte) decimals)));
		CellData cell = new CellData();
		new CellTextJson(mTable).fillInCellData(cell, 1L, handle, mFormatter);
		return cell;
	}

	@Test
	public void formatsValuesByTheirFormat() {
		CellData decimals = cell(1234.5678, FormatType.F, 8, 2);
		// 1234.5678 at two decimals rounds to 1234.57 and gets a grouping comma.
		assertEquals("1,234.57", decimals.getCellText());
		assertEquals(2, decimals.getSPSSFormat().getDecimals());
		// 37.46 at one decimal rounds to 37.5.
		assertEquals("37.5%", cell(37.46, FormatType.PERCENT, 6, 1).getCellText());
		// dates count seconds from 14 October 1582
		double seconds = ChronoUnit.DAYS.between(LocalDate.of(1582, 10, 14), LocalDate.of(2020, 10, 14)) * 86400.0;
		// Upper-cased so the check holds whatever case the month name comes back in.
		assertEquals("14-OCT-2020", cell(seconds, FormatType.DATE, 11, 0).getCellText().toUpperCase(Locale.ENGLISH));

		// the decimal marker is read with one decimal forced; the cell keeps its own two
		assertEquals(".", mFormatter.getDecimalMarker(decimals, null));
		assertEquals(2, decimals.getSPSSFormat().getDecimals());
	}

	@Test
	public void systemMissingHasNoDecimalMarker() {
		// -Double.MAX_VALUE is the system-missing value.
		assertNull(mFormatter.getDecimalMarker(cell(-Double.MAX_VALUE, FormatType.F, 8, 2), null));
	}
}
