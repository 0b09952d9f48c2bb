/*
 * Stand-in for the outside JSON library's common type of JSON objects and arrays.
 * Reading and writing are handed on to jackson-databind (see JSONObject).
 */
package com.ibm.json.java;

public interface JSONArtifact
{
}
