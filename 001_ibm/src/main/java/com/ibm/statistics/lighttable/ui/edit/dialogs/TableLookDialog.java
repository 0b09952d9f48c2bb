package com.ibm.statistics.lighttable.ui.edit.dialogs;

import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.edit.dialogs.tableproperties.CommonPreview;
import com.ibm.statistics.lighttable.ui.edit.dialogs.tableproperties.TablePropDlg;
import com.ibm.statistics.lighttable.ui.edit.dialogs.tableproperties.TableUIProperties;
import com.ibm.statistics.lighttable.ui.edit.undo.TableLookEdit;
import com.ibm.statistics.lighttable.ui.util.FileUtil;
import com.spss.shared.export.table_look.SysDefaultTableProperties;
import com.spss.shared.export.table_look.TableProperties;
import com.spss.vis.specification.VisualizationSpecification;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.undo.CompoundEdit;

/**
 * The TableLooks dialog: lists the look as displayed, the system default and the table-look
 * files (*.stt) of a directory, shows the selected look on the sample table, and applies it to the
 * table as one undoable step. A look can be edited (table properties dialog), saved and saved as.
 */
@SuppressWarnings("serial")
public class TableLookDialog extends LtBaseDialog implements ListSelectionListener, ActionListener {

	static String copyright(){return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n";}

	/** Extension of the table-look files. */
	public static final String LOOK_EXTENSION = "stt"; //$NON-NLS-1$

	protected LtEditorInfo mEditorInfo;
	protected JList<TableLookFilePack> mFilesList;
	protected DefaultListModel<TableLookFilePack> mFilesModel;
	protected JCheckBox mResetCheck;
	protected JButton mBrowseButton;
	protected JButton mSaveLookButton;
	protected JButton mSaveAsButton;
	protected JButton mEditLookButton;
	protected JButton mOkButton;
	protected JButton mCancelButton;
	protected PreviewCanvas mPreviewCanvas;

	/** The directory whose look files are listed. */
	protected File mLookDirectory;

	/** The look the table has when the dialog opens. */
	protected TableLookFilePack mAsDisplayedPack;

	/** The look as changed with Edit Look, for the pack it was made from; null if not edited. */
	protected TableUIProperties mEditedTableUIProp;
	protected TableLookFilePack mEditedPack;

	/**
	 * Order matters: buildControls creates the list and the buttons that fillList and the
	 * valueChanged it triggers use, and mLookDirectory must be set before fillList reads it.
	 */
	public TableLookDialog(JFrame frame, String title, ResourceBundle bundle, String helpTopic, LtEditorInfo editorInfo) {
		super(frame, title, true, bundle, helpTopic);
		mEditorInfo = editorInfo;
		buildControls();
		mLookDirectory = getDefaultLookDirectory();
		fillList();
		pack();
		setLocationRelativeTo(frame);
	}

	/**
	 * The directory of the shipped looks (the "Looks" folder of the application home) if there is
	 * one, otherwise the user's home.
	 */
	protected static File getDefaultLookDirectory() {
		// An empty statistics.home counts as unset; if the Looks folder is missing or not a
		// directory, the user's home is used.
		String home = System.getProperty("statistics.home"); //$NON-NLS-1$
		if (home != null && home.length() > 0) {
			File looks = new File(home, "Looks"); //$NON-NLS-1$
			if (looks.isDirectory()) {
				return looks;
			}
		}
		return new File(System.getProperty("user.home")); //$NON-NLS-1$
	}

	/**
	 * The dialog's own OK, Cancel and Help buttons.
	 */
	@Override
	protected JPanel setupCmdButtonPanel() {
		// OK is the default button, so Enter applies the selected look.
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		panel.setBorder(BorderFactory.createEmptyBorder(GAP, GAP, GAP, GAP));
		mOkButton = new JButton(LtResUtil.getString("PropertyOK")); //$NON-NLS-1$
		mCancelButton = new JButton(LtResUtil.getString("PropertyCancel")); //$NON-NLS-1$
		mHelpBtn = new JButton(createHelpAction());
		mOkButton.addActionListener(this);
		mCancelButton.addActionListener(this);
		panel.add(mOkButton);
		panel.add(mCancelButton);
		panel.add(mHelpBtn);
		getRootPane().setDefaultButton(mOkButton);
		return panel;
	}

	private void buildControls() {
		mViewPanel.setLayout(new BorderLayout(GAP, GAP));

		// the list of looks, with the Browse button under it
		JPanel listPanel = new JPanel(new BorderLayout(GAP, GAP));
		JLabel filesLabel = new JLabel(LtResUtil.getString("TableLookFiles")); //$NON-NLS-1$
		filesLabel.setDisplayedMnemonic(LtResUtil.getAccessKey("TableLookFiles")); //$NON-NLS-1$
		mFilesModel = new DefaultListModel<TableLookFilePack>();
		mFilesList = new JList<TableLookFilePack>(mFilesModel);
		// Every action reads getSelectedValue, so only one entry may be selected.
		mFilesList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		mFilesList.addListSelectionListener(this);
		filesLabel.setLabelFor(mFilesList);
		JScrollPane scroll = new JScrollPane(mFilesList);
		scroll.setPreferredSize(new Dimension(200, 250));
		mBrowseButton = new JButton(LtResUtil.getString("TableLookBrowse")); //$NON-NLS-1$
		mBrowseButton.setMnemonic(LtResUtil.getAccessKey("TableLookBrowse")); //$NON-NLS-1$
		mBrowseButton.addActionListener(this);
		JPanel browsePanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		browsePanel.add(mBrowseButton);
		listPanel.add(filesLabel, BorderLayout.NORTH);
		listPanel.add(scroll, BorderLayout.CENTER);
		listPanel.add(browsePanel, BorderLayout.SOUTH);

		// the sample
		mPreviewCanvas = new PreviewCanvas();
		JPanel samplePanel = LtBaseDialog.createSamplePanel(LtResUtil.getString("TablePropGeneralSample"), //$NON-NLS-1$
				mPreviewCanvas, null, new Dimension(350, 250));

		// the reset check and the look buttons
		JPanel lowerPanel = new JPanel(new BorderLayout(GAP, GAP));
		mResetCheck = new JCheckBox(LtResUtil.getString("TableLookReset")); //$NON-NLS-1$
		mResetCheck.setMnemonic(LtResUtil.getAccessKey("TableLookReset")); //$NON-NLS-1$
		// A look is applied over the cell formats (see TableLookEdit), so the check stays on.
		mResetCheck.setSelected(true);
		mSaveLookButton = new JButton(LtResUtil.getString("TableLookSaveLook")); //$NON-NLS-1$
		mSaveLookButton.setMnemonic(LtResUtil.getAccessKey("TableLookSaveLook")); //$NON-NLS-1$
		mSaveAsButton = new JButton(LtResUtil.getString("TableLookSaveAs")); //$NON-NLS-1$
		mSaveAsButton.setMnemonic(LtResUtil.getAccessKey("TableLookSaveAs")); //$NON-NLS-1$
		mEditLookButton = new JButton(LtResUtil.getString("TableLookEditLook")); //$NON-NLS-1$
		mEditLookButton.setMnemonic(LtResUtil.getAccessKey("TableLookEditLook")); //$NON-NLS-1$
		mSaveLookButton.addActionListener(this);
		mSaveAsButton.addActionListener(this);
		mEditLookButton.addActionListener(this);
		JPanel lookButtons = new JPanel(new GridLayout(1, 3, GAP, GAP));
		lookButtons.add(mSaveLookButton);
		lookButtons.add(mSaveAsButton);
		lookButtons.add(mEditLookButton);
		lowerPanel.add(mResetCheck, BorderLayout.NORTH);
		lowerPanel.add(lookButtons, BorderLayout.SOUTH);

		mViewPanel.add(listPanel, BorderLayout.WEST);
		mViewPanel.add(samplePanel, BorderLayout.CENTER);
		mViewPanel.add(lowerPanel, BorderLayout.SOUTH);
	}

	/**
	 * Lists the look as displayed, the system default and the look files of the directory, and
	 * selects the look the table shows.
	 */
	protected void fillList() {
		// Entry 0 is always the look as displayed and entry 1 the system default; files follow
		// from 2. Each rebuild makes new pack objects and a new mAsDisplayedPack, and the OK and
		// edit checks compare packs by identity, so an edit made before a rebuild no longer
		// matches any entry.
		mFilesModel.clear();
		TableProperties displayed = new TableProperties();
		displayed.cloneValues(mEditorInfo.getDisplayedTableProperties());
		mAsDisplayedPack = new TableLookFilePack(null, 0, LtResUtil.getString("TableLookAsDisplayed"), displayed); //$NON-NLS-1$
		mFilesModel.addElement(mAsDisplayedPack);
		mFilesModel.addElement(new TableLookFilePack(null, 1, LtResUtil.getString("TableLookSystemDefault"), null)); //$NON-NLS-1$

		// listFiles gives null for a missing or unreadable directory; only regular files are
		// listed, and the extension match ignores case, so "Blue.STT" is listed.
		File[] files = mLookDirectory == null ? null : mLookDirectory.listFiles(new FileFilter() {
			public boolean accept(File f) {
				return f.isFile() && LOOK_EXTENSION.equalsIgnoreCase(FileUtil.getExtension(f.getName(), false));
			}
		});
		int selected = 0;
		if (files != null) {
			// Files are sorted by path name.
			Arrays.sort(files);
			String displayedName = mEditorInfo.getDisplayedTableLookFileName();
			for (File f : files) {
				// The index is the list size before adding, so it equals the list position: the
				// first file gets 2.
				TableLookFilePack pack = new TableLookFilePack(f, mFilesModel.getSize(), null, null);
				// The displayed look is matched by base name; if no file matches, entry 0 stays
				// selected, and if several match, the last one wins.
				if (displayedName != null && displayedName.equals(pack.toString())) {
					selected = pack.getIndex();
				}
				mFilesModel.addElement(pack);
			}
		}
		// Selecting fires valueChanged, which refreshes the sample and the buttons.
		mFilesList.setSelectedIndex(selected);
	}

	/**
	 * Shows the selected look on the sample and sets the buttons.
	 */
	public void valueChanged(ListSelectionEvent e) {
		// A null event comes from doEditLook asking for a refresh. Events still adjusting are
		// skipped, so the sample is not rebuilt during a drag.
		if (e != null && e.getValueIsAdjusting()) {
			return;
		}
		TableLookFilePack pack = mFilesList.getSelectedValue();
		// Only file entries can be saved in place; the built-in looks can only be saved as.
		mSaveLookButton.setEnabled(pack != null && pack.getFile() != null);
		mSaveAsButton.setEnabled(pack != null);
		mEditLookButton.setEnabled(pack != null);
		if (pack != null) {
			mPreviewCanvas.setPreviewSpecification(getSelectedSampleVisSpec());
			mPreviewCanvas.setXmlDirty(true);
			mPreviewCanvas.repaint();
		}
	}

	/**
	 * Cancel only disposes, so the table and any Edit Look result are left alone.
	 */
	public void actionPerformed(ActionEvent e) {
		Object src = e.getSource();
		if (src == mOkButton) {
			processOKAction();
		} else if (src == mCancelButton) {
			dispose();
		} else if (src == mBrowseButton) {
			doBrowse();
		} else if (src == mSaveLookButton) {
			TableLookFilePack pack = mFilesList.getSelectedValue();
			if (pack != null && pack.getFile() != null) {
				saveLook(pack.getFile());
			}
		} else if (src == mSaveAsButton) {
			doSaveAs();
		} else if (src == mEditLookButton) {
			doEditLook();
		}
	}

	/**
	 * Applies the selected look to the table as one undoable step, and closes.
	 */
	public void processOKAction() {
		TableLookFilePack pack = mFilesList.getSelectedValue();
		// An edit counts only for the entry it was made on. Choosing the unedited as-displayed
		// entry changes nothing and adds no undo step.
		boolean edited = mEditedTableUIProp != null && mEditedPack == pack;
		if (pack != null && (pack != mAsDisplayedPack || edited)) {
			CompoundEdit edit = new CompoundEdit();
			// The compound edit is added to the undo manager and closed with end() after
			// TableLookEdit has used it, so the whole change undoes as one step.
			mEditorInfo.getUndoManager().addEdit(edit);
			new TableLookEdit(mEditorInfo, edit, pack, mEditorInfo.getDisplayedTableProperties(), mAsDisplayedPack,
					edited ? mEditedTableUIProp : null);
			edit.end();
			// The table is redrawn only after the edit is closed.
			mEditorInfo.reloadAndRedrawTable(false);
		}
		dispose();
	}

	/**
	 * The properties of the selected look, as edited with Edit Look if it was.
	 */
	protected TableProperties getSelectedTableProperties() {
		// The Edit Look copy wins only for the entry it was made from. Otherwise this returns null
		// when nothing is selected, and a file entry reads its file on the first call.
		TableLookFilePack pack = mFilesList.getSelectedValue();
		if (mEditedTableUIProp != null && mEditedPack == pack) {
			return mEditedTableUIProp.getTableProp();
		}
		return pack == null ? null : pack.getTableProperties();
	}

	private VisualizationSpecification getSelectedSampleVisSpec() {
		TableLookFilePack pack = mFilesList.getSelectedValue();
		if (mEditedTableUIProp != null && mEditedPack == pack) {
			return mEditedTableUIProp.getPreviewVisSpec();
		}
		return pack.getSampleVisSpec();
	}

	private void doBrowse() {
		// Only directories can be chosen; choosing one rebuilds the list, which drops any pending
		// Edit Look result.
		JFileChooser chooser = new JFileChooser(mLookDirectory);
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			mLookDirectory = chooser.getSelectedFile();
			fillList();
		}
	}

