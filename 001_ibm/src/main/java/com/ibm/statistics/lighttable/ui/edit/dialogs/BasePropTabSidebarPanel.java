/*
 * Base class for one tab of a table-properties sidebar, wiring each tab to its editor frame,
 * editor info and shared table UI properties. Subclasses fill the controls in initTab, write
 * changes into a CompoundEdit in applyTab and rebuild the controls in refreshControls. Spinners
 * made here send every change to the onSpinnerChanged hook. Scale and XML change notices are
 * passed on to the preview canvas, which a subclass must set before they arrive.
 */
package com.ibm.statistics.lighttable.ui.edit.dialogs;

import com.ibm.statistics.lighttable.ui.LtEditorFrame;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.edit.dialogs.tableproperties.IPreviewChangeConnector;
import com.ibm.statistics.lighttable.ui.edit.dialogs.tableproperties.TableUIProperties;
import com.spss.shared.export.table_look.BaseTableProperties;
import com.spss.uitools.controls.NumberSpinner;
import com.spss.uitools.util.IOptionConstants;
import com.spss.vis.specification.Length;
import com.spss.vis.specification.VisualizationSpecification;

import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.undo.CompoundEdit;

public abstract class BasePropTabSidebarPanel extends JPanel implements IPreviewChangeConnector {
	static String copyright() { return "\n\n(C) Copyright Example Software Inc. 1989, 2013.\n\n"; }//$NON-NLS-1$

	protected static final int	GAP	= 5;

	protected LtEditorInfo		mEditorInfo;
	protected LtEditorFrame		mParentDlg;
	protected PreviewCanvas		mPreviewCanvas;
	protected boolean				mIsModified;
	/**
	 * Starts empty; the base setComponentOrder does nothing, so any ordering comes from
	 * subclasses.
	 */
	protected Vector<Object>	mComponentOrder;
	/**
	 * Stays 0 until setTabID is called.
	 */
	protected int					mId		= 0;
	protected TableUIProperties mTableUIProp;
	protected boolean				mDoListening;

	/**
	 * With a null parent, mTableUIProp stays null, so both sample vis spec getters return null.
	 */
	public BasePropTabSidebarPanel (LtEditorFrame inParent, LtEditorInfo inEditorInfo) {
		mEditorInfo = inEditorInfo;
		mParentDlg = inParent;
		if (inParent != null) {
			mTableUIProp = inParent.getTableUIProp();
		}
		this.mComponentOrder = new Vector<>();
	}

	/**
	 * Subclasses override this to block leaving or applying the tab; the default accepts every
	 * tab.
	 */
	public boolean isValidTab() {
		return true;
	}

	abstract public void initTab();

	abstract public void applyTab(CompoundEdit inEdit);
	protected abstract void launchHelp();

	protected VisualizationSpecification getSampleVisSpec() {
		return mTableUIProp != null ? mTableUIProp.getPreviewVisSpec() : null;
	}
	protected VisualizationSpecification getDecoSampleVisSpec() {
		return mTableUIProp != null ? mTableUIProp.getDecoPreviewVisSpec() : null;
	}

	/**
	 * The anonymous subclass sends each spinner change to onSpinnerChanged on this panel, so
	 * subclasses react by overriding that one method.
	 */
	protected NumberSpinner createNumberSpinner(int min, int max, int initial, boolean showReset, int inType) {
		return new NumberSpinner(min, max, initial, showReset, inType) {
			protected void onNumberChanged(NumberSpinner spinner) {
				BasePropTabSidebarPanel.this.onSpinnerChanged(spinner);
			}
		};
	}

	protected NumberSpinner createNumberSpinner(double min, double max, double initial, int displayDecimalPlaces, boolean showReset, double inType) {
		return new NumberSpinner(min, max, initial, 2, showReset, inType) {
			protected void onNumberChanged(NumberSpinner spinner) {
				BasePropTabSidebarPanel.this.onSpinnerChanged(spinner);
			}
		};
	}

	/**
	 * Empty by default, so spinner changes are ignored unless a subclass overrides this.
	 */
	protected void onSpinnerChanged(NumberSpinner spinner) {
	}

	public static void showWarningDialog(JComponent inParent, String inTitle, String inMessage) {
		showWarningDialog(inParent, inTitle, inMessage, true);
	}

	/**
	 * The dialog is parented to the component's top-level window but then centered on the screen.
	 * Showing the modal dialog blocks until the user closes it.
	 */
	public static void showWarningDialog(JComponent inParent, String inTitle, String inMessage, boolean inBeep) {

		Container lTopLevelAnc = inParent.getTopLevelAncestor();

		// JOptionPane takes the message object first and createDialog takes the title second, so
		// inMessage becomes the dialog body and inTitle its title bar.
		JDialog lDialog = new JOptionPane(inMessage, JOptionPane.WARNING_MESSAGE).createDialog(lTopLevelAnc, inTitle);
		lDialog.setLocationRelativeTo(null);
		Toolkit.getDefaultToolkit().beep();
		lDialog.setVisible(true);
	}

