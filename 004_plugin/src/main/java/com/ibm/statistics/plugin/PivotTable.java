package com.ibm.statistics.plugin;

/**
 * 
 * Create a basic PivotTable with cell values.
 * 
 * Call the {@link #createSimplePivotTable()} to implement this function.
 * 
 */
public class PivotTable {
	/**
	 * Set only by a constructor, after the type and size checks below have passed.
	 */
	private Object[][] cellData = null;
	private Object[] rowLabels = null;
	private Object[] colLabels = null;
	private String title = "JavaTable";	// default value
	private String templateName = "JavaTable"; // default value
	private String outline = "";
	private String caption = "";
	private boolean isSplit = false;
	private String rowDim = "row";
	private String columnDim = "column";
	private boolean hideRowDimTitle = false;
	private boolean hideRowDimLabel = false;
	private boolean hideColDimTitle = true;
	private boolean hideColDimLabel = false;
	/**
	 * The one-argument setFormat leaves formatVarIndex at -1. Only MEAN, VARIABLE, STDDEV,
	 * DIFFERENCE and SUM pass this index on.
	 */
	private FormatSpec format = FormatSpec.GENERALSTAT;
	// Used for MEAN, VARIABLE, STDDEV, DIFFERENCE, SUM
	private int formatVarIndex = -1;	
	/**
	 * The min data column width
	 */
	int defaultMinDataColWidth = 60;
	
	/**
	 * The max data column width
	 */
	int defaultMaxDataColWidth = 200;
	
	/**
	 * The start position when adding the row dimension categories. 
	 */
	int rowDimPos = 1;

	/**
	 * The start position when adding the column dimension categories. 
	 */
	int colDimPos = 1;
	
	/**
	 * The the dimension place in the PivotTable, 0 = row, 1 = column, 2 = layer.
	 */
	int rowDimPlace = 0;
	
	/**
	 * The the dimension place in the PivotTable, 0 = row, 1 = column, 2 = layer.
	 */
	int colDimPlace = 1;
	
	/**
	 * Used to start a XD procedure if it doesn't exist.
	 */
	String defaultProcedureName = "UserProcedure";
	
	/**
	 * Get the title of the PivotTable.
	 * 
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Set the title of the PivotTable.
	 * 
	 * Used to specify the PivotTable title.
	 * You can specify any string using ASCII characters without using double quotation marks and asterisks.
	 * 
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Get the template name of the PivotTable.
	 * 
	 * @return the templateName
	 */
	public String getTemplateName() {
		return templateName;
	}

	/**
	 * Set the template name of the PivotTable.<br>
	 * 
     * If not specified, the default value 'JavaTable' is used.<br>
     * The template name must begin with a letter. A maximum of 64 bytes is allowed.<br>

	 * 
	 * @param templateName the templateName to set
	 * @exception  StatsException  If an invalid value is set, then a detail exception is thrown
	 */
	public void setTemplateName(String templateName) throws StatsException {
		// The 64 limit counts bytes in the platform default charset, not characters. A null name
		// is rejected here, before charAt can run.
		if (templateName == null || templateName.getBytes().length > 64)
			throw new StatsException(1009);

		// An empty name passes the byte check, so charAt(0) throws StringIndexOutOfBoundsException
		// rather than StatsException.
		if (!Character.isLetter(templateName.charAt(0)))
			throw new StatsException(1009);
		
		this.templateName = templateName;
	}

	/**
	 * Get the outline heading of the PivotTable.
	 * 
	 * @return the outline heading of the PivotTable.
	 */
	public String getOutline() {
		return outline;
	}

	/**
	 * Used to specify the name of the output outline heading.<br>
     * This outline heading is displayed in the outline window as the first level of the name hierarchy.<br>
     * An empty quotation mark is accepted. You can specify any string using ASCII characters without using double quotation
	 * marks and asterisks. <br>
	 * 
	 * @param outline the outline heading to set
	 */
	public void setOutline(String outline) {
		this.outline = outline;
	}

	/**
	 * Get the caption of the PivotTable.
	 * 
	 * @return the caption
	 */
	public String getCaption() {
		return caption;
	}

	/**
	 * Used to specify the caption for the table.<br>
	 * This caption is displayed below the table in the output window.<br>
     * An empty quotation mark is accepted. You can specify any string using ASCII characters without 
     * using double quotation marks and asterisks.<br>
     * If not specified, PivotTable will be added without a caption. 
	 * 
	 * @param caption the caption to set
	 */
	public void setCaption(String caption) {
		this.caption = caption;
	}

