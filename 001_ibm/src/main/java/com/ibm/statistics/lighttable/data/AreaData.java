/*
 * Holds the formatting of one table area as a serializable bean. The defaults are 12-point plain
 * sans-serif, black on white, with no alternating row colours and zero alignment values and
 * margins. copy overwrites every field from another area. getFont turns the name, size, style bits
 * and underline into an AWT Font, and getTextColorString renders the text colour as hex. Colour
 * objects are shared by copy rather than duplicated, which is harmless because java.awt.Color is
 * immutable.
 */
package com.ibm.statistics.lighttable.data;

import java.awt.Color;
import java.awt.Font;
import java.awt.font.TextAttribute;
import java.io.Serializable;
import java.util.HashMap;

/**
 * The format of one table area (title, caption, footnotes, corner, column and row labels, data,
 * layers): font, colours, alternating row colours, alignment and margins. Sizes are physical.
 */
public class AreaData implements Serializable {

	private String mFontName = Font.SANS_SERIF;
	private float mFontSize = 12;
	private int mFontStyle = Font.PLAIN;
	private boolean mUnderline = false;

	private Color mTextColor = Color.black;
	private Color mBkndColor = Color.white;
	private boolean mUseAlternatingRowColors = false;
	private Color mAltTextColor = Color.black;
	private Color mAltBkndColor = Color.white;

	/**
	 * Left at 0 unless set; as plain ints, they are not checked against the CellAlignment
	 * constants.
	 */
	private int mHorizontalAlignment;
	private int mVerticalAlignment;

	private int mMarginLeft;
	private int mMarginRight;
	private int mMarginTop;
	private int mMarginBottom;

	public AreaData() {
	}

	/**
	 * Takes every value of another area; a null area leaves this one as it is.
	 */
	public void copy(AreaData other) {
		// Without this guard a null argument would throw on the first field read.
		if (other == null) {
			return;
		}
		mFontName = other.mFontName;
		mFontSize = other.mFontSize;
		mFontStyle = other.mFontStyle;
		mUnderline = other.mUnderline;
		mTextColor = other.mTextColor;
		mBkndColor = other.mBkndColor;
		mUseAlternatingRowColors = other.mUseAlternatingRowColors;
		mAltTextColor = other.mAltTextColor;
		mAltBkndColor = other.mAltBkndColor;
		mHorizontalAlignment = other.mHorizontalAlignment;
		mVerticalAlignment = other.mVerticalAlignment;
		mMarginLeft = other.mMarginLeft;
		mMarginRight = other.mMarginRight;
		mMarginTop = other.mMarginTop;
		mMarginBottom = other.mMarginBottom;
	}

	/**
	 * The area font, with the size as a float and the style bits and underline as attributes.
	 */
	public Font getFont() {
		// An attribute map lets the float size and the underline reach the Font, which the name,
		// style and int size constructor can't express.
		HashMap<TextAttribute, Object> map = new HashMap<TextAttribute, Object>();
		map.put(TextAttribute.FAMILY, mFontName);
		map.put(TextAttribute.SIZE, mFontSize);
		// Each style bit is tested on its own, so Font.BOLD | Font.ITALIC gives both an oblique
		// posture and a bold weight.
		map.put(TextAttribute.POSTURE, (mFontStyle & Font.ITALIC) != 0 ? TextAttribute.POSTURE_OBLIQUE : TextAttribute.POSTURE_REGULAR);
		map.put(TextAttribute.WEIGHT, (mFontStyle & Font.BOLD) != 0 ? TextAttribute.WEIGHT_BOLD : TextAttribute.WEIGHT_REGULAR);
		// UNDERLINE_ON is the Integer 0, and -1 is the TextAttribute value for no underline.
		map.put(TextAttribute.UNDERLINE, mUnderline ? TextAttribute.UNDERLINE_ON.intValue() : -1);
		return new Font(map);
	}

	public String getFontName() {
		return mFontName;
	}

	public void setFontName(String fontName) {
		mFontName = fontName;
	}

	public float getFontSize() {
		return mFontSize;
	}

	public void setFontSize(float fontSize) {
		mFontSize = fontSize;
	}

	/**
	 * The Font.BOLD and Font.ITALIC bits.
	 */
	public int getFontStyle() {
		return mFontStyle;
	}

	/**
	 * In getFont only the Font.BOLD and Font.ITALIC bits have any effect.
	 */
	public void setFontStyle(int fontStyle) {
		mFontStyle = fontStyle;
	}

	public boolean isUnderline() {
		return mUnderline;
	}

	public void setUnderline(boolean underline) {
		mUnderline = underline;
	}

	public Color getTextColor() {
		return mTextColor;
	}

	public void setTextColor(Color textColor) {
		mTextColor = textColor;
	}

	/**
	 * The text colour as "#rrggbb", or null when there is none.
	 */
	public String getTextColorString() {
		if (mTextColor == null) {
			return null;
		}
		// getRGB packs alpha into the top byte; the mask drops it, and %06x zero-pads the rest.
		// For example, new Color(0, 128, 255) gives "#0080ff".
		return String.format("#%06x", mTextColor.getRGB() & 0xffffff); //$NON-NLS-1$
	}

	public Color getBkndColor() {
		return mBkndColor;
	}

	public void setBkndColor(Color bkndColor) {
		mBkndColor = bkndColor;
	}

	public boolean isUseAlternatingRowColors() {
		return mUseAlternatingRowColors;
	}

	public void setUseAlternatingRowColors(boolean useAlternatingRowColors) {
		mUseAlternatingRowColors = useAlternatingRowColors;
	}

	public Color getAltTextColor() {
		return mAltTextColor;
	}

	public void setAltTextColor(Color altTextColor) {
		mAltTextColor = altTextColor;
	}

	public Color getAltBkndColor() {
		return mAltBkndColor;
	}

	public void setAltBkndColor(Color altBkndColor) {
		mAltBkndColor = altBkndColor;
	}

	/**
	 * A CellAlignment horizontal constant.
	 */
	public int getHorizontalAlignment() {
		return mHorizontalAlignment;
	}

	public void setHorizontalAlignment(int horizontalAlignment) {
		mHorizontalAlignment = horizontalAlignment;
	}

	/**
	 * A CellAlignment vertical constant.
	 */
	public int getVerticalAlignment() {
		return mVerticalAlignment;
	}

	public void setVerticalAlignment(int verticalAlignment) {
		mVerticalAlignment = verticalAlignment;
	}

	public int getMarginLeft() {
		return mMarginLeft;
	}

	public void setMarginLeft(int marginLeft) {
		mMarginLeft = marginLeft;
	}

	public int getMarginRight() {
		return mMarginRight;
	}

	public void setMarginRight(int marginRight) {
		mMarginRight = marginRight;
	}

	public int getMarginTop() {
		return mMarginTop;
	}

	public void setMarginTop(int marginTop) {
		mMarginTop = marginTop;
	}

	public int getMarginBottom() {
		return mMarginBottom;
	}

	public void setMarginBottom(int marginBottom) {
		mMarginBottom = marginBottom;
	}
}
