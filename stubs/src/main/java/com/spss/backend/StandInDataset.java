/*
 * Part of the plain stand-in for the statistics backend (see StandInBackend): the one in-memory
 * dataset it serves, read from a CSV file, with the dictionary the plug-in API queries and the few
 * syntax commands it understands. It replaces the backend's data engine only as far as the
 * plug-in's jobs need.
 */
package com.spss.backend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInDataset
{
	/** The system-missing value of numeric cells. */
	public static final double SYSMIS = -Double.MAX_VALUE;

	/** Missing-value types, in the order of NumericMissingValueType. */
	static final int MISSING_NONE = 0;
	static final int MISSING_RANGE = 1;
	static final int MISSING_DISCRETE = 2;
	static final int MISSING_RANGE_DISCRETE = 3;

	/** Measurement levels, with the codes of MeasurementLevel. */
	static final String[] LEVELS = { "", "UNKNOWN", "NOMINAL", "ORDINAL", "SCALE" };

	public static class Var
	{
		String name;
		/** 0 for numeric, else the string width. */
		int type;
		String format;
		String label = "";
		int level = 1;
		int role = 0;
		int alignment = 1;
		int missingType = MISSING_NONE;
		double[] numericMissing = new double[0];
		String[] stringMissing = new String[0];
		Map<Double, String> numericLabels = new LinkedHashMap<Double, String>();
		Map<String, String> stringLabels = new LinkedHashMap<String, String>();
		Map<String, List<String>> attributes = new LinkedHashMap<String, List<String>>();

		Var(String name, int type)
		{
			this.name = name;
			this.type = type;
			this.format = (type == 0) ? "F8.2" : "A" + type;
			this.alignment = (type == 0) ? 1 : 0;
		}

		boolean isNumeric()
		{
			return type == 0;
		}

		/** A variable of the same name, type and dictionary entries. */
		Var copy()
		{
			Var v = new Var(name, type);
			v.format = format;
			v.label = label;
			v.level = level;
			v.role = role;
			v.alignment = alignment;
			v.missingType = missingType;
			v.numericMissing = numericMissing.clone();
			v.stringMissing = stringMissing.clone();
			v.numericLabels.putAll(numericLabels);
			v.stringLabels.putAll(stringLabels);
			v.attributes.putAll(attributes);
			return v;
		}

		Object emptyValue()
		{
			return isNumeric() ? (Object) SYSMIS : "";
		}
	}

	String name = "*";
	final List<Var> vars = new ArrayList<Var>();
	final List<Object[]> cases = new ArrayList<Object[]>();
	final Map<String, List<String>> fileAttributes = new LinkedHashMap<String, List<String>>();

	/**
	 * Reads a CSV file: a header row of variable names, then one row a case. A column whose
	 * non-empty cells all read as numbers is numeric (an empty cell is system-missing); any other
	 * column is a string as wide as its longest value.
	 */
	public static StandInDataset readCsv(Path file) throws IOException
	{
		List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
		List<List<String>> rows = new ArrayList<List<String>>();
		for(String line : lines)
		{
			if(!line.trim().isEmpty())
			{
				rows.add(splitCsv(line));
			}
		}
		StandInDataset ds = new StandInDataset();
		if(rows.isEmpty())
		{
			return ds;
		}
		List<String> header = rows.get(0);
		for(int col = 0; col < header.size(); col++)
		{
			boolean numeric = true;
			int width = 1;
			for(int r = 1; r < rows.size(); r++)
			{
				String cell = cell(rows.get(r), col);
				width = Math.max(width, cell.getBytes(StandardCharsets.UTF_8).length);
				if(!cell.isEmpty() && !isNumber(cell))
				{
					numeric = false;
				}
			}
			ds.vars.add(new Var(header.get(col).trim(), numeric ? 0 : width));
		}
		for(int r = 1; r < rows.size(); r++)
		{
			Object[] values = new Object[ds.vars.size()];
			for(int col = 0; col < values.length; col++)
			{
				String cell = cell(rows.get(r), col);
				if(ds.vars.get(col).isNumeric())
				{
					values[col] = cell.isEmpty() ? SYSMIS : Double.parseDouble(cell.trim());
				}
				else
				{
					values[col] = cell;
				}
			}
			ds.cases.add(values);
		}
		return ds;
	}

	private static String cell(List<String> row, int col)
	{
		return col < row.size() ? row.get(col) : "";
	}

	static boolean isNumber(String text)
	{
		try
		{
			Double.parseDouble(text.trim());
			return true;
		}
		catch(NumberFormatException e)
		{
			return false;
		}
	}

	private static List<String> splitCsv(String line)
	{
		List<String> cells = new ArrayList<String>();
		StringBuilder cur = new StringBuilder();
		boolean quoted = false;
		for(int i = 0; i < line.length(); i++)
		{
			char c = line.charAt(i);
			if(quoted)
			{
				if(c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"')
				{
					cur.append('"');
					i++;
				}
				else if(c == '"')
				{
					quoted = false;
				}
				else
				{
					cur.append(c);
				}
			}
			else if(c == '"')
			{
				quoted = true;
			}
			else if(c == ',')
			{
				cells.add(cur.toString());
				cur.setLength(0);
			}
			else
			{
				cur.append(c);
			}
		}
		cells.add(cur.toString());
		return cells;
	}

	int indexOf(String varName)
	{
		for(int i = 0; i < vars.size(); i++)
		{
			if(vars.get(i).name.equalsIgnoreCase(varName))
			{
				return i;
			}
		}
		return -1;
	}

	Var var(String varName)
	{
		int i = indexOf(varName);
		return i < 0 ? null : vars.get(i);
	}

	/** Adds a variable, giving every existing case an empty cell for it. */
	void addVar(Var v)
	{
		vars.add(v);
		for(int i = 0; i < cases.size(); i++)
		{
			Object[] old = cases.get(i);
			Object[] grown = new Object[vars.size()];
			System.arraycopy(old, 0, grown, 0, old.length);
			grown[vars.size() - 1] = v.emptyValue();
			cases.set(i, grown);
		}
	}

	/** Drops a variable and its cells. */
	void removeVar(int index)
	{
		vars.remove(index);
		for(int i = 0; i < cases.size(); i++)
		{
			Object[] old = cases.get(i);
			Object[] shrunk = new Object[vars.size()];
			System.arraycopy(old, 0, shrunk, 0, index);
			System.arraycopy(old, index + 1, shrunk, index, shrunk.length - index);
			cases.set(i, shrunk);
		}
	}

	Object[] emptyCase()
	{
		Object[] values = new Object[vars.size()];
		for(int i = 0; i < values.length; i++)
		{
			values[i] = vars.get(i).emptyValue();
		}
		return values;
	}

	/** 0 not missing, 1 user missing, 2 system missing (the MissingType codes). */
	int missingCode(int caseIndex, int varIndex)
	{
		Var v = vars.get(varIndex);
		Object value = cases.get(caseIndex)[varIndex];
		if(v.isNumeric())
		{
			double d = (Double) value;
			if(d == SYSMIS)
			{
				return 2;
			}
			double[] m = v.numericMissing;
			switch(v.missingType)
			{
				case MISSING_RANGE:
					return (m[0] <= d && d <= m[1]) ? 1 : 0;
				case MISSING_RANGE_DISCRETE:
					return ((m[0] <= d && d <= m[1]) || d == m[2]) ? 1 : 0;
				case MISSING_DISCRETE:
					for(double x : m)
					{
						if(x == d)
						{
							return 1;
						}
					}
					return 0;
				default:
					return 0;
			}
		}
		String s = ((String) value).trim();
		if(s.isEmpty())
		{
			return 2;
		}
		for(String x : v.stringMissing)
		{
			if(x.trim().equals(s))
			{
				return 1;
			}
		}
		return 0;
	}

	// ------------------------------------------------------------------ syntax

	/**
	 * Runs the dictionary commands this stand-in knows (FORMATS, VARIABLE LABELS, VALUE LABELS,
	 * MISSING VALUES, VARIABLE LEVEL, VARIABLE ATTRIBUTE, DATAFILE ATTRIBUTE, DATASET NAME); any other
	 * command is only recorded by the caller. Returns false when a known command names an unknown
	 * variable.
	 */
	boolean run(String command)
	{
		List<String> t = tokens(command);
		if(t.size() < 2)
		{
			return true;
		}
		if(t.get(0).equalsIgnoreCase("FORMATS"))
		{
			return eachClause(t.subList(1, t.size()), (v, c) -> v.format = c.get(0).toUpperCase());
		}
		String head = (t.get(0) + " " + t.get(1)).toUpperCase();
		List<String> rest = t.subList(2, t.size());
		switch(head)
		{
			case "VARIABLE LABELS":
				return eachClause(rest, (v, c) -> v.label = unquote(c.get(0)));
			case "VALUE LABELS":
				return eachClause(rest, (v, c) -> {
					for(int i = 0; i + 1 < c.size(); i += 2)
					{
						if(v.isNumeric())
						{
							v.numericLabels.put(Double.parseDouble(unquote(c.get(i))), unquote(c.get(i + 1)));
						}
						else
						{
							v.stringLabels.put(unquote(c.get(i)), unquote(c.get(i + 1)));
						}
					}
				});
			case "MISSING VALUES":
				return eachClause(rest, StandInDataset::setMissing);
			case "VARIABLE LEVEL":
				return eachClause(rest, (v, c) -> {
					for(int code = 1; code < LEVELS.length; code++)
					{
						if(LEVELS[code].equalsIgnoreCase(c.get(0)))
						{
							v.level = code;
						}
					}
				});
			case "VARIABLE ATTRIBUTE":
				return setVariableAttributes(rest);
			case "DATAFILE ATTRIBUTE":
				readAttributes(rest, fileAttributes);
				return true;
			case "DATASET NAME":
				name = rest.isEmpty() ? name : rest.get(0);
				return true;
			default:
				return true;
		}
	}

	private interface ClauseAction
	{
		void apply(Var v, List<String> clause);
	}

	/** Clauses "name tokens... / name tokens..."; each token list goes to the named variable. */
	private boolean eachClause(List<String> tokens, ClauseAction action)
	{
		List<List<String>> clauses = new ArrayList<List<String>>();
		List<String> cur = new ArrayList<String>();
		for(String tok : tokens)
		{
			if(tok.equals("/"))
			{
				clauses.add(cur);
				cur = new ArrayList<String>();
			}
			else
			{
				cur.add(tok);
			}
		}
		clauses.add(cur);
		for(List<String> clause : clauses)
		{
			if(clause.isEmpty())
			{
				continue;
			}
			Var v = var(clause.get(0));
			if(v == null)
			{
				return false;
			}
			List<String> body = new ArrayList<String>(clause.subList(1, clause.size()));
			body.removeIf(s -> s.equals("(") || s.equals(")") || s.equals(","));
			if(!body.isEmpty())
			{
				action.apply(v, body);
			}
		}
		return true;
	}

	private static void setMissing(Var v, List<String> values)
	{
		if(!v.isNumeric())
		{
			String[] m = new String[values.size()];
			for(int i = 0; i < m.length; i++)
			{
				m[i] = unquote(values.get(i));
			}
			v.stringMissing = m;
			return;
		}
		int thru = -1;
		for(int i = 0; i < values.size(); i++)
		{
			if(values.get(i).equalsIgnoreCase("THRU"))
			{
				thru = i;
			}
		}
		List<Double> nums = new ArrayList<Double>();
		for(String s : values)
		{
			if(!s.equalsIgnoreCase("THRU"))
			{
				nums.add(Double.parseDouble(unquote(s)));
			}
		}
		v.numericMissing = new double[nums.size()];
		for(int i = 0; i < nums.size(); i++)
		{
			v.numericMissing[i] = nums.get(i);
		}
		if(nums.isEmpty())
		{
			v.missingType = MISSING_NONE;
		}
		else if(thru < 0)
		{
			v.missingType = MISSING_DISCRETE;
		}
		else
		{
			v.missingType = (nums.size() > 2) ? MISSING_RANGE_DISCRETE : MISSING_RANGE;
		}
	}

	/** VARIABLE ATTRIBUTE VARIABLES = names ATTRIBUTE = attr('value') attr[2]('value') ... */
	private boolean setVariableAttributes(List<String> tokens)
	{
		int attrAt = -1;
		for(int i = 0; i < tokens.size(); i++)
		{
			if(tokens.get(i).equalsIgnoreCase("ATTRIBUTE"))
			{
				attrAt = i;
			}
		}
		if(attrAt < 0)
		{
			return true;
		}
		Map<String, List<String>> parsed = new LinkedHashMap<String, List<String>>();
		readAttributes(tokens.subList(attrAt, tokens.size()), parsed);
		for(String tok : tokens.subList(0, attrAt))
		{
			if(tok.equalsIgnoreCase("VARIABLES") || tok.equals("=") || tok.equals("/"))
			{
				continue;
			}
			Var v = var(tok);
			if(v == null)
			{
				return false;
			}
			v.attributes.putAll(parsed);
		}
		return true;
	}

	/** Reads attr('value') and attr[n]('value') pairs after an ATTRIBUTE keyword. */
	private static void readAttributes(List<String> tokens, Map<String, List<String>> into)
	{
		String attr = null;
		for(String tok : tokens)
		{
			if(tok.startsWith("'") || tok.startsWith("\""))
			{
				if(attr != null)
				{
					into.computeIfAbsent(attr, k -> new ArrayList<String>()).add(unquote(tok));
				}
			}
			else if(Character.isLetter(tok.charAt(0)) && !tok.equalsIgnoreCase("ATTRIBUTE"))
			{
				attr = tok.replaceAll("\\[.*", "");
			}
		}
	}

	static String unquote(String tok)
	{
		if(tok.length() >= 2 && (tok.startsWith("'") || tok.startsWith("\"")))
		{
			String q = tok.substring(0, 1);
			return tok.substring(1, tok.length() - 1).replace(q + q, q);
		}
		return tok;
	}

	/** Splits syntax into words, quoted strings and the single characters / ( ) , = [ ]. */
	static List<String> tokens(String command)
	{
		String text = command.trim();
		if(text.endsWith("."))
		{
			text = text.substring(0, text.length() - 1);
		}
		List<String> out = new ArrayList<String>();
		int i = 0;
		while(i < text.length())
		{
			char c = text.charAt(i);
			if(Character.isWhitespace(c))
			{
				i++;
			}
			else if(c == '\'' || c == '"')
			{
				int end = text.indexOf(c, i + 1);
				// a doubled quote inside quoted text stands for one quote
				while(end >= 0 && end + 1 < text.length() && text.charAt(end + 1) == c)
				{
					end = text.indexOf(c, end + 2);
				}
				end = (end < 0) ? text.length() - 1 : end;
				out.add(text.substring(i, end + 1));
				i = end + 1;
			}
			else if("/(),=".indexOf(c) >= 0)
			{
				out.add(String.valueOf(c));
				i++;
			}
			else
			{
				int start = i;
				while(i < text.length() && !Character.isWhitespace(text.charAt(i))
						&& "/(),='\"".indexOf(text.charAt(i)) < 0)
				{
					i++;
				}
				out.add(text.substring(start, i));
			}
		}
		return out;
	}
}
