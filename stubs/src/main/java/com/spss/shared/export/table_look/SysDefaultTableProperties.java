/*
 * Stand-in for the outside export library's built-in default table look: plain sans-serif
 * fonts (bold title), black text on white, thin black borders, no alternating row colors,
 * letter footnote markers in superscript, every layer printed.
 */
package com.spss.shared.export.table_look;

import java.util.Hashtable;

public class SysDefaultTableProperties extends TableProperties
{
	private static final long serialVersionUID = 1L;

	private static final String FONT = "SansSerif"; //$NON-NLS-1$
	private static final String BLACK = "#000000"; //$NON-NLS-1$
	private static final String WHITE = "#ffffff"; //$NON-NLS-1$

	public SysDefaultTableProperties()
	{
		setTableLookName("System Default"); //$NON-NLS-1$

		Hashtable<Object, Object> general = getGeneralProperties();
		general.put("minimumRowWidth", "36"); //$NON-NLS-1$ //$NON-NLS-2$
		general.put("hideEmptyRows", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		general.put("maximumRowWidth", "120"); //$NON-NLS-1$ //$NON-NLS-2$
		general.put("minimumColumnWidth", "50"); //$NON-NLS-1$ //$NON-NLS-2$
		general.put("maximumColumnWidth", "72"); //$NON-NLS-1$ //$NON-NLS-2$
		general.put("rowDimensionLabels", "nested"); //$NON-NLS-1$ //$NON-NLS-2$

		getFootnoteProperties().put("numberFormat", "alphabetic"); //$NON-NLS-1$ //$NON-NLS-2$
		getFootnoteProperties().put("markerPosition", "superscript"); //$NON-NLS-1$ //$NON-NLS-2$

		for (String area : CELL_FORMAT_AREAS)
		{
			VizXMLTableCellStyle s = new VizXMLTableCellStyle();
			s.setFontFamily(FONT);
			boolean title = area.equals("title"); //$NON-NLS-1$
			s.setFontSize(title ? "11pt" : "9pt"); //$NON-NLS-1$ //$NON-NLS-2$
			s.setFontWeight(title ? "bold" : "regular"); //$NON-NLS-1$ //$NON-NLS-2$
			s.setTextAlignment(area.equals("data") ? "right" : "left"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			s.setLabelLocationVertical(area.equals("columnLabels") ? "negative" : "positive"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			s.setColor(BLACK);
			s.setColor2(WHITE);
			s.setAlternatingColor(false);
			s.setMarginLeft("6pt"); //$NON-NLS-1$
			s.setMarginRight("8pt"); //$NON-NLS-1$
			s.setMarginTop("0pt"); //$NON-NLS-1$
			s.setMarginBottom("0pt"); //$NON-NLS-1$
			getCellFormatProperties().put(area, s);
		}

		for (String area : BORDER_AREAS)
			getBorderProperties().put(area, new TableBorderStyle("thin", BLACK)); //$NON-NLS-1$

		Hashtable<Object, Object> print = getPrintProperties();
		print.put("printAllLayers", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		print.put("printEachLayerOnSeparatePage", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		print.put("rescaleWideTableToFitPage", "false"); //$NON-NLS-1$ //$NON-NLS-2$
		print.put("rescaleLongTableToFitPage", "false"); //$NON-NLS-1$ //$NON-NLS-2$
		print.put("continuationTextAtTop", "false"); //$NON-NLS-1$ //$NON-NLS-2$
		print.put("continuationTextAtBottom", "false"); //$NON-NLS-1$ //$NON-NLS-2$
		print.put("continuationText", "(Cont.)"); //$NON-NLS-1$ //$NON-NLS-2$
		print.put("windowOrphanLines", "2"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** A new copy of the default look. */
	public static TableProperties getSysDefaultTableProp()
	{
		return new SysDefaultTableProperties();
	}
}
