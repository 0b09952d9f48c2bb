package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.undo.ClearHeaderCellEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.DeleteCellEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.DeleteFootnoteEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.HideTitleEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.SetCaptionEdit;
import com.ibm.statistics.lighttable.ui.selection.LtSelectionMgr;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.SwingUtilities;
import javax.swing.undo.CompoundEdit;

/**
 *
 * This class contains the action for the edit menu. This action can be enabled only when a cell is
 *     selected.
 *
 */
public class ClearAction extends LtBaseAction {
	static String copyright() {
	return "\n\n(C) Copyright Example Vendor 1989, 2013.\n\n";
}
	/**
	 * Initialize the action name and reference to the editor info.
	 * @param editorInfo editor info
	 */
	public ClearAction(final LtEditorInfo editorInfo) {
		// super class, assign name
		super("Clear", editorInfo);
	}

	public boolean getMenuItemEnableStatus() {
		return mEditorInfo.getSelectionMgr().hasSelection();
	}

	/**
	 * Clears the selection as one compound undo step. Titles are hidden, captions are emptied,
	 * data cells are deleted and heading text is cleared, and footnotes are dropped for every
	 * cell. When whole heading rows or columns are selected, the matching data on other layers is
	 * deleted too.
	 */
	public void actionPerformed(ActionEvent evt) {

		// A pending in-place edit is cancelled first, so it cannot write back into a cell that is
		// being cleared.
		if (mEditorInfo.getTextEditor() != null) {
			mEditorInfo.getTextEditor().cancelEdit();
		}

		int areaType;
		Point cellSpec;
		long tmpHdl;
		String text;
		int compId;
		CompoundEdit edit;
		boolean hideTitle = false;
		int deletedRowOrColumnAreaType = 0;
		boolean needDelete = false;
		ArrayList<Long> newHeaderCells;

		LightPivotTable table = mEditorInfo.getLightPivotTable();
		LtSelectionMgr selMgr = mEditorInfo.getSelectionMgr();
		TableLayer layer = table.getCurrentLayer();
		long rowHandle = layer.getRowHeadingHandle();
		long colHandle = layer.getColumnHeadingHandle();

		ArrayList<ExCellData> selected = selMgr.getSelectedExCells();

		edit = new CompoundEdit();
		mEditorInfo.getUndoManager().addEdit(edit);

		// Column headings win when both heading types are selected, so only one direction is
		// handled across layers.
		if (selMgr.containSelectionType(5)) {	// column heading area
			deletedRowOrColumnAreaType = 5;
		}
		else if (selMgr.containSelectionType(6)) {	// row heading area
			deletedRowOrColumnAreaType = 6;
		}

		needDelete = deletedRowOrColumnAreaType == 5 ||
					deletedRowOrColumnAreaType == 6;
		// Cross-layer deletion applies only when at least one full row or column is selected.
		needDelete = needDelete && selMgr.getFullSelectedRowsOrColumns().length > 0;

		newHeaderCells = new ArrayList<Long>();

		for (ExCellData selCell : selected) {
			int row = selCell.getRow();
			int col = selCell.getColumn();
			areaType = table.getCellAreaType(row, col);

			cellSpec = LtEditorUtil.convertToAreaRelativeCellLoc(table, areaType, row, col);
			int areaRow = cellSpec.y;
			int areaCol = cellSpec.x;

			// The caption is always set to this empty string.
			text = "";

			if (selCell.getCelldata() == null) {

				continue;	// Nothing here, skip it
			}

			String cellText = selCell.getCelldata().getCellText();

			if (areaType == 1) {	// title area
				// The title is hidden once after the loop, however many title cells are selected.
				hideTitle = true;
			}
			else if (areaType == 2) {	// caption area
				new SetCaptionEdit(mEditorInfo, edit, text);
			}
			else if (areaType == 7) {	// data area
				new DeleteCellEdit(mEditorInfo, edit, selCell);
			}
			else if (areaType == 6) {	// row heading area
				// A heading that is already empty produces no edit. This also skips its footnote
				// removal.
				if (cellText.length() == 0) {
					continue;	// Already cleared, no undo
				}
					tmpHdl = mEditorInfo.getLightPivotTable().getDisplayHeadings().GetRowNode(rowHandle, colHandle, areaRow, areaCol);
				ClearHeaderCellEdit clearEdit = new ClearHeaderCellEdit(mEditorInfo, edit, tmpHdl, cellText);
				// The handles of the replacement heading cells are kept so the same headings can
				// be found on the other layers.
				newHeaderCells.add(clearEdit.getNewCellHandle());
			}
			else if (areaType == 5) {	// column heading area
				if (cellText.length() == 0) {
					continue;	// Already cleared, no undo
				}
				tmpHdl = mEditorInfo.getLightPivotTable().getDisplayHeadings().GetColumnNode(rowHandle, colHandle, areaRow, areaCol);
				ClearHeaderCellEdit clearEdit = new ClearHeaderCellEdit(mEditorInfo, edit, tmpHdl, cellText);
				newHeaderCells.add(clearEdit.getNewCellHandle());
			}

			if (selCell.getCelldata() != null) {
				int[] footnoteArray = selCell.getCelldata().getFootnotesIndexArray();
				if (footnoteArray != null && footnoteArray.length > 0) {
					for (int compInd : footnoteArray) {
						compId = compInd;
						new DeleteFootnoteEdit(mEditorInfo, edit, compId);
					}
				}
			}
		}
		// Layer deletion runs after every per-cell edit, so all its DeleteCellEdits join the same
		// compound edit before end().
		if (hideTitle == true) {
			new HideTitleEdit(mEditorInfo, edit, false);
		}
		if (needDelete) {
			deleteRowOrColumnAtAllLayers(table, deletedRowOrColumnAreaType, edit, newHeaderCells);
		}
		edit.end();
		mEditorInfo.reloadAndRedrawTable(true);
		// The toolbar refresh is deferred until after the reload, so it reflects the updated
		// state.
		javax.swing.SwingUtilities.invokeLater(new Runnable() {

			public void run() {
				mEditorInfo.getTableHandler().updateToolbar();
			}
		});
	}

