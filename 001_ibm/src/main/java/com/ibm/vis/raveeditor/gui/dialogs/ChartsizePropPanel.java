/*
 * Edits the chart's width and height through two integer fields and an aspect-ratio check box.
 * loadState reads the "size" object of the chart JSON into oldWidth and oldHeight, or uses the
 * view's preferred size when either is missing, and fills the fields. actionPerformed runs on
 * Enter in either field. It computes the new pair, creates the "size" object when the chart has
 * none, constructs a ChartSizeEdit with the old and new values, and redraws the chart.
 */
package com.ibm.vis.raveeditor.gui.dialogs;

import com.ibm.json.java.JSONObject;
import com.ibm.vis.engine.internal.nativeImpl.BasicFactory;
import com.ibm.vis.raveeditor.RaEdInfo;
import com.ibm.vis.raveeditor.edit.undo.ChartSizeEdit;
import com.ibm.vis.raveeditor.resources.RaEdResUtil;
import com.spss.uitools.controls.IntTextField;
import com.spss.vis.specification.Length;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Property panel that edits the chart's width and height (the "size" object of the chart
 * specification), optionally keeping the aspect ratio. It applies to the whole chart, so it is
 * shown whatever is selected.
 */
public class ChartsizePropPanel extends BasePropPanel implements ActionListener {

	private IntTextField widthField;
	private IntTextField heightField;
	private JCheckBox aspectRatioCheck;

	/**
	 * The live "size" object inside the chart JSON, or null until the chart has one or
	 * actionPerformed creates it.
	 */
	private JSONObject sizeJson;
	/**
	 * The size read by the last loadState, used as the ratio base and passed to the edit as the
	 * values before the change; actionPerformed does not update them.
	 */
	private Length oldWidth;
	private Length oldHeight;

	public ChartsizePropPanel(RaEdInfo editorInfo) {
		super(editorInfo);
		init();
	}

	@Override
	protected String getTabTitle() {
		return RaEdResUtil.getString("Property_ChartSize_TabTitle");
	}

	@Override
	protected String getHelpId() {
		return "";
	}

	protected boolean toDisplay() {
		return true;
	}

	/**
	 * Reads the size from the specification; a chart without a "size" object shows the size the
	 * view lays it out at.
	 */
	protected void loadState() {
		super.loadState();
		sizeJson = (JSONObject) editorInfo.getChartJson().get("size");
		// Reset first so values from a previously loaded chart never carry over when this chart
		// has no size.
		oldWidth = null;
		oldHeight = null;
		if (sizeJson != null) {
			oldWidth = getValueWithUnit(sizeJson, "width");
			oldHeight = getValueWithUnit(sizeJson, "height");
		}
		// Both sides are replaced together, so width and height always come from the same source
		// even when only one was missing.
		if ((oldWidth == null || oldHeight == null) && editorInfo.getVisView() != null) {
			Dimension d = editorInfo.getVisView().getPreferredSize();
			oldWidth = new Length(String.valueOf(d.width));
			oldHeight = new Length(String.valueOf(d.height));
		}
		// Without a size object and without a view, the fields keep whatever text they had.
		if (oldWidth != null && oldHeight != null) {
			// The cast drops any fraction, so 400.7 shows as 400.
			widthField.setText(String.valueOf((int) oldWidth.getValue()));
			heightField.setText(String.valueOf((int) oldHeight.getValue()));
		}
	}

	protected void initVars() {
		widthField = new IntTextField();
		widthField.setColumns(5);
		// The action listener fires on Enter, which is what applies an edit.
		widthField.addActionListener(this);
		heightField = new IntTextField();
		heightField.setColumns(5);
		heightField.addActionListener(this);
		aspectRatioCheck = new JCheckBox(RaEdResUtil.getString("Property_AspectRatio_Check"));
		aspectRatioCheck.setMnemonic(RaEdResUtil.getAccessKey("Property_AspectRatio_Check").intValue());
	}

	protected void init() {
		super.init();
		setLayout(new GridBagLayout());

		JPanel sizePanel = new JPanel(new GridBagLayout());
		JLabel label = new JLabel(RaEdResUtil.getString("Property_ChartSize_Label"));
		label.setDisplayedMnemonic(RaEdResUtil.getAccessKey("Property_ChartSize_Label").intValue());
		label.setLabelFor(widthField);

		GridBagConstraints constraints = new GridBagConstraints();
		constraints.fill = GridBagConstraints.NONE;
		// The label spans the three columns of the next row: width field, multiplication sign,
		// height field.
		addUsingGBL(sizePanel, label, constraints, 0, 0, 3, 1, GridBagConstraints.NORTHWEST, new Insets(5, 3, 6, 0));
		addUsingGBL(sizePanel, widthField, constraints, 0, 1, 1, 1, GridBagConstraints.WEST, new Insets(0, 3, 6, 3));
		addUsingGBL(sizePanel, new JLabel("\u00D7"), constraints, 1, 1, 1, 1, GridBagConstraints.WEST, new Insets(0, 3, 6, 3));
		addUsingGBL(sizePanel, heightField, constraints, 2, 1, 1, 1, GridBagConstraints.WEST, new Insets(0, 3, 6, 3));
		// Weights are set only for the last cell, so it takes up the spare space and the fields
		// stay packed at the top left.
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		addUsingGBL(sizePanel, aspectRatioCheck, constraints, 0, 2, 3, 1, GridBagConstraints.NORTHWEST, new Insets(6, 0, 0, 0));

		GridBagConstraints outer = new GridBagConstraints();
		outer.fill = GridBagConstraints.HORIZONTAL;
		outer.weightx = 1.0;
		outer.weighty = 1.0;
		addUsingGBL(this, sizePanel, outer, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, new Insets(5, 10, 0, 10));
	}

	/**
	 * Enter in either field applies both; with the aspect ratio locked the other side follows the
	 * edited one.
	 */
	public void actionPerformed(ActionEvent e) {
		double newWidth = Double.parseDouble(widthField.getText());
		double newHeight = Double.parseDouble(heightField.getText());
		// The ratio is applied only when it is locked and both old sides are positive, which keeps
		// the division away from zero.
		if (aspectRatioCheck.isSelected() && oldWidth != null && oldHeight != null
				&& oldWidth.getValue() > 0 && oldHeight.getValue() > 0) {
			if (e.getSource() == widthField) {
				// With an old size of 400 by 300 and a typed width of 800, the height becomes
				// round(800 * 300 / 400) = 600.
				newHeight = Math.round(newWidth * oldHeight.getValue() / oldWidth.getValue());
			} else {
				newWidth = Math.round(newHeight * oldWidth.getValue() / oldHeight.getValue());
			}
		}
		// The new object is attached to the chart JSON before the edit gets it, so the values land
		// inside the specification.
		if (sizeJson == null) {
			sizeJson = BasicFactory.createJSONObject();
			editorInfo.getChartJson().put("size", sizeJson);
		}
		// Both the old and the new width and height go to the edit.
		new ChartSizeEdit(editorInfo, sizeJson, oldWidth, oldHeight, newWidth, newHeight);
		editorInfo.redrawChart();
	}
}
