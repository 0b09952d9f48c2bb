/*
 * Runs an extension command end to end against StandInBackend. run writes the shared CSV from
 * PluginJobsTest to a temporary file, loads it as the dataset and runs DemoCommand with the
 * command text; it expects exit code 0 even for commands that report errors. DemoCommand.Run
 * declares keyword templates and hands the parsed arguments to Extension.processcmd, which calls
 * run with the values bound by @ParamName. What run prints is checked in the backend transcript,
 * and what it submits in the submitted list. The tests cover parsed values, keyword errors and a
 * TO variable range.
 */
package com.ibm.statistics.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.spss.backend.StandInBackend;
import com.spss.backend.StandInDataset;

/**
 * An extension command run the way the backend runs it: Extension.main in its own process, pushed
 * the parsed command, talking back over the socket.
 */
public class ExtensionJobTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private StandInBackend run(String command) throws Exception {
		File csv = tmp.newFile();
		Files.write(csv.toPath(), PluginJobsTest.CSV.getBytes(StandardCharsets.UTF_8));
		StandInBackend backend = new StandInBackend(StandInDataset.readCsv(csv.toPath()));
		assertEquals(0, backend.runExtension(DemoCommand.class.getName(), command));
		return backend;
	}

	@Test
	public void extensionCommandParsesItsKeywordsAndRuns() throws Exception {
		// Words before the first keyword fill the literal list, NAME's Abc comes back as abc, and
		// ITEMS after /OPTIONS gives a list of three.
		StandInBackend backend = run("DEMO extra words NAME=Abc COUNT=3 /OPTIONS ITEMS=a b c");
		assertTrue(backend.getTranscript().toString(),
				backend.getTranscript().contains("words=[extra, words] name=abc count=3 items=[a, b, c]"));
		assertEquals("DEMO RESULT COUNT=3.", backend.getSubmitted().get(0));

		// BOGUS matches no template; COUNT=11 lies outside the range 1 to 10 given in COUNT's
		// template.
		String errors = run("DEMO NAME=x BOGUS=1").getTranscript().toString();
		assertTrue(errors, errors.contains("A syntax keyword was used that is not defined"));
		errors = run("DEMO COUNT=11").getTranscript().toString();
		assertTrue(errors, errors.contains("Value for keyword is out of range: COUNT"));
	}

	@Test
	public void variableRangeWithToNamesEachVariableOnce() throws Exception {
		// id TO score expands in dataset order, so name between them is included and each variable
		// appears once.
		StandInBackend backend = run("DEMO VARS=id TO score");
		assertTrue(backend.getTranscript().toString(), backend.getTranscript().contains("vars=[id, name, score]"));
	}

	/**
	 * The extension command of the test: Extension.main runs its Run method with the parsed syntax.
	 */
	public static class DemoCommand {

		public static void Run(Hashtable<String, Hashtable<String, Object>> args) {
			// Each template gives the keyword, its subcommand, the parameter name, the value type
			// and whether a list is taken; the empty keyword collects the leading words, and COUNT
			// also carries its range of 1 to 10.
			List<TemplateClass> templates = Arrays.asList(
					Extension.Template("", "", "words", "literal", true, null),
					Extension.Template("NAME", "", "name", "str", false, null),
					Extension.Template("COUNT", "", "count", "int", false, Arrays.asList((Object) 1, 10)),
					Extension.Template("ITEMS", "OPTIONS", "items", "str", true, null),
					Extension.Template("VARS", "", "vars", "existingvarlist", true, null));
			// "run" names the instance method processcmd calls with the parsed values.
			Extension.processcmd(Extension.Syntax(templates), args, "run");
		}

		public void run(@ParamName("words") List<Object> words, @ParamName("name") String name,
				@ParamName("count") Integer count, @ParamName("items") List<Object> items,
				@ParamName("vars") List<Object> vars) throws StatsException {
			System.out.println("words=" + words + " name=" + name + " count=" + count + " items=" + items);
			// vars is printed only when it is not null, as in the runs that give no VARS keyword.
			if (vars != null) {
				System.out.println("vars=" + vars);
			}
			// With COUNT=3 this submits "DEMO RESULT COUNT=3.", the first entry of the backend's
			// submitted list.
			StatsUtil.submit("DEMO RESULT COUNT=" + count + ".");
		}
	}
}
