/*
 * A Swing panel that wraps a LightPivotTable in an LtCanvas and passes table operations through to
 * it. Each constructor may first apply a table look, then builds an LtEditorInfo through
 * prepareEditorInfo, and init puts a new LtCanvas in the centre of a BorderLayout and registers
 * the panel as that canvas's ITableConnector. Later calls all go through the shared LtEditorInfo:
 * selection queries read its selection manager, range queries ask the LightPivotTable for
 * ExCellData grids, and sort and hide requests run actions fetched by name from its action
 * manager. Several connector callbacks have empty bodies.
 */
package com.ibm.statistics.lighttable.tablecomponent;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.LtCanvas;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.SelectionArea;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.HideCategoryAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.SortAscendAction;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.SortDescendAction;
import com.spss.shared.export.table_look.TableProperties;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * This class contains a table drawing canvas.
 *
 */
public class TableComponent extends JPanel implements ITableConnector {

    /**
     * Shared editor state. It is set during construction by prepareEditorInfo, and every method
     * here reads the table, canvas, selection manager and action manager from it.
     */
    protected LtEditorInfo tableEditorInfo;
    
    
    public TableComponent (LightPivotTable ltTable, String handleSource) {

        this.tableEditorInfo = prepareEditorInfo(ltTable, null, handleSource);

        init();
    }

    public TableComponent(LightPivotTable ltTable, TableProperties properties, String handleSource) {

        // The look is applied to the table before the editor info exists, and the same properties
        // are then recorded as its displayed properties.
        ltTable.applyTableLook (properties,  ltTable.isShowGridlines ());

        this.tableEditorInfo =  prepareEditorInfo(ltTable, properties, handleSource );

        init();
    }

    public TableComponent(LightPivotTable ltTable, File tableLookFile, String handleSource) {

        // Builds the properties from the look file, then continues exactly as the TableProperties
        // constructor does.
        TableProperties properties = new TableProperties(tableLookFile);

        ltTable.applyTableLook (properties,  ltTable.isShowGridlines ());

        this.tableEditorInfo = prepareEditorInfo (ltTable, properties, handleSource);

        init();
    }

 
    /**
     * Only the reference is replaced. The LtCanvas that init created was built with the earlier
     * info, and no new canvas is made here.
     */
    public void setEditorInfo (LtEditorInfo info){
        tableEditorInfo = info;
    }

    public LtEditorInfo getEditorInfo(){
        return tableEditorInfo;
    }

    public LightPivotTable getLighttable () {
        return tableEditorInfo.getLightPivotTable();
    }

    public void refreshTable (){

        tableEditorInfo.reloadAndRedrawTable(true);
    }

    public void scrollDataRowToVisible(int row){
        LtCanvas table = tableEditorInfo.getCanvas();
        table.scrollRowToVisible(row);
    }

    // get selected data cell and its formating attributes
    public ArrayList<CellData> getSelectedCells(){

        return tableEditorInfo.getSelectionMgr().getSelectedCells();
    }

    // get selected data cell and its formating attributes
    public ArrayList<ExCellData> getSelectedExCells(){

         return tableEditorInfo.getSelectionMgr().getSelectedExCells();
    }

    // get selected row/collumn in the table
    // elementa in the reference array contain up to n elements (ExCellData element for each row/column)
    // where n is number of cells in the row.
    public ArrayList<ArrayList<ExCellData>> getSelectedRowExCells(){

        LightPivotTable   table = getLighttable();
        // Collects every selected area. A multi-part selection is merged below into one rectangle.
        ArrayList<SelectionArea> vector = tableEditorInfo.getSelectionMgr().getSelectedCellRects();

        Rectangle marked= null;

        // Rectangle.union yields the smallest box holding both rectangles. For example, areas
        // (x1,y2,w1,h1) and (x3,y5,w1,h1) merge to (x1,y2,w3,h4), so cells lying between separate
        // selections are included. With no selection, marked stays null and null is passed on.
        for(SelectionArea each: vector){

            if(marked == null)
                marked = each.getRect();
            else
                marked = marked.union(each.getRect());
        }

        return table.getRangeExCells(marked);
    }

