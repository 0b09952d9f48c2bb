package com.ibm.vis.raveeditor.edit.undo;

import com.ibm.vis.raveeditor.RaEdInfo;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoableEdit;

/**
 * Base for edits that apply their change on construction and replay it through doEdit on undo and
 * redo.
 */
@SuppressWarnings("serial")
public abstract class BaseUndoableEdit extends AbstractUndoableEdit {
	protected RaEdInfo editorInfo;

	public BaseUndoableEdit() {
		super();
	}

	@Override
	public void undo() throws CannotUndoException {
		super.undo();
		doEdit(true);
	}

	@Override
	public void redo() throws CannotRedoException {
		super.redo();
		doEdit(false);
	}

	@Override
	public void die() {
		super.die();
		this.editorInfo = null;
	}

	protected void init(RaEdInfo editorInfo) {
		this.editorInfo = editorInfo;
	}

	/**
	 * Requires init to have run first, since editorInfo supplies the undo manager.
	 */
	protected void addUndoableEdit(UndoableEdit edit) {
		editorInfo.getUndoManager().addEdit(edit);
	}

	/**
	 * overriding methods should do the edit in the defined order regardless of previous call state
	 * @param isUndo true to restore the old state, false to apply the new state
	 */
	protected abstract void doEdit(boolean isUndo);
}
