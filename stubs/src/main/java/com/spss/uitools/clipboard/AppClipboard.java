/*
 * Stand-in for the outside Swing control library: the application's access to the system clipboard. The formats of one
 * copy are collected in a ClipboardTransfer and placed on the system clipboard together, so
 * that text, RTF and the like of one copy sit side by side.
 */
package com.spss.uitools.clipboard;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

public class AppClipboard implements ClipboardOwner
{
	/** Plain text (java.lang.String). */
	public static final DataFlavor STRING_FLAVOR = DataFlavor.stringFlavor;

	private static AppClipboard sAppClipboard;

	private final Clipboard mClipboard;
	private ClipboardTransfer mContents = new ClipboardTransfer();
	private ClipboardOwner mOwner;

	private AppClipboard(Clipboard clipboard)
	{
		mClipboard = clipboard;
	}

	/** The shared instance over the system clipboard (a private clipboard without a display). */
	public static synchronized AppClipboard getAppClipboard()
	{
		if (sAppClipboard == null)
		{
			Clipboard clipboard;
			try
			{
				clipboard = GraphicsEnvironment.isHeadless() ? new Clipboard("application") //$NON-NLS-1$
						: Toolkit.getDefaultToolkit().getSystemClipboard();
			}
			catch (Exception e)
			{
				clipboard = new Clipboard("application"); //$NON-NLS-1$
			}
			sAppClipboard = new AppClipboard(clipboard);
		}
		return sAppClipboard;
	}

	/** As addClipboardData(flavor, data, update, null). */
	public void addClipboardData(DataFlavor flavor, Object data, boolean update)
	{
		addClipboardData(flavor, data, update, null);
	}

	/**
	 * Adds the data of one format of the current copy. A flavor that the collected copy already
	 * holds starts a new copy. With update true the collected formats are placed on the
	 * clipboard now; the owner, if given, is told when another application replaces them.
	 */
	public synchronized void addClipboardData(DataFlavor flavor, Object data, boolean update, ClipboardOwner owner)
	{
		if (mContents.hasItem(flavor))
			mContents = new ClipboardTransfer();
		mContents.addItem(flavor, data);
		if (owner != null)
			mOwner = owner;
		if (update)
			mClipboard.setContents(mContents, this);
	}

	/** Drops the collected formats and empties the clipboard. */
	public synchronized void clear()
	{
		mContents = new ClipboardTransfer();
		mClipboard.setContents(new ClipboardTransfer(), this);
	}

	public synchronized void lostOwnership(Clipboard clipboard, Transferable contents)
	{
		ClipboardOwner owner = mOwner;
		mOwner = null;
		mContents = new ClipboardTransfer();
		if (owner != null)
			owner.lostOwnership(clipboard, contents);
	}
}
