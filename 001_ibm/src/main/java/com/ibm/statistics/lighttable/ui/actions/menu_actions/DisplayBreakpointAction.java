/*
 * Toggle action for the editor's display-breakpoint flag. Each call flips the flag stored in the
 * editor info, sets the optional check-box item to the new value and repaints the canvas. The
 * check status that menus read comes from the same flag.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

/**
 * Shows or hides the breakpoints and keep-together marks in the table.
 */
@SuppressWarnings("serial")
public class DisplayBreakpointAction extends LtBaseAction
{
	/**
	 * Optional and set through setMenuItem; while it is null, a toggle updates only the flag and
	 * the canvas.
	 */
	private JCheckBoxMenuItem mMenuItem;

	static String copyright()
	{
		return "\n\n(C) Copyright Example Company 1989, 2013.\n\n";
	}

	public DisplayBreakpointAction(LtEditorInfo editorInfo)
	{
		super("DisplayBreakPoint", editorInfo);
	}

	/**
	 * The menu item whose check mark follows the display state.
	 */
	public void setMenuItem(JCheckBoxMenuItem menuItem)
	{
		mMenuItem = menuItem;
	}

	@Override
	public boolean getMenuItemCheckStatus()
	{
		return mEditorInfo.isDisplayBreakpoint();
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		boolean display = !mEditorInfo.isDisplayBreakpoint();
		mEditorInfo.setDisplayBreakpoint(display);
		if (mMenuItem != null)
		{
			mMenuItem.setState(display);
		}
		mEditorInfo.getCanvas().repaint();
	}
}
