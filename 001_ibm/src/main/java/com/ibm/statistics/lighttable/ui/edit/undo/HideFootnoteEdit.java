package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;

import javax.swing.undo.CompoundEdit;

/**
 * Edit for hiding footnotes
 *
 */
public class HideFootnoteEdit extends AbstractBaseUndoableEdit {
	/**
	 * Id of the footnote this edit hides; it is also the id passed back to SetFootnote on undo.
	 */
	private int mFootnoteId;
	/** The footnote's text, written back on undo. */
	private String mFootnoteText;
	
	static String copyright() { return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n"; }
	
	/**
	 * Constuctor.
	 * @param editorInfo - the editor info
	 * @param compoundEdit - the compound edit to which this should be added
	 * @param footnoteId - the footnote id
	 */
	public HideFootnoteEdit(LtEditorInfo editorInfo, CompoundEdit compoundEdit, int footnoteId) {
		super.init(editorInfo);
		mFootnoteId = footnoteId;
		mFootnoteText = editorInfo.getLightPivotTable().getFootnoteHandler().getFootnote(footnoteId).getText();
		// The edit is registered with the compound edit before the table changes, so the compound
		// edit owns its undo and redo.
		compoundEdit.addEdit(this);
		doEdit(false);
	}
	
	/**
	 * Hide a footnote from the table
	 * @param undo - true if the edit is being undone
	 */
	protected void doEdit(boolean undo) {
		LightPivotTable lightPivotTable = mEditorInfo.getLightPivotTable();
		if (undo) {
			// Undo writes the saved text back; the empty marker leaves the marker as it is.
			lightPivotTable.getPivotTable().SetFootnote(lightPivotTable.getTableHandle(), mFootnoteId, mFootnoteText, "");
		} else {
			lightPivotTable.getPivotTable().HideFootnote(lightPivotTable.getTableHandle(), mFootnoteId);
		}
	}
}
