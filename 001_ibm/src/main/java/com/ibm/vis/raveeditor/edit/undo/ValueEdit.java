/*
 * Writes a Length under a key of a JSON object, registered with the undo manager and applied at
 * once. A Length with a unit is stored as its string form. Without a unit, or when skipUnit is
 * set, only its number is stored as a Float.
 */
package com.ibm.vis.raveeditor.edit.undo;

import com.ibm.json.java.JSONObject;
import com.ibm.vis.raveeditor.RaEdInfo;
import com.spss.vis.specification.Length;

@SuppressWarnings("serial")
public class ValueEdit extends BaseUndoableEdit {

	private JSONObject targetJson;
	private String key;
	private Length oldValue;
	private Length newValue;
	private boolean skipUnit = false;

	public ValueEdit(RaEdInfo info, JSONObject targetJson, String key, Length oldValue, Length newValue) {
		// This form keeps units.
		this(info, targetJson, key, oldValue, newValue, false);
	}

	public ValueEdit(RaEdInfo info, JSONObject targetJson, String key, Length oldValue, Length newValue, boolean skipUnit) {
		super.init(info);
		this.targetJson = targetJson;
		this.key = key;
		this.oldValue = oldValue;
		this.newValue = newValue;
		this.skipUnit = skipUnit;

		// make undoable
		addUndoableEdit(this);

		doEdit(false);
	}

	@Override
	protected void doEdit(boolean isUndo) {
		if (isUndo) {
			if (oldValue != null) {
				// A unit counts only when its text is non-empty; otherwise only getValue is
				// stored.
				boolean hasUnit = oldValue.getUnit() != null && oldValue.getUnit().toString().length() > 0;
				// skipUnit forces the numeric form even when a unit exists.
				targetJson.put(key, hasUnit && !skipUnit ? oldValue.toString() : Float.valueOf(oldValue.getValue()));
			}
			else {
				// Undoing the first value of a key that had none removes the key again.
				targetJson.remove(key);
			}
		}
		else {
			// A null newValue leaves the key as it is on apply and redo, whereas a null oldValue
			// removes the key on undo.
			if (newValue != null) {
				boolean hasUnit = newValue.getUnit() != null && newValue.getUnit().toString().length() > 0;
				targetJson.put(key, hasUnit && !skipUnit ? newValue.toString() : Float.valueOf(newValue.getValue()));
			}
		}
	}

}
