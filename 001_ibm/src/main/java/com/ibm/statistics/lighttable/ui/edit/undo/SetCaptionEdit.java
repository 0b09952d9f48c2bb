package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.CompoundEdit;

/**
 * Set caption.
 * 
 */
public class SetCaptionEdit extends AbstractUndoableEdit {

	/** Light pivot table. */
	private LightPivotTable mTable;

	/** Old Text value for the cell. */
	private String mOldText;

	/** New Text value for the cell. */
	private String mNewText;

	/**
	 * Edit type to change the table caption.
	 * @param info Editor information object which has all needed runtime details.
	 * @param newText Caption desired text.
	 */
	public SetCaptionEdit(LtEditorInfo info, String newText) {
		mTable = info.getLightPivotTable();
		// The current caption is read before setting the new one so undo can restore it.
		mOldText = mTable.getTableCaption();
		mNewText = newText;
		
		info.getUndoManager().addEdit(this);
		setCaption(false);
	}

	public SetCaptionEdit(LtEditorInfo info, CompoundEdit compoundEdit, String newText) {
		mTable = info.getLightPivotTable();
		mOldText = mTable.getTableCaption();
		mNewText = newText;
		
		// When a compound edit is given, this edit is added to it instead of the undo manager, so
		// it is undone together with the other edits of the group.
		if (compoundEdit != null){
			compoundEdit.addEdit(this);
		}else{
			info.getUndoManager().addEdit(this);
		}
		setCaption(false);
	}

	
	/**
	 * No undo registration here; old text is empty, so an undo would clear the caption.
	 */
	public SetCaptionEdit(LightPivotTable table, String newText) {
		mTable = table;
		mOldText = "";
		mNewText = newText;
		
		setCaption(false);
	}
	
	@Override
	public void undo() throws CannotUndoException {
		super.undo();
		setCaption(true);
		
	}

	@Override
	public void redo() throws CannotRedoException {
		super.redo();
		setCaption(false);
	}

	@Override
	public void die() {
		super.die();

		mTable = null;
		mOldText = null;
		mNewText = null;
	}
	
	/**
	 * Set the caption text.
	 * @param isUndo true - do undo
	 */
	private void setCaption(boolean isUndo){
		if (isUndo){
			mTable.getPivotTable().SetCaption(mTable.getTableHandle(), mOldText);
		}else{
			mTable.getPivotTable().SetCaption(mTable.getTableHandle(), mNewText);
		}
	}
}
