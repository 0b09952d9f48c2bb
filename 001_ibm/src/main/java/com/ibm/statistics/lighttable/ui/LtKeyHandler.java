package com.ibm.statistics.lighttable.ui;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.SelectDataLabelCellsAction;
import com.ibm.statistics.lighttable.ui.selection.LtSelectionProcessor;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.accessibility.AccessibleContext;
import javax.swing.SwingUtilities;

/**
 * This class handles key presses in the lighttable editor.
 */
public class LtKeyHandler extends KeyAdapter {
    /**
     * Pixel offset added or subtracted at a cell edge so the hit test lands inside the intended
     * cell rather than on its border; e.g. a rect with minX 100 is probed at 103 going right from
     * inside, or at 97 for the cell to its left.
     */
    private static final int NUDGE = 3;  // arbitrary margin of error for cell identification, in pixels

    private LtEditorInfo mEdInfo;
    /**
     * Shared with the caller and mutated in place by cellMove, so the caller sees the new end
     * point; (0,0) counts as "no end point".
     */
    private Point mCurrentEndPoint;
    
    /**
     * Construct the handler for the lighttable editor.
     * 
     * @param edInfo The editor info
     * @param currentEndPoint The current end point of the selection
     */
    public LtKeyHandler(LtEditorInfo edInfo, Point currentEndPoint) {
        mEdInfo = edInfo;
        mCurrentEndPoint = currentEndPoint;
    }
    
