/*
 * Stand-in for the chart library's VizJSONConverter: the chart specification as JSON
 * (com.ibm.json.java). Each node becomes {"element": name, "attributes": {...}, "text": ...,
 * "children": [...]}.
 */
package com.ibm.vis.convertvizml;

import java.util.Map;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.spss.vis.specification.AbstractSpecification;
import com.spss.vis.specification.VisualizationSpecification;

public class VizJSONConverter
{
	/** The specification as JSON, or null for no specification. */
	public static JSONObject convertFromVisSpec(VisualizationSpecification spec)
	{
		return spec == null ? null : convert(spec);
	}

	@SuppressWarnings("unchecked")
	private static JSONObject convert(AbstractSpecification node)
	{
		JSONObject json = new JSONObject();
		json.put("element", node.getTagName()); //$NON-NLS-1$
		JSONObject attributes = new JSONObject();
		for (Map.Entry<String, String> attribute : node.getAttributes().entrySet())
		{
			attributes.put(attribute.getKey(), attribute.getValue());
		}
		json.put("attributes", attributes); //$NON-NLS-1$
		if (node.getText() != null)
		{
			json.put("text", node.getText()); //$NON-NLS-1$
		}
		if (!node.getChildren().isEmpty())
		{
			JSONArray children = new JSONArray();
			for (AbstractSpecification child : node.getChildren())
			{
				children.add(convert(child));
			}
			json.put("children", children); //$NON-NLS-1$
		}
		return json;
	}
}
