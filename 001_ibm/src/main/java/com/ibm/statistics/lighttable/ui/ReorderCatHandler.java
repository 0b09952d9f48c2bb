/*
 * Runs drag-and-drop reordering of header categories in a pivot table editor, for row headers
 * (area type 6) and column headers (area type 5). setStartPoint records the area type, builds the
 * source CategoryMoveInfo from the primary selection and counts the categories in the dragged
 * header line. onDragging is then called repeatedly: it checks that the pointer stays in the same
 * category level and parent group over a contiguous selection, and it draws a drag rectangle and a
 * drop line on the glass panel. endDragging turns the drop line's position into a target
 * CategoryMoveInfo and runs the insert-before action. mAreaType, mSourceMoveInfo, mNumOfCategory,
 * mStartPoint, mIsFirstDrag and mSavedParentBounds carry state between these calls, so
 * setStartPoint must come first.
 */
package com.ibm.statistics.lighttable.ui;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.CategoryMoveInfo;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.ReorderInsertBeforeAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.ReorderSwapAction;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;
import com.spss.uitools.controls.drag_drop.DragPane;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

/**
 * Holds one drag's state from setStartPoint through endDragging. Pixel points are turned into grid
 * cells by summing column widths and row heights, and the title, layer label and corner rows or
 * columns are subtracted to get indexes relative to the header.
 */
