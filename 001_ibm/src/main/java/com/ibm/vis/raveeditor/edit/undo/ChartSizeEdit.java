/*
 * Sets a chart's width and height in a size JSON object, registered with the undo manager and
 * applied at once.
 */
package com.ibm.vis.raveeditor.edit.undo;

import com.ibm.json.java.JSONObject;
import com.ibm.vis.raveeditor.RaEdInfo;
import com.spss.vis.specification.Length;

@SuppressWarnings("serial")
public class ChartSizeEdit extends BaseUndoableEdit {

	private JSONObject sizeJson;
	private Length oldWidth;
	private Length oldHeight;
	private double newWidth;
	private double newHeight;

	public ChartSizeEdit(RaEdInfo info, JSONObject sizeJson, Length oldWidth, Length oldHeight, double newWidth, double newHeight) {
		super.init(info);

		this.sizeJson = sizeJson;

		this.oldWidth = oldWidth;
		this.oldHeight = oldHeight;

		this.newWidth = newWidth;
		this.newHeight = newHeight;

		// make undoable
		addUndoableEdit(this);

		doEdit(false);
	}

	@Override
	protected void doEdit(boolean isUndo) {
		if (isUndo) {
			// Undo writes only when both old lengths are known, truncated to int (640.7 becomes
			// 640); otherwise the new size stays.
			if (oldWidth != null && oldHeight != null) {
				sizeJson.put("height", (int)oldHeight.getValue());
				sizeJson.put("width", (int)oldWidth.getValue());
			}
		}
		else {
			// A non-positive new size, such as width 0, leaves the object untouched.
			if (newWidth > 0 && newHeight > 0) {
				sizeJson.put("height", newHeight);
				sizeJson.put("width", newWidth);
			}
		}
	}

}
