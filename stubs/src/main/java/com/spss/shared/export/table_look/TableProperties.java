/*
 * Stand-in for the outside export library's table look: a name and five property tables
 * (general, footnote, cell formats per area, borders per area, printing) as read by
 * TableLookApplicator. A look is kept in a plain XML file of this form:
 *
 *   <tableProperties name="...">
 *     <generalProperties minimumRowWidth="36" hideEmptyRows="true" ... />
 *     <footnoteProperties numberFormat="alphabetic" markerPosition="superscript" />
 *     <cellFormatProperties>
 *       <areaFormat area="title" fontFamily="SansSerif" fontSize="11pt" color="#000000" ... />
 *     </cellFormatProperties>
 *     <borderProperties>
 *       <border area="topOuterFrame" styleType="thin" borderColor="#000000" />
 *     </borderProperties>
 *     <printingProperties printAllLayers="true" ... />
 *   </tableProperties>
 *
 * The cell formats hold VizXMLTableCellStyle values, the borders TableBorderStyle values, the
 * other tables strings. applyTableLook(VisualizationSpecification) shows the look on the sample
 * table of the table properties dialogs.
 */
package com.spss.shared.export.table_look;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.spss.vis.specification.VisualizationSpecification;

public class TableProperties implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** The keys of the general properties, in the order TableLookApplicator writes them. */
	public static final String[] GENERAL_PROPERTIES = { "minimumRowWidth", "hideEmptyRows", "maximumRowWidth", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			"minimumColumnWidth", "maximumColumnWidth", "rowDimensionLabels" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	/** The cell format areas of a look. */
	public static final String[] CELL_FORMAT_AREAS = { "title", "layers", "cornerLabels", "rowLabels", "columnLabels", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			"data", "caption", "footnotes" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	/** The border areas of a look. */
	public static final String[] BORDER_AREAS = { "titleLayerSeparator", "leftOuterFrame", "topOuterFrame", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			"rightOuterFrame", "bottomOuterFrame", "leftInnerFrame", "topInnerFrame", "rightInnerFrame", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			"bottomInnerFrame", "dataAreaLeft", "dataAreaTop", "horizontalDimensionBorderRows", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"verticalDimensionBorderRows", "horizontalDimensionBorderColumns", "verticalDimensionBorderColumns", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			"horizontalCategoryBorderRows", "verticalCategoryBorderRows", "horizontalCategoryBorderColumns", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			"verticalCategoryBorderColumns" }; //$NON-NLS-1$

	static final String TAG_ROOT = "tableProperties"; //$NON-NLS-1$
	private static final String TAG_GENERAL = "generalProperties"; //$NON-NLS-1$
	private static final String TAG_FOOTNOTE = "footnoteProperties"; //$NON-NLS-1$
	private static final String TAG_CELL_FORMATS = "cellFormatProperties"; //$NON-NLS-1$
	private static final String TAG_AREA_FORMAT = "areaFormat"; //$NON-NLS-1$
	private static final String TAG_BORDERS = "borderProperties"; //$NON-NLS-1$
	private static final String TAG_BORDER = "border"; //$NON-NLS-1$
	private static final String TAG_PRINT = "printingProperties"; //$NON-NLS-1$
	private static final String ATTR_NAME = "name"; //$NON-NLS-1$
	private static final String ATTR_AREA = "area"; //$NON-NLS-1$

	private String tableLookName;
	private Hashtable<Object, Object> generalProperties = new Hashtable<Object, Object>();
	private Hashtable<Object, Object> footnoteProperties = new Hashtable<Object, Object>();
	private Hashtable<Object, Object> cellFormatProperties = new Hashtable<Object, Object>();
	private Hashtable<Object, Object> borderProperties = new Hashtable<Object, Object>();
	private Hashtable<Object, Object> printProperties = new Hashtable<Object, Object>();
	private boolean colorScaleFlag = true;

	public TableProperties()
	{
	}

	/**
	 * Reads a look file. A file that cannot be read gives an empty look (the error is printed),
	 * so the table keeps its current look.
	 */
	public TableProperties(File tableLookFile)
	{
		try
		{
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); //$NON-NLS-1$
			dbf.setExpandEntityReferences(false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(tableLookFile);
			Element root = doc.getDocumentElement();
			if (!TAG_ROOT.equals(localName(root)))
			{
				NodeList list = doc.getElementsByTagName(TAG_ROOT);
				root = list.getLength() > 0 ? (Element)list.item(0) : null;
			}
			if (root != null)
				read(root);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/** Reads a look from its tableProperties element. */
	public TableProperties(Element tablePropertiesElement)
	{
		read(tablePropertiesElement);
	}

	public String getTableLookName()
	{
		return tableLookName;
	}

	public void setTableLookName(String name)
	{
		tableLookName = name;
	}

	public Hashtable<Object, Object> getGeneralProperties()
	{
		return generalProperties;
	}

	public Hashtable<Object, Object> getFootnoteProperties()
	{
		return footnoteProperties;
	}

	public Hashtable<Object, Object> getCellFormatProperties()
	{
		return cellFormatProperties;
	}

	public Hashtable<Object, Object> getBorderProperties()
	{
		return borderProperties;
	}

	public Hashtable<Object, Object> getPrintProperties()
	{
		return printProperties;
	}

	/** Footnote markers are letters unless the look says "numeric". */
	public boolean isAlphabeticFootnote()
	{
		return !"numeric".equals(footnoteProperties.get("numberFormat")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** Footnote markers are superscript unless the look says "subscript". */
	public boolean isSuperscriptFootnote()
	{
		return !"subscript".equals(footnoteProperties.get("markerPosition")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** True when no property is set. */
	public boolean isEmpty()
	{
		return generalProperties.isEmpty() && footnoteProperties.isEmpty() && cellFormatProperties.isEmpty()
				&& borderProperties.isEmpty() && printProperties.isEmpty();
	}

	/**
	 * Makes this look a copy of the other (the tables are copied, their styles cloned). An empty
	 * look (an unreadable file) leaves this one as it is, so the table keeps its current look.
	 */
	public void cloneValues(TableProperties other)
	{
		if (other == null || other == this || other.isEmpty())
			return;
		tableLookName = other.tableLookName;
		colorScaleFlag = other.colorScaleFlag;
		generalProperties = copy(other.generalProperties);
		footnoteProperties = copy(other.footnoteProperties);
		cellFormatProperties = copy(other.cellFormatProperties);
		borderProperties = copy(other.borderProperties);
		printProperties = copy(other.printProperties);
	}

	/**
	 * Sets whether applyTableLook shows the alternating row colors of the look in a sample
	 * table (the color scale of the data rows).
	 */
	public void turnOnorOffColorScaleFlag(boolean on)
	{
		colorScaleFlag = on;
	}

	/** Shows this look in a sample table of the table properties dialogs. */
	public void applyTableLook(VisualizationSpecification spec)
	{
		if (spec == null)
			return;
		new GeneralProperties(spec, generalProperties).initLoad();
		CellFormatsProperties cellFormats = new CellFormatsProperties(spec, cellFormatProperties);
		cellFormats.setApplyAlternatingColor(colorScaleFlag);
		cellFormats.initLoad();
		new BordersProperties(spec, borderProperties).initLoad();
	}

	// ---------------------------------------------------------------- file form

	/** Writes the look to a file in the form the File constructor reads. */
	public void save(File file) throws IOException
	{
		try
		{
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			Document doc = dbf.newDocumentBuilder().newDocument();
			doc.appendChild(toElement(doc));
			TransformerFactory tf = TransformerFactory.newInstance();
			tf.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, ""); //$NON-NLS-1$
			tf.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, ""); //$NON-NLS-1$
			Transformer t = tf.newTransformer();
			t.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
			t.setOutputProperty(OutputKeys.ENCODING, "UTF-8"); //$NON-NLS-1$
			t.transform(new DOMSource(doc), new StreamResult(file));
		}
		catch (Exception e)
		{
			throw new IOException("Cannot write the table look " + file, e); //$NON-NLS-1$
		}
	}

	/** The look as a tableProperties element of the given document. */
	public Element toElement(Document doc)
	{
		Element root = doc.createElement(TAG_ROOT);
		if (tableLookName != null)
			root.setAttribute(ATTR_NAME, tableLookName);
		root.appendChild(stringsElement(doc, TAG_GENERAL, generalProperties));
		root.appendChild(stringsElement(doc, TAG_FOOTNOTE, footnoteProperties));

		Element cells = doc.createElement(TAG_CELL_FORMATS);
		for (Object area : sortedKeys(cellFormatProperties))
		{
			Object value = cellFormatProperties.get(area);
			if (!(value instanceof VizXMLTableCellStyle))
				continue;
			VizXMLTableCellStyle s = (VizXMLTableCellStyle)value;
			Element e = doc.createElement(TAG_AREA_FORMAT);
			e.setAttribute(ATTR_AREA, area.toString());
			setAttr(e, "fontFamily", s.getFontFamily()); //$NON-NLS-1$
			setAttr(e, "fontSize", s.getFontSize()); //$NON-NLS-1$
			setAttr(e, "fontStyle", s.getFontStyle()); //$NON-NLS-1$
			setAttr(e, "fontWeight", s.getFontWeight()); //$NON-NLS-1$
			setAttr(e, "fontUnderline", s.getFontUnderline()); //$NON-NLS-1$
			setAttr(e, "textAlignment", s.getTextAlignment()); //$NON-NLS-1$
			setAttr(e, "labelLocationVertical", s.getLabelLocationVertical()); //$NON-NLS-1$
			setAttr(e, "color", s.getColor()); //$NON-NLS-1$
			setAttr(e, "color2", s.getColor2()); //$NON-NLS-1$
			setAttr(e, "alternatingColor", Boolean.toString(s.isAlternatingColor())); //$NON-NLS-1$
			setAttr(e, "rowTextColor", ColorDecoder.getColorValue(s.getRowTextColor())); //$NON-NLS-1$
			setAttr(e, "rowBackColor", ColorDecoder.getColorValue(s.getRowBackColor())); //$NON-NLS-1$
			setAttr(e, "marginLeft", s.getMarginLeft()); //$NON-NLS-1$
			setAttr(e, "marginRight", s.getMarginRight()); //$NON-NLS-1$
			setAttr(e, "marginTop", s.getMarginTop()); //$NON-NLS-1$
			setAttr(e, "marginBottom", s.getMarginBottom()); //$NON-NLS-1$
			cells.appendChild(e);
		}
		root.appendChild(cells);

		Element borders = doc.createElement(TAG_BORDERS);
		for (Object area : sortedKeys(borderProperties))
		{
			Object value = borderProperties.get(area);
			if (!(value instanceof TableBorderStyle))
				continue;
			TableBorderStyle b = (TableBorderStyle)value;
			Element e = doc.createElement(TAG_BORDER);
			e.setAttribute(ATTR_AREA, area.toString());
			setAttr(e, "styleType", b.getStyleType()); //$NON-NLS-1$
			setAttr(e, "borderColor", b.getBorderColor()); //$NON-NLS-1$
			borders.appendChild(e);
		}
		root.appendChild(borders);

		root.appendChild(stringsElement(doc, TAG_PRINT, printProperties));
		return root;
	}

	private void read(Element root)
	{
		String name = root.getAttribute(ATTR_NAME);
		tableLookName = name.length() > 0 ? name : null;
		for (Element section : childElements(root))
		{
			String tag = localName(section);
			if (TAG_GENERAL.equals(tag))
				readStrings(section, generalProperties);
			else if (TAG_FOOTNOTE.equals(tag))
				readStrings(section, footnoteProperties);
			else if (TAG_PRINT.equals(tag))
				readStrings(section, printProperties);
			else if (TAG_CELL_FORMATS.equals(tag))
			{
				for (Element e : childElements(section))
				{
					String area = e.getAttribute(ATTR_AREA);
					if (area.length() == 0)
						continue;
					VizXMLTableCellStyle s = new VizXMLTableCellStyle();
					s.setFontFamily(attr(e, "fontFamily")); //$NON-NLS-1$
					s.setFontSize(attr(e, "fontSize")); //$NON-NLS-1$
					s.setFontStyle(attr(e, "fontStyle")); //$NON-NLS-1$
					s.setFontWeight(attr(e, "fontWeight")); //$NON-NLS-1$
					s.setFontUnderline(attr(e, "fontUnderline")); //$NON-NLS-1$
					s.setTextAlignment(attr(e, "textAlignment")); //$NON-NLS-1$
					s.setLabelLocationVertical(attr(e, "labelLocationVertical")); //$NON-NLS-1$
					s.setColor(attr(e, "color")); //$NON-NLS-1$
					s.setColor2(attr(e, "color2")); //$NON-NLS-1$
					s.setAlternatingColor("true".equalsIgnoreCase(attr(e, "alternatingColor"))); //$NON-NLS-1$ //$NON-NLS-2$
					s.setRowTextColor(ColorDecoder.getColor(attr(e, "rowTextColor"))); //$NON-NLS-1$
					s.setRowBackColor(ColorDecoder.getColor(attr(e, "rowBackColor"))); //$NON-NLS-1$
					s.setMarginLeft(attr(e, "marginLeft")); //$NON-NLS-1$
					s.setMarginRight(attr(e, "marginRight")); //$NON-NLS-1$
					s.setMarginTop(attr(e, "marginTop")); //$NON-NLS-1$
					s.setMarginBottom(attr(e, "marginBottom")); //$NON-NLS-1$
					cellFormatProperties.put(area, s);
				}
			}
			else if (TAG_BORDERS.equals(tag))
			{
				for (Element e : childElements(section))
				{
					String area = e.getAttribute(ATTR_AREA);
					if (area.length() == 0)
						continue;
					TableBorderStyle b = new TableBorderStyle();
					String style = attr(e, "styleType"); //$NON-NLS-1$
					if (style != null)
						b.setStyleType(style);
					String color = attr(e, "borderColor"); //$NON-NLS-1$
					if (color != null)
						b.setBorderColor(color);
					borderProperties.put(area, b);
				}
			}
		}
	}

	private static Hashtable<Object, Object> copy(Hashtable<Object, Object> source)
	{
		Hashtable<Object, Object> result = new Hashtable<Object, Object>();
		for (Map.Entry<Object, Object> e : source.entrySet())
		{
			Object v = e.getValue();
			if (v instanceof VizXMLTableCellStyle)
				v = ((VizXMLTableCellStyle)v).clone();
			else if (v instanceof TableBorderStyle)
				v = ((TableBorderStyle)v).clone();
			else if (v instanceof Color)
				v = new Color(((Color)v).getRGB(), true);
			result.put(e.getKey(), v);
		}
		return result;
	}

	private static Element stringsElement(Document doc, String tag, Hashtable<Object, Object> table)
	{
		Element e = doc.createElement(tag);
		for (Object key : sortedKeys(table))
		{
			Object value = table.get(key);
			if (value != null)
				e.setAttribute(key.toString(), value.toString());
		}
		return e;
	}

	private static void readStrings(Element e, Hashtable<Object, Object> table)
	{
		NamedNodeMap attrs = e.getAttributes();
		for (int i = 0; i < attrs.getLength(); i++)
		{
			Node a = attrs.item(i);
			table.put(a.getNodeName(), a.getNodeValue());
		}
	}

	private static List<Object> sortedKeys(Hashtable<Object, Object> table)
	{
		List<Object> keys = new ArrayList<Object>(table.keySet());
		Collections.sort(keys, (a, b) -> a.toString().compareTo(b.toString()));
		return keys;
	}

	private static List<Element> childElements(Element parent)
	{
		List<Element> result = new ArrayList<Element>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
		{
			if (n.getNodeType() == Node.ELEMENT_NODE)
				result.add((Element)n);
		}
		return result;
	}

	private static String localName(Element e)
	{
		return e.getLocalName() != null ? e.getLocalName() : e.getNodeName();
	}

	private static void setAttr(Element e, String name, String value)
	{
		if (value != null)
			e.setAttribute(name, value);
	}

	/** The attribute's value, or null when it is missing. */
	private static String attr(Element e, String name)
	{
		return e.hasAttribute(name) ? e.getAttribute(name) : null;
	}
}
