/*
 * Hosts the breakpoints toolbar in a fixed-size dialog titled with the toolbar's name. Closing the
 * dialog from its window frame has the same effect as the toolbar's exit-mode button: breakpoint
 * display is switched off and the canvas is repainted.
 */
package com.ibm.statistics.lighttable.ui.edit;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

public class BreakpointsToolBarDlg extends JDialog {
	

	// Basic structure
	private LtEditorInfo               mEditorInfo;	
	
	static String copyright()
	{
		return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n"; //$NON-NLS-1$
	}
	
	public BreakpointsToolBarDlg(Frame parent, BreakpointsToolBar toolBar, LtEditorInfo info) {
		super(parent, toolBar.getName());
		mEditorInfo = info;
		add(toolBar);
		setResizable(false);
		this.addWindowListener(new WindowHandler());
		// Sizing comes after the toolbar is added, so the dialog fits it.
		pack();
	}		
	
	


	// compensation handler for toolbar usage
	class WindowHandler extends WindowAdapter
	{
		/* (non-Javadoc)
		 * @see java.awt.event.WindowAdapter#windowClosing(java.awt.event.WindowEvent)
		 */
		@Override
		public void windowClosing(WindowEvent e) {
			mEditorInfo.setDisplayBreakpoint(false);
			mEditorInfo.getCanvas().repaint();
		}
		
	}
	
}
