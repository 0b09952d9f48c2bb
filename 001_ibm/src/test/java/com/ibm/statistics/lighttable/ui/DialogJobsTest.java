/*
 * Drives the editor's dialogs the way a user does. Each test fires an action through
 * performWithDialog, clicks controls found by their resource text or type, and presses OK. It then
 * checks the table model on the event thread and, for undoable actions, that Undo brings the old
 * state back. Some tests read the painted pixels of a dialog's sample or preview to check what it
 * shows. The table looks test points statistics.home at a temporary folder holding its own look
 * files, and restores the property afterwards.
 */
package com.ibm.statistics.lighttable.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.statistics.lighttable.ui.edit.dialogs.FootnoteMarkerDialog;
import com.ibm.statistics.lighttable.ui.edit.dialogs.GotoLayerDialog;
import com.ibm.statistics.lighttable.ui.edit.dialogs.PreviewCanvas;
import com.ibm.statistics.lighttable.ui.edit.dialogs.TableLookDialog;
import com.ibm.statistics.lighttable.ui.edit.dialogs.cellproperties.CellFormatPanel;
import com.ibm.statistics.lighttable.ui.edit.dialogs.cellproperties.CellPropDlg;
import com.ibm.statistics.lighttable.ui.edit.dialogs.tableproperties.TablePropBordersPanel;
import com.ibm.statistics.lighttable.ui.edit.dialogs.tableproperties.TablePropDlg;
import com.spss.shared.export.table_look.SysDefaultTableProperties;
import com.spss.shared.export.table_look.TableProperties;
import com.spss.shared.export.table_look.VizXMLTableCellStyle;
import com.spss.uitools.controls.BaseList;
import com.spss.uitools.controls.NumberSpinner;
import com.spss.uitools.drop_menu_button.DropButton;

import java.awt.Color;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * The jobs done through dialogs: table properties, cell properties, table looks, footnote marker,
 * and go to layer.
 */
public class DialogJobsTest extends EditorTestSupport
{
	/**
	 * Reads the corner setting on the event thread, because the table belongs to the Swing editor.
	 */
	private boolean labelsInCorner() throws Exception
	{
		return onEdt(new Callable<Boolean>()
		{
			public Boolean call()
			{
				return table().areDimensionNamesInCorner();
			}
		});
	}

	@Test
	public void tablePropertiesMoveTheRowDimensionLabels() throws Exception
	{
		final boolean before = labelsInCorner();
		performWithDialog("TableProperties", TablePropDlg.class, new DialogStep<TablePropDlg>()
		{
			public void run(TablePropDlg dlg)
			{
				// Clicks whichever of the two options differs from the current one, so the test
				// flips the setting whatever it starts as.
				findButton(dlg, LtResUtil.getString(before ? "TablePropGeneralNested" : "TablePropGeneralInConer")).doClick();
				findButton(dlg, LtResUtil.getString("IDS_OK")).doClick();
			}
		});
		assertEquals(!before, labelsInCorner());
		perform("Undo");
		assertEquals(before, labelsInCorner());
	}

	/** The alignment the cell is drawn with: its own, else the data area's. */
	private int alignment(final int row, final int col) throws Exception
	{
		// getRangeExCells with the same start and end gives a one-by-one grid, so get(0).get(0) is
		// that cell.
		return onEdt(new Callable<Integer>()
		{
			public Integer call()
			{
				com.ibm.statistics.lighttable.data.CellData cell = table().getRangeExCells(row, col, row, col).get(0).get(0).getCelldata();
				return cell.isAlignmentSet() ? cell.getHorizontalAlignment() : table().getDataFormat().getHorizontalAlignment();
			}
		});
	}

	/** The pixels the component paints at its size. */
	private static int[] pixels(JComponent c)
	{
		// The component needs a width and height above zero, since BufferedImage rejects an empty
		// size; callers size the component first for that reason.
		BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		c.paint(image.getGraphics());
		return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
	}

	@Test
	public void cellPropertiesAlignADataCell() throws Exception
	{
		// The second data column of the first data row.
		final int r = dataRow(), c = dataCol() + 1;
		select(r, c);
		int before = alignment(r, c);
		performWithDialog("CellProperties", CellPropDlg.class, new DialogStep<CellPropDlg>()
		{
			public void run(CellPropDlg dlg)
			{
				// the Format Value sample shows the cell in the decimals chosen
				CellFormatPanel format = find(dlg, CellFormatPanel.class);
				// The sample is the first child of the format panel's first child; it is given a
				// size of 250 by 50 so that pixels has an area to paint.
				JComponent sample = (JComponent) ((Container) format.getComponent(0)).getComponent(0);
				sample.setSize(250, 50);
				// Going from one to three decimals must change the painted sample, which shows
				// that the sample follows the spinner.
				find(format, NumberSpinner.class).setValue(1);
				int[] oneDecimal = pixels(sample);
				find(format, NumberSpinner.class).setValue(3);
				assertFalse(Arrays.equals(oneDecimal, pixels(sample)));
				findButton(dlg, LtResUtil.getString("CellFontLeft")).doClick();
				findButton(dlg, LtResUtil.getString("IDS_OK")).doClick();
			}
		});
		int left = alignment(r, c);
		// Left alignment must differ from the cell's starting alignment, or the check would pass
		// without any change.
		assertFalse(before == left);
		perform("Undo");
		assertEquals(before, alignment(r, c));
	}

