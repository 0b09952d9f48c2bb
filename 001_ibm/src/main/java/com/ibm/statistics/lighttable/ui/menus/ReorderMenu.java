package com.ibm.statistics.lighttable.ui.menus;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.ReorderCatHandler;
import com.ibm.statistics.lighttable.ui.SelectionArea;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.AbstractReorderAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.CategoryMoveInfo;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.ReorderInsertBeforeAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.ReorderSwapAction;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedHashSet;

import javax.swing.AbstractAction;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * The reorder category menu under the Pivot link.
 *
 */
public class ReorderMenu extends JMenu implements MenuListener
{
    /**
     * Before doing any changes, here is something important. There are three major concepts you need to
     * understand. First, the levels designated by row nesting or column nesting. Second, the levels
     * referenced by its dimension index in the overlapping header model within its header, namely
     * row header or column header.
     * 
     * Third, there is a nested scope within another header. The purpose to do this is to
     * limit the reordering function scoped within the parent category (if you think of a tree, it is the sub-tree).
     * For example:
     * |                   region                      |
     *                 /          \               
     *              money              type
     *             /    \             /    \
     *          in     out          small   big      
     *          
     * If you right click on the level 0 category "type", we only give out the cat name under the parent category
     * within the same cross section. For example, right-clicking on the "big" menu item will provide the
     * list of:
     * |small|
     * |big  |
     * so that the category "big" can be reordered.
     *  
     * Streams using following columns as example,
     *            |                     date                      |
     *            |      2012          |      2013               |
     *            |  winter    |  summer   |  winter|   summer   |
     *     region |  us  | uk  |    us |  uk| ...    |      ...   |
     *       type |small|big| ...       ...     ...        ...     |
     * And following rows, displayed in expanded mode, as example,
     *            |income                                                                        |cost               ...  |
     *                   |satisfaction                                                                      | ... 
     *               |good                          |bad                         |  good                   | bad ...
     *         quarter |1st   |2nd   |3rd   |4th    |1st   |2nd   |3rd   |4th    | 1st   |2nd   |3rd   |4th   | ...
     *     region |us | uk| us|uk|us | uk|us | uk| us | uk|us | uk|us | uk| us | uk| ...  ...    ...    ...   ...  ...
     *       type |small|big| ...         ...   ...            ...     ...           ...    ...     ...         ..
     *       
     * Illustrate the concept of nested scope through the row header model if there are six cells in a row,
     * and has the following cat labels,
     *    
     *    date (level 0)
     *      | 2012 (level 1)
     *      | 2013   
     *        | summer (level 2)
     *        | winter 
     *          | cat1 (level 3)
     *          | cat2 
     *          
     *    0  1  2  3  4  5
     *   2012 2012 2012 2013 2013 2013
     *  summer    winter summer winter
     *   cat1 cat1 cat2 cat1 cat1 cat2
     *   
     * So if the user right-clicks on "winter" (col 1 or 4), we consider the sub-tree of "winter" so that 
     * we will show the following list for "cat1" or "cat2".
     *      | cat1
     *      | cat2 
     *      
     *      
     * For column header, the same scoped logic applies.
     * 
     */

    private LtEditorInfo mPtInfo; // the trigger handle.
    /**
     * Both submenus are created once in the constructor and emptied and refilled on every
     * menuSelected, so their items always reflect the current selection.
     */
    private JMenu mInsertBeforeMenu; // the submenu
    private JMenu mSwapMenu;
    private ReorderItemListener mInsertBeforeListener; // the action
    private ReorderItemListener mSwapListener;
    /**
     * Source of every reorder; set by the populate methods and read by ReorderItemListener when an
     * item fires, so it is only meaningful after menuSelected has rebuilt the submenus.
     */
    private CategoryMoveInfo mSelectedMoveInfo; // for selected cell, after menuSelected called

    static String copyright() {
        return "\n\n" +
                "(C) Copyright IBM Corp. 1989, 2013.\n\n";
    }

    /**
     * @param editorInfo the pivot table action manager
     */
    public ReorderMenu(LtEditorInfo editorInfo) {
        // The shared listeners and their actions are built once here; every menu item created
        // later reuses them rather than getting its own action.
        super(LtResUtil.getString("ReorderCat"));
        mPtInfo = editorInfo;
        mInsertBeforeListener = new ReorderItemListener(new ReorderInsertBeforeAction(mPtInfo));
        mSwapListener = new ReorderItemListener(new ReorderSwapAction(mPtInfo));
        setMnemonic(LtResUtil.getAccessKey("ReorderCat").intValue());

        mInsertBeforeMenu = new JMenu(LtResUtil.getString("InsertBefore"));
        mInsertBeforeMenu.setMnemonic(LtResUtil.getAccessKey("InsertBefore").intValue());
        add(mInsertBeforeMenu);

        mSwapMenu = new JMenu(LtResUtil.getString("Swap"));
        mSwapMenu.setMnemonic(LtResUtil.getAccessKey("Swap").intValue());
        add(mSwapMenu);

        addMenuListener(this);
    }

