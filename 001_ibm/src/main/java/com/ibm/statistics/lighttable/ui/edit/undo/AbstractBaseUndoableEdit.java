package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoableEdit;

/**
 * <p>An abstract superclass for all our undoable objects.<br>
 * Initializer and the .die()method are the same for all<br>
 * undoable Edits.
 *
 */
public abstract class AbstractBaseUndoableEdit extends AbstractUndoableEdit {
    protected LtEditorInfo mEditorInfo;

    /**
     * Returns the copyright string.
     *
     * @return String the copyright notice
     */
    static String copyright() {
        return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n";
    }

    /**
     * This will be overridden in the subclasses.<br>
     * Methods don't know if you come from undo() or redo()
     * Therefore we undo redo - methods call doEdit() and
     * here the reverse action will be implemented with the
     * flag: doUndo.
     *
     * @param doUndo <code> true to undo the edit</code>
     *               <code> false to redo the edit</code>
     */
    protected abstract void doEdit(boolean doUndo);

    public void undo() throws CannotUndoException {
        // The superclass check runs first, so an edit that cannot be undone throws before any
        // table change is made.
        super.undo();
        // Passing true tells doEdit to restore the state that existed before the edit.
        doEdit(true);
    }

    /**
     * Re-applies a change when the user performs a<br>
     * <code>Redo</code>
     */
    public void redo() throws CannotRedoException {
        // The superclass check runs first, so an edit that cannot be redone throws before the
        // change is reapplied.
        super.redo();
        doEdit(false);
    }

    /**
     * Should be overridden. Is called when the undo - hook
     * is removed.
     */
    public void die() {
        super.die();
        // Drops the editor reference so the dead edit no longer holds the editor; doEdit must not
        // be called after die().
        mEditorInfo = null;
    }

    protected void init(LtEditorInfo inEditorInfo) {
        mEditorInfo = inEditorInfo;
    }

    protected void addUndoableEdit(UndoableEdit edit) {
        // Requires init() to have been called first, otherwise mEditorInfo is null.
        mEditorInfo.getUndoManager().addEdit(edit);
    }
}
