/*
 * Exercises the table editor set up by EditorTestSupport on the example table. It covers the Cell
 * Properties dialog's font and format settings, the Formatting toolbar's size and bold actions,
 * grouping and ungrouping row labels, and pasting text that another program put on the system
 * clipboard. Each test selects cells, either with select or with a rectangle handed to the
 * selection processor. It then runs an action by name through perform, or through
 * performWithDialog, whose step works the dialog that opens. Reads of the table are wrapped in
 * onEdt callables, and some actions are followed by flushEdt before the next check.
 */
package com.ibm.statistics.lighttable.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.statistics.lighttable.ui.edit.dialogs.cellproperties.CellPropDlg;
import com.spss.uitools.controls.NumberSpinner;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.util.concurrent.Callable;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.UIManager;

import org.junit.Test;

/**
 * Cell properties font and format, ungroup, and pasting text copied elsewhere on the example
 * table.
 */
public class CellAndGroupJobsTest extends EditorTestSupport
{
	/**
	 * Reads the bold flag of one cell from the one-cell range that getRangeExCells returns for
	 * that row and column.
	 */
	private boolean bold(final int row, final int col) throws Exception
	{
		return onEdt(new Callable<Boolean>()
		{
			public Boolean call()
			{
				return table().getRangeExCells(row, col, row, col).get(0).get(0).getCelldata().isBold();
			}
		});
	}

