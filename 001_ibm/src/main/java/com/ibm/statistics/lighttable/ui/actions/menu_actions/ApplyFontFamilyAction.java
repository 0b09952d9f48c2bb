/*
 * Applies a font family picked in a combo box to the selected cells that have cell data, building
 * one SetStyleEdit per such cell. actionPerformed passes any non-empty selected name to
 * setFontFamily, which adds a single CompoundEdit to the editor's undo manager before the loop and
 * ends it afterwards. Each edit keeps the cell's colors, size, bold, italic and underline and
 * changes only the family. Afterwards the renderer's layer labels are refreshed and the table is
 * reloaded and redrawn.
 */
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

import javax.swing.JComboBox;
import javax.swing.undo.CompoundEdit;

/**
 * Applies a font family to the selected cells.
 */
public class ApplyFontFamilyAction extends LtBaseAction
{
	static String copyright()
	{
		return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n";
	}

	/**
	 * Creates the action.
	 * @param	editorInfo the editor info
	 */
	public ApplyFontFamilyAction(LtEditorInfo editorInfo)
	{
		super("FontFamily", editorInfo);
	}
	
	@Override
	public void actionPerformed(ActionEvent event)
	{
		Object source = event.getSource();
		if (source instanceof JComboBox<?>)
		{
			JComboBox<?> combo = (JComboBox<?>)source;
			// The combo's items must be Strings, or this cast throws ClassCastException.
			String fontFamilyName = (String)combo.getSelectedItem();
			if (fontFamilyName != null && (fontFamilyName.length() > 0))
			{
				setFontFamily(fontFamilyName, mEditorInfo, false);
			}
		}
	}
	
	/**
	 * Sets the font family of the selected cells.
	 * @param	fontFamilyName the new font family
	 * @param	editorInfo the editor info
	 * @param	notifyToInterop unused
	 */
	public static void setFontFamily(String fontFamilyName, LtEditorInfo editorInfo, boolean notifyToInterop)
	{
		LightPivotTable table = editorInfo.getLightPivotTable();
		ArrayList<ExCellData> selectedExCells = editorInfo.getSelectionMgr().getSelectedExCells();
		// An empty selection returns before the CompoundEdit is created, so the undo manager gets
		// nothing.
		if (selectedExCells.size() == 0)
		{
			return;
		}
		
		CompoundEdit cm = new CompoundEdit();
		editorInfo.getUndoManager().addEdit(cm);
		
		// Find a representative existing attribute for the set style edit.
		Color firstFontRGB = null;
		// These values are overwritten by each cell with data, so after the loop they hold the
		// last such cell's values; if no selected cell has data they keep these defaults.
		Color firstPropBkRGB = null;
		boolean newIsBold = false;
		boolean newIsItalic = false;
		boolean newIsUnderLine = false;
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
			// Holds the cell's current family, used only as the before state, while fontFamilyName
			// is the after state.
			String fontFamily;
			if (celldata.isStyleSet())
			{
				fontFamily = celldata.getFontFamily();
				newIsBold = celldata.isBold();
				newIsItalic = celldata.isItalic();
				newIsUnderLine = celldata.isUnderline();
				firstFontSize = celldata.getFontSize();
			}
			else
			{
				Font areaFont = LtEditorUtil.getAreaFont(table, areaType);
				fontFamily = areaFont.getFamily();
				newIsBold = areaFont.isBold();
				newIsItalic = areaFont.isItalic();
				newIsUnderLine = ad.isUnderline();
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
			
			// The before and after halves match except for the family, e.g. an Arial 10 bold cell
			// becomes Courier 10 bold when "Courier" is chosen.
			SetStyleEdit styleEdit = new SetStyleEdit(editorInfo, celldata.getCellHandle(),
				ColorDecoder.getColorValue(firstFontRGB),
				ColorDecoder.getColorValue(firstPropBkRGB),
				fontFamily,
				(byte)firstFontSize,
				newIsBold,
				newIsItalic,
				newIsUnderLine,
				ColorDecoder.getColorValue(firstFontRGB),
				ColorDecoder.getColorValue(firstPropBkRGB),
				fontFamilyName, 
				(byte)firstFontSize,
				newIsBold,
				newIsItalic,
				newIsUnderLine);
		}
		cm.end();

		// Size and bold/italic come from the last processed cell, so for a mixed selection the
		// labels show that cell's size; with no cell data they show size 0 and plain.
		CellPropInfo cellPropInfo = new CellPropInfo(null, null, fontFamilyName, (byte)firstFontSize,
				newIsBold, newIsItalic);
		editorInfo.getRenderer().refreshSelectedLayerLabels(cellPropInfo);
		editorInfo.reloadAndRedrawTable();
	}
}