public class ReorderCatHandler {
    static String copyright () {return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n";}

    /**
     * Both cursors are static, built lazily on first use and then shared by every instance.
     */
    private static Cursor sHorzDragCursor, sVertDragCursor;
    /**
     * Source of the table, canvas, glass panel and selection manager used by every method here.
     */
    private LtEditorInfo mPvtInfo;
    private JPopupMenu mReorderContextMenu;
    private ReorderInsertBeforeAction mInsertBeforeAction;
    private ReorderSwapAction mSwapAction;
    private CategoryMoveInfo mSourceMoveInfo;
    /**
     * mAreaType is the type given to setStartPoint: 6 takes the row-header paths, 5 the
     * column-header paths, and any other value makes endDragging only clear the extra reorder
     * rectangle. mNumOfCategory is the count of header cells in the dragged line; onDragging
     * refuses to drag when it is 1 or less.
     */
    private int mAreaType, mNumOfCategory;

    /**
     * The top-left corner of the selection union, moved 3 pixels inward, in canvas coordinates. It
     * is the reference for the drag offsets dx and dy and for finding the source cell's parent
     * group.
     */
    private Point mStartPoint;

    /**
     * Set true by setStartPoint and cleared by the first row or column drag update, so the extra
     * reorder rectangle is set and repainted only once per drag.
     */
    private boolean mIsFirstDrag;

    /**
     * Parent group bounds in grid units (x column, y row, width column span, height row span).
     * Each isInSameGroup call overwrites it, and endDragging reads the last value to decide
     * whether the drop is at the group's end.
     */
    private Rectangle mSavedParentBounds;

    /**
     * The insert-before action built here is also the one endDragging fills with source and target
     * and runs, so both paths share one action object.
     */
    public ReorderCatHandler(LtEditorInfo pvtInfo) {
        mPvtInfo = pvtInfo;

        mReorderContextMenu = new JPopupMenu();
        mInsertBeforeAction = new ReorderInsertBeforeAction(mPvtInfo);
        JMenuItem mi1 = new JMenuItem(mInsertBeforeAction);
        mReorderContextMenu.add(mi1);
        mSwapAction = new ReorderSwapAction(mPvtInfo);
        JMenuItem mi2 = new JMenuItem(mSwapAction);
        mReorderContextMenu.add(mi2);
    }

    /**
     * Returns false only when the dragged line has at most one category. Otherwise it returns
     * true, even when the position is refused and only the no-drop cursor is shown.
     */
    public boolean onDragging(JComponent component, Point point, Rectangle parentRect, int type) {
        if(mNumOfCategory <= 1) {
            return false;
        }
        LightPivotTable table = mPvtInfo.getLightPivotTable();
        // Group detection follows the drag direction: row spans for type 6, column spans
        // otherwise.
        boolean isOnGroup = isMouseOnGroup(table, point, type == 6);
        
        LtGlassPanel gp = mPvtInfo.getTableHandler().getGlassPanel();
        // The tests short-circuit left to right, so isInSameGroup runs, and updates
        // mSavedParentBounds, only when the point is inside parentRect and in the source's
        // category level.
        if(parentRect.contains(point) && isInSameCategory(table, point) && isInSameGroup(table, point) &&
                isContinuousSelection(type)) {
            // The directional drag cursor goes on the component while the glass panel keeps the
            // default cursor, so only the header area shows the reorder cursor.
            component.setCursor(type == 6 ? getVertDragCursor() : getHorzDragCursor());
            gp.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            
            if(type == 6) {
                onDraggingOverRowHeader(component, point, gp, isOnGroup);
            } else if(type == 5) {
                onDraggingOverColumnHeader(component, point, gp, isOnGroup);
            }
        } else {
            // show not-allowed cursor, but still return true
            mPvtInfo.getCanvas().setComponentCursors(DragPane.getNoDropCursor());
            gp.setCursor(DragPane.getNoDropCursor());
        }
        return true;
    }
    
    /**
     * The target is taken from the drop line last drawn on the glass panel, not from the raw
     * release point. For row drags the line's y1 replaces the pointer's y, and for column drags
     * the line's x1 replaces its x, so the move matches what the user saw.
     */
    public void endDragging(JComponent component, Point point) {
        LtGlassPanel gp = mPvtInfo.getTableHandler().getGlassPanel();
        Line2D.Float dropLine = gp.getReorderDropLine();
        mPvtInfo.getCanvas().setComponentCursors(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        // The release point is first put into glass panel coordinates so that it shares a space
        // with the drop line's coordinates.
        Point linePoint = SwingUtilities.convertPoint(mPvtInfo.getCanvas(), point.x, point.y, gp);
        CategoryMoveInfo targetInfo = null;
        if(mAreaType == 6) {
            linePoint = SwingUtilities.convertPoint(gp, linePoint.x, (int) dropLine.y1, mPvtInfo.getCanvas());
            Container parent = component.getParent();
            if(parent instanceof JViewport) {
                JViewport vp = (JViewport) parent;
                // In a viewport the view position is added so that the point addresses the whole
                // header, not just its visible part. For example, scrolled 120 pixels down with
                // the line at y 40, the lookup uses y 160.
                Point scrollPoint = new Point(linePoint.x, linePoint.y + vp.getViewPosition().y);
                targetInfo = getMoveInfoAtRowHeaderPoint(scrollPoint);
            } else {
                targetInfo = getMoveInfoAtRowHeaderPoint(new Point(linePoint.x, linePoint.y));
            }
            if(mSavedParentBounds != null) {
                // getRowOffset converts the header-relative row back to a grid row before it is
                // compared with the group's end row. For example, offset 3 and rowIndx 5 give row
                // 8; a group at y 4 with height 4 ends at 8, so the drop counts as at the group
                // end.
                targetInfo.setAtGroupEnd(targetInfo.rowIndx + getRowOffset() >=
                        mSavedParentBounds.y + mSavedParentBounds.height);
            }
        } else if(mAreaType == 5) {
            linePoint = SwingUtilities.convertPoint(gp, (int) dropLine.x1, linePoint.y, mPvtInfo.getCanvas());
            Container parent = component.getParent();
            if(parent instanceof JViewport) {
                JViewport vp = (JViewport) parent;
                Point scrollPoint = new Point(linePoint.x + vp.getViewPosition().x, linePoint.y);
                targetInfo = getMoveInfoAtColumnHeaderPoint(scrollPoint);
            } else {
                targetInfo = getMoveInfoAtColumnHeaderPoint(new Point(linePoint.x, linePoint.y));
            }
            if(mSavedParentBounds != null) {
                // Same test for columns: colIndex plus the corner width is compared with the
                // group's end column, x plus width.
                targetInfo.setAtGroupEnd(targetInfo.colIndex + getColumnOffset() >=
                        mSavedParentBounds.x + mSavedParentBounds.width);
            }
        } else {
            // Neither header type: only the extra reorder rectangle is cleared, and no move runs
            // and no cursors change.
            mPvtInfo.getCanvas().setExtraCatReorderRect(null);
            return;
        }
        // The source comes from setStartPoint and the target from the drop line; actionPerformed
        // with a null event then performs the move.
        mInsertBeforeAction.setSourceMoveInfo(mSourceMoveInfo);
        mInsertBeforeAction.setTargetMoveInfo(targetInfo);
        mInsertBeforeAction.actionPerformed(null);
        component.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        gp.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        // Cleanup after the move clears the extra rectangle painted on the first drag and empties
        // the canvas selection areas.
        mPvtInfo.getCanvas().setExtraCatReorderRect(null);
        mPvtInfo.getCanvas().getSelectionAreas().clear();
    }
    
    /**
     * 
     * @return horizontal drag cursor
     */
    private Cursor getHorzDragCursor() {
        // Loaded once from the image resource, with the hotspot at the image's top-left corner.
        if(sHorzDragCursor == null) {
            ImageIcon img = new ImageIcon(LtResUtil.getImageURL("ReorderHorzDrag"));
            sHorzDragCursor = Toolkit.getDefaultToolkit().createCustomCursor(img.getImage(), new Point(0, 0), "reorder");
        } 
        return sHorzDragCursor;
    }
    
    /**
     * 
     * @return vertical drag cursor
     */
    private Cursor getVertDragCursor() {
        // Same lazy creation as the horizontal cursor, from a different image.
        if(sVertDragCursor == null) {
            ImageIcon img = new ImageIcon(LtResUtil.getImageURL("ReorderVertDrag"));
            sVertDragCursor = Toolkit.getDefaultToolkit().createCustomCursor(img.getImage(), new Point(0, 0), "reorder");
        }
        return sVertDragCursor;
    }

    public void setStartPoint(Point point, int type) {
        // The area type is stored before any early return, so it always reflects the latest call
        // even when no source is found.
        mAreaType = type;
        // With an empty selection the source info and category count stay as they were, and only
        // mIsFirstDrag is reset.
        ArrayList<SelectionArea> selCellRects = mPvtInfo.getSelectionMgr().getSelectedCellRects();
        if(selCellRects.size() > 0) {
            Rectangle selCellRect = getRectAtPoint(selCellRects, point);
            // The press must fall inside the union of the primary selection rectangles. Otherwise
            // the method returns before mStartPoint and mIsFirstDrag are updated.
            if(selCellRect == null) {
                return;
            }
            // getCellLocation splits cells along the drag direction at their midpoints. A point 3
            // pixels inside the top-left corner therefore lies in the first selected cell's upper
            // or left half and resolves to that cell's own index, not to a neighbour.
            Point insetPt = new Point(selCellRect.x + 3, selCellRect.y + 3);
            
            if(type == 6) {
                mSourceMoveInfo = getMoveInfoAtRowHeaderPoint(insetPt);
                if(mSourceMoveInfo != null) {
                    // The span is the number of selected rows for a row drag, so the move covers
                    // the whole selection and not only the first cell.
                    mSourceMoveInfo.setSpan(LtEditorUtil.getSelectedRowColSpan(mPvtInfo, true));
                    // The category count uses the original press point, not the inset point.
                    mNumOfCategory = getNumOfCategoryAtRowHeader(mPvtInfo.getLightPivotTable(), point);
                }
            } else if(type == 5) {
                mSourceMoveInfo = getMoveInfoAtColumnHeaderPoint(insetPt);
                if(mSourceMoveInfo != null) {
                    mSourceMoveInfo.setSpan(LtEditorUtil.getSelectedRowColSpan(mPvtInfo, false));
                    mNumOfCategory = getNumOfCategoryAtColumnHeader(mPvtInfo.getLightPivotTable(), point);
                }
            }
            mStartPoint = insetPt;
        }
        mIsFirstDrag = true;
    }
    
    /**
     * Counts the row-header cells in the grid column that the hit tester finds at the point.
     * hOffset is 0 because the row header starts at grid column 0, so the grid column indexes the
     * header data directly. Returns 0 when the header has no data.
     */
    public static int getNumOfCategoryAtRowHeader(LightPivotTable table, Point point) {
        Point cell = table.getHitTester().getCellLocation(point);
        int count = 0;
        TableLayer layer = table.getCurrentLayer();
        
        // get vertical offset, column offset
        int vOffset = 0, hOffset = 0;
        Rectangle titleBounds = table.getTitleCellBounds();
        if (titleBounds.height > 0) {
            vOffset = 1;
        }
        Rectangle layerLabelBounds = table.getLayerCellBounds();
        if (layerLabelBounds.height > 0) {
            vOffset += table.getlayerLabelRowCount();
        }
        Dimension cornerSize = table.getCornerCellDimensions();
        vOffset += cornerSize.height;
        
        // get horizontal offset
        int column = cell.x - hOffset, dimension = -1, sumWidth = 0;
        int numOfColumnDimensions = table.getDisplayHeadings().RowHeadingGetNumDimensions(layer.getRowHeadingHandle());
        for(int i = 0; i < numOfColumnDimensions; i++) {
            sumWidth += table.getDisplayHeadings().RowHeadingGetDimensionWidth(layer.getRowHeadingHandle(), i);
            if(sumWidth > column) {
                dimension = i;
                break;
            }
        }
        
        // Every header row contributes at most one count, for a non-null entry in that column. For
        // example, entries that are non-null, null and non-null count as 2.
        HeaderCellData data[][] = layer.getRowHeader().getCellData();
        if(data.length > 0) {
            HeaderCellData cellData = null;
            for(int i = 0; i < data.length; i++) {
                cellData = data[i][column];
                if(cellData != null) {
                    count++;
                }
            }
        }
        return count;
    }
    
    /**
     * Counts the non-null cells in one row of the column-header data. The row is the hit cell's
     * grid row minus the title row and the layer label rows; layer label rows are included here
     * when isLayerLabelShowing is true, rather than by checking label bounds.
     */
    public static int getNumOfCategoryAtColumnHeader(LightPivotTable table, Point point) {
        Point cell = table.getHitTester().getCellLocation(point);
        int count = 0;
        TableLayer layer = table.getCurrentLayer();
        
        // get vertical offset, column offset
        int vOffset = 0, hOffset = 0;
        Rectangle titleBounds = table.getTitleCellBounds();
        if(titleBounds.height > 0) {
            vOffset = 1;
        }
        if(table.isLayerLabelShowing()) {
            vOffset += table.getlayerLabelRowCount();
        }
        Dimension cornerSize = table.getCornerCellDimensions();
        hOffset = cornerSize.width;
        
        // get row index within the column header
        int row = cell.y - vOffset;
        int dimension = -1, sumHeight = 0;
        int column = cell.x - hOffset;
        int numOfRowDimensions = table.getDisplayHeadings().ColumnHeadingGetNumDimensions(
                layer.getColumnHeadingHandle());
        for(int i = 0; i < numOfRowDimensions; i++) {
            sumHeight += table.getDisplayHeadings().ColumnHeadingGetDimensionHeight(
                    layer.getColumnHeadingHandle(), i);
            if(sumHeight > row) {
                dimension = i;
                break;
            }
        }
        
        HeaderCellData data[][] = layer.getColumnHeader().getCellData();
        if(data.length > 0) {
            HeaderCellData cellData = null;
            for(int i = 0; i < data[row].length; i++) {
                cellData = data[row][i];
                if(cellData != null) {
                    count++;
                }
            }
        }
        return count;
    }
    
    /**
     * Finds the header cell one step outward from the point: one column to the left for rows (type
     * 6), one row above for columns (type 5). Returns that cell's bounds in grid units, as column,
     * row, column span and row span. Returns null at the outermost index 0, for other types, or
     * when no matching header cell is found.
     */
    public static Rectangle getParentGroupBounds(LightPivotTable table, Point point, int type) {
        Point cell = table.getHitTester().getCellLocation(point);
        if(type == 6) {
            if(cell.x > 0) {
                Rectangle currRect = table.getCellSpanRect(cell.y, (cell.x - 1));
                ExCellData exData = getExCellData(table, currRect, true);
                if(exData != null && exData.getCelldata() instanceof HeaderCellData) {
                    HeaderCellData hData = (HeaderCellData) exData.getCelldata();
                    return new Rectangle(exData.getColumn(), exData.getRow(),
                            hData.getColumnSpan(), hData.getRowSpan());
                }
            }
        } else if(type == 5) {
            if(cell.y > 0) {
                Rectangle currRect = table.getCellSpanRect((cell.y - 1), cell.x);
                ExCellData exData = getExCellData(table, currRect, false);
                if(exData != null && exData.getCelldata() instanceof HeaderCellData) {
                    HeaderCellData hData = (HeaderCellData) exData.getCelldata();
                    return new Rectangle(exData.getColumn(), exData.getRow(),
                            hData.getColumnSpan(), hData.getRowSpan());
                }
            }
        }
        return null;
    }

    /**
     * Maps a canvas point to a row-header position. Rows are split at their midpoints, so the row
     * is an insertion index. getRowOffset is subtracted to make the row relative to the header,
     * and the column is used as is. The cell span is the row span of the grid cell at that
     * position. Returns null when the row header has no data.
     */
    private CategoryMoveInfo getMoveInfoAtRowHeaderPoint(Point point) {
        CategoryMoveInfo info = null;
        LightPivotTable table = mPvtInfo.getLightPivotTable();
        Point cell = getCellLocation(table, point, true);
        TableLayer layer = table.getCurrentLayer();
        
        // get vertical offset, column offset
        int vOffset = getRowOffset();
        int hOffset = 0;
        
        // get vertical index
        int row = cell.y - vOffset;
        // get horizontal index
        int column = cell.x - hOffset;
        
        // get category index
        int dimension = -1, sumWidth = 0;
        // The dimension is the first one whose cumulative width passes the column. For example,
        // widths 2 and 1 with column 2 give sums 2 and then 3, so the dimension is 1.
        int numOfColumnDimensions = table.getDisplayHeadings().RowHeadingGetNumDimensions(layer.getRowHeadingHandle());
        for(int i = 0; i < numOfColumnDimensions; i++) {
            sumWidth += table.getDisplayHeadings().RowHeadingGetDimensionWidth(layer.getRowHeadingHandle(), i);
            if(sumWidth > column) {
                dimension = i;
                break;
            }
        }
        
        HeaderCellData data[][] = layer.getRowHeader().getCellData();
        if(data.length > 0) {
            CellData cellData = table.getCell(cell.y, cell.x);
            info = new CategoryMoveInfo("", dimension, row, column);
            if(cellData instanceof HeaderCellData) {
                info.setCellSpan(((HeaderCellData) cellData).getRowSpan());
            }
        }
        return info;
    }
    
    /**
     * Column-header counterpart of the row lookup. Columns are split at their midpoints, and the
     * corner width and the title and layer label rows are subtracted. Returns null when the point
     * lies outside the table grown by one pixel or when the header has no data.
     */
    private CategoryMoveInfo getMoveInfoAtColumnHeaderPoint(Point point) {
        CategoryMoveInfo info = null;
        LightPivotTable table = mPvtInfo.getLightPivotTable();
        Point cell = getCellLocation(table, point, false);
        if(cell == null) {
            return null;
        }
        TableLayer layer = table.getCurrentLayer();
        // get vertical offset, column offset
        int vOffset = 0, hOffset = 0;
        Rectangle titleBounds = table.getTitleCellBounds();
        if(titleBounds.height > 0) {
            vOffset = 1;
        }
        Rectangle layerLabelBound = table.getLayerCellBounds();
        if(layerLabelBound.height > 0) {
            vOffset += table.getlayerLabelRowCount();
        }
        Dimension cornerSize = table.getCornerCellDimensions();
        hOffset = cornerSize.width;
        
        // get vertical offset
        int row = cell.y - vOffset;
        // get horizontal offset
        int column = cell.x - hOffset;
        
        // get category index
        int dimension = -1, sumHeight = 0;
        // Same cumulative test over dimension heights. For example, heights 1 and 2 with header
        // row 2 give sums 1 and then 3, so the dimension is 1.
        int numOfRowDimensions = table.getDisplayHeadings().ColumnHeadingGetNumDimensions(layer.getColumnHeadingHandle());
        for(int i = 0; i < numOfRowDimensions; i++) {
            sumHeight += table.getDisplayHeadings().ColumnHeadingGetDimensionHeight(layer.getColumnHeadingHandle(), i);
            if(sumHeight > row) {
                dimension = i;
                break;
            }
        }
        
        HeaderCellData[][] data = layer.getColumnHeader().getCellData();
        if(data.length > 0) {
            CellData cellData = table.getCell(cell.y, cell.x);
            info = new CategoryMoveInfo("", dimension, row, column);
            if(cellData instanceof HeaderCellData) {
                info.setCellSpan(((HeaderCellData) cellData).getColumnSpan());
            }
        }
        return info;
    }

    /**
     * Checks that the pointer stays in the source's band, across the drag direction. For rows, x
     * must lie strictly inside the source column's pixel range, with widths summed from 0. For
     * example, widths 80 and 60 with colIndex 1 accept x from 81 to 139. For columns, the source's
     * header row is shifted by the title and layer label rows and y must lie strictly inside it.
     * Any other area type returns false.
     */
    private boolean isInSameCategory(LightPivotTable table, final Point point) {
        boolean isInSameCategory = false;

        if(mAreaType == 6) {
            int columnIndx = mSourceMoveInfo.colIndex;
            int columnSizes[] = table.getTableMeasurer().getColumnWidths();
            int columnStart = 0;
            for(int i = 0; i < columnIndx; i++) {
                columnStart += columnSizes[i];
            }
            if((point.x > columnStart) && (point.x < (columnStart + columnSizes[columnIndx]))) {
                isInSameCategory = true;
            }
        } else if(mAreaType == 5) {
            int rowIndx = mSourceMoveInfo.rowIndx;
            int rowSizes[] = table.getTableMeasurer().getRowHeights();
            int rowStart = 0;
            int vOffset = 0;
            Rectangle titleBounds = table.getTitleCellBounds();
            if(titleBounds.height > 0) {
                vOffset = 1;
            }
            Rectangle layerLabelBound = table.getLayerCellBounds();
            if(layerLabelBound.height > 0) {
                vOffset += table.getlayerLabelRowCount();
            }
            // rowIndx is relative to the header, so the title and layer label rows are added to
            // index the full row heights array.
            rowIndx += vOffset;
            for(int i = 0; i < rowIndx; i++) {
                rowStart += rowSizes[i];
            }
            if((point.y > rowStart) && (point.y < (rowStart + rowSizes[rowIndx]))) {
                isInSameCategory = true;
            }
        }
        return isInSameCategory;
    }

    // cells along the drag direction are split at their midpoint to find the insert position
    private Point getCellLocation(LightPivotTable table, Point point,
            boolean findRow) {
        // Returns null only when the point lies outside the table bounds grown by one pixel on
        // every side. The extra pixel lets a point on the outer edge still resolve.
        Point cell = null;
        Rectangle tableBounds = table.getTableBoundingRect();
        Rectangle outerTableBounds = (Rectangle) tableBounds.clone();
        outerTableBounds.grow(1, 1);
        if(!outerTableBounds.contains(point)) {
            return cell;
        }

        int row = -1, column = -1;

        int columnSizes[] = table.getTableMeasurer().getColumnWidths();
        int rowSizes[] = table.getTableMeasurer().getRowHeights();

        // check if row_index has been found
        if(findRow) {
            // For example, with rows 20 high starting at y 100, y 105 gives row 0 and y 115 gives
            // row 1, because 115 lies before the second row's midpoint at 130.
            int rowStart = tableBounds.y;
            for(int i = 0; i < rowSizes.length; i++) {
                if(point.y < rowStart + rowSizes[i] / 2) {
                    row = i;
                    break;
                }
                rowStart += rowSizes[i];
            }
            
            // check if column_index has been found
            int columnStart = tableBounds.x;
            // Across the drag direction the plain containing cell is used: index i is the first
            // cell whose right edge lies past the point.
            for(int i = 0; i < columnSizes.length; i++) {
                columnStart += columnSizes[i];
                if(point.x < columnStart) {
                    column = i;
                    break;
                }
            }
        } else {
            // check if row_index has been found
            int rowStart = tableBounds.y;
            for(int i = 0; i < rowSizes.length; i++) {
                rowStart += rowSizes[i];
                if(point.y < rowStart) {
                    row = i;
                    break;
                }
            }
            // check if column_index has been found
            int columnStart = tableBounds.x;
            for(int i = 0; i < columnSizes.length; i++) {
                if(point.x < columnStart + columnSizes[i] / 2) {
                    column = i;
                    break;
                }
                columnStart += columnSizes[i];
            }
        }
        // A point past every midpoint or edge gets the array length, which means the insertion
        // goes after the last row or column.
        if(column == -1) {
            column = columnSizes.length;
        }
        if(row == -1) {
            row = rowSizes.length;
        }
        return new Point(column, row);
    }
    
    /**
     * Unlike the plain lookup, this requires strict containment in the table bounds, with no
     * one-pixel margin. It then picks group-level or cell-level resolution.
     */
    private Point getCellLocation(LightPivotTable table, Point point, boolean findRow, boolean isOnGroup) {
        Rectangle tableBounds = table.getTableBoundingRect();
        if(!tableBounds.contains(point)) {
            return null;
        }
        if(isOnGroup) {
            return getGroupCellLocation(table, point, findRow);
        } else {
            return getCellLocation(table, point, findRow);
        }
    }
    
    /**
     * For a spanning header cell, chooses the position before the group when the pointer is at or
     * before the cell's midpoint, and the position after the group otherwise. onLowerHalf stays
     * true in the first case. For example, a group starting at row 4 with row span 3, with the
     * pointer past its midpoint, gives row 7.
     */
    private Point getGroupCellLocation(LightPivotTable table, Point point, boolean findRow) {
        Point gridCell = table.getHitTester().getCellLocation(point);
        boolean onLowerHalf = true;
        
        Rectangle currCellBounds = table.getCellSpanRect(gridCell.y, gridCell.x);
        if(findRow) {
            if(point.y > (currCellBounds.y + currCellBounds.height / 2)) {
                onLowerHalf = false;
            }
        } else {
            if(point.x > (currCellBounds.x + currCellBounds.width / 2)) {
                onLowerHalf = false;
            }
        }
        
        int row = -1, column = -1;
        // The grid row and column come from the matched header cell, so a point anywhere inside a
        // spanned block resolves to the block's start.
        ExCellData currExCellData = getExCellData(table, currCellBounds, findRow);
        if(onLowerHalf) {
            row = currExCellData.getRow();
            column = currExCellData.getColumn();
        } else {
            if(findRow) {
                row = currExCellData.getRow();
                column = currExCellData.getColumn();
                CellData cellData = currExCellData.getCelldata();
                if(cellData instanceof HeaderCellData) {
                    row += ((HeaderCellData) cellData).getRowSpan();
                }
            } else {
                row = currExCellData.getRow();
                column = currExCellData.getColumn();
                CellData cellData = currExCellData.getCelldata();
                if(cellData instanceof HeaderCellData) {
                    column += ((HeaderCellData) cellData).getColumnSpan();
                }
            }
        }
        
        return new Point(column, row);
    }
    
    /**
     * Finds the ex cell for the header cell under currRect. The search strip covers currRect's
     * columns over the whole row-header height for rows, or currRect's rows over the whole
     * column-header width for columns. Returns null when no cell or no matching ex cell is found.
     */
    private static ExCellData getExCellData(LightPivotTable table, Rectangle currRect, boolean findRow) {
        Rectangle horzLine = null;
        if(findRow) {
            Rectangle rHBounds = table.getRowHeaderBounds();
            horzLine = new Rectangle(currRect.x, rHBounds.y, currRect.width, rHBounds.height);
        } else {
            Rectangle cHBounds = table.getColumnHeaderBounds();
            horzLine = new Rectangle(cHBounds.x, currRect.y, cHBounds.width, currRect.height);
        }
        ArrayList<ArrayList<ExCellData>> exCellsList = table.getRangeExCells(horzLine);

        CellData currCellData = null;
        // The inner break only leaves one list, and each list overwrites the value. The kept cell
        // is the first non-null entry of the last list that has one.
        ArrayList<ArrayList<CellData>> cellsList = table.getRangeCells(currRect);
        if(cellsList != null) {
            Iterator<ArrayList<CellData>> itr = cellsList.iterator();
            while(itr.hasNext() == true) {
                ArrayList<CellData> cellData = itr.next();
                for(int i = 0; i < cellData.size(); i++) {
                    if(cellData.get(i) != null) {
                        currCellData = cellData.get(i);
                        break;
                    }
                }
            }
        }
        if (currCellData == null) {
            return null;
        }

        ExCellData data = null;
        outer:
        for(Iterator<ArrayList<ExCellData>> itr = exCellsList.iterator(); itr.hasNext(); ) {
            ArrayList<ExCellData> row = itr.next();
            for(ExCellData excelldata : row) {
                // A matching handle alone is not enough. The ex cell's own span rectangle must
                // also contain a point 2 pixels inside currRect's top-left corner, so only the ex
                // cell covering that spot is returned.
                if((excelldata.getCelldata() != null) &&
                        excelldata.getCelldata().getCellHandle() == currCellData.getCellHandle() &&
                        isPointInCell(table, excelldata, new Point(currRect.x + 2, currRect.y + 2))) {
                    data = excelldata;
                    break outer;
                }
            }
        }

        return data;
    }

    /**
     * The ex cell's row and column give its span rectangle, which is tested against the point.
     */
    private static boolean isPointInCell(LightPivotTable table, ExCellData cellData, Point point) {
        Rectangle currRect = table.getCellSpanRect(cellData.getRow(), cellData.getColumn());

        return currRect.contains(point);
    }
    
    /**
     * True when the header cell under the point spans more than one row (rows) or column
     * (columns), and also when the hit cell exists but getCell returns null for it. False when the
     * hit tester finds no cell.
     */
    private boolean isMouseOnGroup(LightPivotTable table, Point point, boolean findRow) {
        boolean isOnGroup = false;
        Point cell = table.getHitTester().getCellLocation(point);
        if(cell == null) {
            return isOnGroup;
        }
        CellData currCell = table.getCell(cell.y, cell.x);
        if(currCell != null) {
            if(findRow) {
                isOnGroup = currCell instanceof HeaderCellData && ((HeaderCellData) currCell).getRowSpan() > 1;
            } else {
                isOnGroup = currCell instanceof HeaderCellData && ((HeaderCellData) currCell).getColumnSpan() > 1;
            }
        } else {
            isOnGroup = true;
        }
        return isOnGroup;
    }

    /**
     * Updates the glass panel for a row drag. The drag rectangle is the selection moved by the
     * vertical offset from mStartPoint and stretched to the data area's right edge. The drop line
     * is drawn at the top of the insertion row. Always returns true, and does nothing when the
     * canvas has no selection areas.
     */
    private boolean onDraggingOverRowHeader(JComponent component, Point point, LtGlassPanel gp, boolean isOnGroup) {
        LightPivotTable table = mPvtInfo.getLightPivotTable();
        // draw line for moving
        ArrayList<SelectionArea> selCellRects = mPvtInfo.getCanvas().getSelectionAreas();
        if(selCellRects.size() > 0) {
            Rectangle selCellRect = getRectAtPoint(selCellRects, mStartPoint);
            Rectangle tableBounds = table.getTableBoundingRect();
            Rectangle dataBounds = table.getDataAreaBounds();
            // Only the vertical offset is applied, so the dragged rectangle moves up and down but
            // never sideways.
            int dy = point.y - mStartPoint.y;
            Point startPoint = SwingUtilities.convertPoint(mPvtInfo.getCanvas(), selCellRect.x, selCellRect.y + dy, gp);
            Container parent = component.getParent();
            if(parent instanceof JViewport) {
                JViewport vp = (JViewport) parent;
                // Inside a viewport the scroll position is subtracted so that the rectangle
                // follows the visible area of the glass panel.
                Rectangle dragRect = new Rectangle(startPoint.x, (startPoint.y - vp.getViewPosition().y),
                        ((int) dataBounds.getMaxX() - selCellRect.x), selCellRect.height);
                gp.setReorderDragRect(dragRect);
            } else {
                Rectangle dragRect = new Rectangle(startPoint.x, (startPoint.y), ((int) dataBounds.getMaxX() - selCellRect.x), selCellRect.height);
                gp.setReorderDragRect(dragRect);
            }

            // The rectangle for the original selection is set only when the glass panel has none
            // yet, so it stays at the starting place for the rest of the drag.
            if(gp.getSelectedReorderRect() == null) {
                gp.setSelectedReorderRect(new Rectangle(selCellRect.x, selCellRect.y, ((int) dataBounds.getMaxX()
                        - selCellRect.x), selCellRect.height));
            }

            Point rowPoint = getCellLocation(table, point, true, isOnGroup);
            int rowSizes[] = table.getTableMeasurer().getRowHeights();
            int startY = 0;
            // startY is the total height of the rows before the insertion row. For example,
            // heights 20, 20 and 20 with insertion row 2 give 40, so the line sits at
            // tableBounds.y plus 40.
            for(int i = 0; i < rowSizes.length && i < rowPoint.y; i++) {
                startY += rowSizes[i];
            }

            Point drawLinePoint = SwingUtilities.convertPoint(mPvtInfo.getCanvas(), selCellRect.x, tableBounds.y + startY, gp);
            if(parent instanceof JViewport) {
                JViewport vp = (JViewport) parent;
                int startYOffset = 0;
                if (component instanceof LtCanvasComponent) {
                    Rectangle canvasRect = ((LtCanvasComponent)component).getAreaRect();
                    Point pt = SwingUtilities.convertPoint(component, 0, 0, mPvtInfo.getCanvas());
                    // The component's area rectangle and its origin in the canvas differ by
                    // startYOffset, which is taken off the line's y so that the line lands on the
                    // right row within the component.
                    startYOffset = canvasRect.y - pt.y;
                }
                gp.setReorderDropLine(new Line2D.Float(drawLinePoint.x, drawLinePoint.y - startYOffset,
                        (int) dataBounds.getMaxX(), drawLinePoint.y - startYOffset));
            } else {
                gp.setReorderDropLine(new Line2D.Float(drawLinePoint.x, drawLinePoint.y,
                        (int) dataBounds.getMaxX(), drawLinePoint.y));
            }

            if (mIsFirstDrag) {
                mIsFirstDrag = false;

                // Covers the data area to the right of the selection, from the selection's right
                // edge to the data area's right edge.
                Rectangle emptyRect = new Rectangle(
                        (int)selCellRect.getMaxX(), selCellRect.y,
                        (int)(dataBounds.getMaxX() - selCellRect.getMaxX()), selCellRect.height);
                mPvtInfo.getCanvas().setExtraCatReorderRect(emptyRect);
                mPvtInfo.getCanvas().repaint();
            }
        }

        return true;
    }

    /**
     * Column-drag counterpart. The drag rectangle is the selection moved by the horizontal offset
     * and stretched down to the data area's bottom, and the drop line is vertical at the left edge
     * of the insertion column. Always returns true.
     */
    private boolean onDraggingOverColumnHeader(JComponent component, Point point, LtGlassPanel gp, boolean isOnGroup) {
        LightPivotTable table = mPvtInfo.getLightPivotTable();
        // draw line for moving
        ArrayList<SelectionArea> selCellRects = mPvtInfo.getCanvas().getSelectionAreas();
        if(selCellRects.size() > 0) {
            Rectangle selCellRect = getRectAtPoint(selCellRects, mStartPoint);
            Rectangle tableBounds = table.getTableBoundingRect();
            Rectangle dataBounds = table.getDataAreaBounds();
            // The height runs from the selection's top to the data area's bottom. It is computed
            // before the offset below, so it uses the untranslated top.
            int height = (int) dataBounds.getMaxY() - selCellRect.y;
            
            // shift the selection rect by the component's area offset
            int startYOffset = 0;
            if (component instanceof LtCanvasComponent) {
                Rectangle canvasRect = ((LtCanvasComponent)component).getAreaRect();
                Point pt = SwingUtilities.convertPoint(component, 0, 0, mPvtInfo.getCanvas());
                startYOffset = canvasRect.y - pt.y;
                
                // The rectangle is cloned so that the translation by startYOffset applies to a
                // copy only.
                selCellRect = (Rectangle) selCellRect.clone();
                selCellRect.translate(0, -startYOffset);
            }

            // Only the horizontal offset is applied, so the rectangle moves left and right but
            // never up or down.
            int dx = point.x - mStartPoint.x;

            Point startPoint = SwingUtilities.convertPoint(mPvtInfo.getCanvas(), selCellRect.x + dx, selCellRect.y, gp);
            Container parent = component.getParent();
            if(parent instanceof JViewport) {
                JViewport vp = (JViewport) parent;
                Rectangle dragRect = new Rectangle((startPoint.x - vp.getViewPosition().x), startPoint.y,
                        selCellRect.width, height);
                gp.setReorderDragRect(dragRect);
            } else {
                Rectangle dragRect = new Rectangle(startPoint.x, startPoint.y, selCellRect.width, height);
                gp.setReorderDragRect(dragRect);
            }
            
            if(gp.getSelectedReorderRect() == null) {
            	gp.setSelectedReorderRect(new Rectangle(selCellRect.x, selCellRect.y, selCellRect.width, height));
            }

            Point rowPoint = getCellLocation(table, point, false, isOnGroup);
            
            int columnSizes[] = table.getTableMeasurer().getColumnWidths();
            int startX = 0;
            // startX is the total width of the columns before the insertion column. For example,
            // widths 50 and 70 with insertion column 2 give 120.
            for(int i = 0; i < columnSizes.length && i < rowPoint.x; i++) {
                startX += columnSizes[i];
            }

            Point drawLinePoint = SwingUtilities.convertPoint(mPvtInfo.getCanvas(), tableBounds.x + startX, selCellRect.y, gp);

            if(parent instanceof JViewport) {
                JViewport vp = (JViewport) parent;
                // reorder line should include the thickness of the line
                Point ptThickness = SwingUtilities.convertPoint(
                        mPvtInfo.getCanvas(),
                        drawLinePoint.x - vp.getViewPosition().x + 1,
                        (int) dataBounds.getMaxY(),
                        gp);
                gp.setReorderDropLine(new Line2D.Float(
                        drawLinePoint.x - vp.getViewPosition().x,
                        drawLinePoint.y,
                        drawLinePoint.x - vp.getViewPosition().x,
                        ptThickness.y - startYOffset));
            } else {
                gp.setReorderDropLine(new Line2D.Float(
                        drawLinePoint.x,
                        drawLinePoint.y,
                        drawLinePoint.x,
                        (int) dataBounds.getMaxY()));
            }

            if (mIsFirstDrag) {
                mIsFirstDrag = false;

                // Covers the data area below the selection, from its bottom edge down to the data
                // area's bottom.
                Rectangle emptyRect = new Rectangle(
                        selCellRect.x,
                        (int) selCellRect.getMaxY(),
                        selCellRect.width,
                        (int) (dataBounds.getMaxY() - selCellRect.getMaxY()));
                mPvtInfo.getCanvas().setExtraCatReorderRect(emptyRect);
                mPvtInfo.getCanvas().repaint();
            }
        }
        return true;
    }

    /**
     * Unions every non-secondary selection rectangle and returns the union only when it contains
     * the point, otherwise null. For example, (0,0,50,20) and (0,20,50,20) unite to (0,0,50,40).
     */
    private Rectangle getRectAtPoint(ArrayList<SelectionArea> list, Point point) {
        Rectangle result = null;
        for(SelectionArea anArea : list) {
            if (anArea.isSecondary()) {
                continue;
            }
            if (result == null) {
                result = anArea.getRect();
            } else {
                result = result.union(anArea.getRect());
            }
        }
        if(result.contains(point)) {
            return result;
        }
        return null;
    }
    
    /**
     *  checks if current location is in same group as that of the start location
     */
    private boolean isInSameGroup(LightPivotTable table, Point point) {
        // The bounds are saved on every call, including null, so endDragging sees the group of the
        // last position tested. A point with no parent group counts as being in the same group.
        Rectangle groupRect = getParentGroupBounds(table, point, mAreaType);
        mSavedParentBounds = groupRect;
        if(groupRect == null) {
            return true;
        }
        // The source cell is found from mStartPoint and must fall inside the group's row range
        // (rows) or column range (columns). For example, a group at y 4 with height 3 accepts
        // source rows 4 to 6.
        Point srcCell = table.getHitTester().getCellLocation(mStartPoint);
        if(mAreaType == 6) {
            if((srcCell.y >= groupRect.y) && (srcCell.y < (groupRect.y + groupRect.height))) {
                return true;
            }
        } else if(mAreaType == 5) {
            if((srcCell.x >= groupRect.x) && (srcCell.x < (groupRect.x + groupRect.width))) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Counts the grid rows above the first row-header row: 1 for a visible title, plus the layer
     * label rows when the label has height, plus the corner's height. For example, a title, 2
     * label rows and a corner 2 high give 5.
     */
    private int getRowOffset() {
        int offSet = 0;
        LightPivotTable table = mPvtInfo.getLightPivotTable();
        Rectangle titleBounds = table.getTitleCellBounds();
        if(titleBounds.height > 0) {
            offSet = 1;
        }
        Rectangle layerLabelBound = table.getLayerCellBounds();
        if(layerLabelBound.height > 0) {
            offSet += table.getlayerLabelRowCount();
        }
        Dimension cornerSize = table.getCornerCellDimensions();
        offSet += cornerSize.height;
        return offSet;
    }
    
    /**
     * The columns left of the column header are the corner's width, so this alone converts between
     * grid and column-header column indexes.
     */
    private int getColumnOffset() {
        LightPivotTable table = mPvtInfo.getLightPivotTable();
        Dimension cornerSize = table.getCornerCellDimensions();
        return cornerSize.width;
    }
    
    /**
     * A single selection, or none, is always continuous. Otherwise the primary rectangles are
     * keyed by their y (type 6) or their x (any other type) in a TreeMap, so they are visited in
     * order.
     */
    private boolean isContinuousSelection(final int type) {
        boolean isContinuous = true;
        ArrayList<SelectionArea> selList = mPvtInfo.getSelectionMgr().getSelectedCellRects();
        if(selList.size() > 1) {
            if(type == 6) {
                Map<Integer, Integer> treeMap = new TreeMap<Integer, Integer>();
                for(SelectionArea sel : selList) {
                    if (sel.isSecondary()) {
                        continue;
                    }
                    treeMap.put(sel.getRect().y, sel.getRect().height);
                }
                int end = -1;
                // if diff > 2, then its not continuous 
                for(Map.Entry<Integer, Integer> entry : treeMap.entrySet()) {
                    // Each rectangle must start no more than 2 pixels after the previous one ends.
                    // For example, y 0 with height 20 followed by y 21 passes, but y 25 fails.
                    // Overlaps give negative gaps and pass. When two rectangles share a start, the
                    // later one overwrites the earlier one.
                    if((end != -1) && (entry.getKey() - end) > 2) {
                        return false;
                    }
                    end = entry.getKey() + entry.getValue();
                }
            } else {
                Map<Integer, Integer> treeMap = new TreeMap<Integer, Integer>();
                for(SelectionArea sel : selList) {
                    if (sel.isSecondary()) {
                        continue;
                    }
                    treeMap.put(sel.getRect().x, sel.getRect().width);
                }
                int end = -1;
                for(Map.Entry<Integer, Integer> entry : treeMap.entrySet()) {
                    // Same gap rule for columns, measured along x with widths.
                    if((end != -1) && ((entry.getKey() - end) > 2)) {
                        return false;
                    }
                    end = entry.getKey() + entry.getValue();
                }
            }
        }
        return isContinuous;
    }
}
