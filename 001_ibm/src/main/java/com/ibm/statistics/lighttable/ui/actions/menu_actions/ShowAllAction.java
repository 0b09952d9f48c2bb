/*
 * Restores every hidden part of the pivot table in one undoable step. The enable check and the
 * action test the same conditions: hidden title, hidden caption, hidden footnotes, collapsed
 * categories and collapsed dimensions. The action creates an edit for each part that is hidden,
 * gathers them under one compound edit and then reloads and redraws the table.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.undo.HideCaptionEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.HideTitleEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.ShowAllFootnotesEdit;

import java.awt.event.ActionEvent;

import javax.swing.undo.CompoundEdit;

/**
 * Implements "Show All" on Edit menu and show all on toolbar 
 */
public class ShowAllAction extends LtBaseAction {
	
	static String copyright(){return "\n\n(C) Copyright Sample Software 1989, 2013.\n\n";}

	public ShowAllAction(LtEditorInfo editor) {
		super("ShowAll", editor); //$NON-NLS-1$
	}

	/**
	 * Determine whether this action object's menu item should be
	 * enabled/disabled
	 */
	public boolean getMenuItemEnableStatus() {
		boolean enabled = false;
		// The table handle identifies the table in each ShowTitle, ShowCaption and
		// AnyFootnotesHidden query.
		long pivMgr = mEditorInfo.getLightPivotTable().getTableHandle();
		boolean titleIsHidden = !mEditorInfo.getLightPivotTable()
					.getPivotTable().ShowTitle(pivMgr);
		boolean captionIsHidden = !mEditorInfo.getLightPivotTable()
					.getPivotTable().ShowCaption(pivMgr);
		
		boolean footnotesAreHidden = mEditorInfo.getLightPivotTable()
				.getPivotTable().AnyFootnotesHidden(pivMgr);
		
		boolean anyGroupIsCollapsed = hasHiddenCategory();
		boolean anyDimensionIsCollapsed = hasHiddenDimension();
	
		// Any one hidden element is enough to enable the item.
		if(titleIsHidden || captionIsHidden || footnotesAreHidden
			|| anyGroupIsCollapsed || anyDimensionIsCollapsed )
			enabled = true;
		return enabled;
	}

	/**
	 * Implements {@link LtBaseAction#actionPerformed(ActionEvent)}
	 */
	public void actionPerformed(ActionEvent ae) {
		long pivMgr = mEditorInfo.getLightPivotTable().getTableHandle();
		// The compound edit is registered with the undo manager before any step runs and is closed
		// with end() only after all of them, so one undo reverts the whole Show All.
		CompoundEdit ce = new CompoundEdit();
		mEditorInfo.getUndoManager().addEdit(ce);
		if (!mEditorInfo.getLightPivotTable().getPivotTable().ShowTitle(pivMgr)){
			// Created with ce and true; the title and caption edits use the same form, and the
			// footnote edit takes ce alone.
			HideTitleEdit undoEdit = new HideTitleEdit(mEditorInfo, ce, true);
		}
		if (hasHiddenCategory()) {
			showAllHiddenCategory(ce);
		}
		if (hasHiddenDimension()) {
			showAllHiddenDimension(ce);
		}
		if (!mEditorInfo.getLightPivotTable().getPivotTable().ShowCaption(pivMgr)){
			HideCaptionEdit undoEdit = new HideCaptionEdit(mEditorInfo, ce, true);
		}
		if (mEditorInfo.getLightPivotTable().getPivotTable().AnyFootnotesHidden(pivMgr)){
			ShowAllFootnotesEdit undoEdit = new ShowAllFootnotesEdit(mEditorInfo, ce);
		}

		// end() closes the compound edit, so it accepts no more edits and can be undone.
		ce.end();
		mEditorInfo.reloadAndRedrawTable();

	}
}
