/*
 * Groups or ungroups heading nodes for a sorted selection of absolute cell locations. The
 * constructor stores the heading handles, the area type and the selection, takes the first
 * location as the anchor, registers through the base class, and then applies the change. doEdit
 * chooses the row heading and level 2 when the area type is 6, and otherwise the column heading
 * and level 1. It also gets the dimension index from the anchor. Grouping, and the undo of an
 * ungrouping, gather node handles and insert a parent node with the localized group label.
 * Ungrouping, and the undo of a grouping, remove the node found at the anchor.
 */
package com.ibm.statistics.lighttable.ui.edit.undo;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Iterator;

public class GroupEdit extends AbstractBaseUndoableEdit
{
    /** 
     * @return the copyright string
     */
    static String copyright()
    {
        return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n"; 
    }
    
    private long                        mRowHeadingHandle;
    private long                        mColHeadingHandle;
    private int                         mAreaType;
    private int                         mAbsoluteRow;
    private int                         mAbsoluteCol;
    /**
     * The order matters: the first element becomes the anchor that every later lookup uses.
     */
    private ArrayList<Point>            mSortedSelectedLocs;
    private Point                       mOuterFirstLoc; // absolute
    private boolean                     mIsGrouping; // else ungrouping
    
    
    /**
     * Constructor for GroupEdit.
     */
    public GroupEdit(LtEditorInfo editorInfo, long rowHandle, long colHandle,
            int areaType, ArrayList<Point> sortedSelectedLocs, boolean isGrouping)
    {
        super.init(editorInfo);
        mRowHeadingHandle = rowHandle;
        mColHeadingHandle = colHandle;
        mAreaType = areaType;
        mSortedSelectedLocs = sortedSelectedLocs;
        if ( mSortedSelectedLocs != null )
        {
            if ( mSortedSelectedLocs.size() > 0 )
            {
                // The anchor is set only from a non-null, non-empty list, and the lines below read
                // it directly, so callers must pass at least one location.
                mOuterFirstLoc = mSortedSelectedLocs.get(0);
            }
        }
        mAbsoluteRow = mOuterFirstLoc.y;
        mAbsoluteCol = mOuterFirstLoc.x;
        
        mIsGrouping = isGrouping;
        
        mSortedSelectedLocs = sortedSelectedLocs;
        
        super.addUndoableEdit(this);
        
        doEdit(false);
        
    }
    
    /**
     * The anchor's absolute row, as fixed at construction.
     */
    public int getAbsoluteRow()
    {
    	return mAbsoluteRow;
    }
    
    public int getAbsoluteCol()
    {
    	return mAbsoluteCol;
    }


    /**
     * @see AbstractBaseUndoableEdit#doEdit(boolean)
     */
    protected void doEdit(boolean undo)
    {
        LightPivotTable table = mEditorInfo.getLightPivotTable();
        
        // Area type 6 selects the row heading; every other area type selects the column heading.
        long headingHandle = mAreaType == 6 ? mRowHeadingHandle
                : mColHeadingHandle;
        int indexOfNodeRemoveLevel = mAreaType == 6 ? 2 : 1;
        // The dimension index comes from the anchor, so grouping and ungrouping act on the same
        // dimension.
        int absDimIndex = LtEditorUtil.getDimensionIndex(table, mAreaType, mOuterFirstLoc.y,
                    mOuterFirstLoc.x);
        /**
         * Handle Ungrouping:
         * Handle undo of grouping or ungrouping by ungrouping.
         */
        if ( (undo && mIsGrouping) || (!mIsGrouping && !undo) )
        {
            // The handle stays zero when there is no cell at the anchor or the area type is
            // neither 6 nor 5, and in that case nothing is removed.
            long nodeHandle = 0;
            if ( table.getCell(mAbsoluteRow, mAbsoluteCol) != null )
            {
                Point relRowCol = LtEditorUtil.convertToAreaRelativeCellLoc(table, mAreaType, mAbsoluteRow,
                    mAbsoluteCol);
                if ( mAreaType == 6 )
                {
                    nodeHandle = table.getDisplayHeadings().GetRowNode(mRowHeadingHandle, mColHeadingHandle,
                        relRowCol.y, relRowCol.x);
                }
                else if ( mAreaType == 5 )
                {
                    nodeHandle = table.getDisplayHeadings().GetColumnNode(
                            mRowHeadingHandle, mColHeadingHandle, relRowCol.y, relRowCol.x);
                }
            }
            if ( nodeHandle != 0 )
            {
                table.getDisplayHeadings().RemoveNode(headingHandle, absDimIndex, nodeHandle, indexOfNodeRemoveLevel);
            }
            
        }
        else // handle Grouping or undo for ungrouping
        {
            // The handles come from the current selection, so an undo of an ungrouping regroups
            // the same rows or columns.
            long[] nodeHandleArr = getNodeHandles();
            table.getDisplayHeadings().InsertNode(headingHandle, absDimIndex, nodeHandleArr, indexOfNodeRemoveLevel,
                LtResUtil.getString("GroupLabel"));
        }
    }
    
    
    /**
     * Walks the selection and keeps only cells that share the anchor's column (area 6) or the
     * anchor's row (area 5) and that exist in the table. For example, with area 6 and the anchor
     * at column 0, the points (0,3), (1,3) and (0,4) yield nodes for rows 3 and 4 only. Zero
     * handles are dropped, and selection order is kept.
     */
    private long[] getNodeHandles()
    {
        long nodeHandle = 0;
        ArrayList<Long> nodeHandleList = new ArrayList<Long>();
        LightPivotTable table = mEditorInfo.getLightPivotTable();
        
        Iterator<Point> iter = mSortedSelectedLocs.iterator();
        while (iter.hasNext())
        {
            nodeHandle = 0; // default in case the if is false
            Point absRowCol = iter.next();
            int absRow = absRowCol.y;
            int absCol = absRowCol.x;
            Point relRowCol = LtEditorUtil.convertToAreaRelativeCellLoc(table, mAreaType, absRow,
                    absCol);
            // get the node handles for the proposed new parent node
            if ( mAreaType == 6 )
            {   // one node for each row is needed
                if ( absCol == mOuterFirstLoc.x && table.getCell(absRow, absCol) != null )
                {
                    nodeHandle = table.getDisplayHeadings().GetRowNode(
                            mRowHeadingHandle, mColHeadingHandle, relRowCol.y, relRowCol.x);
                }
            }
            if ( mAreaType == 5 )
            {   // one node for each column is needed
                if ( absRow == mOuterFirstLoc.y && table.getCell(absRow, absCol) != null )
                {
                    nodeHandle = table.getDisplayHeadings().GetColumnNode(
                            mRowHeadingHandle, mColHeadingHandle, relRowCol.y, relRowCol.x);
                }
            }
            if ( nodeHandle != 0 )
            {
                nodeHandleList.add(nodeHandle);
            }
        }
        // Copies the boxed handles into the primitive array that InsertNode takes.
        long[] nodeHandleArr = new long[nodeHandleList.size()];
        for ( int i = 0; i < nodeHandleArr.length; i++ )
        {
            nodeHandleArr[i] = nodeHandleList.get(i);
        }
        return nodeHandleArr;
    }
}
