/*
 * A plain stand-in for the statistics backend, the host program the Java plug-in API
 * (com.ibm.statistics.plugin) talks to; the backend itself is not rebuilt. It speaks the plug-in's
 * socket protocol on the loopback address and serves one in-memory dataset read from a CSV file:
 * start/stop, submitted syntax (recorded; a few dictionary commands are applied), dictionary
 * queries, the case cursor for read, write and append, procedures, pivot tables and text blocks
 * (printed when their procedure ends), and extension commands, which it runs by launching
 * Extension.main in a new Java process and pushing it the parsed command.
 *
 * Start:   java -cp CLASSPATH com.spss.backend.StandInBackend data.csv PORT
 *          (what start() launches when the system property statistics.backend, or the environment
 *          variable STATISTICS_BACKEND, is "java -cp CLASSPATH com.spss.backend.StandInBackend
 *          data.csv"; the port is appended); with -Dstandin.submitted=FILE it writes the syntax it
 *          got to FILE, one command a line, when it stops
 * Extension mode:
 *          java -cp CLASSPATH com.spss.backend.StandInBackend data.csv --extension CLASS COMMAND...
 *          (runs CLASS.Run through Extension.main with COMMAND parsed, e.g. "DEMO COUNT=3 /OPTIONS
 *          ITEMS=a b")
 */
package com.spss.backend;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.ibm.statistics.plugin.CommandAction;
import com.ibm.statistics.plugin.VariableFormat;
import com.ibm.statistics.plugin.XdSmb;

public class StandInBackend
{
	private static final ByteOrder BO = ByteOrder.nativeOrder();

	// error codes the plug-in knows (ErrorCode)
	private static final int INVALID_INDEX = 10;
	private static final int NO_RESULT = 15;
	private static final int NO_MORE_DATA = 23;
	private static final int INVALID_VARIABLE_NAME = 27;
	private static final int CURSOR_ALREADY_OPEN = 31;
	private static final int NO_CURSOR_INSTANCE = 60;
	private static final int END_OF_SPLIT = 67;
	private static final int SYNTAX_ERROR = 6;

	private StandInDataset data;
	private final List<StandInDataset> otherDatasets = new ArrayList<StandInDataset>();
	private final List<String> submitted = Collections.synchronizedList(new ArrayList<String>());
	private final List<String> transcript = Collections.synchronizedList(new ArrayList<String>());
	private final StringBuilder queuedPart = new StringBuilder();
	private boolean showOutput = true;
	private int submitCount = 0;
	private int datasetCount = 0;
	private String splitVar = null;
	private String outputLanguage = "ENGLISH";

	// procedure output
	private String procedure = null;
	private String footnotes = "";
	private final List<Object> procedureItems = new ArrayList<Object>();
	private final Map<String, Table> tables = new LinkedHashMap<String, Table>();
	private Table currentTable = null;

	// case cursor
	private String cursorMode = null;
	private int readPos = 0;
	private int writePos = 0;
	/** The end of a split group is one kNextCase step of its own, taken after the group's last case. */
	private boolean atSplitEnd = false;
	private final List<StandInDataset.Var> pendingVars = new ArrayList<StandInDataset.Var>();
	private Object[] pendingCase = null;

	private ServerSocketChannel server;

	public StandInBackend(StandInDataset data)
	{
		this.data = data;
	}

	public static void main(String[] args) throws Exception
	{
		if(args.length < 2)
		{
			System.err.println("usage: StandInBackend data.csv PORT | data.csv --extension CLASS COMMAND...");
			System.exit(2);
		}
		StandInBackend backend = new StandInBackend(StandInDataset.readCsv(Paths.get(args[0])));
		if(args[1].equals("--extension"))
		{
			StringBuilder command = new StringBuilder();
			for(int i = 3; i < args.length; i++)
			{
				command.append(args[i]).append(' ');
			}
			System.exit(backend.runExtension(args[2], command.toString().trim()));
		}
		backend.open(Integer.parseInt(args[1]));
		backend.serve();
		String log = System.getProperty("standin.submitted");
		if(log != null)
		{
			Files.write(Paths.get(log), backend.getSubmitted());
		}
	}

	/** The syntax received so far, one command a line. */
	public List<String> getSubmitted()
	{
		return new ArrayList<String>(submitted);
	}

	/** Everything printed as output: posted text and the tables and text blocks of procedures. */
	public List<String> getTranscript()
	{
		return new ArrayList<String>(transcript);
	}

	/** Listens on the loopback port (0 for any free one) and returns the port. */
	public int open(int port) throws IOException
	{
		server = ServerSocketChannel.open();
		server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
		return ((InetSocketAddress) server.getLocalAddress()).getPort();
	}

