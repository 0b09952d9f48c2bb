package com.ibm.vis.raveeditor.gui.dialogs;

import com.ibm.json.java.JSONObject;
import com.ibm.vis.engine.internal.nativeImpl.BasicFactory;
import com.ibm.vis.raveeditor.JsonObjectRetriever;
import com.ibm.vis.raveeditor.RaEdInfo;
import com.ibm.vis.raveeditor.edit.undo.BooleanNumericValueEdit;
import com.ibm.vis.raveeditor.edit.undo.ValueEdit;
import com.ibm.vis.raveeditor.resources.RaEdResUtil;
import com.ibm.vis.raveeditor.util.RaEdUtil;
import com.spss.uitools.controls.FloatTextField;
import com.spss.vis.specification.Length;
import com.spss.vis.util.NamedColor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.URL;
import java.text.NumberFormat;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.undo.CompoundEdit;

public class AxisOptionPropPanel extends BasePropPanel implements ChangeListener, ItemListener {
	private JLabel[] iconLabels = new JLabel[2];
	private JSlider[] sliders = new JSlider[2];
	private FloatTextField[] sliderFloatFields = new FloatTextField[2];
	private JCheckBox axisLabelCheck;
	private JCheckBox ticksCheck;

	private JSONObject selectedAxisJson;
	private JSONObject spanJson;
	private JSONObject titleStyleJson;
	private JSONObject labelStyleJson;
	private JSONObject markStyleJson;

	private Length lowRangeOld;
	private Length highRangeOld;
	private boolean axisTitleVisibleOld = true;
	private boolean labelTickVisibleOld = false;
	private Double axisTitleTransparency = 1.0;
	private Double labelTickTransparency = 1.0;

	private boolean useLabelTable;

	public AxisOptionPropPanel(RaEdInfo editorInfo) {
		super(editorInfo);
		init();
	}

	protected String getTabTitle() {
		return RaEdResUtil.getString("Property_AxisOption_TabTitle");
	}

	protected boolean toDisplay() {
		boolean ret = false;
		if (selectedSceneItem == null)
			return ret;
		if (selectedSceneItem.getType().equals("axis"))
			ret = true;
		return ret;
	}

	protected String getHelpId() {
		return ""; //$NON-NLS-1$
	}

