package com.ibm.m3r.examples;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ibm.m3r.engine.local.LocalEngine;
import com.ibm.m3r.java.Counters;
import com.ibm.m3r.java.RunningJob;
import com.ibm.m3r.java.TaskInfo;

public class WordCountTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void countsWordsOverTwoMapsAndTwoReducersWithACombiner() throws Throwable
	{
		File text = tmp.newFile("text.txt");
		Files.write(text.toPath(), "the cat and the dog\nThe end, the END.\ncat\n".getBytes(StandardCharsets.UTF_8));
		WordCount job = new WordCount(text.getPath());

		RunningJob running = new LocalEngine().run(job);
		running.throwIfFailed();

		Map<String, Integer> expected = new TreeMap<>();
		expected.put("and", 1);
		expected.put("cat", 2);
		expected.put("dog", 1);
		expected.put("end", 2);
		expected.put("the", 4);
		assertEquals(expected, job.getCounts());
		assertEquals(RunningJob.STATE_SUCCEEDED, running.getState());
		Counters counters = running.getCounters();
		assertEquals(3, counters.get(Counters.MAP_INPUT_RECORDS));
		assertEquals(10, counters.get(Counters.MAP_OUTPUT_RECORDS_IMMUTABLE));
		assertEquals(10, counters.get(Counters.COMBINE_INPUT_RECORDS));
		// map task 0 holds "the cat and the dog" and "cat", task 1 "The end, the END.": 4 + 2 words
		assertEquals(6, counters.get(Counters.REDUCE_INPUT_RECORDS));
		assertEquals(5, counters.get(Counters.REDUCE_INPUT_GROUPS));
		assertEquals(2, running.getTaskInfos(TaskInfo.TASK_TYPE_MAP).size());
		assertEquals(4, running.getTaskInfos(TaskInfo.TASK_TYPE_ALL).size());
	}
}
