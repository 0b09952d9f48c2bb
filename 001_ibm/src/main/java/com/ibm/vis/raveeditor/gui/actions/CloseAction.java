/*
 * Action with id "Close" that closes the window through the frame's closeEditor, the same path the
 * title-bar close takes.
 */
package com.ibm.vis.raveeditor.gui.actions;

import com.ibm.vis.raveeditor.RaEdInfo;

import java.awt.event.ActionEvent;

public class CloseAction extends RaEdBaseAction
{

	public CloseAction(RaEdInfo info){
		super("Close", info); //$NON-NLS-1$
	}

	public void actionPerformed(ActionEvent e){
		editorInfo.getEditorFrame().closeEditor();
	}
}