    /**
     * Condition to enable this reorder categories menu:
     * it is showing when right clicking on multiple categories at the row header or column header.
     * @return true if the conditions are good. 
     */
    public boolean needEnabled() {
        // area type 6 is the row header, 5 the column header
        int areaType = mPtInfo.getSelectionMgr().getSelectionAreaType();
        // Any other selection area returns false before the first selected rectangle is read, so
        // the rectangle is only used for header selections.
        if (areaType != 6 && areaType != 5) {
            return false;
        }

        Rectangle firstPickedRect = mPtInfo.getSelectionMgr().getFirstSelectedRect();
        int selectedCellCount = 0;
        if (areaType == 6) {
            // The point is moved 3 pixels inside the rectangle so the hit lands within the picked
            // cell rather than on its border.
            selectedCellCount = ReorderCatHandler.getNumOfCategoryAtRowHeader(mPtInfo.getLightPivotTable(),
                    new Point(firstPickedRect.x + 3, firstPickedRect.y + 3));
        } else if (areaType == 5) {
            selectedCellCount = ReorderCatHandler.getNumOfCategoryAtColumnHeader(mPtInfo.getLightPivotTable(),
                    new Point(firstPickedRect.x + 3, firstPickedRect.y + 3));
        }

        // A single category leaves nothing to reorder against, so at least two are needed to
        // enable the menu.
        if (selectedCellCount > 1) {
            return true;
        }

        return false;
    }

    /*
     * construct the sub menu
     */
    private void update() {
        // Items from the previous opening are removed first; without this each opening would
        // append a duplicate list.
        mInsertBeforeMenu.removeAll();
        mSwapMenu.removeAll();

        CellData selectedCell = mPtInfo.getSelectionMgr().getFirstSelectedCell();
        // With no selected cell both submenus stay empty, and mSelectedMoveInfo keeps whatever the
        // last populate call set.
        if (selectedCell != null) {
            int areaType = mPtInfo.getSelectionMgr().getSelectionAreaType();
            if (areaType == 6) {
                populateMenuForRowHeader(selectedCell);
            } else if (areaType == 5) {
                populateMenuForColumnHeader(selectedCell);
            }
        }
    }

    @Override
    public void menuSelected(MenuEvent arg0) {
        // A disabled menu skips the rebuild, so its submenus may still hold items from an earlier
        // opening.
        if (isEnabled()) {
            update();
        }
    }

    @Override
    public void menuCanceled(MenuEvent e) {
        // do nothing
    }

    @Override
    public void menuDeselected(MenuEvent e) {
        // do nothing
    }