	/**
	 * Deletes the data cells under the cleared headings on every layer except the current one. It
	 * does nothing for a single-layer table. The selection is used as a working set and is cleared
	 * afterwards.
	 */
	private void deleteRowOrColumnAtAllLayers(LightPivotTable table, int areaType, CompoundEdit edit,
				                        ArrayList<Long> newHeaderCells) {
		int curLayerIndex;

		boolean multiLayers = table.getLayerCount() > 1;
		if (!multiLayers) {
			return;
		}
		// the curent layer is the one that is operated on first.  Need to save it,
		// so we may reset it back after the the operation on the other layers is done.
		curLayerIndex = table.getCurrentLayerIndex();

		mEditorInfo.getCanvas().clearSelection();

		// This switches the current layer, so cell lookups inside refer to each layer in turn.
		for (int layerIndx = 0; layerIndx < table.getLayerCount(); layerIndx++) {
			if (layerIndx != curLayerIndex) {
				table.setCurrentLayerIndex(layerIndx);

				// obtain the header cells of this layer
				ArrayList<ArrayList<ExCellData>> addCells;
				Rectangle bounds = areaType == 5 ? table.getColumnHeaderBounds() : table.getRowHeaderBounds();

				addCells = table.getRangeExCells(bounds);
				if (addCells == null) {
					continue;
				}
				// Add matched cells (by matching the handles) to selection range.
				for (Long cellHandle : newHeaderCells) {
					for (ArrayList<ExCellData> row : addCells) {
						for (ExCellData cell : row) {
							if (cell.getCelldata() != null) {
								// Handles are compared with == on Long and long, which unboxes the
								// Long, so this is a numeric match.
								if (cell.getCelldata().getCellHandle() == cellHandle) {
									// Matched, add to selection range
									Rectangle cellBox = table.getCellRect(cell.getRow(), cell.getColumn());
									mEditorInfo.getCanvas().addSelectionRect(cellBox);
								}
							}
						}
					}
				}
				SelectDataLabelCellsAction action =
						(SelectDataLabelCellsAction)mEditorInfo.getActionManager().getAction("SelectLabelCells");
				// Extends the heading selection to the matching data rows or columns, whose cells
				// are then deleted.
				action.addDataRowOrColumnSelection(areaType);

				// delete the data cells
				for (ExCellData delCell : mEditorInfo.getSelectionMgr().getSelectedExCells()) {
					if (table.getCellAreaType(delCell.getRow(), delCell.getColumn()) == 7) {
						new DeleteCellEdit(mEditorInfo, edit, delCell);
					}
				}

				// the deletion of the other layers is done.
			}
		}
		// The original layer is restored, and the temporary selection used for matching is
		// removed.
		table.setCurrentLayerIndex(curLayerIndex);
		mEditorInfo.getCanvas().clearSelection();
	}

}
