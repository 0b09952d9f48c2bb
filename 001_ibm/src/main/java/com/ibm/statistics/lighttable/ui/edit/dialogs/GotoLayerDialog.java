/*
 * Runs a modal dialog where the user picks one category for each layer dimension of the current
 * table and then jumps to the layer matching that combination. The constructor reads dimension
 * labels and category sets from the editor's layer control data. It seeds each dimension's chosen
 * index from the current layer's key, then builds a dimension list beside a category list. Picking
 * a dimension refills the category list with that dimension's categories and its remembered
 * choice, while picking a category stores the index and rewrites that dimension's row. OK and
 * Apply join the stored indices with ";" into a key, look it up in the key-to-layer map and go to
 * that layer when it exists.
 */
package com.ibm.statistics.lighttable.ui.edit.dialogs;

import com.ibm.statistics.lighttable.data.LtLayerControlData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.edit.undo.GotoLayerEdit;
import com.spss.uitools.dialogs.UIToolDialogUtil;
import com.spss.uitools.help.StatsHelp;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A dialog for choosing the category of each layer dimension to go to.
 */
@SuppressWarnings("serial")
public class GotoLayerDialog extends LtBaseDialog implements ActionListener, ListSelectionListener {
	
	static String copyright() {
		return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n";
	}
	/** Information about the current editor (doc/vizId etc) */
	private LtEditorInfo mEditorInfo;
	private JList mDimensionList;
	private JList mCategoryList;
	protected JPanel mButtonsPanel;
	private JButton mOkBtn;
	private JButton mCancelBtn;
	private JButton mApplyBtn;
	private JButton mHelpBtn;
	private JLabel mDynmLbl;
	private String[] mLayerLabelsArray;
	/**
	 * Chosen category index for each dimension, parallel to mLayerLabelsArray; entries stay 0
	 * unless loadLayer finds the current layer's key.
	 */
	private int[] mCategorySelectionArray;
    private LayerVariableListModel mModel;
    /**
     * Set by every selection change; applyLayer does nothing while it is false and clears it only
     * after a matching layer is found.
     */
    private boolean mIsDirty;
	/**
	 * Categories of each dimension in their set order, so entry i belongs to dimension i and the
	 * indices in mCategorySelectionArray point into it.
	 */
	private ArrayList<Vector<String>> mDimCategoryList;
	

