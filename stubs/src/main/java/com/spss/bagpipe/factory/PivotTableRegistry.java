/*
 * Part of the stand-in for the native pivot-table engine (com.spss.bagpipe.factory), which is not
 * to be had: the tables it holds are the project's own table2d tables. Each table gets a handle of
 * its own and is kept with the three table2d adapters bound to it (PivotTableJson, CellTextJson,
 * DisplayHeadingsJson). Those adapters ignore the handles they are passed, so every call is routed
 * here: a table handle selects its table and makes it the table in use on the calling thread; the
 * handles of cells and headings, which are only known inside one table, go to the table in use.
 * Table handles start at 2^32, above every cell or heading handle, so the two never meet.
 */
package com.spss.bagpipe.factory;

import com.ibm.statistics.lighttable.table2d.CellTextJson;
import com.ibm.statistics.lighttable.table2d.DisplayHeadingsJson;
import com.ibm.statistics.lighttable.table2d.PivotTable2d;
import com.ibm.statistics.lighttable.table2d.PivotTableJson;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class PivotTableRegistry
{
	/** One table with its adapters. */
	static final class Entry
	{
		final PivotTableJson pivotTable;
		final CellTextJson cellText;
		final DisplayHeadingsJson displayHeadings;

		Entry(PivotTable2d table)
		{
			pivotTable = new PivotTableJson(table);
			cellText = new CellTextJson(table);
			displayHeadings = new DisplayHeadingsJson(table);
		}
	}

	private static final long FIRST_HANDLE = 1L << 32;

	/**
	 * Only the classes a serialized table2d table is made of may be read back from a posted table.
	 */
	private static final ObjectInputFilter TABLE_CLASSES = ObjectInputFilter.Config.createFilter(
			"com.ibm.statistics.lighttable.**;com.spss.**;java.**;!*");

	private static final Map<Long, Entry> sTables = new ConcurrentHashMap<Long, Entry>();
	private static final AtomicLong sNextHandle = new AtomicLong(FIRST_HANDLE);
	private static final ThreadLocal<Entry> sInUse = new ThreadLocal<Entry>();

	private PivotTableRegistry()
	{
	}

	/** Keeps a table under a fresh handle and makes it the table in use. */
	static long add(PivotTable2d table)
	{
		long handle = sNextHandle.getAndIncrement();
		Entry entry = new Entry(table);
		sTables.put(handle, entry);
		sInUse.set(entry);
		return handle;
	}

	/**
	 * Reads a table in table2d's serialized form (PivotTableJson.Serialize: an object stream of the
	 * PivotTable2d followed by one mode byte) and keeps it under a fresh handle.
	 */
	static long deserialize(byte[] data)
	{
		if (data == null || data.length < 2)
		{
			throw new IllegalArgumentException("no serialized table");
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data, 0, data.length - 1)))
		{
			in.setObjectInputFilter(TABLE_CLASSES);
			return add((PivotTable2d)in.readObject());
		}
		catch (IOException | ClassNotFoundException | ClassCastException e)
		{
			throw new IllegalArgumentException("not a serialized table: " + e, e);
		}
	}

	/** The table of a table handle, made the table in use; an unknown handle is refused. */
	static Entry table(long tableHandle)
	{
		Entry entry = sTables.get(tableHandle);
		if (entry == null)
		{
			throw new IllegalArgumentException("no table with handle " + tableHandle);
		}
		sInUse.set(entry);
		return entry;
	}

	/** The table of a table handle, or for any other handle the table in use. */
	static Entry route(long handle)
	{
		Entry entry = sTables.get(handle);
		if (entry != null)
		{
			sInUse.set(entry);
			return entry;
		}
		return current();
	}

	/** The table in use on this thread. */
	static Entry current()
	{
		Entry entry = sInUse.get();
		if (entry == null)
		{
			throw new IllegalStateException("no table in use");
		}
		return entry;
	}

	/** Drops a table. */
	static void remove(long tableHandle)
	{
		Entry entry = sTables.remove(tableHandle);
		if (entry != null && sInUse.get() == entry)
		{
			sInUse.remove();
		}
	}
}
