/*
 * Stores a boolean setting as one of two numbers under a key of a JSON object and applies the new
 * state at once. One constructor joins a caller-supplied CompoundEdit so it is undone with its
 * siblings. The other registers directly with the editor's undo manager.
 */
package com.ibm.vis.raveeditor.edit.undo;

import com.ibm.json.java.JSONObject;
import com.ibm.vis.raveeditor.RaEdInfo;

import javax.swing.undo.CompoundEdit;

@SuppressWarnings("serial")
public class BooleanNumericValueEdit extends BaseUndoableEdit {

	private JSONObject targetJson;
	private boolean bOld;
	private boolean bNew;
	private double trueValue;
	private double falseValue;
	private String key;

	/**
	 * Added only to the given CompoundEdit, so it reaches the undo history through that compound.
	 */
	public BooleanNumericValueEdit(RaEdInfo info, CompoundEdit edit, JSONObject targetJson, String key, boolean bOld, boolean bNew, double trueValue, double falseValue) {
		super.init(info);
		this.targetJson = targetJson;
		this.key = key;
		this.bOld = bOld;
		this.bNew = bNew;
		this.trueValue = trueValue;
		this.falseValue = falseValue;

		// add self to the compound edit
		edit.addEdit(this);

		doEdit(false);
	}

	public BooleanNumericValueEdit(RaEdInfo info, JSONObject targetJson, String key, boolean bOld, boolean bNew, double trueValue, double falseValue) {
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
			// Example: trueValue 1, falseValue 0, bOld true, bNew false; apply and redo write 0,
			// undo writes 1.
			targetJson.put(key, bOld ? trueValue : falseValue);
		}
		else {
			targetJson.put(key, bNew ? trueValue : falseValue);
		}
	}
}