   // get all the row headers in the table
    // elementa in the reference array contain up to n elements (ExCellData element for each row/column)
    // where n is number of columns.
    public ArrayList<ArrayList<ExCellData>> getRowHeaderExCells(){

        LightPivotTable lightTable = tableEditorInfo.getLightPivotTable();
        ArrayList<ArrayList<ExCellData>> rowHeaderExCells = lightTable.getRangeExCells(lightTable.getRowHeaderBounds());

        return rowHeaderExCells;
    }

   // get all the column headers in the table
   // elementa in the reference array contain up to n elements (ExCellData element for each row/column)
   // where n is number of columns.
   public ArrayList<ArrayList<ExCellData>> getColumnHeaderExCells(){

       LightPivotTable lightTable = tableEditorInfo.getLightPivotTable();
       ArrayList<ArrayList<ExCellData>> colHeaderExCells = lightTable.getRangeExCells(lightTable.getColumnHeaderBounds());

       return colHeaderExCells;
   }

      // get all the cells of the data area in the table
   // elementa in the reference array contain up to n elements (ExCellData element for each row/column)
   // where n is number of columns.
   public ArrayList<ArrayList<ExCellData>> getAllDataAreaExCells(){

       LightPivotTable lightTable = getLighttable();
       ArrayList<ArrayList<ExCellData>> dataExCells = lightTable.getRangeExCells(lightTable.getDataAreaBounds());

       return dataExCells;
   }

     // get all the rows in the table (row headers and data area)
   // elementa in the reference array contain up to n elements (ExCellData element for each row/column)
   // where n is number of columns.
   public ArrayList<ArrayList<ExCellData>> getAllRowExCells(){

       LightPivotTable   table = getLighttable();
       // Row headers sit to the left of the data area, so the union of the two bounds spans every
       // body row from the header columns through the last data column.
       Rectangle marked= table.getDataAreaBounds();
       marked = table.getRowHeaderBounds().union(marked);

       return table.getRangeExCells(marked);
   }

   public void setRowHighlightValues(Color boxColor, Color lineColor, String[] hlValues){
        LtCanvas table = tableEditorInfo.getCanvas();
        table.setRowHighlightValues(boxColor, lineColor, hlValues);

    }

    public void setMouseoverEnabled(boolean mouseoverEnabled){
        tableEditorInfo.setMouseoverEnabled(mouseoverEnabled);
    }

    public void setMouseLockSupported(boolean enabled){
        tableEditorInfo.setMouseLockSupported(enabled);
    }

    public void setInteractJsonTable(boolean interactJsonTable){
        tableEditorInfo.setInteractJsonTable(interactJsonTable);
    }

    public void setInteractiveTableAllowSort(boolean sort){
        tableEditorInfo.setAllowSort(sort);
    }

    public void  sortDataColumn(int colID, boolean bAscend){

        LightPivotTable   table = getLighttable();
        Dimension cornerCellDim = table.getCurrentLayer().getCornerCell().getCornerCellDimension();
        Dimension rowHeaderDim = table.getCurrentLayer().getRowHeader().getRowHeaderDimension();

        // Finds the table row where data starts. It counts 1 for a title row with nonzero height,
        // adds the layer label rows when a layer cell is shown, then adds the corner cell height,
        // which is counted in rows here. Example: title present, 2 layer label rows and a corner
        // height of 3 give a start of 6.
        int dataTableRowStart = ( table.getTitleCellBounds().height > 0 )  ? 1:0;
        dataTableRowStart += (table.getLayerCellBounds().height > 0) ? table.getlayerLabelRowCount() :0;
        dataTableRowStart += cornerCellDim.height;
        // The end is inclusive. With a start of 6 and a row header height of 10, rows 6 to 15 are
        // covered.
        int dataTableRowEnd = dataTableRowStart + rowHeaderDim.height - 1;

        ArrayList<ExCellData> matchingCells = new ArrayList<ExCellData>();
        // Asks for a one-column range, so each inner list is expected to hold that column's cell
        // for one row, and element 0 of each list is gathered.
        ArrayList<ArrayList<ExCellData>> rowExCells = table.getRangeExCells(dataTableRowStart,colID,dataTableRowEnd,colID);
        if(rowExCells != null){
            for(ArrayList<ExCellData> row : rowExCells)
                 matchingCells.add(row.get(0));
        }
        else
            return;

        if(bAscend){
            // The action is looked up by its registered name and cast. It receives the column's
            // cells and then runs.
            SortAscendAction action = (SortAscendAction)tableEditorInfo.getActionManager().getAction("SortAscend");
            action.setCellDataArray(matchingCells);
            action.doAction();
        } else {
            SortDescendAction action = (SortDescendAction)tableEditorInfo.getActionManager().getAction("SortDescend");
            action.setCellDataArray(matchingCells);
            action.doAction();
        }
    }

