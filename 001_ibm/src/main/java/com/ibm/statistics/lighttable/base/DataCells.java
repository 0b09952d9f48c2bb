/*
 * Provides the body cells of a table: it fetches them row by row from the display headings for one
 * layer and fills CellData objects with the cell formatter. Each loaded cell goes to the footnote
 * handler at its table position, but only the first time its row is loaded through getDataRow; a
 * per-row bit set tracks this. Fonts come from a TableFonts object that setTableFonts must supply
 * before any font method is called, since none is created here.
 */
package com.ibm.statistics.lighttable.base;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.util.FontProvider;
import com.ibm.statistics.lighttable.util.FootnoteHandler;
import com.ibm.statistics.lighttable.util.LtCellFormatter;
import com.ibm.statistics.lighttable.util.TableFonts;

import java.awt.Dimension;
import java.awt.Font;
import java.util.BitSet;

/**
 * Creates the Data cells for tables.
 */
public class DataCells implements FontProvider {
   private long tableHandle;
   private long layerHandle;
   private long rowHeadingHandle;
   private long columnHeadingHandle;
   private Dimension cellDimensions;
   private TableFonts tableFonts;
   private FootnoteHandler footnoteHandler;
   private int startRow;
   private int startColumn;
   /**
    * One bit per body row. A row's bit is set once getDataRow has reported that row's footnotes.
    */
   private BitSet rowsProcessedFlags;
   private LtCellFormatter cellFormatter;
   private LightPivotTable mTable;

   public DataCells(long tableHandle, long layerHandle, long rowHeadingHandle, long columnHeadingHandle,
         FootnoteHandler footnoteHandler, int startRow, int startColumn, LtCellFormatter fmt, LightPivotTable lightTable) {

      this.tableHandle = tableHandle;
      this.layerHandle = layerHandle;
      this.rowHeadingHandle = rowHeadingHandle;
      this.columnHeadingHandle = columnHeadingHandle;
      this.footnoteHandler = footnoteHandler;
      this.startRow = startRow;
      this.startColumn = startColumn;
      this.cellDimensions = null;
      this.tableFonts = null;
      mTable = lightTable;
      rowsProcessedFlags = new BitSet(mTable.getDisplayHeadings().RowHeadingNRows(rowHeadingHandle));
      cellFormatter = fmt;
   }

   public Dimension getDataCellsDimension() {
      // Cached on first call: width is the column heading's column count and height is the row
      // heading's row count.
      if (cellDimensions == null) {
         cellDimensions = new Dimension(mTable.getDisplayHeadings().ColumnHeadingNColumns(columnHeadingHandle),
               mTable.getDisplayHeadings().RowHeadingNRows(rowHeadingHandle));
      }
      return cellDimensions;
   }

   public CellData[] getDataRow(int irow) {
      if ((irow < 0) || (irow >= mTable.getDisplayHeadings().RowHeadingNRows(rowHeadingHandle))) {
         return null;
      }
      int iCol = 0;
      // Sized to the column count, so extra handles are dropped and zero handles leave null
      // entries.
      CellData result[] = new CellData[mTable.getDisplayHeadings().ColumnHeadingNColumns(columnHeadingHandle)];
      long cellHandleRow[] = mTable.getDisplayHeadings().GetRow(layerHandle, rowHeadingHandle, columnHeadingHandle, irow);
      // footnotes are only handled the first time a row is loaded
      boolean rowProcessed = rowsProcessedFlags.get(irow);

      for (long hCell : cellHandleRow) {
         if ((hCell != 0) && (iCol < result.length)) {
            CellData nextCell = new CellData();

            mTable.getCellText().fillInCellDataEx(nextCell, tableHandle, hCell, cellFormatter);
            nextCell.setCellHandle(hCell);
            result[iCol] = nextCell;
            if (!rowProcessed) {
               // Positions are offset by the area's start. For example, startRow 3, irow 2,
               // startColumn 1 and iCol 4 give row 5, column 5.
               footnoteHandler.handleFootnote(nextCell, startRow + irow, startColumn + iCol);
            }
         }
         // Advances for every handle, including zero ones, so each cell keeps the column of its
         // handle.
         iCol++;
      }
      // Set after the loop, so a second call for the same row reports no footnotes.
      rowsProcessedFlags.set(irow);
      return result;
   }

   /**
    * Unlike getDataRow, this reads the processed flag without setting it. Footnotes are therefore
    * reported on each call until the row is loaded through getDataRow.
    */
   public CellData getCell(int irow, int iCol) {
      CellData result = null;
      if ((irow < 0) || (irow >= mTable.getDisplayHeadings().RowHeadingNRows(rowHeadingHandle))) {
         return null;
      }
      if ((iCol < 0) || (iCol >= mTable.getDisplayHeadings().ColumnHeadingNColumns(columnHeadingHandle))) {
         return null;
      }
      long cellHandleRow[] = mTable.getDisplayHeadings().GetRow(layerHandle, rowHeadingHandle, columnHeadingHandle, irow);

      boolean rowProcessed = rowsProcessedFlags.get(irow);
      long hCell = cellHandleRow[iCol];

      if (hCell != 0) {
         result = new CellData();
         mTable.getCellText().fillInCellDataEx(result, tableHandle, hCell, cellFormatter);
         result.setCellHandle(hCell);
         if (!rowProcessed) {
            footnoteHandler.handleFootnote(result, startRow + irow, startColumn + iCol);
         }
      }
      return result;
   }

   static String copyright() {
      return "\n\n(C) Copyright Sample Vendor 1989, 2013.\n\n";
   }

   public Font getAreaFont() {
      return getTableFonts().getAreaFont();
   }

   public void setAreaFont(Font lf) {
      getTableFonts().setAreaFont(lf);
   }

   /**
    * Style values add up: bold gives 1, italic gives 2, and both give 3. A null cell, or one
    * without its own style, uses the area font.
    */
   public Font getCellFont(CellData fCell) {
      Font startFont = null;
      if (fCell != null) {
         if (fCell.isStyleSet()) {
            int style = 0;

            if (fCell.isBold()) {
               style += Font.BOLD;
            }
            if (fCell.isItalic()) {
               style += Font.ITALIC;
            }
            startFont = new Font(fCell.getFontFamily(), style, fCell.getFontSize());
         } else {
            startFont = getTableFonts().getAreaFont();
         }
      } else {
         startFont = getTableFonts().getAreaFont();
      }
      return startFont;
   }

   public Font getSmallFont() {
      return getTableFonts().getSmallFont();
   }

   protected TableFonts getTableFonts() {
      return tableFonts;
   }

   public void setTableFonts(TableFonts tblFonts) {
      tableFonts = tblFonts;
   }
}
