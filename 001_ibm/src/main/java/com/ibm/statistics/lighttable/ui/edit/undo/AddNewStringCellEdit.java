/*
 * Records the addition of a text cell to a pivot table layer and applies it, so that it can be
 * undone and redone. Each constructor stores the table, the absolute cell position and the new
 * text, then calls doEdit with add set. The two constructors that take editor info first push the
 * edit onto the editor's undo manager, and do both steps only when the new text is not null. The
 * add path creates the cell, then styles it from the empty-cell properties or, failing that,
 * copies the value of a reference cell. Undo and redo later only rewrite the cell string, and undo
 * always writes the empty string kept as the old text.
 */
package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.edit.CellPropInfo;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;
import com.spss.java_client.core.documents.data.dictionary.SPSS_Format;
import com.spss.shared.core_tools.format.CellValueFormatter;
import com.spss.shared.core_tools.format.ValueFormatter;
import com.spss.shared.export.table_look.ColorDecoder;

import java.awt.Font;
import java.awt.Point;
import java.text.NumberFormat;
import java.util.Date;

import javax.swing.text.InternationalFormatter;
import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * <p>This class performs undo operation for Add new cell.</p>
 * 
 */
public class AddNewStringCellEdit extends AbstractUndoableEdit {
    private LightPivotTable mTable;
    private int mAbsRow;
    private int mAbsCol;
    /**
     * Selection area type captured at construction and passed to CellPropInfo when styling the new
     * cell; the cell's own area type is looked up again in doEdit.
     */
    private int mAreaType;
    private String mOldText;
    private String mNewText;
    /**
     * Reference cell whose value is copied into the new cell when the empty-cell properties cannot
     * be read; only the second constructor sets it, so it is null otherwise.
     */
    private ExCellData refExCelldata;
    
    /**
     * Returns the copyright string.
     * 
     * @return String the copyright notice
     */
    static String copyright() {
        return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n";
    }

    public AddNewStringCellEdit(LtEditorInfo inEditorInfo, String inNewText, int inAbsRow, int inAbsCol) {
        mTable = inEditorInfo.getLightPivotTable();
        mAreaType = inEditorInfo.getSelectionMgr().getSelectionAreaType();
        mNewText = inNewText;
        mOldText = "";
        mAbsRow  = inAbsRow;
        mAbsCol  = inAbsCol;
        if (mNewText != null) {
            inEditorInfo.getUndoManager().addEdit(AddNewStringCellEdit.this);
            doEdit(false, true);
        }

    }
    
    public AddNewStringCellEdit(LtEditorInfo inEditorInfo, ExCellData inRefExCelldata, int inAbsRow, int inAbsCol) {
        mTable = inEditorInfo.getLightPivotTable();
        mAreaType = inEditorInfo.getSelectionMgr().getSelectionAreaType();
        refExCelldata = inRefExCelldata;
        // The new text is taken from the reference cell; if that text is null, the edit is neither
        // registered nor applied.
        mNewText = refExCelldata.getCelldata().getCellText();
        mOldText = "";
        mAbsRow  = inAbsRow;
        mAbsCol  = inAbsCol;
        if (mNewText != null) {
            inEditorInfo.getUndoManager().addEdit(AddNewStringCellEdit.this);
            doEdit(false, true);
        }

    }

    
    public AddNewStringCellEdit(LightPivotTable inTable, String inNewText, int inAbsRow, int inAbsCol, int inAreaType) {
        mTable = inTable;
        mAreaType = inAreaType;
        mNewText = inNewText;
        mOldText = "";
        mAbsRow  = inAbsRow;
        mAbsCol  = inAbsCol;
        
        // Applies the add at once; unlike the other constructors it registers the edit with no
        // undo manager.
        doEdit(false, true);
    }

    public void undo() throws CannotUndoException {
        // super.undo() checks and flips the undo state first and throws CannotUndoException when
        // the edit cannot be undone, so the table only changes for a permitted undo.
        super.undo();
        doEdit(true, false);
    }

    public void redo() throws CannotRedoException {
        super.redo();
        doEdit(false, false);
    }

    @Override
    public void die() {
        super.die();
        mTable = null;
        mOldText = null;
        mNewText  = null;
        refExCelldata = null;
    }
    
