/*
 * Answers questions about the current cell selection of a light table editor and changes it,
 * reading the selection areas held by the editor's canvas on every call instead of keeping its own
 * copy. Most queries first merge the areas into one bounding rectangle, then test that rectangle
 * or the areas' cell locations against bounds and area types reported by the pivot table. Cell
 * locations are Points with x as column and y as row, and they pass through a two-pass stable sort
 * and a grouping step to decide which whole columns or rows are selected. Only the
 * repeat-selection rectangle and the selection processor are stored here.
 */
package com.ibm.statistics.lighttable.ui.selection;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.LtCanvas;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.SelectionArea;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.apache.commons.lang.ArrayUtils;

/**
 * Class to handle selections of a light table viewer. Applications can know
 * types of cell selection and get selected cells for operations.
 */
public class LtSelectionMgr {

	private LtEditorInfo ltEdInfo;
	/**
	 * Starts as a fresh processor; setSelProcessor can swap it for another, and the getter returns
	 * whichever was set last.
	 */
	private LtSelectionProcessor selProcessor = new LtSelectionProcessor();
	/**
	 * Held only so callers can store and read it back; no method here uses it.
	 */
	private Rectangle mRepeatSelRect = null;

	public enum TableSelectPart {
		TABLE_WHOLE, TABLE_BODY, TABLE_OTHER, TABLE_NONE
	}

	public LtSelectionMgr(final LtEditorInfo ltEdInfo) {
		this.ltEdInfo = ltEdInfo;
	}

	public LtSelectionProcessor getSelProcessor() {
		return selProcessor;
	}

	public void setSelProcessor(LtSelectionProcessor processor) {
		selProcessor = processor;
	}

	/**
	 * Indicate whether there are any cells selected in the table
	 */
	public boolean hasSelection() {
		return ltEdInfo.getCanvas().getSelectionAreas().size() > 0;
	}

	/**
	 * Clear all selected cells
	 */
	public void clearSelection() {
		ltEdInfo.getCanvas().clearSelection();
	}

	/**
	 * Get part of the table currently selected
	 */
	public TableSelectPart getTableSelectPart() {
		// With no areas the unified rectangle would be null, so this early return keeps the
		// contains calls below from running on null.
		if (!hasSelection()) {
			return TableSelectPart.TABLE_NONE;
		}
		TableSelectPart retVal = TableSelectPart.TABLE_OTHER;
		final Rectangle selectedRect = getUnifiedSelectionRect();
		final Rectangle tableBodyRect = ltEdInfo.getLightPivotTable().getTableBodyBounds();
		final Rectangle wholeTableRect = new Rectangle(ltEdInfo.getLightPivotTable().getTableSize());

		// A non-continuous selection is always reported as TABLE_OTHER, even when its bounding box
		// covers the whole table or its body.
		if (isContinuousSelection()) {
			// The whole-table test runs first because a box covering the whole table also covers
			// the body; checking the body first would never yield TABLE_WHOLE.
			if (selectedRect.contains(wholeTableRect)) {
				retVal = TableSelectPart.TABLE_WHOLE;
			}
			else if (selectedRect.contains(tableBodyRect)) {
				retVal = TableSelectPart.TABLE_BODY;
			}
		}
		return retVal;
	}

	/**
	 * Get unified Rectangle for all selected cells
	 */
	public Rectangle getUnifiedSelectionRect() {
		final ArrayList<SelectionArea> selectedRects = ltEdInfo.getCanvas().getSelectionAreas();
		return getUnifiedRect(selectedRects, false);
	}

	/**
	 * Get unified Rectangle for primary selected cells
	 */
	public Rectangle getUnifiedPrimarySelectionRect() {
		final ArrayList<SelectionArea> selectedRects = ltEdInfo.getCanvas().getSelectionAreas();
		return getUnifiedRect(selectedRects, true);
	}

	/**
	 * Get unified Rectangle for given selected cell rectangles
	 */
	private Rectangle getUnifiedRect(ArrayList<SelectionArea> selectedRects, boolean onlyGetPrimaryArea) {
		// Stays null when no area qualifies, so an empty selection, or one with only secondary
		// areas in primary mode, returns null rather than an empty rectangle.
		Rectangle unifiedRect = null;
		for (SelectionArea selRect : selectedRects) {
			if (onlyGetPrimaryArea && selRect.isSecondary()) {
				continue;
			}

			final Rectangle rect = selRect.getRect();
			if (unifiedRect == null) {
				unifiedRect = rect;
			}
			else {
				unifiedRect = unifiedRect.union(rect);
			}
		}
		return unifiedRect;
	}

