/*
 * Stand-in for the outside Swing control library: a number field with up/down arrow buttons, for whole numbers or for
 * decimals shown with a fixed number of places. The arrows and the Up/Down keys step the value
 * within its bounds (wrapping round at the ends when asked to); typing edits it directly. Each
 * change calls onNumberChanged and notifies the change listeners, with the spinner as source.
 */
package com.spss.uitools.controls;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.Locale;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.basic.BasicArrowButton;

public class NumberSpinner extends JPanel
{
	private static final long serialVersionUID = 1L;
	private static final int COLUMNS = 4;

	private final boolean mIsDecimal;
	private final double mMin;
	private final double mMax;
	private final double mIncrement;
	private final int mDecimals;
	private final boolean mWrap;

	private final JTextField mField;
	private final BasicArrowButton mUpButton = new BasicArrowButton(SwingConstants.NORTH);
	private final BasicArrowButton mDownButton = new BasicArrowButton(SwingConstants.SOUTH);

	/** The last valid value (Integer, or Double rounded to the places shown). */
	private Number mValue;
	private boolean mSettingText;

	/** A whole-number spinner: value, bounds, wrap round at the ends, step. */
	public NumberSpinner(int value, int min, int max, boolean wrap, int increment)
	{
		this(false, value, min, max, 0, wrap, increment);
	}

	/** A decimal spinner: value, bounds, places shown, wrap round at the ends, step. */
	public NumberSpinner(double value, double min, double max, int decimals, boolean wrap, double increment)
	{
		this(true, value, min, max, decimals, wrap, increment);
	}

	private NumberSpinner(boolean isDecimal, double value, double min, double max, int decimals, boolean wrap, double increment)
	{
		super(new BorderLayout());
		mIsDecimal = isDecimal;
		mMin = Math.min(min, max);
		mMax = Math.max(min, max);
		mDecimals = Math.max(0, decimals);
		mWrap = wrap;
		mIncrement = increment;
		mField = isDecimal ? new FloatTextField() : new IntTextField();
		mField.setColumns(COLUMNS);
		mField.setHorizontalAlignment(JTextField.TRAILING);
		mValue = toNumber(value);
		setText(mValue);

		JPanel arrows = new JPanel(new GridLayout(2, 1));
		arrows.add(mUpButton);
		arrows.add(mDownButton);
		Dimension arrowSize = new Dimension(16, 8);
		mUpButton.setPreferredSize(arrowSize);
		mDownButton.setPreferredSize(arrowSize);
		mUpButton.setFocusable(false);
		mDownButton.setFocusable(false);
		add(mField, BorderLayout.CENTER);
		add(arrows, BorderLayout.EAST);

		mUpButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				step(1);
			}
		});
		mDownButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				step(-1);
			}
		});
		mField.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), "stepUp"); //$NON-NLS-1$
		mField.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), "stepDown"); //$NON-NLS-1$
		mField.getActionMap().put("stepUp", new AbstractAction() //$NON-NLS-1$
		{
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e)
			{
				step(1);
			}
		});
		mField.getActionMap().put("stepDown", new AbstractAction() //$NON-NLS-1$
		{
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e)
			{
				step(-1);
			}
		});
		mField.getDocument().addDocumentListener(new DocumentListener()
		{
			public void insertUpdate(DocumentEvent e)
			{
				textEdited();
			}

			public void removeUpdate(DocumentEvent e)
			{
				textEdited();
			}

			public void changedUpdate(DocumentEvent e)
			{
			}
		});
		// Leaving the field shows the value as the spinner holds it (bounded, with its places).
		mField.addFocusListener(new FocusAdapter()
		{
			@Override
			public void focusLost(FocusEvent e)
			{
				if (parse(mField.getText()) == null || outOfBounds(parse(mField.getText())))
					setValue(mValue);
				else
					setText(mValue);
			}
		});
	}

	/** The current value: an Integer for a whole-number spinner, a Double for a decimal one. */
	public Object getValue()
	{
		return mValue;
	}

	/** Sets the value (a Number or its text); anything else is ignored. */
	public void setValue(Object value)
	{
		Number n = null;
		if (value instanceof Number)
			n = toNumber(((Number) value).doubleValue());
		else if (value != null)
			n = parse(value.toString().trim());
		if (n == null)
			return;
		boolean changed = !n.equals(mValue);
		mValue = n;
		setText(n);
		if (changed)
			fireChanged();
	}

	/** The text field the value is typed in. */
	public JComponent getEditor()
	{
		return mField;
	}

	public void addChangeListener(ChangeListener listener)
	{
		listenerList.add(ChangeListener.class, listener);
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		mField.setEnabled(enabled);
		mUpButton.setEnabled(enabled);
		mDownButton.setEnabled(enabled);
	}

	/** Called on every change of the value or of the typed text; for subclasses. */
	protected void onNumberChanged(NumberSpinner spinner)
	{
	}

	private void step(int direction)
	{
		if (!isEnabled())
			return;
		double next = mValue.doubleValue() + direction * mIncrement;
		if (next > mMax + 1e-9)
			next = mWrap ? mMin : mMax;
		else if (next < mMin - 1e-9)
			next = mWrap ? mMax : mMin;
		setValue(next);
	}

	private void textEdited()
	{
		if (mSettingText)
			return;
		Number n = parse(mField.getText().trim());
		if (n != null && !outOfBounds(n))
			mValue = n;
		fireChanged();
	}

	private boolean outOfBounds(Number n)
	{
		return n.doubleValue() < mMin - 1e-9 || n.doubleValue() > mMax + 1e-9;
	}

	private void fireChanged()
	{
		onNumberChanged(this);
		ChangeEvent event = new ChangeEvent(this);
		Object[] listeners = listenerList.getListenerList();
		for (int i = listeners.length - 2; i >= 0; i -= 2)
		{
			if (listeners[i] == ChangeListener.class)
				((ChangeListener) listeners[i + 1]).stateChanged(event);
		}
	}

	private Number toNumber(double value)
	{
		if (mIsDecimal)
			return Double.valueOf(Math.round(value * Math.pow(10, mDecimals)) / Math.pow(10, mDecimals));
		return Integer.valueOf((int) Math.round(value));
	}

	private Number parse(String text)
	{
		if (text == null || text.length() == 0)
			return null;
		try
		{
			return toNumber(Double.parseDouble(text));
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}

	private void setText(Number n)
	{
		String text = mIsDecimal ? String.format(Locale.ROOT, "%." + mDecimals + "f", n.doubleValue()) : n.toString(); //$NON-NLS-1$ //$NON-NLS-2$
		if (text.equals(mField.getText()))
			return;
		mSettingText = true;
		try
		{
			mField.setText(text);
		}
		finally
		{
			mSettingText = false;
		}
	}
}
