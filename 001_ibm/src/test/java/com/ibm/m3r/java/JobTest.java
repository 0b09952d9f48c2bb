/*
 * Runs small map-reduce jobs on LocalEngine and checks how a failing mapper is reported, how
 * mutable map output is copied, how groups form under a grouping comparator, and how converters
 * and counters are used. Collecting is the shared job base. It records every reduce output and
 * every map input close. Its reducer concatenates the value lists of each group into one string.
 */
package com.ibm.m3r.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

import com.ibm.m3r.engine.local.LocalEngine;
import com.ibm.m3r.java.converters.ConverterWithStats;
import com.ibm.m3r.java.converters.JavaConverter;

public class JobTest
{
	/** Collects every reduce output as "key=value"; one map task, one reducer unless overridden. */
	private abstract static class Collecting extends Job.Base<Integer, String, String, ArrayList<String>, String, String>
	{
		/**
		 * calls is sorted before it is compared, so the assertions do not depend on the order in
		 * which tasks finish.
		 */
		final List<String> out = Collections.synchronizedList(new ArrayList<String>());
		final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

		@Override
		public int getMappersPerPlace()
		{
			return 1;
		}

		@Override
		public int getReducersPerPlace()
		{
			return 1;
		}

		@Override
		public void closeMapInput(int mapId)
		{
			calls.add("close" + mapId);
		}

		@Override
		public void writeReduceOutput(int reduceId, String key, String value)
		{
			out.add(key + "=" + value);
		}

		@Override
		public Reducer<String, ArrayList<String>, String, String> getReducer(int reduceId)
		{
			return new Reducer.Base<String, ArrayList<String>, String, String>()
			{
				@Override
				protected void reduce(String key, Iterator<ArrayList<String>> values, Context<String, String> ctx)
				{
					StringBuilder sb = new StringBuilder();
					while (values.hasNext())
					{
						// Appending a list uses its toString, so the group [a1], [a2] becomes
						// "[a1][a2]".
						sb.append(values.next());
					}
					ctx.writeImmutable(key, sb.toString());
				}
			};
		}
	}

	@Test
	public void aFailingMapperFailsTheJob()
	{
		// One shared instance lets assertSame check that the exact thrown object is the reported
		// cause.
		final IllegalStateException boom = new IllegalStateException("boom");
		Collecting job = new Collecting()
		{
			@Override
			public int getMappersPerPlace()
			{
				// Two map tasks, ids 0 and 1, of which only 1 fails.
				return 2;
			}

			@Override
			public Mapper<Integer, String, String, ArrayList<String>> getMapper(final int mapId)
			{
				return new Mapper.Base<Integer, String, String, ArrayList<String>>()
				{
					@Override
					protected void map(Integer key, String value, Context<String, ArrayList<String>> ctx)
					{
					}

					@Override
					public void run(PairIterator<Integer, String> input, Context<String, ArrayList<String>> ctx)
					{
						// run is overridden so the input is never read; mapper 0 returns normally
						// and mapper 1 throws.
						if (mapId == 1)
						{
							throw boom;
						}
					}

					@Override
					public void abort(Context<String, ArrayList<String>> ignore, Throwable e)
					{
						// Records which mapper was aborted and the message of its cause.
						calls.add("abort" + mapId + ":" + e.getMessage());
					}
				};
			}
		};

		RunningJob running = new LocalEngine().run(job);

		assertEquals(RunningJob.STATE_FAILED, running.getState());
		assertEquals("FAILED", running.getStateString());
		assertFalse(running.isSuccessful());
		try
		{
			running.throwIfFailed();
			fail();
		}
		catch (Throwable t)
		{
			assertTrue(t instanceof MultipleExceptions);
			Iterator<Throwable> causes = ((MultipleExceptions) t).iterator();
			assertSame(boom, causes.next());
			// Exactly one cause, since mapper 0 did not fail.
			assertFalse(causes.hasNext());
			assertEquals("MultipleExceptions[boom]", t.getMessage());
		}
		Collections.sort(job.calls);
		// Only the failed mapper is aborted, both map inputs are still closed, and no reduce
		// output was written.
		assertEquals(Arrays.asList("abort1:boom", "close0", "close1"), job.calls);
		assertTrue(job.out.isEmpty());
	}

	@Test
	public void mutableWritesAreCopiedAndGroupsFollowTheComparators()
	{
		// Wrapping the converter lets the test count serialize and deserialize calls.
		final ConverterWithStats<String, ArrayList<String>> converter = new ConverterWithStats<>(
				new JavaConverter<String, ArrayList<String>>());
		final List<Object> kept = Collections.synchronizedList(new ArrayList<Object>());
		Collecting job = new Collecting()
		{
			@Override
			public PairIterator<Integer, String> openMapInput(int mapId)
			{
				// Each map task reads the same four words in this order, each under key 0.
				final Iterator<String> words = Arrays.asList("b2", "a2", "b1", "a1").iterator();
				return new PairIterator<Integer, String>()
				{
					String word;

					public boolean advance()
					{
						word = words.hasNext() ? words.next() : null;
						return word != null;
					}

					public Integer getKey()
					{
						return 0;
					}

					public String getValue()
					{
						return word;
					}
				};
			}

			@Override
			public Mapper<Integer, String, String, ArrayList<String>> getMapper(int mapId)
			{
				return new Mapper.Base<Integer, String, String, ArrayList<String>>()
				{
					// One list is reused for every record, so each value written mutably must be
					// copied; otherwise every stored value would end up holding the last word.
					final ArrayList<String> reused = new ArrayList<>();

					@Override
					protected void map(Integer key, String word, Context<String, ArrayList<String>> ctx)
					{
						reused.clear();
						reused.add(word);
						ctx.writeMutable(word, reused);
					}
				};
			}

			@Override
			public Reducer<String, ArrayList<String>, String, ArrayList<String>> getCombiner()
			{
				return new Reducer.Base<String, ArrayList<String>, String, ArrayList<String>>()
				{
					@Override
					protected void reduce(String key, Iterator<ArrayList<String>> values, Context<String, ArrayList<String>> ctx)
					{
						while (values.hasNext())
						{
							ArrayList<String> v = values.next();
							// kept stores the value objects as the combiner sees them, for the
							// assertNotSame check below.
							kept.add(v);
							ctx.writeImmutable(key, v);
						}
					}
				};
			}

			@Override
			public Comparator<String> getGroupingComparator()
			{
				// Keys are grouped by their first letter: a1 and a2 form one group and b1 and b2
				// another, each reduced under its first key in sort order.
				return Comparator.comparing(s -> s.substring(0, 1));
			}

			@Override
			public Converter<String, ArrayList<String>> getConverter(boolean combining, int numPartitions)
			{
				return converter;
			}
		};

		RunningJob running = new LocalEngine().run(job);

		assertTrue(running.isSuccessful());
		assertEquals(Arrays.asList("a1=[a1][a2]", "b1=[b1][b2]"), job.out);
		// Four records were written, so there are four value serializations and four key
		// deserializations.
		assertEquals(4, converter.getSerializeValueCount());
		assertEquals(4, converter.getDeserializeKeyCount());
		assertNotSame(kept.get(0), kept.get(1));
		// Four mutable map writes, four immutable combiner writes, and two reduce groups.
		assertEquals(4, running.getCounters().get(Counters.MAP_OUTPUT_RECORDS_MUTABLE));
		assertEquals(4, running.getCounters().get("M3R/combine output records (immutable)"));
		assertEquals(2, running.getCounters().get(Counters.REDUCE_INPUT_GROUPS));
	}
}
