/*
 * Sets a string under a key of a JSON object and registers with the undo manager. It applies vNew
 * at once; undo puts vOld back and redo puts vNew again.
 */
package com.ibm.vis.raveeditor.edit.undo;

import com.ibm.json.java.JSONObject;
import com.ibm.vis.raveeditor.RaEdInfo;

@SuppressWarnings("serial")
public class StringEdit extends BaseUndoableEdit {

	private JSONObject targetJson;
	private String key;
	private String vOld;
	private String vNew;

	public StringEdit(RaEdInfo info, JSONObject targetJson, String key, String vOld, String vNew) {
		super.init(info);
		this.targetJson = targetJson;
		this.key = key;
		this.vOld = vOld;
		this.vNew = vNew;

		addUndoableEdit(this);

		doEdit(false);
	}

	@Override
	protected void doEdit(boolean isUndo) {
		targetJson.put(key, isUndo ? vOld : vNew);
	}
}
