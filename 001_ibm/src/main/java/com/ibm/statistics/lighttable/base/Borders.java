/*
 * Stores the border style of each table area (a stroke type and a color) plus a gridlines flag,
 * and turns stroke types into Java2D strokes kept in a table that all instances share. The
 * constructor builds that shared table on first use and then gives every Area a default border.
 * The getters and setters below read and change that per-area map. serializeOut and serializeIn
 * convert the map and the flag to and from a byte array.
 */
package com.ibm.statistics.lighttable.base;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Shape;
import java.awt.Stroke;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

public class Borders {

    /**
     * Shared by every Borders instance and filled once, by the first constructor call. Maps each
     * StrokeType to the Java2D stroke used to draw it, with none mapped to null.
     */
    private static HashMap<StrokeType, Stroke> strokes = null;
    /**
     * initBorders puts one Border here for every Area value. The getters and setters rely on that,
     * since they use the lookup result without a null check.
     */
    private HashMap<Area, Border> areaBorders = new HashMap<Area, Border>();
    private boolean showGridlines;

    /** Get the stroke to use for drawing the specified table area borders.
     *  @param area table area
     *  @return border stroke to use
     */
    public Stroke getAreaStroke(Area area) {
        // For StrokeType.none the shared table holds null, so callers receive a null Stroke and
        // must handle it.
        StrokeType type = areaBorders.get(area).getStrokeType();
        return strokes.get(type);
    }

    /** Get the stroke type set for the specified table area.
     *  @param area table area
     *  @return StrokeType currently set for area
     */
    public StrokeType getAreaStrokeType(Area area) {
        return areaBorders.get(area).getStrokeType();
    }

    /** Set the stroke to use for drawing the specified table area
     *  @param area table area
     *  @param strokeType stroke type to use
     */
    public void setAreaStrokeType(Area area, StrokeType strokeType){
        areaBorders.get(area).setStrokeType(strokeType);
    }

    /**
     * Unlike setAreaStrokeType, does nothing when the area has no entry.
     */
    public void setAreaBorder(Area area, StrokeType strokeType) {
        Border border = areaBorders.get(area);
        if (border != null) {
            border.setStrokeType(strokeType);
        }
    }

    /** Get the color to use for drawing the specified table area borders.
     *  @param area table area
     *  @return border color to use
     */
    public Color getAreaColor(Area area) {
        return areaBorders.get(area).getColor();
    }

    public void setAreaColor(Area area, Color color) {
        areaBorders.get(area).setColor(color);
    }


    public boolean isShowGridlines() {
        return showGridlines;
    }

    public void setShowGridlines(boolean showGridlines) {
        this.showGridlines = showGridlines;
    }

