/*
 * Adds to the selection every data cell whose significance marker matches the marker of the
 * selected cell, in simple merged tables only. The enable check does the work of reading the
 * selection: when it passes, it stores the marker label and the selected cell's location in
 * fields. The action then uses those stored values, so it depends on the enable check having run
 * for the current selection.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

/**
 * Select all cells with the same signicance marker.
 * 
 */
public class SelectAllCellsWithSignificanceAction extends LtBaseAction
{
    static String copyright(){return "\n\n(C) Copyright Example Vendor 1989, 2013.\n\n";}
    
    /**
     * Set only by getMenuItemEnableStatus; holds the marker label of the selected cell.
     */
    private String mTargetSigMarker;
    /**
     * Holds the location with x as the column and y as the row, in the order the Point constructor
     * is given them.
     */
    private Point mMarkerLabelCellLoc;

	public SelectAllCellsWithSignificanceAction(LtEditorInfo editorInfo)
    {
		super("SelectAllCellsWithSignificance", editorInfo);
    }
	
	public boolean getMenuItemEnableStatus()
	{
		LightPivotTable model = mEditorInfo.getLightPivotTable();
		// Only available for simple merged tables
		if (!model.isMergedSimple())
		{
			return false;
		}

		if(mEditorInfo.getSelectionMgr().getSelectionAreaType() == 5)
		{
			ExCellData exCellData = mEditorInfo.getSelectionMgr().getFirstSelectedExCell();
			if(exCellData != null && exCellData.getCelldata() != null)
			{
				// These fields are set even when the label turns out empty; in that case the item
				// is disabled.
				mTargetSigMarker = model.getSigMarkerLabel(exCellData.getCelldata());
				mMarkerLabelCellLoc = new Point(exCellData.getColumn(), exCellData.getRow());
				return (mTargetSigMarker != null && mTargetSigMarker.length() > 0);
			}
		}
		
		return false;
	}
	
	public void actionPerformed(ActionEvent e)
    {
		LightPivotTable model = mEditorInfo.getLightPivotTable();
		// The matched rectangles are added on top of the existing selection, which is not cleared
		// first.
		for (Rectangle matchedDataCellRect : model.getMatchedMarkerCellRects(mTargetSigMarker, mMarkerLabelCellLoc))
		{
			mEditorInfo.getCanvas().addSelectionRect(matchedDataCellRect);
		}
		mEditorInfo.getCanvas().repaint();
    }
}
