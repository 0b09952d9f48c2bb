/*
 * Starts one Jetty server on a free port with two web applications. Both are built in temporary
 * folders from this package's compiled classes and the shipped web.xml: one keeps the classes
 * loose under WEB-INF/classes at /report, the other puts them in a jar under WEB-INF/lib at
 * /jarred. Tests build small pivot tables and post them to TablePivoting, which returns a table
 * handle and id. They then post that handle and id to the other servlets and check the returned
 * HTML with regular expressions over cell classes and data-row/data-col attributes. Every request
 * helper reads the static base URL, so the jar test swaps it and restores it.
 */
package com.ibm.statistics.webreport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ibm.statistics.lighttable.table2d.Dimension2d;
import com.ibm.statistics.lighttable.table2d.HeaderItem;
import com.ibm.statistics.lighttable.table2d.PivotTable2d;
import com.ibm.statistics.lighttable.table2d.PivotTableJson;
import com.ibm.statistics.lighttable.table2d.cellData.NumericText;
import com.ibm.statistics.lighttable.table2d.cellData.StringText;
import com.spss.java_client.core.documents.data.dictionary.FormatType;
import com.spss.java_client.core.documents.data.dictionary.SPSS_Format;
import com.spss.vis.Renderer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.imageio.ImageIO;
import javax.xml.bind.DatatypeConverter;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.HandlerList;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Drives the web report servlets through a Jetty serving a web application laid out in a temp
 * folder: the shipped WEB-INF/web.xml, and the classes of this package in WEB-INF/classes, where
 * SaveReport and DeleteReport find the application root through CheckServer.
 */
public class WebReportServletsTest {

	/**
	 * The rule creates the folder before startServer runs and deletes it after the class has
	 * finished, so both web applications exist only for this class.
	 */
	@ClassRule
	public static TemporaryFolder sTemp = new TemporaryFolder();

	/**
	 * Shared by all tests and stopped once in stopServer.
	 */
	private static Server sServer;
	/**
	 * Tests look for saved reports under the temp subfolder of this root and of sJarWebApp.
	 */
	private static File sWebApp;
	private static File sJarWebApp;
	/**
	 * Scheme, host and bound port with no path, which is the form a browser sends as Origin.
	 */
	private static String sServerUrl;
	/**
	 * Prefix of every get and post; it points at /report except while
	 * savesAndDeletesAReportWithTheClassesInAJar runs.
	 */
	private static String sBase;

	@BeforeClass
	public static void startServer() throws Exception {
		// Resolves the directory holding CheckServer.class, which works only when the classes load
		// from a directory rather than from a jar.
		Path built = Paths.get(CheckServer.class.getResource("CheckServer.class").toURI()).getParent();
		List<Path> classFiles = new ArrayList<Path>();
		try (Stream<Path> files = Files.list(built)) {
			// The filter keeps every .class file, including nested classes whose names contain $,
			// since they end the same way.
			files.filter(f -> f.getFileName().toString().endsWith(".class")).forEach(classFiles::add);
		}
		// The relative path depends on the working directory: the module folder is tried first,
		// then the repository root that contains 001_ibm.
		Path webXml = Paths.get("src/main/webapp/WEB-INF/web.xml");
		if (!Files.exists(webXml)) {
			webXml = Paths.get("001_ibm/src/main/webapp/WEB-INF/web.xml");
		}

		// the classes in WEB-INF/classes
		sWebApp = sTemp.newFolder("webapp");
		// Mirrors the package path so that the web application's class loader finds each class by
		// its name.
		Path classes = sWebApp.toPath().resolve("WEB-INF/classes/com/ibm/statistics/webreport");
		Files.createDirectories(classes);
		for (Path f : classFiles) {
			Files.copy(f, classes.resolve(f.getFileName()));
		}
		Files.copy(webXml, sWebApp.toPath().resolve("WEB-INF/web.xml"));

		// the same classes in a jar of WEB-INF/lib
		sJarWebApp = sTemp.newFolder("jarwebapp");
		Path lib = sJarWebApp.toPath().resolve("WEB-INF/lib");
		Files.createDirectories(lib);
		// The jar gets no manifest; entry names use forward-slash package paths.
		try (JarOutputStream jar = new JarOutputStream(Files.newOutputStream(lib.resolve("webreport.jar")))) {
			for (Path f : classFiles) {
				jar.putNextEntry(new JarEntry("com/ibm/statistics/webreport/" + f.getFileName()));
				// Files.copy writes into the current entry without closing the jar stream, so
				// closeEntry can end the entry and the loop can continue.
				Files.copy(f, jar);
				jar.closeEntry();
			}
		}
		Files.copy(webXml, sJarWebApp.toPath().resolve("WEB-INF/web.xml"));

		// Port 0 lets the operating system pick a free port, which is read back from the connector
		// after start.
		sServer = new Server(0);
		// One server and port serve both applications, told apart by context path.
		sServer.setHandler(new HandlerList(new WebAppContext(sWebApp.getAbsolutePath(), "/report"),
				new WebAppContext(sJarWebApp.getAbsolutePath(), "/jarred")));
		sServer.start();
		// Read after start, once the connector has bound its port.
		sServerUrl = "http://127.0.0.1:" + ((ServerConnector) sServer.getConnectors()[0]).getLocalPort();
		sBase = sServerUrl + "/report/";
	}

