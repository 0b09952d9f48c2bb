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
 * Toggles the italic font style of selected cells.
 */
public class ApplyItalicAction extends LtBaseAction
{
	static String copyright()
	{
		return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n";
	}

	/**
	 * Creates the action.
	 * @param	editorInfo the editor info
	 */
	public ApplyItalicAction(LtEditorInfo editorInfo)
	{
		super("FontItalic", editorInfo);
	}
	
	@Override
	public void actionPerformed(ActionEvent event)
	{
		toggleFontItalic(mEditorInfo);
	}
	
	/**
	 * Toggles the italic font style of the selected cells.
	 * @param editorInfo the editor info
	 */
	public static void toggleFontItalic(LtEditorInfo editorInfo)
	{
		LightPivotTable table = editorInfo.getLightPivotTable();
		ArrayList<ExCellData> selectedExCells = editorInfo.getSelectionMgr().getSelectedExCells();
		if (selectedExCells.size() == 0)
		{
			return;
		}
		
		// The toggle follows the first selected cell with cell data, so a mixed selection becomes
		// uniform.
		CellData firstCellData = editorInfo.getSelectionMgr().getFirstSelectedCell();
		boolean newIsItalic = firstCellData == null || !(firstCellData.isItalic());
		CompoundEdit cm = new CompoundEdit();
		// The compound edit is registered before the loop and closed after it, so one undo
		// reverses the whole selection.
		editorInfo.getUndoManager().addEdit(cm);
		
		// Find a representative existing attribute for the set style edit.
		Color firstFontRGB = null;
		Color firstPropBkRGB = null;
		String propTypeFaceName = null;
		boolean isBold = false;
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
			// The old italic state is kept per cell for the before state, separate from the shared
			// newIsItalic.
			boolean isItalic;
			// A cell with its own style supplies its attributes. Otherwise the area font supplies
			// them, with underline from the area data.
			if (celldata.isStyleSet())
			{
				propTypeFaceName = celldata.getFontFamily();
				isBold = celldata.isBold();
				isItalic = celldata.isItalic();
				newIsUnderline = celldata.isUnderline();
				firstFontSize = celldata.getFontSize();
			}
			else
			{
				Font areaFont = LtEditorUtil.getAreaFont(table, areaType);
				propTypeFaceName = areaFont.getFamily();
				isBold = areaFont.isBold();
				isItalic = areaFont.isItalic();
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

			// Only italic differs between the before and after states.
			SetStyleEdit styleEdit = new SetStyleEdit(editorInfo, celldata.getCellHandle(),
				ColorDecoder.getColorValue(firstFontRGB),
				ColorDecoder.getColorValue(firstPropBkRGB),
				propTypeFaceName,
				(byte)firstFontSize,
				isBold,
				isItalic,
				newIsUnderline,
				ColorDecoder.getColorValue(firstFontRGB),
				ColorDecoder.getColorValue(firstPropBkRGB),
				propTypeFaceName, 
				(byte)firstFontSize,
				isBold,
				newIsItalic,
				newIsUnderline);
		}
		cm.end();

		// The bold flag, face name and size come from the last non-null cell in the loop.
		CellPropInfo cellPropInfo = new CellPropInfo(null, null, propTypeFaceName, (byte)firstFontSize,
				isBold, newIsItalic);
		editorInfo.getRenderer().refreshSelectedLayerLabels(cellPropInfo);
		editorInfo.reloadAndRedrawTable();
	}
}
