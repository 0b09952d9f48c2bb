package com.ibm.statistics.lighttable.ui.menus;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;

import java.awt.Point;

import javax.swing.JMenu;

/**
 * Popup menu for the pivoting trays.
 */
public class LtTraysContextMenu extends LtContextMenu {
	/**
	 * Copyright statement string.
	 * 
	 * @return the copyright statement
	 */
	static String copyright() {
		return "\n\n(C) Copyright Example Vendor 1989, 2013.\n\n";
	}

	/**
	 * LtTraysContextMenu
	 * 
	 * @param info
	 *            instance of LtEditorInfo
	 * @param clickPoint
	 *            click point
	 * @param showCellOptions 
	 *            true to add the cell and dimension items
	 * 
	 */
	public LtTraysContextMenu(LtEditorInfo info,
			Point clickPoint, boolean showCellOptions) {
		// The value 9 is passed to a constructor that ignores it, so the superclass adds no items
		// before the tray items below.
		super(info, clickPoint, 9);
		addMenuItem(this, "WhatIsThis");
		addSeparator();
		addMenuItem(this, "ContextSelectTable");
		addSeparator();
		JMenu graphsSubMenu = new JMenu(LtResUtil.getString("CreateGraph"));
		this.add(graphsSubMenu);
		addMenuItem(graphsSubMenu, "CreateBar");
		addMenuItem(graphsSubMenu, "CreateDot");
		addMenuItem(graphsSubMenu, "CreateLine");
		addMenuItem(graphsSubMenu, "CreateArea");
		addMenuItem(graphsSubMenu, "CreatePie");
		addSeparator();
		addMenuItem(this, "TableProperties");
		// With cell options the popup shows cell and dimension items; without them it shows the
		// tray and toolbar toggles instead.
		if (showCellOptions) {
			addMenuItem(this, "CellProperties");
			addMenuItem(this, "TableLooks");
			addSeparator();
			addMenuItem(this, "HideDimension");
			addMenuItem(this, "HideAllCategoryLabels");
		} else {
			addSeparator();
			addCheckBoxMenuItem(this, "PivotingTrays");
			addCheckBoxMenuItem(this, "Toolbar");
		}
	}
}
