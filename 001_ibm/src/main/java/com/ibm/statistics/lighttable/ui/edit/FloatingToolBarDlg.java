/*
 * Hosts a FormatToolBar in a fixed-size dialog titled with the toolbar's name. Closing the window
 * hides both the dialog and the toolbar itself, and ends no editing mode.
 */
package com.ibm.statistics.lighttable.ui.edit;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

public class FloatingToolBarDlg extends JDialog {
	
	
	private FormatToolBar      mToolBar;
	
	static String copyright()
	{
		return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n"; //$NON-NLS-1$
	}
	
	
	public FloatingToolBarDlg(Frame parent, FormatToolBar toolBar) {
		super(parent, toolBar.getName());
		mToolBar = toolBar;
		add(toolBar);
		setResizable(false);
		addWindowListener(new WindowHandler());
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
			FloatingToolBarDlg.this.setVisible(false);
			// The toolbar is hidden too, so its own visible flag turns false along with the
			// dialog's.
			mToolBar.setVisible(false);
		}
		
	}
}
