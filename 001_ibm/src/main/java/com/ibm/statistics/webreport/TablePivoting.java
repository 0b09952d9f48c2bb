package com.ibm.statistics.webreport;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.spss.bagpipe.factory.PivotTable;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Server-side request handler class, handling incoming requests from the web
 * browser, related to pivoting SPSS pivot table data.
 * <p>
 * The servlet accepts in the request the following parameters:
 * <li><code>tableHandle</code> the handle to the pivot table.</li>
 * <li><code>tableId</code> the id to the pivot table.</li>
 * <li><code>fromType</code> Source Dimensional Area.</li>
 * <li><code>fromPos</code> Source Position in the Stack.</li>
 * <li><code>toType</code> Target Dimensional Area.</li>
 * <li><code>toPos</code> Target Position in the Stack.</li>
 */
public class TablePivoting extends HttpServlet {

	static String copyright() {
		return "\n\n" +  "(C) Copyright IBM Corp. 1989, 2013" + ".\n\n";
	}

	protected void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		doPost(request,response);
	}

	/**
	 * No instance state is kept here, so unlike the sorting servlet this is not synchronized.
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {


		{


			//Preprocessing to get the table in search
			LightPivotTable table = TableInteractiveHelper.preProcess(request, response);
			PrintWriter pw = response.getWriter();
			if(table==null){
				return;
			}
			
			// Pivoting operation (pivot table handle here)
			pivoting(request, table);

			// Refresh the table
			TableInteractiveHelper.refreshTable(table);

			String iframeStr = TableInteractiveHelper.exportTable(table);

			pw.println(iframeStr);

		}

	}


	private void pivoting(HttpServletRequest request, LightPivotTable table ){


		String sfromType = request.getParameter("fromType");
		String sfromPos = request.getParameter("fromPos");
		String stoType = request.getParameter("toType");
		String stoPos = request.getParameter("toPos");

		// A missing parameter skips only the pivot. The table is still refreshed and exported
		// unchanged.
		if(sfromType==null || sfromPos==null || stoType==null || stoPos==null){
			return;
		}

		// Non-numeric text makes Integer.parseInt throw NumberFormatException.
		int fromType = Integer.parseInt(sfromType);
		int fromPos = Integer.parseInt(sfromPos);
		int toType = Integer.parseInt(stoType);
		int toPos = Integer.parseInt(stoPos);

		// The pivot changes the native table by handle. The refresh that follows reloads the light
		// table so it shows the new layout.
		PivotTable.Pivot(table.getTableHandle(), fromType, fromPos, toType, toPos);

	}




}
