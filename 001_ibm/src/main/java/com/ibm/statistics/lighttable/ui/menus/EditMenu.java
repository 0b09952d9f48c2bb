/*
 * Builds the Edit menu from actions looked up by key in the editor's action manager, in a fixed
 * order, with separators marking the groups. It nests a Select submenu, a Sort submenu and,
 * outside the component version, a Create Graph submenu. While the Sort submenu is open, the
 * SortRows action is told to show its sort selection. The table handler is registered as this
 * menu's listener, so it receives the menu events.
 */
package com.ibm.statistics.lighttable.ui.menus;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;

import javax.swing.JMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/** This class defines the Edit menu, including its Select, Sort and Create Graph sub-menus.
 */

public class EditMenu extends JMenu{

	static String copyright(){
		return "\n\n(C) Copyright Example Vendor 1989, 2013.\n\n";
	}
	
	public EditMenu(final LtEditorInfo editorInfo) {
		super(LtResUtil.getString("Edit"));  
		this.setMnemonic(LtResUtil.getAccessKey("Edit"));
		
		// don't change the order
		this.add(editorInfo.getActionManager().getAction("Undo"));
		this.add(editorInfo.getActionManager().getAction("Redo"));
		this.add(editorInfo.getActionManager().getAction("Restore"));
		this.addSeparator();
		
		this.add(editorInfo.getActionManager().getAction("Cut"));
		this.add(editorInfo.getActionManager().getAction("Copy"));
		this.add(editorInfo.getActionManager().getAction("Paste"));
			
		this.addSeparator();
		this.add(editorInfo.getActionManager().getAction("EditText"));
		this.addSeparator();
		
		this.add(editorInfo.getActionManager().getAction("Clear"));
		
		// The Select submenu is attached before its items are added; Swing lets a JMenu gain items
		// after it is placed in a parent menu.
		JMenu selectMenu = new JMenu(LtResUtil.getString("Select"));
		
		selectMenu.setMnemonic(LtResUtil.getAccessKey("Select"));	
		this.add(selectMenu);
		
		selectMenu.add(editorInfo.getActionManager().getAction("SelectTable"));		
		selectMenu.add(editorInfo.getActionManager().getAction("SelectTableBody"));
		selectMenu.add(editorInfo.getActionManager().getAction("SelectFirstDataCell"));		
		selectMenu.add(editorInfo.getActionManager().getAction("SelectDataCells"));
		selectMenu.add(editorInfo.getActionManager().getAction("SelectLabelCells"));

		this.addSeparator();		
		this.add(editorInfo.getActionManager().getAction("Group"));
		this.add(editorInfo.getActionManager().getAction("UnGroup"));
		
		// Declared final so the anonymous listener below can capture it. The same action is passed
		// to the submenu constructor, so the submenu takes its text and enabled state from
		// SortRows.
		final LtBaseAction action = editorInfo.getActionManager().getAction("SortRows");
		JMenu sortSubMenu = new JMenu(action);
		// Opening the submenu turns the sort selection display on and closing it turns it off;
		// menuCanceled does nothing, so only deselection clears the display.
		sortSubMenu.addMenuListener(new MenuListener() {
			
			@Override
			public void menuSelected(MenuEvent e) {
				action.showSortSelection(true);
				
			}
			
			@Override
			public void menuDeselected(MenuEvent e) {
				action.showSortSelection(false);
				
			}
			
			@Override
			public void menuCanceled(MenuEvent e) {
			}
		});
		this.add(sortSubMenu);
		sortSubMenu.add(editorInfo.getActionManager().getAction("SortAscend"));
		sortSubMenu.add(editorInfo.getActionManager().getAction("SortDescend"));
	
	    this.addSeparator();
	    // In the component version, Find, FindNext, Replace and the graph submenu are left out, so
	    // the separator added just above is the last entry.
	    if(!editorInfo.isComponentVersion()){
			this.add(editorInfo.getActionManager().getAction("Find"));
			this.add(editorInfo.getActionManager().getAction("FindNext"));
			this.add(editorInfo.getActionManager().getAction("Replace"));
			this.addSeparator();
			
			JMenu graphsSubMenu = new JMenu(LtResUtil.getString("CreateGraph"));
			this.add(graphsSubMenu);
			
			graphsSubMenu.add(editorInfo.getActionManager().getAction("CreateBar"));
			graphsSubMenu.add(editorInfo.getActionManager().getAction("CreateDot"));
			graphsSubMenu.add(editorInfo.getActionManager().getAction("CreateLine"));
			graphsSubMenu.add(editorInfo.getActionManager().getAction("CreateArea"));			
			graphsSubMenu.add(editorInfo.getActionManager().getAction("CreatePie"));
	    }
		// The cast is unchecked at compile time: if the table handler does not implement
		// MenuListener, a ClassCastException is thrown while the menu is being built.
		addMenuListener((MenuListener) editorInfo.getTableHandler()); // register for menu events
	}
}