	/**
	 * Check if the PivotTable will be split.<br>
     * A split table is divided into several sub-tables by
     * vertical and horizontal reference lines continuing from each 
     * result area column/row, each having a portion of the result. <br>

	 * 
	 * @return <b>true</b> if the PivotTable will be split, otherwise false.
	 */
	private boolean isSplit() {
		return isSplit;
	}

	
	/**
	 * Set the split feature of the PivotTable. <br>
	 * A split table is divided into several sub-tables by
	 * vertical and horizontal reference lines continuing from each 
	 * result area column/row, each having a portion of the result. 
	 * If this feature is disabled, the table is displayed as a whole 
	 * without these lines. <br>
	 * 
	 * If not specified, false is used by default. <br>
	 * 
	 * @param isSplit the isSplit to set
	 */
	private void setSplit(boolean isSplit) {
		this.isSplit = isSplit;
	}

	/**
	 * Get the dimension specified for the PivotTable row.
	 * 
	 * @return the rowDim
	 */
	public String getRowDim() {
		return rowDim;
	}

	/**
	 * Can be used to specify the dimension to be displayed as the row dimension of 
	 * the table. <br>
     * If not specified, use default value.<br>
     * 
	 * @param rowDim the rowDim to set
	 */
	public void setRowDim(String rowDim) {
		this.rowDim = rowDim;
	}

	/**
	 * Get the dimension specified for the PivotTable column.
	 * 
	 * @return the columnDim
	 */
	public String getColumnDim() {
		return columnDim;
	}

	/**
	 * Can be used to specify the dimension to be displayed as the 
	 * column dimension of the table.<br>
     * If not specified, use default value.<br>

	 * @param columnDim the columnDim to set
	 */
	public void setColumnDim(String columnDim) {
		this.columnDim = columnDim;
	}

	/**
	 * Check if the row dimension title is hidden.
	 * 
	 * @return the hideRowDimTitle
	 */
	public boolean isHideRowDimTitle() {
		return hideRowDimTitle;
	}

	/**
	 * Set the row dimension title is hidden or not. 
	 * This can be used to hide the specified row dimension title in the table.<br>

     * If not specified, the dimension title is displayed by default.<br>
	 * 
	 * @param hideRowDimTitle the hideRowDimTitle to set
	 */
	public void setHideRowDimTitle(boolean hideRowDimTitle) {
		this.hideRowDimTitle = hideRowDimTitle;
	}

	/**
	 * Check if the row dimension labels are hidden.
	 * 
	 * @return the hideRowDimLabel
	 */
	public boolean isHideRowDimLabel() {
		return hideRowDimLabel;
	}

	/**
	 * Set the row dimension labels is hidden or not.
	 * This can be used to hide the label of each category at the specified row dimension in the table.<br>
     * You must always keep at least one dimension displayed and cannot hide all dimensions.<br>
     * If not specified, the label is displayed by default.<br>
	 * 
	 * @param hideRowDimLabel the hideRowDimLabel to set
	 */
	public void setHideRowDimLabel(boolean hideRowDimLabel) {
		this.hideRowDimLabel = hideRowDimLabel;
	}

	/**
	 * Check if the column dimension title is hidden.
	 * 
	 * @return the hideColDimTitle
	 */
	public boolean isHideColDimTitle() {
		return hideColDimTitle;
	}

	/**
	 * Set the column dimension title is hidden or not. 
	 * This can be used to hide the specified column dimension title in the table.<br>
     * If not specified, the dimension title is hidden by default.<br>
	 * 
	 * @param hideColDimTitle the hideColDimTitle to set
	 */
	public void setHideColDimTitle(boolean hideColDimTitle) {
		this.hideColDimTitle = hideColDimTitle;
	}

	/**
	 * Check if the column dimension labels are hidden.
	 * 
	 * @return the hideColDimLabel
	 */
	public boolean isHideColDimLabel() {
		return hideColDimLabel;
	}

	/**
	 * Set the column dimension labels is hidden or not. 
	 * This can be used to hide the label of each category at the specified column dimension in the table.<br>
     * You must always keep at least one dimension displayed and cannot hide all dimensions.<br>
     * If not specified, the label is displayed by default.<br>
	 * 
	 * @param hideColDimLabel the hideColDimLabel to set
	 */
	public void setHideColDimLabel(boolean hideColDimLabel) {
		this.hideColDimLabel = hideColDimLabel;
	}

	/**
	 * Get the format of the PivotTable.
	 * 
	 * @return the format
	 */
	public FormatSpec getFormat() {
		return format;
	}

	/**
	 * Set the format spec of the pivot table cell.<br>
     * The specified format is applied to each pivot value.<br>
     * If not specified, then it is assumed to be {@link FormatSpec#GENERALSTAT}.
     * 
     * If {@link FormatSpec#MEAN},  {@link FormatSpec#VARIABLE}, {@link FormatSpec#STDDEV}, {@link FormatSpec#DIFFERENCE} 
     * or {@link FormatSpec#SUM} is used, record index is mandatory, please use {@link #setFormat(FormatSpec, int)}. 
	 * 
	 * @param format the format to set
	 */
	public void setFormat(FormatSpec format) {
		this.format = format;
	}
	
