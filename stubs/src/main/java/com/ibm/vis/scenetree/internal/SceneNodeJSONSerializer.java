/*
 * Stand-in for the chart engine's scene node writer: a node as JSON, with its id, its shape
 * (geometry type, bounds and text) and its children.
 */
package com.ibm.vis.scenetree.internal;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.vis.geom.Rect;
import com.ibm.vis.scenetree.provisional.SceneNode;
import com.ibm.vis.scenetree.provisional.SceneShape;

public class SceneNodeJSONSerializer
{
	public static JSONObject serializeNode(SceneNode node)
	{
		JSONObject result = new JSONObject();
		result.put("id", node.getId()); //$NON-NLS-1$
		SceneShape shape = node.getShape();
		if (shape != null)
		{
			JSONObject shapeObj = new JSONObject();
			Rect r = shape.getNodeBounds();
			shapeObj.put("type", Long.valueOf(shape.getGeom().type())); //$NON-NLS-1$
			shapeObj.put("x", Double.valueOf(r.getX())); //$NON-NLS-1$
			shapeObj.put("y", Double.valueOf(r.getY())); //$NON-NLS-1$
			shapeObj.put("width", Double.valueOf(r.getWidth())); //$NON-NLS-1$
			shapeObj.put("height", Double.valueOf(r.getHeight())); //$NON-NLS-1$
			if (shape.getTextInfo() != null)
				shapeObj.put("text", shape.getTextInfo().getText()); //$NON-NLS-1$
			result.put("shape", shapeObj); //$NON-NLS-1$
		}
		if (!node.getChildren().isEmpty())
		{
			JSONArray children = new JSONArray();
			for (SceneNode child : node.getChildren())
				children.add(serializeNode(child));
			result.put("children", children); //$NON-NLS-1$
		}
		return result;
	}
}
