/*
 * Edits the text format of a selected chart title, axis or legend title/label, or element label:
 * fill color, font size, bold, italic and font family. loadState reads the current style JSON into
 * the controls with the listeners detached. After that, control changes go through edit(Color) or
 * editFont, which write undoable edits into the style object and redraw the chart. The *Old fields
 * hold the last value applied, so each edit can record its prior value. When an element label's
 * content entries carry their own style objects, those are gathered in textTargets and edited
 * together as one compound undo step instead of a single target object.
 */
package com.ibm.vis.raveeditor.gui.dialogs;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONArtifact;
import com.ibm.json.java.JSONObject;
import com.ibm.vis.engine.internal.nativeImpl.BasicFactory;
import com.ibm.vis.interaction.internal.SceneItemImpl;
import com.ibm.vis.raveeditor.JsonObjectRetriever;
import com.ibm.vis.raveeditor.RaEdInfo;
import com.ibm.vis.raveeditor.RaEdSelectionMgr;
import com.ibm.vis.raveeditor.edit.undo.BooleanStringValueEdit;
import com.ibm.vis.raveeditor.edit.undo.ColorEdit;
import com.ibm.vis.raveeditor.edit.undo.StringEdit;
import com.ibm.vis.raveeditor.edit.undo.ValueEdit;
import com.ibm.vis.raveeditor.resources.RaEdResUtil;
import com.ibm.vis.raveeditor.util.RaEdUtil;
import com.spss.uitools.controls.IntTextField;
import com.spss.vis.specification.ColorNaming;
import com.spss.vis.specification.Length;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.undo.CompoundEdit;

public class FontPropPanel extends BasePropPanel implements ChangeListener, ItemListener, ActionListener {
  /**
   * Last values applied to the style. Each new edit passes them as the prior value and then
   * replaces them, so they have to match the JSON or undo would restore the wrong value.
   */
  private Color oldColor;
  private boolean isBoldOld, isItalicOld;
  private String fontFamilyOld;
  private Length oldSize;
  private ColorWellPanelEx colorWellPanel;
  private JSlider sizeSlider;
  private IntTextField sizeIntField;
  private JToggleButton boldToggleButton;
  private JToggleButton italicToggleButton;
  private JComboBox fontFamilyCombo;

  /**
   * Style objects of an element label's content entries; when non-empty, edits go to each of these
   * instead of the single target object. Filled by determineTargetObjToEdit and emptied by
   * initialize, since add never checks for duplicates.
   */
  private ArrayList<JSONObject>  textTargets = new ArrayList<JSONObject>();

  public FontPropPanel(RaEdInfo editorInfo) {
    super(editorInfo);
    init();
  }

  @Override
  protected String getTabTitle() {
    return RaEdResUtil.getString("Property_TextFormat_TabTitle"); //$NON-NLS-1$
  }

  @Override
  protected String getHelpId() {
    return "";
  }

  @Override
  protected boolean toDisplay() {
    // Titles always show the panel; axes and legends only for their title or label parts; with an
    // element selected, only its label does.
    if (selectedSceneItem == null)
      return false;

    boolean ret = false;
    RaEdSelectionMgr selectionMgr = editorInfo.getSelectionMgr();
    if (!selectionMgr.isElementSelected()) {
      String type = selectedSceneItem.getType();
      String subtype = selectedSceneItem.subType();
      if (type.equals("title")) {
        ret = true;
      }
      else if (type.equals("axis") || type.equals("legend")) {
        ret = subtype.equals("title") || subtype.equals("label");
      }
    }
    else {
      // This panel has only to display on Element's label
      ret = selectedSceneItem.subType().equals("label");
    }

    return ret;
  }

