/*
 * Checks that ConverterWithStats passes each call on to JavaConverter and counts calls and bytes
 * separately for keys, values and each direction.
 */
package com.ibm.m3r.java.converters;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConverterWithStatsTest
{
	@Test
	public void countsCallsAndBytes()
	{
		ConverterWithStats<String, Integer> stats = new ConverterWithStats<>(new JavaConverter<String, Integer>());

		byte[] key = stats.serializeKey("word");
		byte[] value = stats.serializeValue(7);
		// Only value2 is read back, so the serialize totals cover both values and the deserialize
		// totals cover value2 alone.
		byte[] value2 = stats.serializeValue(8);
		String keyBack = stats.deserializeKey(key);
		Integer valueBack = stats.deserializeValue(value2);

		assertEquals("word", keyBack);
		assertEquals(Integer.valueOf(8), valueBack);
		assertEquals(1, stats.getSerializeKeyCount());
		assertEquals(2, stats.getSerializeValueCount());
		assertEquals(1, stats.getDeserializeKeyCount());
		assertEquals(1, stats.getDeserializeValueCount());
		// Byte counts equal the summed lengths of the arrays passed through.
		assertEquals(key.length, stats.getSerializeKeyBytes());
		assertEquals(value.length + value2.length, stats.getSerializeValueBytes());
		assertEquals(key.length, stats.getDeserializeKeyBytes());
		assertEquals(value2.length, stats.getDeserializeValueBytes());
	}
}
