/*
 * Provides a modal dialog that sets one width for every data column of the edited pivot table,
 * leaving the row-label columns at their current widths. The constructor builds a spinner in the
 * editor's measurement unit, starting from the shared data-column width or a per-unit default.
 * When OK is pressed, OKAction converts the value to points and then to physical size. It records
 * the old and new widths in a SetColumnWidthsEdit, then reloads and redraws the table. The spinner
 * enables OK only while its text field is non-empty.
 */
package com.ibm.statistics.lighttable.ui.edit.dialogs;

import com.ibm.statistics.lighttable.renderer.TableMeasurer;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.edit.undo.SetColumnWidthsEdit;
import com.ibm.statistics.lighttable.util.LtFontManager;
import com.spss.shared.export.table_look.BaseTableProperties;
import com.spss.uitools.controls.NumberSpinner;
import com.spss.uitools.help.StatsHelp;
import com.spss.uitools.util.IOptionConstants;
import com.spss.vis.specification.Length;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SetDataCellWidthDlg extends LtBaseDialog {
	static String copyright() {
		return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n";
	}

	/**
	 * Defaults and limits per unit; each inch and centimetre value is the point value at 72 points
	 * per inch, e.g. 54 pt = 0.75 in ≈ 1.91 cm.
	 */
	private static final int DEFAULT_VALUE_IN_PT = 54;
	private static final float DEFAULT_VALUE_IN_IN = 0.75f;
	private static final float DEFAULT_VALUE_IN_CM = 1.91f;
	private static final int MIN_IN_PT = 18;
	private static final float MIN_IN_IN = 0.25f;
	private static final float MIN_IN_CM = 0.64f;
	private static final int MAX_IN_PT = 200;
	private static final float MAX_IN_IN = 2.78f;
	private static final float MAX_IN_CM = 7.06f;

	private NumberSpinner mNumberSpinner;
	private Action mOkAction;
	JButton mHelpBtn;
	
	private LtEditorInfo mEditorInfo;

	public SetDataCellWidthDlg(JFrame frame, ResourceBundle bundle, String helpTopic, LtEditorInfo editorInfo) {
		super(frame, LtResUtil.getString("DataCellWidthDlgTitle"), true, bundle, helpTopic);
		mEditorInfo = editorInfo;
		// mHelpBtn is assigned only in setupCmdButtonPanel, so that method must have run before
		// this line for a button to be passed.
		mEditorInfo.setupMacHelpButton(mHelpBtn);

		JLabel widthLabel = new JLabel(LtResUtil.getString("WidthForAllCells"));
		String unit = editorInfo.getMeasurementUnit();
		mNumberSpinner = createProperSpinner(editorInfo.getMeasurementStr());
		JLabel unitLabel = new JLabel(unit);
		
		mViewPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 8, 8));
		mViewPanel.add(widthLabel);
		mViewPanel.add(mNumberSpinner);
		mViewPanel.add(unitLabel);
		pack();
		setLocationRelativeTo(frame);
	}	

	public void doHelp() {
		// Help Popup for set data cell width dialog on format menu
		StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE, "idh_idd_columnwidth");
	}

	protected JPanel setupCmdButtonPanel() {
		JPanel _cmdButtonPanel = new JPanel();
		_cmdButtonPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		_cmdButtonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));

		mOkAction = new OKAction();
		JButton okButton = new JButton(mOkAction);
		JButton cancelButton = new JButton(createCancelAction());
		mHelpBtn = new JButton(createHelpAction());

		_cmdButtonPanel.add(okButton);
		_cmdButtonPanel.add(cancelButton);
		_cmdButtonPanel.add(mHelpBtn);
		return _cmdButtonPanel;
	}
	
	/**
	 * Returns null when unit matches none of the three measurement system values, so the
	 * constructor would add a null spinner.
	 */
	private NumberSpinner createProperSpinner(String unit) {
		NumberSpinner spinner = null;
		
		// Start from the current width when all data columns share one width,
		// otherwise fall back to the default for the unit
    	double width = -1;

    	int widthVal = getCurrentDataColumnWidth();
		String measurementString = mEditorInfo.getMeasurementStr();
		
		// A width of -1 means the data columns differ in width; the spinner then starts at the
		// unit's default.
		if(widthVal > 0) {
			// Column widths are physical sizes; they are turned into logical points, e.g. a "54pt"
			// Length, before conversion to the user's unit.
			String obj = LtFontManager.physicalToLogicalSize(widthVal) + "pt"; 
			Length obj1 = new Length(obj);

			Object valObj = BaseTableProperties.convertToUserUnitValue(obj1, measurementString);
			// If the conversion does not yield a Double, width stays -1 and the default is used.
			if (valObj instanceof Double)
				width = ((Double) valObj).doubleValue();
		}
		
		if (unit.equals(IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES[0])) {
			if(width < 0)
				width = DEFAULT_VALUE_IN_PT;
			// The point spinner holds whole numbers, so a converted width such as 54.6 is
			// truncated to 54.
			spinner = new NumberSpinner((int) width, MIN_IN_PT, MAX_IN_PT, true, 1) {
				protected void onNumberChanged(NumberSpinner spinner) {
					updateOK();
				}
			};
		} else if (unit.equals(IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES[1])) {
			if(width < 0)
				width = DEFAULT_VALUE_IN_IN;
			// Inch and centimetre spinners keep two decimals and step by 0.01.
			spinner = new NumberSpinner(width, MIN_IN_IN, MAX_IN_IN, 2, true, .01) {
				protected void onNumberChanged(NumberSpinner spinner) {
					updateOK();
				}
			};
		} else if (unit.equals(IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES[2])) {
			if(width < 0)
				width = DEFAULT_VALUE_IN_CM;
			spinner = new NumberSpinner(width, MIN_IN_CM, MAX_IN_CM, 2, true, .01) {
				protected void onNumberChanged(NumberSpinner spinner) {
					updateOK();
				}
			};
		}
		return spinner;
	}
	
	@SuppressWarnings("serial")
	class OKAction extends AbstractAction {

		OKAction() {
			super();
			putValue(this.NAME, LtResUtil.getString("IDS_OK"));
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			Object widthObj = mNumberSpinner.getValue();
			String unit = mEditorInfo.getMeasurementUnit();

	    	String obj = widthObj+unit;
			Length obj1 = new Length(obj);

			// The spinner value and unit are joined, e.g. "0.75" plus the unit text, and converted
			// back to points.
			Object valObj = BaseTableProperties.convertToUserUnitValue(obj1, "points");
			

		    if (valObj != null) {
		    	int convertedData = -1;
		    	if (valObj instanceof Integer) {
		    		convertedData = Integer.parseInt(valObj.toString());
		    	}
		    	else if (valObj instanceof Double) {
		    		// Fractional points are truncated toward zero, e.g. 54.9 becomes 54.
		    		convertedData = (int)Double.parseDouble(valObj.toString());
		    	}
		    	
				// A negative result leaves the dialog open, with no edit recorded and no redraw.
				if(convertedData < 0)
					return;
				
				int width = LtFontManager.logicalToPhysicalSize(convertedData);
				TableMeasurer tableMeasurer = mEditorInfo.getLightPivotTable().getTableMeasurer();
				int widths[] = tableMeasurer.getColumnWidths();
				Dimension dim = mEditorInfo.getLightPivotTable().getCornerCellDimensions();
				int newWidths[] = new int[widths.length];
				for (int i = 0 ; i < widths.length; i++) {
					// The corner cell's width counts the leading row-label columns, which keep
					// their widths. For example, with five columns and a corner width of 2,
					// indices 0 and 1 stay and indices 2 to 4 get the new width.
					if (i < dim.width)
						newWidths[i] = widths[i];
					else
						newWidths[i] = width;
				}
				// Old and new arrays are both passed so the edit holds the widths before and after
				// the change.
				new SetColumnWidthsEdit( mEditorInfo, tableMeasurer, widths,newWidths );
		    }
			mEditorInfo.reloadAndRedrawTable();
			dispose();
		}
	}

    private void updateOK() {
        // The editor is cast to JTextField, so this relies on NumberSpinner using a text field as
        // its editor.
        JTextField editor = (JTextField) mNumberSpinner.getEditor();
        mOkAction.setEnabled(editor.getText().length() > 0);
    }
    
    /**
     * Returns the first data column's width when every later column matches it, else -1. For
     * example, widths {40,60,60,60} with a corner width of 1 give 60, while {40,60,70} give -1.
     */
    private int getCurrentDataColumnWidth() {
    	int width = -1;
		TableMeasurer tm = mEditorInfo.getLightPivotTable().getTableMeasurer();
		int widths[] = tm.getColumnWidths();
    	Dimension dim = mEditorInfo.getLightPivotTable().getCornerCellDimensions();
    	boolean isEqualWidth = true;
    	
    	for(int col = (int)dim.getWidth()+1; col < widths.length; col++) {
    		if(widths[col] != widths[(int)dim.getWidth()]) {
    			isEqualWidth = false;
    			break;
    		}	
    	}
    	
		if(isEqualWidth)
			width = widths[(int)dim.getWidth()];

		return width;
    }
}