	@Test
	public void cellPropertiesShowACentredCellAsCentred() throws Exception
	{
		final int r = dataRow(), c = dataCol() + 1;
		select(r, c);
		performWithDialog("CellProperties", CellPropDlg.class, dlg -> {
			findButton(dlg, LtResUtil.getString("CellFontHCenter")).doClick();
			findButton(dlg, LtResUtil.getString("IDS_OK")).doClick();
		});
		assertEquals(javax.swing.SwingConstants.CENTER, alignment(r, c));
		// opened again, the dialog shows the cell centred
		performWithDialog("CellProperties", CellPropDlg.class, dlg -> {
			assertTrue(findButton(dlg, LtResUtil.getString("CellFontHCenter")).isSelected());
			findButton(dlg, LtResUtil.getString("IDS_OK")).doClick();
		});
	}

	/** Applies the look at the index in the Table Looks dialog; whether its sample showed dark red data text. */
	private boolean chooseLook(final int index) throws Exception
	{
		// A one-element array carries the result out of the anonymous step, because the locals it
		// captures must be final.
		final boolean[] darkRed = new boolean[1];
		performWithDialog("TableLooks", TableLookDialog.class, new DialogStep<TableLookDialog>()
		{
			@SuppressWarnings("unchecked")
			public void run(TableLookDialog dlg)
			{
				JList<Object> list = find(dlg, JList.class);
				// as displayed, system default, the files
				assertEquals(4, list.getModel().getSize());
				// Index 3 is the Plain file that the test writes.
				assertEquals("Plain", list.getModel().getElementAt(3).toString());
				list.setSelectedIndex(index);
				// Looks for the exact RGB of #c00000 anywhere in the preview, since the saved
				// Plain look gives data text that colour.
				darkRed[0] = Arrays.stream(pixels(find(dlg, PreviewCanvas.class))).anyMatch(p -> p == new Color(0xc0, 0, 0).getRGB());
				findButton(dlg, LtResUtil.getString("PropertyOK")).doClick();
			}
		});
		return darkRed[0];
	}

	@Test
	public void tableLooksListsTheLookFilesAndAppliesOne() throws Exception
	{
		// A fresh home folder holds a Looks folder with one valid look file and one unreadable
		// one.
		File home = Files.createTempDirectory("lthome").toFile();
		File looks = new File(home, "Looks");
		looks.mkdir();
		TableProperties look = new TableProperties();
		// Plain starts as a copy of the system default, so only the data colour and the footnote
		// number format differ.
		look.cloneValues(SysDefaultTableProperties.getSysDefaultTableProp());
		look.setTableLookName("Plain");
		// dark red data text, numbered footnote markers
		((VizXMLTableCellStyle) look.getCellFormatProperties().get("data")).setColor("#c00000");
		look.getFootnoteProperties().put("numberFormat", "numeric");
		look.save(new File(looks, "Plain.stt"));
		// a look file that is not a look
		Files.write(new File(looks, "Broken.stt").toPath(), "not a look".getBytes());
		// The old value is kept so that the finally block can restore or clear it, and later tests
		// see the usual home.
		String oldHome = System.getProperty("statistics.home");
		System.setProperty("statistics.home", home.getAbsolutePath());
		try
		{
			assertTrue(chooseLook(3));
			assertEquals("Plain", mInfo.getDisplayedTableLookFileName());
			assertEquals(new Color(0xc0, 0, 0), table().getDataFormat().getTextColor());
			// the broken look leaves Plain's numbered markers
			chooseLook(2);
			// False here means the markers are numbers, as Plain sets them.
			assertFalse(table().getFootnoteHandler().getUseAlphaMarkers());
		}
		finally
		{
			if (oldHome == null)
				System.clearProperty("statistics.home");
			else
				System.setProperty("statistics.home", oldHome);
		}
		// Two undos take back both look choices, restoring the default look name and black data
		// text.
		perform("Undo");
		perform("Undo");
		assertFalse("Plain".equals(mInfo.getDisplayedTableLookFileName()));
		assertEquals(Color.black, table().getDataFormat().getTextColor());
		// Restore takes the look off too
		perform("Redo");
		assertEquals(new Color(0xc0, 0, 0), table().getDataFormat().getTextColor());
		perform("Restore");
		assertEquals(Color.black, table().getDataFormat().getTextColor());
	}

