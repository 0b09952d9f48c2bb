/*
 * Recolors a rectangular block of pivot-table cells from an HTTP request and returns the updated
 * table as JSON. doPost loads the table through TableInteractiveHelper.preProcess. changeColors
 * maps the client's row and column range onto table rows and sets font and background colors cell
 * by cell. The helper's refreshTable and exportTable calls then rebuild and serialize the table
 * for the response. GET requests take the same path as POST.
 */
package com.ibm.statistics.webreport;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.CellData;
import com.spss.uitools.util.DrawUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ApplyCellColors extends HttpServlet {
    
    static String copyright() {
        return "\n\n"
                + "(C) Copyright IBM Corp. 1989, 2013.\n\n";
    }
    
    protected void doGet(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException {
        doPost(request, response);
    }

    /**
     * Apply cell colors request
     * @param request
     * @param response
     * @throws IOException
     */
    protected void doPost(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException {
        LightPivotTable table = TableInteractiveHelper.preProcess(request, response);
        PrintWriter out = response.getWriter();
        // A null table stops here before any change; the writer has been obtained but nothing is
        // written to it.
        if(null == table)
            return;
        
        //change the colors of the selected cells
        changeColors(request, table);
        
        //re-populate data for the changed pivot table
        TableInteractiveHelper.refreshTable(table);
        
        //JSON
        String JSONTable = TableInteractiveHelper.exportTable(table);
        out.println(JSONTable);
    }
    
    /**
     * Apply cell background color and foreground color.
     * @param request
     * @param table
     */
    private void changeColors(HttpServletRequest request, LightPivotTable table) {
        String jsonRows = request.getParameter("rows");
        String jsonCols = request.getParameter("cols");
        // Both the row and the column list are required; if either is missing, no cell is changed.
        if(jsonRows == null || jsonCols == null)
            return;

        //begin row, end row, begin col, end col
        String[] sRows = jsonRows.split(",");
        String[] sCols = jsonCols.split(",");
        // Only the first and last entries of each comma-separated list are used, so "3,4,5" and
        // "3,5" both select rows 3 through 5; each entry must parse as an int or parseInt throws.
        int beginRow = Integer.parseInt(sRows[0]);
        int beginCol = Integer.parseInt(sCols[0]);
        int endRow = Integer.parseInt(sRows[sRows.length-1]);
        int endCol = Integer.parseInt(sCols[sCols.length-1]);
        
        //table title row, layer label rows.
        int includeTitle = (table.getTitleCellBounds().height > 0) ? 1:0;
        // Client row numbers leave out the title and layer-label rows, so they are shifted down
        // past them: with a visible title and two layer label rows, client rows 3 to 5 become
        // table rows 6 to 8. Columns are used unshifted.
        int includeLayerLabels = (table.getLayerCellBounds().height > 0) ? table.getlayerLabelRowCount() : 0;
        int beginTableRow = beginRow + includeTitle + includeLayerLabels;
        int endTableRow = endRow + includeTitle + includeLayerLabels;
        
        String foreColor = request.getParameter("foreColor");
        String bgColor = request.getParameter("bgColor");
        
        // The range is fetched once and reused for both color passes; null entries in it are
        // skipped.
        ArrayList<ArrayList<CellData>> rowList = table.getRangeCells(beginTableRow, beginCol, endTableRow, endCol);
        // Either color may be given alone; a missing parameter leaves that color as it was.
        if (foreColor != null) {
            String foreColor_encode = encodeColor(foreColor);
            
            for (ArrayList<CellData> cellList : rowList) {
                for (final CellData cell : cellList) {
                    if (cell != null)
                        table.getCellText().SetFontColor(cell.getCellHandle(), foreColor_encode);
                }
            }
        }
        if (bgColor != null) {
            String bgColor_encode = encodeColor(bgColor);
            
            for (ArrayList<CellData> cellList : rowList) {
                for (final CellData cell : cellList) {
                    if (cell != null)
                        table.getCellText().SetBackgroundColor(cell.getCellHandle(), bgColor_encode);
                }
            }
        }
    }
    
    /**
     * Converts an "rgb(r, g, b)" color to "#rrggbb"; other values are returned unchanged.
     * @param encodeStr
     * @return encoded string
     */
    private String encodeColor(String encodeStr) {
        String encodeStr_ = encodeStr;
        // Values not starting with "rgb(" pass through untouched, so a "#rrggbb" string reaches
        // the cell as given.
        if(!encodeStr.startsWith("rgb("))
            return encodeStr_;
        
        //skip "rgb(" and the closing ")"
        int head = 4;
        int last = encodeStr.length();
        // Drops the four characters of "rgb(" and the last character: "rgb(255, 0, 16)" gives
        // "255, 0, 16", which is split on commas into three channel numbers that are trimmed
        // before parsing.
        String rgbStr = encodeStr.substring(head, last - 1);
        String[] strs = rgbStr.split(",");
        encodeStr_ = "#";
        // Each channel goes through DrawUtil.hex, and the three results are appended after "#" in
        // red, green, blue order.
        encodeStr_ += DrawUtil.hex(Integer.parseInt(strs[0].trim()));
        encodeStr_ += DrawUtil.hex(Integer.parseInt(strs[1].trim()));
        encodeStr_ += DrawUtil.hex(Integer.parseInt(strs[2].trim()));
        
        return encodeStr_;
    }

}
