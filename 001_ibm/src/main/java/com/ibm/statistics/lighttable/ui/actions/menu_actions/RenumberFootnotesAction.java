package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;

import java.awt.event.ActionEvent;

/**
 * RenumberFootnotesAction handles the actions for 'Renumber footnotes'
 * 
 */
public class RenumberFootnotesAction extends LtBaseAction
{
	static String copyright()
	{
		return "\n\n(C) Copyright Example Company 1989, 2013.\n\n";
	}

	/**
	 * Instantiates a new RenumberFootnotesAction
	 * 
	 * @param editorInfo
	 */
	public RenumberFootnotesAction(LtEditorInfo editorInfo)
	{
		super("RenumberFootnotes", editorInfo);
	}

	/* (non-Javadoc)
	 * @see com.ibm.statistics.lighttable.ui.actions.LtBaseAction#getMenuItemEnableStatus()
	 */
	@Override
	public boolean getMenuItemEnableStatus()
	{
		// Always enabled, even when the table has no footnotes.
		return true;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		LightPivotTable aLightPivotTable = mEditorInfo.getLightPivotTable();
		TableLayer currLayer = aLightPivotTable.getCurrentLayer();
		aLightPivotTable.getDisplayHeadings().LayerHeadingRenumberFootnotes(aLightPivotTable.getLayerHandle(), currLayer.getColumnHeadingHandle(), currLayer.getRowHeadingHandle());
		mEditorInfo.reloadAndRedrawTable();
	}
}