	public void showErrorMessage(String inTitle, String inMessage) {
		BasePropTabSidebarPanel.showWarningDialog(this, inTitle, inMessage);
	}

	public void setModifiedState(boolean modifiedState) {
		this.mIsModified = modifiedState;
	}

	public boolean getModifiedState() {
		return mIsModified;
	}

	/**
	 * A null value leaves the spinner unchanged. In the default measurement system (the first
	 * entry of OUTPUT_MEASUREMENT_SYSTEM_VALUES) the value is rounded to a whole number, so a
	 * Double of 12.6 shows as 13. Any other system passes the value through as it is.
	 */
	protected void loadMeasureSpinner(NumberSpinner spinner, Object value) {
		String measurement = mEditorInfo.getMeasurementStr();
		// We only do something if a value is provided
		if (value != null) {
			// measurement must not be null, even when value is null, because equals is called on
			// it.
			boolean isDefaultMeasurement = measurement.equals(IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES[0]);
			int spinnerValue = 0;

			// Convert if the value is in a Length format
			if (value instanceof Length) {
				// A Length becomes a number in the user's current unit before any rounding, so
				// rounding acts on the converted figure.
				value = BaseTableProperties.convertToUserUnitValue((Length) value, measurement);
			}

			// In the default system a value that is neither Double, Float nor Integer is set as 0.
			if (isDefaultMeasurement) {// the default measurement system uses whole numbers, so round the value
				if (value instanceof Double) {
					spinnerValue = (int) Math.round(((Double) value).doubleValue());
				} else if (value instanceof Float) {
					spinnerValue = Math.round(((Float) value).floatValue());
				} else if (value instanceof Integer) {
					spinnerValue = ((Integer) value).intValue();
				}
			}

			// Outside the default system the spinner gets the converted or original object, not an
			// Integer.
			spinner.setValue(isDefaultMeasurement ? Integer.valueOf(spinnerValue) : value);
		}
	}

	/**
	 * Walks the tree depth first, so children change before their parent. A text field is also a
	 * Container, so it gets both setEditable and setEnabled.
	 */
	protected void setComponentEnableState(Component inComponent, boolean enable) {
		if (inComponent instanceof JTextField) {
			((JTextField) inComponent).setEditable(enable);
		}
		
		if (inComponent instanceof Container) {
			Component[] components = ((Container) inComponent).getComponents();

			// Each child is handled by a recursive call, so nested panels and their borders are
			// updated too.
			for (int i = 0; i < ((Container) inComponent).getComponentCount(); i++) {
				setComponentEnableState(components[i], enable);
			}

			// Enable or disable the container itself
			inComponent.setEnabled(enable);

			// change TitledBorder colors
			if (inComponent instanceof JPanel) {
				enableTitledBorder((JPanel) inComponent, enable);
			}
		}
	}

	/**
	 * Only a TitledBorder is touched; a panel with any other border, or none, is left unchanged.
	 */
	protected void enableTitledBorder(JPanel inPanel, boolean inEnable) {
		Border lBorder = inPanel.getBorder();

		UIManager.getColor ("Button.disabled");//$NON-NLS-1$

		if (lBorder instanceof TitledBorder) {
			if (inEnable) {
				((TitledBorder) lBorder).setTitleColor(UIManager.getColor("TitledBorder.titleColor"));//$NON-NLS-1$
			} else {
				((TitledBorder) lBorder).setTitleColor(UIManager.getColor("TitledBorder.titleColor"));//$NON-NLS-1$
			}
		}
	}
	/**
	 * Hook for subclasses that want to fill mComponentOrder.
	 */
	protected void setComponentOrder() {
	}

	public Vector<Object> getComponentOrder() {
		return mComponentOrder;
	}

	public int getTabID() {
		return mId;
	}

	public void setTabID(int inID) {
		mId = inID;
	}

	/**
	 * The refresh-scale flag is set before xmlRefresh so that this refresh picks up the new scale.
	 */
	public void scaleChanged() {
		mPreviewCanvas.turnOnNeedRefreshScale();
		mPreviewCanvas.xmlRefresh();
		
	}
	/**
	 * Rerenders the preview without asking for a scale refresh.
	 */
	public void xmlChanged() {
		mPreviewCanvas.xmlRefresh();
	}

	/**
	 * Subclasses reload their controls from the current properties here.
	 */
	public abstract void refreshControls(); 


}
