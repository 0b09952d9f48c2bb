package com.ibm.statistics.webreport;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.RowsSortInfo;
import com.spss.bagpipe.factory.DisplayHeadings;
import com.spss.vis.util.StringComparator;

import java.awt.Rectangle;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Server-side request handler class, handling incoming requests from the web
 * browser, related to sorting rows in SPSS pivot table data.
 * <p>
 * The servlet accepts in the request the following parameters:
 * <li><code>tableHandle</code> the handle to the pivot table.</li>
 * <li><code>tableId</code> the id to the pivot table.</li>
 * <li><code>row</code> with the row number of the clicked cell in the tile.
 * <li><code>col</code> with the column number of the clicked cell in the tile.
 * <li><code>ascending</code> to specify the sorting order. Different from 'true' means descending.
 */
public class SortTableRows extends HttpServlet {

  /**
   * Comparator used to sort the values
   */
 	private Comparator<RowsSortInfo>  mComparator;
  /**
   * Array containing sorting information of the clicked row
   */
 	private ArrayList<RowsSortInfo> cellsArray;
  /**
   * The row with which the sorting started (may change after the first row move)
   */
	private int firstRow;
  /**
   * Offset in the row index (value considered as zero)
   */
	private int rowOffset;

	static String copyright() {
		return "\n\n" +  "(C) Copyright IBM Corp. 1989, 2013" + ".\n\n";
	}

