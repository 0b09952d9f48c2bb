/*
 * Stand-in for the outside Swing control library: the base of the editors' dialogs. The constructors call the overridable
 * init(), which puts mViewPanel (the subclass's content) in the centre and the panel returned by
 * setupCmdButtonPanel() (OK, Cancel, Help by default) below or at the right. Escape closes the
 * dialog as its close button does.
 */
package com.spss.uitools.dialogs;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

import com.spss.uitools.help.StatsHelp;

public class BaseDialog extends JDialog
{
	private static final long serialVersionUID = 1L;
	private static final int GAP = 5;

	/** The dialog's content; subclasses fill it. */
	protected JPanel mViewPanel;
	/** The command buttons, as setupCmdButtonPanel() returned them (may be null). */
	protected JPanel mCmdButtonPanel;
	/** The Help button of the default command panel. */
	protected JButton mHelpBtn;
	/** The bundle the dialog's strings come from. */
	protected ResourceBundle mResourceBundle;
	/** The help topic of doHelp(). */
	protected String mHelpId;

	public BaseDialog(Frame owner, String title, boolean modal, ResourceBundle bundle, String helpId)
	{
		super(owner, title, modal);
		mResourceBundle = bundle;
		mHelpId = helpId;
		init();
	}

	public BaseDialog(Dialog owner, String title, boolean modal, ResourceBundle bundle, String helpId)
	{
		super(owner, title, modal);
		mResourceBundle = bundle;
		mHelpId = helpId;
		init();
	}

	/** Builds the dialog: view panel, command buttons, Escape key. */
	protected void init()
	{
		Container pane = getContentPane();
		pane.setLayout(new BorderLayout());
		mViewPanel = new JPanel();
		mViewPanel.setBorder(BorderFactory.createEmptyBorder(GAP, GAP, GAP, GAP));
		pane.add(mViewPanel, BorderLayout.CENTER);
		mCmdButtonPanel = setupCmdButtonPanel();
		if (mCmdButtonPanel != null)
			pane.add(mCmdButtonPanel, UIToolDialogUtil.areCommandButtonsBelow() ? BorderLayout.SOUTH : BorderLayout.EAST);
		getRootPane().registerKeyboardAction(new AbstractAction()
		{
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e)
			{
				dispatchEvent(new WindowEvent(BaseDialog.this, WindowEvent.WINDOW_CLOSING));
			}
		}, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	/** The command buttons: OK (closes), Cancel (closes), Help (doHelp). */
	protected JPanel setupCmdButtonPanel()
	{
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(GAP, GAP, GAP, GAP));
		JButton okBtn = new JButton(new AbstractAction(getText("IDS_OK", UIManager.getString("OptionPane.okButtonText"))) //$NON-NLS-1$ //$NON-NLS-2$
		{
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e)
			{
				dispose();
			}
		});
		JButton cancelBtn = new JButton(createCancelAction());
		mHelpBtn = new JButton(createHelpAction());
		if (UIToolDialogUtil.areCommandButtonsBelow())
		{
			panel.setLayout(new FlowLayout(FlowLayout.CENTER));
			panel.add(okBtn);
			panel.add(cancelBtn);
			panel.add(mHelpBtn);
		}
		else
		{
			panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
			panel.add(okBtn);
			panel.add(Box.createVerticalStrut(GAP));
			panel.add(cancelBtn);
			panel.add(Box.createVerticalStrut(GAP));
			panel.add(mHelpBtn);
		}
		UIToolDialogUtil.normalizeButtonWidths(panel);
		getRootPane().setDefaultButton(okBtn);
		return panel;
	}

	/** An action that closes the dialog without applying anything. */
	protected Action createCancelAction()
	{
		return new AbstractAction(getText("IDS_CANCEL", UIManager.getString("OptionPane.cancelButtonText"))) //$NON-NLS-1$ //$NON-NLS-2$
		{
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e)
			{
				dispose();
			}
		};
	}

	/** An action that calls doHelp(). */
	protected Action createHelpAction()
	{
		return new AbstractAction(getText("IDS_HELP", "Help")) //$NON-NLS-1$ //$NON-NLS-2$
		{
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e)
			{
				doHelp();
			}
		};
	}

	/** Shows the dialog's help topic, if it has one. */
	public void doHelp()
	{
		if (mHelpId != null && mHelpId.length() > 0)
			StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE, mHelpId);
	}

	private String getText(String key, String fallback)
	{
		try
		{
			if (mResourceBundle != null)
				return mResourceBundle.getString(key);
		}
		catch (Exception e)
		{
			// not in the bundle: the fallback is used
		}
		return fallback != null ? fallback : key;
	}
}
