package com.ibm.statistics.lighttable.ui.edit.dialogs.tableproperties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ui.edit.dialogs.PreviewCanvas;
import com.spss.vis.component.hit.HitInfo;
import com.spss.vis.specification.LabelFrameSpecification;
import com.spss.vis.specification.VisualizationSpecification;
import com.spss.vis.specification.axis.MajorTicksSpecification;
import com.spss.vis.specification.element.IntervalSpecification;
import com.spss.vis.specification.facet.SetCellPropertiesSpecification;
import com.spss.vis.specification.label.LabelSpecification;

/**
 * The table properties preview: the sample table specification drawn by the preview canvas, clicks
 * mapped back to its parts, and a data-area gradient shown in the cells.
 */
public class CommonPreviewTest {

	/**
	 * CommonPreview keeps its state between calls, so it is reset after each test to keep a
	 * gradient from reaching the next test.
	 */
	@After
	public void reset() {
		CommonPreview.reset();
	}

	private static BufferedImage paint(PreviewCanvas canvas) {
		// The canvas is sized to match the image, so hit shapes and image pixels share one frame.
		BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		canvas.setSize(400, 300);
		canvas.paint(g);
		g.dispose();
		return image;
	}

	/** The data cells as drawn, in preview (unscaled) coordinates, left to right. */
	private static List<Rectangle> cells(PreviewCanvas canvas) {
		List<Rectangle> cells = new ArrayList<Rectangle>();
		for (HitInfo hit : canvas.getHitInfos()) {
			if (hit.getSpecification() instanceof IntervalSpecification) {
				cells.add(hit.getShapes()[0].getBounds());
			}
		}
		// Sorted by x, then y. The first entry is the top cell of the leftmost column and the last
		// is the bottom cell of the rightmost column.
		cells.sort((a, b) -> a.x != b.x ? a.x - b.x : a.y - b.y);
		return cells;
	}

	/** A canvas point (scaled) at the centre of a preview rectangle. */
	private static Point onCanvas(PreviewCanvas canvas, Rectangle r) {
		// Converting 10000 gives the scale. For example, if 10000 maps to 5000 unscaled, preview x
		// = 100 becomes (100 + 0.5) * 2 = 201 on the canvas. The 0.5 moves the point toward the
		// middle of the pixel.
		Point unit = canvas.convertToUnscaledPoint(new Point(10000, 10000));
		return new Point((int) Math.round((r.getCenterX() + 0.5) * 10000.0 / unit.x), (int) Math.round((r.getCenterY() + 0.5) * 10000.0 / unit.y));
	}

	@Test
	public void previewShowsSampleTableInChosenLook() {
		VisualizationSpecification spec = CommonPreview.getDisplayPreviewSpec(true);
		assertNotNull(spec);
		PreviewCanvas canvas = new PreviewCanvas();
		canvas.setPreferredSize(new Dimension(400, 300));
		canvas.setPreviewSpecification(spec);
		paint(canvas);

		// 5 rows by 4 columns of sample cells; clicks find cells, headers and the title
		List<Rectangle> cells = cells(canvas);
		assertEquals(20, cells.size());
		assertTrue(canvas.getClickedSpec(onCanvas(canvas, cells.get(0))) instanceof IntervalSpecification);
		boolean header = false;
		boolean title = false;
		for (HitInfo hit : canvas.getHitInfos()) {
			Rectangle r = hit.getShapes()[0].getBounds();
			if (hit.getSpecification() instanceof MajorTicksSpecification) {
				header |= canvas.getClickedSpec(onCanvas(canvas, r)) instanceof MajorTicksSpecification;
			}
			if (hit.getSpecification() instanceof LabelSpecification && "title".equals(hit.getSpecification().getParent().getId())) {
				Object clicked = canvas.getClickedSpec(onCanvas(canvas, r));
				title |= clicked instanceof LabelSpecification || clicked instanceof LabelFrameSpecification;
			}
		}
		assertTrue(header);
		assertTrue(title);

		// a red-to-blue column gradient for the cells
		CommonPreview.reflectDataAreaGradientColors(spec, Color.black, Color.black, Color.red, Color.blue, true);
		// One cell-properties specification per column, four columns in all.
		assertEquals(4, spec.findDescendantsOfType(SetCellPropertiesSpecification.class).length);
		canvas.xmlRefresh();
		BufferedImage image = paint(canvas);
		cells = cells(canvas);
		// sampled near a cell's top left corner, clear of its right-aligned text
		Rectangle firstCell = cells.get(0);
		Rectangle lastCell = cells.get(cells.size() - 1);
		Point p1 = onCanvas(canvas, new Rectangle(firstCell.x + 3, firstCell.y + 3, 0, 0));
		Point p2 = onCanvas(canvas, new Rectangle(lastCell.x + 3, lastCell.y + 3, 0, 0));
		// The first column takes the start colour exactly.
		assertEquals(Color.red, new Color(image.getRGB(p1.x, p1.y)));
		// The last of the four columns takes the colour calculateGradientColor gives for 4 and 3
		// between red and blue.
		assertEquals(LightPivotTable.calculateGradientColor(Color.red, Color.blue, 4, 3), new Color(image.getRGB(p2.x, p2.y)));
	}
}
