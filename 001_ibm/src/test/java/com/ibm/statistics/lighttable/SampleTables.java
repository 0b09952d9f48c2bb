/*
 * Builds the small table that the renderer and JSON tests share, and wraps it in a LightPivotTable
 * that is ready to draw. It also counts dark pixels, so a test can tell whether anything was drawn
 * inside a rectangle. Build must come before wrap, because wrap reads the table through the JSON
 * adapters.
 */
package com.ibm.statistics.lighttable;

import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.table2d.CellTextJson;
import com.ibm.statistics.lighttable.table2d.Dimension2d;
import com.ibm.statistics.lighttable.table2d.DisplayHeadingsJson;
import com.ibm.statistics.lighttable.table2d.HeaderItem;
import com.ibm.statistics.lighttable.table2d.PivotTable2d;
import com.ibm.statistics.lighttable.table2d.PivotTableJson;
import com.ibm.statistics.lighttable.table2d.cellData.NumericText;
import com.ibm.statistics.lighttable.table2d.cellData.OutputText;
import com.ibm.statistics.lighttable.table2d.cellData.StringText;
import com.ibm.statistics.lighttable.util.LtCellFormatter;
import com.ibm.statistics.lighttable.util.LtFormatSettings;
import com.spss.java_client.core.documents.data.dictionary.FormatType;
import com.spss.java_client.core.documents.data.dictionary.SPSS_Format;
import com.spss.shared.export.table_look.SysDefaultTableProperties;

import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.image.BufferedImage;

/**
 * A table built with the table2d API: title "Sales", rows Region (North, South), columns Measure
 * (Count, Share), layers Year (2020, 2021), and footnote "Estimated" on the South/Count cell of
 * 2021. Count is F8.0 and Share PCT6.1; the values are VALUES[layer][row][column].
 */
public final class SampleTables {

	/**
	 * Each layer's Share values add up to 100, and South/Count is 200 in both layers, so the 2021
	 * cell differs from the 2020 one only by its footnote marker.
	 */
	public static final double[][][] VALUES = {
		{ { 120, 37.5 }, { 200, 62.5 } },
		{ { 150, 42.9 }, { 200, 57.1 } },
	};

	private SampleTables() {
	}

	public static PivotTable2d build() {
		PivotTable2d pt = new PivotTable2d("Sales");
		Dimension2d layer = pt.addLayerDimension(new StringText("Year"));
		HeaderItem[] years = { layer.addChild(new StringText("2020")), layer.addChild(new StringText("2021")) };
		Dimension2d row = pt.addRowDimension(new StringText("Region"));
		HeaderItem[] regions = { row.addChild(new StringText("North")), row.addChild(new StringText("South")) };
		Dimension2d column = pt.addColumnDimension(new StringText("Measure"));
		HeaderItem[] measures = { column.addChild(new StringText("Count")), column.addChild(new StringText("Share")) };

		// The returned footnote number is what a data cell's addFootnote takes.
		int footnote = pt.addFootnote(new StringText("Estimated"));
		for (int l = 0; l < 2; l++) {
			// makeCurrent picks the year, region and measure that the next addDataCell fills, so
			// the three loops fill all eight cells, one layer at a time.
			years[l].makeCurrent();
			for (int r = 0; r < 2; r++) {
				regions[r].makeCurrent();
				for (int c = 0; c < 2; c++) {
					measures[c].makeCurrent();
					// Count gets width 8 with no decimals, and Share gets a percent format of
					// width 6 with one decimal.
					SPSS_Format format = c == 0 ? new SPSS_Format(FormatType.F, (short) 8, (byte) 0)
							: new SPSS_Format(FormatType.PERCENT, (short) 6, (byte) 1);
					OutputText cell = pt.addDataCell(new NumericText(VALUES[l][r][c], format));
					// Only l 1, r 1, c 0, that is 2021/South/Count, carries the footnote.
					if (l == 1 && r == 1 && c == 0) {
						cell.addFootnote(footnote);
					}
				}
			}
		}
		return pt;
	}

	/**
	 * Wraps the table the way PivotTable2d.displayTable does: the JSON adapters, the default
	 * look, and the stored layer.
	 */
	public static LightPivotTable wrap(PivotTable2d pt) {
		LightPivotTable table = new LightPivotTable(1L, 1L, new FontRenderContext(null, true, false),
				new PivotTableJson(pt), new CellTextJson(pt), new DisplayHeadingsJson(pt));
		// Fills the title cell's data from the table's title handle before the look is applied.
		long titleHandle = table.getPivotTable().GetTableTitle(1L);
		table.getCellText().fillInCellDataEx(new HeaderCellData(), 1L, titleHandle,
				new LtCellFormatter(new LtFormatSettings()));
		table.applyTableLook(SysDefaultTableProperties.getSysDefaultTableProp(), table.isShowGridlines());
		// Clamps the stored layer location into 0..layerCount-1; with two layers, a location of 5
		// gives 1 and -1 gives 0.
		int layerIndex = Math.max(0, Math.min(table.getPivotTable().GetLayerLoc(1L), table.getLayerCount() - 1));
		table.setCurrentLayerIndex(layerIndex);
		return table;
	}

	/**
	 * The number of dark pixels inside the rectangle, two pixels in from its edges so that the
	 * cell borders don't count.
	 */
	public static int ink(BufferedImage image, Rectangle area) {
		int count = 0;
		// Both loops clamp to the image, so a rectangle that lies partly or wholly outside it
		// counts only the pixels that exist, or none.
		for (int y = Math.max(area.y + 2, 0); y < Math.min(area.y + area.height - 2, image.getHeight()); y++) {
			for (int x = Math.max(area.x + 2, 0); x < Math.min(area.x + area.width - 2, image.getWidth()); x++) {
				int rgb = image.getRGB(x, y);
				// A pixel is dark when its red, green and blue sum to less than 384, a mean under
				// 128: black (0) counts, while white (765) and grey 128,128,128 (384) do not.
				if (((rgb >> 16) & 0xff) + ((rgb >> 8) & 0xff) + (rgb & 0xff) < 3 * 128) {
					count++;
				}
			}
		}
		return count;
	}
}
