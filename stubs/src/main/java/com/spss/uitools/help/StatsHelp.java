/*
 * Stand-in for the host's help system (no help system is shipped here): showHelp tells the user
 * which help topic was asked for.
 */
package com.spss.uitools.help;

import java.awt.GraphicsEnvironment;
import java.awt.KeyboardFocusManager;
import java.awt.Window;

import javax.swing.JOptionPane;

public class StatsHelp
{
	/** The help books topics belong to. */
	public enum Book
	{
		BASE
	}

	private static StatsHelp sInstance;

	public static synchronized StatsHelp getStatsHelp()
	{
		if (sInstance == null)
			sInstance = new StatsHelp();
		return sInstance;
	}

	/** Tells the user the topic asked for; without a display it is written to the output. */
	public void showHelp(Book book, String topicId)
	{
		String message = "Help topic: " + topicId + " (" + book + ")\nNo help system is installed."; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (GraphicsEnvironment.isHeadless())
		{
			System.out.println(message);
			return;
		}
		Window owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
		JOptionPane.showMessageDialog(owner, message, "Help", JOptionPane.INFORMATION_MESSAGE); //$NON-NLS-1$
	}
}
