/*
 * Extends a row-label or column-label selection to the matching full rows or columns of the data
 * area while keeping the original label selection. The enable check stores the selection's area
 * type; the action passes it to addDataRowOrColumnSelection and repaints only when areas were
 * added. Each stretched area is appended to the canvas's selection list, and the repeat-selection
 * rectangle is set to cover both the label area and its stretched rows or columns. A data row or
 * column selection event is fired with the locations selected beforehand.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.SelectionArea;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Select the label cells belonging to selected row or column.
 * 
 */
public class SelectDataLabelCellsAction extends LtBaseAction
{
    static String copyright(){return "\n\n(C) Copyright Example Vendor 1989, 2013.\n\n";}
    
	/**
	 * Starts at -1, for which addDataRowOrColumnSelection adds nothing, until
	 * getMenuItemEnableStatus stores a type.
	 */
	private int selectionAreaType = -1;
	
    public SelectDataLabelCellsAction(LtEditorInfo editorInfo)
    {
        super("SelectLabelCells", editorInfo);
    }

    public void actionPerformed(ActionEvent a)
    {
		if(addDataRowOrColumnSelection(selectionAreaType))
        {
            mEditorInfo.getCanvas().repaint();
        }
    }

	public boolean getMenuItemEnableStatus()
	{
		LightPivotTable lightPivotTable = mEditorInfo.getLightPivotTable();

		// Nothing to do without a selection
		if (mEditorInfo.getCanvas().getSelectionAreas().size() == 0)
		{
			return false;
		}

		// Check the selection area type
		selectionAreaType = lightPivotTable.getAreaType(mEditorInfo.getSelectionMgr().getUnifiedSelectionRect());
		return (selectionAreaType == 6 || selectionAreaType == 5);
	}
	
	/**
	 * Returns true only when at least one area was added; with an empty selection list or a type
	 * other than 5 or 6, it returns false and changes nothing.
	 */
	public boolean addDataRowOrColumnSelection(int selectionType)
	{
        boolean newSelection = false;
		Rectangle dataAreaBounds = mEditorInfo.getLightPivotTable().getDataAreaBounds();
		ArrayList selections = mEditorInfo.getCanvas().getSelectionAreas();
		// Captured before new areas are appended, so the event gets only the previously selected
		// cells.
		ArrayList oldselections = mEditorInfo.getSelectionMgr().getSelectedCellLocs();
		ArrayList newselections = new ArrayList();
		
		if (selectionType == 6)
		{
			for (Iterator i=selections.iterator(); i.hasNext();)
			{
				SelectionArea selectArea = (SelectionArea)i.next();
				// Type 6 keeps the area's rows and takes the data area's full width.
				Rectangle selectionRect = new Rectangle(dataAreaBounds.x, selectArea.getRect().y, dataAreaBounds.width, selectArea.getRect().height);
				SelectionArea newSelectArea = new SelectionArea(mEditorInfo.getCellLocs(selectionRect), selectionRect, false);
				newselections.add(newSelectArea);
				// Only primary areas set the repeat rectangle, and with several primary areas the
				// last one wins. For example, label area (10, 40, 30, 20) and stretched rectangle
				// (50, 40, 200, 20) give the union (10, 40, 240, 20).
				if (!selectArea.isSecondary())
				    mEditorInfo.getSelectionMgr().setRepeatSelRect(((Rectangle)selectArea.getRect().clone()).union(selectionRect));
			}
		}
		else if (selectionType == 5)
		{
				for (Iterator i=selections.iterator(); i.hasNext();)
				{
					SelectionArea selectArea = (SelectionArea)i.next();
					// Type 5 keeps the area's columns and takes the data area's full height.
					Rectangle selectionRect = new Rectangle(selectArea.getRect().x, dataAreaBounds.y, selectArea.getRect().width, dataAreaBounds.height);
					SelectionArea newSelectArea = new SelectionArea(mEditorInfo.getCellLocs(selectionRect), selectionRect, false);
					newselections.add(newSelectArea);
					if (!selectArea.isSecondary())
					    mEditorInfo.getSelectionMgr().setRepeatSelRect(((Rectangle)selectArea.getRect().clone()).union(selectionRect));
				}
		}
		
		// Only if some new selections were added, then return true
		if (newselections.size() > 0)
		{
			// The new areas are appended to the canvas's list, so the original label areas stay
			// selected.
			mEditorInfo.getCanvas().getSelectionAreas().addAll(newselections);
			newSelection = true;
			
			// Fire the data selection event
			LtEditorUtil.fireDataRowOrColumnSelection(mEditorInfo, oldselections, selectionType == 6);
		}

		return newSelection;
	}
}
