/*
 * Drives the cell format tab of the cell properties dialog. A category list chooses which of five
 * format lists a CardLayout shows, a second card panel shows or hides a decimals spinner, and a
 * preview canvas draws the first selected cell's value in the chosen format. initTab rebuilds the
 * currency entries from the table's custom currencies and preselects the entry matching the first
 * selected cell's SPSS format; applyTab turns the current selection back into an SPSS_Format and
 * records one undoable edit per selected cell. The preview comes from a visualization
 * specification parsed in the constructor and changed on each repaint by updateSampleSpec. The
 * static helpers share one numbering: a combined list of 6 number, 24 date, 3 time and 6 currency
 * entries, whose offsets must stay in step with the name arrays and with sNoDecimal.
 */
package com.ibm.statistics.lighttable.ui.edit.dialogs.cellproperties;

import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.edit.dialogs.BasePropTabPanel;
import com.ibm.statistics.lighttable.ui.edit.dialogs.LtBasePropDialog;
import com.ibm.statistics.lighttable.ui.edit.dialogs.PreviewCanvas;
import com.ibm.statistics.lighttable.ui.edit.undo.SetCellFormatEdit;
import com.ibm.statistics.lighttable.util.LtFormatSettings;
import com.spss.java_client.core.documents.data.dictionary.FormatType;
import com.spss.java_client.core.documents.data.dictionary.SPSS_Format;
import com.spss.uitools.controls.NumberSpinner;
import com.spss.uitools.help.StatsHelp;
import com.spss.uitools.res.UIToolResUtil;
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
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.undo.CompoundEdit;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * The panel is its own list selection, change and item listener, so each control reports to
 * valueChanged or stateChanged here and the handlers tell the controls apart by event source.
 */
public class CellFormatPanel extends BasePropTabPanel implements ListSelectionListener, ChangeListener,ItemListener{

    /**
     * Repainted after every list selection or spinner change; its inner canvas rebuilds the
     * preview image from the current selection on each paint.
     */
    private JPanel          mPreviewPanel;
    /**
     * Selected index 0 to 4 names both the card shown in mFormatListPanel and the list
     * getActiveList returns; index -1 makes the preview and getCurrentSpssFormat fall back to no
     * format.
     */
    private JList           mCategoryList;
    /**
     * Combined list, indexed 0-5 numbers, 6-29 dates, 30-32 the last three time formats and 33
     * onward currencies; it uses a DefaultListModel so updateAllFormatList can replace its
     * currency tail.
     */
    private JList           mFormatAllList;
    private JList           mFormatNumberList;
    private JList           mFormatDateList;
    private JList           mFormatTimeList;
    /**
     * Entry 0 is the default currency and entry i (i of 1 or more) stands for custom currency i-1;
     * its DefaultListModel is cleared and refilled by initCurrencyFormat.
     */
    private JList           mFormatCurrencyList;
    /**
     * Read as an Integer by getCurrentSpssFormat and updateSampleSpec, and narrowed to a byte when
     * stored in an SPSS_Format.
     */
    private NumberSpinner   mDecimalSpinner;
    /**
     * CardLayout whose cards are named "0" to "4" after the category index, so valueChanged can
     * show a card by the category number as text.
     */
    private JPanel          mFormatListPanel;
    /**
     * CardLayout with card "0" an empty panel and card "1" the decimals label plus spinner;
     * showHideDecimal flips between them so the layout keeps its place.
     */
    private JPanel          mDecimalPanel;
    /**
     * Kept as a field because valueChanged points its setLabelFor at whichever list is visible, so
     * the label's mnemonic moves focus to the list actually shown.
     */
    private JLabel          mFormatLbl = new JLabel(LtResUtil.getString("CellFormatFormat"));
    
    /**
     * Resource strings loaded once at class initialization and pieced together by
     * initCurrencyFormat into the text of each custom currency entry.
     */
    public  static String sCurrencySymbol = LtResUtil.getString("CellFormatCurrencySymbol");
    public  static String sCurrencyColon = LtResUtil.getString("CellFormatCurrencyColon");
    public  static String sCurrencyNegative = LtResUtil.getString("CellFormatCurrencyNegative");
    /**
     * Prefix applied to the preview of the default currency (currency index 0) in
     * getCurrencyFormat.
     */
    public  static String sCurrencyDollar = LtResUtil.getString("CellFormatCurrencyDolor");
    /**
     * Decimal text used in a currency entry label when a custom currency has no decimal setting of
     * its own.
     */
    public  static String sCurrencyPeriod = LtResUtil.getString("period");
    
    /**
     * Separators from the SPSS locale; sDecimalChar and sGroupChar build the separator strings for
     * the custom currency previews.
     */
    public  static DecimalFormatSymbols sDecimalFormatSymbols = new DecimalFormatSymbols(LtResUtil.getSpssLocale());
    public  static char sDecimalChar = sDecimalFormatSymbols.getDecimalSeparator();
    public  static char sGroupChar = sDecimalFormatSymbols.getGroupingSeparator();
    
	/**
	 * Taken from the table's format settings on every initTab; getCurrencyFormat reads element i-1
	 * for currency list entry i.
	 */
	private Vector<LtFormatSettings.CustomCurrency> mCustomCurrencies;

    /**
     * These counts fix the offsets of the combined list: numbers start at 0, dates at 6, time
     * entries at 30 and currencies at 30 + TIME_COUNT/3 = 33, since only three time formats appear
     * there.
     */
    public static final int NUMBER_COUNT = 6;
    public static final int DATE_COUNT = 24;
    public static final int TIME_COUNT = 9;
    public static final int CURRENCY_COUNT = 6;

    /**
     * Lazily filled from resources and shared by every instance, because they are static.
     */
    private static String[] sNumberNames = null;
    private static String[] sDateNames = null;
    private static String[] sTimeNames = null;
    private static String[] sCurrencyNames = null;
    /**
     * Built once by getAllNames with 6 + 24 + 3 + 6 = 39 entries; the per-panel list copies it and
     * later swaps its currency tail.
     */
    public  static String[] sAllNames = null;
    
    /**
     * Static, so shared by every instance: setPreviewVisualizationSpecification writes it from the
     * selected cell and updateSampleSpec reads it to choose a date-time or elapsed-time base
     * format.
     */
    static String sCellValue; 
    // Format indexes per category for which the decimals spinner is hidden
    private static int[][] sNoDecimal = {
    		new int[]{
    		    6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,24,26,28,29,31,
    		},
    		new int[]{},
    		new int[]{
    			0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,18,20,22,23,
    		},
    		new int[]{0,2,4,7}
    };
	/**
	 * Symbols for the locale given by UIToolResUtil; only removeLocale reads them, to turn locale
	 * separators in the cell text back into plain ones.
	 */
	private DecimalFormatSymbols fSymbol;
	/**
	 * Parsed once from the preview XML; updateSampleSpec swaps the format child of its "formatid"
	 * element before every paint. It stays null if parsing throws.
	 */
	private VisualizationSpecification mSampleVisSpec;
	/**
	 * Filled on first use by getCategoryNames with five resource strings.
	 */
	private String[] mCategoryNames = null;
	private static final int NUMBER_CUSTOM_CURRENCY_FORMAT = 5;

    /**
     * buildTab must run before addListeners, which attaches to the lists and spinner it creates;
     * fSymbol must be set before setPreviewVisualizationSpecification because removeLocale reads
     * it.
     */
    public CellFormatPanel(LtBasePropDialog parent, LtEditorInfo editorInfo){
        super(parent, editorInfo);
      
        buildTab();
        addListeners();
		fSymbol = new DecimalFormatSymbols(UIToolResUtil.getSPSSLocale());
		setPreviewVisualizationSpecification();
    }
    
    /**
     * @see com.ibm.statistics.lighttable.ui.edit.dialogs.BasePropTabPanel#applyTab(javax.swing.undo.CompoundEdit)
     */
    @Override
    protected void applyTab(CompoundEdit anEdit) {
        // One format is computed and the same object is passed to the edit for each selected cell;
        // with no selected cells the compound edit receives nothing.
        SPSS_Format newFormat = getCurrentSpssFormat();
        for (ExCellData selCell : mEditorInfo.getSelectionMgr().getSelectedExCells()) {
            anEdit.addEdit(new SetCellFormatEdit(mEditorInfo, selCell, newFormat, true));
            }
    }
    
