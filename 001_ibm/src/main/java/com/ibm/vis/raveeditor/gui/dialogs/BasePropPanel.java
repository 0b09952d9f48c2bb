package com.ibm.vis.raveeditor.gui.dialogs;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONArtifact;
import com.ibm.json.java.JSONObject;
import com.ibm.vis.geom.Geom;
import com.ibm.vis.interaction.SceneItem;
import com.ibm.vis.interaction.internal.SceneItemImpl;
import com.ibm.vis.raveeditor.JsonObjectRetriever;
import com.ibm.vis.raveeditor.RaEdInfo;
import com.ibm.vis.raveeditor.RaEdSelectionMgr;
import com.ibm.vis.raveeditor.resources.RaEdResUtil;
import com.spss.uitools.controls.ColorWellPanel;
import com.spss.uitools.controls.IntTextField;
import com.spss.vis.specification.Length;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JToggleButton;

/**
 * The abstract base class of all param panels
 */
public abstract class BasePropPanel extends JPanel {

	// The reference to a RaEdInfo instance:
	protected RaEdInfo editorInfo;

	/**
	 * Set by the owner before loadState; most methods return or show nothing when it is null.
	 */
	protected SceneItem selectedSceneItem;

	protected ColorWellPanelEx colorWellPanel;
	
	/**
	 * Index into the color aesthetic's palette. It is -1 unless a sub selection of type 2 is
	 * active, and it is reset on every load.
	 */
	protected int aestheticIndex = -1;
	
	

	/**
	 * Constructor
	 * 
	 * @param editorInfo
	 *            the reference
	 */
	public BasePropPanel(RaEdInfo editorInfo) {
		this.editorInfo = editorInfo;
	}

	/**
	 * set the current scene item.
	 */
	public void setSelectedSceneItem(SceneItem item) {
		selectedSceneItem = item;
	}
	
	protected abstract void initVars() ;

	
	// -- Factory methods -------

	/**
	 * define the panel title
	 * @return
	 */
	protected abstract String getTabTitle();

	/**
	 * defines the help Id of this panel.
	 * @return
	 */
	protected abstract String getHelpId();

	protected abstract boolean toDisplay();
	
	// -- Implementation -------
	
	/**
	 * Initializes the visual elements for this panel.
	 * sets the defaults
	 * note: this method should be overriden.
	 */
	protected void init() {
		initVars() ;
		setDefaults();
	}

	protected void setDefaults() {
	}  
	
	protected ColorWellPanel getColorWellPanel(){
		return colorWellPanel;
	}

	
	/**
	 * The cached target and the aesthetic index are cleared before the target is looked up again,
	 * so a previous selection's object is never edited.
	 */
	protected void loadState(){
		
		initialize();

		//  determine the real target object instance (in JSON)
		targetObjToEdit =  determineTargetObjToEdit();
		 
	}	
	
	protected Geom getSelectedGeomType(){
		return  selectedSceneItem.getSceneNode().getShape().getGeom();
	}
			

	/**
	 * creates a JSON object which is the target. should override
	 * @return
	 */
	protected JSONArtifact createTargetObjToEdit(){
		return null;	
	}
	/**
	 * get the  JSON object that contains the values that will be modified.
	 * @return target object
	 */
	private JSONArtifact targetObjToEdit;

	/**
	 * With create false this returns the object found at load time, which may be null. With create
	 * true it builds and caches a target through createTargetObjToEdit when none exists.
	 */
	protected JSONArtifact getTargetObjToEdit(boolean create){
		if(targetObjToEdit == null && create){
			 targetObjToEdit =  createTargetObjToEdit();
		}
		return targetObjToEdit;
	}
	/**
	 * determine  the JSON object that contains the values that will be modified.
	 * @return target object
	 */
	
