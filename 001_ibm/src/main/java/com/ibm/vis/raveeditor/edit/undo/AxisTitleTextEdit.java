/*
 * Records a change to an axis title held in JSON, registers itself with the editor's undo manager
 * and then applies the new text. The title is the first item of the axis object's "title" array.
 * That item is either a plain string or an object whose "$ref" id points to another object holding
 * a "label". getAxisTitle reads through both paths and captures the old text, and changeTitle
 * writes through the same paths for apply, undo and redo.
 */
package com.ibm.vis.raveeditor.edit.undo;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.vis.engine.internal.nativeImpl.BasicFactory;
import com.ibm.vis.raveeditor.RaEdInfo;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

@SuppressWarnings("serial")
public class AxisTitleTextEdit extends AbstractUndoableEdit {

	private RaEdInfo editorInfo;
	private String newText;
	private String oldText;
	private JSONObject axisObject;

	public AxisTitleTextEdit(RaEdInfo editorInfo, String newText, JSONObject axisObject) {
		super();
		this.editorInfo = editorInfo;
		this.axisObject = axisObject;
		this.newText = newText;
		// Read before changeTitle runs; reading it afterwards would make undo restore the new
		// text.
		this.oldText = getAxisTitle(axisObject, editorInfo);

		// make undoable
		this.editorInfo.getUndoManager().addEdit(this);

		// change title
		changeTitle(this.newText);
	}

	@Override
	public void undo() throws CannotUndoException {
		// super.undo throws CannotUndoException when undo is not allowed, so the title is left
		// alone in that case.
		super.undo();
		changeTitle(oldText);
	}

	@Override
	public void redo() throws CannotRedoException {
		super.redo();
		changeTitle(newText);
	}

	@Override
	public void die() {
		super.die();
		// After die, super.undo and super.redo throw before changeTitle could reach these nulled
		// fields.
		this.editorInfo = null;
		this.newText = null;
		this.oldText = null;
		this.axisObject = null;
	}

	public static String getAxisTitle(JSONObject axisObject, RaEdInfo editorInfo) {
		String title = null;

		// Precondition: axisObject holds a "title" JSONArray, since there is no null check. Only
		// its first item is consulted, and an empty array yields null.
		JSONArray array = (JSONArray)axisObject.get("title");
		if (!array.isEmpty()) {
			Object arrayItem = BasicFactory.getArrayItem(array, 0);
			if (arrayItem instanceof String) {
				title = (String)arrayItem;
			}
			else if (arrayItem instanceof JSONObject) {
				JSONObject labelObject = (JSONObject)arrayItem;
				if (labelObject.containsKey("$ref")) {
					// The "$ref" id is resolved through editorInfo; an unknown id leaves the title
					// null.
					JSONObject jsonObjectById = editorInfo.getJsonObjectById((String)labelObject.get("$ref"));
					if (jsonObjectById != null) {
						title = (String)jsonObjectById.get("label");
					}
				}
			}
		}

		return title;
	}

	private void changeTitle(String newTitle) {
		JSONArray array = (JSONArray)axisObject.get("title");
		if (!array.isEmpty()) {
			Object arrayItem = BasicFactory.getArrayItem(array, 0);
			if (arrayItem instanceof String) {
				// A string title is replaced by a new one-item array, so any further items are
				// dropped: ["Sales","x"] becomes ["Revenue"].
				JSONArray newArray = BasicFactory.createSizedJSONArray(1);
				BasicFactory.add(newArray, newTitle);
				BasicFactory.put(axisObject, "title", newArray);
			} else if (arrayItem instanceof JSONObject) {
				JSONObject titleItem = (JSONObject)arrayItem;

				if (titleItem.containsKey("$ref")) {
					String refId = (String)titleItem.get("$ref");
					JSONObject jsonObjectById = editorInfo.getJsonObjectById(refId);
					if (jsonObjectById != null) {
						// A referenced title is changed on the referenced object, leaving the axis
						// array itself untouched.
						BasicFactory.put(jsonObjectById, "label", newTitle);
					}
				}
			}
		}
	}

}
