package com.ibm.statistics.lighttable.data;

import com.ibm.statistics.lighttable.util.CellAlignment;
import com.spss.java_client.core.documents.data.dictionary.SPSS_Format;
import com.spss.shared.core_tools.format.CommonState;
import com.spss.shared.export.table_look.ColorDecoder;

import java.awt.Color;
import java.io.Serializable;

/**
 * The content, footnotes, style and alignment of one table cell, as the cell-text callbacks fill
 * it in. A handle of 0 means the cell has no text object of its own.
 */
public class CellData implements Serializable {

	private long mCellHandle = 0;

	// content; a cell that is never filled in shows no text
	private String mCellText = "";
	private String mHelpId;
	private double mNumber;
	private boolean mNumeric;
	private SPSS_Format mSPSSFormat;

	// footnotes; a cell starts with none
	private String mMarkers;
	/**
	 * Starts empty, not null. The setters store whatever array they get, null included, without
	 * copying it.
	 */
	private int[] mFootnotesIndexArray = new int[0];

	// style; colours and font are only meaningful once mStyleSet is true
	private boolean mStyleSet = false;
	private Color mTextColor;
	private Color mBackgroundColor;
	private String mFontFamily;
	/**
	 * A byte, so sizes run from -128 to 127.
	 */
	private byte mFontSize;
	private boolean mBold;
	private boolean mItalic;
	private boolean mUnderline;
	private boolean mVisible = true;

	// alignment; the horizontal value is kept as the backend byte
	private boolean mAlignmentSet = false;
	private byte mHorizontalAlignment;
	private byte mVerticalAlignment;
	private double mDecimalOffset;
	/**
	 * Margins are chars: unsigned 16-bit values from 0 to 65535.
	 */
	private char mTopMargin;
	private char mBottomMargin;
	private char mLeftMargin;
	private char mRightMargin;

	public CellData() {
	}

	public long getCellHandle() {
		return mCellHandle;
	}

	public void setCellHandle(long cellHandle) {
		mCellHandle = cellHandle;
	}

	/**
	 * Sets the content of the cell; the packed format is type << 16 | width << 8 | decimals.
	 */
	public void setCellData(String text, String helpId, double number, boolean isNumeric, int packedFormat) {
		mCellText = text;
		mHelpId = helpId;
		mNumber = number;
		mNumeric = isNumeric;
		// A new format on every call. For example type 1, width 8, decimals 2 pack to 0x010802 =
		// 67586.
		mSPSSFormat = new SPSS_Format(packedFormat);
	}

	public String getCellText() {
		return mCellText;
	}

	public void setCellText(String cellText) {
		// Changes only the text; the number, the numeric flag and the format stay.
		mCellText = cellText;
	}

	/**
	 * The text prepared for bidi rendering when the display direction or the text asks for it;
	 * otherwise the text itself.
	 */
	public String getCellTextForRendering() {
		String text = mCellText;
		// Null or empty text skips the bidi preparation.
		if (text != null && text.length() > 0
				&& (CommonState.isBtdRtlOrLtr() || CommonState.containsBidiLetter(text))) {
			String prepared = CommonState.prepareStringForBidiRendering(text);
			if (prepared != null) {
				// A null result falls back to the unprepared text.
				text = prepared;
			}
		}
		return text;
	}

	public double getNumber() {
		return mNumber;
	}

	public boolean isNumeric() {
		return mNumeric;
	}

	public String getHelpId() {
		return mHelpId;
	}

	public SPSS_Format getSPSSFormat() {
		return mSPSSFormat;
	}

	public void setSPSSFormat(SPSS_Format format) {
		mSPSSFormat = format;
	}

	public void setCellFootnotesAndMarkers(String markers, int[] ids) {
		mMarkers = markers;
		mFootnotesIndexArray = ids;
	}

	public int[] getFootnotesIndexArray() {
		return mFootnotesIndexArray;
	}

	public void setFootnotesIndexArray(int[] footnotesIndexArray) {
		mFootnotesIndexArray = footnotesIndexArray;
	}

