/*
 * Renders the sample table through LtGdipRenderer into an LtEMFProcessor that writes into memory,
 * then checks the bytes of the resulting enhanced metafile. Each metafile is sized by the table's
 * getTableSize. The bytes are read only after close, because the header's total-size field is
 * compared with the full stream length.
 */
package com.ibm.statistics.lighttable.renderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.SampleTables;
import com.ibm.statistics.lighttable.table2d.PivotTable2d;
import com.ibm.statistics.lighttable.table2d.cellData.StringText;

import java.awt.Rectangle;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class LtGdipRendererTest {

	@Test
	public void writesTheTableAsAnEnhancedMetafile() throws Exception {
		LightPivotTable table = SampleTables.wrap(SampleTables.build());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		LtEMFProcessor emf = new LtEMFProcessor(new Rectangle(table.getTableSize()), out);
		new LtGdipRenderer(table).render(emf);
		emf.close();

		// EMF fields are little-endian, so the byte order is set before any int is read.
		ByteBuffer emfBytes = ByteBuffer.wrap(out.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
		// the header record, its signature and the size of the whole metafile
		assertEquals(1, emfBytes.getInt(0));
		assertEquals(0x464D4520, emfBytes.getInt(40));
		assertEquals(out.size(), emfBytes.getInt(48));
		// text records carry their strings as UTF-16LE: the title, a label and a value
		String text = new String(out.toByteArray(), StandardCharsets.UTF_16LE);
		assertTrue(text.contains("Sales"));
		assertTrue(text.contains("Measure"));
		assertTrue(text.contains("37.5%"));
	}

	@Test
	public void renderingAgainDrawsTheSameSeparators() throws Exception {
		PivotTable2d pt = SampleTables.build();
		// a second row dimension puts separator lines between the two
		pt.addRowDimension(new StringText("Group")).addChild(new StringText("G"));
		LightPivotTable table = SampleTables.wrap(pt);
		LtGdipRenderer renderer = new LtGdipRenderer(table);
		// One renderer draws twice into fresh streams. Equal sizes show that the second pass adds
		// or drops no separator records compared with the first.
		int[] sizes = new int[2];
		for (int i = 0; i < 2; i++) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			LtEMFProcessor emf = new LtEMFProcessor(new Rectangle(table.getTableSize()), out);
			renderer.render(emf);
			emf.close();
			sizes[i] = out.size();
		}
		assertEquals(sizes[0], sizes[1]);
	}
}
