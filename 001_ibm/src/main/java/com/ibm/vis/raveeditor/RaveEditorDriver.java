package com.ibm.vis.raveeditor;

import java.io.File;

import javax.swing.SwingUtilities;

/**
 * Command-line launcher: reads the chart spec file named in the first argument and shows the
 * editor.
 */
public class RaveEditorDriver {
    
    static String copyright()
    {
        return "\n\n(C) Copyright Example Vendor 1989, 2013.\n\n"; //$NON-NLS-1$
    }

	public RaveEditorDriver(String jsonFile) {
		try {
			// A missing file gives a null string, which is passed on to the editor as is.
			String json = RaveEditor.getFileAsString(new File(jsonFile));	
			RaveEditor editor = new RaveEditor(json);
			editor.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void main(final String[] args) {
		// Expects at least one argument; with none, args[0] throws ArrayIndexOutOfBoundsException.
		// The editor is built and shown on the event thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new RaveEditorDriver(args[0]);
			}
		});
	}
	
}