	private void doSaveAs() {
		JFileChooser chooser = new JFileChooser(mLookDirectory);
		chooser.setDialogTitle(LtResUtil.getString("TableLookSaveAsTitle")); //$NON-NLS-1$
		chooser.setFileFilter(new FileNameExtensionFilter(LtResUtil.getString("TableLookFilterDes"), LOOK_EXTENSION)); //$NON-NLS-1$
		if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
			File file = chooser.getSelectedFile();
			// A name without an extension gets one: "blue" becomes "blue.stt". A name with another
			// extension, such as "blue.txt", is kept as typed.
			if (FileUtil.getExtension(file.getName(), false).length() == 0) {
				file = new File(file.getParentFile(), file.getName() + "." + LOOK_EXTENSION); //$NON-NLS-1$
			}
			if (saveLook(file)) {
				mLookDirectory = file.getParentFile();
				// The saved file now holds the edited look, and the rebuilt list has new packs
				// anyway.
				mEditedTableUIProp = null;
				mEditedPack = null;
				fillList();
				// The saved file is reselected by File.equals; if no entry matches, the selection
				// fillList made stays.
				for (int i = 0; i < mFilesModel.getSize(); i++) {
					if (file.equals(mFilesModel.get(i).getFile())) {
						mFilesList.setSelectedIndex(i);
					}
				}
			}
		}
	}

	/**
	 * Writes the selected look to the file.
	 *
	 * @return true if it was written
	 */
	protected boolean saveLook(File file) {
		// The look name is set on the selected properties object itself (the cached pack
		// properties or the edit copy), so it stays changed in memory even if writing fails. Any
		// exception shows a warning and returns false.
		TableProperties props = getSelectedTableProperties();
		try {
			props.setTableLookName(FileUtil.getFileNameWithoutExtension(file));
			props.save(file);
			return true;
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(this, LtResUtil.getString("TableLookSaveAsWarnMsg"), //$NON-NLS-1$
					getTitle(), JOptionPane.WARNING_MESSAGE);
			return false;
		}
	}

	/**
	 * Edits a copy of the selected look in the table properties dialog; the dialog only changes
	 * the copy, which OK then applies.
	 */
	private void doEditLook() {
		// The dialog works on copies, so cancelling leaves the pack as it was. The sample is
		// cloned from the current one (edited if there is an edit), so a second edit builds on the
		// first.
		TableLookFilePack pack = mFilesList.getSelectedValue();
		if (pack == null) {
			return;
		}
		TableProperties copy = new TableProperties();
		copy.cloneValues(getSelectedTableProperties());
		TableUIProperties uiProp = new TableUIProperties(copy, getSelectedSampleVisSpec().clone(),
				pack.getDecoSampleVisSpec().clone());
		TablePropDlg dlg = new TablePropDlg(null, LtResUtil.getDefaultResourceBundle(), null, mEditorInfo, uiProp);
		// The dialog is not disposed on OK, so isOKOption can still be read here; it is disposed
		// below either way.
		dlg.setDisposeOnOK(false);
		dlg.setVisible(true);
		// On OK the copy becomes this entry's edit, and the sample is redrawn from it. Cancel
		// keeps any earlier edit.
		if (dlg.isOKOption()) {
			mEditedTableUIProp = uiProp;
			mEditedPack = pack;
			valueChanged(null);
		}
		dlg.dispose();
	}

	/**
	 * One entry of the list: a look file (or a built-in look), its position in the list, and,
	 * read when first asked for, its table properties and the sample tables showing it.
	 */
	public static class TableLookFilePack {

		private File mFile;
		private int mIndex;
		private String mName;
		private TableProperties mTableProperties;
		private VisualizationSpecification mSampleVisSpec;
		private VisualizationSpecification mDecoSampleVisSpec;

		/**
		 * @param file the look file, or null for a built-in look
		 * @param index the position in the list (0: as displayed, 1: system default)
		 * @param name the name shown, or null for the file name
		 * @param tableProperties the look, or null to read it from the file (system default: null
		 *            file)
		 */
		public TableLookFilePack(File file, int index, String name, TableProperties tableProperties) {
			// A null name shows the file's base name.
			mFile = file;
			mIndex = index;
			mName = name != null ? name : FileUtil.getFileNameWithoutExtension(file);
			mTableProperties = tableProperties;
		}

		public File getFile() {
			return mFile;
		}

		public int getIndex() {
			return mIndex;
		}

		/**
		 * The look is read or built on the first call and cached. The system default is built from
		 * the system default properties; entry 0 is given its properties, so it never reaches this
		 * branch.
		 */
		public TableProperties getTableProperties() {
			if (mTableProperties == null) {
				if (mFile != null) {
					mTableProperties = new TableProperties(mFile);
				} else {
					mTableProperties = new TableProperties();
					mTableProperties.cloneValues(SysDefaultTableProperties.getSysDefaultTableProp());
				}
			}
			return mTableProperties;
		}

		/**
		 * The sample and the decoration sample are separate objects built the same way, so the two
		 * previews don't share one.
		 */
		public VisualizationSpecification getSampleVisSpec() {
			if (mSampleVisSpec == null) {
				mSampleVisSpec = createSample();
			}
			return mSampleVisSpec;
		}

		public VisualizationSpecification getDecoSampleVisSpec() {
			if (mDecoSampleVisSpec == null) {
				mDecoSampleVisSpec = createSample();
			}
			return mDecoSampleVisSpec;
		}

		private VisualizationSpecification createSample() {
			VisualizationSpecification spec = CommonPreview.createPreviewSpec();
			TableProperties props = getTableProperties();
			if (spec != null && props != null) {
				// This runs on the pack's cached properties, not a copy, before the look is
				// applied to the new spec.
				props.turnOnorOffColorScaleFlag(false);
				props.applyTableLook(spec);
			}
			return spec;
		}

		@Override
		public String toString() {
			return mName;
		}
	}
}
