/*
 * Toggles gridline display as an undoable step. The action flips the table's current gridline
 * flag, and the inner edit applies the new value when it is built and re-applies either value on
 * undo or redo by writing the table borders back to the pivot table; the table is then reloaded
 * and redrawn.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.Borders;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.undo.AbstractBaseUndoableEdit;

import java.awt.event.ActionEvent;

/**
 * GridLines menu action.
 * 
 * 
 * 
 */
public class GridlinesAction extends LtBaseAction {



	/**
	 * Constructor
	 */
	public GridlinesAction(LtEditorInfo editorInfo) {
		super("Gridlines", editorInfo);

	}

	/**
	 * Obtain menu item check status
	 * 
	 * @return true if checked
	 */
	@Override
	public boolean getMenuItemCheckStatus() {
		return mEditorInfo.getLightPivotTable().isShowGridlines();
	}

	/**
	 * Respond to menu selection
	 * 
	 * @param event
	 *            - menu selection event
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		boolean showNew = !mEditorInfo.getLightPivotTable().isShowGridlines();

		// Constructing the edit is enough: it registers itself and applies the change, so the
		// local is not used further.
		GridlinesEdit edit = new GridlinesEdit(mEditorInfo, showNew);

		// reload and redraw the table
		mEditorInfo.reloadAndRedrawTable(true);
	}

	class GridlinesEdit extends AbstractBaseUndoableEdit {

		boolean isShowNew;

		GridlinesEdit(LtEditorInfo editorInfo, boolean isShowGridlines) {

			// register the undoable edit
			super.init(editorInfo);
			// Set before registering and applying, since doEdit reads it.
			isShowNew = isShowGridlines;
			super.addUndoableEdit(this);

			// perform the operation
			doEdit(false);
		}

		@Override
		protected void doEdit(boolean undo) {

			LightPivotTable pt = mEditorInfo.getLightPivotTable();
			Borders borders = pt.getTableBorders();

			// Undo writes the opposite of the stored target, e.g. a target of true restores false.
			if (undo) {
				borders.setShowGridlines(!isShowNew);
			} else {
				borders.setShowGridlines(isShowNew);
			}

			pt.getPivotTable().SetTableBorderInfo(pt.getTableHandle(), borders
					.serializeOut());
		}

	}

}
