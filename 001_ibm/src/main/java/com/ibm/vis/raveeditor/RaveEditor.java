package com.ibm.vis.raveeditor;

import com.ibm.json.java.JSONObject;
import com.ibm.vis.raveeditor.edit.RaEdUndoManager;
import com.ibm.vis.raveeditor.gui.RaveEditorFrame;
import com.ibm.vis.raveeditor.gui.actions.ActionMgr;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Entry object for the chart editor: parses a JSON chart spec, builds the shared RaEdInfo with its
 * action and undo managers, and opens the editor frame.
 */
public class RaveEditor {

	static String copyright()
	{
		return "\n\n(C) Copyright Example Vendor 1989, 2013.\n\n"; //$NON-NLS-1$
	}

	private JSONObject chartJson;
	private RaEdInfo info;
	private ArrayList<IEditorListener> editorListeners = new ArrayList<IEditorListener>();
	private static File sCurrentDefaultDir = null;

	/**
	 * Constructor, chart specification in a java.io.InputStream is expected.
	 */
	public RaveEditor(InputStream ips) {
		try {
			// If parsing fails the exception is only printed, chartJson stays null, and init()
			// still runs with that null spec.
			chartJson = JSONObject.parse(ips);
		} catch (IOException e) {
			e.printStackTrace();
		}
		init();
	}
	
	/**
	 * Constructor, chart specification in a String is expected.
	 */
	public RaveEditor(String json) {
		try {
			chartJson = JSONObject.parse(json);
		} catch (IOException e) {
			e.printStackTrace();
		}
		init();
	}
	
	/**
	 * Update the chart according to the new spec in the String.
	 * @param json a new chart specification
	 */
	public void reLoad(String json) {
	    try {
            chartJson = JSONObject.parse(json);
        } catch (IOException e) {
            e.printStackTrace();
        }
	    
	    // Every holder of the spec is rebuilt from the new object, so that parser, retriever and
	    // info do not keep pointing at the old JSON.
	    info.setChartJson(chartJson);
	    info.setParser(new JsonObjectParser(chartJson));
	    info.setJsonRetriever(new JsonObjectRetriever(chartJson));
	    info.getVisView().setSpecification(chartJson);
	    // Selections made against the old chart are cleared before they can be used with the new
	    // one.
	    info.getSelectionMgr().clearSelection();
	    
	    info.getRaveChartPropDlg().setVisible(false);
	    info.getRaveChartPropDlg().dispose();
	}
	
	/**
	 * Set editor frame's visibility
	 * @param b true to show the frame
	 */
	public void setVisible(boolean b) {
		info.getEditorFrame().setVisible(b);
	}
	
	/**
	 * get domain info object. 
	 * @return RaEdInfo
	 */
	public RaEdInfo getRaveEditorInfo() {
		return info;
	}
	
	/**
	 * add an editor listener 
	 * @param listener instance of IEditorListener
	 */
	public void addEditorListener(IEditorListener listener) {
		editorListeners .add(listener);
	}
	
	/**
	 * remove all editor listeners
	 */
	public void removeEditorCloseListeners() {
		// Removes every listener; after this callBack() notifies nobody until listeners are added
		// again.
		editorListeners.removeAll(editorListeners);
	}
	
	/**
	 * call back method, notifies all editor listeners of the close
	 */
	public void callBack() {
		// Listeners are notified in the order they were added.
		for (IEditorListener listener: editorListeners ) {
			listener.close();
		}
	}
	
	/**
	 * Helper method: get chart specification file as String.
	 * @param file the chart specification file
	 * @return String, or null if the file does not exist
	 * @throws Exception
	 */
	public static String getFileAsString(File file) throws Exception
	{	    
	    String ret = null;
        if (file.exists())
        {
            // The length is cast to int, so the whole file is read into one array.
            int len = (int)file.length();
            byte[] bytes = new byte[len];
            FileInputStream fis = new FileInputStream(file);
            // A single read call is made and its return count is not checked.
            fis.read(bytes, 0, len);
            fis.close();
            // Bytes are decoded with the platform default charset.
            ret = new String(bytes, 0, len);
            // Recorded only when the file exists; a missing file leaves the previous directory
            // unchanged and returns null.
            sCurrentDefaultDir = file.getParentFile();            
        }
        return ret;
	}
	
	/**
	 * get current default directory
	 * @return File
	 */
	public static File getCurrentDefaultDir()
	{
	    return sCurrentDefaultDir;
	}
	
	/**
	 * The undo manager and action manager are created before the frame, because the frame gets the
	 * fully set-up info.
	 */
	private void init() {
		info = new RaEdInfo();
		ActionMgr actionMgr = new ActionMgr(info);
		info.setActionMgr(actionMgr);
		RaEdUndoManager undoManager = new RaEdUndoManager(info);
		info.setUndoManager(undoManager);
		info.setChartJson(chartJson);
		info.setEditor(this);
		
		info.setParser(new JsonObjectParser(chartJson));
		info.setJsonRetriever(new JsonObjectRetriever(chartJson));
		
		// The frame is created for its effect on info; this class keeps no reference to it.
		new RaveEditorFrame(info);
	}
	
}
