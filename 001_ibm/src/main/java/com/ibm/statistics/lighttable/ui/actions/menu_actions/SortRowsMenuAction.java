/*
 * Serves the "Sort Rows" menu item, whose label depends on the selection. When exactly one cell is
 * selected and it lies in a row group that does not span every row header row, the label becomes
 * the group-sort text. Otherwise it is the plain sort-rows text. updateMenuItemText writes the
 * chosen label into both the action name and its tooltip.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;

import java.util.ArrayList;

import javax.swing.Action;

/**
 * Implements "Sort Rows".
 */

public class SortRowsMenuAction extends LtBaseAction {
	/**
	 * Both labels are read from resources once, when the class loads, and end in four spaces of
	 * padding.
	 */
	private static final String sSortRowText = LtResUtil.getString("SortRows") + "    ";
	private static final String sSortGroupRowText = LtResUtil.getString("SortGroupRows") + "    ";
	
	static String copyright(){return "\n\n(C) Copyright Sample Software 1989, 2013.\n\n";}

	public SortRowsMenuAction(LtEditorInfo editor) {
		super("SortRows", editor); //$NON-NLS-1$
	}

	/**
	 * Determine whether this action, as a menu item, should be enabled/disabled
	 */
	public boolean getMenuItemEnableStatus(){
		return isSortable();
	}
	
	/**
	 * Update the menu item name, and return the name
	 */
	public String updateMenuItemText(){
		// Returns the label it stored, so callers can use it without reading the action values.
		String menuItemName = isGroupSortByACell() ? sSortGroupRowText : sSortRowText;
		putValue(Action.NAME, menuItemName);
		putValue(Action.SHORT_DESCRIPTION, menuItemName);

		return menuItemName;
	}
	
	/**
	 * Determine whether this action, as a sort group rows action
	 */
	private boolean isGroupSortByACell(){
		// Any selection other than exactly one cell keeps the plain sort label.
		boolean bGroupSortByACell = false;
		ArrayList<ExCellData> expectedCellDataArray = mEditorInfo.getSelectionMgr().getSelectedExCells();
		if(expectedCellDataArray.size() == 1){
			LightPivotTable pt = mEditorInfo.getLightPivotTable();
			int titleRows = pt.getTitleCellBounds().height > 0 ? 1 : 0;
			int layers = pt.getLayerCellBounds().height > 0 ? pt.getlayerLabelRowCount() : 0;
			int headings = pt.getCornerCellDimensions().height;
			
			// The number of rows above the row header area, counting title, visible layer labels
			// and column headings; it turns a table row into a row-header row.
			int rowIndex = titleRows + layers + headings;
			TableLayer layer = pt.getCurrentLayer();
			long rowHeadingHandle = layer.getRowHeadingHandle();
			// For example, with a title, no layers and 2 heading rows, rowIndex is 3, so a
			// selected cell in table row 7 is row 4 of the row header.
			int[] indexes = pt.getDisplayHeadings().GetGroupBoundingRows(rowHeadingHandle, expectedCellDataArray.get(0).getRow() - rowIndex);
			if(indexes != null && indexes.length == 2)
				bGroupSortByACell = indexes[0] != 0 || pt.getRowHeaderCellDimensions().height != indexes[1] + 1;
		}
		return bGroupSortByACell; 
	}


	
}
