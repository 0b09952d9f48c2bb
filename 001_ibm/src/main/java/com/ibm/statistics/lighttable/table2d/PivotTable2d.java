/*
 * Holds a two-dimensional pivot table in memory and opens it in the table editor. Each text piece
 * (title, caption, corner text, footnotes, footnote markers and data cells) is appended to one
 * list, and its index there serves as its handle. Slot 0 holds a placeholder, so no real cell gets
 * handle 0. Data cells are also found through parallel key and value lists, where a key joins the
 * current category subscripts of every dimension in the order the dimensions were created.
 * Dimensions sit in layer, column or row areas and can be moved between them by pivot, while all
 * table state lives in one serializable data holder.
 */
package com.ibm.statistics.lighttable.table2d;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.AreaData;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.table2d.cellData.NumericText;
import com.ibm.statistics.lighttable.table2d.cellData.OutputText;
import com.ibm.statistics.lighttable.table2d.cellData.StringText;
import com.ibm.statistics.lighttable.ui.LtEditorFrame;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.util.LtCellFormatter;
import com.ibm.statistics.lighttable.util.LtFormatSettings;
import com.spss.shared.core_tools.format.CommonState;
import com.spss.shared.export.table_look.SysDefaultTableProperties;

import java.awt.Point;
import java.awt.font.FontRenderContext;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

public class PivotTable2d implements Serializable 
{
	static String copyright()
	{ 
		return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n";
	}

    static
    {
        // A table built here has no host program to answer CommonState's locale and bidi
        // questions, so its own callback does unless a host has registered one.
        if( CommonState.getStateCallback() == null )
        {
            CommonState.setStateCallback(new StateJsonCallback());
        }
    }

    /**
     * Order matters here: the placeholder must take slot 0 before setTitle runs, so the title
     * lands at handle 1.
     */
    public PivotTable2d(OutputText title)
    {
        mData.allCells.add(new NumericText(0.0));// Need to add this dummy NumericText in order to avoid conflict with the head index 0
        setTitle(title);
        
        // allDimensions must exist before any add*Dimension or addDataCell call, while the three
        // area lists are created lazily on first use.
        mData.allDimensions = new ArrayList<Dimension2d>();
        // The output-language locale goes into both the stored creation locale and the format
        // settings, through setLocale.
        setLocale(CommonState.getOLangLocale());
    }

    public PivotTable2d(String title)
    {
        mData.allCells.add(new NumericText(0.0));// Need to add this dummy NumericText in order to avoid conflict with the head index 0
        setTitle(new StringText(title));

        mData.allDimensions = new ArrayList<Dimension2d>();
        setLocale(CommonState.getOLangLocale());
    }

    /**
     * The handle is the list size before the append, so it equals the new cell's index. A second
     * call adds another cell and repoints titleIndex, and the old title stays in allCells.
     */
    public int setTitle(OutputText title)
    {
        title.setOutputTextHandle(mData.allCells.size());
        mData.titleIndex = title.getOutputTextHandle();
        mData.allCells.add(title);
        return mData.titleIndex;
    }
    
    public OutputText getTitle()
    {
        // titleIndex starts at 0 in the holder, so before a title is set this would return the
        // slot 0 placeholder. The constructors always set a title first.
        if( mData.titleIndex < mData.allCells.size() )
        {
            return mData.allCells.get(mData.titleIndex);
        }
        return null;
    }

    public int addCaption(OutputText caption)
    {
        caption.setOutputTextHandle(mData.allCells.size());
        mData.captionIndex = caption.getOutputTextHandle();
        mData.allCells.add(caption);
        return mData.captionIndex;
    }
    
    public OutputText getCaption()
    {
        // captionIndex defaults to -1 to mean no caption, which is why the lower bound is checked
        // here but not in getTitle.
        if( mData.captionIndex >= 0 && mData.captionIndex < mData.allCells.size()  )
        {
            return mData.allCells.get(mData.captionIndex);
        }
        return null;
    }

    public int addCornerText(OutputText CornerText)
    {
        CornerText.setOutputTextHandle(mData.allCells.size());
        mData.cornerTextIndex = CornerText.getOutputTextHandle();
        mData.allCells.add(CornerText);
        return mData.cornerTextIndex;
    }
    
