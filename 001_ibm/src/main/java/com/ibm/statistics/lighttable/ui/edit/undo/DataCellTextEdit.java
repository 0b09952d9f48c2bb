/*
 * Records one data-cell text change so it can be undone and redone, and writes the chosen text
 * into the current layer of the table. Each constructor captures the old text, the new text and
 * the cell's absolute position. The two editor constructors register with the editor's undo
 * manager and apply the change only when both texts are non-null and differ. The table-only
 * constructor applies the change at once without registering. undo and redo both go through
 * setCellText, which picks the old or new text, converts the position to area-relative
 * coordinates, and writes either a number or a string.
 */
package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.edit.InPlaceEditor;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;
import com.spss.java_client.core.documents.data.dictionary.SPSS_Format;
import com.spss.shared.core_tools.format.CellValueFormatter;
import com.spss.shared.core_tools.format.ValueFormatter;

import java.awt.Point;
import java.text.NumberFormat;
import java.util.Date;

import javax.swing.text.InternationalFormatter;
import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

public class DataCellTextEdit 
extends AbstractUndoableEdit
{
    /** 
     * @return the copyright string
     */
    static String copyright()
    {
        return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n"; 
    }
    
    private LightPivotTable mTable;
    private String          mOldText;
    private String          mNewText;
    private CellData        mCellData;
    private int             mAbsRow, mAbsCol;
    /**
     * Reference cell whose text and format are used; only the reference-cell constructor sets it,
     * otherwise it stays null and the edited cell's own format applies.
     */
    private CellData        mRefCelldata;




    /**
     * Constructor for DataCellTextEdit.
     */
    public DataCellTextEdit(LtEditorInfo editorInfo, String newText, CellData celldata,
    		int absRow, int absCol)
    {
        mTable = editorInfo.getLightPivotTable();
        // The old text is read before anything is written, so undo can put it back.
        mOldText = InPlaceEditor.getCellValue(celldata, mTable);
        mNewText = newText;     
        mAbsRow = absRow;
        mAbsCol = absCol;
        mCellData = celldata;

        // When either text is null, or the texts are equal (for example "12" replaced by "12"),
        // nothing is registered and the table is not touched.
        if ( mNewText != null && mOldText != null )
        {
            if ( !mNewText.equals(mOldText) )
            {
                // The edit is registered before it is applied; the apply step is the same call
                // that redo makes later.
                editorInfo.getUndoManager().addEdit(this); 
                setCellText(false);
            }
        }
    }
    
    
    public DataCellTextEdit(LtEditorInfo editorInfo, CellData refCellData,
			CellData celldata, int absRow, int absCol)
	{
		mTable = editorInfo.getLightPivotTable();
		mOldText = InPlaceEditor.getCellValue(celldata, mTable);
		// The new text is copied from the reference cell, and that cell's format also drives
		// parsing in setCellText.
		mNewText = refCellData.getCellText();     
		mAbsRow = absRow;
		mAbsCol = absCol;
		mCellData = celldata;
		mRefCelldata = refCellData;

		if ( mNewText != null && mOldText != null )
		{
		    if ( !mNewText.equals(mOldText) )
		    {
		        editorInfo.getUndoManager().addEdit(this); 
		        setCellText(false);
		    }
		}
	}   
    
    
    public DataCellTextEdit(LightPivotTable table, String newText, CellData celldata,
    		int absRow, int absCol)
    {
        mTable = table;
        // The old text is the empty string here, so an undo of this edit would write an empty
        // string into the cell.
        mOldText = "";
        mNewText = newText;     
        mAbsRow = absRow;
        mAbsCol = absCol;
        mCellData = celldata;

        // Applied unconditionally: no text comparison, and no undo manager is involved in this
        // constructor.
        setCellText(false);
    }


    /**
     * @see javax.swing.undo.AbstractUndoableEdit#undo()
     */
    public void undo() throws CannotUndoException
    {
        // AbstractUndoableEdit.undo throws CannotUndoException when the edit cannot be undone, for
        // example after die, so the cell is written only after that check passes.
        super.undo();
        setCellText(true);
    }
    
    
    /**
     * @see javax.swing.undo.AbstractUndoableEdit#redo()
     */
    public void redo() throws CannotRedoException
    {
        super.redo();
        setCellText(false);
    }
    
    
    /**
     * @see javax.swing.undo.AbstractUndoableEdit#die()
     */
    public void die()
    {
        // Drops references to the table and cell snapshots; AbstractUndoableEdit refuses undo and
        // redo once an edit is dead, so setCellText is not reached afterwards.
        super.die();
        mTable = null;
        mOldText = null;
        mNewText = null;
        mCellData = null;
        mRefCelldata = null;
    }


    private void setCellText(boolean undo)
    {
        long layerH = mTable.getLayerHandle();
        TableLayer layer = mTable.getCurrentLayer();
        long rowH = layer.getRowHeadingHandle();
        long colH = layer.getColumnHeadingHandle();
        // The absolute position is mapped to a point whose y is the area-relative row and whose x
        // is the area-relative column.
        Point relRowCol = LtEditorUtil.convertToAreaRelativeCellLoc(mTable, 7, mAbsRow,
                mAbsCol);
        int relRow = relRowCol.y;
        int relCol = relRowCol.x;
        
        
        /* Set the cell text but keep the cell type the same.
         */
        String cellText;
        if ( undo )
        {
            cellText = mOldText;
        }
        else
        {
            cellText = mNewText;
        }
        

        // Stays zero when the cell has no SPSS format; otherwise it holds the format's int code,
        // which is passed with any number that is written.
        long old_fmt = 0;
        
        /*
         * Use the reference cell's format when a reference cell was given.
         */
        
        CellData cd = mRefCelldata != null ? mRefCelldata : mCellData;
        
        if ( cd.getSPSSFormat() != null)
        	old_fmt = (long) cd.getSPSSFormat().asInt();

        // A numeric cell whose format is null is written as a string.
        if ( cd.isNumeric() )
        {
        	SPSS_Format fmt = cd.getSPSSFormat();

        	if (fmt != null)
        	{
        		// Placeholder only; a value reaches the table only after a parse succeeds.
        		double oldNumberValue = Double.MIN_VALUE;

        		try
        		{
        			boolean isDateOrTime = fmt.getFormatType().isDateOrTimeFormat();

        			if (isDateOrTime) 
        			{
        				InternationalFormatter dateFormatter = new InternationalFormatter();
        				// The date text is parsed with a java.text format built from the cell's
        				// SPSS format by CellValueFormatter.
        				dateFormatter.setFormat(new CellValueFormatter().buildFormatter(fmt));

        				// A value that does not parse to a date leaves the cell unchanged.
        				Object parsed = dateFormatter.stringToValue(cellText);
        				if (parsed instanceof Date) 
        				{
        					Date date = (Date) parsed;
        					// Epoch milliseconds are converted to the double date value that
        					// SetCellNumber stores.
        					oldNumberValue = ValueFormatter.convertJavaDateLongToDouble(date.getTime());
        					
        					mTable.getDisplayHeadings().SetCellNumber(layerH, rowH, colH, relRow, relCol, 
        							old_fmt, oldNumberValue);
        				}

        			}
        			else 
        			{
        				// Parsing uses the table's locale, so the decimal and grouping symbols
        				// follow the table's format settings.
        				NumberFormat nf = NumberFormat.getNumberInstance(mTable.getFormatSettings().getLocale());
        				// A lowercase exponent letter is uppercased before parsing.
        				// NumberFormat.parse reads from the start and may stop early, so "12abc"
        				// gives 12, while text with no leading number throws and falls through to
        				// the string write.
        				oldNumberValue = nf.parse(cellText.replace('e', 'E')).doubleValue();
        				
        				mTable.getDisplayHeadings().SetCellNumber(layerH, rowH, colH, relRow, relCol, 
        						old_fmt, oldNumberValue);
        			}

        		}
        		catch(Exception pe) 
        		{ 
        			// if cannot parse an old value, then it is treated as a string.  old_fmt not used.
                    mTable.getDisplayHeadings().SetCellString(layerH, rowH, colH, relRow, relCol, cellText);
        		}
        	}
        	else
        	{
        		// A numeric cell with no format cannot be stored as a formatted number, so its
        		// text is written as a string.
        		mTable.getDisplayHeadings().SetCellString(layerH, rowH, colH, relRow, relCol, cellText);
        	}
        }
        else
        {
            // Non-numeric cells are always written as strings.
            mTable.getDisplayHeadings().SetCellString(layerH, rowH, colH, relRow, relCol, cellText);
        }             
        
        // Runs after the write above and overwrites it whenever the old text is exactly "+". On
        // undo the text being written is "+" itself; it fails to parse, so the catch writes "+"
        // back as a string.
        if("+".equals(mOldText)) 
        {
        	try
            {
                // Uses the same locale-based parse as the numeric branch, but without the exponent
                // conversion.
                NumberFormat nf = NumberFormat.getNumberInstance(mTable.getFormatSettings().getLocale());
                double oldNumberValue = nf.parse(cellText).doubleValue();

                mTable.getDisplayHeadings().SetCellNumber(layerH, rowH, colH, relRow, relCol, 337922, oldNumberValue);
            }
            catch(Exception pe) 
            { 
              mTable.getDisplayHeadings().SetCellString(layerH, rowH, colH, relRow, relCol, cellText);
            }
        	
        }
    }


}
