/*
 * Drives the Edit menu actions through the editor on the example table and checks the table model
 * after each one. Many steps undo and redo to confirm that the model returns to exactly the
 * earlier state. Cells are addressed from dataRow and dataCol, the first data cell, which holds
 * 10.5 and carries the footnote; North is the row label to its left.
 */
package com.ibm.statistics.lighttable.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.spss.java_client.core.documents.data.dictionary.FormatType;
import com.spss.java_client.core.documents.data.dictionary.SPSS_Format;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.concurrent.Callable;

import javax.swing.text.JTextComponent;

import org.junit.Test;

/**
 * The Edit menu jobs on the example table: undo/redo, restore, copy and paste, in-place edit,
 * delete and the select items.
 */
public class EditActionsTest extends EditorTestSupport
{
	private String rowDimensionLabel() throws Exception
	{
		return onEdt(new Callable<String>()
		{
			public String call()
			{
				// Encodes the number of row dimensions and the first one's handle, for example
				// 1:7, so a transpose that brings another dimension to the rows changes the
				// string.
				long[] rows = table().getPivotTable().GetRowDimensions(table().getTableHandle());
				return rows.length + ":" + rows[0];
			}
		});
	}

	@Test
	public void undoRedoAndRestoreOfATranspose() throws Exception
	{
		String before = rowDimensionLabel();
		perform("TransposeRowColumn");
		String transposed = rowDimensionLabel();
		assertFalse(before.equals(transposed));
		// The Undo action reports itself enabled after the transpose.
		assertTrue(mInfo.getActionManager().getAction("Undo").getMenuItemEnableStatus());

		perform("Undo");
		assertEquals(before, rowDimensionLabel());
		perform("Redo");
		assertEquals(transposed, rowDimensionLabel());

		// Restore goes back to the table as it was opened, and also empties the undo history.
		perform("Restore");
		assertEquals(before, rowDimensionLabel());
		assertFalse(mInfo.getUndoManager().canUndo());
	}

	@Test
	public void copyPasteAndCutDataCells() throws Exception
	{
		int r = dataRow(), c = dataCol();
		select(r, c);
		perform("Copy");
		// Copy puts plain text on the system clipboard, and trimming drops any padding around the
		// number.
		String clip = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
		assertEquals("10.5", clip.trim());

		select(r + 1, c + 1);
		perform("Paste");
		// Pasting into the next row and column repeats the copied 10.5 there.
		assertEquals("10.5", text(r + 1, c + 1).trim());

		// cut: copied, then deleted
		select(r, c + 1);
		perform("Cut");
		clip = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
		assertEquals("11.5", clip.trim());
		String cut = text(r, c + 1);
		// A cut cell may read back as null or as blank.
		assertTrue(cut == null || cut.trim().length() == 0);
	}

	@Test
	public void pasteAfterCopyingTheWholeTableDoesNotPasteEarlierCells() throws Exception
	{
		int r = dataRow(), c = dataCol();
		select(r, c);
		perform("Copy");
		perform("SelectTable");
		// Copying the whole table replaces the earlier single-cell copy, so the paste must not
		// bring back 10.5.
		perform("Copy");
		select(r + 1, c + 1);
		perform("Paste");
		assertFalse("10.5".equals(text(r + 1, c + 1).trim()));
	}

	/** Presses the key in the table, as the user does. */
	private void press(final int key) throws Exception
	{
		onEdt(new Callable<Object>()
		{
			public Object call()
			{
				// The event goes straight to the canvas's key listeners, skipping focus, so the
				// test does not depend on the frame having keyboard focus.
				KeyEvent e = new KeyEvent(mInfo.getCanvas(), KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, key,
						KeyEvent.CHAR_UNDEFINED);
				for (KeyListener l : mInfo.getCanvas().getKeyListeners())
				{
					l.keyPressed(e);
				}
				return null;
			}
		});
		// Lets any tasks that the key handling queued finish before the selection is read.
		flushEdt();
	}

	private String firstSelectedText() throws Exception
	{
		return onEdt(new Callable<String>()
		{
			public String call()
			{
				return mInfo.getSelectionMgr().getFirstSelectedCell().getCellText();
			}
		});
	}

