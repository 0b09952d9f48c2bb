/*
 * Builds and runs the General tab of a table properties dialog: a hide-empty check box, a pair of
 * radio buttons that put the row dimension labels in the corner or nested, four spinners for
 * minimum and maximum column and row label widths, and a sample preview. The constructor lays out
 * the widgets, then wraps the dialog's table UI properties in a GeneralUIProperties helper.
 * initTab copies the helper's values into the widgets with listening off. After that, the item
 * listener and the spinner callback set the modified state and the width dirty flags. isValidTab
 * rejects any minimum above its maximum, and applyTab writes back only what changed before passing
 * the given CompoundEdit to the helper.
 */
package com.ibm.statistics.lighttable.ui.edit.dialogs.tableproperties;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.edit.dialogs.BasePropTabPanel;
import com.ibm.statistics.lighttable.ui.edit.dialogs.LtBaseDialog;
import com.ibm.statistics.lighttable.ui.edit.dialogs.LtBasePropDialog;
import com.ibm.statistics.lighttable.ui.edit.dialogs.PreviewCanvas;
import com.spss.shared.export.table_look.BaseTableProperties;
import com.spss.uitools.controls.NumberSpinner;
import com.spss.uitools.controls.WindowsButtonGroup;
import com.spss.uitools.help.StatsHelp;
import com.spss.uitools.util.AccessibilityUtil;
import com.spss.uitools.util.DrawUtil;
import com.spss.uitools.util.IOptionConstants;
import com.spss.vis.specification.Length;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.undo.CompoundEdit;

public class TablePropGeneralPanel extends BasePropTabPanel implements ItemListener{

    /**
     * Helper holding the loaded table values: initTab reads from it, applyTab compares against it
     * and writes through it, and itemStateChanged updates its two sample specs.
     */
    private GeneralUIProperties mGeneralProperties;

    private JCheckBox mHideEmptyRow;

    private WindowsButtonGroup  mRowLabelsGroup;
    private JRadioButton mInCornerRadio;
    private JRadioButton mNestedRadio;
    
    private NumberSpinner mMinColumnWidth;
    private NumberSpinner mMaxColumnWidth;
    private NumberSpinner mMinRowWidth;
    private NumberSpinner mMaxRowWidth;
    
    /**
     * Set by onSpinnerChanged and cleared by setModifiedState(false); applyTab rewrites a width
     * pair only when its flag is set, so spinners the user never touched do not push their values
     * back.
     */
    private boolean mIsColumnLabelWidthDirty;
    private boolean mIsRowLabelWidthDirty;
    

    /**
     * buildTab must run before setComponentOrder, which reads the check box, button group and
     * spinners that buildTab creates.
     */
    public TablePropGeneralPanel(LtBasePropDialog dialog, LtEditorInfo editorInfo){
        super(dialog, editorInfo);
        buildTab();
        setComponentOrder();
        mGeneralProperties = new GeneralUIProperties(dialog.getTableUIProp());
    }

    /**
     * Resets the label width dirty flags when the modified state is cleared.
     * 
     * @param b
     */
    public void setModifiedState(boolean b ) {
        super.setModifiedState(b);
        // Only clearing the modified state resets the flags; setting it leaves them as
        // onSpinnerChanged left them.
        if (!b) {
            // b is false here, so both flags become false.
            mIsColumnLabelWidthDirty = mIsRowLabelWidthDirty = b;
        }
    }