	/**
	 * Indicate whether the selected areas completely fill their unified
	 * rectangle
	 */
	public boolean isContinuousSelection() {
		// Subtracts every selected area from the bounding box; anything left is a gap. Example:
		// areas (0,0,2,1) and (0,1,1,1) give box (0,0,2,2) and leave (1,1,1,1), so the result is
		// false. An empty selection counts as continuous.
		final Rectangle unifiedRect = ltEdInfo.getSelectionMgr().getUnifiedSelectionRect();

		if (unifiedRect == null) {
			return true;
		}

		final Area backArea = new Area(unifiedRect);
		for (SelectionArea selRect : ltEdInfo.getCanvas().getSelectionAreas()) {
			backArea.subtract(new Area(selRect.getRect().getBounds()));
		}

		return backArea.isEmpty();
	}

	/**
	 * If columns on the left/right outer border are selected, when user trying
	 * to move columns.
	 */
	public boolean isContinuousSelectionOnOuterColumn() {
		// Works on primary areas only, for both the box and the subtraction. A gap is allowed if
		// it stays clear of the 3-unit-wide strip along the box's left edge.
		final Rectangle unifiedRect = ltEdInfo.getSelectionMgr().getUnifiedPrimarySelectionRect();

		if (unifiedRect == null) {
			return true;
		}

		final Area backArea = new Area(unifiedRect);
		final Rectangle filterRect = new Rectangle(unifiedRect.x, unifiedRect.y, 3, unifiedRect.height);
		for (SelectionArea selRect : ltEdInfo.getCanvas().getPrimarySelectionAreas()) {
			backArea.subtract(new Area(selRect.getRect().getBounds()));
		}

		return backArea.isEmpty() || !backArea.intersects(filterRect);
	}

	/**
	 * If rows on the top/bottom outer border are selected, when user trying to
	 * move rows.
	 */
	public boolean isContinuousSelectionOnOuterRow() {
		// Unlike the column version, this uses all areas, primary and secondary, and allows gaps
		// that stay clear of a 3-unit-high strip along the top edge.
		final Rectangle unifiedRect = ltEdInfo.getSelectionMgr().getUnifiedSelectionRect();

		if (unifiedRect == null) {
			return true;
		}

		final Area backArea = new Area(unifiedRect);
		final Rectangle filterRect = new Rectangle(unifiedRect.x, unifiedRect.y, unifiedRect.width, 3);
		for (SelectionArea selRect : ltEdInfo.getCanvas().getSelectionAreas()) {
			backArea.subtract(new Area(selRect.getRect().getBounds()));
		}

		return backArea.isEmpty() || !backArea.intersects(filterRect);
	}

	/**
	 * Get type of current selected area
	 *
	 * @return type of selected area
	 */
	public int getSelectionAreaType() {
		// Returns -1 when nothing is selected; otherwise the pivot table decides the area type
		// from the bounding box of all areas.
		int retVal = -1;
		final Rectangle selectedRect = getUnifiedSelectionRect();
		if (selectedRect != null) {
			final LightPivotTable table = ltEdInfo.getLightPivotTable();
			retVal = table.getAreaType(selectedRect);
		}
		return retVal;
	}

	/**
	 * Query whether there are selected cells with the given area type
	 *
	 * @param areaType
	 *            see LightTableSpecs for definitions of area types
	 */
	public boolean containSelectionType(int areaType) {
		boolean retVal = false;
		final ArrayList<SelectionArea> selectedRects = ltEdInfo.getCanvas().getSelectionAreas();
		final LightPivotTable table = ltEdInfo.getLightPivotTable();

		// The break leaves only the inner loop, so the scan goes on to later areas, but once true
		// the result stays true.
		for (SelectionArea selRect : selectedRects) {
			final ArrayList<Point> cellLocs = selRect.getCellLocs();
			for (Point cellLoc : cellLocs) {
				// The pivot table takes row then column, hence y before x.
				if (table.getCellAreaType(cellLoc.y, cellLoc.x) == areaType) {
					retVal = true;
					break;
				}
			}
		}
		return retVal;
	}