	@Test
	public void upAndHomeKeysMoveTheSelection() throws Exception
	{
		int r = dataRow(), c = dataCol();
		// a selection made before any click in the table
		select(r + 1, c);
		press(KeyEvent.VK_UP);
		// Up from the row below selects the first data cell, 10.5.
		assertEquals("10.5", firstSelectedText().trim());
		// Home: the start of the same row, the row dimension label
		select(r + 1, c + 1);
		press(KeyEvent.VK_HOME);
		assertEquals("Region", firstSelectedText());
	}

	private void editSelected(final String newText) throws Exception
	{
		// EditText opens the in-place editor on the selected cell; its component is then given the
		// new text and committed on the event thread.
		perform("EditText");
		onEdt(new Callable<Object>()
		{
			public Object call()
			{
				((JTextComponent) mInfo.getTextEditor().getComponent()).setText(newText);
				mInfo.getTextEditor().commitEdit();
				return null;
			}
		});
		flushEdt();
	}

	@Test
	public void inPlaceEditOfALabelAndADataCell() throws Exception
	{
		int r = dataRow(), c = dataCol();
		select(r, c - 1);
		assertEquals("North", text(r, c - 1));
		editSelected("East");
		assertEquals("East", text(r, c - 1));

		select(r, c);
		editSelected("99");
		// Text typed into a data cell is stored as a number and read back formatted, here as 99.0.
		assertEquals("99.0", text(r, c).trim());

		// One Undo reverts only the last edit, the one to the data cell.
		perform("Undo");
		assertEquals("10.5", text(r, c).trim());
	}

	@Test
	public void deleteADataCellAndUndo() throws Exception
	{
		int r = dataRow(), c = dataCol();
		// the first cell, which carries the footnote
		select(r, c);
		perform("Clear");
		String cleared = text(r, c);
		assertTrue(cleared == null || cleared.trim().length() == 0);
		perform("Undo");
		assertEquals("10.5", text(r, c).trim());
		// Undo also brings back the footnote that the cleared cell carried.
		assertEquals("Figures in thousands.", onEdt(new Callable<String>()
		{
			public String call()
			{
				return table().getFootnoteHandler().getFootnote(0).getText();
			}
		}));

		// a row label
		select(r, c - 1);
		perform("Clear");
		assertEquals("", text(r, c - 1));
		perform("Undo");
		assertEquals("North", text(r, c - 1));

		// a numeric label, as a host gives one, edited in place and deleted: redoing both clears it
		onEdt(() -> table().getDisplayHeadings().SetNodeNumber(table().getTableHandle(), table().getDisplayHeadings().GetRowNode(0, 0, 0, c - 1),
				new SPSS_Format(FormatType.F, (short) 8, (byte) 0).asInt(), 2012));
		// Reloading shows the new numeric label before it is selected and edited.
		onEdt(() -> { mInfo.reloadAndRedrawTable(); return null; });
		select(r, c - 1);
		editSelected("2014");
		// After the edit the label is still numeric.
		assertTrue(onEdt(() -> table().getCell(r, c - 1).isNumeric()));
		select(r, c - 1);
		perform("Clear");
		perform("Undo");
		perform("Undo");
		perform("Redo");
		perform("Redo");
		// Two undos followed by two redos replay both the edit and the clear, leaving the label
		// empty.
		assertEquals("", text(r, c - 1));
	}

	private int selectedCount() throws Exception
	{
		return onEdt(new Callable<Integer>()
		{
			public Integer call()
			{
				return mInfo.getSelectionMgr().getSelectedExCells().size();
			}
		});
	}

	@Test
	public void selectItems() throws Exception
	{
		select(dataRow(), dataCol() - 1);
		perform("SelectDataCells");
		// With a row label selected, SelectDataCells takes its two data cells.
		assertEquals(2, selectedCount());
		// the label with its data cells
		select(dataRow(), dataCol() - 1);
		perform("SelectLabelCells");
		assertEquals(3, selectedCount());
		perform("SelectTable");
		assertTrue(selectedCount() > 4);
		perform("SelectFirstDataCell");
		assertEquals(1, selectedCount());
	}
}
