package com.ibm.statistics.lighttable.ui.util;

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
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.SelectionArea;
import com.spss.charteditor.util.ExtensionResolver;
import com.spss.charteditor.util.FrameUtil;
import com.spss.charteditor.util.TrinityUtil;
import com.spss.charteditor.util.WhiteSpaceManager;
import com.spss.gpl.parser.GplParser;
import com.spss.gpl.syntax.statement.Specification;
import com.spss.gpl.translator.GplTranslator;
import com.spss.java_client.core.documents.data.dictionary.SPSS_Format;
import com.spss.shared.core_tools.format.CommonState;
import com.spss.uitools.util.OutOfMemoryErrorHandler;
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
import java.io.CharArrayWriter;
import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.TreeMap;
import java.util.Vector;
import java.util.prefs.Preferences;

/**
 * Processor to help create a viz array from table to chart dialog box.
 *
 */
public class LightTableToChartProcessor {

	static String copyright() {
		return "\n\n"  //$NON-NLS-1$
		+ "(C) Copyright Example Vendor Inc. 1989, 2013.\n\n"; //$NON-NLS-1$
	}

	private final static int TITLE_HEIGHT = 28;
	private final static int TITLE_FRAME_HEIGHT = TITLE_HEIGHT * 2;
	private static final String TITLE_TOP_VALUE = "2.5%"; //$NON-NLS-1$
	private static final String TITLE_LEFT_VALUE = "2%"; //$NON-NLS-1$
	private static final String TITLE_RIGHT_VALUE = "98%"; //$NON-NLS-1$
	private static final String GRAPH_RIGHT_VALUE = "99%"; //$NON-NLS-1$
	private static LightTableToChartProcessor sProcessor = null;
	private final Integer mClassLock = 1;

	private int mCycle = 0;

	/**
	 * Gets the shared processor, creating it if it has not yet been created.
	 * @return	the processor to use for handling table to chart map.
	 */
	public static LightTableToChartProcessor getTableToChartProcessor() {
		// The lazy creation is not synchronized, so two threads calling at the same time could
		// each create an instance.
		if (sProcessor == null) {
			sProcessor = new LightTableToChartProcessor();
		}
		return sProcessor;
	}


