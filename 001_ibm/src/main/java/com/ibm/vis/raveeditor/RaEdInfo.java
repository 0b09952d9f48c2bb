/*
 * Shared context for one editor instance. It holds the editor, frame, chart view, glass pane,
 * selection and undo managers, action manager, property dialog, chart specification, and its
 * parser and retriever. Components receive this object and reach each other through it, so the
 * setters must run before those collaborators are used. Only the selection and undo managers are
 * created by the constructor. redrawChart ties the view, glass pane and dialog together after the
 * specification changes.
 */
package com.ibm.vis.raveeditor;

import com.ibm.json.java.JSONObject;
import com.ibm.vis.raveeditor.edit.RaEdUndoManager;
import com.ibm.vis.raveeditor.gui.RaveEditorFrame;
import com.ibm.vis.raveeditor.gui.actions.ActionMgr;
import com.ibm.vis.raveeditor.gui.dialogs.RaveChartPropDlg;
import com.ibm.vis.scenetree.provisional.SceneNode;
import com.ibm.vis.ui.awt.VisControl;

import java.util.HashMap;

import javax.swing.JPanel;
import javax.swing.undo.UndoManager;

public class RaEdInfo {

	/**
	 * The editor
	 */
	private RaveEditor editor;
	
	/**
	 * The frame
	 */
	private RaveEditorFrame frame;

	/**
	 * The view component of the editor
	 */
	private VisControl visView;

	/**
	 * The manger of usr selection in the interactive editor
	 */
	private RaEdSelectionMgr selectionMgr;

	/**
	 * The glass pane in the editor
	 */
	private JPanel glassPane;

	/**
	 * Scene nodes keyed by string, supplied from outside through setItemsMap; null until then.
	 */
	private HashMap<String, SceneNode> itemsMap;

	/**
	 * The UndoManager
	 */
	private UndoManager undoManager;
	
	/**
	 * The ActionMgr
	 */
	private ActionMgr actionMgr;
	
	/**
	 * The property dlg
	 */
	private RaveChartPropDlg raveChartPropDlg;
	
	/**
	 * Rave chart specification
	 */
	private JSONObject chartJson;
	
	private JsonObjectParser parser;
	
	private JsonObjectRetriever jsonRetriever;
	

	/**
	 * Create an RaEdInfo object
	 */
	public RaEdInfo() {
		// The selection manager gets a back-reference to this object, which it uses to reach the
		// view.
		this.selectionMgr = new RaEdSelectionMgr(this);
		this.undoManager = new UndoManager();
		// Keeps at most ten undoable edits; older ones are dropped as new ones arrive.
		this.undoManager.setLimit(10);
	}

	public JSONObject getChartJson() {
		return chartJson;
	}
	
	public void setChartJson(JSONObject json) {
		this.chartJson = json;
	}

	public RaveEditorFrame getEditorFrame() {
		return frame;
	}

	public void setEditorFrame(RaveEditorFrame frame) {
		this.frame = frame;
	}

	public VisControl getVisView() {
		return visView;
	}

	public void setVisView(VisControl visView) {
		this.visView = visView;
	}

	public RaEdSelectionMgr getSelectionMgr() {
		return selectionMgr;
	}

	public void setSelectionMgr(RaEdSelectionMgr selectionMgr) {
		this.selectionMgr = selectionMgr;
	}

	public JPanel getGlassPane() {
		return glassPane;
	}

	public void setGlassPane(JPanel glassPane) {
		this.glassPane = glassPane;
	}

	public HashMap<String, SceneNode> getItemsMap() {
		return itemsMap;
	}

	public void setItemsMap(HashMap<String, SceneNode> itemsMap) {
		this.itemsMap = itemsMap;
	}

	public UndoManager getUndoManager() {
		return undoManager;
	}

	/**
	 * Accepts only the editor's own undo manager type, which replaces the default built in the
	 * constructor.
	 */
	public void setUndoManager(RaEdUndoManager undoManager) {
		this.undoManager = undoManager;
	}

	public ActionMgr getActionMgr() {
		return actionMgr;
	}

	public void setActionMgr(ActionMgr actionMgr) {
		this.actionMgr = actionMgr;
	}
	
	public RaveEditor getEditor() {
		return editor;
	}

	public void setEditor(RaveEditor editor) {
		this.editor = editor;
	}
	
	public JsonObjectParser getParser() {
		return parser;
	}

	public void setParser(JsonObjectParser parser) {
		this.parser = parser;
	}
	
	/**
	 * Needs a parser to be set first; returns null for an id the parser did not record.
	 */
	public JSONObject getJsonObjectById(String id) {
		return parser.getIdJsonObjectMap().get(id);
	}
	

	public RaveChartPropDlg getRaveChartPropDlg() {
		return raveChartPropDlg;
	}

	public void setRaveChartPropDlg(RaveChartPropDlg raveChartPropDlg) {
		this.raveChartPropDlg = raveChartPropDlg;
	}

	public JsonObjectRetriever getJsonRetriever() {
		return jsonRetriever;
	}

	public void setJsonRetriever(JsonObjectRetriever jsonRetriever) {
		this.jsonRetriever = jsonRetriever;
	}

	
	/**
	 * Needs glassPane, visView and raveChartPropDlg to be set. The glass pane's children are
	 * removed first. The view is then given the current chartJson and repainted, and finally the
	 * dialog's active tab is refreshed to match.
	 */
	public void redrawChart() {
		this.glassPane.removeAll();
		this.visView.setSpecificationWithTransition(chartJson, -1);
		this.visView.repaint();
		this.raveChartPropDlg.refreshActiveTab();
	}
}
