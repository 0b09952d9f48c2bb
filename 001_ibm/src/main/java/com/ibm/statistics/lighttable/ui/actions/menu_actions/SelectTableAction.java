/*
 * Selects the whole pivot table by building a rectangle from the table's size and handing it to
 * the inherited select routine. The second constructor lets a subclass reuse this behavior under
 * another action key.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;

public class SelectTableAction extends LtBaseAction {
	
	static String copyright(){return "\n\n(C) Copyright Sample Software 1989, 2013.\n\n";}

	public SelectTableAction(LtEditorInfo editor) {
		super("SelectTable", editor); //$NON-NLS-1$
	}
	
	public SelectTableAction(String key, LtEditorInfo editor) {
		super(key, editor);
	}

	/**
     * Implements {@link LtBaseAction#actionPerformed(ActionEvent)}
     **/
	public void actionPerformed(ActionEvent ae) {
		LightPivotTable pivotTable = mEditorInfo.getLightPivotTable();
		// A new Rectangle is built from the size so that select receives its own object.
		Rectangle rect = new Rectangle(pivotTable.getTableSize());
		select(rect);
	}
}
