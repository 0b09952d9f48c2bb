package com.ibm.statistics.lighttable.ui.edit.dialogs;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.edit.dialogs.tableproperties.IPreviewChangeConnector;
import com.ibm.statistics.lighttable.ui.edit.dialogs.tableproperties.TablePropDlg;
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

/**
 * this class will be the base class for Tab panels.
 * LtBasePropDialog will have a reference to this class.
 * 
 */
public abstract class BasePropTabPanel extends JPanel implements IPreviewChangeConnector
{
	/**
	 * Pixel gap for subclasses to use when laying out controls.
	 */
	protected static final int GAP = 5;
	protected LtEditorInfo mEditorInfo;
	protected LtBasePropDialog mParentDlg;
	protected PreviewCanvas mPreviewCanvas;
	protected boolean	mIsModified;
	protected Vector<Object> mComponentOrder; 
	protected int mId = 0;
	protected TableUIProperties mTableUIProp;
	protected boolean mDoListening;
	
	public BasePropTabPanel(LtBasePropDialog parentDlg, LtEditorInfo editorInfo){
		mEditorInfo = editorInfo;
		mParentDlg  = parentDlg;
		// With no parent dialog, mTableUIProp stays null and the preview getters return null;
		// setModifiedState then fails on the null mParentDlg.
		if(parentDlg != null){
			mTableUIProp = parentDlg.getTableUIProp();
		}
		mComponentOrder = new Vector<Object>();
	}
	
	/**
	 * used to validate the user input.
	 * this function should be used in the implementation of this abstract class by validating
	 * and setting an error message.  the error message should contain a key to the corresponding component
	 *
	 */	
	protected boolean isValidTab(){
		// Subclasses override this to reject input; the default accepts everything.
		return true;		
	}
	
	/**
	 * initialize the tab after gui creation is done.
	 *
	 */
	protected abstract void initTab();
	
	/**
	 * apply the change of this tab to the model.
	 * 
	 *<BR>
	 * if parameter compoundEdit is null, the change cannot be undone; if not null, then it is
	 * OK to add an edit to this argument.
	 */
	protected abstract void applyTab (CompoundEdit compoundEdit);
	
	/**
	 * abstract function to launch help for each tab.
	 *
	 */
	protected abstract void launchHelp();
	
	/**
	 * convenient method to get the visualization spec for sample box
	 */
	protected VisualizationSpecification getSampleVisSpec() {
		// Null when the panel was built without a parent dialog.
		if (mTableUIProp != null) {
			return mTableUIProp.getPreviewVisSpec();
		}
		return null;
	}
	
	/**
	 * convenient method to get the visualization spec for decimal align sample box
	 */
	protected VisualizationSpecification getDecoSampleVisSpec() {
		if (mTableUIProp != null) {
			return mTableUIProp.getDecoPreviewVisSpec();
		}
		return null;
	}
	
	/**
	 * Integer spinner whose changes are passed on to onSpinnerChanged, so subclasses need only
	 * that one hook.
	 */
	protected NumberSpinner createNumberSpinner (int startNumber, int endNumber, int value, 
			 boolean wrap, int widthChars) {
		return new NumberSpinner (startNumber, endNumber, value, wrap, widthChars)
			{
				protected void onNumberChanged (NumberSpinner spinner) {
					onSpinnerChanged (spinner);
				}
			};
	}
	
	/**
	 * Create a NumberSpinner for decimal values
	 * @param startNumber
	 * @param endNumber
	 * @param value
	 * @param accuracy unused; an accuracy of 2 is always used
	 * @param wrap
	 * @param increment
	 */
	protected NumberSpinner createNumberSpinner (double startNumber, double endNumber, double value, 
			 int accuracy,
			 boolean wrap, double increment) {
		// Decimal spinner; the accuracy argument is ignored and 2 is passed instead.
		return new NumberSpinner (startNumber, endNumber, value, 2, wrap, increment)
			{
				protected void onNumberChanged (NumberSpinner spinner) {
					onSpinnerChanged (spinner);
				}
			};
	}

	/**
	 * Called when a spinner created by this panel changes its value. Optional override.
	 * @param spinner
	 */
	protected void onSpinnerChanged (NumberSpinner spinner) {
	}
	
