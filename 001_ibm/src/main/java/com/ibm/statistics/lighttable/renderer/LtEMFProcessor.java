/*
 * Extends EMFProcessor with a constructor that passes the output bounds and stream straight to the
 * parent. The setClip override only delegates to the parent and adds no behaviour.
 */
package com.ibm.statistics.lighttable.renderer;

import com.spss.vis.exception.VisualizationException;
import com.spss.vis.processors.EMFProcessor;

import java.awt.Rectangle;
import java.awt.geom.Area;
import java.io.OutputStream;

public class LtEMFProcessor extends EMFProcessor {

	static String copyright() {
		return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n";
	}

	public LtEMFProcessor(Rectangle bounds, OutputStream out)
			throws VisualizationException {
		super(bounds, out);
	}
	
	@Override
	public void setClip(Area p_area) {
		super.setClip(p_area);
	}

}