  @Override
  protected void loadState() {
    super.loadState();
    JSONArtifact obj = getTargetObjToEdit(false);
    if (obj == null) {
      // An item with no style yet loads as empty, so nothing carries over from the previous item.
      removeTheListeners();
      colorWellPanel.setSelected(-1);
      boldToggleButton.setSelected(false);
      italicToggleButton.setSelected(false);
      fontFamilyCombo.setSelectedItem(null);
      oldColor = null;
      isBoldOld = isItalicOld = false;
      fontFamilyOld = null;
      oldSize = null;
      addTheListeners();
      return;
    }

    // Clear the color well first so an item whose fill is absent or unreadable shows no color
    // instead of the previous item's.
    colorWellPanel.setSelected(-1);

    // Setting the controls below fires their Swing item, action and change events; with the
    // listeners detached those calls do not turn into new edits.
    removeTheListeners();

    oldColor = null;
    JSONObject fontObj = null;
    if (obj instanceof JSONObject) {
      // The fill may be a color object or a color name
      Object fillObj = BasicFactory.getItem(obj, "fill");
      if (fillObj  instanceof JSONObject) {
        oldColor = RaEdUtil.getColor(fillObj);
      }
      else if (fillObj instanceof String) {
        oldColor = ColorNaming.toColor((String) fillObj);
      }

      fontObj = (JSONObject) BasicFactory.getItem(obj, "font");
    }
    else if (obj instanceof JSONArray) {
      // An array target yields no font object here, so fontObj stays null and the font controls
      // are reset below.
      oldColor = getAestheticColor((JSONArray) obj);
    }
    if (oldColor != null)
      colorWellPanel.setSelected(oldColor);

    if (fontObj != null) {
      fontFamilyOld = (String) fontObj.get("family");
      oldSize = this.getValueWithUnit(fontObj, "size");
      String weight = (String) fontObj.get("weight");
      String style = (String) fontObj.get("style");
      // Only the exact strings "bold" and "italic" count; a missing or different weight or style
      // reads as false.
      isBoldOld = "bold".equals(weight) ? true : false;
      isItalicOld = "italic".equals(style) ? true : false;
      boldToggleButton.setSelected(isBoldOld);
      italicToggleButton.setSelected(isItalicOld);

      fontFamilyCombo.setSelectedItem(fontFamilyOld);
      fontFamilyCombo.setToolTipText(fontFamilyOld);

      // A font created by a style edit has no size yet; the slider then keeps its value.
      if (oldSize != null) {
        // A percentage size uses a 0–100 slider with ticks every 5 instead of the 0–25 range set
        // in initVars. The value is truncated to int, e.g. 12.5 shows as 12.
        if (oldSize.isPercentage()) {
          sizeSlider.setMaximum(100);
          sizeSlider.setMajorTickSpacing(5);
        }
        sizeSlider.setValue((int) oldSize.getValue());
        sizeIntField.setText(String.valueOf( (int) oldSize.getValue()));
      }
    }
    else {
      boldToggleButton.setSelected(false);
      italicToggleButton.setSelected(false);
      fontFamilyCombo.setSelectedItem(null);
      isBoldOld = isItalicOld = false;
      fontFamilyOld = null;
      oldSize = null;
    }

    colorWellPanel.requestFocus();
    addTheListeners();
  }

  @Override
  protected JSONArtifact determineTargetObjToEdit() {
    JSONArtifact obj = null;
    RaEdSelectionMgr selectionMgr = editorInfo.getSelectionMgr();
    JsonObjectRetriever jsonRetriever = editorInfo.getJsonRetriever();
    if (selectedSceneItem == null)
      return null;

    int selectionType = selectionMgr.getSelectionType();
    if (!selectionMgr.isElementSelected()) {
      String type = selectedSceneItem.getType();
      String id = ((SceneItemImpl) selectedSceneItem).getID();
      if (type.equals("title")) {
        JSONObject titleObj = jsonRetriever.getTitle(id, ((SceneItemImpl) selectedSceneItem).getSceneNode().getShape().getTextInfo().getText());
        obj = (JSONObject) titleObj.get("style");
      }
      else if (type.equals("axis")) {
        obj = determineAxisTarget(selectedSceneItem);
      }
      else if (type.equals("legend")) {
        obj = determineLegendTarget(selectedSceneItem);
      }
    }
    else {
      // Only selection type 0 is handled for elements; any other type leaves obj null.
      if (selectionType == 0) {
        JSONObject element = jsonRetriever.getElement(selectedSceneItem.elementIndex());
        String subtype = selectedSceneItem.subType();
        if ("label".equals(subtype)) {
          JSONArray label = (JSONArray) element.get("label");
          if (label.size() > 0) {
            JSONObject l = (JSONObject) label.get(0);
            JSONArray content = (JSONArray) l.get("content");
            // Non-object content entries and objects without a "style" key are skipped.
            for (Object c : content) {
              if (c instanceof JSONObject ) {
                if (((JSONObject) c).containsKey("style")) {
                  textTargets.add((JSONObject) ((JSONObject) c).get("style"));
                }
              }
            }

            // The label's own style is the target only when no content entry had a style;
            // otherwise obj stays null and edits go through textTargets.
            if (textTargets.isEmpty()) {
              obj = (JSONObject) l.get("style");
            }
          }
        }
      }
    }

    return obj;
  }

