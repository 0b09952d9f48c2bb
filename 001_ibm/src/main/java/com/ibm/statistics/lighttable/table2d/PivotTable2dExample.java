/*
 * Shows how a host builds a table with the table2d API and opens it in the pivot table editor. The
 * table has two year layers, two region rows and two product columns, and it is displayed on the
 * Swing event thread. A ChartPrinter is then attached to every open editor frame. ChartPrinter
 * prints what the editor hands to a host and keeps breakpoint and keep-together state in maps
 * keyed by isRow, so rows and columns never mix.
 */
package com.ibm.statistics.lighttable.table2d;

import com.ibm.statistics.lighttable.table2d.cellData.OutputText;
import com.ibm.statistics.lighttable.table2d.cellData.StringText;
import com.ibm.statistics.lighttable.ui.LtEditorFrame;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.ViewerItemAdapter;
import com.ibm.statistics.lighttable.ui.util.TableToGraphboardSource;

import java.awt.Frame;
import java.awt.Point;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Example of a host: builds a small table with the table2d API and opens it in the pivot table
 * editor.
 */
public class PivotTable2dExample
{
	/**
	 * The host's viewer listener: prints the charts and the dataset syntax the editor hands over,
	 * and keeps the breakpoints and keep-together ranges (rows and columns apart) as a viewer item
	 * does.
	 */
	static class ChartPrinter extends ViewerItemAdapter
	{
		/**
		 * Keyed by isRow; each TreeSet returns its indexes in ascending order.
		 */
		private final Map<Boolean, Set<Integer>> breakpoints = new HashMap<Boolean, Set<Integer>>();
		/**
		 * Keyed by isRow; each inner map goes from a range's start index to its length.
		 */
		private final Map<Boolean, Map<Integer, Integer>> together = new HashMap<Boolean, Map<Integer, Integer>>();
		private final Map<Boolean, Map<Integer, Point>> startPoints = new HashMap<Boolean, Map<Integer, Point>>();
		private boolean displayBreakpoints;

		@Override
		public boolean addChart(String description, byte[] specification, byte[] data)
		{
			// Prints only the byte counts of the specification and the data, and accepts every
			// chart by returning true.
			System.out.println(description + ": specification " + specification.length + " bytes, data " + data.length + " bytes");
			return true;
		}

		@Override
		public void createTableToGraphboardTemplateChooser(JFrame parent, TableToGraphboardSource source, byte[] data, LtEditorInfo info)
		{
			System.out.println("Graphboard template chooser on " + Arrays.toString(source.getVariables()));
		}

		@Override
		public void executeSyntaxForNextDataset(StringBuffer syntax)
		{
			System.out.println(syntax);
		}

		@Override
		public Set<Integer> getVisibleBreakpointIndexSet(boolean isRow)
		{
			// computeIfAbsent creates the set on first use, so addBreakpoint and removeBreakpoint
			// never meet null and work on the live set returned here.
			return breakpoints.computeIfAbsent(isRow, k -> new TreeSet<Integer>());
		}

		@Override
		public void addBreakpoint(int point, boolean isRow)
		{
			getVisibleBreakpointIndexSet(isRow).add(point);
		}

		@Override
		public void removeBreakpoint(int point, boolean isRow)
		{
			getVisibleBreakpointIndexSet(isRow).remove(point);
		}

		@Override
		public Map<Integer, Integer> getVisibleTogetherMap(boolean isRow)
		{
			return together.computeIfAbsent(isRow, k -> new TreeMap<Integer, Integer>());
		}

		@Override
		public Map<Integer, Integer> getActualTogetherMap(boolean isRow)
		{
			// The same map object is returned, so this host keeps no separate actual ranges; a
			// change made through either getter shows in both.
			return getVisibleTogetherMap(isRow);
		}

		@Override
		public Map<Integer, Point> getTogetherStartPointMap(boolean isRow)
		{
			return startPoints.computeIfAbsent(isRow, k -> new HashMap<Integer, Point>());
		}

		@Override
		public void putKeepTogether(int start, int length, boolean isRow)
		{
			// A range that starts at the same index replaces the earlier one.
			getVisibleTogetherMap(isRow).put(start, length);
		}

		@Override
		public void removeKeepTogether(int start, boolean isRow)
		{
			getVisibleTogetherMap(isRow).remove(start);
		}

		@Override
		public void clearBreakHereKeepTogether()
		{
			// Empties the state for rows and columns alike; the displayBreakpoints flag keeps its
			// value.
			breakpoints.clear();
			together.clear();
			startPoints.clear();
		}

		@Override
		public boolean isDisplayBreakpoint()
		{
			return displayBreakpoints;
		}

		@Override
		public void setDisplayBreakpoint(boolean display)
		{
			displayBreakpoints = display;
		}
	}

	/**
	 * Builds the example table: a title, two row categories, two column categories, a layer
	 * dimension with two categories, numeric cells and a footnote on the first cell.
	 */
	public static PivotTable2d createTable()
	{
		PivotTable2d table = new PivotTable2d("Sales by Region");

		Dimension2d year = table.addLayerDimension(new StringText("Year"));
		HeaderItem[] years = { year.addChild(new StringText("2012")), year.addChild(new StringText("2013")) };

		Dimension2d region = table.addRowDimension(new StringText("Region"));
		HeaderItem[] regions = { region.addChild(new StringText("North")), region.addChild(new StringText("South")) };

		Dimension2d product = table.addColumnDimension(new StringText("Product"));
		HeaderItem[] products = { product.addChild(new StringText("Tables")), product.addChild(new StringText("Chairs")) };

		int footnote = table.addFootnote(new StringText("Figures in thousands."));
		// addDataCell takes no position, so each cell goes where the current year, region and
		// product categories point, and the three loops fill all 2 × 2 × 2 = 8 cells. The value is
		// 10(l+1) + 2r + c + 0.5, so the first cell holds 10.5 and l=1, r=1, c=0 holds 22.5.
		for (int l = 0; l < years.length; l++)
		{
			years[l].makeCurrent();
			for (int r = 0; r < regions.length; r++)
			{
				regions[r].makeCurrent();
				for (int c = 0; c < products.length; c++)
				{
					products[c].makeCurrent();
					OutputText cell = table.addDataCell(10.0 * (l + 1) + 2 * r + c + 0.5, 1);
					if (l == 0 && r == 0 && c == 0)
					{
						// The footnote goes only on the first cell: 2012, North, Tables.
						cell.addFootnote(footnote);
					}
				}
			}
		}
		return table;
	}

	public static void main(String[] args)
	{
		// Builds and shows the table on the Swing event thread, where Swing components are meant
		// to be created.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				createTable().displayTable();
				// displayTable() opens the editor without a viewer: listen to the one it opened
				for (Frame frame : Frame.getFrames())
				{
					// Frame.getFrames lists every frame of the application, so any editor frame
					// that is already open also gets a ChartPrinter.
					if (frame instanceof LtEditorFrame)
					{
						((LtEditorFrame) frame).getEditorInfo().setViewerItemListener(new ChartPrinter());
					}
				}
			}
		});
	}
}
