/*
 * Holds the editor's named actions, keyed by action id, so every request for a registered id
 * returns the same instance. The constructor registers the Close, Undo and Redo actions. getAction
 * returns the registered instance, or for any other id a new plain RaEdBaseAction that is not
 * stored, so each such call yields a separate object.
 */
package com.ibm.vis.raveeditor.gui.actions;

import com.ibm.vis.raveeditor.RaEdInfo;

import java.util.HashMap;

public class ActionMgr{

	private static ActionMgr sActionMgr = null;
	private HashMap<String, RaEdBaseAction> actionsMap = new HashMap<String, RaEdBaseAction>(150);
	private RaEdInfo editorInfo;

	static String copyright()
	{ return "\n\n(C) Copyright Sample Vendor Inc. 1989, 2013.\n\n"; }

	public ActionMgr(RaEdInfo info) {
		editorInfo = info;
		
		registerActions();
	}
	
	/**
	 * Obtain an action.
	 * @return RaEdBaseAction
	 */
	public RaEdBaseAction getAction(String actionId){
		RaEdBaseAction theAction = actionsMap.get(actionId);
		if (theAction == null){
			theAction = new RaEdBaseAction(actionId, editorInfo);
		}
		return theAction;
	}
	

	/**
	 * Register all actions related to this viewer.
	 * @return void
	 */
	private void registerActions(){
		RaEdBaseAction allActions[] =
			new RaEdBaseAction[]
			{
				new CloseAction(editorInfo),
		// ............Edit menu
              new UndoAction(editorInfo),
              new RedoAction(editorInfo)
			};

		for (int i = 0; i < allActions.length; i++){
		    	// Each action is keyed by its own id, the resource key passed to its constructor;
		    	// if an id repeats, the later entry replaces the earlier one.
		    	actionsMap.put(allActions[i].getActionId(), allActions[i]);
		}
	}
}
