/*
 * Runs the Background tab of the property dialog, which edits the fill color of the selected chart
 * item. toDisplay decides from the selection and its JSON spec whether the tab applies. loadState
 * reads the current fill into the color well, either from a style object's "fill" or from a
 * palette entry of a color aesthetic. Each pick in the well goes to edit, which creates the style
 * object on first use, records an undoable ColorEdit from oldColor to the new color, and redraws
 * the chart.
 */
package com.ibm.vis.raveeditor.gui.dialogs;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONArtifact;
import com.ibm.json.java.JSONObject;
import com.ibm.vis.engine.internal.nativeImpl.BasicFactory;
import com.ibm.vis.geom.Geom;
import com.ibm.vis.interaction.internal.SceneItemImpl;
import com.ibm.vis.raveeditor.JsonObjectRetriever;
import com.ibm.vis.raveeditor.RaEdInfo;
import com.ibm.vis.raveeditor.RaEdSelectionMgr;
import com.ibm.vis.raveeditor.edit.undo.ColorEdit;
import com.ibm.vis.raveeditor.resources.RaEdResUtil;
import com.ibm.vis.raveeditor.util.RaEdUtil;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

public class BackgroundPropPanel extends BasePropPanel {

	/**
	 * Color the next undo step starts from; loadState sets it and edit advances it after every
	 * pick.
	 */
	private Color oldColor;
	
	
	public BackgroundPropPanel(RaEdInfo editorInfo) {
		super(editorInfo);
		init();
	}

	
	@Override
	protected String getTabTitle() {
		return RaEdResUtil.getString("Property_BackG_TabTitle");
	}
	
	/**
	 * Shows the tab only for selections whose background can be edited. Line and text
	 * geometries never get it, whether reached through an element or through a legend swatch.
	 */
	protected boolean toDisplay() {
		boolean rc = false;
		if (selectedSceneItem == null){
			return false;
		}	
		RaEdSelectionMgr selMgr = editorInfo.getSelectionMgr();
		int selType = selMgr.getSelectionType();

		if (selMgr.isElementSelected()){
			Geom geom = getSelectedGeomType();
			if (    geom.type() == Geom.LINE  || 
				    geom.type() == Geom.TEXT) {
				// no background for these geometry types
				return false;
			}
			JsonObjectRetriever json = editorInfo.getJsonRetriever();
			JSONObject element = json.getElement(selectedSceneItem.elementIndex());
			JSONArray color = (JSONArray)element.get("color");
			boolean hasModifies = (color != null && color.size() > 0);
			Object modifies = null;
			if (hasModifies) {
				modifies = ((JSONObject)color.get(0)).get("modifies");
			}
			// A missing "modifies", or a type other than "fill"/"both", leaves this true, so it is
			// treated as fill.
			boolean modifiesFill = true; 
			if (modifies instanceof JSONObject) {
				modifiesFill = "fill".equals(((JSONObject)modifies).get("type"))|| "both".equals(((JSONObject)modifies).get("type"));
			}
			else if (modifies instanceof String) {
				modifiesFill = "fill".equals(modifies) || "both".equals(modifies);
			}
			
			if (selType == 0) {
				// Equivalent to !hasModifies || !modifiesFill; e.g. "modifies" = "outline" gives
				// modifiesFill false, so the tab shows for selection type 0.
				rc = !hasModifies || (hasModifies && !modifiesFill);
			} 
			else if (selType == 2) {
				// With no color aesthetic, modifiesFill stays true, so selection type 2 still
				// shows the tab.
				rc = modifiesFill; 
			}
		}
		else if (selMgr.isLegendSwatchSelected()){
			rc = false;
			
			if (selMgr.getFirstElementItem() != null) {
				Geom geom = getSelectedGeomType();
				if (    geom.type() == Geom.LINE  || 
					    geom.type() == Geom.TEXT) {
					// no background for these geometry types
					return false;
				}
				if (selType == 0) {
					rc = true;
				}	
				else if (selType == 2) {
					JsonObjectRetriever json = editorInfo.getJsonRetriever();
					JSONObject element = json.getElement(selectedSceneItem.elementIndex());
					JSONArray color = (JSONArray)element.get("color");
					// "modifies" may be an object with a type, a plain string, or missing; only an
					// outline-only aesthetic hides the panel.
					Object modifies = null;
					if (color != null && color.size() > 0) {
						modifies = ((JSONObject)color.get(0)).get("modifies");
					}
					if (modifies instanceof JSONObject) {
						modifies = ((JSONObject)modifies).get("type");
					}
					rc = !"outline".equals(modifies);
				}
			}
		}
		else {
			// Only title, coordinates, frame and legend bounds (subtype "none") qualify, the same
			// types createTargetObjToEdit can attach a style to.
			String panel = selectedSceneItem.getType();
			String subPanelID = selectedSceneItem.subType();
			if (panel.equals("title") || panel.equals("coordinates")|| panel.equals("frame") || 
			    (panel.equals("legend") && "none".equals(subPanelID))) {
				rc = true;
			}	
		}
		return rc;
	}
	