    public GotoLayerDialog(JFrame frame, ResourceBundle resourceBundle, String topic, LtEditorInfo ei) {
        super(frame, LtResUtil.getString("GoToLayerCategory"), true, resourceBundle, topic); //$NON-NLS-1$
        mEditorInfo = ei;
        mEditorInfo.setupMacHelpButton(mHelpBtn);

        mLayerLabelsArray = getLayerVariableLabels(mEditorInfo);
        
        // The array must be sized before loadLayer writes into it, and getLayerData must run
        // before the model is built because getACategoryLabel reads mDimCategoryList.
        mCategorySelectionArray = new int[mLayerLabelsArray.length];
        loadLayer();
        
        getLayerData();
        
        mModel = new LayerVariableListModel(getDimensionListItems());
        
        mDimensionList    = new JList(mModel);
        mCategoryList = new JList();
        mDimensionList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        mCategoryList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        JLabel dimensionLbl = new JLabel(LtResUtil.getString("GoToLayerDim"));   //$NON-NLS-1$
        dimensionLbl.setDisplayedMnemonic(((Integer) LtResUtil.getObject("GoToLayerDim_KEY")).intValue());   //$NON-NLS-1$
        dimensionLbl.setLabelFor(mDimensionList);

        JLabel categoryLbl = new JLabel(LtResUtil.getString("GoToLayerStat"));   //$NON-NLS-1$
        categoryLbl.setDisplayedMnemonic(((Integer) LtResUtil.getObject("GoToLayerStat_KEY")).intValue());   //$NON-NLS-1$
        categoryLbl.setLabelFor(mCategoryList);

        int listWidth = dimensionLbl.getPreferredSize().width + 50;
        // Integer arithmetic: a label 100 wide gives listWidth 150 and 150*4/5*15/14 = 128, so the
        // dimension pane is 150x64 and the category pane 120x128.
        int listHeight = listWidth * 4/5 * 15 / 14;

        JScrollPane js = new JScrollPane(mDimensionList);
        JScrollPane js2 = new JScrollPane(mCategoryList);
        js.setPreferredSize(new Dimension(listWidth, listHeight/2));
        js2.setPreferredSize(new Dimension(listWidth*4/5, listHeight));
        mViewPanel.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.HORIZONTAL;
        int anchor = GridBagConstraints.FIRST_LINE_START;
        Insets labelInsets = new Insets(4, GAP, 4, GAP);
        mDimensionList.addListSelectionListener(this);
        mCategoryList.addListSelectionListener(this);
        mDynmLbl = new JLabel();
        
        // Listeners are already attached, so this selection fires valueChanged, which fills the
        // category list and the dynamic label with the first dimension.
        mDimensionList.setSelectedIndex(0);
        gbc.weightx = 0.0;
        LtBasePropDialog.addUsingGBL(mViewPanel, dimensionLbl, gbc, 0, 0, 1, 1, anchor, labelInsets);
        LtBasePropDialog.addUsingGBL(mViewPanel, categoryLbl, gbc, 1, 0, 1, 1, anchor, new Insets(4, 3*GAP, 4, 0));
        gbc.weightx = 1.0;
        LtBasePropDialog.addUsingGBL(mViewPanel, mDynmLbl, gbc, 2, 0, 1, 1, anchor, new Insets(4, 0, 4, GAP));
        
        LtBasePropDialog.addUsingGBL(mViewPanel, js, gbc, 0, 1, 1, 1, anchor, labelInsets);        
        gbc.weighty = 1.0;
        LtBasePropDialog.addUsingGBL(mViewPanel, js2, gbc, 1, 1, 2, 1, anchor, new Insets(4, 3*GAP, 4, GAP));

		// Cleared because the initial selection above marked the dialog dirty without any user
		// choice.
		mIsDirty = false;
		
		pack();
		setLocationRelativeTo(frame);
		// The dialog is modal, so the constructor does not return until the dialog is closed.
		setVisible(true);
    }

