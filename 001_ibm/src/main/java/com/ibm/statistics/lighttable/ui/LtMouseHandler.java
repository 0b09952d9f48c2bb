package com.ibm.statistics.lighttable.ui;

import com.ibm.statistics.lighttable.ICanvasInfo;
import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.Footnote;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.WhatIsThisAction;
import com.ibm.statistics.lighttable.ui.edit.InPlaceEditor;
import com.ibm.statistics.lighttable.ui.edit.MouseResizeHandler;
import com.ibm.statistics.lighttable.ui.menus.LtContextMenu;
import com.ibm.statistics.lighttable.ui.selection.LtSelectionMgr;
import com.ibm.statistics.lighttable.ui.selection.LtSelectionProcessor;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;
import com.spss.shared.core_tools.system.OSInfo;
import com.spss.uitools.controls.drag_drop.DragPane;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * A mouse handler for the light table editor
 */
@SuppressWarnings("unused")
public class LtMouseHandler extends MouseAdapter implements MouseMotionListener {

    private static int TOOLTIP_DELAY = 250;
    private static int MARKER_HIGHLIGHT_DELAY = 500;

    private Point startPoint;
    private boolean isMouseDragging;
    private LtEditorInfo ltEditorInfo;
    private MouseResizeHandler mResizeHandler;
    private ReorderCatHandler mReorderHandler;
    private Timer clickTimer = null;
    private volatile boolean mIsPopupTriggered = false;
    private int mMouseButton;
    private Timer mTooltipTimer = null;
    private String mCurrentTooltipTxt;
    private Point mCurrentTooltipLoc;
    private int mClickedSelectedArea; // 1-title, 3-footnote, 5-column header,
                                      // 6-row header, 7-data area,
                                      // -1-previous selected area is not
                                      // clicked
    private ICanvasInfo mCanvasInfo;

    private Point mCurrentSelectPoint; // use to record the current mouse
                                       // position
    private int mCurrentRow = 0; // record the current highlighted row
    private Timer markerTimer = null; // for the timer that highlight the sig
                                      // markers if any
    private ArrayList<Rectangle> mMarkerRects;

    /**
     * Return the copyright.
     */
    static String copyright() {
        return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n";
    }