	protected String getHelpId() {
		return "";
	}
	
	protected void loadState() {
		super.loadState();

		//get the color:
		
		 JSONArtifact target  = getTargetObjToEdit(false);
		// Detaching the listener first keeps the programmatic setSelected calls below from firing
		// onColorSelection and recording a spurious edit.
		colorWellPanel.removeChangeListener() ; 
		// Clears any swatch left selected from the previously shown item.
		colorWellPanel.setSelected(-1);
		if(target == null){
			//no selection, or no style yet: the first edit undoes to no fill
			oldColor = null;
			colorWellPanel.addChangeListener();
			return; 	
		}	 

		if(target  instanceof JSONObject){
			// A style object holds its color under "fill"; an aesthetic array is read from its
			// palette instead.
			oldColor = RaEdUtil.getColor(BasicFactory.getItem(target, "fill"));
		}else if(target instanceof JSONArray){
			 oldColor = getAestheticColor((JSONArray)target);
		}
		
		if (oldColor != null) {
			colorWellPanel.setSelected(oldColor);
		}	

		colorWellPanel.requestFocus(); 	
		colorWellPanel.addChangeListener();
		
	}	

	protected  Color getAestheticColor(JSONArray aesthetics){
		Color color = null;
		if (aesthetics.size() > 0) {
			JSONObject aesth = (JSONObject)aesthetics.get(0);	
			JSONArray palette = (JSONArray)aesth.get("palette");
			// aestheticIndex comes from the sub-selection's first aesthetic value in
			// determineTargetObjToEdit; it picks the matching palette entry of the first
			// aesthetic.
			color =  RaEdUtil.getColor(palette.get(aestheticIndex));
		}
		return color;
	}
	
	protected void initVars() {
		//creating the instance variables here
		 colorWellPanel = new ColorWellPanelEx(21) {
		 	// Every color pick in the well is routed into edit.
		 	protected void onColorSelection(){
		 		super.onColorSelection();	
	            Color newColor = getSelectedColor();
	   	        edit(newColor);
		 	}	
		};

        colorWellPanel.initColors(ColorWellPanelEx.DEFAULT_EX);
	}
	
	protected void init() {
		super.init();
		//arranging components here

		
		this.setLayout(new GridBagLayout());
		JPanel colorPanel = buildColorPanel(colorWellPanel,"Property_BackG_Label");

		// assemble
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.FIRST_LINE_START;

		constraints.weighty = 1;
		addUsingGBL(this, colorPanel, constraints, 0, 0, 1, 1, GridBagConstraints.NORTH, new Insets(0,0,15,0));
	}
	
	/**
	 * Builds an empty style and attaches it under the key the item type uses, so the first edit
	 * has a JSON object to write into; for other types the object is returned unattached.
	 */
	protected JSONArtifact createTargetObjToEdit() {

		JsonObjectRetriever json = editorInfo.getJsonRetriever();
		
		String type = selectedSceneItem.getType();
		String id = ((SceneItemImpl)selectedSceneItem).getID();
		JSONObject createStyle = BasicFactory.createJSONObject();
		if (type.equals("title")) {
			JSONObject titleJSON = json.getTitle(id,((SceneItemImpl)selectedSceneItem).getSceneNode().getShape().getTextInfo().getText());
			titleJSON.put("backgroundStyle", createStyle);
		}
		else if (type.equals("coordinates")) {
			json.getCoordinates().put("style", createStyle);
		}
		else if (type.equals("frame") ) {
			json.getGrammar().put("style", createStyle);
		}
		else if (type.equals("legend")) {
			JSONObject legend = json.getLegend(selectedSceneItem.legendIndex());
			legend.put("boundsStyle",createStyle);
		}
		return createStyle;
	}


	private void edit(Color newColor) {
		// Passing true creates and caches the target when none exists, so repeated picks share one
		// style object.
		JSONArtifact target	 = getTargetObjToEdit(true);
		new ColorEdit(editorInfo,target,"fill", aestheticIndex, oldColor,newColor);
		editorInfo.redrawChart();	
		// Advancing oldColor makes each later undo step revert only to the previous pick.
		oldColor = newColor;
	}

}