	public String getMarkers() {
		return mMarkers;
	}

	public void setMarkers(String markers) {
		mMarkers = markers;
	}

	/**
	 * Colours are "#rrggbb" strings (or "transparent"); one that is empty or can't be read leaves
	 * that colour to the area.
	 */
	public void setCellStyles(String fontColor, String bgColor, String fontFamily, byte fontSize,
			boolean bold, boolean italic, boolean underline, boolean visible) {
		mTextColor = ColorDecoder.getColor(fontColor);
		mBackgroundColor = ColorDecoder.getColor(bgColor);
		mFontFamily = fontFamily;
		mFontSize = fontSize;
		mBold = bold;
		mItalic = italic;
		mUnderline = underline;
		mVisible = visible;
		// Set even when both colours came back null, so isStyleSet only says that setCellStyles
		// ran.
		mStyleSet = true;
	}

	public boolean isStyleSet() {
		return mStyleSet;
	}

	public Color getTextColor() {
		return mTextColor;
	}

	public Color getBackgroundColor() {
		return mBackgroundColor;
	}

	public String getFontFamily() {
		return mFontFamily;
	}

	public byte getFontSize() {
		return mFontSize;
	}

	public boolean isBold() {
		return mBold;
	}

	public boolean isItalic() {
		return mItalic;
	}

	public boolean isUnderline() {
		return mUnderline;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean visible) {
		mVisible = visible;
	}

	public void setCellAlignment(byte horizontal, byte vertical, double decimalOffset, char top, char bottom,
			char left, char right) {
		mHorizontalAlignment = horizontal;
		mVerticalAlignment = vertical;
		mDecimalOffset = decimalOffset;
		mTopMargin = top;
		mBottomMargin = bottom;
		mLeftMargin = left;
		mRightMargin = right;
		// Set by any call, whatever the values, so isAlignmentSet only says that setCellAlignment
		// ran.
		mAlignmentSet = true;
	}

	public boolean isAlignmentSet() {
		return mAlignmentSet;
	}

	/**
	 * The horizontal alignment as a CellAlignment constant: the backend values 5 and 6 stand for
	 * mixed and decimal, the others are the same in both.
	 */
	public int getHorizontalAlignment() {
		if (mHorizontalAlignment == 5) {
			return CellAlignment.HORIZONTAL_MIXED;
		} else if (mHorizontalAlignment == 6) {
			return CellAlignment.HORIZONTAL_DECIMAL;
		}
		// Every other byte is returned as it is, widened to int; a negative byte stays negative.
		return mHorizontalAlignment;
	}

	public byte getVerticalAlignment() {
		return mVerticalAlignment;
	}

	public double getDecimalOffset() {
		return mDecimalOffset;
	}

	public char getTopMargin() {
		return mTopMargin;
	}

	public char getBottomMargin() {
		return mBottomMargin;
	}

	public char getLeftMargin() {
		return mLeftMargin;
	}

	public char getRightMargin() {
		return mRightMargin;
	}

	/**
	 * Copies the style, the alignment and the visibility of another cell; content and footnotes
	 * stay as they are.
	 */
	public void cloneSettings(CellData other) {
		// other must not be null. Colours are shared with it, not copied.
		mStyleSet = other.mStyleSet;
		mTextColor = other.mTextColor;
		mBackgroundColor = other.mBackgroundColor;
		mFontFamily = other.mFontFamily;
		mFontSize = other.mFontSize;
		mBold = other.mBold;
		mItalic = other.mItalic;
		mUnderline = other.mUnderline;
		// Visibility travels with the style even though setVisible can change it alone.
		mVisible = other.mVisible;

		mAlignmentSet = other.mAlignmentSet;
		mHorizontalAlignment = other.mHorizontalAlignment;
		mVerticalAlignment = other.mVerticalAlignment;
		mDecimalOffset = other.mDecimalOffset;
		mTopMargin = other.mTopMargin;
		mBottomMargin = other.mBottomMargin;
		mLeftMargin = other.mLeftMargin;
		mRightMargin = other.mRightMargin;
	}
}
