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

public class ApplyBackgroundColorAction extends LtBaseAction {

	public ApplyBackgroundColorAction(LtEditorInfo editorInfo) {
		super("CellBackgroundColor", editorInfo);

	}

	public void actionPerformed(ActionEvent evt) {
		if (evt instanceof DropApplyEvent) {
			DropApplyEvent drop = (DropApplyEvent) evt;
			Color color = drop.getColor(); 
	
			// adapter:
			setBackgroundColor(color, this.mEditorInfo, false);
		}
	}
	
	/**
	 * Sets the background color of the selected cells.
	 *  
	 * @param color - the new background color of the selection
	 * @param editorInfo - editorInfo in the environment we're currently in
	 * @param isInsideUndoDef - not used
	 */
	public static void setBackgroundColor(Color color, LtEditorInfo editorInfo, boolean isInsideUndoDef) {
		// Some boilerplate - simpler code below!
		LightPivotTable pivotTable = editorInfo.getLightPivotTable();						
		ArrayList<ExCellData> exCellArray = editorInfo.getSelectionMgr().getSelectedExCells();
		// An empty selection returns before any compound edit is registered, so no empty undo step
		// is recorded.
		if (exCellArray.size() == 0) return;

		// The compound edit is registered with the undo manager first, so all per-cell style edits
		// below are grouped and undone as one step.
		CompoundEdit compoundEdit = new CompoundEdit();
		editorInfo.getUndoManager().addEdit( compoundEdit);

		// These hold the values of the last processed cell once the loop ends; they feed the label
		// refresh below.
		Color textColor = null;				// Starts of undefined
		String fontFamily=null;				// Starts of undefined
		boolean isBold = false;				// Starts of undefined
		boolean isItalic = false;			// Starts of undefined
		int fontSize = 0;					// Starts of undefined

		// Apply the new background color to every selected cell
		for(ExCellData exCellData: exCellArray){
			CellData cellData = exCellData.getCelldata();
			// Cells without data are skipped; if every cell is skipped, textColor stays null when
			// building the CellPropInfo.
			if (cellData == null)
				continue;
			// Save the text color and background color from this cell
			textColor = cellData.getTextColor();
			Color oldBackgroundColor = cellData.getBackgroundColor();

			// Look up the area data, which supplies the defaults for anything the cell does not set
			int nAreaType = LtEditorUtil.getCellAreaType(pivotTable, exCellData);
			AreaData areaData = pivotTable.getAreaData(nAreaType);
			Font font;
			boolean isUnderline;
			
			// Save the font selections
			if(cellData.isStyleSet()){
				// pull out the font defs from the style
				fontFamily = cellData.getFontFamily();
				isBold = cellData.isBold();
				isItalic = cellData.isItalic();
				isUnderline = cellData.isUnderline();
				fontSize = cellData.getFontSize();	
			} else {
				// get the bold/italic/fontFamily/underline from the area
				font = LtEditorUtil.getAreaFont(pivotTable, nAreaType);
				// Get the font attributes
				fontFamily = font.getFamily();
				isBold = font.isBold();
				isItalic = font.isItalic();
				isUnderline = areaData.isUnderline();
				fontSize = font.getSize();	
			}

			// A null cell color means the area default applies, so the old values recorded for
			// undo are the colors actually shown.
			if (textColor==null) textColor = areaData.getTextColor();
			if (oldBackgroundColor==null) oldBackgroundColor = areaData.getBkndColor();
				
			// Add a style edit with these values
			new SetStyleEdit(
				editorInfo, cellData.getCellHandle(),
				ColorDecoder.getColorValue(textColor), ColorDecoder.getColorValue(oldBackgroundColor), 
				fontFamily, (byte)(fontSize), isBold, isItalic, isUnderline,
									// new text, new background
				ColorDecoder.getColorValue(textColor), ColorDecoder.getColorValue(color), fontFamily, (byte)(fontSize), isBold, isItalic, isUnderline);
		}//for

		// Ending the compound edit closes the group so later edits form separate undo steps.
		compoundEdit.end();

		CellPropInfo cellPropInfo = new CellPropInfo(textColor /*can be null at this point*/, color, fontFamily, (byte) fontSize, isBold, isItalic);
		editorInfo.getRenderer().refreshSelectedLayerLabels(cellPropInfo);		
		editorInfo.reloadAndRedrawTable();

	}

}