    /**
     * Constructs a LtMouseHandler
     * 
     * @param editorInfo Info about the light table
     * @param canvasInfo Info about the area (canvas or improved layer label panel)
     * @param mCurrentSelectPoint Current mouse location
     */
    public LtMouseHandler(LtEditorInfo editorInfo, ICanvasInfo canvasInfo, Point mCurrentSelectPoint) {
        this.ltEditorInfo = editorInfo;
        this.mResizeHandler = new MouseResizeHandler(this.ltEditorInfo);
        this.mCanvasInfo = canvasInfo;
        this.mReorderHandler = new ReorderCatHandler(this.ltEditorInfo);
        this.mCurrentSelectPoint = mCurrentSelectPoint;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.MouseAdapter#mouseClicked(java.awt.event.MouseEvent)
     */
    @Override
    public void mouseClicked(MouseEvent e) {
        if (e.getButton() != MouseEvent.BUTTON1 || isMouseDragging) {
            return;
        }
        final Point point = getAdjustedPoint(e);
        if (!(e.getSource() instanceof JComponent)) {
            return;
        }
        final LightPivotTable table = ltEditorInfo.getLightPivotTable();
        // Any open text edit is committed before the click changes selection or starts a new
        // editor.
        if (ltEditorInfo.getTextEditor() != null) {
            ltEditorInfo.getTextEditor().commitEdit();
        }
        // Single clicks, and every click in an interactive JSON table, go to selection; only a
        // double click elsewhere opens the in-place editor.
        if (e.getClickCount() != 2 || ltEditorInfo.isInteractJsonTable()) {
            final LtSelectionMgr selectionMgr = ltEditorInfo.getSelectionMgr();
            // check if the click point is inside of the footnote area (type 3)
            boolean isFootnoteArea = (ltEditorInfo.getLightPivotTable().getAreaType(point) == 3);
            // the valid/allowed selection area
            final boolean useSelection = selectionMgr.isTitleSelected()
                    || (selectionMgr.isFootnoteSelected() && !isFootnoteArea);

            if (!e.isShiftDown()) {
                // 6: row header, 5: column header, 1: title
                if (!e.isControlDown()
                        && (mClickedSelectedArea == 6 || mClickedSelectedArea == 5 || mClickedSelectedArea == 1)) {
                    // clicking certain selection: reduce to only that area when
                    // that area is already selected as a whole
                    Integer value = (Integer) Toolkit.getDefaultToolkit()
                            .getDesktopProperty("awt.multiClickInterval");
                    ActionListener action = new ActionListener() {
                        public void actionPerformed(ActionEvent event) {
                            // Do the selection again because this is not a
                            // double click
                            handleSingleClickOnCertainSelection(point);
                            ltEditorInfo.getCanvas().repaint();
                        }
                    };
                    // The timer fires one multi-click interval after this click; a second click
                    // inside that window reaches the double-click branch, which stops the timer so
                    // the header extension never runs.
                    clickTimer = new Timer(value, action);
                    clickTimer.setRepeats(false);
                    clickTimer.start();
                }

                else {
                    LtCanvas canvas = ltEditorInfo.getCanvas();
                    if (ltEditorInfo.isInteractJsonTable()) {
                        canvas.clearSelection();
                    }
                    if (!canvas.isMouseoverEnabled()) // Highlighting off
                    {
                        selectionMgr.getSelProcessor().process(ltEditorInfo, point,
                                useSelection == false && e.isControlDown());
                    } else if (canvas.getHighlightHoverRect() != null) // Highlighting
                                                                       // on
                    {
                        // Clicking inside the hover highlight toggles a lock: a click outside the
                        // current lock rect locks that row, a click inside it unlocks.
                        if (canvas.getHighlightHoverRect().contains(point) && canvas.isMouseLockSupported()) {
                            boolean initialClick = canvas.getHighlightLockRect() == null
                                    || !canvas.getHighlightLockRect().contains(point);
                            Point gridCell = table.getHitTester().getCellLocation(point);
                            boolean locking = canvas.getHighlightLockRect() == null
                                    || !canvas.getHighlightLockRect().contains(point);
                            int row = LtEditorUtil.convertToAreaRelativeRowOrCol(table, true, gridCell.y);
                            canvas.lockOrUnlockHighlight(row, locking);
                            canvas.setToolTipText(canvas.getHighlightTooltip(initialClick));
                            canvas.fireRowHLLockedOrUnlocked(row, canvas.isHighlightLocked());
                        }
                    }

                    ltEditorInfo.getCanvas().repaint();
                }
            } else // Shift key is down
            {
                if (useSelection) {
                    selectionMgr.getSelProcessor().process(ltEditorInfo, point, false);
                    ltEditorInfo.getCanvas().repaint();
                } else // Shift key is down, do multiple selection
                {
                    // get the union rect of all selection area
                    Rectangle rect = selectionMgr.getUnifiedSelectionRect();
                    int x1 = Math.min(rect.x, point.x);
                    int y1 = Math.min(rect.y, point.y);
                    int x2 = (int) Math.max(rect.getMaxX(), point.x);
                    int y2 = (int) Math.max(rect.getMaxY(), point.y);
                    // The merged rectangle spans both the current selection and the click point,
                    // kept at least 2 pixels wide and high so the shrink below cannot go negative.
                    rect = new Rectangle(x1, y1, Math.max(2, Math.abs(x2 - x1)), Math.max(2, Math.abs(y2 - y1)));
                    // Shrinking by 2 on each side keeps the rectangle off the borders of
                    // neighbouring cells so only cells inside it are hit.
                    rect.grow(-2, -2);
                    selectionMgr.getSelProcessor().process(ltEditorInfo, rect);
                    ltEditorInfo.getCanvas().repaint();
                }
            }

            if (mCurrentSelectPoint == null) {
                mCurrentSelectPoint = new Point();
            }
            mCurrentSelectPoint.x = point.x;
            mCurrentSelectPoint.y = point.y;
        } else {
            if (clickTimer != null) {
                clickTimer.stop();
            }
            if (LtEditorUtil.isLayerLabelSelected(ltEditorInfo)) {
                ArrayList<ExCellData> excells = ltEditorInfo.getSelectionMgr().getSelectedExCells();
                // Do not allow in place editing of any other layerlabels than
                // the main layer label
                if (excells.size() > 0 && table.getLayerLabelCellAt(excells.get(0).getRow(), 0) == null) {
                    return;
                }
            }
            InPlaceEditor editor = new InPlaceEditor(ltEditorInfo, point);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.MouseAdapter#mousePressed(java.awt.event.MouseEvent)
     */
    @Override
    public void mousePressed(MouseEvent e) {
        mMouseButton = e.getButton();

        WhatIsThisAction.hideTooltip();
        this.isMouseDragging = false;
        Point point = getAdjustedPoint(e);
        // Be calculated ahead of the new Point selection, otherwise the last
        // selection area would be always
        // the clicked selection area
        mClickedSelectedArea = getClickedPrevSelectedArea(point);

        Cursor cursor = ((JComponent) e.getSource()).getCursor();
        int areaType = getAreaTypeAtPoint(point);

        if (e.getButton() == MouseEvent.BUTTON1) {
            if (!e.isShiftDown()) {
                startPoint = point;
                if (cursor == Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR)) {
                    mResizeHandler.startResize(startPoint);
                }
            }
        } else if ((e.getButton() == MouseEvent.BUTTON2) || (e.getButton() == MouseEvent.BUTTON3)) {
            if (!(e.getSource() instanceof JComponent)) {
                return;
            }

            // If the table is a sorted/paged json table, don't process
            // everything except sorting
            boolean inJsonSortEnabled = true;
            if (ltEditorInfo.isInteractJsonTable() && !ltEditorInfo.allowSort()) {
                inJsonSortEnabled = false;
            }

            // If the current right click point is on the previous selection
            // area, the area should still stay
            // selected. Otherwise, only the selection area at the click point
            // should be selected (6: row header, 5: column header)
            if (!isOnPrevSelection(point)
                    && (inJsonSortEnabled || areaType == 6 || areaType == 5)) {
                // Process selection
                ltEditorInfo.getSelectionMgr().getSelProcessor().process(ltEditorInfo, point, false);
                ltEditorInfo.getCanvas().repaint();
            }
        }

        // For mouse reordering
        if (mCanvasInfo instanceof LtCanvasComponent) {
            areaType = ((LtCanvasComponent) mCanvasInfo).getAreaType();
        } else if (mCanvasInfo instanceof LtEditorRenderer.LayerLabelPanel) {
            areaType = ((LtEditorRenderer.LayerLabelPanel) mCanvasInfo).getAreaType();
        }

        mReorderHandler.setStartPoint(point, areaType);

        // Handling the mouse right-click/middle-click (pop-up display)
        if (e.isPopupTrigger()) {
            mIsPopupTriggered = true;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.MouseAdapter#mouseReleased(java.awt.event.MouseEvent)
     */
    @Override
    public void mouseReleased(MouseEvent e) {
        if (e.isPopupTrigger()) {
            mIsPopupTriggered = true;
        }
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                if (ltEditorInfo.getEditorFrame() != null) {
                    ltEditorInfo.getEditorFrame().updateToolbar();
                }
            }
        });

        Point point = getAdjustedPoint(e);
        // On macOS Control+left click and the right button open the context menu even when the
        // event is not flagged as a popup trigger.
        boolean isMacContextMenuTrigger = (OSInfo.getOSType() == OSInfo.OSType.MAC)
                && ((e.isControlDown() && e.getButton() == MouseEvent.BUTTON1) || (e.getButton() == MouseEvent.BUTTON3));

        // Non-popup releases only matter when a drag happened; a plain click was handled by
        // mouseClicked.
        if (!mIsPopupTriggered && !isMacContextMenuTrigger) {

            if (!isMouseDragging) {
                return;
            }

            Object src = e.getSource();
            if (!(src instanceof JComponent)) {
                resetGlassPane();

                return;
            }
            JComponent component = (JComponent) src;

            if (startPoint == null || point == null) {
                resetGlassPane();
                return;
            }

            try {

                Cursor curs = component.getCursor();
                if (curs == Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR)) {
                    mResizeHandler.endResize(point);
                } else if ("reorder".equals(curs.getName())) {
                    mReorderHandler.endDragging(component, point);
                } else if (curs != DragPane.getNoDropCursor()) { // different
                                                                 // from
                                                                 // current
                                                                 // drag-drop
                    // If the table is a sorted/paged json table, don't process
                    // drag
                    if (ltEditorInfo.isInteractJsonTable()) {
                        return;
                    }
                    Rectangle rect = new Rectangle(Math.min(startPoint.x, point.x), Math.min(startPoint.y, point.y),
                            Math.max(2, Math.abs(startPoint.x - point.x)), Math.max(2, Math.abs(startPoint.y - point.y)));

                    ltEditorInfo.getSelectionMgr().getSelProcessor().process(ltEditorInfo, rect);
                    isMouseDragging = false;
                    ltEditorInfo.getCanvas().repaint();

                }
            } finally {
                resetGlassPane();
            }

        } else {
            // The flag is cleared before showing the menu so the next release is treated as a
            // normal release unless it too triggers a popup.
            mIsPopupTriggered = false;
            LtContextMenu contextMenu = new LtContextMenu(ltEditorInfo, point);
            contextMenu.refreshMenuStatus(ltEditorInfo);
            contextMenu.show(e.getComponent(), e.getPoint().x, e.getPoint().y);

            resetGlassPane();

            return;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.MouseMotionListener#mouseDragged(java.awt.event.
     * MouseEvent)
     */
    @Override
    public void mouseDragged(MouseEvent e) {
        // Only left-button drags resize, reorder or extend the selection; mMouseButton is recorded
        // in mousePressed.
        if (mMouseButton != MouseEvent.BUTTON1) {
            return;
        }

        this.isMouseDragging = true;

        JComponent component = (JComponent) e.getSource();

        Point point = getAdjustedPoint(e);
        if (point == null) {
            return;
        }

        if (component.getCursor() == Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR)) {
            mResizeHandler.onResizing(component, point);
        } else {
            // If the table is a sorted/paged json table, don't process drag
            if (startPoint == null || ltEditorInfo.isInteractJsonTable()) {
                return;
            }
            // Get the selection area type so that the coordinates of the
            // point can be locked to this area
            int selectedAreaType = ltEditorInfo.getSelectionMgr().getSelectionAreaType();
            // Get the area type at current point for data reordering
            int animArrowType = getAreaTypeAtPoint(e.getPoint());
            Rectangle areaRect = getAreaRectAtPoint(startPoint);
            if (mCanvasInfo instanceof LtCanvasComponent) {
                LtCanvasComponent canvasComp = (LtCanvasComponent) mCanvasInfo;
                animArrowType = canvasComp.getAreaType();
                areaRect = canvasComp.getAreaRect();
            } else if (mCanvasInfo instanceof LtEditorRenderer.LayerLabelPanel) {
                LtEditorRenderer.LayerLabelPanel layerPanel = (LtEditorRenderer.LayerLabelPanel) mCanvasInfo;
                animArrowType = layerPanel.getAreaType();
                areaRect = layerPanel.getAreaRect();
            }

            // 6: row header, 5: column header
            boolean isHeaderSelection = (selectedAreaType == 6 || selectedAreaType == 5);
            boolean previousSelectionStartedAtHeader = (mClickedSelectedArea == 6 || mClickedSelectedArea == 5);
            // A header drag that started on an already selected header tries reordering first; if
            // reordering declines, the drag becomes a rubber-band selection.
            if (!previousSelectionStartedAtHeader || !isHeaderSelection
                    || !mReorderHandler.onDragging(component, point, areaRect, animArrowType)) {
                Rectangle rect = new Rectangle(Math.min(startPoint.x, point.x), Math.min(startPoint.y, point.y),
                        Math.max(2, Math.abs(startPoint.x - point.x)), Math.max(2, Math.abs(startPoint.y - point.y)));

                ltEditorInfo.getSelectionMgr().getSelProcessor().process(ltEditorInfo, rect, false);
                ltEditorInfo.getCanvas().repaint();
            }
        }

        ltEditorInfo.getTableHandler().getGlassPanel().repaint();
        autoscroll(component, (Point) e.getPoint().clone());
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.MouseMotionListener#mouseMoved(java.awt.event.
     * MouseEvent)
     */
    @Override
    public void mouseMoved(MouseEvent e) {
        int oldRow = mCurrentRow;
        // Tooltips and marker highlights are cleared on every move and rebuilt for the cell now
        // under the pointer.
        clearTooltip();
        clearMarkerHighlight();
        Component glassPanel = ltEditorInfo.getTableHandler().getGlassPanel();

        JComponent component = (JComponent) e.getSource();
        LightPivotTable pivotTable = ltEditorInfo.getLightPivotTable();
        Point point = getAdjustedPoint(e);

        Point pivotCell = ltEditorInfo.getLightPivotTable().getHitTester().getCellLocation(point);
        if (pivotCell == null) {
            mCurrentRow = -1;
            component.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            glassPanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            ltEditorInfo.getCanvas().setHighlightMarkerRects(null);
            // Row-change events fire only when leaving a previously highlighted row, not on every
            // move over empty space.
            if (ltEditorInfo.isMouseoverEnabled() && oldRow > -1 && oldRow != mCurrentRow) {
                ltEditorInfo.getCanvas().fireMouseOverRowChanged(-1);
                ltEditorInfo.getCanvas().fireHighlightingRow(-1);
            }

            ltEditorInfo.getCanvas().repaint();
            return;
        }
        int type = pivotTable.getCellAreaType(pivotCell.y, pivotCell.x);
        int hitRow = pivotCell.y;

        boolean onColBorder = pivotTable.getHitTester().onColumnBorder(point);

        // Only row header (6) and data (7) cells map to a highlighted row; other areas give -1.
        boolean rowNeedChangeShape = (type == 6) || (type == 7);

        // Highlight current row
        mCurrentRow = rowNeedChangeShape ? LtEditorUtil.convertToAreaRelativeRowOrCol(pivotTable, true, hitRow) : -1;

        if (ltEditorInfo.isMouseoverEnabled()) {
            if (rowNeedChangeShape && mCurrentRow > -1 && oldRow != mCurrentRow) {
                ltEditorInfo.getCanvas().fireMouseOverRowChanged(mCurrentRow);
            } else if (!rowNeedChangeShape && mCurrentRow < 0 && oldRow > -1) {
                ltEditorInfo.getCanvas().fireMouseOverRowChanged(-1);
            }
        }

        if (onColBorder) {
            component.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
            glassPanel.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
        } else {
            component.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            glassPanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }

        if (ltEditorInfo.isMouseoverEnabled()
                && ((rowNeedChangeShape && mCurrentRow > -1 && oldRow != mCurrentRow) || (!rowNeedChangeShape && mCurrentRow == -1 && oldRow != -1))) {
            ltEditorInfo.getCanvas().fireHighlightingRow(mCurrentRow);
            ltEditorInfo.getCanvas().repaint();
        }

        if (!onColBorder) {
            handleTooltip(pivotTable, point);
        }

        // Handle marker highlight (if any) of merged tables
        if (!pivotTable.isMergedSimple()) {
            return;
        }

        // Column header cell (type 5)
        if (type == 5) {
            String markerLabel = pivotTable.getSigMarkerLabel(pivotTable.getNonNullCell(pivotCell));
            if (markerLabel != null && markerLabel.length() > 0) {
                // Collect the rects of the cells with the same sig marker
                mMarkerRects = pivotTable.getMatchedMarkerCellRects(markerLabel, pivotCell);
            }
        }

        // Set a timer for the sig markes highlighting if any
        if (markerTimer == null) {
            // Created once and reused; each move restarts it, so markers light up only after the
            // pointer rests 500 ms on a column header with a sig marker.
            markerTimer = new Timer(MARKER_HIGHLIGHT_DELAY, new ActionListener() {
                public void actionPerformed(ActionEvent aE) {
                    if (mMarkerRects != null && mMarkerRects.size() > 0) {
                        // Highlight any marker cells (with the same marker)
                        ltEditorInfo.getCanvas().setHighlightMarkerRects(
                                mMarkerRects.toArray(new Rectangle[mMarkerRects.size()]));
                        ltEditorInfo.getCanvas().repaint();
                    }
                }
            });
        }

        markerTimer.setRepeats(false);
        if (mMarkerRects != null && mMarkerRects.size() > 0) {
            markerTimer.start();
        } else {
            ltEditorInfo.getCanvas().setHighlightMarkerRects(null);
        }

        ltEditorInfo.getCanvas().repaint();
    }