    private void populateMenuForRowHeader(CellData currentCell) {
        LightPivotTable table = mPtInfo.getLightPivotTable();
        Rectangle firstPickedRect = mPtInfo.getSelectionMgr().getFirstSelectedRect();
        // The first non-secondary selection area replaces the first selected rectangle; when every
        // area is secondary, the first selected rectangle is kept.
        for (SelectionArea sa : mPtInfo.getSelectionMgr().getSelectedCellRects()) {
            if (!sa.isSecondary()) {
                firstPickedRect = sa.getRect();
                break;
            }
        }
        
        Point p = new Point(firstPickedRect.x + 2, firstPickedRect.y + 2);
        Point selectedPickedPoint = table.getHitTester().getCellLocation(p);
        TableLayer layer = table.getCurrentLayer();

        int labelColOffset = 0;
        // Header cell data starts below the title row, the layer label rows and the corner height,
        // so these are subtracted from table coordinates. For example, a title, two layer label
        // rows and a corner height of 3 give an offset of 6, so table row 10 becomes header row 4.
        int labelRowOffset = (table.getTitleCellBounds().height > 0 ? 1 : 0)
                + (table.getLayerCellBounds().height > 0 ? table.getlayerLabelRowCount() : 0)
                + table.getCornerCellDimensions().height;
        int currentRowIndex = selectedPickedPoint.y - labelRowOffset;
        int colIndex = selectedPickedPoint.x - labelColOffset;
        int nestedDim = -1;
        int colTotal = 0;
        int numDim = table.getDisplayHeadings().RowHeadingGetNumDimensions(layer.getRowHeadingHandle());
        // Dimension widths are summed until they pass colIndex, which gives the nesting level of
        // the clicked column. With widths 1, 2, 1 and colIndex 2, the total is 1 after j=0 and 3
        // after j=1, so nestedDim is 1. If colIndex is never passed, nestedDim stays -1.
        for (int j = 0; j < numDim; j++) {
            colTotal += table.getDisplayHeadings().RowHeadingGetDimensionWidth(layer.getRowHeadingHandle(), j);
            if (colTotal > colIndex) {
                nestedDim = j;
                break;
            }
        }

        HeaderCellData[][] data = layer.getRowHeader().getCellData();
        int rowHeight = data.length;
        if (rowHeight > 0) {
            LinkedHashSet<CategoryMoveInfo> cellList = new LinkedHashSet<CategoryMoveInfo>();

            Rectangle parentCatRect = ReorderCatHandler.getParentGroupBounds(mPtInfo.getLightPivotTable(), new Point((int)firstPickedRect.getX() + 2, (int)firstPickedRect.getY() + 2), 6);
            // Without a parent group the scope is the whole header; otherwise it is limited to the
            // rows the parent spans, converted to header indices with the same label offset.
            int scopeStartRowIndex = parentCatRect == null ? 0 : parentCatRect.y - labelRowOffset;
            int scopeEndRowIndex = parentCatRect == null ? rowHeight : parentCatRect.y - labelRowOffset + parentCatRect.height;

            // display mode 1: the selected category itself, 2: the category right after it
            boolean isScopeBegin = false;
            // Null cells are skipped because they lie under a spanning category that started
            // earlier, so each category is listed once.
            for (int i = scopeStartRowIndex; i < scopeEndRowIndex; ++i) {
                CellData cellData = data[i][colIndex];
                if (cellData != null) {
                    CategoryMoveInfo moveInfo = new CategoryMoveInfo(cellData.getCellText(), nestedDim, i, colIndex);
                    cellList.add(moveInfo);
                    // A cell gets mode 2 only when it is the first non-null cell after the
                    // selected one; it is cleared at once so that later cells keep mode 0.
                    if (i == currentRowIndex) {
                        moveInfo.setDisplayMode(1);
                        isScopeBegin = true;
                    } else if (isScopeBegin) {
                        moveInfo.setDisplayMode(2);
                        isScopeBegin = false;
                    }
                }
            }

            // This describes the dragged category. The span comes from the current selection, so a
            // multi-row selection moves as one block.
            mSelectedMoveInfo = new CategoryMoveInfo(currentCell.getCellText(), nestedDim, currentRowIndex, colIndex);
            mSelectedMoveInfo.setSpan(LtEditorUtil.getSelectedRowColSpan(mPtInfo, true));

            // The selected category is never offered as a target. The one right after it appears
            // only under Swap, because inserting the selection before its own successor would
            // leave the order unchanged.
            for (CategoryMoveInfo catCellData : cellList) {
                if (catCellData.getDisplayMode() == 1) {
                    continue;
                } else if (catCellData.getDisplayMode() != 2) {
                    // create "insert before" menu item
                    JMenuItem mi = new CategoryMenuItem(catCellData);
                    // The item is created and wired separately for each submenu, because a Swing
                    // component can belong to only one parent menu.
                    mi.addActionListener(mInsertBeforeListener);
                    mInsertBeforeMenu.add(mi);
                }

                // create "swap" menu item
                JMenuItem mi = new CategoryMenuItem(catCellData);
                mi.addActionListener(mSwapListener);
                mSwapMenu.add(mi);
            }
        }
    }

