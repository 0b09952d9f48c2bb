/*
 * Tests the editor's formatting actions. Each test runs an action by its id through perform() and
 * then checks the result in the pivot table model, in the text shown in the cells or in the
 * measured layout. Reads of the table go through onEdt, mostly inside read(). openLabelledTable
 * replaces the fixture's frame and editor info with those of a newly displayed table, and
 * LanguageAndInsertJobsTest uses it too. Most tests that change the table end by checking that
 * Undo restores it.
 */
package com.ibm.statistics.lighttable.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.statistics.lighttable.table2d.PivotTable2d;
import com.ibm.statistics.lighttable.table2d.cellData.StringDataText;
import com.ibm.statistics.lighttable.table2d.cellData.StringText;
import com.ibm.statistics.lighttable.table2d.cellData.VariableText;
import com.ibm.statistics.lighttable.ui.edit.dialogs.FootnoteMarkerDialog;
import com.ibm.statistics.lighttable.ui.edit.dialogs.SetDataCellWidthDlg;
import com.ibm.statistics.lighttable.util.LtFontManager;
import com.spss.uitools.controls.NumberSpinner;

import java.awt.Frame;
import java.util.concurrent.Callable;
import java.util.prefs.Preferences;

import javax.swing.JTextField;

import org.junit.Test;

/**
 * Variable label mode, insert title, caption and footnote, rotate and autofit on the example table.
 */
public class FormatJobsTest extends EditorTestSupport
{
	/**
	 * The handle that the pivot table's Get... calls take to name the open table.
	 */
	private long tableHandle()
	{
		return table().getTableHandle();
	}

	/**
	 * Only forwards to onEdt and returns the callable's result, so the tests read more plainly.
	 */
	private <T> T read(Callable<T> call) throws Exception
	{
		return onEdt(call);
	}

	/**
	 * The tests expect 2 when labels are shown, 1 for names only (after VariableLabelsName) and a
	 * different value for both.
	 */
	private int variableMode() throws Exception
	{
		return read(new Callable<Integer>()
		{
			public Integer call()
			{
				return table().getPivotTable().GetVariableMode(tableHandle());
			}
		});
	}

	/**
	 * Opens, in place of the example, a table whose rows are variables (name "age", label "Age in
	 * years") and whose columns are values of a string variable (value "1", label "Male").
	 */
	static void openLabelledTable(EditorTestSupport test) throws Exception
	{
		// A table with one row dimension, one column dimension and a single data value, so each
		// label and the data cell sit at fixed places next to one another.
		final PivotTable2d pt = new PivotTable2d("Labels");
		VariableText age = new VariableText("age");
		age.setVariableLabel("Age in years");
		// makeCurrent on the new category keeps the later dimension and data calls working on this
		// row.
		pt.addRowDimension(new StringText("Variables")).addChild(age).makeCurrent();
		StringDataText male = new StringDataText("1", "sex");
		male.setLabel("Male");
		pt.addColumnDimension(new StringText("Sex")).addChild(male).makeCurrent();
		pt.addDataCell(30.5, 1);
		// The table is displayed through onEdt, and that is what creates its editor frame.
		onEdt(new Callable<Object>()
		{
			public Object call()
			{
				pt.displayTable();
				return null;
			}
		});
		// The new frame is found as a displayable LtEditorFrame that is not the current fixture
		// frame; if more than one matches, the last one listed is used.
		for (Frame f : Frame.getFrames())
		{
			if (f instanceof LtEditorFrame && f.isDisplayable() && f != test.mFrame)
			{
				test.mFrame = (LtEditorFrame) f;
			}
		}
		// mInfo has to be taken from the new frame, or select, perform and text would keep acting
		// on the old table.
		test.mInfo = test.mFrame.getEditorInfo();
		flushEdt();
	}

	@Test
	public void variableLabelMode() throws Exception
	{
		openLabelledTable(this);
		// c is the row label column to the left of the data cell, so text(r, c) is the variable's
		// label.
		int r = dataRow(), c = dataCol() - 1;
		// the table starts in mode 2, labels
		assertEquals(2, variableMode());
		assertEquals("Age in years", text(r, c));
		perform("VariableLabelsName");
		assertEquals(1, variableMode());
		assertEquals("age", text(r, c));
		// In both mode the name comes first and the label follows after a space.
		perform("VariableLabelsBoth");
		assertTrue(mInfo.getActionManager().getAction("VariableLabelsBoth").getMenuItemCheckStatus());
		assertEquals("age Age in years", text(r, c));
		// the value mode is left alone
		assertEquals("Male", text(r - 1, c + 1));
		// One Undo for each of the two mode changes takes the table back to mode 2.
		perform("Undo");
		perform("Undo");
		assertEquals(2, variableMode());
		assertEquals("Age in years", text(r, c));
	}

