/*
 * Part of the plain stand-in for the statistics backend (see StandInBackend): turns the text of an
 * extension command into the message the backend pushes to Extension.main, in the layout
 * ExtensionSmb reads.
 */
package com.spss.backend;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ExtensionCommand
{
	private static final int TYPE_INT = 0;
	private static final int TYPE_DOUBLE = 1;
	private static final int TYPE_STRING = 2;

	/**
	 * Parses "NAME [tokens] KEY=values... /SUBCOMMAND KEY=values... /..." into subcommands ("" for
	 * the part before the first slash) of keywords and their value lists. Values are whole
	 * numbers, other numbers or strings (quotes removed); words before the first KEY= of a
	 * subcommand are kept under TOKENLIST.
	 */
	static Map<String, Map<String, List<Object>>> parse(String text)
	{
		Map<String, Map<String, List<Object>>> subcommands = new LinkedHashMap<String, Map<String, List<Object>>>();
		List<String> tokens = StandInDataset.tokens(text);
		String sub = "";
		String key = null;
		Map<String, List<Object>> items = new LinkedHashMap<String, List<Object>>();
		subcommands.put(sub, items);
		for(int i = 1; i < tokens.size(); i++)
		{
			String tok = tokens.get(i);
			if(tok.equals("/"))
			{
				sub = (i + 1 < tokens.size()) ? tokens.get(++i).toUpperCase() : "";
				items = subcommands.computeIfAbsent(sub, k -> new LinkedHashMap<String, List<Object>>());
				key = null;
			}
			else if(i + 1 < tokens.size() && tokens.get(i + 1).equals("="))
			{
				key = tok.toUpperCase();
				items.put(key, new ArrayList<Object>());
				i++;
			}
			else if(!tok.equals(","))
			{
				items.computeIfAbsent(key == null ? "TOKENLIST" : key, k -> new ArrayList<Object>()).add(value(tok));
			}
		}
		return subcommands;
	}

	private static Object value(String tok)
	{
		if(tok.matches("-?\\d{1,9}"))
		{
			return Integer.valueOf(tok);
		}
		if(StandInDataset.isNumber(tok) && !tok.startsWith("'") && !tok.startsWith("\""))
		{
			return Double.valueOf(tok);
		}
		return StandInDataset.unquote(tok);
	}

	/**
	 * The message: total length, subcommand count, then for each its name, item count and items
	 * (key, type, column, value count, values), in native byte order; texts are length-prefixed
	 * in the platform charset, as ExtensionSmb reads them.
	 */
	static ByteBuffer encode(String text)
	{
		Map<String, Map<String, List<Object>>> subcommands = parse(text);
		ByteBuffer buf = ByteBuffer.allocate(1 << 16).order(ByteOrder.nativeOrder());
		buf.putInt(0);
		buf.putInt(subcommands.size());
		for(Map.Entry<String, Map<String, List<Object>>> sub : subcommands.entrySet())
		{
			putText(buf, sub.getKey());
			buf.putInt(sub.getValue().size());
			for(Map.Entry<String, List<Object>> item : sub.getValue().entrySet())
			{
				List<Object> values = item.getValue();
				int type = TYPE_INT;
				for(Object v : values)
				{
					if(v instanceof String)
					{
						type = TYPE_STRING;
					}
					else if(v instanceof Double && type == TYPE_INT)
					{
						type = TYPE_DOUBLE;
					}
				}
				putText(buf, item.getKey());
				buf.putInt(type);
				buf.putInt(0);
				buf.putInt(values.size());
				for(Object v : values)
				{
					if(type == TYPE_STRING)
					{
						putText(buf, v.toString());
					}
					else if(type == TYPE_DOUBLE)
					{
						buf.putDouble(((Number) v).doubleValue());
					}
					else
					{
						buf.putInt((Integer) v);
					}
				}
			}
		}
		buf.putInt(0, buf.position());
		buf.flip();
		return buf;
	}

	private static void putText(ByteBuffer buf, String text)
	{
		byte[] bytes = text.getBytes();
		buf.putInt(bytes.length);
		buf.put(bytes);
	}
}