	@AfterClass
	public static void stopServer() throws Exception {
		// startServer may fail before the server exists, which leaves this field null.
		if (sServer != null) {
			sServer.stop();
		}
	}

	/** Title "Sales", rows Region (North 30, South 10), columns Measure (Count F8.0, Mean F8.2). */
	private static PivotTable2d salesTable() {
		// Each value is added after makeCurrent on its row item and column item; the loop goes row
		// by row: North 30 and 2.5, then South 10 and 7.25.
		PivotTable2d pt = new PivotTable2d("Sales");
		Dimension2d region = pt.addRowDimension(new StringText("Region"));
		HeaderItem[] regions = { region.addChild(new StringText("North")), region.addChild(new StringText("South")) };
		Dimension2d measure = pt.addColumnDimension(new StringText("Measure"));
		HeaderItem[] measures = { measure.addChild(new StringText("Count")), measure.addChild(new StringText("Mean")) };
		double[][] values = { { 30, 2.5 }, { 10, 7.25 } };
		for (int r = 0; r < 2; r++) {
			regions[r].makeCurrent();
			for (int c = 0; c < 2; c++) {
				measures[c].makeCurrent();
				// Both columns have width 8, with 0 decimals for Count and 2 for Mean, so the page
				// shows 30 and 2.50.
				pt.addDataCell(new NumericText(values[r][c],
						new SPSS_Format(FormatType.F, (short) 8, (byte) (c == 0 ? 0 : 2))));
			}
		}
		return pt;
	}

	/** Layers Year (2020, 2021) over rows Region (North, South) and column Mean (F8.2). */
	private static PivotTable2d layeredTable() {
		PivotTable2d pt = new PivotTable2d("Means");
		Dimension2d year = pt.addLayerDimension(new StringText("Year"));
		HeaderItem[] years = { year.addChild(new StringText("2020")), year.addChild(new StringText("2021")) };
		Dimension2d region = pt.addRowDimension(new StringText("Region"));
		HeaderItem[] regions = { region.addChild(new StringText("North")), region.addChild(new StringText("South")) };
		Dimension2d measure = pt.addColumnDimension(new StringText("Measure"));
		measure.addChild(new StringText("Mean")).makeCurrent();
		for (int l = 0; l < 2; l++) {
			years[l].makeCurrent();
			for (int r = 0; r < 2; r++) {
				regions[r].makeCurrent();
				// The value is layer plus row plus 0.25: 2020 North .25, 2020 South 1.25, 2021
				// North 1.25, 2021 South 2.25, shown as .25 with two decimals.
				pt.addDataCell(new NumericText(l + r + 0.25, new SPSS_Format(FormatType.F, (short) 8, (byte) 2)));
			}
		}
		return pt;
	}