	/**
	 * Set the format spec of the pivot table cell.<br>
     * The specified format is applied to each pivot value.<br>
     * If not specified, then it is assumed to be {@link FormatSpec#GENERALSTAT}.
     * Used for {@link FormatSpec#MEAN}, {@link FormatSpec#VARIABLE}, {@link FormatSpec#STDDEV}, {@link FormatSpec#DIFFERENCE} and {@link FormatSpec#SUM}. Specifies the record number of the variable.<br>

	 * 
	 * @param format the format to set
	 * @param varIndex The record index
	 */
	public void setFormat(FormatSpec format, int varIndex) {
		this.format = format;	
		formatVarIndex = varIndex;
	}

	/**
	 * Create PivotTable API. Set the row labels (String or Double), col labels(String or Double) and cell values(String or Double). <br>
     *  Iterate all rows, for each row, go through all columns<br><br>
	 * Create a basic pivot table with parameter below.<br>
     * 
     * 1. array cell data<br><br>
     * 
     * 2. array of row labels<br><br>
     * 
     * 3. array of col labels<br><br>
     * 
     * Each of the above params should not be empty.
     * 
     * @param cellData A 2 dimension array to hold the cell data
     * @param rowLabels An array containing the row labels
     * @param colLabels An array containing the column labels
     * @exception  StatsException  If an invalid value is set, then a detail exception is thrown
	 */
	public PivotTable(Object[][] cellData, Object[] rowLabels,
	    Object[] colLabels) throws StatsException {
		// Null label arrays fail here with NullPointerException. Empty ones fail just below with
		// the ROWLABEL/COLLABEL_ARRAY_EMPTY codes.
		int rowCount = rowLabels.length;
		int colCount = colLabels.length;
		if (rowCount == 0)
			throw new StatsException(
					ErrorCode.ROWLABEL_ARRAY_EMPTY.getValue());

		if (colCount == 0)
			throw new StatsException(
					ErrorCode.COLLABEL_ARRAY_EMPTY.getValue());

		// Check that all elements in the rowLabels are either Strings or Doubles
		for (Object rowLabel : rowLabels)
			if (!(rowLabel instanceof String) && !(rowLabel instanceof Double))
				throw new StatsException(1005);

		// Check that all elements in the colLabels are either Strings or Doubles
		for (Object colLabel : colLabels) {
			if (!(colLabel instanceof String) && !(colLabel instanceof Double))
				throw new StatsException(1006);
		}

		// cellData may be larger than the label arrays; the extra rows and columns are accepted
		// and never output. An empty cellData with non-empty labels fails with 1007 before
		// cellData[0] is read.
		int cellRowCount = cellData.length;
		if (rowLabels.length > cellRowCount) {
			throw new StatsException(1007);
		}
		// Only row 0 sets the column width. In the scan below, a later row shorter than row 0
		// throws ArrayIndexOutOfBoundsException.
		if (colLabels.length > cellData[0].length) {
			throw new StatsException(1007);
		}

		// Check that all cell values are either Strings or Doubles
		for (int row = 0; row < cellRowCount; row++)
			for (int col = 0; col < cellData[0].length; col++) {
				Object cellVal = cellData[row][col];
				if (!(cellVal instanceof String) && !(cellVal instanceof Double))
					throw new StatsException(1008);
			}

		// The arrays are kept by reference. A caller who edits them after construction changes
		// what createSimplePivotTable outputs.
		this.cellData = cellData;
		this.rowLabels = rowLabels;
		this.colLabels = colLabels;
	}
	
