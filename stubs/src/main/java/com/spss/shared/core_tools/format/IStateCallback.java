/*
 * Stand-in for the outside shared-tools library's callback through which the host program tells
 * CommonState its locales, character set and bidirectional-text handling.
 */
package com.spss.shared.core_tools.format;

import java.util.Locale;

public interface IStateCallback
{
	public Locale getSPSSLocale();

	public Locale getOLangLocale();

	public Locale getILangLocale();

	public String getCurrentCharsetName();

	public boolean containsBidiLetter(String text);

	public String prepareStringForBidiRendering(String text);

	public boolean isDirOrFilePath(String path);

	public int getBTD();

	public boolean isPathBidiProcessingNeeded(String path);

	public String preparePathForBidiDisplay(String path);

	public boolean isBtdRtlOrLtr();
}