	/**
	 * Puts text into the in-place editor that the previous action opened, and commits it. The
	 * flush before the call gives that editor time to open. If no text editor is open, nothing is
	 * written and the caller's assertions are the ones that fail.
	 */
	private void commitOpenEdit(final String text) throws Exception
	{
		flushEdt();
		onEdt(new Callable<Object>()
		{
			public Object call()
			{
				if (mInfo.getTextEditor() != null)
				{
					((javax.swing.text.JTextComponent) mInfo.getTextEditor().getComponent()).setText(text);
					mInfo.getTextEditor().commitEdit();
				}
				return null;
			}
		});
		// Flushes again so that the committed text reaches the table before the caller reads it.
		flushEdt();
	}

	@Test
	public void insertTitleCaptionAndFootnote() throws Exception
	{
		// deleting the title hides it; Insert Title brings it back
		select(0, 0);
		perform("Clear");
		// A title with zero height counts as hidden.
		assertFalse(table().getTitleCellBounds().height > 0);
		perform("Title");
		assertTrue(table().getTitleCellBounds().height > 0);

		perform("Caption");
		commitOpenEdit("A caption");
		// The test takes a non-zero caption value from the model to mean that a caption exists.
		assertTrue(read(new Callable<Long>()
		{
			public Long call()
			{
				return table().getPivotTable().GetCaption(tableHandle());
			}
		}) != 0);

		// The count before the insert, so the check below does not depend on how many footnotes
		// the example already has.
		int footnotes = table().getFootnoteRowCount();
		// The cell one row down and one column right of the first data cell.
		select(dataRow() + 1, dataCol() + 1);
		perform("Footnote");
		commitOpenEdit("Another note");
		assertEquals(footnotes + 1, table().getFootnoteRowCount());

	}

	@Test
	public void alignMixedFromTheToolbar() throws Exception
	{
		final int r = dataRow(), c = dataCol();
		select(r, c);
		// The action runs with a null event, and its result is read in the same callable, so both
		// happen within one onEdt call.
		assertEquals(com.ibm.statistics.lighttable.util.CellAlignment.HORIZONTAL_MIXED, (int) read(new Callable<Integer>()
		{
			public Integer call()
			{
				mInfo.getActionManager().getAction("MixedAlign").actionPerformed(null);
				// A one-cell range, from (r, c) to (r, c), so its first row and first cell are the
				// selected cell.
				return table().getRangeExCells(r, c, r, c).get(0).get(0).getCelldata().getHorizontalAlignment();
			}
		}));
	}

	/** The footnotes below the table, in order, as marker=text. */
	private String footnotes() throws Exception
	{
		return read(new Callable<String>()
		{
			public String call()
			{
				StringBuilder sb = new StringBuilder();
				// The footnotes are taken in the handler's order, which is the order the
				// assertions spell out.
				for (com.ibm.statistics.lighttable.base.Footnote f : table().getFootnoteHandler().getOrderedFootnotes())
				{
					sb.append(f.getMarker()).append('=').append(f.getText()).append(' ');
				}
				// trim drops the trailing space, and the result is empty when there are no
				// footnotes.
				return sb.toString().trim();
			}
		});
	}

	@Test
	public void renumberFootnotes() throws Exception
	{
		// a note on the title, then one on the South label: both come before the data cell's
		select(0, 0);
		perform("Footnote");
		commitOpenEdit("Title note");
		// The South row label: the row below the first data row, in the label column.
		select(dataRow() + 1, dataCol() - 1);
		perform("Footnote");
		commitOpenEdit("Label note");
		// the title's note, now "b" in the middle of the three, gets the special marker "*"
		onEdt(() -> {
			java.awt.Rectangle foot = table().getFooterBounds();
			mInfo.getSelectionMgr().getSelProcessor().process(mInfo, new java.awt.Rectangle(foot.x + 5, foot.y + foot.height / 2, 2, 2));
			return null;
		});
		// The dialog switches to a special marker, sets it to "*" and confirms with OK.
		performWithDialog("FootnoteMarker", FootnoteMarkerDialog.class, dlg -> {
			findButton(dlg, LtResUtil.getString("FootnoteMarkerSpecial")).doClick();
			find(dlg, JTextField.class).setText("*");
			findButton(dlg, LtResUtil.getString("PropertyOK")).doClick();
		});
		// and a note on a data cell of the second layer only
		onEdt(() -> table().setCurrentLayerIndex(1));
		select(dataRow() + 1, dataCol() + 1);
		perform("Footnote");
		commitOpenEdit("Layer note");
		// Back on layer 0 before renumbering, so the first check shows layer 0's footnotes.
		onEdt(() -> table().setCurrentLayerIndex(0));
		perform("RenumberFootnotes");
		// The layer-only note is not listed on layer 0. The special marker "*" stays in place, and
		// the letters after it go on from b.
		assertEquals("*=Title note b=Label note c=Figures in thousands.", footnotes());
		// now in order: renumbering again changes nothing
		perform("RenumberFootnotes");
		assertEquals("*=Title note b=Label note c=Figures in thousands.", footnotes());
		onEdt(() -> table().setCurrentLayerIndex(1));
		// On layer 1 its own note appears as d, and the note shown as c on layer 0 is not listed.
		assertEquals("*=Title note b=Label note d=Layer note", footnotes());
	}