	protected  JSONArtifact determineTargetObjToEdit(){
		JSONArtifact  target = null;
		RaEdSelectionMgr selMgr = editorInfo.getSelectionMgr();
		JsonObjectRetriever json = editorInfo.getJsonRetriever();
		SceneItem[] selItems = selMgr.getHighlightItems();
		int selType = selMgr.getSelectionType();
		if(selectedSceneItem == null){
			return null;
		}
		String panel = selectedSceneItem.getType();
		String subPanelID = selectedSceneItem.subType();
		String id = ((SceneItemImpl)selectedSceneItem).getID(); 

		//are we editing a whole element or a component (like the frame, or axis) 
		if(selMgr.isElementSelected()  ){
				// Selection type 0 means the whole element, and type 2 means a sub selection tied
				// to an aesthetic value. Other types leave the target null.
				if (selType == 0) {
					JSONObject element = json.getElement(selectedSceneItem.elementIndex());
					
					// Label backgrounds live on the first label's "backgroundStyle"; with no
					// labels the target stays null.
					if ("label".equals(subPanelID)) {
						JSONArray labels = (JSONArray)element.get("label");
						if (labels.size() > 0) {
							target = (JSONObject) ((JSONObject) labels.get(0)).get("backgroundStyle"); 
						}
					}
					else {
						target = (JSONObject) element.get("style");
					}
						
				}
				else { // sub selection
					// The first highlighted item's first aesthetic value is truncated to an int
					// and used as the palette index; for example, 2.0 selects palette entry 2.
					double[] agValues = selItems[0].aestheticValues();
					if (selType == 2){
						JSONObject element = json.getElement(selectedSceneItem.elementIndex());
						aestheticIndex = (int)agValues[0];
						// The target here is the whole "color" array, not an object, so callers
						// have to handle both JSONObject and JSONArray.
						target = (JSONArray) element.get("color");
							
					}
				}
			
			}
					
			else if (panel.equals("title")) {
				JSONObject title = json.getTitle(id,((SceneItemImpl)selectedSceneItem).getSceneNode().getShape().getTextInfo().getText());
				target = (JSONObject) title.get("backgroundStyle");
			}
			// Canvas
			else if (panel.equals("coordinates")) {
				JSONObject coords = json.getCoordinates();
				target = (JSONObject) coords.get("style");
				
			}
			
			else if (panel.equals("axis")) {
				target = determineAxisTarget(selectedSceneItem);
				
			}else if (panel.equals("legend")) {
				target =	determineLegendTarget(selectedSceneItem);
			}
			else if (panel.equals("frame") ) {
				JSONObject grammar = json.getGrammar();
				target = (JSONObject) grammar.get("style");
			}
			
			return target;
	}	

	/**
	 * Maps the axis subtype to its style key: title to titleStyle, line to lineStyle, label to
	 * tickStyle, mark to markStyle. Any other subtype yields null.
	 */
	protected JSONArtifact  determineAxisTarget(SceneItem selectedSceneItem) {
		JSONObject  target = null;
		JsonObjectRetriever json = editorInfo.getJsonRetriever();
		String subPanelID = selectedSceneItem.subType();
		JSONObject axis = json.getAxis(selectedSceneItem.dimensionIndex());
		if (subPanelID.equals("title")) {
			target = (JSONObject) axis.get("titleStyle");
		}
		else if (subPanelID.equals("line")) {
			target = (JSONObject) axis.get("lineStyle");
		}
		else if (subPanelID.equals("label")) {
			target = (JSONObject) axis.get("tickStyle");
		}
		else if (subPanelID.equals("mark")) {
			target = (JSONObject) axis.get("markStyle");
		}
		 
		return target;
	}
	
	/**
	 * The legend subtype "none" stands for the legend bounds and maps to "boundsStyle".
	 */
	protected JSONArtifact determineLegendTarget(SceneItem selectedSceneItem) {
		JSONObject target = null;
		JsonObjectRetriever json = editorInfo.getJsonRetriever();
		JSONObject legend = json.getLegend(selectedSceneItem.legendIndex());
		String subPanelID = selectedSceneItem.subType();
		if (subPanelID.equals("title")) {
			target = (JSONObject) legend.get("titleStyle");
		}
		else if (subPanelID.equals("label")) {
			target = (JSONObject) legend.get("labelStyle");
		}
		else if (subPanelID.equals("none")) {
			target = (JSONObject) legend.get("boundsStyle"); 
		}
		
		return target;
	}	
		
	/**
	 * Resets per-selection state; it is run at the start of every loadState.
	 */
	protected void initialize()
	{
		aestheticIndex = -1;
		targetObjToEdit = null;
	}
	
	/**
	 * get the current Aesthetic color selection.
	 * @param aesthetics color/fill
	 * @return
	 */
	 protected  Color getAestheticColor(JSONArray aesthetics){
		return null;
	}
	
	/**
	 * Creates a <code>JPanel</code> that contains a Colorwell part.
	 * 
	 * @param colorWellPanel
	 *            the Colorwell part
	 * @param labelKey
	 *            the resources key for the label
	 * @return a JPanel object
	 */
	protected JPanel buildColorPanel(ColorWellPanelEx colorWellPanel, String labelKey) {

		JPanel colorPanel = new JPanel(new GridBagLayout());

		JLabel label = new JLabel(RaEdResUtil.getString(labelKey));
		// Assumes every label key has an access key; a missing one would fail on intValue.
		label.setDisplayedMnemonic(RaEdResUtil.getAccessKey(labelKey).intValue());
		label.setLabelFor(colorWellPanel);

		// assemble
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.FIRST_LINE_START;
		addUsingGBL(colorPanel, label, constraints, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, new Insets(5, 3, 0, 0));
		addUsingGBL(colorPanel, colorWellPanel, constraints, 0, 1, 1, 1, GridBagConstraints.NORTHWEST, new Insets(3, 0, 0, 0));

		return colorPanel;
	}

