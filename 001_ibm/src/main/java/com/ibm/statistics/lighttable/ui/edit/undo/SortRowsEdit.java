package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.SelectionArea;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.RowsSortInfo;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

/**
 * Sorts selected rows by reordering row heading nodes; the table is serialized first so the
 * pre-sort state can be rebuilt on undo.
 */
public class SortRowsEdit extends AbstractBaseUndoableEdit {

    private Comparator mComparator;

    private byte[] mCachedOldTable;
    private long mOldTableHandle, mNewTableHandle;

    // List of cell locations and values of selected cells.
    private ArrayList<ExCellData> mCellDataArray;

    // List of cell locations and values of the selected cells sorted by their value.
    private ArrayList<RowsSortInfo> mCellsArray;

    // Row number of the first selected cell. Used to group other rows under it when sorted.
    private int mFirstRow;

    // mergedRow offset.  This number is substracted from selected rows to get the actual node index
    // The merged row offset is computed by adding the title row, the layer label row count and the corner cells row count.
    private int mRowOffset;

    static String copyright() {
        return "\n\n(C) Copyright Acme Analytics 1989, 2013.\n\n";
    }

    public SortRowsEdit(LtEditorInfo mEditorInfo, Comparator comparator) {
        super.init(mEditorInfo);
        this.mComparator = comparator;

        mOldTableHandle = mEditorInfo.getLightPivotTable().getTableHandle();
        // Snapshot taken before sorting; undo deserializes it into a fresh table handle.
        mCachedOldTable = mEditorInfo.getLightPivotTable().getPivotTable().Serialize(mOldTableHandle);

        initialization();

        super.addUndoableEdit(this);
        doEdit(false);
    }

    /**
     * Sorts the given cells. If null or empty, the currently selected cells are retrieved.
     */
    public SortRowsEdit(LtEditorInfo mEditorInfo, Comparator comparator, ArrayList<ExCellData> cellDataArray) {
        super.init(mEditorInfo);
        this.mComparator = comparator;

        mOldTableHandle = mEditorInfo.getLightPivotTable().getTableHandle();
        mCachedOldTable = mEditorInfo.getLightPivotTable().getPivotTable().Serialize(mOldTableHandle);

        this.mCellDataArray = cellDataArray;

        // Must run before doEdit, which sorts from mCellsArray and mFirstRow built here.
        initialization();

        super.addUndoableEdit(this);
        doEdit(false);
    }

    /**
     * Return the list of selected cells.
     */
    public ArrayList<ExCellData> getCellDataArray() {
        return mCellDataArray;
    }

    @Override
    protected void doEdit(final boolean bUndo) {

        if (bUndo) {
            LightPivotTable lightPivotTable = mEditorInfo.getLightPivotTable();

            // Every undo rebuilds the table from the snapshot, since a redo sorts the table in place.
            mNewTableHandle = lightPivotTable.getPivotTable().DeSerialize(mCachedOldTable);
            // The rebuilt table keeps the current table id so it stands in for the sorted one.
            lightPivotTable.getPivotTable().SetTableId(mNewTableHandle, lightPivotTable.getTableId());
            lightPivotTable.setTableHandle(mNewTableHandle);
            mEditorInfo.setDisplayedTableProperties(null);
        }
        else {
            // Every redo sorts the rows again, on the table the undo rebuilt.
            sortRows();
        }
    }