    public OutputText getCornerText()
    {
        // Null is returned both for a deleted slot (null in allCells) and for corner text that is
        // present but not visible.
        if( mData.cornerTextIndex >= 0 && mData.cornerTextIndex < mData.allCells.size() && mData.allCells.get(mData.cornerTextIndex) != null && mData.allCells.get(mData.cornerTextIndex).isVisible() )
        {
            return mData.allCells.get(mData.cornerTextIndex);
        }
        return null;
    }
    
    /**
     * The return value is the footnote's position in the footnotes list, not its cell handle.
     * Positions are what getFootnote, setFootnote and deleteFootnote take.
     */
    public int addFootnote(OutputText footnote)
    {
        footnote.setOutputTextHandle(mData.allCells.size());
        int ftnIndex = footnote.getOutputTextHandle();
        mData.allCells.add(footnote);
        
        if( mData.footnotes == null )
        {
            mData.footnotes = new ArrayList<Integer>();
        }
        mData.footnotes.add(ftnIndex);
        
        return (mData.footnotes.size() - 1);
    }

    public boolean hasFootnotes()
    {
        // Deleted footnotes keep their slot, so a table whose footnotes were all deleted still
        // reports true.
        return ( ( mData.footnotes != null ) && ( mData.footnotes.size() > 0 ) );
    }
    
    public OutputText getFootnote(int index)
    {
        // A negative index is not caught and makes ArrayList.get throw.
        if( index < getNumFootnotes() )
        {
            int ftnIndex = mData.footnotes.get(index);
            if( ftnIndex >= 0 )
                return getCell(ftnIndex);
            else
                return null;
        }
        else
            return null;
    }
    
    public void deleteFootnote(int index)
    {
        if( index < getNumFootnotes() )
        {
            // Setting the slot to handle 0 instead of removing it keeps the positions of later
            // footnotes, and therefore any references to them, unchanged.
            mData.footnotes.set(index, 0);
        }
    }

    public int getNumFootnotes()
    {
        int num = 0;
        if( mData.footnotes != null )
        {
            num = mData.footnotes.size();
        }
        return num;
    }
    
    public void setFootnote(int index, OutputText footnote)
    {
        // Only an existing position can be replaced. The new text gets a fresh handle, and the old
        // footnote cell stays in allCells.
        if( index < getNumFootnotes() )
        {
            int ftnIndex = addCell(footnote);
            mData.footnotes.set(index, ftnIndex);
        }
    }
    
    public int getMaxDataColumnWidth()
    {
        return mData.maxDataColumnWidth;
    }
    
    public void setMaxDataColumnWidth(int width)
    {
        mData.maxDataColumnWidth = width;
    }
    public int getMinDataColumnWidth()
    {
        return mData.minDataColumnWidth;
    }
    
    public void setMinDataColumnWidth(int width)
    {
        mData.minDataColumnWidth = width;
    }
    
    public String getLowBackgroundColor()
    {
        return mData.lowBackgroundColor;
    }
    
    public void setLowBackgroundColor(String bkgColor)
    {
        mData.lowBackgroundColor = bkgColor;
    }
    
    public String getHighBackgroundColor()
    {
        return mData.highBackgroundColor;
    }
    
    public void setHighBackgroundColor(String bkgColor)
    {
        mData.highBackgroundColor = bkgColor;
    }
    
    /**
     * Plain append with no data key, so the cell can be reached by handle but not by getDataCell.
     */
    public int addCell(OutputText cell)
    {
        cell.setOutputTextHandle(mData.allCells.size());
        int cellIndex = cell.getOutputTextHandle();
        mData.allCells.add(cell);
        return cellIndex;
    }
    
    // The following overloaded addCell() is called during an undelete of the cell. The method reinserts
    // the cell and restores the original handle for the cell.
    public int addCell(int handle, OutputText cell)
    {
        // Only handles recorded by deleteCell are restored. For any other handle nothing changes
        // and the handle is returned as is.
        String key = mData.deletedKeys == null ? null : mData.deletedKeys.get(handle);
        if( key != null )
        {
            mData.deletedKeys.remove(handle);
            cell.setOutputTextHandle(handle);
            // The key and value go back at the end of the parallel lists rather than at their old
            // position, which keeps the lists aligned but changes iteration order.
            mData.allCells.set(handle, cell);
            
            mData.dataKeys.add(key);
            mData.dataValues.add(cell);
        }
        return handle;
    }
    
