/*
 * Builds one layer of a pivot table and tracks the heading handles it owns. The construct step
 * first releases any earlier heading handles and builds new column and row heading handles from
 * the layer heading handle. It then fills one CellData for each leading nonzero layer title.
 * Finally it places the corner cell, column header, row header and data cells at offsets that move
 * down past the title, the layer dimensions and the corner height. The destroy method releases the
 * handles again; both construct and destroy go through the table's display headings.
 */
package com.ibm.statistics.lighttable.base;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.util.FootnoteHandler;
import com.ibm.statistics.lighttable.util.LtCellFormatter;

import java.awt.Dimension;

public class TableLayer {
  static String copyright() {
    return "\n\n(C) Copyright Sample Vendor 1989, 2013.\n\n";
  }

  //These are the handles for the base entities
  private long rowHeadingHandle = 0L;
  private long columnHeadingHandle = 0L;

  private int rowHeaderRowCount;
  private int rowHeaderColumnCount;
  private int columnHeaderRowCount;
  private int columnHeaderColumnCount;

  //These are the composite cells that is made for each table
  private CornerCell cornerCell;
  private RowHeader rowHeader;
  private ColumnHeader columnHeader;
  private DataCells dataCells;
  /**
   * Holds one entry for each leading nonzero layer title handle, in handle order.
   */
  private CellData layerCells[];
  /**
   * Assigned only at the end of construct; getLayerTitleFootnoteMarkers reads it.
   */
  private FootnoteHandler mFootnoteHandler;
  
  private LightPivotTable mTable = null;

  public TableLayer(
	  long tableHandle,
	  long layerHeadingHandle,
	  FootnoteHandler footnoteHandler,
	  int currentRow,
	  boolean rowLabelsShown,
	  boolean columnLabelsShown,
	  LtCellFormatter cellFormatter,
	  LightPivotTable table){
	    // Must be set before construct, because construct and destroy both reach the headings
	    // through mTable.
	    mTable = table;
	    construct(tableHandle, layerHeadingHandle, footnoteHandler, currentRow,
	        rowLabelsShown, columnLabelsShown, cellFormatter);
	    // The counts can only be queried after construct, because the heading handles are built
	    // there.
	    rowHeaderRowCount = mTable.getDisplayHeadings().RowHeadingNRows(rowHeadingHandle);
	    rowHeaderColumnCount = mTable.getDisplayHeadings().RowHeadingNColumns(rowHeadingHandle);
	    columnHeaderRowCount = mTable.getDisplayHeadings().ColumnHeadingNRows(columnHeadingHandle);
	    columnHeaderColumnCount = mTable.getDisplayHeadings().ColumnHeadingNColumns(columnHeadingHandle);
  }

  /**
   * Construct a table from a single layer
   */
  public TableLayer(
      long tableHandle,
      long layerHeadingHandle,
      FootnoteHandler footnoteHandler,
      int currentRow,
      LtCellFormatter cellFormatter,
      LightPivotTable table){
    mTable = table;
    construct(tableHandle, layerHeadingHandle, footnoteHandler, currentRow,
        true, false, cellFormatter);
    // This single-layer form uses fixed counts of one data row, one data column and no header rows
    // or columns.
    rowHeaderRowCount = 1;
    rowHeaderColumnCount = 0;
    columnHeaderRowCount = 0;
    columnHeaderColumnCount = 1;
  }

  public int getRowHeaderRowCount() {
    return rowHeaderRowCount;
  }

  public int getRowHeaderColumnCount() {
    return rowHeaderColumnCount;
  }

  public int getColumnHeaderRowCount() {
    return columnHeaderRowCount;
  }

  public int getColumnHeaderColumnCount() {
    return columnHeaderColumnCount;
  }

  /**
   * Width is the column header's column count and height is the row header's row count, so 3
   * header columns and 5 header rows give a 3 by 5 area.
   */
  public Dimension getDataAreaDimension() {
    return new Dimension(getColumnHeaderColumnCount(),
        getRowHeaderRowCount());
  }

  public String[] getLayerTitles() {
    String[] titles = new String[layerCells.length];
    for (int i = 0; i < layerCells.length; i++) {
      titles[i] = layerCells[i].getCellText();
    }
    return titles;
  }

  /**
   * Each layer title gets its footnote markers joined by commas. For example, footnotes whose
   * markers are a and b give "a,b", and a title with no footnotes gives an empty string.
   */
  public String[] getLayerTitleFootnoteMarkers() {
    String[] markers = new String[layerCells.length];
    for (int i = 0; i < layerCells.length; i++) {
      boolean firstMarker = true;
      String fMarkers = "";
      for (int footnote : layerCells[i].getFootnotesIndexArray()) {
        if (firstMarker) {
          fMarkers += mFootnoteHandler.getMarker(footnote);
          firstMarker = false;
        } else {
          fMarkers += ("," + mFootnoteHandler.getMarker(footnote));
        }
      }
      markers[i] = fMarkers;
    }
    return markers;
  }

  public CellData[] getLayerCells() {
    return layerCells;
  }

  public CornerCell getCornerCell() {
    return cornerCell;
  }

  public RowHeader getRowHeader() {
    return rowHeader;
  }

  public ColumnHeader getColumnHeader() {
    return columnHeader;
  }

