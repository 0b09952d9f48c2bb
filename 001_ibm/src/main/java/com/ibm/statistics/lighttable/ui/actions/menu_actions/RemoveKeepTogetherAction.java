/*
 * Removes keep-together settings for the selected row or column labels. Both methods return early
 * when the map from getVisibleTogetherMap(true) is null. They pick the row or column map by the
 * selection area type and pair it with the map from getSelectedTogetherMap. Enabling tests that
 * pair with contains, and the action passes it to removeOverlap before reloading the table.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;

import java.awt.event.ActionEvent;
import java.util.Map;

public class RemoveKeepTogetherAction extends LtBaseAction
{
	static String copyright()
	{
		return "\n\n(C) Copyright Example Company 1989, 2013.\n\n";
	}

	public RemoveKeepTogetherAction(LtEditorInfo editorInfo)
	{
		super("RemoveKeepTogether", editorInfo); //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see com.ibm.statistics.lighttable.ui.actions.LtBaseAction#getMenuItemEnableStatus()
	 */
	@Override
	public boolean getMenuItemEnableStatus()
	{
		Map<Integer, Integer> map = mEditorInfo.getVisibleTogetherMap(true);
		if (map == null)
		{
			return false;
		}
		
		boolean enabled = false;

		int cellAreaType = -1;
		
		LightPivotTable lpt = mEditorInfo.getLightPivotTable();
		
		// All selected cells must be in the same area
		for (ExCellData cell : mEditorInfo.getSelectionMgr().getSelectedExCells())
		{
			// The first cell fixes the area type and each later cell must match it, so a selection
			// that spans two areas disables the item; an empty selection passes this loop.
			if (cellAreaType == -1)
			{
				cellAreaType = LtEditorUtil.getCellAreaType(lpt, cell);
				continue;
			}
			
			if (cellAreaType != LtEditorUtil.getCellAreaType(lpt, cell))
			{
				return false;
			}
		}

		int areaType = mEditorInfo.getSelectionMgr().getSelectionAreaType();
		Map<Integer, Integer> lMap;
		Map<Integer,Integer> sMap = getSelectedTogetherMap();
		switch(areaType)
		{
			case 6: // row labels
			{
				lMap = mEditorInfo.getVisibleTogetherMap(true);
				enabled = contains(lMap, sMap);
				break;
			}
			case 5: // column labels
			{
				lMap = mEditorInfo.getVisibleTogetherMap(false);
				enabled = contains(lMap, sMap);
				break;
			}			
			// Any other area type leaves the item disabled.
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
		Map<Integer, Integer> map = mEditorInfo.getVisibleTogetherMap(true);
		if (map == null)
		{
			return;
		}
		
		int areaType = mEditorInfo.getSelectionMgr().getSelectionAreaType();
		Map<Integer, Integer> lMap;
		Map<Integer,Integer> sMap = null;
		// Other area types change no map and go straight to the reload.
		switch(areaType)
		{
			case 6: // row labels
			{
				sMap = getSelectedTogetherMap();
				lMap = mEditorInfo.getVisibleTogetherMap(true);
				removeOverlap(lMap, sMap, true);
				break;
			}
			case 5: // column labels
			{
				sMap = getSelectedTogetherMap();
				lMap = mEditorInfo.getVisibleTogetherMap(false);
				removeOverlap(lMap, sMap, false);
				break;
			}			
			default:
				break;
		}
		
		mEditorInfo.reloadAndRedrawTable();
	}
}
