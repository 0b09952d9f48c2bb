/*
 * Changes a pivot table's title and restores the previous title on undo. The constructor taking
 * editor info registers the edit with the undo manager, while the constructor taking a
 * LightPivotTable only applies the new title. Both read the current title before writing the new
 * one.
 */
package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

public class SetTableTitleEdit extends AbstractUndoableEdit {

	static String copyright() {
		return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n";
	}

	
	public SetTableTitleEdit (LtEditorInfo editorInfo, String newTableTitle) {
		mTable = editorInfo.getLightPivotTable ();
		mOldText = mTable.getTableTitle ();
		mNewText = newTableTitle;
		editorInfo.getUndoManager ().addEdit (this);
		setTableTitle (false);
	}


	/**
	 * Nothing is registered here, so this edit is undone only if the caller adds it to an undo
	 * manager.
	 */
	public SetTableTitleEdit (LightPivotTable pivotTable, String newTableTitle) {
		mTable = pivotTable;
		mOldText = pivotTable.getTableTitle ();
		mNewText = newTableTitle;
		setTableTitle (false);
	}


	/**
	 * The base check comes first, then the saved title is written back through the table handle.
	 */
	public void undo () throws CannotUndoException {
		super.undo ();
		setTableTitle (true);
	}


	public void redo () throws CannotRedoException {
		super.redo ();
		setTableTitle (false);
	}


	/**
	 * Clearing the table reference means setTableTitle must not run after this.
	 */
	public void die () {
		super.die ();
		mTable = null;
		mOldText = null;
		mNewText = null;
	}


	private void setTableTitle (boolean undo) {
		if (undo) {
			
			mTable.getPivotTable ().SetTableTitle (mTable.getTableHandle (), mOldText);
		} else {
			
			mTable.getPivotTable ().SetTableTitle (mTable.getTableHandle (), mNewText);
		}
	}


	private LightPivotTable mTable;
	private String mOldText;
	private String mNewText;
}
