/*
 * Copies a table look between its TableProperties form, which stores most settings as text under
 * look names, and the live state of a LightPivotTable, in both directions. The applying path
 * (applyTableLook, or the narrower applyBordersOnly and applyMarginsOnly) reads the general,
 * cell-format, border and print tables. It parses measures into physical sizes through
 * getNumberInPoints, maps look names to Borders areas and alignment codes, and rebuilds area
 * fonts. flushToTableProperties runs the reverse path, converting sizes back to logical values and
 * writing every border area and cell area under the same look names. The only instance state is
 * the border-skipping flag.
 */
package com.ibm.statistics.lighttable;

import com.ibm.statistics.lighttable.base.Borders;
import com.ibm.statistics.lighttable.data.AreaData;
import com.ibm.statistics.lighttable.renderer.TableMeasurer;
import com.ibm.statistics.lighttable.util.CellAlignment;
import com.ibm.statistics.lighttable.util.FootnoteHandler;
import com.ibm.statistics.lighttable.util.LtFontManager;
import com.spss.shared.export.table_look.ColorDecoder;
import com.spss.shared.export.table_look.TableBorderStyle;
import com.spss.shared.export.table_look.TableProperties;
import com.spss.shared.export.table_look.VizXMLTableCellStyle;

import java.awt.Color;
import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.Hashtable;

/**
 * TableLookApplicator applies selected table properties into the state of a LightPivotTable object
 * and transfers those properties from the table to a TableProperties object for output
 */

public class TableLookApplicator {

    /**
     * Only applyTableLook consults this flag; applyBordersOnly applies borders whatever it holds.
     * It defaults to false, so an instance made with the no-argument constructor applies borders.
     */
    private boolean skipBorderApplication = false;

    static String copyright() {
        return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n";
    }

    /**
     * Create an instance with default behavior
     */

    public TableLookApplicator() {
    }

    /**
     * Create an instance with control over border application
     *
     * @param skipBorderApplication  If true no border characteristics of a table look will be applied.
     */

    public TableLookApplicator(boolean skipBorderApplication) {
        this.skipBorderApplication = skipBorderApplication;
    }

    /**
     * Set all attributes from props to table
     *
     * @param table
     * @param props
     * @param showGridlines True if gridlines are visible
     * @param overwriteWidths If true, set widths from props even if widths are already set
     */

    public void applyTableLook(LightPivotTable table, TableProperties props, boolean showGridlines, boolean overwriteWidths) {
        // The displayed look name is stored on the table's LtTableProperties, which is also where
        // flushToTableProperties reads it back from.
        table.getLtTableProperties().setDisplayedTableLookName(props.getTableLookName());
        // The helpers call get on these four tables, so props must supply non-null tables. A key
        // missing from a table leaves the matching table setting unchanged, except where a helper
        // falls back to a default.
        Hashtable<Object, Object> generalProperties = props.getGeneralProperties();
        Hashtable<Object, Object> borderProperties = props.getBorderProperties();
        Hashtable<Object, Object> cellFormatProperties = props.getCellFormatProperties();
        Hashtable<Object, Object> printProperties = props.getPrintProperties();
        boolean isAlpha = props.isAlphabeticFootnote();
        boolean isSuperScript = props.isSuperscriptFootnote();

        // Sections run in a fixed order: general sizes, then area formats and fonts, then borders
        // unless skipBorderApplication is set, then print settings, and last the two footnote
        // marker flags.
        setGeneralProperties(table, generalProperties, overwriteWidths);
        setAreaFormatProperties(table, cellFormatProperties);
        if (!skipBorderApplication)
        {
        setBorderProperties(table, borderProperties, showGridlines);
        }

        setPrintProperties(table, printProperties);
        // The footnote flags come from TableProperties as booleans, so they are applied with no
        // presence check and always overwrite the handler's settings.
        table.getFootnoteHandler().setUseAlphaMarkers(isAlpha);
        table.getFootnoteHandler().setUseSuperScripts(isSuperScript);
    }

    /**
     * Set border attributes from props to table
     *
     * @param table
     * @param props
     * @param showGridlines True if gridlines are visible
     */

    public void applyBordersOnly(LightPivotTable table, TableProperties props, boolean showGridlines) {
        // Unlike applyTableLook, this ignores skipBorderApplication and changes only border stroke
        // types and colors.
        Hashtable<Object, Object> borderProperties = props.getBorderProperties();
        setBorderProperties(table, borderProperties, showGridlines);
    }

    /**
     * Set cell margin attributes from props to table
     *
     * @param table
     * @param props
     */

    public void applyMarginsOnly(LightPivotTable table, TableProperties props) {
        // Only the four margins of each cell area are read; fonts, colors and alignment of the
        // areas stay as they are.
        Hashtable<Object, Object> cellFormatProperties = props.getCellFormatProperties();
        setAreaMarginProperties(table, cellFormatProperties);
    }

    /**
     * Apply the general properties of a table look
     *
     * @param table
     * @param generalProperties
     * @param overwriteWidths If true, always set widths
     */