	/**
	 * Create PivotTable API. Set the row labels (String or Double), col labels(String or Double) and cell values(String or Double). And also set some properties about the PivotTable.
	 * 
	 * @param cellData see {@link PivotTable#PivotTable(Object[][], Object[], Object[])}
	 * @param rowLabels see {@link PivotTable#PivotTable(Object[][], Object[], Object[])}
	 * @param colLabels see {@link PivotTable#PivotTable(Object[][], Object[], Object[])}
	 * @param title see {@link #setTitle(String)}
	 * @param templateName see {@link #setTemplateName(String)}
	 * @param outline see {@link #setOutline(String)}
	 * @param caption see {@link #setCaption(String)}
	 * @param rowDim see {@link #setRowDim(String)}
	 * @param columnDim see {@link #setColumnDim(String)}
	 * @param hideRowDimTitle see {@link #setHideRowDimTitle(boolean)}
	 * @param hideRowDimLabel see {@link #setHideRowDimLabel(boolean)}
	 * @param hideColDimTitle see {@link #setHideColDimTitle(boolean)}
	 * @param hideColDimLabel see {@link #setHideColDimLabel(boolean)}

	 * @param format see {@link #setFormat(FormatSpec)}
	 * @exception StatsException If any exception occurs, then a detail exception is thrown
	 */
	public PivotTable(Object[][] cellData, Object[] rowLabels,
	    Object[] colLabels, String title, String templateName, String outline,
	    String caption,String rowDim, String columnDim, boolean hideRowDimTitle,
	    boolean hideRowDimLabel, boolean hideColDimTitle,
	    boolean hideColDimLabel, FormatSpec format) throws StatsException {
		
		// Same validation as the three-argument constructor; keep the two in step.
		int rowCount = rowLabels.length;
		int colCount = colLabels.length;
		if (rowCount == 0)
			throw new StatsException(
					ErrorCode.ROWLABEL_ARRAY_EMPTY.getValue());

		if (colCount == 0)
			throw new StatsException(
					ErrorCode.COLLABEL_ARRAY_EMPTY.getValue());

		// Check that all elements in the rowLabels are either Strings or Doubles
		for (Object rowLabel : rowLabels)
			if (!(rowLabel instanceof String) && !(rowLabel instanceof Double))
				throw new StatsException(1005);

		// Check that all elements in the colLabels are either Strings or Doubles
		for (Object colLabel : colLabels) {
			if (!(colLabel instanceof String) && !(colLabel instanceof Double))
				throw new StatsException(1006);
		}

		int cellRowCount = cellData.length;
		if (rowLabels.length > cellRowCount) {
			throw new StatsException(1007);
		}
		if (colLabels.length > cellData[0].length) {
			throw new StatsException(1007);
		}

		// Check that all cell values are either Strings or Doubles
		for (int row = 0; row < cellRowCount; row++)
			for (int col = 0; col < cellData[0].length; col++) {
				Object cellVal = cellData[row][col];
				if (!(cellVal instanceof String) && !(cellVal instanceof Double))
					throw new StatsException(1008);
			}

		this.cellData = cellData;
		this.rowLabels = rowLabels;
		this.colLabels = colLabels;
		
		// Properties are applied only after the data passes. A bad templateName still throws 1009
		// here and aborts construction.
		setTitle(title);
		setTemplateName(templateName);
		setOutline(outline);
		setCaption(caption);
		// isSplit is not a parameter, so this stores the field's current value, false.
		setSplit(isSplit);
		setRowDim(rowDim);
		setColumnDim(columnDim);
		setHideColDimLabel(hideColDimLabel);
		setHideColDimTitle(hideColDimTitle);
		setHideRowDimLabel(hideRowDimLabel);
		setHideRowDimTitle(hideRowDimTitle);
		// This form never sets a record index, so the index-based formats get -1.
		setFormat(format);
	}

	/**
	 * Create a PivotTable. 
	 *
	 * @exception StatsException If any exception occurs, then a detail exception is thrown
	 */
	public void createSimplePivotTable() throws StatsException {
		// Records whether this call opened the procedure, so that it ends only a procedure it
		// started itself.
		boolean isStartProc = false;;
		if (!XDAPI.isProcedureStart()) {
			StatsUtil.startProcedure(defaultProcedureName);
			isStartProc = true;
		}
		
		try {
			// The table must be started before widths, caption, dimensions, format and cells are
			// sent; the later XDAPI calls name it by the same outline, title, template and split
			// values.
			startPivotTable(outline, title, templateName, isSplit);
			// With the defaults, the data column width range is 60 to 200; the minimum must stay
			// no greater than the maximum.
			setMinDataColumnWidth(outline, title, templateName, isSplit, defaultMinDataColWidth);
			setMaxDataColumnWidth(outline, title, templateName, isSplit, defaultMaxDataColWidth);
			if (caption != null && !caption.isEmpty()) {
				setPivotTableCaption(outline, title, templateName, isSplit, caption);
			}
				
			// The row dimension goes to place 0 and the column dimension to place 1, both at
			// position 1.
			addDimension(outline, title, templateName, isSplit, rowDim, rowDimPlace, rowDimPos, hideRowDimTitle, hideRowDimLabel);
			addDimension(outline, title, templateName, isSplit, columnDim, colDimPlace, colDimPos, hideColDimTitle, hideColDimLabel);
			
			// The format is sent once, before any cell, so it applies to every value added below.
			setFormatSpec(format);
			
			int rowCount = rowLabels.length;
			int colCount = colLabels.length;
			// Row categories are added in rowLabels order to the row dimension at position
			// rowDimPos.
			for (int rowIndx = 0; rowIndx < rowCount; rowIndx++) { // Add Row Labels
				Object rowLabel = rowLabels[rowIndx];
				if (rowLabel instanceof Double) {
					addNumberCategory(outline, title, templateName, isSplit, rowDim, rowDimPlace, rowDimPos, hideRowDimTitle,
							hideRowDimLabel, ((Double) rowLabel).doubleValue());
				} else {					
					addStringCategory(outline, title, templateName, isSplit, rowDim, rowDimPlace, rowDimPos, hideRowDimTitle,
							hideRowDimLabel, (String) rowLabel);
				}
				// For each row, each column category is added just before its cell, so the cell
				// lands at that row and column pair.
				for (int colIndx = 0; colIndx < colCount; colIndx++) {	// Add Col Labels, then Cell Values
					Object colLabel = colLabels[colIndx];
					if (colLabel instanceof Double) {
						addNumberCategory(outline, title, templateName, isSplit, columnDim, colDimPlace, colDimPos, hideColDimTitle,
								hideColDimLabel,
								((Double) colLabel).doubleValue());
					} else {
						addStringCategory(outline, title, templateName, isSplit, columnDim, colDimPlace, colDimPos, hideColDimTitle,
								hideColDimLabel, (String) colLabel);
					}

					// Only the first rowCount by colCount block of cellData is read.
					Object cellVal = cellData[rowIndx][colIndx];
					// Validation allows only String or Double, so the else branch always receives
					// a String.
					if (cellVal instanceof Double)
						setNumberCell(outline, title, templateName, isSplit, columnDim, colDimPlace, colDimPos, hideColDimTitle, hideColDimLabel,
								((Double) cellVal).doubleValue());
					else
						setStringCell(outline, title, templateName, isSplit, columnDim, colDimPlace, colDimPos, hideColDimTitle, hideColDimLabel,
								(String) cellVal);
				}
			}
		} catch (StatsException e) {
			// On StatsException the procedure this call opened is ended before rethrowing. Other
			// runtime exceptions pass through without ending it.
			if (isStartProc)
				StatsUtil.endProcedure();
			throw e;
		}
		// Normal path: end the procedure only if this call started it.
		if (isStartProc) {
			StatsUtil.endProcedure();
		}			
	}
		