	/**
	 * All selected cells in the table. If multiple rectangles are selected, the
	 * cells from each rectangle are returned - see
	 * {@link #getSelectedCellRects()}
	 */
	public ArrayList<CellData> getSelectedCells() {
		final ArrayList<CellData> cells = new ArrayList<CellData>();

		final ArrayList<SelectionArea> selectedRects = ltEdInfo.getCanvas().getSelectionAreas();
		final LightPivotTable table = ltEdInfo.getLightPivotTable();

		// Cells come out area by area and row by row inside each area; a cell covered by two
		// overlapping areas is added once for each area.
		for (SelectionArea selRect : selectedRects) {
			final ArrayList<ArrayList<CellData>> rangeCells = table.getRangeCells(selRect.getRect());
			if (rangeCells == null) {
				// A null range skips only that area and goes on, as getSelectedExCells does.
				continue;
			}

			for (ArrayList<CellData> rowCells : rangeCells) {
				for (CellData cellData : rowCells) {
					if (cellData != null) {
						cells.add(cellData);
					}
				}
			}
		}
		return cells;
	}

	/**
	 * All selected cells in the table. If multiple rectangles are selected, the
	 * cells from each rectangle are returned - see
	 * {@link #getSelectedCellRects()}
	 */
	public ArrayList<ExCellData> getSelectedExCells() {
		final ArrayList<ExCellData> cells = new ArrayList<ExCellData>();

		final ArrayList<SelectionArea> selectedRects = ltEdInfo.getCanvas().getSelectionAreas();
		final LightPivotTable table = ltEdInfo.getLightPivotTable();

		for (SelectionArea selRect : selectedRects) {
			final ArrayList<ArrayList<ExCellData>> rangeExCells = table.getRangeExCells(selRect.getRect());
			if (rangeExCells == null) {
				continue;
			}

			for (ArrayList<ExCellData> rowCells : rangeExCells) {
				for (ExCellData cellData : rowCells) {
					if (cellData != null) {
						// Each returned cell is marked with the secondary flag of the area it came
						// from, so callers can tell primary cells from secondary ones.
						cellData.setSecondary(selRect.isSecondary());
						cells.add(cellData);
					}
				}
			}
		}
		return cells;
	}

	/**
	 * First selected cell
	 */
	public CellData getFirstSelectedCell() {
		CellData cellData = null;
		// Builds the full list just to take its head; the first cell is the top-left one of the
		// first area only if the table returns ranges in that order.
		final ArrayList<CellData> cells = getSelectedCells();
		if (cells.size() > 0) {
			cellData = cells.get(0);
		}
		return cellData;
	}

	/**
	 * First selected cell
	 */
	public ExCellData getFirstSelectedExCell() {
		ExCellData cellData = null;
		final ArrayList<ExCellData> cells = getSelectedExCells();
		if (cells.size() > 0) {
			cellData = cells.get(0);
		}
		return cellData;
	}

	/**
	 * Rectangles of selected cells.
	 */
	public ArrayList<SelectionArea> getSelectedCellRects() {
		final ArrayList<SelectionArea> rects = ltEdInfo.getCanvas().getSelectionAreas();
		return rects;
	}

	/**
	 * The first rectangle of selected cells.
	 */
	public Rectangle getFirstSelectedRect() {
		Rectangle firstCellRect = null;
		final ArrayList<SelectionArea> selectedRects = getSelectedCellRects();
		// Returns null when there are no areas; otherwise the first area in the canvas's list, not
		// the top-left one.
		if (selectedRects.size() > 0) {
			firstCellRect = selectedRects.get(0).getRect();
		}
		return firstCellRect;
	}

	public ArrayList<Point> getSelectedCellLocs() {
		final ArrayList<Point> cellLocs = new ArrayList<Point>();

		// Only primary areas contribute here, unlike getSelectedCells, and null entries inside a
		// range are not filtered out.
		final ArrayList<SelectionArea> selectedRects = ltEdInfo.getCanvas().getPrimarySelectionAreas();
		final LightPivotTable table = ltEdInfo.getLightPivotTable();

		for (SelectionArea selRect : selectedRects) {
			final ArrayList<ArrayList<Point>> rangeCells = table.getRangeCellLocs(selRect.getRect());
			if (rangeCells == null) {
				continue;
			}
			for (ArrayList<Point> rowCells : rangeCells) {
				for (Point cellLoc : rowCells) {
					cellLocs.add(cellLoc);
				}
			}
		}
		return cellLocs;
	}