    /**
     * Construct which row to sort and put into an array.
     */
    private void initialization () {
        LightPivotTable lightPivotTable = mEditorInfo.getLightPivotTable();

        // Compute the merged row offset
        int titlesRowCount = lightPivotTable.getTitleCellBounds().height > 0 ? 1 : 0;
        int layersRowCount = lightPivotTable.getLayerCellBounds().height > 0 ? lightPivotTable.getlayerLabelRowCount() : 0;
        int dimensionsRowCount = lightPivotTable.getCornerCellDimensions().height;
        // Example: a title row, 2 layer label rows and 1 corner row give an offset of 4, so
        // display row 7 is heading node 3.
        mRowOffset = titlesRowCount + layersRowCount + dimensionsRowCount;

        // If the mCellDataArray is not defined, get the selected cells
        if (mCellDataArray == null || mCellDataArray.size() == 0) {
            // A null or empty argument falls back to the current selection.
            mCellDataArray = mEditorInfo.getSelectionMgr().getSelectedExCells();
        }

        // if only one cell is selected, select the whole group
        if (isSingleCellSelected(mCellDataArray)) {
            ExCellData exCellData = null;
            Rectangle rect = null;

            int selectionType = mEditorInfo.getSelectionMgr().getSelectionAreaType();
            // For selection type 5 the group spans the selected columns over the full data area
            // height.
            if (selectionType == 5) {
                SelectionArea selectionArea = mEditorInfo.getCanvas().getSelectionAreas().get(0);
                Rectangle dataBounds = lightPivotTable.getDataAreaBounds();
                rect = new Rectangle(selectionArea.getRect().x, dataBounds.y, selectionArea.getRect().width, dataBounds.height);
            }
            else {
                // find the bounding rows of the group that contains the selected cell
                TableLayer ml = lightPivotTable.getCurrentLayer();
                exCellData = mCellDataArray.get(0);
                int cellRowIndex = exCellData.getRow() - mRowOffset;

                if (selectionType == 4)  // the last cell is the one within the group
                {
                    exCellData = mCellDataArray.get(mCellDataArray.size() - 1); // take the last selected cell
                    // The group is looked up from the row below that cell.
                    cellRowIndex = exCellData.getRow() - mRowOffset + 1;
                }

                @SuppressWarnings("deprecation")
                int[] groupBoundingRows = lightPivotTable.getDisplayHeadings().GetGroupBoundingRows(ml.getRowHeadingHandle(), cellRowIndex);
                // Without both bounding rows no group is found; mCellsArray then stays null.
                if (groupBoundingRows.length < 2) {
                    return;
                }
                rect = lightPivotTable.getCellRangeRect(groupBoundingRows[0] + mRowOffset, exCellData.getColumn(), groupBoundingRows[1]
                        + mRowOffset, exCellData.getColumn());
            }
            // For the given rect, compute the list of cells
            if (rect != null) {
                // The single selected cell is replaced by every non-null cell of the group
                // rectangle.
                mCellDataArray.clear();
                ArrayList groupCells = lightPivotTable.getRangeExCells(rect);
                if (groupCells != null) {
                    for (Iterator citer = groupCells.iterator(); citer.hasNext();) {
                        ArrayList listCells = (ArrayList) citer.next();
                        for (Iterator iter = listCells.iterator(); iter.hasNext();) {
                            ExCellData cellData = (ExCellData) iter.next();
                            if (cellData != null) {
                                mCellDataArray.add(cellData);
                            }
                        }
                    }
                }
            }
        }

        // Put the selected cells into an array of sortInfo objects so that they could be sorted
        RowsSortInfo sortInfo = null;

        mCellsArray = new ArrayList();
        for (ExCellData cellData : mCellDataArray) {

            CellData celldata = cellData.getCelldata();
            if (celldata != null) {
                if (celldata.isNumeric()) // a number
                {
                    sortInfo = new RowsSortInfo(cellData.getRow(), cellData.getColumn(), null, celldata.getNumber());
                }
                else {
                    sortInfo = new RowsSortInfo(cellData.getRow(), cellData.getColumn(),
                            cellData.getCelldata() == null ? null : cellData.getCelldata().getCellText(), 0.0);
                }
            }
            else {
                // Cells without data sort as negative infinity.
                sortInfo = new RowsSortInfo(cellData.getRow(), cellData.getColumn(), null, Double.NEGATIVE_INFINITY);
            }
            mCellsArray.add(sortInfo);
        }
        // sort the array according to the comparator
        if (mCellsArray.size() > 0) {
            // mFirstRow is taken before sorting, so it is the first row of the original order and
            // anchors where sorted rows are placed.
            mFirstRow = mCellsArray.get(0).getRow();
            Collections.sort(mCellsArray, mComparator);
        }
    }

