/*
 * Stand-in for the outside Swing control library: a Transferable holding one object per data flavor, for placing several
 * formats of one copy on a clipboard at once.
 */
package com.spss.uitools.clipboard;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.LinkedHashMap;
import java.util.Map;

public class ClipboardTransfer implements Transferable
{
	private final Map<DataFlavor, Object> mItems = new LinkedHashMap<DataFlavor, Object>();

	/** Adds (or replaces) the data of a flavor. */
	public synchronized void addItem(DataFlavor flavor, Object data)
	{
		mItems.put(flavor, data);
	}

	/** True when data of the flavor was added. */
	public synchronized boolean hasItem(DataFlavor flavor)
	{
		return mItems.containsKey(flavor);
	}

	public synchronized DataFlavor[] getTransferDataFlavors()
	{
		return mItems.keySet().toArray(new DataFlavor[mItems.size()]);
	}

	public synchronized boolean isDataFlavorSupported(DataFlavor flavor)
	{
		return mItems.containsKey(flavor);
	}

	/** The data added for the flavor, or null when there is none. */
	public synchronized Object getTransferData(DataFlavor flavor)
	{
		return mItems.get(flavor);
	}
}
