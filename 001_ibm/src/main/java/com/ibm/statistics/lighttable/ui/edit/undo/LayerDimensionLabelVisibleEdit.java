/*
 * Shows or hides the dimension labels of the layer rows selected when the edit is built, as an
 * undoable step. The constructor collects those rows, registers through the base class and applies
 * newVisible, and undo applies its opposite.
 */
package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Edit for hiding dimension label shown in the layer area
 *
 */
public class LayerDimensionLabelVisibleEdit extends AbstractBaseUndoableEdit {
	private Set<Integer> mRowIndexSet;
	private boolean newVisible;

	static String copyright() { return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n"; }

	/**
	 * Update edit
	 * @param editorInfo - the editor info
	 * @param newVisible - the dimension labels' new visible state
	 */
	public LayerDimensionLabelVisibleEdit(LtEditorInfo editorInfo, boolean newVisible) {
		super.init(editorInfo);
		this.newVisible = newVisible;
		ArrayList<ExCellData> selectedCellDatas = mEditorInfo.getSelectionMgr().getSelectedExCells();
		// A set, so several selected cells in one row touch that row only once.
		mRowIndexSet = new HashSet<Integer>();

		for (ExCellData oneDimCell: selectedCellDatas) {			
			int row = oneDimCell.getRow();
			mRowIndexSet.add(row);
		}
		super.addUndoableEdit(this);
		doEdit(false);
	}

	protected void doEdit(boolean undo) {
		LightPivotTable table = mEditorInfo.getLightPivotTable();
		
		// A shown title shifts rows by one: selected row 2 maps to layer dimension 1 with a title,
		// and to 2 without.
		int titleOffset =  table.getTitleCellBounds().height > 0 ? 1 : 0;
		
		for (int dimRow:mRowIndexSet) {
			int layerDimensionIndex = dimRow - titleOffset;
			table.getDisplayHeadings().LayerHeadingSetDimensionLabelVisible(table.getLayerHandle(), layerDimensionIndex, undo ? !newVisible : newVisible);
		}
	}

}
