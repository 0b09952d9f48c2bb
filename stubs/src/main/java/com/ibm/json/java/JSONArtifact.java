/*
 * Stand-in for the outside JSON library's common type of JSON objects and arrays.
 * Reading and writing are handed on to jackson-databind (see JSONObject).
 */
package com.ibm.json.java;

import java.io.IOException;

public interface JSONArtifact
{
	/**
	 * @param verbose true for indented output, false for compact output
	 */
	public String serialize(boolean verbose) throws IOException;
}