    /**
     * Shows the help topic for the cell format tab.
     */
    @Override
    protected void launchHelp() {
        // Opens the base help book at the topic id for the cell format tab.
        StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE, "idh_idd_cell_format");
    }
    
	/**
	 * For categories 1 to 4 the index points into that category's own list; for category 0 it
	 * points into the combined list and is shifted into the matching helper's range. Example:
	 * combined index 31 gives 31-6 = 25, a TIME format of width 5; combined index 35 gives 35-33 =
	 * 2, CCB. An unknown category or an index outside every range leaves the new SPSS_Format
	 * untouched.
	 */
	public static SPSS_Format getCurrentSpssFormat(int category, int format, Integer decimalValue) {
		SPSS_Format currentSpssFormat = new SPSS_Format();
		switch (category) {
		case 1:
			updateNumberFormatByIndex(currentSpssFormat, format, decimalValue);
			break;
		case 2:
			updateDateTimeTypeByIndex(currentSpssFormat, format, decimalValue);
			break;
		case 3:
			updateDateTimeTimeTypeByIndex(currentSpssFormat, format, decimalValue);
			break;
		case 4:
			updateCurrencyTypeByIndex(currentSpssFormat, format, decimalValue);
			break;
		case 0:
			if (format >=0 && format < NUMBER_COUNT) {
				updateNumberFormatByIndex(currentSpssFormat, format, decimalValue);
			} else if (format >= NUMBER_COUNT && format < NUMBER_COUNT + DATE_COUNT) {
				updateDateTimeTypeByIndex(currentSpssFormat, format-NUMBER_COUNT, decimalValue);
			} else if (format >= NUMBER_COUNT + DATE_COUNT && format < NUMBER_COUNT + DATE_COUNT + TIME_COUNT / 3) {
				// Combined entries 30-32 subtract only NUMBER_COUNT, landing on cases 24-26 of
				// updateDateTimeTypeByIndex, which build the same MTIME and TIME formats as
				// time-list entries 6-8.
				updateDateTimeTypeByIndex(currentSpssFormat, format-NUMBER_COUNT, decimalValue);
			} else if (format >= NUMBER_COUNT + DATE_COUNT + TIME_COUNT / 3 && format < NUMBER_COUNT + DATE_COUNT + TIME_COUNT / 3 + CURRENCY_COUNT){
				// Subtracting 6 + 24 + 3 = 33 turns combined index 33 into currency index 0 (the
				// default currency).
				updateCurrencyTypeByIndex(currentSpssFormat, format - NUMBER_COUNT - DATE_COUNT - TIME_COUNT / 3, decimalValue);
			}
			break;
		default:
			break;
		}
		return currentSpssFormat;
	}
    
    /**
     * Reads the UI state and delegates to the static overload; with no category selected it
     * returns a default SPSS_Format.
     */
    private SPSS_Format getCurrentSpssFormat() {
        SPSS_Format currentSpssFormat = new SPSS_Format();
        int category = mCategoryList.getSelectedIndex();
        if (category >= 0 && category <= 4) {
	        // A list with no selection gives -1, which matches no case in the static overload, so
	        // the result stays a default format.
	        int formatIndex = getActiveList(category).getSelectedIndex();
	        currentSpssFormat = getCurrentSpssFormat(category, formatIndex, (Integer)mDecimalSpinner.getValue());
        }
 		return currentSpssFormat;
    }    
    
	/**
	 * Builds the preview XML by placing sCellValue between two pattern constants. Numeric cell
	 * text goes through removeLocale so the markup holds a plain number; other text is XML-escaped
	 * so it cannot break the markup; with no selected cell the value is empty.
	 */
	private void setPreviewVisualizationSpecification() {
		try {
			CellData selectedCellData = mEditorInfo.getSelectionMgr().getFirstSelectedCell();
			String cellValue = selectedCellData != null ? getCellValue(selectedCellData) : null;
			sCellValue = selectedCellData != null ? selectedCellData.isNumeric() ? removeLocale(cellValue) : StringEscapeUtils.escapeXml(cellValue) : "";
			String astring = CellPreviewString.sChartXMLPattern1 + sCellValue + CellPreviewString.sChartXMLPattern2;
			mSampleVisSpec = new VisualizationSpecification(new StringReader(astring));
		} catch (IOException e) {
			// Parse failures are only printed; mSampleVisSpec keeps its earlier value, which is
			// null on the first call.
			e.printStackTrace();
		} catch (VisualizationException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * For cells with a date or time format, parses the displayed text with the table's date
	 * pattern and rewrites it in an ISO-style pattern with a literal 'T' between date and time,
	 * which updateSampleSpec looks for. Text that fails to parse is returned as it was; other
	 * formats return the cell text unchanged.
	 */
	private String getCellValue(CellData selectedCellData) {
		String cellValue = selectedCellData.getCellText();
		SPSS_Format spssFormat = selectedCellData.getSPSSFormat();
		if(spssFormat.getFormatType().isDateOrTimeFormat()){
			String datePattern = mEditorInfo.getLightPivotTable().getCellFormatter().getValueFormatter().getDatePattern(spssFormat, true);
			try {
				SimpleDateFormat sdf = new SimpleDateFormat(datePattern);
				Date date = sdf.parse(cellValue);
				SimpleDateFormat newSdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
				cellValue = newSdf.format(date);
			} catch (Exception e) {
				return cellValue;
			}
		}
		return cellValue;
	}
	
	/**
	 * Shows an error dialog: true picks the "ToDateError" message, false the "FromDateError"
	 * message, both under the warning title.
	 */
	private void showWarning(boolean b) {
		if (b) {
			JOptionPane.showMessageDialog(this, LtResUtil.getString("ToDateError"),
					LtResUtil.getString("WarningMessageTitle"), JOptionPane.ERROR_MESSAGE);
		} else {
			JOptionPane.showMessageDialog(this, LtResUtil.getString("FromDateError"),
					LtResUtil.getString("WarningMessageTitle"), JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Turns displayed numeric text into a plain number for the preview XML. Returns null for null
	 * input.
	 */
	private String removeLocale(String valueString) {
		String removeSpecialCharsFromVal = null;
		if (valueString != null) {
			String percentSuffix = LtResUtil.getString("CellFormatPercent");
			String dollarPrefix = LtResUtil.getString("CellFormatCurrencyDolor");
			int checkPercent = valueString.indexOf(percentSuffix);
			int checkDollar = valueString.indexOf(dollarPrefix);
			// Strip the percent suffix and the dollar prefix
			if (checkPercent > -1) {
				// Cuts the text at the first occurrence of the percent resource string, dropping
				// it and anything after it.
				valueString = valueString.substring(0, checkPercent);
			}
			if (checkDollar > -1) {
				// Keeps only the text after the single character at the prefix's position, so the
				// dollar prefix is dropped.
				valueString = valueString.substring(checkDollar + 1);
			}
			// The locale decimal separator becomes '.' and the locale minus sign becomes '-';
			// where the decimal separator is a comma, "1,5" becomes "1.5". The result is
			// HTML-escaped and trimmed.
			String replace1 = valueString.replace(fSymbol.getDecimalSeparator(), '.');
			String escapeHtml = StringEscapeUtils.escapeHtml(replace1.replace(fSymbol.getMinusSign(), '-'));
			removeSpecialCharsFromVal = escapeHtml.trim();

		}
		return removeSpecialCharsFromVal;
	}

	/**
	 * The preview goes in row 0 and only fills horizontally; the format panel goes in row 2 with
	 * weighty 1, so it takes all extra height when the dialog grows.
	 */
	private void buildTab(){
        mPreviewPanel = createPreviewPanel();
        JPanel formatPanel = createFormatPanel();
        
        // Add/layout main child panels
        setBorder(BorderFactory.createEmptyBorder(5,3,5,3));
        setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        LtBasePropDialog.addUsingGBL(this, mPreviewPanel, gbc, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(5,5,5,5));
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        LtBasePropDialog.addUsingGBL(this, formatPanel, gbc, 0, 2, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0,5,5,5));
    }
    
    /**
     * The order matters: the currency list is rebuilt first, then copied into the combined list,
     * then category 0 is selected, which shows card "0" and selects a first entry if none is
     * selected. Only after that is the first selected cell's format looked up and selected in the
     * combined list.
     */
    @Override
    protected void initTab() {
    	initCurrencyFormat();
    	updateAllFormatList();
    	mCategoryList.setSelectedIndex(0);
        // Get Format and fill in the tab
    	ExCellData selectedCell = mEditorInfo.getSelectionMgr().getFirstSelectedExCell();
    	if (selectedCell == null) {
    		// With no selected cell the tab keeps the defaults just set up.
    		return;
    	}
        CellData selectedCellData = selectedCell.getCelldata();
        // Without cell data proceed and initialize with the defaults
        if (selectedCellData == null) {
            selectedCellData = new CellData();
        }
        SPSS_Format spssFormat = selectedCellData.getSPSSFormat();
        if (spssFormat != null) {
	        	int categoryIndex = -1;
	            int formatIndex = -1;
                // Check for some supported formats
                FormatType type = spssFormat.getFormatType();
                if (type != null) {
	                if (type.isNumericFormat()) {
	                    if (type.isCurrencyFormat()) {
	                        // getCurrencyIndex and getNumberFormatIndex both return combined-list
	                        // indices, because numbers and currencies sit at fixed offsets there.
	                        formatIndex = getCurrencyIndex(type);
	                    } else {
	                        formatIndex = getNumberFormatIndex(type);
	                    }
	                    byte decimalValue = spssFormat.getDecimals();
	                    // A negative stored decimal count is shown as 0 in the spinner.
	                    mDecimalSpinner.setValue(decimalValue>=0 ? (int) decimalValue : 0);
	                } else if (type.isDateOrTimeFormat()) {
	                    // getDateTimeIndex already adds NUMBER_COUNT, so the result indexes the
	                    // combined list.
	                    formatIndex = getDateTimeIndex(spssFormat);
	                    byte decimalValue = spssFormat.getDecimals();
	                    mDecimalSpinner.setValue(decimalValue>=0 ? (int) decimalValue : 0);
	                }
                    mCategoryList.setSelectedIndex(categoryIndex);
                    // formatIndex is always a combined-list index here, which is why it is applied
                    // to mFormatAllList, the list of category 0.
                    mFormatAllList.setSelectedIndex(formatIndex);
                    mFormatAllList.ensureIndexIsVisible(formatIndex);
                }
	    }
     }

    /**
     * The returned index is valid both in the number list and in the combined list, since numbers
     * come first there; any other type gives -1.
     */
    public static int getNumberFormatIndex(FormatType type) {
		int res = -1;
		// must match #getNumberNames
		if (type == FormatType.F) {
		    res = 0;
		} else if (type == FormatType.G) {
		    res = 1;
		} else if (type == FormatType.COMMA) {
		    res = 2;
		} else if (type == FormatType.DOT) {
		    res = 3;
		} else if (type == FormatType.E) {
		    res = 4;
		} else if (type == FormatType.PERCENT) {
		    res = 5;
		}
		return res;
	    }
    
    /**
     * Index n must match setNumFormatN, which draws the same number format in the preview. Width
     * is fixed at 40 and decimals come from the spinner; an unknown index leaves the format
     * untouched.
     */
    private static void updateNumberFormatByIndex(SPSS_Format currentSpssFormat, int format, Integer decimalValue) {
        FormatType type = null;
    	switch (format) {
    	case 0:
    		type = FormatType.F;
    		break;
    	case 1:
    		type = FormatType.G;
    		break;
    	case 2:
    		type = FormatType.COMMA;
    		break;
    	case 3:
    		type = FormatType.DOT;
    		break;
    	case 4:
    		type = FormatType.E;
    		break;
    	case 5:
    		type = FormatType.PERCENT;
    		break;
    	default:
    		break;
    	}
    	if (type != null) {
    		// Set format width to some default value for a new format.
    		currentSpssFormat.setFormatType(type);
            currentSpssFormat.setWidth((short)40);
    		// Extract decimals from the spinner
    		currentSpssFormat.setDecimals((byte) decimalValue.intValue());
    	}
	}

    /**
     * Maps a stored format to its combined-list index, using the width to split each type into its
     * short and long entry. Round trip with updateDateTimeTypeByIndex: DATE width 9 gives 0 and
     * width 11 gives 1, then 6 and 7 once offset; DATETIME width 17 gives 16, width 23 gives 17.
     */
    public static int getDateTimeIndex(SPSS_Format anSpssFormat) {
	        int res = -1;
	        FormatType type = anSpssFormat.getFormatType();
	        short width = anSpssFormat.getWidth();
	        if (type == FormatType.DATE) {
	            if ((width >= 9) && (width < 11)) {
	                res = 0;
	            } else {
	                res = 1;
	            }
	        } else if (type == FormatType.ADATE) {
	            if ((width >= 8) && (width < 10)) {
	                res = 2;
	            } else {
	                res = 3;
	            }
	        } else if (type == FormatType.EDATE) {
	            if ((width >= 8) && (width < 10)) {
	                res = 4;
	            } else {
	                res = 5;
	            }
	        } else if (type == FormatType.SDATE) {
	            if ((width >= 8) && (width < 10)) {
	                res = 6;
	            } else {
	                res = 7;
	            }
	        } else if (type == FormatType.JDATE) {
	            if ((width >= 5) && (width < 7)) {
	                res = 8;
	            } else {
	                res = 9;
	            }
	        } else if (type == FormatType.QYR) {
	            if ((width >= 6) && (width < 8)) {
	                res = 10;
	            } else {
	                res = 11;
	            }
	        } else if (type == FormatType.MOYR) {
	            if ((width >= 6) && (width < 8)) {
	                res = 12;
	            } else {
	                res = 13;
	            }
	        } else if (type == FormatType.WKYR) {
	            if ((width >= 8) && (width < 10)) {
	                res = 14;
	            } else {
	                res = 15;
	            }
	        } else if (type == FormatType.DATETIME) {
	            if ((width >= 17) && (width < 20)) {
	                res = 16;
	            } else {
	                res = 17;
	            }
	        } else if (type == FormatType.YMDHMS) {
	            // YMDHMS width 16 (short form) gives 18; every width of 17 or more gives 19.
	            if (width < 17) {
	                res = 18;
	            } else {
	                res = 19;
	            }
	        } else if (type == FormatType.DTIME) {
	            res = 20;
	        } else if (type == FormatType.TIME) {
	            // TIME width 5 to 7 gives 25, which is combined index 31 and time-list entry 7.
	            if ((width >= 5) && (width < 8)) {
	                res = 25;
	            } else if ((width >= 8) && (width - anSpssFormat.getDecimals() < 13)) {
	                res = 26;
	            } else if (width >= 13) {
	                res = 21;
	            }
	        } else if (type == FormatType.MTIME) {
	            res = 24;
	        } else if (type == FormatType.WKDAY) {
	            res = 22;
	        } else if (type == FormatType.MONTH) {
	            res = 23;
	        }
	        // Adds the number-section offset; for example DTIME's 20 becomes combined index 26.
	        return res + NUMBER_COUNT;
	    }    
    
    /**
     * Indices 0-23 match the date list and getDateTimeFormat one to one; 24-26 are reached only
     * from the combined list's time section. An unknown index leaves the format as it was.
     */
    private static void updateDateTimeTypeByIndex(SPSS_Format currentSpssFormat, int format, Integer decimalValue) {
    		switch (format) {
    		case 0:
	        	currentSpssFormat.setFormatType(FormatType.DATE);
	            currentSpssFormat.setWidth((short)9);
	            break;
	        case 1:
	        	currentSpssFormat.setFormatType(FormatType.DATE);
	            currentSpssFormat.setWidth((short)11);
	            break;
	        case 2:
	        	currentSpssFormat.setFormatType(FormatType.ADATE);
	            currentSpssFormat.setWidth((short)8);
	            break;
	        case 3:
	        	currentSpssFormat.setFormatType(FormatType.ADATE);
	            currentSpssFormat.setWidth((short)10);
	            break;
	        case 4:
	        	currentSpssFormat.setFormatType(FormatType.EDATE);
	            currentSpssFormat.setWidth((short)8);
	            break;
	        case 5:
	        	currentSpssFormat.setFormatType(FormatType.EDATE);
	            currentSpssFormat.setWidth((short)10);
	            break;
	        case 6:
	        	currentSpssFormat.setFormatType(FormatType.SDATE);
	            currentSpssFormat.setWidth((short)8);
	            break;
	        case 7:
	        	currentSpssFormat.setFormatType(FormatType.SDATE);
	            currentSpssFormat.setWidth((short)10);
	            break;
	        case 8:
	        	currentSpssFormat.setFormatType(FormatType.JDATE);
	            currentSpssFormat.setWidth((short)5);
	            break;
	        case 9:
	        	currentSpssFormat.setFormatType(FormatType.JDATE);
	            currentSpssFormat.setWidth((short)7);
	            break;
	        case 10:
	        	currentSpssFormat.setFormatType(FormatType.QYR);
	            currentSpssFormat.setWidth((short)6);
	            break;
	        case 11:
	            currentSpssFormat.setFormatType(FormatType.QYR);
	            currentSpssFormat.setWidth((short)8);
	            break;
	        case 12:
	            currentSpssFormat.setFormatType(FormatType.MOYR);
	            currentSpssFormat.setWidth((short)6);
	            break;
	        case 13:
	            currentSpssFormat.setFormatType(FormatType.MOYR);
	            currentSpssFormat.setWidth((short)8);
	            break;
	        case 14:
	            currentSpssFormat.setFormatType(FormatType.WKYR);
	            currentSpssFormat.setWidth((short)8);
	            break;
	        case 15:
	            currentSpssFormat.setFormatType(FormatType.WKYR);
	            currentSpssFormat.setWidth((short)10);
	            break;
	        case 16:
	            currentSpssFormat.setFormatType(FormatType.DATETIME);
	            currentSpssFormat.setWidth((short)17);
	            break;
	        case 17:
	            currentSpssFormat.setFormatType(FormatType.DATETIME);
	            // Add decimals to width
	            currentSpssFormat.setDecimals((byte)(decimalValue.intValue()));
	            // Width grows by the decimal count: with 2 decimals the width is 21 + 2 = 23.
	            currentSpssFormat.setWidth((short)(21 + currentSpssFormat.getDecimals()));
	            break;
	        case 18:
	        	currentSpssFormat.setFormatType(FormatType.YMDHMS);
	        	currentSpssFormat.setDecimals((byte)(decimalValue.intValue()));
	            currentSpssFormat.setWidth((short)16);
	            break;
	        case 19:
	        	currentSpssFormat.setFormatType(FormatType.YMDHMS);
	        	currentSpssFormat.setDecimals((byte)(decimalValue.intValue()));
	            // A separator slot is added only when there are decimals: 0 decimals gives width
	            // 19, 3 decimals gives 19 + 1 + 3 = 23.
	            currentSpssFormat.setWidth((short)(19 + (decimalValue.intValue() > 0 ? 1 + decimalValue.intValue() : 0)));
	            break;
	        case 20:
	        	currentSpssFormat.setFormatType(FormatType.DTIME);
	            currentSpssFormat.setWidth((short)9);
	            break;
	        case 21:
	        	currentSpssFormat.setFormatType(FormatType.TIME);
                // Add decimals to width
                currentSpssFormat.setDecimals((byte)(decimalValue.intValue()));
                // 13 + decimals, so getDateTimeIndex maps it back to 21 whenever width minus
                // decimals is 13.
                currentSpssFormat.setWidth((short)(13 + decimalValue.intValue()));
	            break;
	        case 22:
	        	currentSpssFormat.setFormatType(FormatType.WKDAY);
	            currentSpssFormat.setWidth((short)9);
	            break;
	        case 23:
	        	currentSpssFormat.setFormatType(FormatType.MONTH);
	            currentSpssFormat.setWidth((short)9);
	            break;
	        case 24:
	        	currentSpssFormat.setFormatType(FormatType.MTIME);
	        	currentSpssFormat.setDecimals((byte)(decimalValue.intValue()));
	            // MTIME is 5 wide plus a slot and digits when decimals are set: 2 decimals gives 5
	            // + 1 + 2 = 8.
	            currentSpssFormat.setWidth((short)(5 + (decimalValue.intValue() > 0 ? 1 + decimalValue.intValue() : 0)));
	            break;
	        case 25:
	        	currentSpssFormat.setFormatType(FormatType.TIME);
	        	currentSpssFormat.setWidth((short)5);
	            break;
	        case 26:
	            currentSpssFormat.setFormatType(FormatType.TIME);
	            currentSpssFormat.setDecimals((byte)(decimalValue.intValue()));
	            // 9 + decimals, so width minus decimals stays 9 and getDateTimeIndex maps it back
	            // to 26.
	            currentSpssFormat.setWidth((short)(9 + currentSpssFormat.getDecimals()));
	            break;
    		}
    }
    
    /**
     * Time-list indices 0-8 build the same formats as date cases 16, 17, 18, 19, 20, 21, 24, 25
     * and 26, so the time list, the date list and the combined list store identical formats for
     * the same entry. An unknown index leaves the format untouched.
     */
    private static void updateDateTimeTimeTypeByIndex(SPSS_Format currentSpssFormat, int format, Integer decimalValue) {
		switch (format) {
		case 0:
			currentSpssFormat.setFormatType(FormatType.DATETIME);
            currentSpssFormat.setWidth((short)17);
			break;
		case 1:
			currentSpssFormat.setFormatType(FormatType.DATETIME);
            // Add decimals to width
            currentSpssFormat.setDecimals((byte)(decimalValue.intValue()));
            currentSpssFormat.setWidth((short)(21 + currentSpssFormat.getDecimals()));
			break;
		case 2:
			currentSpssFormat.setFormatType(FormatType.YMDHMS);
        	currentSpssFormat.setDecimals((byte)(decimalValue.intValue()));
        	currentSpssFormat.setWidth((short)16);
			break;
		case 3:
			currentSpssFormat.setFormatType(FormatType.YMDHMS);
        	currentSpssFormat.setDecimals((byte)(decimalValue.intValue()));
        	currentSpssFormat.setWidth((short)(19 + (decimalValue.intValue() > 0 ? 1 + decimalValue.intValue() : 0)));
			break;
		case 4:
			currentSpssFormat.setFormatType(FormatType.DTIME);
			currentSpssFormat.setWidth((short)9);
			break;
		case 5:
			currentSpssFormat.setFormatType(FormatType.TIME);
            // Add decimals to width
            currentSpssFormat.setDecimals((byte)(decimalValue.intValue()));
            currentSpssFormat.setWidth((short)(13 + decimalValue.intValue()));
	        break;
		case 6:
			currentSpssFormat.setFormatType(FormatType.MTIME);
        	currentSpssFormat.setDecimals((byte)(decimalValue.intValue()));
            currentSpssFormat.setWidth((short)(5 + (decimalValue.intValue() > 0 ? 1 + decimalValue.intValue() : 0)));
			break;
		case 7:
			currentSpssFormat.setFormatType(FormatType.TIME);
        	currentSpssFormat.setWidth((short)5);
			break;
		case 8:
			currentSpssFormat.setFormatType(FormatType.TIME);
            currentSpssFormat.setDecimals((byte)(decimalValue.intValue()));
            currentSpssFormat.setWidth((short)(9 + currentSpssFormat.getDecimals()));
            break;
		}
    }

    /**
     * The offset is 6 + 24 + 9 - 6 = 33, so DOLLAR maps to combined index 33 and CCE to 38.
     */
    public static int getCurrencyIndex(FormatType type) {
		int res = -1;
		if (type == FormatType.DOLLAR) {
		    res = 0;
		} else if (type == FormatType.CCA) {
		    res = 1;
		} else if (type == FormatType.CCB) {
		    res = 2;
		} else if (type == FormatType.CCC) {
		    res = 3;
		} else if (type == FormatType.CCD) {
		    res = 4;
		} else if (type == FormatType.CCE) {
		    res = 5;
		}
		return res + NUMBER_COUNT + DATE_COUNT + TIME_COUNT - 6; //Only the last three time formats are in the combined list.
	    }
    
    /**
     * Index 0 is the dollar format and 1 to 5 the CCA to CCE custom formats, matching
     * getCurrencyFormat. Width is fixed at 8; an unknown index leaves the format untouched.
     */
    private static void updateCurrencyTypeByIndex(SPSS_Format currentSpssFormat, int format, Integer decimalValue) {
        FormatType type = null;
    	switch (format) {
    	case 0:
    		type = FormatType.DOLLAR;
            break;
    	case 1:
    		type = FormatType.CCA;
    		break;
    	case 2:
    		type = FormatType.CCB;
    		break;
    	case 3:
    		type = FormatType.CCC;
    		break;
    	case 4:
    		type = FormatType.CCD;
    		break;
    	case 5:
    		type = FormatType.CCE;
    		break;
    	default:
    		break;
    	}
    	if (type != null) {
    		currentSpssFormat.setFormatType(type);
            currentSpssFormat.setWidth((short)8);
    		// Extract decimals from the spinner
    		currentSpssFormat.setDecimals((byte) decimalValue.intValue());
    	}
	}
    
    /**
     * Add components for preview panel
     */
    private JPanel createPreviewPanel() {
        // Preview panel >> Specific preview canvas
        JPanel previewPanel = new JPanel();
        // The preview canvas inside is an anonymous JPanel that draws a fresh visualization image
        // on each paint instead of holding child components.
        previewPanel.setLayout(new GridBagLayout());
        previewPanel.setBorder(BorderFactory.createTitledBorder(LtResUtil.getString("CellFontPreview")));
        JPanel previewCanvas = new JPanel(){

			/**
			 * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
			 */	
			@Override
			protected void paintComponent(Graphics g) {
				super.paintComponent(g);
				Graphics2D g2d = (Graphics2D) g;
				// updateSampleSpec returns false when no category is selected, and then only the
				// background is painted.
				if(updateSampleSpec()) {
					try {
						// A new visualization is made from the changed sample spec on every paint,
						// so the preview always follows the current controls.
						Visualization vis = VisualizationFactory.getInstance().makeVisualization(mSampleVisSpec);
						Dimension size = this.getSize();
						// The image is 10 pixels narrower than the canvas but at least 250 wide: a
						// 400-pixel canvas gives 390, a 200-pixel canvas gives 250. The height is
						// fixed at 50.
						size.width = Math.max(size.width-10, 250);
						vis.setOutputSize(size.width, 50);
						vis.setRenderingHints(PreviewCanvas.sMap);
						g2d.drawImage(vis.makeImage(), 0 ,0, null);
					} catch (Exception e) {
						// Rendering failures are only printed, leaving the canvas blank.
						e.printStackTrace();
					}
				}
			}
        	
        };
        
        // 250 by 50 matches the smallest image width and the fixed image height used in
        // paintComponent.
        previewCanvas.setPreferredSize(new Dimension(250, 50));
        previewCanvas.setBorder(BorderFactory.createLineBorder(Color.black));
        previewPanel.add(previewCanvas);
        
        return previewPanel;
    }
    
    /**
     * Add components for format panel
     */
    private JPanel createFormatPanel() {
    	// Create elements and add to format panel
        JPanel formatPanel = new JPanel();
        formatPanel.setLayout(new GridBagLayout());
        // Lays out the category list, the card panel of format lists and the decimals card panel
        // on one GridBag grid.
        formatPanel.setBorder(BorderFactory.createTitledBorder(LtResUtil.getString("CellFormatFormatGroup")));
        JLabel mCategoryLbl = new JLabel(LtResUtil.getString("CellFormatCategory"));
        // Mnemonic key codes are stored as Integer objects in the resources and unboxed here.
        mCategoryLbl.setDisplayedMnemonic(((Integer)LtResUtil.getObject("CellFormatCategory_KEY")).intValue());
        mFormatLbl.setDisplayedMnemonic(((Integer)LtResUtil.getObject("CellFormatFormat_KEY")).intValue());
        JLabel mDecimalLbl = new JLabel(LtResUtil.getString("CellFormatDecimals"));
        mDecimalLbl.setDisplayedMnemonic(((Integer)LtResUtil.getObject("CellFormatDecimals_KEY")).intValue());
        mCategoryList = new JList(getCategoryNames());
        mCategoryLbl.setLabelFor(mCategoryList);
        JScrollPane categoryScrollPane = new JScrollPane(mCategoryList);
        Dimension d = categoryScrollPane.getPreferredSize();
        // Only the height is forced; the width stays whatever the scroll pane prefers for the
        // category names.
        categoryScrollPane.setPreferredSize(new Dimension(d.width, 150));
        mFormatListPanel = new JPanel();
        mFormatListPanel.setLayout(new CardLayout());
        // The first model is a union of all types
        DefaultListModel model0 = new DefaultListModel();
        String[] names = getAllNames();
        for (int i = 0; i < names.length; i++) {
            model0.addElement(names[i]);
        }
        mFormatAllList = new JList(model0);
        mFormatLbl.setLabelFor(mFormatAllList);
        JScrollPane formatAllScrollPane = new JScrollPane(mFormatAllList);
        Dimension d0 = formatAllScrollPane.getPreferredSize();
        formatAllScrollPane.setPreferredSize(new Dimension(d0.width, 260));
        // Each card is named after the category index that shows it in valueChanged.
        mFormatListPanel.add(formatAllScrollPane, "0");
        mFormatNumberList = new JList(getNumberNames());
        JScrollPane formatNumberScrollPane = new JScrollPane(mFormatNumberList);
        Dimension d1 = formatNumberScrollPane.getPreferredSize();
        formatNumberScrollPane.setPreferredSize(new Dimension(d1.width, 260));
        mFormatListPanel.add(formatNumberScrollPane, "1");
        mFormatDateList = new JList(getDateNames());
        JScrollPane formatDateScrollPane = new JScrollPane(mFormatDateList);
        Dimension d2 = formatDateScrollPane.getPreferredSize();
        formatDateScrollPane.setPreferredSize(new Dimension(d2.width, 260));
        mFormatListPanel.add(formatDateScrollPane, "2");
        mFormatTimeList = new JList(getTimeNames());
        JScrollPane formatTimeScrollPane = new JScrollPane(mFormatTimeList);
        Dimension d3 = formatTimeScrollPane.getPreferredSize();
        formatTimeScrollPane.setPreferredSize(new Dimension(d3.width, 260));
        mFormatListPanel.add(formatTimeScrollPane, "3");
        DefaultListModel model4 = new DefaultListModel();
        String[] cNames = getCurrencyNames();
        for (int i = 0; i < cNames.length; i++) {
        	model4.addElement(cNames[i]);
        }        
        mFormatCurrencyList = new JList(model4);
        JScrollPane formatCurrencyScrollPane = new JScrollPane(mFormatCurrencyList);
        Dimension d4 = formatCurrencyScrollPane.getPreferredSize();
        formatCurrencyScrollPane.setPreferredSize(new Dimension(d4.width, 260));
        mFormatListPanel.add(formatCurrencyScrollPane, "4");
        // Decimal panel
        mDecimalSpinner = new NumberSpinner(0, 0, 36, true, 1);
        mDecimalLbl.setLabelFor(mDecimalSpinner);        
		mDecimalPanel = new JPanel();
		mDecimalPanel.setLayout(new CardLayout());
		// Card "0" is an empty panel, so hiding the spinner keeps the row's space in the layout.
		mDecimalPanel.add(new JPanel(), "0" );
		JPanel temp = new JPanel();
		temp.setLayout(new FlowLayout(FlowLayout.LEFT));
		temp.add(mDecimalLbl);
		temp.add(mDecimalSpinner);
		mDecimalPanel.add(temp, "1" );
        // Now lay out all
        // Category label, Format label
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        // Column 0 holds the category label and list, column 1 the format label, the format card
        // panel and the decimals panel.
        LtBasePropDialog.addUsingGBL(formatPanel, mCategoryLbl, gbc, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, 
        // left, top, right, bottom 
        new Insets(5,5,5,30));
        gbc.weightx = 1.0;
        // Format label
        LtBasePropDialog.addUsingGBL(formatPanel, mFormatLbl, gbc, 1, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, 
        // left, top, right, bottom 
        new Insets(0,20,5,5));
        // Categories
        gbc.weightx = 0.0;
        LtBasePropDialog.addUsingGBL(formatPanel, categoryScrollPane, gbc, 0, 1, 1, 1, GridBagConstraints.FIRST_LINE_START, 
        // left, top, right, bottom 
        new Insets(0,5,5,10));
        // Format list from card panel
        gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        // Only the format card panel has weighty 1, so it takes any extra height.
        LtBasePropDialog.addUsingGBL(formatPanel, mFormatListPanel, gbc, 1, 1, 1, 1, GridBagConstraints.FIRST_LINE_START, 
   		 // left, top, right, bottom 
   		 new Insets(0,20,5,20));
        // Decimals panel
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weighty = 0.0;
        LtBasePropDialog.addUsingGBL(formatPanel, mDecimalPanel, gbc, 1, 2, 1, 1, GridBagConstraints.FIRST_LINE_START, 
        // left, top, right, bottom 
        new Insets(0,20,0,5));
      
        return formatPanel;
    }
    
    /**
     * Add listener(s) to components
     */
    private void addListeners() {
    	// Add listeners
        mCategoryList.addListSelectionListener(this);
        // Each list reports to the same valueChanged, which tells them apart by event source.
        mFormatAllList.addListSelectionListener(this);
        mFormatNumberList.addListSelectionListener(this);
        mFormatDateList.addListSelectionListener(this);
        mFormatTimeList.addListSelectionListener(this);
        mFormatCurrencyList.addListSelectionListener(this);
        // Spinner changes go to stateChanged, which refreshes the preview and marks the tab
        // modified.
        mDecimalSpinner.addChangeListener(this);
    }
    
	/**
	 * @see javax.swing.event.ListSelectionListener#valueChanged(ListSelectionEvent)
	 */
    @Override
    public void valueChanged(ListSelectionEvent evt) {
        // Category changes switch the visible list; any format list change marks the tab modified.
        // In both cases the decimals visibility and the preview are updated afterwards.
        Object source = evt.getSource();
        boolean adjusting = evt.getValueIsAdjusting();
        // Events while the selection is still adjusting are ignored, so a drag across a list gives
        // one update.
        if (!adjusting) {
	        if (source == mCategoryList) {
	        	switch(mCategoryList.getSelectedIndex()) {
	        	case 0:
	        		((CardLayout)mFormatListPanel.getLayout()).show(mFormatListPanel, "0");
	        		// The Format label's mnemonic follows the visible list.
	        		mFormatLbl.setLabelFor(mFormatAllList);
	        		if (mFormatAllList.getSelectedIndex() == -1) {
	        			// Selecting a default entry fires a selection event on that list, which
	        			// enters this method again and marks the tab modified.
	        			mFormatAllList.setSelectedIndex(0);
	                };
                    break;
	        	case 1:
	        		((CardLayout)mFormatListPanel.getLayout()).show(mFormatListPanel, "1");
	        		mFormatLbl.setLabelFor(mFormatNumberList);
	        		if (mFormatNumberList.getSelectedIndex() == -1) {
	        			mFormatNumberList.setSelectedIndex(0);
	                };
	                break;
	        	case 2:
	        		((CardLayout)mFormatListPanel.getLayout()).show(mFormatListPanel, "2");
	        		mFormatLbl.setLabelFor(mFormatDateList);
	        		if (mFormatDateList.getSelectedIndex() == -1) {
	        			mFormatDateList.setSelectedIndex(0);
	                };
	        		break;
	        	case 3:
	        		((CardLayout)mFormatListPanel.getLayout()).show(mFormatListPanel, "3");
	        		mFormatLbl.setLabelFor(mFormatTimeList);
	        		if (mFormatTimeList.getSelectedIndex() == -1) {
	        			mFormatTimeList.setSelectedIndex(0);
	                };
	        		break;
	        	case 4:
	        		((CardLayout)mFormatListPanel.getLayout()).show(mFormatListPanel, "4");
	        		mFormatLbl.setLabelFor(mFormatCurrencyList);
	        		if (mFormatCurrencyList.getSelectedIndex() == -1) {
	        			mFormatCurrencyList.setSelectedIndex(0);
	                };
	        		break;
	        	default:
	        		break;
	        	}
	        }
	        else if (source == mFormatAllList) {
	        	// A change in any format list marks the tab modified so applyTab runs when the
	        	// dialog applies.
	        	setModifiedState(true);
	        }
	        else if (source == mFormatNumberList) {
	        	setModifiedState(true);
	        }
	        else if (source == mFormatDateList) {
	        	setModifiedState(true);
	        }
	        else if (source == mFormatTimeList) {
	        	setModifiedState(true);
	        }
	        else if (source == mFormatCurrencyList) {
	        	setModifiedState(true);
	        }
	        // Runs for category changes too, since a new category can show a list whose selection
	        // has no decimals.
	        showHideDecimal();
	        mPreviewPanel.repaint();
        }
    }
    
	/**
	 * @see javax.swing.event.ChangeListener#stateChanged(ChangeEvent)
	 */
    @Override
    public void stateChanged(ChangeEvent ce) {
    	// The preview is redrawn with the new decimal count.
    	mPreviewPanel.repaint();
    	setModifiedState(true);
    }
    
    /**
     * @see java.awt.event.ItemListener#itemStateChanged(ItemEvent)
     */
    @Override
    public void itemStateChanged(ItemEvent ie) {
        // Trigger change dialog 
        setModifiedState(true);
        // Same effect as a spinner change: modified state plus a preview redraw.
        mPreviewPanel.repaint();
    }    
    
    /**
     * Looks up the selected index of the active list in sNoDecimal for categories 0 to 3 and shows
     * card "0" of mDecimalPanel on a match. Example: time category 3 with index 7 (TIME width 5,
     * no decimals) hides the spinner; combined index 23 (DATETIME with decimals) is not listed, so
     * it shows. Returns whether the spinner is shown.
     */
    private boolean showHideDecimal() {
    	boolean show = true;
    	int category = mCategoryList.getSelectedIndex();
    	// The currency category 4 and an empty selection skip the lookup, so the spinner is shown
    	// for them.
    	if (category >= 0 && category <= 3) {
	    	int selectedIndex = getActiveList(category).getSelectedIndex();
	    	for (int n : sNoDecimal[category]) {
	    		if (n == selectedIndex) {
	    			((CardLayout) mDecimalPanel.getLayout()).show(mDecimalPanel, "0");
	    			show = false;
	    			break;
	    		}
	    	}
    	}
    	if (show) {
    		((CardLayout) mDecimalPanel.getLayout()).show(mDecimalPanel, "1");
    	}
    	return show;
    }
    
    /**
     * Return list currently active format details.
     */
    private JList getActiveList(int category) {
    	// Returns null for a category outside 0 to 4; callers check the range first.
    	JList activeList = null;
    	switch(category) {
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
    	}
    	return activeList;
    }
    
    
    /**
     * Update the sample Visualization specification for the selected format
     */
    private boolean updateSampleSpec() {
    	// Rewrites the format child of the sample spec's "formatid" element to match the current
    	// category, entry and decimals. It returns true when a category is selected, which tells
    	// paintComponent to draw.
    	int category = mCategoryList.getSelectedIndex();
    	if (category >= 0 && category <= 4) {
	    	int format = getActiveList(category).getSelectedIndex();
	    	Integer decimalValue = (Integer) mDecimalSpinner.getValue();
	    	SetFormatSpecification setFormatSpec= (SetFormatSpecification) mSampleVisSpec.getSpecification("formatid");
	    	FormatSpecification formatSpec = setFormatSpec.getFormatChild();
            if (sCellValue != null) {
            	// Date cells carry a 'T' after getCellValue, so they get a DATETIME base; numbers,
            	// empty text and other values get ELAPSEDTIME. indexOf must be above 0, so a 'T'
            	// in the first position does not count.
            	if (sCellValue.indexOf('T') > 0) {
            		formatSpec.setBaseFormat(DateTimeType.DATETIME);
            	} else {
            		formatSpec.setBaseFormat(DateTimeType.ELAPSEDTIME);
            	}
            }
	    	switch (category) {
	    	case 0:
	    		if (format >=0 && format < NUMBER_COUNT) {
	    			// An elapsed-time base is cleared so number formatting applies. A DATETIME
	    			// base, from a date value, is left as it is, so number and currency entries do
	    			// not replace the format of a date sample.
	    			if (formatSpec != null && formatSpec.getBaseFormat() == DateTimeType.ELAPSEDTIME) {
	    				formatSpec.setBaseFormat(null);
	    			}
                    if(formatSpec != null && formatSpec.getBaseFormat() == null) {
                        setFormatSpec.setFormatChild(getNumberFormat(setFormatSpec, format, decimalValue));
                    }
		        } else if (format >= NUMBER_COUNT && format < NUMBER_COUNT + DATE_COUNT) {
                    // Date entries always use a date-time base, whatever the sample value is.
                    formatSpec.setBaseFormat(DateTimeType.DATETIME);
		        	setFormatSpec.setFormatChild(getDateFormat(setFormatSpec, format-NUMBER_COUNT,decimalValue));
		        } else if (format >= NUMBER_COUNT + DATE_COUNT && format < NUMBER_COUNT + DATE_COUNT + TIME_COUNT / 3) {
		        	// Combined time entries 30-32 become 30 + 6 - 30 = 6 up to 8, the last three
		        	// entries of the time list.
		        	setFormatSpec.setFormatChild(getTimeFormat(setFormatSpec, format + NUMBER_COUNT - (NUMBER_COUNT + DATE_COUNT), decimalValue));
		        } else if (format >= NUMBER_COUNT + DATE_COUNT + TIME_COUNT / 3 && format < NUMBER_COUNT + DATE_COUNT + TIME_COUNT / 3 + CURRENCY_COUNT){
		        	if (formatSpec != null && formatSpec.getBaseFormat() == DateTimeType.ELAPSEDTIME) {
		        		formatSpec.setBaseFormat(null);
	                }
                    if(formatSpec != null && formatSpec.getBaseFormat() == null) {
                        // Currency entries in the combined list subtract 33, the same offset as
                        // getCurrentSpssFormat.
                        setFormatSpec.setFormatChild(getCurrencyFormat(setFormatSpec, format - NUMBER_COUNT - DATE_COUNT - TIME_COUNT / 3, decimalValue));
                    }
		        } break;
			case 1:
		    	if (formatSpec != null && formatSpec.getBaseFormat() == DateTimeType.ELAPSEDTIME) {
					formatSpec.setBaseFormat(null);
                }
                if(formatSpec != null && formatSpec.getBaseFormat() == null) {
                    setFormatSpec.setFormatChild(getNumberFormat(setFormatSpec, format, decimalValue));
                }
				break;
			case 2:
                // The date list uses the same indices as combined entries 6-29 minus 6.
                formatSpec.setBaseFormat(DateTimeType.DATETIME);
				setFormatSpec.setFormatChild(getDateFormat(setFormatSpec, format, decimalValue));
				break;
			case 3:
				setFormatSpec.setFormatChild(getTimeFormat(setFormatSpec, format, decimalValue));
				break;
			case 4:
	        	if (formatSpec != null && formatSpec.getBaseFormat() == DateTimeType.ELAPSEDTIME) {
					formatSpec.setBaseFormat(null);
                }
                if(formatSpec != null && formatSpec.getBaseFormat() == null) {
                    setFormatSpec.setFormatChild(getCurrencyFormat(setFormatSpec, format, decimalValue));
                }
				break;
			default:
				break;
			}
        return true;
    	}
		return false;
    }

	/**
	 * Builds the preview format for currency index 0 to 5: 0 is the dollar prefix with grouping, 1
	 * to 5 take prefix, suffix and separator order from custom currency 0 to 4, so
	 * mCustomCurrencies needs an element at index - 1. Existing affixes are moved over first.
	 */
	private FormatSpecification getCurrencyFormat(Specification setFormatSpec, int format, Integer decimalValue) {
		FormatSpecification ret = new FormatSpecification();
		copyAffixChildren(setFormatSpec, ret);
		switch (format) {
		case 0:
			ret.setPrefix(sCurrencyDollar);
			ret.setUseGrouping(true);
			break;
		case 1:
            ret.setPrefix(mCustomCurrencies.get(0).getPrefix());
			ret.setSuffix(mCustomCurrencies.get(0).getSuffix());
			if (mCustomCurrencies.get(0).getDecimal().equals("period")) {
	    		// When the custom currency's decimal setting is the text "period", the grouping
	    		// character comes first in the separator string; otherwise the decimal character
	    		// comes first.
	    		ret.setSeparaterCharacters(""+sGroupChar+sDecimalChar+"::");
            } else {
	    		ret.setSeparaterCharacters(""+sDecimalChar+sGroupChar+"::");
            }
			break;
		case 2:
			ret.setPrefix(mCustomCurrencies.get(1).getPrefix());
			ret.setSuffix(mCustomCurrencies.get(1).getSuffix());
			if (mCustomCurrencies.get(1).getDecimal().equals("period")) {
	    		ret.setSeparaterCharacters(""+sGroupChar+sDecimalChar+"::");
            } else {
	    		ret.setSeparaterCharacters(""+sDecimalChar+sGroupChar+"::");
            }
			break;
		case 3:
			ret.setPrefix(mCustomCurrencies.get(2).getPrefix());
			ret.setSuffix(mCustomCurrencies.get(2).getSuffix());
			if (mCustomCurrencies.get(2).getDecimal().equals("period")) {
	    		ret.setSeparaterCharacters(""+sGroupChar+sDecimalChar+"::");
            } else {
	    		ret.setSeparaterCharacters(""+sDecimalChar+sGroupChar+"::");
            }
			break;
		case 4:
			ret.setPrefix(mCustomCurrencies.get(3).getPrefix());
			ret.setSuffix(mCustomCurrencies.get(3).getSuffix());
			if (mCustomCurrencies.get(3).getDecimal().equals("period")) {
	    		ret.setSeparaterCharacters(""+sGroupChar+sDecimalChar+"::");
            } else {
	    		ret.setSeparaterCharacters(""+sDecimalChar+sGroupChar+"::");
            }
			break;
		case 5:
			ret.setPrefix(mCustomCurrencies.get(4).getPrefix());
			ret.setSuffix(mCustomCurrencies.get(4).getSuffix());
			if (mCustomCurrencies.get(4).getDecimal().equals("period")) {
	    		ret.setSeparaterCharacters(""+sGroupChar+sDecimalChar+"::");
            } else {
	    		ret.setSeparaterCharacters(""+sDecimalChar+sGroupChar+"::");
            }
			break;
		default:
			break;
		}
		// Minimum and maximum fraction digits are set to the same count, so the preview always
		// shows exactly that many digits.
		if (decimalValue != null) {
			ret.setMaximumFractionDigits(decimalValue);
			ret.setMinimumFractionDigits(decimalValue);
		}
		return ret;
	}

    /**
     * Chooses the elapsed-time variant when the current format child has no base format or an
     * ELAPSEDTIME base, and the date-time variant otherwise, so non-date samples preview time
     * entries as durations. Indices are time-list indices 0 to 8.
     */
    public static FormatSpecification getTimeFormat(Specification setFormatSpec, int format, Integer decimalValue) {    	
        FormatSpecification formatSpec = null;
        if(setFormatSpec instanceof SetFormatSpecification) {
            formatSpec = ((SetFormatSpecification)setFormatSpec).getFormatChild();
        }else if(setFormatSpec instanceof FormatMappingSpecification) {
            formatSpec = ((FormatMappingSpecification)setFormatSpec).getFormatChild();                
        }
        if (formatSpec != null && (formatSpec.getBaseFormat() == null ||(formatSpec.getBaseFormat() == DateTimeType.ELAPSEDTIME))) {
            return getElapsedTimeTimeFormat(setFormatSpec, format, decimalValue);
        }
        return getDateTimeTimeFormat(setFormatSpec, format, decimalValue);
    }
    
    /**
     * Builds an elapsed-time format for time-list entries 4 to 8 (DTIME, long TIME, MTIME, short
     * TIME, fractional TIME). Entries 0 to 3 get only the base format and the moved affixes.
     */
    private static FormatSpecification getElapsedTimeTimeFormat(Specification setFormatSpec, int format, Integer decimalValue) {
    	FormatSpecification formatSpec = new FormatSpecification();
    	formatSpec.setBaseFormat(DateTimeType.ELAPSEDTIME);
		copyAffixChildren(setFormatSpec, formatSpec);
    	switch (format) {
    	case 4:
    		formatSpec.setShowDay(true);
    		formatSpec.setShowYear(false);
    		formatSpec.setShowSecond(false);
    		formatSpec.setDayPadding(true);
    		formatSpec.setSeparaterCharacters(".,.:");
    		break;
    	case 5:
    		formatSpec.setShowDay(true);
    		formatSpec.setShowYear(false);
    		formatSpec.setShowHour(true); 
            formatSpec.setShowMillis(true);
    		formatSpec.setShowMillis(true);
    		formatSpec.setSeparaterCharacters(".,/:");
    		formatSpec.setDayPadding(true);
    		// Decimals apply only to the entries that store them in updateDateTimeTimeTypeByIndex
    		// (5, 6 and 8).
    		if (decimalValue != null) {
    			formatSpec.setMinimumFractionDigits(decimalValue);
    			formatSpec.setMaximumFractionDigits(decimalValue);
    		}
    		break;
    	case 6:
    		formatSpec.setShowHour(false);
            formatSpec.setShowMinute(true); 
            formatSpec.setShowSecond(true);
    		formatSpec.setShowMillis(true);
    		formatSpec.setSecondPadding(true);
    		formatSpec.setSeparaterCharacters(".,/:");
    		if (decimalValue != null) {
    			formatSpec.setMinimumFractionDigits(decimalValue);
    			formatSpec.setMaximumFractionDigits(decimalValue);
    		}
    		break;
    	case 7:
    		formatSpec.setShowHour(true);
    		formatSpec.setShowMinute(true);
    		formatSpec.setShowSecond(false);
    		formatSpec.setHourPadding(true);
    		break;
    	case 8:
    		formatSpec.setShowHour(true);
    		formatSpec.setShowMinute(true);
    		formatSpec.setShowSecond(true);
            formatSpec.setShowMillis(true);
    		formatSpec.setHourPadding(true);
    		formatSpec.setMinutePadding(true);
    		formatSpec.setSecondPadding(true);
    		if (decimalValue != null) {
    			formatSpec.setMinimumFractionDigits(decimalValue);
    			formatSpec.setMaximumFractionDigits(decimalValue);
    		}
    		break;
    	}
    	return formatSpec;
    }
    
    /**
     * Builds a date-time format for time-list index 0 to 8, the same entries
     * updateDateTimeTimeTypeByIndex stores. Hours default to a 24-hour clock; entries 7 and 8
     * switch to a 12-hour clock.
     */
    private static FormatSpecification getDateTimeTimeFormat(Specification setFormatSpec, int format, Integer decimalValue) {    	
        FormatSpecification formatSpec = new FormatSpecification();
		copyAffixChildren(setFormatSpec, formatSpec);
    	formatSpec.setHourFormat(HourRepresentationType.AS_24);
		switch (format) {
		// Entries 0 and 1 show day, short month name and full year in that order; 1 adds seconds
		// with fractional digits.
		case 0:
        	formatSpec.setBaseFormat(DateTimeType.DATETIME);
			formatSpec.setMonth(MonthRepresentationType.SHORT_NAME); 
			formatSpec.setMdyOrder(MdyOrderType.DAY_MONTH_YEAR);
			formatSpec.setSeparaterCharacters(".,-:");
			formatSpec.setYearAbbreviation(false);
			formatSpec.setShowSecond(false);
		    break;
		case 1:
        	formatSpec.setBaseFormat(DateTimeType.DATETIME);
			formatSpec.setMonth(MonthRepresentationType.SHORT_NAME); 
			formatSpec.setMdyOrder(MdyOrderType.DAY_MONTH_YEAR);
			formatSpec.setSeparaterCharacters(".,-:");
			formatSpec.setYearAbbreviation(false);
            formatSpec.setShowMillis(true);
			if (decimalValue != null) {
				formatSpec.setMinimumFractionDigits(decimalValue);
				formatSpec.setMaximumFractionDigits(decimalValue);
			}
			break;
		case 2:
        	formatSpec.setBaseFormat(DateTimeType.DATETIME);
			formatSpec.setShowSecond(false);
			formatSpec.setMonth(MonthRepresentationType.PADDED_NUMBER); 
			formatSpec.setHourPadding(true);
			formatSpec.setDayPadding(true);
			formatSpec.setMdyOrder(MdyOrderType.YEAR_MONTH_DAY);
			formatSpec.setSeparaterCharacters(".,-:");
			formatSpec.setYearAbbreviation(false);
			break;
		case 3:
        	formatSpec.setBaseFormat(DateTimeType.DATETIME);
			formatSpec.setShowSecond(true);
			formatSpec.setMonth(MonthRepresentationType.PADDED_NUMBER); 
			formatSpec.setHourPadding(true);
			formatSpec.setMdyOrder(MdyOrderType.YEAR_MONTH_DAY);
			formatSpec.setDayPadding(true);
			formatSpec.setSeparaterCharacters(".,-:");
			formatSpec.setYearAbbreviation(false);
			// Entry 3 sets fraction digits without a null check, so it needs a non-null
			// decimalValue.
			formatSpec.setMinimumFractionDigits(decimalValue);
			formatSpec.setMaximumFractionDigits(decimalValue);
            formatSpec.setShowMillis(true);
			break;
		// Entries 4 and 5 show the day as day of year with month and year hidden; only entry 5
		// shows fractional digits.
		case 4:
        	formatSpec.setBaseFormat(DateTimeType.DATETIME);
			formatSpec.setShowYear(false);
			formatSpec.setShowMonth(false);
			formatSpec.setShowSecond(false);
			formatSpec.setDayType(DayRepresentationType.YEAR); 
			formatSpec.setDayPadding(true);
			formatSpec.setSeparaterCharacters(".,.:");
	    	break;
		case 5:
        	formatSpec.setBaseFormat(DateTimeType.DATETIME);
			formatSpec.setShowMonth(false);
			formatSpec.setShowYear(false);
			formatSpec.setShowHour(true); 
            formatSpec.setShowMillis(true);
			formatSpec.setDayType(DayRepresentationType.YEAR); 
			formatSpec.setShowMillis(true);
			formatSpec.setSeparaterCharacters(".,/:");
			formatSpec.setDayPadding(true);
			if (decimalValue != null) {
				formatSpec.setMinimumFractionDigits(decimalValue);
				formatSpec.setMaximumFractionDigits(decimalValue);
			}
	    	break;
		case 6:
        	// Entries 6 to 8 use a TIME base, so only time-of-day fields are shown.
        	formatSpec.setBaseFormat(DateTimeType.TIME);
			formatSpec.setShowHour(false);
            formatSpec.setShowMinute(true); 
            formatSpec.setShowSecond(true);
            formatSpec.setShowMillis(true);
			if (decimalValue != null) {
				formatSpec.setMinimumFractionDigits(decimalValue);
				formatSpec.setMaximumFractionDigits(decimalValue);
			}
			break;
		case 7:
        	formatSpec.setBaseFormat(DateTimeType.TIME);
			formatSpec.setHourFormat(HourRepresentationType.AS_12);
			formatSpec.setHourPadding(true);
			formatSpec.setShowSecond(false);
			break;
		case 8:
        	formatSpec.setBaseFormat(DateTimeType.TIME);
			formatSpec.setHourFormat(HourRepresentationType.AS_12);
			formatSpec.setHourPadding(true);
            formatSpec.setShowMillis(true);
			if (decimalValue != null) {
				formatSpec.setMinimumFractionDigits(decimalValue);
				formatSpec.setMaximumFractionDigits(decimalValue);
			}
			break;
		}
    	return formatSpec;
    }
    
    /**
     * Date-list entries 20 (DTIME) and 21 (TIME) preview as elapsed time; the other entries go
     * through getDateTimeFormat with the same index.
     */
    public static FormatSpecification getDateFormat(Specification setFormatSpec, int format, Integer decimalValue) {    	
    	switch (format) {
    	case 20:
    		return getElapsedTimeFormat(setFormatSpec, format);
    	case 21:
    		return getElapsedTimeFormat(setFormatSpec, format);
    	default:
    		return getDateTimeFormat(setFormatSpec, format, decimalValue);
    	}
    }
    
    /**
     * Builds an elapsed-time format with the moved affixes. getDateFormat calls it with 20 or 21:
     * 20 shows days, hours and minutes; 21 adds hours with fractional seconds.
     */
    private static FormatSpecification getElapsedTimeFormat(Specification setFormatSpec, int format) {    	
        FormatSpecification formatSpec = new FormatSpecification();
    	formatSpec.setBaseFormat(DateTimeType.ELAPSEDTIME);
		copyAffixChildren(setFormatSpec, formatSpec);
		switch (format) {
		case 0:
			formatSpec.setSeparaterCharacters(".,-:");
	        break;
		case 1:
			formatSpec.setSeparaterCharacters(".,-:");
	        break;
		case 4:
			formatSpec.setSeparaterCharacters(".,.:");
	        break;
		case 5:
			formatSpec.setSeparaterCharacters(".,.:");
	        break;
		case 8:
			formatSpec.setDayPadding(true);
			formatSpec.setHiddenSeparator(true);
	        break;
		case 9:
			formatSpec.setDayPadding(true);
			formatSpec.setHiddenSeparator(true);
	        break;
		case 10:
		    formatSpec.setShowDay(false);
            formatSpec.setShowYear(true);
	        break;
		case 11:
		    formatSpec.setShowDay(false);
            formatSpec.setShowYear(true);
	        break;
		case 12:
		    formatSpec.setShowDay(false);
            formatSpec.setShowYear(true);
	        break;
		case 13:
		    formatSpec.setShowDay(false);
            formatSpec.setShowYear(true);
	        break;
		case 14:
		    formatSpec.setShowDay(false);
            formatSpec.setShowYear(true);
	        break;
		case 15:
		    formatSpec.setShowDay(false);
            formatSpec.setShowYear(true);
	        break;
		case 16:
			formatSpec.setShowSecond(false);
			formatSpec.setHourPadding(true);
			formatSpec.setSeparaterCharacters(".,-:");
	        break;
		case 17:
			formatSpec.setShowSecond(true);
			formatSpec.setHourPadding(true);
			formatSpec.setSeparaterCharacters(".,-:");
	        break;
		case 18:
			formatSpec.setShowSecond(false);
			formatSpec.setHourPadding(true);
			formatSpec.setSeparaterCharacters(".,-:");
	        break;
		case 19:
			formatSpec.setShowSecond(true);
			formatSpec.setHourPadding(true);
			formatSpec.setSeparaterCharacters(".,-:");
	        break;
		case 20:
			formatSpec.setShowDay(true);
			formatSpec.setHourPadding(true);
			formatSpec.setShowYear(false);
			formatSpec.setShowSecond(false);
			formatSpec.setSeparaterCharacters(".,.:");
			formatSpec.setDayPadding(true);
	    	break;
		case 21:
			formatSpec.setShowDay(true);
			formatSpec.setShowYear(false);
			formatSpec.setShowHour(true); 
            formatSpec.setShowMillis(true);
			formatSpec.setSeparaterCharacters(".,/:");
			formatSpec.setDayPadding(true);
	    	break;
		case 22:
			formatSpec.setShowDay(false);
			formatSpec.setShowYear(false);
	    	break;
		case 23:
			formatSpec.setShowDay(false);
			formatSpec.setShowYear(false);
	    	break;
		}
    	return formatSpec;
    }
    
    /**
     * Index n builds the preview for updateDateTimeTypeByIndex case n: 0-1 DATE, 2-3 ADATE, 4-5
     * EDATE, 6-7 SDATE, 8-9 JDATE, 10-11 QYR, 12-13 MOYR, 14-15 WKYR, 16-17 DATETIME, 18-19
     * YMDHMS, 20 DTIME, 21 TIME, 22 WKDAY, 23 MONTH. In each pair the first entry abbreviates the
     * year where a year is shown.
     */
    private static FormatSpecification getDateTimeFormat(Specification setFormatSpec, int format, Integer decimalValue) { 
    	// Localized suffixes put after the quarter number (entries 10 to 13) and the week number
    	// (entries 14 and 15).
    	String qSuffix = LtResUtil.getString("CellDateTimeQuarter");
    	String wSuffix = LtResUtil.getString("CellDateTimeWeek");
        FormatSpecification formatSpec = new FormatSpecification();
        // Millis stay off unless a format turns them on
        formatSpec.setShowMillis(false);
		copyAffixChildren(setFormatSpec, formatSpec);
    	formatSpec.setHourFormat(HourRepresentationType.AS_24);
		switch (format) {
		case 0:
        	formatSpec.setBaseFormat(DateTimeType.DATE);
			formatSpec.setMonth(MonthRepresentationType.SHORT_NAME); 
			formatSpec.setMdyOrder(MdyOrderType.DAY_MONTH_YEAR);
			formatSpec.setSeparaterCharacters(".,-:");
		    break;
		case 1:
        	formatSpec.setBaseFormat(DateTimeType.DATE);
			formatSpec.setMonth(MonthRepresentationType.SHORT_NAME); 
			formatSpec.setMdyOrder(MdyOrderType.DAY_MONTH_YEAR);
			formatSpec.setSeparaterCharacters(".,-:");
			formatSpec.setYearAbbreviation(false);
			break;
		case 2:
        	formatSpec.setBaseFormat(DateTimeType.DATE);
			formatSpec.setMonth(MonthRepresentationType.PADDED_NUMBER); 
			formatSpec.setMdyOrder(MdyOrderType.MONTH_DAY_YEAR);
			formatSpec.setSeparaterCharacters(".,/:");
			formatSpec.setYearAbbreviation(true);
			break;
		case 3:
        	formatSpec.setBaseFormat(DateTimeType.DATE);
			formatSpec.setMonth(MonthRepresentationType.PADDED_NUMBER); 
			formatSpec.setMdyOrder(MdyOrderType.MONTH_DAY_YEAR);
			formatSpec.setSeparaterCharacters(".,/:");
			formatSpec.setYearAbbreviation(false);
			break;
		case 4:
        	formatSpec.setBaseFormat(DateTimeType.DATE);
        	formatSpec.setMdyOrder(MdyOrderType.DAY_MONTH_YEAR);
			formatSpec.setMonth(MonthRepresentationType.PADDED_NUMBER);
			formatSpec.setSeparaterCharacters(".,.:");
	    	break;
		case 5:
        	formatSpec.setBaseFormat(DateTimeType.DATE);
        	formatSpec.setMdyOrder(MdyOrderType.DAY_MONTH_YEAR);
			formatSpec.setMonth(MonthRepresentationType.PADDED_NUMBER); 
			formatSpec.setSeparaterCharacters(".,.:");
			formatSpec.setYearAbbreviation(false);
	    	break;
		case 6:
        	formatSpec.setBaseFormat(DateTimeType.DATE);
        	formatSpec.setMdyOrder(MdyOrderType.YEAR_MONTH_DAY);
			formatSpec.setMonth(MonthRepresentationType.PADDED_NUMBER); 
			formatSpec.setSeparaterCharacters(".,/:");
			formatSpec.setYearAbbreviation(true);
			break;
		case 7:
        	formatSpec.setBaseFormat(DateTimeType.DATE);
        	formatSpec.setMdyOrder(MdyOrderType.YEAR_MONTH_DAY);
			formatSpec.setMonth(MonthRepresentationType.PADDED_NUMBER); 
			formatSpec.setSeparaterCharacters(".,/:");
			formatSpec.setYearAbbreviation(false);
			break;
		// Entries 8 and 9 show year and day of year with no separator between them, and the day
		// padded.
		case 8:
        	formatSpec.setBaseFormat(DateTimeType.DATE);
			formatSpec.setShowMonth(false);
			formatSpec.setDayType(DayRepresentationType.YEAR); 
			formatSpec.setDayPadding(true);
			formatSpec.setHiddenSeparator(true);
			formatSpec.setMdyOrder(MdyOrderType.YEAR_MONTH_DAY);
			formatSpec.setYearAbbreviation(true);
	    	break;
		case 9:
        	formatSpec.setBaseFormat(DateTimeType.DATE);
			formatSpec.setShowMonth(false);
			formatSpec.setDayType(DayRepresentationType.YEAR); 
			formatSpec.setDayPadding(true);
			formatSpec.setHiddenSeparator(true);
			formatSpec.setMdyOrder(MdyOrderType.YEAR_MONTH_DAY);
			formatSpec.setYearAbbreviation(false);
			break;
		case 10:
        	formatSpec.setBaseFormat(DateTimeType.DATE);
		    formatSpec.setShowDay(false);
		    formatSpec.setShowMonth(false);
		    formatSpec.setShowYear(true);
		    formatSpec.setShowQuarter(true);
		    // Entries 10 and 11 show only quarter and year.
		    formatSpec.setQuarterSuffix(qSuffix);
			formatSpec.setYearAbbreviation(true);
			break;
		case 11:
        	formatSpec.setBaseFormat(DateTimeType.DATE);
		    formatSpec.setShowDay(false);
		    formatSpec.setShowMonth(false);
		    formatSpec.setShowYear(true);
		    formatSpec.setShowQuarter(true);
		    formatSpec.setQuarterSuffix(qSuffix);
			formatSpec.setYearAbbreviation(false);
			break;
		case 12:
        	formatSpec.setBaseFormat(DateTimeType.DATE);
		    formatSpec.setShowDay(false);
		    formatSpec.setShowMonth(true);
		    formatSpec.setShowYear(true);
			formatSpec.setMonth(MonthRepresentationType.SHORT_NAME);
			formatSpec.setQuarterSuffix(qSuffix);
			formatSpec.setYearAbbreviation(true);
			break;
		case 13:
        	formatSpec.setBaseFormat(DateTimeType.DATE);
		    formatSpec.setShowDay(false);
		    formatSpec.setShowMonth(true);
		    formatSpec.setShowYear(true);
			formatSpec.setMonth(MonthRepresentationType.SHORT_NAME);
			formatSpec.setQuarterSuffix(qSuffix);
			formatSpec.setYearAbbreviation(false);
			break;
		case 14:
        	formatSpec.setBaseFormat(DateTimeType.DATE);
		    formatSpec.setShowDay(false);
		    formatSpec.setShowMonth(false);
		    formatSpec.setShowYear(true);
			formatSpec.setShowWeek(true);
			// Entries 14 and 15 show only week and year.
			formatSpec.setWeekSuffix(wSuffix);
			formatSpec.setYearAbbreviation(true);
			break;
		case 15:
        	formatSpec.setBaseFormat(DateTimeType.DATE);
		    formatSpec.setShowDay(false);
		    formatSpec.setShowMonth(false);
		    formatSpec.setShowYear(true);
			formatSpec.setShowWeek(true);
			formatSpec.setWeekSuffix(wSuffix);
			formatSpec.setYearAbbreviation(false);
			break;
		case 16:
        	formatSpec.setBaseFormat(DateTimeType.DATETIME);
			formatSpec.setShowSecond(false);
			formatSpec.setMonth(MonthRepresentationType.SHORT_NAME); 
			formatSpec.setHourPadding(true);
			formatSpec.setMdyOrder(MdyOrderType.DAY_MONTH_YEAR);
			formatSpec.setSeparaterCharacters(".,-:");
			formatSpec.setYearAbbreviation(false);
	        break;
		case 17:
        	formatSpec.setBaseFormat(DateTimeType.DATETIME);
			formatSpec.setShowSecond(true);
			formatSpec.setMonth(MonthRepresentationType.SHORT_NAME); 
			formatSpec.setHourPadding(true);
			formatSpec.setMdyOrder(MdyOrderType.DAY_MONTH_YEAR);
			formatSpec.setSeparaterCharacters(".,-:");
			formatSpec.setYearAbbreviation(false);
			// Fraction digits are set without a null check, so entries 17 and 19 need a non-null
			// decimalValue.
			formatSpec.setMinimumFractionDigits(decimalValue);
			formatSpec.setMaximumFractionDigits(decimalValue);
            formatSpec.setShowMillis(true);
	        break;
		case 18:
        	formatSpec.setBaseFormat(DateTimeType.DATETIME);
			formatSpec.setShowSecond(false);
			formatSpec.setMonth(MonthRepresentationType.PADDED_NUMBER); 
			formatSpec.setHourPadding(true);
			formatSpec.setDayPadding(true);
			formatSpec.setMdyOrder(MdyOrderType.YEAR_MONTH_DAY);
			formatSpec.setSeparaterCharacters(".,-:");
			formatSpec.setYearAbbreviation(false);
			break;
		case 19:
        	formatSpec.setBaseFormat(DateTimeType.DATETIME);
			formatSpec.setShowSecond(true);
			formatSpec.setMonth(MonthRepresentationType.PADDED_NUMBER); 
			formatSpec.setHourPadding(true);
			formatSpec.setMdyOrder(MdyOrderType.YEAR_MONTH_DAY);
			formatSpec.setDayPadding(true);
			formatSpec.setSeparaterCharacters(".,-:");
			formatSpec.setYearAbbreviation(false);
			formatSpec.setMinimumFractionDigits(decimalValue);
			formatSpec.setMaximumFractionDigits(decimalValue);
            formatSpec.setShowMillis(true);
	        break;
		case 20:
        	formatSpec.setBaseFormat(DateTimeType.DATETIME);
			formatSpec.setDayType(DayRepresentationType.YEAR); 
			formatSpec.setHourPadding(true);
			formatSpec.setShowMonth(false);
			formatSpec.setShowYear(false);
			formatSpec.setShowSecond(false);
			formatSpec.setSeparaterCharacters(".,.:");
			formatSpec.setDayPadding(true);
	    	break;
		case 21:
        	formatSpec.setBaseFormat(DateTimeType.DATETIME);
			formatSpec.setShowMonth(false);
			formatSpec.setShowYear(false);
			formatSpec.setShowHour(true); 
            formatSpec.setShowMillis(true);
			formatSpec.setDayType(DayRepresentationType.YEAR); 
			formatSpec.setSeparaterCharacters(".,/:");
			formatSpec.setDayPadding(true);
	    	break;
		case 22:
        	// Entry 22 shows only the unabbreviated day of week.
        	formatSpec.setBaseFormat(DateTimeType.DATE);
			formatSpec.setDayOfWeekAbbreviation(false);
			formatSpec.setShowDay(false);
			formatSpec.setShowDayOfWeek(true);
			formatSpec.setShowMonth(false);
			formatSpec.setShowYear(false);
	    	break;
		case 23:
        	formatSpec.setBaseFormat(DateTimeType.DATE);
		    formatSpec.setShowDay(false);
		    formatSpec.setShowMonth(true);
		    formatSpec.setShowYear(false);
			// Entry 23 shows only the long month name.
			formatSpec.setMonth(MonthRepresentationType.LONG_NAME);
			break;
		}
    	return formatSpec;
    }
    
    /**
     * Moves the affix children of the format child of a SetFormatSpecification or
     * FormatMappingSpecification onto target. They are detached from their old parent first, so
     * after the call the old format child no longer holds them and the new spec carries them
     * forward when it replaces the old one.
     */
    private static void copyAffixChildren(Specification fromSpec, FormatSpecification target) {
    	FormatSpecification source = null;
        if(fromSpec instanceof SetFormatSpecification) {
        	source = ((SetFormatSpecification)fromSpec).getFormatChild();
        }else if(fromSpec instanceof FormatMappingSpecification) {
        	source = ((FormatMappingSpecification)fromSpec).getFormatChild();         
        }
    	if (source != null) {
            // The array is taken before the tree changes, so both loops walk a fixed snapshot
            // while affixes are removed and added.
            AffixSpecification[] temp = source.getAffixes();
    		// Remove children before re-inserting them!
            for (AffixSpecification element : temp) {
                element.getParent().remove(element);
            }
            for (AffixSpecification element : temp) {
            	target.addAffix(element);
            }
    	}
    }
    
    /**
     * Starts from a clone of the sample's current format child so unrelated settings carry over,
     * then moves the affixes and applies the number settings for index 0 to 5, which pairs with
     * updateNumberFormatByIndex (F, G, COMMA, DOT, E, PERCENT).
     */
    private FormatSpecification getNumberFormat(Specification setFormatSpec, int format, Integer decimalValue) { 
        FormatSpecification ret = new FormatSpecification();
        SetFormatSpecification sample = (SetFormatSpecification) mSampleVisSpec.getSpecification("formatid");
        if(sample != null) {
            ret = (FormatSpecification)sample.getFormatChild().clone();    
            // Clears any prefix a previously previewed currency left on the format child.
            ret.setPrefix("");
            if(ret.getBaseFormat() == DateTimeType.ELAPSEDTIME) {
                // Remove time format from previous formats
                ret.setBaseFormat(null);
            }
        }
        copyAffixChildren(setFormatSpec, ret);
    	switch (format) {
    	case 0:
            setNumFormat0(ret, decimalValue);
	    	break;
		case 1:
            setNumFormat1(ret, decimalValue);
	    	break;
		case 2:
            setNumFormat2(ret, decimalValue);
	    	break;
		case 3:
            setNumFormat3(ret, decimalValue);
	    	break;
		case 4:
            setNumFormat4(ret, decimalValue);
  	    	break;
		case 5:
		    setNumFormat5(ret, decimalValue);
	    	break;
    	}
    	return ret;
    }   
    
    /**
     * Index 0: no grouping, no scientific notation, fixed fraction digits and locale separators,
     * suffix cleared. Without decimals only grouping is changed.
     */
    private void setNumFormat0(FormatSpecification formatSpecification, Integer decimalValue){
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(UIToolResUtil.getSPSSLocale());
        char decSep = getDecimalSeparator(symbols);
        char grpSep = getGroupSeparator(symbols);
        formatSpecification.setUseGrouping(false);
        
        // Values
		if (decimalValue != null) {
		    formatSpecification.setMaximumFractionDigits(decimalValue);
		    formatSpecification.setMinimumFractionDigits(decimalValue);
	        formatSpecification.setUseScientific(ScientificType.FALSE);
            // The separator string is built decimal character first, then grouping character, from
            // the SPSS locale.
            formatSpecification.setSeparaterCharacters(""+decSep+grpSep+"::");
            formatSpecification.setSuffix(null);
		}
    }

    /**
     * Index 1: like index 0 but scientific notation only when needed, and grouping left as the
     * cloned format had it.
     */
    private void setNumFormat1(FormatSpecification formatSpecification, Integer decimalValue){
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(LtResUtil.getSpssLocale());
        char decSep = getDecimalSeparator(symbols);
        char grpSep = getGroupSeparator(symbols);
        
        // Values
		if (decimalValue != null) {
		    formatSpecification.setMaximumFractionDigits(decimalValue);
		    formatSpecification.setMinimumFractionDigits(decimalValue);
	        formatSpecification.setUseScientific(ScientificType.WHEN_NEEDED);
	        formatSpecification.setSeparaterCharacters(""+decSep+grpSep+"::");
            formatSpecification.setSuffix(null);
		}
    }

    /**
     * Index 2: grouping on with a fixed separator string that ignores the locale.
     */
    private void setNumFormat2(FormatSpecification formatSpecification, Integer decimalValue){
        formatSpecification.setUseGrouping(true);
        
        // Values
		if (decimalValue != null) {
		    formatSpecification.setMaximumFractionDigits(decimalValue);
		    formatSpecification.setMinimumFractionDigits(decimalValue);
	        formatSpecification.setUseScientific(ScientificType.FALSE);
	    	formatSpecification.setSeparaterCharacters(".,::");
            formatSpecification.setSuffix(null);
		}
    }

    private void setNumFormat3(FormatSpecification formatSpecification, Integer decimalValue){
        formatSpecification.setUseGrouping(true);
        
        // Values
		if (decimalValue != null) {
		    formatSpecification.setMaximumFractionDigits(decimalValue);
		    formatSpecification.setMinimumFractionDigits(decimalValue);
	        formatSpecification.setUseScientific(ScientificType.FALSE);
	        // Index 3 uses the same two characters as index 2 in the opposite order.
	        formatSpecification.setSeparaterCharacters(",.::");
            formatSpecification.setSuffix(null);
		}
    }

    /**
     * Index 4: scientific notation always, locale separators and no suffix. Fraction digits are
     * set without a null check, so decimalValue must be non-null.
     */
    private void setNumFormat4(FormatSpecification formatSpecification, Integer decimalValue){
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(LtResUtil.getSpssLocale());
        char decSep = getDecimalSeparator(symbols);
        char grpSep = getGroupSeparator(symbols);
        
        formatSpecification.setUseScientific(ScientificType.TRUE);
	    formatSpecification.setSeparaterCharacters(""+decSep+grpSep+"::");
        formatSpecification.setSuffix(null);
	    // Values
	    formatSpecification.setMaximumFractionDigits(decimalValue);
	    formatSpecification.setMinimumFractionDigits(decimalValue);
    }

    /**
     * Index 5: no grouping, no scientific notation and the percent resource string as suffix, set
     * whether or not decimals are given.
     */
    private void setNumFormat5(FormatSpecification formatSpecification, Integer decimalValue){
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(LtResUtil.getSpssLocale());
        char decSep = getDecimalSeparator(symbols);
        char grpSep = getGroupSeparator(symbols);
        
        formatSpecification.setUseGrouping(false);
        
        // Values
		if (decimalValue != null) {
		    formatSpecification.setMaximumFractionDigits(decimalValue);
		    formatSpecification.setMinimumFractionDigits(decimalValue);
	        formatSpecification.setSeparaterCharacters(""+decSep+grpSep+"::");
		}
        formatSpecification.setUseScientific(ScientificType.FALSE);
        formatSpecification.setSuffix(LtResUtil.getString("CellFormatPercent"));
    }

    private char getGroupSeparator(DecimalFormatSymbols symbols) {
        return symbols.getGroupingSeparator();
    }
    
    private char getDecimalSeparator(DecimalFormatSymbols symbols) {
        return symbols.getDecimalSeparator();
    }
	/**
	 * Rebuilds the currency list from the table's current custom currencies: the default entry
	 * first, then one label per custom currency, so list index i (i of 1 or more) matches custom
	 * currency i-1 as getCurrencyFormat expects.
	 */
	private void initCurrencyFormat() {
		mCustomCurrencies = mEditorInfo.getLightPivotTable().getFormatSettings().getCustomCurrencies();
		DefaultListModel model = (DefaultListModel) mFormatCurrencyList.getModel();
		model.removeAllElements();
		// Add default currency
		model.addElement(getCurrencyNames()[0]);
		for (LtFormatSettings.CustomCurrency customCurrency : mCustomCurrencies) {
			// The local copy shadows the static field, so one currency's decimal setting does not
			// carry over to the next.
			String sCurrencyPeriod = CellFormatPanel.sCurrencyPeriod;
			if (customCurrency.getDecimal() != null && customCurrency.getDecimal().length() > 0) {
				sCurrencyPeriod = customCurrency.getDecimal();
			}
			// The label shows a positive pattern (prefix, placeholder digits around the decimal
			// text, suffix), the colon string, then the negative pattern wrapped in the negative
			// prefix and suffix.
			StringBuffer sb = new StringBuffer();
			sb.append(customCurrency.getPrefix());
			sb.append(sCurrencySymbol);
			sb.append(sCurrencyPeriod);
			sb.append(sCurrencySymbol).append(sCurrencySymbol).append(sCurrencySymbol);
			sb.append(customCurrency.getSuffix());
			sb.append(" ").append(sCurrencyColon).append(" ");
			sb.append(sCurrencyNegative);
			sb.append(customCurrency.getNegativePrefix());
			sb.append(customCurrency.getPrefix());
			sb.append(sCurrencySymbol);
			sb.append(sCurrencyPeriod);
			sb.append(sCurrencySymbol).append(sCurrencySymbol).append(sCurrencySymbol);
			sb.append(customCurrency.getSuffix());
			sb.append(customCurrency.getNegativeSuffix());
			model.addElement(sb.toString());
		}
	}
	
	/**
	 * Removes the combined list's currency tail and appends the current currency list.
	 * DefaultListModel.removeRange is inclusive: on the first call a 39-entry list loses entries
	 * 33 to 38. The currency list holds at least its default entry, so the list keeps 34 or more
	 * entries and the next call's range stays valid.
	 */
	private void updateAllFormatList() {
		DefaultListModel model = (DefaultListModel) mFormatAllList.getModel();
		// Replace the currency entries at the end with the current currency list
		model.removeRange(NUMBER_COUNT+DATE_COUNT+TIME_COUNT/3, model.size()-1);
		DefaultListModel currencyModel = (DefaultListModel) mFormatCurrencyList.getModel();
		int size = currencyModel.size();
		for (int i = 0; i < size; i++) {
			model.addElement(currencyModel.getElementAt(i));
		}
	}    	    

    /**
     * Return the names for the supported categories
     */
    private String[] getCategoryNames() {
        // The five category names come from resource keys with suffix 0 to 4, matching the card
        // names and getActiveList cases.
        if (mCategoryNames == null) {
            int length = 5;
            mCategoryNames = new String[length];
            for (int i = 0; i < length; i++) {
                mCategoryNames[i] = LtResUtil.getString("CellFormatCategory" + i);
            }
        }
        return mCategoryNames;
    }
    
	/**
	 * Return the names for the supported number formats
	 */
	private static String[] getNumberNames() {
		// Resource keys with suffix 0 to 5, in the order of getNumberFormatIndex.
		if (sNumberNames == null) {
		    sNumberNames = new String[NUMBER_COUNT];
		    for (int i=0; i<sNumberNames.length; i++) {
		        sNumberNames[i] = LtResUtil.getString("CellFormatNumber" + i);
		    }
		}
		return sNumberNames;
	}

    /**
	 * Return the names for the supported date formats
     */
    public static String[] getDateNames () {
        // Resource keys with suffix 0 to 23, one per date entry in getDateTimeIndex order.
        if (sDateNames == null) {
            sDateNames = new String[DATE_COUNT];
            for (int i = 0; i < sDateNames.length; i++) {
                sDateNames[i] = LtResUtil.getString("CellFormatDate" + i);
            }
        }
        return sDateNames;
    }

    /**
     * Return the names for the supported time formats
     */
    public static String[] getTimeNames () {
        // Unlike the other name getters, this one builds a new array on each call and replaces
        // sTimeNames.
        sTimeNames = new String[TIME_COUNT];
        for (int i = 0; i < sTimeNames.length; i++) {
            sTimeNames[i] = LtResUtil.getString("CellFormatTime" + i);
        }
        return sTimeNames;
    }
	    
	/**
	 * Return the names for the supported currency formats
	 */
	private static String[] getCurrencyNames() {
		// Resource keys with suffix 0 to 5; the currency list shows only entry 0 of these after
		// initCurrencyFormat runs.
		if (sCurrencyNames == null) {
		    sCurrencyNames = new String[CURRENCY_COUNT];
		    for (int i=0; i<sCurrencyNames.length; i++) {
		        sCurrencyNames[i] = LtResUtil.getString("CellFormatCurrency" + i);
		    }
		}
		return sCurrencyNames;
	}

	public static String[] getAllNames() {
		// Joins number, date, the last three time and currency names in the order of the
		// combined-list offsets: 6 + 24 + 3 + 6 = 39 entries.
		if (sAllNames == null) {
			ArrayList<String> allNames = new ArrayList<String>();
			String[] timeNames = getTimeNames();
			allNames.addAll(Arrays.asList(getNumberNames()));
			allNames.addAll(Arrays.asList(getDateNames()));
			// Only time names 6 to 8 are taken, matching combined indices 30 to 32 and
			// sNoDecimal's combined entries.
			allNames.addAll(Arrays.asList(new String[]{timeNames[6], timeNames[7], timeNames[8]}));
			allNames.addAll(Arrays.asList(getCurrencyNames()));
            // Array.newInstance creates a String array of the exact size for toArray.
            sAllNames = allNames.toArray((String[])Array.newInstance(String.class, allNames.size()));
		}
		return sAllNames;
	}
    
}
