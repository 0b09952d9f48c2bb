/*
 * Drives the chart editor on the Swing event thread as a user would and checks both the edited
 * chart JSON and the redrawn scene. open builds a RaveEditor from a JSON spec on the EDT and
 * returns its RaEdInfo, through which the tests reach the view, selection manager, property
 * dialog, chart JSON, undo manager and frame. Clicks are synthetic mouse events on the view.
 * Property edits go through components found in the dialog's selected tab, and undo, redo, save
 * and close go through the frame's menu bar by menu and item index. Swing and scene state is read
 * through call so it runs on the EDT. tearDown disposes every window and clears saveRave so one
 * test's state does not carry into the next.
 */
package com.ibm.vis.raveeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.vis.geom.Rect;
import com.ibm.vis.interaction.SceneItem;
import com.ibm.vis.interaction.internal.SceneItemImpl;
import com.ibm.vis.raveeditor.gui.dialogs.ColorWellPanelEx;
import com.ibm.vis.raveeditor.gui.dialogs.IconToggleButton;

/**
 * The chart editor's jobs, driven as a user does: clicks on the chart control, the property
 * dialog's controls and the menus.
 */
public class RaveEditorTest
{
	/** Two bars coloured by category, a title, a legend, two axes; the value axis spans 0..10. */
	private static final String SPEC = "{\"size\":{\"width\":400,\"height\":300},"
			+ "\"data\":[{\"fields\":[{\"id\":\"cat\",\"label\":\"Kind\",\"categories\":[\"A\",\"B\"]},"
			+ "{\"id\":\"val\",\"label\":\"Count\",\"min\":2,\"max\":8}],\"rows\":[[0,2],[1,8]]}],"
			+ "\"titles\":[{\"type\":\"title\",\"content\":[\"Counts\"],\"style\":{\"font\":{\"family\":\"SansSerif\",\"size\":14}}}],"
			+ "\"legends\":[{\"labelStyle\":{\"font\":{\"size\":11}}}],"
			+ "\"grammar\":[{\"coordinates\":{\"dimensions\":["
			+ "{\"axis\":{\"title\":[\"Kind\"],\"titleStyle\":{\"font\":{\"family\":\"SansSerif\",\"size\":12,\"weight\":\"normal\"},"
			+ "\"fill\":{\"r\":0,\"g\":0,\"b\":0,\"a\":1}}}},"
			+ "{\"axis\":{\"title\":[\"Count\"],\"titleStyle\":{\"font\":{\"size\":12}}},\"scale\":{\"spans\":[{\"min\":0,\"max\":10}]}}]},"
			+ "\"elements\":[{\"type\":\"interval\",\"position\":[{\"field\":{\"$ref\":\"cat\"}},{\"field\":{\"$ref\":\"val\"}}],"
			+ "\"color\":[{\"field\":{\"$ref\":\"cat\"},\"modifies\":\"fill\",\"palette\":[\"#ff0000\",\"#0000ff\"]}]}]}]}";

