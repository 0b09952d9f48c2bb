package com.ibm.statistics.lighttable.ui.edit.dialogs.tableproperties;

import com.ibm.statistics.lighttable.ui.LtEditorFrame;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.edit.dialogs.BasePropTabSidebarPanel;
import com.ibm.statistics.lighttable.ui.edit.dialogs.LtBasePropDialog;
import com.spss.shared.export.table_look.BaseTableProperties;
import com.spss.uitools.controls.FloatTextField;
import com.spss.uitools.controls.NumberSpinner;
import com.spss.uitools.controls.WindowsButtonGroup;
import com.spss.uitools.help.StatsHelp;
import com.spss.uitools.util.AccessibilityUtil;
import com.spss.uitools.util.DrawUtil;
import com.spss.uitools.util.IOptionConstants;
import com.spss.vis.specification.Length;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.undo.CompoundEdit;

public class TablePropGeneralSidebarPanel extends BasePropTabSidebarPanel implements ItemListener {

	private JCheckBox				mHideEmptyRow;			// General
	private WindowsButtonGroup		mRowLabelsGroup;		//	Row Labels
	private JRadioButton			mInCornerRadio;			//
	private JRadioButton			mNestedRadio;			//
	private NumberSpinner   		mMinColumnWidth;		//	Column Width
	private NumberSpinner   		mMaxColumnWidth;		//
	private NumberSpinner   		mMinRowWidth;			//  Row label width
	private NumberSpinner   		mMaxRowWidth;			//
	
	private	boolean					mIsColumnLabelWidthDirty;	//	Has widths been changed?
	private	boolean					mIsRowLabelWidthDirty;		//
	
	private GeneralUIProperties		mGeneralProperties;

    static String copyright() { return "\n\n(C) Copyright Example Vendor 1989, 2013.\n\n"; }


	/**
	 *  Constructor. 
	 *  @param  editorFrame      Reference to editor frame (APPLICATION)
	 *  @param  editorInfo       Editor-specific information passed down
	 */
	public TablePropGeneralSidebarPanel(LtEditorFrame editorFrame, LtEditorInfo editorInfo) {
		super(editorFrame, editorInfo);

		this.buildTab();
		this.setComponentOrder();
		
		// This is created after buildTab and setComponentOrder, so nothing in those two calls may
		// use mGeneralProperties.
		mGeneralProperties = new GeneralUIProperties(editorFrame.getTableUIProp());
	}
	
	
	/**
	 *	This method is no longer used in the table properties, so it is overridden as a no-op.
	 */
	@Override
    public void refreshControls() {
	}
	
	
	@Override
	public void setModifiedState(boolean isChanged) {
		super.setModifiedState(isChanged);
		
		// The width dirty flags are only ever cleared here, never set, so a pending width change
		// survives a true call and is dropped only when the panel is marked unchanged.
		if (!isChanged) {
			mIsRowLabelWidthDirty = isChanged;
			mIsColumnLabelWidthDirty = isChanged;
		}
	}

	
    /**
     *  Init the tab from the current table properties and wire in the listeners.
     */
	@Override
    public void initTab() {

		// Listening is off while the controls are loaded, so setting the radio buttons, spinners
		// and check box from the table properties is not taken as a user change.
		mDoListening = false;

		mGeneralProperties.initLoad();

		// Row Labels
		AbstractButton control = mGeneralProperties.isInCorner() ? mInCornerRadio : mNestedRadio;
		control.setSelected(true);
		
		// Row Labels Width
		Length prop1 = mGeneralProperties.getMinRowLabelWidth();
		Length prop2 = mGeneralProperties.getMaxRowLabelWidth();
		loadMinMaxToSpinners(prop1, prop2, mMinRowWidth, mMaxRowWidth);
		
		// Column Width
		prop1 = mGeneralProperties.getMinColumnLabelWidth();
		prop2 = mGeneralProperties.getMaxColumnLabelWidth();
		loadMinMaxToSpinners(prop1, prop2, mMinColumnWidth, mMaxColumnWidth);
		
		// General
        mHideEmptyRow.setSelected(mGeneralProperties.isHideEmpty());

		// Wire in listeners
		mInCornerRadio.addItemListener(this);
		mNestedRadio.addItemListener(this);
		mHideEmptyRow.addItemListener(this);

		// Listening is turned back on only after the listeners are added, so initial selection
		// events are ignored.
		mDoListening = true;
    }

    
    /**
     *  This method is called when the tab is left.
     *     Applies the relevant bits of the model and creates an undo edit.
     *  @param edit  Undo and redo edit
     */
	@Override
    public void applyTab(CompoundEdit edit) {

        // General Hidden Rows.
        if ( mGeneralProperties.isHideEmpty() != mHideEmptyRow.isSelected() )
           mGeneralProperties.applyHideEmpty(null, mHideEmptyRow.isSelected(), true) ;

        // Row Label Position
        if ( mGeneralProperties.isInCorner() != mInCornerRadio.isSelected() )
           mGeneralProperties.applyRowDimensionLabel(null, mInCornerRadio.isSelected(), true);

        String measurementUnit = mEditorInfo.getMeasurementUnit();
		String measurementStr  = mEditorInfo.getMeasurementStr();

        // Row Label Width
		if (mIsRowLabelWidthDirty) {
			// The spinner value is joined to the unit string to build a Length, so the value and
			// the unit must both come from the current measurement system.
			Length prop1 = new Length(mMinRowWidth.getValue() + measurementUnit);
			Length prop2 = new Length(mMaxRowWidth.getValue() + measurementUnit);
			mGeneralProperties.applyRowLabelColumnWidth(null, prop1, prop2, measurementStr, measurementUnit, true);
		}
		
        // Column Label Columns Width
		if (mIsColumnLabelWidthDirty) {
			Length prop1 = new Length(mMinColumnWidth.getValue() + measurementUnit);
			Length prop2 = new Length(mMaxColumnWidth.getValue() + measurementUnit);
			mGeneralProperties.applyColumnLabelColumnWidth(null, prop1, prop2, measurementStr, measurementUnit, true);
		}

        // Now update the table look with all the changes.
        mGeneralProperties.updateTableLookHashtable(edit, LtResUtil.getString("TablePropUndoEditPresName"));
    }