    private void setGeneralProperties(LightPivotTable table, Hashtable<Object, Object> generalProperties, boolean overwriteWidths) {
        // Each width follows the same pattern. The look value, or a fixed default when the key is
        // absent or empty, is parsed by getNumberInPoints. It is stored only when the measurer
        // still holds -1 or overwriteWidths is true. For example, with no "minimumColumnWidth" key
        // the text "50" is parsed as a whole number of points; if the measurer already has a width
        // and overwriteWidths is false, that parsed value is discarded.
        TableMeasurer tableMeasurer = table.getTableMeasurer();

        // minimum column width
        int currentValue = tableMeasurer.getMinColumnWidth();
        // The value is parsed before the -1 check, so a malformed width still goes through
        // getNumberInPoints and prints its parse failure even when the result is then discarded.
        Object object = generalProperties.get("minimumColumnWidth");
        // The defaults "50", "72", "36" and "120" carry no unit, so getNumberInPoints reads them
        // through the same whole-number branch as "pt" text before the physical conversion.
        int minColumnWidth = getNumberInPoints(object != null && object.toString().length() > 0 ? object.toString() : "50");
        if (currentValue == -1 || overwriteWidths) {
            tableMeasurer.setMinColumnWidth(minColumnWidth);
        }

        // maximum column width
        currentValue = tableMeasurer.getMaxColumnWidth();
        object = generalProperties.get("maximumColumnWidth");
        int maxColumnWidth = getNumberInPoints(object != null && object.toString().length() > 0 ? object.toString() : "72");
        if (currentValue == -1 || overwriteWidths) {
            tableMeasurer.setMaxColumnWidth(maxColumnWidth);
        }

        // minimum row width
        currentValue = tableMeasurer.getMinRowWidth();
        object = generalProperties.get("minimumRowWidth");
        int minRowWidth = getNumberInPoints(object != null && object.toString().length() > 0 ? object.toString() : "36");
        if (currentValue == -1 || overwriteWidths) {
            tableMeasurer.setMinRowWidth(minRowWidth);
        }

        // maximum row width
        currentValue = tableMeasurer.getMaxRowWidth();
        object = generalProperties.get("maximumRowWidth");
        int maxRowWidth = getNumberInPoints(object != null && object.toString().length() > 0 ? object.toString() : "120");
        if (currentValue == -1 || overwriteWidths) {
            tableMeasurer.setMaxRowWidth(maxRowWidth);
        }

        // Hide empty rows
        object = generalProperties.get("hideEmptyRows");
        // Only the exact text "true" turns skipping on. Any other non-empty text turns it off, and
        // an absent or empty value leaves the table's current setting alone.
        if (object != null && object.toString().length() > 0) {
            table.setSkipEmpty(object.toString().equals("true"));
        }

        // Row dimension labels
        object = generalProperties.get("rowDimensionLabels");
        // Likewise, "inCorner" places dimension names in the corner. Any other non-empty value,
        // such as the "nested" written by flushToTableProperties, turns that off.
        if (object != null && object.toString().length() > 0) {
            table.setDimensionNamesInCorner(object.toString().equals("inCorner"));
        }
    }

    /**
     * Apply the cell area format properties of a table look
     *
     * @param table
     * @param cellFormatProperties
     */

    private void setAreaFormatProperties(LightPivotTable table, Hashtable<Object, Object> cellFormatProperties) {
        Object object;

        // Each area present in the look is styled first, and then its font provider gets a Font
        // built from the updated AreaData. If those two steps were reversed, the font would be
        // built from the old values. Areas absent from the table keep both their format and their
        // font.
        object = cellFormatProperties.get("title");
        if (object != null) {
            AreaData areaData = table.getTitleFormat();
            // Values in the cell-format table are cast to VizXMLTableCellStyle, so any other type
            // under these keys throws ClassCastException.
            setAreaStyle(areaData, (VizXMLTableCellStyle)object);
            // The provider is handed a fresh Font built from all five attributes set in
            // makeFontMap.
            table.getTitleFontProvider().setAreaFont(new Font(makeFontMap(areaData)));
        }

        object = cellFormatProperties.get("caption");
        if (object != null) {
            AreaData areaData = table.getCaptionFormat();
            setAreaStyle(areaData, (VizXMLTableCellStyle)object);
            table.getCaptionFontProvider().setAreaFont(new Font(makeFontMap(areaData)));
        }

        object = cellFormatProperties.get("footnotes");
        if (object != null) {
            AreaData areaData = table.getFootnoteFormat();
            setAreaStyle(areaData, (VizXMLTableCellStyle)object);
            table.getFooterFontProvider().setAreaFont(new Font(makeFontMap(areaData)));
        }

        object = cellFormatProperties.get("rowLabels");
        if (object != null) {
            AreaData areaData = table.getRowHeaderFormat();
            setAreaStyle(areaData, (VizXMLTableCellStyle)object);
            table.getRowHeaderFonts().setAreaFont(new Font(makeFontMap(areaData)));
        }

        object = cellFormatProperties.get("columnLabels");
        if (object != null) {
            AreaData areaData = table.getColumnHeaderFormat();
            setAreaStyle(areaData, (VizXMLTableCellStyle)object);
            table.getColumnHeaderFonts().setAreaFont(new Font(makeFontMap(areaData)));
        }

        object = cellFormatProperties.get("data");
        if (object != null) {
            AreaData areaData = table.getDataFormat();
            setAreaStyle(areaData, (VizXMLTableCellStyle)object);
            table.getDataFonts().setAreaFont(new Font(makeFontMap(areaData)));
        }

        object = cellFormatProperties.get("cornerLabels");
        if (object != null) {
            AreaData areaData = table.getCornerFormat();
            setAreaStyle(areaData, (VizXMLTableCellStyle)object);
            table.getCornerFonts().setAreaFont(new Font(makeFontMap(areaData)));
        }

        object = cellFormatProperties.get("layers");
        // The layer area only has its AreaData updated; no font provider is rebuilt for it here.
        if (object != null) {
            AreaData areaData = table.getLayerFormat();
            setAreaStyle(areaData, (VizXMLTableCellStyle)object);
        }
    }

    /**
     * Return a font mapping for the font properties of a table area
     *
     * @param areaData
     * @return  The font mapping
     */

    private HashMap<TextAttribute, Object> makeFontMap(AreaData areaData) {
        // Builds attributes for the Font(Map) constructor. Posture and weight come from the
        // Font.ITALIC and Font.BOLD bits of the stored style, so a style of Font.BOLD |
        // Font.ITALIC yields oblique posture with bold weight. UNDERLINE takes -1 when the area is
        // not underlined, which TextAttribute defines as no underline.
        HashMap<TextAttribute, Object> map = new HashMap<>();
        map.put(TextAttribute.FAMILY, areaData.getFontName());
        map.put(TextAttribute.SIZE, areaData.getFontSize());
        map.put(TextAttribute.POSTURE, (areaData.getFontStyle() & Font.ITALIC) != 0 ?
                TextAttribute.POSTURE_OBLIQUE : TextAttribute.POSTURE_REGULAR);
        map.put(TextAttribute.WEIGHT, (areaData.getFontStyle() & Font.BOLD) != 0 ?
                TextAttribute.WEIGHT_BOLD : TextAttribute.WEIGHT_REGULAR);
        map.put(TextAttribute.UNDERLINE, areaData.isUnderline() ?
                TextAttribute.UNDERLINE_ON : -1);
        return map;
    }