	/**
	 * Get all selected cell locations, and sort by position
	 *
	 * @param columnFirst
	 *            specify if column is sorted first
	 * @return sorted cell location list
	 */
	public ArrayList<Point> getSortedSelectedCellLocs(boolean columnFirst) {
		// Both sorts are stable, so the second one sets the main key and the first one breaks
		// ties. With columnFirst true, rows are sorted first and then columns: (1,0),(0,1),(0,0)
		// becomes (0,0),(0,1),(1,0), ordered by column and then by row.
		final ArrayList<Point> cellLocs = getSelectedCellLocs();
		Collections.sort(cellLocs, new CellLocComparator(columnFirst));
		Collections.sort(cellLocs, new CellLocComparator(!columnFirst));
		return cellLocs;
	}

	public boolean isTitleSelected() {
		boolean retVal = false;
		final LightPivotTable table = ltEdInfo.getLightPivotTable();
		final Rectangle titleBounds = table.getTitleCellBounds();
		final ArrayList<SelectionArea> selectedRects = ltEdInfo.getCanvas().getSelectionAreas();

		for (SelectionArea selRect : selectedRects) {
			// A selection counts as the title only when one area lies fully inside the title
			// bounds; an area that just overlaps them is not enough.
			if (titleBounds.contains(selRect.getRect())) {
				retVal = true;
				break;
			}
		}
		return retVal;
	}

	public boolean isFootnoteSelected() {
		boolean retVal = false;
		final LightPivotTable table = ltEdInfo.getLightPivotTable();
		final Rectangle footerBounds = table.getFooterBounds();
		final ArrayList<SelectionArea> selectedRects = ltEdInfo.getCanvas().getSelectionAreas();

		for (SelectionArea selRect : selectedRects) {
			if (footerBounds.contains(selRect.getRect())) {
				retVal = true;
				break;
			}
		}
		return retVal;
	}

	public int[] getSelectedColumns() {
		final ArrayList<Integer> returnValue = new ArrayList<Integer>();
		// 5: column label area
		if (containSelectionType(5)) {
			final LightPivotTable table = ltEdInfo.getLightPivotTable();
			final ArrayList<Point> cellLocs = getSortedSelectedCellLocs(false);

			// The column label rows begin after the title row, when shown, and any layer label
			// rows. Example: title shown plus 2 layer rows gives 3; a corner height of 3 then
			// gives an end row of 6, and the check below includes it.
			int colLabelStartRow = 0;

			if (table.isTitleShowing()) {
				colLabelStartRow++;
			}

			if (table.isLayerLabelShowing()) {
				colLabelStartRow += table.getlayerLabelRowCount();
			}

			int colLabelEndRow = colLabelStartRow + table.getCurrentLayer().getCornerCell().getCornerCellDimension().height;

			for (final Point p : cellLocs) {
				// Columns are kept in the order they first appear in the row-major list, each only
				// once.
				if (p.y >= colLabelStartRow && p.y <= colLabelEndRow && !returnValue.contains(p.x)) {
					returnValue.add(p.x);
				}
			}
		}
		return ArrayUtils.toPrimitive(returnValue.toArray(new Integer[returnValue.size()]));
	}

	public Rectangle getRepeatSelRect() {
		return mRepeatSelRect;
	}

	public void setRepeatSelRect(Rectangle repeatSelRect) {
		mRepeatSelRect = repeatSelRect;
	}

	public int[] getFullSelectedRowsOrColumns() {
		final ArrayList<Integer> returnValue = new ArrayList<Integer>();
		final LightPivotTable table = ltEdInfo.getLightPivotTable();

		// 5: column label area, 6: row label area
		if (containSelectionType(5)) {
			// getAllDataLocs(true) gives the row indices a column must fully cover; grouping with
			// false puts together the locations that share a column.
			final ArrayList<Integer> allRowLoc = table.getAllDataLocs(true);

			final ArrayList<ArrayList<Point>> rowRanges = getOrderedSelectedCellLocs(false);
			for (final ArrayList<Point> rowRange : rowRanges) {
				final ArrayList<Integer> rowLocs = new ArrayList<Integer>();
				for (final Point p : rowRange) {
					rowLocs.add(p.y);
				}
				if (containSelectionType(rowRange, 5) && rowLocs.containsAll(allRowLoc)) {
					// With a column label selected, a column counts only if its selected cells
					// cover every row index in allRowLoc; the column index is taken from the first
					// point of that group.
					returnValue.add(rowRange.get(0).x);
				}
			}
		}
		else if (containSelectionType(6)) {
			final ArrayList<Integer> allColLoc = table.getAllDataLocs(false);
			// Grouping with true collects the locations that share a row, so each colRange here
			// holds one row and the value added is that row's y.
			final ArrayList<ArrayList<Point>> colRanges = getOrderedSelectedCellLocs(true);
			for (final ArrayList<Point> colRange : colRanges) {
				final ArrayList<Integer> colLocs = new ArrayList<Integer>();
				for (final Point p : colRange) {
					colLocs.add(p.x);
				}
				if (containSelectionType(colRange, 6) && colLocs.containsAll(allColLoc)) {
					returnValue.add(colRange.get(0).y);
				}
			}
		}

		return ArrayUtils.toPrimitive(returnValue.toArray(new Integer[returnValue.size()]));
	}

