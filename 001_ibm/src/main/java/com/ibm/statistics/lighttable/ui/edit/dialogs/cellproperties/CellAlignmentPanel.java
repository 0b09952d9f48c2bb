/*
 * Provides the alignment tab of a cell properties dialog, with radio buttons for horizontal and
 * vertical alignment, a decimal-offset spinner, four margin spinners and a preview drawn by a
 * visualization engine. initTab builds the spinners for the current measurement unit, loads the
 * first selected cell's alignment and margins, and only then attaches the button listeners. Button
 * and spinner events update the alignment enums, repaint the preview and mark the tab modified.
 * Each paint runs updateSampleSpec, which turns the enums into string properties through
 * setNewAlignment and writes them into the labeling style of a specification parsed once in the
 * constructor. applyTab reads the buttons and spinners, converts the values to points and adds one
 * undoable alignment edit per valid selected cell.
 */
package com.ibm.statistics.lighttable.ui.edit.dialogs.cellproperties;

import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.edit.CellPropInfo;
import com.ibm.statistics.lighttable.ui.edit.dialogs.BasePropTabPanel;
import com.ibm.statistics.lighttable.ui.edit.dialogs.LtBasePropDialog;
import com.ibm.statistics.lighttable.ui.edit.dialogs.PreviewCanvas;
import com.ibm.statistics.lighttable.ui.edit.undo.SetCellAlignmentEdit;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;
import com.ibm.statistics.lighttable.util.CellAlignment;
import com.spss.shared.export.table_look.BaseTableProperties;
import com.spss.uitools.controls.NumberSpinner;
import com.spss.uitools.controls.WindowsButtonGroup;
import com.spss.uitools.help.StatsHelp;
import com.spss.uitools.util.IOptionConstants;
import com.spss.vis.Visualization;
import com.spss.vis.VisualizationFactory;
import com.spss.vis.exception.VisualizationException;
import com.spss.vis.specification.Length;
import com.spss.vis.specification.VisualizationSpecification;
import com.spss.vis.specification.style.RelativeLocationType;
import com.spss.vis.specification.style.StyleSpecification;
import com.spss.vis.specification.style.TextAlignmentType;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.undo.CompoundEdit;

/**
 * The panel is its own ActionListener for the eight alignment buttons and its own ChangeListener
 * for the five spinners, so each handler tells sources apart by comparing object identity.
 */
public class CellAlignmentPanel extends BasePropTabPanel implements ActionListener, ChangeListener {

    static String copyright()
    {
    	return "\n\n(C) Copyright Acme Software 1989, 2013.\n\n";    // $NON-NLS-1$
    }
    
    /**
     * Mirrors the five horizontal buttons; setNewAlignment maps each value to the lowercase string
     * the preview style converters match on.
     */
    enum HorzAlignType {
        Left, Center, Right, Mixed, Decimal
    }

    /**
     * setNewAlignment writes Top as "positive" and Bottom as "negative"; Center stays "center".
     */
    enum VerticalAlignmentType {
        Top, Center, Bottom
    }
    
    /**
     * Parsed once by the two-argument constructor and then changed in place on every preview
     * paint; it stays null if parsing throws.
     */
    private VisualizationSpecification mPreviewVisSpec;

    private JPanel mPreviewPanel;

    private JRadioButton mLeftAlign;
    private JRadioButton mHorzCenterAlign;
    private JRadioButton mRightAlign;
    private JRadioButton mMixedAlign;
    private JRadioButton mDecimalAlign;
    
    private NumberSpinner mSpinner;
    

    private JRadioButton mTopAlign;
    private JRadioButton mVertCenterAlign;
    private JRadioButton mBottomAlign;

    private NumberSpinner mMarginTop;
    private NumberSpinner mMarginLeft;
    private NumberSpinner mMarginRight;
    private NumberSpinner mMarginBottom;

    /**
     * Both enums start at Center, but initTab sets horizontal to Mixed before any cell data is
     * loaded.
     */
    private HorzAlignType mHorzAlign = HorzAlignType.Center;
    private VerticalAlignmentType mVertAlign = VerticalAlignmentType.Center;

    private boolean isAlignModified = false;
    /**
     * Editor of the offset spinner: its text is read as the decimal offset in the user's unit, and
     * its enabled flag decides whether the preview shows an offset. It is assigned together with
     * the four margin editors in attachTextFields.
     */
    private JTextField mDecimalTextField;
	private JTextField mTopTextField;
	private JTextField mBottomTextField;
	private JTextField mLeftTextField;
	private JTextField mRightTextField;
	private JPanel mMarginPanel;
	private JPanel mOffSetSpinnerPanel;
	private JLabel mOffsetLbl;
	/**
	 * True when the loaded cell holds a number; only the preview reads it, to draw Mixed alignment
	 * as right for numbers and left for everything else.
	 */
	private boolean mIsNumber = false;

