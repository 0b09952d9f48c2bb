/*
 * Represents the column-heading area of a table as a TableComponent, taking its size and per-row
 * cell handles from the table's display headings. The constructor sets the cell formatter before
 * calling loadCellData with the footnote handler and the area's start row and column.
 */
package com.ibm.statistics.lighttable.base;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.util.FootnoteHandler;
import com.ibm.statistics.lighttable.util.LtCellFormatter;

import java.awt.Dimension;

/**
 * Creates column headers for tables
 */
public class ColumnHeader extends TableComponent {
   private Dimension colHeaderCellDim;

   public ColumnHeader(long tableHandle, long rowHeadingHandle, long columnHeadingHandle, FootnoteHandler footnoteHandler,
         int startRow, int startColumn, LtCellFormatter fmt, LightPivotTable lightTable) {
      super(tableHandle, rowHeadingHandle, columnHeadingHandle, lightTable);
      colHeaderCellDim = null;
      mTable = lightTable;
      setCellFormatter(fmt);
      loadCellData(footnoteHandler, startRow, startColumn);
   }

   public Dimension getColumnHeaderDimension() {
      if (colHeaderCellDim == null) {
         // Computed once and cached: width is the column heading's column count and height is its
         // row count, so later changes to the headings are not reflected.
         colHeaderCellDim = new Dimension(mTable.getDisplayHeadings().ColumnHeadingNColumns(getColumnHeadingHandle()),
               mTable.getDisplayHeadings().ColumnHeadingNRows(getColumnHeadingHandle()));
      }
      return colHeaderCellDim;
   }

   public HeaderCellData[][] getColumnHeaderData() {
      return getCellData();
   }

   public Dimension getAreaDimension() {
      return getColumnHeaderDimension();
   }

   public long[] getCellHandleRow(int irow) {
      // Returns null for a row outside 0 to height minus 1 instead of querying the headings.
      return (irow >= 0) && (irow < getColumnHeaderDimension().height) ? mTable.getDisplayHeadings().GetColumnHead(
            getColumnHeadingHandle(), irow) : null;
   }

   static String copyright() {
      return "\n\n(C) Copyright Sample Vendor 1989, 2013.\n\n";
   }

   protected int getAreaType() {
      return 5;
   }
}
