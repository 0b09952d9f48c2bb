/*
 * Replaces a row-label or column-label selection with the matching full rows or columns of the
 * data area. The enable check computes the area type of the selection and stores it in a field.
 * The action uses that stored type: type 6 stretches each selection area across the whole
 * data-area width, and type 5 stretches it down the whole data-area height. The old selection is
 * replaced, and a data row or column selection event is fired with the previous cell locations.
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
 * Select the data cells corresponding to selected row or column label cells.
 * 
 */
public class SelectDataCellsAction extends LtBaseAction
{
    static String copyright(){return "\n\n(C) Copyright Example Vendor 1989, 2013.\n\n";}
    
	/**
	 * Starts at -1, for which the action builds no new areas and changes nothing, until
	 * getMenuItemEnableStatus stores a type.
	 */
	private int selectionAreaType = -1;
	
    public SelectDataCellsAction(LtEditorInfo editorInfo)
    {
        super("SelectDataCells", editorInfo);
    }

    public void actionPerformed(ActionEvent arg0)
    {
		Rectangle dataAreaBounds = mEditorInfo.getLightPivotTable().getDataAreaBounds();
		ArrayList selections = mEditorInfo.getCanvas().getSelectionAreas();
		// Captured before the canvas selection is cleared, so the fired event receives the cells
		// that were selected before.
		ArrayList oldselections = mEditorInfo.getSelectionMgr().getSelectedCellLocs();
		ArrayList newselections = new ArrayList();
		
		if (selectionAreaType == 6)
		{
			for (Iterator i=selections.iterator(); i.hasNext();)
			{
				SelectionArea selectArea = (SelectionArea)i.next();
				// Keeps the area's vertical span and takes the data area's horizontal span; for
				// example area y=40, height=20 and data x=50, width=200 give (50, 40, 200, 20).
				Rectangle selectionRect = new Rectangle(dataAreaBounds.x, selectArea.getRect().y, dataAreaBounds.width, selectArea.getRect().height);
				SelectionArea newSelectArea = new SelectionArea(mEditorInfo.getCellLocs(selectionRect), selectionRect);
				newselections.add(newSelectArea);
			}
		}
		else if (selectionAreaType == 5)
		{
				for (Iterator i=selections.iterator(); i.hasNext();)
				{
					SelectionArea selectArea = (SelectionArea)i.next();
					// Keeps the area's horizontal span and takes the data area's vertical span.
					Rectangle selectionRect = new Rectangle(selectArea.getRect().x, dataAreaBounds.y, selectArea.getRect().width, dataAreaBounds.height);
					SelectionArea newSelectArea = new SelectionArea(mEditorInfo.getCellLocs(selectionRect), selectionRect);
					newselections.add(newSelectArea);
				}
		}
		
		// Only if some new selections were added, then we need to clear the old ones
		if (newselections.size() > 0)
		{
			mEditorInfo.getCanvas().clearSelection();
			addSelections(newselections);
			
			// Fire the data selection event
			LtEditorUtil.fireDataRowOrColumnSelection(mEditorInfo, oldselections, selectionAreaType == 6);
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

		// Enabled only when the selection lies in the row or column label area
		selectionAreaType = lightPivotTable.getAreaType(mEditorInfo.getSelectionMgr().getUnifiedSelectionRect());
		
		return (selectionAreaType == 6 || selectionAreaType == 5);
	}
}
