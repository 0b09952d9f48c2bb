package com.ibm.statistics.lighttable.ui.menus;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;

import javax.swing.JMenu;
import javax.swing.event.MenuListener;

/**
 * This class defines the File menu.
 */

public class FileMenu extends JMenu {

	/** Copyright statement string.
	 * 
	 * @return the copyright statement
	 */
	static String copyright(){
		return "\n\n(C) Copyright Example Vendor 1989, 2013.\n\n";
	}


	public FileMenu(final LtEditorInfo ltEditorInfo) {
		super(LtResUtil.getString("File"));
		this.setMnemonic(LtResUtil.getAccessKey("File"));
		
		this.add(ltEditorInfo.getActionManager().getAction("Close"));
		
		// The table handler is cast to MenuListener, so it must implement that interface or
		// construction fails.
		addMenuListener((MenuListener) ltEditorInfo.getTableHandler()); // register for menu events
	}
	
}
