/*
 * Turns on the table's title display as an undoable step. The constructor registers with the
 * editor's undo manager and shows the title, undo hides it, and redo shows it again.
 */
package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * Edit for inserting table title
 *
 */
public class InsertTableTitleEdit extends AbstractUndoableEdit {
	LtEditorInfo mEditorInfo;
	
	static String copyright() { return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n"; }
	
	/**
	 * Constructor
	 * @param editorInfo
	 */
	public InsertTableTitleEdit(LtEditorInfo editorInfo) {
		mEditorInfo = editorInfo;
		mEditorInfo.getUndoManager().addEdit(this);
		showTitle();
	}
	
	/**
	 * Undo the operation
	 */
	public void undo() throws CannotUndoException {
		// The base undo throws CannotUndoException when the edit cannot be undone, so the title is
		// hidden only after that check passes.
		super.undo();
		hideTitle();
	}
	
	/**
	 * Redo the operation
	 */
	public void redo() throws CannotRedoException {
		super.redo();
		showTitle();
	}
	
	public void die() {
		super.die();
		// Drops the editor reference once the undo manager discards the edit.
		mEditorInfo = null;
	}
	
	/**
	 * Insert table title
	 */
	private void showTitle() {
		mEditorInfo.getLightPivotTable().getPivotTable().SetShowTitle(mEditorInfo.getLightPivotTable().getTableHandle(), true); 
	}
	
	/**
	 * Hide table title
	 */
	private void hideTitle() {
		mEditorInfo.getLightPivotTable().getPivotTable().SetShowTitle(mEditorInfo.getLightPivotTable().getTableHandle(), false);
	}

}