    public OutputText getCell(int handle)
    {
        // Handle 0 is the placeholder and is never returned. Out-of-range handles and deleted
        // slots also give null.
        if( ( handle > 0 ) && ( handle < mData.allCells.size() ) )
        {
            return mData.allCells.get(handle);
        }
        else
        {
            return null;
        }
    }
    
    public void replaceCell(int handle, OutputText newCellData)
    {
        // The handle must lie within allCells, or ArrayList.get throws. A deleted slot is null,
        // and the call then does nothing.
        OutputText oldCellData = mData.allCells.get(handle);
        if( oldCellData != null )
        {
            newCellData.setOutputTextHandle(oldCellData.getOutputTextHandle());
            mData.allCells.set(handle, newCellData);
            
            // indexOf finds the first value equal to the old cell. If one is found, the new cell
            // takes over that data key, so getDataCell returns it.
            int index = mData.dataValues.indexOf(oldCellData);
            if( index >= 0 )
            {
                mData.dataValues.set(index, newCellData);
            }
        }
    }

    public int deleteCell(int handle)
    {
        // The handle must be in range. The slot is nulled instead of removed so the handles of all
        // later cells stay valid.
        OutputText cell = mData.allCells.get(handle);
        if( cell != null )
        {
            mData.allCells.set(handle, null);
            
            int index = mData.dataValues.indexOf(cell);
            if( index >= 0 )
            {
                if( mData.deletedKeys == null )
                {
                    mData.deletedKeys = new HashMap<Integer, String>();
                }
                // The key is kept so addCell(handle, cell) can undo the delete. dataKeys and
                // dataValues are removed at the same index to stay parallel.
                mData.deletedKeys.put(handle,  mData.dataKeys.get(index));
                mData.dataKeys.remove(index);
                mData.dataValues.remove(index);
            }
        }
        return handle;
    }
    
    public Dimension2d addLayerDimension(OutputText label)
    {
        // Each new dimension goes into both its area list and allDimensions. Only the area list
        // changes under pivot, so data-key order is unaffected.
        Dimension2d dim = new Dimension2d(this, label);
        if( mData.layerDimensions == null )
        {
            mData.layerDimensions = new ArrayList<Dimension2d>();
        }
        mData.layerDimensions.add(dim);
        mData.allDimensions.add(dim);
        
        return dim;
    }

    public Dimension2d getLayerDimension(int index)
    {
        // A negative index is not guarded and throws.
        if( mData.layerDimensions != null && index < mData.layerDimensions.size() )
            return mData.layerDimensions.get(index);
        else
            return null;
    }
    
    public int getNumberOfLayerDimensions()
    {
        int layerDimCount = 0;
        if( mData.layerDimensions != null )
        {
            layerDimCount = mData.layerDimensions.size();
        }
        return layerDimCount;
    }

    public Dimension2d addColumnDimension(OutputText label)
    {
        Dimension2d dim = new Dimension2d(this, label);
        if( mData.columnDimensions == null )
        {
            mData.columnDimensions = new ArrayList<Dimension2d>();
        }
        mData.columnDimensions.add(dim);
        mData.allDimensions.add(dim);
        
        return dim;
    }

    public Dimension2d getColumnDimension(int index)
    {
        if( mData.columnDimensions != null && index < mData.columnDimensions.size() )
            return mData.columnDimensions.get(index);
        else
            return null;
    }
    
    public int getNumberOfColumnDimensions()
    {
        int colDimCount = 0;
        if( mData.columnDimensions != null )
        {
            colDimCount = mData.columnDimensions.size();
        }
        return colDimCount;
    }

    public Dimension2d addRowDimension(OutputText label)
    {
        Dimension2d dim = new Dimension2d(this, label);
        if( mData.rowDimensions == null )
        {
            mData.rowDimensions = new ArrayList<Dimension2d>();
        }
        mData.rowDimensions.add(dim);
        mData.allDimensions.add(dim);
        
        return dim;
    }

    public Dimension2d getRowDimension(int index)
    {
        if( mData.rowDimensions != null && index < mData.rowDimensions.size() )
            return mData.rowDimensions.get(index);
        else
            return null;
    }
    
