/*
 * Turns the current layer of a pivot table into a rendered bar, line, dot, area or pie chart
 * image. A call to execute stores the optional data-cell range in shared fields under a lock, then
 * CreateChart runs a fixed pipeline. First, createDataModelFromTableLayer reads header labels and
 * cell values into per-column lists, and AssembleDataModel flattens them into a "cell" value
 * column plus one or two position columns. Next, getVizArray writes GPL text from that model,
 * translates it into a visualization spec and styles it. CreateDataArrayFromDataModel then
 * serializes the data, and generateChart combines both, renders the image and keeps the final spec
 * in mVisSpec. The range fields, the cycle counter and mVisSpec all live on one shared instance,
 * so the range must be set before the model is built.
 */
package com.ibm.statistics.webreport;

import com.ibm.statistics.lighttable.IDisplayHeadings;
import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.ColumnHeader;
import com.ibm.statistics.lighttable.base.CornerCell;
import com.ibm.statistics.lighttable.base.DataCells;
import com.ibm.statistics.lighttable.base.RowHeader;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.renderer.TableMeasurer;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.spss.bagpipe.factory.CellText;
import com.spss.bagpipe.factory.PivotTable;
import com.spss.charteditor.template.ApplyTemplate;
import com.spss.charteditor.util.ExtensionResolver;
import com.spss.charteditor.util.FrameUtil;
import com.spss.charteditor.util.TrinityUtil;
import com.spss.charteditor.util.WhiteSpaceManager;
import com.spss.gpl.parser.GplParser;
import com.spss.gpl.syntax.statement.Specification;
import com.spss.gpl.translator.GplTranslator;
import com.spss.java_client.core.common.prefs.PrefsMgr;
import com.spss.java_client.core.documents.data.dictionary.SPSS_Format;
import com.spss.java_client.core.documents.output.VizCache;
import com.spss.java_client.core.documents.output.chart.ChartItem;
import com.spss.pivottable.util.EditorUtil;
import com.spss.pivottable.util.PvtLogger;
import com.spss.shared.export.table_export.TableImager;
import com.spss.uitools.util.OutOfMemoryErrorHandler;
import com.spss.vis.Visualization;
import com.spss.vis.action.source.ConvertToEmbeddedAction;
import com.spss.vis.exception.VisualizationException;
import com.spss.vis.specification.ContainerFrameSpecification;
import com.spss.vis.specification.FrameSpecification;
import com.spss.vis.specification.GraphSpecification;
import com.spss.vis.specification.LabelFrameSpecification;
import com.spss.vis.specification.Length;
import com.spss.vis.specification.VisualizationSpecification;
import com.spss.vis.specification.axis.MajorTicksSpecification;
import com.spss.vis.specification.data.DerivedVariableSpecification;
import com.spss.vis.specification.data.SourceVariableSpecification;
import com.spss.vis.specification.data.VariableSpecification;
import com.spss.vis.specification.facet.LayerSpecification;
import com.spss.vis.specification.format.FormatSpecification;
import com.spss.vis.specification.format.RelabelSpecification;
import com.spss.vis.specification.label.LabelSpecification;
import com.spss.vis.specification.layout.LocationPartType;
import com.spss.vis.specification.layout.LocationSpecification;
import com.spss.vis.specification.legend.LegendSpecification;
import com.spss.vis.specification.style.FrameStyle;
import com.spss.vis.specification.style.StyleSpecification;
import com.spss.vis.specification.style.TextAlignmentType;
import com.spss.vizimager.VizDataProcessor;
import com.spss.vizimager.VizDataSource;
import com.spss.vizimager.VizDataWriter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.CharArrayWriter;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.Vector;

/**
* Converts the a selection in a Table in a Chart (Bar, Line, Dot, Area, or Pie).
*      
*/
public class TableToChartConverter {
	/**
	 * Pixel height of one title line; CreateTitleFrame uses multiples of it, 56px for up to two
	 * lines and 112px for more.
	 */
	private final static int TITLE_HEIGHT = 28;
	private final static int TITLE_FRAME_HEIGHT = TITLE_HEIGHT*2;
	/**
	 * Fixed placement of the title frame inside the chart, applied by CreateTitleFrame;
	 * GRAPH_RIGHT_VALUE pins the graph's right edge when the chart-resize flag is on.
	 */
	private final static String TITLE_TOP_VALUE = "2.5%"; //$NON-NLS-1$
	private final static String TITLE_LEFT_VALUE = "2%"; //$NON-NLS-1$
	private final static String TITLE_RIGHT_VALUE = "98%"; //$NON-NLS-1$
	private final static String GRAPH_RIGHT_VALUE = "99%"; //$NON-NLS-1$

	/**
	 * Single shared instance returned by getTableToChartConverter, so every caller shares the
	 * range fields, the cycle and mVisSpec below.
	 */
	private static TableToChartConverter sProcessor = null;
	static String copyright() {
	    return "\n\n(C) Copyright Example Software Group 1989, 2013.\n\n"; //$NON-NLS-1$
	}

	/**
	 * Creates the instance on the first call and returns that same object afterwards.
	 */
	public static TableToChartConverter getTableToChartConverter() {
		if (sProcessor == null)	{
		    sProcessor = new TableToChartConverter();
		}
		return sProcessor;
	}
	
	/**
	 * Spec of the most recently rendered chart, assigned in generateChart just before rendering; a
	 * later failed call leaves the earlier value in place.
	 */
	private VisualizationSpecification mVisSpec;	
	/**
	 * Both execute overloads synchronize on this object, so one call's range and cycle cannot be
	 * overwritten while another call is building its chart.
	 */
	private final Integer classLock = 1;
	/**
	 * Selects the interior aesthetic in getInteriorCycleString; CreateChart resets it to 0, which
	 * yields "color.interior" for every chart type.
	 */
	private int cycle = 0;
	/**
	 * Inclusive data-cell bounds read by isDataCellSelected, with row 0 and column 0 being the
	 * first data cell, not the first header cell; -1 in both end fields means no restriction.
	 */
	private int mRowStart = -1;
	private int mRowEnd = -1;
	private int mColumnStart = -1;
	private int mColumnEnd = -1;
	
