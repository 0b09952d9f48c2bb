/*
 * Menu action that opens the help system at a fixed topic of the base help book; it adds no enable
 * logic of its own.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.spss.uitools.help.StatsHelp;

import java.awt.event.ActionEvent;

/**
 * HelpTopics menu action.
 * 
 * 
 * 
 */
public class HelpTopicsAction extends LtBaseAction {

	static String copyright() {
		return (
		  "\n\n(C) Copyright Example Software Inc. 1989, 2013.\n\n");
		}


	/**
	 * Constructor
	 */
	public HelpTopicsAction(LtEditorInfo editorInfo) {
		super("help_pt_Topics", editorInfo);
	}

	/**
	 * Respond to menu selection
	 * 
	 * @param event
	 *            - menu selection event
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		// The topic key is fixed, so every invocation opens the same page regardless of the
		// selection.
		StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE, "pivot_tables");
	}

}