	/**
	 * Add the minimum data column width.
	 * The minimum must be no greater than then maximum width.
	 * 
	 * Call XD api: MinDataColumnWidth
	 * 
	 * @param outline
	 * @param title
	 * @param templateName
	 * @param isSplit
	 * @param width
	 * @exception StatsException If any exception occurs, then a detail exception is thrown
	 */
	private void setMinDataColumnWidth(String outline, String title,
	    String templateName, boolean isSplit, int width) throws StatsException {
		// Every wrapper below checks the backend first and throws BACKEND_NOT_READY instead of
		// calling XDAPI.
		if (!XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		}
		XDAPI.MinDataColumnWidth(outline, title, templateName, isSplit, width);
	}

	/**
	 * Add the maximum data column width.
	 * The maximum must be no less than the minimum.
	 * 
	 * Call XD api: MaxDataColumnWidth
	 * 
	 * @param outline
	 * @param title
	 * @param templateName
	 * @param isSplit
	 * @param width
	 * @exception StatsException If any exception occurs, then a detail exception is thrown
	 */
	private void setMaxDataColumnWidth(String outline, String title,
	    String templateName, boolean isSplit, int width) throws StatsException {
		if (!XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		}
		XDAPI.MaxDataColumnWidth(outline, title, templateName, isSplit, width);
	}


	/**
	 * Set the caption for table.
	 * 
	 * @param outline
	 * @param title
	 * @param templateName
	 * @param isSplit
	 * @param caption
	 * @exception StatsException If any exception occurs, then a detail exception is thrown
	 */
	private void setPivotTableCaption(String outline, String title,
	    String templateName, boolean isSplit, String caption) throws StatsException {
		if (!XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		}
		XDAPI.PivotTableCaption(outline, title, templateName, isSplit, caption);
	}
	
	
	/**
	 * Set the dimension, row dimension or column dimension
	 * before adding categories and values.
	 * 
	 * The value of place variable for a row dimension is 0,
	 * and for a second dimension it is 1.
	 * 
	 * @param outline
	 * @param title
	 * @param templateName
	 * @param isSplit
	 * @param dimension
	 * @param placement of the dimension
	 * @param dim
	 *            1 or 2
	 * @param hidetitle
	 * @param hidelabels
	 * @exception StatsException If any exception occurs, then a detail exception is thrown
	 * 
	 * Call XD api: addDimension
	 */
	private void addDimension(String outline, String title, String templateName,
	    boolean isSplit, String dimension, int placement, int dim, boolean hidetitle,
	    boolean hidelabels) throws StatsException {
		if (!XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		}
		XDAPI.addDimension(outline, title, templateName, isSplit, dimension,
				placement, dim, hidetitle, hidelabels);
	}

	/**
	 * Set the format specification: coefficient.
	 * 
	 * @exception StatsException If any exception occurs, then a detail exception is thrown
	 * 
	 * Call XD api: setFormatSpecCoefficient
	 */
	private void setFormatSpecCoefficient() throws StatsException {
		if (!XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		}
		XDAPI.setFormatSpecCoefficient();
	}

