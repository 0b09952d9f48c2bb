/*
 * Tests the plug-in API (StatsUtil, Cursor, DataUtil, PivotTable and the wire classes) against
 * StandInBackend, which serves a dataset read from a CSV in a temporary folder. Most tests call
 * connect. It opens the backend in this process, serves it on a background thread and starts
 * StatsUtil with the returned port. One test instead has StatsUtil launch the backend as a
 * separate Java process through the XDAPI.BACKEND_PROPERTY system property. setUp writes the
 * default three-case CSV, which some tests overwrite before connecting. tearDown stops the backend
 * if it is still ready and waits up to five seconds for the serving thread. Two tests build wire
 * and cache objects directly and need no backend.
 */
package com.ibm.statistics.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.spss.backend.StandInBackend;
import com.spss.backend.StandInDataset;

/**
 * The plug-in API's jobs against the stand-in backend, which serves the CSV written here.
 */
public class PluginJobsTest {

	/**
	 * Three cases over id, name and score. Bob's score is empty, so it reads as system-missing.
	 */
	static final String CSV = "id,name,score\n1,Ann,3.5\n2,Bob,\n3,Cy,7\n";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File csv;
	private StandInBackend backend;
	private Thread serving;

	@Before
	public void setUp() throws Exception {
		csv = tmp.newFile("data.csv");
		Files.write(csv.toPath(), CSV.getBytes(StandardCharsets.UTF_8));
	}

	@After
	public void tearDown() throws Exception {
		if (StatsUtil.isBackendReady()) {
			StatsUtil.stop();
		}
		if (serving != null) {
			serving.join(5000);
		}
	}

