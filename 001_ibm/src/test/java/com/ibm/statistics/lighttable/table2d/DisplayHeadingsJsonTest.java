/*
 * Drives DisplayHeadingsJson over a PivotTable2d from SampleTables. It checks which column heading
 * rows are reported hidden, which role each heading level gets, and how InsertNode groups
 * categories. Changes made straight on the wrapped table, such as hiding a category, show up in
 * the object's later answers. Every call passes 1L as the table handle. The role queries are made
 * only after the layer, column and row headings have been constructed in that order.
 */
package com.ibm.statistics.lighttable.table2d;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.ibm.statistics.lighttable.SampleTables;
import com.ibm.statistics.lighttable.table2d.cellData.StringText;

import org.junit.Test;

public class DisplayHeadingsJsonTest {

	@Test
	public void hiddenColumnHeadingRowsComeFromTheDimensions() {
		PivotTable2d pt = SampleTables.build();
		DisplayHeadingsJson headings = new DisplayHeadingsJson(pt);
		// With nothing hidden, the answer is an empty array rather than null.
		assertArrayEquals(new int[0], headings.ColumnHeadingGetHiddenRowGroups(1L));

		// row 0 holds the label Measure, row 1 its categories Count and Share
		headings.ColumnHeadingSetDimensionLabelVisible(1L, 0, false);
		assertArrayEquals(new int[] { 0 }, headings.ColumnHeadingGetHiddenRowGroups(1L));
		// Hiding one of the two categories straight on the table leaves the other one visible, so
		// row 1 still counts as shown.
		pt.getColumnDimension(0).getChild(0).setVisible(false);
		assertArrayEquals(new int[] { 0 }, headings.ColumnHeadingGetHiddenRowGroups(1L));
		// Once this call hides the remaining category, both categories of row 1 are hidden and the
		// row joins the list.
		headings.SetCategoriesVisible(1L, 0, 1, false);
		assertArrayEquals(new int[] { 0, 1 }, headings.ColumnHeadingGetHiddenRowGroups(1L));
		assertArrayEquals(new int[] { 1 }, headings.ColumnHeadingGetHiddenGroups(1L, 1));
	}

	@Test
	public void headingRolesFollowTheDimensionOfEachLevel() {
		PivotTable2d pt = SampleTables.build();
		// an outer row and an outer column dimension, each one level deeper than the inner one
		pt.addRowDimension(new StringText("Group")).addChild(new StringText("G")).addChild(new StringText("g1"));
		pt.addColumnDimension(new StringText("Kind")).addChild(new StringText("A")).addChild(new StringText("a1"));
		DisplayHeadingsJson headings = new DisplayHeadingsJson(pt);
		headings.LayerHeadingConstruct(1L, false);
		headings.LayerHeadingNextLayer(1L);
		headings.ColumnHeadingConstruct(1L, false);
		headings.RowHeadingConstruct(1L, false, false);

		// the outer dimension's label, group and leaf come first, then the inner one's label and leaf
		assertArrayEquals(new int[] { 1, 2, 3, 1, 3 }, headings.ColumnHeadingGetRoles(0, 1L));
		assertArrayEquals(new int[] { 1, 2, 3, 1, 3 }, headings.RowHeadingGetRoles(0, 1L));
	}

	@Test
	public void groupingEachCategoryOnItsOwnKeepsBoth() {
		PivotTable2d pt = SampleTables.build();
		DisplayHeadingsJson headings = new DisplayHeadingsJson(pt);
		Dimension2d region = pt.getRowDimension(0);
		// InsertNode names categories by their output text handles. Each call here passes a single
		// handle, so each new group wraps one category.
		long north = region.getChild(0).getText().getOutputTextHandle();
		long south = region.getChild(1).getText().getOutputTextHandle();
		// The second argument matches the getRowDimension index of the dimension whose category is
		// being grouped: 0 here, and 1 for the dimension added in the next test.
		headings.InsertNode(1L, 0, new long[] { north }, 2, "First");
		headings.InsertNode(1L, 0, new long[] { south }, 2, "Second");

		// Two groups of one category each leave the dimension with two children, North under the
		// first and South under the second. This shows the second call does not fold into the
		// first group.
		assertEquals(2, region.getNumKids());
		assertEquals("North", region.getChild(0).getChild(0).getText().asString());
		assertEquals("South", region.getChild(1).getChild(0).getText().asString());
	}

	@Test
	public void groupingACategoryKeepsItsSubcategories() {
		PivotTable2d pt = SampleTables.build();
		Dimension2d group = pt.addRowDimension(new StringText("Group"));
		HeaderItem g = group.addChild(new StringText("G"));
		g.addChild(new StringText("g1"));
		DisplayHeadingsJson headings = new DisplayHeadingsJson(pt);
		// G is moved whole. Its child g1 ends up three levels below the dimension: under Outer,
		// then under G.
		headings.InsertNode(1L, 1, new long[] { g.getText().getOutputTextHandle() }, 2, "Outer");

		assertEquals(1, group.getNumKids());
		assertEquals("G", group.getChild(0).getChild(0).getText().asString());
		assertEquals("g1", group.getChild(0).getChild(0).getChild(0).getText().asString());
	}
}