	/**
	 * Set the format specification: coefficient S.E.
	 * 
	 * @exception StatsException If any exception occurs, then a detail exception is thrown
	 * 
	 * Call XD api: setFormatSpecCoefficientSE
	 */
	private void setFormatSpecCoefficientSE() throws StatsException {
		if (!XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		}
		XDAPI.setFormatSpecCoefficientSE();
	}

	/**
	 * Set the format specification: coefficient variance.
	 * 
	 * @exception StatsException If any exception occurs, then a detail exception is thrown
	 * 
	 * Call XD api: setFormatSpecCoefficientVar
	 */
	private void setFormatSpecCoefficientVar() throws StatsException {
		if (!XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		}
		XDAPI.setFormatSpecCoefficientVar();
	}

	/**
	 * Set the format specification: correlation.
	 * 
	 * @exception StatsException If any exception occurs, then a detail exception is thrown
	 * 
	 * Call XD api: setFormatSpecCorrelation
	 */
	private void setFormatSpecCorrelation() throws StatsException {
		if (!XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		}
		XDAPI.setFormatSpecCorrelation();
	}

	/**
	 * Set the format specification: general statistics.
	 * 
	 * @exception StatsException If any exception occurs, then a detail exception is thrown
	 * 
	 * Call XD api: setFormatSpecGeneralStat
	 */
	private void setFormatSpecGeneralStat() throws StatsException {
		if (!XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		}
		XDAPI.setFormatSpecGeneralStat();
	}

	/**
	 * Set the format specification: mean.
	 * 
	 * Set the format specification.
	 * 
	 * @param varIndex record index
	 * @exception StatsException If any exception occurs, then a detail exception is thrown
	 * 
	 * Call XD api: setFormatSpecMean
	 */
	private void setFormatSpecMean(int varIndex) throws StatsException {
		if (!XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		}
		XDAPI.setFormatSpecMean(varIndex);
	}

	/**
	 * Set the format specification: count.
	 * 
	 * @exception StatsException If any exception occurs, then a detail exception is thrown
	 * 
	 * Call XD api: setFormatSpecCount
	 */
	private void setFormatSpecCount() throws StatsException {
		if (!XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		}
		XDAPI.setFormatSpecCount();
	}

	/**
	 * Set the format specification: percent.
	 * 
	 * @exception StatsException If any exception occurs, then a detail exception is thrown
	 * 
	 * Call XD api: setFormatSpecPercent
	 */
	private void setFormatSpecPercent() throws StatsException {
		if (!XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		}
		XDAPI.setFormatSpecPercent();
	}

	/**
	 * Set the format specification: percent nosign.
	 * 
	 * @exception StatsException If any exception occurs, then a detail exception is thrown
	 * 
	 * Call XD api: setFormatSpecPercentNoSign
	 */
	private void setFormatSpecPercentNoSign() throws StatsException {
		if (!XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		}
		XDAPI.setFormatSpecPercentNoSign();
	}

	/**
	 * Set the format specification: proportion.
	 * 
	 * @exception StatsException If any exception occurs, then a detail exception is thrown
	 * 
	 * Call XD api: setFormatSpecProportion
	 */
	private void setFormatSpecProportion() throws StatsException {
		if (!XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		}
		XDAPI.setFormatSpecProportion();
	}

	/**
	 * Set the format specification: significance.
	 * 
	 * @exception StatsException If any exception occurs, then a detail exception is thrown
	 * 
	 * Call XD api: setFormatSpecSignificance
	 */
	private void setFormatSpecSignificance() throws StatsException {
		if (!XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		}
		XDAPI.setFormatSpecSignificance();
	}

	/**
	 * Set the format specification: Residual.
	 * 
	 * @exception StatsException If any exception occurs, then a detail exception is thrown
	 * 
	 * Call XD api: setFormatSpecResidual
	 */
	private void setFormatSpecResidual() throws StatsException {
		if (!XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		}
		XDAPI.setFormatSpecResidual();
	}

	/**
	 * Set the format specification: Variable.
	 * 
	 * @param varIndex record index
	 * @exception StatsException If any exception occurs, then a detail exception is thrown
	 * 
	 * Call XD api: setFormatSpecVariable
	 */
	private void setFormatSpecVariable(int varIndex) throws StatsException {
		if (!XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		}
		XDAPI.setFormatSpecVariable(varIndex);
	}

	/**
	 * Set the format specification: StdDev.
	 * 
	 * @param varIndex record index
	 * @exception StatsException If any exception occurs, then a detail exception is thrown
	 * 
	 * Call XD api: setFormatSpecStdDev
	 */
	private void setFormatSpecStdDev(int varIndex) throws StatsException {
		if (!XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		}
		XDAPI.setFormatSpecStdDev(varIndex);
	}

	/**
	 * Set the format specification: difference.
	 * 
	 * @param varIndex record index
	 * @exception StatsException If any exception occurs, then a detail exception is thrown
	 * 
	 * Call XD api: setFormatSpecDifference
	 */
	private void setFormatSpecDifference(int varIndex) throws StatsException {
		if (!XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		}
		XDAPI.setFormatSpecDifference(varIndex);
	}

