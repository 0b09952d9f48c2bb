/*
 * Menu action that adds a title to a table that has none, through an undoable edit, then reloads,
 * selects the title cell's bounds and opens an in-place editor on it. It is enabled only while
 * ShowTitle returns false for the table handle.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.InPlaceEditor;
import com.ibm.statistics.lighttable.ui.edit.undo.InsertTableTitleEdit;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;

public class InsertTitleAction extends LtBaseAction {

	public InsertTitleAction(LtEditorInfo editorInfo) {
		super("Title", editorInfo);
	}

	@Override
	public boolean getMenuItemEnableStatus() {
		return !mEditorInfo.getLightPivotTable().getPivotTable().ShowTitle(mEditorInfo.getLightPivotTable().getTableHandle());
	}

	/**
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent ae) {
		new InsertTableTitleEdit(mEditorInfo);
		mEditorInfo.reloadAndRedrawTable();

		// Read after reloadAndRedrawTable so the bounds come from the table with the new title.
		Rectangle bounds = mEditorInfo.getLightPivotTable().getTitleCellBounds();
		mEditorInfo.getCanvas().clearSelection();
		mEditorInfo.getCanvas().addSelectionRect(bounds);
		new InPlaceEditor(mEditorInfo);
	}
}
