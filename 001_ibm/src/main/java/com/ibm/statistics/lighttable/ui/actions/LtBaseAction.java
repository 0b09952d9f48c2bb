package com.ibm.statistics.lighttable.ui.actions;

import com.ibm.statistics.lighttable.IDisplayHeadings;
import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.AreaData;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.ui.LtCanvas;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.SelectionArea;
import com.ibm.statistics.lighttable.ui.edit.undo.DimensionLabelVisibleEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.HideAllCategoryLabelsEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.SetAlignmentEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.SortRowsEdit;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.undo.CompoundEdit;

@SuppressWarnings("serial")
public class LtBaseAction extends AbstractAction {

    static String copyright() {
        return ("\n\n" + "(C) Copyright IBM Corp. 1989, 2013." + "\n\n");
    };

    protected String mActionId;

    protected LtEditorInfo mEditorInfo;

    /***********************************************************************************************
     * Constructor for creating an Action without an icon
     * @param aActionId The Id that corresponds to the entries in LtResources
     * @param aEditorInfo The EditorInfo for the table
     **********************************************************************************************/
    public LtBaseAction(String aActionId, LtEditorInfo aEditorInfo) {
        this(aActionId, aEditorInfo, false);
    }

    /***********************************************************************************************
     * Constructor which lets you determine whether an Icon should be created for the Action
     * @param aActionId The Id that corresponds to the entries in LtResources
     * @param aEditorInfo The EditorInfo for the table
     * @param aIncludeIcon set to true if you want to attach an icon
     **********************************************************************************************/
    public LtBaseAction(String aActionId, LtEditorInfo aEditorInfo, boolean aIncludeIcon) {
        mActionId = null;

        mActionId = aActionId;
        mEditorInfo = aEditorInfo;
        configureAction(aIncludeIcon);
    }

    /***********************************************************************************************
     * @return Returns the mActionId.
     **********************************************************************************************/
    public String getActionId() {
        return mActionId;
    }

    /***********************************************************************************************
     * Get the label of the action for the UI
     * @return Returns the label for the mActionId.
     **********************************************************************************************/
    public String getActionLabel() {
        return LtResUtil.getString(mActionId);
    }

    /***********************************************************************************************
     * Override this method to perform the action.
     **********************************************************************************************/
    public void doAction() {
        // Nothing to do
    }

