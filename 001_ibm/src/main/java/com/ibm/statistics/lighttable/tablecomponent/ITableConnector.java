/*
 * Declares callbacks for cell selection, row or column selection, mouse-over row changes, row
 * highlighting and its locking, and sorting. TableComponent implements it and registers itself
 * with its LtCanvas.
 */
package com.ibm.statistics.lighttable.tablecomponent;

public interface ITableConnector {

    void  tableCellSelected(int row, int col, int button);

    void  tableRowOrColumnSelected(int[] rows, int[] columns);

    void mouseOverRowChanged(int row);

    void doRowSelection(int[] rows, boolean fromSelectionView);

    void highlightingRow(int row);

    void rowHLLockedOrUnlocked(int lockedRow, boolean locked);

    void   lockOrUnlockRowHL(int y, boolean force);

    void   tableSorted(boolean bAscend, int columnId);
}