    /**
     * Apply the cell area format properties of a table look
     *
     * @param areaData  Destination cell format
     * @param areaStyle A look cell format
     */

    private void setAreaStyle(AreaData areaData, VizXMLTableCellStyle areaStyle) {
        // Font family
        String property = areaStyle.getFontFamily();
        // Copies one look cell style into AreaData field by field. Most properties are copied only
        // when present and non-empty and otherwise keep the old value. The exceptions are the font
        // style, which is rebuilt from zero on every call; the alternating-color flag, which
        // always follows the style; and the background, which falls back to white.
        if (property != null && property.length() > 0) {
            areaData.setFontName(property);
        }

        // Font size
        property = areaStyle.getFontSize();
        // The size is taken only when its first non-blank character is a digit. Text such as
        // "10pt" or "0.5in" reaches getNumberInPoints, while text starting with a letter leaves
        // the size unchanged.
        if (property != null && property.length() > 0 && Character.isDigit(property.trim().charAt(0))) {
            areaData.setFontSize(getNumberInPoints(property));
        }

        // Font style
        int fontStyle = 0;
        // fontStyle starts at 0 and is stored even when neither property is present, so a style
        // without "italic" or "bold" clears any italic or bold the area already had. Only the
        // exact values "italic" and "bold" set the bits; both together give Font.ITALIC |
        // Font.BOLD.
        property = areaStyle.getFontStyle();
        if (property != null && property.length() > 0) {
            fontStyle |= property.equals("italic") ? Font.ITALIC : 0;
        }
        property = areaStyle.getFontWeight();
        if (property != null && property.length() > 0) {
            fontStyle |= property.equals("bold") ? Font.BOLD : 0;
        }
        areaData.setFontStyle(fontStyle);

        // Font underline
        property = areaStyle.getFontUnderline();
        if (property != null && property.length() > 0) {
            // Only "underline" turns underlining on; any other non-empty text turns it off.
            areaData.setUnderline(property.equals("underline"));
        }

        // Horizontal alignment
        property = areaStyle.getTextAlignment();
        // An unrecognized non-empty alignment text stores 0 instead of keeping the old alignment.
        if (property != null && property.length() > 0) {
            int alignment = 0;
            if (property.equals("left")) {
                alignment = CellAlignment.HORIZONTAL_LEFT;
            } else if (property.equals("center")) {
                alignment = CellAlignment.HORIZONTAL_CENTER;
            } else if (property.equals("right")) {
                alignment = CellAlignment.HORIZONTAL_RIGHT;
            } else if (property.equals("decimal")) {
                alignment = CellAlignment.HORIZONTAL_DECIMAL;
            } else if (property.equals("mixed")) {
                alignment = CellAlignment.HORIZONTAL_MIXED;
            }
            areaData.setHorizontalAlignment(alignment);
        }

        // Vertical alignment
        property = areaStyle.getLabelLocationVertical();
        // The look expresses vertical placement as "positive" for top and "negative" for bottom,
        // the same words the reverse setAreaStyle writes back. Unknown text stores 0.
        if (property != null && property.length() > 0) {
            int alignment = 0;
            if (property.equals("positive")) {
                alignment = CellAlignment.VERTICAL_TOP;
            } else if (property.equals("center")) {
                alignment = CellAlignment.VERTICAL_CENTER;
            } else if (property.equals("negative")) {
                alignment = CellAlignment.VERTICAL_BOTTOM;
            }
            areaData.setVerticalAlignment(alignment);
        }

        // Text color
        property = areaStyle.getColor();
        // A color that ColorDecoder cannot decode leaves the text color unchanged.
        if (property != null && property.length() > 0) {
            Color textColor = ColorDecoder.getColor(property);
            if (textColor != null) {
                areaData.setTextColor(textColor);
            }
        }

        // Background color
        property = areaStyle.getColor2();
        // The background is handled differently from the text color: a null value leaves it
        // unchanged, but an empty or undecodable value resets it to white.
        if (property != null) {
            if (property.length() > 0) {
                Color bkgndColor = ColorDecoder.getColor(property);
                if (bkgndColor != null) {
                    areaData.setBkndColor(bkgndColor);
                } else {
                    areaData.setBkndColor(Color.white);
                }
            } else {
                areaData.setBkndColor(Color.white);
            }
        }

        // Alternating colors
        if (areaStyle.isAlternatingColor()) {
            areaData.setUseAlternatingRowColors(true);

            // Alternate text
            Color altTextColor = areaStyle.getRowTextColor();
            if (altTextColor != null) {
                areaData.setAltTextColor(altTextColor);
            }

            // Alternate background
            Color altBkgndColor = areaStyle.getRowBackColor();
            if (altBkgndColor != null) {
                areaData.setAltBkndColor(altBkgndColor);
            }
        } else {
            areaData.setUseAlternatingRowColors(false);
        }

        // Cell margins
        property = areaStyle.getMarginLeft();
        // Margins use the same measure parsing as sizes, so "2pt", "0.1in" and "3" (a whole number
        // of points) are all accepted.
        if (property != null && property.length() > 0) {
            areaData.setMarginLeft(getNumberInPoints(property));
        }

        property = areaStyle.getMarginRight();
        if (property != null && property.length() > 0) {
            areaData.setMarginRight(getNumberInPoints(property));
        }

        property = areaStyle.getMarginTop();
        if (property != null && property.length() > 0) {
            areaData.setMarginTop(getNumberInPoints(property));
        }

        property = areaStyle.getMarginBottom();
        if (property != null && property.length() > 0) {
            areaData.setMarginBottom(getNumberInPoints(property));
        }
    }

