/*
 * Stores a boolean setting as one of two strings under a key of a JSON object and registers with
 * the undo manager. It applies the new state immediately; undo writes the string for bOld, redo
 * the string for bNew.
 */
package com.ibm.vis.raveeditor.edit.undo;

import com.ibm.json.java.JSONObject;
import com.ibm.vis.raveeditor.RaEdInfo;

@SuppressWarnings("serial")
public class BooleanStringValueEdit extends BaseUndoableEdit {

	private JSONObject targetJson;
	private boolean bOld;
	private boolean bNew;
	private String trueValue;
	private String falseValue;
	private String key;

	public BooleanStringValueEdit(RaEdInfo info, JSONObject targetJson, String key, boolean bOld, boolean bNew, String trueValue, String falseValue) {
		super.init(info);
		this.targetJson = targetJson;
		this.key = key;
		this.bOld = bOld;
		this.bNew = bNew;
		this.trueValue = trueValue;
		this.falseValue = falseValue;

		// make undoable
		addUndoableEdit(this);

		doEdit(false);
	}

	@Override
	protected void doEdit(boolean isUndo) {
		if (isUndo) {
			// Example: trueValue "on", falseValue "off", bOld false; undo writes "off".
			targetJson.put(key, bOld ? trueValue : falseValue);
		}
		else {
			targetJson.put(key, bNew ? trueValue : falseValue);
		}
	}
}
