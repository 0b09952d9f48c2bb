/*
 * Undo menu action: it is enabled only when the shared info has an undo manager that can undo, and
 * performing it undoes one step and then redraws the chart.
 */
package com.ibm.vis.raveeditor.gui.actions;

import com.ibm.vis.raveeditor.RaEdInfo;
import com.ibm.vis.raveeditor.gui.RaveEditorFrame;
import com.ibm.vis.raveeditor.resources.RaEdResUtil;

import java.awt.event.ActionEvent;

public class UndoAction extends RaEdBaseAction {

	public UndoAction(RaEdInfo info) {
		super("Undo", info); //$NON-NLS-1$
	}
    
	public boolean getMenuItemEnableStatus(RaveEditorFrame theViewer)
	{
		if (editorInfo.getUndoManager() != null) {
			// This restores the resource label each time the menu is posted.
			putValue(NAME, RaEdResUtil.getString(actionId));
		}

		return editorInfo.getUndoManager() != null && editorInfo.getUndoManager().canUndo();
	}
    
	public void actionPerformed(ActionEvent e) {
		editorInfo.getUndoManager().undo();
		editorInfo.redrawChart();
	}
}
