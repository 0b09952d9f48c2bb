package com.ibm.statistics.lighttable.ui.scripting;

import com.ibm.statistics.lighttable.IPvtDataCells;
import com.ibm.statistics.lighttable.IPvtDimension;
import com.ibm.statistics.lighttable.IPvtFootnotes;
import com.ibm.statistics.lighttable.IPvtLabels;
import com.ibm.statistics.lighttable.IPvtLayerLabels;
import com.ibm.statistics.lighttable.IPvtPivotMgr;
import com.ibm.statistics.lighttable.IPvtPivotTable;
import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ScriptDataUtil;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.LtCanvas;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.ibm.statistics.lighttable.ui.edit.CellPropInfo;
import com.ibm.statistics.lighttable.ui.edit.dialogs.cellproperties.CellFormatPanel;
import com.ibm.statistics.lighttable.ui.edit.undo.InsertCaptionEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.InsertTableTitleEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.SetCellFontEdit;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;
import com.ibm.statistics.lighttable.util.FootnoteHandler;
import com.ibm.statistics.lighttable.util.LtFontManager;
import com.spss.java_client.core.documents.data.dictionary.SPSS_Format;
import com.spss.shared.export.table_look.TableProperties;

import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class LtPivotTable implements IPvtPivotTable
{

	static String copyright() { return "\n\n(C) Copyright Example Vendor 1989, 2013.\n\n"; } //$NON-NLS-1$

	private LtEditorInfo				mInfo;

	private LightPivotTable				mLPTable;

	private LtLabels					mColumn;
	private LtLabels					mRow;
	private LtLayerLabels				mLayer;
	private LtDataCells					mData;
	private LtFootnotes					mFootnotes;
	private LtPivotManager 				mPvtMgr;
	
	private boolean isLegacyCompatible;


	public LtPivotTable(LtEditorInfo aInfo)
	{
		mInfo = aInfo;
		mLPTable = mInfo.getLightPivotTable();
		// Labels are built in legacy-compatible mode until SetLegacyTableCompatible changes it.
		isLegacyCompatible = true; // default value
	}

	/* *********************************************
	 * 
	 *   Methods from IPvtPivotTable interface
	 * 
	 * *********************************************/

	/**
	 * Resizes column and row widths or heights to enclose the data.
	 */
	public void Autofit()
	{
		LtEditorUtil.resetColumnWidths(mInfo, null, false);
		// force table refresh
		try {
			mInfo.reloadAndRedrawTable();
			// The brief sleep gives the redraw time to run. Any failure in the reload or the sleep
			// is ignored.
			Thread.sleep(100);
		} catch (Exception e) {
		}
	}

	/**
	 * Clears the selection. 
	 */
	public void ClearSelection()
	{
		mInfo.getSelectionMgr().clearSelection();
	}

	/**
	 * Hides a table caption.
	 */
	public void HideCaption()
	{
		if ( mLPTable.getCaptionCell() != null)
		{
			// The selection is saved because SelectCaption adds to it, and it is restored after
			// the Hide action runs.
			LtScriptingUtil.backupSelection(mInfo);

			SelectCaption();
			LtBaseAction act = mInfo.getActionManager().getAction("Hide"); //$NON-NLS-1$
			act.actionPerformed(null);

			LtScriptingUtil.restoreSelection(mInfo);
		}
	}

	/**
	 * Hides a selected footnote(s).
	 */
	public void HideFootnote()
	{
		Collection<ExCellData> exCellDatas = mInfo.getSelectionMgr().getSelectedExCells();
		final LightPivotTable lightPivotTable = mLPTable;
		for(Iterator<ExCellData> iter = exCellDatas.iterator(); iter.hasNext(); )
		{
			ExCellData exCellData = iter.next();
			CellData cellData = exCellData.getCelldata();
			if(cellData != null)
			{
				int[] ftnotesIndex = cellData.getFootnotesIndexArray();
				if(ftnotesIndex != null && ftnotesIndex.length > 0)
				{
					for(int index : ftnotesIndex)
					{
						// Hides every footnote referenced by each selected cell. Cells without
						// CellData are skipped.
						lightPivotTable.getPivotTable().HideFootnote(lightPivotTable.getTableHandle(), index);
					}
				}
			}
		}

		LtScriptingUtil.reloadTable(mInfo);
		mInfo.getSelectionMgr().clearSelection();
		// Hiding footnotes changes the layout, so the cached label, data and footnote offsets are
		// refreshed.
		updateOffsets();
	}

	/**
	 * Hides a table title.
	 */
	public void HideTitle()
	{
		// Clearing first makes the Hide action apply only to the title.
		mInfo.getSelectionMgr().clearSelection();
		SelectTitle();
		LtBaseAction act = mInfo.getActionManager().getAction("Hide"); //$NON-NLS-1$
		act.actionPerformed(null);
		updateOffsets();
	}

	/**
	 * Adds a footnote to one or more selected cells.
	 */
	public void InsertFootnote( String aFootnote)
	{
		ArrayList<CellData> selCells = mInfo.getSelectionMgr().getSelectedCells();
		if(selCells.size() > 0)
		{
			// Collects the handles so that one AddFootnote call marks every selected cell.
			long[] selCellHandles = new long[selCells.size()];
			int index = 0;
			for(Iterator<CellData> iter = selCells.iterator(); iter.hasNext(); )
			{
				selCellHandles[index++] = iter.next().getCellHandle();
			}
			long tblHandle = mLPTable.getTableHandle();
			// Note that we are not using undo edit to insert footnote reference
			mLPTable.getCellText().AddFootnote(	tblHandle,
												selCellHandles,
												aFootnote, null);
			// reload table
			LtScriptingUtil.reloadTable(mInfo);
		}
	}

	/**
	 * Selects all footnotes. 
	 */
	public void SelectAllFootnotes()
	{
		Rectangle ftnoteRect = new Rectangle(mLPTable.getTableSize());
		ftnoteRect.grow(-5, -5);

		int top = 5;
		Point ftNoteOffset = LtScriptingUtil.updateFootnoteOffset(mLPTable);
		int[] rowsHeight = mLPTable.getTableMeasurer().getRowHeights();
		// Starts at 5 to match the inset from grow(-5, -5). Adds the heights of all rows above the
		// footnote row offset. For example, with offset y=2 and heights {20,18,...}, top = 5+20+18
		// = 43.
		for ( int i=0; i < ftNoteOffset.y; i++)
			top += rowsHeight[i];

		int height = 0;
		// The selection height covers every row from the footnote offset to the end of the table.
		for ( int i=ftNoteOffset.y; i < rowsHeight.length; i++)
			height += rowsHeight[i];

		Rectangle srcR = new Rectangle( 5, top, ftnoteRect.width, height);
		mInfo.getCanvas().addSelectionRect(srcR);
	}

	/**
	 * Selects a caption. 
	 */
	public void SelectCaption()
	{
		Rectangle capRect = mLPTable.getCaptionBounds();
		mInfo.getCanvas().addSelectionRect(capRect);
	}

	/**
	 * Selects a corner. 
	 */
	public void SelectCorner()
	{
		Rectangle cornerRect = mLPTable.getCornerBounds();
		mInfo.getCanvas().addSelectionRect(cornerRect);
	}

	/**
	 * Selects an entire table.
	 */
	public void SelectTable()
	{
		Rectangle tableRect = new Rectangle(mLPTable.getTableSize());
		LtCanvas canvas = mInfo.getCanvas();
		canvas.clearSelection();
		canvas.addSelectionRect(tableRect);
		canvas.repaint();
	}

	/**
	 * Selects all table body. 
	 */
	public void SelectTableBody()
	{
		Rectangle tbRect = mLPTable.getTableBodyBounds();
		mInfo.getCanvas().addSelectionRect(tbRect);
	}

	/**
	 * Selects a table title.
	 */
	public void SelectTitle()
	{
		Rectangle tblTitleRect = mLPTable.getTitleCellBounds();
		mInfo.getCanvas().addSelectionRect(tblTitleRect);
	}

	/**
	 * Unhides all hidden rows and columns and puts all layers in the pivot table. 
	 */
	public void ShowAll()
	{
		LtBaseAction act = mInfo.getActionManager().getAction("ShowAll"); //$NON-NLS-1$
		act.actionPerformed(null);

		act = mInfo.getActionManager().getAction("ShowCategories"); //$NON-NLS-1$
		// Categories are shown only when the action is enabled, and the layout is refreshed only
		// in that case.
		if(act.getMenuItemEnableStatus() == true)
		{
			act.actionPerformed(null);
			LtScriptingUtil.refreshLayout(mInfo);
		}
		updateTableLayout();
	}

	/**
	 * Shows all hidden footnotes.
	 */
	public void ShowAllFootnotes()
	{
		LtBaseAction act = mInfo.getActionManager().getAction("ShowFootnotes"); //$NON-NLS-1$
		act.actionPerformed(null);
		LtScriptingUtil.refreshLayout(mInfo);
		updateTableLayout();
	}

	/**
	 * Shows a table caption.
	 */
	public void ShowCaption()
	{
		long tblHandle = mLPTable.getTableHandle();

		// check if caption is hidden
		boolean isCaptionShown = mLPTable.getPivotTable().ShowCaption(tblHandle); 
		// ShowCaption returns whether the caption is currently shown. It only queries the state;
		// SetShowCaption is what changes it.
		if (  isCaptionShown == false)
		{
			mLPTable.getPivotTable().SetShowCaption(tblHandle, true);
			LtScriptingUtil.reloadTable(mInfo);
			LtScriptingUtil.refreshLayout(mInfo);
			
			updateTableLayout();
		}
	}

	/**
	 * Unhides all hidden footnotes.
	 */
	public void ShowFootnote()
	{
		ShowAllFootnotes();
	}

	/**
	 * Un-hides a table title. 
	 */
	public void ShowTitle()
	{
		if(!mLPTable.isTitleShowing())
			mLPTable.getPivotTable().SetShowTitle(mLPTable.getTableHandle(), true);
		mInfo.reloadAndRedrawTable();
		updateOffsets();
	}

	/**
	 * Creates a chart based on one or two fix-order categorical  dimensions. 
	 */
	public void CreateChart(int aRowDim, int aColDim, boolean aDeleteExistingChart)
	{
		// TODO implement if needed
	}

	/**
	 * Gets the height of a table. 
	 * @return
	 */
	public int getHeight()
	{
		return mLPTable.getTableSize().height;
	}

	/**
	 * Sets a table's height.
	 * @param aHeight
	 */
	public void setHeight( long aHeight)
	{
		// TODO implement if needed
	}

	/**
	 * Gets the current text for a table caption. 
	 * @return
	 */
	public String getCaptionText()
	{
		String cap = mLPTable.getTableCaption();
		return (null == cap) ? "" : cap; //$NON-NLS-1$
	}

	/**
	 * Sets the title text for a table caption.
	 * @param aText
	 */
	public void setCaptionText( String aText)
	{
		// The caption cell is null while the caption is hidden. The edit inserts it so that the
		// new text becomes visible.
		if ( mLPTable.getCaptionCell() == null)
		{
			// if caption is hidden, show caption first
			new InsertCaptionEdit(mInfo);			
		}

		long tblHandle = mLPTable.getTableHandle(); 
		mLPTable.getPivotTable().SetCaption(tblHandle, aText);
		LtScriptingUtil.reloadTable(mInfo);
		LtScriptingUtil.refreshLayout(mInfo);
	}

	/**
	 * Gets the current text for a table title. 
	 * @return
	 */
	public String getTitleText()
	{
		String title = mLPTable.getTableTitle();
		return (null == title) ? "": title; //$NON-NLS-1$
	}

	/**
	 * Sets the title text for a table.
	 * @param aText
	 */
	public void setTitleText( String aText)
	{
		// This is read before the insert, because inserting the title changes the layout. That is
		// why a hidden title needs a full redraw and an offset update.
		boolean isTitleHidden = mLPTable.getTitleCell() == null;

		if ( isTitleHidden)
		{
			// if title is hidden, show title first
			new InsertTableTitleEdit(mInfo);
		}
		mLPTable.getPivotTable().SetTableTitle(mLPTable.getTableHandle(), aText);

		// A newly shown title shifts everything below it, so the cached offsets must be
		// recomputed.
		if (isTitleHidden)
		{
			mInfo.reloadAndRedrawTable();
			updateOffsets();
		}
		else
		{
			LtScriptingUtil.reloadTable(mInfo);
		}
	}

	/**
	 * Gets the width of a table. 
	 * @return
	 */
	public int getWidth()
	{
		return mLPTable.getTableSize().width;
	}

	/**
	 * Sets a table's width.
	 * @param aWidth
	 */
	public void setWidth( long aWidth)
	{
		// TODO implement if needed
	}

	/**
	 * Set a background color for color specified in long format.
	 * @param aRGB
	 */
	public void setBackgroundColor(long aRGB)
	{
		for(ExCellData cellData : mInfo.getSelectionMgr().getSelectedExCells())
		{
			if(cellData != null && LtEditorUtil.isValidCellForEditing(mInfo.getLightPivotTable(), cellData))
			{
				int cellAreaType = LtEditorUtil.getCellAreaType(mInfo.getLightPivotTable(), cellData);
				CellPropInfo info = new CellPropInfo(mInfo, cellAreaType, cellData.getCelldata(), true, false);
				// The long color is truncated to int before conversion.
				info.setBkColor(LtScriptingUtil.convertToColor((int)aRGB));
				new SetCellFontEdit(mInfo, cellAreaType, cellData.getRow(), cellData.getColumn(), info, true);
			}
		}
		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Sets a cell's lower margin in pixels. 
	 * @param aMpixels
	 */
	public void setBottomMargin( long aMpixels)
	{
		for(ExCellData cellData : mInfo.getSelectionMgr().getSelectedExCells())
		{
			if(cellData != null && cellData.getCelldata() != null)
			{
				int cellAreaType = LtEditorUtil.getCellAreaType(mInfo.getLightPivotTable(), cellData);
				CellPropInfo info = new CellPropInfo(mInfo, cellAreaType, cellData.getCelldata(), false, true);
				info.setBottomMargin((int)aMpixels);
				LtScriptingUtil.setCellAlignment(cellData.getCelldata(), info);
			}
		}
		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Sets the corner text of a table. 
	 * @param aText The new corner text for a table.
	 */
	public void setCornerText(String aText)
	{
		mLPTable.getPivotTable().SetCornerText(mLPTable.getTableHandle(), aText, 0.0, 0);
		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Sets the same width for all data columns in a table.
	 * @param aWidth
	 */
	public void setDataCellWidths(long aWidth)
	{
		// The column labels are created lazily, the same way ColumnLabelArray creates them.
		if(null == mColumn)
			mColumn = new LtLabels(mInfo, this, true);

		int colcount = mColumn.getNumColumns();
		// Widths are applied on the innermost (last) row of column labels, one column at a time.
		int rowindex = mColumn.getNumRows() - 1;
		for (int i=0; i<colcount; i++)
			mColumn.setColumnLabelWidthAt( rowindex, i, (int)aWidth);
	}

	/**
	 * Sets the footnote display style for a table.
	 */
	public void setFootnoteMarkers( long aShowAs)
	{
		FootnoteHandler fnHandler = mLPTable.getFootnoteHandler();
		boolean isFnMarkerAlpha = fnHandler.getUseAlphaMarkers();
		boolean isFnMarkerSuper = fnHandler.getUseSuperScripts();
		Hashtable printProperties = mInfo.getDisplayedTableProperties().getFootnoteProperties();
		// Cases 0 and 1 set the position and keep the current alphabetic/numeric style. Cases 2
		// and 3 set the style and keep the current position. The print properties are updated
		// alongside the handler so the two stay consistent. Any other value throws.
		switch((int)aShowAs)
		{
			case 0: // superscript
				printProperties.put("numberFormat", isFnMarkerAlpha?"alphabetic":"numeric"); //$NON-NLS-1$ //$NON-NLS-2$
				printProperties.put("markerPosition", "superscript"); //$NON-NLS-1$ //$NON-NLS-2$
				fnHandler.setUseSuperScripts(true);
				break;
			case 1: // subscript
				printProperties.put("numberFormat", isFnMarkerAlpha?"alphabetic":"numeric"); //$NON-NLS-1$ //$NON-NLS-2$
				printProperties.put("markerPosition", "subscript"); //$NON-NLS-1$ //$NON-NLS-2$
				fnHandler.setUseSuperScripts(false);
				break;
			case 2: // alphabetic
				printProperties.put("numberFormat", "alphabetic"); //$NON-NLS-1$ //$NON-NLS-2$
				printProperties.put("markerPosition", (isFnMarkerSuper?"superscript":"subscript")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				fnHandler.setUseAlphaMarkers(true);
				break;
			case 3: // numeric
				printProperties.put("numberFormat", "numeric"); //$NON-NLS-1$ //$NON-NLS-2$
				printProperties.put("markerPosition", (isFnMarkerSuper?"superscript":"subscript")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				fnHandler.setUseAlphaMarkers(false);
				break;
			default:
				throw new IllegalArgumentException();
		}
		
		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Gets the footnote display style for a table.
	 * @return
	 */
	public int getFootnoteMarkersPosition()
	{
		// 0 means superscript and 1 means subscript, matching the codes taken by
		// setFootnoteMarkers.
		return (mLPTable.getFootnoteHandler().getUseSuperScripts() ? 0 : 1);
	}
	/**
	 * Gets the footnote display style for a table.
	 * @return
	 */
	public int getFootnoteMarkersStyle()
	{
		// 2 means alphabetic and 3 means numeric, matching the codes taken by setFootnoteMarkers.
		return (mLPTable.getFootnoteHandler().getUseAlphaMarkers() ?  2 : 3);
	}

	/**
	 * Set a foreground color for color specified in long format.
	 * @param aRGB
	 */
	public void setForegroundColor(long aRGB)
	{
		setTextColor(aRGB);
	}

	/**
	 * Sets the horizontal alignment for the data cells in a selected area of the table.
	 * @param aAlign alignment of the data cell.
	 */
	public void setHAlign( long aAlign)
	{
		for(ExCellData cellData : mInfo.getSelectionMgr().getSelectedExCells())
		{
			if(cellData != null && cellData.getCelldata() != null)
			{
				int cellAreaType = LtEditorUtil.getCellAreaType(mInfo.getLightPivotTable(), cellData);
				CellPropInfo info = new CellPropInfo(mInfo, cellAreaType, cellData.getCelldata(), false, true);
				info.setHorzAlignment(LtScriptingUtil.convertToAlignment((int)aAlign, false));
				LtScriptingUtil.setCellAlignment(cellData.getCelldata(), info);
			}
		}
		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Sets the decimals to be shown after the horizontal decimal point when a number 
	 * is displayed in a table.
	 * @param aDecDigits
	 */
	public void setHDecDigits( long aDecDigits)
	{
		for(ExCellData cellData : mInfo.getSelectionMgr().getSelectedExCells())
		{
			if(cellData != null && cellData.getCelldata() != null)
			{
				CellData cellDt = cellData.getCelldata();
				if(cellDt.isNumeric())
				{
					SPSS_Format spssFmt = cellDt.getSPSSFormat();
					if(null != spssFmt)
					{
						// The cast keeps only the low 8 bits of aDecDigits, so values outside the
						// byte range wrap around.
						spssFmt.setDecimals((byte)aDecDigits);
						mLPTable.getCellText().SetNumberFormat(cellDt.getCellHandle(), spssFmt.asInt());
					}
				}
			}
		}
		
		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Sets a cell's left margin in pixels.
	 * @param aMargin
	 */
	public void setLeftMargin( long aMargin)
	{
		for(ExCellData cellData : mInfo.getSelectionMgr().getSelectedExCells())
		{
			if(cellData != null && cellData.getCelldata() != null)
			{
				int cellAreaType = LtEditorUtil.getCellAreaType(mInfo.getLightPivotTable(), cellData);
				CellPropInfo info = new CellPropInfo(mInfo, cellAreaType, cellData.getCelldata(), false, true);
				info.setLeftMargin((int)aMargin);
				LtScriptingUtil.setCellAlignment(cellData.getCelldata(), info);
			}
		}
		
		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Sets the numeric format for the selected cell area.
	 * @param aType format type  number
	 * @param aDecDigits
	 */
	public void NumericFormat( String aType, long aDecDigits)
	{	
		Collection<ExCellData> cells = mInfo.getSelectionMgr().getSelectedExCells();

		for(ExCellData cellData : cells)
		{
			CellData cellDt = cellData.getCelldata();

			//null check of format type
			if(aType == null || aType.length() == 0)
			{
				// An empty or null format type stops the loop without changing anything. The check
				// sits inside the loop, so an empty selection never reaches it.
				break;
			}

			int index = 0;
			try{index = LtScriptingUtil.getFormatIndex(aType);}
			catch (NullPointerException npe)
			{
				// An unknown format name surfaces as a NullPointerException from the lookup and is
				// reported as IllegalArgumentException instead.
				throw new IllegalArgumentException();
			}
			// Cells with no CellData are skipped, as in the other setters.
			if(cellDt != null && cellDt.isNumeric())
			{
				SPSS_Format spssFormat = CellFormatPanel.getCurrentSpssFormat(0, index, (int)aDecDigits);
				mLPTable.getCellText().SetNumberFormat(cellDt.getCellHandle(), spssFormat.asInt());
				
				// Reloads after every numeric cell, not once at the end.
				LtScriptingUtil.reloadTable(mInfo);				
			}
		}
	}

	/**
	 * Sets a cell's right margin in pixels.
	 * @param aMargin
	 */
	public void setRightMargin( long aMargin)
	{
		for(ExCellData cellData : mInfo.getSelectionMgr().getSelectedExCells())
		{
			if(cellData != null && cellData.getCelldata() != null)
			{
				int cellAreaType = LtEditorUtil.getCellAreaType(mInfo.getLightPivotTable(), cellData);
				CellPropInfo info = new CellPropInfo(mInfo, cellAreaType, cellData.getCelldata(), false, true);
				info.setRightMargin((int)aMargin);
				LtScriptingUtil.setCellAlignment(cellData.getCelldata(), info);
			}
		}
		
		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Set a text color for an area of a table specified in long format.
	 * @param aRGB
	 */
	public void setTextColor(long aRGB)
	{
		for(ExCellData cellData : mInfo.getSelectionMgr().getSelectedExCells())
		{
			if(cellData != null && cellData.getCelldata() != null)
			{
				int cellAreaType = LtEditorUtil.getCellAreaType(mInfo.getLightPivotTable(), cellData);
				CellPropInfo info = new CellPropInfo(mInfo, cellAreaType, cellData.getCelldata(), true, false);
				info.setTextColor(LtScriptingUtil.convertToColor((int)aRGB));
				boolean isUnderlined = LtScriptingUtil.isUnderlined(mLPTable, cellData.getCelldata(), cellAreaType);
				boolean isVisible = LtScriptingUtil.isVisible(cellData.getCelldata());
				LtScriptingUtil.setCellFont(cellData.getCelldata(), info, isUnderlined, isVisible);
			}
		}
		// Cell locations are captured before the reload so that updateSelection can rebuild the
		// selection rectangles from the new layout.
		ArrayList<Point> oldSelectedRect = mInfo.getSelectionMgr().getSelectedCellLocs();
		LtScriptingUtil.reloadTable(mInfo);
		updateSelection(oldSelectedRect);
	}

	/**
	 * Sets the font for the table.
	 * @param aFontName
	 */
	public void setTextFont( String aFontName)
	{
		for(ExCellData cellData : mInfo.getSelectionMgr().getSelectedExCells())
		{
			if(cellData != null && cellData.getCelldata() != null)
			{
				int cellAreaType = LtEditorUtil.getCellAreaType(mInfo.getLightPivotTable(), cellData);
				CellPropInfo info = new CellPropInfo(mInfo, cellAreaType, cellData.getCelldata(), true, false);
				info.setFontFamily(aFontName);
				boolean isUnderlined = LtScriptingUtil.isUnderlined(mLPTable, cellData.getCelldata(), cellAreaType);
				boolean isVisible = LtScriptingUtil.isVisible(cellData.getCelldata());
				LtScriptingUtil.setCellFont(cellData.getCelldata(), info, isUnderlined, isVisible);
			}
		}
		// Locations are captured before the reload because the cell rectangles change when the
		// font changes.
		ArrayList<Point> oldSelectedRect = mInfo.getSelectionMgr().getSelectedCellLocs();
		LtScriptingUtil.reloadTable(mInfo);
		updateSelection(oldSelectedRect);
	}

	/**
	 * Sets the font size for the table.
	 * @param aSize
	 */
	public void setTextSize( long aSize)
	{
		for(ExCellData cellData : mInfo.getSelectionMgr().getSelectedExCells())
		{
			if(cellData != null && cellData.getCelldata() != null)
			{
				int cellAreaType = LtEditorUtil.getCellAreaType(mInfo.getLightPivotTable(), cellData);
				CellPropInfo info = new CellPropInfo(mInfo, cellAreaType, cellData.getCelldata(), true, false);
				info.setFontSize(LtFontManager.logicalToPhysicalSize((int)aSize));
				boolean isUnderlined = LtScriptingUtil.isUnderlined(mLPTable, cellData.getCelldata(), cellAreaType);
				boolean isVisible = LtScriptingUtil.isVisible(cellData.getCelldata());
				LtScriptingUtil.setCellFont(cellData.getCelldata(), info, isUnderlined, isVisible);
			}
		}
		// Locations are captured before the reload because the cell rectangles change when the
		// size changes.
		ArrayList<Point> oldSelectedRect = mInfo.getSelectionMgr().getSelectedCellLocs();
		LtScriptingUtil.reloadTable(mInfo);
		updateSelection(oldSelectedRect);
	}

	/**
	 * Sets text in the selected cell area to hidden.
	 * @param aHidden
	 */
	public void setTextHidden( boolean aHidden)
	{
		for(ExCellData cellData : mInfo.getSelectionMgr().getSelectedExCells())
		{
			if(cellData != null && cellData.getCelldata() != null)
			{
				int cellAreaType = LtEditorUtil.getCellAreaType(mInfo.getLightPivotTable(), cellData);
				CellPropInfo info = new CellPropInfo(mInfo, cellAreaType, cellData.getCelldata(), true, false);
				boolean isUnderlined = LtScriptingUtil.isUnderlined(mLPTable, cellData.getCelldata(), cellAreaType);
				// Visibility is the inverse of aHidden. The current underline state is passed so
				// that it is preserved.
				LtScriptingUtil.setCellFont(cellData.getCelldata(), info, isUnderlined, !aHidden);
			}
		}
		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Set text to underlined for the selected cell area of a table.
	 * @param aUnderline
	 */
	public void setTextUnderlined( boolean aUnderline)
	{
		for(ExCellData cellData : mInfo.getSelectionMgr().getSelectedExCells())
		{
			if(cellData != null && cellData.getCelldata() != null)
			{
				int cellAreaType = LtEditorUtil.getCellAreaType(mInfo.getLightPivotTable(), cellData);
				CellPropInfo info = new CellPropInfo(mInfo, cellAreaType, cellData.getCelldata(), true, false);
				boolean isVisible = LtScriptingUtil.isVisible(cellData.getCelldata());
				// The current visibility is passed so that changing the underline leaves hidden
				// text hidden.
				LtScriptingUtil.setCellFont(cellData.getCelldata(), info, aUnderline, isVisible);
			}
		}
		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Sets a text style for the selected cell area.
	 * @param aStyle
	 */
	public void setTextStyle( long aStyle)
	{
		for(ExCellData cellData : mInfo.getSelectionMgr().getSelectedExCells())
		{
			if(cellData != null && cellData.getCelldata() != null)
			{
				int cellAreaType = LtEditorUtil.getCellAreaType(mInfo.getLightPivotTable(), cellData);
				CellPropInfo info = new CellPropInfo(mInfo, cellAreaType, cellData.getCelldata(), true, false);
				switch((int)aStyle)
				{
					case 3: // bold italic
						// 3 equals Font.BOLD | Font.ITALIC. Unknown style codes leave the style as
						// the current value loaded into info.
						info.setFontStyle(3);
						break;
					case 1: // italic
						info.setFontStyle(Font.ITALIC);
						break;
					case 2: // bold
						info.setFontStyle(Font.BOLD);
						break;
					case 0: // regular
						info.setFontStyle(Font.PLAIN);
						break;
					default:
						break;
				}
				boolean isUnderlined = LtScriptingUtil.isUnderlined(mLPTable, cellData.getCelldata(), cellAreaType);
				boolean isVisible = LtScriptingUtil.isVisible(cellData.getCelldata());
				LtScriptingUtil.setCellFont(cellData.getCelldata(), info, isUnderlined, isVisible);
			}
		}
		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Sets a cell's top margin in pixels.
	 * @param aMargin
	 */
	public void setTopMargin( long aMargin)
	{
		for(ExCellData cellData : mInfo.getSelectionMgr().getSelectedExCells())
		{
			if(cellData != null && cellData.getCelldata() != null)
			{
				int cellAreaType = LtEditorUtil.getCellAreaType(mInfo.getLightPivotTable(), cellData);
				CellPropInfo info = new CellPropInfo(mInfo, cellAreaType, cellData.getCelldata(), false, true);
				info.setTopMargin((int)aMargin);
				LtScriptingUtil.setCellAlignment(cellData.getCelldata(), info);
			}
		}
		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Sets the vertical alignment for the data cells in a selected area of the table. 
	 * @param aAlign
	 */
	public void setVAlign( long aAlign)
	{
		for(ExCellData cellData : mInfo.getSelectionMgr().getSelectedExCells())
		{
			if(cellData != null && cellData.getCelldata() != null)
			{
				int cellAreaType = LtEditorUtil.getCellAreaType(mInfo.getLightPivotTable(), cellData);
				CellPropInfo info = new CellPropInfo(mInfo, cellAreaType, cellData.getCelldata(), false, true);
				info.setVertAlignment(LtScriptingUtil.convertToAlignment((int)aAlign, true));
				LtScriptingUtil.setCellAlignment(cellData.getCelldata(), info);
			}
		}
		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Gets pivot table's data cells.
	 * @return
	 */
	public IPvtDataCells DataCellArray()
	{
		if(null == mData)
			mData = new LtDataCells(mInfo, this);

		return mData;
	}

	/**
	 * Inserts a set of visible categories from up to three dimensions at a set of row, column, and layer levels.
	 * @param aRow
	 * @param aCol
	 * @param aLayer
	 * @return
	 */
	public boolean InsertCategories(IPvtDimension aRow, IPvtDimension aCol, IPvtDimension aLayer)
	{
		return false;
	}

	/**
	 * Curently not supported.
	 * @param aOn
	 */
	public void DisplayTableByRows( boolean aOn)
	{
	}

	/**
	 * Curently not supported.
	 * @return
	 */
	public boolean IsDisplayTableByRows()
	{
		return false;
	}

	/**
	 * Curently not supported.
	 * @param aRowCount
	 */
	public void SetRowsToDisplayRowCount( int aRowCount)
	{
	}

	/**
	 * Curently not supported.
	 * @param aPercToLoad
	 */
	public void SetRowsToDisplayTolerance( int aPercToLoad)
	{
	}

	/**
	 * Curently not supported.
	 */
	public void NavigateToFirstRow()
	{
	}

	/**
	 * Curently not supported.
	 */
	public void NavigateToPreviousRows()
	{
	}

	/**
	 * Curently not supported.
	 */
	public void NavigateToNextRows()
	{
	}

	/**
	 * Curently not supported.
	 */
	public void NavigateToLastRow()
	{
	}

	/**
	 * Gets pivot table's row labels.
	 */
	public IPvtLabels RowLabelArray()
	{
		if(null == mRow)
			mRow = new LtLabels(mInfo, this, false);

		return mRow;
	}

	/**
	 * Gets pivot table's column labels.
 	 * @return
	 */
 	 
	 public IPvtLabels ColumnLabelArray()
	{
		if(null == mColumn)
			mColumn = new LtLabels(mInfo, this, true);

		return mColumn;
	}

	/**
	 * Gets pivot table's layer labels.
	 * @return
	 */
	public IPvtLayerLabels LayerLabelArray()
	{
		if(null == mLayer)
			mLayer = new LtLayerLabels(mInfo, this);

		return mLayer;
	}

	/**
	 * Gets the mode of values and variable labels as how they can be displayed in a table.
	 * @return
	 */
	public String getVarValuesDisplay()
	{
		String valueStr = "Values";  //$NON-NLS-1$

		int valueMode = mLPTable.getPivotTable().GetValueMode(mLPTable.getTableHandle()); 
		// Any mode other than 2 or 3 is reported as "Values".
		switch(valueMode)
		{
		case 2:
			valueStr = "Labels";  //$NON-NLS-1$
			break;
		case 3:
			valueStr = "Both";  //$NON-NLS-1$
			break;
		}
		return valueStr;
	}

	/**
	 * Sets the mode of values and variable labels as how they can be displayed in a table.
	 * @param aMode The name of the mode. (Values, Labels and Both)
	 */
	public void setVarValuesDisplay( String aMode)
	{
		// SetMode sets both modes together, so the current variable mode is read back and passed
		// through unchanged.
		int variableMode = mLPTable.getPivotTable().GetVariableMode(mLPTable.getTableHandle()); 
		int valueMode = 1;
		// An unrecognized mode string falls through to 1 ("Values"). A null aMode throws
		// NullPointerException.
		if(aMode.equals("Values")) //$NON-NLS-1$
			valueMode = 1;
		else if(aMode.equals("Labels")) //$NON-NLS-1$
			valueMode = 2;
		else if(aMode.equals("Both")) //$NON-NLS-1$
			valueMode = 3;
		mLPTable.getPivotTable().SetMode(mLPTable.getTableHandle(), variableMode, valueMode);

		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Gets the mode of variable names and labels as they are displayed in a table.
	 * @return Returns Names, Labels or Both
	 */
	public String getVarNamesDisplay()
	{
		String nameStr = "Names";  //$NON-NLS-1$
		int variableMode = mLPTable.getPivotTable().GetVariableMode(mLPTable.getTableHandle()); 
		// Any mode other than 2 or 3 is reported as "Names".
		switch(variableMode)
		{
		case 2:
			nameStr = "Labels";  //$NON-NLS-1$
			break;
		case 3:
			nameStr = "Both";  //$NON-NLS-1$
			break;
		}
		return nameStr;
	}

	/**
	 * Sets the mode of variable names and labels as they are displayed in a table.
	 * @param aMode The name of the mode. (Names, Labels and Both)
	 */
	public void setVarNamesDisplay( String aMode)
	{
		int variableMode = 1;
		// An unrecognized mode string falls through to 1 ("Names"). A null aMode throws
		// NullPointerException.
		if(aMode.equals("Names")) //$NON-NLS-1$
			variableMode = 1;
		else if(aMode.equals("Labels")) //$NON-NLS-1$
			variableMode = 2;
		else if(aMode.equals("Both")) //$NON-NLS-1$
			variableMode = 3;
		// The current value mode is read back so that only the variable mode changes.
		int valueMode = mLPTable.getPivotTable().GetValueMode(mLPTable.getTableHandle()); 
		mLPTable.getPivotTable().SetMode(mLPTable.getTableHandle(), variableMode, valueMode);

		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Groups tables.
	 */
	public void Group()
	{
		LtBaseAction act = mInfo.getActionManager().getAction("Group"); //$NON-NLS-1$
		// Does nothing when the Group action is disabled for the current selection.
		if(act.getMenuItemEnableStatus() == true)
		{
			int[] rowHeights = mInfo.getLightPivotTable().getTableMeasurer().getRowHeights();
			// Captured before grouping so the last row keeps its height afterwards. An empty
			// heights array still indexes element 0 and throws ArrayIndexOutOfBoundsException.
			int lastRowHeight = rowHeights[rowHeights.length > 0 ? rowHeights.length -1 : 0];
			act.actionPerformed(null);
			updateTableLayout();
			// following will avoid re-size of columns when table changes to grouped.
			try
			{
				int[] columnWidths = mInfo.getLightPivotTable().getTableMeasurer().getColumnWidths();
				LtEditorUtil.resetColumnWidths(mInfo, columnWidths, true);
				rowHeights = mInfo.getLightPivotTable().getTableMeasurer().getRowHeights();
				// Puts the pre-group height back on the last row. Any failure in this restore
				// block is swallowed, and the grouped table keeps the widths the action produced.
				rowHeights[rowHeights.length > 0 ? rowHeights.length -1 : 0] = lastRowHeight; 
				LtEditorUtil.resetRowHeights(mInfo, rowHeights, true);
			}
			catch(Exception e)
			{
				// ignore here
			}
		}
	}

	/**
	 * Gets the legacy table compatibility flag.
	 * @return
	 */
	public boolean IsLegacyTableCompatible() {
		return isLegacyCompatible;
	}

	/**
	 * Ungroups tables.  
	 */
	public void Ungroup()
	{
		LtBaseAction act = mInfo.getActionManager().getAction("UnGroup"); //$NON-NLS-1$
		if(act.getMenuItemEnableStatus() == true)
		{
			act.actionPerformed(null);
			updateTableLayout();
		}
	}

	public int GetSigMarkersType ()
	{
		int nSigMarkersType;
		boolean isMarkers = mLPTable.getPivotTable().HasSignifanceMarkers(mLPTable.getTableHandle());
		if (isMarkers == true) {
			// 1: merged simple, 2: merged full
			nSigMarkersType = (mLPTable.isMergedSimple()) ? 1 : 
				                                            2;
		} else {
			// no markers
			nSigMarkersType = 0;
		}
		return nSigMarkersType;
	}

	/**
	 * Gets the current rotate column labels setting.
	 * @return
	 */
	public boolean getRotateColumnLabels()
	{
		boolean[] r = mLPTable.getPivotTable().GetRotateSettings(mLPTable.getTableHandle());
		// Index 1 holds the column-label flag (index 0 holds the row flag). A length check of only
		// > 0 lets a one-element array throw ArrayIndexOutOfBoundsException here.
		return (r != null)?(r.length>0?r[1]:false):false;
	}

	/**
	 * Sets the rotate column label setting.
	 * @param aRotate
	 */
	public void setRotateColumnLabels( boolean aRotate)
	{
		// The rotate setter writes both flags at once, so the row flag is read back first to keep
		// it as it is.
		mLPTable.getPivotTable().SetRotateSettings(mLPTable.getTableHandle(), getRotateRowLabels(), aRotate);
		LtScriptingUtil.reloadTable(mInfo);
		updateTableLayout();
	}

	/**
	 * Gets the current rotate row labels setting.
	 * @return
	 */
	public boolean getRotateRowLabels()
	{
		boolean[] r = mLPTable.getPivotTable().GetRotateSettings(mLPTable.getTableHandle());
		return (r != null)?(r.length>0?r[0]:false):false;
	}

	/**
	 * Sets the rotate row label setting.
	 * @param aRotate
	 */
	public void setRotateRowLabels( boolean aRotate)
	{
		// The column flag is read back first so that changing the row setting leaves the column
		// setting as it is.
		mLPTable.getPivotTable().SetRotateSettings(mLPTable.getTableHandle(), aRotate, getRotateColumnLabels());
		LtScriptingUtil.reloadTable(mInfo);
		updateTableLayout();
	}

	/**
	 * Gets pivot table manager.
	 * @return
	 */
	public IPvtPivotMgr PivotManager()
	{
		if(null == mPvtMgr)
			mPvtMgr = new LtPivotManager(mInfo, this);

		return mPvtMgr;
	}

	/**
	 * Gets pivot table's footnotes.
	 * @return
	 */
	public IPvtFootnotes FootnotesArray()
	{
		Vector fnNotes = new Vector();
		// A fresh LtFootnotes is built on each call, so offsets updated later apply only to the
		// most recently returned instance.
		Collection docFN = mLPTable.getFootnoteHandler().getOrderedFootnotesWithHidden();
		if( docFN.size() > 0)
			fnNotes.addAll(docFN);
		mFootnotes = new LtFootnotes(mInfo, fnNotes);
		return mFootnotes;
	}

	/**
	 * Gets the number of widow/orphan lines.
	 * @return
	 */
	public int getWidowOrphanLines()
	{
		Hashtable printProps = mInfo.getDisplayedTableProperties().getPrintProperties();
		if (printProps == null)
		{
			return 0;
		}
		
		int rtn = 0;		
		Object obj = printProps.get("windowOrphanLines"); //$NON-NLS-1$
		if(obj instanceof String)
		{
			// The value may be stored as a String, which is how the setter writes it, or as an
			// Integer. A non-numeric string throws NumberFormatException.
			rtn = Integer.parseInt((String)obj);
		}
		else if(obj instanceof Integer)
		{
			rtn = ((Integer)obj).intValue();
		}
		return rtn;
	}

	/**
	 * Sets the number of widow/orphan lines.
	 * @param aNum
	 */
	public void setWidowOrphanLines( long aNum)
	{
		Hashtable printProps = mInfo.getDisplayedTableProperties().getPrintProperties();
		if (printProps != null)
		{
			// we do have print properties to update.
			printProps.put("windowOrphanLines", Integer.toString((int)aNum)); //$NON-NLS-1$
		}
	}

	/**
	 * Gets a flag indicating whether the output document should be updated on the screen after changes to a pivot table.
	 * (C: Gets a flag indicating whether the pivot table should be updated each time a format is changed.)
	 * @return
	 */
	public boolean getUpdateScreen()
	{
		return ScriptDataUtil.getUpdateScreen();
	}

	/**
	 * Sets a flag indicating whether the output document should be updated on the screen after changes to a pivot table.
	 * (C: Sets a flag indicating whether the pivot table should be updated each time a format is changed.)
	 * @param aUpdate
	 */
	public void setUpdateScreen( boolean aUpdate)
	{
		ScriptDataUtil.setUpdateScreen(aUpdate);
		// if update over-ride is true, we need to apply all the changes.
		if(aUpdate) 
		{
			mInfo.reloadAndRedrawTable();
			LtScriptingUtil.refreshLayout(mInfo);
		}
	}

	/**
	 * applies the given look to the table 
	 * @param aFilename The full path to the .tlo file.
	 */
	public void setTableLook(String aFilename)
	{
		try{
			DocumentBuilderFactory dbfactory = DocumentBuilderFactory.newInstance();
			// do not resolve external entities or DTDs
			dbfactory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
			dbfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
			dbfactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
			dbfactory.setExpandEntityReferences(false);
			DocumentBuilder docBuilder = dbfactory.newDocumentBuilder();
			Document doc = docBuilder.parse(aFilename);
			NodeList lookroot = doc.getElementsByTagName("tableProperties"); //$NON-NLS-1$
			// A file without a tableProperties element is ignored, and the selection is still
			// cleared and the table reloaded.
			if(lookroot != null && lookroot.getLength() > 0)
			{
				Element propElem = (Element)lookroot.item(0);
				TableProperties tableLook = new TableProperties(propElem);
				TableProperties currentlook = mInfo.getDisplayedTableProperties();
				// The displayed look is overwritten with the loaded values, so later reads of the
				// displayed properties reflect the new look.
				currentlook.cloneValues(tableLook);
				mLPTable.applyTableLook(tableLook, mLPTable.isShowGridlines());
				mInfo.setDisplayedTableLookFileName(aFilename);
				mInfo.getLightPivotTable().applyTableLook(currentlook, mLPTable.isShowGridlines());
			}
		}
		catch(Exception e)
		{
			// Any parse or apply failure is reported as IllegalArgumentException, and the cause is
			// discarded.
			throw new IllegalArgumentException();
		}

		mInfo.getSelectionMgr().clearSelection();
		LtScriptingUtil.reloadTable(mInfo);
	}

	/**
	 * Sets the legacy table compatibility flag and refreshes the row and column labels when it changes.
	 */
	public void SetLegacyTableCompatible( boolean aLegacy)
	{
		// The labels are rebuilt only on an actual change, and only for label arrays that have
		// already been created.
		if(aLegacy != isLegacyCompatible) {
			isLegacyCompatible = aLegacy;
			if(mColumn != null) {
				mColumn.updateLabels();
			}
			if(mRow != null) {
				mRow.updateLabels();
			}
		}
	}
	/*
	 *******************************************************
	 * Helper methods section.
	 *******************************************************/

	protected void updateOffsets()
	{
		if(null != mRow)
		{
			mRow.setOffset(LtScriptingUtil.updateLabelOffset(mLPTable, false));
		}
		if(null != mColumn)
		{
			mColumn.setOffset(LtScriptingUtil.updateLabelOffset(mLPTable, true));
		}
		if(null != mData)
		{
			mData.setOffset(LtScriptingUtil.updateDataOffset(mLPTable));
		}
		if(null != mFootnotes)
		{
			mFootnotes.setOffset(LtScriptingUtil.updateFootnoteOffset(mLPTable));
		}
	}

	/**
	 * Rebuilds the cached wrappers after a structural change such as pivoting, grouping or
	 * rotating. Footnotes only need their offset updated.
	 */
	protected void updateTableLayout()
	{
		if(null != mColumn)
		{
			mColumn.updateLabels();
		}
		if(null != mRow)
		{
			mRow.updateLabels();
		}
		if(null != mData)
		{
			mData.updateDataCells();
		}
		if(null != mFootnotes)
		{
			mFootnotes.setOffset(LtScriptingUtil.updateFootnoteOffset(mLPTable));
		}
	}

	private void updateSelection(ArrayList<Point> aOldSelectedRects)
	{
		mInfo.getSelectionMgr().clearSelection();

		// get new cell rect
		for(Point loc : aOldSelectedRects)
		{
			// getCellSpanRect takes the row first, so loc.y is passed as the row and loc.x as the
			// column. Cells that no longer map to a rectangle are skipped.
			Rectangle cellSpanRect = mLPTable.getCellSpanRect(loc.y, loc.x);
			if(null != cellSpanRect)
			{
				mInfo.getCanvas().addSelectionRect(cellSpanRect);
			}
		}	
	}
}