    /**
     * Reads this layout: an int byte-order flag (0 means little-endian, anything else big-endian),
     * then an int count, then that many triples of area index, stroke index and RGB int, then one
     * gridlines byte. For null or empty input it returns false and changes nothing. If parsing
     * fails, for example on a truncated array, it resets borders to defaults and returns false;
     * showGridlines then keeps its previous value because it is assigned last.
     */
    public boolean serializeIn(byte[] savedBorders) {
        if (savedBorders != null && savedBorders.length != 0) {
            // Reset to defaults before parsing, so areas missing from the saved list keep a
            // default entry.
            initBorders();
            try {
                ByteBuffer buff = ByteBuffer.wrap(savedBorders);
                // The flag is read in the buffer's default big-endian order; only the fields after
                // it use the order it selects.
                int byteOrder = buff.getInt();
                buff.order(byteOrder == 0 ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
                int size = buff.getInt();
                for (int i = 0; i < size; i++) {
                    // Indexes follow enum declaration order, which matches the ordinal() values
                    // serializeOut writes.
                    Area area = Area.fromInt(buff.getInt());
                    StrokeType strokeType = StrokeType.fromInt(buff.getInt());
                    // Color(int) treats the value as opaque RGB, so only the red, green and blue
                    // bytes of the saved getRGB value are used.
                    Color color = new Color(buff.getInt());
                    areaBorders.put(area, new Border(strokeType, color));
                }
                // Any byte other than 1 reads as gridlines off.
                showGridlines = (buff.get() == 1);

                return true;
            }
            catch(Exception ex) {
                ex.printStackTrace();
                //Initialize borders again in case they were partly changed...
                initBorders();
                return false;
            }
        }
        return false;
    }

    /**
     * Writes the layout serializeIn reads. With the default 19 areas the buffer is 4+4+4+19*12 =
     * 240 bytes; 4+4+228+1 = 237 of them are written and the rest stay zero. Entries come in
     * HashMap iteration order, which serializeIn does not depend on because each entry carries its
     * own area index.
     */
    public byte[] serializeOut() {
        int pairSize = 4 + 4 + 4;
        int size = 4 + 4 + 4 + pairSize * areaBorders.size();
        ByteBuffer buff = ByteBuffer.allocate(size);
        // A freshly allocated ByteBuffer is big-endian, so this writes 1.
        buff.putInt(buff.order() == ByteOrder.LITTLE_ENDIAN ? 0 : 1);
        buff.putInt(areaBorders.size());
        Iterator<Entry<Area, Border>> iter = areaBorders.entrySet().iterator();
        while (iter.hasNext()) {
            Entry<Area, Border> pair = iter.next();
            buff.putInt(pair.getKey().ordinal());
            buff.putInt(pair.getValue().getStrokeType().ordinal());
            buff.putInt(pair.getValue().getColor().getRGB());
        }
        buff.put(showGridlines ? (byte)1 : (byte)0);

        return buff.array();
    }

    /**
     * Strokes must exist before any border lookup resolves to one. Every area starts with a none
     * stroke in black.
     */
    public Borders() {
        initStrokes();
        initBorders();
    }

    /**
     * Returns at once when another instance has already built the shared table.
     */
    private void initStrokes() {
        if (strokes != null) {
            return;
        }
        strokes = new HashMap<StrokeType, Stroke>();

        strokes.put(StrokeType.none, null);

        // Square caps extend each end of a line by half its width.
        Stroke stroke = new BasicStroke(1.0F, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER);
        strokes.put(StrokeType.solid, stroke);

        // Dash pattern of 3 units drawn and 1 skipped, starting at phase 0. Butt caps keep each
        // dash at exactly its pattern length.
        stroke = new BasicStroke(1.0F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0F,
                new float[] { 3.0F, 1.0F }, 0.0F);
        strokes.put(StrokeType.dashed, stroke);

        stroke = new BasicStroke(2.0F, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER);
        strokes.put(StrokeType.thick, stroke);

        // A width of 0 asks Java2D for the thinnest line the device can draw.
        stroke = new BasicStroke(0.0F, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER);
        strokes.put(StrokeType.thin, stroke);

        strokes.put(StrokeType.doubleLine, new DoubleLineStroke());
    }

    private void initBorders() {
        areaBorders.clear();
        for (Area area: Area.values()) {
            areaBorders.put(area, new Border());
        }
    }

    /**
     * Draws a border as two parallel 1-unit lines: it first widens the shape into a 2-unit band,
     * then strokes that band's outline. For a horizontal line at y = 10 the band spans y 9 to 11,
     * so the result is lines centered on y = 9 and y = 11.
     */
    public class DoubleLineStroke implements Stroke {

        private Stroke innerStroke;
        private Stroke outerStroke;

        public DoubleLineStroke() {
            outerStroke = new BasicStroke(1.0F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0F);
            innerStroke = new BasicStroke(2.0F, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 1.0F);
        }

        @Override
        public Shape createStrokedShape(Shape shape) {
            Shape ss1 = innerStroke.createStrokedShape(shape);
            Shape ss2 = outerStroke.createStrokedShape(ss1);
            return ss2;
        }

    }
   
    static String copyright() {
		return "\n\n(C) Copyright Sample Vendor 1989, 2013.\n\n";
	}

    /// table area locations
    public enum Area {
        title_separator,
        left_outer_frame,
        top_outer_frame,
        right_outer_frame,
        bottom_outer_frame,
        left_inner_frame,
        top_inner_frame,
        right_inner_frame,
        bottom_inner_frame,
        data_area_left,
        data_area_top,
        horizontal_dim_rows,
        vertical_dim_rows,
        horizontal_dim_columns,
        vertical_dim_columns,
        horizontal_cat_rows,
        vertical_cat_rows,
        horizontal_cat_columns,
        vertical_cat_columns;

        /**
         * Maps a saved index back to the Area with that ordinal; any other value yields null.
         */
        static Area fromInt(int i) {
            switch (i) {
                case 0:
                    return title_separator;
                case 1:
                    return left_outer_frame;
                case 2:
                    return top_outer_frame;
                case 3:
                    return right_outer_frame;
                case 4:
                    return bottom_outer_frame;
                case 5:
                    return left_inner_frame;
                case 6:
                    return top_inner_frame;
                case 7:
                    return right_inner_frame;
                case 8:
                    return bottom_inner_frame;
                case 9:
                    return data_area_left;
                case 10:
                    return data_area_top;
                case 11:
                    return horizontal_dim_rows;
                case 12:
                    return vertical_dim_rows;
                case 13:
                    return horizontal_dim_columns;
                case 14:
                    return vertical_dim_columns;
                case 15:
                    return horizontal_cat_rows;
                case 16:
                    return vertical_cat_rows;
                case 17:
                    return horizontal_cat_columns;
                case 18:
                    return vertical_cat_columns;
                default:
                    return null;
            }
        }
    }

    /// Stroke types to draw areas in the table
    public enum StrokeType {
        none,
        solid,
        dashed,
        thick,
        thin,
        doubleLine;

        /**
         * An unknown index maps to none instead of failing.
         */
        static StrokeType fromInt(int i) {
            switch (i) {
                case 0:
                    return none;
                case 1:
                    return solid;
                case 2:
                    return dashed;
                case 3:
                    return thick;
                case 4:
                    return thin;
                case 5:
                    return doubleLine;
                default:
                    return none;
            }
        }
    }
    
    /**
     * Mutable style for one area. The no-argument form gives a none stroke in black, which is the
     * default that initBorders installs.
     */
    class Border {
        private StrokeType strokeType;
        private Color color;

        Border() {
            this(StrokeType.none, Color.black);
        }

        Border(StrokeType strokeType, Color color) {
            this.strokeType = strokeType;
            this.color = color;
        }


        public StrokeType getStrokeType() {
            return strokeType;
        }

        public void setStrokeType(StrokeType strokeType) {
            this.strokeType = strokeType;
        }

        public Color getColor() {
            return color;
        }

        public void setColor(Color color) {
            this.color = color;
        }
    }

}
