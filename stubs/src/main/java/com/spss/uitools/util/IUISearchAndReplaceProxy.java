/*
 * Stand-in for the outside Swing control library: the host's find-and-replace service, which the host hands to the editor.
 * The editor started on its own has none.
 */
package com.spss.uitools.util;

import javax.swing.JFrame;

public interface IUISearchAndReplaceProxy
{
	/** True when a find has been run for this frame, so Find Next can repeat it. */
	boolean hasFindItem(JFrame frame);

	/** Repeats the last find of this frame. */
	void doFindAgain(JFrame frame);

	/** Shows the find dialog over the frame, in replace mode when replace is true. */
	void showFindDialog(JFrame frame, boolean replace);
}
