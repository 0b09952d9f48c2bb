/*
 * Selects, within the row band of the selected cell, every cell that shares at least one
 * significance marker character with it. Simple merged tables are excluded. The enable check
 * stores the selected cell's rectangle and marker string in fields. The action then searches the
 * full data-area width at that cell's height, so it depends on the enable check having run for the
 * current selection.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.selection.LtSelectionMgr;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

/**
 * Select cells with the same signicance markers in the same row.
 * 
 */
public class SelectCellsLikeSignificanceAction extends LtBaseAction 
{
    static String copyright(){return "\n\n(C) Copyright Example Vendor 1989, 2013.\n\n";}
    
	/**
	 * Marker characters of the selected cell; each character is matched separately.
	 */
	private String selectSigMarkers;
	/**
	 * Bounds of the selected cell, used for the vertical position and height of the search band.
	 */
	private Rectangle selectCellRect;

	public SelectCellsLikeSignificanceAction(LtEditorInfo editorInfo)
    {
		super("SelectCellsLikeSignificance", editorInfo);
    }
	
	public boolean getMenuItemEnableStatus()
	{
		// Simple merged tables don't allow selecting cells like significance
		if (mEditorInfo.getLightPivotTable().isMergedSimple())
		{
			return false;
		}

		if(mEditorInfo.getSelectionMgr().getSelectionAreaType() == 7)
		{
			ExCellData exCellData = mEditorInfo.getSelectionMgr().getFirstSelectedExCell();
			if(exCellData != null && exCellData.getCelldata() != null)
			{
				String markers = exCellData.getCelldata().getMarkers();
				if (markers != null && markers.length() > 0)
				{
					LightPivotTable model = mEditorInfo.getLightPivotTable();
					// The cell rectangle is looked up by row then column.
					this.selectCellRect = model.getCellRect(exCellData.getRow(), exCellData.getColumn());
					this.selectSigMarkers = markers;
					return true;
				}
			}
		}

		return false;
	}
	
	public void actionPerformed(ActionEvent e)
    {
		LightPivotTable model = mEditorInfo.getLightPivotTable();
		LtSelectionMgr selectMgr = mEditorInfo.getSelectionMgr();
		Rectangle tableBounds = model.getDataAreaBounds();
		// The band spans the whole data area horizontally but only the selected cell's rows; for
		// example data bounds x=50, width=200 and a cell at y=40, height=20 give (50, 40, 200,
		// 20).
		Rectangle searchRect = new Rectangle(tableBounds.x, selectCellRect.y, tableBounds.width, selectCellRect.height);
		ArrayList<ArrayList<ExCellData>> exCellDataList = model.getRangeExCells(searchRect);
		// With no cells in the band, the current selection is kept.
		if (exCellDataList == null) return;

		selectMgr.clearSelection();			
		for(ArrayList<ExCellData> exCellDatas : exCellDataList)
		{
			for (ExCellData exCellData : exCellDatas)
			{								
				// getCelldata is null-checked here as it is in the enable check.
				if (exCellData.getCelldata() == null) continue;
				String markers = exCellData.getCelldata().getMarkers();
				if (markers == null || markers.length() == 0) continue;
				char[] chars = this.selectSigMarkers.toCharArray();
				for (char c : chars)
				{
					// A cell is selected when any one marker character matches; for example
					// selected markers "ab" and cell markers "b" select it. Several matches select
					// the same cell more than once.
					if (markers.indexOf(c) > -1)
					{
						selectMgr.selectCell(exCellData.getRow(), exCellData.getColumn(), true);
					}
				}																	
			}
		}
    }
}