  /**
   * Called only when no style object exists yet. It creates an empty style and attaches it under
   * the key that determineTargetObjToEdit reads for the same item, so the edit shows and the next
   * load finds it. Other selections get a detached object.
   */
  @Override
  protected JSONArtifact createTargetObjToEdit() {
    JsonObjectRetriever jsonRetriever = editorInfo.getJsonRetriever();
    String type = selectedSceneItem.getType();
    String subtype = selectedSceneItem.subType();
    JSONObject createStyle = BasicFactory.createJSONObject();
    if (editorInfo.getSelectionMgr().isElementSelected()) {
      if (editorInfo.getSelectionMgr().getSelectionType() == 0) {
        JSONArray label = (JSONArray) jsonRetriever.getElement(selectedSceneItem.elementIndex()).get("label");
        ((JSONObject) label.get(0)).put("style", createStyle);
      }
    }
    else if (type.equals("title")) {
      String id = ((SceneItemImpl) selectedSceneItem).getID();
      jsonRetriever.getTitle(id, ((SceneItemImpl) selectedSceneItem).getSceneNode().getShape().getTextInfo().getText()).put("style", createStyle);
    }
    else if (type.equals("axis")) {
      // An axis title uses titleStyle and any other axis subtype tickStyle; legends likewise use
      // titleStyle or labelStyle.
      jsonRetriever.getAxis(selectedSceneItem.dimensionIndex()).put(subtype.equals("title") ? "titleStyle" : "tickStyle", createStyle);
    }
    else if (type.equals("legend")) {
      jsonRetriever.getLegend(selectedSceneItem.legendIndex()).put(subtype.equals("title") ? "titleStyle" : "labelStyle", createStyle);
    }
    return createStyle;
  }

