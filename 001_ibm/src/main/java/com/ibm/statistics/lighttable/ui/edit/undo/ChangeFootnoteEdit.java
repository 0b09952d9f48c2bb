/*
 * Sets the text and marker of one footnote in the pivot table and restores the previous pair on
 * undo. Each constructor stores both pairs and applies the new one at once. Only the constructor
 * that takes editor info also registers the edit with the undo manager, and it does so before
 * applying. Undo and redo let AbstractUndoableEdit check and flip its state before setFootnote
 * writes the chosen pair.
 */
package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * <p>This class performs a undo operation of change footnote.</p>
 * 
 */
public class ChangeFootnoteEdit extends AbstractUndoableEdit {
    private LightPivotTable mTable;
    private int mFootnoteId;
    private String mOldFootnoteText;
    private String mNewFootnoteText;
    private String mOldMarker;
    private String mNewMarker;
    
    /**
     * Returns the copyright string.
     * 
     * @return String the copyright notice
     */
    static String copyright() {
        return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n";
    }

    /**
     * Constructor for ChangeFootnoteEdit
     */
    public ChangeFootnoteEdit(LtEditorInfo inEditorInfo, int inFootnoteId, String inOldFootnoteText, 
                              String inNewFootnoteText, String inOldMarker, String inNewMarker) {
        mTable = inEditorInfo.getLightPivotTable();
        mFootnoteId = inFootnoteId;
        mOldFootnoteText = inOldFootnoteText;
        mNewFootnoteText = inNewFootnoteText;
        mOldMarker = inOldMarker;
        mNewMarker = inNewMarker;
        
        inEditorInfo.getUndoManager().addEdit(ChangeFootnoteEdit.this);
        
        setFootnote(false);
    }
    
    /**
     * Constructor for ChangeFootnoteEdit
     */
    public ChangeFootnoteEdit(LightPivotTable inTable, int inFootnoteId, String inOldFootnoteText, 
                              String inNewFootnoteText, String inOldMarker, String inNewMarker) {
        // This constructor applies the change but registers the edit with no undo manager, so it
        // is only undoable if the caller adds it to one.
        mTable = inTable;
        mFootnoteId = inFootnoteId;
        mOldFootnoteText = inOldFootnoteText;
        mNewFootnoteText = inNewFootnoteText;
        mOldMarker = inOldMarker;
        mNewMarker = inNewMarker;
        setFootnote(false);
    }

    public void undo() throws CannotUndoException {
        super.undo();
        setFootnote(true);
    }

    public void redo() throws CannotRedoException {
        super.redo();
        setFootnote(false);
    }
    
    @Override
    public void die() {
        super.die();
        mTable = null;
        mOldFootnoteText = null;
        mNewFootnoteText = null;
        mOldMarker = null;
        mNewMarker = null;
    }
    
    /**
     * loadOld true writes the old text and marker, false writes the new ones; the footnote is
     * addressed by its id within the table handle.
     */
    private void setFootnote(boolean loadOld) {
        if (loadOld) {
            mTable.getPivotTable().SetFootnote(mTable.getTableHandle(), mFootnoteId, mOldFootnoteText, mOldMarker);
        } else {
            mTable.getPivotTable().SetFootnote(mTable.getTableHandle(), mFootnoteId, mNewFootnoteText, mNewMarker);
        }
    }
}
