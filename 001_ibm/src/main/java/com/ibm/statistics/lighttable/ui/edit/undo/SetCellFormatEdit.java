/*
 * Switches a cell's SPSS number format and back. The constructor looks up the cell's area type
 * from the table, stores the cell's current format as the old one, registers as undoable unless
 * told to skip, and applies the new format. When applying, doEdit handles three cases: a cell
 * without a handle gets the format through its CellData and SetEmptyCellProperties. A cell moving
 * from a non-numeric to a numeric format has its text stored as a number. Any other cell has the
 * format code set on its handle.
 */
package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;
import com.spss.java_client.core.documents.data.dictionary.SPSS_Format;

import java.awt.Point;

public class SetCellFormatEdit extends AbstractBaseUndoableEdit {

	static String copyright() {
		return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n";
	}

	
	public SetCellFormatEdit (LtEditorInfo editorInfo, ExCellData callData,
			SPSS_Format newFormat, boolean skipUndoable) {
		super.init (editorInfo);
		// The area type here is looked up from the row and column, not passed in by the caller.
		int cellAreaType = editorInfo.getLightPivotTable ().getCellAreaType (callData.getRow (), callData.getColumn ());
		mCellRelativeLoc = LtEditorUtil.convertToAreaRelativeCellLoc (
				editorInfo.getLightPivotTable (), cellAreaType, callData.getRow (), callData.getColumn ());
		mCell = callData.getCelldata ();
		// A missing cell is replaced by a blank CellData, so the format read below and the handle
		// checks in doEdit have an object to work on.
		if (mCell == null) {
			mCell = new CellData ();
		}
		mOldFormat = mCell.getSPSSFormat ();
		mNewFormat = newFormat;
		if (!skipUndoable) {
			super.addUndoableEdit (this);
		}
		doEdit (false);
	}


	public void die () {
		super.die ();
		mOldFormat = null;
		mNewFormat = null;
	}


	@Override
	protected void doEdit (boolean undo) {
		LightPivotTable mTable = mEditorInfo.getLightPivotTable ();
		TableLayer currentLayer = mTable.getCurrentLayer ();
		long rowHeadingHandle = currentLayer.getRowHeadingHandle ();
		long columnHeadingHandle = currentLayer.getColumnHeadingHandle ();
		if (undo) {
			
			if (mCell.getCellHandle () == 0) {
				mCell.setSPSSFormat (mOldFormat);
				LightPivotTable lightPivotTable = mEditorInfo.getLightPivotTable ();
				lightPivotTable.getDisplayHeadings ().SetEmptyCellProperties (
						lightPivotTable.getLayerHandle (), 
						rowHeadingHandle, 
						columnHeadingHandle, 
						mCellRelativeLoc.y, 
						mCellRelativeLoc.x, 
						mCell);
			} else {
				// Undo always restores through SetNumberFormat on the handle, whichever path
				// applied the new format.
				mTable.getCellText ().SetNumberFormat (mCell.getCellHandle (), mOldFormat.asInt ());
			}
		} else {
			
			if (mCell.getCellHandle () == 0) {
				mCell.setSPSSFormat (mNewFormat);
				LightPivotTable lightPivotTable = mEditorInfo.getLightPivotTable ();
				lightPivotTable.getDisplayHeadings ().SetEmptyCellProperties (
						lightPivotTable.getLayerHandle (), 
						rowHeadingHandle, 
						columnHeadingHandle, 
						mCellRelativeLoc.y, 
						mCellRelativeLoc.x, 
						mCell);
			} else if (!mOldFormat.getFormatType ().isNumericFormat ()
					&& mNewFormat.getFormatType ().isNumericFormat ()) {
				// text cell switched to a numeric format: store its text as a number if it parses
				try {
					// Example: text "12.5" parses to 12.5 and is stored with the new format code
					// through SetCellNumber. Text "abc" throws, the exception is swallowed, and
					// the cell keeps its text and its old format.
					double number = Double.parseDouble (mCell.getCellText ());
					LightPivotTable lightPivotTable = mEditorInfo.getLightPivotTable ();
					lightPivotTable.getDisplayHeadings ().SetCellNumber (
							lightPivotTable.getLayerHandle (), 
							rowHeadingHandle, 
							columnHeadingHandle, 
							mCellRelativeLoc.y, 
							mCellRelativeLoc.x, 
							mNewFormat.asInt (), 
							number);
				} catch (NumberFormatException e) {
					
				}
			} else {
				// This branch is reached for numeric-to-numeric, numeric-to-text and text-to-text
				// changes on a cell that has a handle.
				mTable.getCellText ().SetNumberFormat (mCell.getCellHandle (), mNewFormat.asInt ());
			}
		}
	}


	private CellData mCell;
	private SPSS_Format mOldFormat;
	private SPSS_Format mNewFormat;
	private Point mCellRelativeLoc;

}