	/** Rows Region (North, South) and Gender (Men, Women), shown with Gender outermost; column Count. */
	private static PivotTable2d nestedTable() {
		PivotTable2d pt = new PivotTable2d("Staff");
		Dimension2d region = pt.addRowDimension(new StringText("Region"));
		HeaderItem[] regions = { region.addChild(new StringText("North")), region.addChild(new StringText("South")) };
		Dimension2d gender = pt.addRowDimension(new StringText("Gender"));
		HeaderItem[] genders = { gender.addChild(new StringText("Men")), gender.addChild(new StringText("Women")) };
		Dimension2d measure = pt.addColumnDimension(new StringText("Measure"));
		measure.addChild(new StringText("Count")).makeCurrent();
		for (int r = 0; r < 2; r++) {
			regions[r].makeCurrent();
			for (int g = 0; g < 2; g++) {
				genders[g].makeCurrent();
				// 10*r+5-g gives North Men 5, North Women 4, South Men 15, South Women 14, which
				// reads 5, 15, 4, 14 with Gender outermost.
				pt.addDataCell(new NumericText(10 * r + 5 - g, new SPSS_Format(FormatType.F, (short) 8, (byte) 0)));
			}
		}
		return pt;
	}

	/** The table in the form the report page posts: base64 with '+' written as "^1^". */
	private static String tableData(PivotTable2d pt) {
		// The replacement mirrors the report page; post still URL-encodes the result, so each '^'
		// travels as %5E.
		return DatatypeConverter.printBase64Binary(new PivotTableJson(pt).Serialize(0)).replace("+", "^1^");
	}

	/**
	 * Status and body of one response; for statuses of 400 and above, the body is the text of the
	 * error stream.
	 */
	private static final class Reply {
		int status;
		String body;
	}

	/**
	 * servletAndQuery is used as given, so any query it carries must already be URL-safe.
	 */
	private static Reply get(String servletAndQuery) throws Exception {
		return send((HttpURLConnection) new URL(sBase + servletAndQuery).openConnection(), null);
	}

	/**
	 * params must come in name, value pairs; only the values are URL-encoded, and the names are
	 * used as given.
	 */
	private static Reply post(String servlet, String... params) throws Exception {
		StringBuilder form = new StringBuilder();
		for (int i = 0; i < params.length; i += 2) {
			if (form.length() > 0) {
				form.append('&');
			}
			// For example, "Nord & Łódź" goes out as Nord+%26+%C5%81%C3%B3d%C5%BA, so the
			// ampersand stays inside the value.
			form.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
		}
		return send((HttpURLConnection) new URL(sBase + servlet).openConnection(), form.toString());
	}

