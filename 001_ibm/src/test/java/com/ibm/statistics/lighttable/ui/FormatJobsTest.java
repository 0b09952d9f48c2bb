package com.ibm.statistics.lighttable.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.statistics.lighttable.ui.edit.dialogs.SetDataCellWidthDlg;
import com.spss.uitools.controls.NumberSpinner;

import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * Variable label mode, insert title, caption and footnote, rotate and autofit on the example table.
 */
public class FormatJobsTest extends EditorTestSupport
{
	private long tableHandle()
	{
		return table().getTableHandle();
	}

	private <T> T read(Callable<T> call) throws Exception
	{
		return onEdt(call);
	}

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

	@Test
	public void variableLabelMode() throws Exception
	{
		final int before = variableMode();
		// Names is mode 1, Both mode 3
		String mode = before == 3 ? "VariableLabelsName" : "VariableLabelsBoth";
		perform(mode);
		assertTrue(mInfo.getActionManager().getAction(mode).getMenuItemCheckStatus());
		assertEquals(before == 3 ? 1 : 3, variableMode());
		perform("Undo");
		assertEquals(before, variableMode());
	}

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
		flushEdt();
	}

	@Test
	public void insertTitleCaptionAndFootnote() throws Exception
	{
		// deleting the title hides it; Insert Title brings it back
		select(0, 0);
		perform("Clear");
		assertFalse(table().getTitleCellBounds().height > 0);
		perform("Title");
		assertTrue(table().getTitleCellBounds().height > 0);

		perform("Caption");
		commitOpenEdit("A caption");
		assertTrue(read(new Callable<Long>()
		{
			public Long call()
			{
				return table().getPivotTable().GetCaption(tableHandle());
			}
		}) != 0);

		int footnotes = table().getFootnoteRowCount();
		select(dataRow() + 1, dataCol() + 1);
		perform("Footnote");
		commitOpenEdit("Another note");
		assertEquals(footnotes + 1, table().getFootnoteRowCount());

	}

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
	public void rotateAndAutofit() throws Exception
	{
		int headerHeight = table().getColumnHeaderBounds().height;
		perform("RotateInnerColumnLabels");
		assertTrue(mInfo.getActionManager().getAction("RotateInnerColumnLabels").getMenuItemCheckStatus());
		assertFalse(headerHeight == table().getColumnHeaderBounds().height);
		perform("Undo");
		assertEquals(headerHeight, table().getColumnHeaderBounds().height);

		// a data column widened by hand goes back to its fitted width
		final int c = dataCol();
		int fitted = columnWidth(c);
		select(dataRow(), c);
		performWithDialog("SetDataCellWidths", SetDataCellWidthDlg.class, new DialogStep<SetDataCellWidthDlg>()
		{
			public void run(SetDataCellWidthDlg dlg)
			{
				NumberSpinner spinner = find(dlg, NumberSpinner.class);
				double value = ((Number) spinner.getValue()).doubleValue();
				spinner.setValue(spinner.getValue() instanceof Integer ? (Object) Integer.valueOf((int) value * 2)
						: (Object) Double.valueOf(value * 2));
				findButton(dlg, LtResUtil.getString("IDS_OK")).doClick();
			}
		});
		assertTrue(columnWidth(c) > fitted);
		perform("Autofit");
		assertEquals(fitted, columnWidth(c));
	}
}
