package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * This process rotate label undo/redo operations.
 * 
 */
public class RotateLabelEdit extends AbstractUndoableEdit {
	
	/** Editor information object which has all needed runtime details. */
	private LtEditorInfo mEditorInfo;
	
	/**
	 * The previous row and column rotate settings, written back on undo.
	 */
	private boolean mOldRotateRowLabel;
	private boolean mOldRotateColumnLabel;
	/**
	 * The requested row and column rotate settings, written on the initial edit and on redo.
	 */
	private boolean mRotateRowLabel;
	private boolean mRotateColumnLabel;

	/**
	 * Edit type to change the label rotate settings of the table.
	 * @param editorInfo Editor information object which has all needed runtime details.
	 * @param oldRotateRowLabel old row label rotate setting
	 * @param oldRotateColumnLabel old column label rotate setting
	 * @param rotateRowLabel new row label rotate setting
	 * @param rotateColumnLabel new column label rotate setting
	 */
	public RotateLabelEdit(LtEditorInfo editorInfo, boolean oldRotateRowLabel, boolean oldRotateColumnLabel,
			boolean rotateRowLabel, boolean rotateColumnLabel) {
		mEditorInfo = editorInfo;
		
		mOldRotateRowLabel = oldRotateRowLabel;
		mOldRotateColumnLabel = oldRotateColumnLabel;
		mRotateRowLabel = rotateRowLabel;
		mRotateColumnLabel = rotateColumnLabel;

		// The edit is always registered, even when the old and new settings are equal.
		mEditorInfo.getUndoManager().addEdit(this);
		
		doEdit(false);
	}


	@Override
	public void undo() throws CannotUndoException {
		super.undo();
		doEdit(true);

	}

	@Override
	public void redo() throws CannotRedoException {
		super.redo();
		doEdit(false);
	}

	@Override
	public void die() {
		super.die();

	}
	
	/**
	 * Both rotate settings are set together in one call, so undo restores both old values at once.
	 */
	private void doEdit(boolean isUndo){
		LightPivotTable table = mEditorInfo.getLightPivotTable();
		if (isUndo){
			table.getPivotTable().SetRotateSettings(table.getTableHandle(), mOldRotateRowLabel, mOldRotateColumnLabel);
		}else{
			table.getPivotTable().SetRotateSettings(table.getTableHandle(), mRotateRowLabel, mRotateColumnLabel);
		}
	}
	
}
