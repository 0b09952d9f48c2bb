/*
 * Stand-in for the export library's LightTableHTMLExporter: writes the current layer of a
 * LightPivotTable as an HTML table, from the table's own cells: title, layer labels, corner,
 * column and row labels (with their row and column spans), data cells as formatted, caption and
 * footnotes. Every cell carries its position as the web report servlets take it: data-row is the
 * table row less the title and layer label rows (so the title and layer rows are negative),
 * data-col the table column; the id joins layer, row and column.
 */
package com.spss.shared.export.table_export;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.Footnote;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.spss.shared.export.DocumentExportOptions;

import java.awt.Color;
import java.awt.Dimension;

public class LightTableHTMLExporter
{
	/** Area names by LightPivotTable.getCellAreaType. */
	private static final String[] AREA_CLASSES = { "", "title", "caption", "footnote", "corner", "columnHeader",
			"rowHeader", "data", "layer" };

	/** The layer shown when the layers are exported together; the others are hidden. */
	private int mShownLayer = -1;

	/**
	 * Makes ready to export every layer of the table in turn: the layer current now is the one
	 * shown.
	 */
	public void prepareLayerExport(LightPivotTable table)
	{
		mShownLayer = table.getCurrentLayerIndex();
	}

	/**
	 * Appends the current layer of the table.
	 *
	 * @param layerExport true when the layers are exported one after another (after
	 *            prepareLayerExport): the table is wrapped in a block naming its layer, hidden
	 *            unless it is the layer shown
	 * @param withCellIds true to give every cell its id and position attributes
	 */
	public void exportTable(LightPivotTable table, DocumentExportOptions options, StringBuilder html,
			boolean layerExport, boolean withCellIds)
	{
		int layer = table.getCurrentLayerIndex();
		boolean notes = options == null || options.isIncludeFootnotesAndCaptions();

		if (layerExport)
		{
			html.append("<div class=\"pivotLayer\" data-layer=\"").append(layer).append('"');
			if (layer != mShownLayer)
			{
				html.append(" style=\"display:none\"");
			}
			html.append(">\n");
		}

		Dimension size = table.getTableCellDimensions();
		int columns = size.width;
		int titleRows = table.isTitleShowing() ? 1 : 0;
		int layerRows = table.isLayerLabelShowing() ? table.getlayerLabelRowCount() : 0;
		int skip = titleRows + layerRows;
		int bodyRows = table.getCornerCellDimensions().height + table.getRowHeaderCellDimensions().height;

		html.append("<table class=\"pivotTable\" data-layer=\"").append(layer).append("\">\n");

		if (titleRows > 0)
		{
			html.append("<caption");
			appendPosition(html, withCellIds, layer, -skip, 0);
			appendStyle(html, table.getTitleCell());
			html.append('>').append(text(table.getTitleCell(), table.getFootnoteHandler().getMarkerText(0, 0)));
			html.append("</caption>\n");
		}

		html.append("<thead>\n");
		for (int i = 0; i < layerRows; i++)
		{
			int row = titleRows + i;
			CellData label = table.getLayerLabelCellAt(row, 0);
			CellData category = table.getLayerLabelCellAt(row, 1);
			String labelText = text(label, null);
			String categoryText = text(category, null);
			html.append("<tr><td class=\"layer\" colspan=\"").append(columns).append('"');
			appendPosition(html, withCellIds, layer, row - skip, 0);
			html.append('>').append(labelText);
			if (labelText.length() > 0 && categoryText.length() > 0)
			{
				html.append(": ");
			}
			html.append(categoryText).append("</td></tr>\n");
		}

		// The corner, the column labels, the row labels and the data: one grid with spans.
		boolean[][] covered = new boolean[bodyRows][columns];
		int headerRows = table.getCornerCellDimensions().height;
		for (int r = 0; r < bodyRows; r++)
		{
			int row = skip + r;
			if (r == headerRows)
			{
				html.append("</thead>\n<tbody>\n");
			}
			html.append("<tr>");
			for (int c = 0; c < columns; c++)
			{
				if (covered[r][c])
				{
					continue;
				}
				int area = table.getCellAreaType(row, c);
				CellData cell = table.getCell(row, c);
				int rowSpan = 1;
				int colSpan = 1;
				if (cell instanceof HeaderCellData)
				{
					rowSpan = Math.max(1, Math.min(((HeaderCellData)cell).getRowSpan(), bodyRows - r));
					colSpan = Math.max(1, Math.min(((HeaderCellData)cell).getColumnSpan(), columns - c));
				}
				for (int i = r; i < r + rowSpan; i++)
				{
					for (int j = c; j < c + colSpan; j++)
					{
						covered[i][j] = true;
					}
				}
				html.append(area == 4 || area == 5 ? "<th" : "<td");
				html.append(" class=\"").append(AREA_CLASSES[area]).append('"');
				if (rowSpan > 1)
				{
					html.append(" rowspan=\"").append(rowSpan).append('"');
				}
				if (colSpan > 1)
				{
					html.append(" colspan=\"").append(colSpan).append('"');
				}
				appendPosition(html, withCellIds, layer, r, c);
				appendStyle(html, cell);
				html.append('>').append(text(cell, table.getFootnoteHandler().getMarkerText(row, c)));
				html.append(area == 4 || area == 5 ? "</th>" : "</td>");
			}
			html.append("</tr>\n");
		}
		if (bodyRows <= headerRows)
		{
			html.append("</thead>\n<tbody>\n");
		}
		html.append("</tbody>\n");

		if (notes)
		{
			int row = skip + bodyRows;
			StringBuilder foot = new StringBuilder();
			if (table.isCaptionShowing())
			{
				foot.append("<tr><td class=\"caption\" colspan=\"").append(columns).append('"');
				appendPosition(foot, withCellIds, layer, row - skip, 0);
				appendStyle(foot, table.getCaptionCell());
				foot.append('>').append(text(table.getCaptionCell(), null)).append("</td></tr>\n");
				row++;
			}
			for (Footnote footnote : table.getFootnoteHandler().getOrderedFootnotes())
			{
				foot.append("<tr><td class=\"footnote\" colspan=\"").append(columns).append('"');
				appendPosition(foot, withCellIds, layer, row - skip, 0);
				appendStyle(foot, footnote.getCellData());
				foot.append('>');
				if (footnote.getMarker() != null && footnote.getMarker().length() > 0)
				{
					foot.append("<sup>").append(escape(footnote.getMarker())).append("</sup> ");
				}
				foot.append(escape(footnote.getText())).append("</td></tr>\n");
				row++;
			}
			if (foot.length() > 0)
			{
				html.append("<tfoot>\n").append(foot).append("</tfoot>\n");
			}
		}

		html.append("</table>\n");
		if (layerExport)
		{
			html.append("</div>\n");
		}
	}

