/*
 * Menu action that lowers by one the decimal count in the display format of each selected numeric
 * cell that has at least one decimal. The enable check scans the selection for one such cell, and
 * actionPerformed runs that check again before changing anything. All per-cell format changes go
 * into a single CompoundEdit already registered with the undo manager, so one undo reverts the
 * whole selection. Once the edit is closed, the table is reloaded and the toolbar refreshed.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.undo.SetCellFormatEdit;
import com.spss.java_client.core.documents.data.dictionary.SPSS_Format;

import java.awt.event.ActionEvent;
import java.util.Iterator;

import javax.swing.undo.CompoundEdit;

public class DecreaseDecimalsAction extends LtBaseAction {
	static String copyright() {
		return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n";
	}

	public DecreaseDecimalsAction(LtEditorInfo info) {
		super("DecreaseDecimals", info);
	}
	
	@Override
	public boolean getMenuItemEnableStatus() {
		boolean enable = false;
		// Stops at the first qualifying cell; cells at zero decimals, non-numeric cells and null
		// cell data do not count, so a selection of only such cells disables the item.
		Iterator itExCellData = mEditorInfo.getSelectionMgr().getSelectedExCells().iterator();
		while(itExCellData.hasNext()){
			ExCellData edata = (ExCellData)itExCellData.next();
			CellData currentCellData = edata.getCelldata();
			if(currentCellData != null
					&& currentCellData.isNumeric()
					&& currentCellData.getSPSSFormat().getDecimals() >= 1){
				enable = true;
				break;
			}
		}

		return enable;
	}
	
	@Override
	public void actionPerformed(ActionEvent ev) {
		if (getMenuItemEnableStatus()){
			CompoundEdit ce = new CompoundEdit();
			// The compound edit is registered while still empty and in progress, then filled in
			// the loop below.
			mEditorInfo.getUndoManager().addEdit(ce);
			
			Iterator itExCellData = mEditorInfo.getSelectionMgr().getSelectedExCells().iterator();
			while(itExCellData.hasNext()){	
				ExCellData edata = (ExCellData)itExCellData.next();
			
				CellData currentCellData = edata.getCelldata();
				if (currentCellData != null && currentCellData.isNumeric()) {
					SPSS_Format currentFormat = currentCellData.getSPSSFormat();
					
					byte decimals = currentFormat.getDecimals();
					// Cells already at zero decimals are skipped, so the count never goes
					// negative; for example, a format with 2 decimals becomes 1 with the same type
					// and width.
					if (decimals >= 1) {
						decimals -= 1;
						SPSS_Format newFormat = new SPSS_Format(currentFormat
								.getFormatType(), currentFormat.getWidth(), decimals);
						ce.addEdit(new SetCellFormatEdit(mEditorInfo, edata, newFormat, true));
					}
				}				
			}
			// Closing the compound edit stops further edits from joining it, before the redraw
			// shows the new formats.
			ce.end();
			mEditorInfo.reloadAndRedrawTable();
			mEditorInfo.getTableHandler().updateToolbar();	
		}
	}
}
