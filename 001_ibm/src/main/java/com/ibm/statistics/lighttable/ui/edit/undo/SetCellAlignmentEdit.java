/*
 * Records one cell's alignment and margins before and after a change, so the change can be applied
 * and reversed. The constructor reads the current values through a CellPropInfo and converts the
 * requested values to backend form. It then registers itself as undoable unless told to skip, and
 * applies the new values at once. doEdit picks the old or new set by its flag. A cell without a
 * backend handle gets the values on its CellData object; a cell with a handle gets them through
 * the table's cell text store.
 */
package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.edit.CellPropInfo;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;
import com.ibm.statistics.lighttable.util.CellAlignment;

import java.awt.Point;

public class SetCellAlignmentEdit extends AbstractBaseUndoableEdit {

	static String copyright() {
		return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n";
	}

	
	/**
	 * Passes area type -1 to the full constructor; every other argument goes through unchanged.
	 */
	public SetCellAlignmentEdit (LtEditorInfo editorInfo, ExCellData callData,
			CellPropInfo align, boolean skipUndoable) {
		this (editorInfo, -1, callData, align, skipUndoable);
	}

	/**
	 * Order matters: the old values must be read before the closing doEdit(false) call, because
	 * that call overwrites the cell. When skipUndoable is true the change is still applied; it is
	 * just not registered.
	 */
	public SetCellAlignmentEdit (LtEditorInfo editorInfo, int areaType, ExCellData callData,
			CellPropInfo align, boolean skipUndoable) {
		super.init (editorInfo);
		mCellRelativeLoc = LtEditorUtil.convertToAreaRelativeCellLoc (editorInfo.getLightPivotTable (), 
				areaType, callData.getRow (), callData.getColumn ());
		CellPropInfo oldAlign = new CellPropInfo (editorInfo, areaType, callData, false, true);
		// The cell object is kept for the life of the edit, and doEdit reads its handle on each
		// call to choose how to write.
		mCell = callData.getCelldata ();
		// no explicit horizontal alignment: fall back to a default chosen by whether the cell is numeric
		if (oldAlign.getHorzAlignment () == CellAlignment.HORIZONTAL_MIXED) {
			mOldHorzAlignment = (byte) (mCell.isNumeric () ?
					4 : 2);
		} else {
			mOldHorzAlignment = LtEditorUtil.alignmentUi2Backend (oldAlign.getHorzAlignment ());
		}
		// Margins are cast to char, which keeps the low 16 bits, so they are held as unsigned
		// values from 0 to 65535.
		mOldVertAlignment =(byte)oldAlign.getVertAlignment ();
		mOldDecimalOffset = oldAlign.getDecimalOffset ();
		mOldLeftMargin = (char) oldAlign.getLeftMargin ();
		mOldRightMargin = (char) oldAlign.getRightMargin ();
		mOldTopMargin = (char) oldAlign.getTopMargin ();
		mOldBottomMargin = (char) oldAlign.getBottomMargin ();
		// The requested horizontal value goes through alignmentUi2Backend, the same conversion
		// used for an explicit old value, so both sides of the edit share one encoding.
		mNewHorzAlignment = LtEditorUtil.alignmentUi2Backend (align.getHorzAlignment ());
		mNewVertAlignment = (byte) align.getVertAlignment ();
		mNewDecimalOffset = (byte) (int) align.getDecimalOffset ();
		mNewLeftMargin = (char) align.getLeftMargin ();
		mNewRightMargin = (char) align.getRightMargin ();
		mNewTopMargin = (char) align.getTopMargin ();
		mNewBottomMargin = (char) align.getBottomMargin ();
		if (!skipUndoable) {
			addUndoableEdit (this);
		}
		doEdit (false);
	}


	@Override
	protected void doEdit (boolean undo) {
		// Heading handles come from the layer that is current when doEdit runs, not from the layer
		// current at construction.
		LightPivotTable mTable = mEditorInfo.getLightPivotTable ();
		TableLayer currentLayer = mTable.getCurrentLayer ();
		long rowHeadingHandle = currentLayer.getRowHeadingHandle ();
		long columnHeadingHandle = currentLayer.getColumnHeadingHandle ();
		if (undo) {
			
			// A zero handle means the cell has no backend text object. Its properties are set on
			// the CellData, then pushed through SetEmptyCellProperties at the area-relative
			// location computed in the constructor.
			if (mCell.getCellHandle () == 0) {
				mCell.setCellAlignment (mOldHorzAlignment, 
						mOldVertAlignment, 
						mOldDecimalOffset,
						mOldTopMargin,
						mOldBottomMargin, 
						mOldLeftMargin, 
						mOldRightMargin);
				LightPivotTable lightPivotTable = mEditorInfo.getLightPivotTable ();
				lightPivotTable.getDisplayHeadings ().SetEmptyCellProperties (
						lightPivotTable.getLayerHandle (), 
						rowHeadingHandle, 
						columnHeadingHandle, 
						mCellRelativeLoc.y, 
						mCellRelativeLoc.x, 
						mCell);
			} else {
				// A cell with a handle gets the saved values written straight to the backend by
				// that handle.
				mTable.getCellText ().SetAlignment (mCell.getCellHandle (), 
						mOldHorzAlignment, 
						mOldVertAlignment, 
						mOldDecimalOffset,
						mOldTopMargin,
						mOldBottomMargin, 
						mOldLeftMargin, 
						mOldRightMargin);
			}
		} else {
			
			if (mCell.getCellHandle () == 0) {
				mCell.setCellAlignment (mNewHorzAlignment, 
						mNewVertAlignment, 
						mNewDecimalOffset,
						mNewTopMargin,
						mNewBottomMargin, 
						mNewLeftMargin, 
						mNewRightMargin);
				LightPivotTable lightPivotTable = mEditorInfo.getLightPivotTable ();
				lightPivotTable.getDisplayHeadings ().SetEmptyCellProperties (
						lightPivotTable.getLayerHandle (), 
						rowHeadingHandle, 
						columnHeadingHandle, 
						mCellRelativeLoc.y, 
						mCellRelativeLoc.x, 
						mCell);
			} else {
				mTable.getCellText ().SetAlignment (mCell.getCellHandle (), 
						mNewHorzAlignment, 
						mNewVertAlignment, 
						mNewDecimalOffset,
						mNewTopMargin,
						mNewBottomMargin, 
						mNewLeftMargin, 
						mNewRightMargin);
			}
		}
	}


	private CellData mCell;
	/**
	 * Old and new values are captured once in the constructor and are not changed afterward, so
	 * repeated calls to doEdit write the same two sets.
	 */
	private byte mOldHorzAlignment;
	private byte mOldVertAlignment;
	private double mOldDecimalOffset;
	private char mOldLeftMargin;
	private char mOldRightMargin;
	private char mOldTopMargin;
	private char mOldBottomMargin;
	private byte mNewHorzAlignment;
	private byte mNewVertAlignment;
	private double mNewDecimalOffset;
	private char mNewLeftMargin;
	private char mNewRightMargin;
	private char mNewTopMargin;
	private char mNewBottomMargin;
	private Point mCellRelativeLoc;

}
