/*
 * Lets the user switch the first footnote of the first selected cell between the standard marker
 * and a special marker typed into a small text field. The constructor builds a radio pair and the
 * text field, fills them from the current footnote through loadDlg, then packs and shows the
 * dialog. OK calls applyDlg, which builds a ChangeFootnoteEdit that keeps the footnote text and
 * changes only the marker, then reloads and redraws the table. Cancel only disposes the dialog,
 * and Help opens the footnote help topic.
 */
package com.ibm.statistics.lighttable.ui.edit.dialogs;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.Footnote;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.edit.undo.ChangeFootnoteEdit;
import com.spss.uitools.dialogs.UIToolDialogUtil;
import com.spss.uitools.help.StatsHelp;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class FootnoteMarkerDialog extends LtBaseDialog implements ActionListener{

  protected JPanel mButtonsPanel;
  private JButton  mOkBtn;
  private JButton  mCancelBtn;
  private JButton  mHelpBtn;
  private JRadioButton mStandardRadio;
  private JRadioButton mSpecialRadio;
  private JTextField mSpecialTxt; 
  private LtEditorInfo mEditorInfo;
  private Footnote mFootnote;
  /**
   * Index of the footnote being edited, taken from the selected cell's footnote index array; it is
   * only meaningful when mFootnote is non-null.
   */
  private int mFootnoteId;

    
  
  public FootnoteMarkerDialog(JFrame frame, 
                        ResourceBundle resBundle,
                        String helpTag,
                        LtEditorInfo editorInfo) {
      super(frame, LtResUtil.getString("FootnoteMarkerTitle"), true, resBundle, helpTag);
      
      mEditorInfo = editorInfo;
      mEditorInfo.setupMacHelpButton(mHelpBtn);
      
      mStandardRadio = new JRadioButton(LtResUtil.getString("FootnoteMarkerStandard"));
      mStandardRadio.setMnemonic((Integer)LtResUtil.getObject("FootnoteMarkerStandard_KEY"));
      mSpecialRadio = new JRadioButton(LtResUtil.getString("FootnoteMarkerSpecial"));
      mSpecialRadio.setMnemonic((Integer)LtResUtil.getObject("FootnoteMarkerSpecial_KEY"));
      ButtonGroup bGroup = new ButtonGroup();
      bGroup.add(mStandardRadio);
      bGroup.add(mSpecialRadio);
      
      mSpecialTxt = new JTextField(3);
      mSpecialTxt.setDocument(new LimitInputLengthDocument()) ;
      // Clicking or tabbing into the marker field selects the special option, so a typed marker is
      // never left with the standard option selected.
      mSpecialTxt.addFocusListener(new FocusAdapter() {
    	  
			public void focusGained(FocusEvent e) {
				mSpecialRadio.setSelected(true);
			}
		});
	  
      mViewPanel.setLayout(new GridBagLayout());
      
      GridBagConstraints gbc = new GridBagConstraints ();
      gbc.fill = GridBagConstraints.NONE;
      int anchor = GridBagConstraints.FIRST_LINE_START;
      Insets insets = new Insets(4, 5, 4, 5);
      // The standard option spans both grid columns on row 0, while row 1 puts the special option
      // in column 0 and its text field in column 1.
      LtBasePropDialog.addUsingGBL( mViewPanel, mStandardRadio, gbc, 0, 0, 2, 1, anchor, insets);
      LtBasePropDialog.addUsingGBL( mViewPanel, mSpecialRadio, gbc, 0, 1, 1, 1, anchor, insets);
      // The weights are set only after both radios are added, so the extra space goes to the text
      // field's cell.
      gbc.weightx = 1.0;
      gbc.weighty = 1.0;
      LtBasePropDialog.addUsingGBL( mViewPanel, mSpecialTxt, gbc, 1, 1, 1, 1, anchor, insets);
        
      loadDlg();
      pack();
      setLocationRelativeTo(frame);
      setVisible(true);
  }
  
  public void doHelp()
  {	
     StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE, "idh_idd_footnote");
	  
  }
  
  protected JPanel setupCmdButtonPanel()
  {	  
      mButtonsPanel = new JPanel();
      mButtonsPanel.setBorder (BorderFactory.createEmptyBorder (5,5,5,5));
      mOkBtn = new JButton(LtResUtil.getString("PropertyOK"));     
      mCancelBtn = new JButton(LtResUtil.getString("PropertyCancel"));
      mHelpBtn = new JButton(LtResUtil.getString("PropertyHelp"));
      
      if (UIToolDialogUtil.areCommandButtonsBelow()) {
		    mButtonsPanel.setLayout (new FlowLayout (FlowLayout.CENTER));
		    mButtonsPanel.add(mOkBtn);
		    mButtonsPanel.add(mCancelBtn);
		    mButtonsPanel.add (mHelpBtn);
	  }
	  else {
		    BoxLayout boxLayout = new BoxLayout (mButtonsPanel, BoxLayout.Y_AXIS);
		    mButtonsPanel.setLayout (boxLayout);
		    int gapHeight = 5;
			mButtonsPanel.add(mOkBtn);
			mButtonsPanel.add (Box.createVerticalStrut(gapHeight));
			mButtonsPanel.add(mCancelBtn);
			mButtonsPanel.add (Box.createVerticalStrut(gapHeight));
			mButtonsPanel.add (mHelpBtn);
	  }
			        

      // need to set mOkBtn as the default button
      getRootPane().setDefaultButton(mOkBtn);
      // put listeners
      mOkBtn.addActionListener (this);
      mCancelBtn.addActionListener (this);
      mHelpBtn.addActionListener(this);
      
      return mButtonsPanel;
      
  }
  
  public void actionPerformed(ActionEvent evt)
  {
     Object src = evt.getSource();
     if(src == mOkBtn){
       // Apply runs before dispose so the edit and table redraw happen while the dialog's fields
       // are still readable.
       applyDlg();
       dispose();
     }
     else if(src == mCancelBtn){
    	 dispose();  
     }
     else if(src == mHelpBtn){
    	 doHelp();
     }
  }
  private void loadDlg(){
	  LightPivotTable lightPivotTable = mEditorInfo.getLightPivotTable();
	 // Needs at least one selected cell and reads only the first; if that cell has no footnotes,
	 // mFootnote stays null, neither option is selected, and applyDlg makes no change.
	 int[] ids = mEditorInfo.getSelectionMgr().getSelectedCells().get(0).getFootnotesIndexArray(); 
	 if(ids != null && ids.length> 0){
	  mFootnoteId = ids[0];
	  mFootnote = lightPivotTable.getFootnoteHandler().getFootnote(mFootnoteId);
	  if(mFootnote.isStandardMarker()){
		  mStandardRadio.setSelected(true);
	  }else{
		  mSpecialRadio.setSelected(true);
		  mSpecialTxt.setText(mFootnote.getMarker());
	  }
	 }
  }
  private void applyDlg(){
	  if(mFootnote != null){
		  // A null marker stands for the standard marker, both for the old value recorded here and
		  // for the new value passed in the standard branch.
		  String oldMarker = mFootnote.isStandardMarker() ? null : mFootnote.getMarker();
		  if(mSpecialRadio.isSelected()){
			  // The same footnote text is passed as both old and new value, so only the marker
			  // differs between the two states.
			  new ChangeFootnoteEdit(mEditorInfo, mFootnoteId, mFootnote.getText(),
					  mFootnote.getText(),oldMarker,mSpecialTxt.getText());
		  }
		  else if(mStandardRadio.isSelected()){
			  new ChangeFootnoteEdit(mEditorInfo, mFootnoteId, mFootnote.getText(),
					  mFootnote.getText(),oldMarker,null);
		  }
		  // Runs whenever a footnote was loaded, even if neither option is selected and no edit
		  // was built.
		  mEditorInfo.reloadAndRedrawTable();
	  }
  }
  
  /**
   * Keeps special markers short by refusing inserts that start at offset 2 or later.
   */
  class LimitInputLengthDocument extends PlainDocument {
	   public void insertString(int offset, 
	                            String str, 
	                            AttributeSet set) throws BadLocationException {
	      // Typing a, b, c one key at a time gives "ab": the inserts at offsets 0 and 1 pass, and
	      // the insert at offset 2 is dropped. A multi-character insert starting at offset 0 or 1
	      // is accepted whole.
	      if (offset >= 2) {
	          return;
	        }	  	  
	     super.insertString(offset, str, set);
	      
	   }
  }
}
