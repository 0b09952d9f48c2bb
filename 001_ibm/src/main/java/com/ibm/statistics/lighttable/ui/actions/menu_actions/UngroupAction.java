/*
 * Menu action that builds a GroupEdit with its last flag set to false. Enablement accepts area
 * types 5 and 6 only when the selection holds exactly one primary cell with data whose heading
 * role is the group role, and it stores that cell. Invoking does nothing until such a cell has
 * been stored. It then passes the current layer's row and column heading handles, the area type
 * and the sorted selected cell locations to the edit, and redraws the table.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.IDisplayHeadings;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.undo.GroupEdit;
import com.ibm.statistics.lighttable.ui.selection.LtSelectionMgr;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

/**
 * The class for Ungroup action
 *
 */
public class UngroupAction extends LtBaseAction{

	/**
	 * group row or column info 
	 */
	private ExCellData mGroupExCell;
	
	static String copyright()
    {
        return "\n\n(C) Copyright Example Holdings 1989, 2013.\n\n";
    }

	public UngroupAction(LtEditorInfo lteInfo) {
		super("UnGroup", lteInfo);
	}
	
	@Override
	public boolean getMenuItemEnableStatus() {
		boolean isValidSelect = false;
		LtSelectionMgr selMgr = mEditorInfo.getSelectionMgr();
		int selectType = selMgr.getSelectionAreaType();
		
		if(selectType == 6 ||  selectType == 5){
			if(checkSelection(selMgr.getSelectedExCells(),selectType)){
				isValidSelect = true;
			}
		}			
		return isValidSelect;
	}

	@Override
	public void actionPerformed(ActionEvent ev) {
		if(mGroupExCell == null){
			return;
		}
		TableLayer currentLayer = mEditorInfo.getLightPivotTable().getCurrentLayer();
		LtSelectionMgr selMgr = mEditorInfo.getSelectionMgr();
		int selectType = selMgr.getSelectionAreaType();
		
		// The row heading handle is passed as the first handle and the column heading handle as
		// the second handle of the edit.
		long propagateOidFromTH = currentLayer.getRowHeadingHandle();
		long propagateOidToTH = currentLayer.getColumnHeadingHandle();
		
		// Area type 5 passes true and area type 6 passes false when the selected cell locations
		// are sorted.
		boolean vertical = selectType != 6;
        ArrayList<Point> picOidList = selMgr.getSortedSelectedCellLocs(vertical);
		
		new GroupEdit(mEditorInfo,  propagateOidFromTH, propagateOidToTH, selectType, picOidList, false);
		mEditorInfo.reloadAndRedrawTable(true);
	}
	
	 /**
	  * Valid only when exactly one primary, non-null cell is selected and its heading role is the group role;
	  * that cell is then remembered for the action.
	  */
	 private boolean checkSelection(ArrayList<ExCellData> exCellDatas, int selectType) {
	        boolean ret = false;
	        int size = 0;
	        // Discard the null data cell & secondary data cell
	        ArrayList<ExCellData> filterExCellDatas = new ArrayList<ExCellData>();
	        // Cells without cell data and secondary cells are skipped so they do not count; for
	        // example, one primary cell plus its secondary cell still counts as one.
	        for(ExCellData exData : exCellDatas) {
	            if(exData.getCelldata() != null && !exData.isSecondary()) {
	                filterExCellDatas.add(exData);
	                size++;
	            }
	        }
	        // Processing when only one selected group row cell
	        if(size == 1) {
	            // Runs at most once because the filtered list has one entry; the cell is stored
	            // only when its role is the group role.
	            for(ExCellData exData : filterExCellDatas) {
	                int row = exData.getRow();
	                int col = exData.getColumn();
	                int role = LtEditorUtil.getHeadingRole(mEditorInfo.getLightPivotTable(), selectType, row, col);
	                if(role == IDisplayHeadings.ROLE_GROUP) {
	                    mGroupExCell = exData;
	                    ret = true;
	                    break;
	                }
	            }
	        }
	        return ret;
	    }

}
