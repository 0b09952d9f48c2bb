/*
 * Applies a new set of row heights through LtEditorUtil.resetRowHeights, and on undo restores the
 * earlier heights and manual-height flag. The constructor always registers the edit, then applies
 * it.
 */
package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.renderer.TableMeasurer;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;

public class SetRowHeightsEdit extends AbstractBaseUndoableEdit {

	static String copyright() {
		return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n";
	}

	
	public SetRowHeightsEdit (LtEditorInfo editorInfo, TableMeasurer measurer,
			int[] oldRowHeights, int[] newRowHeights) {
		super.init (editorInfo);
		// The arrays are stored as given, so changing them later changes what undo and redo apply.
		mOldRowHeights = oldRowHeights;
		mNewRowHeights = newRowHeights;
		// The manual flag is read before doEdit runs, so it holds the state from before this
		// change.
		mOldIsManualHeights = measurer.isManualHeightsSet ();
		super.addUndoableEdit (this);
		doEdit (false);
	}


	public void die () {
		super.die ();
		mOldRowHeights = null;
		mNewRowHeights = null;
	}


	@Override
	protected void doEdit (boolean undo) {
		if (undo) {
			
			LtEditorUtil.resetRowHeights (mEditorInfo, mOldRowHeights, mOldIsManualHeights);
		} else {
			
			// A null new array clears the manual flag rather than passing heights.
			if (mNewRowHeights != null) {
				LtEditorUtil.resetRowHeights (mEditorInfo, mNewRowHeights, true);
			} else {
				LtEditorUtil.resetRowHeights (mEditorInfo, null, false);
			}
		}
	}


	private int[] mOldRowHeights;
	private int[] mNewRowHeights;
	private boolean mOldIsManualHeights;

}
