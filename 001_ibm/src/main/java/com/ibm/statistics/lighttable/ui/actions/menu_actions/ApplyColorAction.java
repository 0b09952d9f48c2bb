package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.AreaData;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.CellPropInfo;
import com.ibm.statistics.lighttable.ui.edit.undo.SetStyleEdit;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;
import com.spss.shared.export.table_look.ColorDecoder;
import com.spss.uitools.drop_menu_button.DropApplyEvent;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.undo.CompoundEdit;

/**
 * Sets the text color of the selected cells.
 */
public class ApplyColorAction extends LtBaseAction
{	
	/**
	 * Creates the action.
	 * @param	editorInfo the editor info
	 */
	public ApplyColorAction(LtEditorInfo editorInfo)
	{
		super("CellTextColor", editorInfo);
	}
	
	@Override
	public void actionPerformed(ActionEvent event)
	{
		// Only drop-button events carry a color.
		if (event instanceof DropApplyEvent)
		{
			DropApplyEvent dropApplyEvent = (DropApplyEvent)event;
			setTextColor(dropApplyEvent.getColor(), mEditorInfo, false);
		}
	}
	
	/**
	 * Sets the text color of the selected cells.
	 * @param	color the new text color
	 * @param	editorInfo the editor info
	 * @param	notifyToInterop unused
	 */
	public static void setTextColor(Color color, LtEditorInfo editorInfo, boolean notifyToInterop)
	{
		LightPivotTable table = editorInfo.getLightPivotTable();
		ArrayList<ExCellData> selectedExCells = editorInfo.getSelectionMgr().getSelectedExCells();
		// An empty selection returns before an undo entry is created.
		if (selectedExCells.size() == 0)
		{
			return;
		}
		
		CompoundEdit cm = new CompoundEdit();
		// Adding the edit before the loop and ending it afterwards makes one undo step for all
		// cells.
		editorInfo.getUndoManager().addEdit(cm);
		
		// Find a representative existing attribute for the set style edit.
		Color firstFontClr = null;
		Color firstPropBkRGB = null;
		String propTypeFaceName = null;
		boolean isBold = false;
		boolean newIsItalic = false;
		boolean newIsUnderline = false;
		int firstFontSize = 0;

		for (ExCellData excelldata : selectedExCells)
		{
			CellData celldata = excelldata.getCelldata();
			if (celldata == null)
			{
				continue;
			}
			
			// Collect the current attribute values from the cell or its area.
			firstFontClr = celldata.getTextColor();
			firstPropBkRGB = celldata.getBackgroundColor();
			int areaType = LtEditorUtil.getCellAreaType(table, excelldata);
			AreaData ad = table.getAreaData(areaType);
			if (celldata.isStyleSet())
			{
				propTypeFaceName = celldata.getFontFamily();
				isBold = celldata.isBold();
				newIsItalic = celldata.isItalic();
				newIsUnderline = celldata.isUnderline();
				firstFontSize = celldata.getFontSize();
			}
			else
			{
				Font areaFont = LtEditorUtil.getAreaFont(table, areaType);
				propTypeFaceName = areaFont.getFamily();
				isBold = areaFont.isBold();
				newIsItalic = areaFont.isItalic();
				newIsUnderline = ad.isUnderline();
				firstFontSize = areaFont.getSize();
			}
			
			// Fall back to the area colors, then create the edit with before/after states.
			if (firstFontClr == null)
			{
				firstFontClr = ad.getTextColor();
			}
			if (firstPropBkRGB == null)
			{
				firstPropBkRGB = ad.getBkndColor();
			}

			// Only the text color changes between the before and after states. A null color
			// argument is handed to ColorDecoder unchanged.
			SetStyleEdit styleEdit = new SetStyleEdit(editorInfo, celldata.getCellHandle(),
				ColorDecoder.getColorValue(firstFontClr),
				ColorDecoder.getColorValue(firstPropBkRGB),
				propTypeFaceName,
				(byte)firstFontSize,
				isBold,
				newIsItalic,
				newIsUnderline,
				ColorDecoder.getColorValue(color),
				ColorDecoder.getColorValue(firstPropBkRGB),
				propTypeFaceName, 
				(byte)firstFontSize,
				isBold,
				newIsItalic,
				newIsUnderline);
		}
		cm.end();

		// The font fields describe the last cell processed, not necessarily the whole selection.
		CellPropInfo cellPropInfo = new CellPropInfo(color, null, propTypeFaceName, (byte)firstFontSize,
				isBold, newIsItalic);
		editorInfo.getRenderer().refreshSelectedLayerLabels(cellPropInfo);
		editorInfo.reloadAndRedrawTable();
	}
}