	/**
	 * The measured width of one column, by its index in the measurer's array.
	 */
	private int columnWidth(final int col) throws Exception
	{
		return read(new Callable<Integer>()
		{
			public Integer call()
			{
				return table().getTableMeasurer().getColumnWidths()[col];
			}
		});
	}

	@Test
	public void dataCellWidthsInInchesKeepTheWidth() throws Exception
	{
		final int c = dataCol();
		select(dataRow(), c);
		// the data columns are made one width, then the dialog opens in inches
		performWithDialog("SetDataCellWidths", SetDataCellWidthDlg.class, dlg -> findButton(dlg, LtResUtil.getString("IDS_OK")).doClick());
		int width = columnWidth(c);
		// A separate preference node set to inches, so the dialog shows the width in inches
		// without touching the editor's own preferences.
		Preferences prefs = Preferences.userRoot().node("lighttable-test-inches");
		prefs.node("options").node("general").put("measurement_system", "inches");
		// The old preferences are kept so that the finally block can put them back even if an
		// assertion fails.
		Preferences oldPrefs = mInfo.getUIUserPrefs();
		mInfo.setUIUserPrefs(prefs);
		try
		{
			performWithDialog("SetDataCellWidths", SetDataCellWidthDlg.class, dlg -> {
				// The spinner should show the logical width divided by 72, to within 0.01: a
				// logical width of 144 shows as 2.0.
				assertEquals(LtFontManager.physicalToLogicalSize(width) / 72.0, ((Number) find(dlg, NumberSpinner.class).getValue()).doubleValue(), 0.01);
				findButton(dlg, LtResUtil.getString("IDS_OK")).doClick();
			});
			// OK on an unchanged value in inches may move the width by 1 at most, so the round
			// trip through inches keeps the width.
			assertEquals(width, columnWidth(c), 1);
		}
		finally
		{
			mInfo.setUIUserPrefs(oldPrefs);
			// Removes the test node from the user preference store.
			prefs.removeNode();
		}
	}

	@Test
	public void rotateAndAutofit() throws Exception
	{
		int headerHeight = table().getColumnHeaderBounds().height;
		perform("RotateInnerColumnLabels");
		assertTrue(mInfo.getActionManager().getAction("RotateInnerColumnLabels").getMenuItemCheckStatus());
		// Rotating the inner column labels has to change the header height, which is what shows
		// that it took effect.
		assertFalse(headerHeight == table().getColumnHeaderBounds().height);
		perform("Undo");
		assertEquals(headerHeight, table().getColumnHeaderBounds().height);

		// a data column widened by hand goes back to its fitted width
		final int c = dataCol();
		// The width before any change by hand, used later as the autofit target.
		int fitted = columnWidth(c);
		select(dataRow(), c);
		performWithDialog("SetDataCellWidths", SetDataCellWidthDlg.class, new DialogStep<SetDataCellWidthDlg>()
		{
			public void run(SetDataCellWidthDlg dlg)
			{
				NumberSpinner spinner = find(dlg, NumberSpinner.class);
				double value = ((Number) spinner.getValue()).doubleValue();
				// Doubles the spinner value and keeps its type. An Integer 72 becomes 144; a
				// Double keeps its fraction.
				spinner.setValue(spinner.getValue() instanceof Integer ? (Object) Integer.valueOf((int) value * 2)
						: (Object) Double.valueOf(value * 2));
				findButton(dlg, LtResUtil.getString("IDS_OK")).doClick();
			}
		});
		assertTrue(columnWidth(c) > fitted);
		// The neighbouring data column took the same width, so the dialog set all the data
		// columns.
		assertEquals(columnWidth(c), columnWidth(c + 1));
		perform("Autofit");
		// Autofit gives back exactly the width measured before the change.
		assertEquals(fitted, columnWidth(c));
	}
}
