/*
 * Stand-in for the outside Swing control library: a combo box of number strings (font sizes) whose editor takes decimal
 * numbers only. getText gives the typed or selected text.
 */
package com.spss.uitools.controls;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.plaf.basic.BasicComboBoxEditor;

public class FloatComboBox extends JComboBox<String>
{
	private static final long serialVersionUID = 1L;

	public FloatComboBox(String[] values)
	{
		super(values);
		setEditor(new BasicComboBoxEditor()
		{
			@Override
			protected javax.swing.JTextField createEditorComponent()
			{
				FloatTextField field = new FloatTextField();
				field.setBorder(null);
				return field;
			}
		});
	}

	/** The text in the editor when editable, otherwise the selected item's text ("" for none). */
	public String getText()
	{
		if (isEditable())
		{
			Component editor = getEditor().getEditorComponent();
			if (editor instanceof javax.swing.text.JTextComponent)
				return ((javax.swing.text.JTextComponent) editor).getText();
		}
		Object item = getSelectedItem();
		return item == null ? "" : item.toString(); //$NON-NLS-1$
	}

	/**
	 * Selects the item whose number equals the string's ("12" matches "12.0"); otherwise the
	 * string itself becomes the selected item (shown in the editor of an editable box).
	 */
	public void setSelectedString(String value)
	{
		if (value == null)
		{
			setSelectedIndex(-1);
			return;
		}
		for (int i = 0; i < getItemCount(); i++)
		{
			String item = getItemAt(i);
			if (item.equals(value) || sameNumber(item, value))
			{
				setSelectedIndex(i);
				return;
			}
		}
		setSelectedItem(value);
	}

	private static boolean sameNumber(String a, String b)
	{
		try
		{
			return Double.parseDouble(a.trim()) == Double.parseDouble(b.trim());
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}
}