    protected void initTab() {
        // Listening is off while the widgets are filled, so the selections and spinner loads below
        // are not taken as user edits and do not set the modified state.
        mDoListening = false;

        //Initialize GeneralProperties
        mGeneralProperties.initLoad();
        
        // Nested is selected whenever the helper does not report the in-corner placement.
        if (mGeneralProperties.isInCorner()){
            mInCornerRadio.setSelected(true);
        }else{
            mNestedRadio.setSelected(true);
        }
        
        // Row spinners load first, then column spinners; a null Length leaves its spinner at the
        // value it already shows, such as the default from createSpinnerByUnit.
        loadMinMaxToSpinners(mGeneralProperties.getMinRowLabelWidth(),
                                   mGeneralProperties.getMaxRowLabelWidth(), 
                                   mMinRowWidth, mMaxRowWidth);
        loadMinMaxToSpinners(mGeneralProperties.getMinColumnLabelWidth(), 
                                   mGeneralProperties.getMaxColumnLabelWidth(),
                                    mMinColumnWidth, mMaxColumnWidth);

        mHideEmptyRow.setSelected(mGeneralProperties.isHideEmpty());
        
        mInCornerRadio.addItemListener(this);
        mNestedRadio.addItemListener(this);
        mHideEmptyRow.addItemListener(this);

        // Turned back on only after every widget is loaded and the listeners are attached.
        mDoListening = true;

    }

    protected void applyTab(CompoundEdit edit) {
        
        //now update General properties
        if (mGeneralProperties.isHideEmpty() != mHideEmptyRow.isSelected()){
            mGeneralProperties.applyHideEmpty(null, mHideEmptyRow.isSelected(), true);    
        }
        
        if (mGeneralProperties.isInCorner() != mInCornerRadio.isSelected()) {
            mGeneralProperties.applyRowDimensionLabel(null, mInCornerRadio.isSelected(), true);
        }
        
        // The unit string is appended to each spinner value to form the Length text; for a spinner
        // showing 36, the text is 36 followed by the unit. measureSystem is passed alongside.
        String unit = mEditorInfo.getMeasurementUnit();
        String measureSystem = mEditorInfo.getMeasurementStr();

        // The min and max of a pair are written together, even if only one of the two spinners
        // moved.
        if (mIsRowLabelWidthDirty) {
            Length minWidth = new Length(mMinRowWidth.getValue() + unit);
            Length maxWidth = new Length(mMaxRowWidth.getValue() + unit);

            mGeneralProperties.applyRowLabelColumnWidth(null, minWidth, maxWidth, measureSystem, unit, true);
        }

        if (mIsColumnLabelWidthDirty) {
            Length minWidth = new Length(mMinColumnWidth.getValue() + unit);
            Length maxWidth = new Length(mMaxColumnWidth.getValue() + unit);

            mGeneralProperties.applyColumnLabelColumnWidth(null, minWidth, maxWidth, measureSystem, unit, true);
        }
        
        // Runs on every apply, whether or not anything above changed, and hands edit and the
        // localized undo name to the helper.
        mGeneralProperties.updateTableLookHashtable(edit, LtResUtil.getString("TablePropUndoEditPresName"));
            
    }

    //check max >= min
    protected boolean isValidTab(){
        // Values are compared through Comparable after an unchecked cast; if any value is not
        // Comparable, the check is skipped and the tab counts as valid.
        Object o = mMinRowWidth.getValue();
        Object n = mMaxRowWidth.getValue();

        Object p = mMinColumnWidth.getValue();
        Object q = mMaxColumnWidth.getValue();
        
        if ((o instanceof Comparable) && (n instanceof Comparable) &&(p instanceof Comparable) && (q instanceof Comparable)) {
            // A minimum of 120 against a maximum of 72 gives compareTo > 0 and is invalid; equal
            // values pass.
            boolean isInvalidRow = ((Comparable<Object>)o).compareTo(n) > 0;
            boolean isInvalidCol = ((Comparable<Object>)p).compareTo(q) > 0;
            if (isInvalidRow || isInvalidCol){
                showErrorMessage(LtResUtil.getString("TablePropGeneralErrorMsg"), LtResUtil.getString("TableEditorFrameTitle"));
                // When both pairs are wrong, focus goes to the minimum row spinner and the column
                // error shows again on the next try.
                if (isInvalidRow){      //focus row
                    mMinRowWidth.getEditor().requestFocusInWindow();
                } else {
                    mMinColumnWidth.getEditor().requestFocusInWindow();
                }
                return false;
            }
        }
        return true;        
    }
   
