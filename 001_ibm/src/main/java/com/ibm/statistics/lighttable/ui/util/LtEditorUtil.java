package com.ibm.statistics.lighttable.ui.util;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.ui.LtCanvas;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.util.CellAlignment;
import com.ibm.statistics.lighttable.util.TableFonts;
import com.spss.uitools.controls.FloatComboBox;
import com.spss.uitools.drop_menu_button.DropButton;
import com.spss.uitools.drop_menu_button.DropButtonEx;
import com.spss.uitools.drop_menu_button.FillButtonDrawer;
import com.spss.uitools.drop_menu_button.TextButtonDrawer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JToggleButton;
import javax.swing.border.MatteBorder;

import org.apache.commons.lang.ArrayUtils;

/**
 * A utility class used by various Light Pivot Table classes.
*/
public class LtEditorUtil {

    private static final String TEXT_CHAR = LtResUtil.getString("ToolbarTextColorSampleChar");

    static String copyright() {
        return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n"; //$NON-NLS-1$
    }

    /**
     * Return the area font of the specified area
     * 
     * @param ltTable
     *            the LightTable
     * @param area
     *            the area type as an integer
     * @return the font or null if the area type is not known
     */
    public static Font getAreaFont(LightPivotTable ltTable, int area) {
        TableFonts tableFonts = null;
        Font areaFont = null;
        switch (area) {
        // Area codes 2 and 8 both map to the caption font. Codes 4 to 7 read from the area's
        // TableFonts instead of a single font. Any other code returns null.
        case 1:
            areaFont = ltTable.getTitleFont();
            break;
        case 3:
            areaFont = ltTable.getFooterFont();
            break;
        case 2:
        case 8:
            areaFont = ltTable.getCaptionFont();
            break;
        case 4:
            tableFonts = ltTable.getCornerFonts();
            break;
        case 5:
            tableFonts = ltTable.getColumnHeaderFonts();
            break;
        case 6:
            tableFonts = ltTable.getRowHeaderFonts();
            break;
        case 7:
            tableFonts = ltTable.getDataFonts();
            break;
        }
        // This only applies to the heading, corner and data cases; the single-font cases leave
        // tableFonts null.
        if (tableFonts != null) {
            areaFont = tableFonts.getAreaFont();
        }
        return areaFont;
    }

    /**
     * Reset the column widths and refresh the table. Column width data may be replaced or restored to autosize
     * 
     * @param ltEditorInfo
     *            the {@link LtEditorInfo} object that contains the {@link LightPivotTable} being edited
     * @param cellWidths
     *            the CellWidth array to use
     * @param useCellWidths
     *            whether to apply cellWidths; otherwise the widths are reset to autosize
     */
    public static void resetColumnWidths(LtEditorInfo ltEditorInfo, int[] cellWidths, boolean useCellWidths) {
        LightPivotTable ltTable = ltEditorInfo.getLightPivotTable();
        // Passing null instead of an array hands autosizing back to the pivot table.
        ltTable.getPivotTable().SetColumnWidths(ltTable.getTableHandle(), useCellWidths ? cellWidths : null);
        // The measurer is reloaded from the widths the pivot table now reports rather than from
        // cellWidths, so it matches what the table actually applied, including the autosized
        // result.
        ltTable.getTableMeasurer().setColumnWidths(
                ltTable.getPivotTable().GetColumnWidths(ltTable.getTableHandle()));

        Dimension tableDim = ltTable.getTableSize();
        LtCanvas canvas = ltEditorInfo.getCanvas();
        Dimension canvasDim = canvas.getSize();

        // The canvas is widened to the new table width plus 10 pixels of slack, while its current
        // height is kept. Both the preferred size and the actual size are set so the layout and
        // the visible canvas change together.
        Dimension newDim = new Dimension(tableDim.width + 10, canvasDim.height);
        canvas.setPreferredSize(newDim);
        canvas.setSize(newDim);
    }
    
    /**
     * Reset the row heights and refresh the table. Row height data may be replaced or restored to autofit
     * 
     * @param ltEditorInfo
     *            the {@link LtEditorInfo} object that contains the {@link LightPivotTable} being edited
     * @param cellHeights
     *            the row height array to use
     * @param manualHeights
     *            whether to apply cellHeights; otherwise the heights are reset to autofit
     */
    public static void resetRowHeights(LtEditorInfo ltEditorInfo, int[] cellHeights, boolean manualHeights) {
        LightPivotTable ltTable = ltEditorInfo.getLightPivotTable();
        ltTable.getPivotTable().SetRowHeights(ltTable.getTableHandle(), manualHeights ? cellHeights : null);
        // The manual-heights flag and the row heights in the measurer must agree with what was
        // just sent to the pivot table. Otherwise the measured table size would still reflect the
        // old manual heights.
        ltTable.getTableMeasurer().setManualHeightsSet(manualHeights);
        // clear manual data in the measurer if autofit. this is important for computing new table size
        ltTable.getTableMeasurer().setRowHeights(manualHeights ? cellHeights : null);

        // manually set the canvas size because we want to force the canvas to resize
        Dimension newDim = ltTable.getTableSize(true);
        LtCanvas canvas = ltEditorInfo.getCanvas();
        if(newDim != null) {
	        // This adds 10 pixels of vertical slack; the width is kept exactly.
	        newDim = new Dimension(newDim.width,newDim.height+10);
	        canvas.setPreferredSize(newDim);
	        canvas.setSize(newDim);
        }
    }

