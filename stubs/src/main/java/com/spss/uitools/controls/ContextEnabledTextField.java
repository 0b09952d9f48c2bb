/*
 * Stand-in for the outside Swing control library: the text field of the editors, and the handling of the bidirectional
 * text direction setting: with a fixed direction (right-to-left or left-to-right) texts carry
 * Unicode direction marks, which removeBidiDirectionMarks strips for display and measuring.
 */
package com.spss.uitools.controls;

import java.awt.ComponentOrientation;
import java.util.Locale;

import javax.swing.JTextField;

public class ContextEnabledTextField extends JTextField
{
	private static final long serialVersionUID = 1L;

	/** The direction marks and embeddings: LRM, RLM, ALM, LRE..RLO, LRI..PDI. */
	private static final String BIDI_MARKS = "[\u200E\u200F\u061C\u202A-\u202E\u2066-\u2069]"; //$NON-NLS-1$

	/**
	 * True when the text direction is fixed to right-to-left or left-to-right, which is the case
	 * when the user interface locale is written right to left.
	 */
	public static boolean isBtdRtlOrLtr()
	{
		return !ComponentOrientation.getOrientation(Locale.getDefault()).isLeftToRight();
	}

	/** The text without its Unicode direction marks and embeddings. */
	public static String removeBidiDirectionMarks(String text)
	{
		return text == null ? null : text.replaceAll(BIDI_MARKS, ""); //$NON-NLS-1$
	}
}
