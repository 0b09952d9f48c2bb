/*
 * Represents the row-heading area of a table as a TableComponent, taking its size and per-row cell
 * handles from the table's display headings. The constructor sets the cell formatter before
 * calling loadCellData with the footnote handler and the area's start row and column.
 */
package com.ibm.statistics.lighttable.base;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.util.FootnoteHandler;
import com.ibm.statistics.lighttable.util.LtCellFormatter;

import java.awt.Dimension;

/**
 * Creates row headers for tables
 */
public class RowHeader extends TableComponent {
   private Dimension rowHeaderCellDim;

   public RowHeader(long tableHandle, long rowHeadingHandle, long columnHeadingHandle, FootnoteHandler footnoteHandler,
         int startRow, int startColumn, LtCellFormatter fmt, LightPivotTable lightTable) {
      super(tableHandle, rowHeadingHandle, columnHeadingHandle, lightTable);
      rowHeaderCellDim = null;
      setCellFormatter(fmt);
      loadCellData(footnoteHandler, startRow, startColumn);
   }

   public Dimension getRowHeaderDimension() {
      // Get the dimensions on the row headers
      if (rowHeaderCellDim == null) {
         // Cached on first call. Both the width (column count) and the height (row count) come
         // from the row heading.
         rowHeaderCellDim = new Dimension(mTable.getDisplayHeadings().RowHeadingNColumns(getRowHeadingHandle()), mTable
               .getDisplayHeadings().RowHeadingNRows(getRowHeadingHandle()));
      }
      return rowHeaderCellDim;
   }

   public HeaderCellData[][] getRowHeaderData() {
      return getCellData();
   }

   public Dimension getAreaDimension() {
      return getRowHeaderDimension();
   }

   public long[] getCellHandleRow(int irow) {
      // Rows outside 0 to height minus 1 give null. The lookup passes the column heading handle as
      // well as the row heading handle.
      return (irow >= 0) && (irow < getRowHeaderDimension().height) ? mTable.getDisplayHeadings().GetRowHead(
            getRowHeadingHandle(), getColumnHeadingHandle(), irow) : null;
   }

   static String copyright() {
      return "\n\n(C) Copyright Sample Vendor 1989, 2013.\n\n";
   }

   protected int getAreaType() {
      return 6;
   }
}
