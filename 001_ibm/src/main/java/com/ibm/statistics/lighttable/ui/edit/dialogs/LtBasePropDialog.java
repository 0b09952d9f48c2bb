/*
 * Base for modal, tabbed property dialogs over a table. A subclass fills mTabbedPane with
 * BasePropTabPanel tabs and builds the OK/Cancel/Apply/Help row, and the base constructor then
 * lays them out and snapshots the tabs and the two preview specs. OK and Apply both go through
 * doApply, which applies each modified, valid tab into one CompoundEdit registered with the
 * editor's undo manager, adds the sample and table-look edits, and reloads the table. Modified
 * state is not stored here; it is read from and pushed to the tabs.
 */
package com.ibm.statistics.lighttable.ui.edit.dialogs;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.edit.dialogs.tableproperties.TablePropGeneralPanel;
import com.ibm.statistics.lighttable.ui.edit.dialogs.tableproperties.TableUIProperties;
import com.ibm.statistics.lighttable.ui.edit.undo.ApplyTableLookEdit;
import com.ibm.statistics.lighttable.ui.edit.undo.TablePropSampleEdit;
import com.spss.shared.export.table_look.TableProperties;
import com.spss.uitools.dialogs.BaseDialog;
import com.spss.vis.specification.VisualizationSpecification;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.undo.CompoundEdit;

public abstract class LtBasePropDialog extends BaseDialog implements ActionListener
{
	protected JTabbedPane				mTabbedPane;
	private JPanel						mButtonsPanel;
	private JButton						mOkBtn;
	private JButton						mCancelBtn;
	private JButton						mApplyBtn;
	private JButton						mHelpBtn;
	/**
	 * Set to true only when OK applies without a validation error; it stays false after Cancel.
	 */
	private boolean						mIsOKOption;
	/**
	 * When false, OK hides the dialog instead of disposing it, enableApply never enables Apply,
	 * and doApply skips the sample and table-look edits and the reload.
	 */
	private boolean						mDisposeOnOK			= true;
	
	protected LtEditorInfo				mEditorInfo;
	protected TableUIProperties			mTableUIProp;
	/**
	 * Reused across Apply clicks while it is still in progress; doApply creates and registers a
	 * new one when this is null or already ended.
	 */
	protected CompoundEdit				mCompoundEdit;
	/**
	 * Clones taken by initTabs that serve as the before-state handed to TablePropSampleEdit.
	 */
	private VisualizationSpecification	mOldSampleVisSpec;
	private VisualizationSpecification	mOldDecoSampleVisSpec;
	
	static String copyright()
	{
		return "\n\n(C) Copyright Example Company 1989, 2013.\n\n";
	}
	
	//
	// Constructors
	//
	
	public LtBasePropDialog( JFrame frame, String map, ResourceBundle resBundle, String helpDir, LtEditorInfo editorInfo, TableUIProperties tblUIProp )
	{
		// init runs inside this constructor, so the subclass's buildTabbedPane executes before the
		// subclass's own field initializers; pack comes after so sizing sees the finished tabs and
		// buttons.
		super( frame, map, true, resBundle, helpDir );
		init( editorInfo, tblUIProp );
		pack();
		setLocationRelativeTo( frame );
	}
	
	public LtBasePropDialog( BaseDialog dialog, String map, ResourceBundle resBundle, String helpDir, LtEditorInfo editorInfo, TableUIProperties tblUIProp )
	{
		super( dialog, map, true, resBundle, helpDir );
		init( editorInfo, tblUIProp );
		pack();
		setLocationRelativeTo( dialog );
	}
	
	public TableUIProperties getTableUIProp()
	{
		return mTableUIProp;
	}
	
	public boolean isOKOption()
	{
		return mIsOKOption;
	}
	
	public void setDisposeOnOK( boolean flag )
	{
		mDisposeOnOK = flag;
	}
	
	/**
	 * Returns true as soon as any tab reports a change; tabs that are not BasePropTabPanel are
	 * ignored, and an empty pane gives false.
	 */
	public boolean getModifiedState()
	{
		boolean status = false;
		
		for ( int k = 0; k < mTabbedPane.getTabCount(); k++ )
		{
			Component comp = mTabbedPane.getComponentAt( k );
			
			if ( comp instanceof BasePropTabPanel && ( (BasePropTabPanel) comp ).getModifiedState() )
			{
				status = true;
				break;
			}
		}
		
		return status;
	}
	
