/*
 * Applies a new set of column widths through LtEditorUtil.resetColumnWidths, and on undo restores
 * the earlier widths and manual-width flag. The constructor always registers the edit, then
 * applies it.
 */
package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.renderer.TableMeasurer;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;

public class SetColumnWidthsEdit extends AbstractBaseUndoableEdit {

	static String copyright() {
		return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n";
	}

	
	public SetColumnWidthsEdit (LtEditorInfo editorInfo, TableMeasurer measurer,
			int[] oldColumnWidths, int[] newColumnWidths) {
		super.init (editorInfo);
		// The arrays are stored as given, so changing them later changes what undo and redo apply.
		mOldColumnWidths = oldColumnWidths;
		mNewColumnWidths = newColumnWidths;
		// The manual flag is read before doEdit runs, so it reflects the state from before this
		// change.
		mOldIsManualWidths = measurer.isManualWidthsSet ();
		super.addUndoableEdit (this);
		doEdit (false);
	}


	public void die () {
		super.die ();
		mOldColumnWidths = null;
		mNewColumnWidths = null;
	}


	@Override
	protected void doEdit (boolean undo) {
		if (undo) {
			
			LtEditorUtil.resetColumnWidths (mEditorInfo, mOldColumnWidths, mOldIsManualWidths);
		} else {
			
			// A null new array clears the manual flag rather than passing widths.
			if (mNewColumnWidths != null) {
				LtEditorUtil.resetColumnWidths (mEditorInfo, mNewColumnWidths, true);
			} else {
				LtEditorUtil.resetColumnWidths (mEditorInfo, null, false);
			}
		}
	}


	private int[] mOldColumnWidths;
	private int[] mNewColumnWidths;
	private boolean mOldIsManualWidths;

}
