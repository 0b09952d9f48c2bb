package com.ibm.statistics.lighttable.ui.menus;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.event.MenuListener;

/** This class defines the Pivot menu. This menu has the items displayed under Pivot menu.
 */

public class PivotMenu extends JMenu{
	
	static String copyright(){
		return "\n\n(C) Copyright Example Vendor 1989, 2013.\n\n";
	}
	

	/**
	 * PivotMenu 
	 * 
	 * @param editorInfo    LtEditorInfo instance
	 */
	public PivotMenu(LtEditorInfo editorInfo) {
		super(LtResUtil.getString("Pivot")); 	
		this.setMnemonic(LtResUtil.getAccessKey("Pivot"));
		
		//don't change the order
		this.add(new ReorderMenu(editorInfo));
		this.add(editorInfo.getActionManager().getAction("TransposeRowColumn"));
		JCheckBoxMenuItem mi = new JCheckBoxMenuItem(editorInfo.getActionManager().getAction("PivotingTrays"));
		// The Pivoting Trays item starts checked regardless of whether the trays are visible.
		mi.setState(true);
		this.add(mi);
		
		this.add(editorInfo.getActionManager().getAction("GotoLayer"));
		
		// The table handler must implement MenuListener for this cast to succeed.
		addMenuListener((MenuListener) editorInfo.getTableHandler()); // register for menu events
	}
}