	/**
	 * Set the format specification: sum.
	 * 
	 * @param varIndex record index
	 * @exception StatsException If any exception occurs, then a detail exception is thrown
	 * 
	 * Call XD api: setFormatSpecSum
	 */
	private void setFormatSpecSum(int varIndex) throws StatsException {
		if (!XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		}
		XDAPI.setFormatSpecSum(varIndex);
	}

	/**
	 * Choose the right enum to setFormatSpec.
	 * 
	 * All the enums are from {@link FormatSpec}.
	 * 
	 * @param spec
	 *            A statistical term of an enum.
	 * @exception StatsException If any exception occurs, then a detail exception is thrown
	 */
	private void setFormatSpec(FormatSpec spec) throws StatsException {
		// A null spec makes the switch throw NullPointerException. Values with no case throw 1010.
		switch (spec) {
			case COEFFICIENT:
				setFormatSpecCoefficient();
				break;
			case COEFFICIENTSE:
				setFormatSpecCoefficientSE();
				break;
			case COEFFICIENTVAR:
				setFormatSpecCoefficientVar();
				break;
			case CORRELATION:
				setFormatSpecCorrelation();
				break;
			case GENERALSTAT:
				setFormatSpecGeneralStat();
				break;
			case COUNT:
				setFormatSpecCount();
				break;
			case PERCENT:
				setFormatSpecPercent();
				break;
			case PERCENTNOSIGN:
				setFormatSpecPercentNoSign();
				break;
			case PROPORTION:
				setFormatSpecProportion();
				break;
			case SIGNIFICANCE:
				setFormatSpecSignificance();
				break;
			case RESIDUAL:
				setFormatSpecResidual();
				break;
			// These five use formatVarIndex, which is -1 unless setFormat(FormatSpec, int) was
			// called.
			case MEAN:
				setFormatSpecMean(formatVarIndex);
				break;
			case VARIABLE:
				setFormatSpecVariable(formatVarIndex);
				break;
			case STDDEV:
				setFormatSpecStdDev(formatVarIndex);
				break;
			case DIFFERENCE:
				setFormatSpecDifference(formatVarIndex);
				break;
			case SUM:
				setFormatSpecSum(formatVarIndex);
				break;
			default:
				throw new StatsException(1010);
		}
	}

	/**
	 * Add number type dim labels.
	 * 
	 * @param outline
	 * @param title
	 * @param templateName
	 * @param isSplit
	 * @param dimension
	 * @param place
	 * @param dim
	 * @param hidetitle
	 * @param hidelabels
	 * @param value
	 * @exception StatsException If any exception occurs, then a detail exception is thrown
	 * 
	 * Call XD api: addNumberCategory
	 */
	private void addNumberCategory(String outline, String title, String templateName,
	    boolean isSplit, String dimension, int place, int dim,
	    boolean hidetitle, boolean hidelabels, double value) throws StatsException {
		if (!XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		}
		XDAPI.addNumberCategory(outline, title, templateName, isSplit, dimension,
				place, dim, hidetitle, hidelabels, value);
	}

	/**
	 * Add string type dim labels.
	 * 
	 * Add a string type category to the dimension.
	 * 
	 * @param outline
	 * @param title
	 * @param templateName
	 * @param isSplit
	 * @param dimension
	 * @param place
	 * @param dim
	 *            1 or 2
	 * @param hidetitle
	 * @param hidelabels
	 * @param value
	 * @exception StatsException If any exception occurs, then a detail exception is thrown
	 * 
	 * Call XD api: addStringCategory
	 */
	private void addStringCategory(String outline, String title, String templateName,
	    boolean isSplit, String dimension, int place, int dim, boolean hidetitle,
	    boolean hidelabels, String value) throws StatsException {
		if (!XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		}
		XDAPI.addStringCategory(outline, title, templateName, isSplit, dimension,
				place, dim, hidetitle, hidelabels, value);
	}

	/**
	 * Set the number type cell value.
	 * 
	 * @param outline
	 * @param title
	 * @param templateName
	 * @param isSplit
	 * @param dimension
	 * @param place
	 * @param dim
	 *            1 or 2
	 * @param hidetitle
	 * @param hidelabels
	 * @param value
	 * @exception StatsException If any exception occurs, then a detail exception is thrown
	 * 
	 * Call XD api: setNumberCell
	 */
	private void setNumberCell(String outline, String title, String templateName,
	    boolean isSplit, String dimension, int place, int dim, boolean hidetitle,
	    boolean hidelabels, double value) throws StatsException {
		if (!XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		}
		XDAPI.setNumberCell(outline, title, templateName, isSplit, dimension, place,
				dim, hidetitle, hidelabels, value);
	}