    /**
     * Sort the selected rows
     */
    private void sortRows() {
        LightPivotTable lightPivotTable = mEditorInfo.getLightPivotTable();
        TableLayer ml = lightPivotTable.getCurrentLayer();

        // If the headings support fast sorting
        if (lightPivotTable.getDisplayHeadings().canFastSort()) {
            // Retrieve the row index of all reorderable nodes and put them in an int array.
            int[] rows = new int[mCellsArray.size()];
            for (int i = 0; i < mCellsArray.size(); i++) {
                // Row indexes in sorted order, converted to heading node indexes.
                rows[i] = mCellsArray.get(i).getRow() - mRowOffset;
            }

            // Get the parent of the first selected node
            int firstRow = mFirstRow - mRowOffset;
            @SuppressWarnings("deprecation")
            long[] parent = lightPivotTable.getDisplayHeadings().GetRowCategories(ml.getRowHeadingHandle(), firstRow, true);

            // This could cause a problem with multiple rows selected in different layers.
            if (parent.length != 1) {
                return;
            }

            // Apply the fast sort method (2 = deep reorder)
            lightPivotTable.getDisplayHeadings().fastSort(0, parent[0], 2, rows);

        }
        else // use bubble sort
        {
            // Keep the starting rows so that a later redo starts from the rows of the unsorted table.
            ArrayList<RowsSortInfo> startCells = mCellsArray;
            int[] startRows = new int[startCells.size()];
            for (int k = 0; k < startRows.length; k++) {
                startRows[k] = startCells.get(k).getRow();
            }
            RowsSortInfo selNode, compNode;
            int nodeIndex, nextNodeIndex;
            for (int i = 0; i < mCellsArray.size();) {
                selNode = mCellsArray.get(i);
                nodeIndex = selNode.getRow() - mRowOffset; // substract the merge row offset
                // Target slot for the i-th sorted cell: consecutive rows starting at mFirstRow.
                nextNodeIndex = mFirstRow - mRowOffset + i;
                // Cells already in place or with a negative index are skipped.
                if (nodeIndex == nextNodeIndex || nodeIndex < 0 || nextNodeIndex < 0) {
                    i++;
                    continue;
                }

                @SuppressWarnings("deprecation")
                long[] duplicateParent = lightPivotTable.getDisplayHeadings().GetRowCategories(ml.getRowHeadingHandle(), nodeIndex, true);
                @SuppressWarnings("deprecation")
                long[] parent = lightPivotTable.getDisplayHeadings().GetRowCategories(ml.getRowHeadingHandle(),
                        nextNodeIndex, true);

                // This could cause a problem with multiple rows selected in different layers.
                if (duplicateParent.length != 1 || parent.length != 1) {
                    i++;
                    continue;
                }

                // 2 = deep reorder
                int res = lightPivotTable.getDisplayHeadings().MoveNode(ml.getRowHeadingHandle(), 0,
                        duplicateParent[0], parent[0], 2, false);

                // Adjust the remaining selected cell row location since the duplicate node was deleted.
                for (int j = i + 1; j < mCellsArray.size(); j++) {
                    compNode = mCellsArray.get(j);
                    if (compNode.getRow() < selNode.getRow()) {
                        compNode.setRow(compNode.getRow() + 1);
                    }
                }
                // A result of 1 reloads the table and rebuilds the sort list, then restarts from
                // the first cell.
                if (res == 1) {
                    i = 0;
                    // Refresh the table and retrieve the table layer again
                    ml = refreshTable(lightPivotTable);
                    initialization();
                    // Start from first index again
                }
                else {
                    i++;
                }
            }
            mCellsArray = startCells;
            for (int k = 0; k < startRows.length; k++) {
                startCells.get(k).setRow(startRows[k]);
            }
        }
    }

    /*
     * Reload the pivot table and get the current layer.
     */

    private TableLayer refreshTable(LightPivotTable lightPivotTable) {
        lightPivotTable.reloadTable();

        // restore all previous settings
        lightPivotTable.restoreSettings();

        // select the first layer
        lightPivotTable.setCurrentLayerIndex(0);

        return lightPivotTable.getCurrentLayer();
    }

    /**
     * Return true if the list holds a single cell or at most one cell with data.
     */
    public static boolean isSingleCellSelected(ArrayList<ExCellData> cellDataArray) {
        // A one-element list counts as single even when its cell has no data.
        boolean singleCellSelected = true;
        if (cellDataArray.size() == 1) {
            return true;
        }
        int cellCount = 0;
        for (ExCellData cellData : cellDataArray) {
            if (cellData.getCelldata() != null) {
                ++cellCount;
            }
            // Stops at the second cell that has data; cells without data are ignored.
            if (cellCount > 1) {
                singleCellSelected = false;
                break;
            }
        }
        return singleCellSelected;
    }
}
