package com.ibm.statistics.lighttable.table2d;

import static org.junit.Assert.assertArrayEquals;

import com.ibm.statistics.lighttable.SampleTables;

import org.junit.Test;

public class DisplayHeadingsJsonTest {

	@Test
	public void hiddenColumnHeadingRowsComeFromTheDimensions() {
		PivotTable2d pt = SampleTables.build();
		DisplayHeadingsJson headings = new DisplayHeadingsJson(pt);
		assertArrayEquals(new int[0], headings.ColumnHeadingGetHiddenRowGroups(1L));

		// row 0 holds the label Measure, row 1 its categories Count and Share
		headings.ColumnHeadingSetDimensionLabelVisible(1L, 0, false);
		assertArrayEquals(new int[] { 0 }, headings.ColumnHeadingGetHiddenRowGroups(1L));
		pt.getColumnDimension(0).getChild(0).setVisible(false);
		assertArrayEquals(new int[] { 0 }, headings.ColumnHeadingGetHiddenRowGroups(1L));
		headings.SetCategoriesVisible(1L, 0, 1, false);
		assertArrayEquals(new int[] { 0, 1 }, headings.ColumnHeadingGetHiddenRowGroups(1L));
		assertArrayEquals(new int[] { 1 }, headings.ColumnHeadingGetHiddenGroups(1L, 1));
	}
}
