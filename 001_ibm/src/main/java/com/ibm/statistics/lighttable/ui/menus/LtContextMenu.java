/*
 * Builds table popup menus whose entries depend on an integer area type that the pivot table
 * reports for the click point. Each entry is an action looked up by key in the editor's action
 * manager; its enabled state and text are refreshed as it is added. The two-argument constructor
 * builds the whole menu at once. The three-argument constructor only stores the editor info and
 * point, so a subclass such as LtTraysContextMenu can add its own items through the same helpers.
 * refreshMenuStatus later recomputes enabled and check states for an existing menu.
 */
package com.ibm.statistics.lighttable.ui.menus;

import com.ibm.statistics.lighttable.ui.LtEditorFrame;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.WhatIsThisAction;

import java.awt.Point;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.MenuElement;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Popup menu for a table, built according to the area type at the click point.
 */
public class LtContextMenu extends javax.swing.JPopupMenu {

	/**
	 * Every add helper reads the action manager through this field, so it must be set before any
	 * of them is called.
	 */
	protected LtEditorInfo mPvtInfo; // instance of LtEditorInfo
	/**
	 * Handed to WhatIsThisAction when that action is added directly to the popup.
	 */
	protected Point clickPoint;

	/**
	 * Copyright statement string.
	 * 
	 * @return the copyright statement
	 */
	static String copyright() {
		return "\n\n(C) Copyright Example Vendor 1989, 2013.\n\n";
	}

	/**
	 * LtContextMenu
	 * 
	 * @param editorInfo
	 *            instance of LtEditorInfo
	 * @param point
	 *            click point
	 * @param areaType
	 *            area type, not used
	 * 
	 */
	public LtContextMenu(LtEditorInfo editorInfo, Point point,
			int areaType) {
		// The areaType argument is ignored and no items are added; the caller fills the menu.
		super();
		clickPoint = point;
		this.mPvtInfo = editorInfo;
	}

	public LtContextMenu(LtEditorInfo editorInfo, Point point) {
		super();
		clickPoint = point;
		this.mPvtInfo = editorInfo;
		// Area type 9 returns here and leaves the popup empty.
		int areaType = editorInfo.getLightPivotTable().getAreaType(point);
		if (areaType == 9) {
			return;
		}
		// An interactive JSON table gets at most a Sort submenu, and only when sorting is allowed
		// and the area is 4, 5 or 6. In every other case it returns with an empty menu.
		if (this.mPvtInfo.isInteractJsonTable()) {
			if (this.mPvtInfo.allowSort())
				if (areaType == 6
						|| areaType == 5
						|| areaType == 4) {
					addSortMenu();
				}
			return;
		} else {
			if (areaType == 6
					|| areaType == 5
					|| areaType == 4) {
				addMenuItem(this, "WhatIsThis");
				addSeparator();
			}
			addMenuItem(this, "Cut");
			addMenuItem(this, "Copy");
			addMenuItem(this, "Paste");
			addMenuItem(this, "Clear");
			addSeparator();
			// For example, area 7 gets ContextSelectTable, SelectCellsLikeSignificance, a
			// separator and the Sort submenu. Area 4 gets HideDimension here and its Sort submenu
			// from the next check.
			if (areaType == 7
					|| areaType == 1
					|| areaType == 3
					|| areaType == 2) {
				addMenuItem(this, "ContextSelectTable");
				addMenuItem(this, "SelectCellsLikeSignificance");
				if (areaType == 7) {
					addSeparator();
					addSortMenu();
				}
			} else if (areaType == 4
					|| areaType == 8) {
				addMenuItem(this, "HideDimension");
			}
			// Areas 5 and 6 fall through the chain above and get the Select submenu here, plus the
			// hide, show, group and sort entries.
			if (areaType == 4) {
				addSortMenu();
			} else if (areaType == 6
					|| areaType == 5) {
				JMenu selectSubMenu = new JMenu(LtResUtil.getString("Select"));
				this.add(selectSubMenu);
				addMenuItem(selectSubMenu, "SelectTable");
				addMenuItem(selectSubMenu, "SelectFirstDataCell");
				addMenuItem(selectSubMenu, "SelectDataCells");
				addMenuItem(selectSubMenu, "SelectLabelCells");
				addMenuItem(selectSubMenu, "SelectCellsByExpression");
				addMenuItem(selectSubMenu, "SelectAllCellsWithSignificance");
				addMenuItem(this, "HideDimension");
				addMenuItem(this, "ContextHideCategory");
				addMenuItem(this, "ShowCategories");
				addSeparator();
				addMenuItem(this, "Group");
				addMenuItem(this, "UnGroup");
				addSortMenu();
			}
			if (areaType == 3) {
				addMenuItem(this, "SelectFootnoteCells");
			}
			addSeparator();
			if (!editorInfo.isComponentVersion()) {
				JMenu graphsSubMenu = new JMenu(LtResUtil.getString("CreateGraph"));
				this.add(graphsSubMenu);
				addMenuItem(graphsSubMenu, "CreateBar");
				addMenuItem(graphsSubMenu, "CreateDot");
				addMenuItem(graphsSubMenu, "CreateLine");
				addMenuItem(graphsSubMenu, "CreateArea");
				addMenuItem(graphsSubMenu, "CreatePie");
				addSeparator();
			}
			addMenuItem(this, "TableProperties");
			addMenuItem(this, "CellProperties");
			addMenuItem(this, "TableLooks");
			if (areaType == 1
					|| areaType == 3
					|| areaType == 2) {
				addMenuItem(this, "Hide");
			}
			// Area 3 gets RenumberFootnotes; every other area gets the insert, delete and hide
			// footnote entries.
			if (areaType == 3) {
				addMenuItem(this, "RenumberFootnotes");
			} else {
				addMenuItem(this, "ContextInsertFootnote");
				addMenuItem(this, "ContextDeleteFootnotes");
				addMenuItem(this, "ContextHideFootnotes");
			}

			addSeparator();
			// These check boxes get no state when created; refreshMenuStatus syncs them from
			// getMenuItemCheckStatus.
			addCheckBoxMenuItem(this, "PivotingTrays");
			addCheckBoxMenuItem(this, "Toolbar");
		}
	}