    @Override
    public void keyPressed(KeyEvent e) {
        // Only handled keys are consumed; others still reach later listeners such as menu
        // accelerators.
        boolean consumeEvent = false;
        int code = e.getKeyCode();
        if (code == KeyEvent.VK_UP || code == KeyEvent.VK_DOWN || code == KeyEvent.VK_LEFT
                || code == KeyEvent.VK_RIGHT || code == KeyEvent.VK_TAB || code == KeyEvent.VK_HOME || code == KeyEvent.VK_END) {
            move(e);
            consumeEvent = true;
        }
        else if (code == KeyEvent.VK_ESCAPE) {
            mEdInfo.getSelectionMgr().getSelProcessor().processClearSelection(mEdInfo);            
            mEdInfo.setDisplayBreakpoint(false);
            consumeEvent = true;
            
            mEdInfo.getCanvas().repaint();
        }
        else if (e.getKeyCode() == KeyEvent.VK_SPACE && e.isShiftDown()) {
            LightPivotTable lpt = mEdInfo.getLightPivotTable();
            Rectangle interiorRect = lpt.getDataAreaBounds();
            ArrayList<SelectionArea> selAreas = mEdInfo.getCanvas().getSelectionAreas();
            // Shift+Space with nothing selected does nothing and leaves the event unconsumed.
            if (selAreas.size() == 0) {
                return;
            }
            
            Rectangle selRect = mEdInfo.getSelectionMgr().getUnifiedSelectionRect();
            int areaType = lpt.getAreaType(selRect);
            // Area types 5 and 6 add the matching data row or column through the shared action; if
            // that action reports failure the event is not consumed.
            if (areaType == 6 || areaType == 5) {
                // add the data cells of the selected row or column to the selection
                SelectDataLabelCellsAction selAct = (SelectDataLabelCellsAction) mEdInfo.getActionManager().getAction("SelectLabelCells");
                boolean success = selAct.addDataRowOrColumnSelection(areaType);
                if (success) {
                    consumeEvent = true;
                    mEdInfo.getCanvas().repaint();
                }
            }
            else if (areaType == 7) {
                // extend each selection area across the full width of the data area
                ArrayList<SelectionArea> newSelAreas = new ArrayList<SelectionArea>();
                for (SelectionArea selArea : selAreas) {
                    // Keeps each area's vertical span and replaces its horizontal span with the
                    // full data area width.
                    Rectangle r = new Rectangle(interiorRect.x, selArea.getRect().y, interiorRect.width, selArea.getRect().height);
                    newSelAreas.add(new SelectionArea(mEdInfo.getCellLocs(r), r));
                }
                // The canvas list is cleared and refilled in place rather than replaced, so
                // holders of the same list see the change.
                mEdInfo.getCanvas().getSelectionAreas().clear();
                mEdInfo.getCanvas().getSelectionAreas().addAll(newSelAreas);
                consumeEvent = true;
                mEdInfo.getCanvas().repaint();
            }
        }
        if (consumeEvent) {
            e.consume();
        }
        // Deferred to the event queue so the toolbar reads selection state after this key event
        // has been fully processed; runs for every key, handled or not.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                mEdInfo.getTableHandler().updateToolbar();                
            }
        });        
    }

    /**
     * Move the cursor within the table, according to the specified key press.
     * 
     * @param e The pressed key data
     */
    private void move(KeyEvent e) {
        ArrayList<SelectionArea> selAreas = mEdInfo.getCanvas().getSelectionAreas();
        if (selAreas.size() == 0) {
            return;
        }        
        try {
            boolean isMoved = false;
            // Can be null if every area is secondary; cellMove would then throw, and the catch
            // below only prints it.
            Rectangle refRect = getLastPrimaryRect(selAreas);
            LightPivotTable lpt = mEdInfo.getLightPivotTable();
            Point oldEndPt = null;
            if (lpt != null) {
                // Old and new cell locations are captured around the move so accessibility
                // listeners get both values of the selection change.
                oldEndPt = lpt.getHitTester().getCellLocation(mCurrentEndPoint);
            }
            isMoved = cellMove(refRect, e);
            Point newEndPt;
            if (isMoved && lpt != null) {
                newEndPt = lpt.getHitTester().getCellLocation(mCurrentEndPoint);
                LtCanvas canvas = mEdInfo.getCanvas();
                if (canvas.getAccessibleContext() != null) {
                    canvas.getAccessibleContext().firePropertyChange(AccessibleContext.ACCESSIBLE_SELECTION_PROPERTY, oldEndPt, newEndPt);
                }
            }
        }
        catch (Exception err) {
            err.printStackTrace();
        }
    }
    
    /**
     * Move the cursor relative to the specified reference rectangle.
     * 
     * The next cell location is determined, and a mouse selection is performed on the new location.
     * 
     * @param refRect The reference rectangle
     * @param e The pressed key data
     * @return true if move occured, false otherwise
     */
    private boolean cellMove(Rectangle refRect, KeyEvent e) {
        LightPivotTable lpt = mEdInfo.getLightPivotTable();
        Rectangle mainRect = lpt.getTableBoundingRect();        
        boolean isLayerRect = isLayerArea(new Point((int) refRect.getMinX() + NUDGE, (int) refRect.getMinY() + NUDGE));
        // An end point is treated as present only when it is not at the origin.
        boolean hasEndPt = mCurrentEndPoint.x > 0 || mCurrentEndPoint.y > 0;
        int nextX = 0;
        int nextY = 0;
        int code = e.getKeyCode();
        // Shift+Tab is handled as a left move and plain Tab as a right move; Ctrl+Left/Right jump
        // to the table's left or right edge on the current row.
        if (code == KeyEvent.VK_LEFT || (code == KeyEvent.VK_TAB && e.isShiftDown())) {
            if (code == KeyEvent.VK_LEFT && e.isControlDown()) {
                nextX = (int) mainRect.getMinX() + NUDGE;
                nextY = (int) refRect.getMinY() + NUDGE;
            }
            else {
                Point nextPt = moveLeft(lpt, refRect, hasEndPt);
                nextX = nextPt.x;
                nextY = nextPt.y;
            }
        }
        else if (code == KeyEvent.VK_RIGHT || code == KeyEvent.VK_TAB) {
            if (code == KeyEvent.VK_RIGHT && e.isControlDown()) {
                nextX = (int) mainRect.getMaxX() - NUDGE;
                nextY = (int) refRect.getMinY() + NUDGE;
            }
            else {
                Point nextPt = moveRight(lpt, refRect, hasEndPt);
                nextX = nextPt.x;
                nextY = nextPt.y;
            }
        }
        else if (code == KeyEvent.VK_UP) {
            if (!e.isControlDown()) {
                // Up keeps the end point's x only when an end point exists.
                nextX = hasEndPt ? mCurrentEndPoint.x : (int) refRect.getMaxX() - NUDGE;
                nextY = (int) refRect.getMinY() - NUDGE;
            }
            else {
                nextX = hasEndPt ? mCurrentEndPoint.x : (int) refRect.getMaxX() - NUDGE;
                nextY = (int) mainRect.getMinY() + NUDGE;
            }
        }
        else if (code == KeyEvent.VK_DOWN) {
            if (!e.isControlDown()) {
                nextX = hasEndPt ? mCurrentEndPoint.x : (int) refRect.getMinX() + NUDGE;
                nextY = (int) refRect.getMaxY() + NUDGE;
            }
            else {
                nextX = hasEndPt ? mCurrentEndPoint.x : (int) refRect.getMinX() + NUDGE;
                nextY = (int) mainRect.getMaxY() - NUDGE;
            }
        }
        else if (code == KeyEvent.VK_HOME) { 
            if (e.isControlDown()) {
                nextX = (int) mainRect.getMinX() + NUDGE;
                nextY = (int) mainRect.getMinY() + NUDGE;
            }
            else {
                nextX = (int) mainRect.getMinX() + NUDGE;
                nextY = (int) refRect.getMinY() + NUDGE;
            }
        }
        else if (e.isControlDown() && code == KeyEvent.VK_END) {
            nextX = (int) mainRect.getMaxX() - NUDGE;
            nextY = (int) mainRect.getMaxY() - NUDGE;
        }
                
        // A target outside every cell gives an audible beep and leaves selection and end point
        // unchanged.
        if (!isValidPoint(new Point(nextX, nextY))) {
            Toolkit.getDefaultToolkit().beep();
            return false;
        }
        
        // for a layer area, already at bounds of layer rect; can not select cell to right: select left-most cell of column label instead
        int movePtX = nextX;
        if (isLayerRect && isLayerArea(new Point(nextX, nextY))) {  // layer area
            nextX = (int) lpt.getRowHeaderBounds().getMinX() + NUDGE;
        }
        
        LtSelectionProcessor selProc = mEdInfo.getSelectionMgr().getSelProcessor();
        Point currentPt = new Point(nextX, nextY);
        
        // clear any tooltip
        LtMouseHandler mouseHandler = null;
        if (mEdInfo.getCanvas().getComponent(currentPt) != null) {
            mouseHandler = mEdInfo.getCanvas ().getComponent(currentPt).getMouseHandler();     
        } 
        else { // cursor to small to ensure the right component, so just get the handler for any of the canvas components
            MouseListener lis[] = mEdInfo.getCanvas ().getMouseListeners();
            if (lis != null && lis.length > 0 && lis[0] instanceof LtMouseHandler) {
                mouseHandler = (LtMouseHandler) lis[0]; // assume this is the mouse listener for lt canvases             
            }
        }
        if (mouseHandler != null) {
            mouseHandler.clearTooltip();
        }        
        
        // Shift extends the selection from the reference rect, except with Tab where Shift only
        // means "move left".
        if (code != KeyEvent.VK_TAB && e.isShiftDown()) {
            selProc.processUnion(mEdInfo, refRect, currentPt);
        }
        else {
            selProc.process(mEdInfo, currentPt, false);
            // Re-read because processing the selection may replace the table object.
            lpt = mEdInfo.getLightPivotTable();
            if (mouseHandler != null) {
                mouseHandler.handleTooltip(lpt, currentPt); 
            }
        }        
        
        if (currentPt != null) {
            // determine LtCanvasComponent for the new location (currentPt)
            LtCanvasComponent comp = mEdInfo.getCanvas().getComponent(currentPt);
            if (comp != null) {
                // get the 'current' selection rect;
                // there should be exactly 1 at this point, but let's double check:
                ArrayList<SelectionArea> selRects = mEdInfo.getSelectionMgr().getSelectedCellRects();
                // Scrolls the first selected rect into view, converted from canvas to component
                // coordinates by subtracting the component's canvas offset.
                if (selRects.size() > 0) {
                    Rectangle rect = selRects.get(0).getRect();
                    // convert rect to relative location in LtCanvasComponent
                    Point offset = comp.getCanvasOffset();
                    Rectangle compRect = new Rectangle(rect.x - offset.x, rect.y - offset.y, rect.width, rect.height);
                    comp.scrollRectToVisible(compRect);
                }                
            }
        }
        // Updates the shared point in place.
        mCurrentEndPoint.x = movePtX;
        mCurrentEndPoint.y = currentPt.y;
        mEdInfo.getCanvas().repaint();         
        return true;
    }
    
    /**
     * Get the primary selection area of the last selection in the specified selection areas list
     * 
     * @param selAreas A list of selection area objects
     * @return The primary selection area of the last selection
     */
    private Rectangle getLastPrimaryRect(ArrayList<SelectionArea> selAreas) {
        Rectangle selRect = null;        
        // Searches from the end so the most recently added primary area wins.
        for (int i = selAreas.size() - 1; i >= 0; i--) {
            if (selAreas.get(i).isSecondary() == false) {
                selRect = selAreas.get(i).getRect();
                break;
            }
        }
        return selRect;
    }
    
    /**
     * Determine the point immediately to the left of the reference rectangle.
     * 
     * @param lpt The current table
     * @param refRect The reference rectangle
     * @param hasEndPt true if there is already an existing endpoint from a shift-click action
     * @return The immediate left cell location point
     */
    private Point moveLeft(LightPivotTable lpt, Rectangle refRect, boolean hasEndPt) {
        int nextX = (int) refRect.getMinX() - NUDGE;
        // With an existing end point the row is kept from it, so repeated moves stay on the row
        // where a shift-click ended.
        int nextY = hasEndPt ? mCurrentEndPoint.y : (int) refRect.getMinY() + NUDGE;
        // Wrap case: assumes a cell exists at the right edge of the column header at the
        // current row's y; otherwise getRightMostCellRect fails on a null location.
        if (!isValidPoint(new Point(nextX, nextY))) {
            // wrap to the row above, starting from the right-most cell
            Rectangle aboveRect = getRightMostCellRect(new Point(nextX, nextY));
            nextX = (int) aboveRect.getMaxX() - NUDGE;
            nextY = (int) aboveRect.getMinY() - NUDGE;
        }
        return new Point(nextX, nextY);
    }    
    
    /**
     * Determine the point immediately to the right of the reference rectangle.
     * 
     * When there is no valid cell to the right, or it lies in the layer area,
     * the move wraps to the next row.
     * 
     * @param lpt The current table
     * @param refRect The reference rectangle
     * @param hasEndPt true if there is already an existing endpoint from a shift-click action
     * @return The immediate right cell location point
     */
    private Point moveRight(LightPivotTable lpt, Rectangle refRect, boolean hasEndPt) {
        int nextX = 0;
        int nextY = 0;
        nextX = (int) refRect.getMaxX() + NUDGE;
        nextY = hasEndPt ? mCurrentEndPoint.y : (int) refRect.getMinY() + NUDGE;
        // Wraps when the right neighbour is missing or is a layer cell; calculateNextY returns -1
        // when there is no next row starting with an area type 5 cell.
        if (!isValidPoint(new Point(nextX, nextY)) || isLayerArea(new Point(nextX, nextY))) {
                //check if next point(y) has a valid point on the left
            nextY = calculateNextY(lpt, (int) refRect.getMinX() + NUDGE, nextY);
            if (nextY > 0) {
                    //set new nextX
                nextX = lpt.getColumnHeaderBounds().x + NUDGE;
            }
            else {
                    //reset y to refRect
                nextX = lpt.getRowHeaderBounds().x + NUDGE;
                // Fallback drops to the row below the reference rect, starting at the row header's
                // left edge.
                nextY = (int) refRect.getMaxY() + NUDGE;
            }
        }
        return new Point(nextX, nextY);
    }
    
    /**
     * Determine the row index of the specified y location.
     *  
     * @param lpt The table
     * @param y The y location
     * @return The row index
     */
    private int getRowIndex(LightPivotTable lpt, int y) {
        // Rows are stacked from the table top; a y strictly inside row i's span returns i.
        int[] heights = lpt.getTableMeasurer().getRowHeights();
        int vDiv = lpt.getTableBoundingRect().y;
        int rowIndex = 0;
        for (int i=0; i< heights.length; i++) {
            vDiv += heights[i];
            // A y exactly on a row boundary or outside all rows falls through and yields row 0.
            if (y > vDiv - heights[i]  && y < vDiv) {
                rowIndex = i;
                break;
            }
        }
        return rowIndex;        
    }
    
    /**
     * Calculate the y location of the next row, if the cell at the given x location in that row
     * has area type 5.
     * 
     * @param lpt The table
     * @param x The x location to check in the next row
     * @param y The y location in the current row
     * @return The y location in the next row, or -1 if there is none
     */
    private int calculateNextY(LightPivotTable lpt, int x, int y) {
        int nextY = -1;      //check if next point(y) has a valid point on the left
        int row_index = getRowIndex(lpt, y);
        int[] heights = lpt.getTableMeasurer().getRowHeights();
        // The current row's height is used as the step, so a y at 120 in a 20-pixel row probes
        // 140.
        int nextCellHeight = heights[row_index];  //get the cell height of y rectangle
        Point nextLeft = new Point(x, y + nextCellHeight);
        if (isValidPoint(nextLeft)) {
            Point nl=lpt.getHitTester().getCellLocation(nextLeft);
            // Cell location points store column in x and row in y, hence the swapped arguments.
            if (lpt.getCellAreaType(nl.y, nl.x) == 5) {
                nextY = y + nextCellHeight;
            }            
        }
        return nextY;
    }
    
    /**
     * Check if the specified point is a valid point in the editor.
     * 
     * Invalid arrangements may typically result in a null cell location.
     * 
     * @param pt The point to validate
     * @return true if the point is valid, false otherwise
     */
    private boolean isValidPoint(Point pt) {
        LightPivotTable lpt = mEdInfo.getLightPivotTable();
        boolean isValid = false;
        // A point is valid exactly when the hit tester maps it to some cell.
        if (lpt.getHitTester().getCellLocation(pt) != null) {
            isValid = true;
        }
        return isValid;
    }
    
    /**
     * Check if the specified point is in a cells which has layer area type.
     * 
     * @param pt The point to validate
     * @return true if the point is a layer area, false otherwise
     */
    private boolean isLayerArea(Point pt) {
        boolean isLayer = false;
        LightPivotTable lpt = mEdInfo.getLightPivotTable();
        Point loc = lpt.getHitTester().getCellLocation(pt);
        // Area type 8 marks a layer cell; points outside any cell are never layer cells.
        if (loc != null && lpt.getCellAreaType(loc.y, loc.x) == 8) {
            isLayer = true;
        }
        return isLayer;
    }
    
    /**
     * Find the span rect of the right-most column header cell at the y location of the specified point.
     * 
     * @param pt The reference point
     * @return The span rect of the right-most cell at the reference point's y location
     */
    private Rectangle getRightMostCellRect(Point pt) {
        LightPivotTable lpt = mEdInfo.getLightPivotTable();
        Rectangle colHdrBnds = lpt.getColumnHeaderBounds();       
        Point colHeaderPt = new Point((int)colHdrBnds.getMaxX() - NUDGE, pt.y);
        Point topRightCell = lpt.getHitTester().getCellLocation(colHeaderPt);
        return lpt.getCellSpanRect(topRightCell.y, topRightCell.x);        
    }
}
