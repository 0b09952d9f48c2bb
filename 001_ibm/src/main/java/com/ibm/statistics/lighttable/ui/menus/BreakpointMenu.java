package com.ibm.statistics.lighttable.ui.menus;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.DisplayBreakpointAction;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;

/** This class defines the Breakpoint menu. This menu has the items displayed under BreakPoint menu.
 *  
 *  This will be used to create a breakpoint
 *  
 */

public class BreakpointMenu extends JMenu{



	/** Copyright statement string.
	 * 
	 * @return the copyright statement
	 */
	static String copyright(){
		return "\n\n(C) Copyright Example Vendor 1989, 2013.\n\n";
	}


	/**
	 * LtBreakPointMenu 
	 * 
	 * @param ltEditorInfo    LtEditorInfo instance
	 */
	public BreakpointMenu(final LtEditorInfo ltEditorInfo) {
		super(LtResUtil.getString("BreakPointMenu")); 
		this.setMnemonic(LtResUtil.getAccessKey("BreakPointMenu")); 

		//don't change the order	
		LtBaseAction action = ltEditorInfo.getActionManager().getAction("DisplayBreakPoint");
		// The item is built from the action so it shares the action's enabled state and text; the
		// action is then given this item so it can change the check state later.
		JCheckBoxMenuItem mi = new JCheckBoxMenuItem(action);
		// The item starts checked, so breakpoints show as displayed until the action changes the
		// state.
		mi.setState(true);
		((DisplayBreakpointAction)action).setMenuItem(mi);
		this.add(mi);		
		
		this.add(ltEditorInfo.getActionManager().getAction("KeepTogether"));
		this.add(ltEditorInfo.getActionManager().getAction("VerticalBreakpoint"));
		this.add(ltEditorInfo.getActionManager().getAction("HorizontalBreakpoint"));
		this.add(ltEditorInfo.getActionManager().getAction("ClearBreakpoint"));
		
		// The editor frame must implement MenuListener, since it is registered here for this
		// menu's events.
		this.addMenuListener(ltEditorInfo.getEditorFrame()); // register for menu events
	}
}