	// get areas which are ordered from left to right, and from top to bottom
	private ArrayList<ArrayList<Point>> getOrderedSelectedCellLocs(boolean isRow) {

		final ArrayList<ArrayList<Point>> retVal = new ArrayList<ArrayList<Point>>();
		// Passing isRow to the sort puts the points in order by the other coordinate and then by
		// the grouping one, so the first point of each new line value arrives in ascending order.
		final ArrayList<Point> cellLocs = getSortedSelectedCellLocs(isRow);
		if (cellLocs.size() == 0) {
			return retVal;
		}

		int dimVal = isRow ? cellLocs.get(0).y : cellLocs.get(0).x;

		ArrayList<Point> aCellRange = null;
		for (final Point cellLoc : cellLocs) {
			final int selDimVal = isRow ? cellLoc.y : cellLoc.x;

			// Check if this location has been included in other cell ranges
			boolean alreadyInRanges = false;
			for (final ArrayList<Point> aCellRect : retVal) {
				if (aCellRect == null) {
					continue;
				}

				for (final Point point : aCellRect) {
					final int pointDim = isRow ? point.y : point.x;
					// A later point that shares the group value with a point already stored joins
					// that group. Example with isRow true: (0,0),(0,1),(1,0),(1,1) gives
					// [(0,0),(1,0)] and [(0,1),(1,1)].
					if (!cellLoc.equals(point) && pointDim == selDimVal) {
						alreadyInRanges = true;
						aCellRect.add(cellLoc);
						break;
					}
				}
				if (alreadyInRanges) {
					break;
				}
			}

			if (alreadyInRanges) {
				continue;
			}

			// A larger value than any seen so far opens a new group and becomes the new high mark.
			if (selDimVal > dimVal) {
				aCellRange = new ArrayList<Point>();
				aCellRange.add(cellLoc);
				retVal.add(aCellRange);
				dimVal = selDimVal;
			}
			else {
				// The first point has no group yet, so one is made for it here.
				if (aCellRange == null) {
					aCellRange = new ArrayList<Point>();
					retVal.add(aCellRange);
				}
				aCellRange.add(cellLoc);
			}
		}

		return retVal;
	}

	private boolean containSelectionType(ArrayList<Point> cellLocs, int areaType) {
		boolean retVal = false;
		final LightPivotTable table = ltEdInfo.getLightPivotTable();

		for (Point cellLoc : cellLocs) {
			if (table.getCellAreaType(cellLoc.y, cellLoc.x) == areaType) {
				retVal = true;
				break;
			}
		}
		return retVal;
	}

	/**
	 * Cell location comparator, compares either by row or by column
	 */
	private static class CellLocComparator implements Comparator<Point> {

		/**
		 * When true the comparator orders by y (row), otherwise by x (column); ties return 0,
		 * which the two-pass sort relies on so that the earlier order is kept.
		 */
		private boolean sortByRow;

		CellLocComparator(boolean sortByRow) {
			this.sortByRow = sortByRow;
		}

		@Override
		public int compare(Point loc1, Point loc2) {
			if (sortByRow) {
				if (loc1.y < loc2.y) {
					return -1;
				}
				else if (loc1.y > loc2.y) {
					return 1;
				}
				return 0;
			}
			else {
				if (loc1.x < loc2.x) {
					return -1;
				}
				else if (loc1.x > loc2.x) {
					return 1;
				}
				return 0;
			}
		}

	}

	public void selectCell(final int cellRow, final int cellColumn, final boolean isAppend) {
		// Turns a row and column into the cell's rectangle and selects it the same way as select.
		select(ltEdInfo.getLightPivotTable().getCellRect(cellRow, cellColumn), isAppend);
	}

	public void select(final Rectangle rect, final boolean isAppend) {
		final LtCanvas canvas = ltEdInfo.getCanvas();

		// Without append the new rectangle replaces the selection; with append it is added to the
		// existing areas. Either way the canvas is repainted.
		if (!isAppend) {
			canvas.clearSelection();
		}
		canvas.addSelectionRect(rect);
		canvas.repaint();
	}
}
