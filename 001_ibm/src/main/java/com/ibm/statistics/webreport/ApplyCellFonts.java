/*
 * Changes the font of a rectangular block of pivot-table cells from an HTTP request and returns
 * the refreshed table as JSON. doPost gets the table from TableInteractiveHelper.preProcess.
 * changeFonts converts the client's row and column range into table rows and applies one font
 * setting to each cell handle through static CellText calls. refreshTable and exportTable then
 * rebuild and serialize the table. GET is routed to the same handler.
 */
package com.ibm.statistics.webreport;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.CellData;
import com.spss.bagpipe.factory.CellText;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ApplyCellFonts extends HttpServlet {
    
    static String copyright() {
        return "\n\n"
                + "(C) Copyright IBM Corp. 1989, 2013.\n\n";
    }
    
    protected void doGet(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException {
        doPost(request, response);
    }

    /**
     * Apply cell style actions: bold, italic, underline...
     * @param request
     * @param response
     * @throws IOException
     */
    protected void doPost(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException {
        LightPivotTable table = TableInteractiveHelper.preProcess(request, response);
        PrintWriter out = response.getWriter();
        // With no table, nothing is changed or written here.
        if(null == table)
            return;
        
        //change the fonts of the selected cells
        changeFonts(request, table);
        
        //re-populate data for the changed pivot table
        TableInteractiveHelper.refreshTable(table);

        //JSON
        String JSONTable = TableInteractiveHelper.exportTable(table);
        out.println(JSONTable);
    }
    
    /**
     * Apply cell font style: font family, font size, bold, italic or underline.
     * @param request
     * @param table
     */
    private void changeFonts(HttpServletRequest request, LightPivotTable table) {
        String jsonRows = request.getParameter("rows");
        String jsonCols = request.getParameter("cols");
        // Without both rows and cols, no font setting is applied.
        if(jsonRows == null || jsonCols == null)
            return;

        //begin row, end row, begin col, end col
        String[] sRows = jsonRows.split(",");
        String[] sCols = jsonCols.split(",");
        // Only the first and last numbers of each list matter; "2,3,4" selects rows 2 to 4 exactly
        // like "2,4".
        int beginRow = Integer.parseInt(sRows[0]);
        int beginCol = Integer.parseInt(sCols[0]);
        int endRow = Integer.parseInt(sRows[sRows.length-1]);
        int endCol = Integer.parseInt(sCols[sCols.length-1]);
        
        //table title row, layer label rows.
        int includeTitle = (table.getTitleCellBounds().height > 0) ? 1:0;
        // The shift past the title row and any layer label rows turns client row numbers into
        // table rows; with a title and one layer label row, client row 2 is table row 4.
        int includeLayerLabels = (table.getLayerCellBounds().height > 0) ? table.getlayerLabelRowCount() : 0;
        int beginTableRow = beginRow + includeTitle + includeLayerLabels;
        int endTableRow = endRow + includeTitle + includeLayerLabels;
        
        //Font Style: font family, font size, bold, italic, underline
        String fontFamily = request.getParameter("fontFamily");
        String strFontSize = request.getParameter("fontSize");
        String bold = request.getParameter("isBold");
        String italic = request.getParameter("isItalic");
        String underline = request.getParameter("isUnderline");
        // The parameters are tested in a fixed order and only the first one present is applied, so
        // a request carrying both fontFamily and isBold changes only the family.
        if (fontFamily != null) {
            // The cell range is fetched inside each branch, only once a setting has been chosen;
            // null cells in it are skipped.
            ArrayList<ArrayList<CellData>> rowList = table.getRangeCells(beginTableRow, beginCol, endTableRow, endCol);
            for (ArrayList<CellData> cellList : rowList) {
                for (final CellData cell : cellList) {
                    if (cell != null)
                        CellText.SetFontFamily(cell.getCellHandle(), fontFamily);
                }
            }
        } else if (strFontSize != null) {
            // The size must fit in a byte, -128 to 127; "200" makes Byte.valueOf throw
            // NumberFormatException before any cell is touched.
            byte fontSize = Byte.valueOf(strFontSize).byteValue();
            ArrayList<ArrayList<CellData>> rowList = table.getRangeCells(beginTableRow, beginCol, endTableRow, endCol);
            for (ArrayList<CellData> cellList : rowList) {
                for (final CellData cell : cellList) {
                    if (cell != null)
                        CellText.SetFontSize(cell.getCellHandle(), fontSize);
                }
            }
        } else if (bold != null) {
            // Boolean.valueOf is true only for "true" in any letter case, so "1" or "yes" turns
            // bold off.
            boolean doBold = Boolean.valueOf(bold).booleanValue();
            ArrayList<ArrayList<CellData>> rowList = table.getRangeCells(beginTableRow, beginCol, endTableRow, endCol);
            for (ArrayList<CellData> cellList : rowList) {
                for (final CellData cell : cellList) {
                    if (cell != null)
                        CellText.SetBold(cell.getCellHandle(), doBold);
                }
            }
        } else if (italic != null) {
            // Same parsing as bold: any value other than a case-insensitive "true" clears italic.
            boolean doItalic = Boolean.valueOf(italic).booleanValue();
            ArrayList<ArrayList<CellData>> rowList = table.getRangeCells(beginTableRow, beginCol, endTableRow, endCol);
            for (ArrayList<CellData> cellList : rowList) {
                for (final CellData cell : cellList) {
                    if (cell != null)
                        CellText.SetItalic(cell.getCellHandle(), doItalic);
                }
            }
        } else if (underline != null) {
            // Likewise, underline is set for "true" and cleared for any other value that is given.
            boolean doUnderline = Boolean.valueOf(underline).booleanValue();
            ArrayList<ArrayList<CellData>> rowList = table.getRangeCells(beginTableRow, beginCol, endTableRow, endCol);
            for (ArrayList<CellData> cellList : rowList) {
                for (final CellData cell : cellList) {
                    if (cell != null)
                        CellText.SetUnderline(cell.getCellHandle(), doUnderline);
                }
            }
        }
    }
}
