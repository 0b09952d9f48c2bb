/*
 * Tests pivoting through the pivoting trays dialog, reordering through ReorderMenu and the
 * LtPivotTable scripting classes on the open table. The drag helpers find each tray's JTable by
 * its model's pivoting type and send it screen-position mouse events. dims counts the dimensions
 * in one place (layers, rows or columns) so each test can check where a dimension ended up. The
 * scripting tests run in one onEdt callable and check the result in the table afterwards.
 */
package com.ibm.statistics.lighttable.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ibm.statistics.lighttable.IPvtDimension;
import com.ibm.statistics.lighttable.IPvtPivotMgr;
import com.ibm.statistics.lighttable.ui.edit.dialogs.pivoting_trays.IPivotListModel;
import com.ibm.statistics.lighttable.ui.edit.dialogs.pivoting_trays.PivotingTrayDlg;
import com.ibm.statistics.lighttable.ui.edit.dialogs.pivoting_trays.PivotingVariableType.PivotingType;
import com.ibm.statistics.lighttable.ui.menus.ReorderMenu;
import com.ibm.statistics.lighttable.ui.scripting.LtPivotTable;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.Callable;

import javax.swing.JMenu;
import javax.swing.JTable;

import org.junit.Test;

/**
 * Pivoting: a drag in the pivoting trays, reordering categories, and the scripting classes
 * reading, setting and pivoting the open table.
 */
public class PivotAndScriptingTest extends EditorTestSupport
{
	/**
	 * which is 0 for layers and 1 for rows; any other value means columns. A null array counts as
	 * 0 dimensions.
	 */
	private int dims(final int which) throws Exception
	{
		return onEdt(new Callable<Integer>()
		{
			public Integer call()
			{
				long t = table().getTableHandle();
				long[] d = which == 0 ? table().getPivotTable().GetLayerDimensions(t)
						: which == 1 ? table().getPivotTable().GetRowDimensions(t)
								: table().getPivotTable().GetColumnDimensions(t);
				return d == null ? 0 : d.length;
			}
		});
	}

