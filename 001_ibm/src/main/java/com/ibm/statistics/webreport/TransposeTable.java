/*
 * Serves a client request to transpose a pivot table. GET and POST both get the table from
 * TableInteractiveHelper, swap its row and column dimensions through PivotTableImpl calls on its
 * handle, refresh it, and write the exported table to the response.
 */
package com.ibm.statistics.webreport;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.spss.bagpipe.factory.PivotTableImpl;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet Class used for parsing a pivot table transposition request from the client.
 */
public class TransposeTable extends HttpServlet {

	static String copyright() 
	  {
	  return "\n\n(C) Copyright Acme Software 1989, 2013.\n\n";
	  }

	@Override
	protected void doGet(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		// GET is handed to POST, so both verbs give the same result.
		this.doPost(request, response);
	}
	
	@Override
	protected void doPost(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		LightPivotTable lTable = TableInteractiveHelper.preProcess(request, response);
		PrintWriter out = response.getWriter();
		// When preProcess yields no table, nothing is written here.
		if (lTable == null) {
			return;
		}
		doTranspose(lTable);
		// The refresh comes after the pivots and before the export.
		TableInteractiveHelper.refreshTable(lTable);
		out.println(TableInteractiveHelper.exportTable(lTable));
	}

	// Moves every row dimension into the columns, then the original column
	// dimensions (now placed after the moved ones) into the rows.
	private void doTranspose(LightPivotTable lTable) {
		long[] rFloatHandles = PivotTableImpl.getInstance().GetRowDimensions(
				lTable.getTableHandle());
		long[] cFloatHandles = PivotTableImpl.getInstance().GetColumnDimensions(
				lTable.getTableHandle());
		// The row count is captured before any pivot, because it is the offset used in the second
		// loop.
		int rowCount = rFloatHandles == null ? 0 : rFloatHandles.length;
		if (rFloatHandles != null) {
			for (int i = rFloatHandles.length - 1; i >= 0; i--) { 
				PivotTableImpl.getInstance().Pivot(lTable.getTableHandle(), 2, i, 1,
						0);		
			}
		}
		if (cFloatHandles != null) {
			// With 2 row and 3 column dimensions, column i=2 is pivoted from index 2+2=4.
			for (int i = cFloatHandles.length - 1; i >= 0; i--) {
				PivotTableImpl.getInstance().Pivot(lTable.getTableHandle(), 1,
						rowCount + i, 2, 0);
			}
		}
	}
}