  @Override
  protected void initVars() {
    // Color choices reach edit(Color) through this subclass hook, not through a listener on the
    // panel.
    colorWellPanel = new ColorWellPanelEx(21) {
      @Override
      protected void onColorSelection() {
        super.onColorSelection();
        Color newColor = getSelectedColor();
        FontPropPanel.this.edit(newColor);
      }
    };
    colorWellPanel.initColors(ColorWellPanelEx.DEFAULT_EX);
    // Sizes are picked on 0–25 with a tick per unit; loadState widens this for percentage sizes.
    sizeSlider = new JSlider(0, 25);
    sizeSlider.setMajorTickSpacing(1);
    sizeSlider.setPaintTicks(true);

    sizeIntField = new IntTextField();
    sizeIntField.setPreferredSize(new Dimension(23, 25));
    sizeIntField.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            IntTextField tmpTF = (IntTextField) e.getSource();
            // Setting the slider value raises stateChanged when the slider listener is attached,
            // so typing a size and pressing Enter applies it like moving the slider.
            sizeSlider.setValue(Integer.valueOf(tmpTF.getText()));
            tmpTF.transferFocus();
          }
        });

    Dimension dim = new Dimension(40, 40);
    boldToggleButton = new IconToggleButton("Edit_Bold.png", dim);
    italicToggleButton = new IconToggleButton("Edit_Italic.png", dim);
    fontFamilyCombo = this.createFontFaceCombo();

    // loadState removes and re-adds each of these, so after it runs each control holds one
    // registration of this panel. In this class the slider's listener is added only by
    // addTheListeners.
    boldToggleButton.addItemListener(this);
    italicToggleButton.addItemListener(this);
    fontFamilyCombo.addActionListener(this);
    fontFamilyCombo.setPreferredSize(new Dimension(165, 24));
  }

  @Override
  protected void init() {
    super.init();
    setLayout(new GridBagLayout());
    JPanel colorPanel = buildColorPanel(colorWellPanel, "Property_TextFormat_Label");
    JPanel sizePanel = buildSliderPanel("fontSize.png", sizeSlider, sizeIntField);
    JPanel stylePanel = buildStylePanel();
    if (stylePanel != null)
      stylePanel.setBorder(BorderFactory.createLineBorder(Color.gray));

    GridBagConstraints gbc = new GridBagConstraints();
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.weightx = 1.0;
    addUsingGBL(this, colorPanel, gbc, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, new Insets(0, 6, 6, 6));
    addUsingGBL(this, sizePanel, gbc, 0, 1, 1, 1, GridBagConstraints.NORTHWEST, new Insets(0, 6, 6, 6));
    gbc.weighty = 1.0;
    addUsingGBL(this, stylePanel, gbc, 0, 2, 1, 1, GridBagConstraints.NORTHWEST, new Insets(0, 6, 0, 6));
  }

  @Override
  protected void initialize() {
    super.initialize();
    // Empties textTargets so entries from an earlier selection are not edited again.
    textTargets.clear();
  }

  private JPanel buildStylePanel() {
    JPanel jPanel = new JPanel();

    jPanel.add(boldToggleButton);
    jPanel.add(italicToggleButton);
    jPanel.add(fontFamilyCombo);

    return jPanel;
  }

  private void edit(Color newColor) {
    if (this.textTargets.isEmpty()) {
      JSONArtifact targetObjToEdit = getTargetObjToEdit(true);
      new ColorEdit(editorInfo, targetObjToEdit, "fill", this.aestheticIndex, oldColor, newColor);
      editorInfo.redrawChart();

      // Remember the applied color so the next ColorEdit records it as the prior value.
      oldColor = newColor;
    }
    else {
      // The compound is added to the undo manager, handed to each ColorEdit, then ended, so the
      // color change on every text target is kept as one edit.
      CompoundEdit cEdit = new CompoundEdit();
      editorInfo.getUndoManager().addEdit(cEdit);

      Iterator<JSONObject> iterator = textTargets.iterator();
      while (iterator.hasNext()) {
        JSONObject targetObjToEdit = iterator.next();

        new ColorEdit(editorInfo, cEdit, targetObjToEdit, "fill", this.aestheticIndex, oldColor, newColor);
      }

      cEdit.end();
      editorInfo.redrawChart();

      oldColor = newColor;
    }
  }

  public void actionPerformed(ActionEvent e) {
    Object src = e.getSource();
    if (src instanceof JComboBox) {
      editFont(fontFamilyCombo);
      fontFamilyCombo.setToolTipText((String) fontFamilyCombo.getSelectedItem());
    }
    else if (src instanceof IntTextField) {
      IntTextField tf = (IntTextField) e.getSource();
      sizeSlider.setValue(Integer.valueOf(tf.getText()));
    }
  }

  public void itemStateChanged(ItemEvent e) {
    // Fires on both selection and deselection. The cast holds because only the two
    // IconToggleButtons register this listener.
    IconToggleButton btn = (IconToggleButton) e.getSource();
    editFont(btn);
  }

  public void stateChanged(ChangeEvent ce) {
    Object src = ce.getSource();
    if (!(src instanceof JSlider))
      return;

    JSlider slider = (JSlider) src;
    // Skip while the thumb is being dragged so one drag yields a single edit on release; the text
    // field is then synced to the slider.
    if (!slider.getValueIsAdjusting()) {
      editFont(slider);
      sizeIntField.setText(String.valueOf(sizeSlider.getValue()));
    }
  }

  private void addTheListeners() {
    colorWellPanel.addChangeListener();
    sizeSlider.addChangeListener(this);
    fontFamilyCombo.addActionListener(this);
    boldToggleButton.addItemListener(this);
    italicToggleButton.addItemListener(this);
  }

  private void removeTheListeners() {
    colorWellPanel.removeChangeListener();
    sizeSlider.removeChangeListener(this);
    fontFamilyCombo.removeActionListener(this);
    boldToggleButton.removeItemListener(this);
    italicToggleButton.removeItemListener(this);
  }

  private void editFont(JComponent comp) {
    // A single target comes from getTargetObjToEdit(true). It is edited only when it is a
    // JSONObject, so an array target gets no font edit.
    if (this.textTargets.isEmpty()) {
      JSONArtifact targetObjToEdit = getTargetObjToEdit(true);

      if (targetObjToEdit instanceof JSONObject)
        editFontForATarget(comp, (JSONObject) targetObjToEdit, false);
    }
    else {
      CompoundEdit cEdit = new CompoundEdit();
      editorInfo.getUndoManager().addEdit(cEdit);
      Iterator<JSONObject> iterator = textTargets.iterator();
      // Snapshot the prior values: editFontForATarget overwrites the *Old fields after each
      // target, so they are restored before every one. E.g. turning bold on for two targets:
      // without the reset the second edit would record old=true instead of false.
      boolean boldOld = isBoldOld, italicOld = isItalicOld;
      String familyOld = fontFamilyOld;
      Length sizeOld = oldSize;
      while (iterator.hasNext()) {
        JSONObject targetObjToEdit = iterator.next();
        isBoldOld = boldOld;
        isItalicOld = italicOld;
        fontFamilyOld = familyOld;
        oldSize = sizeOld;
        // With defer=true the per-target redraw is held back; the chart is redrawn once after the
        // compound ends.
        editFontForATarget(comp, targetObjToEdit, true);
      }

      cEdit.end();
      editorInfo.redrawChart();
    }
  }

  private void editFontForATarget(JComponent comp, JSONObject targetObjToEdit, boolean defer) {
    JSONObject fontObj = (JSONObject) targetObjToEdit.get("font");
    // A style with no font object gets an empty one, so weight, style, family or size can be set
    // on it.
    if (fontObj == null) {
      fontObj = BasicFactory.createJSONObject();
      targetObjToEdit.put("font", fontObj);
    }

    // Only the property of the control that fired is edited; the other font keys stay as they are.
    if (comp == boldToggleButton) {
      new BooleanStringValueEdit(
          editorInfo, fontObj, "weight", isBoldOld, boldToggleButton.isSelected(), "bold", "normal");

      if (!defer)
        editorInfo.redrawChart();

      isBoldOld = boldToggleButton.isSelected();
    }
    else if (comp == italicToggleButton) {
      new BooleanStringValueEdit(
          editorInfo, fontObj, "style", isItalicOld, italicToggleButton.isSelected(), "italic", "normal");

      if (!defer)
        editorInfo.redrawChart();

      isItalicOld = italicToggleButton.isSelected();
    }
    else if (comp == fontFamilyCombo) {
      new StringEdit(
          editorInfo, fontObj, "family", fontFamilyOld, (String) fontFamilyCombo.getSelectedItem());

      if (!defer)
        editorInfo.redrawChart();

      fontFamilyOld = (String) fontFamilyCombo.getSelectedItem();
    }
    else if (comp == sizeSlider) {
      // The new size keeps the previous size's unit; e.g. slider at 14 with oldSize null gives
      // Length("14") with no unit.
      Length newSize = new Length(sizeSlider.getValue() +
          ((oldSize != null && oldSize.getUnit() != null) ? oldSize.getUnit().toString() : ""));
      new ValueEdit(editorInfo, fontObj, "size", oldSize, newSize);

      if (!defer)
        editorInfo.redrawChart();

      oldSize = newSize;
    }
  }
}
