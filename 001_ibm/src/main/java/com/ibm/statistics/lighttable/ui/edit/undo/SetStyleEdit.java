/*
 * Sets a cell's font color, background color, family, size, bold, italic and underline by backend
 * handle, and reverses that, as a plain Swing undoable edit. The constructor stores both value
 * sets, adds itself to the editor's undo manager, then applies the new set. undo and redo call the
 * Swing base first, which throws when the edit is not in a state to undo or redo, and only then
 * write through doSetStyle.
 */
package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

public class SetStyleEdit extends AbstractUndoableEdit {

	static String copyright() {
		return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n";
	}

	

	
	/**
	 * Every value arrives ready-made from the caller, and underline is carried through in both
	 * sets instead of being fixed.
	 */
	public SetStyleEdit (LtEditorInfo editorInfo, long cellHandle,
			String oldFontColor, String oldBgColor, String oldFontFormatFace,
			byte oldFontSize, boolean oldBold, boolean oldItalic, boolean oldUnderline,
			String newFontColor, String newBgColor, String newFontFormatFace,
			byte newFontSize, boolean newBold, boolean newItalic, boolean newUnderline) {
		mEditorInfo = editorInfo;
		mCellHandle = cellHandle;
		mOldFontColor = oldFontColor;
		mOldBgColor = oldBgColor;
		mOldFontFamily = oldFontFormatFace;
		mOldFontSize = oldFontSize;
		mOldIsBold = oldBold;
		mOldIsItalic = oldItalic;
		mOldIsUnderline = oldUnderline;
		mNewFontColor = newFontColor;
		mNewBgColor = newBgColor;
		mNewFontFamily = newFontFormatFace;
		mNewFontSize = newFontSize;
		mNewIsBold = newBold;
		mNewIsItalic = newItalic;
		mNewIsUnderline = newUnderline;
		mEditorInfo.getUndoManager ().addEdit (this);
		doSetStyle (false);
	}


	/**
	 * super.undo runs first, so an undo that is not allowed throws before the table is touched.
	 */
	public void undo () throws CannotUndoException {
		super.undo ();
		doSetStyle (true);
	}


	/**
	 * The same order applies to redo: the base check comes first, then the new set is written
	 * again.
	 */
	public void redo () throws CannotRedoException {
		super.redo ();
		doSetStyle (false);
	}


	/**
	 * Once dead, the base class refuses further undo and redo, and the editor reference is cleared
	 * with the strings.
	 */
	public void die () {
		super.die ();
		mEditorInfo = null;
		mOldFontColor = null;
		mOldBgColor = null;
		mOldFontFamily = null;
		mNewFontColor = null;
		mNewBgColor = null;
		mNewFontFamily = null;
	}


	/**
	 * undo writes the old set and any other call writes the new set, always to the handle captured
	 * in the constructor.
	 */
	private void doSetStyle (boolean undo) {
		if (undo) {
			
			mEditorInfo.getLightPivotTable ().getCellText ().SetStyles (mCellHandle, 
					mOldFontColor, mOldBgColor, mOldFontFamily, mOldFontSize, 
					mOldIsBold, mOldIsItalic, mOldIsUnderline, true);
		} else {
			
			mEditorInfo.getLightPivotTable ().getCellText ().SetStyles (mCellHandle, 
					mNewFontColor, mNewBgColor, mNewFontFamily, mNewFontSize, 
					mNewIsBold, mNewIsItalic, mNewIsUnderline, true);
		}
	}


	private LtEditorInfo mEditorInfo;
	private long mCellHandle;
	private String mOldFontColor;
	private String mOldBgColor;
	private String mOldFontFamily;
	private byte mOldFontSize;
	private boolean mOldIsBold;
	private boolean mOldIsItalic;
	private boolean mOldIsUnderline;
	private String mNewFontColor;
	private String mNewBgColor;
	private String mNewFontFamily;
	private byte mNewFontSize;
	private boolean mNewIsBold;
	private boolean mNewIsItalic;
	private boolean mNewIsUnderline;
}
