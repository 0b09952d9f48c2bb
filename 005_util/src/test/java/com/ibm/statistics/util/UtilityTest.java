/*
 * Tests the install-location utility end to end: each Utility.main test fakes installs and a
 * registry XML inside a temporary user.home, runs main, and reads STATISTICS_PATH back through
 * IniWriter. setUp and tearDown share savedHome and iniFile so the JVM-wide user.home is restored
 * and the ini is removed around every test. Further tests check IniWriter round trips, Linux
 * platform detection by os.arch, and WinStatsFinder away from Windows.
 */
package com.ibm.statistics.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilityTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String savedHome;
	private File iniFile;

	@Before
	public void setUp() {
		// Assume makes these tests count as skipped, not failed, on platform types at or below
		// Util.MAC.
		Assume.assumeTrue(Util.getPlatformType() > Util.MAC);
		savedHome = System.getProperty("user.home");
		// Redirecting user.home puts the registry XML and the fake installs under the rule's
		// folder, which is deleted after each test.
		System.setProperty("user.home", tmp.getRoot().getAbsolutePath());
		iniFile = new File(Util.getPackagePath(), "Statistics.ini");
		// Deleting any leftover ini means each assertion sees only what this run of main wrote.
		iniFile.delete();
	}

	@After
	public void tearDown() {
		if (savedHome != null) {
			System.setProperty("user.home", savedHome);
		}
		if (iniFile != null) {
			iniFile.delete();
		}
	}

	/**
	 * Creates name/bin holding the two marker files and optionally jvmcfg.ini; as the tests use
	 * it, an install without jvmcfg.ini is not valid. Returns the install root, the parent of bin.
	 */
	private String install(String name, boolean withJvmCfg) throws IOException {
		File bin = tmp.newFolder(name, "bin");
		new File(bin, "spssjavaplugin.jar").createNewFile();
		new File(bin, "spssdxcfg.ini").createNewFile();
		if (withJvmCfg) {
			write(new File(bin, "jvmcfg.ini"), "[JVM Info]\njvm_lib_path1=/opt/jre/lib/" + System.getProperty("os.arch") + "/server/libjvm.so\n");
		}
		return bin.getParentFile().getAbsolutePath();
	}

	private void registry(String... versionsAndPaths) throws IOException {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<registry><products>\n");
		// Arguments come in triples of version, location and last_modified, so the count must be a
		// multiple of three or the loop reads past the array.
		for (int i = 0; i < versionsAndPaths.length; i += 3) {
			sb.append("<product name=\"IBM SPSS Statistics Server ").append(versionsAndPaths[i])
				.append("\" location=\"").append(versionsAndPaths[i + 1])
				.append("\" last_modified=\"").append(versionsAndPaths[i + 2]).append("\"/>\n");
		}
		sb.append("</products></registry>\n");
		write(new File(tmp.getRoot(), ".com.zerog.registry.xml"), sb.toString());
	}

	private static void write(File f, String text) throws IOException {
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void mainWritesTheNewestValidInstall() throws IOException {
		String v27 = install("v27", true);
		String v28 = install("v28", true);
		String v28old = install("v28old", true);
		String v29 = install("v29", false);
		// v29 is skipped because it lacks jvmcfg.ini, and v27 loses despite its later date, so
		// version 28 wins; of the two 28 entries, v28 has the later last_modified (2020 against
		// 2019).
		registry("27", v27, "2021-05-01 10:00:00",
				"28", v28, "2020-05-01 10:00:00",
				"28", v28old, "2019-05-01 10:00:00",
				"29", v29, "2022-05-01 10:00:00");

		Utility.main(new String[0]);

		assertEquals(v28, IniWriter.getKeyValue(iniFile.getPath(), "LOCATION", "STATISTICS_PATH"));

		iniFile.delete();
		// The same two entries are listed in reverse order, showing the pick does not depend on
		// registry order.
		registry("28", v28old, "2019-05-01 10:00:00", "28", v28, "2020-05-01 10:00:00");

		Utility.main(new String[0]);

		assertEquals(v28, IniWriter.getKeyValue(iniFile.getPath(), "LOCATION", "STATISTICS_PATH"));
	}

	@Test
	public void mainWritesNothingForAnInvalidInstall() throws IOException {
		registry("28", install("v28", false), "2020-05-01 10:00:00");

		Utility.main(new String[0]);

		assertNull(IniWriter.getKeyValue(iniFile.getPath(), "LOCATION", "STATISTICS_PATH"));
	}

	@Test
	public void iniWriterReadsBackWhatItWrote() throws IOException {
		File ini = new File(tmp.getRoot(), "a.ini");
		write(ini, "[OTHER]\nA=1\n[LOCATION]\n");

		IniWriter.writeKeyValue(ini.getPath(), "LOCATION", "STATISTICS_PATH", "/opt/x");
		IniWriter.writeKeyValue(ini.getPath(), "OTHER", "A", "2");
		IniWriter.writeKeyValue(ini.getPath(), "NEW", "B", "3");

		assertEquals("/opt/x", IniWriter.getKeyValue(ini.getPath(), "LOCATION", "STATISTICS_PATH"));
		assertEquals("2", IniWriter.getKeyValue(ini.getPath(), "OTHER", "A"));
		assertEquals("3", IniWriter.getKeyValue(ini.getPath(), "NEW", "B"));
		// The whole file shows an existing key replaced in place, a missing key added at the end
		// of its section, and a new section appended.
		assertEquals("[OTHER]\nA=2\n[LOCATION]\nSTATISTICS_PATH=/opt/x\n[NEW]\nB=3\n",
				new String(Files.readAllBytes(ini.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void linuxJvmsAreTakenForTheirWidth() {
		String osName = System.getProperty("os.name");
		String osArch = System.getProperty("os.arch");
		// System properties are shared by the whole JVM, so finally puts back the real os.name and
		// os.arch even when an assertion fails.
		try {
			System.setProperty("os.name", "Linux");
			System.setProperty("os.arch", "aarch64");
			assertEquals(Util.LINUX64, Util.getPlatformType());
			System.setProperty("os.arch", "i386");
			assertEquals(Util.LINUX32, Util.getPlatformType());
			System.setProperty("os.arch", "s390x");
			assertEquals(Util.ZLINUX64, Util.getPlatformType());
		}
		finally {
			System.setProperty("os.name", osName);
			System.setProperty("os.arch", osArch);
		}
	}

	@Test
	public void windowsFinderReportsNoInstallWithoutTheRegistry() {
		// Off Windows there is no Windows registry, so the finder must report no locations and a
		// null latest version.
		Assume.assumeFalse(System.getProperty("os.name").toLowerCase().contains("windows"));
		WinStatsFinder finder = new WinStatsFinder(1);
		assertEquals(0, finder.getStatisticsLocationAll().length);
		assertNull(finder.getLatestVersion());
	}
}
