/*
 * Stand-in for the native pivot-table engine's static heading calls (DisplayHeadings of
 * com.spss.bagpipe.factory), as far as the web report calls them. Each is the DisplayHeadingsImpl
 * call of the same name: a heading handle is taken in the table in use on this thread.
 */
package com.spss.bagpipe.factory;

public class DisplayHeadings
{
	private DisplayHeadings()
	{
	}

	public static int[] GetGroupBoundingRows(long rowHeadingHandle, int row)
	{
		return DisplayHeadingsImpl.getInstance().GetGroupBoundingRows(rowHeadingHandle, row);
	}

	public static long[] GetRowCategories(long rowHeadingHandle, int row, boolean withFootnotes)
	{
		return DisplayHeadingsImpl.getInstance().GetRowCategories(rowHeadingHandle, row, withFootnotes);
	}

	public static int MoveNode(long headingHandle, int dimension, long fromNode, long toNode, int area, boolean before)
	{
		return DisplayHeadingsImpl.getInstance().MoveNode(headingHandle, dimension, fromNode, toNode, area, before);
	}
}
