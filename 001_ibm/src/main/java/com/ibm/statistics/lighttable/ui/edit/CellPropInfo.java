package com.ibm.statistics.lighttable.ui.edit;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.AreaData;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;

/**
 * Snapshot of one cell's text and alignment properties, taken from the cell where set and from its
 * area's defaults otherwise. Fields not requested stay at null or zero.
 */
public class CellPropInfo {

	private Color    mTextColor;
	private Color    mBkColor;
	private String   mFontFamily;
	private byte     mFontSize;
	private int      mFontStyle;
	private int      mHorzAlignment;
	private int      mVertAlignment;
	private double   mDecimalOffset;
	private int      mLeftMargin;
	private int      mRightMargin;
	private int      mTopMargin;
	private int      mBottomMargin;
	/**
	 * -1 means no area type was given; the init methods then use the selection's area type
	 * instead.
	 */
	private int      mCellAreaType = -1;  // not real type; just preset
	private LightPivotTable    mTable;

	
	static String copyright()
	{
		return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n"; //$NON-NLS-1$
	}

	
	public CellPropInfo(LtEditorInfo info, int areaType, ExCellData exCellData, boolean bGetText, boolean bGetAlignment) {
		mTable = info.getLightPivotTable();
		this.mCellAreaType = areaType;
		CellData ecelldata = LtEditorUtil.getFilledCellDataWhenEmpty(info.getLightPivotTable(), areaType, exCellData);
		// With no cell data nothing is read, leaving colors and font null and every number zero.
		if(ecelldata == null)
			return;
		
		if(bGetText)
		{
			initTextStyle(info.getLightPivotTable(), ecelldata, info.getSelectionMgr().getSelectionAreaType());
		}
		
		if(bGetAlignment)
		{
			initAlignmentStyle(info.getLightPivotTable(), ecelldata, info.getSelectionMgr().getSelectionAreaType());
		}
	}

	
	public CellPropInfo(LtEditorInfo info, int areaType, CellData callData, boolean bGetText, boolean bGetAlignment) {
		mTable = info.getLightPivotTable();
		this.mCellAreaType = areaType;
		if(callData == null)
			return;
		
		if(bGetText)
		{
			initTextStyle(info.getLightPivotTable(), callData, info.getSelectionMgr().getSelectionAreaType());
		}
		
		if(bGetAlignment)
		{
			initAlignmentStyle(info.getLightPivotTable(), callData, info.getSelectionMgr().getSelectionAreaType());
		}
	}

	
	public CellPropInfo(LightPivotTable table, int areaType, ExCellData exCellData, boolean bGetText, boolean bGetAlignment, int selAreaType) {
		mTable = table;
		mCellAreaType = areaType;
		CellData ecelldata = LtEditorUtil.getFilledCellDataWhenEmpty(table,areaType, exCellData);
		if(ecelldata == null)
			return;
		
		if(bGetText)
		{
			// This passes the ExCellData itself, not the filled cell data, so alternating row
			// color is applied here, and an empty cell is read as given rather than filled.
			initTextStyle(table, exCellData, selAreaType);
		}
		
		if(bGetAlignment)
		{
			initAlignmentStyle(table, ecelldata, selAreaType);
		}
	}
	
	public CellPropInfo(LightPivotTable table, int areaType, CellData callData, boolean bGetText, boolean bGetAlignment, int selAreaType) {
		mTable = table;
		mCellAreaType = areaType;
		if(callData == null)
			return;
		
		if(bGetText)
		{
			initTextStyle(table, callData, selAreaType);
		}
		
		if(bGetAlignment)
		{
			initAlignmentStyle(table, callData, selAreaType);
		}
	}
	
	
	
	/**
	 * Font style is built as a bit mask: bold adds 1 and italic adds 2, matching Font.BOLD and
	 * Font.ITALIC, so bold italic gives 3.
	 */
	public CellPropInfo(Color textColor, Color bkColor, String fontFamily, byte size, boolean isBold, boolean isItalic) {
		mTextColor = textColor;
		mBkColor   = bkColor;
		mFontFamily  = fontFamily;
		mFontSize    = size;
		mFontStyle = 0;
		if (isBold)  {
			mFontStyle ++;         
		}
		if (isItalic) {
			mFontStyle += 2; 
		}
	}
	
	
	/**
	 * Margins are widened from char to int without sign change, so each lies in 0 to 65535.
	 */
	public CellPropInfo(int horzAlignment, int vertAlignment, double decimalOffset,
			char leftMargin,  char rightMargin, char topMargin, char bottomMargin) {
		mHorzAlignment = horzAlignment;
		mVertAlignment = vertAlignment;
		mDecimalOffset = decimalOffset;
		mLeftMargin    = leftMargin;
		mRightMargin   = rightMargin;
		mTopMargin     = topMargin;
		mBottomMargin  = bottomMargin;

	}
	
	
	