	/**
	 * A depth-first search that returns the first match in component order, or null if there is
	 * none.
	 */
	private static JTable findTray(Component c, PivotingType type)
	{
		if (c instanceof JTable && ((JTable) c).getModel() instanceof IPivotListModel
				&& ((IPivotListModel) ((JTable) c).getModel()).getPivotingType() == type)
		{
			return (JTable) c;
		}
		if (c instanceof Container)
		{
			for (Component child : ((Container) c).getComponents())
			{
				JTable found = findTray(child, type);
				if (found != null)
				{
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * button 0 sends the event with no modifiers, as on a release; any other value sets
	 * BUTTON1_DOWN_MASK. The screen point minus the source's screen origin gives the local point:
	 * (500, 300) with the origin at (450, 200) becomes (50, 100).
	 */
	private static MouseEvent mouse(JTable source, int id, Point screen, int button)
	{
		Point origin = source.getLocationOnScreen();
		return new MouseEvent(source, id, System.currentTimeMillis(),
				button == 0 ? 0 : InputEvent.BUTTON1_DOWN_MASK, screen.x - origin.x, screen.y - origin.y, screen.x,
				screen.y, 1, false, MouseEvent.BUTTON1);
	}

	/**
	 * The cell's rectangle, spacing included, centred and then moved into screen coordinates.
	 */
	private static Point centre(JTable table, int row, int col)
	{
		Rectangle r = table.getCellRect(row, col, true);
		Point p = new Point((int) r.getCenterX(), (int) r.getCenterY());
		Point origin = table.getLocationOnScreen();
		p.translate(origin.x, origin.y);
		return p;
	}

	/** Drags the first item of one tray onto the first item of another. */
	private void drag(final PivotingType fromType, final PivotingType toType) throws Exception
	{
		// The trays dialog has to be open already; this only looks it up.
		final PivotingTrayDlg trays = mInfo.getTraysDlg();
		assertNotNull(trays);
		onEdt(new Callable<Object>()
		{
			public Object call()
			{
				JTable source = findTray(trays, fromType);
				JTable target = findTray(trays, toType);
				Point from = centre(source, 0, 0);
				Point to = centre(target, 0, 0);
				// Press, a first move 10 pixels away from the press point, a move onto the target,
				// then release. All four events go to the source table, even while the pointer is
				// over the target.
				source.dispatchEvent(mouse(source, MouseEvent.MOUSE_PRESSED, from, 1));
				source.dispatchEvent(mouse(source, MouseEvent.MOUSE_DRAGGED, new Point(from.x + 10, from.y + 10), 1));
				source.dispatchEvent(mouse(source, MouseEvent.MOUSE_DRAGGED, to, 1));
				source.dispatchEvent(mouse(source, MouseEvent.MOUSE_RELEASED, to, 0));
				return null;
			}
		});
		// Flushes so that the pivot made on the drop has finished before the counts are read.
		flushEdt();
	}

	@Test
	public void dragTheLayerDimensionToTheRowTray() throws Exception
	{
		assertEquals(1, dims(0));
		assertEquals(1, dims(1));
		drag(PivotingType.LAYER, PivotingType.ROW);
		assertEquals(0, dims(0));
		assertEquals(2, dims(1));
		// Year is now the outer row dimension, two columns left of the data.
		assertEquals("Year", text(dataRow(), dataCol() - 2));

		perform("Undo");
		assertEquals(1, dims(0));
		assertEquals(1, dims(1));

		// the column dimension before Year: each layer has a category of each layer dimension
		drag(PivotingType.COLUMN, PivotingType.LAYER);
		assertEquals(2, dims(0));
		// The layer control data is expected to map the key "1;1" to 3.
		assertEquals(Integer.valueOf(3), onEdt(() -> mInfo.getLayerControlData().getKeyIndexMap().get("1;1")));
		onEdt(() -> table().setCurrentLayerIndex(1));
		assertEquals("Product: Tables \n Year: 2013", onEdt(() -> table().getCurrentLayerText()));
		// On that layer the first data cell holds 20.5.
		assertEquals("20.5", text(dataRow(), dataCol()).trim());
	}

	@Test
	public void reorderCategoriesBySwapping() throws Exception
	{
		final int r = dataRow(), c = dataCol();
		select(r, c - 1);
		onEdt(new Callable<Object>()
		{
			public Object call()
			{
				// as the Pivot menu's Reorder Categories submenu does when it opens
				ReorderMenu menu = new ReorderMenu(mInfo);
				menu.setEnabled(menu.needEnabled());
				menu.menuSelected(null);
				// Item 1 is taken as the swap submenu, and the item labelled South inside it is
				// clicked.
				JMenu swap = (JMenu) menu.getItem(1);
				for (int i = 0; i < swap.getItemCount(); i++)
				{
					if ("South".equals(swap.getItem(i).getText().trim()))
					{
						swap.getItem(i).doClick();
					}
				}
				return null;
			}
		});
		flushEdt();
		assertEquals("South", text(r, c - 1));
		assertEquals("North", text(r + 1, c - 1));
		// The data moves with its row, so South's 12.5 is now in the first row.
		assertEquals("12.5", text(r, c).trim());
	}

	@Test
	public void scriptingOverTheOpenTable() throws Exception
	{
		onEdt(new Callable<Object>()
		{
			public Object call()
			{
				LtPivotTable script = new LtPivotTable(mInfo);
				IPvtPivotMgr pivot = script.PivotManager();
				assertEquals("Year", pivot.getLayerDimension((short) 0).getDimensionName());
				// two layer choices with no paint between: the second one is shown
				pivot.getLayerDimension((short) 0).setCurrentCategory((short) 1);
				pivot.getLayerDimension((short) 0).setCurrentCategory((short) 0);
				// legacy label arrays: each row (column) of labels has the dimension label's slot
				assertEquals("Region", script.RowLabelArray().getValueAt(0, 0));
				assertEquals("South", script.RowLabelArray().getValueAt(1, 1));
				assertEquals("Chairs", script.ColumnLabelArray().getValueAt(1, 1));
				// the first cell's text carries its footnote marker
				assertEquals("10.5a", script.DataCellArray().getValueAt(0, 0).trim());
				assertEquals("11.5", script.DataCellArray().getValueAt(0, 1).trim());
				script.DataCellArray().setValueAt(0, 1, "7");
				// Moves the layer dimension into the rows, so there are no layers and two row
				// dimensions afterwards.
				pivot.getLayerDimension((short) 0).MoveToRow((short) 0);
				return null;
			}
		});
		flushEdt();
		assertEquals(0, dims(0));
		assertEquals(2, dims(1));
		// Removing ".0" accepts the set value whether it is shown as 7 or as 7.0.
		assertEquals("7", text(dataRow(), dataCol() + 1).trim().replace(".0", ""));
		// rows in another order than made: values, and text typed into an emptied cell, keep their rows
		assertEquals("12.5", text(dataRow() + 1, dataCol()).trim());
		select(dataRow() + 1, dataCol());
		// The cell is cleared first, so the script writes its text into an empty cell.
		perform("Clear");
		onEdt(() -> { new LtPivotTable(mInfo).DataCellArray().setValueAt(1, 0, "x"); return null; });
		assertEquals("x", text(dataRow() + 1, dataCol()));
	}

	@Test
	public void scriptReadsTheCategoriesOfARowDimensionMovedToLayers() throws Exception
	{
		onEdt(new Callable<Object>()
		{
			public Object call()
			{
				IPvtDimension region = new LtPivotTable(mInfo).PivotManager().getRowDimension((short) 0);
				// Once moved, the dimension's categories are read from the layer categories.
				region.MoveToLayer((short) 0);
				// now the first layer dimension, read from the layer categories
				assertEquals(2, region.getNumCategories());
				assertEquals("South", region.getCategoryValueAt((short) 1));
				return null;
			}
		});
		// Region joins the layer dimension already there, which makes two.
		assertEquals(2, dims(0));
	}
}
