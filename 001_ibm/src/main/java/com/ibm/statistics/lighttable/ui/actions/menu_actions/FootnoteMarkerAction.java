package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.SelectionArea;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.dialogs.FootnoteMarkerDialog;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JFrame;

/**
 * FootnoteMarker menu action.
 * 
 * 
 * 
 */
public class FootnoteMarkerAction extends LtBaseAction {

	static String copyright() {
		return (
		  "\n\n(C) Copyright Example Software Inc. 1989, 2013.\n\n");
		}


	/**
	 * Constructor
	 */
	public FootnoteMarkerAction(LtEditorInfo editorInfo) {
		super("FootnoteMarker", editorInfo);
	}

	/**
	 * Obtain menu item enable status. The FootnoteMarker item is disabled unless exactly one cell is selected and a
	 * selection area has area type 3.
	 * 
	 * @return true if enabled
	 */
	@Override
	public boolean getMenuItemEnableStatus() {
		// Enabled only when exactly one cell is selected and at least one selection area lies in
		// area type 3; zero or several cells disable it.
		ArrayList selCells = mEditorInfo.getSelectionMgr().getSelectedCells();
		int numCells = selCells.size();

		boolean ok = false;
		if (numCells == 1) {

			ArrayList selectionAreas = mEditorInfo.getCanvas()
					.getSelectionAreas();
			LightPivotTable pt = mEditorInfo.getLightPivotTable();
			for (Iterator it = selectionAreas.iterator(); it.hasNext(); ) {
				SelectionArea sa = (SelectionArea)it.next();
				int areaType;
				areaType = pt.getAreaType(sa.getRect());			
				if (areaType == 3) {
					ok = true;
					break;
				}
			}
		}
		return ok;
	}

	/**
	 * Respond to menu selection
	 * 
	 * @param event
	 *            - menu selection event
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		JFrame parent = getFrame((Component)event.getSource());
		// The dialog runs on construction; the reference is not used afterwards.
		FootnoteMarkerDialog dialog = new FootnoteMarkerDialog(
				parent, LtResUtil.getDefaultResourceBundle(), null, mEditorInfo);
	}

}
