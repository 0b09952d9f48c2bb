/*
 * Stand-in for the outside Swing control library: a text field that refuses typing or pasting text that cannot start a
 * number of its kind (the base of IntTextField and FloatTextField).
 */
package com.spss.uitools.controls;

import java.util.regex.Pattern;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public abstract class NumericTextField extends JTextField
{
	private static final long serialVersionUID = 1L;

	/** @param partialNumber matches every text the field may hold while a number is typed */
	protected NumericTextField(final Pattern partialNumber)
	{
		((AbstractDocument) getDocument()).setDocumentFilter(new DocumentFilter()
		{
			@Override
			public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr) throws BadLocationException
			{
				replace(fb, offset, 0, text, attr);
			}

			@Override
			public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException
			{
				String current = fb.getDocument().getText(0, fb.getDocument().getLength());
				String next = current.substring(0, offset) + (text == null ? "" : text) + current.substring(offset + length); //$NON-NLS-1$
				if (partialNumber.matcher(next.trim()).matches())
					fb.replace(offset, length, text, attrs);
				else
					getToolkit().beep();
			}
		});
	}
}