	/**
	 * Set the String type cell value.
	 * 
	 * Set a string type cell value
	 * 
	 * @param outline
	 * @param title
	 * @param templateName
	 * @param isSplit
	 * @param dimension
	 * @param place
	 * @param dim
	 *            1 or 2
	 * @param hidetitle
	 * @param hidelabels
	 * @param value
	 * @exception StatsException If any exception occurs, then a detail exception is thrown
	 * 
	 * Call XD api: setStringCell
	 */
	private void setStringCell(String outline, String title, String templateName,
	    boolean isSplit, String dimension, int place, int dim, boolean hidetitle,
	    boolean hidelabels, String value) throws StatsException {
		if (!XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		}
		XDAPI.setStringCell(outline, title, templateName, isSplit, dimension, place,
				dim, hidetitle, hidelabels, value);
	}

	/**
	 * Start an invisible pivot table stream. 
	 * 
	 * Output stream object as a specified component name or template in the 
	 * backend. Options refer to Pivot Stream Options.
	 * 
	 * Call XD api: startPivotTable
	 * 
	 * @param outline
	 * @param title
	 * @param templateName
	 * @param isSplit
	 * @exception StatsException If any exception occurs, then a detail exception is thrown
	 */
	private void startPivotTable(String outline, String title, String templateName,
	    boolean isSplit) throws StatsException {
		if (!XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		}
		XDAPI.startPivotTable(outline, title, templateName, isSplit);
	}
	
	/**
	 * Set the string type cell value, but format a datetime data.
	 * DateTimeSectionPart
	 * 
	 * @param outline
	 * @param title
	 * @param templateName
	 * @param isSplit
	 * @param dimension
	 * @param place
	 * @param dim
	 *            1 or 2
	 * @param hidetitle
	 * @param hidelabels
	 * @param value
	 * @exception StatsException If any exception occurs, then a detail exception is thrown
	 * 
	 * Call XD api: setDateCell
	 */
	private void setDateCell(String outline, String title, String templateName,
	    boolean isSplit, String dimension, int place, int dim, boolean hidetitle,
	    boolean hidelabels, String value) throws StatsException {
		if (!XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		}
		XDAPI.setDateCell(outline, title, templateName, isSplit, dimension, place,
				dim, hidetitle, hidelabels, value);
	}

	/**
	 * Set the name of a variable to dimension cell.
	 * 
	 * @param outline
	 * @param title
	 * @param templateName
	 * @param isSplit
	 * @param dimension
	 * @param place
	 * @param dim
	 *            1 or 2
	 * @param hidetitle
	 * @param hidelabels
	 * @param index
	 * @exception StatsException If any exception occurs, then a detail exception is thrown
	 * 
	 * Call XD api: setVarNameCell
	 */
	private void setVarNameCell(String outline, String title, String templateName,
	    boolean isSplit, String dimension, int place, int dim, boolean hidetitle,
	    boolean hidelabels, int index) throws StatsException {
		if (!XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		}
		XDAPI.setVarNameCell(outline, title, templateName, isSplit, dimension, place,
				dim, hidetitle, hidelabels, index);
	}
	
	/**
	 * Set the double type cell value of a variable.
	 * 
	 * @param outline
	 * @param title
	 * @param templateName
	 * @param isSplit
	 * @param dimension
	 * @param place
	 * @param dim
	 *            1 or 2
	 * @param hidetitle
	 * @param hidelabels
	 * @param index
	 * @param value Double
	 * @exception StatsException If any exception occurs, then a detail exception is thrown
	 * 
	 * Call XD api: setVarValueDoubleCell
	 */
	private void setVarValueDoubleCell(String outline, String title, String templateName,
	    boolean isSplit, String dimension, int place, int dim, boolean hidetitle,
	    boolean hidelabels, int index, double value) throws StatsException {
		if (!XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		}
		XDAPI.setVarValueDoubleCell(outline, title, templateName, isSplit, dimension,
				place, dim, hidetitle, hidelabels, index, value);
	}

	/**
	 * Set the string type cell value of a variable.
	 * 
	 * @param outline
	 * @param title
	 * @param templateName
	 * @param isSplit
	 * @param dimension
	 * @param place
	 * @param dim
	 *            1 or 2
	 * @param hidetitle
	 * @param hidelabels
	 * @param index
	 * @param value String
	 * @exception StatsException If any exception occurs, then a detail exception is thrown
	 * 
	 * Call XD api: setVarValueStringCell
	 */
	private void setVarValueStringCell(String outline, String title, String templateName,
	    boolean isSplit, String dimension, int place, int dim, boolean hidetitle,
	    boolean hidelabels, int index, String value) throws StatsException {
		if (!XDAPI.isBackendReady()) {
			throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
		}
		XDAPI.setVarValueStringCell(outline, title, templateName, isSplit, dimension,
				place, dim, hidetitle, hidelabels, index, value);
	}
}
