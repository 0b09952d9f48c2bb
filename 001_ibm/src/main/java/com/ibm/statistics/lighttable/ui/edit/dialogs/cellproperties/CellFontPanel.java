package com.ibm.statistics.lighttable.ui.edit.dialogs.cellproperties;

import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.edit.CellPropInfo;
import com.ibm.statistics.lighttable.ui.edit.dialogs.BasePropTabPanel;
import com.ibm.statistics.lighttable.ui.edit.dialogs.LtBasePropDialog;
import com.ibm.statistics.lighttable.ui.edit.undo.SetCellFontEdit;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;
import com.ibm.statistics.lighttable.util.LtFontManager;
import com.spss.uitools.controls.ColorRadioButton;
import com.spss.uitools.controls.ColorWellPanel;
import com.spss.uitools.controls.FloatComboBox;
import com.spss.uitools.controls.WindowsButtonGroup;
import com.spss.uitools.help.StatsHelp;
import com.spss.uitools.util.AccessibilityUtil;
import com.spss.uitools.util.DrawUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.font.TextAttribute;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.plaf.FontUIResource;
import javax.swing.undo.CompoundEdit;

/**
 * This panel is used in the dialog used to change cell properties that relate to
 * the font used. For example, font name, size or style.
 * <p>
 * This class maintains a preview label that shows the text sample
 * formatted as per the user's current selections.
 */
