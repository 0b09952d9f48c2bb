/*
 * Exposes the layer-dimension labels of a pivot table to scripting by driving the editor's
 * interactive selection. Nearly every accessor follows the same sequence: validate the dimension
 * index against the table's layer dimensions, back up the user's selection, and select the label
 * by simulating a click with SelectLabelAt. It then reads or edits the first selected cell,
 * reloads the table after an edit, and restores the backed-up selection. A value read from a cell
 * with no local style or alignment falls back to the table's area data for area 8. Footnote
 * operations find footnote rows through the offset that LtScriptingUtil.updateFootnoteOffset
 * computes.
 */
package com.ibm.statistics.lighttable.ui.scripting;

import com.ibm.statistics.lighttable.IPvtLayerLabels;
import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.LtLayerControlData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.edit.CellPropInfo;
import com.ibm.statistics.lighttable.ui.selection.LtSelectionProcessor;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Has no state of its own beyond the references taken from the editor, so every call works on the
 * editor's live selection and table.
 */
public class LtLayerLabels implements IPvtLayerLabels {

	/**
	 * Editor context that supplies the selection manager, canvas, action manager and layer control
	 * data used by every method.
	 */
	private LtEditorInfo mInfo;
	/**
	 * Scripting wrapper of the table, used for its pivot manager, to show footnotes and to refresh
	 * offsets after footnotes are hidden.
	 */
	private LtPivotTable mTable;
	/**
	 * Underlying table, taken from mInfo once in the constructor; supplies row heights, area data,
	 * native handles and footnote text.
	 */
	private LightPivotTable mLPTable;
	/**
	 * Layer control data, read by getValueAt for column 1 (the dimension label list indexed by
	 * dimIndex).
	 */
	LtLayerControlData mLCData;


