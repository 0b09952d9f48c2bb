/*
 * Stand-in for the export library's BufferedImageExporter: writes an image in the graphic format of
 * the export options (PNG or JPG) through javax.imageio.
 */
package com.spss.shared.export.image;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import com.spss.shared.export.GraphExportOptions;
import com.spss.shared.export.IExportOptions;

public class BufferedImageExporter
{
	public static void export(BufferedImage image, OutputStream out, GraphExportOptions options) throws IOException
	{
		IExportOptions.ExportGraphicType type = options == null || options.getGraphType() == null ? IExportOptions.ExportGraphicType.PNG : options.getGraphType();
		BufferedImage written = image;
		if (type == IExportOptions.ExportGraphicType.JPG && image.getColorModel().hasAlpha())
		{
			// JPEG has no alpha channel: draw the image on white first
			written = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics2D graphics = written.createGraphics();
			graphics.setColor(java.awt.Color.white);
			graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
			graphics.drawImage(image, 0, 0, null);
			graphics.dispose();
		}
		if (!ImageIO.write(written, type == IExportOptions.ExportGraphicType.JPG ? "jpg" : "png", out)) //$NON-NLS-1$ //$NON-NLS-2$
		{
			throw new IOException("no image writer for " + type); //$NON-NLS-1$
		}
	}
}