	protected void loadState() {
		// Listeners stay detached for the whole load so that programmatic slider and checkbox
		// updates do not fire edits back into the JSON.
		removeTheListeners();
		JsonObjectRetriever jsonObjectRetriever = editorInfo.getJsonRetriever();
		
		boolean isCatAxis = RaEdUtil.isCategoricalAxis(editorInfo.getJsonRetriever(), selectedSceneItem);
		// Categorical axes have no numeric range, so the range controls are disabled and their
		// slider limits are left alone.
		setEnableStateForRangeArea(!isCatAxis); //need to grey out the area if its a categorical axis
		
		double tickDelta = 0; // tick delta
		double tickMin = 0; // tick min
		// An axis with no range of its own keeps none from the axis loaded before it.
		highRangeOld = lowRangeOld = null;
		spanJson = jsonObjectRetriever.getAxisScaleSpan(selectedSceneItem.dimensionIndex());
		if (spanJson != null) {
			if (spanJson.containsKey("max") && spanJson.containsKey("min")) {
				highRangeOld = new Length(spanJson.get("max")+"");
				lowRangeOld = new Length(spanJson.get("min")+"");
			}
			if (spanJson.containsKey("tickDelta")) {
				tickDelta = RaEdUtil.getNumberValueForKey(spanJson, "tickDelta");
			}
		}
		if (!isCatAxis) {//only need this for numeric not categorical
			loadMaxForSliders(tickDelta, tickMin, highRangeOld, lowRangeOld);
		}
		if (highRangeOld != null && lowRangeOld != null) {
			// Slider 0 holds the max and slider 1 the min; listeners are detached here, so setting
			// them records no edit.
			setSliderValue(0, highRangeOld.getValue(), useLabelTable);
			setSliderValue(1, lowRangeOld.getValue(), useLabelTable);
		}
		
		/*axis*/ 
		selectedAxisJson = jsonObjectRetriever.getAxis(selectedSceneItem.dimensionIndex());

		/*Axis title*/
		titleStyleJson = (JSONObject) selectedAxisJson.get("titleStyle");
		if (titleStyleJson != null) {
			// A missing title style counts as visible and keeps the previous transparency, which
			// starts as 1.0.
			axisTitleVisibleOld = isVisibleFill(titleStyleJson);
			Double transparency = getTransparencyFill(titleStyleJson);
			if (transparency != null)
				axisTitleTransparency = transparency;
		} else {
			axisTitleVisibleOld = true;
		}
		axisLabelCheck.setSelected(axisTitleVisibleOld);
		
		/*label and mark*/
		labelStyleJson = (JSONObject) selectedAxisJson.get("tickStyle");
		boolean isVisibleLabel = true;
		boolean isVisibleMark = true;
		if (labelStyleJson != null) {
			isVisibleLabel = isVisibleFill(labelStyleJson);
			Double transparency = getTransparencyFill(labelStyleJson);
			if (transparency != null)
				labelTickTransparency = transparency;
		} 
		markStyleJson = (JSONObject) selectedAxisJson.get("markStyle");
		if (markStyleJson != null) {
			isVisibleMark = isVisibleFill(markStyleJson);
			Double transparency = getTransparencyFill(markStyleJson);
			// The mark style transparency overwrites the one from the tick style, since one
			// checkbox drives both.
			if (transparency != null)
				labelTickTransparency = transparency;
		} 
		// The ticks checkbox is checked only when both labels and marks are visible.
		labelTickVisibleOld = isVisibleLabel && isVisibleMark;
		ticksCheck.setSelected(labelTickVisibleOld);
		addTheListeners();
	}

	/*
	 * Implement the interface for ChangeListener
	 * 
	 * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
	 */
	public void stateChanged(ChangeEvent event) {
		Object object = event.getSource();
		// Only the final slider value is handled, so dragging produces one undoable edit rather
		// than one per step.
		if (object instanceof JSlider && !((JSlider) object).getValueIsAdjusting()) {
			setSliderLabel((JSlider) object);
			editRange((JSlider) object);
		}
		
	}

	public void itemStateChanged(ItemEvent event) {
		editLabelAndTick((JCheckBox)event.getSource());
	}
	/**
	 * Add listeners for each component on the panel.
	 */
	private void addTheListeners() {
		for (JSlider oneSlider : sliders) {
			oneSlider.addChangeListener(this);
		}
		axisLabelCheck.addItemListener(this);
		ticksCheck.addItemListener(this);
	}
	
	/**
	 * When the load happens and changes to the data, need to remove listeners for load to avoid endless loops
	 */
	private void removeTheListeners() {
		for (JSlider oneSlider : sliders) {
			oneSlider.removeChangeListener(this);
		}
		axisLabelCheck.removeItemListener(this);
		ticksCheck.removeItemListener(this);
	}

