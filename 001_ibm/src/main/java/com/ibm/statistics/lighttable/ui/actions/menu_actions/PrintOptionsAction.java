/*
 * Opens the print options dialog for the displayed table. It first asks CommonPreview for the
 * print and decoration preview specifications with false; if none comes back, it fetches both with
 * true and, when table properties exist, switches the color scale flag off and applies the table
 * look to both. The table properties and both previews are then bundled into a TableUIProperties,
 * which is handed to the dialog along with the editor info.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorFrame;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.dialogs.LtPrintOptionsDialog;
import com.ibm.statistics.lighttable.ui.edit.dialogs.tableproperties.CommonPreview;
import com.ibm.statistics.lighttable.ui.edit.dialogs.tableproperties.TableUIProperties;
import com.spss.shared.export.table_look.TableProperties;
import com.spss.uitools.dialogs.UIToolDialogUtil;
import com.spss.vis.specification.VisualizationSpecification;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JFrame;

@SuppressWarnings("serial")
public class PrintOptionsAction extends LtBaseAction {
	static String copyright() {
		return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n";
	}

	public PrintOptionsAction(LtEditorInfo editorInfo) {
		super("PrintOptions", editorInfo);
	}
	@Override
	public void actionPerformed(ActionEvent event) {
		JFrame parent = getFrame((Component)event.getSource());
		TableProperties tp = mEditorInfo.getDisplayedTableProperties();
		VisualizationSpecification printPreview = CommonPreview.getDisplayPreviewSpec(false);
		VisualizationSpecification decorationPreview = CommonPreview.getDisplayDecoPreviewSpec(false);

		// When the call with false returns null, both previews are fetched again with true and
		// only those get the table look applied; a non-null preview goes to the dialog without the
		// look being reapplied.
		if(printPreview==null){
			printPreview = CommonPreview.getDisplayPreviewSpec(true);
			decorationPreview = CommonPreview.getDisplayDecoPreviewSpec(true);
			if(tp!=null){
				tp.turnOnorOffColorScaleFlag(false);
				tp.applyTableLook(printPreview);
				tp.applyTableLook(decorationPreview);
			}
		}

		TableUIProperties tpProp = new TableUIProperties(tp, printPreview,decorationPreview);
	
		UIToolDialogUtil.setLowerCommandButtons(true);
		LtPrintOptionsDialog dlg = new LtPrintOptionsDialog((LtEditorFrame)parent, LtResUtil.getDefaultResourceBundle(), null, mEditorInfo, tpProp);
		dlg.setVisible(true);
	}
}