	/**
	 * Requires an editor whose light pivot table and layer control data are already available,
	 * because both are fetched here rather than on each call.
	 */
	public LtLayerLabels(LtEditorInfo info, LtPivotTable table)
	{
		mInfo = info;
		mLPTable = mInfo.getLightPivotTable();
		mTable = table;
		mLCData = mInfo.getLayerControlData();
	}
	
	
	@Override
	public void HideFootnotesAt(int dimIndex) 
	{
		// Like every index-taking method except SelectLabelAt, fails with
		// ArrayIndexOutOfBoundsException before touching the selection.
		checkDimIndex(dimIndex);
		
		int foot[];
		
		LtScriptingUtil.backupSelection(mInfo);
		
		SelectLabelAt(dimIndex);
		
		ArrayList<CellData> cells = mInfo.getSelectionMgr().getSelectedCells();
		if (cells.size()>0)
		{
			CellData cell = cells.get(0);
			
			// Only the first selected cell's footnote indices are used; when it has none, nothing
			// is hidden and the selection is simply restored.
			foot = cell.getFootnotesIndexArray();
			
			if(null != foot && foot.length >0)
			{
				// Clearing first ensures the Hide action acts on the footnote rows alone and not
				// on the label cell that was just selected.
				mInfo.getSelectionMgr().clearSelection();
				for (int iFoot : foot)
				{	
					// The offset is the row where footnotes start, so footnote iFoot sits at row
					// topOffset.y + iFoot; for example an offset of 12 and footnote 2 give row 14,
					// whose span rectangle in column 0 is selected.
					Point topOffset = LtScriptingUtil.updateFootnoteOffset(mLPTable);
				
					Rectangle rect = mLPTable.getCellSpanRect(topOffset.y + iFoot, 0);
					
					if(null != rect)
					{
						mInfo.getCanvas().addSelectionRect(rect);
					}
				}
				// Runs the editor's own Hide action on the accumulated selection, passing no
				// event, so hiding follows the same path as the menu command.
				mInfo.getActionManager().getAction("Hide").actionPerformed(null);

		        // Refreshes the table's offsets after the hide, since hidden footnote rows change
		        // the layout those offsets come from.
		        mTable.updateOffsets();
			}
		}
		
		LtScriptingUtil.restoreSelection(mInfo);
	}

	
	@Override
	public int InsertNewFootnoteAt(int dimIndex, String footnote) 
	{
		checkDimIndex(dimIndex);

		int iFootnoteIndex = -1;
		
		LtScriptingUtil.backupSelection(mInfo);
		
		SelectLabelAt(dimIndex);
		
		ArrayList<CellData> cells = mInfo.getSelectionMgr().getSelectedCells();
		if (cells.size()>0)
		{
			// Collects the handles of every selected cell, not just the first, so the new footnote
			// is attached to all of them in one AddFootnote call.
			long handles[] = new long[cells.size()];
			
			int iCell = 0;
			for (CellData cell : cells)
			{	
				handles[iCell++] = cell.getCellHandle();
			}
			
			// The returned index is passed back to the script; it stays -1 when no cell was
			// selected and AddFootnote was never called.
			iFootnoteIndex = mLPTable.getCellText().AddFootnote(
				mLPTable.getTableHandle(), handles, footnote, null);
			
			// Reload comes before refreshLayout so the layout is computed from the table that
			// already contains the new footnote.
			LtScriptingUtil.reloadTable(mInfo);
			LtScriptingUtil.refreshLayout(mInfo);		
		}

		LtScriptingUtil.restoreSelection(mInfo);
		
		return iFootnoteIndex;
	}

	
	@Override
	public void InsertSharedFootnoteAt(int dimIndex, int footnote) 
	{
		checkDimIndex(dimIndex);
		
		long cellHandle = 0;
		
		LtScriptingUtil.backupSelection(mInfo);
		
		SelectLabelAt(dimIndex);
		
		if(mInfo.getSelectionMgr().hasSelection())
		{
			ArrayList<CellData> cells = mInfo.getSelectionMgr().getSelectedCells();
			// The loop keeps overwriting cellHandle, so the existing footnote is attached only to
			// the last selected cell.
			for (CellData cell : cells)
			{	
				cellHandle = cell.getCellHandle();
			}
			
			long tableHandle = mLPTable.getTableHandle();
			
			// Links the footnote already numbered footnote to the cell instead of creating new
			// text.
			mLPTable.getCellText().AddExistingFootnote(tableHandle, cellHandle, footnote);
			
			LtScriptingUtil.reloadTable(mInfo);
			
			LtScriptingUtil.refreshLayout(mInfo);
		}
		
		LtScriptingUtil.restoreSelection(mInfo);
	}

	
	@Override
	public void SelectLabelAt(int dimIndex) 
	{
		// Selection works by a simulated click at pixel (5, y): x = 5 lands inside the first
		// column and y walks down the rows above the wanted label.
		int startX = 5;
		int startY = 5;
		
		int iTitleRow = 0;
		
		// Row heights are indexed from the top of the table, so the title row, if shown, is row 0
		// and the layer label rows follow it.
		int rowHeights[] = mLPTable.getTableMeasurer().getRowHeights();
		
		if(mLPTable.isTitleShowing())
		{
			iTitleRow = 1;
			startY += rowHeights[0];
		}

		if (mLPTable.isLayerLabelShowing())
		{
			// Adds the heights of the label rows above dimIndex; for example, with a 20-pixel
			// title and 15-pixel label rows, dimIndex 2 gives y = 5 + 20 + 15 + 15 = 55.
			for (int i = 0; i < dimIndex; i++)
			{
				startY += rowHeights[iTitleRow + i];
			}
			
			Point endPt = new Point(startX, startY);
			
			// When layer labels are hidden no click happens, so the selection is left as it was
			// and the callers' empty-selection or default branches take effect.
			new LtSelectionProcessor().process(mInfo, endPt, true);
		}
	}

	
	@Override
	public void SelectReferredFootnotesAt(int dimIndex) 
	{
		// Unlike the other methods it neither backs up nor restores the selection, because the
		// footnote rows it selects are its result.
		checkDimIndex(dimIndex);
		
		SelectLabelAt(dimIndex);
		
		if(mInfo.getSelectionMgr().hasSelection())
		{
			ArrayList<CellData> cells = mInfo.getSelectionMgr().getSelectedCells();
			if (cells.size()<1)
			{
				return;
			}
			// we just need the first cell
			CellData cell = cells.get(0);
			// The label cell is deselected so that only the footnote rows remain selected.
			mInfo.getSelectionMgr().clearSelection();
			
			int foot[] = cell.getFootnotesIndexArray();
			if(null != foot && foot.length >0)
			{
				// The table rectangle shrunk by 5 pixels on each side gives the row width: a table
				// 400 pixels wide yields rectangles 390 pixels wide starting at x = 5.
				Rectangle tabRec = new Rectangle(mLPTable.getTableSize());
				tabRec.grow(-5, -5);
				
				Point footoffset = LtScriptingUtil.updateFootnoteOffset(mLPTable);
				
				int rowHeights[] = mLPTable.getTableMeasurer().getRowHeights();
				
				for (int iFoot : foot)
				{
					int startX = 5;
					int startY = 5;
					
					// The row index is the footnote offset plus the footnote index, as in
					// HideFootnotesAt, but the rectangle is built here from summed row heights
					// instead of getCellSpanRect.
					int footIndex = footoffset.y + iFoot;

					// startY begins at 5 and accumulates the heights of every row above the
					// footnote row, so for row 3 with heights 20, 15 and 15 the rectangle starts
					// at y = 55.
					for (int i = 0; i < footIndex; i++)
					{
						startY += rowHeights[i];
					}
					
					int rowHeight = rowHeights[footIndex];
	
					Rectangle rect = new Rectangle(startX, startY, tabRec.width, rowHeight);
	
					mInfo.getCanvas().addSelectionRect(rect);
				}
			}
			LtScriptingUtil.reloadTable(mInfo);
		}
		
	}

	
	@Override
	public void ShowFootnotesAt(int dimIndex) 
	{
		checkDimIndex(dimIndex);

		// dimIndex is only validated; the call shows every footnote in the table, not only those
		// of this label.
		mTable.ShowAllFootnotes();
	}

	
	@Override
	public int getBackgroundColorAt(int dimIndex) 
	{
		checkDimIndex(dimIndex);
		
		Color backColor = null;

		// make a backup of the current selection so that we don't screw with
		// the user's workflow
		LtScriptingUtil.backupSelection(mInfo);

		SelectLabelAt(dimIndex);
		
		// now that we've selected the cell, get the properties directly
		ArrayList<CellData> cells = mInfo.getSelectionMgr().getSelectedCells();
		if (cells.size()<1)
		{
			//should not get here
			LtScriptingUtil.restoreSelection(mInfo);
			// backColor is still null here, so the result is whatever convertColor gives for null
			// with Color.WHITE as its second argument.
			return LtScriptingUtil.convertColor(backColor, Color.WHITE);
		}
		// we just need the first cell
		CellData cell = cells.get(0);
		// A locally styled cell supplies its own color; otherwise the color comes from the area
		// data for area 8, the same area number used for every edit in this file.
		if (cell.isStyleSet()) 
		{
			backColor = cell.getBackgroundColor();
		} 
		else 
		{
			backColor = mLPTable.getAreaData(8).getBkndColor();
		}
		LtScriptingUtil.restoreSelection(mInfo);
		
		return LtScriptingUtil.convertColor(backColor, Color.WHITE);
	}

	
	@Override
	public void setBackgroundColorAt(int dimIndex, int backColor) 
	{
		checkDimIndex(dimIndex);
		
		LtScriptingUtil.backupSelection(mInfo);

		SelectLabelAt(dimIndex);
		
		if(mInfo.getSelectionMgr().hasSelection())
		{
			ArrayList<CellData> cells = mInfo.getSelectionMgr().getSelectedCells();
			if (cells.size()>0)
			{
				// take the first cell selected
				CellData cell = cells.get(0);
				// The (true, false) flag pair is used with setCellFont throughout this file, while
				// margin and alignment edits use (false, true) with setCellAlignment.
				CellPropInfo cpi = new CellPropInfo(
						mInfo,
						8,
						cell,
						true,
						false);
				cpi.setBkColor(LtScriptingUtil.convertToColor(backColor));
				
				// The current underline and visibility are read and passed back in, so rewriting
				// the font to change the color keeps those two properties as they were.
				LtScriptingUtil.setCellFont(cell,
						cpi,
						LtScriptingUtil.isUnderlined(mLPTable, cell,
								8),
								LtScriptingUtil.isVisible(cell));				
				LtScriptingUtil.reloadTable(mInfo);
		
			}
		}
		LtScriptingUtil.restoreSelection(mInfo);
	}

	
	@Override
	public int getBottomMarginAt(int dimIndex) 
	{
		checkDimIndex(dimIndex);
		
		LtScriptingUtil.backupSelection(mInfo);
		
		SelectLabelAt(dimIndex);
		
		// 4 is returned when no label cell gets selected; every margin getter has its own default
		// (left 8, right 10, top 1).
		double dRet = 4;
		
		mInfo.getMeasurementUnit();
		
		if(mInfo.getSelectionMgr().hasSelection())
		{
			ArrayList<CellData> cells = mInfo.getSelectionMgr().getSelectedCells();
			if (cells.size()>0)
			{
				// take the first cell selected
				CellData cell = cells.get(0);
				if(null == cell)
				{
					return (int) dRet;
				}
				
				// The cell's own margin is used only when alignment is set locally on the cell;
				// otherwise the value comes from the area data.
				if (cell.isAlignmentSet()) 
				{
					dRet = cell.getBottomMargin();
				}
				else
				{
					dRet = mLPTable.getAreaData(8).getMarginBottom();
				}
			}
		}
		LtScriptingUtil.restoreSelection(mInfo);
		
		// The double margin is truncated by the cast, so 4.7 is returned as 4.
		return (int)dRet;
	}

	
	@Override
	public void setBottomMarginAt(int dimIndex, int margin) 
	{
		checkDimIndex(dimIndex);
		
		LtScriptingUtil.backupSelection(mInfo);

		SelectLabelAt(dimIndex);
		
		if(mInfo.getSelectionMgr().hasSelection())
		{
			ArrayList<CellData> cells = mInfo.getSelectionMgr().getSelectedCells();
			if (cells.size()>0)
			{
				// take the first cell selected 
				CellData cell = cells.get(0);
	
				CellPropInfo cpi = new CellPropInfo(
						mInfo, 
						8,
						cell,
						false,
						true);
				cpi.setBottomMargin(margin);
				LtScriptingUtil.setCellAlignment(cell, cpi);
				LtScriptingUtil.reloadTable(mInfo);
			}
		}
		
		LtScriptingUtil.restoreSelection(mInfo);
	}

	
	@Override
	public int getForegroundColorAt(int dimIndex) 
	{
		// Foreground color is an alias of text color; the setter below delegates the same way.
		return getTextColorAt(dimIndex);
	}

	
	@Override
	public void setForegroundColorAt(int dimIndex, int color) 
	{
		setTextColorAt(dimIndex, color);
	}

	
	@Override
	public int getHAlignAt(int dimIndex) 
	{
		checkDimIndex(dimIndex);
		
		int iRet = 0;
		
		LtScriptingUtil.backupSelection(mInfo);
		
		SelectLabelAt(dimIndex);
		
		if(mInfo.getSelectionMgr().hasSelection())
		{
			ArrayList<CellData> cells = mInfo.getSelectionMgr().getSelectedCells();
			if (cells.size()>0)
			{
				// take the first cell selected 
				CellData cell = cells.get(0);
	
				if (cell.isAlignmentSet()) 
				{
					iRet = cell.getHorizontalAlignment();
				}
				else
				{
					iRet = mLPTable.getAreaData(8).getHorizontalAlignment();
				}
			}
		}
		LtScriptingUtil.restoreSelection(mInfo);
		

		// Both the local and the area value are passed through translateAlignment before being
		// returned, so the script sees the scripting encoding, and setHAlignAt converts back with
		// convertToAlignment.
		return LtScriptingUtil.translateAlignment(iRet);
	}

	
	@Override
	public void setHAlignAt(int dimIndex, int align) 
	{
		checkDimIndex(dimIndex);
		
		LtScriptingUtil.backupSelection(mInfo);

		SelectLabelAt(dimIndex);
		
		if(mInfo.getSelectionMgr().hasSelection())
		{
			ArrayList<CellData> cells = mInfo.getSelectionMgr().getSelectedCells();
			if (cells.size()>0)
			{
				// take the first cell selected 
				CellData cell = cells.get(0);
	
				CellPropInfo cpi = new CellPropInfo(
						mInfo, 
						8,
						cell,
						false,
						true);
				
				// The second argument to convertToAlignment is false here and true in setVAlignAt,
				// selecting the horizontal or the vertical mapping.
				cpi.setHorzAlignment(LtScriptingUtil.convertToAlignment(align, false));
				LtScriptingUtil.setCellAlignment(cell, cpi);
				LtScriptingUtil.reloadTable(mInfo);
			}
		}	
		
		LtScriptingUtil.restoreSelection(mInfo);
	}

	
	@Override
	public int getLeftMarginAt(int dimIndex) 
	{
		checkDimIndex(dimIndex);
		
		LtScriptingUtil.backupSelection(mInfo);
		
		SelectLabelAt(dimIndex);
		
		double dRet = 8;
		
		mInfo.getMeasurementUnit();
		
		if(mInfo.getSelectionMgr().hasSelection())
		{
			ArrayList<CellData> cells = mInfo.getSelectionMgr().getSelectedCells();
			if (cells.size()>0)
			{
				// take the first cell selected
				CellData cell = cells.get(0);
				if(null == cell)
				{
					return (int) dRet;
				}
				
				if (cell.isAlignmentSet()) 
				{
					dRet = cell.getLeftMargin();
				}
				else
				{
					dRet = mLPTable.getAreaData(8).getMarginLeft();
				}
			}
		}
		LtScriptingUtil.restoreSelection(mInfo);
		
		return (int) dRet;
	}

	
	@Override
	public void setLeftMarginAt(int dimIndex, int margin) 
	{
		checkDimIndex(dimIndex);
		
		LtScriptingUtil.backupSelection(mInfo);
		
		SelectLabelAt(dimIndex);
		
		if(mInfo.getSelectionMgr().hasSelection())
		{
			ArrayList<CellData> cells = mInfo.getSelectionMgr().getSelectedCells();
			if (cells.size()>0)
			{
				CellData cell = cells.get(0);
				CellPropInfo cpi = new CellPropInfo(
						mInfo,
						8,
						cell,
						false,
						true);
				cpi.setLeftMargin(margin);
				LtScriptingUtil.setCellAlignment(cell, cpi);
				LtScriptingUtil.reloadTable(mInfo);
			}
		}
		
		LtScriptingUtil.restoreSelection(mInfo);
	}

	
	@Override
	public int getRightMarginAt(int dimIndex) 
	{
		checkDimIndex(dimIndex);
		
		LtScriptingUtil.backupSelection(mInfo);
		
		SelectLabelAt(dimIndex);
		
		double dRet = 10;
		
		mInfo.getMeasurementUnit();
		
		if(mInfo.getSelectionMgr().hasSelection())
		{
			ArrayList<CellData> cells = mInfo.getSelectionMgr().getSelectedCells();
			if (cells.size()>0)
			{
				// take the first cell selected
				CellData cell = cells.get(0);
				if(null == cell)
				{
					return (int) dRet;
				}
				
				if (cell.isAlignmentSet()) 
				{
					dRet = cell.getRightMargin();
				}
				else
				{
					dRet = mLPTable.getAreaData(8).getMarginRight();
				}
			}
		}
		
		LtScriptingUtil.restoreSelection(mInfo);
		
		return (int)dRet;
	}

	
	@Override
	public void setRightMarginAt(int dimIndex, int margin) 
	{
		checkDimIndex(dimIndex);
		
		LtScriptingUtil.backupSelection(mInfo);

		SelectLabelAt(dimIndex);
		
		if(mInfo.getSelectionMgr().hasSelection())
		{
			ArrayList<CellData> cells = mInfo.getSelectionMgr().getSelectedCells();
			if (cells.size()>0)
			{
				// take the first cell selected 
				CellData cell = cells.get(0);
	
				CellPropInfo cpi = new CellPropInfo(
						mInfo, 
						8,
						cell,
						false,
						true);
				cpi.setRightMargin(margin);
				LtScriptingUtil.setCellAlignment(cell, cpi);
				LtScriptingUtil.reloadTable(mInfo);
			}
		}	
		LtScriptingUtil.restoreSelection(mInfo);
	}

	
	@Override
	public int getTextColorAt(int dimIndex) 
	{
		checkDimIndex(dimIndex);


		Color textColor = null;

		// make a backup of the current selection so that we don't screw with
		// the user's workflow
		LtScriptingUtil.backupSelection(mInfo);


		SelectLabelAt(dimIndex);

		
		// now that we've selected the cell, get the properties directly
		ArrayList<CellData> cells = mInfo.getSelectionMgr().getSelectedCells();
		if (cells.size()<1)
		{
			//should not get here
			LtScriptingUtil.restoreSelection(mInfo);
			return LtScriptingUtil.convertColor(textColor, Color.BLACK);
		}
		// we just need the first cell
		CellData cell = cells.get(0);
		if (cell.isStyleSet()) 
		{
			textColor = cell.getTextColor();
		} 
		else 
		{
			textColor = mLPTable.getAreaData(8).getTextColor();
		}
		LtScriptingUtil.restoreSelection(mInfo);
		
		return LtScriptingUtil.convertColor(textColor, Color.BLACK);
	}

	
	@Override
	public void setTextColorAt(int dimIndex, int textColor) 
	{
		checkDimIndex(dimIndex);
		
		//preserve what the user had selected
		LtScriptingUtil.backupSelection(mInfo);

		SelectLabelAt(dimIndex);
		
		if(mInfo.getSelectionMgr().hasSelection())
		{
			ArrayList<CellData> cells = mInfo.getSelectionMgr().getSelectedCells();
			if (cells.size()>0)
			{
				// take the first cell selected 
				CellData cell = cells.get(0);
				CellPropInfo cpi = new CellPropInfo(
						mInfo,
						8,
						cell,
						true,
						false);
				cpi.setTextColor(LtScriptingUtil.convertToColor(textColor));
				LtScriptingUtil.setCellFont(cell,
						cpi,
						LtScriptingUtil.isUnderlined(mLPTable, cell,
								8),
								LtScriptingUtil.isVisible(cell));				
				LtScriptingUtil.reloadTable(mInfo);
			}
		}

		LtScriptingUtil.restoreSelection(mInfo);
	}

	
	@Override
	public String getTextFontAt(int dimIndex) 
	{
		checkDimIndex(dimIndex);

		LtScriptingUtil.backupSelection(mInfo);

		SelectLabelAt(dimIndex);
		
		// Returns an empty string when no label cell could be selected.
		String font = "";
		ArrayList<CellData> cells = mInfo.getSelectionMgr().getSelectedCells();
		if (cells.size()>0)
		{
			// take the first cell selected
			CellData cell = cells.get(0);
	
			// if the style is set locally for this cell, get it from the cell
			if (cell.isStyleSet()) 
			{
				font = cell.getFontFamily();
			} 
			else 
			{
				font = LtEditorUtil.getAreaFont(
						mLPTable,
						8).getFamily();
			}
		}
		LtScriptingUtil.restoreSelection(mInfo);
		
		return font;
	}

	
	@Override
	public void setTextFontAt(int dimIndex, String font) 
	{
		checkDimIndex(dimIndex);
		
		LtScriptingUtil.backupSelection(mInfo);

		SelectLabelAt(dimIndex);
		
		if(mInfo.getSelectionMgr().hasSelection())
		{
			ArrayList<CellData> cells = mInfo.getSelectionMgr().getSelectedCells();
			if (cells.size()>0)
			{
				// take the first cell selected
				CellData cell = cells.get(0);
				CellPropInfo cpi = new CellPropInfo(
						mInfo,
						8,
						cell,
						true,
						false);
				cpi.setFontFamily(font);
				
				LtScriptingUtil.setCellFont(cell,
						cpi,
						LtScriptingUtil.isUnderlined(mLPTable, cell,
								8),
								LtScriptingUtil.isVisible(cell));
				LtScriptingUtil.reloadTable(mInfo);
			}
		}
		LtScriptingUtil.restoreSelection(mInfo);
	}

	
	@Override
	public int getTextSizeAt(int dimIndex) 
	{
		checkDimIndex(dimIndex);
		
		LtScriptingUtil.backupSelection(mInfo);
		SelectLabelAt(dimIndex);
		
		// 9 is returned when no label cell could be selected.
		int iSize = 9;
		
		ArrayList<CellData> cells = mInfo.getSelectionMgr().getSelectedCells();
		if (cells.size()>0)
		{
			// take the first cell selected
			CellData cell = cells.get(0);
	
			// if the style is set locally for this cell, get it from the cell
			if (cell.isStyleSet()) 
			{
				iSize  = cell.getFontSize();
			} 
			else 
			{
				iSize = LtEditorUtil.getAreaFont(mLPTable,
						8).getSize();
			}
		}
		LtScriptingUtil.restoreSelection(mInfo);
		
		return iSize;
	}

	
	@Override
	public void setTextSizeAt(int dimIndex, int size) 
	{
		checkDimIndex(dimIndex);
		
		LtScriptingUtil.backupSelection(mInfo);
		SelectLabelAt(dimIndex);
		
		if(mInfo.getSelectionMgr().hasSelection())
		{
			ArrayList<CellData> cells = mInfo.getSelectionMgr().getSelectedCells();
			if (cells.size()>0)
			{
				// take the first cell selected
				CellData cell = cells.get(0);
				CellPropInfo cpi = new CellPropInfo(
						mInfo,
						8,
						cell,
						true,
						false);
				cpi.setFontSize(size);
				LtScriptingUtil.setCellFont(cell,
						cpi,
						LtScriptingUtil.isUnderlined(mLPTable, cell,
								8),
								LtScriptingUtil.isVisible(cell));
				
				LtScriptingUtil.reloadTable(mInfo);
			}
		}
		
		LtScriptingUtil.restoreSelection(mInfo);
	}

	
	@Override
	public boolean getTextHiddenAt(int dimIndex) 
	{
		checkDimIndex(dimIndex);
		
		// Starts as visible and is changed only for a locally styled cell, so a label without
		// local style always reports not hidden.
		boolean bResult = true;

		LtScriptingUtil.backupSelection(mInfo);
		SelectLabelAt(dimIndex);
		
		ArrayList<CellData> cells = mInfo.getSelectionMgr().getSelectedCells();
		if (cells.size()>0)
		{
			// take the first cell selected
			CellData cell = cells.get(0);
	
			// if the style is set locally for this cell, get it from the cell
			if (cell.isStyleSet()) 
			{
				bResult  = cell.isVisible();
			} 
		}
		LtScriptingUtil.restoreSelection(mInfo);
		
		// The stored flag is visibility, so it is negated to answer whether the text is hidden.
		return !bResult;
	}

	
	@Override
	public void setTextHiddenAt(int dimIndex, boolean hidden) 
	{
		checkDimIndex(dimIndex);
		
		LtScriptingUtil.backupSelection(mInfo);

		SelectLabelAt(dimIndex);
		
		if(mInfo.getSelectionMgr().hasSelection())
		{
			ArrayList<CellData> cells = mInfo.getSelectionMgr().getSelectedCells();
			if (cells.size()>0)
			{
				// take the first cell selected 
				CellData cell = cells.get(0);
				CellPropInfo cpi = new CellPropInfo(
						mInfo,
						8,
						cell,
						true,
						false);
				// The requested state is passed as visibility, which is why hidden is negated;
				// underline is read and passed back unchanged.
				LtScriptingUtil.setCellFont(cell,
						cpi,
						LtScriptingUtil.isUnderlined(mLPTable, cell,
								8),
								!hidden);				
				LtScriptingUtil.reloadTable(mInfo);
			}
		}
		LtScriptingUtil.restoreSelection(mInfo);
	}

	
	@Override
	public boolean getTextUnderlinedAt(int dimIndex) 
	{
		checkDimIndex(dimIndex);
	

		boolean bResult = false;

		LtScriptingUtil.backupSelection(mInfo);

		SelectLabelAt(dimIndex);
	
		ArrayList<CellData> cells = mInfo.getSelectionMgr().getSelectedCells();
		if (cells.size()>0)
		{
			// take the first cell selected 
			CellData cell = cells.get(0);
	
			// Unlike the other text getters this does not test isStyleSet; isUnderlined receives
			// the cell and area 8 and resolves the value itself.
			bResult  = LtScriptingUtil.isUnderlined(mLPTable, cell,
					8);
		}
		LtScriptingUtil.restoreSelection(mInfo);

		return bResult;
	}

	
	@Override
	public void setTextUnderlinedAt(int dimIndex, boolean underlined) 
	{
		checkDimIndex(dimIndex);
		
		LtScriptingUtil.backupSelection(mInfo);

		SelectLabelAt(dimIndex);
		
		if(mInfo.getSelectionMgr().hasSelection())
		{
			ArrayList<CellData> cells = mInfo.getSelectionMgr().getSelectedCells();
			if (cells.size()>0)
			{
				// take the first cell selected 
				CellData cell = cells.get(0);
	
				CellPropInfo cpi = new CellPropInfo(
						mInfo,
						8,
						cell,
						true,
						false);
				// The requested underline replaces the current one, while visibility is read from
				// the cell so it is kept.
				LtScriptingUtil.setCellFont(cell,
						cpi,
						underlined, 
						LtScriptingUtil.isVisible(cell));
				LtScriptingUtil.reloadTable(mInfo);
			}
		}
		
		LtScriptingUtil.restoreSelection(mInfo);
	}

	
	@Override
	public int getTextStyleAt(int dimIndex) 
	{
		checkDimIndex(dimIndex);
		
		LtScriptingUtil.backupSelection(mInfo);
		
		SelectLabelAt(dimIndex);
		int iReturn = 0;
		
		ArrayList<CellData> cells = mInfo.getSelectionMgr().getSelectedCells();
		if (cells.size()>0)
		{
			// take the first cell selected
			CellData cell = cells.get(0);
	
			// if the style is set locally for this cell, get it from the cell
			if (cell.isStyleSet()) 
			{
				// Style is encoded as italic = 1 plus bold = 2, so bold italic gives 3 and plain
				// gives 0; setTextStyleAt decodes the same values.
				iReturn = (cell.isItalic() ? 1 : 0) +
						  (cell.isBold() ? 2 : 0);
			} 
			else 
			{
				Font font;
				font = LtEditorUtil.getAreaFont(mLPTable, 8);
		
				iReturn = (font.isItalic() ? 1 : 0) +
						  (font.isBold() ? 2 : 0);
			}
		}
		LtScriptingUtil.restoreSelection(mInfo);
		
		return iReturn;
	}

	
	@Override
	public void setTextStyleAt(int dimIndex, int style) 
	{
		checkDimIndex(dimIndex);
		
		LtScriptingUtil.backupSelection(mInfo);
		
		SelectLabelAt(dimIndex);
		
		if(mInfo.getSelectionMgr().hasSelection())
		{
			ArrayList<CellData> cells = mInfo.getSelectionMgr().getSelectedCells();
			if (cells.size()>0)
			{
				// take the first cell selected 
				CellData cell = cells.get(0);
				CellPropInfo cpi = new CellPropInfo(
						mInfo,
						8,
						cell,
						true,
						false);
	
				// Values outside 0 to 3 match no case, so the style inside cpi stays as the
				// constructor set it before the font is rewritten.
				switch (style)
				{
					case 0:
						cpi.setFontStyle(Font.PLAIN);
						break;
					case 1:
						cpi.setFontStyle(Font.ITALIC);
						break;
					case 2:
						cpi.setFontStyle(Font.BOLD);
						break;
					case 3:
						cpi.setFontStyle(Font.BOLD | Font.ITALIC);
						break;
				}
				
				
				
				LtScriptingUtil.setCellFont(cell,
						cpi,
						LtScriptingUtil.isUnderlined(mLPTable, cell,
								8),
								LtScriptingUtil.isVisible(cell));
				
				LtScriptingUtil.reloadTable(mInfo);
			}
		}
		
		LtScriptingUtil.restoreSelection(mInfo);
	}

	
	@Override
	public int getTopMarginAt(int dimIndex) 
	{
		checkDimIndex(dimIndex);
		
		LtScriptingUtil.backupSelection(mInfo);
		
		SelectLabelAt(dimIndex);
		
		double dRet = 1;
		
		mInfo.getMeasurementUnit();
		
		if(mInfo.getSelectionMgr().hasSelection())
		{
			ArrayList<CellData> cells = mInfo.getSelectionMgr().getSelectedCells();
			if (cells.size()>0)
			{
				// take the first cell selected
				CellData cell = cells.get(0);
				if(null == cell)
				{
					return (int) dRet;
				}
				
				if (cell.isAlignmentSet()) 
				{
					dRet = cell.getTopMargin();
				}
				else
				{
					dRet = mLPTable.getAreaData(8).getMarginTop();
				}
			}
		}
		LtScriptingUtil.restoreSelection(mInfo);
		
		return (int) dRet;
	}

	
	@Override
	public void setTopMarginAt(int dimIndex, int margin) 
	{
		checkDimIndex(dimIndex);
		
		LtScriptingUtil.backupSelection(mInfo);

		SelectLabelAt(dimIndex);
		
		if(mInfo.getSelectionMgr().hasSelection())
		{
			ArrayList<CellData> cells = mInfo.getSelectionMgr().getSelectedCells();
			if (cells.size()>0)
			{
				// take the first cell selected 
				CellData cell = cells.get(0);
	
				CellPropInfo cpi = new CellPropInfo(
						mInfo,
						8,
						cell,
						false,
						true);
				cpi.setTopMargin(margin);
				LtScriptingUtil.setCellAlignment(cell, cpi);
				LtScriptingUtil.reloadTable(mInfo);
			}
		}
		LtScriptingUtil.restoreSelection(mInfo);
	}

	
	@Override
	public int getVAlignAt(int dimIndex) 
	{
		checkDimIndex(dimIndex);
		
		LtScriptingUtil.backupSelection(mInfo);

		SelectLabelAt(dimIndex);
		
		// 0 is passed through translateAlignment when no label cell could be selected.
		int iRet = 0;
		
		if(mInfo.getSelectionMgr().hasSelection())
		{
			ArrayList<CellData> cells = mInfo.getSelectionMgr().getSelectedCells();
			if (cells.size()>0)
			{
				// take the first cell selected
				CellData cell = cells.get(0);
	
				if (cell.isAlignmentSet()) 
				{
					iRet = cell.getVerticalAlignment();
				}
				else
				{
					iRet = mLPTable.getAreaData(8).getVerticalAlignment();
				}
				
			}
		}
		
		LtScriptingUtil.restoreSelection(mInfo);

		return LtScriptingUtil.translateAlignment(iRet);
	}

	
	@Override
	public void setVAlignAt(int dimIndex, int align) 
	{
		checkDimIndex(dimIndex);
		
		LtScriptingUtil.backupSelection(mInfo);

		SelectLabelAt(dimIndex);
		
		if(mInfo.getSelectionMgr().hasSelection())
		{
			ArrayList<CellData> cells = mInfo.getSelectionMgr().getSelectedCells();
			if (cells.size()>0)
			{
				// take the first cell selected
				CellData cell = cells.get(0);
				CellPropInfo cpi = new CellPropInfo(
						mInfo,
						8,
						cell,
						false,
						true);
				cpi.setVertAlignment(LtScriptingUtil.convertToAlignment(align, true));
				LtScriptingUtil.setCellAlignment(cell, cpi);
				LtScriptingUtil.reloadTable(mInfo);
			}
		}
		
		LtScriptingUtil.restoreSelection(mInfo);

	}

	
	@Override
	public Object getValueAt(int dimIndex, int column) 
	{
		checkDimIndex(dimIndex);
		
		// Columns 0 to 2 are defined, matching getNumLabelsWide; any other column returns the
		// empty string.
		Object result = "";
		
		switch (column)
		{
			//The full label of the layer dimension
			case 0: 
				result = mTable.PivotManager().getLayerDimension((short)dimIndex).getFullDimensionLabel();
				break;
	
			//The dimension label from the layer control data
			case 1:
				result = mLCData.getDimensionLabels().get(dimIndex);
				break; 
				
			case 2: //The label of the current category
			{
				// The current category is the one the layer is showing, and its value is looked up
				// by that category index in the same dimension.
				short i = mTable.PivotManager().getLayerDimension((short)dimIndex).getCurrentCategory();
				result = mTable.PivotManager().getLayerDimension((short)dimIndex).getCategoryValueAt(i);
				break;
			}
	
		}
		return result;
	}

	
	@Override
	public void setValueAt(int dimIndex, int column, String value) 
	{
		checkDimIndex(dimIndex);
		
		switch (column)
		{
			case 1:
				mLCData.getDimensionLabels().get(dimIndex);
				break; 
				
			case 2:
			{
				// only a local copy of the categories is changed
				LinkedHashSet categories = mInfo.getLayerControlData().getCategoriesArray()[dimIndex];
				String[] cat = new String[categories.size()];
				categories.toArray(cat);
				cat[column] = value;
				break;
			}
		}
	}

	
	@Override
	public int getNumLabelsWide() 
	{
		// The number of columns getValueAt can return: full dimension label, layer control label
		// and current category.
		return 3;
	}

	
	@Override
	public int getNumDimensions() 
	{
		int iReturn = 0;
		// The count comes from the native layer dimension handles; a null result is treated as
		// zero dimensions.
		long handles[] = mLPTable.getPivotTable().GetLayerDimensions(mLPTable.getTableHandle());
		
		if(null != handles)
		{
			iReturn = handles.length;
		}
		
		return iReturn;
	}

	
	/**
	 * Re-queries the dimension count on each call, so the valid range 0 to getNumDimensions() - 1
	 * follows the table's current layering.
	 */
	private void checkDimIndex(int index)
	{
		if (index < 0 || index >= getNumDimensions())
		{
			// Thrown without a message; with zero layer dimensions every index is rejected.
			throw new ArrayIndexOutOfBoundsException();
		}
	}
}
