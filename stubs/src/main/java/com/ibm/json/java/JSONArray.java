/*
 * Stand-in for the outside JSON library's JSON array: a java.util.List of JSON values
 * (JSONObject, JSONArray, String, Long, Double, Boolean or null). Writing is handed on to
 * jackson-databind.
 */
package com.ibm.json.java;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class JSONArray extends ArrayList<Object> implements JSONArtifact
{
	private static final long serialVersionUID = 1L;

	public JSONArray()
	{
		super();
	}

	public JSONArray(int initialCapacity)
	{
		super(initialCapacity);
	}

	public static JSONArray parse(String str) throws IOException
	{
		return (JSONArray)JSONObject.toArtifact(JSONObject.MAPPER.readTree(str), JSONArray.class);
	}

	public static JSONArray parse(InputStream is) throws IOException
	{
		return (JSONArray)JSONObject.toArtifact(JSONObject.MAPPER.readTree(is), JSONArray.class);
	}

	public String serialize(boolean verbose) throws IOException
	{
		return JSONObject.write(this, verbose);
	}

	public String serialize() throws IOException
	{
		return serialize(false);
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
}