    public int getNumberOfRowDimensions()
    {
        int rowDimCount = 0;
        if( mData.rowDimensions != null )
        {
            rowDimCount = mData.rowDimensions.size();
        }
        return rowDimCount;
    }

    /**
     * The cell always gets a handle first. If any dimension lacks a current category, null is
     * returned with no data key, but the cell stays in allCells.
     */
    public OutputText addDataCell(OutputText dataCell)
    {
        addCell(dataCell);
        
        String subscript = "";
        for(Dimension2d dim : mData.allDimensions)
        {
            if( dim.getCurrent() == null )
            {
                return null;
            }
            // Subscripts are joined in allDimensions order. For example, current subscripts "a1"
            // and "b2" give the key "a1b2".
            subscript += dim.getCurrent().getSubscript();
        }
        
        int index = mData.dataKeys.indexOf(subscript);
        if( index >= 0 )
        {
            // An existing key is reused, so the newer cell replaces the older one in dataValues.
            // The older cell keeps its slot in allCells.
            mData.dataValues.set(index, dataCell);
        }
        else
        {
            mData.dataKeys.add(subscript);
            mData.dataValues.add(dataCell);
        }
        
        return dataCell;
    }
 
    /**
     * One precomputed data cell with its full key, for bulk loading without moving dimension
     * cursors.
     */
    public static class OutputCellValue
    {
        public OutputText value;
        public String subscript;
    }
    
    public static class NumericCellValue
    {
        public Double value;
        public String subscript;
    }
    
    /**
     * Keys are appended without checking for duplicates. With repeated subscripts, getDataCell
     * returns the first one added, unlike addDataCell, which replaces it.
     */
    public void addBlockOfCells(ArrayList<OutputCellValue> inputData)
    {
        for(OutputCellValue cellValue : inputData)
        {
            addCell(cellValue.value);

            mData.dataKeys.add(cellValue.subscript);
            mData.dataValues.add(cellValue.value);
        }
    }
    
    public void addDoubleCells(ArrayList<NumericCellValue> inputData)
    {
        for(NumericCellValue cellValue : inputData)
        {
            // A null value makes doubleValue throw, and cells added before it in the same batch
            // stay in the table.
            NumericText nt = new NumericText(cellValue.value.doubleValue());
            addCell(nt);

            mData.dataKeys.add(cellValue.subscript);
            mData.dataValues.add(nt);
        }
    }
    
    public OutputText getDataCell(String subscript)
    {
        // The lookup is a linear search of the key list, so its cost grows with the number of data
        // cells.
        int index = mData.dataKeys.indexOf(subscript);
        if( index >= 0 )
        {
            return mData.dataValues.get(index);
        }
        else
        {
            return null;
        }
    }
    
    public OutputText addDataCell(double value, int precision)
	{
        // The precision is narrowed to a byte, so values above 127 wrap; for example, 200 becomes
        // -56.
        return addDataCell(new NumericText(value, (byte)precision));
	}
	
	public OutputText addDataCell(Number value)
	{
        return addDataCell(new NumericText(value.doubleValue(), (byte)0));
	}
	
	public OutputText addDataCell(String value)
	{
        return addDataCell(new StringText(value));
	}
	
