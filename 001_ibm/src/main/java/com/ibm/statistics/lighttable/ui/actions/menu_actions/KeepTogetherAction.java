/*
 * Menu action that marks a selected run of header cells as a keep-together group and drops visible
 * breakpoints inside it. Area type 5 takes the false path of the isRow-style flags and type 6 the
 * true path. The enable check needs together maps to exist, one area type across the selection, a
 * spanning header or two adjacent indexes, and a selection not already in the visible map.
 * actionPerformed builds a map of start index to length, trims overlaps and one-length entries,
 * stores each group and its start point, updates breakpoints, then clears the selection and
 * repaints.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.swing.SwingUtilities;

public class KeepTogetherAction extends LtBaseAction {

	public KeepTogetherAction(LtEditorInfo editorInfo) {
		super("KeepTogether", editorInfo);
	}

	@Override
	public boolean getMenuItemEnableStatus() {
		int rowOrCol = -1;
		boolean isEnabled = true;
		if (mEditorInfo.getVisibleTogetherMap(true) == null) {
			return false;
		}
		LightPivotTable pivotTable = mEditorInfo.getLightPivotTable();
		ArrayList ecellList = mEditorInfo.getSelectionMgr().getSelectedExCells();
		for (Iterator iterator = ecellList.iterator(); iterator.hasNext();) {
			ExCellData ecd = (ExCellData) iterator.next();
			// The first cell's area type is the reference; a later cell with a different type
			// disables at once, and an empty selection passes this loop.
			if (rowOrCol == -1) {
				rowOrCol = LtEditorUtil.getCellAreaType(pivotTable, ecd);
			}
			else if (rowOrCol != LtEditorUtil.getCellAreaType(pivotTable, ecd)) {
				isEnabled = false;
				return isEnabled;
			}
		}

		int areaType = mEditorInfo.getSelectionMgr().getSelectionAreaType();
		boolean colsWithSpan = false;
		boolean rowsWithSpan = false;

		for (Iterator iterator = ecellList.iterator(); iterator.hasNext();) {
			ExCellData ecd = (ExCellData) iterator.next();
			CellData cd = ecd.getCelldata();
			if (cd == null)
				continue;

			switch (areaType) {
				case 5 :
					colsWithSpan = ((HeaderCellData) cd).getColumnSpan() > 1;
					break;
				case 6 :
					rowsWithSpan = ((HeaderCellData) cd).getRowSpan() > 1;
					break;
			}
		}
		// if no span, determine if there are adjacent selections
		if (!colsWithSpan && !rowsWithSpan) {
			boolean hasAdjacent = false;
			ArrayList rowNumsList = new ArrayList();
			ArrayList colNumsList = new ArrayList();
			for (Iterator iterator = ecellList.iterator(); iterator.hasNext();) {
				ExCellData ecd = (ExCellData) iterator.next();
				switch (areaType) {
					case 5 :
						colNumsList.add(ecd.getColumn());
						break;
					case 6 :
						rowNumsList.add(ecd.getRow());
						break;
				}
			}

			Collections.sort(colNumsList);
			Collections.sort(rowNumsList);

			// test for range
			int lastr = -1;
			for (Iterator iterator = rowNumsList.iterator(); iterator.hasNext();) {
				int rownum = (Integer) iterator.next();
				if (lastr == -1) {
					lastr = rownum;
				}
				else {
					// Sorted indexes count as adjacent when neighbours differ by at most 1, e.g.
					// rows 3, 4, 7 enable through 4 - 3 = 1, while 3, 5, 7 do not; equal values
					// also count.
					if (rownum - lastr <= 1) {
						hasAdjacent = true;
					}
					lastr = rownum;
				}
			}
			int lastc = -1;
			for (Iterator iterator = colNumsList.iterator(); iterator.hasNext();) {
				int colnum = (Integer) iterator.next();
				if (lastc == -1) {
					lastc = colnum;
				}
				else {
					if (colnum - lastc <= 1) {
						hasAdjacent = true;
					}
					lastc = colnum;
				}
			}
			if (!hasAdjacent) {
				return false;
			}
		}

		Map<Integer, Integer> selectedTogetherMap = getSelectedTogetherMap();
		switch (areaType) {
			case 5 :
				isEnabled = !contains(mEditorInfo.getVisibleTogetherMap(false), selectedTogetherMap);
				break;
			case 6 :
				isEnabled = !contains(mEditorInfo.getVisibleTogetherMap(true), selectedTogetherMap);
				break;
			default :
				isEnabled = false;
		}
		return isEnabled;
	}

	/**
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent ae) {
		// Same guard as the enable check: without a together map nothing is changed.
		if (mEditorInfo.getVisibleTogetherMap(true) == null) {
			return;
		}
		mEditorInfo.setDisplayBreakpoint(true);
		int areaType = mEditorInfo.getSelectionMgr().getSelectionAreaType();
		switch (areaType) {
			case 5 : {
				// get new together index set map to generate selTogetherIndexes
				Map<Integer, Integer> selNewTogetherIndexSet = getSelectedTogetherMap();
				// remove the top-level overlaps
				removeOverlap(mEditorInfo.getVisibleTogetherMap(false), selNewTogetherIndexSet, false);
				// remove single span element from selTogetherIndexes
				removeSingleSpan(selNewTogetherIndexSet);
				// put selTogetherIndexes to together index set (first)
				for (Integer i : selNewTogetherIndexSet.keySet()) {

					mEditorInfo.putKeepTogether(i, selNewTogetherIndexSet.get(i), false);
				}

				saveRectStartPoints(selNewTogetherIndexSet, areaType);

				// remove corresponding value(s) from breakpoint index set (second)
				updateBreakpointsByKeepTogether(selNewTogetherIndexSet, false);
			}
				break;
			case 6 : {
				// get new together index set map to generate selTogetherIndexes
				Map<Integer, Integer> selNewTogetherIndexSet = getSelectedTogetherMap();
				// remove the top-level overlaps
				removeOverlap(mEditorInfo.getVisibleTogetherMap(true), selNewTogetherIndexSet, true);

				// remove single span element from selTogetherIndexes
				removeSingleSpan(selNewTogetherIndexSet);

				// put selTogetherIndexes to together index set (first)
				for (Integer i : selNewTogetherIndexSet.keySet()) {

					mEditorInfo.putKeepTogether(i, selNewTogetherIndexSet.get(i), true);

				}

				saveRectStartPoints(selNewTogetherIndexSet, areaType);
				// remove corresponding value(s) from breakpoint index set (second)
				updateBreakpointsByKeepTogether(selNewTogetherIndexSet, true);
			}
				break;
		}
		// The model is flagged modified and the selection cleared before the repaint, so the
		// canvas draws without the old selection.
		mEditorInfo.setModified(true);
		mEditorInfo.getSelectionMgr().clearSelection();
		mEditorInfo.getCanvas().repaint();

		// updateToolbar is deferred so it runs after this action returns, once the cleared
		// selection and new groups are in place.
		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {
				mEditorInfo.getEditorFrame().updateToolbar();

			}
		});
	}

	/**
	 * Drops entries whose length is below 2; keys are collected first and removed after the loop,
	 * because removing during iteration of the entry set would throw
	 * ConcurrentModificationException.
	 */
	private void removeSingleSpan(Map<Integer, Integer> selNewTogetherIndexSet) {
		Set<Entry<Integer, Integer>> entrySet = selNewTogetherIndexSet.entrySet();
		ArrayList<Integer> toDelete = new ArrayList<Integer>();
		for (Entry<Integer, Integer> entry : entrySet) {
			if (entry.getValue() < 2) {
				toDelete.add(entry.getKey());
			}
		}
		for (Integer integer : toDelete) {
			selNewTogetherIndexSet.remove(integer);
		}
	}

	/**
	 * Converts each group's start index through the display headings to the actual row or column
	 * number and maps it to the top-left of the first selected cell rectangle, so every group in
	 * one call gets the same point. An empty map stores nothing and reads no rectangle.
	 */
	private void saveRectStartPoints(Map<Integer, Integer> selNewTogetherIndexSet, int areaType) {

		LightPivotTable pivotTable = mEditorInfo.getLightPivotTable();
		TableLayer layer = pivotTable.getCurrentLayer();
		long rowHandle = layer.getRowHeadingHandle();
		long colHandle = layer.getColumnHeadingHandle();

		if (selNewTogetherIndexSet.size() > 0) {
			Rectangle rect = mEditorInfo.getSelectionMgr().getSelectedCellRects().get(0).getRect();
			for (Integer index : selNewTogetherIndexSet.keySet()) {
				if (areaType == 6) {
					int actualRow = pivotTable.getDisplayHeadings().RowHeadingGetActualRowNumber(rowHandle, index);
					mEditorInfo.getTogetherStartPointMap(true).put(actualRow, new Point(rect.x, rect.y));
				}
				else
				if (areaType == 5) {
					int actualColumn = pivotTable.getDisplayHeadings().ColumnHeadingGetActualColumnNumber(colHandle, index);
					mEditorInfo.getTogetherStartPointMap(false).put(actualColumn, new Point(rect.x, rect.y));
				}
			}

		}
	}

	/**
	 * Removes every breakpoint inside a group's half-open range from start to start plus length,
	 * e.g. a group at 4 with length 3 removes 4, 5 and 6 but keeps 7. Matches are gathered first
	 * and removed after the scan so the set is not changed while iterated; a null set means
	 * nothing happens.
	 */
	protected void updateBreakpointsByKeepTogether(Map<Integer, Integer> selNewTogetherIndexSet, boolean isRow) {
		Set<Integer> visibleBP = isRow ? mEditorInfo.getVisibleBreakpointIndexSet(true) : mEditorInfo.getVisibleBreakpointIndexSet(false);
		if (visibleBP == null) {
			return;
		}
		boolean needRemove = false;
		Set<Entry<Integer, Integer>> entrySet = selNewTogetherIndexSet.entrySet();
		Set<Integer> removeSet = new HashSet<Integer>();
		for (Entry<Integer, Integer> entry : entrySet) {
			int startIndex = entry.getKey();
			int length = entry.getValue();
			for (Iterator<Integer> iterator = visibleBP.iterator(); iterator.hasNext();) {
				Integer index = iterator.next();
				if (index >= startIndex && index < startIndex + length) {
					needRemove = true;
					removeSet.add(index);
				}
			}
		}
		if (needRemove) {
			visibleBP.removeAll(removeSet);
		}
	}
}
