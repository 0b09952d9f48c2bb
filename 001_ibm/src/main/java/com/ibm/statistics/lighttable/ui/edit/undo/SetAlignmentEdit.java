/*
 * Records one alignment and margin change for a single cell as a Swing undoable edit, holding both
 * the previous and the new values. The constructor registers the edit with the undo manager and
 * applies the new values at once. Undo writes the old set back through SetAlignment on the same
 * cell handle, and redo writes the new set.
 */
package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * This process Alignment undo/redo operations.
 * 
 */
public class SetAlignmentEdit extends AbstractUndoableEdit {
	
	/** Editor information object which has all needed runtime details. */
	private LtEditorInfo mEditorInfo;
	
	/**
	 * Handle of the cell being changed; undo and redo both write to this handle.
	 */
	private long mCellHandle;
	private byte mOldHorzAlignment;
	private byte mOldVertAlignment;
	private double mOldDecimalOffset;
	private char mOldTopMargin;
	private char mOldBottomMargin;
	private char mOldLeftMargin;
	private char mOldRightMargin;	
	private byte mNewHorzAlignment;
	private byte mNewVertAlignment;
	private double mNewDecimalOffset;
	private char mNewTopMargin;
	private char mNewBottomMargin;
	private char mNewLeftMargin;
	private char mNewRightMargin;	
	

	public SetAlignmentEdit(LtEditorInfo editorInfo, long cellHandle, byte oldHorzAlignment, byte oldVertAlignment, 
			double oldDecimalOffset, char oldTopMargin, char oldBottomMargin, 
			char oldLeftMargin, char oldRightMargin, byte newHorzAlignment, byte newVertAlignment, 
			double newDecimalOffset, char newTopMargin, char newBottomMargin, 
			char newLeftMargin, char newRightMargin) {
		mEditorInfo = editorInfo;	
		mCellHandle = cellHandle;
		mOldHorzAlignment = oldHorzAlignment;
		mOldVertAlignment = oldVertAlignment;
		mOldDecimalOffset = oldDecimalOffset;
		mOldTopMargin = oldTopMargin;
		mOldBottomMargin = oldBottomMargin;
		mOldLeftMargin = oldLeftMargin;
		mOldRightMargin = oldRightMargin;
		
		mNewHorzAlignment = newHorzAlignment;
		mNewVertAlignment = newVertAlignment;
		mNewDecimalOffset = newDecimalOffset;
		mNewTopMargin = newTopMargin;
		mNewBottomMargin = newBottomMargin;
		mNewLeftMargin = newLeftMargin;
		mNewRightMargin = newRightMargin;
		

		// Registration is unconditional, even when every old value equals its new one.
		mEditorInfo.getUndoManager().addEdit(this);
		doSetAlignment(false);
	}

	@Override
	public void undo() throws CannotUndoException {
		super.undo();
		doSetAlignment(true);
	}

	@Override
	public void redo() throws CannotRedoException {
		super.redo();
		doSetAlignment(false);
	}

	@Override
	public void die() {
		// Only the editor info is released. super.undo and super.redo reject a dead edit, so
		// doSetAlignment is never reached afterwards.
		super.die();

		mEditorInfo = null;
	}
	
	/**
	 * All seven values go in one SetAlignment call, so alignment, decimal offset and all four
	 * margins always change together.
	 */
	private void doSetAlignment(boolean isUndo){
		if (isUndo){
			mEditorInfo.getLightPivotTable().getCellText().SetAlignment(mCellHandle, mOldHorzAlignment, mOldVertAlignment, 
					mOldDecimalOffset, mOldTopMargin, mOldBottomMargin, mOldLeftMargin, mOldRightMargin);
		}else{
			mEditorInfo.getLightPivotTable().getCellText().SetAlignment(mCellHandle, mNewHorzAlignment, mNewVertAlignment, 
					mNewDecimalOffset, mNewTopMargin, mNewBottomMargin, mNewLeftMargin, mNewRightMargin);
		}
	}
}
