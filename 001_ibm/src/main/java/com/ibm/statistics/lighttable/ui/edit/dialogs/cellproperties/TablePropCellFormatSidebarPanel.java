/*
 * Lets the user pick a display format, decimals and margins for the selected table cells, previews
 * the format on a sample value, and records the choice as undoable edits. The constructor builds
 * the lists and parses a sample visualization around the first selected cell's value; initTab, via
 * refreshControls, reloads the controls from that cell and recreates the unit-specific margin
 * spinners. List and spinner events mark the tab modified and ask the parent dialog to refresh the
 * table. applyTab converts the selection to an SPSS_Format and the margins to points, adding one
 * format edit and one alignment edit per cell. Static helpers map All-list rows, category rows and
 * SPSS_Format types to one another.
 */
package com.ibm.statistics.lighttable.ui.edit.dialogs.cellproperties;

import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.LtEditorFrame;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.edit.CellPropInfo;
import com.ibm.statistics.lighttable.ui.edit.dialogs.BasePropTabSidebarPanel;
import com.ibm.statistics.lighttable.ui.edit.dialogs.LtBasePropDialog;
import com.ibm.statistics.lighttable.ui.edit.dialogs.PreviewCanvas;
import com.ibm.statistics.lighttable.ui.edit.undo.SetCellAlignmentEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.SetCellFormatEdit;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;
import com.ibm.statistics.lighttable.util.LtFormatSettings;
import com.spss.java_client.core.documents.data.dictionary.FormatType;
import com.spss.java_client.core.documents.data.dictionary.SPSS_Format;
import com.spss.uitools.controls.NumberSpinner;
import com.spss.uitools.help.StatsHelp;
import com.spss.uitools.res.UIToolResUtil;
import com.spss.uitools.util.IOptionConstants;
import com.spss.vis.Visualization;
import com.spss.vis.VisualizationFactory;
import com.spss.vis.exception.VisualizationException;
import com.spss.vis.specification.Specification;
import com.spss.vis.specification.VisualizationSpecification;
import com.spss.vis.specification.aesthetic.FormatMappingSpecification;
import com.spss.vis.specification.format.AffixSpecification;
import com.spss.vis.specification.format.DateTimeType;
import com.spss.vis.specification.format.DayRepresentationType;
import com.spss.vis.specification.format.FormatSpecification;
import com.spss.vis.specification.format.HourRepresentationType;
import com.spss.vis.specification.format.MdyOrderType;
import com.spss.vis.specification.format.MonthRepresentationType;
import com.spss.vis.specification.format.ScientificType;
import com.spss.vis.specification.style.SetFormatSpecification;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Array;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.undo.CompoundEdit;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * This instance is itself the selection listener of all six lists and the change listener of the
 * decimal and margin spinners, so valueChanged and stateChanged tell event sources apart by object
 * identity.
 */
