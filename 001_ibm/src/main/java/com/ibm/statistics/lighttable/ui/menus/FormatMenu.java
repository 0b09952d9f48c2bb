package com.ibm.statistics.lighttable.ui.menus;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.event.MenuListener;

/** This class defines the Format menu. This menu has the items displayed under Format menu.
 */

public class FormatMenu extends JMenu{
	

	
	/** Copyright statement string.
	 * 
	 * @return the copyright statement
	 */
	static String copyright(){
		return "\n\n(C) Copyright Example Vendor 1989, 2013.\n\n";
	}

	public FormatMenu(final LtEditorInfo info) {
		super(LtResUtil.getString("Format")); 
		this.setMnemonic(LtResUtil.getAccessKey("Format"));
		
		//don't change the order		
		this.add(info.getActionManager().getAction("CellProperties"));
		this.add(info.getActionManager().getAction("TableProperties"));
		this.add(info.getActionManager().getAction("TableLooks"));
		this.add(info.getActionManager().getAction("FootnoteMarker"));
		this.add(info.getActionManager().getAction("SetDataCellWidths"));
		this.addSeparator();		
		this.add(info.getActionManager().getAction("Autofit"));
		this.add(info.getActionManager().getAction("RenumberFootnotes"));
		this.addSeparator();		
		// Both rotate items are check boxes with no state set here; their checked state comes from
		// the action or a later refresh.
		JCheckBoxMenuItem mi = new JCheckBoxMenuItem(info.getActionManager().getAction("RotateInnerColumnLabels"));
		this.add(mi);
		mi = new JCheckBoxMenuItem(info.getActionManager().getAction("RotateOuterRowLabels"));
		this.add(mi);
		// The Breakpoint submenu is left out of the component version.
		if(!info.isComponentVersion())
		   this.add(new BreakpointMenu(info));
		// The table handler must implement MenuListener for this cast to succeed.
		addMenuListener((MenuListener)info.getTableHandler()); // register for menu events
	}
}
