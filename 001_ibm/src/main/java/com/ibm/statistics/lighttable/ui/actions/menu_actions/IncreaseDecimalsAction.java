/*
 * Menu action that raises by one the decimal count in the display format of every selected numeric
 * cell. It is enabled when the selection holds at least one numeric cell, and actionPerformed
 * repeats that check before acting. Each change becomes a SetCellFormatEdit inside one
 * CompoundEdit registered with the undo manager, so a single undo reverts the whole selection.
 * Closing that edit is followed by a table reload and a toolbar refresh.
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

public class IncreaseDecimalsAction extends LtBaseAction {
	static String copyright() {
		return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n";
	}

	public IncreaseDecimalsAction(LtEditorInfo info) {
		super("IncreaseDecimals", info);
	}
	
	@Override
	public boolean getMenuItemEnableStatus() {
		boolean enable = false;
		// Unlike the decrease action, the current decimal count plays no part here, so any numeric
		// cell enables the item.
		Iterator itExCellData = mEditorInfo.getSelectionMgr().getSelectedExCells().iterator();
		while(itExCellData.hasNext()){
			ExCellData edata = (ExCellData)itExCellData.next();
			
			CellData currentCellData = edata.getCelldata();
			if(currentCellData != null
					&& currentCellData.isNumeric()){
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
			// Registered before it is filled, so the per-cell edits below are grouped into one
			// undo step.
			mEditorInfo.getUndoManager().addEdit(ce);
    		
			Iterator itExCellData = mEditorInfo.getSelectionMgr().getSelectedExCells().iterator();
			while(itExCellData.hasNext()){		
				ExCellData edata = (ExCellData)itExCellData.next();
				
				CellData currentCellData = edata.getCelldata();
				if (currentCellData != null && currentCellData.isNumeric()) {
					SPSS_Format currentFormat = currentCellData.getSPSSFormat();
					// The sum is an int and must be cast back to byte for the format constructor;
					// for example, 2 decimals become 3, keeping type and width.
					byte decimals = (byte) (currentFormat.getDecimals() + 1);
					SPSS_Format newFormat = new SPSS_Format(currentFormat.getFormatType(), currentFormat.getWidth(), decimals);
					ce.addEdit(new SetCellFormatEdit(mEditorInfo, edata, newFormat, true));
				}				
			}
			// Ends the compound edit so later edits are not absorbed into it.
			ce.end();
			mEditorInfo.reloadAndRedrawTable();
			mEditorInfo.getTableHandler().updateToolbar();			
		}
	}
}