    /**
     * Handle the tooltip of a cell if the text in the cell is truncated
     * 
     * @param pivotTable The primary object that supports the Light Table
     * @param point The current location of the mouse pointer
     */
    public void handleTooltip(LightPivotTable pivotTable, Point point) {

        boolean handled = false;
        // Footnote tooltips are tried first and skipped for interactive JSON tables; later
        // handlers run only if no earlier one produced a tooltip.
        if (!ltEditorInfo.isInteractJsonTable() && pivotTable.getFootnoteRowCount() > 0) {
            // Handle tooltip display of a footnote cell
            handled = handleFootnoteCell(pivotTable, point);
        }
        if (!handled) {
            // Handle tooltip display of a truncated data cell
            handled = handleTruncatedCell(pivotTable, point);
        }
        if (ltEditorInfo.isMouseoverEnabled() && !handled) {
            // Handle tooltip display of a highlight row
            handled = handleHighlightTooltip(pivotTable, point);
        }
        if (!handled) {
            // Handle tooltip display of a WhatIsThis string if set
            handleWhatIsThisTooltip(pivotTable, point);
        }
    }

    /**
     * Handle the tooltip display of a highlight row
     * 
     * @param pivotTable
     * @param point
     * 
     * @return whether or not a tooltip is to be displayed
     */
    private boolean handleHighlightTooltip(LightPivotTable pivotTable, Point point) {

        // Handle the tooltip for a highlight row
        boolean handled = true;
        Rectangle rect = ltEditorInfo.getCanvas().getHighlightHoverRect();
        Rectangle lockedRect = ltEditorInfo.getCanvas().getHighlightLockRect();
        // Get the pivot cell index at given point
        Point pivotCell = pivotTable.getHitTester().getCellLocation(point);
        if (pivotCell == null) {
            return false;
        }
        boolean inLockedRect = lockedRect != null && lockedRect.contains(point);

        if (rect != null && rect.contains(point) && ltEditorInfo.getCanvas().isMouseLockSupported()) {
            Rectangle bounds = pivotTable.getCellSpanRect(pivotCell.y, pivotCell.x);
            // The tooltip sits 5 pixels inside the lower-right corner of the cell span.
            Point location = new Point((int) bounds.getMaxX() - 5, (int) bounds.getMaxY() - 5);
            ltEditorInfo.getCanvas().setToolTipLocation(location);
            setTooltip(ltEditorInfo.getCanvas().getHighlightTooltip(inLockedRect), location);
        } else {
            clearTooltip();
            handled = false;
        }

        return handled;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * java.awt.event.MouseAdapter#mouseExited(java.awt.event.MouseEvent)
     */
    @Override
    public void mouseExited(MouseEvent e) {
        clearTooltip();
    }

    /**
     * Clear tooltips
     */
    public void clearTooltip() {
        if (mTooltipTimer != null) {
            mTooltipTimer.stop();
        }
        // Passing null clears the text immediately; stopping the timer first keeps a pending
        // tooltip from reappearing.
        setTooltip(null, null);
    }

    /**
     * Clear marker highlight if any.
     */
    private void clearMarkerHighlight() {
        if (markerTimer != null) {
            markerTimer.stop();
        }
        // Clearing the rects makes a still-pending marker timer do nothing.
        mMarkerRects = null;
        ltEditorInfo.getCanvas().setHighlightMarkerRects(null);
        ltEditorInfo.getCanvas().repaint();
    }

    /**
     * Return the insets to use for autoscroll
     */
    public Insets getAutoScrollInsets() {
        return new Insets(20, 20, 20, 20);
    }

    /**
     * Auto-scroll if the current mouse location is near or outside the
     * visible edge of the given component.
     */
    public void autoscroll(JComponent comp, Point loc) {
        Insets insets = getAutoScrollInsets();
        Rectangle vis = comp.getVisibleRect();

        Rectangle inner = new Rectangle(vis.x + insets.left, vis.y + insets.top, vis.width
                - (insets.left + insets.right), vis.height - (insets.top + insets.bottom));
        // Scrolling happens only when the pointer is within 20 pixels of, or beyond, the visible
        // edge; the 40x40 box around it is then brought into view.
        if (!inner.contains(loc)) {
            Rectangle outer = new Rectangle(loc.x - insets.left, loc.y - insets.top, insets.left + insets.right,
                    insets.top + insets.bottom);
            comp.scrollRectToVisible(outer);
        }
    }

    /**
     * Check if the point belongs to an existing primary selection area.
     * 
     * @param point The mouse location
     * 
     * @return True if the point is on an existing selection area; false
     *         otherwise
     */
    private boolean isOnPrevSelection(Point point) {

        boolean result = false;

        for (SelectionArea area : ltEditorInfo.getCanvas().getSelectionAreas()) {
            if (area.getRect().contains(point) && area.isSecondary() == false) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Translate the current mouse location.
     */
    private Point getAdjustedPoint(MouseEvent e) {
        Point point = (Point) e.getPoint().clone();
        // This field is possibly null if this object is of LtCanvas type
        if (mCanvasInfo == null) {
            return point;
        }
        Point offset = mCanvasInfo.getCanvasOffset();
        point.translate(offset.x, offset.y);

        return point;
    }

    /**
     * Return the area type of the current point. The point locations should be
     * adjusted before invoking this method.
     * 
     * @param point The mouse location
     * 
     * @return Area type (5 column header, 6 row header, 9 other)
     */
    private int getAreaTypeAtPoint(Point point) {
        final LightPivotTable pivotTable = ltEditorInfo.getLightPivotTable();
        Rectangle columnHeaderBounds = pivotTable.getColumnHeaderBounds();
        Rectangle rowHeaderBounds = pivotTable.getRowHeaderBounds();

        if (columnHeaderBounds.contains(point)) {
            return 5;
        } else if (rowHeaderBounds.contains(point)) {
            return 6;
        }
        // Any point outside both header bounds reports 9.
        return 9;
    }

    /**
     * Return the rect area (column/row header area) of the current mouse
     * location To avoid unnecessary loop calls to get the table cell locations
     * 
     * @param point The mouse location
     * 
     * @return area rectangle
     */
    private Rectangle getAreaRectAtPoint(Point point) {
        final LightPivotTable pivotTable = ltEditorInfo.getLightPivotTable();
        Rectangle columnHeaderBounds = pivotTable.getColumnHeaderBounds();
        Rectangle rowHeaderBounds = pivotTable.getRowHeaderBounds();
        if (columnHeaderBounds.contains(point)) {
            return columnHeaderBounds;
        } else if (rowHeaderBounds.contains(point)) {
            return rowHeaderBounds;
        }
        // Null when the point is in neither header; callers may replace it with the panel's own
        // area rect.
        return null;
    }

    /**
     * Return the area type if and only if the clicked point belongs to the
     * existing selection; otherwise, return -1.
     * 
     * @param point The mouse location
     * 
     * @return Area type if the clicked point belongs to the existing
     *         selection; otherwise, -1
     */
    private int getClickedPrevSelectedArea(Point point) {
        final LightPivotTable pivotTable = ltEditorInfo.getLightPivotTable();
        int area = -1;
        if (isOnPrevSelection(point)) {
            area = pivotTable.getAreaType(point);
        }

        return area;

    }

    /**
     * Handle single clicking on certain selection cases:
     * since this is not a double click, the selection containing the clicked
     * header is extended over the data area
     * 
     * @param point The clicked mouse location
     */
    private void handleSingleClickOnCertainSelection(Point point) {
        final LightPivotTable pivotTable = ltEditorInfo.getLightPivotTable();
        Rectangle rowHeaderBounds = pivotTable.getRowHeaderBounds();
        Rectangle columnHeaderBounds = pivotTable.getColumnHeaderBounds();
        Rectangle titleCellBounds = pivotTable.getTitleCellBounds();
        ArrayList<SelectionArea> selectionAreas = ltEditorInfo.getCanvas().getSelectionAreas();
        boolean withOtherDataSelections = true;
        ArrayList<SelectionArea> newSelectionAreas = new ArrayList<SelectionArea>();
        ArrayList selectedCellLocs = ltEditorInfo.getSelectionMgr().getSelectedCellLocs();
        // The data area bounds to which the merged selection will be extended
        Rectangle dataAreaBounds = ltEditorInfo.getLightPivotTable().getDataAreaBounds();
        if (rowHeaderBounds.contains(point)) {
            // Row header area clicked
            for (SelectionArea selArea : selectionAreas) {
                Rectangle rect = selArea.getRect();
                boolean isSecondary = selArea.isSecondary();
                ArrayList cellLocs = ltEditorInfo.getCellLocs(rect);
                newSelectionAreas.add(new SelectionArea(cellLocs, rect, isSecondary));
                if (rect.contains(point)) {
                    // The area containing the current point is extended as a
                    // primary selection over the whole row
                    int extendedX = rect.x + rect.width;
                    int extendedY = rect.y;
                    // The extended width (and X location) from the end point of
                    // row header selection area (near the data area border) to
                    // the right border of the data area. Note that this extent
                    // should be only up to the right bound of the data area
                    int extendedWidth = dataAreaBounds.width + (dataAreaBounds.x - extendedX);
                    Rectangle extendedRowArea = new Rectangle(extendedX, extendedY, extendedWidth, rect.height);
                    cellLocs = ltEditorInfo.getCellLocs(extendedRowArea);

                    newSelectionAreas.add(new SelectionArea(cellLocs, extendedRowArea, false));
                }
            }
        } else if (columnHeaderBounds.contains(point)) // Column header area
                                                       // clicked
        {
            for (SelectionArea selArea : selectionAreas) {
                Rectangle rect = selArea.getRect();
                boolean isSecondary = selArea.isSecondary();
                ArrayList cellLocs = ltEditorInfo.getCellLocs(rect);
                newSelectionAreas.add(new SelectionArea(cellLocs, rect, isSecondary));
                if (rect.contains(point)) {
                    // The area containing the current point is extended as a
                    // primary selection over the whole column
                    int extendedWidth = rect.width;
                    int extendedX = rect.x;
                    int extendedY = rect.y + rect.height;
                    // The extended height (and Y location) from the end point
                    // of column header selection area (near the data area
                    // border) to the bottom border of the data area. Note that
                    // this extent should be only up to the lower bound of the
                    // data area
                    int extendedHeight = dataAreaBounds.height + (dataAreaBounds.y - extendedY);
                    Rectangle extendedColArea = new Rectangle(extendedX, extendedY, extendedWidth, extendedHeight);
                    cellLocs = ltEditorInfo.getCellLocs(extendedColArea);
                    newSelectionAreas.add(new SelectionArea(cellLocs, extendedColArea, false));
                    // A column extension replaces other data selections, while a row extension
                    // keeps them.
                    withOtherDataSelections = false;
                }
            }
        } else if (titleCellBounds.contains(point)) // Title cell area clicked
        {
            // A title click selects the whole table, with the title rect stretched to the table
            // height as its outline.
            Rectangle newSelectionProfile = new Rectangle(pivotTable.getTableSize());
            Rectangle rectExt = (Rectangle) titleCellBounds.clone();
            rectExt.height = newSelectionProfile.height;
            ArrayList cellLocs = ltEditorInfo.getCellLocs(newSelectionProfile);
            newSelectionAreas.add(new SelectionArea(cellLocs, rectExt));
        }

        // Selection is replaced only when the click fell in a row header, column header or title.
        if (newSelectionAreas.size() > 0) {
            ltEditorInfo.getCanvas().setSelectionAreas(newSelectionAreas);
            LtEditorUtil.fireDataRowOrColumnSelection(ltEditorInfo, selectedCellLocs, withOtherDataSelections);
        }
    }

    /**
     * Show a tooltip of the specified data cell that has footnotes
     * 
     * @param pivotTable The primary object that supports the Light Table
     * @param point The current location of the mouse pointer
     * 
     * @return true if a tooltip is displayed; false otherwise
     */
    private boolean handleFootnoteCell(LightPivotTable pivotTable, Point point) {

        boolean handled = false;

        // Get the pivot cell index at given point
        Point pivotCell = pivotTable.getHitTester().getCellLocation(point);
        if (pivotCell == null) {
            return handled;
        }
        // Get the bounds of the pivot cell at given point
        Rectangle bounds = pivotTable.getCellSpanRect(pivotCell.y, pivotCell.x);
        ExCellData cellData = LtSelectionProcessor.getTargetNonNullCell(pivotTable, bounds);
        if (cellData == null) {
            return false;
        }
        CellData cellContents = cellData.getCelldata();

        // Cells without footnotes fall through to the truncation and help tooltips.
        if (cellContents.getFootnotesIndexArray().length <= 0) {
            return handled;
        }

        // Not for the footnote area (type 3)
        if (pivotTable.getAreaType(point) == 3) {
            return handled;
        }

        // Find a new lower-right point of the current pivot cell for the
        // tooltip location
        Point location = new Point((int) bounds.getMaxX() - 5, (int) bounds.getMaxY() - 5);

        // Set the string of footnotes if any
        int[] footnotesInx = cellContents.getFootnotesIndexArray();
        StringBuffer footnotesMarkers = new StringBuffer();

        // The cell text comes first, followed by one line per footnote
        int cellAreaType = LtEditorUtil.getCellAreaType(pivotTable, cellData);
        String cellTooltip = getTooltipText(pivotTable, cellAreaType, cellContents, pivotCell, true);
        footnotesMarkers.append(cellTooltip);
        footnotesMarkers.append("\n");

        for (int k = 0; k < footnotesInx.length; k++) {
            Footnote fnote = pivotTable.getFootnoteHandler().getFootnote(footnotesInx[k]);
            footnotesMarkers.append(fnote.getMarker()).append(". ").append(fnote.getText());
            if (k < (footnotesInx.length - 1)) {
                footnotesMarkers.append("\n");
            }
        }

        setTooltip(footnotesMarkers.length() > 0 ? footnotesMarkers.toString() : null, location);
        handled = footnotesMarkers.length() > 0;
        return handled;
    }

    /**
     * Show a tooltip of the specified non-footnote data cell that has truncated
     * contents
     * 
     * @param pivotTable The primary object that supports the Light Table
     * @param point The current location of the mouse pointer
     * 
     * @return true if a tooltip is displayed; false otherwise
     */
    private boolean handleTruncatedCell(LightPivotTable pivotTable, Point point) {

        // Get the pivot cell index at given point
        Point pivotCell = pivotTable.getHitTester().getCellLocation(point);
        if (pivotCell == null) {
            return false;
        }
        int type = pivotTable.getCellAreaType(pivotCell.y, pivotCell.x);

        // Get the bounds of the pivot cell at given point
        Rectangle bounds = pivotTable.getCellSpanRect(pivotCell.y, pivotCell.x);
        ExCellData cellData = LtSelectionProcessor.getTargetNonNullCell(pivotTable, bounds);
        if (cellData == null) {
            return false;
        }

        CellData cellContents = cellData.getCelldata();

        // Data area cell (type 7)
        if (type == 7) {

            if (cellContents.isNumeric()) // handle truncation of a numeric cell
            {
                String tooltipText = getTooltipText(pivotTable, type, cellContents, pivotCell, false);
                if (tooltipText != null && tooltipText.length() > 0) {
                    Point location = new Point((int) bounds.getMaxX() - 5, (int) bounds.getMaxY() - 5);
                    setTooltip(tooltipText, location);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Support a WhatIsThis type tooltip
     * 
     * @param pivotTable The primary object that supports the Light Table
     * @param point The current location of the mouse pointer
     */
    private void handleWhatIsThisTooltip(LightPivotTable pivotTable, Point point) {

        // Get the pivot cell index at given point
        Point pivotCell = pivotTable.getHitTester().getCellLocation(point);
        if (pivotCell == null) {
            return;
        }
        pivotTable.getCellAreaType(pivotCell.y, pivotCell.x);

        // Get the bounds of the pivot cell at given point
        Rectangle bounds = pivotTable.getCellSpanRect(pivotCell.y, pivotCell.x);

        ExCellData cellData = LtSelectionProcessor.getTargetNonNullCell(pivotTable, bounds);
        if (cellData == null) {
            return;
        }
        CellData cellContents = cellData.getCelldata();

        if (cellContents.getHelpId() != null) // Has ID for context help
        {
            String whatIsThis = getHelpText(cellContents.getHelpId());
            if (whatIsThis != null) {
                Point location = new Point((int) bounds.getMaxX() - 5, (int) bounds.getMaxY() - 5);
                ltEditorInfo.getCanvas().setToolTipLocation(location);
                setTooltip(whatIsThis, location);
            }
        } else {
            // Any tooltip set earlier on this move is cleared when the cell has no help id.
            clearTooltip(); // Neither WhatIsThis help nor truncated number
        }
        return;
    }

    /**
     * Get the text to be displayed in a tooltip for the specified cell
     * 
     * @param pivotTable The primary object that supports the Light Table
     * @param type The area type of the cell
     * @param cell The cell data of the specified cell
     * @param cellindex The cell location
     * @param addText Add text to tooltip flag
     * 
     * @return For a numeric data cell, its text if it is truncated or can't be
     *         parsed, or its full value if a non-zero number is displayed as
     *         zero; otherwise the cell text if addText is set, else null
     */
    private String getTooltipText(LightPivotTable pivotTable, int type, CellData cell, Point cellindex, boolean addText) {
        Insets insets = pivotTable.getCellInsets(type, cell);
        Font cellFont = pivotTable.getCurrentLayer().getDataCells().getCellFont(cell);
        String cellValue = cell.getCellText();
        String tooltip;
        // Without addText a numeric cell that fits and is shown correctly yields null, so no
        // tooltip appears.
        if (addText) {
            tooltip = cellValue;
        } else {
            tooltip = null;
        }
        // Numeric data area cell (type 7)
        if (type == 7 && cell.isNumeric()) {
            int cellLeftRightInsets = insets.left + insets.right;
            // Text width is rounded to the nearest pixel before adding the cell's left and right
            // insets for comparison with the column width.
            int wide = (int) (cellFont.getStringBounds(cellValue, pivotTable.getFontRenderContext()).getWidth() + 0.5);
            int cellWidth = wide + cellLeftRightInsets;
            int currentColWidth = pivotTable.getTableMeasurer().getColumnWidths()[cellindex.x];
            NumberFormat cellFormat = NumberFormat.getNumberInstance(pivotTable.getFormatSettings().getLocale());
            try {
                Number cellValueInternal = cellFormat.parse(cellValue);
                // The parsed displayed text is zero; combined with a non-zero stored number this
                // means rounding hid the value.
                boolean isZeroAndDisplayedAsZero = (cellValueInternal.doubleValue() == 0);
                // A truncated cell shows its text; a non-zero number displayed
                // as zero shows its full value
                if (cellWidth > currentColWidth) {
                    tooltip = cellValue;
                } else if (isZeroAndDisplayedAsZero && (cell.getNumber() != 0)) {
                    tooltip = InPlaceEditor.getCellValue(cell, pivotTable);
                }
            } catch (ParseException e) {
                // Text the locale format cannot parse is shown as is.
                tooltip = cellValue;
            }
        }
        return tooltip;
    }

    /**
     * Sets tooltip text at a given location point. The tooltip is shown after
     * a short delay by the tooltip timer.
     * 
     * @param text A tooltip text should be set if a non-null; clear the tooltip
     *            otherwise
     * @param location The tooltip location
     */
    private void setTooltip(String text, Point location) {
        mCurrentTooltipTxt = text;
        mCurrentTooltipLoc = location;

        final LtCanvas cvs = ltEditorInfo.getCanvas();
        // A null text hides the tooltip at once and leaves the timer idle.
        if (text == null) {
            cvs.setToolTipText(null);
        } else {
            if (cvs.getComponent(location) != null) {
                Container cmp = cvs.getComponent(location).getParent();
                if (cmp instanceof JViewport) {
                    // Tooltip coordinates are shifted from table space into the viewport's visible
                    // space; this mutates the Point passed in, which callers create fresh each
                    // time.
                    mCurrentTooltipLoc.y -= ((JViewport) cmp).getViewPosition().y;
                    mCurrentTooltipLoc.x -= ((JViewport) cmp).getViewPosition().x;
                }
            }
            if (mTooltipTimer == null) {
                // One timer is reused for every tooltip; restarting it on each move means the
                // tooltip shows only after the pointer has rested 250 ms, with the latest text and
                // location.
                mTooltipTimer = new Timer(TOOLTIP_DELAY, new ActionListener() {
                    public void actionPerformed(ActionEvent aE) {
                        cvs.setToolTipLocation(mCurrentTooltipLoc);
                        cvs.setToolTipText(mCurrentTooltipTxt);
                    }
                });
                mTooltipTimer.setRepeats(false);
            }
            mTooltipTimer.start();
        }
    }

    /**
     * Reset the glass pane (default states) after mouse release event
     */
    private void resetGlassPane() {
        LtGlassPanel glassPane = ltEditorInfo.getTableHandler().getGlassPanel();
        glassPane.reset();
        glassPane.repaint();
    }

    /**
     * Extract context help text from the given help id. Currently we assume it
     * looks like this: e.g. "ot_legend_symbol_circles"
     * 
     * @param helpId The context help id for the specified cell
     * @return help text
     */
    private String getHelpText(String helpId) {
        String helpText = null;
        int index = helpId.lastIndexOf("ot_"); // NON-NLS
        // Only a prefix "ot_" counts; for "ot_legend_symbol_circles" the index is 0 and the text
        // is "legend_symbol_circles", while "x_ot_a" gives index 2 and so null.
        if (index == 0) {
            helpText = helpId.substring(index + 3);
        }
        return helpText;
    }

}
