package com.ibm.statistics.lighttable.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The start: displayTable opens the editor frame on the example table.
 */
public class EditorStartTest extends EditorTestSupport
{
	@Test
	public void displayTableOpensTheEditor() throws Exception
	{
		// The @Before has already run displayTable, so the frame is open. Its title ends with the
		// example's name.
		assertTrue(mFrame.isVisible());
		assertTrue(mFrame.getTitle().endsWith("Sales by Region"));
		assertNotNull(mInfo.getCanvas());
		assertTrue(mInfo.isComponentVersion());
		assertTrue(table().isInEditing());
		// The example table has two layers.
		assertEquals(2, table().getLayerCount());
		// the trays dialog opens at the start, over the frame
		assertNotNull(mInfo.getTraysDlg());
		assertTrue(mInfo.getTraysDlg().isVisible());
		assertEquals("10.5", text(dataRow(), dataCol()).trim());
	}
}
