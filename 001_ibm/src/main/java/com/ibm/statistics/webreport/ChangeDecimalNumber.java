/*
 * Sets the number of decimal places shown for a rectangular block of pivot-table cells and returns
 * the refreshed table as JSON. doPost takes the table from TableInteractiveHelper.preProcess.
 * changeDecimal maps the client's range to table rows and applies the count to each cell handle
 * through the table's CellText. refreshTable and exportTable then rebuild and serialize the table.
 */
package com.ibm.statistics.webreport;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.CellData;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ChangeDecimalNumber extends HttpServlet {
    
    static String copyright() {
        return "\n\n"
                + "(C) Copyright IBM Corp. 1989, 2013.\n\n";
    }
    
    protected void doGet(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException {
        doPost(request, response);
    }

    /**
     * Update the decimal number of the selected cells.
     * @param request
     * @param response
     * @throws IOException
     */
    protected void doPost(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException {
        LightPivotTable table = TableInteractiveHelper.preProcess(request, response);
        PrintWriter out = response.getWriter();
        if(null == table)
            return;

        //change the decimal number of the pivot table
        changeDecimal(request, table);
        
        //re-populate data for the changed pivot table
        TableInteractiveHelper.refreshTable(table);
        
        //JSON
        String JSONTable = TableInteractiveHelper.exportTable(table);
        out.println(JSONTable);
    }
    
    /**
     * Set the number of decimals of the selected cells.
     * @param request
     * @param table
     */
    private void changeDecimal(HttpServletRequest request, LightPivotTable table) {
        String jsonRows = request.getParameter("rows");
        String jsonCols = request.getParameter("cols");
        String decimalNum = request.getParameter("decimal");
        // All three parameters are needed; if any is missing, no cell changes.
        if(jsonRows == null || jsonCols == null || decimalNum == null)
            return;

        //begin row, end row, begin col, end col
        String[] sRows = jsonRows.split(",");
        String[] sCols = jsonCols.split(",");
        // Only the first and last values of each list bound the range, so "1,2,3" means rows 1 to
        // 3.
        int beginRow = Integer.parseInt(sRows[0]);
        int beginCol = Integer.parseInt(sCols[0]);
        int endRow = Integer.parseInt(sRows[sRows.length-1]);
        int endCol = Integer.parseInt(sCols[sCols.length-1]);
        
        //table title row, layer label rows.
        int includeTitle = (table.getTitleCellBounds().height > 0) ? 1:0;
        int includeLayerLabels = (table.getLayerCellBounds().height > 0) ? table.getlayerLabelRowCount() : 0;
        // Client rows are shifted past the title and layer label rows; with a title and two layer
        // label rows, client rows 1 to 3 become table rows 4 to 6.
        int beginTableRow = beginRow + includeTitle + includeLayerLabels;
        int endTableRow = endRow + includeTitle + includeLayerLabels;

        // The parsed int is narrowed to a byte by keeping its low eight bits, so "2" stays 2 but
        // "300" becomes 44.
        byte decimalDigits = (byte) Integer.parseInt(decimalNum);

        ArrayList<ArrayList<CellData>> rowList = table.getRangeCells(beginTableRow, beginCol, endTableRow, endCol);
        for (ArrayList<CellData> cellList : rowList) {
            for (final CellData cell : cellList) {
                // Null entries in the range are positions without a cell and are skipped.
                if (cell != null)
                    table.getCellText().SetNumDecimals(cell.getCellHandle(), decimalDigits);
            }
        }
    }
}
