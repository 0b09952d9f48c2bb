/*
 * Modal dialog for the table's print properties. The constructor builds the controls, loads them
 * from the print-properties table held in the table properties, then packs the dialog and centers
 * it on the parent. Values are stored as strings under fixed keys. OK writes every control back
 * under the same keys, snapshots the old properties first, and records an ApplyTableLookEdit
 * inside a compound undo edit before reloading the table. Cancel only disposes. The same listener
 * keeps the separate-page check enabled only while the all-layers check is ticked.
 */
package com.ibm.statistics.lighttable.ui.edit.dialogs;

import com.ibm.statistics.lighttable.ui.LtEditorFrame;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.edit.dialogs.tableproperties.TableUIProperties;
import com.ibm.statistics.lighttable.ui.edit.undo.ApplyTableLookEdit;
import com.spss.shared.export.table_look.TableProperties;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.undo.CompoundEdit;

/**
 * The printing options of the table: layers, rescaling, widow/orphan lines and the continuation
 * text. OK writes them into the table properties and applies them to the table as one undoable
 * step.
 */
@SuppressWarnings("serial")
public class LtPrintOptionsDialog extends LtBaseDialog implements ActionListener
{
	static String copyright()
	{
		return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n";
	}

	/**
	 * Its undo manager and table receive the change when OK is pressed.
	 */
	private LtEditorInfo mEditorInfo;
	/**
	 * Holds the table properties whose print-properties table is read on open and written on OK.
	 */
	private TableUIProperties mTableUIProp;

	private JCheckBox mAllLayers;
	private JCheckBox mLayerOnPage;
	private JCheckBox mRescaleWide;
	private JCheckBox mRescaleLong;
	private JSpinner mLines;
	private JTextField mContText;
	private JRadioButton mContBottom;
	private JRadioButton mContTop;
	private JButton mOkButton;
	private JButton mCancelButton;

	public LtPrintOptionsDialog(LtEditorFrame parent, ResourceBundle bundle, String helpId, LtEditorInfo editorInfo,
			TableUIProperties tblUIProp)
	{
		super(parent, LtResUtil.getString("TablePrintingTitle"), true, bundle, helpId);
		mEditorInfo = editorInfo;
		mTableUIProp = tblUIProp;
		// The controls must exist before loadValues fills them, and pack comes after both so the
		// size fits the loaded text.
		buildControls();
		loadValues();
		pack();
		setLocationRelativeTo(parent);
	}

	/**
	 * OK, Cancel and Help are laid out centered. OK and Cancel both route through this dialog's
	 * actionPerformed, and OK is the default button, so Enter applies the values.
	 */
	@Override
	protected JPanel setupCmdButtonPanel()
	{
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		panel.setBorder(BorderFactory.createEmptyBorder(GAP, GAP, GAP, GAP));
		mOkButton = new JButton(LtResUtil.getString("PropertyOK"));
		mCancelButton = new JButton(LtResUtil.getString("PropertyCancel"));
		mHelpBtn = new JButton(createHelpAction());
		mOkButton.addActionListener(this);
		mCancelButton.addActionListener(this);
		panel.add(mOkButton);
		panel.add(mCancelButton);
		panel.add(mHelpBtn);
		getRootPane().setDefaultButton(mOkButton);
		return panel;
	}

	/**
	 * The check box's label and mnemonic both come from the same resource key.
	 */
	private JCheckBox createCheck(String key)
	{
		JCheckBox check = new JCheckBox(LtResUtil.getString(key));
		check.setMnemonic(LtResUtil.getAccessKey(key));
		return check;
	}

	private void buildControls()
	{
		mViewPanel.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		int anchor = GridBagConstraints.FIRST_LINE_START;
		Insets insets = new Insets(2, 5, 2, 5);

		mAllLayers = createCheck("TablePropPrintAllLayer");
		mLayerOnPage = createCheck("TablePropPrintOnPage");
		mRescaleWide = createCheck("TablePropPrintRescaleWide");
		mRescaleLong = createCheck("TablePropPrintRescaleLong");
		// The widow/orphan line count starts at 2, with bounds of 1 to 100 and a step of 1.
		mLines = new JSpinner(new SpinnerNumberModel(2, 1, 100, 1));
		JLabel linesLabel = new JLabel(LtResUtil.getString("TablePropPrintLines"));
		linesLabel.setDisplayedMnemonic(LtResUtil.getAccessKey("TablePropPrintLines"));
		linesLabel.setLabelFor(mLines);
		// Starts with the resource's continuation text; loadValues replaces it only when the
		// properties hold one.
		mContText = new JTextField(LtResUtil.getString("TablePropPrintContText"), 15);
		JLabel contLabel = new JLabel(LtResUtil.getString("TablePropPrintContTextLabel"));
		contLabel.setDisplayedMnemonic(LtResUtil.getAccessKey("TablePropPrintContTextLabel"));
		contLabel.setLabelFor(mContText);

		JPanel posPanel = new JPanel(new GridBagLayout());
		posPanel.setBorder(BorderFactory.createTitledBorder(LtResUtil.getString("TablePropPrintPositionTitle")));
		mContBottom = new JRadioButton(LtResUtil.getString("TablePropPrintBottom"));
		mContBottom.setMnemonic(LtResUtil.getAccessKey("TablePropPrintBottom"));
		mContTop = new JRadioButton(LtResUtil.getString("TablePropPrintTop"));
		mContTop.setMnemonic(LtResUtil.getAccessKey("TablePropPrintTop"));
		// Grouping makes the two positions exclusive, but both can stay unselected when neither
		// key is stored as true.
		ButtonGroup group = new ButtonGroup();
		group.add(mContBottom);
		group.add(mContTop);
		LtBasePropDialog.addUsingGBL(posPanel, mContBottom, gbc, 0, 0, 1, 1, anchor, insets);
		LtBasePropDialog.addUsingGBL(posPanel, mContTop, gbc, 0, 1, 1, 1, anchor, insets);

		// Only the all-layers box is listened to, so actionPerformed can update the separate-page
		// box when it is clicked.
		mAllLayers.addActionListener(this);

		LtBasePropDialog.addUsingGBL(mViewPanel, mAllLayers, gbc, 0, 0, 2, 1, anchor, insets);
		// Indented 25 pixels on the left, under the all-layers box it depends on.
		LtBasePropDialog.addUsingGBL(mViewPanel, mLayerOnPage, gbc, 0, 1, 2, 1, anchor, new Insets(2, 25, 2, 5));
		LtBasePropDialog.addUsingGBL(mViewPanel, mRescaleWide, gbc, 0, 2, 2, 1, anchor, insets);
		LtBasePropDialog.addUsingGBL(mViewPanel, mRescaleLong, gbc, 0, 3, 2, 1, anchor, insets);
		LtBasePropDialog.addUsingGBL(mViewPanel, linesLabel, gbc, 0, 4, 1, 1, anchor, insets);
		LtBasePropDialog.addUsingGBL(mViewPanel, mLines, gbc, 1, 4, 1, 1, anchor, insets);
		LtBasePropDialog.addUsingGBL(mViewPanel, contLabel, gbc, 0, 5, 1, 1, anchor, insets);
		LtBasePropDialog.addUsingGBL(mViewPanel, mContText, gbc, 1, 5, 1, 1, anchor, insets);
		LtBasePropDialog.addUsingGBL(mViewPanel, posPanel, gbc, 0, 6, 2, 1, anchor, insets);
	}

