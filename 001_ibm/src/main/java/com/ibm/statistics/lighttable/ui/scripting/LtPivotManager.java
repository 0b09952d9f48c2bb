package com.ibm.statistics.lighttable.ui.scripting;

import com.ibm.statistics.lighttable.IPvtDimension;
import com.ibm.statistics.lighttable.IPvtPivotMgr;
import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.edit.dialogs.pivoting_trays.PivotingVariableType.PivotingType;

/**
 * all methods executed here are based on pivot table object (but not fast table)
 * 
 */
public class LtPivotManager implements IPvtPivotMgr {

    /**
     * Moves all layer dimensions to the end of the column dimensions
     */
    @Override
    public void MoveLayersToColumns() {
        // Always takes layer 0 and appends it after the last column. The count is read again each
        // pass because every move shrinks the layer list; the loop ends when no layers remain.
        while (getNumLayerDimensions() > 0) {
            IPvtDimension dim = getLayerDimension((short)0);
            dim.MoveToColumn(getNumColumnDimensions());
            // The layout is refreshed after each move so the next dimension count reflects the
            // previous move.
            LtScriptingUtil.refreshLayout(mInfo);
        }
    }

    /**
     * Moves all layer dimensions to the end of the row dimensions
     */
    @Override
    public void MoveLayersToRows() {
        while (getNumLayerDimensions() > 0) {
            IPvtDimension dim = getLayerDimension((short)0);
            dim.MoveToRow(getNumRowDimensions());
            LtScriptingUtil.refreshLayout(mInfo);
        }
    }

    /**
     * Triggers tranposition of items on row dimensions with column dimensions
     */
    @Override
    public void TransposeRowsWithColumns() {
    	mInfo.getActionManager().getAction("TransposeRowColumn").actionPerformed(null);
        // The layout is updated before the reload so the reload sees the transposed arrangement.
        mTable.updateTableLayout();
        LtScriptingUtil.reloadTable(mInfo);
    }

    @Override
    public IPvtDimension getColumnDimension(short index) {
        // the index sequence is different here, a dynamic conversion needs to be done here to get the real located index
        int realIndex = convertToFastTable (index, PivotingType.COLUMN);
        checkIndices(realIndex, PivotingType.COLUMN);
        return new LtDimension(mInfo, mTable, PivotingType.COLUMN, realIndex);
    }

    @Override
    public IPvtDimension getLayerDimension(short index) {
        // for layer dimension, order of index in pivot table is the same as in table layout
        checkIndices(index, PivotingType.LAYER);
        // Layers use the same order in both places, so no conversion is done.
        return new LtDimension(mInfo, mTable, PivotingType.LAYER, index);
    }

    @Override 
    public short getNumColumnDimensions() {
        return getNumDimensions(PivotingType.COLUMN);
    }

    @Override 
    public short getNumLayerDimensions() {
        return getNumDimensions(PivotingType.LAYER);
    }

    @Override
    public short getNumRowDimensions() {
        return getNumDimensions(PivotingType.ROW);
    }

    @Override
    public IPvtDimension getRowDimension(short index) {
        // the index sequence is different here, a dynamic conversion needs to be done here to get the real located index
        int realIndex = convertToFastTable (index, PivotingType.ROW);
        checkIndices(realIndex, PivotingType.ROW);
        return new LtDimension(mInfo, mTable, PivotingType.ROW, realIndex);
    }

    /**
     * Method gotoBookmark
     *
     * @param name
     */
    @Override 
    public void GotoBookmark( String name) {
        throw new UnsupportedOperationException("BookMarks are not supported at present");
    }

    /**
     * Method getNumBookMarks
     *
     * @return  a short
     */
    @Override
    public short getNumBookMarks() {
        throw new UnsupportedOperationException("BookMarks are not supported at present");
    }

    /**
     * Method getbookmark
     *
     * @param index
     *
     * @return  a String
     *
     */
    @Override
    public String getbookmark( short index) {
        throw new UnsupportedOperationException("BookMarks are not supported at present");
    }

    //////////////////////////////
    // Private method and fields//
    //////////////////////////////
    @SuppressWarnings("boxing")
    private short getNumDimensions(PivotingType type) {
        long[] array;
        if (PivotingType.COLUMN == type) 
            array = mLPTable.getPivotTable().GetColumnDimensions(mLPTable.getTableHandle()); 
        else if (PivotingType.ROW == type)
            array = mLPTable.getPivotTable().GetRowDimensions(mLPTable.getTableHandle());
        else 
            array = mLPTable.getPivotTable().GetLayerDimensions(mLPTable.getTableHandle());
        // The dimension count is narrowed to short, matching the scripting interface.
        return (short)array.length;
    }

    private void checkIndices(int index, PivotingType type) {
        if(index < 0 || index >= getNumDimensions(type))
            throw new ArrayIndexOutOfBoundsException();
    }
    
    private int convertToFastTable (short index, PivotingType type) {
        int num = getNumDimensions(type);
        // Reverses the order: real = num - 1 - index. An out-of-range script index gives a
        // negative or too-large value, which checkIndices then rejects.
        return (num-1-index);
    }

    public LtPivotManager(LtEditorInfo info, LtPivotTable table) {
        super();
        this.mInfo   = info;
        this.mLPTable = mInfo.getLightPivotTable();
        this.mTable = table;
    }

    private LtEditorInfo               mInfo = null;
    private LightPivotTable            mLPTable = null;
    private LtPivotTable                mTable = null;          // used to drive usual layout change
}