    public void displayTable()
    {
        // The light table reads this object through the three JSON adapters, using handle 1 for
        // both the document and the table.
        LightPivotTable lighttable = new LightPivotTable(1L, 1L, new FontRenderContext(null, true, false), new PivotTableJson(this), new CellTextJson(this), new DisplayHeadingsJson(this) );
        
        long lTitleHandle = lighttable.getPivotTable().GetTableTitle(1L);
        HeaderCellData title = new HeaderCellData();
        // The title is formatted through the cell-text adapter so its text can serve as the editor
        // window caption.
        lighttable.getCellText().fillInCellDataEx(title, 1L, lTitleHandle, new LtCellFormatter(new LtFormatSettings()));

        lighttable.applyTableLook(SysDefaultTableProperties.getSysDefaultTableProp(), lighttable.isShowGridlines());
        
        // The stored layer position is clamped into the valid range. With no layers, the count is
        // 0, the first step gives -1, and the second raises it to 0.
        int layerIndex = lighttable.getPivotTable().GetLayerLoc(lighttable.getTableHandle());// This isn't a handle, just an index
        if( layerIndex >= lighttable.getLayerCount() )
        {
            layerIndex = lighttable.getLayerCount() - 1;
        }
        if( layerIndex < 0 )
        {
            layerIndex = 0;
        }
        lighttable.setCurrentLayerIndex(layerIndex);

        // Open the editor on the table, prepared as a host prepares it for a viewer item.
        LtEditorInfo editorInfo = new LtEditorInfo(CommonState.getILangLocale().getLanguage());
        editorInfo.setLightPivotTable(lighttable);
        lighttable.setInEditing(true);
        editorInfo.setDisplayedTableProperties(editorInfo.getDisplayedTableProperties());
        // The editor is marked as editing a JSON-backed table and points at the user-preferences
        // location from CommonState.
        editorInfo.setBaseUserPrefsPath(CommonState.getUIUserPrefs().absolutePath());
        editorInfo.setJsonTable(true);

        LtEditorFrame frame = new LtEditorFrame(null, lighttable, title.getCellText(), editorInfo);
        frame.applyPreferences();
        frame.setVisible(true);
    }
    
    public boolean areDimensionLabelsInCorner()
    {
        return mData.dimensionLabelsInCorner;
    }
    
    public void setDimensionLabelsInCorner(boolean labelsInCorner)
    {
        mData.dimensionLabelsInCorner = labelsInCorner;
    }
    
    public int getNumDimensions()
    {
        return mData.allDimensions.size();
    }
    
    public Dimension2d getDimension(int dimIndex)
    {
        if( dimIndex < mData.allDimensions.size() )
        {
            return mData.allDimensions.get(dimIndex);
        }
        else
        {
            return null;
        }
    }
    
    public int findRowDim(Dimension2d dim)
    {
        if( mData.rowDimensions != null )
        {
            for (int i = 0; i < mData.rowDimensions.size(); i++)
            {
                // Identity comparison is used, so the exact Dimension2d instance must be passed
                // in; an equal but different object returns -1.
                if( mData.rowDimensions.get(i) == dim )
                {
                    return i;
                }
            }
        }
        
        return -1;
    }
    
    public int findColumnDim(Dimension2d dim)
    {
        if( mData.columnDimensions != null )
        {
            for (int i = 0; i < mData.columnDimensions.size(); i++)
            {
                if( mData.columnDimensions.get(i) == dim )
                {
                    return i;
                }
            }
        }
        
        return -1;
    }
    
    public int findLayerDim(Dimension2d dim)
    {
        if( mData.layerDimensions != null )
        {
            for (int i = 0; i < mData.layerDimensions.size(); i++)
            {
                if( mData.layerDimensions.get(i) == dim )
                {
                    return i;
                }
            }
        }
        
        return -1;
    }
    
    /**
     * Area codes are 0 for layers, 1 for columns and any other value for rows. The dimension is
     * removed first and then inserted, so toIndex counts positions after the removal. For example,
     * rows [A,B,C] with pivot(2,0,2,2) become [B,C] and then [B,C,A].
     */
    public boolean pivot(int fromArea, int fromIndex, int toArea, int toIndex)
    {// This function assumes the parameters are valid.
        boolean bChanged = false;
        
        Dimension2d dim = null;
        
        if( fromArea == 0 )
        {// layer -> (Layer or Row or Col)
            // The source list must already exist; a null area list makes size() throw.
            if( fromIndex < mData.layerDimensions.size() )
            {
                dim = mData.layerDimensions.get(fromIndex);
                mData.layerDimensions.remove(fromIndex);
            }
        }
        else if( fromArea == 1 )
        {// columns -> (Layer or Row or Col)
            if( fromIndex < mData.columnDimensions.size() )
            {
                dim = mData.columnDimensions.get(fromIndex);
                mData.columnDimensions.remove(fromIndex);
            }
        }
        else
        {// Row -> (Layer or Row or Col)
            if( fromIndex < mData.rowDimensions.size() )
            {
                dim = mData.rowDimensions.get(fromIndex);
                mData.rowDimensions.remove(fromIndex);
            }
        }
        
        if( dim != null )
        {
            if( toArea == 0 )
            {// Layer <- (Layer or Row or Col)
                if( mData.layerDimensions == null )
                {
                    mData.layerDimensions = new ArrayList<Dimension2d>();
                }
                
                // toIndex may equal the list size to append at the end. A larger toIndex leaves
                // the removed dimension out of every area list, though it stays in allDimensions.
                if( toIndex <= mData.layerDimensions.size() )
                {
                    mData.layerDimensions.add(toIndex, dim);
                }
            }
            else if( toArea == 1 )
            {// Col <- (Layer or Row or Col)
                if( mData.columnDimensions == null )
                {
                    mData.columnDimensions = new ArrayList<Dimension2d>();
                }
                
                if( toIndex <= mData.columnDimensions.size() )
                {
                    if( toIndex <= mData.columnDimensions.size() )
                    {
                        mData.columnDimensions.add(toIndex, dim);
                    }
                }
            }
            else
            {// Row <- (Layer or Row or Col)
                if( mData.rowDimensions == null )
                {
                    mData.rowDimensions = new ArrayList<Dimension2d>();
                }
                
                if( toIndex <= mData.rowDimensions.size() )
                {
                    mData.rowDimensions.add(toIndex, dim);
                }
            }
        }
        
        // bChanged is never set in this method, so the result is false whatever was moved.
        return bChanged;
    }
    
