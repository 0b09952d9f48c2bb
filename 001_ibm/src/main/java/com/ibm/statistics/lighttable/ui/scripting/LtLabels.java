/*
 * Exposes the row or column label area of an editor's pivot table to scripts, addressing labels by
 * a (row, col) pair inside that area. Each call checks the pair against numRows and numColumns,
 * then resolves it to a HeaderCellData in one of two ways: through role strings that skip group
 * markers when the table is legacy compatible, or through the header cell arrays with span lookup
 * otherwise. Adding offset to that position gives the grid coordinates used for selection and
 * sizing. Reads fall back from a cell's own style or alignment to the area defaults, and writes go
 * through CellPropInfo and LtScriptingUtil and end with a table reload. The cached counts, handle
 * and offset come from updateLabels, which the constructor and both insert methods call.
 */
package com.ibm.statistics.lighttable.ui.scripting;

import com.ibm.statistics.lighttable.IDisplayHeadings;
import com.ibm.statistics.lighttable.IPvtFootnotes;
import com.ibm.statistics.lighttable.IPvtLabels;
import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ScriptDataUtil;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.ui.LtCanvas;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.CategoryMoveInfo;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.InsertCategoryAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.SelectDataCellsAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.SelectDataLabelCellsAction;
import com.ibm.statistics.lighttable.ui.edit.CellPropInfo;
import com.ibm.statistics.lighttable.ui.edit.dialogs.pivoting_trays.PivotingVariableType;
import com.ibm.statistics.lighttable.ui.edit.undo.InsertCategoryEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.ReorderCategoryEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.RowColHeaderTextEdit;
import com.ibm.statistics.lighttable.ui.selection.LtSelectionMgr;
import com.ibm.statistics.lighttable.ui.selection.LtSelectionProcessor;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;
import com.ibm.statistics.lighttable.util.LtFontManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.undo.CompoundEdit;

public class LtLabels implements IPvtLabels {
	private LtEditorInfo mInfo;
	private LightPivotTable mLPTable;
	/**
	 * The scripting pivot table that owns this label area; its IsLegacyTableCompatible result
	 * picks the addressing mode, and it receives layout updates after structural changes.
	 */
	private LtPivotTable mLtPvt;
	/**
	 * True when this object wraps the column labels and false for row labels; it picks the heading
	 * handle, the area type (5 or 6), and the axis along which a label index moves.
	 */
	private boolean mIsColumn;
	/**
	 * Grid position of the label area's first cell, with x as column and y as row, set by
	 * updateLabels; adding it to a label position gives the grid coordinates used by
	 * getCellSpanRect and the measurer arrays.
	 */
	private Point offset;
	/**
	 * Bounds enforced by checkIndices; in legacy mode they are the actual heading sizes reduced
	 * for hidden groups, as computed by updateLabels.
	 */
	private int numRows;
	private int numColumns;
	/**
	 * Indices reported as hidden groups for the heading; updateLabels reads them only to shrink
	 * numRows or numColumns.
	 */
	private int[] hiddenGroups;
	/**
	 * Handle of the current layer's column or row heading, used for the display heading queries in
	 * updateLabels and for the fallback text lookup in getValueAt.
	 */
	private long labelHandle;
	/**
	 * Header cell grid that getCellDataAt and getCellLocation reload on every call; getLeftCell,
	 * getUpperCell, getLeftCellLocation and getUpperCellLocation read this field, so they are only
	 * meaningful right after one of those two has loaded it.
	 */
	private HeaderCellData[][] cellData;

	/**
	 * Computes offset, counts and handle at once through updateLabels, so the object can be used
	 * as soon as it is constructed.
	 */
	public LtLabels(LtEditorInfo info,
			LtPivotTable pvt_area, boolean isColumn) {
		mInfo = info;
		mLPTable = mInfo.getLightPivotTable();
		mLtPvt = pvt_area;
		mIsColumn = isColumn;

		updateLabels();
	}

	/**
	 * Returns the footnotes referenced by the label as an LtFootnotes wrapper; a label with no
	 * visible position or no cell data yields an empty list rather than null.
	 */
	public IPvtFootnotes GetReferredFootnotesAt(int row, int col) {
		checkIndices(row, col);
		Vector footnotes = new Vector();
		if (mLtPvt.IsLegacyTableCompatible()) {
			// The Point from getVisibleRowCol holds the label row in x and the visible column in
			// y, the reverse of getCellLocation, hence getCellDataAt(p.x, p.y).
			Point p = getVisibleRowCol(row, col);
			if (null == p)
				return new LtFootnotes(mInfo, footnotes);
			HeaderCellData data = getCellDataAt(p.x, p.y);
			int[] indices = data.getFootnotesIndexArray();
			for (int i : indices)
				footnotes.add(mLPTable.getFootnoteHandler().getFootnote(i));
		} else {
			HeaderCellData data = getCellDataAt(row, col);
			if (null == data)
				return new LtFootnotes(mInfo, footnotes);
			int[] indices = data.getFootnotesIndexArray();
			for (int i : indices)
				footnotes.add(mLPTable.getFootnoteHandler().getFootnote(i));
		}

		return new LtFootnotes(mInfo, footnotes);
	}

	/**
	 * Hides the footnote rows referenced by this label: each footnote index maps to a grid row
	 * after the footnote offset, that row's first-column span rectangle is added to the selection,
	 * and then the "Hide" action runs on it.
	 */
	public void HideFootnotesAt(int row, int col) {
		checkIndices(row, col);

		HeaderCellData data;
		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(row, col);
			if (null == p)
				return;
			data = getCellDataAt(p.x, p.y);
		} else {
			data = getCellDataAt(row, col);
			if (null == data)
				return;
		}

		int[] indices = data.getFootnotesIndexArray();
		if (null == indices || indices.length <= 0)
			return;

		LtScriptingUtil.backupSelection(mInfo);
		for (int i : indices) {
			// The footnote block position comes from LtScriptingUtil.updateFootnoteOffset; with
			// offset y 12 and footnote index 2, the rectangle of grid row 14, column 0 is
			// selected.
			Point footnoteOffset = LtScriptingUtil.updateFootnoteOffset(mLPTable);
			Rectangle rect = mLPTable.getCellSpanRect(footnoteOffset.y + i, 0);
			if (null != rect)
				mInfo.getCanvas().addSelectionRect(rect);
		}

