/*
 * Builds the top-left corner area of a table, where the row and column headings meet. Its size
 * comes from both headings and falls back to 1 by 1 when either handle is 0. Its own loadCellData
 * fills only the first row from the corner text handles, then runs the inherited span measuring.
 * The constructor sets the formatter first because loadCellData uses it.
 */
package com.ibm.statistics.lighttable.base;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.util.FootnoteHandler;
import com.ibm.statistics.lighttable.util.LtCellFormatter;

import java.awt.Dimension;

/**
 * Creates the corner cell for tables
 */
public class CornerCell extends TableComponent {
   private Dimension cellDimensions;

   public CornerCell(long tableHandle, long rowHeadingHandle, long columnHeadingHandle,
         FootnoteHandler footnoteHandler, int startRow, int startColumn, LtCellFormatter fmt, LightPivotTable lightTable) {
      super(tableHandle, rowHeadingHandle, columnHeadingHandle, lightTable);
      cellDimensions = null;
      setCellFormatter(fmt);
      loadCellData(footnoteHandler, startRow, startColumn);
   }

   public Dimension getCornerCellDimension() {
      if (cellDimensions == null) {
         if ((getRowHeadingHandle() != 0) && (getColumnHeadingHandle() != 0)) {
            // Width is the row heading's column count and height is the column heading's row
            // count. For example, 2 row-heading columns and 3 column-heading rows give a corner 2
            // wide and 3 high.
            cellDimensions = new Dimension(mTable.getDisplayHeadings().RowHeadingNColumns(getRowHeadingHandle()),
                  mTable.getDisplayHeadings().ColumnHeadingNRows(getColumnHeadingHandle()));
         } else {
            cellDimensions = new Dimension(1, 1); // no row headers and/or column headers, display a 1x1 corner cell.
         }
      }
      return cellDimensions;
   }

   public HeaderCellData[][] getCornerCellData() {
      return getCellData();
   }

   public Dimension getAreaDimension() {
      return getCornerCellDimension();
   }

   public long[] getCellHandleRow(int irow) {
      if ((irow < 0) || (irow >= getCornerCellDimension().height)) {
         return null;
      }
      // Every valid row index returns the same corner text handles. When a heading is missing, the
      // empty array means loadCellData finds no handles.
      return ((getRowHeadingHandle() != 0) && (getColumnHeadingHandle() != 0)) ? mTable.getDisplayHeadings()
            .GetCornerText(getRowHeadingHandle(), getColumnHeadingHandle()) : new long[0];
   }

   static String copyright() {
      return "\n\n(C) Copyright Sample Vendor 1989, 2013.\n\n";
   }

   protected int getAreaType() {
      return 4;
   }

   /**
    * Only row 0 is read and the other rows stay null. Footnotes are reported at startRow, with the
    * column given by startColumn plus the cell's column.
    */
   protected void loadCellData(FootnoteHandler footnoteHandler, int startRow, int startColumn) {
      Dimension areaDim = getAreaDimension();
      boolean atLeastOneCellHandle = false;
      cellData = new HeaderCellData[areaDim.height][areaDim.width];
      // A zero-height area keeps an empty array and skips span measuring.
      if (areaDim.height > 0) {
         long[] cellHandleRow = getCellHandleRow(0);
         for (int iCol = 0; iCol < areaDim.width; iCol++) {
            // When the handle array is shorter than the width, the remaining columns stay empty.
            long hCell = (iCol < cellHandleRow.length) ? cellHandleRow[iCol] : 0;
            if (hCell != 0) {
               atLeastOneCellHandle = true;
               HeaderCellData nextCell = new HeaderCellData();
               mTable.getCellText().fillInCellDataEx(nextCell, getTableHandle(), hCell, getCellFormatter());
               nextCell.setCellHandle(hCell);
               cellData[0][iCol] = nextCell;
               footnoteHandler.handleFootnote(nextCell, startRow, startColumn + iCol);
            }
         }
         if (!atLeastOneCellHandle) {
            if (areaDim.width > 0) {
               // No cell handles found for the corner cell, but it has positive dimensions.
               // In this case we just draw a big empty cell. We create one cell of height "areaDim.height" and width
               // "areaDim.width"; all other cells remain "null".
               HeaderCellData nextCell = new HeaderCellData();
               // In the 2 by 3 example this gives one cell at [0][0] spanning 3 rows and 2
               // columns.
               nextCell.setRowSpan(areaDim.height);
               nextCell.setColumnSpan(areaDim.width);
               cellData[0][0] = nextCell;
            }
         }
         measureColumnSpans();
         measureRowSpans();
      }
   }
}
