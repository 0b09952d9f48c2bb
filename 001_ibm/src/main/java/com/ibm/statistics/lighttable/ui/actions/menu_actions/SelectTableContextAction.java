/*
 * Keeps the whole-table selection of its parent but registers it under the context menu's action
 * key.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;

public class SelectTableContextAction extends SelectTableAction {
	
	static String copyright(){return "\n\n(C) Copyright Sample Software 1989, 2013.\n\n";}

	public SelectTableContextAction(LtEditorInfo editor) {
		super("ContextSelectTable", editor); //$NON-NLS-1$
	}
}