	/** The combo box offering the item, below the container. */
	private static JComboBox<?> comboWith(java.awt.Container c, Object item)
	{
		// Each child is checked itself and then searched below, before the next child is looked
		// at, so the first match in that order is returned. The method returns null when no combo
		// box anywhere below holds the item.
		for (java.awt.Component child : c.getComponents())
		{
			if (child instanceof JComboBox)
			{
				JComboBox<?> combo = (JComboBox<?>) child;
				for (int i = 0; i < combo.getItemCount(); i++)
				{
					// equals is called on the given item, so item must not be null. Null entries
					// in a combo simply do not match.
					if (item.equals(combo.getItemAt(i)))
						return combo;
				}
			}
			if (child instanceof java.awt.Container)
			{
				JComboBox<?> found = comboWith((java.awt.Container) child, item);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	@Test
	public void cellPropertiesFontMakesADataCellBold() throws Exception
	{
		// The target is the second data column. The cell to its left is checked afterwards to show
		// that only the selection changed.
		final int r = dataRow(), c = dataCol() + 1;
		select(r, c);
		assertFalse(bold(r, c));
		performWithDialog("CellProperties", CellPropDlg.class, new DialogStep<CellPropDlg>()
		{
			public void run(CellPropDlg dlg)
			{
				// The style combo is the one whose items include the localized bold text.
				comboWith(dlg, LtResUtil.getString("CellPropeBold")).setSelectedItem(LtResUtil.getString("CellPropeBold"));
				findButton(dlg, LtResUtil.getString("IDS_OK")).doClick();
			}
		});
		assertTrue(bold(r, c));
		assertFalse(bold(r, c - 1));
		// A single Undo restores the plain face.
		perform("Undo");
		assertFalse(bold(r, c));

		// a decimal size typed in the size box, cut to whole points: 10 pt is 13 pixels
		select(r, c);
		performWithDialog("CellProperties", CellPropDlg.class, dlg -> {
			// The size combo is found through its "72" entry. "10.5" is then set as a typed value.
			comboWith(dlg, "72").setSelectedItem("10.5");
			findButton(dlg, LtResUtil.getString("IDS_OK")).doClick();
		});
		assertEquals(13, (int) onEdt(() -> table().getRangeExCells(r, c, r, c).get(0).get(0).getCelldata().getFontSize()));

		// the same size typed in the Formatting toolbar's size box
		select(r, c - 1);
		onEdt(() -> {
			// The event's source is a new combo box holding only "10.5", shaped like the toolbar's
			// size box.
			mInfo.getActionManager().getAction("FontSize").actionPerformed(new ActionEvent(new JComboBox<String>(new String[] { "10.5" }), ActionEvent.ACTION_PERFORMED, "FontSize"));
			return null;
		});
		flushEdt();
		assertEquals(13, (int) onEdt(() -> table().getRangeExCells(r, c - 1, r, c - 1).get(0).get(0).getCelldata().getFontSize()));
	}

	@Test
	public void cellPropertiesFormatSetsTheDecimals() throws Exception
	{
		final int r = dataRow(), c = dataCol() + 1;
		select(r, c);
		performWithDialog("CellProperties", CellPropDlg.class, new DialogStep<CellPropDlg>()
		{
			public void run(CellPropDlg dlg)
			{
				find(dlg, NumberSpinner.class).setValue(Integer.valueOf(3));
				findButton(dlg, LtResUtil.getString("IDS_OK")).doClick();
			}
		});
		// Only the selected cell gains decimals: 11.5 becomes 11.500, while the cell below keeps
		// 13.5.
		assertEquals("11.500", text(r, c).trim());
		assertEquals("13.5", text(r + 1, c).trim());
	}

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

	@Test
	public void ungroupRowLabels() throws Exception
	{
		// Table size in cells, with width as columns and height as rows. It is compared after each
		// grouping step.
		Dimension before = tableCells();
		final int r = dataRow(), c = dataCol();
		// North alone, grouped: South then spans the group column
		select(r, c - 1);
		// Grouping can leave a label editor open for the new group. Committing it, when present,
		// ends the edit before the size is read.
		perform("Group");
		onEdt(new Callable<Object>()
		{
			public Object call()
			{
				if (mInfo.getTextEditor() != null)
					mInfo.getTextEditor().commitEdit();
				return null;
			}
		});
		flushEdt();
		// The group adds one label column, so the width grows by exactly one. dataCol() is called
		// again below instead of reusing c, because the data moves right.
		assertEquals(before.width + 1, tableCells().width);
		perform("Undo");
		assertEquals(before, tableCells());
		perform("Redo");
		select(r + 1, dataCol() - 2);
		assertEquals("South", text(r + 1, dataCol() - 2));
		// South is not in a group, so UnGroup is disabled while it is selected.
		assertFalse(mInfo.getActionManager().getAction("UnGroup").getMenuItemEnableStatus());

		// the group label, left of North
		select(r, dataCol() - 2);
		perform("UnGroup");
		// Ungrouping restores the original size and puts North and South back in the single label
		// column.
		assertEquals(before, tableCells());
		assertEquals("North", text(r, dataCol() - 1));
		assertEquals("South", text(r + 1, dataCol() - 1));
	}

	@Test
	public void pasteTextCopiedElsewhereAfterACopyInTheEditor() throws Exception
	{
		final int r = dataRow(), c = dataCol();
		select(r, c);
		// The editor's own Copy runs first. The later Paste then shows whether the "7\t8" text put
		// on the clipboard afterwards, one row of two tab-separated cells, wins over it.
		perform("Copy");
		// another program puts text on the clipboard
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("7\t8"), null);
		flushEdt();
		onEdt(new Callable<Object>()
		{
			public Object call()
			{
				// both data cells of the South row
				Rectangle both = table().getCellRect(r + 1, c).union(table().getCellRect(r + 1, c + 1));
				// The union of both cell rectangles is shrunk by 2 pixels on each side, so the
				// selection stays inside the two cells and touches no neighbour.
				both.grow(-2, -2);
				mInfo.getCanvas().clearSelection();
				mInfo.getSelectionMgr().getSelProcessor().process(mInfo, both);
				return null;
			}
		});
		perform("Paste");
		// A pasted number may show as 7.0, and dropping ".0" accepts either form. North's 11.5 is
		// checked unchanged.
		assertEquals("7", text(r + 1, c).trim().replace(".0", ""));
		assertEquals("8", text(r + 1, c + 1).trim().replace(".0", ""));
		assertEquals("11.5", text(r, c + 1).trim());
	}

	/** As the Formatting toolbar's Bold button does. */
	private void clickBold() throws Exception
	{
		// Runs FontBold with the canvas as the event source, then flushes so the toggle has
		// finished before bold is read.
		onEdt(new Callable<Object>()
		{
			public Object call()
			{
				mInfo.getActionManager().getAction("FontBold").actionPerformed(new ActionEvent(mInfo.getCanvas(), ActionEvent.ACTION_PERFORMED, "FontBold"));
				return null;
			}
		});
		flushEdt();
	}

	@Test
	public void boldTwiceOnCellsStartingWithAnEmptyOne() throws Exception
	{
		final int r = dataRow(), c = dataCol();
		select(r, c);
		// Clear empties the first cell, so the selection starts with a cell that has no text.
		perform("Clear");
		onEdt(new Callable<Object>()
		{
			public Object call()
			{
				// the emptied cell and the one right of it
				Rectangle both = table().getCellRect(r, c).union(table().getCellRect(r, c + 1));
				both.grow(-2, -2);
				mInfo.getCanvas().clearSelection();
				mInfo.getSelectionMgr().getSelProcessor().process(mInfo, both);
				return null;
			}
		});
		// The first click makes the range bold and the second turns it off. Both are checked on
		// the non-empty cell to the right.
		clickBold();
		assertTrue(bold(r, c + 1));
		clickBold();
		assertFalse(bold(r, c + 1));
	}

	@Test
	public void pasteTextWhoseFirstCellIsEmpty() throws Exception
	{
		final int r = dataRow(), c = dataCol();
		select(r, c);
		perform("Copy");
		// another program copies an empty cell and the one right of it
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("\t8"), null);
		onEdt(new Callable<Object>()
		{
			public Object call()
			{
				// the trays and toolbars closed, so the editor's question is the one dialog open
				for (java.awt.Window w : java.awt.Window.getWindows())
				{
					if (w instanceof JDialog)
						w.setVisible(false);
				}
				return null;
			}
		});
		flushEdt();
		select(r + 1, c);
		// two cells into one: the editor asks, the user pastes anyway
		performWithDialog("Paste", JDialog.class, new DialogStep<JDialog>()
		{
			public void run(JDialog dlg)
			{
				findButton(dlg, UIManager.getString("OptionPane.yesButtonText")).doClick();
			}
		});
		// The empty copied cell lands on the target and 8 goes to its right. North's 11.5 stays as
		// it was.
		assertEquals("8", text(r + 1, c + 1).trim().replace(".0", ""));
		assertEquals("11.5", text(r, c + 1).trim());
	}
}