    /**
     * Apply the border properties of a table look
     *
     * @param table
     * @param borderProperties
     * @param showGridlines True if gridlines are visible
     */

    private void setBorderProperties(LightPivotTable table, Hashtable<Object, Object> borderProperties, boolean showGridlines) {
        // Every one of these 19 names has a case in lookAreaToBorderArea. Each one is applied
        // whenever the look holds a TableBorderStyle for it; names absent from the table leave
        // that border as it is.
        setBorderProp(table,  borderProperties, "titleLayerSeparator", showGridlines);
        setBorderProp(table,  borderProperties, "topInnerFrame", showGridlines);
        setBorderProp(table,  borderProperties, "leftInnerFrame", showGridlines);
        setBorderProp(table,  borderProperties, "bottomInnerFrame", showGridlines);
        setBorderProp(table,  borderProperties, "rightInnerFrame", showGridlines);
        setBorderProp(table,  borderProperties, "topOuterFrame", showGridlines);
        setBorderProp(table,  borderProperties, "leftOuterFrame", showGridlines);
        setBorderProp(table,  borderProperties, "bottomOuterFrame", showGridlines);
        setBorderProp(table,  borderProperties, "rightOuterFrame", showGridlines);
        setBorderProp(table,  borderProperties, "dataAreaTop", showGridlines);
        setBorderProp(table,  borderProperties, "dataAreaLeft", showGridlines);

        setBorderProp(table,  borderProperties, "horizontalCategoryBorderRows", showGridlines);
        setBorderProp(table,  borderProperties, "horizontalDimensionBorderRows", showGridlines);
        setBorderProp(table,  borderProperties, "verticalCategoryBorderRows", showGridlines);
        setBorderProp(table,  borderProperties, "verticalDimensionBorderRows", showGridlines);

        setBorderProp(table,  borderProperties, "horizontalDimensionBorderColumns", showGridlines);
        setBorderProp(table,  borderProperties, "horizontalCategoryBorderColumns", showGridlines);
        setBorderProp(table,  borderProperties, "verticalCategoryBorderColumns", showGridlines);
        setBorderProp(table,  borderProperties, "verticalDimensionBorderColumns", showGridlines);
    }

    /**
     * Apply one border property
     *
     * @param table
     * @param borderProperties
     * @param areaName The area name
     * @param showGridlines True if gridlines are visible
     */

    private void setBorderProp(LightPivotTable table, Hashtable<Object, Object> borderProperties, String areaName, boolean showGridlines) {
        // The cast requires border values to be TableBorderStyle objects.
        TableBorderStyle tableBorderStyle = (TableBorderStyle)borderProperties.get(areaName);
        Borders.Area borderArea = lookAreaToBorderArea(areaName);

        if (tableBorderStyle != null && borderArea != null) {
            // Gridline display rewrites the look's stroke. A "none" border becomes a black dashed
            // line when gridlines are shown, and a dashed border becomes none when they are
            // hidden. For example, a look with "none" on dataAreaLeft and showGridlines true gets
            // a black dashed border there, ignoring the look's color. A look's own "dashed" border
            // with gridlines shown keeps its color.
            Borders.StrokeType strokeType = getBorderStyleType(tableBorderStyle.getStyleType());
            boolean dashedPresentationBorder = false;
            if (strokeType == Borders.StrokeType.none && showGridlines) {
                strokeType = Borders.StrokeType.dashed;
                dashedPresentationBorder = true;
            } else if (strokeType == Borders.StrokeType.dashed && !showGridlines) {
                strokeType = Borders.StrokeType.none;
            }
            table.getTableBorders().setAreaStrokeType(borderArea, strokeType);
            // The look's color is decoded only when the stroke was not switched to the gridline
            // dash, and it is stored as ColorDecoder returns it.
            table.getTableBorders().setAreaColor(borderArea, dashedPresentationBorder ? Color.black : ColorDecoder.getColor(tableBorderStyle.getBorderColor()));
        }
    }

    /**
     * Return the border area with the border-look name areaName
     * @param areaName Border area name
     * @return Border area
     */

    private Borders.Area lookAreaToBorderArea(String areaName) {
        // Inverse of borderAreaToLookArea over the same 19 names. Any other name yields null,
        // which makes setBorderProp skip the entry.
        if (areaName.equals("titleLayerSeparator")) {
            return Borders.Area.title_separator;

        } else if (areaName.equals("leftOuterFrame")) {
            return Borders.Area.left_outer_frame;
        } else if (areaName.equals("topOuterFrame")) {
            return Borders.Area.top_outer_frame;
        } else if (areaName.equals("rightOuterFrame")) {
            return Borders.Area.right_outer_frame;
        } else if (areaName.equals("bottomOuterFrame")) {
            return Borders.Area.bottom_outer_frame;

        } else if (areaName.equals("leftInnerFrame")) {
            return Borders.Area.left_inner_frame;
        } else if (areaName.equals("topInnerFrame")) {
            return Borders.Area.top_inner_frame;
        } else if (areaName.equals("rightInnerFrame")) {
            return Borders.Area.right_inner_frame;
        } else if (areaName.equals("bottomInnerFrame")) {
            return Borders.Area.bottom_inner_frame;

        } else if (areaName.equals("verticalCategoryBorderRows")) {
            return Borders.Area.vertical_cat_rows;
        } else if (areaName.equals("verticalCategoryBorderColumns")) {
            return Borders.Area.vertical_cat_columns;
        } else if (areaName.equals("verticalDimensionBorderRows")) {
            return Borders.Area.vertical_dim_rows;
        } else if (areaName.equals("verticalDimensionBorderColumns")) {
            return Borders.Area.vertical_dim_columns;

        } else if (areaName.equals("horizontalDimensionBorderRows")) {
            return Borders.Area.horizontal_dim_rows;
        } else if (areaName.equals("horizontalDimensionBorderColumns")) {
            return Borders.Area.horizontal_dim_columns;
        } else if (areaName.equals("horizontalCategoryBorderColumns")) {
            return Borders.Area.horizontal_cat_columns;
        } else if (areaName.equals("horizontalCategoryBorderRows")) {
            return Borders.Area.horizontal_cat_rows;

        } else if (areaName.equals("dataAreaTop")) {
            return Borders.Area.data_area_top;
        } else if (areaName.equals("dataAreaLeft")) {
            return Borders.Area.data_area_left;

        } else {
            return null;
        }
    }