	/**
	 * Load the range sliders ensuring that their "max" will always show the entire axis
	 * @param tickDelta
	 * @param tickMin
	 * @param upRange
	 * @param lowRange
	 */
	@SuppressWarnings("unchecked")
	private void loadMaxForSliders(double tickDelta, double tickMin, Length upRange, Length lowRange) {
		Double upperFromMax = getDataFieldMaxMin(true);
		Double upperFromMin;
		int upper;
		int lower;

		useLabelTable = false;
		for (JSlider oneSlider : sliders) {
			oneSlider.setLabelTable(null);
			oneSlider.setPaintLabels(false);
		}
		configureSlidersAsNeeded(tickDelta, upRange, lowRange, upperFromMax);

		if (!useLabelTable) {
			String[] fields = selectedSceneItem.coordinateFields();
			if (upperFromMax == null && fields != null) { //we dont have the datasets stats loaded yet
				// When the data field has no stored max, it is computed from the raw numbers of
				// the first coordinate field.
				upperFromMax = RaEdUtil.getMaxMin(editorInfo.getJsonRetriever().getTheDataNumbers(fields[0]), true).doubleValue(); //calculate the max
			}

			// With no coordinate fields, no stored max and no data max, the sliders keep whatever
			// limits they had.
			if (fields == null && upRange == null && upperFromMax == null) { //nothing to take the range from
				return;
			}
			/*without data fields the existing range value is used*/
			upper = (int) (((fields == null && upRange != null) ? upRange.getValue() : upperFromMax + upperFromMax/2) + 2*tickDelta);
			sliders[0].setMaximum(upper);
			// Major tick spacing is a twentieth of the maximum; any maximum below 20 gives a
			// spacing of 0 through integer division.
			sliders[0].setMajorTickSpacing(upper / 20);
			if (upRange == null) {
				setSliderValue(0, upperFromMax.intValue(), false);
			}
			upperFromMin = getDataFieldMaxMin(false);
			if (upperFromMin == null && fields != null) { //we dont have the datasets stats loaded yet
				upperFromMin = RaEdUtil.getMaxMin(editorInfo.getJsonRetriever().getTheDataNumbers(fields[0]), false).doubleValue(); //calculate the min
			}
			// The min slider reuses the same formula on the data min, kept no lower than tickMin
			// (always 0 here). Example: data min 10, tickDelta 5 gives 10 + 5 + 10 = 25.
			lower = (int) Math.max(((fields == null && lowRange != null) ? lowRange.getValue() : upperFromMin + upperFromMin/2) + 2 * tickDelta, tickMin);
			sliders[1].setMaximum(lower);
			sliders[1].setMajorTickSpacing(lower / 20);
			if (lowRange == null) {
				setSliderValue(1, upperFromMin.intValue(), false);
			}
		}
	}
	
	/**
	 * We want to check if we should be even working on the max
	 * If we have an initial max which is <= 2.0 integer sliders can have problems,
	 * so the sliders are scaled by 100 and given a label table showing the real values.
	 * Start the min at 0 no reason to do anything else
	 * @param tickDelta
	 * @param upRange
	 * @param lowRange
	 * @param upperFromMax
	 */
	private void configureSlidersAsNeeded(double tickDelta, Length upRange, Length lowRange, Double upperFromMax) {
		int sliderScale = 100;
		// Scaling applies when the stored max or the data max is at most 2. Example: max 1.5 with
		// tickDelta 0.25 gives a slider maximum of 100 * (1.5 + 0.5) = 200, labelled every 25
		// units as 0.0, 0.25, ... 2.0.
		if ((upRange != null && upRange.getValue() <= 2) || (upperFromMax != null && upperFromMax <= 2.0)) {
			for (int i=0; i<2; i++) { /*set the slider for both ranges up*/
				sliders[i].setMajorTickSpacing(25);
				sliders[i].setPaintTicks(true);
				Length range;
				if (upRange != null) { 
					// The min slider reads lowRange, which is stored together with upRange.
					range = (i==0) ? upRange : lowRange;
				} else {
					range =  new Length(upperFromMax+"");
				}
				int rangePlusTick = (int) (sliderScale*(range.getValue()+2*tickDelta));
				sliders[i].setMaximum(rangePlusTick);
				sliders[i].setMinimum(0);
				Hashtable table = new Hashtable();
				int stepSize = 25; /*a label every 25 slider units*/
				for (int labeli=0; labeli<=rangePlusTick; labeli+=stepSize) {
					table.put(labeli, new JLabel(String.valueOf(labeli/(1.0*sliderScale))));
				}
				sliders[i].setLabelTable(table);
				sliders[i].setPaintLabels(true);
				// While set, useLabelTable makes every slider value read and written as a
				// hundredth; each load of slider limits clears it first.
				useLabelTable = true; //events will need to correct changes to sliders
			}
		}
	}

