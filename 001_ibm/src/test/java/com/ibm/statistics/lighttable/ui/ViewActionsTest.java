/*
 * Runs view and sort actions of the table editor on the example table and checks the results
 * through the table's measurements and cell texts. Hiding a category sets its row height to 0,
 * hiding a dimension label or footnotes removes their text, and sorting reorders the rows. Undo
 * and Redo are checked to restore each state. The helpers read the table inside onEdt callables.
 */
package com.ibm.statistics.lighttable.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * View and sorting jobs on the example table: hide/show categories, dimension labels
 * and footnotes, sort rows.
 */
public class ViewActionsTest extends EditorTestSupport
{
	private Dimension tableCells() throws Exception
	{
		return onEdt(new Callable<Dimension>()
		{
			public Dimension call()
			{
				return table().getTableCellDimensions();
			}
		});
	}

	private boolean anyFootnoteHidden() throws Exception
	{
		return onEdt(new Callable<Boolean>()
		{
			public Boolean call()
			{
				return table().getPivotTable().AnyFootnotesHidden(table().getTableHandle());
			}
		});
	}

	private int rowHeight(final int row) throws Exception
	{
		return onEdt(new Callable<Integer>()
		{
			public Integer call()
			{
				// A hidden row keeps its index in the measurer's heights and measures 0.
				return table().getTableMeasurer().getRowHeights()[row];
			}
		});
	}

	/** Whether a cell of the table shows the text. */
	private boolean showsText(final String text) throws Exception
	{
		// Scans every cell of the current table, skipping cells without data, and returns at the
		// first exact text match.
		return onEdt(new Callable<Boolean>()
		{
			public Boolean call()
			{
				Dimension size = table().getTableCellDimensions();
				// getRangeExCells takes first row, first column, last row and last column, all
				// inclusive, which is why 1 is subtracted from each size.
				for (java.util.List<com.ibm.statistics.lighttable.data.ExCellData> row : table().getRangeExCells(0, 0,
						size.height - 1, size.width - 1))
				{
					for (com.ibm.statistics.lighttable.data.ExCellData cell : row)
					{
						if (cell.getCelldata() != null && text.equals(cell.getCelldata().getCellText()))
						{
							return true;
						}
					}
				}
				return false;
			}
		});
	}

	@Test
	public void hideAndShowACategory() throws Exception
	{
		int r = dataRow();
		assertTrue(rowHeight(r) > 0);
		// the North row: its label and its data cells
		select(r, dataCol() - 1);
		perform("SelectLabelCells");
		perform("ContextHideCategory");
		assertEquals(0, rowHeight(r));
		// South stays visible, so only the selected category was hidden.
		assertTrue(rowHeight(r + 1) > 0);

		perform("ShowCategories");
		assertTrue(rowHeight(r) > 0);
	}

	@Test
	public void hideAndShowFootnotes() throws Exception
	{
		select(dataRow(), dataCol());
		perform("ContextHideFootnotes");
		assertTrue(anyFootnoteHidden());
		perform("ShowFootnotes");
		assertTrue(!anyFootnoteHidden());
		// back to hidden, then to shown with its text
		perform("Undo");
		perform("Undo");
		assertTrue(showsText("Figures in thousands."));
	}

	@Test
	public void hideAndShowDimensionLabel() throws Exception
	{
		Dimension before = tableCells();
		// Region is the row dimension label. After HideDimension its categories stay while the
		// label text goes.
		assertTrue(showsText("Region"));
		select(dataRow(), dataCol() - 1);
		perform("HideDimension");
		assertFalse(showsText("Region"));
		assertTrue(showsText("North"));
		perform("Undo");
		// Undo restores the exact cell size, so the label's cells come back as well.
		assertEquals(before, tableCells());
		assertTrue(showsText("Region"));
	}

	@Test
	public void sortRowsDescendingUndoAndRedo() throws Exception
	{
		int r = dataRow(), c = dataCol();
		// the Tables column label
		select(r - 1, c);
		perform("SortDescend");
		// Sorting descending by the Tables column puts South, with 12.5, above North.
		assertEquals("12.5", text(r, c).trim());
		assertEquals("South", text(r, c - 1));

		perform("Undo");
		assertEquals("North", text(r, c - 1));
		perform("Redo");
		assertEquals("South", text(r, c - 1));
		// Undo, Redo, then Undo again checks that the sort moves both ways more than once.
		perform("Undo");
		assertEquals("North", text(r, c - 1));

		// from the corner, with the row dimension label hidden: the rows below it, by their labels
		select(r, c - 1);
		perform("HideDimension");
		// Hiding the label changes the column layout, so dataCol() is read again before the corner
		// cell is selected.
		c = dataCol();
		select(r - 1, c - 1);
		perform("SortDescend");
		assertEquals("South", text(r, c - 1));
		assertEquals("12.5", text(r, c).trim());
	}
}