	/**
	 * The UI is built first because initTab later refills the margin and offset panels that
	 * buildTab creates. The preview spec is then parsed from a fixed XML prefix, the shared sample
	 * cell value and a suffix; parse errors are only printed.
	 */
	public CellAlignmentPanel(LtBasePropDialog dialog, LtEditorInfo info) {
        super(dialog, info);

        buildTab();

        try {
        	String dynamicPattern = CellPreviewString.sChartXMLPattern1 + CellFormatPanel.sCellValue + CellPreviewString.sChartXMLPattern2;
            mPreviewVisSpec = new VisualizationSpecification(new StringReader(dynamicPattern));       
        } catch (IOException e) {
            e.printStackTrace();
        } catch (VisualizationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Neither buildTab nor the preview parse runs here, so no panels, buttons or spinners exist on
     * an instance built this way.
     */
    public CellAlignmentPanel(LtEditorInfo info) {
        super(null, info);
    }

    /**
     * Stacks the preview, horizontal, vertical and margin panels in one column. It keeps the
     * preview panel for repaints and the margin panel for refreshMarginPanel to refill.
     */
    private void buildTab() {
        JPanel previewPanel = createPreviewPanel();
        JPanel horzAlignPanel = createHorzAlignPanel();
        JPanel vertAlignPanel = createVertAlignPanel();
        JPanel marginPanel = createMarginPanel();

        mPreviewPanel = previewPanel;
        mMarginPanel = marginPanel;

        this.setBorder(BorderFactory.createEmptyBorder(5, 3, 5, 3));
        this.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        LtBasePropDialog.addUsingGBL(this, previewPanel, gbc, 0, 0, 1, 1,
                GridBagConstraints.FIRST_LINE_START, new Insets(5, 5, 5, 5));
        LtBasePropDialog.addUsingGBL(this, horzAlignPanel, gbc, 0, 1, 1, 1,
                GridBagConstraints.FIRST_LINE_START, new Insets(0, 5, 5, 5));
        LtBasePropDialog.addUsingGBL(this, vertAlignPanel, gbc, 0, 2, 1, 1,
                GridBagConstraints.FIRST_LINE_START, new Insets(0, 5, 5, 5));
        // weighty is raised only before the margin panel is added, so that last row is the one
        // that takes any extra vertical space.
        gbc.weighty = 1.0;
        LtBasePropDialog.addUsingGBL(this, marginPanel, gbc, 0, 3, 1, 1,
                GridBagConstraints.FIRST_LINE_START, new Insets(0, 5, 5, 5));

    }

    private JPanel createPreviewPanel() {
        JPanel retPanel = new JPanel();

        retPanel.setLayout(new GridBagLayout());
        retPanel
                .setBorder(BorderFactory.createTitledBorder(LtResUtil
                        .getString("CellFontPreview"))); //$NON-NLS-1$

        // Renders a fresh preview on every paint. The width is the canvas width less 10 but never
        // below 150, and the height is always 50; for example, a 300-pixel canvas renders at
        // 290×50 and a 100-pixel one at 150×50.
        JPanel previewCanvas = new JPanel() {
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);

                Graphics2D g2d = (Graphics2D) g;

                // updateSampleSpec runs outside the try block, so only failures while building and
                // rendering the visualization are caught and printed.
                if (updateSampleSpec()) {

                    try {
                        // A new Visualization is made from the shared, already updated spec each
                        // time; nothing is cached between paints.
                        Visualization vis = VisualizationFactory.getInstance()
                                .makeVisualization(mPreviewVisSpec);
                        Dimension size = getSize();

                        size.width = Math.max(size.width - 10, 150);

                        vis.setOutputSize(size.width, 50);
                        vis.setRenderingHints(PreviewCanvas.sMap);
                        Image visImage = vis.makeImage();

                        g2d.drawImage(visImage, 0, 0, null);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        // The preferred size matches the minimum rendered size of 150×50.
        previewCanvas.setPreferredSize(new Dimension(150, 50));
        previewCanvas.setBorder(BorderFactory
                .createLineBorder(Color.black));
        retPanel.add(previewCanvas);
        return retPanel;
    }

    private JPanel createHorzAlignPanel() {
        JPanel retPanel = new JPanel();
        retPanel.setLayout(new GridBagLayout());
        retPanel.setBorder(BorderFactory.createTitledBorder(LtResUtil
                .getString("CellFontHorzAlign"))); //$NON-NLS-1$

        mLeftAlign = new JRadioButton(LtResUtil.getString("CellFontLeft")); //$NON-NLS-1$
        // Mnemonic resources are cast to Integer, so each *_KEY entry has to be stored as an
        // Integer object.
        mLeftAlign.setMnemonic(((Integer) LtResUtil
                .getObject("CellFontLeft_KEY")).intValue()); //$NON-NLS-1$

        mHorzCenterAlign = new JRadioButton(LtResUtil
                .getString("CellFontHCenter")); //$NON-NLS-1$
        mHorzCenterAlign.setMnemonic(((Integer) LtResUtil
                .getObject("CellFontHCenter_KEY")).intValue()); //$NON-NLS-1$

        mRightAlign = new JRadioButton(LtResUtil.getString("CellFontRight")); //$NON-NLS-1$
        mRightAlign.setMnemonic(((Integer) LtResUtil
                .getObject("CellFontRight_KEY")).intValue()); //$NON-NLS-1$

        mMixedAlign = new JRadioButton(LtResUtil.getString("CellFontMixed"));
        mMixedAlign.setMnemonic(((Integer) LtResUtil
                .getObject("CellFontMixed_KEY")).intValue()); //$NON-NLS-1$

        mDecimalAlign = new JRadioButton(LtResUtil
                .getString("CellFontDecimal"));
        mDecimalAlign.setMnemonic(((Integer) LtResUtil
                .getObject("CellFontDecimal_KEY")).intValue());

        WindowsButtonGroup buttonGroup = new WindowsButtonGroup();

        buttonGroup.add(mLeftAlign);
        buttonGroup.add(mHorzCenterAlign);
        buttonGroup.add(mRightAlign);
        buttonGroup.add(mMixedAlign);
        buttonGroup.add(mDecimalAlign);

        mOffsetLbl = new JLabel(LtResUtil.getString("CellFontOffset")); //$NON-NLS-1$
        mOffsetLbl.setDisplayedMnemonic(((Integer) LtResUtil
                .getObject("CellFontOffset_KEY")).intValue()); //$NON-NLS-1$

        // This point-based spinner is only a placeholder. createSpinnersByUnit, called from
        // initTab, replaces mSpinner with one for the current unit and refills
        // mOffSetSpinnerPanel.
        mSpinner = new NumberSpinner(0, 0, 36, true, 1);
        mOffsetLbl.setLabelFor(mSpinner);

        FlowLayout layout = new FlowLayout(FlowLayout.LEFT);
        layout.setVgap(0);
        layout.setHgap(10);
        mOffSetSpinnerPanel = new JPanel(layout);
        mOffSetSpinnerPanel.add(mSpinner);
        mOffSetSpinnerPanel.add(new JLabel(LtResUtil.getString("CellFontPt")));


        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.HORIZONTAL;
		// Left, Center and Right sit on row 0 and Mixed and Decimal on row 1. The offset label and
		// spinner go on row 2, starting under the Decimal column, and the label's left inset of 25
		// indents it.
		LtBasePropDialog.addUsingGBL(retPanel, mLeftAlign, gbc, 0, 0, 1, 1,
                GridBagConstraints.FIRST_LINE_START, new Insets(0, 5, 5, 5));
		LtBasePropDialog.addUsingGBL(retPanel, mHorzCenterAlign, gbc, 1, 0, 1, 1,
                GridBagConstraints.FIRST_LINE_START, new Insets(0, 5, 5, 5));
		LtBasePropDialog.addUsingGBL(retPanel, mRightAlign, gbc, 2, 0, 1, 1,
                GridBagConstraints.FIRST_LINE_START, new Insets(0, 5, 5, 5));
		LtBasePropDialog.addUsingGBL(retPanel, mMixedAlign, gbc, 0, 1, 1, 1,
                GridBagConstraints.FIRST_LINE_START, new Insets(0, 5, 5, 5));
		LtBasePropDialog.addUsingGBL(retPanel, mDecimalAlign, gbc, 1, 1, 1, 1,
                GridBagConstraints.FIRST_LINE_START, new Insets(0, 5, 5, 5));
		LtBasePropDialog.addUsingGBL(retPanel, mOffsetLbl, gbc, 1, 2, 2, 1,
                GridBagConstraints.FIRST_LINE_START, new Insets(0, 25, 5, 5));
        gbc.weightx = 1.0;
		LtBasePropDialog.addUsingGBL(retPanel, mOffSetSpinnerPanel, gbc, 3, 2, 1, 1,
                GridBagConstraints.FIRST_LINE_START, new Insets(0, 5, 0, 5));

        return retPanel;
    }

    private JPanel createVertAlignPanel() {
        JPanel retPanel = new JPanel();
        retPanel.setLayout(new GridBagLayout());
        retPanel.setBorder(BorderFactory.createTitledBorder(LtResUtil
                .getString("CellFontVertAlign"))); //$NON-NLS-1$

        mTopAlign = new JRadioButton(LtResUtil.getString("CellFontTop")); //$NON-NLS-1$
        mTopAlign.setMnemonic(((Integer) LtResUtil
                .getObject("CellFontTop_KEY")).intValue()); //$NON-NLS-1$

        mVertCenterAlign = new JRadioButton(LtResUtil
                .getString("CellFontVCenter")); //$NON-NLS-1$
        mVertCenterAlign.setMnemonic(((Integer) LtResUtil
                .getObject("CellFontVCenter_KEY")).intValue()); //$NON-NLS-1$

        mBottomAlign = new JRadioButton(LtResUtil.getString("CellFontBottom")); //$NON-NLS-1$
        mBottomAlign.setMnemonic(((Integer) LtResUtil
                .getObject("CellFontBottom_KEY")).intValue()); //$NON-NLS-1$

        WindowsButtonGroup buttonGroup = new WindowsButtonGroup();

        buttonGroup.add(mTopAlign);
        buttonGroup.add(mVertCenterAlign);
        buttonGroup.add(mBottomAlign);

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.HORIZONTAL;
        LtBasePropDialog.addUsingGBL(retPanel, mTopAlign, gbc, 0, 0, 1, 1,
                GridBagConstraints.FIRST_LINE_START, new Insets(0, 5, 5, 5));
        LtBasePropDialog.addUsingGBL(retPanel, mVertCenterAlign, gbc, 0, 1, 1, 1,
                GridBagConstraints.FIRST_LINE_START, new Insets(0, 5, 5, 5));
        gbc.weightx = 1.0;
        LtBasePropDialog.addUsingGBL(retPanel, mBottomAlign, gbc, 0, 2, 1, 1,
                GridBagConstraints.FIRST_LINE_START, new Insets(0, 5, 0, 5));

        return retPanel;
    }

    /**
     * Returns only the titled, empty frame; refreshMarginPanel fills it once initTab knows the
     * measurement unit.
     */
    private JPanel createMarginPanel() {
        JPanel retPanel = new JPanel();
        retPanel.setLayout(new GridBagLayout());
        retPanel.setBorder(BorderFactory.createTitledBorder(LtResUtil
                .getString("CellFontMargins"))); //$NON-NLS-1$

        

        return retPanel;
    }

    /**
     * Copies the current alignment into the preview style: the enums go through setNewAlignment
     * into a string map, and each entry is then written with setValue. It returns true in every
     * case, so the canvas always renders afterwards.
     */
    private boolean updateSampleSpec() {
        HashMap<String, String> updatedFontProp = new HashMap<String, String>();

        StyleSpecification labelStyle = (StyleSpecification) mPreviewVisSpec
                .getSpecification("labelingStyle"); //$NON-NLS-1$

        setNewAlignment(updatedFontProp);

        String textAlignment = updatedFontProp.get("textAlignment"); //$NON-NLS-1$
        String labelLocationVVal = updatedFontProp.get("labelLocationVertical"); //$NON-NLS-1$

        // The preview cannot show Mixed directly, so it draws right alignment for numeric cells
        // and left alignment otherwise. The horizontal location is not touched in this branch.
        if("mixed".equals(textAlignment))
        {
        	if(mIsNumber)
        	{
                setValue(labelStyle, "textAlignment", "right"); //$NON-NLS-1$ //$NON-NLS-2$
        	}
        	else
        	{
                setValue(labelStyle, "textAlignment", "left"); //$NON-NLS-1$ //$NON-NLS-2$
        	}
        }
        else
        {
        	setValue(labelStyle, "textAlignment", textAlignment); //$NON-NLS-1$
            // Only left and right put a horizontal location. For center and decimal the key is
            // missing, the null value is skipped, and the style keeps whatever location it already
            // had.
            String labelLocationHVal = updatedFontProp.get("labelLocationHorizontal"); //$NON-NLS-1$
            
            if (labelLocationHVal != null && labelLocationHVal.length() > 0) {
                setValue(labelStyle, "labelLocationHorizontal", //$NON-NLS-1$
                        labelLocationHVal);
            }
        }

        setValue(labelStyle, "labelLocationVertical", labelLocationVVal); //$NON-NLS-1$
        
        String units = mEditorInfo.getMeasurementUnit();
        

        // The offset is the spinner text plus the unit suffix; for example, "0.25" and "in" give
        // "0.25in" for Length. While the field is disabled the offset is set to null directly,
        // because setValue ignores a null decimal offset.
        if(mDecimalTextField.isEnabled())
        {
        	setValue(labelStyle, "decimal-offset", mDecimalTextField.getText() + units); //$NON-NLS-1$
        }
        else
        {
        	labelStyle.setDecimalOffset(null);
        }

        return true;
    }

    /**
     * Fills the keys that updateSampleSpec reads. textAlignment and labelLocationVertical are
     * always put, and labelLocationHorizontal only for left ("negative") and right ("positive").
     */
    private void setNewAlignment(HashMap<String, String> propertiesHashMap) {
        String horzAlign = null;
        String vertAlign = null;

        if (mHorzAlign == HorzAlignType.Left) {
            horzAlign = "left"; //$NON-NLS-1$
        } else if (mHorzAlign == HorzAlignType.Center) {
            horzAlign = "center"; //$NON-NLS-1$
        } else if (mHorzAlign == HorzAlignType.Right) {
            horzAlign = "right"; //$NON-NLS-1$
        } else if (mHorzAlign == HorzAlignType.Mixed) {
            horzAlign = "mixed"; //$NON-NLS-1$
        } else if (mHorzAlign == HorzAlignType.Decimal) {
            horzAlign = "decimal"; //$NON-NLS-1$
        }

        if (mVertAlign == VerticalAlignmentType.Top) {
            vertAlign = "positive"; //$NON-NLS-1$
        } else if (mVertAlign == VerticalAlignmentType.Center) {
            vertAlign = "center"; //$NON-NLS-1$
        } else if (mVertAlign == VerticalAlignmentType.Bottom) {
            vertAlign = "negative"; //$NON-NLS-1$
        }

        propertiesHashMap.put("textAlignment", horzAlign); //$NON-NLS-1$
        propertiesHashMap.put("labelLocationVertical", vertAlign); //$NON-NLS-1$

        if ("left".equals(horzAlign)) { //$NON-NLS-1$
            propertiesHashMap.put("labelLocationHorizontal", "negative"); //$NON-NLS-1$ //$NON-NLS-2$
        } else if ("right".equals(horzAlign)) { //$NON-NLS-1$
            propertiesHashMap.put("labelLocationHorizontal", "positive"); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    protected boolean isAlignModified() {
        return isAlignModified;
    }

    /**
     * Only the eight radio buttons are wired here; the spinners get their change listener in
     * attachTextFields each time they are recreated.
     */
    private void addListeners() {

        mLeftAlign.addActionListener(this);
        mHorzCenterAlign.addActionListener(this);
        mRightAlign.addActionListener(this);
        mMixedAlign.addActionListener(this);
        mDecimalAlign.addActionListener(this);
        mTopAlign.addActionListener(this);
        mVertCenterAlign.addActionListener(this);
        mBottomAlign.addActionListener(this);
    }

    /**
     * Order matters here. The spinners and their editors are created first because loadCellData
     * sets their values and the preview reads mDecimalTextField. The defaults (Mixed, vertical
     * Center, offset disabled) stay in place when the cell is not valid for editing or its codes
     * match no constant.
     */
    @Override
    protected void initTab() {
    	createSpinnersByUnit();
    	mIsNumber  = false;
        // setSelected does not fire the button's action, so this only selects the button and
        // does not mark the tab modified, even once listeners are attached.
        mMixedAlign.setSelected(true);
        mHorzAlign = HorzAlignType.Mixed;
        mVertCenterAlign.setSelected(true);
        
        // The offset controls start disabled; loadCellData enables them only for a decimal-aligned
        // cell.
        setEnabledForOffsetGroup(false);
        
        // Only the first selected cell sets up the controls, although applyTab writes to every
        // selected cell.
        final ExCellData cell = mEditorInfo.getSelectionMgr().getFirstSelectedExCell();
        boolean isValid = LtEditorUtil.isValidCellForEditing(mEditorInfo.getLightPivotTable(), cell);
        if(isValid)
        	loadCellData(cell);
        
        // Repaints so the preview picks up the loaded alignment before the user changes anything.
        mPreviewPanel.repaint();
        addListeners();
    }

    /**
     * Sets the buttons, enums and spinners from the cell's stored alignment. Margins and the
     * offset arrive in points and are converted to the user's unit.
     */
    private void loadCellData(final ExCellData cell)
    {
			final int cellAreaType = LtEditorUtil.getCellAreaType(mEditorInfo.getLightPivotTable(), cell);        	
	    	
            mIsNumber = false;
	    	// A cell with no cell data counts as non-numeric.
	    	if(cell.getCelldata() != null)
	    	{
	    		mIsNumber = cell.getCelldata().isNumeric();
	    	}
	    	
	    	CellPropInfo info = new CellPropInfo(mEditorInfo, cellAreaType, cell, false, true);
	    	
	    	int charHorzAlign = info.getHorzAlignment();
			int charVertAlign = info.getVertAlignment();
			int charLeftMargin = info.getLeftMargin();
			int charRightMargin = info.getRightMargin();
			int charTopMargin = info.getTopMargin();
			int charBottomMargin = info.getBottomMargin();
			double decimalOffset  = info.getDecimalOffset();
			
			// alignment codes: 0 center, 2 left, 4 right, 61453 decimal, 64173 mixed
			if (charHorzAlign == CellAlignment.HORIZONTAL_LEFT) {
	    		// Each branch sets the button and mHorzAlign together, because the preview reads
	    		// the enum while applyTab reads the buttons.
	    		mLeftAlign.setSelected(true);
	    		mHorzAlign = HorzAlignType.Left;
	    	}
	    	else if (charHorzAlign == CellAlignment.HORIZONTAL_CENTER) {
	    		mHorzCenterAlign.setSelected(true);
	    		mHorzAlign = HorzAlignType.Center;
	    	}
	    	else if (charHorzAlign == CellAlignment.HORIZONTAL_RIGHT) {
	    		mRightAlign.setSelected(true);
	    		mHorzAlign = HorzAlignType.Right;
	    	}
	    	else if (charHorzAlign == CellAlignment.HORIZONTAL_DECIMAL) {
	    		mDecimalAlign.setSelected(true);
	    		// Only a decimal-aligned cell enables the offset controls; the other codes leave
	    		// them disabled as initTab set them.
	    		setEnabledForOffsetGroup(true);
	    		mHorzAlign = HorzAlignType.Decimal;
	    	}
	    	else if (charHorzAlign == CellAlignment.HORIZONTAL_MIXED) {
				mMixedAlign.setSelected(true);
				mHorzAlign = HorzAlignType.Mixed;
			}
	    	
	    	// vertical codes: 1 top, 0 middle, 3 bottom
	    	if (charVertAlign == CellAlignment.VERTICAL_TOP) {
	    		// A vertical code that matches none of the three constants leaves Center selected
	    		// from initTab.
	    		mTopAlign.setSelected(true);
	    		mVertAlign = VerticalAlignmentType.Top;
	    	}
	    	else if (charVertAlign == CellAlignment.VERTICAL_CENTER) {
	    		mVertCenterAlign.setSelected(true);
	    		mVertAlign = VerticalAlignmentType.Center;
	    	}
	    	else if (charVertAlign == CellAlignment.VERTICAL_BOTTOM) {
	    		mBottomAlign.setSelected(true);
	    		mVertAlign = VerticalAlignmentType.Bottom;
	    	}
	    	
	    	// An unrecognised unit makes the conversion return null, and each null leaves that
	    	// spinner as it was.
	    	String units = mEditorInfo.getMeasurementUnit();
            
            Object value = getValueInUserUnitForSpinner(charTopMargin, units);
            	
            if(value!=null)
            {
            	mMarginTop.setValue(value);
            }
            
            value = getValueInUserUnitForSpinner(charLeftMargin, units);
            if(value!=null)
            {
            	mMarginLeft.setValue(value);
            }
            
            value = getValueInUserUnitForSpinner(charRightMargin, units);
            if(value!=null)
            {
            	mMarginRight.setValue(value);
            }
            
            value = getValueInUserUnitForSpinner(charBottomMargin, units);
            if(value!=null)
            {
            	mMarginBottom.setValue(value);
            }
            
            // The offset uses the same conversion; for example, 36 points show as 36 in pt, 0.5 in
            // inches and 1.27 in centimetres.
            value = getValueInUserUnitForSpinner(decimalOffset, units);
            if(value!=null)
            {
            	mSpinner.setValue(value);
            }			
    }
    
    @Override
    protected void launchHelp() {
        StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE, "idh_idd_cell_alignment"); //$NON-NLS-1$
    }

    /**
     * Keeps the enums in step with the clicked button. Horizontal clicks also set the offset
     * controls, enabled only for Decimal, while vertical clicks leave them as they are. Every
     * event then repaints the preview and marks the tab modified.
     */
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        
        if (source == mLeftAlign) {
            mHorzAlign = HorzAlignType.Left;
        } else if (source == mHorzCenterAlign) {
            mHorzAlign = HorzAlignType.Center;
        } else if (source == mRightAlign) {
            mHorzAlign = HorzAlignType.Right;
        }  else if (source == mMixedAlign) {
        	mHorzAlign = HorzAlignType.Mixed;
        }  else if (source == mDecimalAlign) {
        	mHorzAlign = HorzAlignType.Decimal;
        }  else if (source == mTopAlign) {
            mVertAlign = VerticalAlignmentType.Top;
        } else if (source == mVertCenterAlign) {
            mVertAlign = VerticalAlignmentType.Center;
        } else if (source == mBottomAlign) {
            mVertAlign = VerticalAlignmentType.Bottom;
        }

        if (source == mLeftAlign || source == mHorzCenterAlign || source == mRightAlign || source == mMixedAlign) {
			setEnabledForOffsetGroup(false);

		} else if (source == mDecimalAlign) {
			setEnabledForOffsetGroup(true);
		}

        mPreviewPanel.repaint();
        setModifiedState(true);
    }

    /**
     * A change in any of the five spinners repaints the preview and marks the tab modified; all
     * other sources are ignored.
     */
    public void stateChanged(ChangeEvent e) {
    	Object source = e.getSource();
        if (source == mSpinner ||
        		source == mMarginTop || source == mMarginLeft ||
        		source == mMarginRight || source == mMarginBottom) {
            mPreviewPanel.repaint();
            setModifiedState(true);
        }
    }

	/**
	 * Picks spinner ranges by comparing the measurement string with the option constants. The
	 * first entry, and any string that matches none, gets whole-number spinners up to 36; the
	 * second gets 0.01-step spinners up to 0.50 and the third up to 1.27. All three limits equal
	 * 36 points: 0.50 × 72 = 36 and 1.27 × 72 / 2.54 = 36.
	 */
	private void createSpinnersByUnit()
	{
		String units = mEditorInfo.getMeasurementStr();
    	String strKey;
        
		if (units.equals(IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES[0])) {
			mSpinner = new NumberSpinner(0, 0, 36, true, 1);
			mMarginTop = new NumberSpinner(0, 0, 36, true, 1);
			mMarginLeft = new NumberSpinner(0, 0, 36, true, 1);
			mMarginRight = new NumberSpinner(0, 0, 36, true, 1);
			mMarginBottom = new NumberSpinner(0, 0, 36, true, 1);
			
			strKey = "CellFontPt";
		}
		else if (units.equals(IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES[1])) {
			mSpinner = new NumberSpinner(0.0, 0.0,0.50, 2, true, 0.01);
			
			mMarginTop = new NumberSpinner(0.0, 0.0,0.50, 2, true, 0.01);
			mMarginLeft = new NumberSpinner(0.0, 0.0,0.50, 2, true, 0.01);
			mMarginRight = new NumberSpinner(0.0, 0.0,0.50, 2, true, 0.01);
			mMarginBottom = new NumberSpinner(0.0, 0.0,0.50, 2, true, 0.01);	
			
			strKey = "CellFontIn";
		}
		else if (units.equals(IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES[2])) {
			mSpinner = new NumberSpinner(0.0, 0.0,1.27, 2, true, 0.01);
			
			mMarginTop = new NumberSpinner(0.0, 0.0,1.27, 2, true, 0.01);
			mMarginLeft = new NumberSpinner(0.0, 0.0,1.27, 2, true, 0.01);
			mMarginRight = new NumberSpinner(0.0, 0.0,1.27, 2, true, 0.01);
			mMarginBottom = new NumberSpinner(0.0, 0.0,1.27, 2, true, 0.01);	
			
			strKey = "CellFontCm";
		}
		else
		{
			mSpinner = new NumberSpinner(0, 0, 36, true, 1);
			mMarginTop = new NumberSpinner(0, 0, 36, true, 1);
			mMarginLeft = new NumberSpinner(0, 0, 36, true, 1);
			mMarginRight = new NumberSpinner(0, 0, 36, true, 1);
			mMarginBottom = new NumberSpinner(0, 0, 36, true, 1);
			
			strKey = "CellFontPt";			
		}
		// The panel is rebuilt before the editors are attached, so both steps work with the newly
		// created spinners and not with the old ones.
		refreshMarginPanel(strKey);
		attachTextFields();
	}
	
	/**
	 * Caches each spinner's editor as a JTextField, which requires NumberSpinner.getEditor to
	 * return one, and registers this panel for change events on all five spinners.
	 */
	private void attachTextFields()
	{
		this.mTopTextField = (JTextField) mMarginTop.getEditor();
		this.mBottomTextField = (JTextField) mMarginBottom.getEditor();
		this.mLeftTextField = (JTextField) mMarginLeft.getEditor();
		this.mRightTextField = (JTextField) mMarginRight.getEditor();
		
		this.mDecimalTextField = (JTextField) mSpinner.getEditor();
		
		mSpinner.addChangeListener(this);
		mMarginTop.addChangeListener(this);
		mMarginLeft.addChangeListener(this);
		mMarginRight.addChangeListener(this);
		mMarginBottom.addChangeListener(this);
	}
	
	/**
	 * Clears and refills the margin frame; it needs buildTab to have set mMarginPanel and
	 * mOffSetSpinnerPanel first. strKey chooses the unit label placed after each spinner.
	 */
	private void refreshMarginPanel(String strKey)
	{
		mMarginPanel.removeAll();		

		JLabel lblTop = new JLabel(LtResUtil.getString("CellFontMarginTop")); //$NON-NLS-1$
		JLabel lblLeft = new JLabel(LtResUtil.getString("CellFontMarginLeft")); //$NON-NLS-1$
		JLabel lblRight = new JLabel(LtResUtil.getString("CellFontMarginRight")); //$NON-NLS-1$
		JLabel lblBottom = new JLabel(LtResUtil.getString("CellFontMarginBottom")); //$NON-NLS-1$
		
		JLabel lblPtTop = new JLabel(LtResUtil.getString(strKey));
		JLabel lblPtLeft = new JLabel(LtResUtil.getString(strKey));
		JLabel lblPtRight = new JLabel(LtResUtil.getString(strKey));
		JLabel lblPtBottom = new JLabel(LtResUtil.getString(strKey));
		
		JPanel panel = new JPanel(new GridBagLayout());

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 1;
		gbc.weighty = 1;
		
		// The inner grid is indented 60 pixels and given all of the outer weight, which keeps it
		// packed at the top left of the frame.
		LtBasePropDialog.addUsingGBL(mMarginPanel, panel, gbc, 0,
                0, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 60, 0, 0));
		
		GridBagConstraints gbc2 = new GridBagConstraints();
		gbc2.fill = GridBagConstraints.NONE;
		gbc2.weightx = 0;
		gbc2.weighty = 0;
		
		// The margins are laid out like the sides of a box: Top over column 2, Left at column 0,
		// Right at column 4 and Bottom at column 2 on row 4, each spinner followed by its unit
		// label.
		LtBasePropDialog.addUsingGBL(panel, lblTop, gbc2, 2,
                0, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 5, 0, 5));
		LtBasePropDialog.addUsingGBL(panel, lblLeft, gbc2, 0,
                1, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(10, 5, 0, 5));
		LtBasePropDialog.addUsingGBL(panel, mMarginTop, gbc2, 2,
                1, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 5, 10, 0));
		LtBasePropDialog.addUsingGBL(panel, lblPtTop, gbc2, 3,
                1, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 2, 5, 5));
		LtBasePropDialog.addUsingGBL(panel, lblRight, gbc2, 4,
                1, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(10, 5, 0, 5));
		gbc2.weighty = 1;
		LtBasePropDialog.addUsingGBL(panel, mMarginLeft, gbc2, 0,
                2, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 5, 5, 0));
		LtBasePropDialog.addUsingGBL(panel, lblPtLeft, gbc2, 1,
                2, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 2, 5, 5));
		gbc2.weighty = 0;
		LtBasePropDialog.addUsingGBL(panel, lblBottom, gbc2, 2,
                2, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(5, 5, 0, 5));
		gbc2.weighty = 1;
		LtBasePropDialog.addUsingGBL(panel, mMarginRight, gbc2, 4,
                2, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 5, 5, 0));
		LtBasePropDialog.addUsingGBL(panel, lblPtRight, gbc2, 5,
                2, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 2, 5, 5));
		gbc2.weighty = 1;
		LtBasePropDialog.addUsingGBL(panel, mMarginBottom, gbc2, 2,
                4, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 5, 5, 0));
		LtBasePropDialog.addUsingGBL(panel, lblPtBottom, gbc2, 3,
                4, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 2, 5, 5));

		
		JLabel lblPtRightOff = new JLabel(LtResUtil.getString(strKey));
		
        // The offset panel is emptied and refilled with the new mSpinner and a matching unit
        // label, which replaces the point spinner added in createHorzAlignPanel.
        mOffSetSpinnerPanel.removeAll();
        mOffSetSpinnerPanel.add(mSpinner);
        mOffSetSpinnerPanel.add(lblPtRightOff);
		
	}

	/**
	 * Enables or disables the offset label and the offset spinner panel together through the
	 * inherited helper.
	 */
	private void setEnabledForOffsetGroup(boolean enable)
	{
		setComponentEnableState(mOffsetLbl, enable);
		setComponentEnableState(mOffSetSpinnerPanel, enable);
	}
    /**
     * Writes one named property into the style, and does nothing for a null style or an unknown
     * name. For margin names, a null value clears the margin only when one is set; location and
     * alignment values pass through the converters even when null; a null decimal offset is
     * ignored.
     */
    private void setValue(StyleSpecification specification, String propName,
            String propValue) {
        if (specification == null) {
            return;
        }

        if (propName.equals("margin")) { //$NON-NLS-1$
            if (propValue != null) {
                specification.setMargin(new Length(propValue));
            } else if (specification.getMargin() != null) {
                specification.setMargin((Length) null);
            }
        } else if (propName.equals("margin-left")) { //$NON-NLS-1$
            if (propValue != null) {
                specification.setMarginLeft(new Length(propValue));
            } else if (specification.getMarginLeft() != null) {
                specification.setMarginLeft(null);
            }
        } else if (propName.equals("margin-right")) { //$NON-NLS-1$
            if (propValue != null) {
                specification.setMarginRight(new Length(propValue));
            } else if (specification.getMarginRight() != null) {
                specification.setMarginRight(null);
            }
        } else if (propName.equals("margin-top")) { //$NON-NLS-1$
            if (propValue != null) {
                specification.setMarginTop(new Length(propValue));
            } else if (specification.getMarginTop() != null) {
                specification.setMarginTop(null);
            }
        } else if (propName.equals("margin-bottom")) { //$NON-NLS-1$
            if (propValue != null) {
                specification.setMarginBottom(new Length(propValue));
            } else if (specification.getMarginBottom() != null) {
                specification.setMarginBottom(null);
            }
        } else if (propName.equals("labelLocationHorizontal")) { //$NON-NLS-1$
            specification.setTextLocationHorizontal(attrToRelativeLocationType(propValue));
        } else if (propName.equals("labelLocationVertical")) { //$NON-NLS-1$
            specification.setTextLocationVertical(attrToRelativeLocationType(propValue));
        } else if (propName.equals("textAlignment")) { //$NON-NLS-1$
            specification.setTextAlignment(attrToTextAlignmentType(propValue));
        } else if (propName.equals("decimal-offset")) { //$NON-NLS-1$
        	if(propValue!=null)
        	{
        		 specification.setDecimalOffset(new Length(propValue));
        	}
        }
    }

    /**
     * Matches by substring in the order negative, center, positive, so the first word found wins.
     * Null or unmatched input returns null, which is then passed to the style setter.
     */
    private RelativeLocationType attrToRelativeLocationType(String aProfValue) {
        RelativeLocationType locationType = null;

        if (aProfValue != null) {
            if (aProfValue.indexOf("negative") > -1) { //$NON-NLS-1$
                locationType = RelativeLocationType.NEGATIVE;
            } else if (aProfValue.indexOf("center") > -1) { //$NON-NLS-1$
                locationType = RelativeLocationType.CENTER;
            } else if (aProfValue.indexOf("positive") > -1) { //$NON-NLS-1$
                locationType = RelativeLocationType.POSITIVE;
            }
        }

        return locationType;
    }

    /**
     * Same substring matching in the order left, center, right, mixed, decimal; for example,
     * "decimal" gives DECIMAL, and null or unmatched input gives null.
     */
    private TextAlignmentType attrToTextAlignmentType(String aProfValue) {

        TextAlignmentType locationType = null;

        if (aProfValue != null) {
            if (aProfValue.indexOf("left") > -1) { //$NON-NLS-1$
                locationType = TextAlignmentType.LEFT;
            } else if (aProfValue.indexOf("center") > -1) { //$NON-NLS-1$
                locationType = TextAlignmentType.CENTER;
            } else if (aProfValue.indexOf("right") > -1) { //$NON-NLS-1$
                locationType = TextAlignmentType.RIGHT;
            } else if (aProfValue.indexOf("mixed") > -1) { //$NON-NLS-1$
                locationType = TextAlignmentType.MIXED;
            } else if (aProfValue.indexOf("decimal") > -1) { //$NON-NLS-1$
                locationType = TextAlignmentType.DECIMAL;
            }
        }

        return locationType;
    }

    /**
     * Reads the buttons rather than the enums and converts the offset and margins to points. It
     * adds one SetCellAlignmentEdit per selected cell that is non-null and valid for editing; an
     * empty or fully invalid selection adds nothing to compoundEdit.
     */
    @Override
    protected void applyTab(CompoundEdit compoundEdit) {
        // The defaults apply when no horizontal button is selected. These numeric codes must match
        // the ones read back in loadCellData. Center is written as 0.
        int horzAlign = CellAlignment.HORIZONTAL_LEFT;
        int vertAlign = CellAlignment.VERTICAL_CENTER;
        // Stays 0 unless Decimal is selected.
        double decimalOffset = 0;
        
        if(mLeftAlign.isSelected())
        {
        	horzAlign =  CellAlignment.HORIZONTAL_LEFT;
        }
        else if(mRightAlign.isSelected())
        {
        	horzAlign =  CellAlignment.HORIZONTAL_RIGHT;
        }
        else if(mHorzCenterAlign.isSelected())
        {
        	horzAlign =  CellAlignment.HORIZONTAL_CENTER;
        }
        else if(mDecimalAlign.isSelected())
        {
        	horzAlign =  CellAlignment.HORIZONTAL_DECIMAL;
        	
        	String units = mEditorInfo.getMeasurementUnit();
        	// The offset text plus the unit suffix is converted to points by the library. An
        	// Integer result is used as it is and a Double is truncated toward zero, so 21.6
        	// becomes 21.
        	Length length = new Length(mDecimalTextField.getText()+units);
        	
        	final Object value = BaseTableProperties.convertToUserUnitValue(length, "points");
        	if (value != null) {
        		if(value instanceof Integer)
        		{
        			decimalOffset = Integer.parseInt(value.toString());
        		}
        		else if(value instanceof Double)
        		{
        			decimalOffset = (int)Double.parseDouble(value.toString()); 
        		}
        	}
        }
        else if(mMixedAlign.isSelected())
        {
        	horzAlign =  CellAlignment.HORIZONTAL_MIXED;
        }
        
        if(mTopAlign.isSelected())
        {
        	vertAlign =  CellAlignment.VERTICAL_TOP;
        }
        else if(mVertCenterAlign.isSelected())
        {
        	vertAlign =  CellAlignment.VERTICAL_CENTER;
        }
        else if(mBottomAlign.isSelected())
        {
        	vertAlign =  CellAlignment.VERTICAL_BOTTOM;
        }
        
        final Object objLeftPT = mMarginLeft.getValue();
        final Object objRightPT = mMarginRight.getValue();
        final Object objTopPT = mMarginTop.getValue();
        final Object objBottomPT = mMarginBottom.getValue();
        
        // The margins are converted once, before the loop, so every selected cell receives the
        // same values.
        int nLeftMargin = getValueInPointFromSpinner(objLeftPT);
        int nRightMargin = getValueInPointFromSpinner(objRightPT);
        int nTopMargin = getValueInPointFromSpinner(objTopPT);
        int nBottomMargin = getValueInPointFromSpinner(objBottomPT);
        
        for(ExCellData cell : mEditorInfo.getSelectionMgr().getSelectedExCells())
        {
        	if (cell != null && LtEditorUtil.isValidCellForEditing(mEditorInfo.getLightPivotTable(), cell)) {
        		final int cellAreaType = LtEditorUtil.getCellAreaType(mEditorInfo.getLightPivotTable(), cell);
	        	// The margins are narrowed to char for CellPropInfo, and a separate info object is
	        	// built for each cell's edit.
	        	CellPropInfo info = new CellPropInfo(horzAlign, vertAlign, decimalOffset, (char)nLeftMargin, (char)nRightMargin, (char)nTopMargin, (char)nBottomMargin);
	        	
				SetCellAlignmentEdit edit = new SetCellAlignmentEdit(mEditorInfo, cellAreaType, cell, info, true);
		        compoundEdit.addEdit(edit);
        	}
        }
    }

    /**
     * Converts a point value to the spinner's unit. For pt it truncates to an Integer, for in it
     * divides by 72 and for cm it multiplies by 2.54/72 as a Double; for example, 18 points give
     * 18, 0.25 or 0.635. Any other unit returns null, and callers then leave the spinner
     * unchanged.
     */
    private Object getValueInUserUnitForSpinner(double nPTSpinnerVal, String units)
    {
    	Number rVal = null;
    	if(units.equals("pt"))
    	{
    		rVal = (int) nPTSpinnerVal;
    	}
    	else if(units.equals("in"))
    	{
    		rVal = nPTSpinnerVal/72;
    	}
    	else if(units.equals("cm"))
    	{
    		rVal = nPTSpinnerVal*2.54/72;
    	}
    	
    	return rVal;
    }
    
    /**
     * Converts a spinner value back to whole points, truncating toward zero: 0.25 in gives 18 and
     * 1.0 cm gives 28 (from 28.35). In pt only Integer values count, and an unknown unit or value
     * type yields 0.
     */
    private int getValueInPointFromSpinner(Object objPointVal)
    {
    	int rVal = 0;
    	
    	String units = mEditorInfo.getMeasurementUnit();
    	
    	if(units.equals("pt"))
    	{
    		if(objPointVal instanceof Integer)
    		{
    			rVal = (Integer) objPointVal;
    		}
    	}
    	else if(units.equals("in"))
    	{
    		if(objPointVal instanceof Integer)
    		{
    			rVal = (Integer) objPointVal * 72;
    		}
    		else if(objPointVal instanceof Double)
    		{
    			rVal = (int)((Double) objPointVal * 72);
    		}
    	}
    	else if(units.equals("cm"))
    	{
    		if(objPointVal instanceof Integer)
    		{
    			rVal = (Integer) objPointVal * 72;
    		}
    		else if(objPointVal instanceof Double)
    		{
    			rVal = (int)((Double) objPointVal * 72/2.54);
    		}
    	}
    	
    	return rVal;
    }
}