	/**
	 * Creates a chart of the given type from the table in the given editor.
	 *
	 * @param ltEditorInfo	the editor containing the table
	 * @param chartType		the String representation of the chart type to create
	 *
	 * @return	true if the chart was created, false otherwise.
	 */
	public boolean execute(LtEditorInfo ltEditorInfo, String chartType) {
		boolean result = false;
		// Only one chart is built at a time through the shared instance, because mCycle is
		// per-instance state set during the call.
		synchronized (mClassLock) {
			try {
				if (ltEditorInfo == null)	// no views opened
					;
				else {
					result = CreateChart(ltEditorInfo, chartType);
				}
			} catch (OutOfMemoryError ooe) {
				ooe.printStackTrace();
				OutOfMemoryErrorHandler.showErrorMessage();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}


	/**
	 * Creates the table to chart data model given an LtEditorInfo object containing
	 * the information from the editor which has a table selected. This data model
	 * can be used to create a viz array and data to send to the chartviz engine.
	 *
	 * @param ltEditorInfo	Object containing information about a Light Table
	 *
	 * @return	the data model
	 *
	 * @throws OutOfMemoryError
	 */
	public static TableToChartDataModel createTableToChartDataModel (LtEditorInfo ltEditorInfo) throws OutOfMemoryError
	{
		TableToChartDataModel returnObject = null;
		try {
			returnObject = LightTableToChartProcessor.createDataModelFromTableLayer(ltEditorInfo);
		}
		catch (OutOfMemoryError oome) {
			oome.printStackTrace();
			throw oome;  // rethrow for someone else to handle
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return returnObject;
	}


	// suppress default constructor to ensure non-instantiability
	private LightTableToChartProcessor() {}


	/**
	 * This method will take an LtEditorInfo object containing information from a
	 * light table and will create a chart using that data.
	 *
	 * @param ltEditorInfo	the information about the table selected
	 * @param chartType		the String representation of the chart type to create
	 *
	 * @return	true if a chart was successfully created, false otherwise.
	 */
	private boolean CreateChart(LtEditorInfo ltEditorInfo, String chartType)
	{
		boolean result = false;
		int cycleOption = 0;
		Preferences saveTree = ltEditorInfo.getUIUserPrefs();
		if (saveTree != null) {
			saveTree = saveTree.node("options").node("charts");
			// The cycle preference is re-read on every call. When no preference node exists, the
			// value left by the previous call is kept.
			cycleOption = saveTree.getInt("cycle_option", 0); // default to color
			setCycle(cycleOption);
		}

		// create a data model given the information in the light table
		TableToChartDataModel tableToChartDataModel = LightTableToChartProcessor.createTableToChartDataModel(ltEditorInfo);

		// get viz array from vis specification
		byte[] vizArray = getVizArray(tableToChartDataModel, ltEditorInfo, chartType);

		// create data array from data model
		byte[] dataArray = LightTableToChartProcessor.CreateDataArrayFromDataModel(tableToChartDataModel);

		// add chart clipboard data to ltEditorInfo
		result = ltEditorInfo.addChart(getDescription(tableToChartDataModel, chartType), vizArray, dataArray);
		return result;
	}


	/**
	 * Returns the String description to use for this chart
	 *
	 * @param tableToChartDataModel	the data model representation of the table
	 * @param chartType				the type of chart
	 *
	 * @return	the String well-suited as a descriptoin for this chart
	 */
	private String getDescription(TableToChartDataModel tableToChartDataModel, String chartType) {
		String chartDescription = tableToChartDataModel.getTitle();

		// Unknown chart types keep the table title as the description, and that title may be null.
		if (chartType.equals("CreateBar")) { //$NON-NLS-1$
			chartDescription = LtResUtil.getString("TableToChartDescriptionBar"); //$NON-NLS-1$
		}
		else if (chartType.equals("CreateLine")) { //$NON-NLS-1$
			chartDescription = LtResUtil.getString("TableToChartDescriptionLine"); //$NON-NLS-1$
		}
		else if (chartType.equals("CreateDot")) { //$NON-NLS-1$
			chartDescription = LtResUtil.getString("TableToChartDescriptionDot"); //$NON-NLS-1$
		}
		else if (chartType.equals("CreateArea")) { //$NON-NLS-1$
			chartDescription = LtResUtil.getString("TableToChartDescriptionArea"); //$NON-NLS-1$
		}
		else if (chartType.equals("CreatePie")) { //$NON-NLS-1$
			chartDescription = LtResUtil.getString("TableToChartDescriptionPie"); //$NON-NLS-1$
		}

		return chartDescription;
	}


	/**
	 * Creates a Table to Chart Mapping Data Model from an LtEditorInfo object.
	 * @param ltEditorInfo	the information about the table selected
	 *
	 * @return	the TableToChartDataModel that holds the required information
	 * 			for creating a data array to send to the chartviz engine.
	 */
	@SuppressWarnings("unchecked")
	private static TableToChartDataModel createDataModelFromTableLayer(LtEditorInfo ltEditorInfo) {
		DecimalFormatSymbols dfs = new DecimalFormatSymbols(CommonState.getOLangLocale());
		String percentCharacter = String.valueOf(dfs.getPercent());
		String groupingSeparatorCharacter = String.valueOf(dfs.getGroupingSeparator());

		LightPivotTable table = ltEditorInfo.getLightPivotTable();
		TableMeasurer tableMeasurer = table.getTableMeasurer();
		int[] rowHeightArray = tableMeasurer.getRowHeights();
		int[] columnWidthArray = tableMeasurer.getColumnWidths();

		// create an array of StringBuffers to contain column names
		// that are to be hammered out at the end.
		StringBuffer columnStringBuffers[] = new StringBuffer[columnWidthArray.length];
		// similarly, create an array of StringBuffers for row labels
		StringBuffer rowStringBuffers[] = new StringBuffer[rowHeightArray.length];
		// create an array ArrayLists
		// will be an array of arrays of numbers, and eventually of numbers and nulls
		ArrayList cellValuesArrays[] = new ArrayList[columnWidthArray.length];

		String cellString;

		// initialize all StringBuffers in array
		for (int i = 0; i < rowStringBuffers.length; i++) {
			rowStringBuffers[i] = new StringBuffer();
		}
		for (int i = 0; i < columnStringBuffers.length; i++) {
			columnStringBuffers[i] = new StringBuffer();
		}

		String tableTitle = null;
		if (table.isTitleShowing()) {
			tableTitle = table.getTableTitle();
		}

		int rowHeaderIndex;
		int columnHeaderIndex;

		// row and column label separator data collection
		int layerLabelTotalRowCount = 0;
		int titleCount = 0;

		TableLayer tL = table.getCurrentLayer();
		CornerCell cornerCell = tL.getCornerCell();
		RowHeader rowHeader   = tL.getRowHeader();
		ColumnHeader columnHeader = tL.getColumnHeader();
		HeaderCellData[][] rowHeaderCellData = rowHeader.getCellData();
		HeaderCellData[][] columnHeaderCellData = columnHeader.getCellData();

		int columnStartLabelPosition = 0;
		int rowLabelColumnStartPosition;
		columnStartLabelPosition = cornerCell.getCornerCellDimension().width;

		// Sized by corner-cell height, which is the number of column-header levels.
		// columnHeaderIndex indexes it, so the column header must not have more levels than the
		// corner is high.
		String lastColumnLabel[] = new String[cornerCell.getCornerCellDimension().height];
		Arrays.fill(lastColumnLabel, ""); //$NON-NLS-1$
		int columnRemainingDepth[] = new int[cornerCell.getCornerCellDimension().height];
		Arrays.fill(columnRemainingDepth, 1);
		String columnLabelPiece;
		HeaderCellData nextColumnCell;

		for (columnHeaderIndex = 0; columnHeaderIndex < columnHeaderCellData.length; columnHeaderIndex++) {
			rowLabelColumnStartPosition = columnStartLabelPosition;
			for (int r = 0; r < columnHeaderCellData[columnHeaderIndex].length; r++) {
				nextColumnCell = columnHeaderCellData[columnHeaderIndex][r];
				if (nextColumnCell != null) {
					// Remembers how many more columns this label spans. Null cells further along
					// the span then repeat the label through lastColumnLabel.
					columnRemainingDepth[columnHeaderIndex] = nextColumnCell.getColumnSpan();
					columnLabelPiece = nextColumnCell.getCellText();
					if (columnLabelPiece != null) {
						// Pieces from each header level are joined with trailing spaces into one
						// label per table column. The label is indexed by absolute column,
						// starting after the corner-cell width. That index must stay below
						// columnWidthArray.length.
						columnStringBuffers[rowLabelColumnStartPosition].append(columnLabelPiece).append(" "); //$NON-NLS-1$
						lastColumnLabel[columnHeaderIndex] = columnLabelPiece;
					}
				}  // if nextColumnCell is not null
				else {
					// A null header cell lies inside a span, so it repeats the label of the
					// spanning cell on this level.
					columnStringBuffers[rowLabelColumnStartPosition].append(lastColumnLabel[columnHeaderIndex]).append(" "); //$NON-NLS-1$
				}
				// decrement the remaining depth of columns if needed
				for (int gg = 0; gg < columnRemainingDepth.length; gg++) {
					columnRemainingDepth[gg]--;
					if (columnRemainingDepth[gg] <= 0) {
						lastColumnLabel[gg] = ""; //$NON-NLS-1$
					}
				}
				rowLabelColumnStartPosition++;
			}   // for r in columnHeaderCellData[columnHeaderIndex]

		}    // for columnHeaderIndex

		// optional things to add that are put into the 'subtitle' part
		// layers, title, corner cell labels
		if (table.isTitleShowing()) {
			titleCount++;
		}
		if (table.isLayerLabelShowing()) {
			layerLabelTotalRowCount = table.getlayerLabelRowCount();
			titleCount += layerLabelTotalRowCount;
		}

		// the starting position for row labels
		int rowLabelRowStartPosition = titleCount + cornerCell.getCornerCellDimension().height;
		rowHeaderIndex = rowLabelRowStartPosition;

		String lastRowLabel[] = new String[cornerCell.getCornerCellDimension().width];
		Arrays.fill(lastRowLabel, ""); //$NON-NLS-1$
		int rowRemainingDepth[] = new int[cornerCell.getCornerCellDimension().width];
		Arrays.fill(rowRemainingDepth, 1);
		HeaderCellData nextRowCell;
		String rowLabelPiece;
		for (HeaderCellData[] nextRowArray : rowHeaderCellData) {
			for (int c = 0; c < nextRowArray.length; c++) {
				nextRowCell = nextRowArray[c];
				if (nextRowCell != null) {
					// Same span bookkeeping as for columns, but per row-header level, counted down
					// once per table row.
					rowRemainingDepth[c] = nextRowCell.getRowSpan();
					rowLabelPiece = nextRowCell.getCellText();
					if (rowLabelPiece != null) {
						// rowHeaderIndex is an absolute measured-row index, so it must stay below
						// rowHeightArray.length.
						rowStringBuffers[rowHeaderIndex].append(rowLabelPiece).append(" "); //$NON-NLS-1$
						lastRowLabel[c] = rowLabelPiece;
					}
				}  // if nextRowCell is not null
				else {
					rowStringBuffers[rowHeaderIndex].append(lastRowLabel[c]).append(" "); //$NON-NLS-1$
				}
			}
			// decrement the remaining depth of rows if needed
			for (int rr = 0; rr < rowRemainingDepth.length; rr++) {
				rowRemainingDepth[rr]--;
				if (rowRemainingDepth[rr] <= 0) {
					lastRowLabel[rr] = ""; //$NON-NLS-1$
				}
			}
			rowHeaderIndex++;
		}

		// index used for indexing into the StringBuffer[] array for columns
		int columnIndex;
		int rowIndex;
		// index into ArrayLists for convenient adding of objects
		int columnHashIndex;
		int columnTotal = columnWidthArray.length;
		int columnResults[] = table.getTableMeasurer().getColumnWidths();
		int rowResults[] = table.getTableMeasurer().getRowHeights();

		Rectangle cellRect = table.getDataAreaBounds();
		int xPosition = (int)cellRect.getMinX();
		int yPosition = (int)cellRect.getMinY();
		int yPositionIncrement;
		Rectangle otherRect = new Rectangle();

		DataCells dataCellLayer = table.getCurrentLayer().getDataCells();
		Dimension dataCellsDim = dataCellLayer.getDataCellsDimension();
		CellData nextCellJUI[];
		CellData nextCell;

		double doubleValue;

		// Each data row appends one entry per column list. Every column list therefore stays the
		// same length, and entry h is always data row h. AssembleDataModel relies on that
		// alignment to give the row category.
		for (int rC = 0; rC < dataCellsDim.height; rC++) {
			// re-set the x-position for columns
			xPosition= (int)cellRect.getMinX();

			nextCellJUI = dataCellLayer.getDataRow(rC);
			// nextCellJUI can not be null

			for (int c = 0; c < dataCellsDim.width && c < nextCellJUI.length; c++) {
				rowIndex = rowLabelRowStartPosition + rC;
				columnIndex = columnStartLabelPosition + c;
				columnHashIndex = columnIndex;
				if (cellValuesArrays[columnHashIndex] == null) {
					cellValuesArrays[columnHashIndex] = new ArrayList();
				}
				nextCell = nextCellJUI[c];
				// Null data cells add a null and still move x by the column width. That keeps the
				// positions of later cells in the row correct for the selection test.
				if (nextCell == null) {
					// A null entry means the cell is not part of the chart. NaN means it is
					// included but has no plottable number.
					cellValuesArrays[columnHashIndex].add(null);
					xPosition += columnResults[columnStartLabelPosition + c];
					continue;
				}

				cellString = nextCell.getCellText();

				// measure the cell
				otherRect.setRect(xPosition, yPosition,
							 columnResults[columnIndex],
							 rowResults[rowIndex]);

				// only cells within the current selection are included
				if (isDataCellSelected(ltEditorInfo, otherRect)) {
					// process the cell
					try {
						if (cellString != null) {
							cellString = cellString.trim();
							if (cellString.length() > 0) {
								if (nextCell.isNumeric()) {
									doubleValue = nextCell.getNumber();

									// don't plot dates
									SPSS_Format fmt = nextCell.getSPSSFormat();
									// Numeric cells with a date or time format become NaN, so they
									// are included but not plotted.
									if (fmt != null && fmt.getFormatType().isDateOrTimeFormat()) {
										doubleValue = Double.NaN;
									}
									cellValuesArrays[columnHashIndex].add(doubleValue);
								}
								// if it's not a double, convert to a double and add it
								else {
									double result;
									// check for percent character or currency symbol, and get rid of it and of grouping separators
									if (cellString.contains(percentCharacter) || cellString.contains(dfs.getCurrencySymbol())
											) {
										// Grouping separators are removed only when a percent or
										// currency sign is present. A plain "1,234" is not
										// stripped and may fail to parse, which gives NaN.
										cellString = cellString.replace(percentCharacter, "").replace(dfs.getCurrencySymbol(), "").replace(groupingSeparatorCharacter, ""); //$NON-NLS-1$ //$NON-NLS-2$
									}
									// take locale math identifiers off
									// check that the NumberFormat can read the Number
									String numberString = removeLocale(dfs, cellString);
									if (numberString.length() > 0) {
										try {
											result = Double.parseDouble(numberString);
											cellValuesArrays[columnHashIndex].add(result);
										}
										catch (NumberFormatException nfe) {
											cellValuesArrays[columnHashIndex].add(Double.NaN);
										}
									}
									else {
										cellValuesArrays[columnHashIndex].add(Double.NaN);
									}
								}
							}
							else {
								cellValuesArrays[columnHashIndex].add(Double.NaN);
							}

						}
						else {
							cellValuesArrays[columnHashIndex].add(Double.NaN);
						}
					}
					catch (NumberFormatException nfe) {
						cellValuesArrays[columnHashIndex].add(Double.NaN);
					}
				}
				else {
					// Cells outside the selection get null rather than NaN, so they are left out
					// of the data entirely.
					cellValuesArrays[columnHashIndex].add(null);
				}
				xPosition += columnResults[columnStartLabelPosition + c];
			}
			// y moves by the height of this data row's measured row, which is offset by the label
			// start position just like rowIndex.
			yPositionIncrement = rowResults[rowLabelRowStartPosition + rC];
			yPosition += yPositionIncrement;
		}

		// data to be put into TableToChartDataModel
		// cellValuesArrays - arrays of double values
		// columnStringBuffers - column labels
		// rowStringBuffers - row labels
		// plus the number of columns and rows
		TableToChartDataModel tableToChartDataModel = AssembleDataModel(tableTitle, columnTotal, cellValuesArrays,
				columnStringBuffers, rowHeightArray.length, rowStringBuffers);

		return tableToChartDataModel;
	}


	/**
	 * This method does locale locale removal of OLangLocale-specific decimal separator
	 * and minus sign characters.
	 * @param dfs	the decimal format symbols to use to figure out the locale specific characters
	 * @param cellString	the particular cell string to evaluate
	 * @return	the String with the decimal separator and minus sign characters replaced.
	 */
	public static String removeLocale(DecimalFormatSymbols dfs, String cellString) {
		char dSep = dfs.getDecimalSeparator();
		char mSign = dfs.getMinusSign();
		String numberString = null;
		if (cellString != null) {
			numberString = cellString.replace(dSep, '.').replace(mSign, '-').trim();
		}
		return numberString;
	}

	/**
	 * Determines whether or not this particular cell corresponding to the given rectangle
	 * should be included in the chart. An important criterion is whether or not any selection
	 * areas in the editor intersect this rectangle.
	 *
	 * @param ltEditorInfo	collection of useful items from the editor
	 * @param cellRect		the rectangle indicating the position and relative size of this particular cell
	 *
	 * @return	true if this particular cell in the chart should be included in the data model, false otherwise
	 */
	static boolean isDataCellSelected(LtEditorInfo ltEditorInfo, Rectangle cellRect) {
		boolean result = false;

		// selection type 5: columns, 6: rows, 7: cells, -1: none
		boolean columnSelection = ltEditorInfo.getSelectionMgr().containSelectionType(5);
		boolean rowSelection = ltEditorInfo.getSelectionMgr().containSelectionType(6);

		// Codes 5, 6 and 7 and -1 are the selection kinds listed above. When no row, column or
		// cell-area selection exists, every data cell is treated as selected.
		if (!columnSelection && !rowSelection && (ltEditorInfo.getSelectionMgr().getSelectionAreaType() == -1)) {
			result = true;   // no selection, so everything selected
		}
		else if (ltEditorInfo.getSelectionMgr().getSelectionAreaType() == 7) {
			// determine whether or not there were cells selected in non-multi-select
			if (ltEditorInfo.getSelectionMgr().getSelectedCells().size() == 1) {
				// With exactly one selected cell, every data cell counts as selected and the
				// rectangle is not tested.
				result = true;  // there is only 1 cell selected. Don't worry about matching the rectangle
			}
			// else, multi-selection (ctrl+)
			else {
				for(SelectionArea selectionArea : ltEditorInfo.getCanvas().getSelectionAreas()) {
					// Only the centre point of the cell is tested against each selection area. A
					// cell at (10,20) with size 40x10 is tested at (30,25), so an area that clips
					// just a corner of the cell does not include it.
					Rectangle cellRectCenter = new Rectangle(cellRect.x+cellRect.width/2,
															 cellRect.y+cellRect.height/2,
															 1, 1);  // just the cell in question
					if (selectionArea.getRect().contains(cellRectCenter.x, cellRectCenter.y)) {
						result = true;
						break;
					}
				} // for each selection area
			} // else there are multiple cells selected (control+ or shift+ selections)
		} // else the selection area is a selection area containing cells
		else if (ltEditorInfo.getSelectionMgr().getSelectionAreaType() == 5 ||
				 columnSelection ||
				 ltEditorInfo.getSelectionMgr().getSelectionAreaType() == 6 ||
			     rowSelection ) {
			for(SelectionArea selectionArea : ltEditorInfo.getCanvas().getSelectionAreas()) {
				// Columns are compared on x when the area type is 5 or any column selection
				// exists. Otherwise rows are compared on y. The loop stops at the first area that
				// overlaps.
				result |= intersects(selectionArea.getRect(), cellRect, ltEditorInfo.getSelectionMgr().getSelectionAreaType() == 5 || columnSelection);
				if (result) {
					// no need to check for other selection areas
					break;
				}
			}
		} // else need to check selection areas to see whether they intersect
		else {  // all other selection types include every cell
			// Any other selection type keeps every cell, so the chart uses the whole table.
			result = true;
		}
		return result;
	}


	/**
	 * Creates a data array that can be sent to the chartviz engine from
	 * the data model. The data array that needs to be sent to the chartviz
	 * engine consists of an array of doubles that will be categorized by
	 * a String description.
	 *
	 * @param tableToChartDataModel The data model that lists the category labels
	 * 								and the array of doubles to be categorized.
	 *
	 * @return	data array that can be sent in a request of type CHARTVIZ
	 */
	public static byte[] CreateDataArrayFromDataModel(TableToChartDataModel tableToChartDataModel)
	{
		byte[] returnData = null;
		// get data out of data model and create a data array for sending over
		if (tableToChartDataModel.getData() != null && tableToChartDataModel.getNames() != null) {
			VizDataProcessor processor = new VizDataProcessor();
			Collection<VizDataSource> vizDataSources = new Vector<VizDataSource>();
			// Row count comes from the first array, which holds the cell values. All category
			// arrays have the same length.
			VizDataSource dataSource = processor.createDataSource(((Object[])tableToChartDataModel.getData()[0]).length);
			dataSource.setID("chartData"); //$NON-NLS-1$
			// set names from string array
			for (int i = 0; i < tableToChartDataModel.getNames().length; i++) {
				AddDataSourceColumn(tableToChartDataModel.getData(), i, tableToChartDataModel.getNames()[i], dataSource);
			}
			vizDataSources.add(dataSource);
			VizDataWriter dataWriter = processor.getDataWriter();
			ByteBuffer buffer = dataWriter.writeStreamData(vizDataSources);
			dataWriter.releaseAllData();
			returnData = buffer.array();
		}
		return returnData;
	}

	/**
	 * This method will add the given array to the data source with the
	 * given name. It is a helper method that is used to assist the
	 * <code>CreateDataArrayFromDataModel</code> method.
	 *
	 * @param data			array to assign data from, as either a
	 * 						Double[] array or an Object[] array
	 * @param i				the dimension or position in the Object[]
	 * @param columnName	what to name the column
	 * @param dataSource	the data source that will have the column
	 * 						set.
	 */
	private static void AddDataSourceColumn(Object[] data, int i, String columnName, VizDataSource dataSource) {
		double returnValues[] = null;
		// assign returnValue based on what type the array is
		if (data[i] instanceof Double[]) {
			returnValues = new double[((Double[])data[i]).length];
			for (int r = 0; r < returnValues.length; r++) {
				returnValues[r] = ((Double[])data[i])[r];
			}
		}
		// assume Object[] which is array of Object['s that are instances of Double and sometimes null
		else {
			returnValues = new double[((Object[])data[i]).length];
			int index = 0;
			for (Object nextObject: (Object[])data[i]) {
				// Starts as NaN so that null entries stay missing. Infinite values are also turned
				// into NaN.
				returnValues[index] = Double.NaN;
				// null entries stay NaN
				if (nextObject != null) {
					// convert Strings into numbers
					if (nextObject instanceof String) {
						try {
							returnValues[index] = Double.parseDouble((String)nextObject);
						}
						catch (NumberFormatException nfe) {
							// convert to sysmis by adding a NaN to position
							returnValues[index] = Double.NaN;
						}
					}
					else if (nextObject instanceof Double) {
						if (Double.isInfinite(((Double)nextObject).doubleValue())) {
							// convert to sysmis by adding a NaN to position
							returnValues[index] = Double.NaN;
						}
						else {
							returnValues[index] = ((Double)nextObject).doubleValue();
						}
					}
					else {
						// Any other type aborts the whole data array. The caller in execute
						// catches the exception, and no chart is added.
						throw new NumberFormatException();
					}
				}
				index++;
			}
		}

		if (returnValues != null) {
			dataSource.setColumn(columnName, DoubleBuffer.wrap(returnValues));
		}
	}


	/**
	 * This method assembles the data model from the passed-in ArrayList of Objects,
	 * which might be Double values, or null values, and arrays of StringBuffer's which
	 * represent the row and column labels. Two arrays of data are extracted from
	 * this information--the data itself, and an array of String names that are used
	 * for Category3D dimensions.
	 *
	 * @param table_title			the title of the table
	 * @param columns				the number of columns in the table
	 * @param cellValuesArrayList	the array of ArrayLists of Object's representing
	 * 								cells (containing Double's and null values)
	 * @param col_strings			the array of column StringBuffer's
	 * @param rows					the number of rows in the table
	 * @param row_strings			the array of row StringBuffer's
	 *
	 * @return	a data model object that can convert itself to a data array
	 */
	@SuppressWarnings("unchecked")
	private static TableToChartDataModel AssembleDataModel(String table_title, int columns, ArrayList[] cellValuesArrayList,
			StringBuffer[] col_strings, int rows, StringBuffer[] row_strings) {
		TableToChartDataModel tableToChartDataModel = new TableToChartDataModel();
		tableToChartDataModel.setTitle(table_title);

		// determine first column with non-null data
		int firstColumn = -1;
		int firstRow = -1;
		int totalArrayListCounts = 0;

		// set the String row dimensions to include the column labels and
		// row labels as first and second dimensions for the StringArray
		// RowLabel Strings
		int rowLabelcount = 0;
		int columnLabelcount = 0;

		int rowNameStartIndex = -1;
		int columnNameStartIndex = -1;

		// first column that actually contributes a value
		int firstDataColumn = -1;

		Object zValues[] = null;
		String dimensionNames[] = null;
		ArrayList nextNonEmptyArrayList;

		// Counts the non-null values over all columns. columnNameStartIndex is the row position of
		// the first included value in the first column that has one.
		for (int i = 0; i < columns; i++) {
			// look for columns with double values to know where the data is
			if (cellValuesArrayList[i] != null) {
				// first check the ArrayList to see whether there are any cell values to compute
				if (!(cellValuesArrayList[i].isEmpty())) {
					// A column counts as labelled only if it has values and non-empty header text.
					if (col_strings[i].length() > 0) {
						columnLabelcount++;
					}
					// count the non-null values and remember the first position holding one
					for (int h = 0; h < cellValuesArrayList[i].size(); h++) {
						if (cellValuesArrayList[i].get(h) == null) {
						}
						else {
							if (columnNameStartIndex == -1) {
								columnNameStartIndex = h;
							}
							totalArrayListCounts++;
						}
					}
				}

				// first column that has a value list
				if (firstColumn == -1) {
					firstColumn = i;
				}
			}
		}

		// look for rows with Strings in them to figure out where the row labels are
		for (int i = 0; i < rows; i++) {
			if (row_strings[i].length() > 0) {
				rowLabelcount++;
				if (firstRow == -1) {
					firstRow = i;
				}
			}
		}

		// if there are no row labels, don't build any
		if (firstRow == -1) {
			row_strings = null;
		}
		else {
			// add size of row name labels to the start position of names
			rowNameStartIndex = firstRow + columnNameStartIndex;
		}

		// one extra dimension automatically from cell record in data records
		// whether to incorporate up to two categories (category0 or category1)
		// is decicsion based on counts of above quantities
		if (totalArrayListCounts > 0) {
			// The "cell" dimension is always present. A row category and a column category are
			// added only when labels of that kind exist. With no labels at all the model gets no
			// data, and CreateDataArrayFromDataModel then returns null.
			int dimension_counter = 1; // starting with cell
			if (columnLabelcount > 0) {
				dimension_counter++;
			}
			if (rowLabelcount > 0) {
				dimension_counter++;
			}

			if (dimension_counter > 1) {

				// start building the data model
					zValues = new Object[dimension_counter];
				dimensionNames = new String[dimension_counter];
				dimensionNames[0] = "cell"; //$NON-NLS-1$
				// Slot 1 always uses the row-category name, even when only column labels exist.
				// Its values are per-row indices regardless.
				dimensionNames[1] = getDimensionName(0);
					// as long as there are at least 3 dimensions, do the 2nd
				if (dimension_counter > 2) {
					dimensionNames[2] = getDimensionName(1);
				}

				int counter = 0;
				int columnCounter = 0;
				int rowCounter = 0;

				// acquire initial array for Object[0] which is an array of Double's
				zValues[0] = new Object[totalArrayListCounts];

				/*
				 * Allocate the String arrays for object 2 (row labels) and/or
				 * Object 3 (column labels);
				 * these arrays are the same length as Object 1 (cell records) and
				 * will need to be iterated through to fill them with the string labels
				 */
				zValues[1] = new String[totalArrayListCounts];
				if (dimension_counter > 2) {
					zValues[2] = new String[totalArrayListCounts];
				}

				// copy over arrays into the row
				int a;
				// Flattens the included values column by column. Each value is tagged with its row
				// index within the column list, and its column index counted from firstColumn as a
				// string. For example, two columns of two values give rows "0","1","0","1" and
				// columns "0","0","1","1".
				for (a = firstColumn; a < columns; a++) {
					nextNonEmptyArrayList = cellValuesArrayList[a];
					if (nextNonEmptyArrayList == null) {
						columnCounter++;
						continue;
					}
					rowCounter = 0;
					for (int b = 0; b < nextNonEmptyArrayList.size(); b++) {
						if (nextNonEmptyArrayList.get(b) == null) {
						}
						else {
							if (firstDataColumn == -1) {
								firstDataColumn = a;
							}
							((Object[])zValues[0])[counter] = nextNonEmptyArrayList.get(b);
							if (dimension_counter > 2) {
								((String[])zValues[2])[counter] = "" + columnCounter; //$NON-NLS-1$
							}
							((String[])zValues[1])[counter] = "" + rowCounter; //$NON-NLS-1$
							counter++;
						}    // if nextNonEmptyArrayList.get(b) is not null
						rowCounter++;
					}     // for each element of the ArrayList of Double's (and null values)
					columnCounter++;
				}   // for a from firstColumn through a==columns

				// if there are 3 dimensions and one of the category arrays has exactly one
				// distinct value, collapse this to a 2-dimensional dataset
				boolean rowTable = false;
				if (dimension_counter > 2) {
					String[] dim1Categories = getCategories((String[])zValues[1]);
					String[] dim2Categories = getCategories((String[])zValues[2]);
					// When the row or column category has a single distinct value, it is dropped
					// and the chart becomes one-dimensional. If only one row remains, the column
					// indices take over the row-category slot and the model is marked as a row
					// table.
					if (dim1Categories.length == 1 || dim2Categories.length == 1) {

							Object newZValues[] = new Object[2];
							String newNames[] = new String[2];
							newNames[0] = "cell"; //$NON-NLS-1$
							// The kept category is always named with level 0, even when it holds
							// column indices.
							newNames[1] = getDimensionName(0);
						newZValues[0] = zValues[0];
						// either 1st column or 2nd column is the one with row names in a special 'dimension1'
						if (dim1Categories.length == 1) {
							newZValues[1] = zValues[2];
							rowTable = true;
						}
						else {
								newZValues[1] = zValues[1];   // dim2 has a single category
							}
						zValues = newZValues;
						dimensionNames = newNames;
					}
				}
				tableToChartDataModel.setRowTable(rowTable);
				if (dimensionNames.length == 2) {
					// optional subtitle
					// check to see if there is a case where it's a 2-category table and
					// one of the varibles is row labels not column labels
					if (rowTable && rowNameStartIndex != -1) {
						tableToChartDataModel.setSubTitle(row_strings[rowNameStartIndex].toString());
					}
					else if (firstDataColumn != -1) {
						tableToChartDataModel.setSubTitle(col_strings[firstDataColumn].toString());

					}
				}
				if (rowTable) {
					// In a row table the kept category holds column indices, so column labels are
					// passed as the row relabelling too.
					AddCategoryLabelsToDataModel(tableToChartDataModel, firstColumn, columns, col_strings, firstColumn, columns, col_strings);
				}
				else {
					AddCategoryLabelsToDataModel(tableToChartDataModel, firstColumn, columns, col_strings, firstRow, rows, row_strings);
				}
				tableToChartDataModel.setData(zValues);
				tableToChartDataModel.setNames(dimensionNames);
			}
		}    // if totalArrayListCounts is greater than zero
		return tableToChartDataModel;
	}

	/**
	 * This method constructs a FormatSpecification object which relabels the category names from
	 * generic categories such as "0", "1", "2", etc, to their actual descriptive labels.
	 *
	 * @param tableToChartDataModel	the data model containing data and information about that data
	 * @param firstColumn	the first column to consider
	 * @param columns	the last column to use
	 * @param col_strings	the column StringBuffers with text labels
	 * @param firstRow	the first row to consider
	 * @param rows	the last row to consider
	 * @param row_strings	the row StringBuffers with text labels
	 *
	 * @return	true if adding relabelings was successful
	 */
	private static boolean AddCategoryLabelsToDataModel(TableToChartDataModel tableToChartDataModel,
			int firstColumn, int columns, StringBuffer[] col_strings, int firstRow, int rows,
			StringBuffer[] row_strings) {
		boolean returnValue = false;
		if (col_strings != null) {
			FormatSpecification column_formatspecification = new FormatSpecification();
			String from_string;
			for (int i = firstColumn; i < columns; i++) {
				// Relabels the index strings "0","1",… (counted from the first column or row) to
				// the trimmed header text. These indices must line up with the counters written in
				// AssembleDataModel.
				from_string = (i-firstColumn)+""; //$NON-NLS-1$
				column_formatspecification.addRelabeling(new RelabelSpecification(from_string, col_strings[i].toString().trim()));
				returnValue = true;
			}
			tableToChartDataModel.setColumnFormatSpecification(column_formatspecification);
		}
		if (row_strings != null) {
			FormatSpecification row_formatspecification = new FormatSpecification();
			String from_string;
			for (int i = firstRow; i < rows; i++) {
				from_string = (i-firstRow)+""; //$NON-NLS-1$
				row_formatspecification.addRelabeling(new RelabelSpecification(from_string, row_strings[i].toString().trim()));
				returnValue = true;
			}
			tableToChartDataModel.setRowFormatSpecification(row_formatspecification);
		}
		return returnValue;
	}

	/**
	 * Gets the name of a numbered category at the given level.
	 *
	 * @param level	the level of the category to get the name for
	 *
	 * @return	the String name of the numbered category at the given level
	 */
	private static String getDimensionName(int level) {
		return "dimension" + level + "categories"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Gets the String label corresponding to a numbered category.
	 *
	 * @param ltEditorInfo	information from the light table editor
	 * @param level		the level at which to get the category name
	 *
	 * @return	the String label of the category at the given level
	 */
	public static String getDimensionLabel(LtEditorInfo ltEditorInfo, int level)
	{
		String returnLabel = ""; //$NON-NLS-1$
		if (level >= 1) {
			// top level header
			LightPivotTable lpt = ltEditorInfo.getLightPivotTable();
			// Level 1 or above labels the axis from the innermost column dimension; level 0 uses
			// the innermost row dimension. With no such dimension the label stays empty.
			long[] dimensions = lpt.getPivotTable().GetColumnDimensions(lpt.getTableHandle());
			if (dimensions != null && dimensions.length > 0) {
				HeaderCellData headerCellData = new HeaderCellData();
				lpt.getCellText().fillInCellDataEx(headerCellData,
													lpt.getTableHandle(),
													dimensions[dimensions.length-1],
													lpt.getCellFormatter());
				returnLabel = headerCellData.getCellText();
			}
		}
		else {
			// left level header
			LightPivotTable lpt = ltEditorInfo.getLightPivotTable();
			long[] dimensions = lpt.getPivotTable().GetRowDimensions(lpt.getTableHandle());
			if (dimensions != null && dimensions.length > 0) {
				HeaderCellData headerCellData = new HeaderCellData();
				lpt.getCellText().fillInCellDataEx(headerCellData,
													lpt.getTableHandle(),
													dimensions[dimensions.length-1],
													lpt.getCellFormatter());
				returnLabel = headerCellData.getCellText();
			}
		}

		return returnLabel;
	}


	/**
	 * Returns the number of actual dimensions in the array of dimension names.
	 *
	 * @param names	the array of dimension names
	 *
	 * @return	the number of actual dimensions
	 */
	private int getNumberOfDimensions(String[] names)
	{
		int returnValue = 0;
		boolean containsDimension;
		boolean containsCategory;
		// Counts the category dimensions by name, so the "cell" name is never counted. A null
		// names array throws here. That happens when the model got no data, and execute then
		// catches it.
		for (String aName : names) {
			containsDimension = aName.contains("dimension"); //$NON-NLS-1$
			containsCategory = aName.contains("categories"); //$NON-NLS-1$

			if (containsDimension && containsCategory) {
				returnValue++;
			}
		}

		return returnValue;
	}


	/**
	 * Obtains a byte array containing compressed viz information given the data model
	 * representation of the chart to be made and the current selected light table
	 * represented by a LtEditorInfo object.
	 *
	 * @param tableToChartDataModel	the data model of information for converting to data
	 * @param ltEditorInfo	the information from the currently active light table
	 * @param chartType				description of the type of chart to construct
	 * @return	the compressed viz bytes, or null if they could not be created
	 * @throws OutOfMemoryError
	 */
	private byte[] getVizArray(TableToChartDataModel tableToChartDataModel, LtEditorInfo ltEditorInfo, String chartType) throws OutOfMemoryError
	{
		byte[] vizArray = null;

		try {
			VisualizationSpecification specification = new VisualizationSpecification();
			String gplString = CreateGPLSyntax(tableToChartDataModel, ltEditorInfo, chartType);
			GplParser parser = new GplParser();
			// The GPL text is parsed and translated to a specification, and labels, titles, legend
			// and styles are applied afterwards. ApplyLabel finds the variables by the dimension
			// names used in the GPL.
			Specification gplSpecification = parser.parse(gplString);
			GplTranslator translator = new GplTranslator();
			specification = translator.getVisualizationSpecification(gplSpecification);
			// get locale from user's setting
			specification.setLocale(LtResUtil.getSpssLocale());
			ApplyLabels(ltEditorInfo, specification, tableToChartDataModel);
			// apply the title
			ApplyTitles(ltEditorInfo, specification, specification, tableToChartDataModel);

			// apply the legend if necessary
			applyLegend(specification);

			// apply the styles
			ApplyStyleSpecification(specification);

			final CharArrayWriter writer = new CharArrayWriter();
			specification.writeXml(writer);
			// get the section of the array that has information
			ByteBuffer compressedStream = VizDataWriter.compressStream(ByteBuffer.wrap(writer.toString().getBytes("UTF-8"))); //$NON-NLS-1$
			vizArray = compressedStream.array();
		}
		catch (OutOfMemoryError oome) {
			oome.printStackTrace();
			throw oome;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return vizArray;
	}


	/**
	 * Applies the style to the given visualization specification provided.
	 *
	 * @param specification	the visualization specification for which to apply the style specifications
	 */
	@SuppressWarnings("unchecked")
	private void ApplyStyleSpecification(VisualizationSpecification specification)
	{
		LabelSpecification[] labels = (LabelSpecification[])specification.findDescendantsOfType(LabelSpecification.class);
		for (LabelSpecification nextLabel : labels) {
			if (nextLabel.getStyle() == null) {
				StyleSpecification newLabelStyle = new StyleSpecification();
				newLabelStyle.setColor(Color.black);
				newLabelStyle.setFontBold(Boolean.TRUE);
				// Only labels with no style of their own get the black bold default. Existing
				// styles are left unchanged.
				TrinityUtil.setStyleForSpecification(specification, nextLabel, newLabelStyle, "");
			}
		}

		// make default tick mark colors black
		MajorTicksSpecification[] tickSpecs = (MajorTicksSpecification[])specification.findDescendantsOfType(MajorTicksSpecification.class);
		for (MajorTicksSpecification nextTickSpec : tickSpecs) {
			if (nextTickSpec.getStyle() == null) {
				StyleSpecification newTickStyle = new StyleSpecification();
				newTickStyle.setColor(Color.black);
				TrinityUtil.setStyleForSpecification(specification, nextTickSpec, newTickStyle, "");
			}
		}

		// set the color of legend text to black
		LegendSpecification[] legendSpecs = (LegendSpecification[])specification.findDescendantsOfType(LegendSpecification.class);
		for (LegendSpecification legendSpec : legendSpecs) {
			if (legendSpec.getTickTextStyle() == null) {
				StyleSpecification newLegendStyle = new StyleSpecification();
				newLegendStyle.setColor(Color.black);
				legendSpec.setTickTextStyle(newLegendStyle);
			}
		}

		// build the default frame style on top of the existing style specifications
		StyleSpecification[] styles = specification.getStyleSpecifications();
		StyleSpecification newDefaultFrameStyle = new StyleSpecification();
		newDefaultFrameStyle.setFontFamily("SansSerif"); //$NON-NLS-1$
		newDefaultFrameStyle.setFontSize(new Length("8pt")); //$NON-NLS-1$
		newDefaultFrameStyle.setFontBold(Boolean.FALSE);
		// Existing style specifications are merged into a new SansSerif 8pt non-bold default,
		// which is then set on the top specification.
		for (StyleSpecification nextStyle : styles) {
			newDefaultFrameStyle.addStyle(nextStyle);
		}

		// set newDefaultFrameStyle to be the Viz's default style
		TrinityUtil.setStyleForSpecification(specification, specification.getTop(), newDefaultFrameStyle, "");

	}


	/**
	 * Applies the layer label names by first finding the appropriate label specification
	 * and then associating a format specification with new relabelings to it.
	 *
	 * @param ltEditorInfo	information from the editor
	 * @param specification	the visualization specification that will have labels applied to
	 * @param tableToChartDataModel	the data model that has label information which we need
	 */
	private void ApplyLabels(LtEditorInfo ltEditorInfo, VisualizationSpecification specification, TableToChartDataModel tableToChartDataModel)
	{
		// 1. Column labels. Create format Specification with appropriate labels
		ApplyLabel(specification, tableToChartDataModel.getColumnFormatSpecification(), getDimensionLabel(ltEditorInfo, 1), getDimensionName(1));
		// 2. Row labels.
		ApplyLabel(specification, tableToChartDataModel.getRowFormatSpecification(), getDimensionLabel(ltEditorInfo, 0), getDimensionName(0));
	}


	/**
	 * Applies the layer label names by first finding the appropriate label specification
	 * and then associating a format specification with new relabelings to it.
	 *
	 * @param specification	the Visualization Specification that will have labels applied to
	 * 						(keys off the name to find the variable specification)
	 * @param formatSpecification	the new format specification that will apply new labels
	 * @param layerLabel	the String object representing the name of the label
	 * @param layerName		the name identifier for the label specification
	 */
	private void ApplyLabel(VisualizationSpecification specification,
			                  FormatSpecification formatSpecification, String layerLabel, String layerName) {
		// find corresponding dimension and set its label and display format
		if (layerName != null) {
			SourceVariableSpecification variableSpecification =
				(SourceVariableSpecification) specification.getSpecification(layerName);
			// if this is not a row or column table, don't put anything there
			if (variableSpecification != null) {
				variableSpecification.setLabel(layerLabel);
				variableSpecification.setDisplayFormatChild(formatSpecification);
			}
		}
	}


	/**
	 * Sets the titles to use for the chart given the light table selected and the visualization
	 * specification to set the titles to. A single StringBuffer collects the overall title,
	 * the layer labels and the subtitle.
	 *
	 * @param ltEditorInfo	data object containing information from the light table editor
	 * @param parent		parent visualization specification object (not used)
	 * @param vizSpec 		the Visualization Specification that will have titles applied
	 * @param dataModel		the data model used to create the visualization
	 */
	private void ApplyTitles(LtEditorInfo ltEditorInfo, VisualizationSpecification parent,
			VisualizationSpecification vizSpec, TableToChartDataModel dataModel)
	{
		// extract title string and subtitle string out of data model and put into tt
		StringBuffer tt = new StringBuffer();
		if (dataModel.getTitle() != null) {
			tt.append(dataModel.getTitle());
			tt.append("\n"); //$NON-NLS-1$
		}
		// layer information
		tt.append(getLayerLabelsString( ltEditorInfo.getLightPivotTable() ));
		// subtitle information
		if (dataModel.getSubTitle() != null) {
			tt.append(dataModel.getSubTitle());

		}
		String titleText = tt.toString();
		if (titleText.length() > 0) {		// only create frame if text exists
			CreateTitleFrame(vizSpec, titleText);
		}
	}


	/**
	 * Applies the default position to the legend such that the legend appears off to the
	 * right side of the graph.
	 *
	 * @param specification		the parent visualization specification containing the legend frame
	 */
	private void applyLegend(VisualizationSpecification specification) {
		ContainerFrameSpecification containerFrameSpecification = TrinityUtil.getLengendContainer(specification);

		if (containerFrameSpecification != null) {
			LocationSpecification widthLocationSpecification = FrameUtil.getLocationByPart(containerFrameSpecification, LocationPartType.WIDTH);
			if (widthLocationSpecification != null) {
				// The legend container may take at most 25% of the width, and the graph's right
				// edge is attached to it.
				widthLocationSpecification.setMax( new Length( "25%" ) );
			}
			GraphSpecification gs = TrinityUtil.getGraphSpec( specification );
			LocationSpecification right = FrameUtil.getLocationByPart( gs, LocationPartType.RIGHT );
			if( right == null ) {
				right = new LocationSpecification( LocationPartType.RIGHT );
				gs.addLocation( right );
			}
			right.setAttachedTo(containerFrameSpecification);
		}
	}


	/**
	 * A helper method useful for obtaining a label description of a layer table.
	 *
	 * @param layer	the layer whose dependent layers supply the labels
	 *
	 * @return	the String label of this layer
	 */
	private String getGroupsLabel( LayerSpecification layer ) {
		String returnValue = ""; //$NON-NLS-1$
		VariableSpecification parentVariableSpecification = layer.getVariable();
		LayerSpecification[] layers = (LayerSpecification[]) layer.getParent().findDescendantsOfType( LayerSpecification.class );
		for( LayerSpecification otherLayer : layers ) {
			if( otherLayer != layer ) {
				VariableSpecification childVariableSpecification = otherLayer.getVariable();
				if( childVariableSpecification.getDependsOn() == parentVariableSpecification ) {
					if( childVariableSpecification instanceof DerivedVariableSpecification ) {
						RelabelSpecification relabel[] = (RelabelSpecification[]) ((DerivedVariableSpecification)childVariableSpecification).findDescendantsOfType( RelabelSpecification.class );
						if( relabel.length > 0 ) {
							String value = otherLayer.getValue();
							for( RelabelSpecification r : relabel ) {
								if( value.equals( r.getFrom() ) ) {
									// Matching relabels are prepended, so later layers end up
									// first in the label.
									returnValue = r.getTo() + " " + returnValue;
								}
							}
						}
					}
				}
			}
		}
		return returnValue;
	}

	/**
	 * Creates a frame specification to place a label in which goes at the top of the chart as a title.
	 *
	 * @param spec      the base Visualization Specification at the top of this visualization spec tree
	 * @param label     the String indicating the title to place, where the title is separated appropriately
	 * 					by new line characters if needed
	 *
	 * @return  the label frame specification containing the Specifications placed for this title location in the tree
	 */
	@SuppressWarnings("rawtypes")
	private LabelFrameSpecification CreateTitleFrame( VisualizationSpecification spec, String label ) {
		LabelFrameSpecification returnObject = new LabelFrameSpecification( label );

		int titleFrameHeight = TITLE_FRAME_HEIGHT;

		// more than two lines of title text need a taller frame
		String labels[] = label.split( "\n" );
		// Titles with more than two lines get a frame four title-heights high (112px) instead of
		// two (56px).
		if( labels != null && labels.length > 2 ) {
			titleFrameHeight = TITLE_HEIGHT * 4;
		}

		// set location specifications for this frame
		LocationSpecification height = FrameUtil.createFixedLocationSpec( LocationPartType.HEIGHT, titleFrameHeight + "px" ); //$NON-NLS-1$
		LocationSpecification top    = FrameUtil.createFixedLocationSpec( LocationPartType.TOP, TITLE_TOP_VALUE ); //$NON-NLS-1$
		LocationSpecification left   = FrameUtil.createFixedLocationSpec( LocationPartType.LEFT, TITLE_LEFT_VALUE ); //$NON-NLS-1$
		LocationSpecification right  = FrameUtil.createFixedLocationSpec( LocationPartType.RIGHT, TITLE_RIGHT_VALUE ); //$NON-NLS-1$

		returnObject.addLocation( height                           );
		returnObject.addLocation( top                              );
		returnObject.addLocation( left                             );
		returnObject.addLocation( right                            );

		if (returnObject.getStyle() == null) {
			FrameStyle frameStyle = new StyleSpecification();
			frameStyle.setColor(new Color(0x0, true));
			frameStyle.setSecondaryColor(new Color(0x0, true));
			TrinityUtil.setStyleForSpecification(spec, returnObject, (StyleSpecification)frameStyle, "");
		}

		LabelSpecification labelSpec = returnObject.getLabelChild();

		StyleSpecification labelStyle = labelSpec.getStyle();
		if (labelStyle == null) {
			StyleSpecification styleSpec = new StyleSpecification();
			// A single-line title is 12pt bold. Several lines are 10pt, left-aligned and not bold.
			if (labels != null && labels.length == 1) {
				styleSpec.setFontSize(new Length("12pt")); //$NON-NLS-1$
				styleSpec.setFontBold(Boolean.TRUE);
			}
			else {
				styleSpec.setFontSize(new Length("10pt")); //$NON-NLS-1$
				styleSpec.setTextAlignment(TextAlignmentType.LEFT);
				styleSpec.setFontBold(Boolean.FALSE);
			}
			styleSpec.setSecondaryColor(new Color(0x0, true));
			TrinityUtil.setStyleForSpecification(spec, labelSpec, styleSpec, "");
		}
		else {
			if (labels != null && labels.length == 1) {
				labelStyle.setFontSize(new Length("12pt")); //$NON-NLS-1$
				labelStyle.setFontBold(Boolean.TRUE);
			}
			else {
				labelStyle.setFontSize(new Length("10pt")); //$NON-NLS-1$
				labelStyle.setTextAlignment(TextAlignmentType.LEFT);
				labelStyle.setFontBold(Boolean.FALSE);
			}
		}

		// When resizing is on, the graph top is attached under the new title, or under the topmost
		// existing title frame. The topmost legend is attached there too, so neither overlaps the
		// title.
		if( WhiteSpaceManager.sChartResize ) {
			GraphSpecification gs = TrinityUtil.getGraphSpec( spec );

			FrameSpecification topFrame = getTopMostTitleFrame( spec );
			LocationSpecification top_top = null;
			if( topFrame == null ) {
				LocationSpecification oldTop = FrameUtil.getLocationByPart( gs, LocationPartType.TOP );
				if( oldTop != null ) {
					oldTop.getParent().remove( oldTop );
				}
				top_top = new LocationSpecification( LocationPartType.TOP );
				gs.addLocation( top_top );
			}
			else {
				top_top = FrameUtil.getLocationByPart( topFrame, LocationPartType.TOP );
			}
			top_top.setAttachedTo( returnObject );

			LocationSpecification gs_right = FrameUtil.getLocationByPart( gs, LocationPartType.RIGHT );
			if( gs_right == null ) {
				gs.addLocation(FrameUtil.createFixedLocationSpec( LocationPartType.RIGHT, GRAPH_RIGHT_VALUE ));
			}
			else {
				gs_right.setFixedValue( new Length( GRAPH_RIGHT_VALUE ) );
			}

			FrameSpecification topLegendFrame = getTopMostLegendFrame( spec );
			if (topLegendFrame != null) {
				// Assumes the legend found has a TOP location. getTopMostLegendFrame returns only
				// legends that have one.
				FrameUtil.getLocationByPart( topLegendFrame, LocationPartType.TOP ).setAttachedTo( returnObject );
			}
		}

		spec.addFrame( returnObject );

		ExtensionResolver.putSpecInExtension(spec, returnObject, "title", true); //$NON-NLS-1$

		return returnObject;
	}


	/**
	 * Gets the top most title frame in the chart. This helps align the chart's title area
	 * with its various components, such as legends.
	 *
	 * @param spec the base Visualization Specification containing the tree of Specifications that will be searched
	 * 				  to find the frame closest to the top of the chart.
	 *
	 * @return  the frame representing the top most title frame we are looking for.
	 */
	private FrameSpecification getTopMostTitleFrame( VisualizationSpecification spec ) {
		FrameSpecification returnFrame = null;
		@SuppressWarnings("rawtypes")
		LinkedList titles = ExtensionResolver.findTheSpecs( spec, "title" ); //$NON-NLS-1$
		// Only frames whose fixed top value is below 50 are considered, and the smallest wins.
		// Frames at 50 or more are never returned.
		int location = 50;
		for (int i = 0; titles != null && i < titles.size(); i++) {
			FrameSpecification frame = (FrameSpecification) titles.get( i );
			LocationSpecification top = FrameUtil.getLocationByPart( frame, LocationPartType.TOP );
			if (top != null) {
				Length topLength = top.getFixedValue();
				if (topLength != null) {
					int height = (int) topLength.getValue();
					if (height < location) {
						returnFrame = frame;
						location = height;
					}
				}
			}
		}
		return returnFrame;
	}

	/**
	 * Gets the top most legend frame in the chart. This helps align the chart's title area
	 * with its various components, such as legends.
	 *
	 * @param spec the base Visualization Specification containing the tree of Specifications that will be searched
	 * 				  to find the frame closest to the top of the chart.
	 *
	 * @return  the frame representing the top most legend frame we are looking for.
	 */
	@SuppressWarnings("unchecked")
	private FrameSpecification getTopMostLegendFrame( VisualizationSpecification spec ) {
		LegendSpecification returnSpecification = null;
		LegendSpecification[] legends = (LegendSpecification[]) spec.findDescendantsOfType( LegendSpecification.class );
		int location = 50;
		for( LegendSpecification legend : legends ) {
			LocationSpecification top = FrameUtil.getLocationByPart( legend, LocationPartType.TOP );
			if (top != null) {
				Length topLength = top.getFixedValue();
				if (topLength != null) {
					int height = (int) topLength.getValue();
					if (height < location) {
						returnSpecification = legend;
						location = height;
					}
				}
			}
		}
		return returnSpecification;
	}

	/**
	 * Creates a String representing GPL syntax which will be used to create Visualization Specifications
	 * which will be converted to a xml stream to send to the chartviz engine.  The method collects
	 * information about the data model, the information in the ltEditorInfo object, and the type of chart
	 * being create in order to construct the appropriate GPL statement.
	 *
	 * @param dataModel          the data model used to provide information necessary for constructing GPL
	 * @param ltEditorInfo		 central location for information in the light table editor
	 * @param type				 String type of chart we are interested in making
	 *
	 * @return                   the String representing the GPL syntax for this chart.
	 */
	private String CreateGPLSyntax(TableToChartDataModel dataModel, LtEditorInfo ltEditorInfo, String type)
	{
		StringBuffer returnBuffer = new StringBuffer();
		// The source name must match the "source(s)" used in CreateGPLData, and "chartData" must
		// match the ID set on the data source.
		String sourcename = "s"; //$NON-NLS-1$

		// set up source reference
		returnBuffer.append("SOURCE: " + sourcename + "=userSource(id(\"chartData\"))\n"); //$NON-NLS-1$ //$NON-NLS-2$

		CreateGPLData(returnBuffer, dataModel.getNames());
		int dimensions = getNumberOfDimensions(dataModel.getNames());

		// The algebra is built before COORD is written but appended last, after the guides and
		// scales. GPL statements must keep this order.
		String algebra = CreateGPLAlgebra(type, dataModel.getNames(), dimensions);

		CreateGPLCoordinates(returnBuffer, type, dimensions);

		CreateGPLGuideAndScale(dataModel, dimensions, returnBuffer, ltEditorInfo, type);


		CreateGPLElement(returnBuffer, algebra, type, dimensions);

		return returnBuffer.toString();
	}

	/**
	 * Creates the coordinate information used for the GPL coordinate statement. Placed after the data
	 * statements in the constructed GPL.
	 *
	 * @param returnBuffer  the StringBuffer that is used to build the GPL
	 * @param type          the String indicating the type of chart we are trying to make
	 * @param dimensions    the number of dimensions, that is, the number of category dimensions to take into consideration
	 * 						as we prepare to place data into a category.
	 */
	private void CreateGPLCoordinates(StringBuffer returnBuffer, String type, int dimensions)
	{
		if (type.equals("CreatePie")) {   //$NON-NLS-1$
			returnBuffer.append("COORD: polar.theta(startAngle(0))\n"); //$NON-NLS-1$
		}
		else if (type.equals("CreateArea") || type.equals("CreateDot") || type.equals("CreateLine")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		else if (dimensions > 1) {
			// Clustered bars need a row and a column category. Area, dot and line charts write no
			// COORD statement.
			returnBuffer.append("COORD: rect(dim(1,2), cluster(3,0))\n"); //$NON-NLS-1$
		}
	}

	/**
	 * Creates the algebra portion to place into the GPL element syntax used to create the chart.
	 *
	 * @param type          the String indicating the type of chart we are trying to make
	 * @param names 		the String names of the data dimensions
	 * @param dimensions    the number of dimensions, that is, the number of category dimensions to take into consideration
	 *
	 * @return				the String representing the algebra portion of the GPL element statement.
	 */
	private String CreateGPLAlgebra(String type, String[] names, int dimensions)
	{
		StringBuffer buffer = new StringBuffer();
		// For dot and line charts with two categories, the column category forms the axis. The row
		// category then goes to the colour or shape aesthetic in CreateGPLElement.
		if (dimensions > 1 && (type.equals("CreateDot") || type.equals("CreateLine"))) {    //$NON-NLS-1$ //$NON-NLS-2$
			/* Ensure that these algebras are like: <code>dimension1categories*cell</code> */
			for (String nextName : names) {
				if (nextName.contains("dimension1categories")) {   //$NON-NLS-1$
					buffer.append(nextName);
					buffer.append("*");   //$NON-NLS-1$
				}
			}
			buffer.append("cell");   //$NON-NLS-1$
		}
		else {
			// collect dimension0 names i.e. rows
			for (String nextName : names) {
				if (nextName.contains("dimension0categories")) {   //$NON-NLS-1$
					buffer.append(nextName);
					buffer.append("*");   //$NON-NLS-1$
				}
			}
			buffer.append("cell");   //$NON-NLS-1$

			// collect dimension1 names i.e. columns, if need be and add to buffer
			for (String nextName : names) {
				if (nextName.contains("dimension1categories")) {   //$NON-NLS-1$
					buffer.append("*");   //$NON-NLS-1$
					buffer.append(nextName);
				}
			}
		}
		return buffer.toString();
	}


	/**
	 * Creates the GPL to place guides and scales to the edit buffer.
	 *
	 * @param dataModel			model data of information for creating specifications
	 * @param dimensions		number of dimensions used to categorize
	 * @param returnBuffer		buffer to add GPL commands to
	 * @param ltEditorInfo		central point for editor information
	 * @param type				the type of chart to create
	 */
	private void CreateGPLGuideAndScale(TableToChartDataModel dataModel, int dimensions, StringBuffer returnBuffer, LtEditorInfo ltEditorInfo, String type)
	{
		String ylabel = LtResUtil.getString("TableToChartValuesAxisLabel"); //$NON-NLS-1$

		if (type.equals("CreatePie")) { //$NON-NLS-1$
			if (dimensions > 1) {
				returnBuffer.append("GUIDE: axis(dim(1), null())\n"); //$NON-NLS-1$
				returnBuffer.append("GUIDE: axis(dim(2), label(\"").append(getDimensionLabel(ltEditorInfo, 1)).append("\"))\n"); //$NON-NLS-1$ //$NON-NLS-2$
				returnBuffer.append("GUIDE: legend(aesthetic(aesthetic." + getInteriorCycleString(type) + "), label(\"").append(getDimensionLabel(ltEditorInfo, 0)).append("\"))\n");  //$NON-NLS-1$ //$NON-NLS-2$
				returnBuffer.append("SCALE: cat(aesthetic(aesthetic." + getInteriorCycleString(type) + "))\n"); //$NON-NLS-1$ //$NON-NLS-2$
				returnBuffer.append("SCALE: linear(dim(1), dataMinimum(), dataMaximum())\n"); //$NON-NLS-1$
			}
			else {
				returnBuffer.append("GUIDE: axis(dim(1), null())\n"); //$NON-NLS-1$
				returnBuffer.append("GUIDE: legend(aesthetic(aesthetic." + getInteriorCycleString(type) + "), label(\"").append(dataModel.isRowTable() ? getDimensionLabel(ltEditorInfo, 1) : getDimensionLabel(ltEditorInfo, 0)).append("\"))\n"); //$NON-NLS-1$ //$NON-NLS-2$
				returnBuffer.append("SCALE: linear(dim(1), dataMinimum(), dataMaximum())\n"); //$NON-NLS-1$
				returnBuffer.append("SCALE: cat(aesthetic(aesthetic." + getInteriorCycleString(type) + "))\n"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		else if (type.equals("CreateArea")) { //$NON-NLS-1$
			if (dimensions > 1) {
				returnBuffer.append("GUIDE: axis(dim(1), null())\n"); //$NON-NLS-1$
				returnBuffer.append("GUIDE: axis(dim(2), label(\"" + ylabel + "\"))\n"); //$NON-NLS-1$ //$NON-NLS-2$
				returnBuffer.append("GUIDE: legend(aesthetic(aesthetic." + getInteriorCycleString(type) + "), label(\"").append(getDimensionLabel(ltEditorInfo, 0)).append("\"))\n");  //$NON-NLS-1$ //$NON-NLS-2$
				returnBuffer.append("GUIDE: axis(dim(3), label(\"").append(getDimensionLabel(ltEditorInfo, 1)).append("\"))\n");  //$NON-NLS-1$ //$NON-NLS-2$
				returnBuffer.append("SCALE: linear(dim(1), dataMinimum(), dataMaximum())\n");  //$NON-NLS-1$
				returnBuffer.append("SCALE: cat(aesthetic(aesthetic." + getInteriorCycleString(type) + "))\n"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			else {
				returnBuffer.append("GUIDE: axis(dim(1), label(\"").append(dataModel.isRowTable() ? getDimensionLabel(ltEditorInfo, 1) : getDimensionLabel(ltEditorInfo, 0)).append("\"))\n"); //$NON-NLS-1$ //$NON-NLS-2$
				returnBuffer.append("GUIDE: axis(dim(2), label(\"" + ylabel + "\"))\n"); //$NON-NLS-1$ //$NON-NLS-2$
				returnBuffer.append("SCALE: cat(aesthetic(aesthetic." + getInteriorCycleString(type) + "))\n"); //$NON-NLS-1$ //$NON-NLS-2$
				returnBuffer.append("SCALE: linear(dim(2), include(0))\n"); //$NON-NLS-1$
			}
		}
		else {
			if (dimensions > 1) {

				if (type.equals("CreateDot") || type.equals("CreateLine")) {   //$NON-NLS-1$ //$NON-NLS-2$
					returnBuffer.append("GUIDE: axis(dim(1), label(\"").append(getDimensionLabel(ltEditorInfo, 1)).append("\"))\n");  //$NON-NLS-1$ //$NON-NLS-2$
				}
				else {
					returnBuffer.append("GUIDE: axis(dim(3), label(\"").append(getDimensionLabel(ltEditorInfo, 1)).append("\"))\n");  //$NON-NLS-1$ //$NON-NLS-2$
				}
				returnBuffer.append("GUIDE: axis(dim(2), label(\"" + ylabel + "\"))\n"); //$NON-NLS-1$ //$NON-NLS-2$
				returnBuffer.append("GUIDE: legend(aesthetic(aesthetic." + getInteriorCycleString(type) + "), label(\"").append(getDimensionLabel(ltEditorInfo, 0)).append("\"))\n");  //$NON-NLS-1$ //$NON-NLS-2$
				returnBuffer.append("SCALE: linear(dim(2), include(0))\n"); //$NON-NLS-1$
				returnBuffer.append("SCALE: cat(aesthetic(aesthetic." + getInteriorCycleString(type) + "))\n"); //$NON-NLS-1$ //$NON-NLS-2$
				returnBuffer.append("SCALE: cat(dim(1))\n"); //$NON-NLS-1$
			}
			else {
				returnBuffer.append("GUIDE: axis(dim(1), label(\"").append(dataModel.isRowTable() ? getDimensionLabel(ltEditorInfo, 1) : getDimensionLabel(ltEditorInfo, 0)).append("\"))\n"); //$NON-NLS-1$ //$NON-NLS-2$
				returnBuffer.append("GUIDE: axis(dim(2), label(\"" + ylabel + "\"))\n"); //$NON-NLS-1$ //$NON-NLS-2$
				// Lists the distinct row-category values in sorted string order. TreeMap sorts
				// "10" before "2", so for ten or more categories the axis order is lexicographic.
				String catsString = getCategoriesString(dataModel.getData(), dataModel.getNames(), 0);
				// SCALE: cat(dim(1), include("0", "1", "2", "3"))
				returnBuffer.append("SCALE: cat(dim(1), include(").append(catsString).append("))\n"); //$NON-NLS-1$ //$NON-NLS-2$
				returnBuffer.append("SCALE: linear(dim(2), include(0))\n"); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Gets the string name corresponding to the interior color cycle option.
	 *
	 * @param type  the type of chart
	 *
	 * @return  the name of the interior cycle type
	 */
	private String getInteriorCycleString(String type)
	{
		String returnValue = "color.interior"; //$NON-NLS-1$

		if (type.equals("CreateBar")) { //$NON-NLS-1$
			// Cycle 0 draws series by colour. Any other value uses texture for bar, area and pie
			// charts, and shape for line and dot charts.
			returnValue = getCycle() == 0 ? "color.interior" : "texture.pattern.interior"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		else if (type.equals("CreateLine")) { //$NON-NLS-1$
			returnValue = getCycle() == 0 ? "color.interior" : "shape.interior"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		else if (type.equals("CreateDot")) { //$NON-NLS-1$
			returnValue = getCycle() == 0 ? "color.interior" : "shape.interior"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		else if (type.equals("CreateArea")) { //$NON-NLS-1$
			returnValue = getCycle() == 0 ? "color.interior" : "texture.pattern.interior"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		else if (type.equals("CreatePie")) { //$NON-NLS-1$
			returnValue = getCycle() == 0 ? "color.interior" : "texture.pattern.interior"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return returnValue;
	}

	/**
	 * Creates a String representation of the categories corresponding to a dimension.
	 *
	 * @param zValues           the object array of information consisting of the data of records and category record dimensions
	 * @param names             list of names describing the various dimensions, which can be category0, category1, etc., cell values,
	 * 							and a cell index.
	 * @param dimension         the categorical dimension we are interested in processing
	 *
	 * @return                  the text that describes the categories relating to this dimension
	 */
	private String getCategoriesString(Object[] zValues, String[] names, int dimension)
	{
		StringBuffer returnBuffer = new StringBuffer();
		int index = getDimensionIndex(names, dimension);
		String[] categories = getCategories((String[])zValues[index]);
		for (int i = 0; i < categories.length; i++) {
			returnBuffer.append("\""); //$NON-NLS-1$
			returnBuffer.append(categories[i]);
			returnBuffer.append("\""); //$NON-NLS-1$
			if (i < categories.length-1) {
				returnBuffer.append(", "); //$NON-NLS-1$
			}
		}
		return returnBuffer.toString();
	}

	/**
	 * Determines the index value that a given dimension corresponds to in an array of names of dimensions.
	 *
	 * @param names	the dimension names of all possible dimensions
	 * @param dimension	the index of the dimension we are considering
	 *
	 * @return	the value of the index of the given dimension in the array of dimension names
	 */
	private int getDimensionIndex(String[] names, int dimension)
	{
		int returnIndex = -1;

		String need = getDimensionName(dimension);
		for (int i = 0; i < names.length; i++) {
			if (names[i].equalsIgnoreCase(need)) {
				returnIndex = i;
				break;
			}
		}
		return returnIndex;
	}

	/**
	 * Creates a distinct list of String category members given a list of all category names which contain duplicates.
	 *
	 * @param stringArray   array of category names
	 *
	 * @return              array of distinct category names
	 */
	@SuppressWarnings("unchecked")
	private static String[] getCategories(String[] stringArray)
	{
		TreeMap set = new TreeMap();
		// Duplicate entries are collapsed, and the result comes back in natural String order.
		for (String element : stringArray) {
			set.put(element, element);
		}
		// now create an array out of the set
		String[] returnArray = new String[set.keySet().size()];
		returnArray = (String[])set.keySet().toArray(returnArray);
		return returnArray;
	}

	/**
	 * Creates the elements for a GPL syntax specification and puts the String representation of it all into the buffer.
	 *
	 * @param returnBuffer  the buffer we will add the GPL to
	 * @param algebra       the algebra for how the categories will be placed in the chart
	 * @param type          the type of chart type to make
	 * @param dimensions    the number of dimensions, that is, the number of category dimensions to take into consideration
	 * 						as we decide what kind of chart to put here.
	 */
	private void CreateGPLElement(StringBuffer returnBuffer, String algebra, String type, int dimensions)
	{
		if (type.equals("CreateBar")) { //$NON-NLS-1$
			returnBuffer.append("ELEMENT: interval(position(" + algebra); //$NON-NLS-1$
			if (dimensions > 1) {
				returnBuffer.append("), ").append(getInteriorCycleString(type)).append("("); //$NON-NLS-1$ //$NON-NLS-2$
				// add dimension0 category to buffer
				returnBuffer.append(getDimensionName(0));
			}
			returnBuffer.append("), shape.interior(shape.square))\n"); //$NON-NLS-1$
		}
		else if (type.equals("CreateLine")) { //$NON-NLS-1$
			returnBuffer.append("ELEMENT: line(position(" + algebra); //$NON-NLS-1$
			if (dimensions > 1) {
				returnBuffer.append("), ").append(getInteriorCycleString(type)).append("("); //$NON-NLS-1$ //$NON-NLS-2$
				// add dimension0 category to buffer
				returnBuffer.append(getDimensionName(0));
			}
			returnBuffer.append("), missing.wings())\n"); //$NON-NLS-1$
		}
		else if (type.equals("CreateDot")) { //$NON-NLS-1$
			returnBuffer.append("ELEMENT: point(position(" + algebra); //$NON-NLS-1$
			if (dimensions > 1) {
				returnBuffer.append("), ").append(getInteriorCycleString(type)).append("("); //$NON-NLS-1$ //$NON-NLS-2$
				// add dimension0 category to buffer
				returnBuffer.append(getDimensionName(0));
			}
			returnBuffer.append("))\n"); //$NON-NLS-1$
		}
		else if (type.equals("CreateArea")) { //$NON-NLS-1$
			if (dimensions > 1) {
				returnBuffer.append("ELEMENT: area.stack(position("); //$NON-NLS-1$
				returnBuffer.append("summary.percent("); //$NON-NLS-1$
				returnBuffer.append(algebra);
				returnBuffer.append(")");                             //$NON-NLS-1$
				returnBuffer.append("), ").append(getInteriorCycleString(type)).append("("); //$NON-NLS-1$ //$NON-NLS-2$
				returnBuffer.append(getDimensionName(0));
			}
			else {
				returnBuffer.append("ELEMENT: area(position(" + algebra); //$NON-NLS-1$
			}
			returnBuffer.append("), missing.wings())\n"); //$NON-NLS-1$
		}
		else if (type.equals("CreatePie")) { //$NON-NLS-1$
			returnBuffer.append("ELEMENT: interval.stack(position("); //$NON-NLS-1$
			// With two categories the pie is split by percentages of cell within each column
			// category. The closing brackets are added below.
			if (dimensions > 1) {
				returnBuffer.append("summary.percent("); //$NON-NLS-1$
				returnBuffer.append("cell*"); //$NON-NLS-1$
				returnBuffer.append(getDimensionName(1));
			}
			else {
				returnBuffer.append("summary.percent(cell))"); //$NON-NLS-1$
				returnBuffer.append(", ").append(getInteriorCycleString(type)).append("("); //$NON-NLS-1$ //$NON-NLS-2$
				returnBuffer.append(getDimensionName(0));
				returnBuffer.append("))\n"); //$NON-NLS-1$
			}
			if (dimensions > 1) {
				returnBuffer.append("))"); //$NON-NLS-1$
				returnBuffer.append(", ").append(getInteriorCycleString(type)).append("("); //$NON-NLS-1$ //$NON-NLS-2$
				// add dimension0 category to buffer
				returnBuffer.append(getDimensionName(0));
				returnBuffer.append(")"); //$NON-NLS-1$
				returnBuffer.append(")\n"); //$NON-NLS-1$
			}
		}
		else {
			returnBuffer.append("ELEMENT: line(position(" + algebra); //$NON-NLS-1$
			returnBuffer.append("), missing.wings())\n"); //$NON-NLS-1$
		}
	}


	/**
	 * Creates the data lines which go at the top of the GPL and specifies the ranges
	 * of these variables and what they represent.
	 *
	 * @param returnBuffer    the StringBuffer that will contain the GPL syntax
	 * @param names     the list of String names of parameters that will be used in the GPL
	 */
	private void CreateGPLData(StringBuffer returnBuffer, String[] names) {
		if(names == null)									// must have names
			return;

		for(String curr_name : names) {
			// Any name containing "cell" is read as a value column, and all other names as
			// categorical columns.
			if(curr_name.contains("cell")) {
				// this is a data line
				returnBuffer.append("DATA: ");
				returnBuffer.append(curr_name);
				returnBuffer.append("=col(source(s), name(\""); //$NON-NLS-1$
				returnBuffer.append(curr_name);
				returnBuffer.append("\"))\n"); //$NON-NLS-1$
			}
			else {
				// this is a category line
				returnBuffer.append("DATA: ");
				returnBuffer.append(curr_name);
				returnBuffer.append("=col(source(s), name(\""); //$NON-NLS-1$
				returnBuffer.append(curr_name);
				returnBuffer.append("\"), unit.category())\n"); //$NON-NLS-1$
			}
		}
	}

	int getCycle() {
		return mCycle;
	}


	void setCycle(int mCycle) {
		this.mCycle = mCycle;
	}


	/**
	 * Sums the sizes of the cells before the given position.
	 *
	 * @param position   the position
	 * @param cell_array    the array of cell sizes (headers and data cells)
	 * @return              the total size of the cells before the given position
	 */
	protected int getStartCellPos(int position, int[] cell_array)
	{
		int curr_pos = 0;

		// Stops at the array end, so a position past the end gives the total of all sizes.
		for(int s = 0; s < position && s < cell_array.length; s++) {
			curr_pos += cell_array[s];
		}
		return curr_pos;
	}

	/**
	 * This method does the low-level work of collecting layer labels and assembling them into
	 * a string used in the chart title.
	 *
	 * @param table the current active table
	 *
	 * @return the layer labels, one line for each completed label
	 */
	private String getLayerLabelsString(LightPivotTable table)
	{
		String[] layerLabels = table.getLayerTitles();
		int[] roles = table.getDimRoleArray();
		String combinedString = "";
		String intermediateCombinedString = "";
		for (int i=0; i<layerLabels.length; i++) {
			intermediateCombinedString += layerLabels[i];
			// role 3 ends the current line
			if (roles[i] == IDisplayHeadings.ROLE_CATEGORY) {
				combinedString += intermediateCombinedString + "\n";
				intermediateCombinedString = "";
			}
			// role 1 is followed by a colon
			else if (roles[i] == IDisplayHeadings.ROLE_DIMENSION) {
				intermediateCombinedString += ":";
				intermediateCombinedString += " ";
			}
			else {
				intermediateCombinedString += " ";
			}
		}
		return combinedString;
	}


	/**
	 * Checks whether two rectangles overlap horizontally (columns) or vertically (rows).
	 *
	 * @param frame1    the selection rectangle
	 * @param frame2    the cell rectangle
	 * @param columns   true to compare horizontally, false to compare vertically
	 *
	 * @return true if frame1 overlaps frame2 in the chosen direction
	 */
	private static boolean intersects(Rectangle frame1, Rectangle frame2, boolean columns) {
		boolean intersects;
		// the self-comparisons guard against integer overflow of the far edge
		if( columns ) {
			// A far edge that overflows int wraps below its own start, so "edge < start" treats an
			// overflowed width as reaching past the other rectangle. The test is strict, so
			// rectangles that only touch at an edge do not overlap: a cell at x=100, width 50 and
			// a selection at x=150 give 150 > 150, which is false.
			intersects = (frame2.x + frame2.width < frame2.x || frame2.x + frame2.width > frame1.x ) &&
						 (frame1.x + frame1.width < frame1.x || frame1.x + frame1.width > frame2.x);
		}
		else {
			// Same test on the vertical axis. Only one axis is compared, so a whole-row selection
			// matches every cell in those rows whatever its x position.
			intersects = (frame2.y + frame2.height < frame2.y || frame2.y + frame2.height > frame1.y ) &&
						 (frame1.y + frame1.height < frame1.y || frame1.y + frame1.height > frame2.y);
		}
		return intersects;
	}
}
