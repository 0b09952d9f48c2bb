package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.edit.InPlaceEditor;

/**
 * Change the layer label edit
 *
 */
public class LayerLabelTextEdit extends AbstractBaseUndoableEdit {
	private LightPivotTable mTable;
	private String			mOldText;
	private String			mNewText;
	private int				mAbsRow;

	static String copyright() { return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n"; }

	/**
	 * Constructor.
	 * @param editorInfo - the editor info
	 * @param newText - the new text of the layer label
	 * @param cellData - the selected cell
	 * @param absRow - the row of the selected cell
	 */
	public LayerLabelTextEdit(LtEditorInfo editorInfo, String newText, CellData cellData, int absRow) {
		super.init(editorInfo);
		mTable = mEditorInfo.getLightPivotTable();
		mOldText = InPlaceEditor.getCellValue(cellData, mTable);
		mNewText = newText;
		mAbsRow = absRow;
		// The edit is only recorded and applied when both texts exist and differ. Otherwise the
		// constructor changes nothing.
		if (mNewText != null && mOldText != null && !mNewText.equals(mOldText)) {
			super.addUndoableEdit(this);
			doEdit(false);
		} //else there is nothing to change
	}

	/**
	 * This constructor, for a table open in no editor, leaves mEditorInfo unset, and the edit is
	 * never registered for undo.
	 */
	public LayerLabelTextEdit(LightPivotTable lightPivotTable, String newText, int absRow) {
		mTable = lightPivotTable;
		mOldText = "";
		mNewText = newText;
		mAbsRow = absRow;
		doEdit(false);
	}

	protected void doEdit(boolean undo) {
		int rowOffset =  mTable.getTitleCellBounds().height > 0 ? 1 : 0;
		// Converts the absolute row to a layer index by skipping the title row when a title is
		// shown.
		int absRow = mAbsRow - rowOffset;
		
		long rawTable = mTable.getTableHandle();
		String newText = undo ? mOldText : mNewText;
		long layerNode = mTable.getDisplayHeadings().GetLayerNode(mTable.getLayerHandle(), absRow);
		// The text is only written when the layer node lookup returns a positive handle.
		if (layerNode > 0) {
			mTable.getDisplayHeadings().SetNodeString(rawTable, layerNode, newText);
		}
		// Clearing the renderer makes the table render again with the new text.
		if (mEditorInfo != null) mEditorInfo.setRenderer(null);
	}

}