    /***********************************************************************************************
     * Configure the action based on the itemid in LtResources aIncludeIcon set to true if you want
     * to attach an icon
     **********************************************************************************************/
    protected void configureAction(boolean aIncludeIcon) {
        // Any failure while reading resources is printed and ignored. The action is still built,
        // just without the values that could not be loaded.
        try {

            // Load the icon for the action if required
            if (aIncludeIcon) {
                // The icon is set only if the resource has one, and a missing image leaves
                // SMALL_ICON unset.
                final URL imageURL = LtResUtil.getImageURL(mActionId);
                if (imageURL != null) {
                    putValue(SMALL_ICON, new ImageIcon(imageURL));
                }
            }

            // Get the text description for the menu item
            final String text = LtResUtil.getString(mActionId);
            if (text != null) {
                putValue(NAME, text);
            }

            // Get the access key for the menu item
            final Integer mnemonic = LtResUtil.getAccessKey(mActionId);
            if (mnemonic != null) {
                putValue(MNEMONIC_KEY, mnemonic);
            }

            // Get the accelerator key for the menu item
            KeyStroke shortcut = LtResUtil.getShortcut(mActionId);
            if (shortcut != null) {
                putValue(ACCELERATOR_KEY, shortcut);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***********************************************************************************************
     * Returns the given component's top-level frame.
     **********************************************************************************************/
    public JFrame getFrame(Component aObject) {

        // Look for the top-level frame of the current context.
        Component component = aObject;
        // A popup menu is not inside the frame's component tree, so the walk continues from its
        // invoker instead of its parent.
        while (component != null && !(component instanceof JFrame)) {
            Component object = component;
            if (object instanceof JPopupMenu) {
                component = ((JPopupMenu) object).getInvoker();
            } else {
                component = object.getParent();
            }
        }

        // Return the frame, or null if it is not found.
        JFrame frame = null;
        // If no frame is found in the chain, the method returns null.
        if (component != null) {
            frame = (JFrame) component;
        }
        return frame;
    }

    /***********************************************************************************************
     * Should the menu item be checked
     **********************************************************************************************/
    public boolean getMenuItemCheckStatus() {
        return false;
    }

    /***********************************************************************************************
     * Should the menu item be enabled
     **********************************************************************************************/
    public boolean getMenuItemEnableStatus() {
        return true;
    }

    /***********************************************************************************************
     * Get the menu item text
     * 
     * @return Text for the menu item when the menu item is about to be shown
     **********************************************************************************************/
    public String updateMenuItemText() {
        // This relies on NAME having been set by configureAction from the resource string for
        // mActionId.
        return getValue(NAME).toString();
    }

    /***********************************************************************************************
     * The main actionPerformed method that deals with the menu item event
     **********************************************************************************************/
    public void actionPerformed(ActionEvent aEvent) {
        // Single call to reload and redraw the table
        mEditorInfo.reloadAndRedrawTable();
    }

    /***********************************************************************************************
     * Set up for the selection of all data in the same column as the given cell
     * 
     * @param aShow True to do the set up, false to show nothing
     **********************************************************************************************/
    public void showSortSelection(boolean aShow) {
        Rectangle sortRect = null;
        ArrayList<ExCellData> selectedExCells = mEditorInfo.getSelectionMgr().getSelectedExCells();
        if (SortRowsEdit.isSingleCellSelected(selectedExCells)) {
            LightPivotTable lightPivotTable = mEditorInfo.getLightPivotTable();
            // The row offset of the first data row counts one row for a non-empty title, the layer
            // label rows when layers are shown, and the corner height. For example, a title, 2
            // layer rows and a corner 3 high give an offset of 6.
            Dimension titleCellDimensions = ((lightPivotTable.getTitleCellBounds().height > 0) ? new Dimension(
                    1, 1)
                    : new Dimension(0, 0));
            Dimension layerCellDimensions = ((lightPivotTable.getLayerCellBounds().height > 0) ? new Dimension(
                    1, lightPivotTable.getlayerLabelRowCount()) : new Dimension(0, 0));
            Dimension cornerCellDimensions = lightPivotTable.getCornerCellDimensions();
            int colHeaderOffset = titleCellDimensions.height + layerCellDimensions.height
                    + cornerCellDimensions.height;
            TableLayer currentLayer = lightPivotTable.getCurrentLayer();
            // For this selection type the highlight reuses the horizontal extent of the first
            // selection area. It spans the full height of the data area.
            if (mEditorInfo.getSelectionMgr().getSelectionAreaType() == 5) {
                Rectangle ptBounds = mEditorInfo.getCanvas().getSelectionAreas().get(0)
                        .getRect();
                Rectangle dataAreaBounds = lightPivotTable.getDataAreaBounds();
                sortRect = new Rectangle(ptBounds.x, dataAreaBounds.y, ptBounds.width,
                        dataAreaBounds.height);
            } else {
                ExCellData selectedCell = selectedExCells.get(0);
                int row = selectedCell.getRow() - colHeaderOffset;
                // For this selection type, the group is looked up from the row after the last
                // selected cell, and that cell's column is used.
                if (mEditorInfo.getSelectionMgr().getSelectionAreaType() == 4) {
                    selectedCell = selectedExCells.get(selectedExCells.size() - 1);
                    row = selectedCell.getRow() - colHeaderOffset + 1;
                }
                int[] rangeRows = mEditorInfo.getLightPivotTable().getDisplayHeadings()
                        .GetGroupBoundingRows(currentLayer.getRowHeadingHandle(), row);
                // Returning here skips the canvas update entirely, so any sort rectangle set
                // earlier is still shown.
                if (rangeRows.length < 2)
                    return;

                // Group bounding rows are relative to the data area, so the header offset is added
                // back before building the cell rectangle.
                sortRect = lightPivotTable.getCellRangeRect(rangeRows[0] + colHeaderOffset, selectedCell.getColumn(),
                        rangeRows[1] + colHeaderOffset, selectedCell.getColumn());

            }
        }
        LtCanvas canvas = mEditorInfo.getCanvas();
        // When aShow is false, or no single cell is selected, the highlight is cleared.
        if (aShow && sortRect != null) {
            canvas.setSortRowRect(sortRect);
        } else {
            canvas.setSortRowRect(null);

        }
        canvas.repaint();
    }

    /***********************************************************************************************
     * Sets the horizontal alignment of the selected cells
     * 
     * @param aHorizontalAlignment Alignment to be set
     * @param aEditorInfo Info about the current table
     * @param comm unused
     **********************************************************************************************/
    public static void setCellAlignment(int aHorizontalAlignment, LtEditorInfo aEditorInfo, boolean comm) {

        LightPivotTable lightPivotTable = aEditorInfo.getLightPivotTable();

        ArrayList<ExCellData> selectedExCells = aEditorInfo.getSelectionMgr().getSelectedExCells();

        if (selectedExCells.size() == 0) {
            return;
        }

        // The compound edit is registered with the undo manager before the per-cell edits are
        // created and is closed afterwards. All the cells then undo as one step.
        CompoundEdit cedit = new CompoundEdit();
        aEditorInfo.getUndoManager().addEdit(cedit);

        byte oldFinalHalignment = 0;
        byte oldFinalValignment = 0;
        double oldDecimalOffset = 0;
        char oldFinalTopMargin = 0;
        char oldFinalBottomMargin = 0;
        char oldFinalLeftMargin = 0;
        char oldFinalRightMargin = 0;
        byte clipboardHalignment = 0;
        char clipboardTopMargin = 0;
        char clipboardBottomMargin = 0;
        char clipboardLeftMargin = 0;
        char clipboardRightMargin = 0;

        for (ExCellData excell : selectedExCells) {
            CellData celldata = excell.getCelldata();
            // Cells without cell data are skipped and produce no edit.
            if (celldata != null) {
                AreaData areaData = lightPivotTable.getAreaData(LtEditorUtil.getCellAreaType(
                        lightPivotTable, excell));
                // A cell with its own alignment supplies the old values. Otherwise they come from
                // the defaults of the area the cell belongs to.
                if (celldata.isAlignmentSet()) {
                    oldFinalHalignment = LtEditorUtil.alignmentUi2Backend(celldata
                            .getHorizontalAlignment());
                    oldFinalValignment = celldata.getVerticalAlignment();
                    oldDecimalOffset = celldata.getDecimalOffset();
                    oldFinalTopMargin = celldata.getTopMargin();
                    oldFinalBottomMargin = celldata.getBottomMargin();
                    oldFinalLeftMargin = celldata.getLeftMargin();
                    oldFinalRightMargin = celldata.getRightMargin();

                } else {
                    // get it from area level
                    oldDecimalOffset = 0;
                    oldFinalHalignment = (byte) areaData.getHorizontalAlignment();
                    oldFinalValignment = (byte) areaData.getVerticalAlignment();
                    oldFinalTopMargin = (char) areaData.getMarginTop();
                    oldFinalBottomMargin = (char) areaData.getMarginBottom();
                    oldFinalLeftMargin = (char) areaData.getMarginLeft();
                    oldFinalRightMargin = (char) areaData.getMarginRight();
                }
                // Only the horizontal alignment takes the new value. Vertical alignment, decimal
                // offset and margins are passed through unchanged as both the old and new values.
                clipboardHalignment = LtEditorUtil.alignmentUi2Backend(aHorizontalAlignment);
                clipboardTopMargin = oldFinalTopMargin;
                clipboardBottomMargin = oldFinalBottomMargin;
                clipboardLeftMargin = oldFinalLeftMargin;
                clipboardRightMargin = oldFinalRightMargin;

                new SetAlignmentEdit(aEditorInfo, celldata.getCellHandle(), oldFinalHalignment,
                        oldFinalValignment, oldDecimalOffset, oldFinalTopMargin,
                        oldFinalBottomMargin, oldFinalLeftMargin, oldFinalRightMargin,
                        clipboardHalignment, oldFinalValignment, oldDecimalOffset,
                        clipboardTopMargin, clipboardBottomMargin, clipboardLeftMargin,
                        clipboardRightMargin);

            }

        }
        cedit.end();
        // The table is reloaded and redrawn once after all cells are changed, not once per cell.
        aEditorInfo.reloadAndRedrawTable();
    }

    /***********************************************************************************************
     * Get a map from together key to length to represent the keep-together info of the selected
     * items. This map may contains extra length.
     * @return map of keep-together info.
     **********************************************************************************************/
    protected Map<Integer, Integer> getSelectedTogetherMap() {

        // These offsets turn table row and column indices into indices relative to the row or
        // column headings. Keep-together keys are stored in that relative form.
        int rowkeeptogetherdelta = mEditorInfo.getTableHeaderIndexOffset(true);
        int colkeeptogetherdelta = mEditorInfo.getTableHeaderIndexOffset(false);
        // get keep-together info
        Map<Integer, Integer> togetherinfo = new TreeMap<Integer, Integer>();
        int selectionType = mEditorInfo.getSelectionMgr().getSelectionAreaType();
        ArrayList<ExCellData> selectedTotalExCells = mEditorInfo.getSelectionMgr()
                .getSelectedExCells();
        for (ExCellData excell : selectedTotalExCells) {

            int row = excell.getRow();
            int col = excell.getColumn();
            CellData cell = excell.getCelldata();
            if (cell == null) {
                continue;
            }
            // Only selection area types 6 and 5 add entries, using the row span and column span of
            // the header cell respectively. Any other type leaves the map empty, so consolidate
            // then returns {-1:0}.
            switch (selectionType) {
            case 6:
                row -= rowkeeptogetherdelta;
                // A later cell on the same row replaces an earlier entry for that key, so only one
                // span per row is kept.
                togetherinfo.put(row, ((HeaderCellData) cell).getRowSpan());
                continue;

            case 5:
                col -= colkeeptogetherdelta;
                togetherinfo.put(col, ((HeaderCellData) cell).getColumnSpan());
                continue;
            default:
                continue;
            }
        }
        return consolidate(togetherinfo);
    }

    /***********************************************************************************************
     * check whether togetherinfo contains any of the selected entries with the same length.
     * <p>
     * The togetherinfo should already be consolidated, i.e., the scope represented by the togeher
     * key and length in togetherinfo are not overlaped.
     * @param togetherinfo a consolidated map of keep-together info.
     * @return true if one of the selected entries is in togetherinfo.
     **********************************************************************************************/
    protected boolean contains(Map<Integer, Integer> togetherinfo,
            Map<Integer, Integer> selectedinfo) {
        boolean containAll = false;
        Set<Integer> keys = togetherinfo.keySet();
        for (int key : selectedinfo.keySet()) {
            // The result is true as soon as any single selected entry matches both key and length.
            // A match on the key alone is not enough.
            if (keys.contains(key) && (selectedinfo.get(key)).equals(togetherinfo.get(key))) {
                containAll = true;
                break;
            }
        }
        return containAll;
    }

    /***********************************************************************************************
     * remove all intersection between togetherinfo and selection. The togetherinfo should already
     * be consolidated, i.e., the scope represented by the togeher key and length in togetherinfo
     * are not overlaped.
     * <p>
     * @param aOldinfo a consolidated map of keep-together info which will be removed overlap.
     * @param aSelectedinfo a map of keep-together info.
     **********************************************************************************************/
    protected void removeOverlap(Map<Integer, Integer> aOldinfo,
            Map<Integer, Integer> aSelectedinfo, boolean aIsRow) {
        // remove the intersection of aOldinfo and aSelectedinfo
        for (int key : aSelectedinfo.keySet()) {
            int length = aSelectedinfo.get(key);
            ArrayList<Integer> intersection = new ArrayList<Integer>();
            // The keys that intersect are collected first and removed after the scan. This keeps
            // removeKeepTogether from running while aOldinfo's key set is being iterated.
            for (int key2 : aOldinfo.keySet()) {
                // Spans are treated as half-open ranges [key, key + length), and two spans
                // intersect when each starts before the other ends. For example, a selection at 4
                // with length 3 (4 to 6) meets an old entry at 6 with length 2 (6 to 7), but not
                // one at 7.
                if (key2 + aOldinfo.get(key2) > key && key + length > key2) {
                    // get the intersection of any scope and new scope
                    intersection.add(key2);
                }
            }
            if (intersection.size() > 0) {
                for (int oldKey : intersection) {
                    mEditorInfo.removeKeepTogether(oldKey, aIsRow);
                }
            }
        }
    }

    protected void select(Rectangle aRect) {
        mEditorInfo.getSelectionMgr().select(aRect, false);
    }

    protected void addSelections(ArrayList<SelectionArea> aAreas) {
        LtCanvas canvas = mEditorInfo.getCanvas();
        canvas.getSelectionAreas().addAll(aAreas);
        canvas.repaint();
    }

    /**********************************************************************************************
     * check if there are hidden categories on the row or column side.
     * @return true if there are hidden categories on either side. false otherwise.
     ***********************************************************************************************/
    protected boolean hasHiddenCategory() {
        TableLayer currentLayer = mEditorInfo.getLightPivotTable().getCurrentLayer();
        int rownumdimensions, colnumdimensions;
        // first check row side
        rownumdimensions = mEditorInfo.getLightPivotTable().getDisplayHeadings()
                .RowHeadingGetNumDimensions(currentLayer.getRowHeadingHandle());
        // The check returns on the first hidden category found, checking the row side before the
        // column side.
        for (int i = 0; i < rownumdimensions; i++) {
            long[] hiddencategories = mEditorInfo.getLightPivotTable().getDisplayHeadings()
                    .GetHiddenCategorNodes(currentLayer.getRowHeadingHandle(), i, 2);
            if (hiddencategories.length > 0) {
                return true;
            }
        }
        // now check column side
        colnumdimensions = mEditorInfo.getLightPivotTable().getDisplayHeadings()
                .ColumnHeadingGetNumDimensions(currentLayer.getColumnHeadingHandle());
        for (int j = 0; j < colnumdimensions; j++) {
            long[] hiddencategories = mEditorInfo.getLightPivotTable().getDisplayHeadings()
                    .GetHiddenCategorNodes(currentLayer.getColumnHeadingHandle(), j, 1);
            if (hiddencategories.length > 0) {
                return true;
            }
        }
        return false;
    }

    /**********************************************************************************************
     * check if there are hidden dimensions on the row or column side.
     * @return true if there are hidden dimensions on either side. false otherwise.
     ***********************************************************************************************/
    protected boolean hasHiddenDimension() {
        TableLayer currentLayer = mEditorInfo.getLightPivotTable().getCurrentLayer();
        long rowHandle, colHandle;
        int rownumdimensions, colnumdimensions;
        // first check row side
        rowHandle = currentLayer.getRowHeadingHandle();
        rownumdimensions = mEditorInfo.getLightPivotTable().getDisplayHeadings()
                .RowHeadingGetNumDimensions(rowHandle);
        // The first invisible dimension label on either side ends the search.
        for (int i = 0; i < rownumdimensions; i++) {
            boolean visible = mEditorInfo.getLightPivotTable().getDisplayHeadings()
                    .GetDimensionLabelVisible(rowHandle, i, 2);
            if (!visible) {
                return true;
            }
        }
        // now check column side
        colHandle = currentLayer.getColumnHeadingHandle();
        colnumdimensions = mEditorInfo.getLightPivotTable().getDisplayHeadings()
                .ColumnHeadingGetNumDimensions(colHandle);
        for (int j = 0; j < colnumdimensions; j++) {
            boolean visible = mEditorInfo.getLightPivotTable().getDisplayHeadings()
                    .GetDimensionLabelVisible(colHandle, j, 1);
            if (!visible) {
                return true;
            }
        }
        return false;
    }

    /**********************************************************************************************
     * show all hidden categories.
     ***********************************************************************************************/
    protected void showAllHiddenCategory(CompoundEdit compound) {
        TableLayer currentLayer = mEditorInfo.getLightPivotTable().getCurrentLayer();
        int rownumdimensions, colnumdimensions;
        // first check row side
        rownumdimensions = mEditorInfo.getLightPivotTable().getDisplayHeadings()
                .RowHeadingGetNumDimensions(currentLayer.getRowHeadingHandle());
        // Each row-side dimension that has hidden categories gets one edit inside the caller's
        // compound edit. Nothing is added for dimensions with no hidden categories.
        for (int i = 0; i < rownumdimensions; i++) {
            long[] hiddencategories = mEditorInfo.getLightPivotTable().getDisplayHeadings()
                    .GetHiddenCategorNodes(currentLayer.getRowHeadingHandle(), i, 2);
            if (hiddencategories.length > 0) {
                new HideAllCategoryLabelsEdit(mEditorInfo, compound,
                        currentLayer.getRowHeadingHandle(), 2, i, true);
            }
        }
        // now check column side
        colnumdimensions = mEditorInfo.getLightPivotTable().getDisplayHeadings()
                .ColumnHeadingGetNumDimensions(currentLayer.getColumnHeadingHandle());
        for (int j = 0; j < colnumdimensions; j++) {
            long[] hiddencategories = mEditorInfo.getLightPivotTable().getDisplayHeadings()
                    .GetHiddenCategorNodes(currentLayer.getColumnHeadingHandle(), j, 1);
            if (hiddencategories.length > 0) {
                new HideAllCategoryLabelsEdit(mEditorInfo, compound,
                        currentLayer.getColumnHeadingHandle(), 1, j, true);
            }
        }
    }

    /**********************************************************************************************
     * show all hidden dimensions.
     ***********************************************************************************************/
    protected void showAllHiddenDimension(CompoundEdit compound) {
        TableLayer currentLayer = mEditorInfo.getLightPivotTable().getCurrentLayer();
        long rowHandle, colHandle;
        int rownumdimensions, colnumdimensions;
        // check row side first
        rowHandle = currentLayer.getRowHeadingHandle();
        rownumdimensions = mEditorInfo.getLightPivotTable().getDisplayHeadings()
                .RowHeadingGetNumDimensions(rowHandle);
        // One edit is added per hidden dimension label, so the caller can undo them all as one
        // step.
        for (int i = 0; i < rownumdimensions; i++) {
            boolean visible = mEditorInfo.getLightPivotTable().getDisplayHeadings()
                    .GetDimensionLabelVisible(rowHandle, i, 2);
            if (!visible) {
                new DimensionLabelVisibleEdit(mEditorInfo, compound,
                        6, i, true);
            }
        }
        // now check column side
        colHandle = currentLayer.getColumnHeadingHandle();
        colnumdimensions = mEditorInfo.getLightPivotTable().getDisplayHeadings()
                .ColumnHeadingGetNumDimensions(colHandle);
        for (int j = 0; j < colnumdimensions; j++) {
            boolean visible = mEditorInfo.getLightPivotTable().getDisplayHeadings()
                    .GetDimensionLabelVisible(colHandle, j, 1);
            if (!visible) {
                new DimensionLabelVisibleEdit(mEditorInfo, compound,
                        5, j, true);
            }
        }

    }

    /**********************************************************************************************
     * Consolidate the map according to the key and length, i.e., the scopes represented by the
     * together key and length are not overlapped.
     * @param togetherinfo a map representing keep-together info
     * @return The result of consolidation.
     **********************************************************************************************/
    private Map<Integer, Integer> consolidate(Map<Integer, Integer> togetherinfo) {
        // The keys come from a TreeMap, so they arrive in ascending order. This lets a single pass
        // merge runs. A span starting at currentbottom with length currentlength ends before
        // currentbottom + currentlength.
        int currentbottom = -1;
        int currentlength = 0;
        Map<Integer, Integer> result = new TreeMap<Integer, Integer>();
        for (int key : togetherinfo.keySet()) {
            int length = togetherinfo.get(key);
            // A new run starts only when there is a gap. Touching or overlapping spans are merged
            // by adding their lengths. For example, {2:3, 5:2, 9:1} becomes {2:5, 9:1}, because 2
            // + 3 is not below 5, while 2 + 5 = 7 is below 9.
            if (currentbottom + currentlength < key) {
                // The -1 sentinel means no run has been opened yet, so nothing is flushed for the
                // first key.
                if (currentbottom != -1) {
                    result.put(currentbottom, currentlength);
                }
                currentbottom = key;
                currentlength = length;
            } else {
                currentlength += length;
            }
        }
        // The last open run is flushed here. On an empty input this stores the single entry -1 ->
        // 0.
        result.put(currentbottom, currentlength);
        return result;
    }

    /**
     * update keep together map according to the break point info.
     * @param aBreakPoint break point info
     * @param aIsRow whether the break point is on row side or column side.
     **/
    protected void updateKeepTogetherByBreakpoints(int aBreakPoint, boolean aIsRow) {
        TableLayer currentLayer = mEditorInfo.getLightPivotTable().getCurrentLayer();
        long rowHandle = currentLayer.getRowHeadingHandle();
        long colHandle = currentLayer.getColumnHeadingHandle();
        // Only the row-side map is checked for null here, and this check is done even when aIsRow
        // is false.
        if (mEditorInfo.getVisibleTogetherMap(true) == null) {
            return;
        }
        Map<Integer, Integer> togetherinfo = aIsRow ? mEditorInfo.getVisibleTogetherMap(true)
                : mEditorInfo.getVisibleTogetherMap(false);
        Map<Integer, Point> startPointInfo = aIsRow ? mEditorInfo.getTogetherStartPointMap(true)
                : mEditorInfo.getTogetherStartPointMap(false);
        for (Map.Entry<Integer, Integer> entry : togetherinfo.entrySet()) {
            int key = entry.getKey();
            int length = entry.getValue();
            // The entry covers indices key to key + length - 1, and a break after aBreakPoint only
            // cuts it if aBreakPoint lies in that span but not on its last index. For example, key
            // 3 with length 5 covers 3 to 7, so break points 3 to 6 cut it and 7 does not.
            if (aBreakPoint >= key && aBreakPoint < key + length - 1) {
                // Each side of the cut is kept as a group only if it still spans at least two
                // indices. With key 3, length 5 and break 4, the left part is 3 with length 2 and
                // the right part is 5 with length 3, so both survive.
                if (aBreakPoint - key >= 1 && key + length - aBreakPoint > 2) {
                    // Putting the same key again replaces the old length with the shortened left
                    // part. The start point stored under key stays valid.
                    mEditorInfo.putKeepTogether(key, aBreakPoint - key + 1, aIsRow);
                    mEditorInfo
                            .putKeepTogether(aBreakPoint + 1, key + length - 1 - aBreakPoint, aIsRow);
                    if (aIsRow) {
                        startPointInfo.put(mEditorInfo.getLightPivotTable().getDisplayHeadings()
                                .RowHeadingGetActualRowNumber(rowHandle, aBreakPoint + 1),
                                startPointInfo.get(key));
                    } else {
                        startPointInfo.put(mEditorInfo.getLightPivotTable().getDisplayHeadings()
                                .ColumnHeadingGetActualColumnNumber(colHandle, aBreakPoint + 1),
                                startPointInfo.get(key));
                    }
                } else if (aBreakPoint - key >= 1) {
                    mEditorInfo.putKeepTogether(key, aBreakPoint - key + 1, aIsRow);
                } else if (key + length - aBreakPoint > 2) {
                    mEditorInfo
                            .putKeepTogether(aBreakPoint + 1, key + length - 1 - aBreakPoint, aIsRow);
                    if (aIsRow) {
                        startPointInfo.put(mEditorInfo.getLightPivotTable().getDisplayHeadings()
                                .RowHeadingGetActualRowNumber(rowHandle, aBreakPoint + 1),
                                startPointInfo.get(key));
                    } else {
                        startPointInfo.put(mEditorInfo.getLightPivotTable().getDisplayHeadings()
                                .ColumnHeadingGetActualColumnNumber(colHandle, aBreakPoint + 1),
                                startPointInfo.get(key));
                    }
                    mEditorInfo.removeKeepTogether(key, aIsRow);
                    startPointInfo.remove(key);
                } else {
                    mEditorInfo.removeKeepTogether(key, aIsRow);
                    startPointInfo.remove(key);
                }
                // The map is taken to hold non-overlapping spans, so at most one entry can contain
                // the break point. The loop stops after handling it, which also means the maps are
                // not iterated again after they have been changed.
                break;
            }

        }
    }

    /**
     * filter out secondary, and concatenated cells.
     * @param aTotalExCells the cells to filter
     * @return a copy of the cells without the secondary and concatenated ones
     */
    protected ArrayList<ExCellData> filterOutSecondAndMutiSpanCells(
            ArrayList<ExCellData> aTotalExCells) {
        // This counts down the columns still covered by the last concatenated header cell. It
        // starts at 1 so that the first decrement reaches 0 and the first header cell can set a
        // new span.
        int concatenateLeft = 1;
        ArrayList<ExCellData> filteredCells = new ArrayList<>();
        for (ExCellData excell : aTotalExCells) {
            concatenateLeft--;
            if (excell.isSecondary()) {
                filteredCells.add(excell);
                continue;
            }
            CellData celldata = excell.getCelldata();
            // A new span is read only after the previous one is used up, so cells inside a span do
            // not restart the count.
            if ((celldata instanceof HeaderCellData) && concatenateLeft < 1) {
                concatenateLeft = ((HeaderCellData) celldata).getColumnSpan();
            }
            // While more than one covered column remains, the cell is filtered out. For a header
            // cell spanning 3 columns, the first two positions are dropped and only the third is
            // kept. Cells with span 1 are always kept.
            if (concatenateLeft > 1) {
                filteredCells.add(excell);
            }
        }
        // The result is a new list, so aTotalExCells is not changed. removeAll removes every
        // element that is equal to a filtered cell.
        ArrayList<ExCellData> cleanedCells = new ArrayList<>(aTotalExCells);
        cleanedCells.removeAll(filteredCells);
        return cleanedCells;
    }

    /**********************************************************************************************
     * support sorting when :
     * <p>
     * 1. Select the whole row or group range on row side.
     * <p>
     * 2. Select one cell or a column of continuous cells on row side.
     * <p>
     * 3. Select one cell or a row of continuous cells in columnside. Don't support :
     * <p>
     * 1. nested row tables
     * <p>
     * 2. row summaries
     * <p>
     * 3. The selection include both titles and categories.
     * @return true if given initial selection can be sorted. false otherwise;
     ***********************************************************************************************/
    protected boolean isSortable() {
        boolean sortable = false;
        LightPivotTable lightPivotTable = mEditorInfo.getLightPivotTable();
        Dimension titleCellDimensions = ((lightPivotTable.getTitleCellBounds().height > 0) ? new Dimension(
                1, 1)
                : new Dimension(0, 0));
        Dimension layerCellDimensions = ((lightPivotTable.getLayerCellBounds().height > 0) ? new Dimension(
                1, lightPivotTable.getlayerLabelRowCount()) : new Dimension(0, 0));
        Dimension cornerCellDimensions = lightPivotTable.getCornerCellDimensions();
        int colHeaderOffset = titleCellDimensions.height + layerCellDimensions.height
                + cornerCellDimensions.height;
        TableLayer currentLayer = lightPivotTable.getCurrentLayer();
        // do not support nested row heading
        if (mEditorInfo.getLightPivotTable().getDisplayHeadings()
                .RowHeadingGetNumDimensions(currentLayer.getRowHeadingHandle()) > 1)
            return sortable;
        sortable = true;
        if (sortable) {
            sortable = false;
            ArrayList<ExCellData> selectedTotalExCells = mEditorInfo.getSelectionMgr()
                    .getSelectedExCells();
            // a single selected cell is accepted in these selection areas
            if (selectedTotalExCells.size() == 1) {
                if (mEditorInfo.getSelectionMgr().getSelectionAreaType() == 4
                        || mEditorInfo.getSelectionMgr().getSelectionAreaType() == 6
                        || mEditorInfo.getSelectionMgr().getSelectionAreaType() == 5
                        || mEditorInfo.getSelectionMgr().getSelectionAreaType() == 7) {
                    sortable = true;
                }
            } else if (mEditorInfo.getSelectionMgr().isContinuousSelection()) {
                Set<Integer> selectcolumnSet = new HashSet<>();
                for (ExCellData excell : selectedTotalExCells) {
                    selectcolumnSet.add(excell.getColumn());
                }
                sortable = selectcolumnSet.size() == 1;
            }
            if (sortable) {
                sortable = false;
                TreeSet<Integer> selectrow = new TreeSet<>();
                for (ExCellData excell : selectedTotalExCells) {
                    selectrow.add(excell.getRow());
                }
                // Selected rows are turned into data-area rows by subtracting the header offset.
                // The TreeSet gives the smallest and largest row, whatever the selection order.
                int firstrow = selectrow.first() - colHeaderOffset;
                int lastrow = selectrow.last() - colHeaderOffset;
                ExCellData firstexcell = selectedTotalExCells.get(0);
                if (mEditorInfo.getSelectionMgr().getSelectionAreaType() == 6
                        || mEditorInfo.getSelectionMgr().getSelectionAreaType() == 4) {
                    int column = firstexcell.getColumn();
                    if (firstrow == lastrow
                            || mEditorInfo.getSelectionMgr().getSelectionAreaType() == 4) {
                        // if a group is selected, use the row after the last selected one
                        int row = firstrow;
                        if (mEditorInfo.getSelectionMgr().getSelectionAreaType() == 4) {
                            row = lastrow + 1;
                        }
                        int[] rangerows = mEditorInfo.getLightPivotTable().getDisplayHeadings()
                                .GetGroupBoundingRows(currentLayer.getRowHeadingHandle(), row);
                        // A group bounded by a single row has nothing to sort.
                        if (rangerows.length >= 2 && rangerows[0] == rangerows[1])
                            return false;
                        int[] roles = mEditorInfo.getLightPivotTable().getDisplayHeadings()
                                .RowHeadingGetRoles(row, currentLayer.getRowHeadingHandle());
                        sortable = false;
                        // The column is only checked against the roles when it lies within the
                        // roles array. Otherwise the selection stays unsortable.
                        if (column < roles.length) {
                            sortable = (roles[column] == IDisplayHeadings.ROLE_CATEGORY);
                        }
                    } else {
                        boolean hasCategories = false;
                        // Every row from firstrow up to, but not including, lastrow must have the
                        // category role in the selected column.
                        for (int i = firstrow; i < lastrow; i++) {
                            int[] roles = mEditorInfo.getLightPivotTable().getDisplayHeadings()
                                    .RowHeadingGetRoles(i, currentLayer.getRowHeadingHandle());
                            if (column < roles.length
                                    && roles[column] != IDisplayHeadings.ROLE_CATEGORY) {
                                hasCategories = true;
                                break;
                            }
                        }
                        sortable = !hasCategories;
                        if (sortable)
                            sortable = mEditorInfo.getLightPivotTable().getDisplayHeadings()
                                    .CanSortRows(currentLayer.getRowHeadingHandle(), firstrow,
                                            lastrow);
                    }
                } else if (mEditorInfo.getSelectionMgr().getSelectionAreaType() == 5) {
                    // Here the row is measured from below the title and layer rows only, and the
                    // column from the right of the corner cells. This matches how the column
                    // heading roles are indexed.
                    int row = firstexcell.getRow() - (titleCellDimensions.height + layerCellDimensions.height);
                    int column = firstexcell.getColumn() - cornerCellDimensions.width;
                    int[] roles = mEditorInfo.getLightPivotTable().getDisplayHeadings()
                            .ColumnHeadingGetRoles(column, currentLayer.getColumnHeadingHandle());
                    if (row < roles.length && roles[row] != IDisplayHeadings.ROLE_DIMENSION) {
                        // A column-side selection checks whether all data rows, from 0 to the data
                        // height minus 1, can be sorted.
                        sortable = mEditorInfo.getLightPivotTable().getDisplayHeadings()
                                .CanSortRows(currentLayer.getRowHeadingHandle(), 0,
                                        lightPivotTable.getDataCellDimensions().height - 1);
                    }
                } else if (mEditorInfo.getSelectionMgr().getSelectionAreaType() == 7) {
                    // before canSortRows, first check that firstrow is not group header
                    if (firstrow == lastrow) {
                        int[] rangerows = mEditorInfo.getLightPivotTable().getDisplayHeadings()
                                .GetGroupBoundingRows(currentLayer.getRowHeadingHandle(), firstrow);
                        if (rangerows != null && rangerows.length == 2) {
                            firstrow = rangerows[0];
                            lastrow = rangerows[1];
                            if (firstrow == lastrow) {
                                return false;
                            }

                        }
                    }
                    sortable = mEditorInfo.getLightPivotTable().getDisplayHeadings()
                            .CanSortRows(currentLayer.getRowHeadingHandle(), firstrow, lastrow);
                }
            }
        }
        return sortable;
    }

}