	/**
	 * @return the textColor
	 */
	public Color getTextColor() {
		return mTextColor;
	}

	/**
	 * @param textColor the textColor to set
	 */
	public void setTextColor(Color textColor) {
		mTextColor = textColor;
	}

	/**
	 * @return the bkColor
	 */
	public Color getBkColor() {
		return mBkColor;
	}

	/**
	 * @param bkColor the bkColor to set
	 */
	public void setBkColor(Color bkColor) {
		mBkColor = bkColor;
	}

	/**
	 * @return the mFontFamily
	 */
	public String getFontFamily() {
		return mFontFamily;
	}


	/**
	 * @param mFontFamily the mFontFamily to set
	 */
	public void setFontFamily(String mFontFamily) {
		this.mFontFamily = mFontFamily;
	}


	/**
	 * @return the mFontSize
	 */
	public byte getFontSize() {
		return mFontSize;
	}


	/**
	 * @param size the font size to set
	 */
	public void setFontSize(int size) {
		// Narrowed to a byte, so sizes above 127 wrap negative, e.g. 130 is stored as -126.
		mFontSize = (byte)size;
	}


	/**
	 * @return the mFontStyle
	 */
	public int getFontStyle() {
		return mFontStyle;
	}


	/**
	 * @param mFontStyle the mFontStyle to set
	 */
	public void setFontStyle(int mFontStyle) {
		this.mFontStyle = mFontStyle;
	}


	/**
	 * @return the horzAlignment
	 */
	public int getHorzAlignment() {
		return mHorzAlignment;
	}


	/**
	 * @param mHorzAlignment the mHorzAlignment to set
	 */
	public void setHorzAlignment(int mHorzAlignment) {
		this.mHorzAlignment = mHorzAlignment;
	}


	/**
	 * @return the vertAlignment
	 */
	public int getVertAlignment() {
		return mVertAlignment;
	}


	/**
	 * @param mVertAlignment the mVertAlignment to set
	 */
	public void setVertAlignment(int mVertAlignment) {
		this.mVertAlignment = mVertAlignment;
	}


	/**
	 * @return the leftMargin
	 */
	public int getLeftMargin() {
		return mLeftMargin;
	}


	/**
	 * @param mLeftMargin the mLeftMargin to set
	 */
	public void setLeftMargin(int mLeftMargin) {
		this.mLeftMargin = mLeftMargin;
	}


	/**
	 * @return the rightMargin
	 */
	public int getRightMargin() {
		return mRightMargin;
	}


	/**
	 * @param mRightMargin the mRightMargin to set
	 */
	public void setRightMargin(int mRightMargin) {
		this.mRightMargin = mRightMargin;
	}


	/**
	 * @return the topMargin
	 */
	public int getTopMargin() {
		return mTopMargin;
	}


	/**
	 * @param mTopMargin the mTopMargin to set
	 */
	public void setTopMargin(int mTopMargin) {
		this.mTopMargin = mTopMargin;
	}


	/**
	 * @return the bottomMargin
	 */
	public int getBottomMargin() {
		return mBottomMargin;
	}


	/**
	 * @param mBottomMargin the mBottomMargin to set
	 */
	public void setBottomMargin(int mBottomMargin) {
		this.mBottomMargin = mBottomMargin;
	}


	public double getDecimalOffset() {
		return mDecimalOffset;
	}

	
	public void setDecimalOffset(double decimalOffset) {
		this.mDecimalOffset = decimalOffset;
	}
	
	
	
	
	public void setAreaType(int value) {
	       mCellAreaType = value;
	}
	

	
	
	public LightPivotTable getPivotTable() {
		return mTable;
	}

	
	/**
	 * Reads text color, background color and font from the cell, falling back to the area defaults.
	 * @param table
	 * @param obj a CellData or ExCellData
	 * @param selAreaType area type used when none is preset
	 */
	
