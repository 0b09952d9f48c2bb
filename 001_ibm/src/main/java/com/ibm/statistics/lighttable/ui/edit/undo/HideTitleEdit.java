package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;

import javax.swing.undo.CompoundEdit;

/**
 * Edit for hiding title
 *
 */
public class HideTitleEdit extends AbstractBaseUndoableEdit {
	/**
	 * The title state the edit applies; undo applies the opposite state.
	 */
	private boolean initialToShow;
	
	static String copyright() { return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n"; }
	
	/**
	 * Constuctor.
	 * @param editorInfo - the editor info
	 * @param compoundEdit - the compound edit to which this should be added (may be null)
	 * @param initialToShow - true if the table's title should initially be shown
	 */
	public HideTitleEdit(LtEditorInfo editorInfo, CompoundEdit compoundEdit, boolean initialToShow) {
		super.init(editorInfo);
		this.initialToShow = initialToShow;
		// With no compound edit, the edit goes on the editor's own undo stack instead.
		if (compoundEdit != null) {
			compoundEdit.addEdit(this);
		} else {
			super.addUndoableEdit(this);
		}
		doEdit(false);
	}
	
	/**
	 * Hide the title from the table
	 *
	 */
	protected void doEdit(boolean undo) {
		LightPivotTable lightPivotTable = mEditorInfo.getLightPivotTable();
		// This is an exclusive-or: the title is shown when doing with initialToShow true, or
		// undoing with it false. Otherwise it is hidden.
		if ((undo && !initialToShow) || (!undo && initialToShow)) {
			lightPivotTable.getPivotTable().SetShowTitle(lightPivotTable.getTableHandle(), true);
		} else {
			lightPivotTable.getPivotTable().SetShowTitle(lightPivotTable.getTableHandle(), false);
		}

	}

}