	/**
	 * A missing key gives the default. Any other value goes through Boolean.parseBoolean, so only
	 * a case-insensitive "true" reads as true; for example, "yes" reads as false.
	 */
	private static boolean isTrue(Hashtable<Object, Object> props, String key, boolean def)
	{
		Object value = props.get(key);
		return value == null ? def : Boolean.parseBoolean(value.toString());
	}

	private void loadValues()
	{
		Hashtable<Object, Object> props = mTableUIProp.getTableProp().getPrintProperties();
		mAllLayers.setSelected(isTrue(props, "printAllLayers", false));
		mLayerOnPage.setSelected(isTrue(props, "printEachLayerOnSeparatePage", false));
		mRescaleWide.setSelected(isTrue(props, "rescaleWideTableToFitPage", false));
		mRescaleLong.setSelected(isTrue(props, "rescaleLongTableToFitPage", false));
		// Read here and written in applyValues under the same key, windowOrphanLines.
		Object lines = props.get("windowOrphanLines");
		if (lines != null)
		{
			try
			{
				// A non-integer string such as "2.5" throws NumberFormatException, a subclass of
				// IllegalArgumentException, so it is caught and the spinner keeps its starting 2.
				mLines.setValue(Integer.valueOf(Integer.parseInt(lines.toString())));
			}
			catch (IllegalArgumentException e)
			{
				// not a number or out of range: the default stays
			}
		}
		Object text = props.get("continuationText");
		if (text != null)
		{
			mContText.setText(text.toString());
		}
		// Each radio button is set from its own key. If both are stored as true, the group
		// deselects bottom when top is set, so only top ends up selected.
		mContBottom.setSelected(isTrue(props, "continuationTextAtBottom", false));
		mContTop.setSelected(isTrue(props, "continuationTextAtTop", false));
		// Setting selection in code fires no action event, so the dependent box is synced here to
		// the loaded all-layers value.
		mLayerOnPage.setEnabled(mAllLayers.isSelected());
	}

	private void applyValues()
	{
		TableProperties tp = mTableUIProp.getTableProp();
		// Must run before the puts below, which change tp's own print-properties table.
		TableProperties oldTp = new TableProperties();
		oldTp.cloneValues(tp);

		// Every control is written back as a string, matching how loadValues parses them; for
		// example, the spinner's Integer 3 is stored as "3".
		Hashtable<Object, Object> props = tp.getPrintProperties();
		props.put("printAllLayers", Boolean.toString(mAllLayers.isSelected()));
		props.put("printEachLayerOnSeparatePage", Boolean.toString(mLayerOnPage.isSelected()));
		props.put("rescaleWideTableToFitPage", Boolean.toString(mRescaleWide.isSelected()));
		props.put("rescaleLongTableToFitPage", Boolean.toString(mRescaleLong.isSelected()));
		props.put("windowOrphanLines", mLines.getValue().toString());
		props.put("continuationText", mContText.getText());
		props.put("continuationTextAtBottom", Boolean.toString(mContBottom.isSelected()));
		props.put("continuationTextAtTop", Boolean.toString(mContTop.isSelected()));

		CompoundEdit edit = new CompoundEdit();
		// The compound edit is added before it is filled and ended after, so the table-look change
		// is one undo step.
		mEditorInfo.getUndoManager().addEdit(edit);
		new ApplyTableLookEdit(mEditorInfo, edit, oldTp, tp, false);
		edit.end();
		mEditorInfo.reloadAndRedrawTable(false);
	}

	public void actionPerformed(ActionEvent e)
	{
		Object src = e.getSource();
		// Nothing is written before applyValues, so Cancel closes without changing the properties.
		if (src == mOkButton)
		{
			applyValues();
			dispose();
		}
		else if (src == mCancelButton)
		{
			dispose();
		}
		else if (src == mAllLayers)
		{
			// Runs on each click of the all-layers box. A disabled separate-page box keeps its
			// check, and applyValues still stores that value.
			mLayerOnPage.setEnabled(mAllLayers.isSelected());
		}
	}
}