	private void initTextStyle(LightPivotTable table, Object obj, int selAreaType) {
		// The first init call fixes the area type, so both init methods in one constructor read
		// the same area.
		if (mCellAreaType == -1)
			mCellAreaType = selAreaType;
		AreaData areaData = table.getAreaData(mCellAreaType);
		
		CellData cellData;
		// Only ExCellData carries a row and column, which the alternating row color check needs.
		if(obj instanceof ExCellData)
			cellData = ((ExCellData)obj).getCelldata();
		else
			cellData = (CellData)obj;
		
		Color textColor = cellData.getTextColor(); 
		if(textColor == null)
		{
			textColor =  areaData.getTextColor();
		}
		// Matching with  Cell background color property
		Color bkColor = cellData.getBackgroundColor(); 
		if(bkColor == null)
		{
			if(obj instanceof ExCellData)
			{
				Point ptloc = LtEditorUtil.convertToAreaRelativeCellLoc(table, mCellAreaType, ((ExCellData)obj).getRow(), ((ExCellData)obj).getColumn());
				// Alternating color is used only for area type 7 with alternation turned on, and
				// only on odd rows counted from the start of the area, e.g. the second row (index
				// 1).
				boolean useAlternatedColor = (mCellAreaType ==  7) && 
				        areaData.isUseAlternatingRowColors() && (ptloc.y % 2) != 0;
				if (!useAlternatedColor){
					bkColor =  areaData.getBkndColor(); 
				} else {
					bkColor =  areaData.getAltBkndColor(); 
				}
			}else
			{
				bkColor =  areaData.getBkndColor(); 
			}
		}
		 // Decorate values
        String fontFamily;
        int    fontSize;
        int    fontStyle = 0;
        // The font is taken whole from one source, so a cell with style set never mixes its family
        // with the area's size.
        if(cellData.isStyleSet()) // real cell data because style is set only in cell data 
        {
            if (cellData.isBold())  {
                fontStyle ++;         
            }
            if (cellData.isItalic()) {
                fontStyle += 2; 
            }
            fontFamily = cellData.getFontFamily();
            fontSize   = cellData.getFontSize();
        }else
        {
            Font f = LtEditorUtil.getAreaFont(table, mCellAreaType);
            fontFamily = f.getFamily();
            fontSize   = f.getSize();
            // Font.getStyle uses the same bit values as the bold and italic counting above, so
            // both branches give comparable styles.
            fontStyle  = f.getStyle();
        }
		
        mTextColor   = textColor;
        mBkColor     = bkColor;
        mFontFamily  = fontFamily;
        mFontSize    = (byte)fontSize;
        mFontStyle   = fontStyle;
        
	}

	
	/**
	 * Reads alignment, decimal offset and margins from the cell, falling back to the area defaults.
	 * @param table
	 * @param pivotData
	 * @param selAreaType area type used when none is preset
	 */
	private void initAlignmentStyle(LightPivotTable table, CellData pivotData, int selAreaType) {
		if (mCellAreaType == -1)
			mCellAreaType = selAreaType;
		AreaData navAreaData = table.getAreaData(mCellAreaType);
		
        // Decorate values
        int horz; 
        int vert;
        // When alignment comes from the area, the decimal offset stays 0 because no area value is
        // read for it.
        double decimalOffset = 0;
        int leftMargin;
        int rightMargin;
        int topMargin;
        int bottomMargin;
        
        if(pivotData.isAlignmentSet()) // real cell data because style is set only in cell data 
        {
                horz = pivotData.getHorizontalAlignment();
                vert = pivotData.getVerticalAlignment();
                decimalOffset = pivotData.getDecimalOffset();
                leftMargin    = pivotData.getLeftMargin();
                rightMargin   = pivotData.getRightMargin();
                topMargin     = pivotData.getTopMargin();
                bottomMargin  = pivotData.getBottomMargin();
        }else
        {
        	   horz         = navAreaData.getHorizontalAlignment();
               vert         = navAreaData.getVerticalAlignment();
               leftMargin   = navAreaData.getMarginLeft();
               rightMargin  = navAreaData.getMarginRight();
               topMargin    = navAreaData.getMarginTop();
               bottomMargin = navAreaData.getMarginBottom();
        }
       
        mHorzAlignment = horz;
        mVertAlignment = vert;
        mDecimalOffset = decimalOffset;
        mLeftMargin   = leftMargin;
        mRightMargin  = rightMargin;
        mTopMargin    = topMargin;
        mBottomMargin = bottomMargin; 
	}
	
	
	
}