@SuppressWarnings("serial")
public class 	CellFontPanel 
extends BasePropTabPanel
implements 
		PropertyChangeListener, ItemListener {

	static String copyright() {return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n"; }

	/** Standard text sizes, which usually handed to a combo box */
	final static String[] TEXT_SIZES =
		{"4","6","8","9","10","11","12","14","16","18","20","22","24","26","28","36","48","72"};
	/** The preview that the user does work with here */
	private JLabel mPreviewSample = new JLabel(LtResUtil.getString("CellPropeTextSample"), SwingConstants.CENTER);
	/** Selects the (current?) font family (eg Arial, Tahoma, etc) */
	protected JComboBox mFontFamilyComboBox = new JComboBox();
	/** Font size selection */
	protected FloatComboBox mSizeComboBox = new FloatComboBox(TEXT_SIZES);
	/** Normal, bold, italic, etc */
	protected JComboBox mStyleComboBox;
	/** Color parts of the UI */
	private ColorWellPanel mColorWellPanel;
	/**
	 * Index 0 is the text (foreground) swatch and index 1 the background swatch, matching
	 * COLOR_TEXT_TYPE and COLOR_BACK_TYPE; the labels and RGB arrays below share the same
	 * indexing.
	 */
	protected ColorRadioButton[] mColorSwatchButtons = new ColorRadioButton[2];
	private JLabel[]    mColorSwatchLabels = new JLabel[2];
	private JLabel[]    mColorSwatchRGBs   = new JLabel[2];
	private WindowsButtonGroup mColorSwatchGroup        = new WindowsButtonGroup();
	/** Which of the two color buttons are active for pending work */
	private static final int COLOR_TEXT_TYPE = 0;
	private static final int COLOR_BACK_TYPE = 1;
	/**
	 * Indexes mColorSwatchButtons; the color well edits whichever swatch this selects, and only
	 * that swatch's RGB label is shown enabled.
	 */
	private int activeColorType = 0;

	/**
	 * Each flag records that its control was changed by the user; applyTab does nothing unless at
	 * least one is set.
	 */
	private boolean mIsFamilyDirty = false;
	private boolean mIsStyleDirty = false;
	private boolean mIsSizeDirty = false;
	private boolean mIsForegroundDirty = false;
	private boolean mIsBackgroundDirty = false;

	/**
	 * Create a properties panel for working with a dialog.
	 * @param dialog The host dialog
	 * @param editorInfo Editor info
	 */
	public CellFontPanel(LtBasePropDialog dialog, LtEditorInfo editorInfo) {
		// The tab is built here, so every control exists before initTab or addListeners run.
		super(dialog, editorInfo);
		buildTab();
	}

	/** Create a panel without a host dialog; the tab is not built. */
	public CellFontPanel(LtEditorInfo editorInfo) {
		// Without buildTab the color well, style combo and swatch buttons stay null, so initTab,
		// addListeners and updateSample would fail on this instance.
		super(null, editorInfo);
	}
	/**
	 * Create and layout the complete tab. From preview and main font choices, to related
	 * colors and the like.
	 */
	private void buildTab () {
		JPanel previewPanel = createPreviewPanel();
		JPanel fontPanel = createFontPanel();
		JPanel colorPanel = createColorPanel();
		setBorder       (BorderFactory.createEmptyBorder(5,3,5,3));
		setLayout       (new GridBagLayout());
		// -----------------------------------------
		// Finally push all the sub-control panels in
		// -----------------------------------------
		GridBagConstraints s = new GridBagConstraints();
		s.fill = GridBagConstraints.HORIZONTAL;

		LtBasePropDialog.addUsingGBL(this, previewPanel, s,    0,  0,  1, 1, GridBagConstraints.FIRST_LINE_START, new Insets( 5, 5, 5, 5));
		LtBasePropDialog.addUsingGBL(this, fontPanel,  s,    0,  1,  1, 1, GridBagConstraints.FIRST_LINE_START, new Insets( 0, 5, 5, 5));
		s.weighty = 1;
		s.weightx = 1;
		LtBasePropDialog.addUsingGBL(this, colorPanel,   s,    0,  2,  1, 1, GridBagConstraints.FIRST_LINE_START, new Insets( 0, 5, 5, 5));

		// Must follow createColorPanel, which creates both the well and the swatch buttons, so the
		// well starts showing the text swatch color.
		mColorWellPanel.setSelected(mColorSwatchButtons[COLOR_TEXT_TYPE].getBackground());
	}

	/**
	 * Create the panel for showing the preview component
	 * @return a panel containing the preview sample.
	 */
	private JPanel createPreviewPanel() {
		JPanel result = new JPanel();
		result.setLayout( new GridBagLayout());
		result.setBorder(BorderFactory.createTitledBorder(LtResUtil.getString("CellPropePreviewPref")));
		mPreviewSample.setOpaque(true);
		mPreviewSample.setPreferredSize(new Dimension(300, 50));
		GridBagConstraints gbc = new GridBagConstraints();
		LtBasePropDialog.addUsingGBL(result,    mPreviewSample,    gbc, 0,  0, 1, 1, GridBagConstraints.CENTER, new Insets( 0, 0, 0, 0));
		return result;
	}

	 private JPanel createFontPanel() {
		 JPanel result = new JPanel();
		 result.setLayout( new GridBagLayout());
		 result.setBorder(BorderFactory.createTitledBorder(LtResUtil.getString("CellPropeFont")));
		 JLabel familyLabel = new JLabel(LtResUtil.getString("CellPropeFamily"));
		 JLabel styleLabel = new JLabel(LtResUtil.getString("CellPropeStyle"));
		 JLabel sizeLabel = new JLabel(LtResUtil.getString("CellPropeSize"));
		//--------------------------------------------------------------------
		// set up 'family' combo
		//--------------------------------------------------------------------
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		// Families are listed with names localized for the resource locale, so the names stored in
		// cells must use the same naming to be selectable.
		String[] fontSet = ge.getAvailableFontFamilyNames(LtResUtil.getLocale());
		for (String font : fontSet) {
			mFontFamilyComboBox.addItem(font);
		}
		ResourceBundle rb = LtResUtil.getDefaultResourceBundle();
		mFontFamilyComboBox.setEditable(false);
		AccessibilityUtil.makeComponentAccessible(mFontFamilyComboBox, familyLabel, "CellPropeFamily", rb);
		//--------------------------------------------------------------------
		// set up 'size' combo
		//--------------------------------------------------------------------
		mSizeComboBox.setPreferredSize(new Dimension(40, 21));
		mSizeComboBox.setEditable(true);
		// Default 12 point until initTab or loadCellData pick the cell's size.
		mSizeComboBox.setSelectedItem(String.valueOf("12"));
		AccessibilityUtil.makeEditableComboAccessible(mSizeComboBox, sizeLabel, "CellPropeSize", rb);
		//--------------------------------------------------------------------
		// set up 'style' combo
		//--------------------------------------------------------------------
		String [] items = {LtResUtil.getString("CellPropeNormal"), LtResUtil.getString("CellPropeBold"),
													LtResUtil.getString("CellPropeItalics"), LtResUtil.getString("CellPropeBoldItalics"),""};
		// The order must stay Normal, Bold, Italics, Bold Italics: the selected index is used
		// directly as a Font style (PLAIN 0, BOLD 1, ITALIC 2, BOLD|ITALIC 3) and matches
		// getFontStyleIndex and the switch in applyTab. The trailing empty entry has index 4.
		mStyleComboBox = new JComboBox(items);
		mStyleComboBox.setEditable(false);
		AccessibilityUtil.makeComponentAccessible(mStyleComboBox, styleLabel, "CellPropeStyle", rb);

		GridBagConstraints gbc = new GridBagConstraints();
		LtBasePropDialog.addUsingGBL(result,    familyLabel,        gbc, 0,  0, 3, 1, GridBagConstraints.FIRST_LINE_START, new Insets( 0, 5, 5, 5));
		LtBasePropDialog.addUsingGBL(result,    styleLabel,        gbc, 3,  0, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets( 0, 5, 5, 5));

		gbc.fill  = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1;
		LtBasePropDialog.addUsingGBL(result,    mFontFamilyComboBox, gbc, 0,  1, 3, 1, GridBagConstraints.FIRST_LINE_START, new Insets( 0, 5, 5, 5));
		gbc.fill  = GridBagConstraints.NONE;
		LtBasePropDialog.addUsingGBL(result,    sizeLabel,        gbc, 0,  2, 2, 1, GridBagConstraints.FIRST_LINE_START, new Insets( 0, 5, 5, 5));
		gbc.weightx = 0;
		gbc.ipadx = 10;
		gbc.ipady = 0;
		LtBasePropDialog.addUsingGBL(result,    mSizeComboBox,  gbc, 0,  3, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets( 0, 5, 5, 5));
		gbc.weightx = 1;
		LtBasePropDialog.addUsingGBL(result,    new JLabel(LtResUtil.getString("CellFontPt")),  
																			gbc, 1,  3, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets( 0, 5, 5, 5));
		LtBasePropDialog.addUsingGBL(result,    mStyleComboBox,  gbc, 3,  1, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets( 0, 5, 5, 5));

		return result;
	}

	/**
	 * Create the panel for showing colors components. It is a bit complicated.
	 * @return A panel containing controls to edit color
	 */
	private JPanel createColorPanel() {
		JPanel result = new JPanel();
		result.setLayout( new GridBagLayout());
		result.setBorder(BorderFactory.createTitledBorder(LtResUtil.getString("CellPropeColor")));
		GridBagConstraints gbc = new GridBagConstraints();
		// Create swatch buttons and labels
		// -----------------------------------------
		String[] swatchLabels = {LtResUtil.getString("CellColorForground"), LtResUtil.getString("CellColorBackground")};
		mColorSwatchGroup.wantAllFocusable(true);
		for( int i=0; i<mColorSwatchButtons.length; i++)
		{

			// Each swatch is created without a color; the text swatch gets black just after the
			// loop, the background swatch is set in initTab.
			mColorSwatchButtons[i] = new ColorRadioButton(3);
			mColorSwatchGroup.add(mColorSwatchButtons[i]);
			mColorSwatchLabels[i] = new JLabel(swatchLabels[i]);
			mColorSwatchRGBs[i]      = new JLabel("        ");
			AccessibilityUtil.makeComponentAccessible(mColorSwatchButtons[i], mColorSwatchLabels[i], "ColorPalette" + i, LtResUtil.getDefaultResourceBundle());
		}
		mColorSwatchButtons[COLOR_TEXT_TYPE].setBackground(Color.black);
		// Add to panel
		// -----------------------------------------
		LtBasePropDialog.addUsingGBL(result,    mColorSwatchButtons[0],  gbc, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0,5,5,5));
		LtBasePropDialog.addUsingGBL(result,    mColorSwatchLabels[0],   gbc, 1, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0,5,5,5));
		LtBasePropDialog.addUsingGBL(result,    mColorSwatchRGBs[0],     gbc, 0, 1, 2, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0,5,5,5));

		LtBasePropDialog.addUsingGBL(result,    mColorSwatchButtons[1],  gbc, 0, 2, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(20,5,5,5));
		LtBasePropDialog.addUsingGBL(result,    mColorSwatchLabels[1],   gbc, 1, 2, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(20,5,0,5));


		// Create mColorWellPanel
		// -----------------------------------------
		gbc.weightx = 1;
		mColorWellPanel = new ColorWellPanel();
		mColorWellPanel.initColors(null);
		LtBasePropDialog.addUsingGBL(result,
				mColorWellPanel,
																	 gbc, 2, 0, 1, 5, GridBagConstraints.FIRST_LINE_START, new Insets(0,80,5,5));
		gbc.weightx = 0;
		gbc.weighty = 1;
		LtBasePropDialog.addUsingGBL(result,    mColorSwatchRGBs[1],     gbc, 0, 3, 2, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0,5,5,5));

		// Attaches the well to the text swatch and fills the RGB labels; mColorWellPanel must
		// already exist at this point.
		setActiveType(COLOR_TEXT_TYPE);

		return result;
	}

	/**
	 * Given a background change of a color swatch button, update the color swatches and the sample
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
			// Registered only for the swatches' "background" property, so this runs whenever the
			// well recolors a swatch.
			if (event.getSource() == mColorSwatchButtons[COLOR_TEXT_TYPE]) {
				mIsForegroundDirty = true;
			} else {
				mIsBackgroundDirty = true;
			}
			updateColorSwatchRGBs();
			updateSample();
			setModifiedState(true);
	}

	/**
	 * One of the color swatch buttons or combo boxes changed its selection.
	 * Find out which one it was, mark it dirty and refresh the sample.
	 */
	 @Override
	 public void itemStateChanged(ItemEvent event)	{
		 if (event.getStateChange() == ItemEvent.SELECTED) {
			 Object source = event.getSource();
			 if (source instanceof ColorRadioButton) {
				 ColorRadioButton rdo = (ColorRadioButton)source;
				 // The group may report a different selection than the event source, so the source
				 // is only acted on when it is the group's selected button.
				 int indexSelected = mColorSwatchGroup.getIndexSelected();

				 // If the new active swatch button was the one just selected, toggle the color well pane to the requested state (transparent or color).
				 if( rdo.isSelected() && mColorSwatchButtons[indexSelected] == rdo )	{
					 setActiveType(indexSelected);
					 mColorWellPanel.selectColorSimple( rdo.getBackground(), rdo.getType() );
					 if (indexSelected == COLOR_TEXT_TYPE) {
						 mIsForegroundDirty = true;
					 } else { 
						 mIsBackgroundDirty = true;
					 }
				 }
			 } else if (source == mFontFamilyComboBox) {
				 mIsFamilyDirty = true;
			 } else if (source == mStyleComboBox) {
				 mIsStyleDirty = true;
			 } else if (source == mSizeComboBox) {
				 mIsSizeDirty = true;
			 }
			 updateSample();
			 // Only a real user change marks the tab modified; initial selections made before
			 // addListeners set no flag.
			 setModifiedState(mIsFamilyDirty|mIsStyleDirty|mIsSizeDirty|mIsForegroundDirty|mIsBackgroundDirty);
		 }
	 }

	 /**
	  * Must run after initTab loads the cell values, otherwise loading would fire item events and
	  * mark every control dirty.
	  */
	 protected void addListeners () {
		 
		 for (ColorRadioButton button : mColorSwatchButtons ) {
			 button.addItemListener(this);
			 button.addPropertyChangeListener("background", this);
		 }
		 mFontFamilyComboBox.addItemListener(this);
		 mStyleComboBox.addItemListener(this);
		 mSizeComboBox.addItemListener(this);
		 
		 JToggleButton[] colorWellButtons = mColorWellPanel.getColorWellButtons();
		 for (final JToggleButton tb : colorWellButtons) {
			 tb.addMouseListener(new MouseAdapter(){
				 @Override
				 public void mouseReleased(MouseEvent e) {
					 // Any click in the well marks the foreground dirty, even when the background
					 // swatch is the active target.
					 mIsForegroundDirty = true;
				 }
			 });
		 }
	 }

	 /**
	  * Update the sample to show the text, formatted as per the combined selections made in
	  * the dialog.
	  */
	 protected void updateSample() {
		 // Font size... check for ptr. size (convert to DPI) or the actual pixel size
		 float fontSize = 12;
		 String fontSizeString = getFontSize();
		 if ((fontSizeString != null)  &&  (fontSizeString.length() > 0) ){
			 // An unparseable size gives 0, and the preview font is then built at size 0.
			 fontSize = sizeAsFloat(fontSizeString);
		 }
		 // Build a new font to test with...
		 Font renderedFont = new FontUIResource(getFontName(), getStyleIndex(), 1);
		 HashMap<TextAttribute,Object> map  = new HashMap<TextAttribute,Object>( renderedFont.getAttributes());
		 map.put(TextAttribute.SIZE, fontSize);
		 renderedFont =  new Font(map);
		 mPreviewSample.setFont(renderedFont);
		 // A transparent swatch takes the preview's own background
		 Color foreground = mColorSwatchButtons[0].getBackground();
		 // Type 4 is the transparent swatch state; the preview then keeps its own background
		 // color.
		 if( mColorSwatchButtons[0].getType() == 4 )	{
			 foreground = mPreviewSample.getBackground();
		 }
		 mPreviewSample.setForeground(foreground);
		 Color backgroundColor = mColorSwatchButtons[1].getBackground();
		 if( mColorSwatchButtons[1].getType() == 4 )	{
			 backgroundColor = mPreviewSample.getBackground();
		 }
		 mPreviewSample.setBackground(backgroundColor);
		 
		 mPreviewSample.repaint();
	 }

	 /**
	  * @return the text from the font size
	  */
	 private String getFontSize() {
		 return mSizeComboBox.getText();
	 }

	 private float sizeAsFloat (String str) {
		 float sizeAsFloat = 0;
		 // Integers are tried first, then decimals such as "10.5"; anything else yields 0.
		 boolean isAsInt = true;
		 try {
			 sizeAsFloat = Integer.parseInt(str);
		 } catch (NumberFormatException nfe) {
			 isAsInt = false;
		 }
		 if (!isAsInt) {
			 try {
				 sizeAsFloat = Float.parseFloat(str);
			 } catch (NumberFormatException nfe) {
				 return 0;
			 }
		 }
		 //--------------------------------------------------------
		 // a point is 1/72 inch...  so pixel size is DPI * Point Size / 72
		 //--------------------------------------------------------
		 final double dpi = DrawUtil.getDPI();
		 // Points become pixels at 72 points per inch: 12 pt at 96 DPI gives (int)(12 * 96/72) =
		 // 16; the cast truncates, so 10 pt at 96 DPI gives 13, not 13.33.
		 int fontSizeInPixels = (int)(sizeAsFloat * (dpi/72f));
		 return fontSizeInPixels;
	 }

	 /**
	  * @return the name of the font family
	  */
	 private String getFontName() {
		 return (String)mFontFamilyComboBox.getSelectedItem();
	 }
	 private int getStyleIndex() {
		 return mStyleComboBox.getSelectedIndex();
	 }

	 /**
	  * Sets the active color type. This controls how we refresh some of the UI.
	  * 
	  * @param activeType
	  *          The active type, which is a id to one of the mColorSwatchButtons array members.
	  */
	 private void setActiveType(int activeType) {

		 activeColorType = activeType;
		 mColorWellPanel.attachTargetSwatchButton(mColorSwatchButtons[activeColorType]);
		 updateColorSwatchRGBs();
	 }

	 /**
	  * Updates the color swatch RBG fields. Relies on the current state so far, so is generally called after a user interaction.
	  */
	 protected void updateColorSwatchRGBs() {
		 String colorString;
		 String speechString;
		 // Loop over all swatches
		 // ---------------------------------------------------------
		 for( int i=0; i<mColorSwatchRGBs.length; i++)
		 {

			 // For any swatch that is identical to the current background color, show "multiple" instead or values.
			 // -----------------------------------------------------------------------------------
			 if( isIndeterminateColor( i ))
				 colorString = LtResUtil.getString("ColorPaletteMultiSelection");
			 else                                           // Show the normal color info
				 colorString = mColorSwatchButtons[i].toString(false);

			 mColorSwatchRGBs[i].setText(colorString);
			 // Only the active swatch's RGB label appears enabled, showing which one the well is
			 // editing.
			 mColorSwatchRGBs[i].setEnabled(i == activeColorType );

			 // Set the accessibility color description of each button.
			 // -----------------------------------------
			 speechString = LtResUtil.getString("ColorPalette" + i +"_SPEECH")+" "+mColorSwatchButtons[i].toString(true);
			 AccessibilityUtil.setAccessibleText(mColorSwatchButtons[i], speechString);
		 }
	 }

	 /**
	  * Helper function. Used to determine if a palette swatch is in "indeterminate" color,
	  * that is, the same color as this panel's background.
	  *
	  * @param macroPaletteID The target indeterminate palette ID.
	  *
	  * @return True if currently displaying an indeterminate swatch color, false otherwise.
	  */
	 private boolean isIndeterminateColor( int macroPaletteID ) {
		 // A swatch colored like the panel background is shown as a multiple selection rather than
		 // as RGB values.
		 return ( mColorSwatchButtons[macroPaletteID].getBackground().equals(this.getBackground()) );
	 }

	 private int getFontStyleIndex (Boolean isBold, Boolean isItalic) {
		 int result = 0;
		 // Null for either flag means an unknown style and maps to Normal (0).
		 if ( (isBold == null)  ||  (isItalic == null) ) {
			 result = 0;
		 } else {
			 if ((isBold.booleanValue()) && (!isItalic.booleanValue())) {
				 result = 1;
			 } else if ((!isBold.booleanValue()) && (isItalic.booleanValue())) {
				 result = 2;
			 } else if ((isBold.booleanValue()) && (isItalic.booleanValue())) {
				 result = 3;
			 }
		 }
		 return result;
	 }

	 /**
		 * Hides the background color controls, leaving a simple one color choice.
		 */
	 protected void hideBgStyleArea() {
		 mColorSwatchButtons[COLOR_BACK_TYPE].setVisible(false);
		 mColorSwatchLabels[COLOR_BACK_TYPE].setVisible(false);
		 mColorSwatchRGBs[COLOR_BACK_TYPE].setVisible(false);
	 }

	 @Override
	 protected void initTab() {
		 mSizeComboBox.setSelectedString("12");
		 // Index 1, not 0, is the default family; loadCellData replaces it for a valid cell.
		 mFontFamilyComboBox.setSelectedIndex(1);
		 // The background starts transparent with white as its underlying color, so a cell without
		 // a background color keeps a transparent one.
		 mColorSwatchButtons[COLOR_BACK_TYPE].setTransparent(true, Color.white);
		 mColorSwatchButtons[COLOR_TEXT_TYPE].setBackground(Color.black);
		 
		 ExCellData firstSelected = mEditorInfo.getSelectionMgr().getFirstSelectedExCell();
		 if (LtEditorUtil.isValidCellForEditing(mEditorInfo.getLightPivotTable(), firstSelected)) {
			 loadCellData(firstSelected);
		 }
		 // Runs before addListeners so the click makes the text swatch active without marking
		 // anything dirty.
		 mColorSwatchButtons[COLOR_TEXT_TYPE].doClick();
		 addListeners();
		 updateSample();
		 updateColorSwatchRGBs();
	 }

	 protected boolean	isAnyDirty() {
		 return mIsFamilyDirty | mIsStyleDirty | mIsSizeDirty | mIsForegroundDirty | mIsBackgroundDirty;
	 }

	 @Override
	 protected void applyTab(CompoundEdit edit) {
		 if (!isAnyDirty()) {
			 return;
		 }
		 // A decimal size such as "10.5" is read as the preview reads it and cut to whole points.
		 // The size is also cast to byte below, so physical sizes above 127 wrap around.
		 int fontSize = LtFontManager.logicalToPhysicalSize((int)Float.parseFloat(mSizeComboBox.getSelectedItem().toString()));
		 String fontName = (String)mFontFamilyComboBox.getSelectedItem();
		 Boolean bold = false;
		 Boolean italic = false;
		// Index 0 and the empty last entry (4) both leave bold and italic false.
		switch (mStyleComboBox.getSelectedIndex()) {
		case 1: bold = true;
			break;
		case 2: italic = true;
			break;
		case 3: bold = true; italic = true;
			break;
		}
		Color textColor = null;
		Color backColor = null;
		 if (mColorSwatchButtons[0] != null) {
			 textColor = mColorSwatchButtons[0].getBackground();
		 }
		 if (mColorSwatchButtons[1] != null) {
			 backColor = mColorSwatchButtons[1].getBackground();
		 }
		 ArrayList<ExCellData> selectedExCells = mEditorInfo.getSelectionMgr().getSelectedExCells();
		 // One CellPropInfo is shared by every selected cell, so all of them receive the same
		 // family, size, style and both colors, even if only one control was changed.
		 CellPropInfo cellInfo = new CellPropInfo(textColor, backColor, fontName, (byte)fontSize, bold, italic);
		 for (ExCellData exCell : selectedExCells) {
			 if ((exCell != null) && (LtEditorUtil.isValidCellForEditing(mEditorInfo.getLightPivotTable(), exCell))) {
				 int areaType = LtEditorUtil.getCellAreaType(mEditorInfo.getLightPivotTable(), exCell);
				 edit.addEdit(new SetCellFontEdit(mEditorInfo, areaType, exCell.getRow(), exCell.getColumn(), cellInfo, true));
			 }
		 }
		 mEditorInfo.getRenderer().refreshSelectedLayerLabels(cellInfo);
	 }

	 private void loadCellData(ExCellData firstSelected) {
		 int areaType = LtEditorUtil.getCellAreaType(mEditorInfo.getLightPivotTable(), firstSelected);
		 CellPropInfo cellPropInfo = new CellPropInfo(mEditorInfo, areaType, firstSelected, true, false);
		 Color textColor = cellPropInfo.getTextColor();
		 Color bkColor = cellPropInfo.getBkColor();
		 if (textColor != null) {
			 mColorSwatchButtons[COLOR_TEXT_TYPE].setBackground(textColor);
		 }
		 if (bkColor != null) {
			 mColorSwatchButtons[COLOR_BACK_TYPE].setTransparent(bkColor.getAlpha() == 0, bkColor);
		 }
		 int fontStyle = cellPropInfo.getFontStyle();
		 String fontFamily = cellPropInfo.getFontFamily();
		 // Cells hold a physical size; the combo shows the logical size, and applyTab converts
		 // back with logicalToPhysicalSize.
		 int fontSize = LtFontManager.physicalToLogicalSize(cellPropInfo.getFontSize());
		 // Select the cell's font family, size and style in the combos
		 mFontFamilyComboBox.setSelectedItem(fontFamily);
		 mSizeComboBox.setSelectedItem(fontSize);
		 // Bold and italic are taken from the Font style bits, e.g. BOLD|ITALIC = 3 gives index 3,
		 // Bold Italics.
		 int logicalFontStyle = getFontStyleIndex((fontStyle&Font.BOLD) > 0, (fontStyle&Font.ITALIC) > 0);
		 mStyleComboBox.setSelectedIndex(logicalFontStyle);
	 }

	 @Override
	 protected void launchHelp() {
		 StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE,"idh_idd_cell_shading");
	 }
 }