	/**
	 *	Returns true if the TablePropTabPanel's contents are valid
	 */
	@Override
    public boolean isValidTab() {
		boolean valid = true;

		return valid;
	}


    /**
     *  This method is called when the Help button is clicked.
     */
	@Override
     protected void launchHelp() {
        StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE, "idh_idd_tableprop_general");
     }


	/*
	 * 	Catches any user-entered change in the values of the four spinners,
	 *		whether by arrow changes or text entry.
	 */
	@Override
    protected void onSpinnerChanged(NumberSpinner numberSpinner) {

		if (!mDoListening)
		   return;

        Double newLength1 = null;
        Double newLength2 = null;
		
		this.setModifiedState(true);

		// Get the max and min values for this spinner's row
		if ((numberSpinner == mMinColumnWidth) || (numberSpinner == mMaxColumnWidth) ) {

			newLength1 = this.getSpinnerDoubleValue(mMinColumnWidth);
			newLength2 = this.getSpinnerDoubleValue(mMaxColumnWidth);
			// This runs after both values are read, so the dirty flag and table refresh below
			// depend on the values as typed, not on the corrected max.
			autoSetMax(mMinColumnWidth,mMaxColumnWidth);
			
			// An empty text field reads as null. The width is marked dirty only when both min and
			// max hold numbers, so a half-cleared field never gets applied.
			if (newLength1 != null && newLength2 != null) {
				mIsColumnLabelWidthDirty = true;
				mParentDlg.updateTable();
			}
			
		} else {	// Must be Min/Max Row Width (actually row label width)

			newLength1 = this.getSpinnerDoubleValue(mMinRowWidth);
			newLength2 = this.getSpinnerDoubleValue(mMaxRowWidth);
			autoSetMax(mMinRowWidth,mMaxRowWidth);
			
			if (newLength1 != null && newLength2 != null) {
				mIsRowLabelWidthDirty = true;
				mParentDlg.updateTable();
			}
		}

	}


	/**
	 *	Handles the case where a min greater than the max is set:
	 *	the max is made the same as the min.
	 */
	private void autoSetMax(NumberSpinner minSpinner, NumberSpinner maxSpinner) {

		Double newMinLength = this.getSpinnerDoubleValue(minSpinner);
		Double newMaxLength = this.getSpinnerDoubleValue(maxSpinner);
		
		// If both are defined as numbers, and the min is greater than the max,
		// then correct it by setting the max text to the min text, without listening.
		if (newMinLength != null && newMaxLength != null && newMinLength > newMaxLength) {
			newMaxLength = newMinLength;
			JTextField maxNumSpinnerTextField = (JTextField)maxSpinner.getEditor();
			JTextField minNumSpinnerTextField = (JTextField)minSpinner.getEditor();
			// Suspend listening while the max text is rewritten, so the resulting spinner change
			// does not re-enter onSpinnerChanged and mark the panel modified a second time.
			mDoListening = false;
			// The max is set from the min's text rather than its parsed value, so both spinners
			// show the same formatting. Example: min "80" and max "72" leaves both showing "80".
			maxNumSpinnerTextField.setText(minNumSpinnerTextField.getText());
			mDoListening = true;
		}
	}


    /**
     *  Create and layout the dialog
     */
    private void buildTab() {
		
		JPanel pnl1 = createGeneralPanel();
		JPanel pnl2 = createRowDimensionLabelPanel();
		JPanel pnl3 = createColumnWidthPanel();
		
		// Set an empty border around the whole thing (instead of around
		//	all the panels
		setBorder(BorderFactory.createEmptyBorder(5, 3, 5, 3)); 

        setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1;	// These panels are sized horizontally
		gbc.weighty = 0;	// but not vertically		
		
		LtBasePropDialog.addUsingGBL(this, pnl1, gbc, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, new Insets(5,5,5,5));
		LtBasePropDialog.addUsingGBL(this, pnl2, gbc, 0, 1, 1, 1, GridBagConstraints.NORTHWEST, new Insets(0,5,5,5));					//	All others no top inset
		LtBasePropDialog.addUsingGBL(this, pnl3, gbc, 0, 2, 1, 1, GridBagConstraints.NORTHWEST, new Insets(0,5,5,5));

		/*
		 * 	An empty stretching panel at the bottom absorbs the vertical excess when the dialog
		 *		is expanded, keeping the other panels packed at the top.
		 */
		gbc.weighty = 1;
		gbc.fill = GridBagConstraints.BOTH;
		JPanel pnl = new JPanel();
		LtBasePropDialog.addUsingGBL(this, pnl, gbc, 0, 3, 1, 1, GridBagConstraints.NORTHWEST, new Insets(0,0,0,0));
	}
   
   
	private JPanel createGeneralPanel() {

		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		
		panel.setBorder(BorderFactory.createTitledBorder(LtResUtil.getString("TablePropGeneralGeneral")));

        mHideEmptyRow = new JCheckBox(LtResUtil.getString("TablePropGeneralHideEmpty"));
        mHideEmptyRow.setMnemonic((int)LtResUtil.getObject("TablePropGeneralHideEmpty_KEY"));

		// Let the check box take the horizontal space of its container
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		
		LtBasePropDialog.addUsingGBL(panel, mHideEmptyRow, gbc, 0, 0, 2, 1, GridBagConstraints.NORTHWEST, new Insets(0,5,5,5));

		return panel;
	}
   

	private JPanel createRowDimensionLabelPanel() {

		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		
		panel.setBorder(BorderFactory.createTitledBorder(LtResUtil.getString("TablePropGeneralRowDim")));

        mInCornerRadio = new JRadioButton(LtResUtil.getString("TablePropGeneralInConer"));
        mInCornerRadio.setMnemonic((int)LtResUtil.getObject("TablePropGeneralInConer_KEY"));
        mNestedRadio = new JRadioButton(LtResUtil.getString("TablePropGeneralNested"));
        mNestedRadio.setMnemonic((int)LtResUtil.getObject("TablePropGeneralNested_KEY"));

		mRowLabelsGroup = new WindowsButtonGroup();
		mRowLabelsGroup.add(mInCornerRadio);
		mRowLabelsGroup.add(mNestedRadio);

		GridBagConstraints gbc = new GridBagConstraints();
		LtBasePropDialog.addUsingGBL(panel, mInCornerRadio,  gbc, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, new Insets(0,5,5,5));
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		LtBasePropDialog.addUsingGBL(panel, mNestedRadio, gbc, 0, 1, 1, 1, GridBagConstraints.NORTHWEST, new Insets(0,5,0,5));

		return panel;
	}
	

	private JPanel createColumnWidthPanel() {

		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		
		panel.setBorder(BorderFactory.createTitledBorder(LtResUtil.getString("TablePropGeneralColumnWidth")));

		JLabel minColumnLabel = new JLabel(LtResUtil.getString("TablePropGeneralMinColmnWidth"));
		JLabel maxColumnLabel = new JLabel(LtResUtil.getString("TablePropGeneralMaxColmnWidth"));
		JLabel minRowLabel = new JLabel(LtResUtil.getString("TablePropGeneralMinRowWidth"));
		JLabel maxRowLabel = new JLabel(LtResUtil.getString("TablePropGeneralMaxRowWidth"));

		// The values are placeholders; they'll be over-written by the appropriate values at dialog entry
		mMinColumnWidth = createSpinnerByUnit(36, 15, 2000); 
		mMaxColumnWidth = createSpinnerByUnit(72, 15, 2000); 
		
		mMinRowWidth = createSpinnerByUnit(36, 15, 2000); 
		mMaxRowWidth = createSpinnerByUnit(120, 15, 2000);

		AccessibilityUtil.makeSpinnerAccessible(mMinColumnWidth, minColumnLabel, "TablePropGeneralMinColmnWidth", LtResUtil.getDefaultResourceBundle());
		AccessibilityUtil.makeSpinnerAccessible(mMaxColumnWidth, maxColumnLabel, "TablePropGeneralMaxColmnWidth", LtResUtil.getDefaultResourceBundle());
		AccessibilityUtil.makeSpinnerAccessible(mMinRowWidth, minRowLabel, "TablePropGeneralMinRowWidth", LtResUtil.getDefaultResourceBundle());
		AccessibilityUtil.makeSpinnerAccessible(mMaxRowWidth, maxRowLabel, "TablePropGeneralMaxRowWidth", LtResUtil.getDefaultResourceBundle());

		GridBagConstraints gbc = new GridBagConstraints();
		LtBasePropDialog.addUsingGBL(panel, minColumnLabel, gbc, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, new Insets(5,5,5,5));
		LtBasePropDialog.addUsingGBL(panel, maxColumnLabel, gbc, 0, 1, 1, 1, GridBagConstraints.NORTHWEST, new Insets(0,5,5,5));
		LtBasePropDialog.addUsingGBL(panel, minRowLabel, gbc, 0, 2, 1, 1, GridBagConstraints.NORTHWEST, new Insets(0,5,5,5));
		LtBasePropDialog.addUsingGBL(panel, maxRowLabel, gbc, 0, 3, 1, 1, GridBagConstraints.NORTHWEST, new Insets(0,5,5,5));

		LtBasePropDialog.addUsingGBL(panel, mMinColumnWidth, gbc, 1, 0, 1, 1, GridBagConstraints.NORTHWEST, new Insets(5,10,5,10));
		LtBasePropDialog.addUsingGBL(panel, mMaxColumnWidth, gbc, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, new Insets(5,10,5,10));
		LtBasePropDialog.addUsingGBL(panel, mMinRowWidth, gbc, 1, 2, 1, 1, GridBagConstraints.NORTHWEST, new Insets(5,10,5,10));
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		LtBasePropDialog.addUsingGBL(panel, mMaxRowWidth, gbc, 1, 3, 1, 1, GridBagConstraints.NORTHWEST, new Insets(5,10,5,10));

		return panel;
	}


	private NumberSpinner createSpinnerByUnit(int initial, int lowestAllowedValue, int greatestAllowedValue) {
		
		NumberSpinner result = null;

		//  Make spinner according to measurement system
		String measurementStr = mEditorInfo.getMeasurementStr();

        if      (measurementStr.equals(IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES[0])) {

			result = createNumberSpinner(initial, lowestAllowedValue, greatestAllowedValue, true, 1);
	    }
		else if (measurementStr.equals(IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES[1])) {

			result = createNumberSpinner(DrawUtil.convertToUserValue(initial, 0, 1),
                                         DrawUtil.convertToUserValue(lowestAllowedValue, 0, 1),
                                         DrawUtil.convertToUserValue(greatestAllowedValue, 0, 1), 2,
                                         true, 0.01);
		}
   	    else if (measurementStr.equals(IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES[2])) {

			result = createNumberSpinner(DrawUtil.convertToUserValue(initial, 0, 2), 
                                         DrawUtil.convertToUserValue(lowestAllowedValue, 0, 2),
                                         DrawUtil.convertToUserValue(greatestAllowedValue, 0, 2), 2,
                                         true, 0.01);
	   	} 
		else {	// Default = points

			result = createNumberSpinner(initial, lowestAllowedValue, greatestAllowedValue, true, 1);
		}

		return result;
    }
	

    // For the spinners - gets the value of the spinner's text field as a double.
    // Only get a value if text field has non-empty text
    public Double getSpinnerDoubleValue(NumberSpinner spinner) {

        Double newvalue = null ; // null means no usable value
        JTextField nsTextField = (JTextField)spinner.getEditor();

        // Only a FloatTextField editor yields a value; any other editor type always returns null.
        if ( nsTextField instanceof FloatTextField )
        {
           // Blank or whitespace-only text gives null rather than a parse error. Text that is not
           // blank but not a number is passed to parseDouble as it stands.
           if ( nsTextField.getText().trim().length() > 0 )
              newvalue = Double.parseDouble(nsTextField.getText()) ;
        }
        
        return newvalue;
    }


    private void loadMinMaxToSpinners(Length minLength, Length maxLength, NumberSpinner minSpinner, NumberSpinner maxSpinner) {

		// A null Length leaves that spinner at its current value, so a missing min or max does not
		// clear the other one.
		if (minLength != null)
			loadMeasureSpinner(minSpinner, minLength);
		
		if (maxLength != null)
			loadMeasureSpinner(maxSpinner, maxLength);
	}

	/*
	 * 	Lists the controls of this panel in their order.
	 */
	@Override
    protected void setComponentOrder() {

		mComponentOrder.add(mHideEmptyRow);
		// The group is added instead of each radio button, so the group counts as one stop in the
		// order.
		mComponentOrder.add(mRowLabelsGroup);	// Non-orthodox: the group rather than a single control
		// The spinner's editor is added rather than the spinner itself, so the text field is what
		// takes the focus.
		mComponentOrder.add(mMinColumnWidth.getEditor());	// Non-orthodox: the spinner's text field
		mComponentOrder.add(mMaxColumnWidth.getEditor());
		mComponentOrder.add(mMinRowWidth.getEditor());
		mComponentOrder.add(mMaxRowWidth.getEditor());
	}
   
	
	/*
	 *  @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
	 */
	@Override
    public void itemStateChanged(ItemEvent ie) {

		if (!mDoListening) 
			return;
		
		Object source = ie.getItem();

		// The check box reacts to both selection and deselection, so it is handled before the
		// SELECTED-only filter below.
		if (source == mHideEmptyRow) {	// hide empty rows and columns

			this.setModifiedState(true);
			mParentDlg.updateTable();
			return;
		}
		
		// A radio group fires a DESELECTED event for the old button as well as SELECTED for the
		// new one; only the SELECTED event is acted on, so each switch updates once.
		if (ie.getStateChange() != ItemEvent.SELECTED)
			return;
		
		// One of the radio buttons has just been selected: update the sample specs
		//	and set the modified state
		if (source == mInCornerRadio || source == mNestedRadio) {
			
			// NOTE THAT THE TABLE LOOK IS STILL UNMODIFIED AT THIS POINT: WE WAIT FOR THE APPLY
			BaseTableProperties.applyRowDimensionLabel(mGeneralProperties.getSampleVisSpec(), mInCornerRadio.isSelected());
			// Both the plain and the decorated sample specs are updated, so either preview shows
			// the new row label position.
			BaseTableProperties.applyRowDimensionLabel(mGeneralProperties.getDecoSampleVisSpec(), mInCornerRadio.isSelected());
			this.setModifiedState(true);
		} else {
			this.setModifiedState(true);
		}
		
		mParentDlg.updateTable();
	}
	
}