    /**
     * Return the border stroke type associated with the border-style text
     * @param style Border style as text
     * @return Stroke type
     */

    private Borders.StrokeType getBorderStyleType(String style) {

        // The starting value, none, is also the result for any unrecognized text. Both "solid" and
        // "normal" map to solid, so a round trip writes "normal" back as "solid". The style must
        // be non-null because equals is called on it.
        Borders.StrokeType strokeType = Borders.StrokeType.none;
        if (style.equals("solid")) {
            strokeType = Borders.StrokeType.solid;
        } else if (style.equals("normal")) {
            strokeType = Borders.StrokeType.solid;
        } else if (style.equals("dashed")) {
            strokeType = Borders.StrokeType.dashed;
        } else if (style.equals("thick")) {
            strokeType = Borders.StrokeType.thick;
        } else if (style.equals("thin")) {
            strokeType = Borders.StrokeType.thin;
        } else if (style.equals("double")) {
            strokeType = Borders.StrokeType.doubleLine;
        } else if (style.equals("none")) {
            strokeType = Borders.StrokeType.none;
        }
        return strokeType;
    }

    /**
     * Return a measure from a dimension text expression with optional units
     *
     * @param measureStr  The dimension as text
     * @return  The dimension in physical units
     */
    // This should accept float as well

