package com.ibm.statistics.lighttable.ui;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.Footnote;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.edit.undo.AddNewStringCellEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.ChangeFootnoteEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.CornerTextEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.DataCellTextEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.RowColHeaderTextEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.SetCaptionEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.SetTableTitleEdit;
import com.ibm.statistics.lighttable.ui.selection.LtSelectionMgr;
import com.spss.shared.core_tools.format.CommonState;
import com.spss.shared.core_tools.system.OSInfo;
import com.spss.shared.export.DocumentExportOptions;
import com.spss.shared.export.IExportOptions;
import com.spss.shared.export.IExportOutputResultItem;
import com.spss.shared.export.ISpssExporter;
import com.spss.uitools.clipboard.AppClipboard;
import com.spss.uitools.clipboard.ClipboardTransfer;
import com.spss.uitools.util.OutOfMemoryErrorHandler;
import com.spss.uitools.winutils.BiffCopyHelper;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.geom.Rectangle2D;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.undo.CompoundEdit;

/**
 * <p>Handles interactions with the clipboard type variables.</p>
 */
public class ClipboardHandler implements ClipboardOwner
{
    // a local object copy is kept besides the formats placed on the system clipboard
    private static Clipboard sSystemClipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
    private static Clipboard sLocalClipboard = new Clipboard("local");