    public boolean isRotateRowHeaders()
	{
		return mData.rotateRowHeaders;
	}

	public void setRotateRowHeaders(boolean rotate)
	{
		mData.rotateRowHeaders = rotate;
	}
	public boolean isRotateColHeaders()
	{
		return mData.rotateColHeaders;
	}
	
	public void setRotateColHeaders(boolean rotate)
	{
		mData.rotateColHeaders = rotate;
	}
	
	public int getMaxRowWidth() {
		return mData.maxRowWidth;
	}

	public void setMaxRowWidth(int maxRowWidth) {
		mData.maxRowWidth = maxRowWidth;
	}

	public int getMinRowWidth() {
		return mData.minRowWidth;
	}

	public void setMinRowWidth(int minRowWidth) {
		mData.minRowWidth = minRowWidth;
	}

	public int getMaxColWidth() {
		return mData.maxColWidth;
	}

	public void setMaxColWidth(int maxColWidth) {
		mData.maxColWidth = maxColWidth;
	}

	public int getMinColWidth() {
		return mData.minColWidth;
	}

	public void setMinColWidth(int minColWidth) {
		mData.minColWidth = minColWidth;
	}

	public byte[] getTableProperties() 
	{
        // Null is turned into an empty array, but a stored array is returned as is, so changes by
        // the caller reach the table.
        if( mData.tableProperties == null )
        {
            return new byte[0];
        }
		return mData.tableProperties;
	}

	public void setTableProperties(byte[] tableProperties) {
		mData.tableProperties = tableProperties;
	}

	public byte[] getBorderInfo() 
	{
        if( mData.borderInfo == null )
        {
            return new byte[0];
        }
		return mData.borderInfo;
	}

	public void setBorderInfo(byte[] borderInfo) {
		mData.borderInfo = borderInfo;
	}

	public int[] getColumnWidths() 
	{
	    // The same empty-array rule as the other array getters applies: a stored array is handed
	    // back directly, not copied.
	    if( mData.columnWidths == null )
	    {
	        return new int[0];
	    }
		return mData.columnWidths;
	}

	public void setColumnWidths(int[] columnWidths) {
		mData.columnWidths = columnWidths;
	}

	public int[] getRowHeights() 
	{
        if( mData.rowHeights == null )
        {
            return new int[0];
        }
		return mData.rowHeights;
	}
	
	public void setRowHeights(int[] rowHeights) {
		mData.rowHeights = rowHeights;
	}

	public byte[] getTablePrintSettings() 
	{
        if( mData.tablePrintSettings == null )
        {
            return new byte[0];
        }
		return mData.tablePrintSettings;
	}

	public void setTablePrintSettings(byte[] tablePrintSettings) 
	{
		mData.tablePrintSettings = tablePrintSettings;
	}

	
	public AreaData getAreaData(int areaType) 
	{
        // areaData always has nine slots from the holder. An out-of-range index gives null here,
        // while setAreaData would throw.
        if( (mData.areaData != null) && (areaType < mData.areaData.length) )
        {
            return mData.areaData[areaType];
        }
        return null;
	}

