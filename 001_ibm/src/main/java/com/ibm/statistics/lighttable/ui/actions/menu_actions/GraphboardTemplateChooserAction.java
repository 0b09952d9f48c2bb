/*
 * Menu action that turns the current table into chart data and opens a template chooser for it.
 * The table is read into one data model, which is both serialized to bytes and wrapped in a chart
 * source, and the editor info receives the parent frame, the source and the bytes.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.util.LightTableToChartProcessor;
import com.ibm.statistics.lighttable.ui.util.TableToChartDataModel;
import com.ibm.statistics.lighttable.ui.util.TableToGraphboardSource;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JFrame;

/**
 *  GraphboardTemplateChooserAction
 *
 */
public class GraphboardTemplateChooserAction extends LtBaseAction {
	
	static String copyright() {
		return (
		  "\n\n(C) Copyright Example Software Inc. 1989, 2013.\n\n");
		}


	public GraphboardTemplateChooserAction(LtEditorInfo editorInfo) {
		super("GraphboardTemplateChooser", editorInfo);
	}

	/**
	 * Enabled whenever an editor info is present; nothing about the table or the selection is
	 * checked.
	 */
	@Override
	public boolean getMenuItemEnableStatus() {
		// if for some reason we don't have an editor
		// disable it
		if(mEditorInfo == null)
			return false;
		
		return true;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		JFrame parent = getFrame((Component)event.getSource());

		TableToChartDataModel dataModel = LightTableToChartProcessor
		.createTableToChartDataModel(mEditorInfo);
		// The byte form and the source object below come from the same data model, so the chooser
		// gets two views of one snapshot of the table.
		byte[] serializedCDM = LightTableToChartProcessor
		.CreateDataArrayFromDataModel(dataModel);
		TableToGraphboardSource chartSource = new TableToGraphboardSource(
				dataModel);
		// create the template chooser with the new chart data
		mEditorInfo.createTableToGraphboardTemplateChooser(parent,
				chartSource,
				serializedCDM);
	}

}