    private void populateMenuForColumnHeader(CellData currentCell) {
        LightPivotTable table = mPtInfo.getLightPivotTable();
        Rectangle firstPickedRect = mPtInfo.getSelectionMgr().getFirstSelectedRect();
        for (SelectionArea sa : mPtInfo.getSelectionMgr().getSelectedCellRects()) {
            if (!sa.isSecondary()) {
                firstPickedRect = sa.getRect();
                break;
            }
        }
        
        Point p = new Point((int)firstPickedRect.getX() + 2, (int)firstPickedRect.getY() + 2);
        Point selectedPickedPoint = table.getHitTester().getCellLocation(p);
        TableLayer layer = table.getCurrentLayer();

        // Unlike the row case, the corner height is not subtracted here; the corner width is
        // subtracted from the column index instead, since the corner lies to the left of the
        // column header.
        int labelRowOffset = (table.getTitleCellBounds().height > 0 ? 1 : 0)
                + (table.getLayerCellBounds().height > 0 ? table.getlayerLabelRowCount() : 0);
        Dimension cornerDim = table.getCornerCellDimensions();
        int rowIndex = selectedPickedPoint.y - labelRowOffset;
        int labelColOffset = cornerDim.width;
        int currentColIndex = selectedPickedPoint.x - labelColOffset;

        int nestedDim = -1;
        int rowTotal = 0;
        int numDim = table.getDisplayHeadings().ColumnHeadingGetNumDimensions(layer.getColumnHeadingHandle());
        // Dimension heights are summed until they pass rowIndex, which finds the nesting level of
        // the clicked header row, in the same way as the row header case. nestedDim stays -1 if no
        // level matches.
        for (int j = 0; j < numDim; j++) {
            rowTotal += table.getDisplayHeadings().ColumnHeadingGetDimensionHeight(layer.getColumnHeadingHandle(), j);
            if (rowTotal > rowIndex) {
                nestedDim = j;
                break;
            }
        }

        HeaderCellData[][] data = layer.getColumnHeader().getCellData();

        // Here the data is indexed [row][column], so the guard checks for header rows and the loop
        // walks across the columns of rowIndex.
        int colLen = data.length;
        if (colLen > 0) {
            LinkedHashSet<CategoryMoveInfo> cellList = new LinkedHashSet<CategoryMoveInfo>();

            Rectangle parentCatRect = ReorderCatHandler.getParentGroupBounds(mPtInfo.getLightPivotTable(),
                    new Point((int)firstPickedRect.getX() + 2, (int)firstPickedRect.getY() + 2), 5);
            int scopeStartColIndex = parentCatRect == null ? 0 : parentCatRect.x - labelColOffset;
            // Without a parent group the scope covers every column of the clicked header row.
            int scopeEndColIndex = parentCatRect == null ? data[rowIndex].length : parentCatRect.x - labelColOffset
                    + parentCatRect.width;

            // display mode 1: the selected category itself, 2: the category right after it
            boolean isScopeBegin = false;
            for (int i = scopeStartColIndex; i < scopeEndColIndex; ++i) {
                CellData cellData = data[rowIndex][i];
                if (cellData != null) {
                    CategoryMoveInfo moveInfo = new CategoryMoveInfo(cellData.getCellText(), nestedDim, rowIndex, i);
                    cellList.add(moveInfo);
                    if (i == currentColIndex) {
                        moveInfo.setDisplayMode(1);
                        isScopeBegin = true;
                    } else if (isScopeBegin) {
                        moveInfo.setDisplayMode(2);
                        isScopeBegin = false;
                    }
                }
            }

            mSelectedMoveInfo = new CategoryMoveInfo(currentCell.getCellText(), nestedDim, rowIndex, currentColIndex);
            mSelectedMoveInfo.setSpan(LtEditorUtil.getSelectedRowColSpan(mPtInfo, false));

            // Same rule as for rows: the selected category is skipped, and its immediate successor
            // is listed only under Swap.
            for (CategoryMoveInfo catCellData : cellList) {
                if (catCellData.getDisplayMode() == 1) {
                    continue;
                } else if (catCellData.getDisplayMode() != 2) {
                    // create "insert before" menu item
                    JMenuItem mi = new CategoryMenuItem(catCellData);
                    mi.addActionListener(mInsertBeforeListener);
                    mInsertBeforeMenu.add(mi);
                }

                // create "swap" menu item
                JMenuItem mi = new CategoryMenuItem(catCellData);
                mi.addActionListener(mSwapListener);
                mSwapMenu.add(mi);
            }
        }
    }

    class CategoryMenuItem extends JMenuItem
    {
        /**
         * Carries the target category of this item, so the shared listener can tell which item
         * fired.
         */
        CategoryMoveInfo mCatMoveInfo;

        public CategoryMenuItem(CategoryMoveInfo info) {
            super(info.text);
            mCatMoveInfo = info;
        }

        public CategoryMoveInfo getCategoryMoveInfo() {
            return mCatMoveInfo;
        }

        public void setCategoryMoveInfo(CategoryMoveInfo info) {
            mCatMoveInfo = info;
        }
    }

    /*
     * A helper class to get the sender info
     */
    class ReorderItemListener implements ActionListener
    {
        private AbstractAction mAgentAction;

        public ReorderItemListener(AbstractAction action) {
            mAgentAction = action;
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            Object obj = event.getSource();
            // Only CategoryMenuItem sources are handled; events from any other source are ignored.
            if (obj instanceof CategoryMenuItem) {
                CategoryMenuItem mi = (CategoryMenuItem)obj;
                // The source and target are pushed into the shared action just before it runs,
                // because one action instance serves every item in the submenu.
                if (mAgentAction instanceof AbstractReorderAction) {
                    ((AbstractReorderAction)mAgentAction).setSourceMoveInfo(mSelectedMoveInfo);
                    ((AbstractReorderAction)mAgentAction).setTargetMoveInfo(mi.getCategoryMoveInfo());
                }
                mAgentAction.actionPerformed(event);
            }
        }
    }

}
