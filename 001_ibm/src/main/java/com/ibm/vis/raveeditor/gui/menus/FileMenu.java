/*
 * Builds the File menu: a Save... item, present only when the saveRave system property is exactly
 * "true", followed by the action manager's Close action. Save opens a chooser filtered to .json
 * names that starts in the editor's default directory or the working directory, writes the chart
 * JSON to the chosen file, and reports failures in an error dialog.
 */
package com.ibm.vis.raveeditor.gui.menus;

import com.ibm.vis.raveeditor.RaEdInfo;
import com.ibm.vis.raveeditor.RaveEditor;
import com.ibm.vis.raveeditor.resources.RaEdResUtil;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

public class FileMenu extends JMenu
{	
	static String copyright()
	{
		return "\n\n(C) Copyright Sample Vendor Ltd. 1989, 2013.\n\n";
	}

	public FileMenu(final RaEdInfo editorInfo)
	{
		super(RaEdResUtil.getString("File"));
		setMnemonic(RaEdResUtil.getAccessKey("File").intValue());

		addMenuListener(editorInfo.getEditorFrame());
		// File chooser default directory.
		File pf = RaveEditor.getCurrentDefaultDir();
		// With no editor default, the chooser starts in the process working directory.
		if (pf == null)
            pf = new File(System.getProperty("user.dir"));
        // A final copy lets the anonymous listener below capture the directory.
        final File defaultFileDir = pf;  

		// Save function, only available when the saveRave system property is "true"
		String saveProp = System.getProperty("saveRave");
		// The check is case-sensitive, so "TRUE" leaves the item out.
		if (saveProp != null && saveProp.equals("true")) {
    		JMenuItem saveAsItem = new JMenuItem("Save...");
    		add(saveAsItem);
    		saveAsItem.addActionListener(new AbstractAction() {
    			public void actionPerformed(ActionEvent e) {
    				JFileChooser fc = new JFileChooser();
    				fc.setCurrentDirectory(defaultFileDir);
                    setFileFilter(fc);
    				// A null parent centres the chooser on the screen; cancelling or closing it
    				// writes nothing.
    				int rc = fc.showSaveDialog(null);
    				if (rc == JFileChooser.APPROVE_OPTION) {
    					File outFile = fc.getSelectedFile();
    					PrintWriter writer;
						try {
							// The chart JSON is written with serialize(true). A write failure
							// prints a stack trace and shows an error dialog.
							writer = new PrintWriter(outFile);
	    					writer.println(editorInfo.getChartJson().serialize(true));
	    					writer.close();
	    					// PrintWriter swallows its own IOExceptions, so checkError is the only
	    					// way to see a failed write; throwing here sends it to the same error
	    					// dialog.
	    					if (writer.checkError())
	    						throw new IOException(outFile.getPath());
						} catch (IOException e1) {
							e1.printStackTrace();
							JOptionPane.showMessageDialog(null,
								"Could not save the chart to " + outFile.getPath(),
								"Save", JOptionPane.ERROR_MESSAGE);
						}
    				}
    			}
    		});
		}

        add(editorInfo.getActionMgr().getAction("Close"));
	}

    /**
     * Set up the file selection dialog to only select *.json files.
     */
    private void setFileFilter(JFileChooser fc)
    {
        fc.setFileFilter(new FileFilter() {
            @Override
            public boolean accept(File f) {
                // Directories are accepted so the user can browse into them; the chosen name gets
                // no .json added.
                return f.getName().toLowerCase().endsWith(".json")
                       || f.isDirectory();
            }

            @Override
            public String getDescription() {
                return "JSON Files(*.json)";
            }
        });
    }
}
