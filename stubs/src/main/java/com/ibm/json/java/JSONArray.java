/*
 * Stand-in for the outside JSON library's JSON array: a java.util.List (raw, as the callers use it) of JSON values
 * (JSONObject, JSONArray, String, Long, Double, Boolean or null). Writing is handed on to
 * jackson-databind.
 */
package com.ibm.json.java;

import java.io.IOException;
import java.util.ArrayList;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class JSONArray extends ArrayList implements JSONArtifact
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

	public String serialize(boolean verbose) throws IOException
	{
		return JSONObject.write(this, verbose);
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