	public void setAreaData(int areaType, AreaData areaData) {
        // areaType must be from 0 to 8, or the array store throws.
        mData.areaData[areaType] = areaData;
	}

	public boolean isFitLabelsOnly()
	{
		return mData.fitLabelsOnly;
	}
	
	public void setFitLabelsOnly(boolean fitLabelsOnly)
	{
		mData.fitLabelsOnly = fitLabelsOnly;
	}
	
	public int getValueMode()
	{
		return mData.valueMode;
	}
	public void setValueMode(int valueMode)
	{
		mData.valueMode = valueMode;
	}
	
	public int getVariableMode()
	{
		return mData.variableMode;
	}
	public void setVariableMode(int variableMode)
	{
		mData.variableMode = variableMode;
	}
	
	public int getNumCells()
	{
	    // The count includes the placeholder, deleted slots, footnote markers and replaced cells,
	    // so it is an upper bound on handles, not a count of visible cells.
	    return mData.allCells.size();
	}
	
	/**
	 * Dimensions are searched in allDimensions order, each by its own label and then its
	 * categories, and the first match wins.
	 */
	public HeaderItem getNodeWithHandle(int handle)
	{
	    HeaderItem node = null;
	    for( Dimension2d dim : mData.allDimensions )
	    {
	        // A dimension's own label is checked before its categories. Null is returned when no
	        // dimension matches.
	        node = dim.getText().getOutputTextHandle() == handle ? dim : dim.findOffspringWithHandle(handle);
	        if( node != null )
	        {
	            break;
	        }
	    }
	    return node;
	}
	
	/**
	 * Each map key is an old footnote position and its value the new one. Positions missing from
	 * the map drop out of the new list. A special marker moves with its footnote.
	 */
	public void renumberFootnotes(HashMap<Integer, Integer> renumberMap)
	{
	    // The new list has one slot per map entry, so every new position must be from 0 to size -
	    // 1. A slot that no entry targets keeps handle 0 and reads as deleted. For example,
	    // footnotes [5,7,9] with {0->1, 2->0} become [9,5].
	    ArrayList<Integer> renumberedList = new ArrayList<Integer>(Collections.nCopies(renumberMap.size(), 0));
	    HashMap<Integer, OutputText> renumberedMarkers = new HashMap<Integer, OutputText>();
        for(Integer i : renumberMap.keySet())
        {
            renumberedList.set(renumberMap.get(i), mData.footnotes.get(i));
            // Markers are looked up by the old footnote position used as a classification. An
            // entry without a marker stores null under its new position.
            renumberedMarkers.put(renumberMap.get(i), getFootnoteMarker(i));
        }
        mData.footnotes = renumberedList;
        mData.footnoteMarkers = renumberedMarkers;
	}
	

    /**
     * The version is written with the object so a reader can tell which holder layout it has.
     */
    private byte version = VERSION;
    
    /**
     * All table state lives in this holder so it can be serialized as one unit. Its field defaults
     * apply to every new table.
     */
    public static class PivotTableDataV1 implements Serializable
    {
        /**
         * Index equals handle. Slots can be null after deleteCell but are never removed, so
         * handles stay stable.
         */
        public ArrayList<OutputText> allCells = new ArrayList<OutputText>();
        /**
         * dataKeys and dataValues are parallel: entry i of one belongs with entry i of the other.
         * Every add and remove touches both at the same index.
         */
        public ArrayList<String> dataKeys = new ArrayList<String>();
        public ArrayList<OutputText> dataValues = new ArrayList<OutputText>();
        /**
         * This map holds the data keys of deleted cells, by handle, so addCell(handle, cell) can
         * restore them.
         */
        public HashMap<Integer, String> deletedKeys;
        public int titleIndex;
        public int captionIndex = -1;
        public int cornerTextIndex = -1;
        /**
         * These are cell handles ordered by footnote position. Handle 0 marks a deleted footnote.
         */
        public ArrayList<Integer> footnotes;
        public HashMap<Integer, OutputText> footnoteMarkers;
        public int maxDataColumnWidth;
        public int minDataColumnWidth;
        public ArrayList<Dimension2d> layerDimensions;
        public ArrayList<Dimension2d> rowDimensions;
        public ArrayList<Dimension2d> columnDimensions;
        public ArrayList<Dimension2d> allDimensions;
        public String lowBackgroundColor;
        public String highBackgroundColor;
        public boolean dimensionLabelsInCorner = true;
        