    protected void launchHelp() {
        StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE, "idh_idd_tableprop_general");
    }
    
    @Override
    protected void onSpinnerChanged(NumberSpinner source) {
        // Spinner events fired while initTab loads values are ignored.
        if (mDoListening) {
            setModifiedState(true);
            // Any spinner other than the two column spinners counts as a row spinner, so a new
            // spinner added to this tab would mark the row widths dirty.
            if (source == mMinColumnWidth || source == mMaxColumnWidth) {
                mIsColumnLabelWidthDirty = true;
            } else {
                mIsRowLabelWidthDirty = true;
            }
        }
    }
    
    /**
     * The general, row-label and width panels stack in column 0, rows 0 to 2. The sample panel
     * sits in column 1 and spans all three rows. BOTH fill with weights of 1 lets every cell grow
     * with the tab.
     */
    private void buildTab(){
        JPanel generalPanel = createGeneralPanel();
        JPanel rowLabelsPanel = createRowDimensionLabelPanel();
        JPanel columnWidthPanel = createColumnWidthPanel();

        // mPreviewCanvas is assigned here and handed to the sample panel at 350 by 250.
        mPreviewCanvas = new PreviewCanvas();
        JPanel samplePanel = new JPanel();
        samplePanel.setLayout(new BorderLayout());
        samplePanel.add(LtBaseDialog.createSamplePanel(LtResUtil.getString("TablePropGeneralSample"), mPreviewCanvas, this.getSampleVisSpec(), new Dimension(350, 250)));
        
        setBorder(BorderFactory.createEmptyBorder(5, 3, 5, 3)); 
        setLayout(new GridBagLayout());        
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        LtBasePropDialog.addUsingGBL(this, 
                generalPanel, gbc, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, new Insets(5, 5, 5, 5));
        LtBasePropDialog.addUsingGBL(this, 
                rowLabelsPanel, gbc, 0, 1, 1, 1, GridBagConstraints.NORTHWEST, new Insets(0, 5, 5, 5));
        LtBasePropDialog.addUsingGBL(this, 
                columnWidthPanel, gbc, 0, 2, 1, 1, GridBagConstraints.NORTHWEST, new Insets(0, 5, 5, 5));
        LtBasePropDialog.addUsingGBL(this, 
                samplePanel, gbc, 1, 0, 1, 3, GridBagConstraints.NORTHWEST, new Insets(5, 0, 5, 5));
    }

    private JPanel createGeneralPanel(){
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        panel.setBorder(BorderFactory.createTitledBorder(LtResUtil.getString("TablePropGeneralGeneral")));
        mHideEmptyRow = new JCheckBox(LtResUtil.getString("TablePropGeneralHideEmpty")); 
        mHideEmptyRow.setMnemonic((Integer)LtResUtil.getObject("TablePropGeneralHideEmpty_KEY"));
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx = 1.0;
        // The check box spans two columns; anchoring it to FIRST_LINE_START keeps it at the top
        // left as the panel widens.
        LtBasePropDialog.addUsingGBL(panel, mHideEmptyRow, gbc, 0, 0, 2, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 5, 5, 5));
        
        return panel;
    }
    private JPanel createRowDimensionLabelPanel(){
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        panel.setBorder(BorderFactory.createTitledBorder(LtResUtil.getString("TablePropGeneralRowDim")));
        mInCornerRadio = new JRadioButton(LtResUtil.getString("TablePropGeneralInConer")); 
        mInCornerRadio.setMnemonic((Integer)LtResUtil.getObject("TablePropGeneralInConer_KEY"));
        mNestedRadio = new JRadioButton(LtResUtil.getString("TablePropGeneralNested")); 
        mNestedRadio.setMnemonic((Integer)LtResUtil.getObject("TablePropGeneralNested_KEY"));
        // The group holds both radios and is the single entry added for them in setComponentOrder.
        mRowLabelsGroup = new WindowsButtonGroup();
        mRowLabelsGroup.add(mInCornerRadio);
        mRowLabelsGroup.add(mNestedRadio);
        GridBagConstraints gbc = new GridBagConstraints();
        LtBasePropDialog.addUsingGBL(panel, mInCornerRadio, gbc, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0,5,5,5));
        // Weights are set only for the last radio, so the spare space goes after it and both
        // buttons stay at the top left.
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        LtBasePropDialog.addUsingGBL(panel, mNestedRadio, gbc, 0, 1, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0,5,0,5));
        
        return panel;
    }

    private JPanel createColumnWidthPanel(){
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        panel.setBorder(BorderFactory.createTitledBorder(LtResUtil.getString("TablePropGeneralColumnWidth")));

        JLabel minColWidthLbl = new JLabel(LtResUtil.getString("TablePropGeneralMinColmnWidth")); 
        JLabel maxColWidthLbl = new JLabel(LtResUtil.getString("TablePropGeneralMaxColmnWidth"));
        JLabel minRowLbl = new JLabel(LtResUtil.getString("TablePropGeneralMinRowWidth"));
        JLabel maxRowLbl = new JLabel(LtResUtil.getString("TablePropGeneralMaxRowWidth")); 
        
        // Defaults are 36 and 72 for column labels and 36 and 120 for row labels, with a range of
        // 15 to 2000, before createSpinnerByUnit adapts them to the current measurement system.
        mMinColumnWidth =  createSpinnerByUnit(36, 15, 2000);
        mMaxColumnWidth = createSpinnerByUnit(72, 15, 2000);

        mMinRowWidth = createSpinnerByUnit(36, 15, 2000);
        mMaxRowWidth = createSpinnerByUnit(120, 15, 2000);
        
        
        // Each spinner is tied to its visible label and resource key from the default bundle.
        AccessibilityUtil.makeSpinnerAccessible(mMinColumnWidth, minColWidthLbl, "TablePropGeneralMinColmnWidth", LtResUtil.getDefaultResourceBundle());
        AccessibilityUtil.makeSpinnerAccessible(mMaxColumnWidth, maxColWidthLbl, "TablePropGeneralMaxColmnWidth", LtResUtil.getDefaultResourceBundle());
        
        AccessibilityUtil.makeSpinnerAccessible(mMinRowWidth, minRowLbl, "TablePropGeneralMinRowWidth", LtResUtil.getDefaultResourceBundle());
        AccessibilityUtil.makeSpinnerAccessible(mMaxRowWidth, maxRowLbl, "TablePropGeneralMaxRowWidth", LtResUtil.getDefaultResourceBundle());

        GridBagConstraints gbc = new GridBagConstraints();
        LtBasePropDialog.addUsingGBL(panel, minColWidthLbl, gbc, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(5,5,5,5));
        LtBasePropDialog.addUsingGBL(panel, maxColWidthLbl, gbc, 0, 1, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0,5,5,5));    
        LtBasePropDialog.addUsingGBL(panel, minRowLbl, gbc, 0, 2, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0,5,5,5));    
        LtBasePropDialog.addUsingGBL(panel, maxRowLbl, gbc, 0, 3, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0,5,5,5));    
        LtBasePropDialog.addUsingGBL(panel, mMinColumnWidth, gbc, 1, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(5,10,5,10));    
        LtBasePropDialog.addUsingGBL(panel, mMaxColumnWidth, gbc, 1, 1, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(5,10,5,10));    
        LtBasePropDialog.addUsingGBL(panel, mMinRowWidth, gbc, 1, 2, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(5,10,5,10));
        // Weights are set only before the last spinner, so the extra space falls beyond the grid's
        // last cell.
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        LtBasePropDialog.addUsingGBL(panel, mMaxRowWidth, gbc, 1, 3, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(5,10,5,10));
        return panel;
    }
    
    private NumberSpinner createSpinnerByUnit(int def, int min, int max) {
        NumberSpinner widthSpinner = null;
        // Calling equals on this string requires getMeasurementStr to return non-null.
        String measureStr = mEditorInfo.getMeasurementStr();
        // The first measurement system gets an integer spinner with a step of 1 on the raw values.
        if (measureStr.equals(IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES[0])) {
            //create number spinner
            widthSpinner = createNumberSpinner(def, min, max, true, 1);
        } else if (measureStr.equals(IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES[1])) {
            // The second and third systems pass def, min and max each through
            // DrawUtil.convertToUserValue, with 1 or 2 as the last argument. Each gets two
            // decimals and a step of 0.01.
            widthSpinner = createNumberSpinner(DrawUtil.convertToUserValue(def, 0,
                                       1), 
                                       DrawUtil.convertToUserValue(min, 0,
                                       1),
                                       DrawUtil.convertToUserValue(max, 0,
                                       1), 
                                       2, true, 0.01);
        } else if (measureStr.equals(IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES[2])){
            widthSpinner = createNumberSpinner(DrawUtil.convertToUserValue(def, 0,
                                       2), 
                                       DrawUtil.convertToUserValue(min, 0,
                                       2),
                                       DrawUtil.convertToUserValue(max, 0,
                                       2), 
                                       2, true, 0.01);
        } else {
            // An unrecognized measurement string falls back to the same integer spinner as the
            // first system.
            widthSpinner = createNumberSpinner(def, min, max, true, 1);
        }
        return widthSpinner;
    }
    
    /**
     * Each bound is loaded on its own, so a null min with a non-null max still updates the max
     * spinner.
     */
    private void loadMinMaxToSpinners(Length min, Length max,
                                            NumberSpinner minSpinner, NumberSpinner maxSpinner){
        if (min != null){
            loadMeasureSpinner(minSpinner, min);            
        }
        if (max != null){
            loadMeasureSpinner(maxSpinner, max);    
        }
    }

    
    protected void setComponentOrder(){
       // The spinners' editors, not the spinners, are listed, and the radio pair appears once
       // through its group, giving six entries in top-to-bottom order.
       mComponentOrder.add(mHideEmptyRow);
       mComponentOrder.add(mRowLabelsGroup);
       mComponentOrder.add(mMinColumnWidth.getEditor());     
       mComponentOrder.add(mMaxColumnWidth.getEditor());
       mComponentOrder.add(mMinRowWidth.getEditor());
       mComponentOrder.add(mMaxRowWidth.getEditor());
    }

        @Override
        public void itemStateChanged(ItemEvent e) {
            // Events from initTab's own selections are dropped here.
            if (!mDoListening){
                return;
            }
            Object source = e.getItem();
            // The check box marks the tab modified on both check and uncheck, and does not touch
            // the preview.
            if (source == mHideEmptyRow){
                setModifiedState(true);
                return;
            }
            // Only SELECTED events go on, so deselecting the other radio during a switch does not
            // run a second preview update.
            if(e.getStateChange() != ItemEvent.SELECTED) {
                return;
            }
            if(source == mInCornerRadio || source == mNestedRadio) {
                // Both the plain and the decorated sample specs get the new placement before the
                // preview scale change event fires.
                BaseTableProperties.applyRowDimensionLabel(mGeneralProperties.getSampleVisSpec(), mInCornerRadio.isSelected());
                BaseTableProperties.applyRowDimensionLabel(mGeneralProperties.getDecoSampleVisSpec(), mInCornerRadio.isSelected());
                firePreviewScaleChangeEvent();
            } else {
                // Reached only by a SELECTED event from an item other than the two radios and the
                // check box.
                firePreviewXmlChangeEvent();                
            }
            setModifiedState(true);
        }

}
