/*
 * Holds one heading area of a pivot table, built from native handles. The constructor reads the
 * table's label-rotation flags. loadCellData fills a grid of HeaderCellData from handle rows that
 * subclasses supply, then runs the two span passes. Those passes share the grid: mergedAbove and
 * mergedLeft read spans that earlier steps have already set. Fonts come from the TableFonts
 * object, which starts null, so setTableFonts must be called before any font getter.
 */
package com.ibm.statistics.lighttable.base;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.util.FontProvider;
import com.ibm.statistics.lighttable.util.FootnoteHandler;
import com.ibm.statistics.lighttable.util.LtCellFormatter;
import com.ibm.statistics.lighttable.util.TableFonts;

import java.awt.Dimension;
import java.awt.Font;

public abstract class TableComponent implements FontProvider {
  static String copyright() {
    return "\n\n(C) Copyright Sample Vendor 1989, 2013.\n\n";
  }

  //These are the handles for the base entities
  private long tableHandle;
  private long rowHeadingHandle;
  private long columnHeadingHandle;

  private LtCellFormatter cellFormatter;
  private TableFonts tableFonts;
  private boolean rotateRowLabels;
  private boolean rotateColumnLabels;
  protected HeaderCellData cellData[][];
  protected LightPivotTable mTable = null;
  
  public TableComponent(long tableHandle, long rowHeadingHandle, long columnHeadingHandle, LightPivotTable table) {
	  this.tableHandle = tableHandle;
	  this.rowHeadingHandle = rowHeadingHandle;
	  this.columnHeadingHandle = columnHeadingHandle;
	  tableFonts = null;
	  mTable = table;
      // Index 0 is the row-label flag and index 1 the column-label flag; a null or short array
      // leaves the missing flag false.
      boolean [] rotateSettings = mTable.getPivotTable().GetRotateSettings(tableHandle);
      rotateRowLabels    = rotateSettings != null && rotateSettings.length > 0 && rotateSettings[0];
      rotateColumnLabels = rotateSettings != null && rotateSettings.length > 1 && rotateSettings[1];
  }

  @Override
  public Font getAreaFont() {
    return getTableFonts().getAreaFont();
  }

  @Override
  public void setAreaFont(Font font) {
    getTableFonts().setAreaFont(font);
  }

  @Override
  public Font getCellFont(CellData cell) {
    Font font;
    // A cell with its own style gets a fresh font whose style is the sum of the flags, so bold
    // plus italic gives 1 + 2 = 3.
    if (cell.isStyleSet()) {
      int style = 0;
      if (cell.isBold()) {
        style += Font.BOLD;
      }
      if (cell.isItalic()) {
        style += Font.ITALIC;
      }
      font = new Font(cell.getFontFamily(), style, cell.getFontSize());
    } else {
      font = getTableFonts().getAreaFont();
    }
    return font;
  }

  @Override
  public Font getSmallFont() {
    return getTableFonts().getSmallFont();
  }

  public HeaderCellData[][] getCellData() {
    return cellData;
  }

  public abstract Dimension getAreaDimension();

  protected abstract int getAreaType();

  public abstract long[] getCellHandleRow(int row);

  protected TableFonts getTableFonts() {
    return tableFonts;
  }

  public void setTableFonts(TableFonts tableFonts) {
    this.tableFonts = tableFonts;
  }

  protected long getTableHandle() {
    return tableHandle;
  }

  protected long getRowHeadingHandle() {
    return rowHeadingHandle;
  }

  protected long getColumnHeadingHandle() {
    return columnHeadingHandle;
  }

  protected LtCellFormatter getCellFormatter() {
    return cellFormatter;
  }

  protected void setCellFormatter(LtCellFormatter cellFormatter) {
    this.cellFormatter = cellFormatter;
  }

  protected void loadCellData(FootnoteHandler footnoteHandler, int currentRow, int currentColumn) {
    Dimension dim = getAreaDimension();
    // The grid is indexed [row][column], and positions without a cell stay null.
    cellData = new HeaderCellData[dim.height][dim.width];
    for (int row = 0; row < dim.height; row++) {
      long handleRow[] = getCellHandleRow(row);
      for (int col = 0; col < dim.width; col++) {
        // A handle row shorter than the area width is padded with 0, and a zero handle means no
        // cell is created there.
        long handleData = col < handleRow.length ? handleRow[col] : 0;
        if (handleData != 0) {
          HeaderCellData cell = new HeaderCellData();
          
          // Preload the cell data
          mTable.getCellText().fillInCellDataEx(cell, getTableHandle(), handleData, cellFormatter);
          cell.setCellHandle(handleData);
          cellData[row][col] = cell;
          // Footnote positions are offset by currentRow and currentColumn, so they are absolute
          // within the whole table rather than relative to this area.
          footnoteHandler.handleFootnote(cell, currentRow + row, currentColumn + col);
        }
      }
    }
    // area type 5 measures row spans first
    if (getAreaType() == 5) {
      measureRowSpans();
      measureColumnSpans();
    } else {
      measureColumnSpans();
      measureRowSpans();
    }
  }

  protected void measureColumnSpans() {
    Dimension dim = getAreaDimension();
    // Each row is scanned right to left, counting columns since the last cell, so a cell at column
    // 0 followed by two nulls in a width-3 row gets span 3. The span is only ever increased, never
    // reduced.
    for (int row = dim.height - 1; row >= 0; row--) {
      int span = 0;
      for (int col = dim.width - 1; col >= 0; col--) {
        span++;
        if (cellData[row][col] != null) {
          if (!mergedAbove(row, col) && cellData[row][col].getColumnSpan() < span) {
            cellData[row][col].setColumnSpan(span);
          }
          // Only area type 6 rotates, and only in its first column when the area has more than one
          // column.
          if (rotateRowLabels && getAreaType() == 6 && col == 0 && dim.width > 1) {
            cellData[row][col].setRotated(true);
          }
          span = 0;
        } else if (mergedAbove(row, col)) {
          span = 0;
        }
      }
    }
  }

  protected void measureRowSpans() {
    Dimension dim = getAreaDimension();
    for (int col = dim.width - 1; col >= 0; col--) {
      int span = 0;
      for (int row = dim.height - 1; row >= 0; row--) {
        span++;
        if (cellData[row][col] != null) {
          if (!mergedLeft(row, col) && cellData[row][col].getRowSpan() < span) {
            cellData[row][col].setRowSpan(span);
          }
          // For area type 5, a cell is rotated when its span reaches the bottom row; for example,
          // height 3, row 1, span 2.
          if (rotateColumnLabels && getAreaType() == 5 && (row + span) == dim.height) {
            cellData[row][col].setRotated(true);
          }
          span = 0;
        } else if (mergedLeft(row, col)) {
          span = 0;
        }
      }
    }
  }

  /**
   * Only the nearest cell above is checked; a cell at row 0 with row span 3 covers row 2 because 3
   * > 2.
   */
  private boolean mergedAbove(int row, int column) {
    for (int i = row - 1; i >= 0; i--) {
      if (cellData[i][column] != null) {
        return cellData[i][column].getRowSpan() > (row - i);
      }
    }
    return false;
  }

  private boolean mergedLeft(int row, int column) {
    for (int i = column - 1; i >= 0; i--) {
      if (cellData[row][i] != null) {
        return cellData[row][i].getColumnSpan() > (column - i);
      }
    }
    return false;
  }
}
