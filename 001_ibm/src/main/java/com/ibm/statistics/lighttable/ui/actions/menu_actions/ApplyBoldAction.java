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

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.undo.CompoundEdit;

/**
 * Toggles the bold font weight of selected cells.
 */
public class ApplyBoldAction extends LtBaseAction
{
	static String copyright()
	{
		return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n";
	}

	/**
	 * Creates the action.
	 * @param	editorInfo the editor info
	 */
	public ApplyBoldAction(LtEditorInfo editorInfo)
	{
		super("FontBold", editorInfo);
	}
	
	@Override
	public void actionPerformed(ActionEvent event)
	{
		toggleFontBold(mEditorInfo);
	}
	
	/**
	 * Toggles the bold font weight of the selected cells.
	 * @param editorInfo the editor info
	 */
	public static void toggleFontBold(LtEditorInfo editorInfo)
	{
		LightPivotTable table = editorInfo.getLightPivotTable();
		ArrayList<ExCellData> selectedExCells = editorInfo.getSelectionMgr().getSelectedExCells();
		// An empty selection returns before any undo entry is added, so no empty compound edit is
		// left on the undo stack.
		if (selectedExCells.size() == 0)
		{
			return;
		}
		
		CellData firstCellData = editorInfo.getSelectionMgr().getFirstSelectedCell();
		// The new bold state comes from the first selected cell with cell data only, so a mixed
		// selection becomes all bold or all plain.
		boolean newIsBold = firstCellData == null || !(firstCellData.isBold());
		CompoundEdit cm = new CompoundEdit();
		// The compound edit is registered before the loop and closed by cm.end() after it, so one
		// undo reverses the whole selection.
		editorInfo.getUndoManager().addEdit(cm);
		
		// Find a representative existing attribute for the set style edit.
		Color firstFontRGB = null;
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
			firstFontRGB = celldata.getTextColor();
			firstPropBkRGB = celldata.getBackgroundColor();
			int areaType = LtEditorUtil.getCellAreaType(table, excelldata);
			AreaData ad = table.getAreaData(areaType);
			// A cell with its own style supplies its font attributes. Otherwise they come from the
			// area font, with underline taken from the area data.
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
			if (firstFontRGB == null)
			{
				firstFontRGB = ad.getTextColor();
			}
			if (firstPropBkRGB == null)
			{
				firstPropBkRGB = ad.getBkndColor();
			}

			// Before and after states differ only in bold. The edit is not kept in a local that is
			// used later.
			SetStyleEdit styleEdit = new SetStyleEdit(editorInfo, celldata.getCellHandle(),
				ColorDecoder.getColorValue(firstFontRGB),
				ColorDecoder.getColorValue(firstPropBkRGB),
				propTypeFaceName,
				(byte)firstFontSize,
				isBold,
				newIsItalic,
				newIsUnderline,
				ColorDecoder.getColorValue(firstFontRGB),
				ColorDecoder.getColorValue(firstPropBkRGB),
				propTypeFaceName, 
				(byte)firstFontSize,
				newIsBold,
				newIsItalic,
				newIsUnderline);
		}
		cm.end();

		// These values come from the last non-null cell in the loop. If every cell was null, the
		// face name stays null and the size stays 0.
		CellPropInfo cellPropInfo = new CellPropInfo(null, null, propTypeFaceName, (byte)firstFontSize, newIsBold,
				newIsItalic);
		editorInfo.getRenderer().refreshSelectedLayerLabels(cellPropInfo);
		editorInfo.reloadAndRedrawTable();
	}
}