    public void hideRows(int fromRowID, int toRowID){

        HideCategoryAction hideCategoryAction = (HideCategoryAction) tableEditorInfo.getActionManager().getAction("ContextHideCategory");
        // The range is inclusive. For example, 3 to 5 builds {3,4,5}. If toRowID is less than
        // fromRowID, nothing is hidden.
        if (toRowID >= fromRowID){
            int[] rows = new int[toRowID-fromRowID+1];
            for (int i=0; i<rows.length; i++){
                rows[i] = fromRowID+i;
            }
        hideCategoryAction.setRowsOrColumnsToHide(rows, true);
        hideCategoryAction.doAction();
        }
    }

    public void showHiddenRows(){

        LightPivotTable table = getLighttable();
        boolean hasHiddenRows = false;
        // A row height of zero marks a hidden row. The work below runs only when at least one is
        // found.
        int[] rowsHeights = table.getTableMeasurer().getRowHeights();
        for(int h : rowsHeights){
            if (h == 0){
                hasHiddenRows = true;
                break;
            }
        }
        if (hasHiddenRows){
            // The show-hidden flag is turned on only for the reload, so the measurer computes
            // heights with hidden rows displayed.
            table.setShowHiddenRow(true);
            this.tableEditorInfo.reloadAndRedrawTable(true);

            // The freshly measured row heights are read back. A copy is written to the pivot table
            // for this table handle, so later changes to the measurer's array do not reach it.
            int[] colHeights = table.getTableMeasurer().getRowHeights();
            if (colHeights != null) {
                table.getPivotTable().SetRowHeights(table.getTableHandle(), colHeights.clone());
            }
            // The flag is cleared again after the heights are stored.
            table.setShowHiddenRow(false);
        }
    }

    /**
     * @see com.ibm.statistics.lighttable.tablecomponent.ITableConnector#tableCellSelected(int, int, int)
     */
    public void tableCellSelected(int row, int col, int button) {
    }

    public void tableSorted(boolean bAscend, int columnId) {
    }

    public void doRowSelection(int[] rows, boolean fromSelectionView) {
        LtCanvas table = tableEditorInfo.getCanvas();
        table.doRowSelection(rows, fromSelectionView);
    }

    public void highlightingRow(int row) {
        LtCanvas table = tableEditorInfo.getCanvas();
        table.highlightingRow(row);
    }

    public void rowHLLockedOrUnlocked(int lockedRow, boolean locked) {
    }

    public void lockOrUnlockRowHL(int y, boolean force) {
       // Negative positions are ignored and never reach the canvas.
       if (y<0) {
           return;
       }
       LtCanvas table = tableEditorInfo.getCanvas();
       table.lockOrUnlockHighlight(y, force);
    }

    public void tableRowOrColumnSelected(int[] rows, int[] columns) {
    }

    public void mouseOverRowChanged (int y) {
        // Only -1 is acted on, and it clears the highlight. Any other row value is ignored here.
        if(y == -1){  // current mouse is not over a row
            highlightingRow(-1);
        }
    }

    /**
     * Creates editor info only when the field is still null and returns the field either way. From
     * the constructors it is still null, so a new LtEditorInfo is built; the optional properties
     * are stored and the header is locked.
     */
    protected LtEditorInfo prepareEditorInfo(LightPivotTable ltTable, TableProperties properties, String handleSource){

        if( tableEditorInfo == null){

            tableEditorInfo = new LtEditorInfo(handleSource);
            tableEditorInfo.setLightPivotTable(ltTable);

            if(properties != null)
                tableEditorInfo.setDisplayedTableProperties(properties);

            tableEditorInfo.setLockedHeader (true);
        }
        return tableEditorInfo;
    }

    /**
     * Must run after tableEditorInfo is set, because the canvas is built from it. Registering this
     * panel lets the canvas reach the ITableConnector methods above.
     */
    private void init() {
        LtCanvas table = new LtCanvas (tableEditorInfo);
        this.setLayout(new BorderLayout ());
        this.add(table, BorderLayout.CENTER);
        table.addTableConnector (this);
 
    }

}