	protected void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		doPost(request,response);
	}

	/**
	 * Synchronized because mComparator, cellsArray, firstRow and rowOffset are fields of the one
	 * servlet instance shared by all requests. Without it, two sorts running at once would
	 * overwrite each other's state.
	 */
	protected synchronized void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {


		{


			//Preprocessing to get the table in search
			LightPivotTable table = TableInteractiveHelper.preProcess(request, response);
			// The writer is taken before the null check. preProcess may already have written the
			// script block for a newly built table.
			PrintWriter pw = response.getWriter();
			if(table==null){
				return;
			}

			// Get the sorting order
			String ascendingFlag = request.getParameter("ascending");
			// Compute the sorting comparator
			if("true".equals(ascendingFlag)){
				mComparator = TableRowsComparator.ASCENDING;
			}
			else {
				// Any value other than "true", including a missing parameter, sorts descending.
				mComparator = TableRowsComparator.DESCENDING;
			}

			// Get the number of the row and column clicked
			String sRow = request.getParameter("row");
			String sCol = request.getParameter("col");
			// A missing row or col ends the request without exporting the table. Non-numeric text
			// makes Integer.parseInt throw NumberFormatException.
			if(sRow==null || sCol==null){
				return;
			}
			int row = Integer.parseInt(sRow);
			int col = Integer.parseInt(sCol);

			// Initialize internal variables
			initialization(table, row, col);

			// Execute the sorting
			sortRows(table, row, col);

			// Refresh the table
			TableInteractiveHelper.refreshTable(table);

			String iframeStr = TableInteractiveHelper.exportTable(table);

			pw.println(iframeStr);

		}

	}

	/**
	 * The method fills an array list with all the cell data in the same column as the clicked one.
	 * @param table
	 * @param clickedRow is the row clicked by the user
	 * @param clickedColumn is the column clicked by the user
	 */
	private void initialization(LightPivotTable table, int clickedRow, int clickedColumn){

		// Compute required offset
		int adjust = table.getTitleCellBounds().height > 0 ? 1 : 0;
		// A visible title occupies one extra row above the table. For example, clicked row 3 with
		// a title becomes row 4.
		int clickedRowAdj = clickedRow + adjust;
		// rowOffset counts the rows above the data area: the title (0 or 1), the layer label rows
		// when the layer area has height, and the corner height. For example, title 1 + 2 layer
		// rows + corner 3 gives 6.
		rowOffset = adjust +
				(  table.getLayerCellBounds().height > 0 ? table.getlayerLabelRowCount() : 0 )
				+ table.getCornerCellDimensions().height;


		ArrayList<ExCellData> clickedArray = null;
		// Get the clicked cell
		ArrayList<ArrayList<ExCellData>> cellsMatrix = table.getRangeExCells(clickedRowAdj, clickedColumn, clickedRowAdj, clickedColumn);
		// A null range returns before cellsArray and firstRow are rebuilt.
		if(cellsMatrix==null) return;
		clickedArray = new ArrayList <ExCellData>();
		// Collect the cells of the range
		for(ArrayList<ExCellData> cArray :cellsMatrix){
			for(ExCellData cData : cArray){
				// add every valid cell
				if(cData!=null) {
					clickedArray.add(cData);
				}
			}
		}


		// Compute the sizes of the table
		Rectangle sortableColumnRect = null;
		int cols[] = null;
		// A click at or above rowOffset lies in the heading rows, so the whole data column under
		// it is sorted. Otherwise only the row group around the clicked cell is sorted.
		if(clickedRowAdj<=rowOffset){

			cols =  table.getTableMeasurer().getColumnWidths();
			// start is the sum of the widths left of the clicked column. For widths {50, 80, 60}
			// and column 2, start is 130 and width is 60.
			int start=0;
			int width=cols[clickedColumn];
			for(int ii=0;ii<cols.length;ii++){
				if(ii==clickedColumn){
					break;
				}
				else{
					start+=cols[ii];
				}
			}
			Rectangle dataRect = table.getDataAreaBounds();
			sortableColumnRect = new Rectangle(start,dataRect.y,width,dataRect.height);
		}
		else{

			TableLayer currentLayer = table.getCurrentLayer();
			// This throws if the clicked range held no non-null cell.
			ExCellData clickedExCell = clickedArray.get(0);

			// Get the bounding rows
			int rows[] = DisplayHeadings.GetGroupBoundingRows(
					currentLayer.getRowHeadingHandle(),
					clickedExCell.getRow()-rowOffset);

			// The group bounds are relative to the data area, so rowOffset is added back to get
			// table rows.
			sortableColumnRect =  table.getCellRangeRect(rows[0]+rowOffset, clickedExCell.getColumn(), rows[1]+rowOffset, clickedExCell.getColumn());
		}

		// Get all the cells in the sortable rectangle
		if(sortableColumnRect!=null){
			// The single clicked cell is replaced by every cell of the sortable rectangle.
			clickedArray.clear();
			ArrayList<ArrayList<ExCellData>> rangeCells = table.getRangeExCells(sortableColumnRect);

			for(ArrayList<ExCellData> cArray :rangeCells){
				for(ExCellData cData : cArray){
					// add every valid cell
					if(cData!=null) {
						clickedArray.add(cData);
					}
				}
			}
		}

		// Fill a data structure to easy the row moving code
		cellsArray = new ArrayList <RowsSortInfo>();

		// The first collected cell's row becomes firstRow before sorting, so an empty list throws
		// there.
		for(ExCellData ecl : clickedArray){
			CellData cData = ecl.getCelldata();
			if(cData!=null){
				if(cData.isNumeric()){
					// Null text makes the comparator order numeric cells by number.
					cellsArray.add(new RowsSortInfo( ecl.getRow(), ecl.getColumn(), null, cData.getNumber() ));
				}
				else{
					// Text cells carry 0.0, which the comparator ignores whenever text is present.
					cellsArray.add(new RowsSortInfo( ecl.getRow(), ecl.getColumn(),
							ecl.getCelldata() == null? null : ecl.getCelldata().getCellText() , 0.0 ));
				}
			}
			else{
				// Cells without data get negative infinity, so they come first ascending and last
				// descending among the numbers.
				cellsArray.add(new RowsSortInfo( ecl.getRow(), ecl.getColumn(), null, Double.NEGATIVE_INFINITY ));
			}
		}

		// Save the first row index
		firstRow = cellsArray.get(0).getRow();

		// Sort the values
		Collections.sort(cellsArray, mComparator);
	}


	/**
	 * the method sorts the rows (usin row move operations) aligning the same values
	 * inside the same values.
	 * @param currentTable
	 * @param clickedRow is the row clicked by the user
	 * @param clickedColumn is the column clicked by the user
	 */
	private void sortRows(LightPivotTable currentTable, int clickedRow, int clickedColumn){


		// Get necessary information for the sort operation
		TableLayer currentLayer = currentTable.getCurrentLayer();

		// Switch depth passed to the move operation
		int switchDepth=0;

		int ii=0;
		// Entry ii of the sorted list must end up at data row firstRow - rowOffset + ii. For
		// example, firstRow 8, rowOffset 6 and ii 2 give row 4.
		while(ii< cellsArray.size()){


			RowsSortInfo rowSortInfo = cellsArray.get(ii);

			// Compute old and new position
			int currentRow=rowSortInfo.getRow()-rowOffset ;
			int expectedRow= firstRow-rowOffset+ii;
			// Perform the move (if necessary) for the row
			if(currentRow!=expectedRow){

				// Get the information of the row based on the row index
				long[] rowMatrix1= DisplayHeadings.GetRowCategories(
						currentLayer.getRowHeadingHandle(), currentRow,true);
				// A move is attempted only when both rows resolve to exactly one category.
				long[] rowMatrix2= DisplayHeadings.GetRowCategories(
						currentLayer.getRowHeadingHandle(), expectedRow,true);

				// Just move the values of the cells are source nodes keep the same parentOID
				if(rowMatrix1.length==1 && rowMatrix2.length==1){

					// Move the row as a peer (2) of the expected row
					int moveResult = DisplayHeadings.MoveNode(currentLayer.getRowHeadingHandle(), switchDepth, rowMatrix1[0],
							rowMatrix2[0], 2, false);

					// increase the current row on the change count on the remaining values
					for(int jj=ii+1;jj< cellsArray.size();jj++ ){
						// Moving a row up to expectedRow pushes every row between the two
						// positions down by one. The remaining entries above the old position lie
						// in that span, so each gains one.
						RowsSortInfo rowSortInfo2 = cellsArray.get(jj);
						if(rowSortInfo2.getRow()<rowSortInfo.getRow()){
							rowSortInfo2.setRow(rowSortInfo2.getRow()+1);
						}
					}
					if(moveResult==1){
						// The outline has changed: refresh the table, rebuild the internal index and start again
						currentLayer = refreshTable(currentTable);
						// initialization re-reads and re-sorts the cells, so the indexes in
						// cellsArray match the reloaded table again.
						initialization(currentTable, clickedRow, clickedColumn);
						ii=0;
						continue;
					}
				}
			}
			// ii advances only when no restart happened.
			ii++;

		}


	}


	/**
	 * Refresh the table by getting the raw data and yhrowing away all the current
	 * settings of the table.
	 *
	 * @param currentTable is the current client side copy of the pivot table
	 * @return the current layer of the table available after table refresh
	 */
	private TableLayer refreshTable(LightPivotTable currentTable){

		// Reload the table
		currentTable.reloadTable();
		// Restore the settings
		currentTable.restoreSettings();
		// Set first layer as current
		currentTable.setCurrentLayerIndex(0);
		// Return the current layer
		return currentTable.getCurrentLayer();
	}


	/**
	 * Private static class defining the comparator to be applied to the row
	 * sorting information according to the sorting order.
	 */
	static class TableRowsComparator implements Comparator<RowsSortInfo>{


		/**
		 * The multiplicative factor to sort ascending/descending
		 */
		private final int sortOrder;

		public static final Comparator<RowsSortInfo> ASCENDING = new TableRowsComparator( 1 );
		/**
		 * sortOrder multiplies every numeric and null-text result, which reverses the order for
		 * DESCENDING.
		 */
		public static final Comparator<RowsSortInfo> DESCENDING = new TableRowsComparator( -1 );

		static String copyright() {
			return "\n\n" +  "(C) Copyright IBM Corp. 1989, 2013" + ".\n\n";
		}

		/**
		 * Default private constructor for this class.
		 * @param sortOrder
		 */
		private TableRowsComparator(int sortOrder){
			super();
			this.sortOrder = sortOrder;
		}

		/**
		 * Compares two row sorting entries.
		 * Entries without text are compared by their number and come before
		 * entries with text; texts are compared with the string comparator.
		 * The result is reversed when sorting descending.
		 *
		 * @param cData1
		 * @param cData2
		 * @return the comparison result multiplied by the sorting order
		 */
		@Override
		public int compare(RowsSortInfo cData1, RowsSortInfo cData2) {

			String lab1 = cData1.getText();
			String lab2 = cData2.getText();

			if(lab1 == null && lab2 ==null){
				double val1 = cData1.getNumber();
				double val2 = cData2.getNumber();
				// A NaN value is neither smaller nor larger, so it compares equal to anything.
				if(val1<val2){
					return ((-1) * sortOrder);
				}
				else if(val1>val2){
					return ((1) * sortOrder);
				}
				else{
					// equal values
					return 0; // keep the same order
				}
			}
			else if(lab1==null){
					// Entries without text, whether numbers or empty cells, precede text when
					// ascending and follow it when descending.
					return ((-1) * sortOrder);
			}
			else if(lab2==null){
				return ((1) * sortOrder);
			}
			else{

				// Text uses the StringComparator's own descending order instead of multiplying by
				// sortOrder.
				return (sortOrder>0)?StringComparator.ASCENDING.compare(lab1, lab2):
					StringComparator.DESCENDING.compare(lab1, lab2);
			}


		}

	}

}
