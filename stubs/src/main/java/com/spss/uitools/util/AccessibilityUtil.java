/*
 * Stand-in for the outside Swing control library: ties controls to their labels for keyboard and screen-reader use. The
 * resource bundle supplies the label's mnemonic (key + "_KEY") and a spoken description
 * (key + "_SPEECH") where it has them.
 */
package com.spss.uitools.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.accessibility.AccessibleContext;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;

import com.spss.uitools.controls.NumberSpinner;

public class AccessibilityUtil
{
	private static final String KEY_SUFFIX = "_KEY"; //$NON-NLS-1$
	private static final String SPEECH_SUFFIX = "_SPEECH"; //$NON-NLS-1$

	/** Makes the label name the component, with the mnemonic and description of the key. */
	public static void makeComponentAccessible(JComponent comp, JLabel label, String key, ResourceBundle bundle)
	{
		if (comp == null)
			return;
		if (label != null)
		{
			label.setLabelFor(comp);
			Object mnemonic = getObject(bundle, key + KEY_SUFFIX);
			if (mnemonic instanceof Integer)
				label.setDisplayedMnemonic(((Integer) mnemonic).intValue());
		}
		describe(comp, label, key, bundle);
	}

	/** As makeComponentAccessible, for an editable combo box and its editor field. */
	public static void makeEditableComboAccessible(JComboBox comboBox, JLabel label, String key, ResourceBundle bundle)
	{
		makeComponentAccessible(comboBox, label, key, bundle);
		if (comboBox != null && comboBox.getEditor() != null && comboBox.getEditor().getEditorComponent() instanceof JComponent)
			describe((JComponent) comboBox.getEditor().getEditorComponent(), label, key, bundle);
	}

	/** As makeComponentAccessible, with the label pointing at the spinner's text field. */
	public static void makeSpinnerAccessible(NumberSpinner spinner, JLabel label, String key, ResourceBundle bundle)
	{
		if (spinner == null)
			return;
		makeComponentAccessible(spinner.getEditor(), label, key, bundle);
		describe(spinner, label, key, bundle);
	}

	/** Sets the text a screen reader speaks for the component. */
	public static void setAccessibleText(JComponent comp, String text)
	{
		AccessibleContext context = comp.getAccessibleContext();
		if (context != null)
		{
			context.setAccessibleName(text);
			context.setAccessibleDescription(text);
		}
	}

	private static void describe(JComponent comp, JLabel label, String key, ResourceBundle bundle)
	{
		AccessibleContext context = comp.getAccessibleContext();
		if (context == null)
			return;
		if (label != null && label.getText() != null)
			context.setAccessibleName(label.getText());
		Object speech = getObject(bundle, key + SPEECH_SUFFIX);
		if (speech instanceof String)
			context.setAccessibleDescription((String) speech);
	}

	private static Object getObject(ResourceBundle bundle, String key)
	{
		if (bundle == null || key == null)
			return null;
		try
		{
			return bundle.getObject(key);
		}
		catch (MissingResourceException e)
		{
			return null;
		}
	}
}
