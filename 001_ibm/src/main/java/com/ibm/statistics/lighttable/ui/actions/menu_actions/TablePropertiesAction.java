/*
 * Opens the table properties dialog for the displayed table. It fetches the displayed table
 * properties and the preview specifications, rebuilding the previews and applying the table look
 * to them when no current previews exist. It wraps all three in a UI properties object passed to
 * the dialog.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.dialogs.tableproperties.CommonPreview;
import com.ibm.statistics.lighttable.ui.edit.dialogs.tableproperties.TablePropDlg;
import com.ibm.statistics.lighttable.ui.edit.dialogs.tableproperties.TableUIProperties;
import com.spss.shared.export.table_look.TableProperties;
import com.spss.vis.specification.VisualizationSpecification;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JFrame;

public class TablePropertiesAction extends LtBaseAction {
	
	static String copyright(){return "\n\n(C) Copyright Sample Software 1989, 2013.\n\n";}

	public TablePropertiesAction(LtEditorInfo editor) {
		super("TableProperties", editor); //$NON-NLS-1$
	}

	/**
     * Implements {@link LtBaseAction#actionPerformed(ActionEvent)}
     **/
	public void actionPerformed(ActionEvent ae) {
		JFrame frame = getFrame((Component) ae.getSource());
		
		TableProperties tableprop = mEditorInfo.getDisplayedTableProperties();
		// The false variants are tried first; a null preview spec leads to the true variants
		// below.
		VisualizationSpecification previewSpec = CommonPreview.getDisplayPreviewSpec(false);
		VisualizationSpecification previewDecoSpec = CommonPreview.getDisplayDecoPreviewSpec(false);
		if(previewSpec == null){
			previewSpec = CommonPreview.getDisplayPreviewSpec(true);
			previewDecoSpec = CommonPreview.getDisplayDecoPreviewSpec(true);
			// The color scale flag is turned off before the look is applied to both previews; with
			// no table properties the specs are used unchanged.
			if(tableprop != null){
				tableprop.turnOnorOffColorScaleFlag(false);
				tableprop.applyTableLook(previewSpec);
				tableprop.applyTableLook(previewDecoSpec);
			}
		}
		// The UI properties are built even when tableprop is null.
		TableUIProperties uiProperties = new TableUIProperties(tableprop, previewSpec, previewDecoSpec);
		
		TablePropDlg dlg = new TablePropDlg(frame, 
				LtResUtil.getDefaultResourceBundle(),
				null,
				mEditorInfo,
				uiProperties);
		
		dlg.setVisible(true);


	}
}
