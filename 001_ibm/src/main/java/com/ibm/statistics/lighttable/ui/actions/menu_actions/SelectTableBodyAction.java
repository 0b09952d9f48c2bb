/*
 * Selects the table body by passing the pivot table's body bounds straight to the inherited select
 * routine.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;

import java.awt.event.ActionEvent;

public class SelectTableBodyAction extends LtBaseAction {
	
	static String copyright(){return "\n\n(C) Copyright Sample Software 1989, 2013.\n\n";}

	public SelectTableBodyAction(LtEditorInfo editor) {
		super("SelectTableBody", editor); //$NON-NLS-1$
	}

	/**
     * Implements {@link LtBaseAction#actionPerformed(ActionEvent)}
     **/
	public void actionPerformed(ActionEvent ae) {
		LightPivotTable pivotTable = mEditorInfo.getLightPivotTable();
		select(pivotTable.getTableBodyBounds());
	}
}
