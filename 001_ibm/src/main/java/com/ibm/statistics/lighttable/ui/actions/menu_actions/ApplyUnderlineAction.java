package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.AreaData;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.undo.SetStyleEdit;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;
import com.spss.shared.export.table_look.ColorDecoder;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.undo.CompoundEdit;

/**
 *
 * This class contains the action for the Font Style Underline top level menu item
 *
 */
public class ApplyUnderlineAction extends LtBaseAction{
	static String copyright() {
	return "\n\n(C) Copyright Example Vendor 1989, 2013.\n\n";
}
	/**
	 * Initialize the action name and reference to the editor info.
	 * @param editorInfo editor info
	 */
	public ApplyUnderlineAction(final LtEditorInfo editorInfo) {
		// super class, assign name
		super("FontUnderline", editorInfo);
	}

/**
 * Called at the time a menu item is clicked
 */
	public void actionPerformed(ActionEvent e) {
		toggleFontUnderline(mEditorInfo);
	}

	/**
	 * Toggles underline on every selected cell as one undoable step. The new state comes from the
	 * first selected cell with cell data only, so a mixed selection ends up all underlined or all plain, never
	 * each cell flipped on its own.
	 */
	public static void toggleFontUnderline(LtEditorInfo editorInfo) {
		// get selected areas
		LightPivotTable pivotTable = editorInfo.getLightPivotTable();
		ArrayList<ExCellData> selection = editorInfo.getSelectionMgr().getSelectedExCells();

		// no cell is selected, return
		if (selection.size() == 0) {
			return; // return if there is no selection
		}

		// get the underline property from the first cell that has cell data
		CellData firstCellData = editorInfo.getSelectionMgr().getFirstSelectedCell();
		if (firstCellData == null)
			return;
		// Reads the cell's own flag even when its style is unset, so the toggle direction does not
		// take the area default into account.
		boolean isNew = !firstCellData.isUnderline();

		CompoundEdit edit = new CompoundEdit();
		// The compound edit is registered before it is filled, so the SetStyleEdits created below
		// are assumed to be collected into it until end() closes it.
		editorInfo.getUndoManager().addEdit(edit);

		// apply style change to all selected cells
		ExCellData previous = null;
		for (ExCellData selected : selection) {

			CellData cellData = selected.getCelldata();

			// There is no celldata for the cell, skip it
			if (cellData == null)
				continue;

			// Current Cell Property
			// save away the styles for undo
			Color fgColor = cellData.getTextColor();
			Color bkndColor = cellData.getBackgroundColor();
			String fontName;
			boolean isBold;
			boolean isItalic;
			boolean isUnderline;
			int fontSize;

			// The area lookup is needed in both branches, as the colour fallback below uses the
			// area even when the cell has its own style.
			int areaType =
					LtEditorUtil.getCellAreaType(pivotTable, selected);
			AreaData areaData = pivotTable.getAreaData(areaType);

			// Cells without their own style borrow the area font, so the edit writes an explicit
			// style that keeps their current look except for the underline.
			if (cellData.isStyleSet()) {
				// The style for this cell has been set
				// Get the style from the cell itself
				fontName = cellData.getFontFamily();
				isBold = cellData.isBold();
				isItalic = cellData.isItalic();
				isUnderline = cellData.isUnderline();
				fontSize = cellData.getFontSize();
			} else {
				// The style for this cell has not been set.
				// Get the style from the area it belongs to
				Font areaFont = LtEditorUtil.getAreaFont(pivotTable, areaType);
				fontName = areaFont.getFamily();
				isBold = areaFont.isBold();
				isItalic = areaFont.isItalic();
				isUnderline = areaData.isUnderline();
				fontSize = areaFont.getSize();
			}

			// Fall back to area color
			if (fgColor == null)
				fgColor = areaData.getTextColor();
			if (bkndColor == null)
				bkndColor = areaData.getBkndColor();

			// Set style to cell
			new SetStyleEdit(editorInfo, cellData.getCellHandle(),
					ColorDecoder.getColorValue(fgColor),
					ColorDecoder.getColorValue(bkndColor), fontName,
					(byte)fontSize, isBold, isItalic,
					isUnderline,
					ColorDecoder.getColorValue(fgColor),
					ColorDecoder.getColorValue(bkndColor), fontName,
					(byte)fontSize, isBold, isItalic, isNew);
 		}
		// Closing the edit here lets a single undo restore every cell changed in the loop.
		edit.end();
		// reload and repaint the table
		editorInfo.reloadAndRedrawTable();
	}
}
