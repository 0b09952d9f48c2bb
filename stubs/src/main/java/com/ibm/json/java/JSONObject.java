/*
 * Stand-in for the outside JSON library's JSON object: a java.util.Map (raw, as the callers use it) from names to JSON values
 * (JSONObject, JSONArray, String, Long for integers, Double for other numbers, Boolean or null),
 * kept in insertion order. Parsing and writing are handed on to jackson-databind.
 */
package com.ibm.json.java;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class JSONObject extends LinkedHashMap implements JSONArtifact
{
	private static final long serialVersionUID = 1L;

	static final ObjectMapper MAPPER = new ObjectMapper();

	public JSONObject()
	{
		super();
	}

	public static JSONObject parse(String str) throws IOException
	{
		return (JSONObject)toArtifact(MAPPER.readTree(str), JSONObject.class);
	}

	public static JSONObject parse(InputStream is) throws IOException
	{
		return (JSONObject)toArtifact(MAPPER.readTree(is), JSONObject.class);
	}

	public String serialize(boolean verbose) throws IOException
	{
		return write(this, verbose);
	}

	@Override
	public String toString()
	{
		try
		{
			return serialize(false);
		}
		catch (IOException e)
		{
			return super.toString();
		}
	}

	static String write(Object value, boolean verbose) throws IOException
	{
		if (verbose)
			return MAPPER.writer().with(SerializationFeature.INDENT_OUTPUT).writeValueAsString(value);
		return MAPPER.writeValueAsString(value);
	}

	/** Converts a parsed tree whose top must be of the expected kind. */
	static Object toArtifact(JsonNode node, Class<?> expected) throws IOException
	{
		if (node == null || node.isMissingNode())
			throw new IOException("Empty JSON input");
		Object value = toValue(node);
		if (!expected.isInstance(value))
			throw new IOException("JSON input is not a " + (expected == JSONObject.class ? "object" : "array"));
		return value;
	}

	private static Object toValue(JsonNode node)
	{
		if (node.isObject())
		{
			JSONObject obj = new JSONObject();
			Iterator<Map.Entry<String, JsonNode>> it = node.fields();
			while (it.hasNext())
			{
				Map.Entry<String, JsonNode> e = it.next();
				obj.put(e.getKey(), toValue(e.getValue()));
			}
			return obj;
		}
		if (node.isArray())
		{
			JSONArray arr = new JSONArray(node.size());
			for (JsonNode child : node)
				arr.add(toValue(child));
			return arr;
		}
		if (node.isIntegralNumber())
		{
			if (node.canConvertToLong())
				return Long.valueOf(node.longValue());
			return Double.valueOf(node.doubleValue());
		}
		if (node.isNumber())
			return Double.valueOf(node.doubleValue());
		if (node.isBoolean())
			return Boolean.valueOf(node.booleanValue());
		if (node.isNull())
			return null;
		return node.asText();
	}
}
