/*
 * Tests the value label modes, the output language switch and inserting row and column categories
 * through perform(), on the example table or on FormatJobsTest's labelled table. The last test
 * loads the translated resource bundles directly and does not use the editor. valueMode reads the
 * model through onEdt, and checked reads a menu item's check state straight from the action
 * manager. After the mode and language changes, Undo has to bring back the earlier text.
 */
package com.ibm.statistics.lighttable.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.statistics.lighttable.resources.LtResBundle;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * Value label modes, the output language switch and inserting a category on the example table.
 */
public class LanguageAndInsertJobsTest extends EditorTestSupport
{
	/**
	 * The tests expect 2 for labels, 1 for values and 3 for both.
	 */
	private int valueMode() throws Exception
	{
		return onEdt(new Callable<Integer>()
		{
			public Integer call()
			{
				return table().getPivotTable().GetValueMode(table().getTableHandle());
			}
		});
	}

	/**
	 * The check state is read directly, not through onEdt.
	 */
	private boolean checked(String actionId)
	{
		return mInfo.getActionManager().getAction(actionId).getMenuItemCheckStatus();
	}

	@Test
	public void valueLabelModes() throws Exception
	{
		// r is the column label row above the data cell, where the value "1" labelled "Male" is
		// shown.
		FormatJobsTest.openLabelledTable(this);
		int r = dataRow() - 1, c = dataCol();
		// the table starts in mode 2, labels
		assertEquals(2, valueMode());
		assertEquals("Male", text(r, c));
		perform("ValueLabelsValue");
		assertEquals(1, valueMode());
		assertTrue(checked("ValueLabelsValue"));
		assertEquals("1", text(r, c));
		perform("ValueLabelsBoth");
		assertEquals(3, valueMode());
		// Only one value mode is checked at a time.
		assertTrue(!checked("ValueLabelsValue") && checked("ValueLabelsBoth"));
		assertEquals("1 Male", text(r, c));
		// the variable mode is left alone
		assertEquals("Age in years", text(r + 1, c - 1));
		// Each Undo takes back one mode change: first to values only, then to labels.
		perform("Undo");
		assertEquals("1", text(r, c));
		perform("Undo");
		assertEquals(2, valueMode());
		assertEquals("Male", text(r, c));
	}

	@Test
	public void outputLanguageSwitch() throws Exception
	{
		int r = dataRow(), c = dataCol();
		assertTrue(checked("IDS_LANG_ENGLISH"));
		// The second data cell; trim removes the padding around the number.
		assertEquals("11.5", text(r, c + 1).trim());
		perform("IDS_LANG_GERMAN");
		assertTrue(checked("IDS_LANG_GERMAN"));
		assertTrue(!checked("IDS_LANG_ENGLISH"));
		// the numbers follow the language
		assertEquals("11,5", text(r, c + 1).trim());
		perform("Undo");
		assertTrue(checked("IDS_LANG_ENGLISH"));
		assertEquals("11.5", text(r, c + 1).trim());
	}

	@Test
	public void insertARowCategoryAfterTheSelectedOne() throws Exception
	{
		int r = dataRow(), c = dataCol();
		select(r, c - 1);
		// the row variant of Insert Category After
		perform("InsertCatAfter01");
		assertEquals("North", text(r, c - 1));
		assertEquals("+", text(r + 1, c - 1));
		String empty = text(r + 1, c);
		assertTrue(empty == null || empty.trim().length() == 0);
		assertEquals("South", text(r + 2, c - 1));
		assertEquals("12.5", text(r + 2, c).trim());

		// a value typed into the new category's empty cell
		select(r + 1, c);
		// EditText opens the in-place editor, and the text is committed in the callable below.
		perform("EditText");
		onEdt(new Callable<Object>()
		{
			public Object call()
			{
				((javax.swing.text.JTextComponent) mInfo.getTextEditor().getComponent()).setText("5");
				mInfo.getTextEditor().commitEdit();
				return null;
			}
		});
		flushEdt();
		// The typed 5 is shown with two decimals.
		assertEquals("5.00", text(r + 1, c).trim());

		// The first Undo takes back the typed value and the second takes back the insert, so South
		// is one row under North again.
		perform("Undo");
		perform("Undo");
		assertEquals("South", text(r + 1, c - 1));
		assertEquals("12.5", text(r + 1, c).trim());
	}

	@Test
	public void insertAColumnCategoryBeforeTheSelectedOne() throws Exception
	{
		int r = dataRow(), c = dataCol();
		// the Chairs column label
		select(r - 1, c + 1);
		perform("InsertCatBefore10");
		assertEquals("Tables", text(r - 1, c));
		assertEquals("+", text(r - 1, c + 1));
		assertEquals("Chairs", text(r - 1, c + 2));
		// Chairs and its values move one column to the right.
		assertEquals("11.5", text(r, c + 2).trim());
	}

	@Test
	public void pasteSpecialAndToolbarKeepTheirOwnTooltipsInEachLanguage()
	{
		for (String tag : new String[] { "de", "es", "fr", "it", "pl", "pt-BR" })
		{
			// The test's failure message names the language tag, so a failure shows which
			// translation is at fault.
			ResourceBundle bundle = ResourceBundle.getBundle(LtResBundle.getDefaultResourceBundleName(), Locale.forLanguageTag(tag));
			assertEquals(tag, bundle.getString("Toolbar"), bundle.getString("Toolbar_TOOLTIP"));
			assertFalse(tag, bundle.getString("Toolbar").equals(bundle.getString("PasteSpecial_TOOLTIP")));
		}
		// the Spanish decimal point of the currency samples
		assertEquals(".", ResourceBundle.getBundle(LtResBundle.getDefaultResourceBundleName(), Locale.forLanguageTag("es")).getString("period"));
	}
}