	/**
	 * Holds the file written by the save test; JUnit deletes the folder after each test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void tearDown() throws Exception
	{
		// saveRave is set by the save test; clearing it here also covers a failed run.
		System.clearProperty("saveRave");
		// Window.getWindows lists every window the JVM created, so editor frames, dialogs and file
		// choosers left by a test are all disposed.
		edt(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
	}

	@Test
	public void openShowsTheChartOfTheSpec() throws Exception
	{
		RaEdInfo info = open();
		assertTrue("chart visible at its spec size", call(() -> info.getVisView().isShowing()
				&& info.getVisView().getWidth() == 400 && info.getVisView().getHeight() == 300));
		// A null dimension takes the first match, here the only title.
		assertEquals("Counts", item(info, "title", "none", null).getSceneNode().getShape().getTextInfo().getText());
		// The two data rows give two bars.
		assertEquals(2, items(info, "element", "none").size());

		// reloading draws the new specification
		edt(() -> info.getEditor().reLoad(SPEC.replace("Counts", "Totals")));
		assertEquals("Totals", item(info, "title", "none", null).getSceneNode().getShape().getTextInfo().getText());
	}

	@Test
	public void clickingSelectsElementAxisTitleLegendAndNothing() throws Exception
	{
		RaEdInfo info = open();
		// The first click on a bar selects the whole element, so only the chart-wide tab is
		// offered.
		click(info, items(info, "element", "none").get(1));
		assertEquals("all bars of the element", 2, highlighted(info).length);
		assertEquals(Arrays.asList("Chart Size"), tabs(info));

		// where a bar meets the axis line, the bar is hit
		Rect bar = items(info, "element", "none").get(0).getSceneNode().getShape().getNodeBounds();
		// The click is at the bar's horizontal centre and its bottom edge, e.g. a bar at y 100
		// with height 150 is clicked at y 250.
		click(info, (int)Math.round(bar.getX() + bar.getWidth() / 2), (int)Math.round(bar.getY() + bar.getHeight()));
		assertEquals("element", highlighted(info)[0].getType());

		// Dimension 1 is the Count value axis; one click on a tick label highlights every label of
		// that axis, each reporting dimension index 1.
		click(info, item(info, "axis", "label", 1));
		SceneItem[] axisLabels = highlighted(info);
		assertTrue(axisLabels.length > 2);
		for (SceneItem i : axisLabels)
			assertEquals(Integer.valueOf(1), i.dimensionIndex());
		assertEquals(Arrays.asList("Chart Size", "Axis Options", "Text Format"), tabs(info));

		click(info, item(info, "title", "none", null));
		// The title is identified by its scene ID T0, read through the SceneItemImpl cast.
		assertEquals("T0", ((SceneItemImpl)highlighted(info)[0]).getID());
		assertEquals(Arrays.asList("Chart Size", "Background", "Text Format"), tabs(info));

		// a legend entry brings the bar of its colour with it
		click(info, items(info, "legend", "label").get(1));
		SceneItem[] legend = highlighted(info);
		assertEquals(2, legend.length);
		assertEquals("legend", legend[0].getType());
		// The second highlighted item is the bar of data row 1, the colour of legend entry 1.
		assertArrayEquals(new int[] { 1 }, legend[1].getRows());

		// empty canvas: nothing highlighted, only the chart-wide tab
		click(info, 2, 2);
		assertEquals(0, highlighted(info).length);
		assertEquals(Arrays.asList("Chart Size"), tabs(info));
	}

	@Test
	public void repeatedClicksCycleTheElementSelectionAndAGroupEditsItsPaletteEntry() throws Exception
	{
		RaEdInfo info = open();
		SceneItem barB = items(info, "element", "none").get(1);
		// Clicks on the same bar step the selection type from ALL to GROUP to SINGLE and back to
		// ALL.
		click(info, barB);
		assertEquals(RaEdSelectionMgr.SELECTION_TYPE_ALL, info.getSelectionMgr().getSelectionType());
		click(info, barB);
		assertEquals(RaEdSelectionMgr.SELECTION_TYPE_GROUP, info.getSelectionMgr().getSelectionType());
		// the bar and the legend swatch of its colour
		assertEquals(2, highlighted(info).length);
		assertArrayEquals(new int[] { 1 }, highlighted(info)[0].getRows());
		assertEquals("swatch", highlighted(info)[1].subType());
		selectTab(info, "Background");
		// With the group selected, the colour goes to that group's palette entry only: index 1
		// becomes #00ff00, index 0 stays #ff0000, and bar B is repainted green.
		pickColor(info, new Color(0x00ff00));
		JSONArray palette = (JSONArray)((JSONObject)((JSONArray)element(info).get("color")).get(0)).get("palette");
		assertEquals("#00ff00", palette.get(1));
		assertEquals("#ff0000", palette.get(0));
		assertEquals(new Color(0x00ff00), items(info, "element", "none").get(1).getSceneNode().getShape().getFill());
		click(info, barB);
		assertEquals(RaEdSelectionMgr.SELECTION_TYPE_SINGLE, info.getSelectionMgr().getSelectionType());
		click(info, barB);
		assertEquals(RaEdSelectionMgr.SELECTION_TYPE_ALL, info.getSelectionMgr().getSelectionType());
	}

	@Test
	public void chartSizeEditResizesTheChart() throws Exception
	{
		RaEdInfo info = open();
		// A click on empty canvas selects the chart itself, whose Chart Size tab holds the width
		// and height fields.
		click(info, 2, 2);
		// Field 0 is the width; the height stays 300 and the view widens to 600.
		setField(info, 0, "600");
		JSONObject size = (JSONObject)info.getChartJson().get("size");
		assertEquals(600, ((Number)size.get("width")).intValue());
		assertEquals(300, ((Number)size.get("height")).intValue());
		assertEquals(600, (int)call(() -> info.getVisView().getWidth()));
	}

	@Test
	public void axisRangeAndVisibility() throws Exception
	{
		RaEdInfo info = open();
		click(info, item(info, "axis", "label", 1));
		selectTab(info, "Axis Options");
		Container tab = call(() -> selected(info));
		// The first slider sets the axis maximum: 12 is written as max of the value dimension's
		// first scale span, and the last tick label becomes 12.
		edt(() -> ((JSlider)find(tab, JSlider.class).get(0)).setValue(12));
		JSONObject span = (JSONObject)((JSONArray)((JSONObject)dimension(info, 1).get("scale")).get("spans")).get(0);
		assertEquals(12.0, ((Number)span.get("max")).doubleValue(), 0);
		List<SceneItem> labels = items(info, "axis", "label");
		assertEquals("12", labels.get(labels.size() - 1).getSceneNode().getShape().getTextInfo().getText());

		// Unchecking the first box hides the axis title by setting its fill alpha to 0, both in
		// the JSON and in the painted text colour.
		edt(() -> ((JCheckBox)find(tab, JCheckBox.class).get(0)).setSelected(false));
		JSONObject fill = (JSONObject)((JSONObject)axis(info, 1).get("titleStyle")).get("fill");
		assertEquals(0.0, ((Number)fill.get("a")).doubleValue(), 0);
		assertEquals(0, item(info, "axis", "title", 1).getSceneNode().getShape().getTextInfo().getColor().getAlpha());

		// a value axis with no scale: undoing its first range edit takes the max away again
		RaEdInfo unscaled = open(SPEC.replace(",\"scale\":{\"spans\":[{\"min\":0,\"max\":10}]}", ""));
		click(unscaled, item(unscaled, "axis", "label", 1));
		selectTab(unscaled, "Axis Options");
		Container unscaledTab = call(() -> selected(unscaled));
		edt(() -> ((JSlider)find(unscaledTab, JSlider.class).get(0)).setValue(12));
		// The slider edit created a scale span for the axis that had none.
		assertEquals(12.0, ((Number)unscaled.getJsonRetriever().getAxisScaleSpan(1).get("max")).doubleValue(), 0);
		// Menu 1 item 0 undoes the last edit; the span remains, but without its max key.
		menu(unscaled, 1, 0);
		assertFalse(unscaled.getJsonRetriever().getAxisScaleSpan(1).containsKey("max"));
	}

	@Test
	public void axisOptionsOfAxesWithoutRangeOrTitleStyle() throws Exception
	{
		// a hidden category axis title; a value axis with no title style, no scale and data up to 1.5
		RaEdInfo info = open(SPEC.replace("\"a\":1}", "\"a\":0}").replace(",\"titleStyle\":{\"font\":{\"size\":12}}", "")
				.replace(",\"scale\":{\"spans\":[{\"min\":0,\"max\":10}]}", "").replace("\"min\":2,\"max\":8", "\"min\":0.5,\"max\":1.5")
				.replace("[[0,2],[1,8]]", "[[0,0.5],[1,1.5]]"));
		click(info, item(info, "axis", "label", 0));
		selectTab(info, "Axis Options");
		Container tab = call(() -> selected(info));
		// The category axis title has fill alpha 0, so its box starts unchecked; the value axis
		// title has no style at all and counts as shown.
		assertFalse(call(() -> ((JCheckBox)find(tab, JCheckBox.class).get(0)).isSelected()));
		click(info, item(info, "axis", "label", 1));
		selectTab(info, "Axis Options");
		assertTrue(call(() -> ((JCheckBox)find(tab, JCheckBox.class).get(0)).isSelected()));
		// the sliders count in hundredths of the data range
		assertEquals(150, (int)call(() -> ((JSlider)find(tab, JSlider.class).get(1)).getMaximum()));

		// data of whole and decimal numbers, with no stored maximum: the range follows the largest
		edt(() -> info.getEditor().reLoad(SPEC.replace(",\"min\":2,\"max\":8", "").replace("[[0,2],[1,8]]", "[[0,2],[1,8.5],[0,3]]")));
		click(info, item(info, "axis", "label", 1));
		selectTab(info, "Axis Options");
		Container reloaded = call(() -> selected(info));
		// With 2, 8.5 and 3 as data and no stored max, the first slider's maximum is 12.
		assertEquals(12, (int)call(() -> ((JSlider)find(reloaded, JSlider.class).get(0)).getMaximum()));
	}

	@Test
	public void backgroundColourOfTheDataArea() throws Exception
	{
		RaEdInfo info = open();
		// The click lands 10 pixels above the first bar's top, inside the data area, so the
		// coordinates item is hit.
		clickAboveFirstBar(info);
		assertEquals("coordinates", highlighted(info)[0].getType());
		selectTab(info, "Background");
		pickColor(info, new Color(0xffff99));
		// 0xffff99 splits into r 255, g 255 and b 153; the test checks r and b.
		JSONObject fill = (JSONObject)((JSONObject)coordinates(info).get("style")).get("fill");
		assertEquals(255L, ((Number)fill.get("r")).longValue());
		assertEquals(153L, ((Number)fill.get("b")).longValue());
		assertEquals(new Color(0xffff99), item(info, "coordinates", "none", null).getSceneNode().getShape().getFill());

		// the title has no background yet: undoing its first colour takes the fill away again
		click(info, item(info, "title", "none", null));
		selectTab(info, "Background");
		// The colour well shows no selection while the title has no fill.
		assertNull(call(() -> ((ColorWellPanelEx)find(selected(info), ColorWellPanelEx.class).get(0)).getSelectedColor()));
		pickColor(info, new Color(0x00ff00));
		menu(info, 1, 0);
		// After undo backgroundStyle is still there, but its fill is gone.
		assertEquals(null, ((JSONObject)((JSONObject)((JSONArray)info.getChartJson().get("titles")).get(0)).get("backgroundStyle")).get("fill"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void textFormatOfAnAxisTitle() throws Exception
	{
		RaEdInfo info = open();
		// the value axis has no tickStyle: the first edit of its tick labels creates one
		click(info, item(info, "axis", "label", 1));
		selectTab(info, "Text Format");
		Container ticks = call(() -> selected(info));
		// The first IconToggleButton of the Text Format tab toggles bold.
		edt(() -> ((JToggleButton)find(ticks, IconToggleButton.class).get(0)).doClick());
		assertEquals("bold", ((JSONObject)((JSONObject)axis(info, 1).get("tickStyle")).get("font")).get("weight"));
		assertTrue(item(info, "axis", "label", 1).getSceneNode().getShape().getTextInfo().getFont().isBold());
		// Undo sets the weight to normal; the tickStyle created by the edit stays.
		menu(info, 1, 0);
		assertEquals("normal", ((JSONObject)((JSONObject)axis(info, 1).get("tickStyle")).get("font")).get("weight"));
		assertFalse(item(info, "axis", "label", 1).getSceneNode().getShape().getTextInfo().getFont().isBold());

		click(info, item(info, "axis", "title", 0));
		selectTab(info, "Text Format");
		Container tab = call(() -> selected(info));
		// Bold, size 16 and family Serif are set in one EDT task, then the colour is picked; all
		// four land in the axis's titleStyle.
		edt(() -> {
			((JToggleButton)find(tab, IconToggleButton.class).get(0)).doClick();
			((JSlider)find(tab, JSlider.class).get(0)).setValue(16);
			((JComboBox<String>)find(tab, JComboBox.class).get(0)).setSelectedItem("Serif");
		});
		pickColor(info, new Color(0x0000ff));
		JSONObject style = (JSONObject)axis(info, 0).get("titleStyle");
		JSONObject font = (JSONObject)style.get("font");
		assertEquals("bold", font.get("weight"));
		assertEquals(16.0, ((Number)font.get("size")).doubleValue(), 0);
		assertEquals("Serif", font.get("family"));
		// 0x0000ff has blue 255.
		assertEquals(255L, ((Number)((JSONObject)style.get("fill")).get("b")).longValue());
		java.awt.Font painted = item(info, "axis", "title", 0).getSceneNode().getShape().getTextInfo().getFont();
		assertTrue(painted.isBold());
		assertEquals(16, painted.getSize());

		// the category axis's tick labels have no style: nothing carries over from the title
		click(info, item(info, "axis", "label", 0));
		selectTab(info, "Text Format");
		Container unstyled = call(() -> selected(info));
		edt(() -> ((JToggleButton)find(unstyled, IconToggleButton.class).get(0)).doClick());
		assertEquals("bold", ((JSONObject)((JSONObject)axis(info, 0).get("tickStyle")).get("font")).get("weight"));
	}

	@Test
	public void inPlaceEditOfAnAxisTitle() throws Exception
	{
		RaEdInfo info = open();
		SceneItem title = item(info, "axis", "title", 0);
		// Clicking an axis title opens a text pane in a scroll pane on the glass pane, holding the
		// current title.
		click(info, title);
		JTextPane editor = inPlaceEditor(info);
		assertEquals("Kind", call(() -> editor.getText()));
		// the editor lies over the title
		int offset = call(() -> {
			// The title's top is converted from view to glass-pane coordinates and compared with
			// the scroll pane's y; up to 4 pixels either way passes.
			Point p = SwingUtilities.convertPoint(info.getVisView(), 0,
					(int)title.getSceneNode().getShape().getNodeBounds().getY(), info.getGlassPane());
			return SwingUtilities.getAncestorOfClass(JScrollPane.class, editor).getY() - p.y;
		});
		assertTrue("offset " + offset, Math.abs(offset) <= 4);
		// Enter commits the text to the axis title array and to the painted title.
		typeAndEnter(editor, "Type");
		assertEquals("Type", ((JSONArray)axis(info, 0).get("title")).get(0));
		assertEquals("Type", item(info, "axis", "title", 0).getSceneNode().getShape().getTextInfo().getText());
	}

	@Test
	public void undoAndRedoOfEachEdit() throws Exception
	{
		RaEdInfo info = open();
		// Five edits in order: height, axis title, data-area fill, axis max and title bold; undo
		// then reverts them newest first, and redo replays them oldest first.
		click(info, 2, 2);
		setField(info, 1, "250");
		click(info, item(info, "axis", "title", 0));
		typeAndEnter(inPlaceEditor(info), "Type");
		clickAboveFirstBar(info);
		selectTab(info, "Background");
		pickColor(info, new Color(0xffff99));
		click(info, item(info, "axis", "label", 1));
		selectTab(info, "Axis Options");
		Container axisTab = call(() -> selected(info));
		edt(() -> ((JSlider)find(axisTab, JSlider.class).get(0)).setValue(12));
		click(info, item(info, "title", "none", null));
		selectTab(info, "Text Format");
		Container textTab = call(() -> selected(info));
		edt(() -> ((JToggleButton)find(textTab, IconToggleButton.class).get(0)).doClick());
		// Kept as Callables so each check reads the JSON again after every undo or redo.
		Callable<Object> max = () -> ((JSONObject)((JSONArray)((JSONObject)dimension(info, 1).get("scale")).get("spans")).get(0)).get("max");
		Callable<Object> weight = () -> ((JSONObject)((JSONObject)((JSONObject)((JSONArray)info.getChartJson().get("titles")).get(0))
				.get("style")).get("font")).get("weight");
		assertEquals("bold", weight.call());

		menu(info, 1, 0);
		assertEquals("normal", weight.call());
		menu(info, 1, 0);
		// Undoing the slider edit restores the spec's max of 10.
		assertEquals(10.0, ((Number)max.call()).doubleValue(), 0);
		menu(info, 1, 0);
		assertEquals(null, ((JSONObject)coordinates(info).get("style")).get("fill"));
		menu(info, 1, 0);
		assertEquals("Kind", ((JSONArray)axis(info, 0).get("title")).get(0));
		menu(info, 1, 0);
		assertEquals(300, ((Number)((JSONObject)info.getChartJson().get("size")).get("height")).intValue());
		// After five undos nothing is left to undo.
		assertFalse(info.getUndoManager().canUndo());

		menu(info, 1, 1);
		assertEquals(250, ((Number)((JSONObject)info.getChartJson().get("size")).get("height")).intValue());
		menu(info, 1, 1);
		assertEquals("Type", ((JSONArray)axis(info, 0).get("title")).get(0));
		menu(info, 1, 1);
		assertNotNull(((JSONObject)coordinates(info).get("style")).get("fill"));
		// After the fill is redone, the painted title still shows the redone text Type.
		assertEquals("Type", item(info, "axis", "title", 0).getSceneNode().getShape().getTextInfo().getText());
		menu(info, 1, 1);
		assertEquals(12.0, ((Number)max.call()).doubleValue(), 0);
		menu(info, 1, 1);
		assertEquals("bold", weight.call());
		assertFalse(info.getUndoManager().canRedo());
	}

	@Test
	public void saveWritesTheEditedSpec() throws Exception
	{
		// With saveRave true, menu 0 item 0 is Save... rather than Close.
		System.setProperty("saveRave", "true");
		RaEdInfo info = open();
		click(info, 2, 2);
		setField(info, 0, "640");
		File out = new File(tmp.getRoot(), "saved.json");
		JMenuItem save = menuItem(info, 0, 0);
		assertEquals("Save...", save.getText());
		// invokeLater rather than invokeAndWait, because the modal file chooser keeps the click
		// from returning until it closes.
		SwingUtilities.invokeLater(() -> save.doClick());
		AtomicReference<JFileChooser> chooser = new AtomicReference<JFileChooser>();
		// Searches the showing windows for a JFileChooser on the EDT, polling until one appears or
		// the deadline passes.
		waitFor(() -> {
			edt(() -> {
				for (Window w : Window.getWindows())
					if (w.isShowing() && !find(w, JFileChooser.class).isEmpty())
						chooser.set((JFileChooser)find(w, JFileChooser.class).get(0));
			});
			return chooser.get() != null;
		});
		edt(() -> {
			chooser.get().setSelectedFile(out);
			chooser.get().approveSelection();
		});
		// Waits until the saved file has content before parsing it.
		waitFor(() -> out.length() > 0);
		JSONObject saved = JSONObject.parse(new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8));
		assertEquals(640, ((Number)((JSONObject)saved.get("size")).get("width")).intValue());
		// The untouched title Counts is saved along with the new width.
		assertEquals("Counts", ((JSONArray)((JSONObject)((JSONArray)saved.get("titles")).get(0)).get("content")).get(0));
	}

	@Test
	public void closeDisposesTheFrameAndTellsTheListeners() throws Exception
	{
		RaEdInfo info = open();
		AtomicBoolean closed = new AtomicBoolean();
		info.getEditor().addEditorListener(() -> closed.set(true));
		// Without saveRave, menu 0 item 0 is Close.
		assertEquals("Close", menuItem(info, 0, 0).getText());
		menu(info, 0, 0);
		assertTrue(closed.get());
		// A frame that is no longer displayable has been disposed.
		assertFalse(info.getEditorFrame().isDisplayable());
	}

	// ---- driving the editor -------------------------------------------------------------------

	private static RaEdInfo open() throws Exception
	{
		return open(SPEC);
	}

	private static RaEdInfo open(String spec) throws Exception
	{
		AtomicReference<RaveEditor> editor = new AtomicReference<RaveEditor>();
		edt(() -> {
			editor.set(new RaveEditor(spec));
			editor.get().setVisible(true);
		});
		// Runs after the events queued while showing the editor, so the first paint and layout are
		// done before the info is used.
		edt(() -> {
		});
		return editor.get().getRaveEditorInfo();
	}

	private static void click(RaEdInfo info, SceneItem item) throws Exception
	{
		// Clicks the centre of the item's bounds, rounded to whole pixels, e.g. x 100.4 and width
		// 31 give 115.9, clicked at 116.
		Rect r = item.getSceneNode().getShape().getNodeBounds();
		click(info, (int)Math.round(r.getX() + r.getWidth() / 2), (int)Math.round(r.getY() + r.getHeight() / 2));
	}

	/** A click in the data area where no bar is. */
	private static void clickAboveFirstBar(RaEdInfo info) throws Exception
	{
		Rect r = items(info, "element", "none").get(0).getSceneNode().getShape().getNodeBounds();
		click(info, (int)r.getX() + 2, (int)r.getY() - 10);
	}

