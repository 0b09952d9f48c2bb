/*
 * Shows a modal, non-resizable dialog with a localized sign-out message and an indeterminate
 * progress bar. The constructor stores the IBM Id and product name, then init formats them into
 * the message resource and lays out the window.
 */
package com.ibm.spss.common.licensing.ui.dialogs;

import com.ibm.spss.common.licensing.resources.LicensingResUtil;

import java.awt.BorderLayout;
import java.text.MessageFormat;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.border.EmptyBorder;

@SuppressWarnings("serial")
public class IBMIdLogOutProgressDialog extends JDialog {

    private String ibmId;
    private String productName;

    public IBMIdLogOutProgressDialog(String ibmId, String productName) {
        this.ibmId = ibmId;
        this.productName = productName;

        init();
    }

    private void init() {
        String dialogTitle = LicensingResUtil.getString("IDS_SIGN_OUT_PROGRESS_DIALOG_TITLE");
        String progressMessage = LicensingResUtil.getString("IDS_SIGN_OUT_PROGRESS_DIALOG");
        // MessageFormat puts ibmId into the resource's {0} placeholder and productName into {1}.
        String message = MessageFormat.format(progressMessage, ibmId, productName);

        setResizable(false);
        /* Dialog appearance */
        setTitle(dialogTitle);
        setResizable(false);
        // Because the dialog is modal, setVisible(true) blocks the caller until the dialog is
        // hidden.
        setModal(true);
        // The close button does nothing, so the code that opened the dialog must hide or dispose
        // it.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

        // The 0–500 range does not change the display while the bar is indeterminate.
        JProgressBar progressBar = new JProgressBar(0, 500);
        progressBar.setBorder(new EmptyBorder(0, 10, 5, 10));
        progressBar.setIndeterminate(true);
        add(BorderLayout.CENTER, progressBar);

        // HTML wrapping lets the label break a long message across lines in the fixed width.
        JLabel messageLabel = new JLabel("<html>" + message + "</html>");
        messageLabel.setBorder(new EmptyBorder(10, 10, 10, 10));
        add(BorderLayout.NORTH, messageLabel);

        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setSize(320, 110);
        // Passing null centers the dialog on the screen.
        setLocationRelativeTo(null);
    }

    public static void main (String[] args) {
        new IBMIdLogOutProgressDialog("sample_user", "spss").setVisible(true);
    }
}
