/*
 * Writes new text into a cell of the pivot table's corner area and restores the earlier text on
 * undo. The constructor that takes editor info reads the current text from the cell. It registers
 * and applies the edit only when old and new text are both present and differ. The other
 * constructor applies the edit at once, with an empty old text and no registration. setCellText
 * stores numeric cells that have a format as numbers and other cells as strings, either on the
 * cell's own handle or as the table's corner text.
 */
package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.edit.InPlaceEditor;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;
import com.spss.java_client.core.documents.data.dictionary.SPSS_Format;
import com.spss.shared.core_tools.format.CellValueFormatter;
import com.spss.shared.core_tools.format.ValueFormatter;

import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Date;
import java.util.Locale;

import javax.swing.text.InternationalFormatter;
import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * <p>This class performs a undo action for corner text.</p>
 * 
 */
public class CornerTextEdit extends AbstractUndoableEdit {
    private LightPivotTable mTable;
    private int mAbsRow;
    private int mAbsCol;
    private String mOldText;
    private String mNewText;
    private CellData mCellData;
    
    /**
     * Returns the copyright string.
     * 
     * @return String the copyright notice
     */
    static String copyright() {
        return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n";
    }

    /**
     * Constructor for CornerTextEdit
     */
    public CornerTextEdit(LtEditorInfo inEditorInfo, String inNewText, CellData inCellData, int inAbsRow, int inAbsCol) {
        mTable = inEditorInfo.getLightPivotTable();
        // The old text comes from the cell as InPlaceEditor presents it, so an entry that leaves
        // the text unchanged is caught by the equality check below.
        mOldText = InPlaceEditor.getCellValue(inCellData, mTable);
        mNewText = inNewText;
        mCellData = inCellData;
        mAbsRow = inAbsRow;
        mAbsCol = inAbsCol;
        if (mNewText != null && mOldText != null && !mNewText.equals(mOldText)) {
            inEditorInfo.getUndoManager().addEdit(CornerTextEdit.this);
            setCellText(false);
        }

    }
    
    /**
     * Constructor for CornerTextEdit
     */
    public CornerTextEdit(LightPivotTable inTable, String inNewText, CellData inCellData, int inAbsRow, int inAbsCol) {
        mTable = inTable;
        mOldText = "";
        mNewText = inNewText;
        mCellData = inCellData;
        mAbsRow = inAbsRow;
        mAbsCol = inAbsCol;
        setCellText(false);
    }

    public void undo() throws CannotUndoException {
        // super.undo() throws CannotUndoException when the edit cannot be undone, so the table
        // only changes after that state check passes.
        super.undo();
        setCellText(true);
    }

    public void redo() throws CannotRedoException {
        super.redo();
        setCellText(false);
    }
    
    private void setCellText(boolean loadOld) {
        Object value = null;
        long tableHandle = mTable.getTableHandle();
        String text = loadOld ? mOldText : mNewText;
        // Numeric cells with a format are written as numbers: date and time formats through their
        // formatter, others through the locale number format. A numeric cell without a format is written
        // as a string.
        if (mCellData.isNumeric()) {
            SPSS_Format refSPSSFormat = mCellData.getSPSSFormat();
            if (refSPSSFormat != null) {
                try {
                    if (refSPSSFormat.getFormatType().isDateOrTimeFormat()) {
                        InternationalFormatter formatter = new InternationalFormatter();
                        formatter.setFormat(new CellValueFormatter().buildFormatter(refSPSSFormat));
                        value = formatter.stringToValue(text);
                        // A parse result that is not a Date writes nothing, and a failed parse is
                        // printed and also leaves the cell unchanged.
                        if(value instanceof Date) {
                            double dateDouble = ValueFormatter.convertJavaDateLongToDouble(((Date)value).getTime());
                            mTable.getCellText().SetNumber(tableHandle, mCellData.getCellHandle(), dateDouble);
                        }
                    } else {
                        // The text is parsed with the locale number format, so grouping and the
                        // locale decimal mark are accepted; other text falls back to Double.parseDouble.
                        String trimmed = text.trim();
                        ParsePosition pos = new ParsePosition(0);
                        Locale locale = mTable.getFormatSettings().getLocale();
                        Number number = locale == null ? null : NumberFormat.getNumberInstance(locale).parse(trimmed, pos);
                        // Example: in a German locale "1.234,5" parses fully and becomes 1234.5,
                        // while "1,5x" stops after "1,5" and falls back to Double.parseDouble,
                        // which throws and leaves the cell unchanged.
                        double parsed = (number != null && pos.getIndex() == trimmed.length())
                                ? number.doubleValue() : Double.parseDouble(text);
                        mTable.getCellText().SetNumber(tableHandle, mCellData.getCellHandle(), parsed); 
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                mTable.getCellText().SetString(tableHandle, mCellData.getCellHandle(), text);
            }
        } else {
            long cellHandle = mCellData.getCellHandle();
            // Dimension index of the corner position, used to pick a row dimension handle when the
            // cell has no handle of its own.
            int dimidx = LtEditorUtil.getDimensionIndex(mTable, 4, mAbsRow, mAbsCol);
            boolean useDefaultDimName = false;
            // Text goes to the cell's own handle only when that handle is nonzero. A cell without
            // a handle gets its text through SetCornerText, whether or not dimension names sit in
            // the corner.
            if (cellHandle == 0 && mTable.areDimensionNamesInCorner()) {
                long[] rowDimHandles = mTable.getPivotTable().GetRowDimensions(mTable.getTableHandle());
                cellHandle = rowDimHandles[dimidx];
                useDefaultDimName = true;
            }
            if (cellHandle != 0 && !useDefaultDimName) {
                mTable.getCellText().SetString(tableHandle, cellHandle, text);
            } else {
                mTable.getPivotTable().SetCornerText(tableHandle, text, 0.0d, 0);
            }
        }
    }

    
    @Override
    public void die() {
        super.die();
        mTable = null;
        mCellData = null;
        mOldText = null;
        mNewText = null;
    }

}
