/*
 * Static helpers that convert between chart JSON values and AWT colors and numbers. Colors are
 * stored as objects with integer r, g, b and an alpha a from 0 to 1. getColor reads them back, or
 * looks up a named color for a string, and colorToHex gives a six-digit RGB string. Other helpers
 * find the axis object for a scene item, test whether an axis is categorical, and pick the largest
 * or smallest of mixed boxed numbers.
 */
package com.ibm.vis.raveeditor.util;

import com.ibm.json.java.JSONObject;
import com.ibm.vis.engine.internal.nativeImpl.BasicFactory;
import com.ibm.vis.interaction.SceneItem;
import com.ibm.vis.raveeditor.JsonObjectRetriever;
import com.ibm.vis.raveeditor.RaEdInfo;
import com.spss.vis.util.NamedColor;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class RaEdUtil
{        
	private RaEdUtil()
	{

	}
	
	public static JSONObject getAxisFromSceneItem(SceneItem sceneItem, RaEdInfo editorInfo)
	{
		JSONObject axis = null;
		// The dimension index picks the axis from the parser's list; an index past the end gives
		// null.
		final int axisIndex = sceneItem.dimensionIndex();
		final ArrayList<JSONObject> axesObjs = editorInfo.getParser().getAxisObjectList();
		if (axisIndex < axesObjs.size())
			axis = axesObjs.get(axisIndex);
		return axis;
	}
	
	public static JSONObject setColor(JSONObject parentObj, String colorKey, Color color) {
		// A null color writes nothing and returns null.
		if (color == null)
			return null;
		JSONObject colorObj = BasicFactory.createJSONObject();
		BasicFactory.put(colorObj, "r", color.getRed());
		BasicFactory.put(colorObj, "g", color.getGreen());
		BasicFactory.put(colorObj, "b", color.getBlue());
		// Alpha is scaled to 0-1, so 128 is stored as about 0.502.
		BasicFactory.put(colorObj, "a", color.getAlpha()/255.0);
		BasicFactory.put(parentObj, colorKey, colorObj);
		return colorObj;
	}
	
	static public Color getColor(Object colorValue)
	{
		Color color = null;
		if (colorValue instanceof JSONObject) {
			int red = 0, green = 0, blue = 0;
			Double alpha = -1.0;
			final Object r = BasicFactory.getItem(colorValue, "r");
			final Object g = BasicFactory.getItem(colorValue, "g");
			final Object b = BasicFactory.getItem(colorValue, "b");
			// Channels are read only when all three share one boxed type; otherwise they stay 0.
			if (r instanceof Long && g instanceof Long && b instanceof Long) {
				red = ((Long)r).intValue();
				green = ((Long)g).intValue();
				blue = ((Long)b).intValue();
			} else if (r instanceof Integer && g instanceof Integer && b instanceof Integer) {
				red = ((Integer)r).intValue();
				green = ((Integer)g).intValue();
				blue = ((Integer)b).intValue();
			} 
			alpha = getNumberValueForKey((JSONObject)colorValue, "a");
			// A missing or negative alpha gives an opaque color; otherwise it is scaled back and
			// truncated, so 0.5 becomes 127.
			if(alpha != null && 0<= alpha)
				color = new Color(red,green,blue, (int)(alpha*255.0));
			else
				color = new Color(red,green,blue);
		} else if (colorValue instanceof String) {
			color = NamedColor.getColor((String)colorValue);
		}
		// Any value that is neither a JSONObject nor a String yields null.
		return color;
	}

	static public String colorToHex(Color color)
	{
		// Force the alpha byte on so the hex string always has 8 digits before it is stripped
		String colorN = Integer.toHexString(color.getRGB() | 0xFF000000);
		// Color(255, 0, 0, 128) gives 0x80FF0000, forced to ffff0000; dropping the first two
		// digits leaves #ff0000, so alpha is not kept.
		return "#" + colorN.substring(2, colorN.length());
	}

    public static boolean isCategoricalAxis(JsonObjectRetriever jsonObjectRetriever, SceneItem sceneItem) {
        boolean bRet = false;
        // Only axis items can be categorical. The first coordinate field decides, and the axis
        // counts as categorical when that data field has a categories key.
        if (!sceneItem.getType().equals("axis"))
            return false;
        final String[] fieldRefs = sceneItem.coordinateFields();
        if (fieldRefs != null && fieldRefs.length > 0) {
            // Find field.
            JSONObject field = jsonObjectRetriever.findDataFieldByID(fieldRefs[0]);
            if (field != null)
                bRet = field.containsKey("categories");
        }
        return bRet;
    }

	/**
	 * The comparator orders values of the same boxed type directly. A mixed pair such as Long and
	 * Double is compared by its double values. An empty list makes
	 * Collections.max and Collections.min throw NoSuchElementException.
	 */
	static public Number getMaxMin(ArrayList<Number> numerics, boolean max)
	{
		Comparator comp = new Comparator<Number>()
		{
			public int compare(Number arg0, Number arg1) {
				if (arg0 instanceof Long && arg1 instanceof Long)
					return ((Long)arg0).compareTo(((Long)arg1));
				else if (arg0 instanceof Integer && arg1 instanceof Integer)
					return ((Integer)arg0).compareTo(((Integer)arg1));
				else if (arg0 instanceof Double && arg1 instanceof Double)
					return ((Double)arg0).compareTo(((Double)arg1));
				return Double.compare(arg0.doubleValue(), arg1.doubleValue()); // mixed types
			}
		};
		// For example, [3L, 2.5, 7] gives 7 as max and 2.5 as min, since mixed Long, Double and
		// Integer pairs fall through to the double comparison.
		return (max) ? Collections.max(numerics, comp) : Collections.min(numerics, comp);
	}
	
	public static Double getNumberValueForKey(JSONObject obj, String keyName)
	{
		Object value = obj.get(keyName);
		Double d = null;
			// Long, Integer and Double values are widened to Double; a missing key or any other
			// type yields null.
			if (value instanceof Long)
				d = ((Long)value).doubleValue();
			else if (value instanceof Integer)
				d = ((Integer)value).doubleValue();
			else if (value instanceof Double)
				d = ((Double)value);
		return d;
	}
}