		LtBaseAction act = mInfo.getActionManager().getAction("Hide");
		act.actionPerformed(null);
		// Hiding rows shifts the grid, so the pivot table's offsets are recomputed before the
		// selection is backed up again.
		mLtPvt.updateOffsets();
		LtScriptingUtil.backupSelection(mInfo);
	}

	/**
	 * Selects the label and runs "HideAllCategoryLabels" only when that action reports itself
	 * enabled; the table is laid out again whether or not the action ran.
	 */
	public void HideAllLabelsInDimensionAt(int row, int col) {
		checkIndices(row, col);

		if (mLtPvt.IsLegacyTableCompatible()) {
			if (!isVisibleLabel(row, col))
				return;
		} else {
			if (null == getCellDataAt(row, col))
				return;
		}

		LtScriptingUtil.backupSelection(mInfo);
		SelectLabelAt(row, col);
		LtBaseAction act = mInfo.getActionManager().getAction(
				"HideAllCategoryLabels");
		if (act.getMenuItemEnableStatus()) {
			act.actionPerformed(null);
		}
		mLtPvt.updateTableLayout();
	}

	/**
	 * Hides a label together with its data by zeroing the widths (column labels) or heights (row
	 * labels) of every grid cell the selection processor picks from a click inside the label.
	 * Column labels act only on the last label row; other rows return without change.
	 */
	public void HideLabelsWithDataAt(int row, int col) {
		checkIndices(row, col);
		if (mIsColumn && row != numRows - 1) {
			return;
		}
		mInfo.getSelectionMgr().clearSelection();
		Rectangle rect;
		Point p = null;
		if (mLtPvt.IsLegacyTableCompatible()) {
			// A position past the end of the role string makes getVisibleRowCol throw
			// StringIndexOutOfBoundsException; for column labels, grid column col + offset.x is
			// then zeroed directly if it lies inside the width array, and otherwise nothing
			// happens.
			try {
				p = getVisibleRowCol(row, col);
			} catch (StringIndexOutOfBoundsException ex) {
				// label lies outside the heading roles: hide its column directly
				if(mIsColumn){
		    		int[] widths = mLPTable.getTableMeasurer().getColumnWidths();
			    	int idx = col + offset.x; 
			    	if(idx < widths.length) {
			    		widths[idx] = 0;
			    		LtEditorUtil.resetColumnWidths(mInfo, widths, true);
					    LtScriptingUtil.reloadTable(mInfo);
					    mLtPvt.updateTableLayout();
					    mInfo.getSelectionMgr().clearSelection();
					    return;
			    	}
	    		}
				return;
			}
	
			if (null == p)
				return;
			// Legacy points are (row, column), so p.x goes with offset.y.
			rect = mLPTable.getCellSpanRect(offset.y + p.x, offset.x + p.y);
		} else {
			p = getCellLocation(row, col);
			if (null == p)
				return;
			// getCellLocation returns (column, row), so the order is swapped compared with the
			// legacy branch.
			rect = mLPTable.getCellSpanRect(offset.y + p.y, offset.x + p.x);
		}
		// Clicking 5 pixels inside the top-left corner of the label rectangle hands the selection
		// processor a point within the label cell; the ExCells it selects decide which columns or
		// rows are zeroed.
		Point sel = new Point(rect.x + 5, rect.y + 5);
		LtSelectionProcessor proc = new LtSelectionProcessor();
		proc.process(mInfo, sel, false);
		ArrayList list = mInfo.getSelectionMgr().getSelectedExCells();

		if (mIsColumn) {
			// A width of 0 hides a grid column; each selected ExCellData contributes its column
			// index, and zeroing the same entry twice gives the same array.
			int[] widths = mLPTable.getTableMeasurer().getColumnWidths();
			for (Iterator iter = list.iterator(); iter.hasNext();) {
				ExCellData data = (ExCellData) iter.next();
				int width = data.getColumn();
				widths[width] = 0;
			}
			LtEditorUtil.resetColumnWidths(mInfo, widths, true);
		} else {
			int[] hts = mInfo.getLightPivotTable().getTableMeasurer()
					.getRowHeights();
			for (Iterator iter = list.iterator(); iter.hasNext();) {
				ExCellData data = (ExCellData) iter.next();
				int height = data.getRow();
				hts[height] = 0;
			}

			LtEditorUtil.resetRowHeights(mInfo, hts, true);
		}
		
		// Reloads, relays out, then clears the selection left behind by the simulated click.
		LtScriptingUtil.reloadTable(mInfo);
		mLtPvt.updateTableLayout();
		mInfo.getSelectionMgr().clearSelection();
	}

	/**
	 * Adds a new footnote with text notes to every selected cell once the label is selected, and
	 * returns the index from AddFootnote. Returns -1 when the label has no position or cell data,
	 * and 0 when nothing ends up selected.
	 */
	public int InsertNewFootnoteAt(int row, int col, String notes) {
		checkIndices(row, col);

		if (mLtPvt.IsLegacyTableCompatible()) {
			if (!isVisibleLabel(row, col))
				return -1;
		} else {
			if (null == getCellDataAt(row, col))
				return -1;
		}

		int index = 0;
		LtScriptingUtil.backupSelection(mInfo);
		// SelectLabelAt adds its rectangle to whatever is already selected, so every cell in the
		// selection, not only the label, goes into cellHandlers.
		SelectLabelAt(row, col);
		if (mInfo.getSelectionMgr().hasSelection()) {
			ArrayList list = mInfo.getSelectionMgr().getSelectedCells();
			long[] cellHandlers = new long[list.size()];
			int i = 0;
			for (Iterator iter = list.iterator(); iter.hasNext();) {
				CellData data = (CellData) iter.next();
				cellHandlers[i] = data.getCellHandle();
				i++;
			}
			long table = mLPTable.getTableHandle();
			index = mLPTable.getCellText().AddFootnote(table, cellHandlers, notes, null);
			LtScriptingUtil.reloadTable(mInfo);
			LtScriptingUtil.refreshLayout(mInfo);
		}
		LtScriptingUtil.backupSelection(mInfo);
		return index;
	}

	/**
	 * Attaches an existing footnote by index to the label. The loop leaves handle set to the last
	 * cell in the selection list, so only that cell gets the footnote. Returns false when the
	 * label is not valid or nothing is selected.
	 */
	@Override
	public boolean InsertSharedFootnoteAt(int row, int col, int footnoteIndex) {
		checkIndices(row, col);

		if (mLtPvt.IsLegacyTableCompatible()) {
			if (!isVisibleLabel(row, col))
				return false;
		} else {
			if (null == getCellDataAt(row, col))
				return false;
		}

		long handle = 0;
		boolean result = false;
		LtScriptingUtil.backupSelection(mInfo);

		SelectLabelAt(row, col);
		if (mInfo.getSelectionMgr().hasSelection()) {
			ArrayList list = mInfo.getSelectionMgr().getSelectedCells();
			for (Iterator iter = list.iterator(); iter.hasNext();) {
				CellData data = (CellData) iter.next();
				handle = data.getCellHandle();
			}
			long table = mLPTable.getTableHandle();
			mLPTable.getCellText().AddExistingFootnote(table, handle, footnoteIndex);
			LtScriptingUtil.reloadTable(mInfo);
			LtScriptingUtil.refreshLayout(mInfo);
			result = true;
		}
		LtScriptingUtil.backupSelection(mInfo);
		return result;
	}

	/**
	 * Selects the label, runs "SelectLabelCells" when it is enabled, and finally calls
	 * LtScriptingUtil.appendSelection; the action instance is fetched before the label is
	 * selected.
	 */
	public void SelectLabelDataAt(int row, int col) {
		checkIndices(row, col);
		if (mLtPvt.IsLegacyTableCompatible()) {
			if (!isVisibleLabel(row, col))
				return;
		} else {
			if (null == getCellDataAt(row, col))
				return;
		}

		SelectDataLabelCellsAction act = (SelectDataLabelCellsAction) mInfo
				.getActionManager().getAction("SelectLabelCells");
		LtScriptingUtil.backupSelection(mInfo);
		SelectLabelAt(row, col);
		if (act.getMenuItemEnableStatus())
			act.actionPerformed(null);
		LtScriptingUtil.appendSelection(mInfo);
	}

	/**
	 * Adds the label's span rectangle to the canvas selection without clearing what is already
	 * selected, and leaves the selection unchanged for a label that cannot be resolved.
	 * Out-of-range indices throw ArrayIndexOutOfBoundsException, which ShowAllLabelsInDimensionAt
	 * catches in order to step backwards.
	 */
	public void SelectLabelAt(int row, int col) {
		checkIndices(row, col);
		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(row, col);
			if (null == p)
				return;
			Rectangle rect = mLPTable
					.getCellSpanRect(offset.y + p.x, offset.x + p.y);
			if (null != rect)
				mInfo.getCanvas().addSelectionRect(rect);
		} else {
			Point p = getCellLocation(row, col);
			if (null == p)
				return;
			Rectangle rect = mLPTable.getCellSpanRect(offset.y + p.y, offset.x
					+ p.x);
			if (null != rect)
				mInfo.getCanvas().addSelectionRect(rect);
		}
	}

	/**
	 * Same flow as SelectLabelDataAt, but with the "SelectDataCells" action.
	 */
	public void SelectDataUnderLabelAt(int row, int col) {
		checkIndices(row, col);
		if (mLtPvt.IsLegacyTableCompatible()) {
			if (!isVisibleLabel(row, col))
				return;
		} else {
			if (null == getCellDataAt(row, col))
				return;
		}

		SelectDataCellsAction act = (SelectDataCellsAction) mInfo
				.getActionManager().getAction("SelectDataCells");
		LtScriptingUtil.backupSelection(mInfo);
		SelectLabelAt(row, col);
		if (act.getMenuItemEnableStatus())
			act.actionPerformed(null);
		LtScriptingUtil.appendSelection(mInfo);
	}

	/**
	 * Selects each referenced footnote row with a rectangle built from row heights rather than
	 * from getCellSpanRect. The rectangle starts 5 pixels in, spans the table width minus 10, and
	 * its top is 5 plus the heights of all earlier grid rows.
	 */
	public void SelectReferredFootnotesAt(int row, int col) {
		checkIndices(row, col);

		HeaderCellData data;
		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(row, col);
			if (null == p)
				return;

			data = getCellDataAt(p.x, p.y);
		} else {
			data = getCellDataAt(row, col);
			if (null == data)
				return;
		}

		int[] indices = data.getFootnotesIndexArray();
		if (null != indices && indices.length > 0) {
			Rectangle r = new Rectangle(mLPTable.getTableSize());
			r.grow(-5, -5);
			Point footnoteOffset = LtScriptingUtil.updateFootnoteOffset(mLPTable);
			int heights[] = mLPTable.getTableMeasurer().getRowHeights();
			for (int i : indices) {
				int startPoint = 5;
				// With footnote offset y 2 and footnote index 1 this is grid row 3; for heights
				// 20, 30, 25, 18 the top is 5 + 20 + 30 + 25 = 80 and the height is 18.
				int index = footnoteOffset.y + i;
				for (int j = 0; j < index; j++)
					startPoint += heights[j];
				int footnoteHeight = heights[index];
				Rectangle rect = new Rectangle(5, startPoint, r.width,
						footnoteHeight);
				mInfo.getCanvas().addSelectionRect(rect);
			}
		}
	}

	/**
	 * The position only goes through the bounds check; the call shows every footnote in the table,
	 * not just this label's.
	 */
	public void ShowFootnotesAt(int row, int col) {
		checkIndices(row, col);
		mLtPvt.ShowAllFootnotes();
	}

	/**
	 * Unhides one grid column or row by giving it a fixed size, 72 for a column width or 22 for a
	 * row height, at the label index plus offset; an index past the measurer array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void ShowAllLabelsAndDataInDimensionAt(int row, int col) {
		checkIndices(row, col);
		if (mIsColumn) {
			int[] widths = mLPTable.getTableMeasurer().getColumnWidths();
			if (col + offset.x >= widths.length)
				throw new ArrayIndexOutOfBoundsException();
			widths[col + offset.x] = 72;
			LtEditorUtil.resetColumnWidths(mInfo, widths, true);
		} else {
			int[] hts = mLPTable.getTableMeasurer().getRowHeights();
			if (row + offset.y >= hts.length)
				throw new ArrayIndexOutOfBoundsException();
			hts[row + offset.y] = 22;
			// Row heights are pushed straight to the pivot table, and the canvas preferred size
			// and size are then set to the table width plus 10 while keeping the current canvas
			// height.
			mLPTable.getPivotTable().SetRowHeights(mLPTable.getTableHandle(),
					hts);
			Dimension tableSize = mLPTable.getTableSize();
			Dimension size = mInfo.getCanvas().getSize();
			Dimension preferredSize = new Dimension(tableSize.width + 10,
					size.height);
			LtCanvas canvas = mInfo.getCanvas();
			canvas.setPreferredSize(preferredSize);
			canvas.setSize(preferredSize);
		}
		LtScriptingUtil.reloadTable(mInfo);
		mLtPvt.updateTableLayout();
		mInfo.getSelectionMgr().clearSelection();
	}

	/**
	 * Selects a label in the requested dimension and runs "ShowCategories" when enabled. Whenever
	 * SelectLabelAt throws, the search moves up one row (column labels) or left one column (row
	 * labels) until a selection succeeds or the index drops below 0; the backed-up selection is
	 * restored afterwards.
	 */
	public void ShowAllLabelsInDimensionAt(int row, int col) {
		checkIndices(row, col);
		LtScriptingUtil.backupSelection(mInfo);
		if (mIsColumn) {
			while (row >= 0)
				try {
					SelectLabelAt(row, col);
					break;
				} catch (Exception ex) {
					row--;
				}
		} else {
			while (col >= 0)
				try {
					SelectLabelAt(row, col);
					break;
				} catch (Exception ex) {
					col--;
				}
		}

		LtBaseAction act = mInfo.getActionManager()
				.getAction("ShowCategories");
		if (act.getMenuItemEnableStatus())
			act.actionPerformed(null);
		LtScriptingUtil.restoreSelection(mInfo);

		mLtPvt.updateTableLayout();
	}

	/**
	 * Makes the dimension label visible again for the dimension that contains this position. The
	 * first selected ExCellData supplies the grid row and column that
	 * LtEditorUtil.getDimensionIndex maps to a dimension. With no selected cell, or a dimension
	 * index of -1, the heading is left unchanged.
	 */
	public void ShowHiddenDimensionLabelAt(int row, int col) {
		checkIndices(row, col);
		LtScriptingUtil.backupSelection(mInfo);
		SelectLabelAt(row, col);
		ArrayList list = mInfo.getSelectionMgr().getSelectedExCells();
		ExCellData ex = null;
		if (list.size() > 0)
			ex = (ExCellData) list.get(0);

		if (ex == null)
			return;

		LightPivotTable lptable = mInfo.getLightPivotTable();
		TableLayer layer = mLPTable.getCurrentLayer();
		long handle = mIsColumn ? layer.getColumnHeadingHandle() : layer
				.getRowHeadingHandle();

		int dim = LtEditorUtil.getDimensionIndex(lptable, mIsColumn ? 5 : 6,
				ex.getRow(), ex.getColumn());

		if (dim > -1) {
			if (mIsColumn)
				mLPTable.getDisplayHeadings()
						.ColumnHeadingSetDimensionLabelVisible(handle, dim,
								true);
			else
				mLPTable.getDisplayHeadings()
						.RowHeadingSetDimensionLabelVisible(handle, dim, true);
			mLtPvt.updateTableLayout();
			LtScriptingUtil.reloadTable(mInfo);
		}
		mInfo.getSelectionMgr().clearSelection();
	}

	/**
	 * Returns the background color as a scripting integer: the cell's own color when its style is
	 * set, otherwise the label area default; a label that cannot be resolved reports white through
	 * convertColor's fallback.
	 */
	public int getBackgroundColorAt(int row, int col) {
		checkIndices(row, col);

		HeaderCellData data;
		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(row, col);
			if (null == p)
				return LtScriptingUtil.convertColor(null, Color.WHITE);

			data = getCellDataAt(p.x, p.y);
		} else {
			data = getCellDataAt(row, col);
			if (null == data)
				return LtScriptingUtil.convertColor(null, Color.WHITE);
		}

		Color bkgndColor;
		if (data.isStyleSet()) {
			bkgndColor = data.getBackgroundColor();
		} else {
			int type = getAreaType();
			bkgndColor = mLPTable.getAreaData(type).getBkndColor();
		}

		return LtScriptingUtil.convertColor(bkgndColor, Color.WHITE);
	}

	/**
	 * Builds a CellPropInfo with the new background color and writes it through both setCellFont
	 * and setHeaderCellFont, passing along the cell's current underline and visibility state.
	 */
	public void setBackgroundColorAt(int row, int col, int color) {
		checkIndices(row, col);

		HeaderCellData data;
		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(row, col);
			if (null == p)
				return;

			data = getCellDataAt(p.x, p.y);
		} else {
			data = getCellDataAt(row, col);
			if (null == data)
				return;
		}

		CellPropInfo prop = new CellPropInfo(mInfo, getAreaType(), data, true,
				false);
		prop.setBkColor(LtScriptingUtil.convertToColor(color));
		boolean bunderline = LtScriptingUtil.isUnderlined(mLPTable, data,
				getAreaType());
		boolean bvisible = LtScriptingUtil.isVisible(data);

		LtScriptingUtil.setCellFont(data, prop, bunderline, bvisible);
		LtScriptingUtil.setHeaderCellFont(data, prop, bunderline, bvisible);
		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Reports the bottom margin: the cell's value when its alignment is set, otherwise the area
	 * default, and 4 when the label cannot be resolved. The other margin getters fall back to 8
	 * (left), 10 (right) and 1 (top) in the same way.
	 */
	public int getBottomMarginAt(int row, int col) {
		checkIndices(row, col);

		int retval = 4;
		HeaderCellData data;
		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(row, col);
			if (null != p) {
				data = getCellDataAt(p.x, p.y);
				if (data.isAlignmentSet()) {
					retval = data.getBottomMargin();
				} else {
					int type = getAreaType();
					retval = mLPTable.getAreaData(type).getMarginBottom();
				}
			}
		} else {
			data = getCellDataAt(row, col);
			if (null != data) {
				if (data.isAlignmentSet()) {
					retval = data.getBottomMargin();
				} else {
					int type = getAreaType();
					retval = mLPTable.getAreaData(type).getMarginBottom();
				}
			}
		}
		return retval;
	}

	/**
	 * The alignment-type setters pass the flags (false, true) to CellPropInfo, where the font
	 * setters pass (true, false), and apply the result through setCellAlignment and
	 * setHeaderCellAlignment before reloading.
	 */
	public void setBottomMarginAt(int row, int col, int margin) {
		checkIndices(row, col);

		HeaderCellData data;
		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(row, col);
			if (null == p)
				return;
			data = getCellDataAt(p.x, p.y);
		} else {
			data = getCellDataAt(row, col);
			if (null == data)
				return;
		}

		CellPropInfo prop = new CellPropInfo(mInfo, getAreaType(), data, false,
				true);
		prop.setBottomMargin(margin);
		LtScriptingUtil.setCellAlignment(data, prop);
		LtScriptingUtil.setHeaderCellAlignment(data, prop);
		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Foreground color and text color are the same property here; both directions delegate.
	 */
	public int getForegroundColorAt(int row, int col) {
		return getTextColorAt(row, col);
	}

	public void setForegroundColorAt(int row, int col, int color) {
		setTextColorAt(row, col, color);
	}

	/**
	 * Reads the horizontal alignment from the cell or the area default and maps it through
	 * LtScriptingUtil.translateAlignment; a label that cannot be resolved reports 0.
	 */
	public int getHAlignAt(int row, int col) {
		checkIndices(row, col);

		HeaderCellData data;
		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(row, col);
			if (null == p)
				return 0;

			data = getCellDataAt(p.x, p.y);
		} else {
			data = getCellDataAt(row, col);
			if (null == data)
				return 0;
		}

		int align;
		if (data.isAlignmentSet()) {
			align = data.getHorizontalAlignment();
		} else {
			int type = getAreaType();
			align = mLPTable.getAreaData(type).getHorizontalAlignment();
		}

		return LtScriptingUtil.translateAlignment(align);
	}

	public void setHAlignAt(int row, int col, int align) {
		checkIndices(row, col);

		HeaderCellData data;
		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(row, col);
			if (null == p)
				return;

			data = getCellDataAt(p.x, p.y);
		} else {
			data = getCellDataAt(row, col);
			if (null == data)
				return;
		}

		// When ScriptDataUtil.getUpdateScreen() is false, the table is reloaded and redrawn here,
		// before the CellPropInfo is built from data; setVAlignAt does the same.
		if (!ScriptDataUtil.getUpdateScreen())
			mInfo.reloadAndRedrawTable();

		CellPropInfo prop = new CellPropInfo(mInfo, getAreaType(), data, false,
				true);
		// The false argument selects the horizontal mapping in convertToAlignment; setVAlignAt
		// passes true.
		prop.setHorzAlignment(LtScriptingUtil.convertToAlignment(align, false));
		LtScriptingUtil.setCellAlignment(data, prop);
		LtScriptingUtil.setHeaderCellAlignment(data, prop);
		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Same lookup as getBottomMarginAt, with 8 as the fallback for a label that cannot be
	 * resolved.
	 */
	public int getLeftMarginAt(int row, int col) {
		checkIndices(row, col);

		int retval = 8;
		HeaderCellData data;
		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(row, col);
			if (null != p) {
				data = getCellDataAt(p.x, p.y);
				if (data.isAlignmentSet()) {
					retval = data.getLeftMargin();
				} else {
					int type = getAreaType();
					retval = mLPTable.getAreaData(type).getMarginLeft();
				}
			}
		} else {
			data = getCellDataAt(row, col);
			if (null != data) {
				if (data.isAlignmentSet()) {
					retval = data.getLeftMargin();
				} else {
					int type = getAreaType();
					retval = mLPTable.getAreaData(type).getMarginLeft();
				}
			}
		}
		return retval;
	}

	public void setLeftMarginAt(int row, int col, int margin) {
		checkIndices(row, col);

		HeaderCellData data;
		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(row, col);
			if (null == p)
				return;
			data = getCellDataAt(p.x, p.y);
		} else {
			data = getCellDataAt(row, col);
			if (null == data)
				return;
		}

		CellPropInfo prop = new CellPropInfo(mInfo, getAreaType(), data, false,
				true);
		prop.setLeftMargin(margin);
		LtScriptingUtil.setCellAlignment(data, prop);
		LtScriptingUtil.setHeaderCellAlignment(data, prop);
		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Same lookup as getBottomMarginAt, with 10 as the fallback.
	 */
	public int getRightMarginAt(int row, int col) {
		checkIndices(row, col);

		int retval = 10;
		HeaderCellData data;
		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(row, col);
			if (null != p) {
				data = getCellDataAt(p.x, p.y);
				if (data.isAlignmentSet()) {
					retval = data.getRightMargin();
				} else {
					int type = getAreaType();
					retval = mLPTable.getAreaData(type).getMarginRight();
				}
			}
		} else {
			data = getCellDataAt(row, col);
			if (null != data) {
				if (data.isAlignmentSet()) {
					retval = data.getRightMargin();
				} else {
					int type = getAreaType();
					retval = mLPTable.getAreaData(type).getMarginRight();
				}
			}
		}
		return retval;
	}

	public void setRightMarginAt(int row, int col, int margin) {
		checkIndices(row, col);

		HeaderCellData data;
		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(row, col);
			if (null == p)
				return;
			data = getCellDataAt(p.x, p.y);
		} else {
			data = getCellDataAt(row, col);
			if (null == data)
				return;
		}

		CellPropInfo prop = new CellPropInfo(mInfo, getAreaType(), data, false,
				true);
		prop.setRightMargin(margin);
		LtScriptingUtil.setCellAlignment(data, prop);
		LtScriptingUtil.setHeaderCellAlignment(data, prop);
		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * The text color comes from the cell when its style is set and from the area defaults
	 * otherwise; black is the fallback for a label that cannot be resolved or a null color.
	 */
	public int getTextColorAt(int row, int col) {
		checkIndices(row, col);

		HeaderCellData data;
		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(row, col);
			if (null == p)
				return LtScriptingUtil.convertColor(null, Color.BLACK);

			data = getCellDataAt(p.x, p.y);
		} else {
			data = getCellDataAt(row, col);
			if (null == data)
				return LtScriptingUtil.convertColor(null, Color.BLACK);
		}

		Color color;
		if (data.isStyleSet()) {
			color = data.getTextColor();
		} else {
			int type = getAreaType();
			color = mLPTable.getAreaData(type).getTextColor();
		}
		return LtScriptingUtil.convertColor(color, Color.BLACK);
	}

	public void setTextColorAt(int row, int col, int color) {
		checkIndices(row, col);

		HeaderCellData data;
		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(row, col);
			if (null == p)
				return;
			data = getCellDataAt(p.x, p.y);
		} else {
			data = getCellDataAt(row, col);
			if (null == data)
				return;
		}

		CellPropInfo prop = new CellPropInfo(mInfo, getAreaType(), data, true,
				false);
		prop.setTextColor(LtScriptingUtil.convertToColor(color));
		boolean bunderline = LtScriptingUtil.isUnderlined(mLPTable, data,
				getAreaType());
		boolean bvisible = LtScriptingUtil.isVisible(data);
		LtScriptingUtil.setCellFont(data, prop, bunderline, bvisible);
		LtScriptingUtil.setHeaderCellFont(data, prop, bunderline, bvisible);
		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Returns the font family name, or "" when the label cannot be resolved; without a cell style,
	 * the family of the area font from LtEditorUtil.getAreaFont is used.
	 */
	public String getTextFontAt(int row, int col) {
		checkIndices(row, col);

		HeaderCellData data;
		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(row, col);
			if (null == p)
				return "";

			data = getCellDataAt(p.x, p.y);
		} else {
			data = getCellDataAt(row, col);
			if (null == data)
				return "";
		}

		String retval;
		if (data.isStyleSet()) {
			retval = data.getFontFamily();
		} else
			retval = LtEditorUtil.getAreaFont(mLPTable, getAreaType())
					.getFamily();
		return retval;
	}

	public void setTextFontAt(int row, int col, String font) {
		checkIndices(row, col);

		HeaderCellData data;
		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(row, col);
			if (null == p)
				return;
			data = getCellDataAt(p.x, p.y);
		} else {
			data = getCellDataAt(row, col);
			if (null == data)
				return;
		}

		CellPropInfo prop = new CellPropInfo(mInfo, getAreaType(), data, true,
				false);
		prop.setFontFamily(font);
		boolean bunderline = LtScriptingUtil.isUnderlined(mLPTable, data,
				getAreaType());
		boolean bvisible = LtScriptingUtil.isVisible(data);
		LtScriptingUtil.setCellFont(data, prop, bunderline, bvisible);
		LtScriptingUtil.setHeaderCellFont(data, prop, bunderline, bvisible);
		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Font sizes are stored physically and converted to the logical scale scripts see through
	 * LtFontManager, and setTextSizeAt applies the inverse conversion; a label that cannot be
	 * resolved reports 0.
	 */
	public int getTextSizeAt(int row, int col) {
		checkIndices(row, col);

		HeaderCellData data;
		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(row, col);
			if (null == p)
				return 0;

			data = getCellDataAt(p.x, p.y);
		} else {
			data = getCellDataAt(row, col);
			if (null == data)
				return 0;
		}

		int size;
		if (data.isStyleSet()) {
			size = data.getFontSize();
		} else
			size = LtEditorUtil.getAreaFont(mLPTable, getAreaType()).getSize();
		return LtFontManager.physicalToLogicalSize(size);
	}

	public void setTextSizeAt(int row, int col, int size) {
		checkIndices(row, col);

		HeaderCellData data;
		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(row, col);
			if (null == p)
				return;
			data = getCellDataAt(p.x, p.y);
		} else {
			data = getCellDataAt(row, col);
			if (null == data)
				return;
		}

		CellPropInfo prop = new CellPropInfo(mInfo, getAreaType(), data, true,
				false);
		prop.setFontSize(LtFontManager.logicalToPhysicalSize(size));
		boolean bunderline = LtScriptingUtil.isUnderlined(mLPTable, data,
				getAreaType());
		boolean bvisible = LtScriptingUtil.isVisible(data);
		LtScriptingUtil.setCellFont(data, prop, bunderline, bvisible);
		LtScriptingUtil.setHeaderCellFont(data, prop, bunderline, bvisible);
		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Reports hidden (true) when the label has no visible position, when its index runs past the
	 * role string, or when no cell data exists. Otherwise the cell's visible flag counts only when
	 * its style is set, so an unstyled cell reads as shown.
	 */
	public boolean getTextHiddenAt(int row, int col) {
		checkIndices(row, col);

		boolean bvisible = true;

		HeaderCellData data;
		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p;
			try {
				p = getVisibleRowCol(row, col);
				if (null == p)
					return true;
			} catch (StringIndexOutOfBoundsException ex) {
				return true;
			}

			data = getCellDataAt(p.x, p.y);
			if (data.isStyleSet()) {
				bvisible = data.isVisible();
			}
		} else {
			data = getCellDataAt(row, col);

			if (null == data)
				return true;

			if (data.isStyleSet()) {
				bvisible = data.isVisible();
			}
		}
		return !bvisible;
	}

	/**
	 * Rewrites the font properties with visibility !hidden while keeping the current underline
	 * state.
	 */
	public void setTextHiddenAt(int row, int col, boolean hidden) {
		checkIndices(row, col);

		HeaderCellData data;
		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(row, col);
			if (null == p)
				return;
			data = getCellDataAt(p.x, p.y);
		} else {
			data = getCellDataAt(row, col);
			if (null == data)
				return;
		}

		CellPropInfo prop = new CellPropInfo(mInfo, getAreaType(), data, true,
				false);
		boolean bunderline = LtScriptingUtil.isUnderlined(mLPTable, data,
				getAreaType());
		LtScriptingUtil.setCellFont(data, prop, bunderline, !hidden);
		LtScriptingUtil.setHeaderCellFont(data, prop, bunderline, !hidden);
		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * LtScriptingUtil.isUnderlined takes the area type as well as the cell, so area defaults can
	 * take part in the answer.
	 */
	public boolean getTextUnderlinedAt(int row, int col) {
		checkIndices(row, col);

		HeaderCellData data;
		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(row, col);
			if (null == p)
				return false;

			data = getCellDataAt(p.x, p.y);
		} else {
			data = getCellDataAt(row, col);
			if (null == data)
				return false;
		}

		return LtScriptingUtil.isUnderlined(mLPTable, data, getAreaType());
	}

	public void setTextUnderlinedAt(int row, int col, boolean underlined) {
		checkIndices(row, col);

		HeaderCellData data;
		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(row, col);
			if (null == p)
				return;
			data = getCellDataAt(p.x, p.y);
		} else {
			data = getCellDataAt(row, col);
			if (null == data)
				return;
		}

		CellPropInfo prop = new CellPropInfo(mInfo, getAreaType(), data, true,
				false);
		boolean bvisible = LtScriptingUtil.isVisible(data);
		LtScriptingUtil.setCellFont(data, prop, underlined, bvisible);
		LtScriptingUtil.setHeaderCellFont(data, prop, underlined, bvisible);
		LtScriptingUtil.reloadTable(mInfo);
	}

	public int getTextStyleAt(int row, int col) {
		checkIndices(row, col);

		HeaderCellData data;
		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(row, col);
			if (null == p)
				return 0;

			data = getCellDataAt(p.x, p.y);
		} else {
			data = getCellDataAt(row, col);
			if (null == data)
				return 0;
		}

		// The style code adds 1 for italic and 2 for bold, so a bold italic cell reports 3 and a
		// bold one 2.
		int sty = 0;
		if (data.isStyleSet()) {
			boolean italics = data.isItalic();
			boolean bold = data.isBold();
			sty = (italics ? 1 : 0) + (bold ? 2 : 0);
		} else {
			Font ftype = LtEditorUtil.getAreaFont(mLPTable, getAreaType());
			sty = (ftype.isItalic() ? 1 : 0) + (ftype.isBold() ? 2 : 0);
		}
		return sty;
	}

	public void setTextStyleAt(int row, int col, int style) {
		checkIndices(row, col);

		HeaderCellData data;
		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(row, col);
			if (null == p)
				return;
			data = getCellDataAt(p.x, p.y);
		} else {
			data = getCellDataAt(row, col);
			if (null == data)
				return;
		}

		CellPropInfo prop = new CellPropInfo(mInfo, getAreaType(), data, true,
				false);

		// Script codes put italic at 1 and bold at 2, while java.awt.Font uses BOLD 1 and ITALIC
		// 2, so each code is mapped explicitly; a code outside 0 to 3 leaves prop's style as
		// CellPropInfo set it up.
		switch (style) {
		// 0: Regular, 1: Italic, 2: Bold, 3: Bold/Italic
		case 0:
			prop.setFontStyle(Font.PLAIN);
			break;
		case 1:
			prop.setFontStyle(Font.ITALIC);
			break;
		case 2:
			prop.setFontStyle(Font.BOLD);
			break;
		case 3:
			prop.setFontStyle(Font.BOLD + Font.ITALIC);
		}

		boolean bunderline = LtScriptingUtil.isUnderlined(mLPTable, data,
				getAreaType());
		boolean bvisible = LtScriptingUtil.isVisible(data);
		LtScriptingUtil.setCellFont(data, prop, bunderline, bvisible);
		LtScriptingUtil.setHeaderCellFont(data, prop, bunderline, bvisible);
		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Same lookup as getBottomMarginAt, with 1 as the fallback.
	 */
	public int getTopMarginAt(int row, int col) {
		checkIndices(row, col);

		int retval = 1;
		HeaderCellData data;
		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(row, col);
			if (null != p) {
				data = getCellDataAt(p.x, p.y);
				if (data.isAlignmentSet()) {
					retval = data.getTopMargin();
				} else {
					int type = getAreaType();
					retval = mLPTable.getAreaData(type).getMarginTop();
				}
			}
		} else {
			data = getCellDataAt(row, col);
			if (null != data) {
				if (data.isAlignmentSet()) {
					retval = data.getTopMargin();
				} else {
					int type = getAreaType();
					retval = mLPTable.getAreaData(type).getMarginTop();
				}
			}
		}
		return retval;
	}

	public void setTopMarginAt(int row, int col, int margin) {
		checkIndices(row, col);

		HeaderCellData data;
		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(row, col);
			if (null == p)
				return;
			data = getCellDataAt(p.x, p.y);
		} else {
			data = getCellDataAt(row, col);
			if (null == data)
				return;
		}

		CellPropInfo prop = new CellPropInfo(mInfo, getAreaType(), data, false,
				true);
		prop.setTopMargin(margin);
		LtScriptingUtil.setCellAlignment(data, prop);
		LtScriptingUtil.setHeaderCellAlignment(data, prop);
		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Same lookup as getHAlignAt, for the vertical alignment.
	 */
	public int getVAlignAt(int row, int col) {
		checkIndices(row, col);

		HeaderCellData data;
		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(row, col);
			if (null == p)
				return 0;

			data = getCellDataAt(p.x, p.y);
		} else {
			data = getCellDataAt(row, col);
			if (null == data)
				return 0;
		}

		int val;
		if (data.isAlignmentSet()) {
			val = data.getVerticalAlignment();
		} else {
			int type = getAreaType();
			val = mLPTable.getAreaData(type).getVerticalAlignment();
		}

		return LtScriptingUtil.translateAlignment(val);
	}

	public void setVAlignAt(int row, int col, int align) {
		checkIndices(row, col);

		HeaderCellData data;
		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(row, col);
			if (null == p)
				return;
			data = getCellDataAt(p.x, p.y);
		} else {
			data = getCellDataAt(row, col);
			if (null == data)
				return;
		}

		if (!ScriptDataUtil.getUpdateScreen())
			mInfo.reloadAndRedrawTable();

		CellPropInfo prop = new CellPropInfo(mInfo, getAreaType(), data, false,
				true);
		prop.setVertAlignment(LtScriptingUtil.convertToAlignment(align, true));
		LtScriptingUtil.setCellAlignment(data, prop);
		LtScriptingUtil.setHeaderCellAlignment(data, prop);
		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Returns the label text followed by its footnote marker text. In legacy mode, a position
	 * without a visible cell yields the name of the dimension whose marker sits there, or "" if
	 * there is none. Any exception in the legacy path switches to asking the display headings for
	 * the visible text handle and filling a temporary CellData from it.
	 */
	public Object getValueAt(int row, int col) {
		checkIndices(row, col);

		if (mLtPvt.IsLegacyTableCompatible()) {
			try {
				Point p = getVisibleRowCol(row, col);
				if (null == p) {
					// Row labels pass (row, col) to getRowDimensionIndex, and column labels pass
					// the same pair to getColumnDimensionIndex, which reads the roles of column
					// col; both return -1 when the position is not a dimension marker.
					if (!mIsColumn) {
						int idx = getRowDimensionIndex(row, col);

						if (idx >= 0) {
							LtDimension ltDimension = new LtDimension(mInfo,
									mLtPvt, PivotingVariableType.PivotingType.ROW,
									idx);
							return ltDimension.getDimensionName();
						}
					} else { // Column
						int idx = getColumnDimensionIndex(row, col);

						if (idx >= 0) {
							LtDimension ltDimension = new LtDimension(mInfo,
									mLtPvt,
									PivotingVariableType.PivotingType.COLUMN, idx);
							return ltDimension.getDimensionName();
						}
					}

					return "";
				}

				CellData data = getCellDataAt(p.x, p.y);
				String val = data.getCellText();
				// getCellLocation returns (column, row), so cellLoc.y is the row that goes with
				// offset.y in the marker lookup.
				Point cellLoc = getCellLocation(p.x, p.y);
				String foot = mLPTable.getFootnoteHandler()
						.getMarkerText(offset.y + cellLoc.y, offset.x + cellLoc.x);
				return val + foot;
			}catch (Exception e) {
				long h;
				// The fallback lookup takes (col, row) for column headings but (row, col) for row
				// headings.
				if (mIsColumn)
					h = mLPTable.getDisplayHeadings()
							.ColumnHeadingGetVisibleRowText(labelHandle, col, row);
				else
					h = mLPTable.getDisplayHeadings()
							.RowHeadingGetVisibleColumnText(labelHandle, row, col);
				
				CellData tmp = new CellData();
				mLPTable.getCellText().fillInCellData(tmp,mLPTable.getTableHandle(),h,mLPTable.getCellFormatter());
				return tmp.getCellText();
			}
		} else {
			CellData data = getCellDataAt(row, col);
			if (null == data)
				return "";
			String val = data.getCellText();
			Point cellLoc = getCellLocation(row, col);
			String foot = mLPTable.getFootnoteHandler()
					.getMarkerText(offset.y + cellLoc.y, offset.x + cellLoc.x);
			return val + foot;
		}
	}

	/**
	 * Maps a row-label position to a dimension index. The role string of row x must hold a '1' at
	 * y, and the result is the number of '1' characters before y. For "121" and y 2 there is one
	 * '1' before it, so dimension 1; for y 1 the character is '2', so -1.
	 */
	private int getRowDimensionIndex(int x, int y) {
		String visibles = getHeadingRoles(x);
		char visible = '1';

		if (visible != visibles.charAt(y))
			return -1;

		String sub = visibles.substring(0, y);
		char[] rolesBefore = sub.toCharArray();

		int visibleCount = 0;
		// number of visible markers before y = dimension
		for (char v : rolesBefore) {
			if (v == visible) {
				visibleCount++;
			}
		}
		return visibleCount;
	}
	
	/**
	 * Column-label counterpart: the role string comes from column y and the position within it is
	 * x.
	 */
	private int getColumnDimensionIndex(int x, int y) {
		String visibles = getHeadingRoles(y);
		char visible = '1';

		if (visible != visibles.charAt(x))
			return -1;

		String sub = visibles.substring(0, x);
		char[] rolesBefore = sub.toCharArray();

		int visibleCount = 0;
		// number of visible markers before x = dimension
		for (char v : rolesBefore) {
			if (v == visible) {
				visibleCount++;
			}
		}
		return visibleCount;
	}

	// idx == row or col depending on isColumn
	private String getHeadingRoles(int idx) {
		// Builds a role string for one row (row labels) or column (column labels) of the heading.
		// ROLE_DIMENSION becomes '1', ROLE_NONE '0', ROLE_GROUP '2' and any other role '3', and a
		// '1' marker is inserted before a run that does not directly follow a dimension. The
		// string can therefore be longer than the role array, and a '1' stands for both a
		// dimension role and an inserted marker.
		int[] roles;
		if (mIsColumn)
			roles = mLPTable
					.getDisplayHeadings()
					.ColumnHeadingGetRoles(idx,
							mLPTable.getCurrentLayer().getColumnHeadingHandle());
		else
			roles = mLPTable
					.getDisplayHeadings()
					.RowHeadingGetRoles(idx,
							mLPTable.getCurrentLayer().getRowHeadingHandle());

		StringBuilder sb = new StringBuilder();

		// encode each role as a char; a '1' marks the start of a dimension group
		for (int i = 0; i < roles.length; i++) {
			// Roles ROLE_NONE then ROLE_DIMENSION encode as "101": the leading marker, the hidden
			// '0', then the dimension.
			if (IDisplayHeadings.ROLE_NONE == roles[i]) { // 0: hidden
				if (0 == i)
					sb.append("1");

				sb.append("0");
			} else if (IDisplayHeadings.ROLE_DIMENSION == roles[i]) { // 1
				sb.append("1");
			} else if (IDisplayHeadings.ROLE_GROUP == roles[i]) { // 2
				if (0 == i) {
					sb.append("1");
				} else if (roles[i - 1] != IDisplayHeadings.ROLE_DIMENSION) {
					sb.append("1");
				}
				sb.append("2");
			} else { // 3
				if (0 == i) {
					sb.append("1");
				} else if (roles[i - 1] != IDisplayHeadings.ROLE_GROUP
						&& roles[i - 1] != IDisplayHeadings.ROLE_DIMENSION) {
					sb.append("1");
				}
				sb.append("3");
			}
		}

		String s = sb.toString(); // visibles yes/no - dependent on left

		// get number of dimensions to limit the group markers
		int dimensions;
		if (mIsColumn){
			dimensions = mLPTable
					.getDisplayHeadings()
					.ColumnHeadingGetNumDimensions(
							mLPTable.getCurrentLayer().getColumnHeadingHandle());
		}else{
			dimensions = mLPTable
					.getDisplayHeadings()
					.RowHeadingGetNumDimensions(
							mLPTable.getCurrentLayer().getRowHeadingHandle());
		}
		// Only the first dimensions '1' characters are kept and later ones are dropped, so "1011"
		// with 2 dimensions becomes "101".
		StringBuilder sb2 = new StringBuilder();
		int markerCount = 0;
		for (char c : s.toCharArray()) {
			if (c == '1') {
				if (markerCount < dimensions) {
					sb2.append(c);
					markerCount++;
				}
			} else {
				sb2.append(c);
			}
		}

		return sb2.toString();
	}

	/**
	 * Like getValueAt but without footnote markers or the legacy fallbacks; a label that cannot be
	 * resolved gives "".
	 */
	@Override
	public Object getUnformattedValueAt(int row, int col) {
		checkIndices(row, col);

		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(row, col);
			if (null == p)
				return "";

			CellData data = getCellDataAt(p.x, p.y);
			return data.getCellText();
		} else {
			CellData data = getCellDataAt(row, col);
			return (null != data) ? data.getCellText() : "";
		}
	}

	/**
	 * Edits a label's text through RowColHeaderTextEdit and skips labels that getTextHiddenAt
	 * reports hidden; that check runs checkIndices first, so bad indices still throw.
	 */
	public void setValueAt(int row, int col, String data) {
		if (getTextHiddenAt(row, col))
			return;
		checkIndices(row, col);
		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(row, col);
			if (null == p)
				return;

			CellData celldata = getCellDataAt(p.x, p.y);
			LtScriptingUtil.backupSelection(mInfo);
			SelectLabelAt(row, col);
			// The grid position for the edit comes from hit-testing a point 2 pixels inside the
			// first selected rectangle, which SelectLabelAt has just added; currentPos.y is the
			// row and currentPos.x the column.
			Rectangle rect = mInfo.getSelectionMgr().getFirstSelectedRect();
			Point currentPos = mInfo.getLightPivotTable().getHitTester()
					.getCellLocation(new Point(
							(int) rect.getX() + 2, (int) rect.getY() + 2));
			new RowColHeaderTextEdit(mInfo, data,
					celldata, currentPos.y, currentPos.x, !mIsColumn, true);

			// When ScriptDataUtil.getUpdateScreen() is false, the new text is also written
			// directly into the CellData that was looked up.
			if (!ScriptDataUtil.getUpdateScreen())
				celldata.setCellText(data);
			LtScriptingUtil.reloadTable(mInfo);

			LtScriptingUtil.restoreSelection(mInfo);
		} else {
			CellData edit = getCellDataAt(row, col);
			if (null == edit)
				return;

			LtScriptingUtil.backupSelection(mInfo);
			SelectLabelAt(row, col);
			Rectangle selRect = mInfo.getSelectionMgr().getFirstSelectedRect();
			Point currentPos = mInfo.getLightPivotTable().getHitTester()
					.getCellLocation(new Point(
							(int) selRect.getX() + 2, (int) selRect.getY() + 2));

			new RowColHeaderTextEdit(mInfo,
					data, edit, currentPos.y, currentPos.x, !mIsColumn, true);

			if (!ScriptDataUtil.getUpdateScreen())
				edit.setCellText(data);
			LtScriptingUtil.reloadTable(mInfo);

			LtScriptingUtil.restoreSelection(mInfo);
		}
	}

	/**
	 * Both counts are the values from the last updateLabels call.
	 */
	public int getNumColumns() {
		return numColumns;
	}

	public int getNumRows() {
		return numRows;
	}

	/**
	 * Moves the currently selected category next to the one at (row, col): Swap places it after
	 * the target (bAfter true) and InsertBefore before it. A label must already be selected, or
	 * nothing happens.
	 */
	public void Swap(int row, int col) {
		checkIndices(row, col);

		if (mLtPvt.IsLegacyTableCompatible()) {
			if (!isVisibleLabel(row, col))
				return;
		} else {
			if (null == getCellDataAt(row, col))
				return;
		}

		reorderCategories(row, col, true);
	}

	public void InsertBefore(int row, int col) {
		checkIndices(row, col);

		if (mLtPvt.IsLegacyTableCompatible()) {
			if (!isVisibleLabel(row, col))
				return;
		} else {
			if (null == getCellDataAt(row, col))
				return;
		}

		reorderCategories(row, col, false);
	}

	/**
	 * Returns the width of the label's span rectangle in logical units, or 0 when the label cannot
	 * be resolved; getColumnLabelWidthAt computes the same value.
	 */
	public int getRowLabelWidthAt(int row, int col) {
		checkIndices(row, col);
		
		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(row, col);
			if (null == p)
				return 0;

			Rectangle rect = mLPTable
					.getCellSpanRect(offset.y + p.x, offset.x + p.y);
			if (null != rect)
				return LtFontManager.physicalToLogicalSize(rect.width);
		} else {
			Point p = getCellLocation(row, col);
			if (null == p)
				return 0;
			Rectangle rect = mLPTable.getCellSpanRect(offset.y + p.y, offset.x
					+ p.x);
			if (null != rect)
				return LtFontManager.physicalToLogicalSize(rect.width);
		}
		return 0;
	}

	/**
	 * Acts only on row labels and does nothing on a column-label wrapper; in legacy mode, the
	 * visible (row, column) pair is passed to setLabelWidthAt.
	 */
	public void setRowLabelWidthAt(int row, int col, int width) {
		if (!mIsColumn) {
			checkIndices(row, col);
			if (mLtPvt.IsLegacyTableCompatible()) {
				Point p = getVisibleRowCol(row, col);
				if (null == p)
					return;
				setLabelWidthAt(p.x, p.y, width);
				LtScriptingUtil.refreshLayout(mInfo);
			} else {
				setLabelWidthAt(row, col, width);
				LtScriptingUtil.refreshLayout(mInfo);
			}
		}
	}

	public int getColumnLabelWidthAt(int row, int col) {
		checkIndices(row, col);

		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(row, col);
			if (null == p)
				return 0;

			Rectangle rect = mLPTable
					.getCellSpanRect(offset.y + p.x, offset.x + p.y);
			if (null != rect)
				return LtFontManager.physicalToLogicalSize(rect.width);
		} else {
			Point p = getCellLocation(row, col);
			if (null == p)
				return 0;
			Rectangle rect = mLPTable.getCellSpanRect(offset.y + p.y, offset.x
					+ p.x);
			if (null != rect)
				return LtFontManager.physicalToLogicalSize(rect.width);
		}
		return 0;
	}

	/**
	 * Column-label counterpart of setRowLabelWidthAt; it does nothing on a row-label wrapper.
	 */
	public void setColumnLabelWidthAt(int row, int col, int width) {
		if (mIsColumn) {
			if (mLtPvt.IsLegacyTableCompatible()) {
				checkIndices(row, col);
				Point p = getVisibleRowCol(row, col);
				if (null == p)
					return;
				setLabelWidthAt(p.x, p.y, width);
				LtScriptingUtil.refreshLayout(mInfo);
			} else {
				setLabelWidthAt(row, col, width);
				LtScriptingUtil.refreshLayout(mInfo);
			}
		}
	}

	/**
	 * Measures the text getValueAt reports, footnote marker included, with the area font of the
	 * column or row header, and truncates the width to an int.
	 */
	public int getTextWidthAt(int row, int col) {
		checkIndices(row, col);

		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(row, col);
			if (null == p)
				return 0;
		} else {
			if (null == getCellDataAt(row, col))
				return 0;
		}

		String data = getValueAt(row, col).toString();
		Rectangle2D rect2D;
		if (mIsColumn)
			rect2D = mLPTable.getColumnHeaderFonts().getAreaFont()
					.getStringBounds(data, mLPTable.getFontRenderContext());
		else
			rect2D = mLPTable.getRowHeaderFonts().getAreaFont()
					.getStringBounds(data, mLPTable.getFontRenderContext());
		return rect2D != null ? (int) rect2D.getWidth() : 0;
	}

	/**
	 * Selects the innermost labels from min(col, idx2) to max(col, idx2) inclusive, which is the
	 * last label row for column labels or the last label column for row labels. It then runs
	 * "KeepTogether" when enabled, so the argument order does not matter.
	 */
	public void KeepTogether(int col, int idx2) {
		LtScriptingUtil.backupSelection(mInfo);
		int start = Math.min(col, idx2);
		int end = Math.max(col, idx2);
		for (int i = start; i <= end; i++) {
			if (mIsColumn)
				SelectLabelAt(numRows - 1, i);
			else
				SelectLabelAt(i, numColumns - 1);
		}

		LtBaseAction act = mInfo.getActionManager().getAction(
				"KeepTogether");
		if (act.getMenuItemEnableStatus())
			act.actionPerformed(null);
		LtScriptingUtil.restoreSelection(mInfo);
	}

	/**
	 * Selects the innermost label at index row and runs "VerticalBreakpoint" for column labels or
	 * "HorizontalBreakpoint" for row labels; on a column-label wrapper the parameter is a column
	 * index.
	 */
	public void BreakHere(int row) {
		LtScriptingUtil.backupSelection(mInfo);

		LtBaseAction act;
		if (mIsColumn) {
			checkIndices(numRows - 1, row);
			SelectLabelAt(numRows - 1, row);
			act = mInfo.getActionManager().getAction("VerticalBreakpoint");
		} else {
			checkIndices(row, numColumns - 1);
			SelectLabelAt(row, numColumns - 1);
			act = mInfo.getActionManager().getAction("HorizontalBreakpoint");
		}

		if (act.getMenuItemEnableStatus())
			act.actionPerformed(null);
		LtScriptingUtil.restoreSelection(mInfo);
	}

	// like KeepTogether but with the RemoveKeepTogether action
	public void RemoveKeepTogether(int col, int idx2) {
		LtScriptingUtil.backupSelection(mInfo);
		int start = Math.min(col, idx2);
		int end = Math.max(col, idx2);
		for (int i = start; i <= end; i++) {
			if (mIsColumn)
				SelectLabelAt(numRows - 1, i);
			else
				SelectLabelAt(i, numColumns - 1);
		}

		LtBaseAction act = mInfo.getActionManager().getAction(
				"RemoveKeepTogether");
		if (act.getMenuItemEnableStatus())
			act.actionPerformed(null);
		LtScriptingUtil.restoreSelection(mInfo);
	}

	// like BreakHere but with the ClearBreakpoint action
	public void RemoveBreakHere(int row) {
		// Unlike BreakHere, a single "ClearBreakpoint" action serves both orientations.
		LtScriptingUtil.backupSelection(mInfo);
		LtBaseAction act;
		if (mIsColumn) {
			checkIndices(numRows - 1, row);
			SelectLabelAt(numRows - 1, row);
		} else {
			checkIndices(row, numColumns - 1);
			SelectLabelAt(row, numColumns - 1);
		}
		act = mInfo.getActionManager().getAction("ClearBreakpoint");

		if (act.getMenuItemEnableStatus())
			act.actionPerformed(null);
		LtScriptingUtil.restoreSelection(mInfo);
	}

	/**
	 * Hides the text of the labels the selection processor picks from a click inside (dimNum,
	 * category), by rewriting each selected cell's font with visibility false. Only the last label
	 * row (columns) or last label column (rows) is accepted, and other positions return silently.
	 * Only setCellFont is called here, not setHeaderCellFont.
	 */
	public void HideLabelsInDimensionAt(int dimNum, int category) {
		checkIndices(dimNum, category);

		if (mIsColumn && dimNum != numRows - 1)
			return;
		if (!mIsColumn && category != numColumns - 1)
			return;

		mInfo.getSelectionMgr().clearSelection();
		Rectangle rect;
		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(dimNum, category);
			if (null == p)
				return;
			rect = mLPTable.getCellSpanRect(offset.y + p.x, offset.x + p.y);
		} else {
			Point p = getCellLocation(dimNum, category);
			if (null == p)
				return;

			rect = mLPTable.getCellSpanRect(offset.y + p.y, offset.x + p.x);
		}
		Point sel = new Point(rect.x + 5, rect.y + 5);
		LtSelectionProcessor proc = new LtSelectionProcessor();
		proc.process(mInfo, sel, false);
		ArrayList list = mInfo.getSelectionMgr().getSelectedExCells();
		for (Iterator iter = list.iterator(); iter.hasNext();) {
			ExCellData data = (ExCellData) iter.next();
			CellData celldata = data.getCelldata();
			if (null != celldata) {
				CellPropInfo prop = new CellPropInfo(mInfo, getAreaType(),
						celldata, true, false);
				boolean bunderline = LtScriptingUtil.isUnderlined(mLPTable,
						celldata, getAreaType());
				LtScriptingUtil.setCellFont(celldata, prop, bunderline, false);
			}
		}
		LtScriptingUtil.reloadTable(mInfo);
		mLtPvt.updateTableLayout();
		mInfo.getSelectionMgr().clearSelection();
	}

	/**
	 * Inserts a category after the label. When selectCellsEx produces a selection,
	 * InsertCategoryAction "InsertCatAfter" does the work. Otherwise an InsertCategoryEdit is
	 * built inside a CompoundEdit registered with the undo manager, and the new grid column or row
	 * copies a neighbour's size. In both cases the label counts and the data cell wrapper are
	 * refreshed and the table is redrawn.
	 */
	public void InsertNewAfter(int rowIdx, int colIdx, String label) {
		checkIndices(rowIdx, colIdx);

		if (mLtPvt.IsLegacyTableCompatible()) {
			if (!isVisibleLabel(rowIdx, colIdx))
				return;
		} else {
			if (null == getCellDataAt(rowIdx, colIdx))
				return;
		}

		mInfo.getSelectionMgr().clearSelection();
		LtBaseAction action;

		// Errors while selecting are ignored; they only send the insert down the manual path.
		try {
			selectCellsEx(rowIdx, colIdx);
		} catch (Exception ex) {
		}
		if (mInfo.getSelectionMgr().hasSelection()) {
			if (label != null && label.length() > 0)
				action = new InsertCategoryAction(mInfo, "InsertCatAfter", !mIsColumn, label);
			else
				action = new InsertCategoryAction(mInfo, "InsertCatAfter", !mIsColumn);
			if (action.getMenuItemEnableStatus()) {
				action.actionPerformed(null);
			}
		} else {
			int row;
			int col;

			if (mLtPvt.IsLegacyTableCompatible()) {
				// The isVisibleLabel check at the top guarantees that p is non-null here.
				Point p = getVisibleRowCol(rowIdx, colIdx);
				if (mIsColumn) {
					row = offset.y + p.x;
					col = offset.x + colIdx;
				} else {
					row = offset.y + rowIdx;
					col = offset.x + p.y;
				}
			} else {
				row = offset.y + rowIdx;
				col = offset.x + colIdx;
			}
			Point pos = new Point(col, row);
			CompoundEdit combinedEdit = new CompoundEdit();
			mInfo.getUndoManager().addEdit(combinedEdit);
			// Without a label, "+" becomes the new category text; the final false means insert
			// after, and InsertNewBefore passes true.
			if (label != null && label.length() > 0)
				new InsertCategoryEdit(mInfo, combinedEdit, !mIsColumn, row,
						col, pos, label, false);
			else
				new InsertCategoryEdit(mInfo, combinedEdit, !mIsColumn, row,
						col, pos, "+", false);
			combinedEdit.end();

			if (mIsColumn) {
				try {
					int newOffset;

					// The new column at col + 1 takes the width of col - 1, or of col + 2 when col
					// is 0: col 4 copies column 3 into column 5, and col 0 copies column 2 into
					// column 1. Sources out of range leave widths unchanged, and exceptions are
					// swallowed.
					if (col == 0) {
						newOffset = col + 2;
					} else {
						newOffset = col - 1;
					}

					int[] colWidths = mLPTable.getPivotTable()
							.GetColumnWidths(mLPTable.getTableHandle());

					if (newOffset >= 0 && newOffset < colWidths.length) {
						colWidths[col + 1] = colWidths[newOffset];
					}

					mLPTable.getPivotTable().SetColumnWidths(
							mLPTable.getTableHandle(), colWidths);
				} catch (Exception e) {
				}
			} else {
				try {
					int newOffset;

					if (row == 0) {
						newOffset = row + 2;
					} else {
						newOffset = row - 1;
					}
					int[] rowHeights = mLPTable.getPivotTable().GetRowHeights(
							mLPTable.getTableHandle());

					if (newOffset >= 0 && newOffset < rowHeights.length) {
						rowHeights[row + 1] = rowHeights[newOffset];
					}
					mLPTable.getPivotTable().SetRowHeights(
							mLPTable.getTableHandle(), rowHeights);
				} catch (Exception e) {
				}
			}
		}

		// The heading has grown, so the counts, offset and data cell wrapper are recomputed before
		// the redraw.
		updateLabels();
		updateDataCells();

		// Damage table
		try {
			// Reloads and redraws, pauses 100 ms before refreshLayout, and ignores an
			// interruption.
			mInfo.reloadAndRedrawTable();
			Thread.sleep(100);
		} catch (Exception ex) {
		}

		LtScriptingUtil.refreshLayout(mInfo);
	}

	/**
	 * Mirror of InsertNewAfter that uses "InsertCatBefore" and passes true as the before flag to
	 * InsertCategoryEdit.
	 */
	public void InsertNewBefore(int rowIdx, int colIdx, String label) {
		checkIndices(rowIdx, colIdx);

		if (mLtPvt.IsLegacyTableCompatible()) {
			if (!isVisibleLabel(rowIdx, colIdx))
				return;
		} else {
			if (null == getCellDataAt(rowIdx, colIdx))
				return;
		}

		mInfo.getSelectionMgr().clearSelection();
		LtBaseAction action;

		try {
			selectCellsEx(rowIdx, colIdx);
		} catch (Exception ex) {
		}
		if (mInfo.getSelectionMgr().hasSelection()) {
			if (label != null && label.length() > 0)
				action = new InsertCategoryAction(mInfo, "InsertCatBefore", !mIsColumn, label);
			else
				action = new InsertCategoryAction(mInfo, "InsertCatBefore", !mIsColumn);
			if (action.getMenuItemEnableStatus()) {
				action.actionPerformed(null);
			}
		} else {
			int row;
			int col;

			if (mLtPvt.IsLegacyTableCompatible()) {
				Point p = getVisibleRowCol(rowIdx, colIdx);
				if (mIsColumn) {
					row = offset.y + p.x;
					col = offset.x + colIdx;
				} else {
					row = offset.y + rowIdx;
					col = offset.x + p.y;
				}
			} else {
				row = offset.y + rowIdx;
				col = offset.x + colIdx;
			}
			Point pos = new Point(col, row);
			CompoundEdit combinedEdit = new CompoundEdit();
			mInfo.getUndoManager().addEdit(combinedEdit);
			if (label != null && label.length() > 0)
				new InsertCategoryEdit(mInfo, combinedEdit, !mIsColumn, row,
						col, pos, label, true);
			else
				new InsertCategoryEdit(mInfo, combinedEdit, !mIsColumn, row,
						col, pos, "+", true);
			combinedEdit.end();

			if (mIsColumn) {
				try {
					int newOffset;

					// The new column at col takes the width of col + 2 (col + 1 when col is 0),
					// falling back to col - 1 when that index is past the end. With col 4 and 6
					// widths, 6 is out of range, so column 3's width is copied into column 4.
					if (col == 0) {
						newOffset = col + 1;
					} else {
						newOffset = col + 2;
					}

					int[] colWidths = mLPTable.getPivotTable()
							.GetColumnWidths(mLPTable.getTableHandle());

					if (newOffset >= colWidths.length) {
						newOffset = col - 1;
					}

					colWidths[col] = colWidths[newOffset];
					mLPTable.getPivotTable().SetColumnWidths(
							mLPTable.getTableHandle(), colWidths);
				} catch (Exception e) {
				}
			} else {
				try {
					int newOffset;

					if (row == 0) {
						newOffset = row + 1;
					} else {
						newOffset = row + 2;
					}
					int[] rowHeights = mLPTable.getPivotTable().GetRowHeights(
							mLPTable.getTableHandle());

					if (newOffset >= rowHeights.length) {
						newOffset = row - 1;
					}

					rowHeights[row] = rowHeights[newOffset];
					mLPTable.getPivotTable().SetRowHeights(
							mLPTable.getTableHandle(), rowHeights);
				} catch (Exception e) {
				}
			}
		}

		updateLabels();
		updateDataCells();

		// Damage table
		try {
			mInfo.reloadAndRedrawTable();
			Thread.sleep(100);
		} catch (Exception ex) {
		}

		LtScriptingUtil.refreshLayout(mInfo);
	}

	/**
	 * Lets the owning table replace the offset; the next updateLabels call overwrites it.
	 */
	protected void setOffset(Point p) {
		offset = p;
	}

	/**
	 * Accepts only 0 <= row < numRows and 0 <= col < numColumns, and throws
	 * ArrayIndexOutOfBoundsException without a message otherwise.
	 */
	private void checkIndices(int row, int col) {
		if (row >= numRows || col >= numColumns || row < 0 || col < 0)
			throw new ArrayIndexOutOfBoundsException();
	}

	/**
	 * Converts the label to a grid point (x column, y row) and passes it to the selection
	 * manager's processor; a label that cannot be resolved selects nothing.
	 */
	private void selectCellsEx(int rowIdx, int colIdx) {
		checkIndices(rowIdx, colIdx);
		Point sel;
		if (mLtPvt.IsLegacyTableCompatible()) {
			Point p = getVisibleRowCol(rowIdx, colIdx);
			if (null == p)
				return;
			sel = new Point(offset.x + p.y, offset.y + p.x);
		} else {
			Point p = getCellLocation(rowIdx, colIdx);
			if (null == p)
				return;

			sel = new Point(offset.x + p.x, offset.y + p.y);
		}
		mInfo.getSelectionMgr().getSelProcessor().process(mInfo, sel);
	}

	/**
	 * Returns the label row in x and the visible column in y for both orientations, or null when
	 * the helper reports -1. Column labels resolve the row inside column col, and row labels
	 * resolve the column inside row row.
	 */
	private Point getVisibleRowCol(int row, int col) {
		Point p = null;
		if (mIsColumn) {
			if (col >= 0) {
				int rowidx = getVisibleRowNumber(row, col);
				if (rowidx >= 0)
					p = new Point(rowidx, col);
			}
		} else {
			if (row >= 0) {
				int colidx = getVisibleColumnNumber(row, col);
				if (colidx >= 0)
					p = new Point(row, colidx);
			}
		}
		return p;
	}

	/**
	 * Maps label column ci in row ri to a visible column using the 'h'-marked role string. It
	 * returns -1 when ci points at a marker or at a role directly followed by '0'. Otherwise it
	 * returns ci minus the markers before it, minus one more when a '0' directly follows a '3'.
	 * "h21" gives -1 for 0, 0 for 1 and 1 for 2; a ci past the end throws
	 * StringIndexOutOfBoundsException.
	 */
	private int getVisibleColumnNumber(int ri, int ci) {
		String visibles = getHeadingRolesWithHiddenRoles(ri);

		char visible;
		visible = visibles.charAt(ci);
		int r = ci;
		if (visible == 'h')
			return -1;
		if (ci + 1 < visibles.length()
				&& visibles.charAt(ci + 1) == '0')
			return -1;

		// every group marker before ci shifts the visible index
		for (int i = 0; i < ci; i++) {
			if (visibles.charAt(i) == 'h') {
				r--;
			}
		}
		// Only applies when ci is at least 2; & evaluates both operands but gives the same result
		// as && here.
		if (ci - 1 > 0
				&& (visible == '0' & visibles.charAt(ci - 1) == '3')) {
			r--;
		}

		return r;
	}

	/**
	 * Applies the same rules to position ri within the role string of column ci.
	 */
	private int getVisibleRowNumber(int ri, int ci) {
		String visibles = getHeadingRolesWithHiddenRoles(ci);

		char visible;
		visible = visibles.charAt(ri);
		int r = ri;
		if (visible == 'h')
			return -1;
		if (ri + 1 < visibles.length()
				&& visibles.charAt(ri + 1) == '0')
			return -1;

		// every group marker before ri shifts the visible index
		for (int i = 0; i < ri; i++) {
			if (visibles.charAt(i) == 'h') {
				r--;
			}
		}
		if (ri - 1 > 0
				&& (visible == '0' & visibles.charAt(ri - 1) == '3')) {
			r--;
		}
		return r;
	}

	// idx: row or col depending on isColumn
	private String getHeadingRolesWithHiddenRoles(int idx) {
		// Same encoding as getHeadingRoles, except that inserted markers are 'h' and stay distinct
		// from '1' dimension roles; only the first dimensions 'h' markers are kept.
		int[] roles;
		if (mIsColumn)
			roles = mLPTable
					.getDisplayHeadings()
					.ColumnHeadingGetRoles(idx,
							mLPTable.getCurrentLayer().getColumnHeadingHandle());
		else
			roles = mLPTable
					.getDisplayHeadings()
					.RowHeadingGetRoles(idx,
							mLPTable.getCurrentLayer().getRowHeadingHandle());

		StringBuilder sb = new StringBuilder();

		// encode each role as a char; an 'h' marks the start of a dimension group
		for (int i = 0; i < roles.length; i++) {
			if (IDisplayHeadings.ROLE_NONE == roles[i]) { // 0: hidden
				if (0 == i)
					sb.append("h");

				sb.append("0");
			} else if (IDisplayHeadings.ROLE_DIMENSION == roles[i]) { // 1
				sb.append("1");
			} else if (IDisplayHeadings.ROLE_GROUP == roles[i]) { // 2
				if (0 == i) {
					sb.append("h");
				} else if (roles[i - 1] != IDisplayHeadings.ROLE_DIMENSION) {
					sb.append("h");
				}
				sb.append("2");
			} else { // 3
				if (0 == i) {
					sb.append("h");
				} else if (roles[i - 1] != IDisplayHeadings.ROLE_GROUP
						&& roles[i - 1] != IDisplayHeadings.ROLE_DIMENSION) {
					sb.append("h");
				}
				sb.append("3");
			}
		}

		String s = sb.toString(); // visibles yes/no - dependent on left

		// get number of dimensions to limit the group markers
		int dimensions;
		if (mIsColumn){
			dimensions = mLPTable
					.getDisplayHeadings()
					.ColumnHeadingGetNumDimensions(
							mLPTable.getCurrentLayer().getColumnHeadingHandle());
		}else{
			dimensions = mLPTable
					.getDisplayHeadings()
					.RowHeadingGetNumDimensions(
							mLPTable.getCurrentLayer().getRowHeadingHandle());
		}
		StringBuilder sb2 = new StringBuilder();
		int markerCount = 0;
		for (char c : s.toCharArray()) {
			if (c == 'h') {
				if (markerCount < dimensions) {
					sb2.append(c);
					markerCount++;
				}
			} else {
				sb2.append(c);
			}
		}

		return sb2.toString();
	}

	/**
	 * Reports whether, in the role string of row ridx, the part before cidx has a '0' after its
	 * last '3'. For "1301" and cidx 3, the prefix "130" has its last '3' at 1 and "30" contains
	 * '0', so the result is true; a cidx of 0 or past the end gives false.
	 */
	private boolean isThereEmptyRowCell(int ridx, int cidx) {
		String s = getHeadingRoles(ridx);

		if (cidx > 0 && cidx < s.length()) {
			String sub = s.substring(0, cidx);
			int last = sub.lastIndexOf("3"); // last role 3 before cidx

			if (last >= 0) {
				String str = sub.substring(last);
				return str.indexOf("0") > -1; // a hidden role follows it
			}
		}
		return false;
	}

	/**
	 * Legacy-mode test that the position maps to a visible cell.
	 */
	private boolean isVisibleLabel(int row, int col) {
		return getVisibleRowCol(row, col) != null;
	}

	/**
	 * Returns the (column, row) of the cell that owns the position, since the cell arrays hold
	 * null where a spanning cell covers. Column labels first look upward for a cell whose row span
	 * reaches this row, then leftward for the nearest non-null cell; row labels look leftward by
	 * column span first, then upward. A one-row or one-column array also answers index 1 using
	 * index 0.
	 */
	private Point getCellLocation(int row, int col) {
		if (mIsColumn)
			cellData = mLPTable.getCurrentLayer().getColumnHeader()
					.getColumnHeaderData();
		else
			cellData = mLPTable.getCurrentLayer().getRowHeader()
					.getRowHeaderData();
		HeaderCellData[] dataRow;
		try {
			dataRow = cellData[row];
		} catch (IndexOutOfBoundsException ie) {
			if (cellData.length == 1 && row == 1)
				dataRow = cellData[0];
			else
				throw ie;
		}
		HeaderCellData data;
		try {
			data = dataRow[col];
		} catch (IndexOutOfBoundsException ie) {
			if (dataRow.length == 1 && col == 1) {
				data = dataRow[0];
				col--;
			} else
				data = null;
		}

		Point p;
		if (null == data) {
			if (mIsColumn) {
				int upperRow = getUpperCellLocation(row, col);
				if (upperRow < 0) {
					int c = col;
					HeaderCellData tmp = data;
					while (tmp == null && c > -1) {
						tmp = dataRow[--c];
					}
					p = new Point(c, row);
				} else
					p = new Point(col, upperRow);
			} else {
				int leftCol = getLeftCellLocation(row, col);
				if (leftCol < 0) {
					HeaderCellData tmp = data;
					int r = row;
					while (null == tmp && r > -1) {
						tmp = cellData[--r][col];
					}
					p = new Point(col, r);
				} else
					p = new Point(leftCol, row);
			}
		} else
			p = new Point(col, row);

		return p;
	}

	/**
	 * Returns the column of the nearest non-null cell left of col in row when its column span
	 * reaches col, and -1 otherwise. A cell at column 1 spanning 3 covers columns 1 to 3: for col
	 * 3, 3 - 1 = 2 < 3, so 1 is returned, while col 4 gives -1.
	 */
	private int getLeftCellLocation(int row, int col) {
		if (0 == col)
			return -1;

		int i = col;
		HeaderCellData data = null;

		while (null == data && i > 0) {
			data = cellData[row][--i];
		}
		if (null != data) {
			if (data.getColumnSpan() > col - i)
				return i;
			return -1;
		}
		return -1;
	}

	/**
	 * Vertical counterpart of getLeftCellLocation, using row spans within column col.
	 */
	private int getUpperCellLocation(int row, int col) {
		if (0 == row)
			return -1;

		int i = row;
		HeaderCellData data = null;

		while (null == data && i > 0) {
			data = cellData[--i][col];
		}
		if (null != data) {
			if (data.getRowSpan() > row - i)
				return i;
			return -1;
		}
		return -1;
	}

	/**
	 * Returns the HeaderCellData that owns the position, using the same lookup order as
	 * getCellLocation, after reloading cellData from the current layer; callers in non-legacy mode
	 * treat null as no label.
	 */
	private HeaderCellData getCellDataAt(int row, int col) {
		if (mIsColumn)
			cellData = mLPTable.getCurrentLayer().getColumnHeader()
					.getColumnHeaderData();
		else
			cellData = mLPTable.getCurrentLayer().getRowHeader()
					.getRowHeaderData();

		HeaderCellData[] dataRow;
		try {
			dataRow = cellData[row];
		} catch (IndexOutOfBoundsException ie) {
			if (cellData.length == 1 && row == 1)
				dataRow = cellData[0];
			else
				throw ie;
		}
		HeaderCellData data;
		try {
			data = dataRow[col];
		} catch (IndexOutOfBoundsException ie) {
			if (dataRow.length == 1 && col == 1)
				data = dataRow[0];
			else
				data = null;
		}
		if (null == data) {
			if (mIsColumn) {
				data = getUpperCell(row, col);
				if (null == data) {
					int i = col;
					while (null == data && i > -1) { // goto beginning
						data = dataRow[--i];
					}
				}
			} else {
				data = getLeftCell(row, col);
				if (null == data) {
					int i = row;
					while (null == data && i > -1) { 
						// goto beginning
						data = cellData[--i][col];
					}
				}
			}
		}
		return data;
	}

	/**
	 * Returns the spanning cell itself under the same rule as getLeftCellLocation, or null.
	 */
	private HeaderCellData getLeftCell(int row, int col) {
		if (0 == col)
			return null;

		int i = col;
		HeaderCellData data = null;

		while (null == data && i > 0) {
			data = cellData[row][--i];
		}
		if (null != data) {
			if (data.getColumnSpan() > col - i)
				return data;
			return null;
		}
		return null;
	}

	/**
	 * Returns the spanning cell itself under the same rule as getUpperCellLocation, or null.
	 */
	private HeaderCellData getUpperCell(int row, int col) {
		if (0 == row)
			return null;

		int i = row;
		HeaderCellData data = null;

		while (null == data && i > 0) {
			data = cellData[--i][col];
		}
		if (null != data) {
			if (data.getRowSpan() > row - i)
				return data;
			return null;
		}
		return null;
	}

	/**
	 * The area type given to getAreaData, getAreaFont, CellPropInfo and isUnderlined for this
	 * label area.
	 */
	private int getAreaType() {
		if (mIsColumn)
			return 5; // column label area
		else
			return 6; // row label area
	}

	/**
	 * Sets a label width given in logical units, converted to physical first. For column labels
	 * spanning several grid columns, the widths of all but the last spanned column are subtracted
	 * so the span totals the request: 200 over a span of 3 with columns of 50 and 60 leaves 90. A
	 * result of 21 or less becomes 0, which hides the column.
	 */
	private void setLabelWidthAt(int row, int col, int width) {
		checkIndices(row, col);

		int w = LtFontManager.logicalToPhysicalSize(width);

		int[] widths = mLPTable.getTableMeasurer().getColumnWidths();
		HeaderCellData data = getCellDataAt(row, col);

		if (mIsColumn) {
			int colOffset = data.getColumnSpan();
			if (colOffset > 1)
				for (int i = 0; i < colOffset - 1; i++)
					w -= widths[col + offset.x + i];
		}

		// getSpanOffset picks the spanned column that receives the remaining width.
		widths[col + offset.x + getSpanOffset(row, col, data)] = w > 21 ? w
				: 0;
		LtEditorUtil.resetColumnWidths(mInfo, widths, true);
		mInfo.getSelectionMgr().clearSelection();
		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Recomputes offset, heading handle and label counts from the current layer; in legacy mode
	 * the counts are the actual heading sizes reduced for hidden groups.
	 */
	protected void updateLabels() {
		offset = LtScriptingUtil.updateLabelOffset(mLPTable, mIsColumn);
		if (mLtPvt.IsLegacyTableCompatible()) {
			if (mIsColumn) {
				labelHandle = mLPTable.getCurrentLayer()
						.getColumnHeadingHandle();
				numRows = mLPTable.getDisplayHeadings()
						.ColumnHeadingNRowsActual(labelHandle);
				numColumns = mLPTable.getDisplayHeadings()
						.ColumnHeadingNColumnsActual(labelHandle);
				this.hiddenGroups = mLPTable.getDisplayHeadings()
						.ColumnHeadingGetHiddenGroups(labelHandle, 0);
				// For column headings, hidden groups reduce numRows: by their full count when the
				// last label row reads "" at column 0, then by the number of hidden group rows
				// that still show text. getValueAt checks against the numRows just assigned, which
				// is why the count is set before this block, and any exception falls back to
				// subtracting the hidden group count once.
				if (this.hiddenGroups.length > 0)
					try {
						int i =0;
						Object obj = getValueAt(numRows-1, i);
						
						if (obj.toString().equals(""))
							numRows -= this.hiddenGroups.length;
						
						int shown = 0;
						for (int group : hiddenGroups) {
							obj = getValueAt(group, 0);
							if (!obj.toString().equals("")) {
								shown++;
							}
						}
						numRows -= shown;
							
					} catch (Exception ex) {
						numRows -= this.hiddenGroups.length;
					}
			} else {
				labelHandle = mLPTable.getCurrentLayer().getRowHeadingHandle();
				numRows = mLPTable.getDisplayHeadings().RowHeadingNRowsActual(
						labelHandle);
				numColumns = mLPTable.getDisplayHeadings()
						.RowHeadingNColumnsActual(
								mLPTable.getCurrentLayer().getRowHeadingHandle());
				this.hiddenGroups = mLPTable.getDisplayHeadings()
						.RowHeadingGetHiddenColumnGroups(labelHandle);
				// Row headings subtract one column per hidden column group.
				if (this.hiddenGroups.length > 0)
					numColumns -= this.hiddenGroups.length;
			}
		} else {
			if (mIsColumn) {
				labelHandle = mLPTable.getCurrentLayer()
						.getColumnHeadingHandle();
				numRows = mLPTable.getDisplayHeadings().ColumnHeadingNRows(
						labelHandle);
				numColumns = mLPTable.getDisplayHeadings()
						.ColumnHeadingNColumns(labelHandle);
			} else {
				labelHandle = mLPTable.getCurrentLayer().getRowHeadingHandle();
				numRows = mLPTable.getDisplayHeadings().RowHeadingNRows(
						labelHandle);
				numColumns = mLPTable.getDisplayHeadings()
						.RowHeadingNColumns(labelHandle);
			}
		}
	}

	/**
	 * Returns how many columns past col the same HeaderCellData continues, stopping at the first
	 * different owner or out-of-range index. With span 3, where col + 1 and col + 2 resolve to the
	 * same data and col + 3 does not, the result is 2; a span of 1 gives 0.
	 */
	private int getSpanOffset(int row, int col, HeaderCellData data) {
		int span = data.getColumnSpan();
		if (span == 1)
			return 0;

		for (int i = 1; i <= span; i++) {
			try {
				if (data == getCellDataAt(row, col + i))
					continue;
			} catch (ArrayIndexOutOfBoundsException ie) {
				return i - 1;
			}
			return i - 1;
		}

		return 0;
	}

	/**
	 * Describes the first selected category for a row header move. Hit-testing 2 pixels inside the
	 * first selected rectangle gives a grid column in x and row in y. The row is made relative by
	 * subtracting one title row when the title is visible, the layer label rows when the layer
	 * area is visible, and the corner height; the column is used as is.
	 */
	private CategoryMoveInfo getSourceCategoryForRowHeader(CellData srcCategory) {
		Rectangle rect = mInfo.getSelectionMgr().getFirstSelectedRect();
		Point pos = mLPTable.getHitTester().getCellLocation(
				new Point((int) rect.getX() + 2, (int) rect.getY() + 2));
		TableLayer layer = mLPTable.getCurrentLayer();

		int dim = getRowDimensionIndex(layer, pos.x);
		int rows = pos.y
				- ((mLPTable.getTitleCellBounds().height > 0) ? 1 : 0)
				- ((mLPTable.getLayerCellBounds().height > 0) ? mLPTable
						.getlayerLabelRowCount() : 0)
				- mLPTable.getCornerCellDimensions().height;
		int cols = pos.x - 0;
		return new CategoryMoveInfo(srcCategory.getCellText(), dim, rows, cols);
	}

	/**
	 * Finds the row dimension holding grid column x by summing dimension widths until the running
	 * total exceeds x. Widths 2 and 1 with x 2 give dimension 1, and an x at or past the total
	 * gives -1; this is a different lookup from the two-int overload.
	 */
	private int getRowDimensionIndex(TableLayer layer, int x) {
		int dim = -1;
		int sum = 0;
		int dims = mLPTable.getDisplayHeadings().RowHeadingGetNumDimensions(
				layer.getRowHeadingHandle());
		for (int d = 0; d < dims; d++) {
			sum += mLPTable.getDisplayHeadings().RowHeadingGetDimensionWidth(
					layer.getRowHeadingHandle(), d);
			if (sum > x) {
				dim = d;
				break;
			}
		}
		return dim;
	}

	/**
	 * Column-header counterpart of getSourceCategoryForRowHeader: the title and layer rows are
	 * subtracted from the row before the dimension is found by heights, and the corner width is
	 * subtracted from the column.
	 */
	private CategoryMoveInfo getSourceCategoryForColumnHeader(
			CellData srcCategory) {
		Rectangle rect = mInfo.getSelectionMgr().getFirstSelectedRect();
		Point pos = mLPTable.getHitTester().getCellLocation(
				new Point((int) rect.getX() + 2, (int) rect.getY() + 2));
		TableLayer layer = mLPTable.getCurrentLayer();
		int verticalOffset = (mLPTable.getTitleCellBounds().height > 0) ? 1 : 0;
		int add = (mLPTable.getLayerCellBounds().height > 0) ? mLPTable
				.getlayerLabelRowCount() : 0;
		Dimension dim = mLPTable.getCornerCellDimensions();
		verticalOffset += add;
		int horizontalOffset = 0 + dim.width;
		int dimidx = getColumnDimensionIndex(layer, pos.y - verticalOffset);
		int rows = pos.y - verticalOffset;
		int cols = pos.x - horizontalOffset;
		return new CategoryMoveInfo(srcCategory.getCellText(), dimidx, rows,
				cols);
	}

	/**
	 * Finds the column dimension holding row y by summing dimension heights until the total
	 * exceeds y, and returns -1 when none does.
	 */
	private int getColumnDimensionIndex(TableLayer layer, int y) {
		int dim = -1;
		int sum = 0;
		int dims = mLPTable.getDisplayHeadings()
				.ColumnHeadingGetNumDimensions(layer.getColumnHeadingHandle());
		for (int d = 0; d < dims; d++) {
			sum += mLPTable.getDisplayHeadings()
					.ColumnHeadingGetDimensionHeight(layer.getColumnHeadingHandle(),
							d);
			if (sum > y) {
				dim = d;
				break;
			}
		}
		return dim;
	}

	/**
	 * The source is the cell selected before the call, and its CategoryMoveInfo gets the selected
	 * span. The selection is then replaced by the target label, whose info becomes the
	 * destination. ReorderCategoryEdit runs only when both were found.
	 */
	private void reorderCategories(int row, int col, boolean bAfter) {
		LtSelectionMgr selmgr = mInfo.getSelectionMgr();
		CellData srcCell = selmgr.getFirstSelectedCell();
		CategoryMoveInfo srcCategory = null;
		CategoryMoveInfo dstCategory = null;

		if (null != srcCell) {
			if (!mIsColumn) {
				srcCategory = getSourceCategoryForRowHeader(srcCell);
			} else {
				srcCategory = getSourceCategoryForColumnHeader(srcCell);
			}
		}

		if (null != srcCategory) {
			srcCategory.setSpan(LtEditorUtil.getSelectedRowColSpan(mInfo,
					!mIsColumn));
			selmgr.clearSelection();
			SelectLabelAt(row, col);
			CellData dstCell = selmgr.getFirstSelectedCell();
			if (null != dstCell) {
				if (!mIsColumn) {
					dstCategory = getSourceCategoryForRowHeader(dstCell);
				} else {
					dstCategory = getSourceCategoryForColumnHeader(dstCell);
				}
			}
		}

		if (null != dstCategory) {
			new ReorderCategoryEdit(mInfo, srcCategory, dstCategory, bAfter);
			LtScriptingUtil.reloadTable(mInfo);
			mInfo.getSelectionMgr().clearSelection();
		}
	}

	/**
	 * Rebuilds the data cell wrapper after inserts change the grid; nothing happens when the pivot
	 * table has no data cell array.
	 */
	private void updateDataCells() {
		LtDataCells dataCells = (LtDataCells) mLtPvt.DataCellArray();
		if (null != dataCells)
			dataCells.updateDataCells();
	}
}
