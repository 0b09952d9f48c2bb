/*
 * Removes a break-here point at the selected row or column label. Both methods map the centre of
 * the first selected rectangle to a cell through the hit tester. They then use that cell's index
 * plus one as a key into the visible breakpoint set for rows or columns, chosen by the selection
 * area type, so enabling and removal agree on which entry is meant.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Set;

public class RemoveBreakHereAction extends LtBaseAction
{
	static String copyright()
	{
		return "\n\n(C) Copyright Example Company 1989, 2013.\n\n";
	}

	public RemoveBreakHereAction(LtEditorInfo editorInfo)
	{
		super("RemoveBreakHere", editorInfo); //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see com.ibm.statistics.lighttable.ui.actions.LtBaseAction#getMenuItemEnableStatus()
	 */
	@Override
	public boolean getMenuItemEnableStatus()
	{
		boolean enabled = false;
		
		Rectangle selectedRect = mEditorInfo.getSelectionMgr().getFirstSelectedRect();
		if (selectedRect == null)
		{
			return false;
		}
		
		int areaType = mEditorInfo.getSelectionMgr().getSelectionAreaType();
		// Breakpoints are keyed one past the cell index: a row label whose cell location has y = 3
		// is matched against entry 4.
		Point aRow = mEditorInfo.getLightPivotTable().getHitTester().getCellLocation(new Point((int)selectedRect.getCenterX(), (int)selectedRect.getCenterY()));
		
		switch(areaType)
		{
			case 6: // row labels
			{
				Set<Integer> index = mEditorInfo.getVisibleBreakpointIndexSet(true);
				if (index == null)
				{
					return false;
				}
				
				enabled = index.contains(aRow.y+1);
				
				break;
			}
			case 5: // column labels
			{
				Set<Integer> index = mEditorInfo.getVisibleBreakpointIndexSet(false);
				
				if (index == null)
				{
					return false;
				}
				
				enabled = index.contains(aRow.x+1);
				
				break;
			}			
			// A selection in any other area leaves the item disabled.
			default:
				break;
		}
		return enabled;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		// A selected rectangle is a precondition here; getMenuItemEnableStatus returns false
		// without one, which keeps the item disabled.
		int start = -1;
		Rectangle selectedRect = mEditorInfo.getSelectionMgr().getFirstSelectedRect();
		
		int areaType = mEditorInfo.getSelectionMgr().getSelectionAreaType();
		Point aRow = mEditorInfo.getLightPivotTable().getHitTester().getCellLocation(new Point((int)selectedRect.getCenterX(), (int)selectedRect.getCenterY()));

		Set<Integer> index = null;
		switch(areaType) {
			case 6: // row labels
			{
				index = mEditorInfo.getVisibleBreakpointIndexSet(true);
				if (index == null)
				{
					return;
				}
				
				start = aRow.y + 1;
				break;
			}
			case 5: // column labels
			{
				index = mEditorInfo.getVisibleBreakpointIndexSet(false);
				
				if (index == null)
				{
					return;
				}
				
				start = aRow.x + 1;
				break;
			}			
			default:
				return;
		}
		
		// Set.remove with a value that is not present leaves the set as it was, and the table is
		// still reloaded and redrawn.
		index.remove(start);
		
		mEditorInfo.reloadAndRedrawTable();
	}
}