    /**
     * Resolves the layer handle, the heading handles and the area-relative position on every call,
     * so undo and redo act on the table's current layer. add selects cell creation; otherwise undo
     * picks the old or the new text for SetCellString.
     */
    private void doEdit(boolean undo, boolean add) {
        long tableHandle = mTable.getLayerHandle();
        TableLayer curLayer = mTable.getCurrentLayer();
        long rowHeadingHandle = curLayer.getRowHeadingHandle();
        long colHeadingHandle = curLayer.getColumnHeadingHandle();
        int absRow = mAbsRow;
        int absCol = mAbsCol;
        // The returned point carries the row in x and the column in y, which is why the reads
        // below are crossed.
        Point relRowCol = LtEditorUtil.convertToAreaRelativeCellLoc(mTable, 7, absRow, absCol);
        int col = relRowCol.y;
        int row = relRowCol.x;
        int areaType = mTable.getCellAreaType(absRow, absCol);
        
        if (add) {
            // Creates the cell in the backend and returns its handle, which the styling calls
            // below need.
            long newCellHandle = mTable.getDisplayHeadings().AddStringCell(mTable.getTableHandle(), tableHandle,
                    rowHeadingHandle, col, colHeadingHandle, row, mNewText);
            CellData emptyCellData = new CellData();
            // Fills emptyCellData with the properties an empty cell at this position would have;
            // the boolean result decides between styling the cell and copying the reference value.
            boolean isOK = mTable.getDisplayHeadings().GetEmptyCellProperties(tableHandle, rowHeadingHandle,
                    colHeadingHandle, col, row, emptyCellData);
            if (isOK) {
                CellPropInfo propInfo = new CellPropInfo(mTable, areaType, emptyCellData, true, true, mAreaType);
                // Bold and italic are read as bits of the AWT font style mask; for example a style
                // of Font.BOLD | Font.ITALIC, which is 3, gives true for both.
                int textAttrib = propInfo.getFontStyle();
                mTable.getCellText().SetStyles(
                        newCellHandle, 
                        ColorDecoder.getColorValue(propInfo.getTextColor()), 
                        ColorDecoder.getColorValue(propInfo.getBkColor()), 
                        propInfo.getFontFamily(), 
                        propInfo.getFontSize(), 
                        (textAttrib & Font.BOLD) > 0, 
                        (textAttrib & Font.ITALIC) > 0,
                        false,
                        true);
                // Horizontal alignment is mapped from UI to backend values by LtEditorUtil,
                // vertical alignment is narrowed to byte and the margins to char for the backend
                // call.
                mTable.getCellText().SetAlignment(newCellHandle, 
                        LtEditorUtil.alignmentUi2Backend(propInfo.getHorzAlignment()), 
                        (byte)propInfo.getVertAlignment(), 
                        propInfo.getDecimalOffset(), 
                        (char)propInfo.getTopMargin(), 
                        (char)propInfo.getBottomMargin(), 
                        (char)propInfo.getLeftMargin(), 
                        (char)propInfo.getRightMargin());
            } else {
                // Without empty-cell properties and without a reference cell, the new cell keeps
                // only the text written by AddStringCell.
                if(refExCelldata != null) {
                    copyCellValue(refExCelldata.getCelldata(), col, row);
                }
            }
        } else if (undo) {
            mTable.getDisplayHeadings().SetCellString(tableHandle, rowHeadingHandle, colHeadingHandle,
                        col, row, mOldText);
        } else {
            mTable.getDisplayHeadings().SetCellString(tableHandle, rowHeadingHandle, colHeadingHandle,
                        col, row, mNewText);
        }
        
        // body cells store the new text as a number when it parses as one
        if (areaType == 7 && !undo) {
            // NumberFormat.parse reads the longest leading number, so in an English locale
            // "1,234.5" becomes 1234.5. Text with no leading number throws, and the string is
            // written again. This runs on add and redo, never on undo.
            try {
                double value = NumberFormat.getNumberInstance(mTable.getFormatSettings().getLocale()).parse(mNewText).doubleValue();
                mTable.getDisplayHeadings().SetCellNumber(tableHandle, rowHeadingHandle, colHeadingHandle,
                            col, row, 
                            337922L,
                            value);
            } catch (Exception e) {
                mTable.getDisplayHeadings().SetCellString(tableHandle, rowHeadingHandle, colHeadingHandle,
                        col, row, mNewText);
            }
        }
    }
    
    /**
     * Writes the reference cell's value into the new cell. Numeric cells with a format are stored
     * as numbers with the reference format code, date and time formats through a formatter built
     * from that format. Anything that fails to parse falls back to the text, a numeric cell
     * without a format writes nothing, and non-numeric cells are written as strings.
     */
    private void copyCellValue(CellData inCellData, int col, int row) {
        long tableHandle = mTable.getLayerHandle();
        TableLayer curLayer = mTable.getCurrentLayer();
        long rowHeadingHandle = curLayer.getRowHeadingHandle();
        long colHeadingHandle = curLayer.getColumnHeadingHandle();
        
        String cellText = inCellData.getCellText();
        // Zero stands for a missing format; otherwise the format's int code is stored with the
        // number.
        long formatValue = 0;
        if (inCellData.getSPSSFormat() != null) {
            formatValue = inCellData.getSPSSFormat().asInt();
        }
        if (inCellData.isNumeric()) {
            SPSS_Format refSPSSFormat = inCellData.getSPSSFormat();
            if (refSPSSFormat != null) {
                try {
                    if (refSPSSFormat.getFormatType().isDateOrTimeFormat()) {
                        InternationalFormatter formatter = new InternationalFormatter();
                        formatter.setFormat(new CellValueFormatter().buildFormatter(refSPSSFormat));
                        Object value = formatter.stringToValue(cellText);
                        if(value instanceof Date) {
                            // A parse result that is not a Date writes nothing.
                            double dateDouble = ValueFormatter.convertJavaDateLongToDouble(((Date)value).getTime());
                            mTable.getDisplayHeadings().SetCellNumber(tableHandle, rowHeadingHandle, colHeadingHandle,
                                    col, row, 
                                    formatValue,
                                    dateDouble);
                        }
                    } else {
                        double value = NumberFormat.getNumberInstance(mTable.getFormatSettings().getLocale()).parse(cellText).doubleValue();
                        mTable.getDisplayHeadings().SetCellNumber(tableHandle, rowHeadingHandle, colHeadingHandle,
                                col, row, 
                                formatValue,
                                value);
                    }
                } catch (Exception e) {
                    mTable.getDisplayHeadings().SetCellString(tableHandle, rowHeadingHandle, colHeadingHandle,
                            col, row, cellText);
                }
            }
        } else {
            mTable.getDisplayHeadings().SetCellString(tableHandle, rowHeadingHandle, colHeadingHandle,
                    col, row, cellText);
            
        }
    }
}