	public void setModifiedState( boolean modifiedState )
	{
		for ( int k = 0; k < mTabbedPane.getTabCount(); k++ )
		{
			Component comp = mTabbedPane.getComponentAt( k );
			
			if ( comp instanceof BasePropTabPanel )
			{
				( (BasePropTabPanel) comp ).setModifiedState( modifiedState );
			}
		}
	}
	
	protected JButton getOKButton()
	{
		return mOkBtn;
	}
	
	/**
	 * Must have run by the time init adds mButtonsPanel, since this base class never calls it
	 * itself; Apply starts disabled until enableApply(true).
	 */
	protected JPanel setupCmdButtonPanel()
	{
		mButtonsPanel = new JPanel();
		mButtonsPanel.setBorder( BorderFactory.createEmptyBorder( 5, 5, 5, 5 ) );
		mButtonsPanel.setLayout( new FlowLayout( FlowLayout.CENTER ) );
		
		mOkBtn = createOkButton();
		mCancelBtn = new JButton( createCancelAction() );
		mApplyBtn = new JButton( LtResUtil.getString( "PropertyApply" ) );
		mApplyBtn.setMnemonic( ( (Integer) LtResUtil.getObject( "PropertyApply_KEY" ) ).intValue() );
		mHelpBtn = new JButton( createHelpAction() );
		mButtonsPanel.add( mOkBtn );
		mButtonsPanel.add( mCancelBtn );
		mButtonsPanel.add( mApplyBtn );
		mButtonsPanel.add( mHelpBtn );
		mOkBtn.addActionListener( this );
		mCancelBtn.addActionListener( this );
		mApplyBtn.addActionListener( this );
		mHelpBtn.addActionListener( this );
		mApplyBtn.setEnabled( false );
		return mButtonsPanel;
	}
	
	// Add the component using GridBagLayout
	public static void addUsingGBL( Container cont, JComponent comp, GridBagConstraints gbc, int x, int y, int width, int height, int anchor, Insets insets )
	{
		// Overwrites the shared gbc fields on each call, while fill and weights set by the caller
		// carry over; null insets become zero insets.
		gbc.gridx = x;
		gbc.gridy = y;
		gbc.gridwidth = width;
		gbc.gridheight = height;
		gbc.anchor = anchor;
		if ( insets == null )
		{
			gbc.insets = new Insets( 0, 0, 0, 0 );
		}
		else
		{
			gbc.insets = insets;
		}
		cont.add( comp, gbc );
	}
	
	protected JButton createOkButton()
	{
		return new JButton( LtResUtil.getString( "IDS_OK" ) );
	}
	
	protected abstract void buildTabbedPane();
	
	protected CompoundEdit getCompoundEdit()
	{
		return mCompoundEdit;
	}
	
	protected void setCompoundEdit( CompoundEdit compEdit )
	{
		mCompoundEdit = compEdit;
	}
	
	/**
	 * Resets each tab from the current properties and clears its modified flag, then clones both
	 * preview specs so later edits to the live specs cannot alter the before-state; with null
	 * mTableUIProp no snapshot is taken.
	 */
	protected void initTabs()
	{
		for ( int k = 0; k < mTabbedPane.getTabCount(); k++ )
		{
			Component comp = mTabbedPane.getComponentAt( k );
			
			if ( comp instanceof BasePropTabPanel )
			{
				( (BasePropTabPanel) comp ).initTab();
				( (BasePropTabPanel) comp ).setModifiedState( false );
			}
		}
		
		if ( mTableUIProp != null )
		{
			mOldSampleVisSpec = mTableUIProp.getPreviewVisSpec().clone();
			mOldDecoSampleVisSpec = mTableUIProp.getDecoPreviewVisSpec().clone();
		}
	}
	