public class TablePropCellFormatSidebarPanel extends BasePropTabSidebarPanel implements ListSelectionListener,
		ChangeListener, ItemListener {

	static String copyright() {
		return "\n\n(C) Copyright Sample Vendor 1989, 2013.\n\n"; //$NON-NLS-1$
	}

	// constants for the predefined and custom currency parts
	// of the currency names
	public static String sCurrencySymbol = LtResUtil
			.getString("CellFormatCurrencySymbol"); //$NON-NLS-1$
	public static String sCurrencyColon = LtResUtil
			.getString("CellFormatCurrencyColon"); //$NON-NLS-1$
	public static String sCurrencyNegative = LtResUtil
			.getString("CellFormatCurrencyNegative"); //$NON-NLS-1$
	public static String sCurrencyDollar = LtResUtil
			.getString("CellFormatCurrencyDolor"); //$NON-NLS-1$
	public static String sCurrencyPeriod = LtResUtil.getString("period"); //$NON-NLS-1$
	/**
	 * Symbols for the locale returned by LtResUtil.getSpssLocale(), read once when the class
	 * loads; sDecimalChar and sGroupChar below are the characters getCurrencyFormat places in the
	 * custom-currency separator string.
	 */
	public static DecimalFormatSymbols sDecimalFormatSymbols = new DecimalFormatSymbols(
			LtResUtil.getSpssLocale());
	public static char sDecimalChar = sDecimalFormatSymbols
			.getDecimalSeparator();
	public static char sGroupChar = sDecimalFormatSymbols
			.getGroupingSeparator();

	// use to keep track of category list counts
	public static final int NUMBER_COUNT = 6;
	/**
	 * The All list concatenates the categories: rows 0–5 number, rows 6–29 date (DATE_COUNT rows),
	 * rows 30–32 the last three time rows, rows 33–38 currency, so NUMBER_COUNT + DATE_COUNT + 3 =
	 * 33 is the first currency row in every offset calculation below.
	 */
	public static final int DATE_COUNT = 24;
	/**
	 * Only rows 6, 7 and 8 of the nine Time rows appear in the All list; Time rows 0–5 write the
	 * same formats as date rows 16–21, which is why the offsets add 3 rather than TIME_COUNT.
	 */
	public static final int TIME_COUNT = 9;
	public static final int CURRENCY_COUNT = 6;

	// use to keep track of category list names
	// and their specifications
	private static String[] sNumberNames = null;
	private static String[] sDateNames = null;
	private static String[] sTimeNames = null;
	private static String[] sCurrencyNames = null;
	/**
	 * Built once by getAllNames and used to fill the All list model; updateAllFormatList later
	 * replaces that model's rows from 33 on with the current currency names without touching this
	 * array.
	 */
	public static String[] sAllNames = null;

	// constants for controlling the decimals panel
	private static int[][] sNoDecimal = {
			// All
			{ 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22,
					24, 26, 28, 29, 31 },
			// Number
			{},
			// Date
			{ 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 18, 20,
					22, 23 },
			// Time
			{ 0, 2, 4, 7 } };

	private static final int NUMBER_CUSTOM_CURRENCY_FORMAT = 5;

	private JPanel mPreviewPanel;
	private JList mCategoryList;
	private JList mFormatAllList;
	private JList mFormatNumberList;
	private JList mFormatDateList;
	private JList mFormatTimeList;
	private JList mFormatCurrencyList;
	private NumberSpinner mDecimalSpinner;
	private JPanel mFormatListPanel;
	private JPanel mDecimalPanel;
	private JLabel mFormatLbl = new JLabel(LtResUtil
			.getString("CellFormatFormat")); //$NON-NLS-1$
	/**
	 * Loaded by initCurrencyFormat from the table's format settings; currency-list row k, for k of
	 * 1 or more, shows element k − 1, and getCurrencyFormat reads the element with the same
	 * offset.
	 */
	private Vector<LtFormatSettings.CustomCurrency> mCustomCurrencies;
	/**
	 * Static, so every panel instance shares the last sample value set by
	 * setPreviewVisualizationSpecification; updateSampleSpec reads it, and a 'T' after its first
	 * character makes the preview's base format DATETIME, otherwise ELAPSEDTIME.
	 */
	static String sCellValue;
	/**
	 * Used by removeLocale to normalize the sample value, so the constructor must assign it before
	 * it calls setPreviewVisualizationSpecification.
	 */
	private DecimalFormatSymbols fSymbol;

	/**
	 * Parsed once in setPreviewVisualizationSpecification; updateSampleSpec replaces the format
	 * child of its "formatid" specification in place each time the preview paints.
	 */
	private VisualizationSpecification mSampleVisSpec;
	private String[] mCategoryNames = null;

	// margin bits
	private NumberSpinner mMarginTop;
	/**
	 * The four margin spinners and mSpinner stay null until initTab calls createSpinnersByUnit,
	 * which replaces them with new instances on every call.
	 */
	private NumberSpinner mMarginLeft;
	private NumberSpinner mMarginRight;
	private NumberSpinner mMarginBottom;
	private JPanel mMarginPanel;

	private NumberSpinner mSpinner;
	/**
	 * Receives mSpinner and a unit label in refreshMarginPanel, but only when this field is
	 * non-null.
	 */
	private JPanel mOffSetSpinnerPanel;

	/**
	 * Editor fields of the current margin spinners, fetched again by attachTextFields whenever the
	 * spinners are recreated, so enableControls acts on the editors of the spinners in the panel.
	 */
	private JTextField mTopTextField;
	private JTextField mBottomTextField;
	private JTextField mLeftTextField;
	private JTextField mRightTextField;

	private boolean isAlignModified = false;
	private JTextField mDecimalTextField;

	JLabel mCategoryLbl;
	JLabel mDecimalLbl;

	JLabel mTopLbl;
	JLabel mLeftLbl;
	JLabel mRightLbl;
	JLabel mBottomLbl;
	JLabel mTopUnitLbl;
	JLabel mLeftUnitLbl;
	JLabel mRightUnitLbl;
	JLabel mBottomUnitLbl;

	/**
	 * Set while initTab reloads the controls so updateMainTable does not refresh the parent table
	 * for the list events that reloading fires.
	 */
	private boolean mInInit = false;

	/**
	 * The order of the calls matters: buildTab creates the lists and decimal spinner that
	 * addListeners registers on, and fSymbol must exist before
	 * setPreviewVisualizationSpecification calls removeLocale. The margin spinners are not created
	 * here; that waits for initTab.
	 */
	public TablePropCellFormatSidebarPanel(LtEditorFrame parent,
			LtEditorInfo editorInfo) {
		super(parent, editorInfo);
		buildTab();
		addListeners();
		fSymbol = new DecimalFormatSymbols(UIToolResUtil.getSPSSLocale());
		setPreviewVisualizationSpecification();
	}

	@Override
	public void refreshControls() {
		// Listening is switched off so selections and spinner values set by initTab neither mark
		// the tab modified nor trigger table updates.
		mDoListening = false;
		initTab();
		mDoListening = true;
	}

	/**
	 * Called to apply change made in a tab to one or more cells
	 * 
	 * @param compoundEdit
	 *            the undo edit its widgets should use
	 */

	public void applyTab(CompoundEdit compoundEdit) {

		// One format is built from the dialog's current category, row and decimal count and
		// applied to every selected cell.
		SPSS_Format fmt = getCurrentSpssFormat();
		// The same selection is walked twice: first for the format edits, then for the alignment
		// edits that carry the margins.
		ArrayList selectedCells = mEditorInfo.getSelectionMgr()
				.getSelectedExCells();
		Iterator iter = selectedCells.iterator();
		while (iter.hasNext()) {
			ExCellData excd = (ExCellData) iter.next();
			SetCellFormatEdit setCellFormatEdit;
			// Each cell gets its own edit, collected in the caller's CompoundEdit, which undoes
			// its edits together as one unit.
			setCellFormatEdit = new SetCellFormatEdit(mEditorInfo, excd, fmt,
					true);
			compoundEdit.addEdit(setCellFormatEdit);
		}

		// The margin spinners are only created by initTab, so it must have run before applyTab.
		// Their values are in the editor's current unit and are converted to whole points next.
		Object marginLeftVal = mMarginLeft.getValue();
		Object marginRightVal = mMarginRight.getValue();
		Object marginTopVal = mMarginTop.getValue();
		Object marginBottomVal = mMarginBottom.getValue();

		// For example, with unit "in" a left margin of 0.25 becomes (int)(0.25 × 72) = 18 points.
		int leftMargin = getValueInPointFromSpinner(marginLeftVal);
		int rightMargin = getValueInPointFromSpinner(marginRightVal);
		int topMargin = getValueInPointFromSpinner(marginTopVal);
		int bottomMargin = getValueInPointFromSpinner(marginBottomVal);

		// Passed as it stands into every CellPropInfo built below.
		double decimalOffset = 0;

		iter = selectedCells.iterator();
		SetCellAlignmentEdit setCellAlignmentEdit;

		while (iter.hasNext()) {
			ExCellData cellData = (ExCellData) iter.next();

			// Cells that LtEditorUtil rejects for editing still received the format edit above but
			// get no alignment edit.
			if (cellData != null
					&& LtEditorUtil.isValidCellForEditing(
							mEditorInfo.getLightPivotTable(), cellData)) {
				int areaType = LtEditorUtil.getCellAreaType(
						mEditorInfo.getLightPivotTable(), cellData);
				CellData cd = cellData.getCelldata();

				// The cell's own horizontal and vertical alignment are kept so only the margins
				// and offset change; the point values are narrowed to char, the type this
				// CellPropInfo constructor takes for margins.
				CellPropInfo cpiNew = new CellPropInfo(
						cd.getHorizontalAlignment(),
						cd.getVerticalAlignment(), decimalOffset,
						(char) leftMargin, (char) rightMargin,
						(char) topMargin, (char) bottomMargin);

				setCellAlignmentEdit = new SetCellAlignmentEdit(mEditorInfo,
						areaType, cellData, cpiNew, true);
				compoundEdit.addEdit((setCellAlignmentEdit));
			}
		}

	}

	/*
	 * Converts a spinner value (Double or Integer) in the current unit to points
	 */
	private int getValueInPointFromSpinner(Object spinnerVal) {
		int value = 0;

		// The unit comes from getMeasurementUnit and is compared with "pt", "in" and "cm", whereas
		// createSpinnersByUnit chooses its spinners from getMeasurementStr.
		String lightEditorUnit = mEditorInfo.getMeasurementUnit();
		if (lightEditorUnit.equals("pt")) //$NON-NLS-1$
		{
			// In points only an Integer value is read; any other value type leaves the result at
			// 0.
			if (spinnerVal instanceof Integer)
				value = ((Integer) spinnerVal).intValue();
		} else if (lightEditorUnit.equals("in")) //$NON-NLS-1$
		{
			// Inches use 72 points per inch and truncate, e.g. 0.5 gives 36.
			if (spinnerVal instanceof Integer)
				value = (((Integer) spinnerVal).intValue()) * 72; // convert to
																	// point
																	// value
			else if (spinnerVal instanceof Double)
				value = (int) (((Double) spinnerVal).doubleValue() * 72);
		} else if (lightEditorUnit.equals("cm")) //$NON-NLS-1$
		{
			// Centimetres scale a Double by 72 / 2.54 and truncate, e.g. 0.5 gives 36 / 2.54 ≈
			// 14.17, so 14.
			if (spinnerVal instanceof Integer)
				value = ((Integer) spinnerVal).intValue() * 72; // convert to
																// point value
			else if (spinnerVal instanceof Double)
				value = (int) ((((Double) spinnerVal).doubleValue()) * 72 / 2.54);
		}

		// Any unit string other than the three handled leaves the result at 0.
		return value;
	}

	@Override
	protected void launchHelp() {
		StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE,
				"idh_idd_cell_format"); //$NON-NLS-1$
	}

	/**
	 * Builds an SPSS_Format based on selections made in current dialog.
	 * 
	 * @param category
	 *            the selected category (0 All, 1 Number, 2 Date, 3 Time,
	 *            4 Currency)
	 * @param index
	 *            the selected row in the category's format list
	 * @param decimal
	 *            the number of decimals
	 * @return an SPSS_Format matching the user's selection
	 */
	public static SPSS_Format getCurrentSpssFormat(int category, int index,
			Integer decimal) {
		// A category outside 0–4, or a row the chosen helper does not know (including −1 for no
		// selection), returns this new SPSS_Format unchanged.
		SPSS_Format fmt = new SPSS_Format();

		if (category >= 0 && category <= 4) {
			switch (category) {
			// Number rows 0–5 give F, G, COMMA, DOT, E and PERCENT, each at width 40.
			case 1:
				updateNumberFormatByIndex(fmt, index, decimal);
				break;
			case 2:
				updateDateTimeTypeByIndex(fmt, index, decimal);
				break;
			// Time rows use their own table, whose nine rows write the same formats as date
			// entries 16–21 and 24–26.
			case 3:
				updateDateTimeTimeTypeByIndex(fmt, index, decimal);
				break;
			case 4:
				updateCurrencyTypeByIndex(fmt, index, decimal);
				break;
			case 0:
				// the All list holds only the last three time formats
				if (index >= 0 && index < NUMBER_COUNT) {
					updateNumberFormatByIndex(fmt, index, decimal);
				} else if (index >= NUMBER_COUNT
						&& index < NUMBER_COUNT + DATE_COUNT) {
					// Rows 6–29 are date entries 0–23, e.g. All row 9 becomes entry 3, ADATE with
					// width 10.
					updateDateTimeTypeByIndex(fmt, index - NUMBER_COUNT,
							decimal);
				} else if (index >= NUMBER_COUNT + DATE_COUNT
						&& index < NUMBER_COUNT + DATE_COUNT + 3) {
					// Rows 30–32 subtract only NUMBER_COUNT and so land on date entries 24–26
					// (MTIME, TIME width 5, TIME width 9 plus decimals), the same formats as Time
					// rows 6–8.
					updateDateTimeTypeByIndex(fmt, index - NUMBER_COUNT,
							decimal);
				} else if (index >= NUMBER_COUNT + DATE_COUNT + 3
						&& index < NUMBER_COUNT + DATE_COUNT + 3
								+ CURRENCY_COUNT) {
					// Rows 33–38 become currency rows 0–5, e.g. All row 35 becomes row 2, CCB with
					// width 8.
					updateCurrencyTypeByIndex(fmt, index
							- (NUMBER_COUNT + DATE_COUNT + 3),
							decimal);
				}
				break;
			default:
				break;
			}
		}
		return fmt;
	}

	private SPSS_Format getCurrentSpssFormat() {
		SPSS_Format fmt = new SPSS_Format();
		// With nothing selected in the category list the default SPSS_Format is returned.
		int categoryIndex = mCategoryList.getSelectedIndex();

		if (categoryIndex >= 0 && categoryIndex <= 4) {
			// getActiveList is non-null for categories 0–4; the row may be −1, which the static
			// overload treats as no match.
			int index = getActiveList(categoryIndex).getSelectedIndex();
			// The decimal spinner is read for every category, even when showHideDecimal has hidden
			// its card.
			Integer decimal = (Integer) mDecimalSpinner.getValue();

			fmt = getCurrentSpssFormat(categoryIndex, index, decimal);
		}
		return fmt;
	}

	private void setPreviewVisualizationSpecification() {
		try {
			// Only the first selected cell supplies the sample; with no selection the sample value
			// is the empty string.
			CellData cd = mEditorInfo.getSelectionMgr().getFirstSelectedCell();
			String value = (cd != null) ? getCellValue(cd) : null;
			// Numeric cell text is normalized by removeLocale into a plain, HTML-escaped number;
			// other text is used unchanged.
			sCellValue = (cd != null) ? (cd.isNumeric()) ? removeLocale(value)
					: value : ""; //$NON-NLS-1$

			// The value is spliced between two XML fragments from CellPreviewString; the resulting
			// specification must contain the "formatid" element that updateSampleSpec and
			// getNumberFormat look up.
			String specString = CellPreviewString.sChartXMLPattern1
					+ sCellValue + CellPreviewString.sChartXMLPattern2;
			mSampleVisSpec = new VisualizationSpecification(new StringReader(
					specString));

		} catch (IOException e) {
			// On a parse failure the stack trace is printed and mSampleVisSpec keeps its earlier
			// value.
			e.printStackTrace();
		} catch (VisualizationException e) {

			e.printStackTrace();
		}
	}

	private String getCellValue(CellData cd) {
		String value = cd.getCellText();
		// For date or time formats the displayed text is parsed with the pattern the table's value
		// formatter reports for that format, then written out again in one fixed layout.
		if (cd.getSPSSFormat().getFormatType().isDateOrTimeFormat()) {
			String pattern = mEditorInfo.getLightPivotTable()
					.getCellFormatter().getValueFormatter()
					.getDatePattern(cd.getSPSSFormat(), true);
			try {
				SimpleDateFormat fromDf = new SimpleDateFormat(pattern);
				Date date = fromDf.parse(value);

				// The literal 'T' in this pattern is what updateSampleSpec looks for when it
				// chooses a DATETIME base; the output always has it at position 10.
				SimpleDateFormat toDf = new SimpleDateFormat(
						"yyyy-MM-dd'T'HH:mm:ss.SSS"); //$NON-NLS-1$
				return toDf.format(date);
			} catch (Exception ex) {
				// Any parse failure, or a pattern SimpleDateFormat rejects, falls back to the
				// displayed text.
				return value;
			}
		} else {
			return value;
		}
	}

	/**
	 * Shows a modal error dialog with the ToDateError or FromDateError resource text, chosen by
	 * isToDate, under the WarningMessageTitle caption.
	 */
	private void showWarning(boolean isToDate) {
		if (isToDate) {
			JOptionPane.showMessageDialog(TablePropCellFormatSidebarPanel.this,
					LtResUtil.getString("ToDateError"), //$NON-NLS-1$
					LtResUtil.getString("WarningMessageTitle"), //$NON-NLS-1$
					JOptionPane.ERROR_MESSAGE);
		} else {
			JOptionPane
					.showMessageDialog(
							TablePropCellFormatSidebarPanel.this,
							LtResUtil.getString("FromDateError"), //$NON-NLS-1$
							LtResUtil.getString("WarningMessageTitle"), //$NON-NLS-1$
							JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Removes percent sign and currency prefix, replaces decimal char with '.'
	 * and the minus sign with '-', and escapes the result for HTML.
	 * 
	 * @param text
	 *            original text
	 * @return the normalized text
	 */
	private String removeLocale(String text) {

		String value = null;
		if (text != null) {
			// Both markers are resource strings, and both positions are found in the original text
			// before either cut is made.
			String pct = LtResUtil.getString("CellFormatPercent"); //$NON-NLS-1$
			String curr = LtResUtil.getString("CellFormatCurrencyDolor"); //$NON-NLS-1$
			int pctPos = text.indexOf(pct);
			int currPos = text.indexOf(curr);
			if (pctPos > -1) {
				// Everything from the percent string onwards is dropped.
				text = text.substring(0, pctPos);
			}
			if (currPos > -1) {
				// Everything up to and including the single character at the currency string's
				// position is dropped.
				text = text.substring(currPos + 1);
			}

			// The locale's decimal separator and minus sign become '.' and '-', e.g. with ',' as
			// separator 1234,5 becomes 1234.5 before escaping and trimming.
			value = text.replace(fSymbol.getDecimalSeparator(), '.').replace(
					fSymbol.getMinusSign(), '-');

			// Escaping keeps characters such as '<' or '&' in the value from breaking the XML it
			// is spliced into.
			value = StringEscapeUtils.escapeHtml(value);
			value = value.trim();

		}
		return value;
	}

	// Builds the user interface
	private void buildTab() {

		JPanel pathPnl = createFormatPanel();
		// The margin panel starts empty; refreshMarginPanel fills it once initTab knows the
		// measurement unit.
		mMarginPanel = createMarginPanel();

		setBorder(BorderFactory.createEmptyBorder(5, 3, 5, 3));
		setLayout(new GridBagLayout());

		GridBagConstraints gbc = new GridBagConstraints();
		// Row 0, the format panel, takes all extra space in both directions.
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;

		LtBasePropDialog.addUsingGBL(this, pathPnl, gbc, 0, 0, 1, 1,
				GridBagConstraints.FIRST_LINE_START, new Insets(0, 5, 5, 5));

		// Row 1 has weighty 0 and fills only horizontally, so the margin panel keeps its preferred
		// height and extra height goes to the format lists.
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		LtBasePropDialog.addUsingGBL(this, mMarginPanel, gbc, 0, 1, 1, 1,
				GridBagConstraints.FIRST_LINE_START, new Insets(0, 5, 5, 5));

	}

	private JPanel createMarginPanel() {
		JPanel marginPnl = new JPanel();
		marginPnl.setLayout(new GridBagLayout());
		marginPnl.setBorder(BorderFactory.createTitledBorder(LtResUtil
				.getString("CellFontMargins"))); //$NON-NLS-1$

		// Only the titled border is set here, since the contents depend on the unit chosen later.
		return marginPnl;
	}

	// Initializes tab to contain data from selected cells
	public void initTab() {
		// Marks initialization so updateMainTable skips table refreshes while the selections below
		// fire list events.
		mInInit = true;
		ExCellData excd = mEditorInfo.getSelectionMgr()
				.getFirstSelectedExCell();
		// With no selected cell the controls are left as they are.
		if (excd == null) {
			return;
		}

		CellData cd = excd.getCelldata();
		if (cd == null) {
			// A missing cell data object is replaced by a fresh CellData, so its default format
			// drives the controls.
			cd = new CellData();
		}

		SPSS_Format fmt = cd.getSPSSFormat();

		// disable for string formats
		enableControls(fmt.getFormatType() != FormatType.A);

		// spinners are tied to unit type
		createSpinnersByUnit();

		// take care of custom currencies
		initCurrencyFormat();

		// update the all format list for custom currency
		updateAllFormatList();

		// reset selected category
		mCategoryList.setSelectedIndex(0);

		// The All-list row is computed from the format type: currencies via getCurrencyIndex,
		// other numeric types via getNumberFormatIndex, dates and times via getDateTimeIndex, all
		// already in All-list numbering. The category was reset to All above, so this row is the
		// one shown.
		if (fmt != null) {
			// Stays −1 for a type that is neither numeric nor a date or time.
			int listIndex = -1;
			int decimals = -1;
			FormatType ft = fmt.getFormatType();
			if (ft != null) {
				if (ft.isNumericFormat()) {
					if (ft.isCurrencyFormat()) {
						// For example CCB gives 2 + 33 = All row 35.
						listIndex = getCurrencyIndex(ft);
					} else {
						listIndex = getNumberFormatIndex(ft);
					}
					// update decimal spinner
					decimals = fmt.getDecimals();
					// Negative decimal counts are shown as 0.
					mDecimalSpinner.setValue(decimals >= 0 ? decimals : 0);
				} else if (ft.isDateOrTimeFormat()) {
					// For example ADATE with width 10 gives 3 + 6 = All row 9.
					listIndex = getDateTimeIndex(fmt);
					decimals = fmt.getDecimals();
					mDecimalSpinner.setValue(decimals >= 0 ? decimals : 0);

				}
				// reflect current value in All panel's list
				mFormatAllList.setSelectedIndex(listIndex);
				mFormatAllList.ensureIndexIsVisible(listIndex);
			}
		}

		// load cell data into the margin part
		// if it's not a merged cell data
		if (LtEditorUtil.isValidCellForEditing(
				mEditorInfo.getLightPivotTable(), excd))
			loadCellData(excd);

		mInInit = false;
	}

	/*
	 * Loads the cell's margins and decimal offset into the spinners
	 */
	private void loadCellData(ExCellData excd) {
		// Listening is off while the spinners are set so loading does not mark the tab modified;
		// it is switched back on at the end of this method.
		mDoListening = false;

		int areaType = LtEditorUtil.getCellAreaType(
				mEditorInfo.getLightPivotTable(), excd);
		// The margins and offset from CellPropInfo are in points, the unit
		// getValueInUserUnitForSpinner converts from and applyTab converts back to.
		CellPropInfo cellprop = new CellPropInfo(mEditorInfo, areaType, excd,
				false, true);

		int horzAlign = cellprop.getHorzAlignment();
		int vertAlign = cellprop.getVertAlignment();
		int leftMargin = cellprop.getLeftMargin();
		int rightMargin = cellprop.getRightMargin();
		int topMargin = cellprop.getTopMargin();
		int bottomMargin = cellprop.getBottomMargin();
		double decimalOffset = cellprop.getDecimalOffset();

		String lightEditorUnit = mEditorInfo.getMeasurementUnit();

		// A null result, which only an unknown unit produces, leaves the spinner at its current
		// value.
		Object obj = getValueInUserUnitForSpinner(topMargin, lightEditorUnit);
		if (obj != null)
			mMarginTop.setValue(obj);
		obj = getValueInUserUnitForSpinner(leftMargin, lightEditorUnit);
		if (obj != null)
			mMarginLeft.setValue(obj);
		obj = getValueInUserUnitForSpinner(rightMargin, lightEditorUnit);
		if (obj != null)
			mMarginRight.setValue(obj);
		obj = getValueInUserUnitForSpinner(bottomMargin, lightEditorUnit);
		if (obj != null)
			mMarginBottom.setValue(obj);
		// The decimal offset goes into mSpinner through the same conversion as the margins.
		obj = getValueInUserUnitForSpinner(decimalOffset, lightEditorUnit);
		if (obj != null)
			mSpinner.setValue(obj);
		mDoListening = true;
	}

	/**
	 * Points are truncated to an int, inches divide by 72 and centimetres multiply by 2.54 / 72,
	 * e.g. 36 points become 0.5 in or 1.27 cm; an unknown unit returns null.
	 */
	private Object getValueInUserUnitForSpinner(double value, String unit) {
		Number result = null;
		if (unit.equals("pt")) //$NON-NLS-1$
		{
			result = (int) value;
		} else if (unit.equals("in")) //$NON-NLS-1$
		{
			result = value / 72;
		} else if (unit.equals("cm")) //$NON-NLS-1$
		{
			result = (value * 2.54) / 72;
		}
		return result;
	}

	/**
	 * Each field is null-checked because initTab calls this before createSpinnersByUnit, so on the
	 * first call the margin spinners and their text fields do not exist yet.
	 */
	private void enableControls(boolean enable) {
		if (mCategoryLbl != null)
			mCategoryLbl.setEnabled(enable);
		if (mDecimalLbl != null)
			mDecimalLbl.setEnabled(enable);
		if (mDecimalSpinner != null)
			mDecimalSpinner.setEnabled(enable);
		if (mCategoryList != null)
			mCategoryList.setEnabled(enable);
		if (mFormatAllList != null)
			mFormatAllList.setEnabled(enable);
		if (mFormatNumberList != null)
			mFormatNumberList.setEnabled(enable);
		if (mFormatDateList != null)
			mFormatDateList.setEnabled(enable);
		if (mFormatCurrencyList != null)
			mFormatCurrencyList.setEnabled(enable);
		if (mFormatLbl != null)
			mFormatLbl.setEnabled(enable);
		if (mMarginTop != null)
			mMarginTop.setEnabled(enable);
		if (mMarginLeft != null)
			mMarginLeft.setEnabled(enable);
		if (mMarginRight != null)
			mMarginRight.setEnabled(enable);
		if (mMarginBottom != null)
			mMarginBottom.setEnabled(enable);

		if (mTopTextField != null)
			mTopTextField.setEnabled(enable);
		if (mBottomTextField != null)
			mBottomTextField.setEnabled(enable);
		if (mLeftTextField != null)
			mLeftTextField.setEnabled(enable);
		if (mRightTextField != null)
			mRightTextField.setEnabled(enable);
	}

	/*
	 * Creates different sets of spinners, based on the current measurement unit
	 * default unit is pt
	 */
	private void createSpinnersByUnit() {
		// The measurement string is matched against the three OUTPUT_MEASUREMENT_SYSTEM_VALUES
		// entries, paired with the point, inch and centimetre unit labels; anything else falls
		// back to the point spinners. Every call makes new spinner objects, which is why
		// refreshMarginPanel must rebuild the panel and listeners afterwards.
		String unit = mEditorInfo.getMeasurementStr();
		String mUnitStr = null;
		if (unit.equals(IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES[0])) {
			// The third arguments 36, 0.50 and 1.27 of the three spinner sets all come to 36
			// points: 0.50 × 72 = 36 and 1.27 × 72 / 2.54 = 36.
			mSpinner = new NumberSpinner(0, 0, 36, true, 1);
			mMarginTop = new NumberSpinner(0, 0, 36, true, 1);
			mMarginLeft = new NumberSpinner(0, 0, 36, true, 1);
			mMarginRight = new NumberSpinner(0, 0, 36, true, 1);
			mMarginBottom = new NumberSpinner(0, 0, 36, true, 1);
			mUnitStr = "CellFontPt"; //$NON-NLS-1$
		} else if (unit
				.equals(IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES[1])) {
			mSpinner = new NumberSpinner(0.0, 0.0, 0.50, 2, true, 0.01d);
			mMarginTop = new NumberSpinner(0.0, 0.0, 0.50, 2, true, 0.01d);
			mMarginLeft = new NumberSpinner(0.0, 0.0, 0.50, 2, true, 0.01d);
			mMarginRight = new NumberSpinner(0.0, 0.0, 0.50, 2, true, 0.01d);
			mMarginBottom = new NumberSpinner(0.0, 0.0, 0.50, 2, true, 0.01d);
			mUnitStr = "CellFontIn"; //$NON-NLS-1$
		} else if (unit
				.equals(IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES[2])) {
			mSpinner = new NumberSpinner(0.0, 0.0, 1.27, 2, true, 0.01d);
			mMarginTop = new NumberSpinner(0.0, 0.0, 1.27, 2, true, 0.01d);
			mMarginLeft = new NumberSpinner(0.0, 0.0, 1.27, 2, true, 0.01d);
			mMarginRight = new NumberSpinner(0.0, 0.0, 1.27, 2, true, 0.01d);
			mMarginBottom = new NumberSpinner(0.0, 0.0, 1.27, 2, true, 0.01d);
			mUnitStr = "CellFontCm"; //$NON-NLS-1$
		} else {
			mSpinner = new NumberSpinner(0, 0, 36, true, 1);
			mMarginTop = new NumberSpinner(0, 0, 36, true, 1);
			mMarginLeft = new NumberSpinner(0, 0, 36, true, 1);
			mMarginRight = new NumberSpinner(0, 0, 36, true, 1);
			mMarginBottom = new NumberSpinner(0, 0, 36, true, 1);
			mUnitStr = "CellFontPt"; //$NON-NLS-1$
		}

		// refresh the margin panel with latest Spinners
		refreshMarginPanel(mUnitStr);

	}

	/**
	 * Clears the margin panel and lays out labels and the current spinners again; it must run
	 * after the spinners are replaced, since the old components are removed and the new ones added
	 * only here.
	 */
	private void refreshMarginPanel(String unitStrKey) {

		mMarginPanel.removeAll();
		mTopLbl = new JLabel(LtResUtil.getString("CellFontMarginTop")); //$NON-NLS-1$
		mLeftLbl = new JLabel(LtResUtil.getString("CellFontMarginLeft")); //$NON-NLS-1$
		mRightLbl = new JLabel(LtResUtil.getString("CellFontMarginRight")); //$NON-NLS-1$
		mBottomLbl = new JLabel(LtResUtil.getString("CellFontMarginBottom")); //$NON-NLS-1$

		mTopUnitLbl = new JLabel(LtResUtil.getString(unitStrKey));
		mLeftUnitLbl = new JLabel(LtResUtil.getString(unitStrKey));
		mRightUnitLbl = new JLabel(LtResUtil.getString(unitStrKey));
		mBottomUnitLbl = new JLabel(LtResUtil.getString(unitStrKey));

		// The inner grid forms a cross: Top label and spinner in column 2 at the top, Left in
		// column 0 and Right in column 4 with labels on row 1 and spinners on row 2, and Bottom
		// with its label on row 2 and spinner on row 4 of column 2, each spinner followed by its
		// unit label.
		JPanel mMarginCommonPanel = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;

		// The 60-pixel left inset moves the whole cross to the right inside the titled border.
		LtBasePropDialog.addUsingGBL(mMarginPanel, mMarginCommonPanel, gbc, 0,
				0, 1, 1, GridBagConstraints.FIRST_LINE_START,
				new Insets(0, 60, 0, 0));

		gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;

		LtBasePropDialog.addUsingGBL(mMarginCommonPanel, mTopLbl, gbc, 2, 0, 1,
				1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 5, 0, 5));

		LtBasePropDialog.addUsingGBL(mMarginCommonPanel, mLeftLbl, gbc, 0, 1,
				1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(10, 5, 0, 5));

		LtBasePropDialog.addUsingGBL(mMarginCommonPanel, mMarginTop, gbc, 2, 1,
				1, 1, GridBagConstraints.FIRST_LINE_START,
				new Insets(0, 5, 10, 0));

		LtBasePropDialog.addUsingGBL(mMarginCommonPanel, mTopUnitLbl, gbc, 3,
				1, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 2, 5, 5));

		LtBasePropDialog.addUsingGBL(mMarginCommonPanel, mRightLbl, gbc, 4, 1,
				1, 1, GridBagConstraints.FIRST_LINE_START,
				new Insets(10, 5, 0, 5));

		// weighty is switched per component, so rows 2 and 4 take extra vertical space while rows
		// 0 and 1 keep their preferred height.
		gbc.weighty = 1.0;
		LtBasePropDialog.addUsingGBL(mMarginCommonPanel, mMarginLeft, gbc, 0,
				2, 1, 1, GridBagConstraints.FIRST_LINE_START,
				new Insets(0, 5, 5, 0));

		LtBasePropDialog.addUsingGBL(mMarginCommonPanel, mLeftUnitLbl, gbc, 1,
				2, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 2, 5, 5));

		gbc.weighty = 0.0;
		LtBasePropDialog.addUsingGBL(mMarginCommonPanel, mBottomLbl, gbc,
				2, 2, 1, 1, GridBagConstraints.FIRST_LINE_START,
				new Insets(5, 5, 0, 5));

		gbc.weighty = 1.0;
		LtBasePropDialog.addUsingGBL(mMarginCommonPanel, mMarginRight, gbc, 4,
				2, 1, 1, GridBagConstraints.FIRST_LINE_START,
				new Insets(0, 5, 5, 0));

		LtBasePropDialog.addUsingGBL(mMarginCommonPanel, mRightUnitLbl, gbc, 5,
				2, 1, 1, GridBagConstraints.FIRST_LINE_START,
				new Insets(0, 2, 5, 5));

		gbc.weighty = 1.0;
		LtBasePropDialog.addUsingGBL(mMarginCommonPanel, mMarginBottom, gbc, 2,
				4, 1, 1, GridBagConstraints.FIRST_LINE_START,
				new Insets(0, 5, 5, 0));

		LtBasePropDialog.addUsingGBL(mMarginCommonPanel, mBottomUnitLbl, gbc,
				3, 4, 1, 1, GridBagConstraints.FIRST_LINE_START,
				new Insets(0, 2, 5, 5));

		// add offset panel
		JLabel unitLbl = new JLabel(LtResUtil.getString(unitStrKey));
		// A fresh unit label is made for the offset spinner on every rebuild, matching the new
		// unit.
		if (mOffSetSpinnerPanel != null) {
			mOffSetSpinnerPanel.removeAll();
			mOffSetSpinnerPanel.add(mSpinner);
			mOffSetSpinnerPanel.add(unitLbl);
		}

		// we have to re-attach listeners since the spinners were recreated
		attachTextFields();
	}

	/**
	 * Relies on each spinner's editor being a JTextField. This instance becomes the change
	 * listener of the five new spinners; the decimal spinner is never recreated, so addListeners
	 * registers it once.
	 */
	private void attachTextFields() {

		mTopTextField = (JTextField) mMarginTop.getEditor();
		mBottomTextField = (JTextField) mMarginBottom.getEditor();
		mLeftTextField = (JTextField) mMarginLeft.getEditor();
		mRightTextField = (JTextField) mMarginRight.getEditor();
		mDecimalTextField = (JTextField) mSpinner.getEditor();

		mSpinner.addChangeListener(this);
		mMarginTop.addChangeListener(this);
		mMarginLeft.addChangeListener(this);
		mMarginRight.addChangeListener(this);
		mMarginBottom.addChangeListener(this);
	}

	/**
	 * Inverse of updateNumberFormatByIndex; the result is both a Number-list row and an All-list
	 * row because number rows come first. Any other type gives −1.
	 */
	public static int getNumberFormatIndex(FormatType value) {
		int index = -1;
		if (value == FormatType.F)
			index = 0;
		else if (value == FormatType.G)
			index = 1;
		else if (value == FormatType.COMMA)
			index = 2;
		else if (value == FormatType.DOT)
			index = 3;
		else if (value == FormatType.E)
			index = 4;
		else if (value == FormatType.PERCENT)
			index = 5;
		return index;
	}

	/**
	 * A row outside 0–5 leaves fmt untouched. The width is fixed at 40 and decimals come from the
	 * spinner via byteValue, e.g. row 2 with 3 decimals gives COMMA, width 40, 3 decimals.
	 */
	private static void updateNumberFormatByIndex(SPSS_Format fmt, int index,
			Integer decimal) {
		FormatType ft = null;
		switch (index) {
		case 0:
			ft = FormatType.F;
			break;
		case 1:
			ft = FormatType.G;
			break;
		case 2:
			ft = FormatType.COMMA;
			break;
		case 3:
			ft = FormatType.DOT;
			break;
		case 4:
			ft = FormatType.E;
			break;
		case 5:
			ft = FormatType.PERCENT;
			break;
		default:
			ft = null;
			break;
		}
		if (ft != null) {
			fmt.setFormatType(ft);
			fmt.setWidth((short) 40);
			fmt.setDecimals(decimal.byteValue());
		}
	}

	/**
	 * Each date type has two rows, and the width band picks one; the widths written by
	 * updateDateTimeTypeByIndex fall inside these bands, so a written format maps back to its own
	 * row. The row is then shifted by NUMBER_COUNT into All-list numbering.
	 */
	public static int getDateTimeIndex(SPSS_Format fmt) {
		int index = -1;
		FormatType value = fmt.getFormatType();
		short width = fmt.getWidth();

		if (value == FormatType.DATE) {
			// For example DATE with width 9 or 10 gives row 0 (All row 6), and width 11 gives row
			// 1 (All row 7).
			if (width >= 9 && width < 11) {
				index = 0;
			} else {
				index = 1;
			}
		} else if (value == FormatType.ADATE) {
			if (width >= 8 && width < 10) {
				index = 2;
			} else {
				index = 3;
			}
		} else if (value == FormatType.EDATE) {
			if (width >= 8 && width < 10) {
				index = 4;
			} else {
				index = 5;
			}
		} else if (value == FormatType.SDATE) {
			if (width >= 8 && width < 10) {
				index = 6;
			} else {
				index = 7;
			}
		} else if (value == FormatType.JDATE) {
			// JDATE widths 5 and 6 give row 8; any other width gives row 9, which the writer uses
			// with width 7.
			if (width >= 5 && width < 7) {
				index = 8;
			} else {
				index = 9;
			}
		} else if (value == FormatType.QYR) {
			if (width >= 6 && width < 8) {
				index = 10;
			} else {
				index = 11;
			}
		} else if (value == FormatType.MOYR) {
			if (width >= 6 && width < 8) {
				index = 12;
			} else {
				index = 13;
			}
		} else if (value == FormatType.WKYR) {
			if (width >= 8 && width < 10) {
				index = 14;
			} else {
				index = 15;
			}
		} else if (value == FormatType.DATETIME) {
			// Widths 17–19 give row 16; the writer uses 17 for row 16 and 21 plus decimals for row
			// 17, e.g. 23 with 2 decimals.
			if (width >= 17 && width < 20) {
				index = 16;
			} else {
				index = 17;
			}
		} else if (value == FormatType.YMDHMS) {

			// The writer's width 16 for row 18 is below 17, and row 19 always writes 19 or more.
			if (width < 17) {
				index = 18;

			} else {
				index = 19;

			}
		} else if (value == FormatType.DTIME) {
			index = 20;
		} else if (value == FormatType.TIME) {
			// The three TIME rows are 25, 26 and 21 in increasing width, and rows 24–26 land on
			// All rows 30–32. For example width 11 with 2 decimals gives 11 − 2 = 9, below 13, so
			// row 26; width 15 with 2 decimals gives 13, so row 21.
			if (width >= 5 && width < 8) {
				// Means it is 15:40
				index = 25;
			} else if (width >= 8 && width - fmt.getDecimals() < 13) {
				// Means it is 15:40:45
				index = 26;
			} else if (width >= 13) {
				// Means it is 15:40:45.00
				index = 21;
			}
		} else if (value == FormatType.MTIME) {
			// MTIME is row 24, which becomes All row 30.
			index = 24;
		} else if (value == FormatType.WKDAY) {
			index = 22;
		} else if (value == FormatType.MONTH) {
			index = 23;
		}
		return index + NUMBER_COUNT;
	}

	/**
	 * Rows 0–23 are the Date list; rows 24–26 are reached only from All rows 30–32. Rows that take
	 * no decimals leave fmt's decimal count as the SPSS_Format was created.
	 */
	private static void updateDateTimeTypeByIndex(SPSS_Format fmt, int index,
			Integer decimal) {
		FormatType ft = null;
		switch (index) {
		case 0:
			ft = FormatType.DATE;
			fmt.setFormatType(ft);
			fmt.setWidth((short) 9);
			break;
		case 1:
			ft = FormatType.DATE;
			fmt.setFormatType(ft);
			fmt.setWidth((short) 11);
			break;
		case 2:
			ft = FormatType.ADATE;
			fmt.setFormatType(ft);
			fmt.setWidth((short) 8);
			break;
		case 3:
			ft = FormatType.ADATE;
			fmt.setFormatType(ft);
			fmt.setWidth((short) 10);
			break;
		case 4:
			ft = FormatType.EDATE;
			fmt.setFormatType(ft);
			fmt.setWidth((short) 8);
			break;
		case 5:
			ft = FormatType.EDATE;
			fmt.setFormatType(ft);
			fmt.setWidth((short) 10);
			break;
		case 6:
			ft = FormatType.SDATE;
			fmt.setFormatType(ft);
			fmt.setWidth((short) 8);
			break;
		case 7:
			ft = FormatType.SDATE;
			fmt.setFormatType(ft);
			fmt.setWidth((short) 10);
			break;
		case 8:
			ft = FormatType.JDATE;
			fmt.setFormatType(ft);
			fmt.setWidth((short) 5);
			break;
		case 9:
			ft = FormatType.JDATE;
			fmt.setFormatType(ft);
			fmt.setWidth((short) 7);
			break;
		case 10:
			ft = FormatType.QYR;
			fmt.setFormatType(ft);
			fmt.setWidth((short) 6);
			break;
		case 11:
			ft = FormatType.QYR;
			fmt.setFormatType(ft);
			fmt.setWidth((short) 8);
			break;
		case 12:
			ft = FormatType.MOYR;
			fmt.setFormatType(ft);
			fmt.setWidth((short) 6);
			break;
		case 13:
			ft = FormatType.MOYR;
			fmt.setFormatType(ft);
			fmt.setWidth((short) 8);
			break;
		case 14:
			ft = FormatType.WKYR;
			fmt.setFormatType(ft);
			fmt.setWidth((short) 8);
			break;
		case 15:
			ft = FormatType.WKYR;
			fmt.setFormatType(ft);
			fmt.setWidth((short) 10);
			break;
		case 16:
			ft = FormatType.DATETIME;
			fmt.setFormatType(ft);
			fmt.setWidth((short) 17);
			break;
		case 17:
			ft = FormatType.DATETIME;
			fmt.setFormatType(ft);
			// For example 2 decimals give a width of 21 + 2 = 23.
			fmt.setDecimals((byte) decimal.intValue());
			fmt.setWidth((short) (21 + fmt.getDecimals()));
			break;
		case 18:
			ft = FormatType.YMDHMS;
			fmt.setFormatType(ft);
			// Width 16 stays inside getDateTimeIndex's below-17 band for this row.
			fmt.setDecimals((byte) decimal.intValue());
			fmt.setWidth((short) 16);
			break;
		case 19:
			ft = FormatType.YMDHMS;
			fmt.setFormatType(ft);
			fmt.setDecimals((byte) decimal.intValue());
			// Zero decimals give width 19; 3 decimals give 19 + 1 + 3 = 23.
			fmt.setWidth((short) (19 + (decimal.intValue() > 0 ? 1
					+ decimal.intValue() : 0)));
			break;
		case 20:
			ft = FormatType.DTIME;
			fmt.setFormatType(ft);
			fmt.setWidth((short) 9);
			break;
		case 21:
			ft = FormatType.TIME;
			fmt.setFormatType(ft);
			fmt.setDecimals((byte) decimal.intValue());
			// For example, 2 decimals give a width of 13 + 2 = 15. getDateTimeIndex maps a TIME
			// width of 13 or more beyond its decimals back to this entry.
			fmt.setWidth((short) (13 + decimal.intValue()));
			break;
		case 22:
			ft = FormatType.WKDAY;
			fmt.setFormatType(ft);
			fmt.setWidth((short) 9);
			break;
		case 23:
			ft = FormatType.MONTH;
			fmt.setFormatType(ft);
			fmt.setWidth((short) 9);
			break;
		case 24:
			ft = FormatType.MTIME;
			fmt.setFormatType(ft);
			fmt.setDecimals((byte) decimal.intValue());
			// Zero decimals give width 5; 2 decimals give 5 + 1 + 2 = 8.
			fmt.setWidth((short) (5 + (decimal.intValue() > 0 ? 1
					+ decimal.intValue() : 0)));
			break;
		case 25:
			ft = FormatType.TIME;
			fmt.setFormatType(ft);
			fmt.setWidth((short) 5);
			break;
		case 26:
			ft = FormatType.TIME;
			fmt.setFormatType(ft);
			fmt.setDecimals((byte) decimal.intValue());
			// For example, 2 decimals give 9 + 2 = 11. getDateTimeIndex maps a TIME width of 8 or
			// more, under 13 beyond its decimals, back to this entry.
			fmt.setWidth((short) (9 + fmt.getDecimals()));
			break;
		// An unknown row changes nothing in fmt.
		default:
			ft = null;
			break;
		}
	}

	/**
	 * Time rows 0–8 write the same formats as entries 16, 17, 18, 19, 20, 21, 24, 25 and 26 of
	 * updateDateTimeTypeByIndex, so a change in one table must be matched in the other. A row
	 * outside 0–8 changes nothing.
	 */
	private static void updateDateTimeTimeTypeByIndex(SPSS_Format fmt,
			int index, Integer decimal) {
		FormatType ft = null;
		switch (index) {
		case 0:
			ft = FormatType.DATETIME;
			fmt.setFormatType(ft);
			fmt.setWidth((short) 17);
			break;
		case 1:
			ft = FormatType.DATETIME;
			fmt.setFormatType(ft);
			fmt.setDecimals((byte) decimal.intValue());
			fmt.setWidth((short) (21 + fmt.getDecimals()));
			break;
		case 2:
			ft = FormatType.YMDHMS;
			fmt.setFormatType(ft);
			fmt.setDecimals((byte) decimal.intValue());
			fmt.setWidth((short) 16);
			break;
		case 3:
			ft = FormatType.YMDHMS;
			fmt.setFormatType(ft);
			fmt.setDecimals((byte) decimal.intValue());
			fmt.setWidth((short) (19 + (decimal.intValue() > 0 ? 1
					+ decimal.intValue() : 0)));
			break;
		case 4:
			ft = FormatType.DTIME;
			fmt.setFormatType(ft);
			fmt.setWidth((short) 9);
			break;
		case 5:
			ft = FormatType.TIME;
			fmt.setFormatType(ft);
			fmt.setDecimals((byte) decimal.intValue());
			fmt.setWidth((short) (13 + decimal.intValue()));
			break;

		case 6:
			ft = FormatType.MTIME;
			fmt.setFormatType(ft);
			fmt.setDecimals((byte) decimal.intValue());
			fmt.setWidth((short) (5 + (decimal.intValue() > 0 ? 1
					+ decimal.intValue() : 0)));
			break;
		case 7:
			ft = FormatType.TIME;
			fmt.setFormatType(ft);
			fmt.setWidth((short) 5);
			break;
		case 8:
			ft = FormatType.TIME;
			fmt.setFormatType(ft);
			fmt.setDecimals((byte) decimal.intValue());
			fmt.setWidth((short) (9 + fmt.getDecimals()));
			break;
		}
	}

	/**
	 * Maps straight into All-list numbering by adding 33, e.g. DOLLAR gives 33 and CCE gives 38.
	 */
	public static int getCurrencyIndex(FormatType value) {
		int index = -1;
		if (value == FormatType.DOLLAR)
			index = 0;
		else if (value == FormatType.CCA) {
			index = 1;
		} else if (value == FormatType.CCB) {
			index = 2;
		} else if (value == FormatType.CCC) {
			index = 3;
		} else if (value == FormatType.CCD) {
			index = 4;
		} else if (value == FormatType.CCE) {
			index = 5;
		}
		// the All list holds only the last three time formats
		return index + NUMBER_COUNT + DATE_COUNT + 3;
	}

	/**
	 * Like the number writer but with width 8, e.g. row 0 with 2 decimals gives DOLLAR, width 8, 2
	 * decimals; a row outside 0–5 leaves fmt untouched.
	 */
	private static void updateCurrencyTypeByIndex(SPSS_Format fmt, int index,
			Integer integer) {
		FormatType ft = null;
		switch (index) {
		case 0:
			ft = FormatType.DOLLAR;
			break;
		case 1:
			ft = FormatType.CCA;
			break;
		case 2:
			ft = FormatType.CCB;
			break;
		case 3:
			ft = FormatType.CCC;
			break;
		case 4:
			ft = FormatType.CCD;
			break;
		case 5:
			ft = FormatType.CCE;
			break;
		default:
			ft = null;
			break;
		}
		if (ft != null) {
			fmt.setFormatType(ft);
			fmt.setWidth((short) 8);
			fmt.setDecimals(integer.byteValue());
		}

	}

	// Builds the preview panel
	private JPanel createPreviewPanel() {
		// Shows the current format applied to the sample value in a bordered 250 × 50 panel inside
		// a titled border.
		JPanel previewPanel = new JPanel();
		previewPanel.setLayout(new GridBagLayout());
		previewPanel.setBorder(BorderFactory.createTitledBorder(LtResUtil
				.getString("CellFontPreview"))); //$NON-NLS-1$

		// renders the sample visualization with the selected format
		JPanel formatPanel = new JPanel() {

			// Each repaint first rewrites the sample spec's format child from the current
			// selections, then builds a fresh Visualization from it and draws the image at the top
			// left.
			protected void paintComponent(Graphics g) {
				super.paintComponent(g);

				Graphics2D g2 = (Graphics2D) g;

				if (updateSampleSpec()) {
					try {

						Visualization vis = VisualizationFactory.getInstance()
								.makeVisualization(mSampleVisSpec);
						Dimension panelSize = getSize();
						// The image is 10 pixels narrower than the panel but never narrower than
						// 250, e.g. a 300-pixel panel gives 290 and a 200-pixel panel gives 250.
						panelSize.width = Math.max(panelSize.width - 10, 250);
						vis.setOutputSize(panelSize.width, 50);
						vis.setRenderingHints(PreviewCanvas.sMap);

						g2.drawImage(vis.makeImage(), 0, 0, null);

					} catch (Exception e) {
						// Any rendering failure is printed and the panel shows only its
						// background.
						e.printStackTrace();
					}
				}
			}
		};
		formatPanel.setPreferredSize(new Dimension(250, 50));
		formatPanel.setBorder(BorderFactory.createLineBorder(Color.black));

		previewPanel.add(formatPanel);

		return previewPanel;
	}

	// Called to construct the Format portion of the panel
	private JPanel createFormatPanel() {
		// Lays out the category list, the card panel of format lists and, below the lists, the
		// decimal card in a grid.
		JPanel formatPanel = new JPanel();
		formatPanel.setLayout(new GridBagLayout());
		formatPanel.setBorder(BorderFactory.createTitledBorder(LtResUtil
				.getString("CellFormatFormatGroup"))); //$NON-NLS-1$

		// labels
		mCategoryLbl = new JLabel(LtResUtil.getString("CellFormatCategory")); //$NON-NLS-1$
		mCategoryLbl.setDisplayedMnemonic(((Integer) LtResUtil
				.getObject("CellFormatCategory_KEY")).intValue()); //$NON-NLS-1$
		mFormatLbl.setDisplayedMnemonic(((Integer) LtResUtil
				.getObject("CellFormatFormat_KEY")).intValue()); //$NON-NLS-1$
		mDecimalLbl = new JLabel(LtResUtil.getString("CellFormatDecimals")); //$NON-NLS-1$
		mDecimalLbl.setDisplayedMnemonic(((Integer) LtResUtil
				.getObject("CellFormatDecimals_KEY")).intValue()); //$NON-NLS-1$

		// category list
		mCategoryList = new JList(getCategoryNames());
		mCategoryLbl.setLabelFor(mCategoryList);
		JScrollPane categoryScrollPane = new JScrollPane(mCategoryList);

		// create panel for format lists
		mFormatListPanel = new JPanel();
		// Card names "0" to "4" equal the category indices, which valueChanged passes back to
		// show().
		mFormatListPanel.setLayout(new CardLayout());

		// All
		DefaultListModel sharedModel = new DefaultListModel();
		// The All list is built on a DefaultListModel because updateAllFormatList later edits its
		// currency rows; the Number, Date and Time lists are built from fixed arrays.
		String[] names = getAllNames();
		for (String name : names) {
			sharedModel.addElement(name);
		}
		mFormatAllList = new JList(sharedModel);
		mFormatLbl.setLabelFor(mFormatAllList);
		JScrollPane scrollPane = new JScrollPane(mFormatAllList);
		scrollPane.setPreferredSize(new Dimension(scrollPane
				.getPreferredSize().width, 260));
		mFormatListPanel.add(scrollPane, "0"); //$NON-NLS-1$

		// Number
		mFormatNumberList = new JList(getNumberNames());
		JScrollPane numberScrollPane = new JScrollPane(mFormatNumberList);
		numberScrollPane.setPreferredSize(new Dimension(numberScrollPane
				.getPreferredSize().width, 260));
		mFormatListPanel.add(numberScrollPane, "1"); //$NON-NLS-1$

		// Date
		mFormatDateList = new JList(getDateNames());
		JScrollPane dateScrollPane = new JScrollPane(mFormatDateList);
		dateScrollPane.setPreferredSize(new Dimension(dateScrollPane
				.getPreferredSize().width, 260));
		mFormatListPanel.add(dateScrollPane, "2"); //$NON-NLS-1$

		// Time
		mFormatTimeList = new JList(getTimeNames());
		JScrollPane timeScrollPane = new JScrollPane(mFormatTimeList);
		timeScrollPane.setPreferredSize(new Dimension(timeScrollPane
				.getPreferredSize().width, 260));
		mFormatListPanel.add(timeScrollPane, "3"); //$NON-NLS-1$

		// Currency
		DefaultListModel currencyModel = new DefaultListModel();
		// The currency list is model-backed too, so initCurrencyFormat can replace its rows with
		// the table's custom currencies.
		names = getCurrencyNames();
		for (String name : names) {
			currencyModel.addElement(name);
		}
		mFormatCurrencyList = new JList(currencyModel);
		JScrollPane currencyScrollPane = new JScrollPane(mFormatCurrencyList);
		currencyScrollPane.setPreferredSize(new Dimension(currencyScrollPane
				.getPreferredSize().width, 260));
		mFormatListPanel
				.add(currencyScrollPane, "4"); //$NON-NLS-1$

		// decimal
		mDecimalSpinner = new NumberSpinner(0, 0, 36, true, 1);
		mDecimalLbl.setLabelFor(mDecimalSpinner);
		mDecimalPanel = new JPanel();
		mDecimalPanel.setLayout(new CardLayout());
		// Card "0" is an empty panel that hides the decimals; card "1" holds the label and
		// spinner, and showHideDecimal chooses between them.
		mDecimalPanel.add(new JPanel(), "0"); //$NON-NLS-1$
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel.add(mDecimalLbl);
		panel.add(mDecimalSpinner);
		mDecimalPanel.add(panel, "1"); //$NON-NLS-1$

		// add components
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		LtBasePropDialog.addUsingGBL(formatPanel, mCategoryLbl, constraints, 0,
				0, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(5, 5, 5,
						30));
		LtBasePropDialog.addUsingGBL(formatPanel, mFormatLbl, constraints, 1, 0,
				1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 20, 5,
						5));
		constraints.weightx = 0.0;
		constraints.weighty = 1.0;
		constraints.fill = GridBagConstraints.BOTH;
		LtBasePropDialog.addUsingGBL(formatPanel, categoryScrollPane,
				constraints, 0, 1, 1, 1, GridBagConstraints.FIRST_LINE_START,
				new Insets(0, 5, 5, 10));
		// Only the format list column gets horizontal weight, so it absorbs extra width while the
		// category list keeps its preferred width.
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		constraints.fill = GridBagConstraints.BOTH;
		LtBasePropDialog.addUsingGBL(formatPanel, mFormatListPanel, constraints,
				1, 1, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 20,
						5, 20));
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		LtBasePropDialog.addUsingGBL(formatPanel, mDecimalPanel, constraints, 1,
				2, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 20, 0,
						5));

		return formatPanel;
	}

	// Called to add listeners to dialog's components
	private void addListeners() {
		// The margin spinners are registered separately in attachTextFields because they are
		// recreated for each unit.
		mCategoryList.addListSelectionListener(this);
		mFormatAllList.addListSelectionListener(this);
		mFormatNumberList.addListSelectionListener(this);
		mFormatDateList.addListSelectionListener(this);
		mFormatTimeList.addListSelectionListener(this);
		mFormatCurrencyList.addListSelectionListener(this);
		mDecimalSpinner.addChangeListener(this);
	}

	/**
	 * Handles both category switches and row choices; events whose value is still adjusting are
	 * ignored.
	 */
	public void valueChanged(ListSelectionEvent e) {
		Object source = e.getSource();
		int categoryIndex = -1;
		if (!e.getValueIsAdjusting()) {
			if (source == mCategoryList) {
				categoryIndex = mCategoryList.getSelectedIndex();
				switch (categoryIndex) {
				// Each case shows the matching card, points the Format label's mnemonic at that
				// list, and selects row 0 if the list has no selection; that selection fires this
				// method again with the format list as source.
				case 0:
					((CardLayout) mFormatListPanel.getLayout()).show(
							mFormatListPanel, "0"); //$NON-NLS-1$
					mFormatLbl.setLabelFor(mFormatAllList);
					if (mFormatAllList.getSelectedIndex() == -1)
						mFormatAllList.setSelectedIndex(0);
					break;
				case 1:
					((CardLayout) mFormatListPanel.getLayout()).show(
							mFormatListPanel, "1"); //$NON-NLS-1$
					mFormatLbl.setLabelFor(mFormatNumberList);
					if (mFormatNumberList.getSelectedIndex() == -1)
						mFormatNumberList.setSelectedIndex(0);
					break;
				case 2:
					((CardLayout) mFormatListPanel.getLayout()).show(
							mFormatListPanel, "2"); //$NON-NLS-1$
					mFormatLbl.setLabelFor(mFormatDateList);
					if (mFormatDateList.getSelectedIndex() == -1)
						mFormatDateList.setSelectedIndex(0);
					break;
				case 3:
					((CardLayout) mFormatListPanel.getLayout()).show(
							mFormatListPanel, "3"); //$NON-NLS-1$
					mFormatLbl.setLabelFor(mFormatTimeList);
					if (mFormatTimeList.getSelectedIndex() == -1)
						mFormatTimeList.setSelectedIndex(0);
					break;
				case 4:
					((CardLayout) mFormatListPanel.getLayout()).show(
							mFormatListPanel, "4"); //$NON-NLS-1$
					mFormatLbl.setLabelFor(mFormatCurrencyList);
					if (mFormatCurrencyList.getSelectedIndex() == -1)
						mFormatCurrencyList.setSelectedIndex(0);
					break;
				default:
					break;
				}
			} else if (source == mFormatAllList) {
				// A row change marks the tab modified only when listening; a category change by
				// itself does not.
				if (mDoListening)
					setModifiedState(true);
			} else if (source == mFormatNumberList) {
				if (mDoListening)
					setModifiedState(true);
			} else if (source == mFormatDateList) {
				if (mDoListening)
					setModifiedState(true);
			} else if (source == mFormatTimeList) {
				if (mDoListening)
					setModifiedState(true);
			} else if (source == mFormatCurrencyList) {
				if (mDoListening)
					setModifiedState(true);
			}
			// Runs for every non-adjusting event, including those fired while initTab reloads the
			// lists.
			showHideDecimal();

			// The table refresh is further suppressed while mInInit is set.
			if (mDoListening)
				updateMainTable();

		}
	}

	// Updates the main table while a new value is selected,
	// but not if we're in the process of initializing the dialog
	private void updateMainTable() {
		// mParentDlg is the owning dialog held by the base class; its table update is skipped
		// while initTab is loading.
		if (mInInit == false) {
			mParentDlg.updateTable();
		}
	}

	/**
	 * A change in any of the four margin spinners, the offset spinner or the decimal spinner marks
	 * the tab modified; while listening the table is refreshed on every change event, whatever its
	 * source.
	 */
	public void stateChanged(ChangeEvent e) {
		if (mDoListening) {
			Object source = e.getSource();
			if (source == mSpinner || source == mMarginTop
					|| source == mMarginLeft || source == mMarginRight
					|| source == mMarginBottom || source == mDecimalSpinner) {
				setModifiedState(true);
			}
			updateMainTable();
		}
	}

	/**
	 * Marks the tab modified, but only while listening.
	 */
	public void itemStateChanged(ItemEvent arg0) {

		if (mDoListening) {
			setModifiedState(true);
		}
	}

	/**
	 * Hides the decimal spinner when the selected row of the All, Number, Date or Time list
	 * appears in that category's row of sNoDecimal; Currency (category 4) and a list without
	 * selection always show it. For example All row 31 (TIME width 5) is listed, so card "0"
	 * shows; All row 23 (DATETIME with decimals) is not.
	 */
	private boolean showHideDecimal() {
		boolean isDecimalShowing = true;
		int categoryIndex = mCategoryList.getSelectedIndex();

		if (categoryIndex >= 0 && categoryIndex <= 3) {
			int index = getActiveList(categoryIndex).getSelectedIndex();

			// sNoDecimal rows follow category order: All, Number (empty, so number rows always
			// show decimals), Date and Time. The Date row leaves 17, 19 and 21 visible, the
			// entries whose writers use decimals; the All row lists the same hidden date entries
			// shifted by 6, plus row 31.
			int[] noDecimalImplArray = sNoDecimal[categoryIndex];
			for (int currentIndex : noDecimalImplArray) {
				if (currentIndex == index) {
					isDecimalShowing = false;
					((CardLayout) mDecimalPanel.getLayout()).show(mDecimalPanel,
							"0"); //$NON-NLS-1$
					break;
				}
			}
		}

		if (isDecimalShowing) {
			((CardLayout) mDecimalPanel.getLayout()).show(mDecimalPanel, "1"); //$NON-NLS-1$
		}

		return isDecimalShowing;
	}

	// returns the currently active format list box
	private JList getActiveList(int category) {
		// Returns null for a category outside 0–4; every caller checks that range first.
		JList activeList = null;
		switch (category) {
		case 0:
			activeList = mFormatAllList;
			break;
		case 1:
			activeList = mFormatNumberList;
			break;
		case 2:
			activeList = mFormatDateList;
			break;
		case 3:
			activeList = mFormatTimeList;
			break;
		case 4:
			activeList = mFormatCurrencyList;
			break;
		default:
			break;
		}
		return activeList;
	}

	/**
	 * Updates the format in the sample visSpec to the selected list entry and
	 * decimal value.
	 * 
	 * @return true if a category is selected
	 */
	private boolean updateSampleSpec() {
		// Reads the same selections as getCurrentSpssFormat but builds FormatSpecification objects
		// for the preview instead of an SPSS_Format.
		int categoryIndex = mCategoryList.getSelectedIndex();

		if (categoryIndex >= 0 && categoryIndex <= 4) {
			int index = getActiveList(categoryIndex).getSelectedIndex();
			Integer decimal = (Integer) mDecimalSpinner.getValue();
			// The "formatid" element must be a SetFormatSpecification in the sample spec; its
			// format child is what the preview renders.
			SetFormatSpecification spec = (SetFormatSpecification) mSampleVisSpec
					.getSpecification("formatid"); //$NON-NLS-1$
			FormatSpecification formatChild = spec.getFormatChild();

			// Before any category logic, the current child's base is reset from the sample value:
			// DATETIME when a 'T' follows the first character, as in getCellValue's output,
			// otherwise ELAPSEDTIME.
			if (sCellValue != null) {
				if (sCellValue.indexOf('T') > 0) {
					formatChild.setBaseFormat(DateTimeType.DATETIME);
				} else {
					formatChild.setBaseFormat(DateTimeType.ELAPSEDTIME);
				}
			}

			switch (categoryIndex) {
			case 0:
				// For number rows an ELAPSEDTIME base is cleared first, and a number format is
				// built only when the base is then null, so a DATETIME sample keeps its current
				// child for number rows.
				if (index >= 0 && index < NUMBER_COUNT) {
					if (formatChild != null) {
						if (formatChild.getBaseFormat() == DateTimeType.ELAPSEDTIME)
							formatChild.setBaseFormat(null);
					}
					if (formatChild != null
							&& formatChild.getBaseFormat() == null)
						spec.setFormatChild(getNumberFormat(spec, index,
								decimal));
				} else if (index >= NUMBER_COUNT
						&& index < NUMBER_COUNT + DATE_COUNT) {
					// Date rows force a DATETIME base on the current child before the replacement
					// is built.
					formatChild.setBaseFormat(DateTimeType.DATETIME);
					spec.setFormatChild(getDateFormat(spec, index
							- NUMBER_COUNT, decimal));
				} else if (index >= NUMBER_COUNT + DATE_COUNT
						&& index < NUMBER_COUNT + DATE_COUNT + 3) {
					// All rows 30–32 become Time rows 6–8 through index + 6 − 30, e.g. All row 31
					// becomes Time row 7.
					spec.setFormatChild(getTimeFormat(spec, index + 6
							- (NUMBER_COUNT + DATE_COUNT), decimal));
				} else if (index >= NUMBER_COUNT + DATE_COUNT + 3
						&& index < NUMBER_COUNT + DATE_COUNT + 3
								+ CURRENCY_COUNT) {
					// Currency rows follow the same base rule as number rows, e.g. All row 34
					// becomes currency row 1.
					if (formatChild != null) {
						if (formatChild.getBaseFormat() == DateTimeType.ELAPSEDTIME)
							formatChild.setBaseFormat(null);
					}
					if (formatChild != null
							&& formatChild.getBaseFormat() == null)
						spec.setFormatChild(getCurrencyFormat(spec, index
								- (NUMBER_COUNT + DATE_COUNT + 3),
								decimal));
				}
				break;

			case 1:
				if (formatChild != null) {
					if (formatChild.getBaseFormat() == DateTimeType.ELAPSEDTIME)
						formatChild.setBaseFormat(null);
				}
				if (formatChild != null && formatChild.getBaseFormat() == null)
					spec.setFormatChild(getNumberFormat(spec, index, decimal));
				break;
			case 2:
				formatChild.setBaseFormat(DateTimeType.DATETIME);
				spec.setFormatChild(getDateFormat(spec, index, decimal));
				break;
			case 3:
				// getTimeFormat picks the elapsed or date-time variant from the base set from the
				// sample value above.
				spec.setFormatChild(getTimeFormat(spec, index, decimal));
				break;
			case 4:
				if (formatChild != null) {
					if (formatChild.getBaseFormat() == DateTimeType.ELAPSEDTIME)
						formatChild.setBaseFormat(null);
				}
				if (formatChild != null && formatChild.getBaseFormat() == null)
					spec.setFormatChild(getCurrencyFormat(spec, index, decimal));
				break;
			default:
				break;
			}

			// True tells paintComponent that a category is selected and the spec is ready to
			// render.
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Builds a fresh child, moves the affixes across, then sets prefix, suffix and separators by
	 * currency row. Rows 1–5 read mCustomCurrencies at row − 1, so those rows need that many
	 * custom currencies. A custom currency whose decimal setting equals "period" gets the grouping
	 * then the decimal character; any other setting gets decimal then grouping.
	 */
	private FormatSpecification getCurrencyFormat(Specification spec,
			int currencyIndex, Integer decimal) {
		FormatSpecification formatChild = new FormatSpecification();
		copyAffixChildren(spec, formatChild);
		switch (currencyIndex) {
		case 0:
			// Row 0 uses the dollar resource as prefix, with grouping on and no separator string
			// set.
			formatChild.setPrefix(sCurrencyDollar);
			formatChild.setUseGrouping(true);
			break;
		case 1:
			formatChild.setPrefix(mCustomCurrencies.get(0).getPrefix());
			formatChild.setSuffix(mCustomCurrencies.get(0).getSuffix());
			if (mCustomCurrencies.get(0).getDecimal()
					.equals("period")) //$NON-NLS-1$
				formatChild.setSeparaterCharacters("" + sGroupChar
						+ sDecimalChar + "::"); //$NON-NLS-1$ //$NON-NLS-2$
			else
				formatChild.setSeparaterCharacters("" + sDecimalChar + sGroupChar //$NON-NLS-1$
						+ "::"); //$NON-NLS-1$
			break;
		case 2:
			formatChild.setPrefix(mCustomCurrencies.get(1).getPrefix());
			formatChild.setSuffix(mCustomCurrencies.get(1).getSuffix());
			if (mCustomCurrencies.get(1).getDecimal()
					.equals("period")) //$NON-NLS-1$
				formatChild.setSeparaterCharacters("" + sGroupChar
						+ sDecimalChar + "::"); //$NON-NLS-1$ //$NON-NLS-2$
			else
				formatChild.setSeparaterCharacters("" + sDecimalChar + sGroupChar //$NON-NLS-1$
						+ "::"); //$NON-NLS-1$
			break;
		case 3:
			formatChild.setPrefix(mCustomCurrencies.get(2).getPrefix());
			formatChild.setSuffix(mCustomCurrencies.get(2).getSuffix());
			if (mCustomCurrencies.get(2).getDecimal()
					.equals("period")) //$NON-NLS-1$
				formatChild.setSeparaterCharacters("" + sGroupChar
						+ sDecimalChar + "::"); //$NON-NLS-1$ //$NON-NLS-2$
			else
				formatChild.setSeparaterCharacters("" + sDecimalChar + sGroupChar //$NON-NLS-1$
						+ "::"); //$NON-NLS-1$
			break;
		case 4:
			formatChild.setPrefix(mCustomCurrencies.get(3).getPrefix());
			formatChild.setSuffix(mCustomCurrencies.get(3).getSuffix());
			if (mCustomCurrencies.get(3).getDecimal()
					.equals("period")) //$NON-NLS-1$
				formatChild.setSeparaterCharacters("" + sGroupChar
						+ sDecimalChar + "::"); //$NON-NLS-1$ //$NON-NLS-2$
			else
				formatChild.setSeparaterCharacters("" + sDecimalChar + sGroupChar //$NON-NLS-1$
						+ "::"); //$NON-NLS-1$
			break;
		case 5:
			formatChild.setPrefix(mCustomCurrencies.get(4).getPrefix());
			formatChild.setSuffix(mCustomCurrencies.get(4).getSuffix());
			if (mCustomCurrencies.get(4).getDecimal()
					.equals("period")) //$NON-NLS-1$
				formatChild.setSeparaterCharacters("" + sGroupChar
						+ sDecimalChar + "::"); //$NON-NLS-1$ //$NON-NLS-2$
			else
				formatChild.setSeparaterCharacters("" + sDecimalChar + sGroupChar //$NON-NLS-1$
						+ "::"); //$NON-NLS-1$
			break;
		}
		// A non-null decimal count fixes both minimum and maximum fraction digits, e.g. 2 always
		// shows two digits.
		if (decimal != null) {
			formatChild.setMaximumFractionDigits(decimal);
			formatChild.setMinimumFractionDigits(decimal);
		}

		return formatChild;
	}

	/**
	 * Chooses the variant from the base of the spec's current format child: none or ELAPSEDTIME
	 * gives the elapsed-time builder; any other base, or no child at all, gives the date-time
	 * builder. Accepts either SetFormatSpecification or FormatMappingSpecification.
	 */
	public static FormatSpecification getTimeFormat(Specification spec,
			int index, Integer decimal) {

		FormatSpecification formatChild = null;
		if (spec instanceof SetFormatSpecification) {
			formatChild = ((SetFormatSpecification) spec).getFormatChild();
		} else if (spec instanceof FormatMappingSpecification) {
			formatChild = ((FormatMappingSpecification) spec).getFormatChild();
		}

		if (formatChild != null
				&& (formatChild.getBaseFormat() == null || formatChild
						.getBaseFormat() == DateTimeType.ELAPSEDTIME)) {
			return getElapsedTimeTimeFormat(spec, index, decimal);
		} else {
			return getDateTimeTimeFormat(spec, index, decimal);
		}

	}

	/**
	 * Handles Time rows 4–8; rows 0–3 get only the ELAPSEDTIME base and the moved affixes.
	 */
	private static FormatSpecification getElapsedTimeTimeFormat(
			Specification spec, int index, Integer decimal) {
		FormatSpecification formatChild = new FormatSpecification();

		formatChild.setBaseFormat(DateTimeType.ELAPSEDTIME);
		copyAffixChildren(spec, formatChild);

		switch (index) {

		case 4:
			// DTIME
			formatChild.setShowDay(true);
			formatChild.setShowYear(false);
			formatChild.setShowSecond(false);
			formatChild.setDayPadding(true);
			formatChild.setSeparaterCharacters(".,.:");//$NON-NLS-1$
			break;
		case 5:
			// TIME with fractional seconds
			formatChild.setShowDay(true);
			formatChild.setShowYear(false);
			formatChild.setShowHour(true);
			formatChild.setShowMillis(true);
			formatChild.setShowMillis(true);
			formatChild.setSeparaterCharacters(".,/:");//$NON-NLS-1$
			formatChild.setDayPadding(true);
			if (decimal != null) {
				formatChild.setMinimumFractionDigits(decimal);
				formatChild.setMaximumFractionDigits(decimal);
			}
			break;
		case 6:
			// "MM:SS" 13:45
			formatChild.setShowHour(false);
			formatChild.setShowMinute(true);
			formatChild.setShowSecond(true);
			formatChild.setShowMillis(true);
			formatChild.setSecondPadding(true);
			formatChild.setSeparaterCharacters(".,/:");//$NON-NLS-1$
			if (decimal != null) {
				formatChild.setMinimumFractionDigits(decimal);
				formatChild.setMaximumFractionDigits(decimal);
			}
			break;
		case 7:
			// "HH:MM" 13:30
			formatChild.setShowHour(true);
			formatChild.setShowMinute(true);
			formatChild.setShowSecond(false);
			formatChild.setHourPadding(true);
			break;
		case 8:
			// FormatType.TIME DECIMALS "HH:MM:SS.00" 01:30:03.44
			formatChild.setShowHour(true);
			formatChild.setShowMinute(true);
			formatChild.setShowSecond(true);
			formatChild.setShowMillis(true);
			formatChild.setHourPadding(true);
			formatChild.setMinutePadding(true);
			formatChild.setSecondPadding(true);
			if (decimal != null) {
				formatChild.setMinimumFractionDigits(decimal);
				formatChild.setMaximumFractionDigits(decimal);
			}
			break;
		default:
			break;
		}

		return formatChild;
	}

	/**
	 * Every row starts from a 24-hour clock and rows 7 and 8 switch to 12-hour. Rows 0–5 use a
	 * DATETIME base and rows 6–8 a TIME base; an unknown row returns the child with only affixes
	 * and the hour format set.
	 */
	private static FormatSpecification getDateTimeTimeFormat(
			Specification spec, int index, Integer decimal) {
		FormatSpecification formatChild = new FormatSpecification();

		copyAffixChildren(spec, formatChild);
		formatChild.setHourFormat(HourRepresentationType.AS_24);

		switch (index) {

		case 0:
			// DATETIME without seconds
			formatChild.setBaseFormat(DateTimeType.DATETIME);
			formatChild.setMonth(MonthRepresentationType.SHORT_NAME);
			formatChild.setMdyOrder(MdyOrderType.DAY_MONTH_YEAR);
			formatChild.setSeparaterCharacters(".,-:");//$NON-NLS-1$
			formatChild.setYearAbbreviation(false);
			formatChild.setShowSecond(false);

			break;
		case 1:
			formatChild.setBaseFormat(DateTimeType.DATETIME);
			formatChild.setMonth(MonthRepresentationType.SHORT_NAME);
			formatChild.setMdyOrder(MdyOrderType.DAY_MONTH_YEAR);
			formatChild.setSeparaterCharacters(".,-:");//$NON-NLS-1$
			formatChild.setYearAbbreviation(false);
			formatChild.setShowMillis(true);

			if (decimal != null) {
				formatChild.setMinimumFractionDigits(decimal);
				formatChild.setMaximumFractionDigits(decimal);
			}

			break;
		case 2:
			// YMDHMS without seconds
			formatChild.setBaseFormat(DateTimeType.DATETIME);
			formatChild.setShowSecond(false);
			formatChild.setMonth(MonthRepresentationType.PADDED_NUMBER);
			formatChild.setHourPadding(true);
			formatChild.setDayPadding(true);
			formatChild.setMdyOrder(MdyOrderType.YEAR_MONTH_DAY);
			formatChild.setSeparaterCharacters(".,-:");//$NON-NLS-1$
			formatChild.setYearAbbreviation(false);
			break;
		case 3:
			// YMDHMS with seconds
			formatChild.setBaseFormat(DateTimeType.DATETIME);
			formatChild.setShowSecond(true);
			formatChild.setMonth(MonthRepresentationType.PADDED_NUMBER);
			formatChild.setHourPadding(true);
			formatChild.setMdyOrder(MdyOrderType.YEAR_MONTH_DAY);
			formatChild.setDayPadding(true);
			formatChild.setSeparaterCharacters(".,-:");//$NON-NLS-1$
			formatChild.setYearAbbreviation(false);

			formatChild.setMinimumFractionDigits(decimal);
			formatChild.setMaximumFractionDigits(decimal);

			formatChild.setShowMillis(true);
			break;
		case 4:
			// DTIME
			formatChild.setBaseFormat(DateTimeType.DATETIME);
			formatChild.setShowYear(false);
			formatChild.setShowMonth(false);
			formatChild.setShowSecond(false);
			formatChild.setDayType(DayRepresentationType.YEAR);
			formatChild.setDayPadding(true);
			formatChild.setSeparaterCharacters(".,.:");//$NON-NLS-1$

			break;
		case 5:
			// TIME with fractional seconds
			formatChild.setBaseFormat(DateTimeType.DATETIME);
			formatChild.setShowMonth(false);
			formatChild.setShowYear(false);
			formatChild.setShowHour(true);
			formatChild.setShowMillis(true);
			formatChild.setDayType(DayRepresentationType.YEAR);
			formatChild.setShowMillis(true);
			formatChild.setSeparaterCharacters(".,/:");//$NON-NLS-1$
			formatChild.setDayPadding(true);
			if (decimal != null) {
				formatChild.setMinimumFractionDigits(decimal);
				formatChild.setMaximumFractionDigits(decimal);
			}
			break;
		case 6:
			// "MM:SS" 13:45
			formatChild.setBaseFormat(DateTimeType.TIME);
			formatChild.setShowHour(false);
			formatChild.setShowMinute(true);
			formatChild.setShowSecond(true);
			formatChild.setShowMillis(true);
			if (decimal != null) {
				formatChild.setMinimumFractionDigits(decimal);
				formatChild.setMaximumFractionDigits(decimal);
			}
			break;
		case 7:
			// "HH:MM" 01:30 PM
			formatChild.setBaseFormat(DateTimeType.TIME);
			formatChild.setHourFormat(HourRepresentationType.AS_12);
			formatChild.setHourPadding(true);
			formatChild.setShowSecond(false);
			break;
		case 8:
			// FormatType.TIME DECIMALS "HH:MM:SS.00" 01:30:03.44 PM
			formatChild.setBaseFormat(DateTimeType.TIME);
			formatChild.setHourFormat(HourRepresentationType.AS_12);
			formatChild.setHourPadding(true);
			formatChild.setShowMillis(true);
			if (decimal != null) {
				formatChild.setMinimumFractionDigits(decimal);
				formatChild.setMaximumFractionDigits(decimal);
			}
			break;
		default:
			break;
		}

		return formatChild;
	}

	/**
	 * Only the calendar builder receives the decimal count.
	 */
	public static FormatSpecification getDateFormat(Specification spec,
			int index, Integer decimal) {

		if (index == 20 || index == 21) {
			// DTIME and TIME entries use the elapsed time format
			return getElapsedTimeFormat(spec, index);
		} else {
			return getDateTimeFormat(spec, index, decimal);
		}

	}

	/**
	 * Gives an ELAPSEDTIME base plus per-row display flags and separators; it takes no decimal
	 * count, so no fraction digits are set here.
	 */
	private static FormatSpecification getElapsedTimeFormat(Specification spec,
			int index) {
		FormatSpecification formatChild = new FormatSpecification();
		formatChild.setBaseFormat(DateTimeType.ELAPSEDTIME);
		copyAffixChildren(spec, formatChild);
		switch (index) {
		case 0:
			formatChild.setSeparaterCharacters(".,-:");//$NON-NLS-1$
			break;
		case 1:
			formatChild.setSeparaterCharacters(".,-:");//$NON-NLS-1$
			break;
		case 4:
			formatChild.setSeparaterCharacters(".,.:");//$NON-NLS-1$
			break;
		case 5:
			formatChild.setSeparaterCharacters(".,.:");//$NON-NLS-1$
			break;
		case 8:
			formatChild.setDayPadding(true);
			formatChild.setHiddenSeparator(true);
			break;
		case 9:
			formatChild.setDayPadding(true);
			formatChild.setHiddenSeparator(true);
			break;
		case 10:
			formatChild.setShowDay(false);
			formatChild.setShowYear(true);
			break;
		case 11:
			formatChild.setShowDay(false);
			formatChild.setShowYear(true);
			break;
		case 12:
			formatChild.setShowDay(false);
			formatChild.setShowYear(true);
			break;
		case 13:
			formatChild.setShowDay(false);
			formatChild.setShowYear(true);
			break;
		case 14:
			formatChild.setShowDay(false);
			formatChild.setShowYear(true);
			break;
		case 15:
			formatChild.setShowDay(false);
			formatChild.setShowYear(true);
			break;
		case 16:
			formatChild.setShowSecond(false);
			formatChild.setHourPadding(true);
			formatChild.setSeparaterCharacters(".,-:");//$NON-NLS-1$
			break;
		case 17:
			formatChild.setShowSecond(true);
			formatChild.setHourPadding(true);
			formatChild.setSeparaterCharacters(".,-:");//$NON-NLS-1$
			break;
		case 18:
			formatChild.setShowSecond(false);
			formatChild.setHourPadding(true);
			formatChild.setSeparaterCharacters(".,-:");//$NON-NLS-1$
			break;
		case 19:
			formatChild.setShowSecond(true);
			formatChild.setHourPadding(true);
			formatChild.setSeparaterCharacters(".,-:");//$NON-NLS-1$
			break;
		case 20:
			// DTIME
			formatChild.setShowDay(true);
			formatChild.setHourPadding(true);
			formatChild.setShowYear(false);
			formatChild.setShowSecond(false);
			formatChild.setSeparaterCharacters(".,.:");//$NON-NLS-1$
			formatChild.setDayPadding(true);
			break;
		case 21:
			// TIME with fractional seconds
			formatChild.setShowDay(true);
			formatChild.setShowYear(false);
			formatChild.setShowHour(true);
			formatChild.setShowMillis(true);
			formatChild.setSeparaterCharacters(".,/:");//$NON-NLS-1$
			formatChild.setDayPadding(true);
			break;
		case 22:
			// "WKDAY"
			formatChild.setShowDay(false);
			formatChild.setShowYear(false);
			break;
		case 23:
			// "MONTH"
			formatChild.setShowDay(false);
			formatChild.setShowYear(false);
			break;
		default:
			break;
		}

		return formatChild;
	}

	/**
	 * Every row starts with milliseconds off and a 24-hour clock; rows 17 and 19 turn milliseconds
	 * on with the decimal count as fixed fraction digits, row 21 turns them on without it. Rows
	 * follow the types written by updateDateTimeTypeByIndex: pairs of DATE, ADATE, EDATE, SDATE,
	 * JDATE, QYR, MOYR, WKYR, DATETIME and YMDHMS, then DTIME, TIME, WKDAY and MONTH.
	 */
	private static FormatSpecification getDateTimeFormat(Specification spec,
			int index, Integer decimal) {
		// Resource suffixes shown after the quarter and week numbers in the QYR and WKYR rows.
		String quarter = LtResUtil.getString("CellDateTimeQuarter");
		String week = LtResUtil.getString("CellDateTimeWeek");

		FormatSpecification formatChild = new FormatSpecification();
		formatChild.setShowMillis(false);

		// Affixes are moved from the spec's current child before any row-specific field is set.
		copyAffixChildren(spec, formatChild);
		formatChild.setHourFormat(HourRepresentationType.AS_24);
		switch (index) {
		case 0:
			// DATE, short year
			formatChild.setBaseFormat(DateTimeType.DATE);
			// Year abbreviation is not set for this row or row 4, so FormatSpecification's own
			// default applies there.
			formatChild.setMonth(MonthRepresentationType.SHORT_NAME);
			formatChild.setMdyOrder(MdyOrderType.DAY_MONTH_YEAR);
			formatChild.setSeparaterCharacters(".,-:");//$NON-NLS-1$
			break;
		case 1:
			// DATE, full year
			formatChild.setBaseFormat(DateTimeType.DATE);
			formatChild.setMonth(MonthRepresentationType.SHORT_NAME);
			formatChild.setMdyOrder(MdyOrderType.DAY_MONTH_YEAR);
			formatChild.setSeparaterCharacters(".,-:");//$NON-NLS-1$
			formatChild.setYearAbbreviation(false);
			break;
		case 2:
			// "mm/dd/yy" mm/dd/yy
			formatChild.setBaseFormat(DateTimeType.DATE);
			formatChild.setMonth(MonthRepresentationType.PADDED_NUMBER);
			formatChild.setMdyOrder(MdyOrderType.MONTH_DAY_YEAR);
			formatChild.setSeparaterCharacters(".,/:");//$NON-NLS-1$
			formatChild.setYearAbbreviation(true);
			break;
		case 3:
			// "mm/dd/yyyy" mm/dd/yyyy
			formatChild.setBaseFormat(DateTimeType.DATE);
			formatChild.setMonth(MonthRepresentationType.PADDED_NUMBER);
			formatChild.setMdyOrder(MdyOrderType.MONTH_DAY_YEAR);
			formatChild.setSeparaterCharacters(".,/:");//$NON-NLS-1$
			formatChild.setYearAbbreviation(false);
			break;
		case 4:
			// "dd.mm.yy" dd.mm.yy
			formatChild.setBaseFormat(DateTimeType.DATE);
			formatChild.setMdyOrder(MdyOrderType.DAY_MONTH_YEAR);
			formatChild.setMonth(MonthRepresentationType.PADDED_NUMBER);
			formatChild.setSeparaterCharacters(".,.:");//$NON-NLS-1$
			break;
		case 5:
			// "dd.mm.yyyy" dd.mm.yyyy
			formatChild.setBaseFormat(DateTimeType.DATE);
			formatChild.setMdyOrder(MdyOrderType.DAY_MONTH_YEAR);
			formatChild.setMonth(MonthRepresentationType.PADDED_NUMBER);
			formatChild.setSeparaterCharacters(".,.:");//$NON-NLS-1$
			formatChild.setYearAbbreviation(false);
			break;
		case 6:
			// "yy/mm/dd" yy/mm/dd
			formatChild.setBaseFormat(DateTimeType.DATE);
			formatChild.setMdyOrder(MdyOrderType.YEAR_MONTH_DAY);
			formatChild.setMonth(MonthRepresentationType.PADDED_NUMBER);
			formatChild.setSeparaterCharacters(".,/:");//$NON-NLS-1$
			formatChild.setYearAbbreviation(true);
			break;
		case 7:
			// "yyyy/mm/dd" yyyy/mm/dd
			formatChild.setBaseFormat(DateTimeType.DATE);
			formatChild.setMdyOrder(MdyOrderType.YEAR_MONTH_DAY);
			formatChild.setMonth(MonthRepresentationType.PADDED_NUMBER);
			formatChild.setSeparaterCharacters(".,/:");//$NON-NLS-1$
			formatChild.setYearAbbreviation(false);
			break;
		case 8:
			// JDATE, short year
			formatChild.setBaseFormat(DateTimeType.DATE);
			formatChild.setShowMonth(false);
			formatChild.setDayType(DayRepresentationType.YEAR);
			formatChild.setDayPadding(true);
			formatChild.setHiddenSeparator(true);
			formatChild.setMdyOrder(MdyOrderType.YEAR_MONTH_DAY);
			formatChild.setYearAbbreviation(true);
			break;
		case 9:
			// JDATE, full year
			formatChild.setBaseFormat(DateTimeType.DATE);
			formatChild.setShowMonth(false);
			formatChild.setDayType(DayRepresentationType.YEAR);
			formatChild.setDayPadding(true);
			formatChild.setHiddenSeparator(true);
			formatChild.setMdyOrder(MdyOrderType.YEAR_MONTH_DAY);
			formatChild.setYearAbbreviation(false);
			break;
		case 10:
			// QYR, short year
			formatChild.setBaseFormat(DateTimeType.DATE);
			formatChild.setShowDay(false);
			formatChild.setShowMonth(false);
			formatChild.setShowYear(true);
			formatChild.setShowQuarter(true);
			formatChild.setQuarterSuffix(quarter);
			formatChild.setYearAbbreviation(true);
			break;
		case 11:
			// QYR, full year
			formatChild.setBaseFormat(DateTimeType.DATE);
			formatChild.setShowDay(false);
			formatChild.setShowMonth(false);
			formatChild.setShowYear(true);
			formatChild.setShowQuarter(true);
			formatChild.setQuarterSuffix(quarter);
			formatChild.setYearAbbreviation(false);
			break;
		case 12:
			// MOYR, short year
			formatChild.setBaseFormat(DateTimeType.DATE);
			formatChild.setShowDay(false);
			formatChild.setShowMonth(true);
			formatChild.setShowYear(true);
			formatChild.setMonth(MonthRepresentationType.SHORT_NAME);
			formatChild.setQuarterSuffix(quarter);
			formatChild.setYearAbbreviation(true);
			break;
		case 13:
			// MOYR, full year
			formatChild.setBaseFormat(DateTimeType.DATE);
			formatChild.setShowDay(false);
			formatChild.setShowMonth(true);
			formatChild.setShowYear(true);
			formatChild.setMonth(MonthRepresentationType.SHORT_NAME);
			formatChild.setQuarterSuffix(quarter);
			formatChild.setYearAbbreviation(false);
			break;
		case 14:
			// WKYR, short year
			formatChild.setBaseFormat(DateTimeType.DATE);
			formatChild.setShowDay(false);
			formatChild.setShowMonth(false);
			formatChild.setShowYear(true);
			formatChild.setShowWeek(true);
			formatChild.setWeekSuffix(week);
			formatChild.setYearAbbreviation(true);
			break;
		case 15:
			// WKYR, full year
			formatChild.setBaseFormat(DateTimeType.DATE);
			formatChild.setShowDay(false);
			formatChild.setShowMonth(false);
			formatChild.setShowYear(true);
			formatChild.setShowWeek(true);
			formatChild.setWeekSuffix(week);
			formatChild.setYearAbbreviation(false);
			break;
		case 16:
			// DATETIME without seconds
			formatChild.setBaseFormat(DateTimeType.DATETIME);
			formatChild.setShowSecond(false);
			formatChild.setMonth(MonthRepresentationType.SHORT_NAME);
			formatChild.setHourPadding(true);
			formatChild.setMdyOrder(MdyOrderType.DAY_MONTH_YEAR);
			formatChild.setSeparaterCharacters(".,-:");//$NON-NLS-1$
			formatChild.setYearAbbreviation(false);
			break;
		case 17:
			formatChild.setBaseFormat(DateTimeType.DATETIME);
			formatChild.setShowSecond(true);
			formatChild.setMonth(MonthRepresentationType.SHORT_NAME);
			formatChild.setHourPadding(true);
			formatChild.setMdyOrder(MdyOrderType.DAY_MONTH_YEAR);
			formatChild.setSeparaterCharacters(".,-:");//$NON-NLS-1$
			formatChild.setYearAbbreviation(false);

			formatChild.setMinimumFractionDigits(decimal);
			formatChild.setMaximumFractionDigits(decimal);

			formatChild.setShowMillis(true);

			break;
		case 18:
			// YMDHMS without seconds
			formatChild.setBaseFormat(DateTimeType.DATETIME);
			formatChild.setShowSecond(false);
			formatChild.setMonth(MonthRepresentationType.PADDED_NUMBER);
			formatChild.setHourPadding(true);
			formatChild.setDayPadding(true);
			formatChild.setMdyOrder(MdyOrderType.YEAR_MONTH_DAY);
			formatChild.setSeparaterCharacters(".,-:");//$NON-NLS-1$
			formatChild.setYearAbbreviation(false);
			break;
		case 19:
			// YMDHMS with seconds
			formatChild.setBaseFormat(DateTimeType.DATETIME);
			formatChild.setShowSecond(true);
			formatChild.setMonth(MonthRepresentationType.PADDED_NUMBER);
			formatChild.setHourPadding(true);
			formatChild.setMdyOrder(MdyOrderType.YEAR_MONTH_DAY);
			formatChild.setDayPadding(true);
			formatChild.setSeparaterCharacters(".,-:");//$NON-NLS-1$
			formatChild.setYearAbbreviation(false);

			formatChild.setMinimumFractionDigits(decimal);
			formatChild.setMaximumFractionDigits(decimal);

			formatChild.setShowMillis(true);
			break;
		case 20:
			// DTIME
			formatChild.setBaseFormat(DateTimeType.DATETIME);
			formatChild.setDayType(DayRepresentationType.YEAR);
			formatChild.setHourPadding(true);
			formatChild.setShowMonth(false);
			formatChild.setShowYear(false);
			formatChild.setShowSecond(false);
			formatChild.setSeparaterCharacters(".,.:");//$NON-NLS-1$
			formatChild.setDayPadding(true);
			break;
		case 21:
			formatChild.setBaseFormat(DateTimeType.DATETIME);
			formatChild.setShowMonth(false);
			formatChild.setShowYear(false);
			formatChild.setShowHour(true);
			formatChild.setShowMillis(true);
			formatChild.setDayType(DayRepresentationType.YEAR);
			formatChild.setSeparaterCharacters(".,/:");//$NON-NLS-1$
			formatChild.setDayPadding(true);
			break;
		case 22:
			// "WKDAY"
			formatChild.setBaseFormat(DateTimeType.DATE);
			formatChild.setDayOfWeekAbbreviation(false);
			formatChild.setShowDay(false);
			formatChild.setShowDayOfWeek(true);
			formatChild.setShowMonth(false);
			formatChild.setShowYear(false);
			break;
		case 23:
			// "MONTH"
			formatChild.setBaseFormat(DateTimeType.DATE);
			formatChild.setShowDay(false);
			formatChild.setShowMonth(true);
			formatChild.setShowYear(false);
			formatChild.setMonth(MonthRepresentationType.LONG_NAME);
			break;
		default:
			break;
		}

		return formatChild;
	}

	/**
	 * Moves, rather than copies, the affixes of the parent's current format child: each is
	 * detached from the parent it reports, then added to the new child, so it belongs to the new
	 * child only. A parent of another type, or one without a format child, moves nothing.
	 */
	private static void copyAffixChildren(Specification formatParent,
			FormatSpecification formatChild) {
		FormatSpecification formatSpec = null;
		if (formatParent instanceof SetFormatSpecification) {
			formatSpec = ((SetFormatSpecification) formatParent)
					.getFormatChild();
		} else if (formatParent instanceof FormatMappingSpecification) {
			formatSpec = ((FormatMappingSpecification) formatParent)
					.getFormatChild();
		}
		if (formatSpec != null) {
			AffixSpecification[] affixSpecs = formatSpec.getAffixes();
			for (AffixSpecification affixSpec : affixSpecs) {
				affixSpec.getParent().remove(affixSpec);
			}
			for (AffixSpecification aff : affixSpecs) {
				formatChild.addAffix(aff);
			}
		}
	}

	// builds the preview number format from the current sample format
	private FormatSpecification getNumberFormat(Specification spec, int index,
			Integer decimal) {
		// Starts from a clone of the sample spec's current child, so settings a row helper leaves
		// alone, such as grouping for the G and E rows, carry over from the previous format; the
		// plain new child is used only when no "formatid" spec exists.
		FormatSpecification formatChild = new FormatSpecification();

		SetFormatSpecification currSpec = (SetFormatSpecification) mSampleVisSpec
				.getSpecification("formatid"); //$NON-NLS-1$
		if (currSpec != null) {
			formatChild = (FormatSpecification) currSpec.getFormatChild()
					.clone();
			formatChild.setPrefix(""); //$NON-NLS-1$
			// Any currency prefix from a previous format is cleared, and an ELAPSEDTIME base is
			// reset to none, the base the number rows need in updateSampleSpec.
			if (formatChild.getBaseFormat() == DateTimeType.ELAPSEDTIME)
				formatChild.setBaseFormat(null);
		}

		// Affixes then move from the spec's child to the new child.
		copyAffixChildren(spec, formatChild);

		switch (index) {

		case 0:
			setNumFormat0(formatChild, decimal);
			break;
		case 1:
			setNumFormat1(formatChild, decimal);
			break;
		case 2:
			setNumFormat2(formatChild, decimal);
			break;
		case 3:
			setNumFormat3(formatChild, decimal);
			break;
		case 4:
			setNumFormat4(formatChild, decimal);
			break;
		case 5:
			setNumFormat5(formatChild, decimal);
			break;
		default:
			break;
		}

		return formatChild;
	}

	/**
	 * F row: no grouping, fixed fraction digits, no scientific notation and no suffix, with
	 * separators from the UIToolResUtil locale; the separator string holds the decimal and then
	 * the grouping character, followed by "::". With a null decimal count only grouping changes.
	 */
	private void setNumFormat0(FormatSpecification formatChild, Integer decimal) {
		char fDecimalSeparator;
		char fGroupingSeparator;
		DecimalFormatSymbols fSymbol = new DecimalFormatSymbols(
				UIToolResUtil.getSPSSLocale());

		fDecimalSeparator = getDecimalSeparator(fSymbol);
		fGroupingSeparator = getGroupSeparator(fSymbol);

		formatChild.setUseGrouping(false);
		if (decimal != null) {
			formatChild.setMaximumFractionDigits(decimal.intValue());
			formatChild.setMinimumFractionDigits(decimal.intValue());
			formatChild.setUseScientific(ScientificType.FALSE);
			formatChild.setSeparaterCharacters("" + fDecimalSeparator //$NON-NLS-1$
					+ fGroupingSeparator + "::");//$NON-NLS-1$
			formatChild.setSuffix(null);
		}

	}

	/**
	 * G row: scientific notation when needed and locale separators; grouping is not touched, so it
	 * keeps the cloned child's value. A null decimal count changes nothing.
	 */
	private void setNumFormat1(FormatSpecification formatChild, Integer decimal) {
		char fDecimalSeparator;
		char fGroupingSeparator;
		DecimalFormatSymbols fSymbol = new DecimalFormatSymbols(
				LtResUtil.getSpssLocale());

		fDecimalSeparator = getDecimalSeparator(fSymbol);
		fGroupingSeparator = getGroupSeparator(fSymbol);
		if (decimal != null) {

			formatChild.setMaximumFractionDigits(decimal.intValue());
			formatChild.setMinimumFractionDigits(decimal.intValue());
			formatChild.setUseScientific(ScientificType.WHEN_NEEDED);
			formatChild.setSeparaterCharacters("" + fDecimalSeparator //$NON-NLS-1$
					+ fGroupingSeparator + "::");//$NON-NLS-1$
			formatChild.setSuffix(null);
		}
	}

	/**
	 * COMMA row: grouping on with the fixed separators '.' then ',' regardless of locale.
	 */
	private void setNumFormat2(FormatSpecification formatChild, Integer decimal) {
		formatChild.setUseGrouping(true);

		if (decimal != null) {
			formatChild.setMaximumFractionDigits(decimal.intValue());
			formatChild.setMinimumFractionDigits(decimal.intValue());
			formatChild.setUseScientific(ScientificType.FALSE);
			formatChild.setSeparaterCharacters(".,::"); //$NON-NLS-1$
			formatChild.setSuffix(null);
		}

	}

	/**
	 * DOT row: the COMMA row with the two separator characters swapped.
	 */
	private void setNumFormat3(FormatSpecification formatChild, Integer decimal) {
		formatChild.setUseGrouping(true);
		if (decimal != null) {
			formatChild.setMaximumFractionDigits(decimal.intValue());
			formatChild.setMinimumFractionDigits(decimal.intValue());
			formatChild.setUseScientific(ScientificType.FALSE);
			formatChild.setSeparaterCharacters(",.::");//$NON-NLS-1$
			formatChild.setSuffix(null);
		}
	}

	/**
	 * E row: scientific notation always, locale separators and no suffix; grouping is left as
	 * cloned.
	 */
	private void setNumFormat4(FormatSpecification formatChild, Integer decimal) {
		char fDecimalSeparator;
		char fGroupingSeparator;
		DecimalFormatSymbols fSymbol = new DecimalFormatSymbols(
				LtResUtil.getSpssLocale());

		fDecimalSeparator = getDecimalSeparator(fSymbol);
		fGroupingSeparator = getGroupSeparator(fSymbol);

		formatChild.setUseScientific(ScientificType.TRUE);
		formatChild.setSeparaterCharacters("" + fDecimalSeparator //$NON-NLS-1$
				+ fGroupingSeparator + "::");//$NON-NLS-1$
		formatChild.setSuffix(null);

		formatChild.setMaximumFractionDigits(decimal);
		formatChild.setMinimumFractionDigits(decimal);
	}

	/**
	 * PERCENT row: grouping off and, even with a null decimal count, scientific notation off and
	 * the percent resource set as suffix.
	 */
	private void setNumFormat5(FormatSpecification formatChild, Integer decimal) {
		char fDecimalSeparator;
		char fGroupingSeparator;
		DecimalFormatSymbols fSymbol = new DecimalFormatSymbols(
				LtResUtil.getSpssLocale());

		fDecimalSeparator = getDecimalSeparator(fSymbol);
		fGroupingSeparator = getGroupSeparator(fSymbol);

		formatChild.setUseGrouping(false);
		if (decimal != null) {
			formatChild.setMaximumFractionDigits(decimal.intValue());
			formatChild.setMinimumFractionDigits(decimal.intValue());
			formatChild.setSeparaterCharacters("" + fDecimalSeparator //$NON-NLS-1$
					+ fGroupingSeparator + "::");//$NON-NLS-1$
		}

		formatChild.setUseScientific(ScientificType.FALSE);
		formatChild.setSuffix(LtResUtil.getString("CellFormatPercent")); //$NON-NLS-1$

	}

	private char getGroupSeparator(DecimalFormatSymbols fSymbol) {
		return fSymbol.getGroupingSeparator();
	}

	private char getDecimalSeparator(DecimalFormatSymbols fSymbol) {
		return fSymbol.getDecimalSeparator();
	}

	// Updates the Custom Currency part
	private void initCurrencyFormat() {

		// Rebuilds the currency list model: row 0 keeps the first built-in currency name and each
		// custom currency from the table's format settings adds one row, in settings order. Must
		// run before updateAllFormatList, which copies this model.
		mCustomCurrencies = mEditorInfo.getLightPivotTable()
				.getFormatSettings().getCustomCurrencies();

		DefaultListModel model = (DefaultListModel) mFormatCurrencyList
				.getModel();
		model.removeAllElements();
		model.addElement(getCurrencyNames()[0]);
		for (LtFormatSettings.CustomCurrency currency : mCustomCurrencies) {
			// A null or empty decimal setting falls back to the period resource.
			String period = sCurrencyPeriod;
			if (currency.getDecimal() != null && currency.getDecimal().length() > 0) {
				period = currency.getDecimal();
			}
			// Each name shows a positive pattern, then the colon and negative-label resources and
			// a negative pattern of negative prefix, prefix, symbol, decimal mark, three symbols,
			// suffix and negative suffix. With prefix p, empty suffix, symbol s and decimal mark
			// d, the positive part reads psdsss.
			StringBuffer sb = new StringBuffer();
			sb.append(currency.getPrefix());
			sb.append(sCurrencySymbol);
			sb.append(period);
			sb.append(sCurrencySymbol).append(sCurrencySymbol)
					.append(sCurrencySymbol);
			sb.append(currency.getSuffix());
			sb.append(" ").append(sCurrencyColon).append(" ");
			sb.append(sCurrencyNegative);
			sb.append(currency.getNegativePrefix());
			sb.append(currency.getPrefix());
			sb.append(sCurrencySymbol);
			sb.append(period);
			sb.append(sCurrencySymbol).append(sCurrencySymbol)
					.append(sCurrencySymbol);
			sb.append(currency.getSuffix());
			sb.append(currency.getNegativeSuffix());
			model.addElement(sb.toString());
		}
	}

	// Adds all format types to All list, supports re-init after exit and update
	private void updateAllFormatList() {

		// DefaultListModel.removeRange is inclusive, so every row from 33 to the end is dropped
		// before the current currency rows are appended; the All list's currency rows then match
		// the Currency list one for one, while rows 0–32 are untouched.
		DefaultListModel allModel = (DefaultListModel) mFormatAllList.getModel();
		allModel.removeRange(NUMBER_COUNT + DATE_COUNT + 3,
				allModel.size() - 1);

		DefaultListModel currencyModel = (DefaultListModel) mFormatCurrencyList
				.getModel();
		int currencySize = currencyModel.size();
		for (int index = 0; index < currencySize; ++index) {
			allModel.addElement(currencyModel.getElementAt(index));
		}
	}

	// Returns the string array used for the category list
	private String[] getCategoryNames() {
		// Cached per instance; keys CellFormatCategory0 to CellFormatCategory4 supply the names in
		// the order category indices 0–4 use.
		if (mCategoryNames == null) {
			mCategoryNames = new String[5];
			for (int index = 0; index < 5; ++index) {
				mCategoryNames[index] = LtResUtil
						.getString("CellFormatCategory" + index); //$NON-NLS-1$
			}
		}
		return mCategoryNames;
	}

	// Returns the string array used for the Number list
	private static String[] getNumberNames() {
		// Cached in a static field on first use, so the names are read from resources once per
		// class load.
		if (sNumberNames == null) {
			sNumberNames = new String[NUMBER_COUNT];
			for (int index = 0; index < NUMBER_COUNT; ++index) {
				sNumberNames[index] = LtResUtil.getString("CellFormatNumber" //$NON-NLS-1$
						+ index);
			}
		}
		return sNumberNames;
	}

	// Returns the string array used for the Date list
	public static String[] getDateNames() {

		if (sDateNames == null) {
			sDateNames = new String[DATE_COUNT];
			for (int index = 0; index < DATE_COUNT; ++index) {
				sDateNames[index] = LtResUtil.getString("CellFormatDate" //$NON-NLS-1$
						+ index);
			}
		}
		return sDateNames;
	}

	// Returns the string array used for the Time list
	public static String[] getTimeNames() {
		// Unlike the other name getters, this rebuilds sTimeNames from resources on every call.
		sTimeNames = new String[TIME_COUNT];
		for (int index = 0; index < TIME_COUNT; ++index) {
			sTimeNames[index] = LtResUtil.getString("CellFormatTime" //$NON-NLS-1$
					+ index);
		}
		return sTimeNames;
	}

	// Returns the string array used for the Currency list
	private static String[] getCurrencyNames() {
		// Six built-in currency names; initCurrencyFormat keeps only the first in the Currency
		// list, and updateAllFormatList replaces the All list's copies with the current currency
		// rows.
		if (sCurrencyNames == null) {
			sCurrencyNames = new String[CURRENCY_COUNT];
			for (int index = 0; index < CURRENCY_COUNT; ++index) {
				sCurrencyNames[index] = LtResUtil
						.getString("CellFormatCurrency" + index); //$NON-NLS-1$
			}
		}
		return sCurrencyNames;
	}

	// Returns the string array used for the ALL list
	public static String[] getAllNames() {
		// Concatenates 6 number, 24 date, Time rows 6–8 and 6 currency names, 39 in all, matching
		// the All-list row ranges used by the index helpers; cached after the first call.
		if (sAllNames == null) {
			ArrayList allNames = new ArrayList();
			String[] timeNames = getTimeNames();
			allNames.addAll(Arrays.asList(getNumberNames()));
			allNames.addAll(Arrays.asList(getDateNames()));
			allNames.addAll(Arrays.asList(new String[] { timeNames[6],
					timeNames[7], timeNames[8] }));
			allNames.addAll(Arrays.asList(getCurrencyNames()));

			sAllNames = (String[]) allNames.toArray((String[]) Array
					.newInstance(String.class, allNames.size()));
		}

		return sAllNames;
	}

}