	/**
	 * Create Panel for some of the slider values.
	 */
	protected JPanel buildSliderPanel(String icon, JSlider slider, IntTextField txtField) {

		JPanel sliderPanel = new JPanel(new GridBagLayout());

		JLabel label;

		// icon
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.fill = GridBagConstraints.NONE;
		URL url = RaEdResUtil.getImageResource(icon);
		ImageIcon imageIcon = new ImageIcon(url);
		label = new JLabel(imageIcon);
		addUsingGBL(sliderPanel, label, constraints, 0, 0, 1, 1, GridBagConstraints.WEST, new Insets(0, 0, 3, 3));

		// text field
		addUsingGBL(sliderPanel, txtField, constraints, 2, 0, 1, 1, GridBagConstraints.WEST, new Insets(0, 0, 3, 3));

		// slider
		constraints.weightx = 1;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		addUsingGBL(sliderPanel, slider, constraints, 1, 0, 1, 1, GridBagConstraints.WEST, new Insets(0, 0, 3, 3));

		return sliderPanel;
	}

	/**
	 * Creates a toggle button with an icon.
	 * <p>
	 * The icon image and the tool tip text are located in the resources files under the specified key.
	 * </p>
	 * 
	 * @param key
	 *            key of the resources
	 */
	protected JToggleButton createIconToggleButton(String key) {

		JToggleButton button = new JToggleButton();
		button.setText(null);
		button.setMnemonic('\0');
		button.setToolTipText(RaEdResUtil.getTooltip(key));
		URL url = RaEdResUtil.getImageURL(key);
		if (url != null) {
			ImageIcon icon = new ImageIcon(url);
			button.setIcon(icon);
		}
		// Minimum, maximum and preferred sizes are all set to 25 by 30, so layouts cannot stretch
		// or shrink the button.
		button.setMinimumSize(new Dimension(25, 30));
		button.setMaximumSize(new Dimension(25, 30));
		button.setPreferredSize(new Dimension(25, 30));
		return button;
	}

	/**
	 * Creates a JComboBox containing the list of local fonts.
	 */
	protected JComboBox createFontFaceCombo() {
		GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
		String[] faces = env.getAvailableFontFamilyNames(RaEdResUtil.getLocale());
		JComboBox fontFaceCombo = new JComboBox(faces);
		fontFaceCombo.setEditable(false);
		return fontFaceCombo;
	}

	

	// ----- Visualization ------

	/**
	 * 
	 * @param container
	 *            The container to add the component to. It is assumed that this container is using GridBagLayout.
	 * @param component
	 *            The constructed component yet to be added to the container
	 * @param constraints
	 *            The GridBagConstraints to fill in and use.
	 * @param col
	 *            Column that the component starts on. Should be greater than or equal to zero.
	 * @param row
	 *            Row that the component starts on. Should be greater than or equal to zero.
	 * @param width
	 *            How many columns does this component span. Should be at least 1
	 * @param height
	 *            How many rows does this component span. Should be at least 1
	 * @param align
	 *            Alignment of the component within its space. Use valid values of GridBagConstraints.
	 * @param insets
	 *            Insets to move the component off of a window's edge, etc. If null, no insets are used.
	 */
	public void addUsingGBL(Container container, JComponent component, GridBagConstraints constraints, int col, int row, int width, int height, int align, Insets insets) {
		// The shared constraints object is overwritten on each call; callers reuse one instance
		// across several adds.
		constraints.gridx = col;
		constraints.gridy = row;
		constraints.gridwidth = width;
		constraints.gridheight = height;
		constraints.anchor = align;
		if (insets != null)
			constraints.insets = insets;
		else
			constraints.insets = new Insets(0, 0, 0, 0);

		container.add(component, constraints);
	}

	/**
	 * gets the value with the unit from the specified key
	 */
	public Length getValueWithUnit(JSONObject obj, String key) {

		Length value = null;
		Object obj_value = obj.get(key);

		if (obj_value instanceof String) {
			value = new Length((String) obj_value);
		}
		else if ((obj_value instanceof Double) || (obj_value instanceof Float) || (obj_value instanceof Long) || (obj_value instanceof Integer)) {
			value = new Length(String.valueOf(obj_value));
		}

		return value;

	}
}
