/*
 * Swing UndoManager bound to the editor's RaEdInfo, keeping at most ten undoable edits.
 */
package com.ibm.vis.raveeditor.edit;

import com.ibm.vis.raveeditor.RaEdInfo;

import javax.swing.undo.UndoManager;

public class RaEdUndoManager extends UndoManager {

	private RaEdInfo editorInfo = null;
	
	public RaEdUndoManager(RaEdInfo editorInfo)
	{
		this.editorInfo = editorInfo;
		this.setLimit(10);
	}
}