	private void setEnableStateForRangeArea(boolean b) {
		for (int i = 0; i < 2; i++) {
			iconLabels[i].setEnabled(b);
			sliders[i].setEnabled(b);
			sliderFloatFields[i].setEnabled(b);
		}
	}

	private void setSliderLabel(JSlider slider) {
		double value = slider.getValue();
		for (int i = 0; i < 2; i++) {
			if (slider == sliders[i]) {
				// The text field shows the real value, so scaled slider units are divided back by
				// 100.
				sliderFloatFields[i].setText(String.valueOf((!useLabelTable) ? value : value/100.0));
				return;
			}
		}
	}
	@SuppressWarnings("unchecked")
	private Double getDataFieldMaxMin(boolean max) {
		Double ret = null;
		JsonObjectRetriever jsonRetriever = editorInfo.getJsonRetriever();
		String[] dataIds = selectedSceneItem.coordinateFields();
		// Only the first coordinate field is used for the data range.
		if (dataIds != null && dataIds.length>0) {
			//get the datafield from the json by its id
			JSONObject theData = jsonRetriever.findDataFieldByID(dataIds[0]);
			if (theData != null) {
				String key = "min";
				if (max)
					key = "max";
				// Returns null when the field or key is missing, which makes callers fall back to
				// computing from raw data.
				ret = RaEdUtil.getNumberValueForKey(theData, key);
			}
		}
		return ret;
	}
	
