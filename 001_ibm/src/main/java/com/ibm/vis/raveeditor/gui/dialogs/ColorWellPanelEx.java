package com.ibm.vis.raveeditor.gui.dialogs;

import com.spss.uitools.controls.ColorWellPanel;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JToggleButton;

/**
 * Colour well of the property panels. Its palette adds a row of chart colours to the default one,
 * and the panels can detach the wells' pick handling (removeChangeListener) while they set the
 * well from the specification, and attach it again afterwards (addChangeListener), so that loading
 * a colour never reaches onColorSelection.
 */
public class ColorWellPanelEx extends ColorWellPanel {

	/** The default palette followed by a row of chart series colours. */
	public static final Color[] DEFAULT_EX;

	static {
		// Appended after DEFAULT, so the default indexes are unchanged and the chart colours start
		// at DEFAULT.length.
		Color[] chartColors = { new Color(0x1f77b4), new Color(0xff7f0e), new Color(0x2ca02c), new Color(0xd62728),
				new Color(0x9467bd), new Color(0x8c564b), new Color(0xe377c2), new Color(0x7f7f7f) };
		DEFAULT_EX = new Color[DEFAULT.length + chartColors.length];
		System.arraycopy(DEFAULT, 0, DEFAULT_EX, 0, DEFAULT.length);
		System.arraycopy(chartColors, 0, DEFAULT_EX, DEFAULT.length, chartColors.length);
	}

	/**
	 * The pick handlers taken off the wells by removeChangeListener, per well; empty while they
	 * are attached.
	 */
	private Map<JToggleButton, ActionListener[]> detached = new HashMap<JToggleButton, ActionListener[]>();

	/**
	 * @param wellSize the width and height of a well in pixels
	 */
	public ColorWellPanelEx(int wellSize) {
		super(wellSize);
	}

	public void initColors(Color[] colors) {
		super.initColors(colors);
		// Forgets any handlers still detached: they are not put back, and the next
		// removeChangeListener is not skipped by its isEmpty check.
		detached.clear();
	}

	/**
	 * Attaches the wells' pick handling again; does nothing while it is attached.
	 */
	public void addChangeListener() {
		// Each well gets its handlers back in the order they were taken.
		for (Map.Entry<JToggleButton, ActionListener[]> entry : detached.entrySet()) {
			for (ActionListener l : entry.getValue())
				entry.getKey().addActionListener(l);
		}
		detached.clear();
	}

	/**
	 * Detaches the wells' pick handling, so a pick neither selects through the panel nor calls
	 * onColorSelection until addChangeListener; does nothing while it is detached.
	 */
	public void removeChangeListener() {
		// The non-empty map is the "detached" flag. A second pass would find no listeners and
		// overwrite the stored ones with empty arrays, losing them.
		if (!detached.isEmpty())
			return;
		for (JToggleButton well : getColorWellButtons()) {
			ActionListener[] listeners = well.getActionListeners();
			ArrayList<ActionListener> taken = new ArrayList<ActionListener>();
			// getActionListeners returns an array, so removing while iterating over it leaves the
			// loop intact.
			for (ActionListener l : listeners) {
				well.removeActionListener(l);
				taken.add(l);
			}
			detached.put(well, taken.toArray(new ActionListener[taken.size()]));
		}
	}
}
