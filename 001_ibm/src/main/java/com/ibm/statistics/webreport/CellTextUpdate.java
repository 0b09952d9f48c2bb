/*
 * Replaces the text of one pivot-table cell from an HTTP request and returns the refreshed table
 * as JSON. doPost obtains the table from TableInteractiveHelper.preProcess. changeCellText finds
 * which region of the table the addressed cell lies in and builds the matching undo edit object
 * with the new text. refreshTable and exportTable then rebuild and serialize the table.
 */
package com.ibm.statistics.webreport;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.Footnote;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.ui.edit.undo.AddNewStringCellEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.ChangeFootnoteEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.CornerTextEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.DataCellTextEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.LayerLabelTextEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.RowColHeaderTextEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.SetCaptionEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.SetTableTitleEdit;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CellTextUpdate extends HttpServlet {
    
    static String copyright() {
        return "\n\n"
                + "(C) Copyright IBM Corp. 1989, 2013.\n\n";
    }
    
    protected void doGet(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException {
        doPost(request, response);
    }

    /**
     * Update the text of the header (row, column), layer label, corner, and etc.
     * @param request
     * @param response
     * @throws IOException
     */
    protected void doPost(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException {
        LightPivotTable table = TableInteractiveHelper.preProcess(request, response);
        PrintWriter out = response.getWriter();
        // A null table ends the request before any edit; nothing is written here.
        if(null == table)
            return;

        //change the text of the pivot table
        changeCellText(request, table);
        
        //re-populate data for the changed pivot table
        TableInteractiveHelper.refreshTable(table);

        //JSON
        String JSONTable = TableInteractiveHelper.exportTable(table);
        out.println(JSONTable);
    }
    
    private void changeCellText(HttpServletRequest request, LightPivotTable table) {
        
        String sRows = request.getParameter("rows");
        String sCols = request.getParameter("cols");
        String text = request.getParameter("text");
        // Rows and cols each hold one integer here, not a range, and the text is required; if any
        // of the three is missing, the table is left as it was.
        if(sRows == null || sCols == null || text==null)
            return;
 
        int includeTitle = (table.getTitleCellBounds().height > 0) ? 1:0;
        int includeLayerLabels = (table.getLayerCellBounds().height > 0) ? table.getlayerLabelRowCount() : 0;
        int iRow = Integer.parseInt(sRows);
        int iCol = Integer.parseInt(sCols);
        // As in the range servlets, the client row is shifted past a visible title row and any
        // layer label rows: client row 0 with a title and no layer labels addresses table row 1.
        int beginTableRow = iRow + includeTitle + includeLayerLabels;
        int beginCol = iCol;
        CellData cell = table.getCell(beginTableRow, beginCol);
        // The region code decides which edit class handles the text; cell may be null, which the
        // data-cell branch relies on.
        int pivotRegion = table.getCellAreaType(beginTableRow, beginCol);

        // 1 title, 2 caption, 3 footnote, 4 corner, 5 row header, 6 column header, 7 data cell, 8 layer
        switch (pivotRegion) {
        case 1:
            // None of the edit objects built below is kept or called afterwards, so any effect on
            // the table comes from its constructor.
            SetTableTitleEdit setTitle = new SetTableTitleEdit(table, text);
            break;
        case 2:
            SetCaptionEdit setCaption = new SetCaptionEdit(table, text);
            break;
        case 3:
            ArrayList<CellData> dataList = new ArrayList<CellData>();
            dataList.add(cell);
            if (dataList == null || dataList.size() == 0)
                return;
            cell = dataList.get(0);
            // Only the first footnote index of the cell is edited; the cell must carry at least
            // one footnote.
            int[] footnoteIndexes = cell.getFootnotesIndexArray();

            Footnote footnote = table.getFootnoteHandler().getFootnote(footnoteIndexes[0]);
            // For a standard marker both marker arguments are null; otherwise the current marker
            // is passed as both the old and the new value, so only the footnote text changes.
            if (footnote.isStandardMarker()) {
                ChangeFootnoteEdit changefn = new ChangeFootnoteEdit(
                        table, footnoteIndexes[0], footnote.getText(), text, null, null);
            } else {
                ChangeFootnoteEdit changefn = new ChangeFootnoteEdit(
                        table, footnoteIndexes[0], footnote.getText(), text, footnote.getMarker(), footnote.getMarker());
            }
            break;
        case 4:
            CornerTextEdit ct = new CornerTextEdit(table, text, cell, beginTableRow, beginCol);
            break;
        case 5:
            RowColHeaderTextEdit st = new RowColHeaderTextEdit(table, text, cell, beginTableRow, beginCol, false);
            break;
        case 6:
            RowColHeaderTextEdit rt = new RowColHeaderTextEdit(table, text, cell, beginTableRow, beginCol, true);
            break;
        // Layer label edits are addressed by table row alone; the column is not passed.
        case 8:
            LayerLabelTextEdit layer = new LayerLabelTextEdit(table, text, beginTableRow);
            break;
        case 7:
            // An existing data cell has its text edited; an empty data position gets a new string
            // cell at the same table row and column, with region code 7 passed along.
            if (cell != null) {
                DataCellTextEdit ce = new DataCellTextEdit(table, text, cell, beginTableRow, beginCol);        
            } else {
                AddNewStringCellEdit newStr = new AddNewStringCellEdit(table, text, beginTableRow, beginCol, pivotRegion);
            }
            break;
        // Any other region code changes nothing, yet the table is still refreshed and returned.
        default:
            break;
        }
    }

}
