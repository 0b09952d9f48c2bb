/*
 * Captures a cell's text color, background color, font family, size, bold and italic before and
 * after a font change, so the change can be applied and reversed. The constructor finds the cell
 * by absolute row and column and reads its current properties into the old fields. It decodes the
 * requested properties into the new fields, registers as undoable unless told to skip, and applies
 * the change. doEdit fetches the cell again on every call and writes either by backend handle or,
 * for a cell without a handle, onto the CellData followed by SetEmptyCellProperties.
 * setForInsertion turns undo into a no-op.
 */
package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.edit.CellPropInfo;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;
import com.spss.shared.export.table_look.ColorDecoder;

import java.awt.Point;

public class SetCellFontEdit extends AbstractBaseUndoableEdit {

	static String copyright() {
		return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n";
	}

	
	/**
	 * Row and col are absolute table coordinates. The area-relative location is derived once here
	 * and reused by every doEdit call.
	 */
	public SetCellFontEdit (LtEditorInfo editorInfo, int areaType, int row, int col,
			CellPropInfo fontProperty, boolean skipUndoable) {
		super.init (editorInfo);
		mAreaType = areaType;
		mAbsRow = row;
		mAbsCol = col;
		mCellRelativeLoc = LtEditorUtil.convertToAreaRelativeCellLoc (
				editorInfo.getLightPivotTable (), mAreaType, mAbsRow, mAbsCol);
		CellData cellData = editorInfo.getLightPivotTable ().getCell (mAbsRow, mAbsCol);
		ExCellData exCellData = new ExCellData (cellData, mAbsRow, mAbsCol);
		CellPropInfo oldFontProperty = new CellPropInfo (editorInfo, mAreaType, exCellData, true, false);
		// Colors are kept as the strings that ColorDecoder.getColorValue returns, which is the
		// form passed to setCellStyles and SetStyles.
		mOldTextColor = ColorDecoder.getColorValue (oldFontProperty.getTextColor ());
		mOldBkColor = ColorDecoder.getColorValue (oldFontProperty.getBkColor ());
		mOldFontFamily = oldFontProperty.getFontFamily ();
		mOldFontSize = oldFontProperty.getFontSize ();
		// font style bits: 1 = bold, 2 = italic
		mOldIsBold = 0 < (oldFontProperty.getFontStyle () & 1);
		// A style value of 3 sets both flags, 2 sets only italic, and 0 sets neither; the same
		// masks decode the requested style below.
		mOldIsItalic = 0 < (oldFontProperty.getFontStyle () & 2);
		mNewTextColor = ColorDecoder.getColorValue (fontProperty.getTextColor ());
		mNewBkColor = ColorDecoder.getColorValue (fontProperty.getBkColor ());
		mNewFontFamily = fontProperty.getFontFamily ();
		mNewFontSize = fontProperty.getFontSize ();
		mNewIsBold = 0 < (fontProperty.getFontStyle () & 1);
		mNewIsItalic = 0 < (fontProperty.getFontStyle () & 2);
		if (!skipUndoable) {
			super.addUndoableEdit (this);
		}
		doEdit (false);
	}


	/**
	 * After the superclass marks the edit dead, the String references are dropped.
	 */
	public void die () {
		super.die ();
		mOldTextColor = null;
		mOldBkColor = null;
		mOldFontFamily = null;
		mNewTextColor = null;
		mNewBkColor = null;
		mNewFontFamily = null;
	}


	/**
	 * When this is set, undo leaves the cell as it is, so only applying the new style has any
	 * effect.
	 */
	public void setForInsertion (boolean forInsertion) {
		mForInsertion = forInsertion;
	}

	@Override
	protected void doEdit (boolean undo) {
		// Returning before any table access means the insertion case never reads the current layer
		// or the cell.
		if (mForInsertion && undo) {
			return;
		}
		LightPivotTable mTable = mEditorInfo.getLightPivotTable ();
		TableLayer currentLayer = mTable.getCurrentLayer ();
		long rowHeadingHandle = currentLayer.getRowHeadingHandle ();
		long columnHeadingHandle = currentLayer.getColumnHeadingHandle ();
		// The cell is looked up fresh, not kept from the constructor, so each call acts on
		// whatever cell the table holds at the stored coordinates.
		CellData cell = LtEditorUtil.getCellDataFilledWhenEmpty (mTable, mAreaType, mAbsRow, mAbsCol);
		if (undo) {
			
			if (cell.getCellHandle () == 0) {
				cell.setCellStyles (mOldTextColor, mOldBkColor, mOldFontFamily, mOldFontSize, 
						mOldIsBold, mOldIsItalic, false, true);
				LightPivotTable lightPivotTable = mEditorInfo.getLightPivotTable ();
				lightPivotTable.getDisplayHeadings ().SetEmptyCellProperties (
						lightPivotTable.getLayerHandle (), 
						rowHeadingHandle, 
						columnHeadingHandle, 
						mCellRelativeLoc.y, 
						mCellRelativeLoc.x, 
						cell);
			} else {
				mTable.getCellText ().SetStyles (cell.getCellHandle (), 
						mOldTextColor, mOldBkColor, mOldFontFamily, mOldFontSize, 
						mOldIsBold, mOldIsItalic, false, true);
			}
		} else {
			
			if (cell.getCellHandle () == 0) {
				// With no handle, only area types 4 and 7 are written on this path; any other area
				// type leaves the cell untouched here.
				if (mAreaType == 4) {
					// corner area without text: create the corner text first, then style it
					long cornerTextHandle = mTable.getPivotTable ().SetCornerText (mTable.getTableHandle (), "", 0.0, 0L);
					// The styles go to the handle returned by SetCornerText, not to the cell's own
					// handle.
					mTable.getCellText ().SetStyles (cornerTextHandle, 
							mNewTextColor, mNewBkColor, mNewFontFamily, mNewFontSize, mNewIsBold, mNewIsItalic, false, true);
				} else if (mAreaType == 7) {
					cell.setCellStyles (mNewTextColor, mNewBkColor, mNewFontFamily, mNewFontSize, 
							mNewIsBold, mNewIsItalic, false, true);
					LightPivotTable lightPivotTable = mEditorInfo.getLightPivotTable ();
					lightPivotTable.getDisplayHeadings ().SetEmptyCellProperties (
							lightPivotTable.getLayerHandle (), 
							rowHeadingHandle, 
							columnHeadingHandle, 
							mCellRelativeLoc.y, 
							mCellRelativeLoc.x, 
							cell);
				}
			} else {
				mTable.getCellText ().SetStyles (cell.getCellHandle (), 
						mNewTextColor, mNewBkColor, mNewFontFamily, mNewFontSize, mNewIsBold, mNewIsItalic, false, true);
			}
		}
	}


	/**
	 * mAreaType selects the write path in doEdit, and mAbsRow and mAbsCol locate the cell again on
	 * each call.
	 */
	private int mAreaType;
	private int mAbsRow;
	private int mAbsCol;
	private String mOldTextColor;
	private String mNewTextColor;
	private String mOldBkColor;
	private String mNewBkColor;
	private String mOldFontFamily;
	private String mNewFontFamily;
	private byte mOldFontSize;
	private byte mNewFontSize;
	private boolean mOldIsBold;
	private boolean mNewIsBold;
	private boolean mOldIsItalic;
	private boolean mNewIsItalic;
	private Point mCellRelativeLoc;
	private boolean mForInsertion;

}
