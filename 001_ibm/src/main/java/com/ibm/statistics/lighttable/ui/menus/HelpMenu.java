package com.ibm.statistics.lighttable.ui.menus;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;

import javax.swing.JMenu;

/** This class defines the Help menu. This menu has the items displayed under help menu.
 */

public class HelpMenu extends JMenu{
	

	
	/** Copyright statement string.
	 * 
	 * @return the copyright statement
	 */
	static String copyright(){
		return "\n\n(C) Copyright Example Vendor 1989, 2013.\n\n";
	}


	/**
	 * HelpMenu 
	 * 
	 * @param ltPanel         LtEditorInfo instance
	 */
	public HelpMenu(LtEditorInfo ltPanel){
		// Delegates with false; the flag makes no difference to the items built.
		this(ltPanel, false);
	}

	/**
	 * HelpMenu 
	 * 
	 * @param ltEditorInfo    LtEditorInfo instance
	 * @param isChartBuilder not used by this menu
	 */
	public HelpMenu(final LtEditorInfo ltEditorInfo, boolean isChartBuilder) {
		super(LtResUtil.getString("Help"));  
		this.setMnemonic(LtResUtil.getAccessKey("Help"));
		
		// Unlike the other menus, no menu listener is registered here, so opening Help sends no
		// menu events to the table handler.
		this.add(ltEditorInfo.getActionManager().getAction("help_pt_Topics"));
	}
}