	/** Starts the stand-in in this process and connects to it by port. */
	private void connect() throws Exception {
		backend = new StandInBackend(StandInDataset.readCsv(csv.toPath()));
		// open returns the port it bound, and that port is passed to StatsUtil as a string.
		int port = backend.open(0);
		// serve runs on its own thread so that this thread can go on to start StatsUtil. tearDown
		// joins the thread after stop.
		serving = new Thread(() -> {
			try {
				backend.serve();
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		serving.start();
		StatsUtil.start(String.valueOf(port));
	}

	@Test
	public void startSubmitStopThroughTheBackendSetting() throws Exception {
		// The command line runs this JVM's java with the test classpath and StandInBackend's main
		// class on the CSV. -Dstandin.submitted names the file whose lines are read back below as
		// the commands the backend received.
		String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
		File submitted = new File(tmp.getRoot(), "submitted.txt");
		System.setProperty(XDAPI.BACKEND_PROPERTY, java + " -Dstandin.submitted=" + submitted.getAbsolutePath()
				+ " -cp " + System.getProperty("java.class.path") + " " + StandInBackend.class.getName() + " "
				+ csv.getAbsolutePath());
		try {
			StatsUtil.start();
			assertTrue(StatsUtil.isBackendReady());
			assertTrue(StatsUtil.isXDriven());
			assertEquals(1, StatsUtil.submit("FREQUENCIES score."));
			assertEquals(2, StatsUtil.submit(new String[] { "DESCRIPTIVES score.", "EXECUTE." }));
			assertEquals(3, StatsUtil.getVariableCount());
			StatsUtil.stop();
			assertFalse(StatsUtil.isBackendReady());
			// All three commands appear one per line in submit order, so the array's two commands
			// were recorded separately.
			assertEquals(Arrays.asList("FREQUENCIES score.", "DESCRIPTIVES score.", "EXECUTE."),
					Files.readAllLines(submitted.toPath()));
		} finally {
			// The property is cleared in finally, so it cannot leak into other tests even when an
			// assertion fails.
			System.clearProperty(XDAPI.BACKEND_PROPERTY);
		}
		try {
			// After stop, submit throws BACKEND_NOT_READY instead of reaching a backend.
			StatsUtil.submit("FREQUENCIES score.");
			fail("submit after stop");
		} catch (StatsException e) {
			assertEquals(ErrorCode.BACKEND_NOT_READY.getValue(), e.getErrorCode());
			assertEquals("The backend is not ready. Start it first.", e.getMessage());
		}
	}

	@Test
	public void readTheDictionary() throws Exception {
		connect();
		// The dictionary is changed through syntax, then each getter reads it back by zero-based
		// index: 0 for id, 1 for name, 2 for score.
		StatsUtil.submit(new String[] { "VARIABLE LABELS score 'Test score'.", "MISSING VALUES score (7, 99).",
				"VARIABLE LEVEL name (NOMINAL).", "VARIABLE ATTRIBUTE VARIABLES=score ATTRIBUTE=note('checked').",
				"MISSING VALUES name ('Cy')." });
		assertEquals(3, StatsUtil.getVariableCount());
		assertEquals(3, StatsUtil.getCaseCount());
		assertEquals("name", StatsUtil.getVariableName(1));
		// Type 0 marks the numeric id. name's type is 3, the length of its longest values, Ann and
		// Bob.
		assertEquals(0, StatsUtil.getVariableType(0));
		assertEquals(3, StatsUtil.getVariableType(1));
		assertEquals(VariableFormat.F, StatsUtil.getVariableFormat(2));
		// score reads as F8.2, width 8 with 2 decimals, even though its CSV values show at most
		// one decimal.
		assertEquals(8, StatsUtil.getVariableFormatWidth(2));
		assertEquals(2, StatsUtil.getVariableFormatDecimal(2));
		assertEquals(VariableFormat.A, StatsUtil.getVariableFormat(1));
		assertEquals("Test score", StatsUtil.getVariableLabel(2));
		assertEquals(MeasurementLevel.NOMINAL, StatsUtil.getVariableMeasurementLevel(1));
		assertEquals(VariableRole.INPUT, StatsUtil.getVariableRole(0));
		assertEquals(NumericMissingValueType.DISCRETE, StatsUtil.getNumericMissingValuesType(2));
		assertArrayEquals(new double[] { 7, 99 }, StatsUtil.getNumericMissingValues(2), 0);
		assertArrayEquals(new String[] { "Cy" }, StatsUtil.getStringMissingValues(1));
		assertArrayEquals(new String[] { "note" }, StatsUtil.getVariableAttributeNames(2));
		assertArrayEquals(new String[] { "checked" }, StatsUtil.getVariableAttributes(2, "note"));
		// an output language without a message file of its own gets the English messages
		StatsUtil.setOutputLanguage(OutputLanguages.GERMAN);
		try {
			// Index 5 is past the three variables.
			StatsUtil.getVariableName(5);
			fail("index past the end");
		} catch (StatsException e) {
			assertEquals(ErrorCode.INVALID_INDEX.getValue(), e.getErrorCode());
			assertEquals("The index is out of range.", e.getMessage());
		}
		// The language is set back to English so that later calls in this JVM get English
		// messages.
		StatsUtil.setOutputLanguage(OutputLanguages.ENGLISH);
	}

	@Test
	public void cursorReadsAllCasesWithMissingValuesAndDates() throws Exception {
		// a date column (seconds from 14 October 1582: 1 March 1970 12:34:56.5), and enough cases that
		// one reply of packed rows runs past 8 KiB
		StringBuilder rows = new StringBuilder("id,name,score,when\n1,Ann,3.5,12224522096.5\n2,Bob,,\n3,Cy,7,\n");
		// Cases 4 to 3000 add 2997 rows, for 3000 in all.
		for (int i = 4; i <= 3000; i++) {
			rows.append(i).append(",x,1,\n");
		}
		Files.write(csv.toPath(), rows.toString().getBytes(StandardCharsets.UTF_8));
		connect();
		// a cursor before the dictionary changes, reading only score and id
		Cursor cursor = new Cursor();
		cursor.setVariableFilter(new String[] { "score", "id" });
		// score is named first in the filter, yet Cy's case prints as [3.0,7.0], id before score.
		// The values follow dictionary order, not filter order.
		Case[] cases = cursor.fetchCases();
		cursor.close();
		assertEquals("[3.0,7.0]", cases[2].toString());
		// 7 becomes user-missing only after the first read, so the next Cursor shows whether the
		// changed dictionary is picked up.
		StatsUtil.submit(new String[] { "MISSING VALUES score (7).", "FORMATS when (DATETIME22.1)." });
		assertEquals(VariableFormat.DATETIME, StatsUtil.getVariableFormat(3));
		assertEquals(22, StatsUtil.getVariableFormatWidth(3));
		assertEquals(1, StatsUtil.getVariableFormatDecimal(3));
		cursor = new Cursor();
		cases = cursor.fetchCases();
		cursor.close();
		// Without a filter every variable comes back, and all 3000 cases arrive from one fetch.
		assertEquals(3000, cases.length);
		assertEquals(1.0, cases[0].getDoubleCellValue(0), 0);
		assertEquals("Bob", cases[1].getStringCellValue(1));
		assertEquals(3.5, cases[0].getDoubleCellValue(2), 0);
		// Both kinds of missing value read as null. getMissingType tells Bob's empty score, which
		// is system-missing, from Cy's 7, which is user-missing.
		assertNull(cases[1].getDoubleCellValue(2));
		assertEquals(MissingType.SYS_MISSING, cases[1].getMissingType(2));
		assertNull(cases[2].getDoubleCellValue(2));
		assertEquals(MissingType.USER_MISSING, cases[2].getMissingType(2));
		assertEquals(CellValueFormat.DATE, cases[0].getCellValueFormat(3));
		Calendar when = cases[0].getDateCellValue(3);
		// The calendar is built to whole seconds, so the half second is added as 500 ms. The
		// expected time uses the default time zone.
		assertEquals(new GregorianCalendar(1970, Calendar.MARCH, 1, 12, 34, 56).getTimeInMillis() + 500,
				when.getTimeInMillis());
		assertNull(cases[1].getDateCellValue(3));

		// inside a procedure the cursor reads through the backend's case cursor, dates converted
		StatsUtil.startProcedure("read");
		// setUserMissingInclude lets Cy's 7 read as a value below instead of null.
		cursor = new Cursor("r", true);
		cursor.setUserMissingInclude(true);
		cases = cursor.fetchCases();
		// Once every case has been read, fetching one more returns null.
		assertNull(cursor.fetchCases(1));
		cursor.close();
		StatsUtil.endProcedure();
		assertEquals(3000, cases.length);
		assertEquals("Cy", cases[2].getStringCellValue(1));
		assertEquals(7.0, cases[2].getDoubleCellValue(2), 0);
		assertEquals(MissingType.SYS_MISSING, cases[1].getMissingType(2));
		// Read inside a procedure, the date equals the one read outside.
		assertEquals(when, cases[0].getDateCellValue(3));
		assertNull(cases[1].getDateCellValue(3));
		assertEquals(3000.0, cases[2999].getDoubleCellValue(0), 0);
	}

	@Test
	public void dateCellReadsAsItsNumberInsideAProcedure() throws Exception {
		Files.write(csv.toPath(), "id,when\n1,12224522096.5\n".getBytes(StandardCharsets.UTF_8));
		connect();
		StatsUtil.submit("FORMATS when (DATETIME22.1).");
		StatsUtil.startProcedure("read");
		Cursor cursor = new Cursor("r", true);
		Case[] cases = cursor.fetchCases();
		cursor.close();
		StatsUtil.endProcedure();
		// Inside a procedure, getDoubleCellValue gives the date cell's raw seconds count, while
		// getDateCellValue, as in the test above, converts it.
		assertEquals(12224522096.5, cases[0].getDoubleCellValue(1), 0);
	}

	@Test
	public void cursorWritesANewVariable() throws Exception {
		connect();
		StatsUtil.startProcedure("write");
		Cursor cursor = new Cursor("w");
		// Type 0 makes twice numeric and type 4 makes tag a string of width 4.
		cursor.setVariableNameAndType(new String[] { "twice", "tag" }, new int[] { 0, 4 });
		cursor.setVariableLabel("twice", "Two times id");
		cursor.commitVariable();
		// values left unset are missing: both in the first case, one each in the others
		for (int i = 0; i < 3; i++) {
			// fetchCases(1) moves to the next case. Values set after it go into that case when
			// commitCase runs.
			Case c = cursor.fetchCases(1)[0];
			if (i == 2) {
				// Only the third case gets twice: its id 3 doubled is 6.0, which is read back
				// below.
				cursor.setValueNumeric("twice", 2 * c.getDoubleCellValue(0));
			}
			if (i == 1) {
				cursor.setValueString("tag", "t" + i);
			}
			cursor.commitCase();
		}
		cursor.close();
		StatsUtil.endProcedure();

		// Two new variables after the original three make five: twice at index 3 and tag at index
		// 4.
		assertEquals(5, StatsUtil.getVariableCount());
		assertEquals("Two times id", StatsUtil.getVariableLabel(3));

		// outside a procedure the new values go through a data file and merge syntax
		cursor = new Cursor("w");
		cursor.setVariableNameAndType("half", 0);
		cursor.setVariableLabel("half", "Half of id");
		cursor.commitVariable();
		// the second case is left unset
		for (int i = 0; i < 3; i++) {
			double id = cursor.fetchCases(1)[0].getDoubleCellValue(0);
			if (i != 1) {
				cursor.setValueNumeric("half", id / 2);
			}
			cursor.commitCase();
		}
		cursor.close();
		// half is the sixth variable, at index 5.
		assertEquals(6, StatsUtil.getVariableCount());
		assertEquals("Half of id", StatsUtil.getVariableLabel(5));
		Case[] cases = new Cursor().fetchCases();
		assertEquals(6.0, cases[2].getDoubleCellValue(3), 0);
		// An unset numeric reads null, while an unset string reads as the empty string, as case
		// 2's tag shows.
		assertNull(cases[0].getDoubleCellValue(3));
		assertNull(cases[1].getDoubleCellValue(3));
		assertEquals("t1", cases[1].getStringCellValue(4));
		assertEquals("", cases[2].getStringCellValue(4));
		// Case 1 was skipped, so it stays null. Case 2 got id 3 / 2 = 1.5.
		assertNull(cases[1].getDoubleCellValue(5));
		assertEquals(1.5, cases[2].getDoubleCellValue(5), 0);
	}

	@Test
	public void writeCursorClosedTwiceInsideAProcedure() throws Exception {
		connect();
		StatsUtil.startProcedure("write");
		Cursor cursor = new Cursor("w");
		// A second close on the same write cursor is accepted and leaves the three cases as they
		// were.
		cursor.close();
		cursor.close();
		StatsUtil.endProcedure();
		assertEquals(3, StatsUtil.getCaseCount());
	}

	@Test
	public void cursorAppendsCases() throws Exception {
		connect();
		StatsUtil.startProcedure("append");
		Cursor cursor = new Cursor("a");
		// Each commitCase adds one case from the values set since the previous commit. The second
		// case sets only id, so its score is left missing.
		cursor.setValueNumeric("id", 4);
		cursor.setValueString("name", "Dee");
		cursor.commitCase();
		cursor.setValueNumeric("id", 5);
		cursor.commitCase();
		cursor.endChanges();
		cursor.close();
		StatsUtil.endProcedure();

		// Two appended cases on top of three make five.
		assertEquals(5, StatsUtil.getCaseCount());

		// outside a procedure the new cases go through a data file and merge syntax
		cursor = new Cursor("a");
		cursor.setValueNumeric("id", 6);
		cursor.setValueString("name", "Eve");
		cursor.commitCase();
		cursor.endChanges();
		cursor.close();
		// One more case through the data-file path makes six: Dee is at index 3 and Eve at index
		// 5.
		assertEquals(6, StatsUtil.getCaseCount());
		Case[] cases = new Cursor().fetchCases();
		assertEquals("Dee", cases[3].getStringCellValue(1));
		assertEquals(5.0, cases[4].getDoubleCellValue(0), 0);
		assertNull(cases[4].getDoubleCellValue(2));
		assertEquals("Eve", cases[5].getStringCellValue(1));
		assertNull(cases[5].getDoubleCellValue(2));
	}

	@Test
	public void cachedCaseGivesItsValuesAndMissingStatus() {
		// one cached case of two 32-byte records: score 7 and name "Cy", each its variable's missing value
		CommonClass.setByteOrder(ByteOrder.nativeOrder());
		byte[] cy = "Cy      ".getBytes(StandardCharsets.US_ASCII);
		ByteBuffer obs = ByteBuffer.allocate(2 * CommonClass.OBS_LEN).order(CommonClass.BO);
		// Each record is OBS_LEN bytes. The first holds the double 7 followed by 24 zero bytes.
		// The second holds 8 zero bytes, the eight space-padded bytes of Cy, then 16 zero bytes.
		obs.putDouble(7).put(new byte[24]).putDouble(0).put(cy).put(new byte[16]);
		CursorDataSmb data = new CursorDataSmb();
		VarInfo score = data.newVarInfo();
		score.missingFormat = 1;
		// missingFormat 1 with fMissing[0] gives each variable one missing value: 7 for score and
		// the padded Cy bytes for name.
		score.fMissing[0].num = 7;
		VarInfo name = data.newVarInfo();
		name.varType = 2;
		name.missingFormat = 1;
		name.fMissing[0].ch = cy.clone();
		data.addVarInfo(score);
		data.addVarInfo(name);
		// The observation index maps the two variables to records 0 and 1 of the buffer handed to
		// setCasePtr.
		data.getObsIndex().addAll(Arrays.asList(0, 1));
		data.setCasePtr(obs.array(), 2);
		double[] value = new double[1];
		String[] text = new String[1];
		int[] missing = new int[1];
		// A return of 0 is success. The missing flag comes back 1 because the value equals score's
		// missing value.
		assertEquals(0, data.getNumericValue(0, value, missing));
		assertEquals(7.0, value[0], 0);
		assertEquals(1, missing[0]);
		// missing is reset to 0, so only the string call can set it back to 1.
		missing[0] = 0;
		assertEquals(0, data.getStringValue(1, text, 8, missing));
		// The spaces padding the 8-byte field are gone from the returned text.
		assertEquals("Cy", text[0]);
		assertEquals(1, missing[0]);
	}

	@Test
	public void wideStringCrossesTheWireWhole() {
		XdSmb sent = new XdSmb();
		// A wide string and a byte payload are packed into one send buffer. Parsing that buffer
		// into a new XdSmb must return both unchanged.
		sent.setWString("wide".toCharArray());
		sent.setVoidData(new byte[] { 1, 2 });
		sent.contructSendData();
		XdSmb received = new XdSmb();
		received.parseBuf(sent.getSendBuf());
		assertEquals("wide", received.getWStringData());
		assertArrayEquals(new byte[] { 1, 2 }, received.getVoidData());
	}

	@Test
	public void dataUtilConvenienceCalls() throws Exception {
		connect();
		StatsUtil.startProcedure("datautil");
		DataUtil util = new DataUtil();
		// Inside a procedure, DataUtil lists the variables in dictionary order and finds score at
		// index 2.
		assertArrayEquals(new String[] { "id", "name", "score" }, util.getVariableNames());
		assertEquals(2, util.getVariableIndex("score"));
		// With 1 as the second argument, fetchCases returns the two cases from Bob on. With 2,
		// further down, it starts at Cy.
		Case[] cases = util.fetchCases(false, 1);
		assertEquals(2, cases.length);
		assertEquals("Bob", cases[0].getStringCellValue(1));
		assertTrue(util.hasMissing(1));
		assertFalse(util.hasMissing(0));
		// flag gets 1 and 0 for the two cases from case 1 on. Case 0 is left null, as the final
		// checks show.
		util.addVariableWithValue(new Variable("flag", 0), new double[] { 1, 0 }, 1);
		try {
			// A second DataUtil fails with DATAUTIL_EXISTS while the first one is not yet
			// released.
			new DataUtil();
			fail("a second DataUtil");
		} catch (StatsException e) {
			assertEquals(ErrorCode.DATAUTIL_EXISTS.getValue(), e.getErrorCode());
		}
		util.release();
		StatsUtil.endProcedure();
		// After release, and outside the procedure, a new DataUtil can be made again.
		util = new DataUtil();
		assertEquals("Cy", util.fetchCases(false, 2)[0].getStringCellValue(1));
		util.release();

		Case[] all = new Cursor().fetchCases();
		// The flag column brings each case to four cells.
		assertEquals(4, all[0].getCellNumber());
		assertNull(all[0].getDoubleCellValue(3));
		assertEquals(1.0, all[1].getDoubleCellValue(3), 0);
		assertEquals(0.0, all[2].getDoubleCellValue(3), 0);
	}

	@Test
	public void pivotTableAndTextBlock() throws Exception {
		connect();
		PivotTable table = new PivotTable(new Object[][] { { 1.0, 2.0 }, { 3.0, 4.0 } },
				new Object[] { "first", "second" }, new Object[] { "a", "b" });
		table.setTitle("Counts");
		table.setRowDim("Rows");
		table.setColumnDim("Columns");
		table.setCaption("A caption");
		// labels hidden but the title shown: the row categories carry the label flag, not the title flag
		table.setHideRowDimLabel(true);
		// FormatSpec.COUNT shows the values without decimals, so the transcript rows below read 1
		// and 2 rather than 1.0 and 2.0.
		table.setFormat(FormatSpec.COUNT);
		// This table is made outside any procedure. The second table is made inside Notes,
		// together with the text block and the footnote.
		table.createSimplePivotTable();
		StatsUtil.startProcedure("Notes");
		StatsUtil.addTextBlock("Block title", "Block body");
		StatsUtil.setProcedureFootnotes("A footnote");
		new PivotTable(new Object[][] { { 5.0 } }, new Object[] { "r" }, new Object[] { "c" }).createSimplePivotTable();
		StatsUtil.endProcedure();

		List<String> out = backend.getTranscript();
		int at = 0;
		// The transcript is scanned for the title line starting "Counts [". The caption and the
		// table rows follow it line by line.
		while (at < out.size() && !out.get(at).startsWith("Counts [")) {
			at++;
		}
		assertTrue(out.toString(), at < out.size());
		assertEquals("A caption", out.get(at + 1));
		// Rows still heads the label column, while the row categories first and second print as
		// empty cells because their labels are hidden.
		assertEquals("| Rows | a | b |", out.get(at + 2));
		assertEquals("|  | 1 | 2 |", out.get(at + 3));
		assertEquals("|  | 3 | 4 |", out.get(at + 4));
		assertTrue(out.contains("== Notes"));
		assertTrue(out.contains("Block body"));
		// The footnote is set after startProcedure, so it appears after the Notes heading.
		assertTrue(out.indexOf("A footnote") > out.indexOf("== Notes"));
		// After endProcedure, no procedure is left open on a ready backend.
		assertFalse(StatsUtil.isBackendReady() && XDAPI.isProcedureStart());
	}

	@Test
	public void splitGroupsAreReadBlockByBlockWithTheirOwnCaseCounts() throws Exception {
		Files.write(csv.toPath(), "g,v\n1,10\n2,20\n2,30\n".getBytes(StandardCharsets.UTF_8));
		connect();
		// Splitting by g makes one group of one case with g 1, then one group of two cases with g
		// 2.
		StatsUtil.submit("SPLIT FILE BY g.");
		assertArrayEquals(new String[] { "g" }, StatsUtil.getSplitVariableNames());
		StatsUtil.startProcedure("split");
		Cursor cursor = new Cursor("r");
		Case first = cursor.fetchCases(1)[0];
		// Fetching the single case of the first group reaches its end. The next fetchCases with no
		// count returns only the second group.
		assertTrue(cursor.isEndSplit());
		Case[] rest = cursor.fetchCases();
		cursor.close();
		StatsUtil.endProcedure();
		assertEquals(10.0, first.getDoubleCellValue(1), 0);
		assertEquals(2, rest.length);
		assertEquals(30.0, rest[1].getDoubleCellValue(1), 0);

		// outside a procedure too, one group a call
		cursor = new Cursor();
		// Outside a procedure, each fetchCases() returns one whole group: 1 case, then 2, the
		// second ending with v 30.
		assertEquals(1, cursor.fetchCases().length);
		assertTrue(cursor.isEndSplit());
		assertEquals(30.0, cursor.fetchCases()[1].getDoubleCellValue(1), 0);
		cursor.close();
	}

	@Test
	public void reopenedCursorReadsWithTheNewSplitSetting() throws Exception {
		Files.write(csv.toPath(), "g,v\n1,10\n2,20\n2,30\n".getBytes(StandardCharsets.UTF_8));
		connect();
		StatsUtil.submit("SPLIT FILE BY g.");
		Cursor cursor = new Cursor();
		assertEquals(1, cursor.fetchCases().length);
		cursor.close();
		StatsUtil.submit("SPLIT FILE OFF.");
		cursor.open("r");
		// With the split off, open("r") on the same closed Cursor reads all three cases together.
		assertEquals(3, cursor.fetchCases().length);
		cursor.close();
	}

	@Test
	public void writeCursorKeepsEveryValueLabelOfANewVariable() throws Exception {
		connect();
		StatsUtil.startProcedure("labels");
		Cursor cursor = new Cursor("w");
		cursor.setVariableNameAndType(new String[] { "grade" }, new int[] { 0 });
		cursor.setNumericVariableValueLabel("grade", 1, "low");
		cursor.setNumericVariableValueLabel("grade", 2, "high");
		cursor.commitVariable();
		cursor.close();
		StatsUtil.endProcedure();
		// grade is the fourth variable, at index 3, and both of its labels survived
		// commitVariable.
		Map<Double, String> labels = new Cursor().getNumericValueLabels(3);
		assertEquals("low", labels.get(1.0));
		assertEquals("high", labels.get(2.0));
	}

	@Test
	public void writeCursorKeepsApostrophesInItsDictionaryTexts() throws Exception {
		connect();
		Cursor cursor = new Cursor("w");
		// who is a string of width 8 and note is numeric. The apostrophes in who's label, value
		// label, missing value and attribute must come back intact.
		cursor.setVariableNameAndType(new String[] { "who", "note" }, new int[] { 8, 0 });
		cursor.setVariableLabel("who", "Owner's name");
		cursor.setVariableLabel("note", "Other");
		cursor.setStringVariableValueLabel("who", "O'Neil", "Pat");
		cursor.setVarStringMissingValues("who", new String[] { "n'a" });
		cursor.setVariableAttributes("who", "source", "Ann's list", 0);
		cursor.commitVariable();
		cursor.close();
		assertEquals("Owner's name", StatsUtil.getVariableLabel(3));
		assertEquals("Other", StatsUtil.getVariableLabel(4));
		assertArrayEquals(new String[] { "n'a" }, StatsUtil.getStringMissingValues(3));
		assertArrayEquals(new String[] { "Ann's list" }, StatsUtil.getVariableAttributes(3, "source"));
		// String value labels are keyed by the string value, so O'Neil maps to Pat.
		assertEquals("Pat", new Cursor().getStringValueLabels(3).get("O'Neil"));
	}

	@Test
	public void writeCursorReportsACommandThatFails() throws Exception {
		connect();
		Cursor cursor = new Cursor("w");
		cursor.setVariableNameAndType("late", 0);
		// outside its procedure the cursor commits through syntax, which a procedure refuses
		StatsUtil.startProcedure("late");
		try {
			cursor.commitVariable();
			fail("commit refused inside a procedure");
		} catch (StatsException e) {
			assertEquals(ErrorCode.CANNOT_SUBMIT_IN_CURSOR_OR_PROCEDURE.getValue(), e.getErrorCode());
		}
		// The refused commit leaves the cursor open, so close still runs. The variable is never
		// added and the count stays at 3.
		assertTrue(StatsUtil.hasCursor());
		cursor.close();
		StatsUtil.endProcedure();
		assertEquals(3, StatsUtil.getVariableCount());
	}

	@Test
	public void writeCursorCutsAStringLongerThanItsVariable() throws Exception {
		connect();
		StatsUtil.startProcedure("cut");
		Cursor cursor = new Cursor("w");
		// Type 2 makes tag a string of width 2.
		cursor.setVariableNameAndType(new String[] { "tag" }, new int[] { 2 });
		cursor.commitVariable();
		for (int i = 0; i < 3; i++) {
			cursor.fetchCases(1);
			cursor.setValueString("tag", "abcd");
			cursor.commitCase();
		}
		cursor.close();
		StatsUtil.endProcedure();
		// Each four-character value is cut to the variable's width, so case 2 reads ab.
		assertEquals("ab", new Cursor().fetchCases()[2].getStringCellValue(3));
	}
}
