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
import com.ibm.statistics.lighttable.util.LtFontManager;
import com.spss.shared.export.table_look.ColorDecoder;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.undo.CompoundEdit;

/**
 * Applies a logical font size to the selected cells.
 */
public class ApplyFontSizeAction extends LtBaseAction
{
	static String copyright()
	{
		return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n";
	}

	/**
	 * Creates the action.
	 * @param	editorInfo the editor info
	 */
	public ApplyFontSizeAction(LtEditorInfo editorInfo)
	{
		super("FontSize", editorInfo);
	}
	
	@Override
	public void actionPerformed(ActionEvent event)
	{
		Object source = event.getSource();
		if (source instanceof JComboBox<?>)
		{
			JComboBox<?> combo = (JComboBox<?>)source;
			String fontSizeStr = (String)combo.getSelectedItem();
			// A null or empty combo selection is ignored.
			if (fontSizeStr != null && (fontSizeStr.length() > 0))
			{
				// A decimal size such as "10.5" is cut to whole points, as the Cell Properties font tab does.
				setFontSize((int)Float.parseFloat(fontSizeStr), mEditorInfo, false);
			}
		}
	}
	
	/**
	 * Sets the font size of the selected cells.
	 * @param	logicalSize the new logical font size
	 * @param	editorInfo the editor info
	 * @param	notifyToInterop unused
	 */
	public static void setFontSize(int logicalSize, LtEditorInfo editorInfo, boolean notifyToInterop)
	{
		// The logical size is converted once before the loop, and every cell gets the same
		// physical size.
		int physicalSizePoints = LtFontManager.logicalToPhysicalSize(logicalSize);
		LightPivotTable table = editorInfo.getLightPivotTable();
		ArrayList<ExCellData> selectedExCells = editorInfo.getSelectionMgr().getSelectedExCells();
		// An empty selection returns before an undo entry is recorded.
		if (selectedExCells.size() == 0)
		{
			return;
		}
		
		CompoundEdit cm = new CompoundEdit();
		// One compound edit wraps every per-cell edit, so a single undo restores all sizes.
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
			// A styled cell supplies its own size. Otherwise the area font's size is used as the
			// before state.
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
			
			// Only the size differs between the before and after states.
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
				(byte)physicalSizePoints,
				isBold,
				newIsItalic,
				newIsUnderline);
		}
		cm.end();

		// The face name and flags describe the last non-null cell. The face name stays null if no
		// cell had data.
		CellPropInfo cellPropInfo = new CellPropInfo(null, null, propTypeFaceName, (byte)physicalSizePoints,
				isBold, newIsItalic);
		editorInfo.getRenderer().refreshSelectedLayerLabels(cellPropInfo);
		editorInfo.reloadAndRedrawTable();
	}
}
