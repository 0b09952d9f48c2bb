/*
 * Checks that JavaConverter turns a key and a value into bytes and back to equal objects.
 */
package com.ibm.m3r.java.converters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class JavaConverterTest
{
	@Test
	public void keyAndValueSurviveARoundTrip()
	{
		JavaConverter<String, ArrayList<Integer>> converter = new JavaConverter<>();
		ArrayList<Integer> value = new ArrayList<>(Arrays.asList(3, 1, 2));

		String key = converter.deserializeKey(converter.serializeKey("word"));
		ArrayList<Integer> back = converter.deserializeValue(converter.serializeValue(value));

		assertEquals("word", key);
		assertEquals(value, back);
		// The value comes back as a new list, not the original object.
		assertNotSame(value, back);
	}
}