	private static Reply send(HttpURLConnection con, String form) throws Exception {
		// Sixty seconds bound each read, so a stuck servlet fails the test instead of hanging it;
		// no connect timeout is set.
		con.setReadTimeout(60000);
		// A null form means GET. setDoOutput must come before getOutputStream, and the body must
		// be written before getResponseCode sends the request.
		if (form != null) {
			con.setRequestMethod("POST");
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream out = con.getOutputStream()) {
				out.write(form.getBytes(StandardCharsets.UTF_8));
			}
		}
		Reply reply = new Reply();
		reply.status = con.getResponseCode();
		// getInputStream throws on statuses of 400 or above, so error bodies come from
		// getErrorStream, which may return null when there is no body.
		InputStream in = reply.status < 400 ? con.getInputStream() : con.getErrorStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		if (in != null) {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				bytes.write(buf, 0, n);
			}
			in.close();
		}
		// The body is decoded as UTF-8 whatever charset the response declares.
		reply.body = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
		return reply;
	}

	/** Posts the table as the page does when it first shows it; returns {handle, id, html}. */
	private static String[] load(PivotTable2d pt) throws Exception {
		return load(tableData(pt));
	}

	private static String[] load(String tableData) throws Exception {
		// itemId item1 becomes the prefix of the script variables in the reply, which the patterns
		// below match.
		Reply reply = post("TablePivoting", "tableData", tableData, "itemId", "item1", "reportId", "report1");
		assertEquals(reply.body, 200, reply.status);
		// The handle and the id may be negative, hence -?; && runs the second find only when the
		// first has matched.
		Matcher handle = Pattern.compile("var item1tableHandle=(-?\\d+);").matcher(reply.body);
		Matcher id = Pattern.compile("var item1tableId=(-?\\d+);").matcher(reply.body);
		assertTrue(reply.body, handle.find() && id.find());
		// Index 0 is the handle, 1 the id and 2 the page; later posts send the first two as
		// tableHandle and tableId to act on the same table on the server.
		return new String[] { handle.group(1), id.group(1), reply.body };
	}

	private static void assertCells(String html, String cssClass, String... expected) {
		assertEquals(html, Arrays.asList(expected), cells(html, cssClass));
	}

	/** The text of every cell of one HTML class, in document order. */
	private static List<String> cells(String html, String cssClass) {
		List<String> texts = new ArrayList<String>();
		// The non-greedy group stops at the first closing tag. The class attribute must come first
		// and equal cssClass exactly, and cell text comes back raw, with entities such as &amp;
		// still encoded.
		Matcher m = Pattern.compile("<t[hd] class=\"" + cssClass + "\"[^>]*>(.*?)</t[hd]>").matcher(html);
		while (m.find()) {
			texts.add(m.group(1));
		}
		return texts;
	}

	/** The opening tag of the cell at a row and column. */
	private static String cellTag(String html, int row, int col) {
		// data-row and data-col must be adjacent and in this order; the first match is returned.
		Matcher m = Pattern.compile("<t[hd][^>]* data-row=\"" + row + "\" data-col=\"" + col + "\"[^>]*>").matcher(html);
		assertTrue(html, m.find());
		return m.group();
	}

	@Test
	public void loadsATableAndReturnsItsHtml() throws Exception {
		String html = load(salesTable())[2];
		assertTrue(html, html.contains(">Sales</caption>"));
		assertCells(html, "rowHeader", "Region", "North", "South");
		assertCells(html, "columnHeader", "Measure", "Count", "Mean");
		assertCells(html, "data", "30", "2.50", "10", "7.25");
		// rows 0 and 1 hold the column labels, columns 0 and 1 the row labels
		assertTrue(cellTag(html, 2, 2).contains("class=\"data\""));
	}

	@Test
	public void pivotsRowsIntoColumns() throws Exception {
		String[] table = load(salesTable());
		// As the assertions show, type 2 is the row area, 1 the columns and 0 the layers, and
		// toPos counts from 0 within the target area.
		String html = post("TablePivoting", "tableHandle", table[0], "tableId", table[1],
				"fromType", "2", "fromPos", "0", "toType", "1", "toPos", "0").body;
		assertCells(html, "rowHeader");
		// table2d shows the first dimension of an area innermost
		assertCells(html, "columnHeader", "Measure", "Count", "Mean", "Region", "Region", "North", "South", "North", "South");
		assertCells(html, "data", "30", "10", "2.50", "7.25");
		// after Measure, so Region outermost
		table = load(salesTable());
		html = post("TablePivoting", "tableHandle", table[0], "tableId", table[1],
				"fromType", "2", "fromPos", "0", "toType", "1", "toPos", "1").body;
		assertCells(html, "data", "30", "2.50", "10", "7.25");

		// rows into the layers, after Year: a layer for each pair of categories
		table = load(layeredTable());
		html = post("TablePivoting", "tableHandle", table[0], "tableId", table[1],
				"fromType", "2", "fromPos", "0", "toType", "0", "toPos", "1").body;
		assertCells(html, "layer", "Year: 2020", "Region: North", "Year: 2020", "Region: South",
				"Year: 2021", "Region: North", "Year: 2021", "Region: South");
		// Each layer shows one cell, so the list runs over all four layers: .25, 1.25, 1.25, 2.25.
		assertCells(html, "data", ".25", "1.25", "1.25", "2.25");
	}

	@Test
	public void transposesTheTable() throws Exception {
		String[] table = load(salesTable());
		// After the swap, data cells are listed as Count North, Count South, Mean North, Mean
		// South: 30, 10, 2.50, 7.25.
		String html = post("TransposeTable", "tableHandle", table[0], "tableId", table[1]).body;
		assertCells(html, "rowHeader", "Measure", "Count", "Mean");
		assertCells(html, "columnHeader", "Region", "North", "South");
		assertCells(html, "data", "30", "10", "2.50", "7.25");
	}

	@Test
	public void sortsRowsByAColumn() throws Exception {
		String[] table = load(salesTable());
		// Cell (2,2) is the first Count value, since rows 0 and 1 hold column labels and columns 0
		// and 1 hold row labels; sorting ascending by Count puts South 10 above North 30.
		String html = post("SortTableRows", "tableHandle", table[0], "tableId", table[1],
				"row", "2", "col", "2", "ascending", "true").body;
		assertCells(html, "rowHeader", "Region", "South", "North");
		assertCells(html, "data", "10", "7.25", "30", "2.50");

		// Nested rows are left in place, and the request ends.
		String[] nested = load(nestedTable());
		// With nested rows the reply is still 200, and the data keep their order 5, 15, 4, 14.
		Reply reply = post("SortTableRows", "tableHandle", nested[0], "tableId", nested[1],
				"row", "2", "col", "4", "ascending", "true");
		assertEquals(200, reply.status);
		assertCells(reply.body, "data", "5", "15", "4", "14");
	}

	@Test
	public void editsACellText() throws Exception {
		String[] table = load(salesTable());
		// Cell (2,1) is the North label. The reply escapes the ampersand as &amp; and returns the
		// non-ASCII letters as sent.
		String html = post("CellTextUpdate", "tableHandle", table[0], "tableId", table[1],
				"rows", "2", "cols", "1", "text", "Nord & Łódź").body;
		assertCells(html, "rowHeader", "Region", "Nord &amp; Łódź", "South");
		// a dimension label
		html = post("CellTextUpdate", "tableHandle", table[0], "tableId", table[1],
				"rows", "0", "cols", "2", "text", "Metric").body;
		assertCells(html, "columnHeader", "Metric", "Count", "Mean");

		// the layer label: the category the layer shows
		table = load(layeredTable());
		// Row -1 addresses the layer label; only the current layer, 2020, is renamed.
		html = post("CellTextUpdate", "tableHandle", table[0], "tableId", table[1],
				"rows", "-1", "cols", "0", "text", "Monat").body;
		assertCells(html, "layer", "Year: Monat", "Year: 2021");
	}

	@Test
	public void appliesColours() throws Exception {
		String[] table = load(salesTable());
		// rows and cols are parallel comma lists, so "2,3" with "2,2" names cells (2,2) and (3,2);
		// the rgb() colour comes back as #0000ff.
		String html = post("ApplyCellColors", "tableHandle", table[0], "tableId", table[1],
				"rows", "2,3", "cols", "2,2", "foreColor", "rgb(0, 0, 255)", "bgColor", "#ffff00").body;
		assertTrue(html, cellTag(html, 2, 2).contains("color:#0000ff;background-color:#ffff00;"));
		assertTrue(html, cellTag(html, 3, 2).contains("color:#0000ff;background-color:#ffff00;"));
		assertFalse(html, cellTag(html, 2, 3).contains("#ffff00"));
	}

	@Test
	public void appliesColoursBesideAnRgbaColour() throws Exception {
		// browsers report a transparent colour as rgba(0, 0, 0, 0)
		String[] table = load(salesTable());
		// Only the status and the foreground colour are checked, not what becomes of the
		// transparent background.
		Reply reply = post("ApplyCellColors", "tableHandle", table[0], "tableId", table[1],
				"rows", "2", "cols", "2", "foreColor", "rgb(0, 0, 255)", "bgColor", "rgba(0, 0, 0, 0)");
		assertEquals(reply.body, 200, reply.status);
		assertTrue(reply.body, cellTag(reply.body, 2, 2).contains("color:#0000ff;"));
	}

	@Test
	public void appliesFonts() throws Exception {
		String[] table = load(salesTable());
		// Only the named cell changes, so its neighbour (2,2) stays normal weight.
		String html = post("ApplyCellFonts", "tableHandle", table[0], "tableId", table[1],
				"rows", "2", "cols", "3", "isBold", "true").body;
		assertTrue(html, cellTag(html, 2, 3).contains("font-weight:bold"));
		assertFalse(html, cellTag(html, 2, 2).contains("font-weight:bold"));
		html = post("ApplyCellFonts", "tableHandle", table[0], "tableId", table[1],
				"rows", "3", "cols", "2", "isItalic", "true").body;
		assertTrue(html, cellTag(html, 3, 2).contains("font-style:italic"));
	}

	@Test
	public void changesDecimals() throws Exception {
		String[] table = load(layeredTable());
		// The repeated pair names one cell, the first value of layer 2020; three decimals turn .25
		// into .250 while the other layers keep two.
		String html = post("ChangeDecimalNumber", "tableHandle", table[0], "tableId", table[1],
				"rows", "2,2", "cols", "2,2", "decimal", "3").body;
		// every layer is written, the current one shown; rows are counted below the layer label
		assertCells(html, "data", ".250", "1.25", "1.25", "2.25");
		// Layer 1 (2021) is written into the page but hidden.
		assertTrue(html, html.contains("<div class=\"pivotLayer\" data-layer=\"1\" style=\"display:none\">"));
	}

	/** The chart specification TableToChart returns for an action, beside a readable image. */
	private static String chart(String action) throws Exception {
		String[] table = load(salesTable());
		// index 3 becomes the suffix of the frame id RAVEChartFrame3 that is matched below.
		String html = post("TableToChart", "tableHandle", table[0], "tableId", table[1],
				"action", action, "index", "3", "oLocale", "en_US").body;
		// The data URL may carry any image subtype; decoding it with ImageIO proves the bytes form
		// a readable image.
		Matcher image = Pattern.compile("src=\"data:image/\\w+;base64,([^\"]+)\"").matcher(html);
		assertTrue(html, image.find());
		assertNotNull(ImageIO.read(new ByteArrayInputStream(DatatypeConverter.parseBase64Binary(image.group(1)))));
		// DOTALL lets .* span the lines of the specification; the greedy match runs to the last
		// newline before </p>.
		Matcher spec = Pattern.compile("id=\"RAVEChartFrame3\"><p>\n(.*)\n</p>", Pattern.DOTALL).matcher(html);
		assertTrue(html, spec.find());
		return spec.group(1);
	}

	/** The PNG RedrawRaveImage draws of a chart specification, as the page asks for it. */
	private static BufferedImage redraw(String spec) throws Exception {
		// The reply body is base64 text; trim removes surrounding whitespace before decoding.
		byte[] png = DatatypeConverter.parseBase64Binary(post("RedrawRaveImage", "jsonData", spec).body.trim());
		// The first four bytes must match the start of the PNG signature.
		assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G' }, Arrays.copyOf(png, 4));
		return ImageIO.read(new ByteArrayInputStream(png));
	}

	private static int pixels(BufferedImage image, Color color) {
		int n = 0;
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				// Masking with 0xffffff ignores alpha, and only exact matches count, so blended
				// edge pixels are left out.
				n += (image.getRGB(x, y) & 0xffffff) == (color.getRGB() & 0xffffff) ? 1 : 0;
			}
		}
		return n;
	}

	@Test
	public void makesAPieChartFromTheTable() throws Exception {
		String spec = chart("toPie");
		assertTrue(spec, spec.contains("\"type\":\"pie\"") && spec.contains("South"));
		BufferedImage image = redraw(spec);
		// More than 1000 pixels in each of the first two series colours shows that at least two
		// slices were drawn.
		assertTrue(pixels(image, Renderer.seriesColor(0)) > 1000 && pixels(image, Renderer.seriesColor(1)) > 1000);
	}

	@Test
	public void redrawsAChartSpecificationAsPng() throws Exception {
		String spec = "{\"size\":{\"width\":300,\"height\":200},"
				+ "\"data\":[{\"fields\":[{\"id\":\"region\"},{\"id\":\"count\"}],\"rows\":[[\"North\",30],[\"South\",10]]}],"
				+ "\"grammar\":[{\"elements\":[{\"type\":\"interval\","
				+ "\"position\":[{\"field\":{\"$ref\":\"region\"}},{\"field\":{\"$ref\":\"count\"}}]}]}]}";
		BufferedImage image = redraw(spec);
		assertEquals(300, image.getWidth());
		assertEquals(200, image.getHeight());
		// Fewer white pixels than the 60000 in a 300 by 200 image means something besides
		// background was painted.
		assertTrue(pixels(image, Color.white) < 300 * 200);
	}

	@Test
	public void savesDownloadsAndDeletesAReport() throws Exception {
		// Loading item1 of report1 first leaves a table on the server, which the saved report
		// later carries as item1Data.
		load(salesTable());
		String page = "<div class=\"report\"><p>a+b</p><div id=\"item1\">table</div></div>";
		// The '+' goes out as '^1^' and the download expects '+' again.
		assertEquals(200, post("SaveReport", "filename", "r1.html", "reportId", "report1",
				"htmlData", page.replace("+", "^1^")).status);
		// With saveToDevice=true the report comes back as the response body.
		String saved = get("SaveReport?filename=r1.html&saveToDevice=true").body;
		assertTrue(saved, saved.startsWith("<div class=\"report\"><p>a+b</p><div id=\"item1\">table</div>"));
		// item1Data holds plain base64, so it is put back into '^1^' form before loading it again.
		Matcher data = Pattern.compile("item1Data=\"([^\"]+)\";").matcher(saved);
		assertTrue(saved, data.find());
		// the saved table opens again
		assertTrue(load(data.group(1).replace("+", "^1^"))[2].contains(">North<"));

		// kept on the server instead, in the web application's temp folder, then deleted
		post("SaveReport", "filename", "r2.html", "reportId", "report1", "htmlData", page);
		get("SaveReport?filename=r2.html");
		// r2 was written by the GET without saveToDevice, under the web application's temp folder.
		File file = new File(sWebApp, "temp/r2.html");
		assertTrue(file.exists());
		post("DeleteReport", "filename", "r2.html");
		assertFalse(file.exists());
	}

	@Test
	public void deletesAReportOnlyOnAPostFromItsOwnOrigin() throws Exception {
		post("SaveReport", "filename", "r4.html", "reportId", "report4", "htmlData", "<div>report</div>");
		get("SaveReport?filename=r4.html");
		File file = new File(sWebApp, "temp/r4.html");
		// A GET is refused with 405 and a foreign Origin with 403, and the file survives both.
		assertEquals(405, get("DeleteReport?filename=r4.html").status);
		assertEquals(403, deleteFrom("http://example.org", "r4.html"));
		assertTrue(file.exists());
		// a page of the server itself
		assertEquals(200, deleteFrom(sServerUrl, "r4.html"));
		assertFalse(file.exists());
	}

	/** The status of a delete POSTed as a browser does from a page of the given origin. */
	private static int deleteFrom(String origin, String filename) throws Exception {
		// HttpURLConnection drops restricted headers such as Origin unless a system property
		// allows them, so this uses java.net.http; the body is discarded because only the status
		// is checked.
		return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(sBase + "DeleteReport"))
				.header("Origin", origin).header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString("filename=" + filename)).build(),
				HttpResponse.BodyHandlers.discarding()).statusCode();
	}

	@Test
	public void savesAndDeletesAReportWithTheClassesInAJar() throws Exception {
		// get and post read the static sBase, so it is pointed at /jarred and restored in finally
		// even when an assertion fails.
		String base = sBase;
		sBase = sServerUrl + "/jarred/";
		try {
			post("SaveReport", "filename", "r3.html", "reportId", "report3", "htmlData", "<div>report</div>");
			get("SaveReport?filename=r3.html");
			// Here SaveReport must find the application root from a class inside
			// WEB-INF/lib/webreport.jar.
			File file = new File(sJarWebApp, "temp/r3.html");
			assertTrue(file.exists());
			post("DeleteReport", "filename", "r3.html");
			assertFalse(file.exists());
		} finally {
			sBase = base;
		}
	}

	@Test
	public void missingParametersLeaveTheTableAsItIs() throws Exception {
		// no table at all: an empty page
		Reply none = post("TablePivoting", "fromType", "2");
		assertEquals(200, none.status);
		// trim lets whitespace such as a trailing newline pass as an empty body.
		assertEquals("", none.body.trim());
		// no sort column: only the table handle comes back, no table
		Reply unsorted = post("SortTableRows", "tableData", tableData(salesTable()), "itemId", "item1", "ascending", "true");
		assertEquals(200, unsorted.status);
		assertTrue(unsorted.body, unsorted.body.contains("item1tableHandle") && !unsorted.body.contains("<table"));
	}
}
