/*
 * Transparent panel with no layout manager, so children are placed by explicit bounds; it makes
 * itself visible later on the event thread.
 */
package com.ibm.vis.raveeditor;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class RaEdGlassPane extends JPanel {
	
	static String copyright() {
		return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n";
	}

	public RaEdGlassPane() {
		setOpaque(false);
		setLayout(null);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				setVisible(true);
			}
		});
	}

	
}