    private int getNumberInPoints(String measureStr) {
        // The unit suffix picks the conversion to points: "pt" and unitless text must be whole
        // numbers, "in" multiplies by 72, and "cm" multiplies by 72 and divides by 2.54. For
        // example, "1cm" gives about 28.35, which is truncated to 28 before
        // LtFontManager.logicalToPhysicalSize converts it; "0.5in" gives 36. When parsing fails,
        // the stack trace is printed and the initial -1 is what gets converted.
        double  numericValue = -1;

        try {
            if (measureStr.endsWith("pt")) {
                numericValue = Integer.valueOf(measureStr.substring(0, measureStr.length() - 2)).intValue();
            } else if (measureStr.endsWith("in")) {
                numericValue = 72 * Double.valueOf(measureStr.substring(0, measureStr.length() - 2)).doubleValue();
            } else if (measureStr.endsWith("cm")) {
                numericValue = 72 * Double.valueOf(measureStr.substring(0, measureStr.length() - 2)).doubleValue() / 2.54;
            } else {
                // no units provided
                numericValue = Integer.valueOf(measureStr).intValue();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return LtFontManager.logicalToPhysicalSize((int)numericValue);
    }

    /**
     * Boolean print settings use a case-insensitive "true" test, unlike the exact match used for
     * general properties, and any other present value sets them false. Absent keys leave the
     * settings as they are, and continuation text is copied even when empty.
     */
    private void setPrintProperties(LightPivotTable table, Hashtable<Object, Object> printProperties) {
        PrintSettings printSettings = table.getPrintSettings();
        Object object;
        object = printProperties.get("printAllLayers");
        if (object != null) {
            printSettings.setPrintAllLayers(object.toString().equalsIgnoreCase("true"));
        }

        object = printProperties.get("printEachLayerOnSeparatePage");
        if (object != null) {
            printSettings.setPrintNewLayers(object.toString().equalsIgnoreCase("true"));
        }

        object = printProperties.get("rescaleWideTableToFitPage");
        if (object != null) {
            printSettings.setRescaleWideToFit(object.toString().equalsIgnoreCase("true"));
        }

        object = printProperties.get("rescaleLongTableToFitPage");
        if (object != null) {
            printSettings.setRescaleLongToFit(object.toString().equalsIgnoreCase("true"));
        }

        object = printProperties.get("continuationTextAtTop");
        if (object != null) {
            printSettings.setContinuationAtTop(object.toString().equalsIgnoreCase("true"));
        }

        object = printProperties.get("continuationTextAtBottom");
        if (object != null) {
            printSettings.setContinuationAtBottom(object.toString().equalsIgnoreCase("true"));
        }

        object = printProperties.get("continuationText");
        if (object != null) {
            printSettings.setContinuationText(object.toString());
        }

        object = printProperties.get("windowOrphanLines");
        // The digit check screens out empty and non-numeric starts before Integer.valueOf; the
        // rest of the text still has to parse as an integer.
        if (object != null && object.toString().length() > 0 && Character.isDigit(object.toString().charAt(0))) {
            printSettings.setOrphanLineCount(Integer.valueOf(object.toString()));
        }
    }

    /**
     * Write the attributes of a table to a TableProperties object
     *
     * @param table  The source
     * @param tableProperties  The destination
     */

    public void flushToTableProperties(LightPivotTable table, TableProperties tableProperties) {
        // Writes back to the same tables that applyTableLook reads. Every entry except the look
        // name is written unconditionally, so the destination tables receive the table's full
        // current state. Sizes go through LtFontManager.physicalToLogicalSize before being written
        // as text.
        TableMeasurer tableMeasurer = table.getTableMeasurer();

        // Set table look name in the table properties
        if (table.getLtTableProperties().getDisplayedTableLookName() != null) {
            // A null displayed name leaves the destination's existing look name untouched.
            tableProperties.setTableLookName(table.getLtTableProperties().getDisplayedTableLookName());
        }

        // General properties - convert dimensions to logical size
        LtTableProperties ltTableProperties = table.getLtTableProperties();
        Hashtable<Object, Object> generalProperties = tableProperties.getGeneralProperties();
        // Keys are taken by position from TableProperties.GENERAL_PROPERTIES, so that array's
        // order decides which key each value lands under. The values go in this order: minimum row
        // width, hide-empty flag, maximum row width, minimum column width, maximum column width
        // and dimension-label placement. Widths are written as bare numbers, which the apply path
        // reads as whole points.
        generalProperties.put(TableProperties.GENERAL_PROPERTIES[0], String.valueOf(LtFontManager.physicalToLogicalSize(tableMeasurer.getMinRowWidth())));
        generalProperties.put(TableProperties.GENERAL_PROPERTIES[1], Boolean.toString(ltTableProperties.isSkipEmpty()));
        generalProperties.put(TableProperties.GENERAL_PROPERTIES[2], String.valueOf(LtFontManager.physicalToLogicalSize(tableMeasurer.getMaxRowWidth())));
        generalProperties.put(TableProperties.GENERAL_PROPERTIES[3], String.valueOf(LtFontManager.physicalToLogicalSize(tableMeasurer.getMinColumnWidth())));
        generalProperties.put(TableProperties.GENERAL_PROPERTIES[4], String.valueOf(LtFontManager.physicalToLogicalSize(tableMeasurer.getMaxColumnWidth())));
        // false is written as "nested", which the apply path treats as not in the corner.
        generalProperties.put(TableProperties.GENERAL_PROPERTIES[5], ltTableProperties.areDimensionNamesInCorner() ? "inCorner" : "nested");

        // Footnote properties
        FootnoteHandler footnoteHandler = table.getFootnoteHandler();
        Hashtable<Object, Object> footnoteProperties = tableProperties.getFootnoteProperties();
        // The footnote flags become text here, while applyTableLook reads them through
        // isAlphabeticFootnote and isSuperscriptFootnote.
        footnoteProperties.put("numberFormat", footnoteHandler.getUseAlphaMarkers() ? "alphabetic" : "numeric");
        footnoteProperties.put("markerPosition", footnoteHandler.getUseSuperScripts() ? "superscript" : "subscript");

        // Both helpers put a new entry for every border area and every cell area, replacing any
        // object stored under those names before.
        setupBorderProperties(table, tableProperties.getBorderProperties());
        setupCellFormatProperties(table, tableProperties.getCellFormatProperties());

        PrintSettings printSettings = table.getPrintSettings();
        // Booleans are written with Boolean.toString, so they read back through the
        // case-insensitive test. The orphan count is written as decimal text; for example, 2
        // becomes "2", which passes the leading-digit check on apply.
        Hashtable<Object, Object> printProperties = tableProperties.getPrintProperties();
        printProperties.put("printAllLayers", Boolean.toString(printSettings.isPrintAllLayers()));
        printProperties.put("printEachLayerOnSeparatePage", Boolean.toString(printSettings.isPrintNewLayers()));
        printProperties.put("rescaleWideTableToFitPage", Boolean.toString(printSettings.isRescaleWideToFit()));
        printProperties.put("rescaleLongTableToFitPage", Boolean.toString(printSettings.isRescaleLongToFit()));
        printProperties.put("continuationTextAtTop", Boolean.toString(printSettings.isContinuationAtTop()));
        printProperties.put("continuationTextAtBottom", Boolean.toString(printSettings.isContinuationAtBottom()));
        // Hashtable rejects null values, so the print settings must hold non-null continuation
        // text when this runs.
        printProperties.put("continuationText", printSettings.getContinuationText());
        printProperties.put("windowOrphanLines", String.valueOf(printSettings.getOrphanLineCount()));
    }

    /**
     * Covers the same 19 areas as setBorderProperties, so a flushed table can be reapplied area
     * for area.
     */
    private void setupBorderProperties(LightPivotTable table, Hashtable<Object, Object> borderProperties) {
        putBorderProp(table, Borders.Area.title_separator, borderProperties);

        putBorderProp(table, Borders.Area.left_outer_frame, borderProperties);
        putBorderProp(table, Borders.Area.top_outer_frame, borderProperties);
        putBorderProp(table, Borders.Area.right_outer_frame, borderProperties);
        putBorderProp(table, Borders.Area.bottom_outer_frame, borderProperties);

        putBorderProp(table, Borders.Area.left_inner_frame, borderProperties);
        putBorderProp(table, Borders.Area.top_inner_frame, borderProperties);
        putBorderProp(table, Borders.Area.right_inner_frame, borderProperties);
        putBorderProp(table, Borders.Area.bottom_inner_frame, borderProperties);

        putBorderProp(table, Borders.Area.vertical_cat_rows, borderProperties);
        putBorderProp(table, Borders.Area.vertical_cat_columns, borderProperties);
        putBorderProp(table, Borders.Area.horizontal_dim_rows, borderProperties);
        putBorderProp(table, Borders.Area.horizontal_dim_columns, borderProperties);
        putBorderProp(table, Borders.Area.horizontal_cat_rows, borderProperties);
        putBorderProp(table, Borders.Area.horizontal_cat_columns, borderProperties);
        putBorderProp(table, Borders.Area.vertical_dim_rows, borderProperties);
        putBorderProp(table, Borders.Area.vertical_dim_columns, borderProperties);

        putBorderProp(table, Borders.Area.data_area_top, borderProperties);
        putBorderProp(table, Borders.Area.data_area_left, borderProperties);
    }

    /**
     * When the table hides gridlines, a dashed stroke is written as "none", matching what
     * setBorderProp does on apply. Otherwise the stroke and color are written as the table
     * currently holds them.
     */
    private void putBorderProp(LightPivotTable table, Borders.Area area, Hashtable<Object, Object> borderProperties) {
        Borders borders = table.getTableBorders();
        Borders.StrokeType strokeType = borders.getAreaStrokeType(area);
        Color color = borders.getAreaColor(area);
        String areaLookName = borderAreaToLookArea(area);
        // A new TableBorderStyle is created for each area, and only its color and style type are
        // set before it is stored.
        TableBorderStyle tableBorderStyle = new TableBorderStyle();
        if (strokeType == Borders.StrokeType.dashed && !table.isShowGridlines()) {
            strokeType = Borders.StrokeType.none;
        }
        // The color is written in the string form produced by ColorDecoder.getColorValue;
        // setBorderProp reads it back with ColorDecoder.getColor.
        tableBorderStyle.setBorderColor(ColorDecoder.getColorValue(color));
        tableBorderStyle.setStyleType(getBorderStyleType(strokeType));
        borderProperties.put(areaLookName, tableBorderStyle);
    }

    /**
     * Every area listed in setupBorderProperties has a name here. Any other area returns null,
     * which Hashtable.put would reject as a key in putBorderProp.
     */
    private String borderAreaToLookArea(Borders.Area area) {
        if (area == Borders.Area.title_separator) {
            return "titleLayerSeparator";

        } else if (area == Borders.Area.left_outer_frame) {
            return "leftOuterFrame";
        } else if (area == Borders.Area.top_outer_frame) {
            return "topOuterFrame";
        } else if (area == Borders.Area.right_outer_frame) {
            return "rightOuterFrame";
        } else if (area == Borders.Area.bottom_outer_frame) {
            return "bottomOuterFrame";

        } else if (area == Borders.Area.left_inner_frame) {
            return "leftInnerFrame";
        } else if (area == Borders.Area.top_inner_frame) {
            return "topInnerFrame";
        } else if (area == Borders.Area.right_inner_frame) {
            return "rightInnerFrame";
        } else if (area == Borders.Area.bottom_inner_frame) {
            return "bottomInnerFrame";

        } else if (area == Borders.Area.vertical_cat_rows) {
            return "verticalCategoryBorderRows";
        } else if (area == Borders.Area.vertical_cat_columns) {
            return "verticalCategoryBorderColumns";
        } else if (area == Borders.Area.vertical_dim_rows) {
            return "verticalDimensionBorderRows";
        } else if (area == Borders.Area.vertical_dim_columns) {
            return "verticalDimensionBorderColumns";

        } else if (area == Borders.Area.horizontal_dim_rows) {
            return "horizontalDimensionBorderRows";
        } else if (area == Borders.Area.horizontal_dim_columns) {
            return "horizontalDimensionBorderColumns";
        } else if (area == Borders.Area.horizontal_cat_columns) {
            return "horizontalCategoryBorderColumns";
        } else if (area == Borders.Area.horizontal_cat_rows) {
            return "horizontalCategoryBorderRows";

        } else if (area == Borders.Area.data_area_top) {
            return "dataAreaTop";
        } else if (area == Borders.Area.data_area_left) {
            return "dataAreaLeft";

        } else {
            return null;
        }
    }

    /**
     * Reverse of the text-to-stroke mapping. Solid is always written as "solid", never "normal",
     * and a stroke with no case here falls back to "none".
     */
    private String getBorderStyleType(Borders.StrokeType strokeType) {
        String style = "none";
        if (strokeType == Borders.StrokeType.solid) {
            style = "solid";
        } else if (strokeType == Borders.StrokeType.dashed) {
            style = "dashed";
        } else if (strokeType == Borders.StrokeType.thick) {
            style = "thick";
        } else if (strokeType == Borders.StrokeType.thin) {
            style = "thin";
        } else if (strokeType == Borders.StrokeType.doubleLine) {
            style = "double";
        } else if (strokeType == Borders.StrokeType.none) {
            style = "none";
        }
        return style;
    }

    /**
     * Each of the eight areas gets a new VizXMLTableCellStyle filled from its AreaData and stored
     * under the same key that setAreaFormatProperties reads. Fields the reverse setAreaStyle skips
     * stay as a new style object has them.
     */
    private void setupCellFormatProperties(LightPivotTable table, Hashtable<Object, Object> cellFormatProperties) {
        AreaData areaData;
        VizXMLTableCellStyle areaStyle;

        areaData = table.getTitleFormat();
        areaStyle = new VizXMLTableCellStyle();
        // The argument order, style first and AreaData second, is what selects this overload
        // rather than the apply-direction setAreaStyle.
        setAreaStyle(areaStyle, areaData);
        cellFormatProperties.put("title", areaStyle);

        areaStyle = new VizXMLTableCellStyle();
        setAreaStyle(areaStyle, table.getCaptionFormat());
        cellFormatProperties.put("caption", areaStyle);

        areaStyle = new VizXMLTableCellStyle();
        setAreaStyle(areaStyle, table.getFootnoteFormat());
        cellFormatProperties.put("footnotes", areaStyle);

        areaStyle = new VizXMLTableCellStyle();
        setAreaStyle(areaStyle, table.getRowHeaderFormat());
        cellFormatProperties.put("rowLabels", areaStyle);

        areaStyle = new VizXMLTableCellStyle();
        setAreaStyle(areaStyle, table.getColumnHeaderFormat());
        cellFormatProperties.put("columnLabels", areaStyle);

        areaStyle = new VizXMLTableCellStyle();
        setAreaStyle(areaStyle, table.getDataFormat());
        cellFormatProperties.put("data", areaStyle);

        areaStyle = new VizXMLTableCellStyle();
        setAreaStyle(areaStyle, table.getCornerFormat());
        cellFormatProperties.put("cornerLabels", areaStyle);

        areaStyle = new VizXMLTableCellStyle();
        setAreaStyle(areaStyle, table.getLayerFormat());
        cellFormatProperties.put("layers", areaStyle);
    }

    /**
     * Unlike the apply direction, properties here are written only when they carry information:
     * the family when non-empty, the size when positive, underline and italic only when set, and
     * margins only when above zero. Font weight, both alignments and a non-null background are
     * always written.
     */
    private void setAreaStyle(VizXMLTableCellStyle areaStyle, AreaData areaData) {
        String property = areaData.getFontName();
        float floatSize;
        int   intSize;

        // Font family
        if (property != null && property.length() > 0) {
            areaStyle.setFontFamily(property);
        }

        // Font size
        floatSize = areaData.getFontSize();
        // The float size is truncated to int before conversion, so a fractional size loses its
        // fraction. The size is converted before the positive check but stored only when the
        // original float is above zero; a size converting to 10 is written as "10pt".
        intSize = LtFontManager.physicalToLogicalSize((int)floatSize);
        if (floatSize > 0.0F) {
            areaStyle.setFontSize(String.valueOf(intSize) + "pt");
        }

        // Font style and weight
        int fontStyle = areaData.getFontStyle();
        // The weight is set to "regular" first and changed to "bold" when the bold bit is set, so
        // a weight is always present.
        areaStyle.setFontWeight("regular");
        if ((fontStyle & Font.ITALIC) > 0) {
            areaStyle.setFontStyle("italic");
        }
        if ((fontStyle & Font.BOLD) > 0) {
            areaStyle.setFontWeight("bold");
        }

        // Underline
        if (areaData.isUnderline()) {
            areaStyle.setFontUnderline("underline");
        }

        // Text alignment
        intSize = areaData.getHorizontalAlignment();
        // Alignment codes with no case here are written as "center".
        property = "center";
        if (intSize == CellAlignment.HORIZONTAL_LEFT) {
            property = "left";
        } else if (intSize == CellAlignment.HORIZONTAL_RIGHT) {
            property = "right";
        } else if (intSize == CellAlignment.HORIZONTAL_CENTER) {
            property = "center";
        } else if (intSize == CellAlignment.HORIZONTAL_DECIMAL) {
            property = "decimal";
        } else if (intSize == CellAlignment.HORIZONTAL_MIXED) {
            property = "mixed";
        }
        areaStyle.setTextAlignment(property);

        // Vertical alignment
        intSize = areaData.getVerticalAlignment();
        // Any vertical code other than top or bottom is written as "center".
        property = "center";
        if (intSize == CellAlignment.VERTICAL_CENTER) {
            property = "center";
        } else if (intSize == CellAlignment.VERTICAL_TOP) {
            property = "positive";
        } else if (intSize == CellAlignment.VERTICAL_BOTTOM) {
            property = "negative";
        }
        areaStyle.setLabelLocationVertical(property);

        // Text color
        property = areaData.getTextColorString();
        if (property != null && property.length() > 0) {
            areaStyle.setColor(property);
        }

        // Background color
        Color color = areaData.getBkndColor();
        if (color != null) {
            areaStyle.setColor2(ColorDecoder.getColorValue(color));
        }

        // Alternating options
        if (areaData.isUseAlternatingRowColors()) {
            areaStyle.setAlternatingColor(true);

            // Alternate background color
            Color altColor = areaData.getAltBkndColor();
            if (altColor != null) {
                areaStyle.setRowBackColor(altColor);
            }

            // Alternate text color
            altColor = areaData.getAltTextColor();
            if (altColor != null) {
                areaStyle.setRowTextColor(altColor);
            }
        }

        // Cell margins
        intSize = areaData.getMarginLeft();
        if (intSize > 0) {
            areaStyle.setMarginLeft(LtFontManager.physicalToLogicalSize(intSize) + "pt");
        }

        intSize = areaData.getMarginRight();
        if (intSize > 0) {
            areaStyle.setMarginRight(LtFontManager.physicalToLogicalSize(intSize) + "pt");
        }

        intSize = areaData.getMarginTop();
        if (intSize > 0) {
            areaStyle.setMarginTop(LtFontManager.physicalToLogicalSize(intSize) + "pt");
        }

        intSize = areaData.getMarginBottom();
        if (intSize > 0) {
            areaStyle.setMarginBottom(LtFontManager.physicalToLogicalSize(intSize) + "pt");
        }
    }

    /**
     * Uses the same eight keys and casts as setAreaFormatProperties, but each area receives only
     * its margins and no fonts are rebuilt.
     */
    private void setAreaMarginProperties(LightPivotTable table, Hashtable<Object, Object> cellFormatProperties) {
        Object object;

        object = cellFormatProperties.get("title");
        if (object != null) {
            setAreaMarginStyle(table.getTitleFormat(), (VizXMLTableCellStyle)object);
        }

        object = cellFormatProperties.get("caption");
        if (object != null) {
            setAreaMarginStyle(table.getCaptionFormat(), (VizXMLTableCellStyle)object);
        }

        object = cellFormatProperties.get("footnotes");
        if (object != null) {
            setAreaMarginStyle(table.getFootnoteFormat(), (VizXMLTableCellStyle)object);
        }

        object = cellFormatProperties.get("rowLabels");
        if (object != null) {
            setAreaMarginStyle(table.getRowHeaderFormat(), (VizXMLTableCellStyle)object);
        }

        object = cellFormatProperties.get("columnLabels");
        if (object != null) {
            setAreaMarginStyle(table.getColumnHeaderFormat(), (VizXMLTableCellStyle)object);
        }

        object = cellFormatProperties.get("data");
        if (object != null) {
            setAreaMarginStyle(table.getDataFormat(), (VizXMLTableCellStyle)object);
        }

        object = cellFormatProperties.get("cornerLabels");
        if (object != null) {
            setAreaMarginStyle(table.getCornerFormat(), (VizXMLTableCellStyle)object);
        }

        object = cellFormatProperties.get("layers");
        if (object != null) {
            setAreaMarginStyle(table.getLayerFormat(), (VizXMLTableCellStyle)object);
        }
    }

    /**
     * Repeats the margin step of setAreaStyle: each non-empty margin is parsed by
     * getNumberInPoints, and an absent or empty one keeps the current value.
     */
    private void setAreaMarginStyle(AreaData areaData, VizXMLTableCellStyle areaMarginStyle) {
        String property;
        property = areaMarginStyle.getMarginLeft();
        if (property != null && property.length() > 0) {
            areaData.setMarginLeft(getNumberInPoints(property));
        }

        property = areaMarginStyle.getMarginRight();
        if (property != null && property.length() > 0) {
            areaData.setMarginRight(getNumberInPoints(property));
        }

        property = areaMarginStyle.getMarginTop();
        if (property != null && property.length() > 0) {
            areaData.setMarginTop(getNumberInPoints(property));
        }

        property = areaMarginStyle.getMarginBottom();
        if (property != null && property.length() > 0) {
            areaData.setMarginBottom(getNumberInPoints(property));
        }
    }
}
