/*
 * Runs IBMIdLogOutProgressDialog.main on its own thread and checks that it shows the sign-out
 * dialog and returns only after the dialog is disposed. The test is skipped without a display.
 */
package com.ibm.spss.common.licensing.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

public class IBMIdLogOutProgressDialogTest
{
	@Test
	public void mainOpensTheDialogUntilItIsClosed() throws Exception
	{
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		Thread main = new Thread(() -> IBMIdLogOutProgressDialog.main(new String[0]));
		main.start();

		final AtomicReference<IBMIdLogOutProgressDialog> shown = new AtomicReference<>();
		// Polls every 50 ms, for up to 20 s, for a showing dialog; the window list is read on the
		// event thread through invokeAndWait.
		long end = System.currentTimeMillis() + 20000;
		while (shown.get() == null && System.currentTimeMillis() < end)
		{
			SwingUtilities.invokeAndWait(() -> {
				for (Window w : Window.getWindows())
					if (w instanceof IBMIdLogOutProgressDialog && w.isShowing())
						shown.set((IBMIdLogOutProgressDialog) w);
			});
			Thread.sleep(50);
		}
		IBMIdLogOutProgressDialog dialog = shown.get();
		assertNotNull(dialog);
		assertEquals("Signing Out", dialog.getTitle());
		assertTrue(labelText(dialog.getContentPane()).contains("sample_user"));
		// main is still running while the dialog is open.
		assertTrue(main.isAlive());

		SwingUtilities.invokeAndWait(dialog::dispose);
		// Waits up to 10 s for main to return after the dialog is disposed.
		main.join(10000);

		assertFalse(main.isAlive());
	}

	/**
	 * Concatenates the text of every JLabel, descending into nested containers depth first.
	 */
	private static String labelText(Container c)
	{
		StringBuilder sb = new StringBuilder();
		for (Component child : c.getComponents())
		{
			if (child instanceof JLabel)
				sb.append(((JLabel) child).getText());
			else if (child instanceof Container)
				sb.append(labelText((Container) child));
		}
		return sb.toString();
	}
}