    private DataFlavor mLocalFlavor = new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType, "pivot table cell");
    private LtEditorInfo ltEdInfo;

    /**
     * Constructor.
     * @param ltEdInfo
     *            information about a Pivot Table Editor
     */
    public ClipboardHandler(LtEditorInfo ltEdInfo)
    {
        this.ltEdInfo = ltEdInfo;
    }

    
    /** 
     * Copy cells of current selected table to clipboard.
     */
    public void doCopy()
    {
        LtSelectionMgr selectionMgr = ltEdInfo.getSelectionMgr();

        JFrame containingFrame = ltEdInfo.getTableHandler().getContainingFrame();
        
        LtSelectionMgr.TableSelectPart selectPart = selectionMgr.getTableSelectPart();
        boolean multipleSelected = hasMultiPrimarySelections();
        
        // a non-contiguous multiple selection can't be copied
        if (selectionMgr.getRepeatSelRect() == null && multipleSelected &&
            !selectionMgr.isContinuousSelection() && selectPart != LtSelectionMgr.TableSelectPart.TABLE_WHOLE)
        {
            JOptionPane.showMessageDialog(containingFrame, LtResUtil.getString("NonContiguousCopyWarning"),
                    containingFrame.getTitle(), JOptionPane.WARNING_MESSAGE);
            return;
        }
        // set the clipboard into a state to use multiple formats
        if (!ltEdInfo.isComponentVersion() && OSInfo.getOSType() == OSInfo.OSType.WIN &&
        		(CommonState.getApplicationType() == CommonState.AppType.STATISTICS))
        {
            BiffCopyHelper.emptyClipboard();
        }
        
        LtCanvas canvas = ltEdInfo.getCanvas();
        Cursor orgCursor = ltEdInfo.getCanvas().getCursor();
        // The wait cursor is reset in the finally block, so it is restored even after an exception
        // or an out-of-memory error.
        canvas.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        try
        {
            AppClipboard appClipboard = AppClipboard.getAppClipboard();
            JFrame parentFrame = null;
            if (containingFrame instanceof LtEditorFrame)
            	parentFrame = ((LtEditorFrame) containingFrame).getParentFrame();

            // copy the whole table unless only a part of it is selected
            if ((selectPart == LtSelectionMgr.TableSelectPart.TABLE_NONE) ||
            	(selectPart != LtSelectionMgr.TableSelectPart.TABLE_OTHER))
            {
                // make the entire table the exportable object
            	ltEdInfo.setSelectedCells(null);
            	sLocalClipboard.setContents(null, null);

                if (parentFrame != null)
                {
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    ISpssExporter exporter = ltEdInfo.getExportFactory().createRtfExporter(outputStream,
                        ltEdInfo.getExportCopyParams(parentFrame));

                    addTableRTFToExporter(exporter, null);
                    // The warnings and the RTF are used only when closing the stream succeeds. On
                    // failure no RTF flavor is added and plain text is still copied.
                    if (exporter.closeStream()) // saves the table as rtf for the ole object cut/copy/paste
                    {
                    	// show a warning for each long row label reported by the export
                    	Vector<IExportOutputResultItem> longCaptionList = exporter.getExportWarnings();
                    	
                    	for (IExportOutputResultItem longCaption : longCaptionList)
                    	{
            				JOptionPane.showMessageDialog(containingFrame, 
            						String.format(LtResUtil.getSpssLocale(), 
            								LtResUtil.getString("TableLongRowLabelMsg"), 
            								longCaption.getLabel()),
            						LtResUtil.getString("WarningMessageTitle"), JOptionPane.WARNING_MESSAGE);
                    	}
                    	
                        appClipboard.addClipboardData(
                            new DataFlavor("text/rtf; class=java.nio.ByteBuffer", "rtf data"),
                        ByteBuffer.wrap(outputStream.toByteArray()), true, this);
                    }
                }
                
                String selText = ltEdInfo.getTableTabDelimitedText();
                appClipboard.addClipboardData(new
                                              DataFlavor("text/plain; class=java.lang.String", "plain data"),
                                                         selText, true, this);

                if (OSInfo.getOSType() == OSInfo.OSType.WIN)
                {
                    ByteArrayOutputStream outStream = new ByteArrayOutputStream();

                    ISpssExporter xlsExporter = ltEdInfo.getExportFactory().createExcelExporter(outStream);

                    addTableToExcelExporter(xlsExporter, null);
                    if (CommonState.getApplicationType() == CommonState.AppType.STATISTICS)
                    {
                        byte[] imageBytes = outStream.toByteArray();
                        // don't try if no table exported
                        if (imageBytes != null && imageBytes.length > 0)
                        {
                            BiffCopyHelper.setImageToClipboard(outStream.toByteArray(), 0);
                        }
                    }
                }
                return;
            }
            ////// else table has selected items
            ArrayList<ArrayList<Rectangle2D>> clipData = new ArrayList<ArrayList<Rectangle2D>>();

            // use the repeat selection if any, otherwise the unified primary selection
            Rectangle unifiedRect = selectionMgr.getRepeatSelRect() != null ?
            	selectionMgr.getRepeatSelRect()
            	: ltEdInfo.getSelectionMgr().getUnifiedPrimarySelectionRect();

            if (unifiedRect == null)
	        {
	            return;
	        }

            if (unifiedRect != null)
            {
                ArrayList<Rectangle2D> row = new ArrayList<Rectangle2D>();
                row.add(unifiedRect.getBounds2D());
                clipData.add(row);
            }
                
            // if there are cells to add to clipboard
            if (clipData == null || clipData.size() <= 0)
                return;

            // local text
            ArrayList<ArrayList<ExCellData>> cellStrings = getLocalCopyStrings(clipData);

            // The local clipboard keeps the cell objects, so a paste within the editor restores
            // the full cell data instead of only the text.
            if (cellStrings != null)
            {
                ClipboardTransfer transferObject = new ClipboardTransfer();
                transferObject.addItem(mLocalFlavor, cellStrings);
                sLocalClipboard.setContents(transferObject, null);
            }

            if (parentFrame != null)
            {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

                ISpssExporter exporter = ltEdInfo.getExportFactory().createRtfExporter(outputStream,
                    ltEdInfo.getExportCopyParams(parentFrame));

                addTableRTFToExporter(exporter, clipData);
                // save the table as rtf for the ole object cut/copy/paste
                if (exporter.closeStream())
                {
                    appClipboard.addClipboardData(new
                        DataFlavor("text/rtf; class=java.nio.ByteBuffer", "rtf data"),
                    ByteBuffer.wrap(outputStream.toByteArray()), false, this);
                }
            }

            // tab-delimited string
            String selTabbedText = makeTabDelimitedSelectionString(unifiedRect);

            // add data to applicationClipboard which handles sending it to the system clipboard;
            // this handler owns it, so lostOwnership drops the local copy when text comes from
            // elsewhere.
            appClipboard.addClipboardData(AppClipboard.STRING_FLAVOR, selTabbedText, true, this);

            if (OSInfo.getOSType() == OSInfo.OSType.WIN)
            {
                if (ltEdInfo.getExportFactory() != null)
                {
                    ByteArrayOutputStream outStream = new ByteArrayOutputStream();

                    ISpssExporter xlsExporter = ltEdInfo.getExportFactory().createExcelExporter(outStream);

                    addTableToExcelExporter(xlsExporter, clipData);

                    if (CommonState.getApplicationType() == CommonState.AppType.STATISTICS)
                    {
                        byte[] imageBytes = outStream.toByteArray();
                        // don't try if no table exported
                        if (imageBytes != null && imageBytes.length > 0)
                            BiffCopyHelper.setImageToClipboard(outStream.toByteArray(), 0);
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        catch (OutOfMemoryError ooe)
        {
            ooe.printStackTrace();
            OutOfMemoryErrorHandler.showErrorMessage();
        }
        finally
        {
            canvas.setCursor(orgCursor);
        }
    }

    /** 
     * Pastes current data in clipboard into active table.
     */
    public void doPaste()
    {
        // The local clipboard takes priority. It holds cell objects with their formatting, and
        // lostOwnership clears it when another application takes the system clipboard, so stale
        // cells are never pasted over newer external text.
        Transferable transfer = sLocalClipboard.getContents(this);

        // if no local data, go to system
        if (transfer != null)
        {
            if (transfer instanceof ClipboardTransfer)
            {
                Object localBody = ((ClipboardTransfer) transfer).getTransferData(mLocalFlavor);

                if (localBody instanceof ArrayList<?>)
                    pasteLocalClipboard((ArrayList<ArrayList<ExCellData>>) localBody);
            }
        }
        else
        {
            transfer = sSystemClipboard.getContents(this);
            DataFlavor importFlavor = getImportFlavor(transfer.getTransferDataFlavors());

            if (importFlavor != null)
                pasteUnformattedText(transfer, importFlavor);
        }
    }

    /**
     * Invoked when this owner loses ownership of the clipboard; clears the local clipboard.
     *
     * @param clipboard   the <code>Clipboard</code> providing the contents
     * @param contents    the <code>Transferable</code> previously placed on the clipboard
     */
    @Override
    public void lostOwnership(Clipboard clipboard, Transferable contents)
    {
        // Once another owner replaces the system clipboard, the local copy no longer matches what
        // the user last copied, so it is dropped and paste falls back to the system clipboard.
        sLocalClipboard.setContents(null, null);
    }

    /**
     * Sets the table selection in the exportable item and adds it to the given rtf exporter.
     *
     * @param exporter    the <code>ISpssExporter</code> to add the selected table to
     * @param clipData    the <code>ArrayList of ArrayList</code> containing the table selection
     */
    private void addTableRTFToExporter(ISpssExporter exporter, ArrayList<ArrayList<Rectangle2D>> clipData)
    {
        if (clipData != null)
        {
        	// The exportable item reads the selected cells, so this must be set before the item is
        	// added. A null clipData keeps the earlier setting, which the whole-table copy clears
        	// beforehand.
        	ltEdInfo.setSelectedCells(clipData);

            // When only part of a table is exported, wrapped wide tables are switched to extend so
            // the selected cells stay in one block in the RTF.
            if (exporter.getWideTableOption() == IExportOptions.WideTablesOptions.WT_Wrap)
            {
                exporter.setWideTableOption(IExportOptions.WideTablesOptions.WT_Extend);
            }
        }

        exporter.addItem(ltEdInfo.getExportableItem());
    }

    /**
     * Adds the table to the given Excel Exporter, optionally filtering by the given selections.
     *
     * @param exporter    the <code>ISpssExporter</code> to be added to
     * @param clipData    the <code>ArrayList of ArrayList</code>
     */
    private void addTableToExcelExporter(ISpssExporter exporter, ArrayList<ArrayList<Rectangle2D>> clipData)
    {
    	if (clipData != null)
    	{
    		ltEdInfo.setSelectedCells(clipData);
    	}

    	DocumentExportOptions exportOptions = new DocumentExportOptions();
    	exportOptions.setPivotTableOption(ltEdInfo.isExportAllLayers() ?
                    IExportOptions.PivotTableOptions.PTExportAllLayers : 
                    IExportOptions.PivotTableOptions.PTExportVisibleLayer);

    	exporter.doDocExcelExport(ltEdInfo.getExportableItem(), exportOptions);
        exporter.closeStream();
    }

    /**
     * Makes a tab-delimited copy of the selected cell locations
     * (used for the unified selection rect.)
     *
     * @param unifiedRect    the <code>Rectangle</code> to make the string by
     *
     * @return  the <code>String</code> of the selected area
     */
    private String makeTabDelimitedSelectionString(Rectangle unifiedRect)
    {
        StringBuffer clipboardDataString = new StringBuffer();

        LightPivotTable lpTable = ltEdInfo.getLightPivotTable();

        // Cells are returned row by row. A null cell is written as an empty field, so each row
        // keeps its column positions.
        ArrayList<ArrayList<CellData>> cellList = lpTable.getRangeCells(unifiedRect.getBounds());

        for (ArrayList<CellData> subList : cellList)
        {
            boolean firstInString = true;

            for (CellData nextCell : subList)
            {
                if (firstInString)
                    firstInString = false;
                else
                    clipboardDataString.append("\t");

                String nextCellText = "";

                if (nextCell != null)
                {
                    nextCellText = nextCell.getCellText();
                }
                clipboardDataString.append(nextCellText);
            }
            // Every row, including the last, ends with a newline. pasteUnformattedText removes
            // the trailing whitespace again on paste.
            clipboardDataString.append("\n");
        }
        return clipboardDataString.toString();
    }

    /**
     * Returns the usable data type or null if none.
     *
     * @param flavors    the <code>DataFlavor[]</code> array to pull from
     *
     * @return  the <code>DataFlavor</code> of Data if available, or <code>null</code>
     */
    private DataFlavor getImportFlavor(DataFlavor[] flavors)
    {
        DataFlavor matchedFlavor = null;
        DataFlavor jvmFlavor = null;
        DataFlavor generalText = null;

        // The first text/plain flavor is preferred, then a JVM-local String flavor, then the
        // standard string flavor. A flavor named "Rich Text" is returned at once only when it
        // appears before any of the earlier checks match it.
        for (DataFlavor nextFlavor : flavors)
        {
            String typeString = nextFlavor.getMimeType();

            // return first unformatted data
            if (matchedFlavor == null && typeString.startsWith("text/plain"))
                matchedFlavor = nextFlavor;

            else if (jvmFlavor == null &&
                typeString.startsWith(DataFlavor.javaJVMLocalObjectMimeType) &&
                nextFlavor.getRepresentationClass() == String.class)
            {
                jvmFlavor = nextFlavor;
            }
            // check also for java generic string flavor
            else if (generalText == null && nextFlavor.equals(DataFlavor.stringFlavor))
                generalText = nextFlavor;

            else if (nextFlavor.getHumanPresentableName().equals("Rich Text"))
                return nextFlavor;
        }

        if (matchedFlavor != null)
            return matchedFlavor;
        else if (jvmFlavor != null)
            return jvmFlavor;
        else if (generalText != null)
            return generalText;
        else
            return null;
    }

    /**
     * If we have a (copy-cut) local clipboard containing a cell ArrayList...
     *
     * @param localBody    the <code>ArrayList of ArrayList</code> with data from the local clipboard
     */
    private void pasteLocalClipboard(ArrayList<ArrayList<ExCellData>> localBody)
    {
        LightPivotTable lpTable = ltEdInfo.getLightPivotTable();
        Rectangle selectRect = ltEdInfo.getSelectionMgr().getUnifiedSelectionRect();

        if (selectRect == null)
            return;

        ArrayList<ArrayList<ExCellData>> selCells = lpTable.getRangeExCells(selectRect);

        if (localBody.size() != 0 && selCells.size() != 0)
        {
            boolean diffType = false;

            if (!hasSameShapes(localBody, selCells))
            {
                diffType = true;
            }

            if (diffType)
            {
                int yesno = JOptionPane.showConfirmDialog(null, LtResUtil.getString("CopyPasteDiffShape"),
                    LtResUtil.getString("TableEditorFrameTitle"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

                if (yesno == JOptionPane.NO_OPTION)
                    return;
            }
            // use a compound edit to allow undone in one operation
            CompoundEdit compoundEdit = new CompoundEdit();
            // The compound edit is registered before any cell edits are created. The edits built
            // in updateCell then fall inside it, and end() closes it so one undo reverts the whole
            // paste.
            ltEdInfo.getUndoManager().addEdit(compoundEdit);

            Point selStart = ltEdInfo.getSelectionMgr().getSelectedCellLocs().get(0);
            int initRow = selStart.y;
            int initCol = selStart.x;
            // Rows stop at the shorter of the copied data and the target range, so a larger copy
            // is cut off instead of written past the selection. Each cell goes to initRow + row
            // and initCol + col, counted from the first selected location.
            for (int row = 0; row < localBody.size() && row < selCells.size(); row++)
            {
                ArrayList<ExCellData> selRow = selCells.get(row);
                ArrayList<ExCellData> copiedRow = localBody.get(row);

                for (int col = 0; col < copiedRow.size() && col < selRow.size(); col++)
                {
                    // get data from the copied row
                    ExCellData nextStoredData = copiedRow.get(col);

                    updateCell(nextStoredData, initRow + row, initCol + col);
                }
            }
            compoundEdit.end();
        }
    }

    /**
     * Gets cell data for the first rectangle of the copy selection.
     *
     * @param fullCopyRect    the <code>ArrayList of ArrayList</code> of rectangles for the copy selection
     *
     * @return  the <code>ArrayList of ArrayList</code> of cell data
     */
    private ArrayList<ArrayList<ExCellData>> getLocalCopyStrings(ArrayList<ArrayList<Rectangle2D>> fullCopyRect)
    {
        LightPivotTable lpTable = ltEdInfo.getLightPivotTable();

        // Only the first rectangle is used. The method returns from inside the loop, and returns
        // null when no rectangle is given.
        for (ArrayList<Rectangle2D> subRect : fullCopyRect)
        {
            for (Rectangle2D nextRect : subRect)
            {
                return lpTable.getRangeExCells(nextRect.getBounds());
            }
        }
        return null;
    }

    /**
     * Puts text from unformatted clipboard contents into the selected cells.
     *
     * @param content     the <code>Transferable</code> to pull from
     * @param fillFlavor  the <code>DataFlavor</code> of the data to import
     */
    private void pasteUnformattedText(Transferable content, DataFlavor fillFlavor)
    {
        try
        {
            Object stringData = content.getTransferData(fillFlavor);

            // Only Reader-based flavors are handled. Plain String data returned by other flavors
            // is ignored and nothing is pasted.
            if (!(stringData instanceof Reader))
                return;

            Reader inReader = (Reader) stringData;

            char[] charBuff = new char[1024];
            StringBuffer fullBuff = new StringBuffer();
            int nextRead = 0;

            // Reads the whole Reader in 1024-character chunks until it returns -1, since text
            // clipboard data can be longer than one buffer.
            while ( (nextRead = inReader.read(charBuff, 0, charBuff.length)) != -1)
            {
                fullBuff.append(charBuff, 0, nextRead);
            }
            // clipString stores the text row by row,
            // like [0][0] is top left and [0][1] is to the right
            ArrayList<String[]> clipString = getSortedText(fullBuff.toString().replaceAll("\\s+$", ""));
            ArrayList<Point> copyCellLocs = ltEdInfo.getSelectionMgr().getSelectedCellLocs();

            Point selStart = new Point();

            boolean diffShapes = false;

            // Even when the shapes match, this fills selStart with the top-left of the selection.
            // The fill loop below depends on it, so the call must stay unconditional.
            if (!hasSameShapes(clipString, copyCellLocs, selStart))
            {
                diffShapes = true;
            }

            if (diffShapes)
            {
                int yesno = JOptionPane.showConfirmDialog(null, LtResUtil.getString("CopyPasteDiffShape"),
                    LtResUtil.getString("TableEditorFrameTitle"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

                if (yesno == JOptionPane.NO_OPTION)
                    return;
            }

            // use a compound edit to allow undone in one operation
            CompoundEdit compoundEdit = new CompoundEdit();
            // This works like the local paste. The undo manager receives the compound edit first,
            // and end() after the loop closes it. Returning early on a "No" answer happens before
            // the edit is registered, so nothing is left open.
            ltEdInfo.getUndoManager().addEdit(compoundEdit);

            for (int row = 0; row < clipString.size(); row++)
            {
                String[] rowTexts = clipString.get(row);

                for (int col = 0; col < rowTexts.length; col++)
                {
                    updateCellText(rowTexts[col], selStart.y + row, selStart.x + col);
                }
            }
            compoundEdit.end();
        }

        catch (UnsupportedFlavorException uffe)
        {
            uffe.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Changes text in cell location row, col to data string.
     * Only called from pasteUnformattedText().
     *
     * @param data    the <code>String</code> to update with
     * @param row     the cell to change row number
     * @param col     the cell to change whose column number
     */
    private void updateCellText(String data, int row, int col)
    {
        CellData lastCellData = ltEdInfo.getLightPivotTable().getCell(row, col);
        String cellText = data;

        // The area type picks the undo edit. Each edit is created for its effect, and the result
        // is not kept. Types outside 1–7 are ignored.
        switch (ltEdInfo.getLightPivotTable().getCellAreaType(row, col))
        {
            case 1: // title
                new SetTableTitleEdit(ltEdInfo, cellText);
                break;

            case 2: // caption
            	new SetCaptionEdit(ltEdInfo, cellText);
                break;

            case 3: // footnote
                CellData footnoteCellData = lastCellData;
                // A footnote cell is taken to have cell data with at least one footnote index.
                // Only the first footnote is changed. A non-standard marker is passed as both the
                // old and new marker, so it stays the same.
                int[] footnoteIndexArray = footnoteCellData.getFootnotesIndexArray();

                Footnote nowFn = ltEdInfo.getLightPivotTable().getFootnoteHandler().
                    getFootnote(footnoteIndexArray[0]);

                if (nowFn.isStandardMarker())
                    new ChangeFootnoteEdit(ltEdInfo, footnoteIndexArray[0], nowFn.getText(), cellText, null, null);
                else
                    new ChangeFootnoteEdit(ltEdInfo, footnoteIndexArray[0], nowFn.getText(), cellText, nowFn.getMarker(),
                    nowFn.getMarker());

                break;

            case 4: // corner
                new CornerTextEdit(ltEdInfo, cellText, lastCellData, row, col);
                break;

            case 5: // header
                new RowColHeaderTextEdit(ltEdInfo, cellText, lastCellData, row, col, false);
                break;

            case 6: // header
                new RowColHeaderTextEdit(ltEdInfo, cellText, lastCellData, row, col, true);
                break;

            case 7: // data
                // A data location with no cell yet gets a new string cell instead of a text edit.
                if (lastCellData != null)
                    new DataCellTextEdit(ltEdInfo, cellText, lastCellData, row, col);
                else
                    new AddNewStringCellEdit(ltEdInfo, cellText, row, col);
                break;

            default:
                break;
        }
    }

    /**
     * Changes the cell at <code>row, col</code> to the contents of <code>data</code>.
     * Only called from pasteLocalClipboard().
     *
     * @param data    the <code>ExCellData</code> to update from
     * @param row     the cell to change row number
     * @param col     the cell to change whose column number
     */
    private void updateCell(ExCellData data, int row, int col)
    {
        String cellText = "";

        if (data != null && data.getCelldata() != null)
            cellText = data.getCelldata().getCellText();

        CellData lastData = ltEdInfo.getLightPivotTable().getCell(row, col);

        switch (ltEdInfo.getLightPivotTable().getCellAreaType(row, col))
        {
            case 1: // title
                new SetTableTitleEdit(ltEdInfo, cellText);
                break;

            case 2: // caption
            	new SetCaptionEdit(ltEdInfo, cellText);
                break;

            case 3: // footnote
                CellData footnoteCellData = lastData;
                int[] footnoteIndexArray = footnoteCellData.getFootnotesIndexArray();

                Footnote nowFn = ltEdInfo.getLightPivotTable().getFootnoteHandler().
                    getFootnote(footnoteIndexArray[0]);

                if (nowFn.isStandardMarker())
                    new ChangeFootnoteEdit(ltEdInfo, footnoteIndexArray[0], nowFn.getText(), cellText, null, null);
                else
                    new ChangeFootnoteEdit(ltEdInfo, footnoteIndexArray[0], nowFn.getText(), cellText, nowFn.getMarker(),
                    nowFn.getMarker());

                break;

            case 4: // corner
                new CornerTextEdit(ltEdInfo, cellText, lastData, row, col);
                break;

            case 5: // header
                new RowColHeaderTextEdit(ltEdInfo, cellText, lastData, row, col, false);
                break;

            case 6: // header
                new RowColHeaderTextEdit(ltEdInfo, cellText, lastData, row, col, true);
                break;

            case 7: // data
                // An existing target takes the whole copied cell data, not only its text. If
                // either side is missing, a new cell is built from the ExCellData.
                if (lastData != null && data != null)
                    new DataCellTextEdit(ltEdInfo, data.getCelldata(), lastData, row, col);
                else
                    new AddNewStringCellEdit(ltEdInfo, data, row, col);
                break;

            default:
                break;
        }
    }

    private boolean hasSameShapes(ArrayList<Point> copyCellLocs, ArrayList<Point> fillCellLocs,
                                  Point startCellLoc, Point startCopyLoc)
    {
        Set<Integer> copyRowSet = new TreeSet<Integer>();
        Set<Integer> copyColSet = new TreeSet<Integer>();

        for (Point copyCellLoc : copyCellLocs)
        {
            copyRowSet.add(copyCellLoc.x);
            copyColSet.add(copyCellLoc.y);
        }

        Set<Integer> fillRowSet = new TreeSet<Integer>();
        Set<Integer> fillColSet = new TreeSet<Integer>();

        for (Point fillCellLoc : fillCellLocs)
        {
            fillRowSet.add(fillCellLoc.x);
            fillColSet.add(fillCellLoc.y);
        }

        // Both sets are TreeSets, so iterator().next() gives the smallest value. The point x is
        // stored into the "row" set, so startCellLoc.x is the least x of the copy locations, not
        // the least row index.
        startCellLoc.x = copyRowSet.iterator().next();
        startCellLoc.y = copyColSet.iterator().next();
        startCopyLoc.x = fillRowSet.iterator().next();
        startCopyLoc.y = fillColSet.iterator().next();

        return ( (copyRowSet.size() == fillRowSet.size()) && (copyColSet.size() == fillColSet.size()));
    }

    private boolean hasSameShapes(ArrayList<String[]> copyCells, ArrayList<Point> fillCellLocs, Point startCellLoc)
    {
        Set<Integer> copyRowSet = new TreeSet<Integer>();
        Set<Integer> copyColSet = new TreeSet<Integer>();

        for (Point fillCellLoc : fillCellLocs)
        {
            copyRowSet.add(fillCellLoc.x);
            copyColSet.add(fillCellLoc.y);
        }

        // The TreeSet gives the smallest x and smallest y of the selected locations. This sets the
        // top-left cell where the pasted rows and columns start: row = selStart.y + r, col =
        // selStart.x + c.
        startCellLoc.x = copyRowSet.iterator().next();
        startCellLoc.y = copyColSet.iterator().next();

        // Pasted rows are compared with the distinct y values and the length of the first pasted
        // row with the distinct x values. For example, a 2-line, 3-field clip fits a selection
        // spanning 2 y values and 3 x values. Only the first pasted row's length is checked.
        return ( (copyCells.size() == copyColSet.size()) && (copyCells.get(0).length == copyRowSet.size()));
    }

    private boolean hasSameShapes(ArrayList<ArrayList<ExCellData>> copyCells,
                                  ArrayList<ArrayList<ExCellData>> fillCells)
    {
        // rows may be ragged, so compare row count and the size of the first row
        return ( (copyCells.size() == fillCells.size()) &&
            (copyCells.get(0).size() == fillCells.get(0).size()));
    }

    /**
     * Takes tab-delimited copy rows and makes a 2-d String[] for them.
     *
     * @param strData    the <code>String</code> to filter through
     *
     * @return   the <code>ArrayList<String[]></code> made from the data
     */
    private ArrayList<String[]> getSortedText(String strData)
    {
        ArrayList<String[]> sortedStrs = new ArrayList<String[]>();

        // Rows split on "\n" and fields on "\t". String.split drops trailing empty fields, so a
        // row ending in tabs has fewer columns.
        String[] splitStrings = strData.split("\n");

        for (String nextString : splitStrings)
        {
            String[] strList = nextString.split("\t");
            sortedStrs.add(strList);
        }
        return sortedStrs;
    }

	/**
	 * Is there more than one primary selection currently rendered?
	 *
	 * @return boolean  true if more than one primary selection is present, otherwise false.
	 */
	private boolean hasMultiPrimarySelections()
	{
		int nPrimarySelections = 0;
        for (SelectionArea nextSelArea : ltEdInfo.getCanvas().getSelectionAreas())
        {
        	// Secondary selection areas are not counted. Only primary selections decide whether
        	// the selection counts as multiple.
        	if (!nextSelArea.isSecondary())
        		nPrimarySelections += 1;
        }
        return nPrimarySelections > 1;
	}

}