	private static void click(RaEdInfo info, int x, int y) throws Exception
	{
		// Press, release and click go straight to the view with one time stamp and a click count
		// of 1; the press carries BUTTON1_DOWN_MASK, the release and the click no modifiers.
		edt(() -> {
			Component v = info.getVisView();
			long now = System.currentTimeMillis();
			v.dispatchEvent(new MouseEvent(v, MouseEvent.MOUSE_PRESSED, now, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
			v.dispatchEvent(new MouseEvent(v, MouseEvent.MOUSE_RELEASED, now, 0, x, y, 1, false, MouseEvent.BUTTON1));
			v.dispatchEvent(new MouseEvent(v, MouseEvent.MOUSE_CLICKED, now, 0, x, y, 1, false, MouseEvent.BUTTON1));
		});
		// This empty task returns only after the events the click queued on the EDT have run.
		edt(() -> {
		});
	}

	private static void typeAndEnter(JTextPane editor, String text) throws Exception
	{
		edt(() -> {
			// The text is set directly; only the Enter key press is dispatched, with no release or
			// typed event.
			editor.setText(text);
			editor.dispatchEvent(new KeyEvent(editor, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
		});
	}

	private static JTextPane inPlaceEditor(RaEdInfo info) throws Exception
	{
		// Returns the view of the first visible scroll pane on the glass pane, or null when none
		// is visible.
		return call(() -> {
			for (Component c : info.getGlassPane().getComponents())
				if (c instanceof JScrollPane && c.isVisible())
					return (JTextPane)((JScrollPane)c).getViewport().getView();
			return null;
		});
	}

	/** Picks a colour in the colour well of the dialog's selected tab. */
	private static void pickColor(RaEdInfo info, Color color) throws Exception
	{
		edt(() -> {
			ColorWellPanelEx well = (ColorWellPanelEx)find(selected(info), ColorWellPanelEx.class).get(0);
			JToggleButton[] wells = well.getColorWellButtons();
			// Clicks the well button at the index where the colour appears in DEFAULT_EX; a colour
			// missing from that array clicks nothing, so tests pick default well colours.
			for (int i = 0; i < ColorWellPanelEx.DEFAULT_EX.length; i++)
				if (ColorWellPanelEx.DEFAULT_EX[i].equals(color))
					wells[i].doClick();
		});
	}

	/** Types a value in the chart size tab's width (0) or height (1) field and presses Enter. */
	private static void setField(RaEdInfo info, int index, String value) throws Exception
	{
		edt(() -> {
			// The index counts all JTextFields under the selected tab in search order;
			// postActionEvent fires the field's action as Enter does.
			JTextField f = (JTextField)find(selected(info), JTextField.class).get(index);
			f.setText(value);
			f.postActionEvent();
		});
	}

	private static void menu(RaEdInfo info, int menu, int item) throws Exception
	{
		// Menu and item are indexes into the frame's menu bar; the tests use menu 1 item 0 to undo
		// and item 1 to redo. The item is found in one EDT task and clicked in a second.
		JMenuItem mi = menuItem(info, menu, item);
		edt(() -> mi.doClick());
	}

	private static JMenuItem menuItem(RaEdInfo info, int menu, int item) throws Exception
	{
		return call(() -> info.getEditorFrame().getJMenuBar().getMenu(menu).getItem(item));
	}

	private static void selectTab(RaEdInfo info, String title) throws Exception
	{
		edt(() -> tabbedPane(info).setSelectedIndex(tabbedPane(info).indexOfTab(title)));
	}

	private static List<String> tabs(RaEdInfo info) throws Exception
	{
		return call(() -> {
			JTabbedPane tp = tabbedPane(info);
			List<String> l = new ArrayList<String>();
			for (int i = 0; i < tp.getTabCount(); i++)
				l.add(tp.getTitleAt(i));
			return l;
		});
	}

	private static JTabbedPane tabbedPane(RaEdInfo info)
	{
		// The first JTabbedPane in the property dialog's search order is taken as its tab set.
		return (JTabbedPane)find(info.getRaveChartPropDlg(), JTabbedPane.class).get(0);
	}

	private static Container selected(RaEdInfo info)
	{
		return (Container)tabbedPane(info).getSelectedComponent();
	}

	// ---- reading the chart --------------------------------------------------------------------

	private static SceneItem[] highlighted(RaEdInfo info) throws Exception
	{
		return call(() -> info.getSelectionMgr().getHighlightItems());
	}

	private static List<SceneItem> items(RaEdInfo info, String type, String subType) throws Exception
	{
		return call(() -> {
			List<SceneItem> l = new ArrayList<SceneItem>();
			// Keeps the order getAllItems returns, which the tests index into, e.g. bar B as the
			// second element item.
			for (SceneItem i : info.getVisView().getInteractivity().getAllItems(true))
				if (type.equals(i.getType()) && subType.equals(i.subType()))
					l.add(i);
			return l;
		});
	}

	private static SceneItem item(RaEdInfo info, String type, String subType, Integer dim) throws Exception
	{
		// Returns the first item on the given dimension, or the first of its type and subtype when
		// dim is null; null when nothing matches.
		for (SceneItem i : items(info, type, subType))
			if (dim == null || dim.equals(i.dimensionIndex()))
				return i;
		return null;
	}

	private static JSONObject coordinates(RaEdInfo info)
	{
		// Reads grammar[0].coordinates from getChartJson on each call, so the result reflects the
		// edits made so far.
		return (JSONObject)((JSONObject)((JSONArray)info.getChartJson().get("grammar")).get(0)).get("coordinates");
	}

	private static JSONObject element(RaEdInfo info)
	{
		return info.getJsonRetriever().getElement(0);
	}

	private static JSONObject dimension(RaEdInfo info, int d)
	{
		// In SPEC, dimension 0 is the Kind category axis and dimension 1 the Count value axis.
		return (JSONObject)((JSONArray)coordinates(info).get("dimensions")).get(d);
	}

	private static JSONObject axis(RaEdInfo info, int d)
	{
		return (JSONObject)dimension(info, d).get("axis");
	}

	// ---- plumbing -----------------------------------------------------------------------------

	private static List<Component> find(Container root, Class<?> type)
	{
		// Depth first: a match is added before its own descendants, and matches nested inside
		// matches are kept too.
		List<Component> result = new ArrayList<Component>();
		for (Component c : root.getComponents())
		{
			if (type.isInstance(c))
				result.add(c);
			if (c instanceof Container)
				result.addAll(find((Container)c, type));
		}
		return result;
	}

	private static void edt(Runnable r) throws Exception
	{
		// Blocks until r has run on the EDT; an exception thrown in r comes back wrapped in
		// InvocationTargetException.
		SwingUtilities.invokeAndWait(r);
	}

	private static <T> T call(Callable<T> c) throws Exception
	{
		// The result is carried back from the EDT; checked exceptions from c are wrapped in
		// RuntimeException to fit the Runnable.
		AtomicReference<T> result = new AtomicReference<T>();
		edt(() -> {
			try
			{
				result.set(c.call());
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		});
		return result.get();
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception
	{
		// Deadline of 10 seconds; the condition is checked before each 50 ms sleep, so one that
		// already holds returns at once.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call())
		{
			// Fails the test once the deadline has passed.
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(50);
		}
	}
}