	protected void initVars() {
		URL[] sliderIcons = {RaEdResUtil.getImageResource("upperRange.png"), RaEdResUtil.getImageResource("lowerRange.png")};

		for (int i = 0; i < 2; i++) {
			ImageIcon icon = new ImageIcon(sliderIcons[i]);
			iconLabels[i] = new JLabel(icon);

			sliders[i] = new JSlider();
			sliders[i].setPaintTicks(true);
			sliders[i].setPaintLabels(false);

			sliderFloatFields[i] = new FloatTextField();
			sliderFloatFields[i].setPreferredSize(new Dimension(23, 25));
			sliderFloatFields[i].addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					FloatTextField floatTextField = (FloatTextField) e.getSource();
					for (int i = 0; i < 2; i++) {
						if (floatTextField == sliderFloatFields[i]) {
							// Double.parseDouble throws on text that is not a number.
							double value = Double.parseDouble(floatTextField.getText());
							// Typed values are multiplied by 100 when the slider is scaled, and
							// the fraction beyond hundredths is dropped by the int cast.
							double useTheSliderValue = (useLabelTable) ? value*100 : value;
							sliders[i].setValue((int) useTheSliderValue);
						}
					}
				}
			});
			sliderFloatFields[i].setBorder(BorderFactory.createLineBorder(Color.gray));
		}

		axisLabelCheck = new JCheckBox(RaEdResUtil.getString("Property_AxisLabel_Check"));
		axisLabelCheck.addItemListener(this);
		ticksCheck = new JCheckBox(RaEdResUtil.getString("Property_Ticks_Check"));
		ticksCheck.addItemListener(this);
	}
	
	protected void init() {
		super.init();
		setLayout(new GridBagLayout());

		JPanel panelSpan = buildAxisPanel();

		/*compose the inner child layout*/
		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints2.weightx = 1.0;
		gridBagConstraints2.weighty = 1.0;
		/*now add the panels into this one*/
		addUsingGBL(this, panelSpan, gridBagConstraints2, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, new Insets(5, 10, 0, 10));
	}

	private JPanel buildAxisPanel() {
		JPanel spanPanel = new JPanel(new GridBagLayout());
		JLabel spanLab = new JLabel(RaEdResUtil.getString("Property_AxisOption_Label"));

		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
	
		gridBagConstraints1.fill = GridBagConstraints.NONE;
		addUsingGBL(spanPanel, spanLab, gridBagConstraints1, 0, 0, 3, 1, GridBagConstraints.NORTHWEST, new Insets(0, 0, 6, 0));
		addUsingGBL(spanPanel, iconLabels[0], gridBagConstraints1, 0, 1, 1, 1, GridBagConstraints.WEST, new Insets(0, 3, 6, 3));
		addUsingGBL(spanPanel, sliderFloatFields[0], gridBagConstraints1, 2, 1, 1, 1, GridBagConstraints.WEST, new Insets(0, 3, 6, 3));

		addUsingGBL(spanPanel, iconLabels[1], gridBagConstraints1, 0, 2, 1, 1, GridBagConstraints.WEST, new Insets(0, 3, 6, 3));
		addUsingGBL(spanPanel, sliderFloatFields[1], gridBagConstraints1, 2, 2, 1, 1, GridBagConstraints.WEST, new Insets(0, 3, 6, 3));

		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.weightx= 1.0;
		addUsingGBL(spanPanel, sliders[0], gridBagConstraints1, 1, 1, 1, 1, GridBagConstraints.WEST, new Insets(0, 3, 6, 3));
		addUsingGBL(spanPanel, sliders[1], gridBagConstraints1, 1, 2, 1, 1, GridBagConstraints.WEST, new Insets(0, 3, 6, 3));
		addUsingGBL(spanPanel, axisLabelCheck, gridBagConstraints1, 0, 3, 3, 1, GridBagConstraints.NORTHWEST, new Insets(12, 0, 0, 0));
		gridBagConstraints1.weighty=1.0;
		addUsingGBL(spanPanel, ticksCheck, gridBagConstraints1, 0, 4, 3, 1, GridBagConstraints.NORTHWEST, new Insets(6, 0, 0, 0));

		return spanPanel;
	}
	
	@SuppressWarnings("unchecked")
	private void editRange(JSlider slider) {
		if (spanJson == null) { //if it doesn't exist we will need the span items
			// The span is created on first edit when the axis had none.
			spanJson = editorInfo.getJsonRetriever().createAxisScaleSpan(selectedSceneItem.dimensionIndex());
		}
		// Scaled sliders store hundredths, so the value is divided by 100 before it is written
		// back to the span.
		double value = (useLabelTable) ? slider.getValue()/100.0 : slider.getValue(); //need to convert back to what we need if a labelTable was used
		Length range = new Length(value+"");

		// Slider 0 edits "max" and slider 1 edits "min"; the previous Length is passed so the edit
		// can be undone.
		new ValueEdit(editorInfo, spanJson, (slider == sliders[0]) ? "max" : "min", (slider == sliders[0]) ? highRangeOld
                        : lowRangeOld, range, true);
		editorInfo.redrawChart();
		// The old value is updated after the edit so the next edit undoes to this value.
		if (slider == sliders[0]) {
			highRangeOld = range;
		} else {
			lowRangeOld = range;
		}
	}

	@SuppressWarnings("unchecked")
	private void editLabelAndTick(JCheckBox changed) {
		boolean isSelected = changed.isSelected();
		if (changed == axisLabelCheck) {
			if (titleStyleJson == null) {
				titleStyleJson = BasicFactory.createJSONObject();
				selectedAxisJson.put("titleStyle", titleStyleJson);
			}
			JSONObject fill = (JSONObject) BasicFactory.getItem(titleStyleJson, "fill");
			if (fill == null) {
				// A missing fill is created as black so that its alpha can carry visibility.
				fill = RaEdUtil.setColor(titleStyleJson, "fill", Color.black);
			}
			// Visibility is the alpha channel: checked restores the saved transparency, unchecked
			// sets it to 0.
			new BooleanNumericValueEdit(editorInfo, fill, "a", axisTitleVisibleOld, isSelected, axisTitleTransparency, 0.0);
			editorInfo.redrawChart();
			axisTitleVisibleOld = isSelected;
		} else if (changed == ticksCheck) {
			if (markStyleJson == null) {
				markStyleJson = BasicFactory.createJSONObject();
				selectedAxisJson.put("markStyle", markStyleJson);
			}
			if (labelStyleJson == null) {
				labelStyleJson = BasicFactory.createJSONObject();
				selectedAxisJson.put("tickStyle", labelStyleJson);
			}
			// Label and mark alpha changes are grouped so one undo reverts both.
			CompoundEdit edit = new CompoundEdit();
			editorInfo.getUndoManager().addEdit(edit);
			JSONObject fill = (JSONObject) BasicFactory.getItem(labelStyleJson, "fill");
			if (fill == null) {
				fill = RaEdUtil.setColor(labelStyleJson, "fill", Color.black);
			}
			new BooleanNumericValueEdit(editorInfo, edit, fill, "a", labelTickVisibleOld, isSelected, labelTickTransparency, 0.0);
			fill = (JSONObject) BasicFactory.getItem(markStyleJson, "fill");
			if (fill == null) {
				fill = RaEdUtil.setColor(markStyleJson, "fill", Color.black);
			}
			// The mark alpha is written directly before its edit is recorded, to the same value
			// the edit applies.
			fill.put("a", (isSelected) ? labelTickTransparency : 0); 
			new BooleanNumericValueEdit(editorInfo, edit, fill, "a", labelTickVisibleOld, isSelected, labelTickTransparency, 0.0);
			edit.end();
			editorInfo.redrawChart();
			labelTickVisibleOld = isSelected;
		}
	}

	private void setSliderValue(int index, double startValue, boolean multiplyBy100) {
		// When scaled, the slider gets the value times 100 while the text field still shows the
		// real value.
		sliders[index].setValue((multiplyBy100) ? (int)(startValue*100) : (int)startValue);
		NumberFormat df = NumberFormat.getInstance();
		// The field shows at most two decimals, matching the 1/100 slider resolution.
		df.setMaximumFractionDigits(2);
		sliderFloatFields[index].setText(String.valueOf(df.format(startValue)));
	}
	
	/**
	 * For a given style JSON object, looks into the fill of the style 
	 * and returns boolean stating whether the axis label is visible or not 
	 * @param styleJson the JSON object for the style
	 * @return true if the axisTitle is to be displayed (transparency > 0)
	 */
	private boolean isVisibleFill(JSONObject styleJson) {
		boolean ret=true;
		Object fillObj = BasicFactory.getItem(styleJson,"fill");
		if (fillObj instanceof JSONObject){
			Object aObj = ((JSONObject)fillObj).get("a");
			// Alpha may arrive as Double or Long; any other type leaves the fill counted as
			// visible.
			if (aObj instanceof Double) {
				ret = (Double) aObj > 0;
			} else if (aObj instanceof Long) {
				ret = (Long) aObj > 0; 
			}
		} else if (fillObj instanceof String) {
			Color titleColor = com.spss.vis.util.NamedColor.getColor((String)fillObj);
			// A named color string counts as visible unless its alpha is 0.
			ret = titleColor.getAlpha()>0; //visible unless fully transparent
		}
		return ret;
	}

	private Double getTransparencyFill(Object styleJson) {
		Double ret=null;
		Object fillObj = BasicFactory.getItem(styleJson,"fill");
		if (fillObj instanceof JSONObject){
			Double aObj = RaEdUtil.getNumberValueForKey((JSONObject) fillObj, "a");
			// An alpha of 0 or less yields null, so a hidden fill never replaces the transparency
			// to restore.
			if (aObj != null && aObj > 0) {
				ret = aObj;
			}
		} else if (fillObj instanceof String) {
			Color titleColor = com.spss.vis.util.NamedColor.getColor((String)fillObj);
			// Named colors convert 0-255 alpha to a 0-1 fraction; for example alpha 128 gives
			// about 0.502.
			ret = ((double)titleColor.getAlpha())/255;
		}
		return ret;
	}
}
