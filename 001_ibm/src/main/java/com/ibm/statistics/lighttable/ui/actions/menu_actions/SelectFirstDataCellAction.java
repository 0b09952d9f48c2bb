/*
 * Selects the first data cell of the pivot table, which is the cell just below the title, layer
 * and column heading rows and just right of the row heading columns, by working out its grid
 * position and passing its rectangle to the inherited select routine.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

public class SelectFirstDataCellAction extends LtBaseAction {
	
	static String copyright(){return "\n\n(C) Copyright Sample Software 1989, 2013.\n\n";}

	public SelectFirstDataCellAction(LtEditorInfo editor) {
		super("SelectFirstDataCell", editor); //$NON-NLS-1$
	}
	
	public SelectFirstDataCellAction(String key, LtEditorInfo editor) {
		super(key, editor);
	}
	
	/**
     * Implements {@link LtBaseAction#actionPerformed(ActionEvent)}
     **/
	public void actionPerformed(ActionEvent ae){
		LightPivotTable pivotTable = mEditorInfo.getLightPivotTable();
		int nRow = 0;
		int nCol = 0;
		
		// The title takes one row only when its bounds have a height, and layer labels count only
		// when the layer area is visible.
		int titleRows = pivotTable.getTitleCellBounds().height > 0 ? 1 : 0;
		int layers = pivotTable.getLayerCellBounds().height > 0 ? pivotTable.getlayerLabelRowCount() : 0;
		Dimension ch = pivotTable.getCornerCellDimensions();
		// For example, with a visible title, two layer label rows and corner cells 3 columns wide
		// and 2 rows high, the first data cell is at row 1+2+2 = 5 and column 3.
		nRow = titleRows + layers + ch.height;
		nCol = ch.width;
		
		Rectangle cellRect = pivotTable.getCellRect(nRow, nCol);
		select(cellRect);
	}
}