	/** Serves one client until it stops the backend or closes the connection. */
	public void serve() throws IOException
	{
		try(SocketChannel channel = server.accept())
		{
			serve(channel);
		}
		finally
		{
			server.close();
		}
	}

	/**
	 * Runs an extension command: launches Extension.main (args: command name, port, class) in a
	 * new Java process with this process's class path, pushes it the parsed command, serves its
	 * requests and returns its exit code.
	 */
	public int runExtension(String className, String commandText) throws IOException, InterruptedException
	{
		int port = open(0);
		File temp = Files.createTempDirectory("standin").toFile();
		String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
		String name = commandText.split("\\s+")[0];
		Process child = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
				"-DSPSSDXTEMP=" + temp.getAbsolutePath(), "com.ibm.statistics.plugin.Extension", name,
				String.valueOf(port), className).inheritIO().start();
		try(SocketChannel channel = server.accept())
		{
			write(channel, ExtensionCommand.encode(commandText));
			serve(channel);
		}
		finally
		{
			server.close();
		}
		return child.waitFor();
	}

	private void serve(SocketChannel channel) throws IOException
	{
		while(true)
		{
			Request req = Request.read(channel);
			if(req == null)
			{
				return;
			}
			XdSmb reply = new XdSmb();
			reply.setCommandAction(req.action);
			try
			{
				reply.setErrorCode(handle(req, reply));
			}
			catch(RuntimeException e)
			{
				// a request this stand-in cannot answer (wrong index, wrong arguments)
				e.printStackTrace();
				reply = new XdSmb();
				reply.setCommandAction(req.action);
				reply.setErrorCode(INVALID_INDEX);
			}
			reply.contructSendData();
			write(channel, reply.getSendBuf());
			if(req.action == CommandAction.kStopSpss)
			{
				return;
			}
		}
	}

	private static void write(SocketChannel channel, ByteBuffer buf) throws IOException
	{
		while(buf.hasRemaining())
		{
			channel.write(buf);
		}
	}

	private void print(String line)
	{
		transcript.add(line);
		if(showOutput)
		{
			System.out.println(line);
		}
	}

	// ------------------------------------------------------------------ requests

	/** Answers one request into reply and returns its error code. */
	private int handle(Request req, XdSmb reply)
	{
		switch(req.action)
		{
			case kStartSpss:
			case kStopSpss:
			case kStopReceiveXdApiThread:
			case kAllocNewVarsBuffer:
			case kEndChanges:
			case kCreateXPathDictionary:
			case kRemoveXPathHandle:
				return 0;
			case kAddProcFootnotes:
				footnotes = req.nextString();
				return 0;
			case kSetMode:
				showOutput = req.nextInt() != 0;
				return 0;
			case kSetOutputLanguage:
				outputLanguage = req.nextString();
				return 0;
			case kGetHostAppVersion:
				reply.setString("1.0");
				return 0;
			case kGetHostAppName:
				reply.setString(StandInBackend.class.getName());
				return 0;
			case kPostSpssOutput:
				print(req.nextString());
				return 0;
			case kSubmit:
				return submit(req.nextStrings(), reply);
			case kQueueCommandPart:
				for(String part : req.nextStrings())
				{
					queuedPart.append(part).append(' ');
				}
				if(queuedPart.toString().trim().endsWith("."))
				{
					String command = queuedPart.toString().trim();
					queuedPart.setLength(0);
					return submit(new String[] { command }, reply);
				}
				reply.setLong(submitCount);
				return 0;
			case kGetSetting:
				return setting(req, reply);
			case kGetFileHandles:
			case kGetHandleList:
			case kGetOMSTagList:
			case kGetMultiResponseSetNames:
			case kGetMultiResponseSetNamesInProcDS:
				return 0;
			case kEvaluateXPath:
			case kGetXmlUtf16:
			case kGetImage:
			case kGetMultiResponseSet:
			case kGetMultiResponseSetInProcDS:
				return NO_RESULT;
			case kGetSplitVariableNames:
				if(splitVar != null)
				{
					reply.setString(splitVar);
				}
				return 0;
			case kGetWeightVar:
				reply.setString("");
				return 0;
			case kGetSPSSLowHigh:
				reply.setDouble(Math.nextUp(-Double.MAX_VALUE));
				reply.setDouble(Double.MAX_VALUE);
				return 0;
			case kGetActive:
				reply.setString(data.name);
				return 0;
			case kGetNewDatasetName:
				reply.setString("DataSet" + (++datasetCount));
				return 0;
			case kStartProcedure:
				procedure = req.nextString();
				footnotes = "";
				procedureItems.clear();
				tables.clear();
				return 0;
			case kEndProcedure:
				endProcedure();
				return 0;
			case kAddTextBlock:
				procedureItems.add(new String[] { req.nextString(), req.nextString() });
				return 0;
			case kHasCursor:
				reply.setLong(cursorMode == null ? 0 : 1);
				return 0;
			default:
				break;
		}
		if(req.action.name().contains("PivotTable") || req.action.name().startsWith("kSetFormatSpec")
				|| req.action.name().endsWith("Category") || req.action.name().endsWith("Cell")
				|| req.action.name().endsWith("DataColumnWidth") || req.action == CommandAction.kAddDimension)
		{
			return pivot(req);
		}
		int code = dictionary(req, reply);
		return (code >= 0) ? code : cursor(req, reply);
	}

	private int submit(String[] commands, XdSmb reply)
	{
		int code = 0;
		for(String command : commands)
		{
			submitted.add(command);
			if(!runSyntax(command))
			{
				code = SYNTAX_ERROR;
			}
		}
		reply.setLong(++submitCount);
		return code;
	}

	private boolean runSyntax(String command)
	{
		List<String> t = StandInDataset.tokens(command);
		String head = t.size() > 1 ? (t.get(0) + " " + t.get(1)).toUpperCase() : "";
		if(head.equals("SPLIT FILE"))
		{
			splitVar = null;
			for(int i = 2; i + 1 < t.size(); i++)
			{
				if(t.get(i).equalsIgnoreCase("BY"))
				{
					splitVar = data.var(t.get(i + 1)) == null ? null : t.get(i + 1);
				}
			}
			return true;
		}
		switch(head)
		{
			case "DATA LIST":
				return dataList(t);
			case "DATASET CLOSE":
				return t.size() > 2 && otherDatasets.removeIf(d -> d.name.equalsIgnoreCase(t.get(2)));
			case "ADD FILES":
			case "MATCH FILES":
				return combine(t, head.startsWith("ADD"));
			case "DELETE VARIABLES":
				for(String name : t.subList(2, t.size()))
				{
					int index = data.indexOf(name);
					if(index < 0)
					{
						return false;
					}
					data.removeVar(index);
				}
				return true;
			default:
				break;
		}
		if(head.equals("DATASET ACTIVATE") && t.size() > 2)
		{
			for(StandInDataset other : otherDatasets)
			{
				if(other.name.equalsIgnoreCase(t.get(2)))
				{
					otherDatasets.remove(other);
					otherDatasets.add(data);
					data = other;
					return true;
				}
			}
			return data.name.equalsIgnoreCase(t.get(2));
		}
		return data.run(command);
	}

	/** Makes next the active dataset; the one it replaces is kept only if it has a name. */
	private void activate(StandInDataset next)
	{
		if(!data.name.equals("*"))
		{
			otherDatasets.add(data);
		}
		data = next;
	}

	/** DATA LIST FREE /name (format) ...: a new, empty active dataset of these variables. */
	private boolean dataList(List<String> t)
	{
		StandInDataset next = new StandInDataset();
		int slash = t.indexOf("/");
		for(int i = slash + 1; slash >= 0 && i + 3 < t.size();)
		{
			if(t.get(i + 1).equals("(") && t.get(i + 3).equals(")"))
			{
				String format = t.get(i + 2).toUpperCase();
				String width = format.replaceAll("^[A-Z]+", "").replaceAll("\\..*", "");
				StandInDataset.Var v = new StandInDataset.Var(t.get(i),
						format.startsWith("A") ? Integer.parseInt(width) : 0);
				v.format = format;
				next.vars.add(v);
				i += 4;
			}
			else
			{
				i++;
			}
		}
		activate(next);
		return true;
	}

	/**
	 * ADD FILES /FILE=* /FILE='name': the cases of the named dataset are appended, its new
	 * variables added; MATCH FILES: its variables are joined case by case.
	 */
	private boolean combine(List<String> t, boolean addCases)
	{
		StandInDataset other = null;
		for(String tok : t)
		{
			for(StandInDataset d : otherDatasets)
			{
				if(tok.startsWith("'") && d.name.equalsIgnoreCase(StandInDataset.unquote(tok)))
				{
					other = d;
				}
			}
		}
		if(other == null)
		{
			return false;
		}
		for(StandInDataset.Var v : other.vars)
		{
			if(data.var(v.name) == null)
			{
				data.addVar(v.copy());
			}
		}
		for(int c = 0; c < other.cases.size(); c++)
		{
			if(!addCases && c >= data.cases.size())
			{
				break;
			}
			Object[] target = addCases ? data.emptyCase() : data.cases.get(c);
			for(int j = 0; j < other.vars.size(); j++)
			{
				target[data.indexOf(other.vars.get(j).name)] = other.cases.get(c)[j];
			}
			if(addCases)
			{
				data.cases.add(target);
			}
		}
		return true;
	}

	/**
	 * Reads a file of cases (numerics as 8 bytes, strings padded to a multiple of 8) into a new
	 * active dataset with the variables of the current one.
	 */
	private int loadTempFile(Request req)
	{
		try
		{
			byte[] bytes = Files.readAllBytes(Paths.get(req.nextString()));
			StandInDataset next = new StandInDataset();
			int rowSize = 0;
			for(StandInDataset.Var v : data.vars)
			{
				next.vars.add(v.copy());
				rowSize += v.isNumeric() ? 8 : round8(v.type);
			}
			ByteBuffer rows = ByteBuffer.wrap(bytes).order(BO);
			while(rowSize > 0 && rows.remaining() >= rowSize)
			{
				Object[] values = new Object[next.vars.size()];
				for(int j = 0; j < values.length; j++)
				{
					StandInDataset.Var v = next.vars.get(j);
					if(v.isNumeric())
					{
						values[j] = rows.getDouble();
					}
					else
					{
						byte[] cell = new byte[round8(v.type)];
						rows.get(cell);
						values[j] = new String(cell, StandardCharsets.UTF_8).replace("\0", "").trim();
					}
				}
				next.cases.add(values);
			}
			activate(next);
			return 0;
		}
		catch(IOException e)
		{
			return NO_RESULT;
		}
	}

	private int setting(Request req, XdSmb reply)
	{
		String key = req.nextString().toUpperCase();
		Map<String, String> settings = new LinkedHashMap<String, String>();
		settings.put("OLANG", outputLanguage);
		settings.put("SPLIT", splitVar == null ? "" : splitVar);
		settings.put("DATASET", data.name);
		String value = settings.get(key);
		if(value == null && req.hasString())
		{
			value = req.nextString();
		}
		if(value == null)
		{
			return NO_RESULT;
		}
		reply.setString(value);
		return 0;
	}

	// ------------------------------------------------------------------ dictionary

	/** Dictionary requests (the active dataset is also the procedure's); -1 when not one. */
	private int dictionary(Request req, XdSmb reply)
	{
		String name = req.action.name().replace("InProcDS", "");
		switch(name)
		{
			case "kGetVariableCount":
				reply.setLong(data.vars.size());
				return 0;
			case "kGetRowCount":
				reply.setLong(data.cases.size());
				return 0;
			case "kGetDataFileAttributeNames":
				return putStrings(reply, data.fileAttributes.keySet());
			case "kGetDataFileAttributes":
				return putStrings(reply, data.fileAttributes.getOrDefault(req.nextString(), new ArrayList<String>()));
			default:
				break;
		}
		if(!name.startsWith("kGetVar") && !name.endsWith("ValueLabels"))
		{
			return -1;
		}
		int index = req.nextInt();
		if(index < 0 || index >= data.vars.size())
		{
			return INVALID_INDEX;
		}
		StandInDataset.Var v = data.vars.get(index);
		switch(name)
		{
			case "kGetVariableName":
				reply.setString(v.name);
				return 0;
			case "kGetVariableLabel":
				reply.setString(v.label);
				return 0;
			case "kGetVariableType":
				reply.setLong(v.type);
				return 0;
			case "kGetVariableFormat":
				reply.setString(v.format);
				return 0;
			case "kGetVariableMeasurementLevel":
				reply.setLong(v.level);
				return 0;
			case "kGetVariableRole":
				reply.setLong(v.role);
				return 0;
			case "kGetVarCMissingValues":
				return putStrings(reply, Arrays.asList(v.stringMissing));
			case "kGetVarNMissingValues":
				reply.setLong(v.missingType);
				for(double d : v.numericMissing)
				{
					reply.setDouble(d);
				}
				return 0;
			case "kGetVarAttributeNames":
				return putStrings(reply, v.attributes.keySet());
			case "kGetVarAttributes":
				return putStrings(reply, v.attributes.getOrDefault(req.nextString(), new ArrayList<String>()));
			case "kGetNValueLabels":
				for(Map.Entry<Double, String> e : v.numericLabels.entrySet())
				{
					reply.setDouble(e.getKey());
					reply.setString(e.getValue());
				}
				return 0;
			case "kGetCValueLabels":
				for(Map.Entry<String, String> e : v.stringLabels.entrySet())
				{
					reply.setString(e.getKey());
					reply.setString(e.getValue());
				}
				return 0;
			default:
				return -1;
		}
	}

	// ------------------------------------------------------------------ case cursor

	private static int putStrings(XdSmb reply, Collection<String> strings)
	{
		for(String s : strings)
		{
			reply.setString(s);
		}
		return 0;
	}

	private int cursor(Request req, XdSmb reply)
	{
		switch(req.action)
		{
			case kMakeCaseCursor:
				if(cursorMode != null)
				{
					return CURSOR_ALREADY_OPEN;
				}
				cursorMode = req.nextString().toLowerCase();
				readPos = 0;
				writePos = 0;
				pendingCase = null;
				return 0;
			case kRemoveCaseCursor:
				cursorMode = null;
				return 0;
			case kSaveDataToTempFile:
				return saveTempFile(reply);
			case kGetDataFromTempFile:
				return loadTempFile(req);
			default:
				break;
		}
		if(cursorMode == null)
		{
			return NO_CURSOR_INSTANCE;
		}
		switch(req.action)
		{
			case kResetDataPass:
				readPos = 0;
				writePos = 0;
				return 0;
			case kNextCase:
				if(readPos >= data.cases.size())
				{
					return NO_MORE_DATA;
				}
				atSplitEnd = !atSplitEnd && isSplitEnd(readPos);
				if(!atSplitEnd)
				{
					readPos++;
				}
				writePos = readPos;
				return 0;
			case kNextCasePtr:
				return nextCases(req.nextInt(), reply);
			case kIsEndSplit:
				reply.setLong(atSplitEnd ? 1 : 0);
				return 0;
			case kGetNumericValue:
				reply.setDouble((Double) currentCase()[req.nextInt()]);
				return 0;
			case kGetStringValue:
				reply.setString((String) currentCase()[req.nextInt()]);
				return 0;
			case kGetCursorData:
				reply.setLong(data.missingCode(readPos - 1, req.nextInt()));
				return 0;
			case kSetVarNameAndType:
				return defineVariables(req);
			case kCommitHeader:
				for(StandInDataset.Var v : pendingVars)
				{
					data.addVar(v);
				}
				pendingVars.clear();
				return 0;
			case kCommitManyCases:
				return commitCases(req);
			case kSetValueNumeric:
			case kSetValueChar:
				return setAppendValue(req);
			case kCommitNewCase:
				if(pendingCase != null)
				{
					data.cases.add(pendingCase);
					pendingCase = null;
				}
				return 0;
			default:
				return setVariableProperty(req);
		}
	}

	private Object[] currentCase()
	{
		return data.cases.get(readPos - 1);
	}

	private boolean isSplitEnd(int pos)
	{
		int split = (splitVar == null) ? -1 : data.indexOf(splitVar);
		if(split < 0 || pos <= 0 || pos >= data.cases.size())
		{
			return false;
		}
		return !Objects.equals(data.cases.get(pos - 1)[split], data.cases.get(pos)[split]);
	}

	/**
	 * Delivers up to count cases from the read position as packed rows (numerics as 8 bytes,
	 * strings padded with blanks to a multiple of 8), stopping at the end of a split group.
	 */
	private int nextCases(int count, XdSmb reply)
	{
		int end = Math.min(readPos + count, data.cases.size());
		for(int i = readPos + 1; i < end; i++)
		{
			if(isSplitEnd(i))
			{
				end = i;
				break;
			}
		}
		ByteBuffer rows = rows(readPos, end);
		reply.setLong(end - readPos);
		reply.setVoidData(rows.array());
		writePos = readPos;
		readPos = end;
		if(end >= data.cases.size())
		{
			return NO_MORE_DATA;
		}
		return isSplitEnd(end) ? END_OF_SPLIT : 0;
	}

	/** Cases from to end as packed rows. */
	private ByteBuffer rows(int from, int end)
	{
		int rowSize = 0;
		for(StandInDataset.Var v : data.vars)
		{
			rowSize += v.isNumeric() ? 8 : round8(v.type);
		}
		ByteBuffer rows = ByteBuffer.allocate(rowSize * (end - from)).order(BO);
		for(int i = from; i < end; i++)
		{
			Object[] values = data.cases.get(i);
			for(int j = 0; j < data.vars.size(); j++)
			{
				StandInDataset.Var v = data.vars.get(j);
				if(v.isNumeric())
				{
					rows.putDouble((Double) values[j]);
				}
				else
				{
					rows.put(padded((String) values[j], round8(v.type), (byte) ' '));
				}
			}
		}
		return rows;
	}

	private static int round8(int width)
	{
		return (width % 8 == 0) ? width : (width / 8 + 1) * 8;
	}

	private static byte[] padded(String value, int size, byte pad)
	{
		byte[] out = new byte[size];
		java.util.Arrays.fill(out, pad);
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		System.arraycopy(bytes, 0, out, 0, Math.min(bytes.length, size));
		return out;
	}

	private int defineVariables(Request req)
	{
		String[] names = req.nextStrings();
		int[] types = req.nextInts();
		for(int i = 0; i < names.length; i++)
		{
			if(data.var(names[i]) != null)
			{
				return INVALID_VARIABLE_NAME;
			}
			pendingVars.add(new StandInDataset.Var(names[i], types[i]));
		}
		return 0;
	}

	private StandInDataset.Var newOrExisting(String name)
	{
		for(StandInDataset.Var v : pendingVars)
		{
			if(v.name.equalsIgnoreCase(name))
			{
				return v;
			}
		}
		return data.var(name);
	}

	private int setVariableProperty(Request req)
	{
		StandInDataset.Var v = newOrExisting(req.nextString());
		if(v == null)
		{
			return INVALID_VARIABLE_NAME;
		}
		switch(req.action)
		{
			case kSetVarAlignment:
				v.alignment = req.nextInt();
				return 0;
			case kSetVarLabel:
				v.label = req.nextString();
				return 0;
			case kSetVarMeasureLevel:
				v.level = req.nextInt();
				return 0;
			case kSetVarRole:
				v.role = req.nextInt();
				return 0;
			case kSetVarFormat:
				int code = req.nextInt();
				int width = req.nextInt();
				int decimals = req.nextInt();
				for(VariableFormat f : VariableFormat.values())
				{
					if(f.getValue() == code)
					{
						v.format = f.toString() + width + (decimals > 0 ? "." + decimals : "");
					}
				}
				return 0;
			case kSetVarAttributes:
				String attr = req.nextString();
				List<String> values = v.attributes.computeIfAbsent(attr, k -> new ArrayList<String>());
				String value = req.nextString();
				int pos = req.nextInt();
				while(values.size() <= pos)
				{
					values.add("");
				}
				values.set(pos, value);
				return 0;
			case kSetVarNValueLabel:
				v.numericLabels.put(req.nextDouble(), req.nextString());
				return 0;
			case kSetVarCValueLabel:
				v.stringLabels.put(req.nextString(), req.nextString());
				return 0;
			case kSetVarNMissingValues:
				v.missingType = req.nextInt();
				v.numericMissing = req.nextDoubles();
				return 0;
			case kSetVarCMissingValues:
				v.stringMissing = req.nextStrings();
				return 0;
			default:
				return NO_RESULT;
		}
	}

	/**
	 * Writes records of new variables (numerics 8 bytes, strings their exact width) into the
	 * cases from the write position on.
	 */
	private int commitCases(Request req)
	{
		String[] names = req.nextStrings();
		int[] types = req.nextInts();
		int caseNum = req.nextInt();
		ByteBuffer records = ByteBuffer.wrap(req.voidData).order(BO);
		for(int c = 0; c < caseNum && writePos < data.cases.size(); c++, writePos++)
		{
			Object[] values = data.cases.get(writePos);
			for(int i = 0; i < names.length; i++)
			{
				int index = data.indexOf(names[i]);
				if(index < 0)
				{
					return INVALID_VARIABLE_NAME;
				}
				if(types[i] == 0)
				{
					values[index] = records.getDouble();
				}
				else
				{
					byte[] bytes = new byte[types[i]];
					records.get(bytes);
					values[index] = new String(bytes, StandardCharsets.UTF_8).replace("\0", "").trim();
				}
			}
		}
		return 0;
	}

	private int setAppendValue(Request req)
	{
		int index = data.indexOf(req.nextString());
		if(index < 0)
		{
			return INVALID_VARIABLE_NAME;
		}
		if(pendingCase == null)
		{
			pendingCase = data.emptyCase();
		}
		pendingCase[index] = (req.action == CommandAction.kSetValueNumeric) ? (Object) req.nextDouble()
				: req.nextString();
		return 0;
	}

	/** Writes all cases to a temp file in the cursor's row layout; answers its path and count. */
	private int saveTempFile(XdSmb reply)
	{
		try
		{
			File file = File.createTempFile("standin", ".dat");
			file.deleteOnExit();
			Files.write(file.toPath(), rows(0, data.cases.size()).array());
			reply.setLong(data.cases.size());
			reply.setString(file.getAbsolutePath());
			return 0;
		}
		catch(IOException e)
		{
			return NO_RESULT;
		}
	}

	// ------------------------------------------------------------------ procedures and tables

	private static class Dim
	{
		final String name;
		final int place;
		boolean hideTitle;
		boolean hideLabels;
		final List<String> categories = new ArrayList<String>();
		String current = "";

		Dim(String name, int place)
		{
			this.name = name;
			this.place = place;
		}
	}

	private static class Table
	{
		final String outline;
		final String title;
		String caption = "";
		String format = "GeneralStat";
		final Map<String, Dim> dims = new LinkedHashMap<String, Dim>();
		final Map<String, String> cells = new LinkedHashMap<String, String>();

		Table(String outline, String title)
		{
			this.outline = outline;
			this.title = title;
		}

		String key()
		{
			StringBuilder key = new StringBuilder();
			for(Dim d : dims.values())
			{
				key.append(d.current).append('\u0001');
			}
			return key.toString();
		}
	}

	private int pivot(Request req)
	{
		String action = req.action.name();
		if(action.startsWith("kSetFormatSpec"))
		{
			if(currentTable != null)
			{
				currentTable.format = action.substring("kSetFormatSpec".length());
			}
			return 0;
		}
		String outline = req.nextString();
		String title = req.nextString();
		String template = req.nextString();
		boolean split = req.nextInt() != 0;
		String id = outline + '\u0001' + title + '\u0001' + template + '\u0001' + split;
		if(req.action == CommandAction.kStartPivotTable)
		{
			currentTable = new Table(outline, title);
			tables.put(id, currentTable);
			procedureItems.add(currentTable);
			return 0;
		}
		Table table = tables.get(id);
		if(table == null)
		{
			return NO_RESULT;
		}
		currentTable = table;
		if(req.action == CommandAction.kPivotTableCaption)
		{
			table.caption = req.nextString();
			return 0;
		}
		if(action.endsWith("DataColumnWidth"))
		{
			return 0;
		}
		String dimName = req.nextString();
		int place = req.nextInt();
		req.nextInt();
		boolean hideTitle = req.nextInt() != 0;
		boolean hideLabels = req.nextInt() != 0;
		Dim dim = table.dims.computeIfAbsent(dimName, n -> new Dim(n, place));
		dim.hideTitle = hideTitle;
		if(req.action == CommandAction.kAddDimension)
		{
			dim.hideLabels = hideLabels;
			return 0;
		}
		String value = cellText(req, table.format);
		if(action.endsWith("Category"))
		{
			dim.hideLabels = hideLabels;
			if(!dim.categories.contains(value))
			{
				dim.categories.add(value);
			}
			dim.current = value;
		}
		else
		{
			table.cells.put(table.key(), value);
		}
		return 0;
	}

	private String cellText(Request req, String format)
	{
		switch(req.action)
		{
			case kSetVarNameCell:
				return data.vars.get(req.nextInt()).name;
			case kSetVarValueDoubleCell:
				req.nextInt();
				return number(req.nextDouble(), format);
			case kSetVarValueStringCell:
				req.nextInt();
				return req.nextString();
			default:
				return req.hasDouble() ? number(req.nextDouble(), format) : req.nextString();
		}
	}

	private static String number(double value, String format)
	{
		switch(format)
		{
			case "Count":
				return String.valueOf(Math.round(value));
			case "Percent":
				return String.format("%.1f%%", value);
			case "GeneralStat":
				return (value == Math.rint(value) && Math.abs(value) < 1e15) ? String.valueOf((long) value)
						: String.valueOf(value);
			default:
				return String.format("%.3f", value);
		}
	}

	/** Prints the procedure's tables, each followed by its footnotes, and text blocks. */
	private void endProcedure()
	{
		if(procedure == null)
		{
			return;
		}
		print("== " + procedure);
		for(Object item : procedureItems)
		{
			if(item instanceof Table)
			{
				printTable((Table) item);
				if(!footnotes.isEmpty())
				{
					print(footnotes);
				}
			}
			else
			{
				String[] block = (String[]) item;
				print(block[0]);
				print(block[1]);
			}
		}
		procedure = null;
		procedureItems.clear();
		tables.clear();
		currentTable = null;
	}

	private void printTable(Table table)
	{
		print(table.title + " [" + table.outline + "]");
		if(!table.caption.isEmpty())
		{
			print(table.caption);
		}
		Dim rows = null;
		Dim cols = null;
		for(Dim d : table.dims.values())
		{
			if(d.place == 0 && rows == null)
			{
				rows = d;
			}
			else if(d.place == 1 && cols == null)
			{
				cols = d;
			}
		}
		if(rows == null || cols == null)
		{
			return;
		}
		List<String> head = new ArrayList<String>();
		head.add(rows.hideTitle ? "" : rows.name);
		for(String c : cols.categories)
		{
			head.add(cols.hideLabels ? "" : c);
		}
		if(!cols.hideTitle)
		{
			print("  " + cols.name);
		}
		print("| " + String.join(" | ", head) + " |");
		for(String r : rows.categories)
		{
			List<String> line = new ArrayList<String>();
			line.add(rows.hideLabels ? "" : r);
			for(String c : cols.categories)
			{
				line.add(cellAt(table, rows, r, cols, c));
			}
			print("| " + String.join(" | ", line) + " |");
		}
	}

	private static String cellAt(Table table, Dim rows, String r, Dim cols, String c)
	{
		StringBuilder key = new StringBuilder();
		for(Dim d : table.dims.values())
		{
			key.append(d == rows ? r : d == cols ? c : d.current).append('\u0001');
		}
		String value = table.cells.get(key.toString());
		return value == null ? "" : value;
	}

	// ------------------------------------------------------------------ wire format

	/**
	 * One request as the plug-in's XdSmb lays it out (native byte order): total length, command
	 * id (ordinal - 1), error code, the int, double, string and struct sections, the three array
	 * sections, binary data, wide string and void data. This stand-in reads the flat sections in
	 * order; the plug-in puts every argument there.
	 */
	static class Request
	{
		CommandAction action;
		final List<Integer> ints = new ArrayList<Integer>();
		final List<Double> doubles = new ArrayList<Double>();
		final List<String> strings = new ArrayList<String>();
		byte[] voidData = new byte[0];
		private int ii;
		private int di;
		private int si;

		static Request read(SocketChannel channel) throws IOException
		{
			ByteBuffer head = ByteBuffer.allocate(4).order(BO);
			if(!fill(channel, head))
			{
				return null;
			}
			head.flip();
			ByteBuffer body = ByteBuffer.allocate(head.getInt() - 4).order(BO);
			if(!fill(channel, body))
			{
				return null;
			}
			body.flip();
			Request req = new Request();
			int id = body.getInt() + 1;
			CommandAction[] actions = CommandAction.values();
			req.action = (id >= 0 && id < actions.length) ? actions[id] : CommandAction.kUnknown;
			body.getInt();
			for(int n = body.getInt(); n > 0; n--)
			{
				req.ints.add(body.getInt());
			}
			for(int n = body.getInt(); n > 0; n--)
			{
				req.doubles.add(body.getDouble());
			}
			for(int n = body.getInt(); n > 0; n--)
			{
				byte[] bytes = new byte[body.getInt()];
				body.get(bytes);
				req.strings.add(new String(bytes, StandardCharsets.UTF_8));
			}
			body.getInt(); // struct section: a count, no elements
			for(int n = body.getInt(); n > 0; n--)
			{
				skip(body, 4 * body.getInt());
			}
			for(int n = body.getInt(); n > 0; n--)
			{
				skip(body, 8 * body.getInt());
			}
			for(int n = body.getInt(); n > 0; n--)
			{
				for(int k = body.getInt(); k > 0; k--)
				{
					skip(body, body.getInt());
				}
			}
			skip(body, body.getInt()); // binary
			skip(body, 2 * body.getInt()); // wide string, 2 bytes a char
			req.voidData = new byte[body.getInt()];
			body.get(req.voidData);
			return req;
		}

		private static void skip(ByteBuffer buf, int bytes)
		{
			buf.position(buf.position() + bytes);
		}

		private static boolean fill(SocketChannel channel, ByteBuffer buf) throws IOException
		{
			while(buf.hasRemaining())
			{
				if(channel.read(buf) < 0)
				{
					return false;
				}
			}
			return true;
		}

		int nextInt()
		{
			return ints.get(ii++);
		}

		double nextDouble()
		{
			return doubles.get(di++);
		}

		String nextString()
		{
			return strings.get(si++);
		}

		boolean hasString()
		{
			return si < strings.size();
		}

		boolean hasDouble()
		{
			return di < doubles.size();
		}

		/** An array: its length in the int section, its elements in their own section. */
		String[] nextStrings()
		{
			String[] out = new String[nextInt()];
			for(int i = 0; i < out.length; i++)
			{
				out[i] = nextString();
			}
			return out;
		}

		int[] nextInts()
		{
			int[] out = new int[nextInt()];
			for(int i = 0; i < out.length; i++)
			{
				out[i] = nextInt();
			}
			return out;
		}

		double[] nextDoubles()
		{
			double[] out = new double[nextInt()];
			for(int i = 0; i < out.length; i++)
			{
				out[i] = nextDouble();
			}
			return out;
		}
	}
}
