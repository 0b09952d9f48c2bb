/*
 * Adds one placeholder footnote to the cells selected when the edit is built, as an undoable step.
 * The constructor copies those cells' handles, registers with the editor's undo manager and
 * inserts the footnote. Undo deletes the footnote by the id the latest insert returned, and redo
 * inserts it again.
 */
package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;

import java.util.ArrayList;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * Edit for inserting a new footnote
 *
 */
public class InsertFootnoteEdit extends AbstractUndoableEdit {
	private LtEditorInfo mEditorInfo;
	/**
	 * Stays null when nothing was selected; then no footnote is added and mFootnoteId keeps its
	 * default of 0.
	 */
	private long[] mCellHandles = null;
	private int mFootnoteId;
	
	static String copyright() { return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n"; }

	public InsertFootnoteEdit(LtEditorInfo editorInfo) {
		mEditorInfo = editorInfo;
		ArrayList<CellData> selectedCellDatas = mEditorInfo.getSelectionMgr().getSelectedCells();
		
		if ( selectedCellDatas.size() > 0) {
			mCellHandles = new long[selectedCellDatas.size()];
			int i=0;
			for (CellData cellData : selectedCellDatas) {
				mCellHandles[i] = cellData.getCellHandle();
				i++;
			}
		}
		mEditorInfo.getUndoManager().addEdit(this);
		insertFootnote();
	}
	
	public void undo() throws CannotUndoException {
		super.undo();
		removeFootnote();
	}
	
	public void redo() throws CannotRedoException {
		super.redo();
		insertFootnote();
	}
	
	public void die() {
		super.die();
	}
	
	/**
	 * Insert a footnote with placeholder text on the selected cells
	 */
	private void insertFootnote() {

		long tableHandle = mEditorInfo.getLightPivotTable().getTableHandle();
		// Each redo adds a fresh footnote, so mFootnoteId is replaced by the latest id, which the
		// next undo deletes.
		if (mCellHandles != null) {
			mFootnoteId = mEditorInfo.getLightPivotTable().getCellText().AddFootnote(tableHandle, mCellHandles,
				LtResUtil.getString("InsertTableFootnote"), null);
		}
	}
	
	/**
	 * Remove the inserted footnote
	 */
	private void removeFootnote() {
		mEditorInfo.getLightPivotTable().getPivotTable().DeleteFootnote(mEditorInfo.getLightPivotTable().getTableHandle(), mFootnoteId);
	}

}