	/**
	 * Returns true if a modified tab fails isValidTab. For example, with tabs A (valid), B
	 * (invalid) and C all modified, A is applied, the loop stops at B, C is untouched, there is no
	 * reload, and the edit is still ended.
	 */
	protected boolean doApply( boolean redoDimensionsFlag )
	{
		boolean hasError = false;
		boolean tabModified = false;
		Component activeComp = mTabbedPane.getSelectedComponent();
		
		try
		{
			// Captured before any tab writes, so ApplyTableLookEdit gets the pre-change values; it
			// stays default-constructed when mTableUIProp is null.
			TableProperties oldTProp = new TableProperties();
			
			if ( mTableUIProp != null )
			{
				TableProperties tblProp = mTableUIProp.getTableProp();
				
				oldTProp.cloneValues( tblProp );
			}
			
			// Keeps an edit still in progress, such as one passed in through setCompoundEdit, so
			// several applies can group under one undo step.
			if ( mCompoundEdit == null || !mCompoundEdit.isInProgress() )
			{
				mCompoundEdit = new CompoundEdit();
				mEditorInfo.getUndoManager().addEdit( mCompoundEdit );
			}
			
			boolean hasTextUpdates = false;
			
			for ( int k = 0; k < mTabbedPane.getTabCount(); k++ )
			{
				BasePropTabPanel tabPanel;
				Component comp = mTabbedPane.getComponentAt( k );
				
				if ( comp instanceof BasePropTabPanel )
				{
					tabPanel = (BasePropTabPanel) comp;
				}
				else
				{
					continue;
				}
				
				if ( tabPanel.getModifiedState() )
				{
					if ( tabPanel.isValidTab() )
					{
						tabPanel.applyTab( mCompoundEdit );
						if ( activeComp == tabPanel )
							setLastShowedTab( tabPanel.getTabID() );
						tabModified = true;
						
						// Only the general panel counts as a text update, which is passed on to
						// ApplyTableLookEdit.
						if ( tabPanel instanceof TablePropGeneralPanel )
						{
							hasTextUpdates = true;
						}
					}
					else
					{
						hasError = true;
						break;
					}
				}
			}
			
			if ( !hasError && tabModified && !redoDimensionsFlag )
			{
				if ( mTableUIProp != null )
				{
					// The created objects are not stored; each receives mCompoundEdit together
					// with the before-state captured earlier.
					new TablePropSampleEdit( mEditorInfo, mCompoundEdit, mTableUIProp, mOldSampleVisSpec, mOldDecoSampleVisSpec );
					new ApplyTableLookEdit( mEditorInfo, mCompoundEdit, oldTProp, mTableUIProp.getTableProp(), hasTextUpdates );
				}
				
				mEditorInfo.reloadAndRedrawTable( false );
			}
			
			// Ended even after a validation error, so the next Apply starts a fresh CompoundEdit.
			if ( mCompoundEdit != null )
			{
				mCompoundEdit.end();
			}
		}
		catch ( Exception e )
		{
			// Exceptions are only printed, and hasError keeps whatever value it had, so a failure
			// part-way through can still return false.
			e.printStackTrace();
		}
		
		return hasError;
	}
	
	/**
	 * Empty hook called with the ID of the selected tab when that tab's changes are applied.
	 */
	protected void setLastShowedTab( int whichTab )
	{
	}
	
	public void doHelp()
	{
		Component comp = mTabbedPane.getSelectedComponent();
		
		if ( comp instanceof BasePropTabPanel )
		{
			( (BasePropTabPanel) comp ).launchHelp();
		}
	}
	
	public void actionPerformed( ActionEvent e )
	{
		Object source = e.getSource();
		
		if ( source == mOkBtn || source == mApplyBtn )
		{
			// doApply returns true when a modified tab fails validation; the dialog then stays as it is.
			boolean redoDimensions = doApply( !mDisposeOnOK );
			
			if ( !redoDimensions )
			{
				if ( source == mOkBtn )
				{
					mIsOKOption = true;
					if ( mDisposeOnOK )
					{
						setModifiedState( false ); // Will make getModifiedState returns false
						dispose();
					}
					else
					{
						// Hides the dialog
						setVisible( false );
					}
				}
				else
				{
					// Clearing the flags means a second Apply with no new changes finds no
					// modified tab and applies nothing.
					setModifiedState( false ); // Will make getModifiedState returns false
				}
				mEditorInfo.refreshNavigator( true );
			}
		}
		else if ( source == mCancelBtn )
		{
			// Closes without undoing earlier Apply clicks; those remain in the undo manager.
			dispose();
		}
		else if ( source == mHelpBtn )
		{
			doHelp();
		}
	}
	
	public void enableApply( boolean set4Enable )
	{
		// Ignored when mDisposeOnOK is false, so Apply then stays disabled.
		if ( mDisposeOnOK )
		{
			mApplyBtn.setEnabled( set4Enable );
		}
	}
	
	//
	// Private Methods
	//
	
	private void init( LtEditorInfo editorInfo, TableUIProperties tblUIProp )
	{
		mEditorInfo = editorInfo;
		mTableUIProp = tblUIProp;
		mEditorInfo.setupMacHelpButton( mHelpBtn );
		Container cont = getContentPane();
		mTabbedPane = new JTabbedPane();
		buildTabbedPane();
		cont.add( mTabbedPane, BorderLayout.CENTER );
		cont.add( mButtonsPanel, BorderLayout.SOUTH );
		initTabs();
	}
}
