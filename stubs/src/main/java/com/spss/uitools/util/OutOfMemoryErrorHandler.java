/*
 * Stand-in for the outside Swing control library: tells the user that an operation ran out of memory.
 */
package com.spss.uitools.util;

import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class OutOfMemoryErrorHandler
{
	private static final String MESSAGE = "There is not enough memory to complete this operation."; //$NON-NLS-1$
	private static final String TITLE = "Out of Memory"; //$NON-NLS-1$

	/**
	 * Shows an error message box on the event thread; without a display the message is written
	 * to the error stream.
	 */
	public static void showErrorMessage()
	{
		if (GraphicsEnvironment.isHeadless())
		{
			System.err.println(MESSAGE);
			return;
		}
		Runnable show = new Runnable()
		{
			public void run()
			{
				JOptionPane.showMessageDialog(null, MESSAGE, TITLE, JOptionPane.ERROR_MESSAGE);
			}
		};
		if (SwingUtilities.isEventDispatchThread())
			show.run();
		else
			SwingUtilities.invokeLater(show);
	}
}
