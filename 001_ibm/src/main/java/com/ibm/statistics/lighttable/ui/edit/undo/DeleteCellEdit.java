/*
 * Deletes one data cell as part of a compound edit, and on undo recreates that cell from a saved
 * CellData snapshot. The constructor stores the cell, adds itself to the caller's compound edit,
 * and then runs the delete. The delete returns the cell's index array, which undo later passes to
 * AddCell, so undo relies on a forward run having happened first. After recreating the cell, undo
 * restores its style, alignment and footnotes from the snapshot.
 */
package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;
import com.spss.java_client.core.documents.data.dictionary.SPSS_Format;
import com.spss.shared.export.table_look.ColorDecoder;

import java.awt.Point;

import javax.swing.undo.CompoundEdit;

public class DeleteCellEdit
extends AbstractBaseUndoableEdit
{
    /** 
     * @return the copyright string
     */
    static String copyright()
    {
        return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n"; 
    }
    
	private ExCellData	mCell;
	/**
	 * Index array returned by DeleteCell and used by AddCell on undo; it is null until the first
	 * forward run and is replaced on every redo.
	 */
	private int[]		mCellIndices;


	/**
	 * Constructor for DeleteCellEdit.
	 */
	public DeleteCellEdit(LtEditorInfo editorInfo, CompoundEdit compoundEdit, ExCellData cell)
	{
		super.init(editorInfo);
		
		mCell = cell;

		compoundEdit.addEdit(this);
		doEdit(false);
	}


	/**
	 * @see AbstractBaseUndoableEdit#doEdit(boolean)
	 */
	protected void doEdit(boolean undo)
	{
	    LightPivotTable table = mEditorInfo.getLightPivotTable();
	    long layerH = table.getLayerHandle();
	    TableLayer layer = table.getCurrentLayer();
	    long rowH = layer.getRowHeadingHandle();
	    long colH = layer.getColumnHeadingHandle();
	    // The snapshot's absolute row and column are converted into coordinates relative to the
	    // area.
	    Point relRowCol = LtEditorUtil.convertToAreaRelativeCellLoc(
	            table, 7, mCell.getRow(), mCell.getColumn());
	    int relRow = relRowCol.y;
	    int relCol = relRowCol.x;
	    
	    if ( undo )
		{
	        CellData cellData = mCell.getCelldata();
	        // When there is no saved cell data, undo does nothing and the cell stays deleted.
	        if ( cellData == null )
	        {
	            return;
	        }
	        // recreate the cell
	        SPSS_Format fmt = cellData.getSPSSFormat();
	        // Whether the cell is numeric is decided by the format type, not by the cell's own
	        // flag. Numeric cells are re-added with empty text, their number and the format code;
	        // all other cells get their text, 0 and 0.
	        boolean isNumeric = fmt.getFormatType().isNumericFormat();
	        long cellHandle = table.getPivotTable().AddCell(table.getTableHandle(), mCellIndices,
	                isNumeric ? "" : cellData.getCellText(), isNumeric ? cellData.getNumber() : 0,
	                isNumeric ? fmt.asInt() : 0);
	        // restore cell properties
	        restoreDataCellProps(table, cellHandle, cellData);
		}
	    else 
	    {
	    	// Each forward run stores the indices the delete returns, so a later undo recreates
	    	// the cell at the same place.
	    	mCellIndices = table.getDisplayHeadings().DeleteCell(layerH, rowH, colH, relRow,
	                relCol);
	    }
	}
	
	
	private void restoreDataCellProps(LightPivotTable table, long cellHandle, CellData cd)
    {
    	// Style is restored only when the snapshot marks it as set; otherwise the new cell keeps
    	// the defaults it was created with.
    	if ( cd.isStyleSet() )
        {
            // restore style info
            String bgColor = ColorDecoder.getColorValue(cd.getBackgroundColor());
            // Both colours are converted to string values with ColorDecoder before they are passed
            // to SetStyles.
            String fontColor = ColorDecoder.getColorValue(cd.getTextColor());
            String fontName = cd.getFontFamily();
            byte fontSize = cd.getFontSize();
            boolean isBold = cd.isBold();
            boolean isItalic = cd.isItalic();
            boolean isUnderline = cd.isUnderline();
            table.getCellText().SetStyles(
                    cellHandle, fontColor, bgColor, fontName, fontSize,
                    isBold, isItalic, isUnderline, true);
        }
        if ( cd.isAlignmentSet() )
        {
            //  restore horz and vert alignment and
            // scale info and margins
            byte hAlignType = LtEditorUtil.alignmentUi2Backend(cd.getHorizontalAlignment());
            byte vAlignType = cd.getVerticalAlignment();
            double fScale = cd.getDecimalOffset();
            char top = cd.getTopMargin();
            char bottom = cd.getBottomMargin();
            char left = cd.getLeftMargin();
            char right = cd.getRightMargin();
            table.getCellText().SetAlignment(cellHandle, hAlignType, vAlignType, fScale,
                    top, bottom, left, right);
        }
        // restore footnotes
        int[] oldFootnotes = cd.getFootnotesIndexArray();
        // Each saved footnote id is reattached to the new cell, one call per entry; a null or
        // empty array skips this step.
        if ( oldFootnotes != null && oldFootnotes.length > 0 )
        {
            for ( int id : oldFootnotes )
            {
                table.getCellText().AddExistingFootnote(table.getTableHandle(), cellHandle, id);
            }
        }
    }
}