  public DataCells getDataCells() {
    return dataCells;
  }

  /**
   * Zeroing each handle after destroying it means a second call, including the one at the start of
   * construct, does not destroy the same handle twice. Layer cells and the footnote handler are
   * left as they are.
   */
  public void destroy() {
    if (rowHeadingHandle != 0L) {
      mTable.getDisplayHeadings().RowHeadingDestroy(rowHeadingHandle);
    }
    rowHeadingHandle = 0L;
    if (columnHeadingHandle != 0L) {
      mTable.getDisplayHeadings().ColumnHeadingDestroy(columnHeadingHandle);
    }
    columnHeadingHandle = 0L;
    cornerCell = null;
    columnHeader = null;
    rowHeader = null;
    dataCells = null;
  }

  public long getRowHeadingHandle() {
    return rowHeadingHandle;
  }

  public long getColumnHeadingHandle() {
    return columnHeadingHandle;
  }

  private void construct(long tableHandle,
                         long layerHeadingHandle,
                         FootnoteHandler footnoteHandler,
                         int currentRow,
                         boolean rowLabelsShown,
                         boolean columnLabelsShown,
                         LtCellFormatter cellFormatter) {
    // release the handles of any previous construction
    destroy();
    int currentColumn = 0;

    boolean titleShown = mTable.getPivotTable().ShowTitle(tableHandle);

    // row positions start at the top of the layer, after the title
    currentRow = 0;
    // A shown title takes up the first row of the layer.
    if (titleShown) {
      currentRow++;
    }

    if (columnHeadingHandle != 0L){
    	mTable.getDisplayHeadings().ColumnHeadingDestroy(columnHeadingHandle);
    }
    columnHeadingHandle = mTable.getDisplayHeadings().ColumnHeadingConstruct(layerHeadingHandle, rowLabelsShown);
    if (rowHeadingHandle != 0L){
    	mTable.getDisplayHeadings().RowHeadingDestroy(rowHeadingHandle);
    }
    rowHeadingHandle = mTable.getDisplayHeadings().RowHeadingConstruct(layerHeadingHandle, rowLabelsShown, columnLabelsShown);
    
    // When the table has significance markers, footnote markers switch from letters to
    // superscripts for every cell built with this handler.
    if(mTable.getPivotTable().HasSignifanceMarkers(tableHandle)){
    	footnoteHandler.setUseAlphaMarkers(false);
        footnoteHandler.setUseSuperScripts(true);  
    }

    int index = 0;
    long[] layerTitleHandles = mTable.getDisplayHeadings().LayerHeadingGetLayerTitles(layerHeadingHandle);
    // Only the handles before the first zero are counted, so the array is sized to exactly those
    // titles.
    int layerTitleCount = countValidTitles(layerTitleHandles);
    layerCells = new CellData[layerTitleCount];
    for (long layerTitleHandle: layerTitleHandles) {
    	CellData layerCell = new CellData();
    	// Stops once every counted title is filled, so handles after the first zero are never
    	// read.
    	if (index == layerTitleCount){
    		break;
    	}
    	mTable.getCellText().fillInCellDataEx(layerCell, tableHandle, layerTitleHandle, cellFormatter);
    	layerCell.setCellHandle(layerTitleHandle);
    	layerCells[index++] = layerCell;
    }
    // Layer dimension rows are added only when there is at least one layer title.
    if (layerTitleCount > 0) {
      currentRow += mTable.getDisplayHeadings().LayerHeadingGetNumDimensions(layerHeadingHandle);
    }

    cornerCell = new CornerCell(
    		tableHandle,rowHeadingHandle, columnHeadingHandle,
    		footnoteHandler, currentRow, currentColumn, cellFormatter, mTable);
    // The corner's width gives the column where the column header and the data cells start. Its
    // height gives the row where the row header and the data cells start.
    Dimension cornerDimension = cornerCell.getCornerCellDimension();
    int currentCol = cornerDimension.width;

    columnHeader = new ColumnHeader(tableHandle,
    		rowHeadingHandle, columnHeadingHandle,
    		footnoteHandler, currentRow, currentCol, cellFormatter, mTable);

    currentCol = 0;
    // For example, a shown title, 2 layer dimensions and a corner height of 3 put the column
    // header at row 3, and the row header and data cells at row 6.
    currentRow += cornerDimension.height;
        
    rowHeader = new RowHeader(tableHandle,
    		rowHeadingHandle, columnHeadingHandle,
    		footnoteHandler, currentRow, currentCol, cellFormatter, mTable);
    /* Calculate the column from which the data cells start */
    currentCol = cornerDimension.width;
    dataCells = new DataCells(tableHandle,
    		layerHeadingHandle, rowHeadingHandle, columnHeadingHandle, footnoteHandler,
        currentRow, currentCol, cellFormatter, mTable);

    mFootnoteHandler = footnoteHandler;
  }
  
  /**
   * Counts handles up to the first zero, so {5, 7, 0, 9} gives 2 and an empty array gives 0.
   */
  public static int countValidTitles(long [] titles) {
	  int result = 0;
	  for (long handle : titles) {
		  if (handle != 0)
			  result ++;
		  else
			  break;
	  }
	  return result;
  }
  
}
