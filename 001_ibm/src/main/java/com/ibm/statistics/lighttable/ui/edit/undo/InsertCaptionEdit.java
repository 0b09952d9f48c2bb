/*
 * Adds a placeholder caption to the pivot table as an undoable step. The constructor registers the
 * edit with the editor's undo manager and sets the caption at once. Undo sets the caption to null,
 * and redo sets the placeholder again.
 */
package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * Edit for inserting a caption
 *
 */
public class InsertCaptionEdit extends AbstractUndoableEdit {
	LtEditorInfo mEditorInfo;
	
	static String copyright() { return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n"; }
	
	public InsertCaptionEdit(LtEditorInfo editorInfo) {
		mEditorInfo = editorInfo;
		mEditorInfo.getUndoManager().addEdit(this);
		insertCaption();
	}
	
	public void undo() throws CannotUndoException {
		// The base undo throws CannotUndoException when the edit cannot be undone, so the caption
		// is cleared only after that check passes.
		super.undo();
		removeCaption();
	}
	
	public void redo() throws CannotRedoException {
		super.redo();
		insertCaption();
	}
	
	public void die() {
		super.die();
		mEditorInfo = null;
	}
	
	private void insertCaption() {
		mEditorInfo.getLightPivotTable().getPivotTable().SetCaption(mEditorInfo.getLightPivotTable().getTableHandle(), LtResUtil.getString("InsertTableCaption"));
	}
	private void removeCaption() {
		mEditorInfo.getLightPivotTable().getPivotTable().SetCaption(mEditorInfo.getLightPivotTable().getTableHandle(), null);
	}
}
