/*
 * Single-column table model for a vertical pivoting tray: each row holds one IconText, and the
 * tray's pivoting type is fixed at construction. The drop listener reads row positions from it and
 * calls insertValue, move and removeValue to reorder or transfer labels.
 */
package com.ibm.statistics.lighttable.ui.edit.dialogs.pivoting_trays;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import com.ibm.statistics.lighttable.ui.edit.dialogs.pivoting_trays.PivotingVariableType.PivotingType;

public class VertListModel extends AbstractTableModel implements IPivotListModel {
    
    /**
     * Copyright
     */
    static String copyright() {
        return "\n\n" +
                "(C) Copyright IBM Corp. 1989, 2013.\n\n"; //$NON-NLS-1$
    }
    
    private Vector<IconText> mData;
    private PivotingType mPivotingType;
    /**
     * Constructor 
     * @param pivotingType PivotingType
     */
    public VertListModel(PivotingType pivotingType) {
        mPivotingType = pivotingType;
        mData = new Vector<IconText>();
    }
    /** (non-Javadoc)
     * @see javax.swing.table.TableModel#getRowCount()
     */
    @Override
    public int getRowCount() {
        return mData.size();
    }

    /** 
     * @see javax.swing.table.TableModel#getColumnCount()
     */
    @Override
    public int getColumnCount() {
        return 1;
    }
    
    /**
     * Counts only entries with non-empty text, so it can be smaller than getRowCount.
     */
    public int getItemCount() {
        int ix = 0;
        for (IconText dragData : mData) {
            if (dragData.getText() != null && dragData.getText().length() > 0) {
                ix++;
            }
        }
        
        return ix;
    }

    /** 
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // The column index is ignored because the model has a single column.
        return mData.get(rowIndex);
    }

    public Object getValueAt(int rowIndex) {
        return mData.get(rowIndex);
    }
    
    public void insertValue(IconText data, int pos) {
        mData.insertElementAt(data, pos);
    }
    
    public void addValue(IconText data) {
        mData.add(data);
    }
    
    public void removeValue(IconText data){
        mData.remove(data);
    }
    
    /**
     * Example: in [A, B, C], moving C to 0 removes and then inserts, giving [C, A, B]; moving A to
     * 2 inserts first, giving [A, B, A, C], and the removal then gives [B, A, C].
     */
    public void move(IconText data, int pos) {
        // For later positions the item is inserted first so pos still counts its old slot; the
        // removal then deletes the first equal element, which is the original.
        if (pos < mData.indexOf(data)) {
            removeValue(data);
            insertValue(data, pos);
        } else {
            insertValue(data, pos);
            removeValue(data);
        }
    }
    
    public int indexOf(IconText drag){
        return mData.indexOf(drag);
    }

    /**
     * Method returns the Table type
     */
    @Override
    public PivotingType getPivotingType() {
        return mPivotingType;
    }
}
