/*
 * Sets a colour in a JSON target and can reverse it. For an object target it goes through
 * RaEdUtil.setColor under the key. For an array target it becomes a hex entry at aestheticIndex of
 * the "palette" array in the array's first object. One constructor registers with the undo manager
 * and the other joins a CompoundEdit; both apply newColor immediately.
 */
package com.ibm.vis.raveeditor.edit.undo;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONArtifact;
import com.ibm.json.java.JSONObject;
import com.ibm.vis.raveeditor.RaEdInfo;
import com.ibm.vis.raveeditor.util.RaEdUtil;

import java.awt.Color;

import javax.swing.undo.CompoundEdit;

@SuppressWarnings("serial")
public class ColorEdit extends BaseUndoableEdit {

	private Color oldColor;
	private Color newColor;
	private JSONArtifact targetJson;
	private String key;
	/**
	 * Used only when the target is an array.
	 */
	private int aestheticIndex;

	public ColorEdit(RaEdInfo info, JSONArtifact targetJson, String key, int aestheticIndex, Color oldColor, Color newColor) {
		super.init(info);
		this.targetJson = targetJson;
		this.key = key;
		this.aestheticIndex = aestheticIndex;

		this.oldColor = oldColor;
		this.newColor = newColor;

		// make undoable
		addUndoableEdit(this);

		doEdit(false);
	}

	public ColorEdit(RaEdInfo info, CompoundEdit compoundEdit, JSONArtifact targetJson, String key, int aestheticIndex, Color oldColor, Color newColor) {
		super.init(info);
		this.targetJson = targetJson;
		this.key = key;
		this.aestheticIndex = aestheticIndex;

		this.oldColor = oldColor;
		this.newColor = newColor;

		// add self to the compound edit
		compoundEdit.addEdit(this);

		doEdit(false);
	}

	@Override
	protected void doEdit(boolean isUndo) {
		editColor(isUndo ? oldColor : newColor);
	}

	private void editColor(Color color) {
		// Undoing the first colour of a target that had none removes the colour again.
		if (color == null) {
			// For an array target a null colour leaves the palette unchanged.
			if (targetJson instanceof JSONObject)
				((JSONObject)targetJson).remove(key);
			return;
		}
		// preserve old alpha setting
		Color myColor = new Color(color.getRed(), color.getGreen(), color.getBlue(), oldColor != null ? oldColor.getAlpha() : 255);

		if (targetJson instanceof JSONObject) {
			RaEdUtil.setColor((JSONObject)targetJson, key, myColor);
		}
		else if (targetJson instanceof JSONArray) {
			JSONArray jsonArray = ((JSONArray)targetJson);
			// An empty array is left unchanged; set replaces an existing palette entry, so
			// aestheticIndex must already be in range.
			if (jsonArray.size() > 0) {
				((JSONArray)((JSONObject)jsonArray.get(0)).get("palette")).set(aestheticIndex, RaEdUtil.colorToHex(myColor));
			}
		}
	}

}