	private static void appendPosition(StringBuilder html, boolean withCellIds, int layer, int row, int col)
	{
		if (withCellIds)
		{
			html.append(" id=\"cell_").append(layer).append('_').append(row).append('_').append(col).append('"');
			html.append(" data-row=\"").append(row).append("\" data-col=\"").append(col).append('"');
		}
	}

	/** The cell's own style, where one is set. */
	private static void appendStyle(StringBuilder html, CellData cell)
	{
		if (cell == null || !cell.isStyleSet())
		{
			return;
		}
		StringBuilder style = new StringBuilder();
		if (cell.getTextColor() != null)
		{
			style.append("color:").append(hex(cell.getTextColor())).append(';');
		}
		if (cell.getBackgroundColor() != null)
		{
			style.append("background-color:").append(hex(cell.getBackgroundColor())).append(';');
		}
		if (cell.getFontFamily() != null && cell.getFontFamily().length() > 0)
		{
			style.append("font-family:'").append(cell.getFontFamily().replace("'", "")).append("';");
		}
		if (cell.getFontSize() > 0)
		{
			style.append("font-size:").append(cell.getFontSize()).append("pt;");
		}
		if (cell.isBold())
		{
			style.append("font-weight:bold;");
		}
		if (cell.isItalic())
		{
			style.append("font-style:italic;");
		}
		if (cell.isUnderline())
		{
			style.append("text-decoration:underline;");
		}
		if (!cell.isVisible())
		{
			style.append("visibility:hidden;");
		}
		if (style.length() > 0)
		{
			html.append(" style=\"").append(escape(style.toString())).append('"');
		}
	}

	/** The cell's text, escaped, with its footnote markers as superscripts. */
	private static String text(CellData cell, String footnoteMarkers)
	{
		StringBuilder text = new StringBuilder();
		if (cell != null && cell.getCellText() != null)
		{
			text.append(escape(cell.getCellText()).replace("\n", "<br/>"));
		}
		if (footnoteMarkers != null && footnoteMarkers.length() > 0)
		{
			text.append("<sup>").append(escape(footnoteMarkers)).append("</sup>");
		}
		return text.toString();
	}

	private static String hex(Color color)
	{
		return String.format("#%02x%02x%02x", color.getRed(), color.getGreen(), color.getBlue());
	}

	private static String escape(String value)
	{
		if (value == null)
		{
			return "";
		}
		StringBuilder out = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char ch = value.charAt(i);
			switch (ch)
			{
			case '&':
				out.append("&amp;");
				break;
			case '<':
				out.append("&lt;");
				break;
			case '>':
				out.append("&gt;");
				break;
			case '"':
				out.append("&quot;");
				break;
			case '\'':
				out.append("&#39;");
				break;
			default:
				out.append(ch);
			}
		}
		return out.toString();
	}
}
