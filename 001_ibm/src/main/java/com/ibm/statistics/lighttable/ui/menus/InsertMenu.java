package com.ibm.statistics.lighttable.ui.menus;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;

import javax.swing.JMenu;
import javax.swing.event.MenuListener;

/** This class defines the Insert menu. This menu has the items displayed under Insert menu.
 */

public class InsertMenu extends JMenu{
	
	
	/** Copyright statement string.
	 * 
	 * @return the copyright statement
	 */
	static String copyright(){
		return "\n\n(C) Copyright Example Vendor 1989, 2013.\n\n";
	}
	
	/**
	 * InsertMenu 
	 * 
	 * @param ltEditorInfo  LtEditorInfo instance 
	 */
	public InsertMenu(final LtEditorInfo ltEditorInfo) {
		super(LtResUtil.getString("Insert"));  
		this.setMnemonic(LtResUtil.getAccessKey("Insert"));
		this.add(ltEditorInfo.getActionManager().getAction("Title"));
		this.add(ltEditorInfo.getActionManager().getAction("Caption"));
		this.add(ltEditorInfo.getActionManager().getAction("Footnote"));

		// The Insert Row submenu uses the key pair ending 00 and 01, and the Insert Column submenu
		// uses the pair ending 10 and 11.
		JMenu insRowsMenu = new JMenu(LtResUtil.getString("InsertRow"));
		insRowsMenu.setMnemonic(LtResUtil.getAccessKey("InsertRow"));
		insRowsMenu.add(ltEditorInfo.getActionManager().getAction("InsertCatBefore00"));
		insRowsMenu.add(ltEditorInfo.getActionManager().getAction("InsertCatAfter01"));
		this.add(insRowsMenu);
		
		JMenu insColsMenu = new JMenu(LtResUtil.getString("InsertColumn"));
		insColsMenu.setMnemonic(LtResUtil.getAccessKey("InsertColumn"));
		insColsMenu.add(ltEditorInfo.getActionManager().getAction("InsertCatBefore10"));
		insColsMenu.add(ltEditorInfo.getActionManager().getAction("InsertCatAfter11"));
		this.add(insColsMenu);
		
		// The table handler must implement MenuListener for this cast to succeed.
		addMenuListener((MenuListener) ltEditorInfo.getTableHandler()); // register for menu events
	}
}
