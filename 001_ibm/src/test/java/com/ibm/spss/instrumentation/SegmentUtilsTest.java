/*
 * Checks that SegmentUtils builds SegmentData from a string record through the SegmentCfgParser
 * schema, and writes it back as a comma-separated record.
 */
package com.ibm.spss.instrumentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.junit.Test;

public class SegmentUtilsTest
{
	@Test
	public void eventsAreBuiltFromRecordsByTheSchemaAndBack() throws Exception
	{
		SegmentCfgParser parser = new SegmentCfgParser();

		// A record is the task name followed by values in schema order: procedure, duration and
		// cases.
		SegmentData data = SegmentUtils.readSegmentDataFromString(
				new ArrayList<>(Arrays.asList("PROCEDURE_RUN", "FREQUENCIES", "12", "400")), parser);

		assertEquals("PROCEDURE_RUN", data.getName());
		LinkedHashMap<String, String> expected = new LinkedHashMap<>();
		expected.put("procedure", "FREQUENCIES");
		expected.put("duration", "12");
		expected.put("cases", "400");
		assertEquals(expected, data.getProperties());
		assertEquals("Procedure Run", data.getFormatMap().get("event"));
		assertEquals("track", data.getFormatMap().get("type"));
		assertEquals("PROCEDURE_RUN,FREQUENCIES,12,400", SegmentUtils.writeSegmentDataAsString(data));
	}

	@Test
	public void shortAndUnknownRecords() throws Exception
	{
		SegmentCfgParser parser = new SegmentCfgParser();

		SegmentData data = SegmentUtils.readSegmentDataFromString(new String[] { "PROCEDURE_RUN", "T-TEST" }, parser);

		// Missing trailing values are written as empty fields, hence the two trailing commas.
		assertEquals("PROCEDURE_RUN,T-TEST,,", SegmentUtils.writeSegmentDataAsString(data));
		// An unknown task name or an empty record gives null.
		assertNull(SegmentUtils.readSegmentDataFromString(new String[] { "NO_SUCH_TASK", "x" }, parser));
		assertNull(SegmentUtils.readSegmentDataFromString(new String[0], parser));
	}
}