	/**
	 * Builds the regular popup menu items for the area at the given point.
	 * 
	 * @param ltEditorInfo
	 *            instance of LtEditorInfo
	 * @param point
	 *            clicked point
	 */
	protected void initRegular(LtEditorInfo ltEditorInfo, Point point) {
		// Sets both fields itself, so it can fill a menu made with the three-argument constructor.
		// Unlike that path, it has no interactive JSON branch and always adds Create Graph. Area 4
		// gets HideDimension but no Sort submenu, and its Select submenu ends with
		// SelectCellsLikeSignificance.
		clickPoint = point;
		mPvtInfo = ltEditorInfo;
		int areaType = mPvtInfo.getLightPivotTable().getAreaType(point);
		if (areaType == 9) {
			return;
		}
		if (areaType == 6
				|| areaType == 5
				|| areaType == 4) {
			addMenuItem(this, "WhatIsThis");
			addSeparator();
		}
		addMenuItem(this, "Cut");
		addMenuItem(this, "Copy");
		addMenuItem(this, "Paste");
		addMenuItem(this, "Clear");
		addSeparator();
		if (areaType == 7
				|| areaType == 1
				|| areaType == 3
				|| areaType == 2) {
			addMenuItem(this, "ContextSelectTable");
			addMenuItem(this, "SelectCellsLikeSignificance");
			if (areaType == 7) {
				addSeparator();
				addSortMenu();
			}
		} else if (areaType == 4
				|| areaType == 8) {
			addMenuItem(this, "HideDimension");
		} else if (areaType == 6
				|| areaType == 5) {
			JMenu selectSubMenu = new JMenu(LtResUtil.getString("Select"));
			this.add(selectSubMenu);
			this.addMenuItem(selectSubMenu, "SelectTable");
			this.addMenuItem(selectSubMenu, "SelectFirstDataCell");
			this.addMenuItem(selectSubMenu, "SelectDataCells");
			this.addMenuItem(selectSubMenu, "SelectLabelCells");
			this.addMenuItem(selectSubMenu, "SelectCellsByExpression");
			this.addMenuItem(selectSubMenu, "SelectCellsLikeSignificance");
			addMenuItem(this, "HideDimension");
			addMenuItem(this, "ContextHideCategory");
			addMenuItem(this, "ShowCategories");
			addSeparator();
			addMenuItem(this, "Group");
			addMenuItem(this, "UnGroup");
			addSortMenu();
		}
		if (areaType == 3) {
			addMenuItem(this, "SelectFootnoteCells");
		}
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
		addMenuItem(this, "CellProperties");
		addMenuItem(this, "TableLooks");
		if (areaType == 1
				|| areaType == 3
				|| areaType == 2) {
			addMenuItem(this, "Hide");
		}
		if (areaType == 3) {
			addMenuItem(this, "RenumberFootnotes");
		} else {
			addMenuItem(this, "ContextInsertFootnote");
			addMenuItem(this, "ContextDeleteFootnotes");
			addMenuItem(this, "ContextHideFootnotes");
		}
		addSeparator();
		addCheckBoxMenuItem(this, "PivotingTrays");
		addCheckBoxMenuItem(this, "Toolbar");
	}