        public boolean rotateRowHeaders = false;
        public boolean rotateColHeaders = false;
        public int minRowWidth = 36;
        public int maxRowWidth = 120;
        public int minColWidth = 50;
        public int maxColWidth = 72;
        public byte[] tableProperties;
        public byte[] borderInfo; 
        public int[] columnWidths;
        public int[] rowHeights;
        public byte[] tablePrintSettings;
        /**
         * The array has nine area slots, indexed by area type.
         */
        public AreaData[] areaData = new AreaData[9];
        public boolean fitLabelsOnly = false;
        public int variableMode = 2;
        public int valueMode = 2;
        /**
         * The value -1 means no layer has been taken yet, so the first getNextLayer returns 0.
         */
        public int curLayer = -1;
        public Locale creationLocale;
        public LtFormatSettings formatSettings = new LtFormatSettings();
        public HashMap<Point, CellData> emptyCells;
    }
    
    /**
     * mData has package visibility, and its fields are public.
     */
    PivotTableDataV1 mData = new PivotTableDataV1();

	// Version information
	private static final byte  VERSION    = 0x01;
	
	public byte getVersion()
	{
	    return version;
	}
    
    public int getCurLayer()
    {
        return mData.curLayer;
    }
    
    public int getNextLayer()
    {
        // This is a pre-increment, so it advances the stored layer and returns the new value.
        return ++mData.curLayer;
    }
    
    public void setCurLayer(int value)
    {
        mData.curLayer = value;
    }
    
    public Locale getLocale() 
    {
        return mData.creationLocale;
    }
    
    public void setLocale(final Locale nLocale) 
    {
        mData.creationLocale = nLocale;
        // Both are updated so that formatting follows the creation locale. A later
        // setFormatSettings replaces the settings object, and the locale then comes from that
        // object.
        mData.formatSettings.setLocale(nLocale);
    }

    public OutputText getFootnoteMarker(int classification) {
    	if ( mData.footnoteMarkers == null ) return null;
        return mData.footnoteMarkers.get(classification);
    }

    /**
     * Each call adds a new marker cell with its own handle. Markers never get a data key, and an
     * earlier marker for the same classification stays in allCells. A null marker brings back the
     * regular one.
     */
    public void setFootnoteMarker(int classification, String footnoteMarker) {
        if ( mData.footnoteMarkers == null ) {
            mData.footnoteMarkers = new HashMap<Integer, OutputText>();
        }
        if ( footnoteMarker == null ) {
            mData.footnoteMarkers.remove(classification);
            return;
        }
        OutputText marker = new StringText(footnoteMarker);
        // The marker gets the next handle, like addCell, but it is kept only in footnoteMarkers.
        marker.setOutputTextHandle(mData.allCells.size());    	
    	mData.allCells.add(marker);
        mData.footnoteMarkers.put(classification, marker);
    }

    public void setFormatSettings(final LtFormatSettings aSettings)
    {
        mData.formatSettings = aSettings;
    }
    
    public LtFormatSettings getFormatSettings()
    {
        return mData.formatSettings;
    }

    public CellData getEmptyCells(int row, int column) 
    {
        // The row goes in Point.x and the column in Point.y. Point compares by value, so a freshly
        // built key finds an entry stored earlier.
        Point key = new Point(row, column);
        if ( mData.emptyCells == null ) {
            return null;
        }
        return mData.emptyCells.get(key);
    }
 
    public void setEmptyCells(int row, int column, CellData emptyCell) {
        Point key = new Point(row, column);
        if ( mData.emptyCells == null ) {
            mData.emptyCells = new HashMap<Point, CellData>();
        }
        // An existing entry at the same row and column is overwritten.
        mData.emptyCells.put(key, emptyCell);
    }
    
    public ArrayList<String> getAllKeys()
    {
        // This returns the live key list, so changes by the caller alter lookups and can break its
        // alignment with dataValues.
        return mData.dataKeys;
    }
}