	/**
	 * Create a Chart based on Table data
	 * 
	 * @param table - the source table
	 * @param localeName - local specific formatting
	 * @param type - the chart type
	 * @return the rendered chart, or null if it could not be created
	 */
	public BufferedImage execute(LightPivotTable table, String localeName, String type) {
		// Clearing the range makes every data cell selectable. The fields are set while the lock
		// is held, so each call keeps its own range.
		BufferedImage bufferedImage = null;
		synchronized (classLock) {
			mRowStart = -1;
			mRowEnd = -1;
			mColumnStart = -1;
			mColumnEnd = -1;
			// Failures never reach the caller: an out-of-memory error is also reported to the user
			// through the handler, and any failure leaves the result null.
			try {
				// A null table skips chart creation, so the method returns null.
				if (table != null) {
					bufferedImage = CreateChart(table, type, localeName);
				}
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				OutOfMemoryErrorHandler.showErrorMessage();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return bufferedImage;
	}
	
	/**
	 * Create a Chart based on Table data
	 * 
	 * @param table - the source table
	 * @param localeName - local specific formatting
	 * @param type - the chart type
	 * @param rowStart - limit the number of rows used in the chart
	 * @param rowEnd - limit the number of rows used in the chart
	 * @param columnStart - limit the number of columns used in the chart
	 * @param columnEnd - limit the number of columns used in the chart
	 * @return the rendered chart, or null if it could not be created
	 */
	public BufferedImage execute(LightPivotTable table, String localeName, String type, int rowStart, int rowEnd, int columnStart, int columnEnd) {
		BufferedImage bufferedImage = null;
		synchronized (classLock) {
			// Selection needs both ends non-negative: with rowEnd -1 but columnEnd 3, no cell
			// passes the row test, every value stays null and no data is produced. Passing -1 for
			// both end values selects the whole layer, as the other overload does.
			mRowStart = rowStart;
			mRowEnd = rowEnd;
			mColumnStart = columnStart;
			mColumnEnd = columnEnd;
			try {
				if (table != null) {
					bufferedImage = CreateChart(table, type, localeName);
				}
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				OutOfMemoryErrorHandler.showErrorMessage();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return bufferedImage;
	}
	
	/**
	 * Get the Visualization Specification of the active Chart
	 * 
	 * @return VisSpec
	 */
	public VisualizationSpecification getVisSpec() {
		// Read without taking the lock, so it reports whichever chart generateChart last reached
		// before rendering.
		return mVisSpec;
	}
	
	// PRIVATE METHODS //
	
	private DataModel createTableToChartDataModel(LightPivotTable table, String localeName)	throws OutOfMemoryError {
		// An out-of-memory error is rethrown so execute can report it; any other exception leaves
		// the model null, which makes the later pipeline steps throw and execute return null.
		DataModel dm = null;
		try	{
			dm = createDataModelFromTableLayer(table, localeName);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dm;
	}

	/**
	 * Private so that instances come only from getTableToChartConverter.
	 */
	private TableToChartConverter() {
	}
	
	private BufferedImage CreateChart(LightPivotTable table, String type, String localeName) {
		// reset the cycle for each chart
		setCycle(0);
		// The model must come first because both the GPL spec and the data stream are derived from
		// it. The source id "chartData" written in CreateGPLSyntax matches the id set on the data
		// source in CreateDataArrayFromDataModel, which is what links the two.
		DataModel dm = createTableToChartDataModel(table, localeName);
		byte[] vizArray = getVizArray(dm, table, type);
		byte[] vdpArray = CreateDataArrayFromDataModel(dm);
		String description = getDescription(dm, type);
		return generateChart(description, vizArray, vdpArray);
	}

	private BufferedImage generateChart(String description, byte[] vizArray, byte[] vdpArray) {
		BufferedImage result = null;
		try	{
			// Rebuilds a spec object from the compressed XML produced by getVizArray so that outer
			// locations can be added to it.
			VisualizationSpecification visuSpec = new VisualizationSpecification(TableImager.getProperInputStream(vizArray));
			
			// Fixes the overall chart box at 0px top and left, 500px bottom and 625px right, which
			// gives a 625 by 500 pixel layout.
			LocationSpecification bottomLocationSpecification = new LocationSpecification(	LocationPartType.BOTTOM,
																							new Length("500px")); //$NON-NLS-1$
			LocationSpecification rightLocationSpecification = new LocationSpecification(	LocationPartType.RIGHT,
																							new Length("625px")); //$NON-NLS-1$
			LocationSpecification leftLocationSpecification = new LocationSpecification(	LocationPartType.LEFT,
																							new Length("0px")); //$NON-NLS-1$
			LocationSpecification topLocationSpecification = new LocationSpecification(	LocationPartType.TOP,
																							new Length("0px")); //$NON-NLS-1$
			visuSpec.addLocation(topLocationSpecification);
			visuSpec.addLocation(bottomLocationSpecification);
			visuSpec.addLocation(leftLocationSpecification);
			visuSpec.addLocation(rightLocationSpecification);
			CharArrayWriter writer = new CharArrayWriter();
			visuSpec.writeXml(writer);
			writer.close();			
			// The spec travels as XML text so the style template can be merged in before the
			// result is compressed again.
			String spec = applyChartTemplates(writer.toString());

			// Recompresses the templated XML with the same routine getVizArray uses, replacing the
			// original vizArray bytes.
			ByteBuffer bb = VizDataWriter.compressStream(ByteBuffer.wrap(spec.getBytes("UTF-8"))); //$NON-NLS-1$
			vizArray = bb.array();
					
			ChartItem chartItem = new ChartItem();
			chartItem.setDescription(description);
			chartItem.setVisible(true);
			chartItem.setCompressedXML(ByteBuffer.wrap(vizArray));
			chartItem.setVDPData(ByteBuffer.wrap(vdpArray));
			// The high 64 bits of a random UUID give each chart item its own data id.
			chartItem.setVDPid(UUID.randomUUID().getMostSignificantBits());
			chartItem.setMainMapData(null);
			chartItem.setRefMapData(null);

			// The cache builds the visualization from the item; when it reports user data sources,
			// ConvertToEmbeddedAction modifies its spec before that spec is kept in mVisSpec.
			Visualization visu = VizCache.getCache().getVisualization(chartItem);
			VisualizationSpecification visuSpec2 = visu.getSpecification();
			Map userSources = visu.getUserSources();
			if (userSources.size() > 0)	{
				try	{
					ConvertToEmbeddedAction action = new ConvertToEmbeddedAction(userSources.values());
					action.modify(visuSpec2);
				} catch (VisualizationException e1)	{
					e1.printStackTrace();
				}
			}
			mVisSpec = visuSpec2;
			result = chartItem.render();
		} catch (Exception e) {
			// Any failure here, including a null data array passed to ByteBuffer.wrap, ends with a
			// null image.
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	/**
	 * Merges the "chart_style.sgt" resource, loaded relative to this class, into the spec XML.
	 * Out-of-memory errors propagate; any other exception or error, or a null or empty result,
	 * returns the spec unchanged.
	 */
	private String applyChartTemplates(String spec)	throws OutOfMemoryError {
		String result = spec;
		try	{
			ApplyTemplate applyTemplate = new ApplyTemplate();
			InputStream inputStream = getClass().getResourceAsStream("chart_style.sgt"); //$NON-NLS-1$
			String sgt = getTemplateFromStream(inputStream);
			result = applyTemplate.apply(spec, sgt);
		} catch (OutOfMemoryError e)	{
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Throwable t) {
			result = spec;
		}

		if (result == null || result.length() == 0) {
			result = spec;
		}

		return result;
	}

	@SuppressWarnings("unused")
	private String getPrefsValue(String topLevel, String name, String defaultVal) {
		return PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options").node(topLevel).get(name, defaultVal); //$NON-NLS-1$
	}

	@SuppressWarnings("unused")
	private String getTemplateFromFile(String fileName) {
		String fileString = null;
		try	{
			FileInputStream stream = new FileInputStream(fileName);
			InputStreamReader reader = new InputStreamReader(stream, "UTF-8"); //$NON-NLS-1$
			BufferedReader buffered = new BufferedReader(reader);

			StringBuffer data = new StringBuffer();
			// Starting with an empty line makes the first append a no-op; readLine drops line
			// terminators, so "a\nb" is returned as "ab".
			String line = ""; //$NON-NLS-1$
			while (line != null) {
				data.append(line);
				line = buffered.readLine();
			}
			buffered.close();
			reader.close();
			stream.close();

			fileString = data.toString();
		} catch (Exception e) {
			PvtLogger.printStackTrace(e);
		}
		return fileString;
	}

	/**
	 * Same line-joining read as getTemplateFromFile, applied to an open stream, which it closes on
	 * success; a null stream throws inside the try, so the method returns null.
	 */
	private String getTemplateFromStream(InputStream stream) {
		String contents = null;
		try {
			InputStreamReader reader = new InputStreamReader(stream, "UTF-8"); //$NON-NLS-1$
			BufferedReader buffered = new BufferedReader(reader);
			StringBuffer data = new StringBuffer();
			String line = ""; //$NON-NLS-1$
			while (line != null) {
				data.append(line);
				line = buffered.readLine();
			}
			buffered.close();
			reader.close();
			stream.close();
			contents = data.toString();
		} catch (Exception e) {
			PvtLogger.printStackTrace(e);
		}
		return contents;
	}

	/**
	 * Falls back to the table title, which may be null, when type matches none of the five known
	 * commands; otherwise uses the localized description for that type.
	 */
	private String getDescription(DataModel dm, String type) {
		String description = dm.getTitle();
		if (type.equals("CreateBar")) { //$NON-NLS-1$
		    description = LtResUtil.getString("TableToChartDescriptionBar"); //$NON-NLS-1$
		} else if (type.equals("CreateLine")) { //$NON-NLS-1$
            description = LtResUtil.getString("TableToChartDescriptionLine"); //$NON-NLS-1$
		} else if (type.equals("CreateDot")) { //$NON-NLS-1$
            description = LtResUtil.getString("TableToChartDescriptionDot"); //$NON-NLS-1$
        } else if (type.equals("CreateArea")) { //$NON-NLS-1$
            description = LtResUtil.getString("TableToChartDescriptionArea"); //$NON-NLS-1$
        } else if (type.equals("CreatePie")) { //$NON-NLS-1$
            description = LtResUtil.getString("TableToChartDescriptionPie"); //$NON-NLS-1$
        }
		return description;
	}

	/**
	 * Builds per-column value lists and header label texts, all indexed in grid coordinates: the
	 * row and column positions of the measured table, including title, layer label and header
	 * rows. Data cell (row, col) is stored at grid column col+colOffset, and its series label sits
	 * at grid row row+rowOffset.
	 */
	private DataModel createDataModelFromTableLayer(LightPivotTable table,
			String localeName) {
		
		// The locale name is used as a language code only. Its percent sign, grouping separator
		// and currency symbol are stripped from text cells before they are parsed.
		Locale l = new Locale(localeName); 
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(l);

        String percentSign = String.valueOf(decimalFormatSymbols.getPercent());
        String groupingSeparator = String.valueOf(decimalFormatSymbols.getGroupingSeparator());
        
		TableMeasurer tableMeasurer = table.getTableMeasurer();
		// The measurer's row and column counts size every label and column array below, so header
		// and title rows get slots even though they hold no values.
		int[] rowHeights = tableMeasurer.getRowHeights();

		int[] colWidths = tableMeasurer.getColumnWidths();
		StringBuffer[] category_labels = new StringBuffer[colWidths.length];
		StringBuffer[] series_labels = new StringBuffer[rowHeights.length];

		// Cell values per table column
		ArrayList<Object>[] columns = new ArrayList[colWidths.length];

		String title = null;

		for (int i = 0; i < rowHeights.length; i++) {
			series_labels[i] = new StringBuffer();
		}
		for (int i = 0; i < colWidths.length; i++) {
			category_labels[i] = new StringBuffer();
		}

		if (table.isTitleShowing()) { // could possibly be interested in
										// getDimRoleArray()[i]
			title = table.getTableTitle();
		}

		int currRow = 0;

		TableLayer layer = table.getCurrentLayer();
		CornerCell cornerCell = layer.getCornerCell();
		RowHeader rowHeader = layer.getRowHeader();
		ColumnHeader colHeader = layer.getColumnHeader();
		HeaderCellData[][] rowArray = rowHeader.getCellData();
		HeaderCellData[][] colArray = colHeader.getCellData();
		// Data columns start right after the corner cell, so the corner width is the number of row
		// header columns.
		int colOffset = cornerCell.getCornerCellDimension().width;
		int rowOffset = 0;
		// One remembered label per column header level. A null header cell means the cell above
		// spans into this column, so the remembered text is repeated and each grid column collects
		// its full path of labels.
		String[] prevColString = new String[cornerCell
				.getCornerCellDimension().height];
		Arrays.fill(prevColString, ""); //$NON-NLS-1$
		int[] spans = new int[cornerCell.getCornerCellDimension().height];
		Arrays.fill(spans, 1);
		for (int i = 0; i < colArray.length; i++) {
			int col = colOffset;
			for (HeaderCellData hc : colArray[i]) {
				if (hc != null) {
					// The span countdown clears the remembered text once the span is used up. For
					// example, "Male" spanning 2 columns is appended to both columns, and on the
					// second column its count reaches 0 and it is cleared.
					spans[i] = hc.getColumnSpan();
					if (hc.getCellText() != null) {
						category_labels[col].append(hc.getCellText());
						category_labels[col].append(" "); //$NON-NLS-1$

						prevColString[i] = hc.getCellText();
					}
				} else {
					category_labels[col].append(prevColString[i]);
					category_labels[col].append(" "); //$NON-NLS-1$
				}
				for (int j = 0; j < spans.length; j++) {
					spans[j]--;
					if (spans[j] <= 0) {
						prevColString[j] = ""; //$NON-NLS-1$
					}
				}
				col++;
			}
		}

		// Data rows start after an optional title row, the layer label rows and the column header
		// rows. For example, a shown title, 2 layer label rows and a corner height of 2 put the
		// first data row at grid row 5.
		if (table.isTitleShowing()) {
			currRow = 1;
		}

		if (table.isLayerLabelShowing()) {
			currRow += table.getlayerLabelRowCount();
		}

		rowOffset += currRow
				+ cornerCell.getCornerCellDimension().height;

		currRow = rowOffset;

		// Row headers work like the column headers but transposed: a null cell repeats the label
		// of the cell spanning from above. Spans are counted down once per grid row, after all
		// header levels of that row are read.
		String[] prevRowString = new String[cornerCell.getCornerCellDimension().width];
		Arrays.fill(prevRowString, ""); //$NON-NLS-1$
		spans = new int[cornerCell.getCornerCellDimension().width];
		Arrays.fill(spans, 1);

		for (HeaderCellData[] row_data : rowArray) {
			for (int i = 0; i < row_data.length; i++) {
				if (row_data[i] != null) {
					spans[i] = row_data[i].getRowSpan();
					if (row_data[i].getCellText() != null) {
						series_labels[currRow].append(row_data[i]
								.getCellText());
						series_labels[currRow].append(" "); //$NON-NLS-1$

						prevRowString[i] = row_data[i].getCellText();
					}
				} else {
					series_labels[currRow].append(prevRowString[i]);
					series_labels[currRow].append(" "); //$NON-NLS-1$
				}
			}
			for (int j = 0; j < spans.length; j++) {
				spans[j]--;
				if (spans[j] <= 0) {
					prevRowString[j] = ""; //$NON-NLS-1$
				}
			}
			currRow++;
		}

		int[] rHeights = table.getTableMeasurer().getRowHeights();
		int[] cWidths = table.getTableMeasurer().getColumnWidths();

		Rectangle dataArea = table.getDataAreaBounds();
		int x = (int) dataArea.getMinX();
		int y = (int) dataArea.getMinY();
		Rectangle lastDataBounds = new Rectangle();

		DataCells dcs = table.getCurrentLayer().getDataCells();
		Dimension dim = dcs.getDataCellsDimension();
		// Every visited data cell adds exactly one entry to its column list: null when it is not
		// selected or absent, NaN when selected but not numeric, otherwise its value. A list index
		// therefore equals the data row index as long as no earlier row was shorter than
		// dim.width.
		for (int row = 0; row < dim.height; row++) {
			x = (int) dataArea.getMinX();
			// Y position needs to skip over column headers and, if needed, a
			// title
			CellData[] data_row = dcs.getDataRow(row);
			for (int col = 0; col < dim.width; col++) {
				// Rows can hold fewer cells than the layer width; the remaining columns of such a
				// row get no entry at all.
				if (col >= data_row.length) {
					break;
				}
				int cellRow = row + rowOffset;
				int cellColumn = col + colOffset;
				if (columns[cellColumn] == null) {
					columns[cellColumn] = new ArrayList<Object>();
				}
				CellData cell = data_row[col];
				if (cell == null) {
					columns[cellColumn].add(null);
					x += cWidths[colOffset + col];
					continue;
				}
				String celltext = cell.getCellText();
				lastDataBounds.setRect(x, y, cWidths[cellColumn],
						rHeights[cellRow]);
				if (isDataCellSelected(table, row, col)) {
					try {
						if (celltext != null && celltext.trim().length() > 0) {
							//If Cell contains a SPSS numeric value, use it directly
							if (cell.isNumeric()) {
								double value = cell.getNumber();
								SPSS_Format spssFormat = cell.getSPSSFormat();
								if (null != spssFormat && spssFormat.getFormatType().isDateOrTimeFormat()) {
									// date/time values are not charted
									value = Double.NaN;
								}
								columns[cellColumn].add(Double.valueOf(value));
							} else {
								//Otherwise we have to examine the text ourselves, assuming that it is merely numeric
								celltext = celltext.trim();
								if (celltext.contains(percentSign) || celltext.contains(decimalFormatSymbols.getCurrencySymbol())) {
									celltext = celltext.replace(percentSign, ""); //$NON-NLS-1$
									celltext = celltext.replace(decimalFormatSymbols.getCurrencySymbol(), ""); //$NON-NLS-1$
									celltext = celltext.replace(groupingSeparator, ""); //$NON-NLS-1$
								}
								
								String value = EditorUtil.removeLocale(decimalFormatSymbols, celltext);
								if ( value.length() > 0) {
									try {
										Double dValue = Double.parseDouble(value);
										columns[cellColumn].add(dValue);
									} catch (NumberFormatException e) {
										columns[cellColumn].add(Double.valueOf(Double.NaN));
									}
								} else {
									columns[cellColumn].add(Double.valueOf(Double.NaN));
								}
								
							}
						} else {
							columns[cellColumn].add(Double.valueOf(Double.NaN));
						}
					} catch (NumberFormatException e) {
						columns[cellColumn].add(Double.valueOf(Double.NaN));
					}
				} else {
					columns[cellColumn].add(null);
				}
				x += cWidths[colOffset + col];
			}
			y += rHeights[rowOffset + row];
		}

		// Passes the grid column and row counts so AssembleDataModel walks the same index space as
		// the label arrays.
		return AssembleDataModel(title, colWidths.length, columns, category_labels, rowHeights.length, series_labels);
	}
	
	/**
	 * Get whether the specified row or column is contained in either
	 * the current selection or the chart area span 
	 * @param table Table
	 * @param row Row
	 * @param col Column
	 * @return true if row or column is found within current selection or chart area span
	 */
	private boolean isDataCellSelected(LightPivotTable table, int row, int col) {
		// A cell counts only if it lies in both the row range and the column range. For example,
		// with rows 0-1 and columns 2-2, cell (1,2) is selected and (1,3) is not. The table
		// argument is not consulted.
		boolean ret = false;
		if (mRowEnd < 0 && mColumnEnd < 0)	{
	        ret = true;
		} else {
			if (row >= mRowStart && row <= mRowEnd && col >= mColumnStart && col <= mColumnEnd)	{
	            ret = true;	
			}			
		}
		return ret;
    }

	/**
	 * Create a data array. Values match what was submitted. 
	 * 
	 * @param dm A DataModel containing mapping
	 * @return the serialized data, or null if the model has no data
	 */
	private byte[] CreateDataArrayFromDataModel(DataModel dm) {
		// Returns null when AssembleDataModel produced no data, that is, when no cell was selected
		// or no header labels were found.
		byte[] bytes = null;
		if (dm.getData() != null && dm.getNames() != null) {
			VizDataProcessor vdp = new VizDataProcessor();
			Collection<VizDataSource> datasources = new Vector<VizDataSource>();
			// The data source's row count is the length of the value array; every column has that
			// same length because AssembleDataModel sizes all of them to the count of non-null
			// values.
			VizDataSource ds = vdp.createDataSource(((Object[])dm.getData()[0]).length);
			// Must match the userSource id written at the start of CreateGPLSyntax.
			ds.setID("chartData"); //$NON-NLS-1$
			for (int i = 0; i < dm.getNames().length; i++) {
				AddDataSourceColumn(dm.getData(), i, dm.getNames()[i], ds);
			}
			datasources.add(ds);
			VizDataWriter vdw = vdp.getDataWriter();
			ByteBuffer bb = vdw.writeStreamData(datasources);
			// The writer's data is released once the stream is serialized, and only the returned
			// byte array is kept.
			vdw.releaseAllData();
			bytes = bb.array();
		}
		return bytes;
	}

	/**
	 * Converts column i to doubles for the data source. A null entry, an unparsable String or an
	 * infinite Double becomes NaN; any other type throws NumberFormatException to the caller.
	 * Position columns arrive as digit strings, so "3" becomes 3.0.
	 */
	private void AddDataSourceColumn(Object[] data, int i, String name, VizDataSource ds) {
		//Handle the data that was passed in
		double[] valuesArray = null;
		if (data[i] instanceof Double[] ) {
			valuesArray = new double[((Double[])data[i]).length]; 
			for ( int j = 0; j<valuesArray.length;j++){
				valuesArray[j] = ((Double[])data[i])[j].doubleValue();
			}
		} else {
			Object[] oa =  ((Object[])data[i]);
			valuesArray = new double[oa.length];
			int j = 0;
			for (Object o: oa){
				valuesArray[j] = Double.NaN;  // initialize in case we get garbage
				if ( o != null) {
					if ( o instanceof String) {
						try {
							valuesArray[j] = Double.parseDouble((String) o);
						} catch (NumberFormatException e1) {
							valuesArray[j] = Double.NaN;
						}
					} else if (o instanceof Double) {
						Double dblVal = ((Double) o).doubleValue();
						if ( !dblVal.isInfinite() ) {
							valuesArray[j] = dblVal.doubleValue(); 
						}
					} else {
						throw new NumberFormatException();
					}
				} 
				j++;
			}
		}

		if (valuesArray != null ) {
			DoubleBuffer db = DoubleBuffer.wrap(valuesArray);
			ds.setColumn(name, db);
		}
	}

	/**
	 * Assemble the information required for the VizDataProcessor
	 */
	private DataModel AssembleDataModel(String title, int wcount,
			ArrayList<Object>[] columns, StringBuffer[] category_labels,
			int lcount, StringBuffer[] series_labels) {

		// Try a restructured data model
		DataModel dm = new DataModel();
		dm.setTitle(title);

		// firstSeriesLabelRow is the first table row with a series label;
		// firstNonNullSeries is the first non-null value index inside a column list.
		int firstSeriesLabelRow = -1;
		int firstNonNullSeries = -1;
		int nonNullValueCount = 0;
		int columnGroupsCount = 0;
		int seriesGroupsCount = 0;
		int firstColumnIndex = -1;
		int firstDataColumn = -1;

		// Determine how many columns and rows of category (vs. series) names
		for (int i = 0; i < wcount; i++) {
			ArrayList<Object> col = columns[i];
			if (col != null) {
				if (!col.isEmpty()) {
					if (category_labels[i].length() > 0) {
						columnGroupsCount++;
					}
					for (int j = 0; j < col.size(); j++) {
						if (col.get(j) != null) {
							if (firstNonNullSeries == -1) {
								firstNonNullSeries = j;
							}
							nonNullValueCount++;
						}
					}
				}
				if (firstColumnIndex == -1) {
					firstColumnIndex = i;
				}
			}
		}

		// Counts grid rows with row header text; the first one found is treated as the row where
		// data row 0 sits.
		for (int i = 0; i < lcount; i++) {
			if (series_labels[i].length() > 0) {
				seriesGroupsCount++;
				if ((firstSeriesLabelRow == -1)) {
					firstSeriesLabelRow = i;
				}
			}
		}

		if (firstSeriesLabelRow == -1) { // if no Series labels -- ignore the
										// series in the DataModel
			series_labels = null;
		} else {
			// Converts the data-row index into a grid row so it can index series_labels. For
			// example, labels starting at grid row 3 and a first value at data row 1 give grid row
			// 4.
			firstNonNullSeries = firstSeriesLabelRow + firstNonNullSeries;
		}

		Object[] data = null;
		String[] names = null;

		// Add the main data and dimension definitions
		if (nonNullValueCount > 0) {
			// One dimension for the values, plus one if column labels exist and one if row labels
			// exist. With exactly two, data[1] still holds row positions, whichever header
			// supplied the labels.
			int dimCount = 1;
			if (columnGroupsCount > 0) {
				dimCount++;
			}
			if (seriesGroupsCount > 0) {
				dimCount++;
			}
			if (dimCount > 1) {
				data = new Object[dimCount];
				names = new String[dimCount];
				
				names[0] = "cell"; //$NON-NLS-1$
				names[1] = getDimensionName(0);
				if (dimCount > 2) {
					names[2] = getDimensionName(1);
				}

				// columnIndex advances for every grid column from firstColumnIndex, including null
				// ones, and k advances for every list entry, including nulls. Both positions
				// therefore line up with the relabel indexes built in
				// AddCategoryLabelsToDataModel.
				int jIndex = 0;
				int columnIndex = 0;

				ArrayList<Object> col;
				data[0] = new Object[nonNullValueCount]; // data array
				data[1] = new String[nonNullValueCount]; // row index per value

				if (dimCount > 2) {
					data[2] = new String[nonNullValueCount]; // column index per value
				}
				// For example, firstColumnIndex 3 with columns[3]=[1,null,2] and
				// columns[4]=[5,6,7] gives values 1,2,5,6,7, row positions "0","2","0","1","2" and
				// column positions "0","0","1","1","1".
				for (int j = firstColumnIndex; j < wcount; j++) {
					col = columns[j];
					if (col == null) {
						columnIndex++;
						continue;
					}
					int k = 0;
					for (int i = 0; i < col.size(); i++) {
						Object o = col.get(i);
						if (o != null) {
							if (firstDataColumn == -1) {
								firstDataColumn = j;
							}
							((Object[]) data[0])[jIndex] = o;
							if (dimCount > 2) {
								((String[]) data[2])[jIndex] = columnIndex + ""; //$NON-NLS-1$
							}
							((String[]) data[1])[jIndex] = k + ""; //$NON-NLS-1$
							jIndex++;
						}
						k++;
					}
					columnIndex++;
				}

				// With three dimensions, one side having a single distinct position makes it
				// redundant, so the model collapses to values plus the varying side under the name
				// "dimension0categories". A single selected row over four columns, for instance,
				// keeps the column positions and marks the model as a row table.
				boolean switchColumns = false;
				if (dimCount>2) {
					String[] seriesCategories = getCategories((String[])data[1]);
					String[] categories1 = getCategories((String[])data[2]);

					// collapse to a single dimension when either dimension has only one category
					if (seriesCategories.length==1 || categories1.length==1) {
						int seriesLength = 2;
						Object[] switchedData = new Object[seriesLength];
						String[] seriesName = new String[seriesLength];
																
						seriesName[0] = "cell";	//$NON-NLS-1$
						seriesName[1] = getDimensionName(0);
				
						switchedData[0]= data[0];
						if (seriesCategories.length==1) {
							switchColumns = true;
							switchedData[1]= data[2];
						}else {
							switchedData[1]= data[1];
						}
						data = switchedData;
						names = seriesName;
					}
				}
				// True only when the row side was dropped; later steps then label the single
				// dimension with column headers.
				dm.setRowTable(switchColumns);
				
				// For a two-dimension chart the subtitle names the fixed side: the row label of
				// the first value for a row table, otherwise the column label of the first column
				// holding a value.
				if (names.length==2) {
					if (dm.isRowTable() && firstNonNullSeries != -1) {
						dm.setSubTitle(series_labels[firstNonNullSeries].toString());
					} else if ((firstDataColumn != -1) ) {
						dm.setSubTitle(category_labels[firstDataColumn].toString());
					}
				}
				
				// In a row table the position column holds column positions, so both relabel specs
				// come from column labels; otherwise rows are relabeled from series labels
				// starting at the first labeled row.
				if (dm.isRowTable()) {
					AddCategoryLabelsToDataModel(dm, firstColumnIndex, wcount,
							category_labels, firstColumnIndex, wcount,
							category_labels);
				} else {
					AddCategoryLabelsToDataModel(dm, firstColumnIndex, wcount,
							category_labels, firstSeriesLabelRow, lcount, series_labels);
				}
				dm.setData(data);
				dm.setNames(names);
			}
		}
		return dm;
	}

	/**
	 * Maps each position string to trimmed header text, counting from the start index. For
	 * example, start 2 and categories[2] "Male Young " yield "0" to "Male Young". Every slot up to
	 * the count gets a mapping, whether or not it holds data. A null array leaves that format spec
	 * unset.
	 */
	private boolean AddCategoryLabelsToDataModel(DataModel dm,
			int startColumnIndex, int wcount, StringBuffer[] categories,
			int startSeriesIndex, int lcount, StringBuffer[] series) {

		boolean hasCategories = false;
		FormatSpecification fs;
		RelabelSpecification rs;
		String index;

		if (categories != null) {
			fs = new FormatSpecification();
			for (int i = startColumnIndex; i < wcount; i++) {
				index = (i - startColumnIndex) + ""; //$NON-NLS-1$
				rs = new RelabelSpecification(index, categories[i]
						.toString().trim());
				fs.addRelabeling(rs);
				hasCategories = true;
			}
			dm.setColumnFormatSpecification(fs);
		}

		if (series != null) {
			fs = new FormatSpecification();
			for (int i = startSeriesIndex; i < lcount; i++) {
				index = (i - startSeriesIndex) + ""; //$NON-NLS-1$
				rs = new RelabelSpecification(index, series[i].toString().trim());
				fs.addRelabeling(rs);
				hasCategories = true;
			}
			dm.setRowFormatSpecification(fs);
		}

		return hasCategories;
	}

	/**
	 * Yields "dimension0categories" or "dimension1categories". These names tie together the data
	 * columns, the GPL DATA lines, the relabeled variables and getNumberOfDimensions.
	 */
	private String getDimensionName(int n) {
		return "dimension" + n + "categories"; //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
	 * Index 1 or more reads the last column dimension of the table, any smaller index the last row
	 * dimension; the result is an empty string when the table reports no such dimension.
	 */
	private String getDimensionLabel(LightPivotTable table, int n) {
	    String label = ""; //$NON-NLS-1$
	    if (n>=1) {
		    long dimIds[] =  PivotTable.GetColumnDimensions(table.getTableHandle());
		    if (dimIds != null && dimIds.length > 0) {
		        HeaderCellData hcd = new HeaderCellData();
		        CellText.fillInCellDataEx(hcd, table.getTableHandle(), dimIds[dimIds.length-1], table.getCellFormatter());
		        label = hcd.getCellText();
		    }

	    } else {
		    long dimIds[] =  PivotTable.GetRowDimensions(table.getTableHandle());
		    if (dimIds != null && dimIds.length > 0) {
		        HeaderCellData hcd = new HeaderCellData();
		        CellText.fillInCellDataEx(hcd, table.getTableHandle(), dimIds[dimIds.length-1], table.getCellFormatter());
		        label = hcd.getCellText();
		    }
	    }
	    return label;
	}

	/**
	 * Counts position columns only, because "cell" contains neither substring: a two-name model
	 * gives 1 and a three-name model gives 2.
	 */
	private int getNumberOfDimensions(String[] names) {
		int count = 0;
		for (String s : names) {
			if (s.contains("dimension") && s.contains("categories")) //$NON-NLS-1$ //$NON-NLS-2$
			{
				count++;
			}
		}
		return count;
	}

	/**
	 * Produces compressed spec XML. The GPL text is parsed and translated, then labels, the title
	 * frame, legend layout and base style are applied in that order, with styling last so it sees
	 * frames added earlier. Any failure other than out-of-memory returns null.
	 */
	private byte[] getVizArray(DataModel dm, LightPivotTable table, String type) throws OutOfMemoryError {
		byte[] bytes = null;
		try	{
			VisualizationSpecification vizSpec = new VisualizationSpecification();
			String gpl = CreateGPLSyntax(dm, table, type);
			GplParser parser = new GplParser();
			Specification spec = parser.parse(gpl);
			GplTranslator translator = new GplTranslator();
			VisualizationSpecification vs = translator.getVisualizationSpecification(spec);
			ApplyLabels(table, vs, dm);
			ApplyTitles(table, vizSpec, vs, dm);
			applyLegend(vs);
			ApplyStyleSpecification(vs);
			CharArrayWriter writer = new CharArrayWriter();
			vs.writeXml(writer);

			String tempXML = writer.toString();

			ByteBuffer bb = VizDataWriter.compressStream(ByteBuffer
					.wrap(tempXML.getBytes("UTF-8"))); //$NON-NLS-1$
			bytes = bb.array();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bytes;
	}

	/**
	 * Gives black bold text to labels without a style, black to unstyled major ticks and to legend
	 * tick text, then sets an 8pt SansSerif non-bold base style on the top spec. That base style
	 * has the spec's existing style specs added to it.
	 */
	private void ApplyStyleSpecification(VisualizationSpecification visSpec) {
		StyleSpecification sspec;

		LabelSpecification[] lspecs = (LabelSpecification[]) visSpec
				.findDescendantsOfType(LabelSpecification.class);
		for (LabelSpecification lspec : lspecs) {
			if (lspec.getStyle() == null) {
				sspec = new StyleSpecification();
				sspec.setColor(Color.black);
				sspec.setFontBold(Boolean.TRUE);
				TrinityUtil.setStyleForSpecification(visSpec, lspec, sspec,
						""); //$NON-NLS-1$
			}
		}

		MajorTicksSpecification[] mspecs = (MajorTicksSpecification[]) visSpec
				.findDescendantsOfType(MajorTicksSpecification.class);
		for (MajorTicksSpecification mspec : mspecs) {
			if (mspec.getStyle() == null) {
				sspec = new StyleSpecification();
				sspec.setColor(Color.black);
				TrinityUtil.setStyleForSpecification(visSpec, mspec, sspec,
						""); //$NON-NLS-1$
			}
		}

		LegendSpecification[] legendspecs = (LegendSpecification[]) visSpec
				.findDescendantsOfType(LegendSpecification.class);
		for (LegendSpecification mspec : legendspecs) {
			if (mspec.getTickTextStyle() == null) {
				sspec = new StyleSpecification();
				sspec.setColor(Color.black);
				mspec.setTickTextStyle(sspec);
			}
		}

		StyleSpecification[] specs = visSpec.getStyleSpecifications();
		sspec = new StyleSpecification();
		// //////////////////////////////////////////////////////////////////////////
		// Base font: 8pt Sans Serif.
		sspec.setFontFamily("SansSerif"); //$NON-NLS-1$
		sspec.setFontSize(new Length("8pt")); //$NON-NLS-1$
		// //////////////////////////////////////////////////////////////////////////

		sspec.setFontBold(Boolean.FALSE);
		for (StyleSpecification stySpec : specs) {
			sspec.addStyle(stySpec);
		}
		TrinityUtil.setStyleForSpecification(visSpec, visSpec.getTop(), sspec,
				""); //$NON-NLS-1$
	}


	
	
	/**
	 * The column relabel spec and column-dimension label go on "dimension1categories", the row
	 * ones on "dimension0categories"; in a row table the row spec already holds column labels.
	 */
	private void ApplyLabels(LightPivotTable table,
			VisualizationSpecification visSpec, DataModel dm) {
		ApplyLabel(visSpec, dm.getColumnFormatSpecification(), getDimensionLabel(table,1), getDimensionName(1));	
		ApplyLabel(visSpec, dm.getRowFormatSpecification(), getDimensionLabel(table,0), getDimensionName(0));		
	}

	/**
	 * Does nothing when the variable is absent, for example "dimension1categories" in a two-name
	 * model.
	 */
	private void ApplyLabel(VisualizationSpecification visSpec, FormatSpecification formatSpecification, String label, String name)	{
		if (name != null) {
			SourceVariableSpecification svs;
			svs = (SourceVariableSpecification) visSpec.getSpecification(name);
			if (svs != null	) {
				svs.setLabel(label);
				svs.setDisplayFormatChild(formatSpecification);
			}
		}
	}
	
	/**
	 * Title text is the table title plus newline, then one line per layer group, then the
	 * subtitle. For example, "Crosstab\nSex: Male\n" plus subtitle "Count" makes three lines. An
	 * empty result adds no title frame.
	 */
	private void ApplyTitles(LightPivotTable table,
			VisualizationSpecification uiSpec,
			VisualizationSpecification userSpec, DataModel dm) {
		StringBuffer sb = new StringBuffer();
		if (dm.getTitle() != null) {
			sb.append(dm.getTitle());
			sb.append("\n"); //$NON-NLS-1$
		}
		sb.append(getLayerLabelsString(table));
		if (dm.getSubTitle() != null) {
			sb.append(dm.getSubTitle());
		}
		String title = sb.toString();
		if (title.length() > 0) {
			CreateTitleFrame(userSpec, title);
		}
	}

	/**
	 * Caps the legend container's width at 25% and attaches the graph's right edge to it, creating
	 * a RIGHT location when the graph has none. Without a legend container nothing changes.
	 */
	private void applyLegend(VisualizationSpecification visSpec) {
		ContainerFrameSpecification cfs = TrinityUtil
				.getLengendContainer(visSpec);
		if (cfs != null) {
			LocationSpecification lspec = FrameUtil.getLocationByPart(cfs,
					LocationPartType.WIDTH);
			if (lspec != null) {
				lspec.setMax(new Length("25%")); //$NON-NLS-1$
			}
			GraphSpecification gs = TrinityUtil.getGraphSpec(visSpec);
			LocationSpecification rightSpec = FrameUtil.getLocationByPart(gs,
					LocationPartType.RIGHT);
			if (rightSpec == null) {
				rightSpec = new LocationSpecification(LocationPartType.RIGHT);
				gs.addLocation(rightSpec);
			}
			rightSpec.setAttachedTo(cfs);
		}
	}

	/**
	 * For each other layer whose variable is derived and depends on this layer's variable, finds
	 * the relabel entry matching that layer's value and prepends its text, so texts appear in
	 * reverse order of discovery, each followed by a space.
	 */
	private String getGroupsLabel(final LayerSpecification layerSpec) {
		String sGroups = ""; //$NON-NLS-1$

		final VariableSpecification vsOuter = layerSpec.getVariable();

		@SuppressWarnings("unchecked")
		final LayerSpecification[] layerSpecs = (LayerSpecification[]) layerSpec
				.getParent().findDescendantsOfType(LayerSpecification.class);
		for (int i = 0; i < layerSpecs.length; i++) {
			final LayerSpecification otherSpec = layerSpecs[i];
			if (otherSpec != layerSpec) {

				final VariableSpecification vsInner = otherSpec.getVariable();

				if (vsInner.getDependsOn() == vsOuter) {

					if (vsInner instanceof DerivedVariableSpecification) {
						@SuppressWarnings("unchecked")
						final RelabelSpecification[] relabelSpecs = (RelabelSpecification[]) ((DerivedVariableSpecification) vsInner)
								.findDescendantsOfType(RelabelSpecification.class);
						if (relabelSpecs.length > 0) {
							final String sVal = otherSpec.getValue();
							for (int j = 0; j < relabelSpecs.length; j++) {
								if (sVal.equals(relabelSpecs[j].getFrom())) {
									sGroups = relabelSpecs[j].getTo() + " " + sGroups; //$NON-NLS-1$
								}
							}
						}
					}
				}
			}
		}

		return sGroups;
	}

	/**
	 * The height is 2 title lines (56px). More than two newline-separated lines give 4 lines
	 * (112px).
	 */
	private LabelFrameSpecification CreateTitleFrame(
			VisualizationSpecification chartSpec, String title) {

		LabelFrameSpecification top = new LabelFrameSpecification(title);
		int height = TITLE_FRAME_HEIGHT;

		// The title frame height needs adjustable to accommodate multiple lines
		String[] array = title.split("\n");		 //$NON-NLS-1$
		// split drops trailing empty strings, so "Crosstab\n" counts as one line (12pt bold) and
		// "Crosstab\nSex: Male\n" as two (56px frame, 10pt left aligned).
		if (array != null && array.length > 2) {
			// if more than two lines, double the default title size;
			height = 4*TITLE_HEIGHT;
		}
		
		LocationSpecification ls_height = FrameUtil.createFixedLocationSpec(LocationPartType.HEIGHT, height + "px"); //$NON-NLS-1$
		LocationSpecification ls_top = FrameUtil.createFixedLocationSpec(LocationPartType.TOP, TITLE_TOP_VALUE);
		LocationSpecification ls_left = FrameUtil.createFixedLocationSpec(LocationPartType.LEFT, TITLE_LEFT_VALUE);
		LocationSpecification ls_right = FrameUtil.createFixedLocationSpec(LocationPartType.RIGHT, TITLE_RIGHT_VALUE);

		top.addLocation(ls_height);
		top.addLocation(ls_top);
		top.addLocation(ls_left);
		top.addLocation(ls_right);

		// Add background style to frame
		FrameStyle style = top.getStyle();
		if (style == null) {
			style = new StyleSpecification();
			// An ARGB value of 0 with alpha enabled is fully transparent, so the frame and its
			// gradient have no visible background.
			style.setColor(new Color(0, true));
			// Background Gradient Color
			style.setSecondaryColor(new Color(0, true));
			TrinityUtil.setStyleForSpecification(chartSpec, top, (StyleSpecification)style, ""); //$NON-NLS-1$
		}

		// Add style to the title label
		LabelSpecification label = top.getLabelChild();
		// Both branches apply the same one-line or multi-line rules; the first creates the label
		// style, the second edits an existing one.
		StyleSpecification labelStyle = label.getStyle();
		if (labelStyle == null) {
			if (array != null && array.length == 1)	{
				// if only the main description, use a bigger, bolder text
				labelStyle = new StyleSpecification();
				labelStyle.setFontSize(new Length(12 + "pt")); //$NON-NLS-1$
				labelStyle.setFontBold(Boolean.TRUE);				
			} else 	{
				// if more than one line, use a smaller, non-bolded, left justified
				labelStyle = new StyleSpecification();
				labelStyle.setFontSize(new Length(10 + "pt")); //$NON-NLS-1$
				labelStyle.setTextAlignment(TextAlignmentType.LEFT);
				labelStyle.setFontBold(Boolean.FALSE);				
			}
			// Background Gradient Color
			labelStyle.setSecondaryColor(new Color(0, true));
			TrinityUtil.setStyleForSpecification(chartSpec, label, labelStyle, ""); //$NON-NLS-1$
		} else {
			if (array != null && array.length == 1)	{
				// if only the main description, use a bigger, bolder text
				labelStyle.setFontSize(new Length(12 + "pt")); //$NON-NLS-1$
				labelStyle.setFontBold(Boolean.TRUE);				
			} else 	{
				// if more than one line, use a smaller, non-bolded, left justified
				labelStyle.setFontSize(new Length(10 + "pt")); //$NON-NLS-1$
				labelStyle.setTextAlignment(TextAlignmentType.LEFT);
				labelStyle.setFontBold(Boolean.FALSE);				
			}
		}

		// With chart resizing on, the graph is positioned below the new title. When no earlier
		// title frame is found, the graph's TOP location is replaced by one attached to this
		// frame; otherwise that title's TOP location is attached instead. The frame is registered
		// only after this search, so the search cannot find the frame itself.
		if (WhiteSpaceManager.sChartResize)	{
			// Change the graph to link off the bottom of the Title frame.
			GraphSpecification gs = TrinityUtil.getGraphSpec(chartSpec);
			FrameSpecification titleSpec = getTopMostTitleFrame(chartSpec);
			LocationSpecification topSpec = null;
			if (titleSpec == null) {
				topSpec = FrameUtil.getLocationByPart(gs, LocationPartType.TOP);
				if (topSpec != null) {
					topSpec.getParent().remove(topSpec);
				}
				topSpec = new LocationSpecification(LocationPartType.TOP);
				gs.addLocation(topSpec);
			} else {
				topSpec = FrameUtil.getLocationByPart(titleSpec, LocationPartType.TOP);
			}
			topSpec.setAttachedTo(top);

			// Ensure right position of the chart
			LocationSpecification rightSpec = FrameUtil.getLocationByPart(gs, LocationPartType.RIGHT);
			if (rightSpec == null) {
				rightSpec = FrameUtil.createFixedLocationSpec(LocationPartType.RIGHT, GRAPH_RIGHT_VALUE);
				gs.addLocation(rightSpec);
			} else {
				// Pin the right location to GRAPH_RIGHT_VALUE
				rightSpec.setFixedValue(new Length(GRAPH_RIGHT_VALUE));
			}

			FrameSpecification legendSpec = getTopMostLegendFrame(chartSpec);
			// getTopMostLegendFrame returns only legends whose TOP location exists, so topSpec
			// cannot be null here.
			if (legendSpec != null) {
				topSpec = FrameUtil.getLocationByPart(legendSpec, LocationPartType.TOP);
				topSpec.setAttachedTo(top);
			}
		}

		// Registering the frame under the "title" extension key is what lets getTopMostTitleFrame
		// find it in a later search.
		chartSpec.addFrame(top);
		ExtensionResolver.putSpecInExtension(chartSpec, top, 
			"title", true); //$NON-NLS-1$
		
		return top;
	}

	/**
	 * Returns the title frame with the smallest fixed TOP value, cut to an int and strictly below
	 * 50, keeping the first one on ties. For example, tops of 10 and 5 select the 5 frame; null
	 * when none qualifies.
	 */
	private FrameSpecification getTopMostTitleFrame(VisualizationSpecification uiSpec) {
		FrameSpecification result = null;

		LinkedList<?> titles = ExtensionResolver.findTheSpecs(uiSpec, "title"); //$NON-NLS-1$
		int top = 50;
		for (int i = 0; titles != null && i < titles.size(); i++) {
			FrameSpecification title = (FrameSpecification)titles.get(i);
			LocationSpecification locSpec = FrameUtil.getLocationByPart(title, LocationPartType.TOP);
			if ( locSpec != null )	{
				Length loc = locSpec.getFixedValue();
				if (loc != null) {
					final int value = (int)loc.getValue();
					if (value < top) {
						result = title;
						top = value;
					}
				}
			}
		}
		
		return result;
	}

	/**
	 * Same smallest-TOP search as getTopMostTitleFrame, applied to legend specs.
	 */
	private FrameSpecification getTopMostLegendFrame(VisualizationSpecification uiSpec) {
		LegendSpecification result = null;
		
		LegendSpecification[] legends = (LegendSpecification[]) uiSpec.findDescendantsOfType(LegendSpecification.class);
		int top = 50;
		for (final LegendSpecification legend : legends)	{
			LocationSpecification locSpec = FrameUtil.getLocationByPart(legend, LocationPartType.TOP);
			if ( locSpec != null )	{
				Length loc = locSpec.getFixedValue();
				if (loc != null) {
					final int value = (int)loc.getValue();
					if (value < top) {
						result = legend;
						top = value;
					}
				}
			}			
		}
		return result;
	}
	
	/**
	 * For a two-dimension bar chart the text reads: SOURCE line; DATA lines for cell and both
	 * dimensions; "COORD: rect(dim(1,2), cluster(3,0))"; guides and scales; then "ELEMENT:
	 * interval(position(dimension0categories*cell*dimension1categories),
	 * color.interior(dimension0categories), shape.interior(shape.square))".
	 */
	private String CreateGPLSyntax(DataModel dm, LightPivotTable table, String type) {
		StringBuffer gpl = new StringBuffer();
		gpl.append("SOURCE: s=userSource(id(\"chartData\")"); //$NON-NLS-1$
		gpl.append(")"); //$NON-NLS-1$
		gpl.append("\n"); //$NON-NLS-1$

		CreateGPLData(gpl, dm.getNames());

		int dimensions = getNumberOfDimensions(dm.getNames());

		String algebra = CreateGPLAlgebra(type, dm.getNames(), dimensions);

		CreateGPLCoordinates(gpl, type, dimensions);

		CreateGPLGuideAndScale(dm, dimensions, gpl, table, type);

		CreateGPLElement(gpl, algebra, type, dimensions);
		
		return gpl.toString();
	}

	/**
	 * Pie charts get polar coordinates. Bar, and any unrecognized type, gets clustered rectangular
	 * coordinates only with two dimensions; area, dot, line and single-dimension charts write no
	 * COORD line.
	 */
	private void CreateGPLCoordinates(StringBuffer gpl, String type, int dimensions) {
		// Markup the Coords Specification.
		if (type.equals("CreatePie")) { //$NON-NLS-1$
			gpl.append("COORD: polar.theta(startAngle(0))\n"); //$NON-NLS-1$
		} else {
			if (type.equals("CreateArea") || type.equals("CreateDot") || type.equals("CreateLine") || (dimensions <= 1) ) { //$NON-NLS-1$
				// [do nothing]
			} else {
				gpl.append("COORD: rect(dim(1,2), cluster(3,0))\n"); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Dot and line with two dimensions use "dimension1categories*cell", since rows are separated
	 * by colour in the element. Every other case gives "dimension0categories*cell", with
	 * "*dimension1categories" appended when present.
	 */
	private String CreateGPLAlgebra(String type, String[] names, int dimensions) {
		String cellVariable = "cell"; //$NON-NLS-1$

		StringBuffer sb = new StringBuffer();
		// No Series Names
		if (dimensions > 1 && (type.equals("CreateDot") || type.equals("CreateLine"))) { //$NON-NLS-1$ //$NON-NLS-2$
			for (String str : names) {
				if (str.contains(getDimensionName(1))) {
					sb.append(str);
					sb.append("*"); //$NON-NLS-1$
				}
			}
			sb.append(cellVariable);
		} else {
			for (String str : names) {
				if (str.contains(getDimensionName(0))) {
					sb.append(str);
					sb.append("*"); //$NON-NLS-1$
				}
			}
			sb.append(cellVariable);
			for (String str : names) {
				if (str.contains(getDimensionName(1))) {
					sb.append("*"); //$NON-NLS-1$
					sb.append(str);
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Emits axis labels, legend and scales per chart type. Single-dimension charts label their
	 * axis or legend with the column dimension for row tables and with the row dimension
	 * otherwise. The single-dimension bar, dot and line case lists every position in include(...)
	 * so each category appears, in string order, e.g. "0","1","10","2".
	 */
	private void CreateGPLGuideAndScale(DataModel dm, int dimensions,
			StringBuffer gplSpec, LightPivotTable table, String type) {
		
		String valuesLabel = LtResUtil.getString("TableToChartValuesAxisLabel"); //$NON-NLS-1$
		if (type.equals("CreatePie")) {	//$NON-NLS-1$
			if (dimensions > 1) {
				gplSpec.append("GUIDE: axis(dim(1), null())\n"); //$NON-NLS-1$
				gplSpec.append("GUIDE: axis(dim(2), label(\"");	 //$NON-NLS-1$
				gplSpec.append(getDimensionLabel(table, 1));
				gplSpec.append("\"))\n"); //$NON-NLS-1$
				gplSpec.append("GUIDE: legend(aesthetic(aesthetic.");	 //$NON-NLS-1$
				gplSpec.append(getInteriorCycleString(type));
				gplSpec.append("), label(\"");	 //$NON-NLS-1$
				gplSpec.append(getDimensionLabel(table, 0));
				gplSpec.append("\"))\n"); //$NON-NLS-1$
				gplSpec.append("SCALE: cat(aesthetic(aesthetic.");		 //$NON-NLS-1$
				gplSpec.append(getInteriorCycleString(type));
				gplSpec.append("))\n"); //$NON-NLS-1$
				gplSpec.append("SCALE: linear(dim(1), dataMinimum(), dataMaximum())\n");	 //$NON-NLS-1$
			} else {
				gplSpec.append("GUIDE: axis(dim(1), null())\n"); //$NON-NLS-1$
				gplSpec.append("GUIDE: legend(aesthetic(aesthetic.");	 //$NON-NLS-1$
				gplSpec.append(getInteriorCycleString(type));
				gplSpec.append("), label(\"");	 //$NON-NLS-1$
				gplSpec.append(dm.isRowTable()?getDimensionLabel(table, 1):getDimensionLabel(table, 0));
				gplSpec.append("\"))\n"); //$NON-NLS-1$
				gplSpec.append("SCALE: linear(dim(1), dataMinimum(), dataMaximum())\n");	 //$NON-NLS-1$
				gplSpec.append("SCALE: cat(aesthetic(aesthetic.");		 //$NON-NLS-1$
				gplSpec.append(getInteriorCycleString(type));
				gplSpec.append("))\n"); //$NON-NLS-1$
			}
		} else {
			if (type.equals("CreateArea")) {   //$NON-NLS-1$
				if (dimensions > 1) {
					gplSpec.append("GUIDE: axis(dim(1), null())\n"); //$NON-NLS-1$
					gplSpec.append("GUIDE: axis(dim(2), label(\""); //$NON-NLS-1$

					gplSpec.append(valuesLabel);
					gplSpec.append("\"))\n"); //$NON-NLS-1$
	                gplSpec.append("GUIDE: legend(aesthetic(aesthetic."); //$NON-NLS-1$
				    gplSpec.append(getInteriorCycleString(type));
				    gplSpec.append("), label(\""); //$NON-NLS-1$
				    gplSpec.append(getDimensionLabel(table, 0));
				    gplSpec.append("\"))\n"); //$NON-NLS-1$
					gplSpec.append("GUIDE: axis(dim(3), label(\""); //$NON-NLS-1$

					gplSpec.append(getDimensionLabel(table,1));
					gplSpec.append("\"))\n"); //$NON-NLS-1$
					gplSpec.append("SCALE: linear(dim(1), dataMinimum(), dataMaximum())\n");	 //$NON-NLS-1$
					gplSpec.append("SCALE: cat(aesthetic(aesthetic."); //$NON-NLS-1$
					gplSpec.append(getInteriorCycleString(type));
					gplSpec.append("))\n"); //$NON-NLS-1$
				} else {
					gplSpec.append("GUIDE: axis(dim(1), label(\""); //$NON-NLS-1$

					gplSpec.append(dm.isRowTable()?getDimensionLabel(table, 1):getDimensionLabel(table, 0));
					gplSpec.append("\"))\n"); //$NON-NLS-1$
					gplSpec.append("GUIDE: axis(dim(2), label(\""); //$NON-NLS-1$ 

					gplSpec.append(valuesLabel);
					gplSpec.append("\"))\n"); //$NON-NLS-1$
					gplSpec.append("SCALE: cat(aesthetic(aesthetic."); //$NON-NLS-1$
					gplSpec.append(getInteriorCycleString(type));
					gplSpec.append("))\n"); //$NON-NLS-1$
					gplSpec.append("SCALE: linear(dim(2), include(0))\n"); //$NON-NLS-1$
				}
			} else {
				if (dimensions > 1)	{
					if(type.equals("CreateDot") || type.equals("CreateLine")) { //$NON-NLS-1$
						gplSpec.append("GUIDE: axis(dim(1), label(\""); //$NON-NLS-1$
					}else{
						gplSpec.append("GUIDE: axis(dim(3), label(\""); //$NON-NLS-1$
					}

					gplSpec.append(getDimensionLabel(table,1));
					gplSpec.append("\"))\n"); //$NON-NLS-1$
					gplSpec.append("GUIDE: axis(dim(2), label(\""); //$NON-NLS-1$
					gplSpec.append(valuesLabel);
					gplSpec.append("\"))\n"); //$NON-NLS-1$
					gplSpec.append("GUIDE: legend(aesthetic(aesthetic."); //$NON-NLS-1$
				    gplSpec.append(getInteriorCycleString(type));
					gplSpec.append("), label(\""); //$NON-NLS-1$
					gplSpec.append(getDimensionLabel(table,0));
					gplSpec.append("\"))\n"); //$NON-NLS-1$
					gplSpec.append("SCALE: linear(dim(2), include(0))\n"); //$NON-NLS-1$
					gplSpec.append("SCALE: cat(aesthetic(aesthetic.");  //$NON-NLS-1$
					gplSpec.append(getInteriorCycleString(type));
					gplSpec.append("))\n"); //$NON-NLS-1$
					gplSpec.append("SCALE: cat(dim(1))\n");  //$NON-NLS-1$
				} else {
					gplSpec.append("GUIDE: axis(dim(1), label(\"");  //$NON-NLS-1$

					
					gplSpec.append(dm.isRowTable()?getDimensionLabel(table, 1):getDimensionLabel(table, 0));
					gplSpec.append("\"))\n"); //$NON-NLS-1$
					gplSpec.append("GUIDE: axis(dim(2), label(\"");  //$NON-NLS-1$

					gplSpec.append(valuesLabel);
					gplSpec.append("\"))\n"); //$NON-NLS-1$

					String categories = getCategoriesString(dm.getData(), dm.getNames(), 0); 
					gplSpec.append("SCALE: cat(dim(1), include(");  //$NON-NLS-1$
					gplSpec.append(categories);
					gplSpec.append("))\n"); //$NON-NLS-1$
					gplSpec.append("SCALE: linear(dim(2), include(0))\n"); //$NON-NLS-1$

				}
			}
		}
	}
	
	/**
	 * Cycle 0 gives "color.interior" for every type. Any other value gives a texture pattern for
	 * bar, area and pie and a shape for line and dot; unknown types always get colour.
	 */
	private String getInteriorCycleString(String type)	{
		String cycleString = "color.interior"; //$NON-NLS-1$
		if (type.equals("CreateBar")) {	//$NON-NLS-1$
			cycleString = getCycle()==0?"color.interior":"texture.pattern.interior";	//$NON-NLS-1$ //$NON-NLS-2$
		} else if (type.equals("CreateLine")) { //$NON-NLS-1$
			cycleString = getCycle()==0?"color.interior":"shape.interior"; //$NON-NLS-1$ //$NON-NLS-2$
		} else if (type.equals("CreateDot")) { //$NON-NLS-1$
			cycleString = getCycle()==0?"color.interior":"shape.interior"; //$NON-NLS-1$ //$NON-NLS-2$
		} else if (type.equals("CreateArea")) { //$NON-NLS-1$
			cycleString = getCycle()==0?"color.interior":"texture.pattern.interior";    //$NON-NLS-1$ //$NON-NLS-2$
		} else if (type.equals("CreatePie")) { //$NON-NLS-1$
			cycleString = getCycle()==0?"color.interior":"texture.pattern.interior";    //$NON-NLS-1$ //$NON-NLS-2$
		}
		return cycleString;
	}

	/**
	 * Returns the distinct values of the named position column as quoted, comma-separated text,
	 * e.g. "\"0\", \"1\"". The dimension must exist in names, since getDimensionIndex returns -1
	 * otherwise.
	 */
	private String getCategoriesString(Object[] data, String[] names, int dimensionIndex) {
		final StringBuffer sb = new StringBuffer();
		final String[] allCategories = (String[])data[getDimensionIndex(names, dimensionIndex)];
		String[] categories = getCategories(allCategories);
		for (int i = 0; i < categories.length; i++) {
			sb.append("\""); //$NON-NLS-1$
			sb.append(categories[i]);
			sb.append("\""); //$NON-NLS-1$
			if (i < categories.length - 1) {
				sb.append(", "); //$NON-NLS-1$
			}
		}
		
		return sb.toString();
	}

	private int getDimensionIndex(String[] names, int i) {
		final String dimName = getDimensionName(i);
		int index = -1;
		for (int index2 = 0; index2 < names.length; index2++) {
			if (names[index2].equalsIgnoreCase(dimName)) {
				index = index2;
				break;
			}
		}
		return index;
	}

	/**
	 * The TreeMap removes duplicates and sorts by natural string order: ["2","0","2","1"] becomes
	 * ["0","1","2"].
	 */
	private String[] getCategories(String[] array) {
		String[] result = null;
		TreeMap<String, Object> categoryMap = new TreeMap<String, Object>();
		for (String index : array) {
			categoryMap.put(index, index);
		}		
		result = categoryMap.keySet().toArray(new String[categoryMap.keySet().size()]);
		return result;
	}
	
	/**
	 * Each type writes one ELEMENT line, colour-coding "dimension0categories" when there are two
	 * dimensions. Two-dimension area charts stack percentage summaries. Pie charts always stack
	 * percentages and build their own position text instead of using the algebra. An unknown type
	 * falls back to a plain line.
	 */
	private void CreateGPLElement(StringBuffer gplSpec, String gplAlgebra,
			String type, int dimensions) {
	
		if (type.equals("CreateBar")) { //$NON-NLS-1$
			gplSpec.append("ELEMENT: interval(position("); //$NON-NLS-1$
			gplSpec.append(gplAlgebra);
			if (dimensions > 1) {
				gplSpec.append("), ").append(getInteriorCycleString(type)).append("(");				 //$NON-NLS-1$ //$NON-NLS-2$
				gplSpec.append(getDimensionName(0));
			}
			gplSpec.append("), shape.interior(shape.square))\n"); //$NON-NLS-1$
		} else if (type.equals("CreateLine")) { //$NON-NLS-1$
			gplSpec.append("ELEMENT: line(position("); //$NON-NLS-1$
			gplSpec.append(gplAlgebra);
			if (dimensions>1) {
				gplSpec.append("), ").append(getInteriorCycleString(type)).append("(");				 //$NON-NLS-1$ //$NON-NLS-2$
				gplSpec.append(getDimensionName(0));
			}
			gplSpec.append("), "); //$NON-NLS-1$
			gplSpec.append("missing.wings()"); //$NON-NLS-1$
			gplSpec.append(")\n"); //$NON-NLS-1$
		} else if (type.equals("CreateDot")) { //$NON-NLS-1$
			gplSpec.append("ELEMENT: point(position("); //$NON-NLS-1$
			gplSpec.append(gplAlgebra);
			if (dimensions>1) {
				gplSpec.append("), ").append(getInteriorCycleString(type)).append("(");				 //$NON-NLS-1$ //$NON-NLS-2$
				gplSpec.append(getDimensionName(0));
			}
			gplSpec.append("))\n");		 //$NON-NLS-1$
		} else if (type.equals("CreateArea")) { //$NON-NLS-1$
			if (dimensions > 1) {
				gplSpec.append("ELEMENT: area.stack(position("); //$NON-NLS-1$
				gplSpec.append("summary.percent("); //$NON-NLS-1$
				gplSpec.append(gplAlgebra);
				gplSpec.append(")");			 //$NON-NLS-1$
				gplSpec.append("), ").append(getInteriorCycleString(type)).append("(");				 //$NON-NLS-1$ //$NON-NLS-2$
				gplSpec.append(getDimensionName(0));
			} else {
				gplSpec.append("ELEMENT: area(position("); //$NON-NLS-1$
				gplSpec.append(gplAlgebra);
			}
			gplSpec.append("), "); //$NON-NLS-1$
			gplSpec.append("missing.wings()"); //$NON-NLS-1$
			gplSpec.append(")\n"); //$NON-NLS-1$
		} else if (type.equals("CreatePie")) { //$NON-NLS-1$
			gplSpec.append("ELEMENT: interval.stack(position("); //$NON-NLS-1$
			if (dimensions > 1) {
				gplSpec.append("summary.percent(");
				gplSpec.append("cell*");
				gplSpec.append(getDimensionName(1));
				gplSpec.append("))"); //$NON-NLS-1$
				gplSpec.append(", ").append(getInteriorCycleString(type)).append("(");				 //$NON-NLS-1$ //$NON-NLS-2$
				gplSpec.append(getDimensionName(0));
				gplSpec.append(")"); //$NON-NLS-1$
				gplSpec.append(")\n"); //$NON-NLS-1$
			} else {
				gplSpec.append("summary.percent(cell))"); //$NON-NLS-1$
				gplSpec.append(", ").append(getInteriorCycleString(type)).append("(");  //$NON-NLS-1$ //$NON-NLS-2$
				gplSpec.append(getDimensionName(0));
				gplSpec.append("))\n"); //$NON-NLS-1$
			}
		} else
		{
			gplSpec.append("ELEMENT: line(position("); //$NON-NLS-1$
			gplSpec.append(gplAlgebra);
			gplSpec.append("), "); //$NON-NLS-1$
			gplSpec.append("missing.wings()"); //$NON-NLS-1$
			gplSpec.append(")\n"); //$NON-NLS-1$
		}
	}

	/**
	 * Names containing "cell" become numeric columns; every other name is read as a categorical
	 * column via unit.category().
	 */
	private void CreateGPLData(StringBuffer gplSpec, String[] names) {
		for (String name : names) {
			if (name.contains("cell")) //$NON-NLS-1$
			{
				gplSpec.append("DATA: ");		 //$NON-NLS-1$
				gplSpec.append(name);
				gplSpec.append("=col(source(s), "); //$NON-NLS-1$
				gplSpec.append("name(\"").append(name).append("\"))"); //$NON-NLS-1$ //$NON-NLS-2$
				gplSpec.append("\n"); //$NON-NLS-1$
			} else {
				gplSpec.append("DATA: "); //$NON-NLS-1$
				gplSpec.append(name);
				gplSpec.append("=col(source(s), "); //$NON-NLS-1$
				gplSpec.append("name(\"").append(name).append("\"), "); //$NON-NLS-1$ //$NON-NLS-2$
				gplSpec.append("unit.category())"); //$NON-NLS-1$
				gplSpec.append("\n"); //$NON-NLS-1$
			}
		}
	}

	/**
	 * @return the cycle
	 */
	int getCycle() {
		return cycle;
	}

	/**
	 * @param cycle the cycle to set
	 */
	void setCycle(int cycle) {
		this.cycle = cycle;
	}
	
    /**
     * Sums the first location sizes, stopping at the end of the array: location 2 with sizes
     * {10,20,30} gives 30, and location 5 gives 60.
     */
    protected int getStartCellPos(int location, int[] dimensionSizes) {
        int cellPos = 0;
        for (int i = 0; i < location &&  i < dimensionSizes.length; i++)
            cellPos += dimensionSizes[i];
        return cellPos;
    }
    
	/**
	 * Builds one line per layer group: titles are joined with spaces, a ROLE_DIMENSION title gets
	 * a colon, and a ROLE_CATEGORY title ends the line. For example, ["Sex","Male"] with roles
	 * [dimension, category] gives "Sex: Male\n". Titles after the last category title are not
	 * included.
	 */
	private String getLayerLabelsString(LightPivotTable table) {
    	String[] layerLabels = table.getLayerTitles();
		int[] roles = table.getDimRoleArray();
		String retString = ""; //$NON-NLS-1$
		String currentGroup = ""; //$NON-NLS-1$
		for (int i = 0; i < layerLabels.length; i++) {
			currentGroup += layerLabels[i];
			if (roles[i] == IDisplayHeadings.ROLE_CATEGORY) {
				// If Layer variable is last in group
				retString += currentGroup;
				retString += "\n"; //$NON-NLS-1$
				currentGroup = ""; //$NON-NLS-1$
			} else {
				if (roles[i] == IDisplayHeadings.ROLE_DIMENSION) {
					currentGroup += ":"; //$NON-NLS-1$
				}
				currentGroup += " ";   //$NON-NLS-1$
			}
		}
		return retString;
	}

	@SuppressWarnings("unused")
	private boolean intersects(Rectangle r1, Rectangle r2, boolean horizontal) {
		boolean intersects = false;
		if (horizontal) {
			intersects = (r2.x + r2.width < r2.x || r2.x + r2.width > r1.x)
					&& (r1.x + r1.width < r1.x || r1.x + r1.width > r2.x);
		} else {
			intersects = (r2.y + r2.height < r2.y || r2.y + r2.height > r1.y)
					&& (r1.y + r1.height < r1.y || r1.y + r1.height > r2.y);
		}
		return intersects;
	}

	/**
	 * Result of AssembleDataModel, read by the GPL writer, the title builder and the data
	 * serializer. data and names are parallel arrays whose first entry, when set, is always the
	 * "cell" values. bRowTable records that the model was collapsed to column positions.
	 */
	private static class DataModel {
		private Object[] data = null;
		private String[] names = null;
		private FormatSpecification columnFormatSpecification = null;
		private FormatSpecification rowFormatSpecification = null;
		private String title = null;
		private String subTitle = null;
		private boolean bRowTable = false;

		public Object[] getData() {
			return data;
		}

		public void setData(Object[] data) {
			this.data = data;
		}

		public String[] getNames() {
			return names;
		}

		public void setNames(String[] names) {
			this.names = names;
		}

		public FormatSpecification getColumnFormatSpecification() {
			return columnFormatSpecification;
		}

		public void setColumnFormatSpecification(
				FormatSpecification columnFormatSpecification) {
			this.columnFormatSpecification = columnFormatSpecification;
		}

		public FormatSpecification getRowFormatSpecification() {
			return rowFormatSpecification;
		}

		public void setRowFormatSpecification(
				FormatSpecification rowFormatSpecification) {
			this.rowFormatSpecification = rowFormatSpecification;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getSubTitle() {
			return subTitle;
		}

		public void setSubTitle(String subTitle) {
			this.subTitle = subTitle;
		}

		public boolean isRowTable() {
			return bRowTable;
		}

		public void setRowTable(boolean rowTable) {
			bRowTable = rowTable;
		}

	}

}
