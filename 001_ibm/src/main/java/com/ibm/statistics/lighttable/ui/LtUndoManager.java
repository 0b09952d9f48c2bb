package com.ibm.statistics.lighttable.ui;

import javax.swing.undo.UndoManager;

/**
 * The editor's undo manager: a javax UndoManager that can also take the table back to the state it
 * had when the editor opened.
 */
@SuppressWarnings("serial")
public class LtUndoManager extends UndoManager
{
	/**
	 * Undoes every edit made so far, then drops them, so that nothing is left to undo or redo.
	 */
	public synchronized void reset()
	{
		// Undo runs one step at a time back to the first edit; discarding first would lose the way
		// back.
		while (canUndo())
		{
			undo();
		}
		discardAllEdits();
	}
}