	/**
	 * To refresh all the menu's enable/disable status
	 */
	public void refreshMenuStatus(LtEditorInfo ltEditorInfo) {
		// getSubElements returns only the popup's top-level menu elements, and separators are not
		// among them. Submenus are handed to LtEditorFrame, which updates their own children.
		MenuElement[] menuElements = getSubElements();
		LtBaseAction action;
		for (MenuElement me : menuElements) {
			if (me instanceof JMenu) {
				LtEditorFrame.updateMenuEnableStatus((JMenu) me);
			} else if (me instanceof JMenuItem) {
				JMenuItem item = (JMenuItem) me;
				Action menuItemAction = item.getAction();
				if (menuItemAction instanceof LtBaseAction) {
					action = (LtBaseAction) menuItemAction;
					// Setting enabled on the action updates every component bound to it, not just
					// this item.
					action.setEnabled(action.getMenuItemEnableStatus());
				}
				// Runs for every plain item. Check box and radio items must carry an LtBaseAction,
				// because the cast in refreshMenuCheckStatus is unconditional.
				refreshMenuCheckStatus(item);
			}
		}
	}

	/**
	 * addMenuItem 
	 * 
	 * @param menu      menu item component
	 * @param menuNameKey  String menu name
	 */
	
	protected void addMenuItem(JComponent menu, String menuNameKey) {

		// The key must resolve to an action; a null result fails at the first method call below.
		LtBaseAction action = mPvtInfo.getActionManager()
				.getAction(menuNameKey);
		// Only items added straight to the popup get the click point; WhatIsThis added to a
		// submenu skips that step. Any other component type adds nothing.
		if (menu instanceof JPopupMenu) {
			if (action instanceof WhatIsThisAction) {
				((WhatIsThisAction) action).setClickPoint(clickPoint);
			}
			// Refreshed before adding, so the new item starts with the current enabled state and
			// label.
			action.setEnabled(action.getMenuItemEnableStatus());
			action.updateMenuItemText();
			((JPopupMenu) menu).add(action);

		} else if (menu instanceof JMenu) {
			action.setEnabled(action.getMenuItemEnableStatus());
			action.updateMenuItemText();
			((JMenu) menu).add(action);
		}
	}

	/**
	 * Adds a check box item for the given action key.
	 * 
	 * @param menu Menu to add the item to
	 * @param menuNameKey String menu name
	 */
	protected void addCheckBoxMenuItem(JComponent menu, String menuNameKey) {
		LtBaseAction action = mPvtInfo.getActionManager()
				.getAction(menuNameKey);
		// Unlike addMenuItem, the action's enabled state and text are not refreshed here.
		JCheckBoxMenuItem mi = new JCheckBoxMenuItem(action);
		if (menu instanceof JPopupMenu) {
			((JPopupMenu) menu).add(mi);
		} else if (menu instanceof JMenu) {
			((JMenu) menu).add(mi);
		}
	}

	/**
	 * This will refresh the status of JCheckBoxMenuItem and JRadioButtonMenuItem
	 * 
	 * @param item
	 *            JMenuItem instance
	 */
	private void refreshMenuCheckStatus(JMenuItem item) {
		// Items that are neither check boxes nor radio buttons are left unchanged.
		if (item instanceof JCheckBoxMenuItem) {
			((JCheckBoxMenuItem) item).setState(((LtBaseAction) item
					.getAction()).getMenuItemCheckStatus());
		} else if (item instanceof JRadioButtonMenuItem) {
			((JRadioButtonMenuItem) item).setSelected(((LtBaseAction) item
					.getAction()).getMenuItemCheckStatus());
		}
	}

	/**
	 * This adds sorting menu items to the popup menu.
	 */
	private void addSortMenu() {

		// SortRows is the submenu's own action, so it is refreshed first to give the submenu a
		// current label and enabled state.
		LtBaseAction action = mPvtInfo.getActionManager().getAction(
				"SortRows");
		action.setEnabled(action.getMenuItemEnableStatus());
		action.updateMenuItemText();
		// A final copy lets the anonymous listener capture the action.
		final LtBaseAction sr_action = action;

		JMenu sortSubMenu = new JMenu(action);
		sortSubMenu.addMenuListener(new MenuListener() {

			@Override
			public void menuSelected(MenuEvent e) {
				sr_action.showSortSelection(true);

			}

			@Override
			public void menuDeselected(MenuEvent e) {
				sr_action.showSortSelection(false);

			}

			@Override
			public void menuCanceled(MenuEvent e) {
			}
		});
		
		// The submenu is always added to this popup, never to a submenu. Its two entries go
		// through addMenuItem's JMenu branch.
		this.add(sortSubMenu);
		addMenuItem(sortSubMenu, "SortAscend");
		addMenuItem(sortSubMenu, "SortDescend");

	}

}