    public void doHelp() {
        StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE, "idh_idd_goto_layer"); //$NON-NLS-1$
    }

    protected JPanel setupCmdButtonPanel() {
        mButtonsPanel = new JPanel();
        mButtonsPanel.setBorder(BorderFactory.createEmptyBorder(GAP, GAP, GAP, GAP));

        mOkBtn = new JButton(LtResUtil.getString("IDS_OK")); //$NON-NLS-1$
        mCancelBtn = new JButton(LtResUtil.getString("IDS_CANCEL")); //$NON-NLS-1$
        mApplyBtn = new JButton(LtResUtil.getString("PropertyApply")); //$NON-NLS-1$
        mApplyBtn.setMnemonic(((Integer) LtResUtil.getObject("PropertyApply_KEY")).intValue()); //$NON-NLS-1$

        mHelpBtn = new JButton(LtResUtil.getString("Help")); //$NON-NLS-1$

        // Buttons go in a centered row when placed below, otherwise in a column separated by GAP
        // struts.
        if (UIToolDialogUtil.areCommandButtonsBelow()) {
            mButtonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
            mButtonsPanel.add(mOkBtn);
            mButtonsPanel.add(mCancelBtn);
            mButtonsPanel.add(mApplyBtn);
            mButtonsPanel.add(mHelpBtn);
        } else {
            BoxLayout layout = new BoxLayout(mButtonsPanel, BoxLayout.Y_AXIS);
            mButtonsPanel.setLayout(layout);
            int buttonSeparation = GAP;
            mButtonsPanel.add(mOkBtn);
            mButtonsPanel.add(Box.createVerticalStrut(buttonSeparation));
            mButtonsPanel.add(mCancelBtn);
            mButtonsPanel.add(Box.createVerticalStrut(buttonSeparation));
            mButtonsPanel.add(mApplyBtn);
            mButtonsPanel.add(Box.createVerticalStrut(buttonSeparation));
            mButtonsPanel.add(mHelpBtn);
        }

        // Pressing Enter triggers OK.
        getRootPane().setDefaultButton(mOkBtn);

        mOkBtn.addActionListener(this);
        mCancelBtn.addActionListener(this);
        mApplyBtn.addActionListener(this);
        mHelpBtn.addActionListener(this);

        return mButtonsPanel;
    }

    /**
     * Handle action events.
     * 
     * @param e the action event.
     */
    public void actionPerformed(ActionEvent e) {
        Object s = e.getSource();
        // OK applies and closes; Apply applies and keeps the dialog open; Cancel closes without
        // applying, though an earlier Apply is kept.
        if (s == mOkBtn) {
            applyLayer();
            this.dispose();
        }
        else if (s == mCancelBtn) {
            this.dispose();
        }
        else if (s == mApplyBtn) {
            applyLayer();
        }
        else if (s == mHelpBtn) {
            this.doHelp();
        }
    }

	@Override
	public void valueChanged(ListSelectionEvent e) {
		if (!e.getValueIsAdjusting()) { // The list has reached its final value when getValueIsAdjusting is false  
			Object s = e.getSource();
			if (s == mDimensionList) {
				int dimIndex = mDimensionList.getSelectedIndex();
				if (dimIndex >= 0) {
					mDynmLbl.setText(mLayerLabelsArray[dimIndex]);
					Vector<String> dimValues = mDimCategoryList.get(dimIndex);
					// detach the listener so refilling the category list is not taken as a category change
					mCategoryList.removeListSelectionListener(this);
					mCategoryList.setListData(dimValues);
	                // Restores the category remembered for this dimension; switching dimensions
	                // alone also marks the dialog dirty.
	                mCategoryList.setSelectedIndex(mCategorySelectionArray[dimIndex]);
	                mCategoryList.addListSelectionListener(this);
	                mIsDirty = true;
				}
			} else if (s == mCategoryList) {
				int dimIndex = mDimensionList.getSelectedIndex();
				int catIndex = mCategoryList.getSelectedIndex();
				// Store the choice, then rebuild the row as label, suffix, a space and the
				// category, e.g. "Gender" + suffix + " Female".
				mCategorySelectionArray[dimIndex] = catIndex;
				mModel.setElementAt(mLayerLabelsArray[dimIndex]+ 
					LtResUtil.getString("GoToLayerStatSuffix")+ " "+ 
					mCategoryList.getSelectedValue(), dimIndex);
				// The model's setElementAt only replaces the stored string, so the list is
				// repainted to show it.
				mDimensionList.repaint();
				mIsDirty = true;
			}
		}
	}

    /**
     * Reverse lookup: scans the key-to-layer map for the key whose value is the current layer
     * index. When the index is negative, the map is null or the index is not below the map size,
     * it returns early and every selection stays 0.
     */
    private void loadLayer() {
    	LtLayerControlData layerControlData = mEditorInfo.getLayerControlData();
		Map<String, Integer> keyIndexMap = layerControlData.getKeyIndexMap();
		
		int layerIndex = mEditorInfo.getLightPivotTable().getCurrentLayerIndex();
		if(layerIndex<0||keyIndexMap==null||layerIndex>=keyIndexMap.size()){
			return;
		}
		String key = null;
		Integer value = null;
		Set<String> keys = keyIndexMap.keySet();
		for(String aKey: keys) {
			value = keyIndexMap.get(aKey);
			// The comparison unboxes value, and the null check just before it keeps that from
			// throwing.
			if(value!=null&&value==layerIndex){
				key = aKey;
				break;
			}
		}
		if(key!=null&&key.length()>0){
			// Keys hold one category index per dimension, e.g. "2;0;1" sets the selections to 2, 0
			// and 1.
			String[] cats = key.split(";");
			// Checked only when assertions are enabled; otherwise a longer key overruns the array.
			assert cats.length==mCategorySelectionArray.length;
			for(int i=0;i<cats.length;i++){
				mCategorySelectionArray[i] = Integer.parseInt(cats[i]);
			}
		}
    }

	private void getLayerData() {
    	LtLayerControlData layerControlData = mEditorInfo.getLayerControlData();
		ArrayList<String> layerVariables = layerControlData.getDimensionLabels(); 
		LinkedHashSet<String>[] layerVariablesValues = layerControlData.getCategoriesArray();
		
		mDimCategoryList = new ArrayList<Vector<String>>();
		for(int i=0; i<layerVariables.size();i++){
    		// Copies each set into a Vector, keeping its order, because JList.setListData takes a
    		// Vector.
    		Vector<String> values = new Vector<String>(layerVariablesValues[i]);
			mDimCategoryList.add(values);    			
		}
	}
	
	private void applyLayer() {
		if (!mIsDirty) {
	        return;
		}
		LtLayerControlData layerControlData = mEditorInfo.getLayerControlData();
		Map<String, Integer> keyIndexMap = layerControlData.getKeyIndexMap();
		// Builds the same key format loadLayer parses: selections 1 and 3 give "1;3".
		StringBuffer hash = new StringBuffer();
		boolean first=true;
		for(int i=0; i<mCategorySelectionArray.length; i++){
			if(first){
				hash.append(mCategorySelectionArray[i]);
				first=false;
			} else
				hash.append(";").append(mCategorySelectionArray[i]);
		}
		Integer value = keyIndexMap.get(hash.toString());
		// With no layer for this combination nothing happens and the dialog stays dirty, so a
		// later Apply retries the lookup.
		if(value!=null){
			// The edit is created with the target layer index, and the table is then reloaded and
			// redrawn to show the result.
			new GotoLayerEdit(mEditorInfo, value);
			mEditorInfo.reloadAndRedrawTable();
			mIsDirty = false;
		}
	}
	
	private Vector<String> getDimensionListItems() {
		String statLabel = LtResUtil.getString("GoToLayerStatSuffix");
		Vector<String> items = new Vector<String>();
		for(int i=0;i<mLayerLabelsArray.length;i++)
			items.add(mLayerLabelsArray[i]+ statLabel + " " + getACategoryLabel(i));
        return items; 
	}
	
	private String getACategoryLabel(int i) {
		// Reads the category at the index stored for dimension i.
		return mDimCategoryList.get(i).get(mCategorySelectionArray[i]);
	}

	/**
	 * @return <code>String[]</code> of the labels of array variables for use in, for example, a combo box.  
	 */
    private String [] getLayerVariableLabels(LtEditorInfo ei) {
        // Converts the editor's dimension label list into an array, one entry per layer dimension.
        ArrayList dimLabelsList = ei.getLayerControlData().getDimensionLabels();
        String[] dimLabels = new String[dimLabelsList.size()];
        dimLabelsList.toArray(dimLabels);
        return dimLabels;

    }


     /**
      * List model for the layer variable list.
      */
     class LayerVariableListModel extends DefaultListModel {

    	 /**
    	  * Backing row strings, one per dimension, shared with the caller's Vector rather than
    	  * copied.
    	  */
    	 Vector<String> mData;
         public LayerVariableListModel(Vector<String> items) {
			mData = items;
		}
         @Override
         public int getSize() {
             // The row count is the number of dimension labels, which matches mData as built by
             // getDimensionListItems.
             return mLayerLabelsArray.length;
         }
         @Override
         public Object getElementAt(int index) {
        	 return mData.get(index);
         }
         @Override
         public void setElementAt(Object value, int index) {
        	 // Replaces the entry in mData in place; the dialog repaints the list afterward.
        	 mData.setElementAt((String) value, index);
         }         
     }
}