    /**
     * Get the column heading level or row heading dimension index from an x, y location on the table. This is the column heading level if areaType is
     * the column heading area and row heading dimension index if areaType is the row heading or corner area (row heading dimensions inside the corner).
     * The absolute x and y are relative to the top left corner of the table.
     * 
     * @param ltTable
     *            the LightTable
     * @param areaType
     *            the area type as an integer
     * @param y
     *            the absolute y location on the table
     * @param x
     *            the absolute x location on the table
     * @return the dimension index if found, otherwise -1
     */
    public static int getDimensionIndex(LightPivotTable ltTable, int areaType, int y, int x) {
        int index = -1;
        TableLayer tableLayer = ltTable.getCurrentLayer();
        // The corner area is handled like the row heading area because the row heading dimensions
        // also span the corner horizontally. Every other area type returns -1.
        if (areaType == 6 || areaType == 4) {
            int leftBase = 0;
            int numDimension = ltTable.getDisplayHeadings().RowHeadingGetNumDimensions(tableLayer.getRowHeadingHandle());
            for (int dim = 0; dim < numDimension; dim++) {
                int width = ltTable.getDisplayHeadings().RowHeadingGetDimensionWidth(tableLayer.getRowHeadingHandle(), dim);
                leftBase += width;
                // Dimension widths are summed left to right, so the first dimension whose right
                // edge lies past x contains the point. Example: widths 40 and 60 with x = 70 give
                // index 1. An x beyond the total width leaves index at -1.
                if (x < leftBase) {
                    index = dim;
                    break;
                }
            }
        } else if (areaType == 5) {
            int topBase = 0;
            // y counts the title row and the layer label rows, so subtract them before comparing with
            // the column heading heights
            int adjustedY = y - ((ltTable.getTitleCellBounds().height > 0 ? 1 : 0) + (ltTable.getLayerCellBounds().height > 0 ? ltTable.getlayerLabelRowCount() : 0));
            int numDimension = ltTable.getDisplayHeadings().ColumnHeadingGetNumDimensions(tableLayer.getColumnHeadingHandle());
            for (int dim = 0; dim < numDimension; dim++) {
                int height = ltTable.getDisplayHeadings().ColumnHeadingGetDimensionHeight(tableLayer.getColumnHeadingHandle(), dim);
                topBase += height;
                // The same cumulative search is used for heading heights. An adjustedY that is
                // negative falls into dimension 0 whenever the first height is positive.
                if (adjustedY < topBase) {
                    index = dim;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Get the area type of a cell. This is used when we need to get the area type of a cell on the table when clicking with the mouse button
     * 
     * @param ltTable
     *            the LightTable
     * @param exCellData
     *            the ExCellData object for a cell on the table
     * @return the area type as an integer
     */
    public static int getCellAreaType(LightPivotTable ltTable, ExCellData exCellData) {
        return ltTable.getCellAreaType(exCellData.getRow(), exCellData.getColumn());
    }
    
    /**
     * Get a heading role from the area type and a location on the table.
     * 
     * @param ltTable
     *            the LightTable
     * @param areaType
     *            the area type of the location
     * @param row
     *            the row of the location
     * @param column
     *            the column of the location
     * @return the heading role constant
     */
    public static int getHeadingRole(LightPivotTable ltTable, int areaType, int row, int column) {
        return ltTable.getHeadingRole(ltTable, areaType, row, column);
    }

    /**
     * Get the area-relative row and column number of a cell at a particular location.
     * 
     * @param ltTable
     *            the LightTable
     * @param areaType
     *            the area type as an integer
     * @param row
     *            the absolute (0-based) row number
     * @param column
     *            the absolute (0-based) column number
     * @return a Point where the x is the area column number and the y is the area row number
     */
    public static Point convertToAreaRelativeCellLoc(LightPivotTable ltTable, int areaType, int row, int column) {
        Point areaCellPoint = ltTable.convertToAreaRelativeCellLoc(areaType, row, column);
        return areaCellPoint;
    }

    /**
     * Convert an absolute column or row to the data area-relative column or row.
     * 
     * @param table
     *            the LightTable
     * @param isRow
     *            {@code true} if rowOrColumn is a row, otherwise it is a column
     * @param rowOrColumn
     *            the absolute (0-based) row or column number
     * @return a new area-relative column or row
     */
    public static int convertToAreaRelativeRowOrCol(LightPivotTable table, boolean isRow, int rowOrColumn) {
        Dimension cornerCellDimensions = table.getCornerCellDimensions();
        int titleCellRow = (table.getTitleCellBounds().height > 0 ? 1 : 0);
        int layerCellRow = (table.getLayerCellBounds().height > 0 ? table.getlayerLabelRowCount() : 0);

        int columnHeadingRows = 0;
        int rowHeadingColumns = 0;
        // A row offset skips the title row, the layer label rows and the corner height. A column
        // offset skips only the corner width. For example, with a title, 1 layer label row and a
        // corner of 3 wide by 2 high, absolute row 6 maps to row 2 and absolute column 5 maps to
        // column 2.
        if(isRow) {
        	columnHeadingRows = (titleCellRow + layerCellRow + cornerCellDimensions.height);
        } else {
        	// This value is assigned for columns but never read on that path; only
        	// rowHeadingColumns affects a column result.
        	columnHeadingRows = (titleCellRow + layerCellRow);
        	rowHeadingColumns = cornerCellDimensions.width;
        }

        return isRow ? rowOrColumn - columnHeadingRows : rowOrColumn - rowHeadingColumns;
    }

    /**
     * Convert a data area-relative row to an absolute row.
     * 
     * @param table
     *            the LightTable
     * @param row
     *            the area-relative row
     * @return the absolute 0-based row.
     */
    public static int convertToAbsoluteRow(LightPivotTable table, int row) {
        // we need to make adjustments for corner cell dims and row labels since
        // y is only in relation to the data area

        Dimension cornerCellDimensions = table.getCornerCellDimensions();
        int titleCellRow = (table.getTitleCellBounds().height > 0 ? 1 : 0);
        int layerCellRow = (table.getLayerCellBounds().height > 0 ? table.getlayerLabelRowCount() : 0);

        // This is the inverse of convertToAreaRelativeRowOrCol for rows. With a title, 1 layer
        // label row and a corner height of 2, data row 2 maps to absolute row 6.
        return row + (titleCellRow + layerCellRow + cornerCellDimensions.height);
    }

    /**
     * Determine whether the selected cell is valid for editing. A cell is valid for editing if it has cell data or lies in the data area.
     * 
     * @param table
     *            the LightTable
     * @param exCellData
     *            the ExCellData for the cell for which editing will be done on
     * @return true if it can be edited, otherwise false
     */
    public static boolean isValidCellForEditing(LightPivotTable table, ExCellData exCellData) {
        boolean isValid = false;
        // A null cell cannot be edited. Otherwise a cell qualifies if it already has cell data, or
        // if it lies in the data area (code 7), where an empty cell can still receive a created
        // CellData.
        if (exCellData == null) {
            return isValid;
        }
        int cellAreaType = getCellAreaType(table, exCellData);
        if (exCellData.getCelldata() != null || cellAreaType == 7) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Gets the CellData object that can be edited for the cell at the specified row/column. If there is no CellData there and the area type
     * is the data area then a new CellData object is created for that empty cell and is returned.
     * 
     * @param table
     *            the LightTable
     * @param areaType
     *            the areaType of the cell
     * @param row
     *            the row position of the cell
     * @param column
     *            the column position of the cell
     * @return the CellData object or null if no CellData exists
     */
    public static CellData getCellDataFilledWhenEmpty(LightPivotTable table, int areaType, int row, int column) {
        CellData cellData = table.getCell(row, column);
        // The created CellData is returned but is not stored in the table. Callers that need it
        // kept must hold on to it themselves.
        if (cellData == null && areaType == 7) {
        	//a data cell may be empty so we create a pseudo cell data for it
            cellData = new CellData();
            fillInCellData(table, cellData, row, column);
        }
        return cellData;
    }

    /**
     * Gets the CellData object that can be edited for the given cell. If there is no CellData and the area type
     * is the data area then a new CellData object is created for that empty cell, stored in exCellData and returned.
     * 
     * @param table
     *            the LightTable
     * @param areaType
     *            the areaType of the cell
     * @param exCellData
     *            the ExCellData for the cell
     * @return the CellData object or null if no CellData exists
     */
    public static CellData getFilledCellDataWhenEmpty(LightPivotTable table, int areaType, ExCellData exCellData) {
        // Unlike getCellDataFilledWhenEmpty, this variant stores the new CellData in exCellData
        // before filling it. Repeated calls therefore return the same object and do not create a
        // new one each time.
        if (exCellData.getCelldata() == null && areaType == 7) {
            CellData newCellData = new CellData();
            exCellData.setCelldata(newCellData);
            fillInCellData(table, newCellData, exCellData.getRow(), exCellData.getColumn());
        }
        return exCellData.getCelldata();
    }

    /**
     * Creates a font face combo box
     * 
     * @param isEditable
     *            specifies whether the combo can be edited
     * @param isCompactSize
     *            specifies whether the combo should take precendence over height requirements
     * @return the font face combo box
     */
    public static JComboBox createFontFaceCombo(boolean isEditable, boolean isCompactSize) {
        String[] fontNames = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames(LtResUtil.getLocale());
        JComboBox fontCombo = createComboBox(fontNames, isEditable, isCompactSize);
        fontCombo.setToolTipText(LtResUtil.getString("ComboFontFace"));
        // Compact mode fixes the height at 17. Otherwise the natural height is kept. The width is
        // fixed at 120 in both cases.
        if(isCompactSize) {
	        fontCombo.setPreferredSize(new Dimension(120, 17));
	        fontCombo.setMaximumSize(new Dimension(120, 17));
        } else {
        	Dimension dim = fontCombo.getPreferredSize();
        	fontCombo.setPreferredSize(new Dimension(120, dim.height));
        	fontCombo.setMaximumSize(new Dimension(120, dim.height));
        }
        return fontCombo;
    }
    
    /**
     * Creates a compact font face combo box
     * 
     * @param isEditable
     *            specifies whether the combo can be edited
     * @return the font face combo box
     */
    public static JComboBox createFontFaceCombo(boolean isEditable) {
        String[] fontNames = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames(LtResUtil.getLocale());
        JComboBox fontCombo = createComboBox(fontNames, isEditable, true);
        fontCombo.setToolTipText(LtResUtil.getString("ComboFontFace"));
        return fontCombo;
    }

    /**
     * Creates a combo box that can be used to populate with values
     * 
     * @param values
     *            the String array to use to fill in combo box
     * @param isEditable
     *            specifies whether the combo can be edited
     * @param isCompactSize
     *            specifies whether the combo should take precendence over height requirements
     * @return the combo box
     */
    public static JComboBox createComboBox(String[] values, boolean isEditable, boolean isCompactSize) {
        // This white matte border has a 2-pixel left edge and 1 pixel on the other sides.
        MatteBorder buttonBorder = BorderFactory.createMatteBorder(1, 2, 1, 1, Color.white); // put a small buffer space between the text and the left
                                                                                        // border

        JComboBox fontCombo = new JComboBox(values);
        fontCombo.setEditable(isEditable);

        if (isCompactSize) {
        	// In compact mode the combo is made non-focusable and its arrow button loses its
        	// border, which keeps the control small.
        	fontCombo.setFocusable(false);
        	fontCombo.setBorder(buttonBorder);
        	setNullComboButtonBorder(fontCombo);
        }
        return fontCombo;
    }

    /**
     * Creates a font size combo box
     * 
     * @param values
     *            the font sizes to fill in the combo box
     * @param isEditable
     *            specifies whether the combo can be edited
     * @param isCompactSize
     *            specifies whether the combo should take precendence over height requirements
     * @return the font size combo box
     */
    public static FloatComboBox createFontSizeCombo(String[] values, boolean isEditable, boolean isCompactSize) {
        FloatComboBox fontSizeCombo = createFloatComboBox(values, isEditable, isCompactSize);
        fontSizeCombo.setToolTipText(LtResUtil.getString("ComboFontSize"));
        if(isCompactSize)
        {
        	// The width is fixed at 50 in both branches. Only compact mode also forces a height of
        	// 17.
        	fontSizeCombo.setMaximumSize(new Dimension(50, 17));
	        fontSizeCombo.setPreferredSize(new Dimension(50, 17));
        } 
        else 
        {
        	Dimension dim = fontSizeCombo.getPreferredSize();
        	fontSizeCombo.setMaximumSize(new Dimension(50, dim.height));
	        fontSizeCombo.setPreferredSize(new Dimension(50, dim.height));
        }
        return fontSizeCombo;
    }

    /**
     * Creates a drop menu that a user can set and retrieve a fill color from
     * 
     * @param noFocusable
     *            specifies whether the btn can be used to show focus when using keyboard navigation
     * @return the drop menu
     */
    public static DropButton createFillDropButton(boolean noFocusable) {
        FillButtonDrawer drawer = new FillButtonDrawer();
        // This uses DropButtonEx, while createDoubleColorFillDropButton uses a plain DropButton
        // with the paired palette.
        DropButton fillBtn = new DropButtonEx(drawer);
        setDropButtonColors(fillBtn);

        fillBtn.setPreferredSize(new Dimension(35, 35));
        fillBtn.setMinimumSize(new Dimension(35, 35));
        fillBtn.setMaximumSize(new Dimension(35, 35));
        fillBtn.setToolTipText(LtResUtil.getString("DropBtnFillColor"));
        fillBtn.setFocusable(!noFocusable);
        // The fill button starts with white selected. The text button sets no initial color.
        fillBtn.setUserSelectedColor(Color.WHITE);

        return fillBtn;
    }

    public static DropButton createDoubleColorFillDropButton(boolean noFocusable) {
        FillButtonDrawer drawer = new FillButtonDrawer();
        DropButton fillBtn = new DropButton(drawer);
        setDropButtonColors(fillBtn, true);

        fillBtn.setPreferredSize(new Dimension(50, 35));
        fillBtn.setMinimumSize(new Dimension(50, 35));
        fillBtn.setMaximumSize(new Dimension(50, 35));
        fillBtn.setToolTipText(LtResUtil.getString("DropBtnFillColor"));
        fillBtn.setFocusable(!noFocusable);
        fillBtn.setUserSelectedColor(Color.WHITE);

        return fillBtn;
    }

    /**
     * Creates an icon toggle button
     * 
     * @param toggleBtnKey
     *            the resource key for the tooltip and icon
     * @param isCompactSize
     *            specifies whether the button should take precendence over height requirements
     * @return the toggle button
     */
    public static JToggleButton createIconToggleButton(String toggleBtnKey, boolean isCompactSize) {
        JToggleButton toggleBtn = new JToggleButton();
        toggleBtn.setText(null);
        // Clearing the text and mnemonic leaves the button showing only its icon. If no image URL
        // is found, no icon is set.
        toggleBtn.setMnemonic((char) 0);
        toggleBtn.setToolTipText(LtResUtil.getTooltip(toggleBtnKey));

        URL imageURL = LtResUtil.getImageURL(toggleBtnKey);
        if (imageURL != null) {
            toggleBtn.setIcon(new ImageIcon(imageURL));
        }

        // a zero margin keeps a small button compact
        if (isCompactSize) {
        	// Compact buttons get a zero margin and no focus. Other buttons are pinned to exactly
        	// 23 by 21.
        	toggleBtn.setMargin(new Insets(0, 0, 0, 0));
	        toggleBtn.setFocusable(false);
        } else {
        	toggleBtn.setMinimumSize(new Dimension(23, 21));
        	toggleBtn.setMaximumSize(new Dimension(23, 21));
        	toggleBtn.setPreferredSize(new Dimension(23, 21));
        }
        return toggleBtn;
    }

    /**
     * Creates a drop menu that a user can set and retrieve a text color from.
     * 
     * @param noFocusable
     *            specifies whether the btn can be used to show focus when using keyboard navigation
     * @return the text drop menu
     */
    public static DropButton createTextDropButton(boolean noFocusable) {
        // The sample character drawn on the button comes from the resource bundle through
        // TEXT_CHAR.
        TextButtonDrawer drawer = new TextButtonDrawer(TEXT_CHAR, Font.PLAIN);
        drawer.setFontSize(12);
        DropButton fillBtn = new DropButtonEx(drawer);
        setDropButtonColors(fillBtn, false);

        fillBtn.setPreferredSize(new Dimension(35, 35));
        fillBtn.setMinimumSize(new Dimension(35, 35));
        fillBtn.setMaximumSize(new Dimension(35, 35));
        fillBtn.setToolTipText(LtResUtil.getString("DropBtnTextColor"));
        fillBtn.setFocusable(!noFocusable);

        return fillBtn;
    }

    public static void setDropButtonColors(DropButton dropButton) {
        setDropButtonColors(dropButton, false);
    }

    public static void setDropButtonColors(DropButton dropButton, boolean areDoublesSet) {
        if (!areDoublesSet) {

            // This palette holds 30 colors in rows of six, from dark to pale within each hue
            // family. Its order sets the order of the swatches.
            Color standardColors[] = { new Color(0x7c287d), // purple
                    new Color(0x282a73), // indigo
                    new Color(0x1a5f76), // deep turquoise
                    new Color(0x0a562c), // green
                    new Color(0xa21619), // red
                    new Color(0x333333), // darker grey

                    new Color(0xbb3f7f), // lighter purple
                    new Color(0x3e58ac), // lighter idigo
                    new Color(0x248bac), // lighter turquoise
                    new Color(0x0d8d46), // lighter green
                    new Color(0xef3338), // brigher red
                    new Color(0x666666), // medium grey

                    new Color(0x797aa7), // pale blue-violet
                    new Color(0x5d61ff), // medium blue
                    new Color(0x00a6a4), // teal
                    new Color(0x2eb848), // green
                    new Color(0XF8981D), // orange
                    new Color(0x999999), // grey

                    new Color(0xb89bc9), // pale purple
                    new Color(0x7aaad5), // pale indigo
                    new Color(0x48c2c5), // pale turquoise
                    new Color(0x70dc84), // pale green
                    new Color(0xd3ce97), // mustard
                    new Color(0xcccccc), // paler grey

                    new Color(0xddbaf1), // paleest purple
                    new Color(0xacd0ee), // paleest indigo
                    new Color(0xb6e7e8), // paleest turquoise
                    new Color(0xccffcc), // paleest green
                    new Color(0xfbf873), // canary yellow
                    new Color(0xe4e4e4) }; // paleest grey

            dropButton.setColors(standardColors);
        } else {
            // The double-color variant supplies six pairs taken from the first 12 single colors,
            // two per entry.
            Color standardColors[][] =
            		{{ new Color(0x7c287d), new Color(0x282a73)} , // purple, indigo
            		 { new Color(0x1a5f76), new Color(0x0a562c)}, // deep turquoise, green
            		 { new Color(0xa21619), new Color(0x333333)}, // red , darker grey

                	{ new Color(0xbb3f7f), new Color(0x3e58ac)}, // lighter purple	, lighter idigo
                	{ new Color(0x248bac), new Color(0x0d8d46)}, // lighter turquoise, lighter green
                	{ new Color(0xef3338), new Color(0x666666)}}; // brigher red, medium grey

            dropButton.setColors(standardColors);

        }
    }

    /**
     * Creates a float combo box
     * 
     * @param values
     *            the String array to use to fill in combo box
     * @param isEditable
     *            specifies whether the combo can be edited
     * @param isCompactSize
     *            specifies whether the combo should take precendence over height requirements
     * @return the float combo box
     */
    public static FloatComboBox createFloatComboBox(String[] values, boolean isEditable, boolean isCompactSize) {
        MatteBorder buttonBorder = BorderFactory.createMatteBorder(1, 2, 1, 1, Color.WHITE); // put a small buffer space between the text and the left
                                                                                        // border

        FloatComboBox fontCombo = new FloatComboBox(values);
        fontCombo.setEditable(isEditable);

        if (isCompactSize) {
            fontCombo.setFocusable(false);
            fontCombo.setBorder(buttonBorder);
            setNullComboButtonBorder(fontCombo);
        }
        return fontCombo;
    }

    /**
     * Creates an icon button
     * 
     * @param imgResourceName
     *            the resource key for the tooltip and icon
     * @param isCompactSize
     *            specifies whether the button should take precendence over height requirements
     * @return the icon button
     */
    public static JButton createIconButton(String imgResourceName, boolean isCompactSize) {
        final JButton iconBtn = new JButton();
        iconBtn.setText(null);
        iconBtn.setMnemonic((char) 0);
        iconBtn.setToolTipText(LtResUtil.getTooltip(imgResourceName));

        URL imageURL = LtResUtil.getImageURL(imgResourceName);
        if (imageURL != null) {
            iconBtn.setIcon(new ImageIcon(imageURL));
        }

        // a zero margin keeps a small button compact
        if(isCompactSize) {
	        iconBtn.setMargin(new Insets(0, 0, 0, 0));
	        iconBtn.setFocusable(false);
        } else {
        	iconBtn.setMinimumSize(new Dimension(23, 21));
        	iconBtn.setMaximumSize(new Dimension(23, 21));
        	iconBtn.setPreferredSize(new Dimension(23, 21));
        }
        return iconBtn;
    }

    /**
     * Creates a compact font size combo box
     * 
     * @param values
     *            the font sizes to fill in the combo box
     * @param isEditable
     *            specifies whether the combo can be edited
     * @return the font size combo box
     */
    public static FloatComboBox createFontSizeCombo(String[] values, boolean isEditable) {
        FloatComboBox fontSizeCombo = createFloatComboBox(values, isEditable, true);
        fontSizeCombo.setToolTipText(LtResUtil.getString("ComboFontSize"));
        return fontSizeCombo;
    }

    /**
     * Converts the UI version of an alignment to the backend version. The difference here is the UI constants are integers while the backend constants are
     * bytes, which have a smaller range of in values.
     * 
     * @param uiAlignValue
     *            the UI alignment type
     * @return the backend alignment type
     */
    public static byte alignmentUi2Backend(int uiAlignValue) {
        // Only these two UI values are remapped, to 5 and 6. Every other value is cast straight to
        // a byte, so a UI value outside the byte range would wrap. alignmentBackend2Ui reverses
        // exactly this mapping.
        if (uiAlignValue == CellAlignment.HORIZONTAL_MIXED) {
            return 5;
        } else if (uiAlignValue == CellAlignment.HORIZONTAL_DECIMAL) {
            return 6;
        } else {
            return (byte) uiAlignValue;
        }
    }

    /**
     * Converts the backend version of an alignment to the UI version. The difference here is the UI constants are integers while the backend constants
     * are bytes, which have a smaller range of in values.
     * 
     * @param beAlignValue
     *            the backend alignment type
     * @return the UI alignment type
     */
    public static int alignmentBackend2Ui(byte beAlignValue) {
        // Backend values 5 and 6 expand to their UI constants; the rest widen unchanged. This
        // keeps the round trip with alignmentUi2Backend consistent for those values.
        if (beAlignValue == 5) {
            return CellAlignment.HORIZONTAL_MIXED;
        } else if (beAlignValue == 6) {
            return CellAlignment.HORIZONTAL_DECIMAL;
        } else {
            return beAlignValue;
        }
    }

    /**
     * Gets the number of column or row headings that are in a selected column or row. A selected row is a column heading and a selected column is a row
     * heading. Only call this method if the selected cells are known to be all column headings or row headings but not a mixture.
     * 
     * @param ltEditorInfo
     *            {@link LtEditorInfo} object
     * @param selectedCol
     *            {@code true} if a column on the table is selected, otherwise a selected row is used
     * @return the number of column headings in a selected column. Can be a 0 if no cells are selected
     */
    public static int getSelectedRowColSpan(LtEditorInfo ltEditorInfo, boolean selectedCol) {
        int unitCount = 0;
        ArrayList<ExCellData> selectedCells = ltEditorInfo.getSelectionMgr().getSelectedExCells();
        // An empty selection returns 0 early, because removeDuplicateCells reads the first element
        // and would fail on an empty list.
        if (selectedCells.size() == 0) {
            return unitCount;
        }

        // cut down the list to columns or rows that are the same
        selectedCells = removeDuplicateCells(selectedCells, selectedCol);

        for (ExCellData selExCellData : selectedCells) {
            if (selExCellData.getCelldata() instanceof HeaderCellData) {
                unitCount++;
            }
        }
        return unitCount;
    }

    /**
     * Removes duplicate headings that are in the same column or row. 
     *  
     * @param selectedCells the selectedCells to compare
     * @param selectedCol (boolean) whether to remove duplicate column headings or row labels.
     * @return the cell array without the duplicates.
     */
    public static ArrayList<ExCellData> removeDuplicateCells(ArrayList<ExCellData> selectedCells, boolean selectedCol) {
        ArrayList<ExCellData> cleanedUpCells = new ArrayList<ExCellData>();
        if (selectedCol) {
            // The first selected cell picks the column (or row below) to keep.
            // removeDuplicateCells must therefore not be given an empty list.
            int firstCol = selectedCells.get(0).getColumn();
            for (ExCellData nextExCellData : selectedCells) {
                // The instanceof test also rules out null cell data before its handle is read.
                // hasSameHandleIn depends on this, since every cell it scans must have cell data.
                if (nextExCellData.getCelldata() instanceof HeaderCellData && nextExCellData.getColumn() == firstCol
                        && !hasSameHandleIn(cleanedUpCells, nextExCellData.getCelldata().getCellHandle())) {
                    cleanedUpCells.add(nextExCellData);
                }
            }
        } else {
            int firstRow = selectedCells.get(0).getRow();
            for (ExCellData nextExCellData : selectedCells) {
                if (nextExCellData.getCelldata() instanceof HeaderCellData && nextExCellData.getRow() == firstRow
                        && !hasSameHandleIn(cleanedUpCells, nextExCellData.getCelldata().getCellHandle())) {
                    cleanedUpCells.add(nextExCellData);
                }
            }
        }
        return cleanedUpCells;
    }

    /**
     * Go through a simple list of ExCellData objects and check to see if one of them has the handle
     * @param exCellDataArray the cell array
     * @param handleToCompare the handle we want to check in the cell array
     * @return true if a cell was found that contains the handle, otherwise false
     */
    public static boolean hasSameHandleIn(ArrayList<ExCellData> exCellDataArray, long handleToCompare) {
        boolean hasSameHandle = false;
        for (ExCellData existExCelldata : exCellDataArray) {
            // Every element must carry non-null cell data. The lists built by removeDuplicateCells
            // guarantee this.
            if (handleToCompare == existExCelldata.getCelldata().getCellHandle()) {
                hasSameHandle = true;
                break;
            }
        }
        return hasSameHandle;
    }

    /**
     * Gets whether any of the selected rows are part of the layer label rows, which start right after the title row if there is one.
     * 
     * @param ltEditorInfo the editorInfo object to use to check for selections
     * @return {@code true} if the one of the selected rows are part of layer labels, otherwise {@code false}
     */
	public static boolean isLayerLabelSelected(LtEditorInfo ltEditorInfo) {
		LightPivotTable ltTable = ltEditorInfo.getLightPivotTable();
		// Layer label rows start right after the title row (row 1 with a title, row 0 without) and
		// run for getlayerLabelRowCount rows. With no layer labels, the result is always false.
		if (ltTable.getlayerLabelRowCount() > 0) {
			ArrayList<ExCellData> selCells = ltEditorInfo.getSelectionMgr().getSelectedExCells();
    		// The selected rows are collected into a set so that a row with many selected cells is
    		// only range-checked once.
    		Set<Integer> rowSet = new HashSet<Integer>();
    		for(ExCellData exCellData : selCells) {
    			rowSet.add(exCellData.getRow());
    		}
    		int absColLabelRowStart = ltTable.getTitleCellBounds().height > 0 ? 1 : 0;
    		
    		for(int selRow : rowSet) {
        		if(selRow >= absColLabelRowStart && selRow < absColLabelRowStart + ltTable.getlayerLabelRowCount()) {
        			return true;
        		}
    		}
		}
		return false;
	}
	
	/**
	 * Fire data row or column selections. Only the area-relative rows or columns of the given cells are fired.
	 * 
	 * @param ltEditorInfo the editor info object to use
	 * @param cellsToSelect the array of cells to select
	 * @param selectRows {@code true} if rows should be selected, otherwise columns are selected
	 */
	public static void fireDataRowOrColumnSelection(LtEditorInfo ltEditorInfo, ArrayList<Point> cellsToSelect, boolean selectRows) {
		ArrayList<Integer> rows = new ArrayList<Integer>();
        ArrayList<Integer> cols = new ArrayList<Integer>();
        LightPivotTable ltTable = ltEditorInfo.getLightPivotTable();
        for(Point nextPoint : cellsToSelect) {
        	// Only the coordinate for the requested axis is converted and collected, so the other
        	// array stays empty. Each list keeps a value once even when several cells share it.
        	if(selectRows) {
				int y = convertToAreaRelativeRowOrCol(ltTable, true, nextPoint.y);
				if (!rows.contains(y)) {
					rows.add(y);
				}
        	} else {
				int x = convertToAreaRelativeRowOrCol(ltTable, false, nextPoint.x);
				if (!cols.contains(x)) {
					cols.add(x);
				}
        	}
        }
        
        int[] selectedRows = ArrayUtils.toPrimitive(rows.toArray(new Integer[rows.size()]));
        int[] selectedCols = ArrayUtils.toPrimitive(cols.toArray(new Integer[cols.size()]));
        // The indexes are sorted ascending before firing. Nothing is fired unless the editor holds
        // an interactive JSON table.
        Arrays.sort(selectedRows);
        Arrays.sort(selectedCols);
        if(ltEditorInfo.isInteractJsonTable()) {
        	ltEditorInfo.getCanvas().fireDataRowOrColumnSelect(selectedRows, selectedCols);
        }
	}
	
	/**
	 * Build a highlight x, y and width region for a single row from the row label span and the data area width.
	 * 
	 * @param ltTable the LightPivotTable object to use
	 * @param rowNumber the row location
	 * @param isRelativeRow {@code true} if rowNumber is data area-relative and must be converted to an absolute row
	 * @return the bounds of the row to highlight
	 */
	public static Rectangle buildHighlightRect(LightPivotTable ltTable, int rowNumber, boolean isRelativeRow) {
		Rectangle dataAreaRect = ltTable.getDataAreaBounds();
		int absRow = rowNumber;
		if(isRelativeRow) {
			absRow = convertToAbsoluteRow(ltTable, rowNumber);
		}
		// The span of the last row-label column in the corner gives the x, y and height for the
		// row. Its width is then extended by the whole data area width.
		Rectangle spanRect = ltTable.getCellSpanRect(absRow, ltTable.getCornerCellDimensions().width - 1);
		
		//get x, y and w, h of whole row from labels. But use data area bound's width because we want the area right of the labels
		return new Rectangle(spanRect.x, spanRect.y, spanRect.width + dataAreaRect.width, spanRect.height);
		
	}
    /**
     * Fill in the cell data with the properties of the empty data cell at row, column.
     */
    private static void fillInCellData(LightPivotTable table, CellData cellData, int row, int column) {
        TableLayer layer = table.getCurrentLayer();
        long rowHandle = layer.getRowHeadingHandle();
        long colHandle = layer.getColumnHeadingHandle();
        // The empty-cell lookup takes data area-relative coordinates with the row first. The Point
        // holds the column in x and the row in y, which is why y is passed before x.
        Point areaCellLoc = convertToAreaRelativeCellLoc(table, 7, row, column);
        table.getDisplayHeadings()
                .GetEmptyCellProperties(table.getLayerHandle(), rowHandle, colHandle, areaCellLoc.y, areaCellLoc.x, cellData);
    }

    private static void setNullComboButtonBorder(JComboBox comboBox) {
        int numComps = comboBox.getComponentCount();
        for (int i = 0; i < numComps; i++) {
            // Only the first JButton child, the arrow, has its border removed. If there is no such
            // child, nothing changes.
            if (comboBox.getComponent(i) instanceof JButton) {
                JButton button = (JButton) comboBox.getComponent(i);
                button.setBorder(null);
                break;
            }
        }
    }
}
