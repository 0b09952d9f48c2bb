/*
 * Stand-in for the host's Windows clipboard code, which writes the native Excel (BIFF) format
 * to the Windows clipboard. Here the bytes go to the system clipboard through AppClipboard under
 * an Excel MIME type, beside the other formats of the same copy.
 */
package com.spss.uitools.winutils;

import java.awt.datatransfer.DataFlavor;
import java.nio.ByteBuffer;

import com.spss.uitools.clipboard.AppClipboard;

public class BiffCopyHelper
{
	private static final DataFlavor BIFF_FLAVOR = new DataFlavor("application/vnd.ms-excel; class=java.nio.ByteBuffer", "Biff8"); //$NON-NLS-1$ //$NON-NLS-2$

	/** Empties the clipboard before the formats of a new copy are added. */
	public static void emptyClipboard()
	{
		AppClipboard.getAppClipboard().clear();
	}

	/**
	 * Adds an Excel export of the copied cells to the clipboard. The format argument picks the
	 * native Windows format and is not used here.
	 */
	public static void setImageToClipboard(byte[] data, int format)
	{
		if (data == null || data.length == 0)
			return;
		AppClipboard.getAppClipboard().addClipboardData(BIFF_FLAVOR, ByteBuffer.wrap(data), true);
	}
}