	 /**
	   * pop up a dialog with a message.
	   * WarningDialog => OK button
	   */ 
	 public static void showWarningDialog (JComponent comp, String messagestr, String title)
	 {
		 showWarningDialog(comp, messagestr, title, true);
	 }
	 public static void showWarningDialog (JComponent comp, String messagestr, String title, boolean sound)
	 {
		 // The dialog is built on the top-level window, so the owner is the frame or dialog and
		 // not the component.
		 Container contentPane = comp.getTopLevelAncestor();
		 JOptionPane pane = new JOptionPane (messagestr,
				 JOptionPane.WARNING_MESSAGE);
		 
		 JDialog dialog = pane.createDialog(contentPane, title);
		 // Passing null centers the dialog on the screen and not on its owner.
		 dialog.setLocationRelativeTo( null );
		 
		 // beeps regardless of sound
		 Toolkit.getDefaultToolkit().beep();
		 // Modal, so this call blocks until the user closes the warning.
		 dialog.setVisible(true);
	 }
	 
	 
	 public void showErrorMessage(String messagestr, String title)
	 {
		 BasePropTabPanel.showWarningDialog (this, messagestr, title);
	 }
	
	public void setModifiedState(boolean state){
		mIsModified = state;
		// Every change updates the parent's Apply button, so mParentDlg must not be null.
		mParentDlg.enableApply(mIsModified);
	}
	
	public boolean  getModifiedState(){
		return mIsModified;
	}
	
	/**
	 * load a spinner.
	 * @param spinner
	 * @param baseStrObj
	 */
	protected void loadMeasureSpinner(NumberSpinner spinner, Object baseStrObj){
		String Measurement = mEditorInfo.getMeasurementStr();
		Object value = baseStrObj;
		if(baseStrObj != null){
			// The first measurement system value is taken to be points; only then is the value
			// rounded to a whole number.
			boolean isPoint = Measurement.equals(IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES[0]);
			
			int intVal = 0;
			if(baseStrObj instanceof Length){
				// Length values are changed to the user's unit; any other type is passed to the
				// spinner unchanged.
				value = BaseTableProperties.convertToUserUnitValue ((Length) baseStrObj, Measurement);
			}
			if (isPoint) {
				//with points the spinner is given an integer value, otherwise the value as is.
				if (value instanceof Double)
					intVal = (int) Math.round((Double) value);
				else if (value instanceof Float)
					intVal = Math.round ((Float) value);			
			}
			Object outValue = isPoint? intVal: value;
			spinner.setValue(outValue);
		}				
	}
	
	/**
	 * set the enable state of the component.
	 * if component is a container (JPanel, or JDialog)
	 * it will invoke the method on all the children.
	 */
	protected void setComponentEnableState(Component comp, boolean bState){
		if(comp instanceof JTextField){
			((JTextField) comp).setEditable(bState);
			
		}
		if(comp instanceof Container){
			Component[] cList = ((Container) comp).getComponents();
			// Children are handled first, so a whole subtree ends up in the same state as the
			// container.
			for (int i=0; i < ((Container) comp).getComponentCount(); i++){
				setComponentEnableState (cList[i], bState);
			}	
			comp.setEnabled(bState);
			if (comp instanceof JPanel) {
				enableTitledBorder ((JPanel) comp, bState);
			}
			
		}
	}
	
	protected void enableTitledBorder (JPanel panel, boolean enabled) {
		Border border = panel.getBorder();
		UIManager.getColor("Button.disabled");
		if (border instanceof TitledBorder) {
			((TitledBorder) border).setTitleColor (UIManager.getColor("TitledBorder.titleColor"));
		}
	}
	protected void firePreviewScaleChangeEvent(){
		if(mParentDlg instanceof TablePropDlg){
			((TablePropDlg)mParentDlg).firePreviewScaleChangeEvent();
		}
		
	}
	
	protected void firePreviewXmlChangeEvent(){
		if(mParentDlg instanceof TablePropDlg){
			((TablePropDlg)mParentDlg).firePreviewXmlChangeEvent();
		}
		
	}
	
	/**
	 * set the component order for this tab.
	 * the order should be a sequence left to right; top to bottom.
	 *
	 */
	protected void setComponentOrder() {
		
	}
	/**
	 * return a vector storing the components in sequence: left to right; top to bottom.
	 */
	public Vector<Object> getComponentOrder() {
		return mComponentOrder;
	}

	public int getTabID() {
		return mId;
	}

	public void setTabID(int id) {
		mId = id;
	}

	public void scaleChanged() {
		// A scale change marks the preview for rescaling before it redraws.
		mPreviewCanvas.turnOnNeedRefreshScale();
		mPreviewCanvas.xmlRefresh();
	}

	public void xmlChanged() {
		mPreviewCanvas.xmlRefresh();
		
	}
	
}
