/*
 * Tests the editor actions that pass their work to the host, the viewer item listener, rather than
 * changing the table. RecordingHost keeps each call in its fields, attachHost installs it on the
 * editor info, and each test runs an action with perform() and then reads those fields. Row
 * breakpoints, keep-together runs, the display flag and the data syntax are each recorded;
 * breakpoints are kept only for rows.
 */
package com.ibm.statistics.lighttable.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/**
 * The jobs that hand work to the host through its listener: create dataset,
 * breakpoints and keep-together; and close.
 */
public class HostJobsTest extends EditorTestSupport
{
	/** A host that keeps what the editor hands it. */
	static class RecordingHost extends ViewerItemAdapter
	{
		/**
		 * Row breakpoint positions only; breakpoint calls for columns are ignored.
		 */
		Set<Integer> rowBreaks = new TreeSet<Integer>();
		/**
		 * Keep-together runs, mapped from their start index to their length, one map for rows and
		 * one for columns.
		 */
		Map<Integer, Integer> rowTogether = new HashMap<Integer, Integer>();
		Map<Integer, Integer> colTogether = new HashMap<Integer, Integer>();
		/**
		 * One map for both rows and columns; nothing here writes to it.
		 */
		Map<Integer, Point> startPoints = new HashMap<Integer, Point>();
		boolean display;
		/**
		 * Stays null until the editor hands over data syntax.
		 */
		StringBuffer syntax;

		@Override
		public Set<Integer> getVisibleBreakpointIndexSet(boolean isRow)
		{
			// Columns get a new empty set on each call, so anything the editor adds to it is not
			// kept.
			return isRow ? rowBreaks : new TreeSet<Integer>();
		}

		@Override
		public void addBreakpoint(int point, boolean isRow)
		{
			if (isRow)
			{
				rowBreaks.add(point);
			}
		}

		@Override
		public void removeBreakpoint(int point, boolean isRow)
		{
			if (isRow)
			{
				rowBreaks.remove(point);
			}
		}

		@Override
		public Map<Integer, Integer> getVisibleTogetherMap(boolean isRow)
		{
			// The visible and actual maps are the same object, so a run put in through
			// putKeepTogether shows up in both.
			return isRow ? rowTogether : colTogether;
		}

		@Override
		public Map<Integer, Integer> getActualTogetherMap(boolean isRow)
		{
			return isRow ? rowTogether : colTogether;
		}

		@Override
		public Map<Integer, Point> getTogetherStartPointMap(boolean isRow)
		{
			return startPoints;
		}

		/**
		 * A second run with the same start replaces the first one's length.
		 */
		@Override
		public void putKeepTogether(int start, int length, boolean isRow)
		{
			(isRow ? rowTogether : colTogether).put(start, length);
		}

		@Override
		public boolean isDisplayBreakpoint()
		{
			return display;
		}

		@Override
		public void setDisplayBreakpoint(boolean flag)
		{
			display = flag;
		}

		@Override
		public void executeSyntaxForNextDataset(StringBuffer buf)
		{
			syntax = buf;
		}
	}

	/**
	 * Sets the listener through onEdt and returns the host so the test can read what it was given.
	 */
	private RecordingHost attachHost() throws Exception
	{
		final RecordingHost host = new RecordingHost();
		onEdt(new java.util.concurrent.Callable<Object>()
		{
			public Object call()
			{
				mInfo.setViewerItemListener(host);
				return null;
			}
		});
		return host;
	}

	@Test
	public void createDatasetHandsTheDataToTheHost() throws Exception
	{
		RecordingHost host = attachHost();
		perform("CreateDataSet");
		assertNotNull(host.syntax);
		String syntax = host.syntax.toString();
		// The syntax has to open as a list-style DATA LIST.
		assertTrue(syntax.startsWith("DATA LIST LIST /"));
		// the value, its row and its column category
		assertTrue(syntax.contains("\n10.5 0.0 0.0\n"));
		assertTrue(syntax.contains("END DATA."));
		// The row dimension's name comes out as the label of V2.
		assertTrue(syntax.contains("V2 'Region'"));
	}

	@Test
	public void breakpointAndKeepTogether() throws Exception
	{
		RecordingHost host = attachHost();
		int r = dataRow();
		// The label of the second data row, so the break goes in before row index 1.
		select(r + 1, dataCol() - 1);
		perform("HorizontalBreakpoint");
		assertTrue(host.rowBreaks.contains(1));
		// Adding a breakpoint also turns breakpoint display on.
		assertTrue(host.display);

		// DisplayBreakPoint switches the display flag, here from on to off.
		perform("DisplayBreakPoint");
		assertFalse(host.display);

		// The label is selected again before ClearBreakpoint, so the action has the row to clear.
		select(r + 1, dataCol() - 1);
		perform("ClearBreakpoint");
		assertFalse(host.rowBreaks.contains(1));
	}

	@Test
	public void keepTwoRowsTogether() throws Exception
	{
		RecordingHost host = attachHost();
		final int r = dataRow(), c = dataCol();
		onEdt(new java.util.concurrent.Callable<Object>()
		{
			public Object call()
			{
				// both row labels, as a shift-click selects them
				java.awt.Rectangle both = table().getCellRect(r, c - 1).union(table().getCellRect(r + 1, c - 1));
				// Shrinking it by 2 on each side keeps the hit area inside those two cells, away
				// from the cells around them.
				both.grow(-2, -2);
				// The old selection is cleared first, so only the two labels end up selected.
				mInfo.getCanvas().clearSelection();
				mInfo.getSelectionMgr().getSelProcessor().process(mInfo, both);
				return null;
			}
		});
		perform("KeepTogether");
		// One run that starts at row 0 and is 2 rows long.
		assertEquals(Integer.valueOf(2), host.rowTogether.get(0));
		assertTrue(host.display);
	}

	@Test
	public void closeDisposesTheFrame() throws Exception
	{
		// An array, so that the anonymous listener can set the flag.
		final boolean[] closed = { false };
		mFrame.addTableEditorListener(new LtTableEditorListener()
		{
			public void tableEditorClosed()
			{
				closed[0] = true;
			}

			public void tableChanged()
			{
			}

			public boolean convertToVizTable()
			{
				return false;
			}

			public void relayout()
			{
			}
		});
		perform("Close");
		assertTrue(closed[0]);
		// Close disposes the frame as well as telling the listeners.
		assertFalse(mFrame.isDisplayable());
	}
}