	@Test
	public void tablePropertiesColourBordersOfDifferentStyles() throws Exception
	{
		// The test passes if applying a colour to two borders of different styles, then pressing
		// OK, throws nothing.
		performWithDialog("TableProperties", TablePropDlg.class, dlg -> {
			TablePropBordersPanel borders = find(dlg, TablePropBordersPanel.class);
			JList<?> list = find(borders, BaseList.class);
			JComboBox<?> style = find(borders, JComboBox.class);
			// the first border gets another style; the first two then differ
			list.setSelectedIndex(0);
			// Moves to the next style, with the modulo wrapping the last index to 0, so the first
			// border's style changes.
			style.setSelectedIndex((style.getSelectedIndex() + 1) % style.getItemCount());
			list.setSelectedIndices(new int[] { 0, 1 });
			// With two different styles selected, the style box shows no single item.
			assertNull(style.getSelectedItem());
			DropButton colour = find(borders, DropButton.class);
			colour.setUserSelectedColor(Color.red);
			colour.doClick();
			findButton(dlg, LtResUtil.getString("IDS_OK")).doClick();
		});
	}

	@Test
	public void footnoteMarkerBecomesSpecial() throws Exception
	{
		// the footnote below the table
		Callable<Object> selectFootnote = new Callable<Object>()
		{
			public Object call()
			{
				// A 2 by 2 click 5 pixels in from the footer's left edge, halfway down, selects
				// the footnote text.
				java.awt.Rectangle foot = table().getFooterBounds();
				mInfo.getCanvas().clearSelection();
				mInfo.getSelectionMgr().getSelProcessor().process(mInfo,
						new java.awt.Rectangle(foot.x + 5, foot.y + foot.height / 2, 2, 2));
				return null;
			}
		};
		// the marker the first cell refers to
		Callable<String> firstCell = new Callable<String>()
		{
			public String call()
			{
				// The scripting view's data cell array gives the first data cell's text with its
				// marker appended.
				return new com.ibm.statistics.lighttable.ui.scripting.LtPivotTable(mInfo).DataCellArray().getValueAt(0, 0).trim();
			}
		};
		onEdt(selectFootnote);
		performWithDialog("FootnoteMarker", FootnoteMarkerDialog.class, new DialogStep<FootnoteMarkerDialog>()
		{
			public void run(FootnoteMarkerDialog dlg)
			{
				findButton(dlg, LtResUtil.getString("FootnoteMarkerSpecial")).doClick();
				find(dlg, JTextField.class).setText("*");
				findButton(dlg, LtResUtil.getString("PropertyOK")).doClick();
			}
		});
		// The cell now shows its value followed by the special marker.
		assertEquals("10.5*", onEdt(firstCell));
		// undone, the marker is the standard one again
		perform("Undo");
		// isStandardMarker on footnote 0 confirms that Undo reverted the model, not just the
		// displayed text.
		assertTrue(table().getFootnoteHandler().getFootnote(0).isStandardMarker());
		perform("Redo");

		// and back to the standard marker
		onEdt(selectFootnote);
		performWithDialog("FootnoteMarker", FootnoteMarkerDialog.class, new DialogStep<FootnoteMarkerDialog>()
		{
			public void run(FootnoteMarkerDialog dlg)
			{
				findButton(dlg, LtResUtil.getString("FootnoteMarkerStandard")).doClick();
				findButton(dlg, LtResUtil.getString("PropertyOK")).doClick();
			}
		});
		assertEquals("10.5a", onEdt(firstCell));
		perform("Undo");
		// Undoing the switch back to standard brings the special marker back.
		assertEquals("10.5*", onEdt(firstCell));
	}

	@Test
	public void goToTheSecondLayer() throws Exception
	{
		// The editor opens on the first layer.
		assertEquals(0, table().getCurrentLayerIndex());
		performWithDialog("GotoLayer", GotoLayerDialog.class, new DialogStep<GotoLayerDialog>()
		{
			@SuppressWarnings("unchecked")
			public void run(GotoLayerDialog dlg)
			{
				// the dimension list comes first, then the categories of the selected dimension
				JList<Object> cats = (JList<Object>) findSecondList(dlg);
				// Index 1 of the category list is the second layer's category.
				assertEquals("2013", cats.getModel().getElementAt(1));
				cats.setSelectedIndex(1);
				findButton(dlg, LtResUtil.getString("IDS_OK")).doClick();

			}
		});
		assertEquals(1, table().getCurrentLayerIndex());
	}

	/**
	 * Takes the second JList found in depth-first order, and throws IndexOutOfBoundsException when
	 * there are fewer than two lists.
	 */
	private static JList<?> findSecondList(java.awt.Container c)
	{
		java.util.List<JList<?>> lists = new java.util.ArrayList<JList<?>>();
		collectLists(c, lists);
		return lists.get(1);
	}

	private static void collectLists(java.awt.Container c, java.util.List<JList<?>> lists)
	{
		for (java.awt.Component child : c.getComponents())
		{
			// A JList is collected but not searched further, so any lists nested in it are
			// skipped; other containers are searched recursively.
			if (child instanceof JList)
				lists.add((JList<?>) child);
			else if (child instanceof java.awt.Container)
				collectLists((java.awt.Container) child, lists);
		}
	}
}
