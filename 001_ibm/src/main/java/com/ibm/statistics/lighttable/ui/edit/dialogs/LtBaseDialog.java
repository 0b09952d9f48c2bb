package com.ibm.statistics.lighttable.ui.edit.dialogs;

import com.spss.uitools.dialogs.BaseDialog;
import com.spss.vis.specification.VisualizationSpecification;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * <code>LtBaseDialog</code> provides default support for sub-classed dialogs.
 */
public abstract class LtBaseDialog extends BaseDialog {   

    /** The gap between components. */
    public static final int GAP = 5;

    /**
     * The lower bound for normalized button widths, so even short labels get at least this width.
     */
    private static final int PUSHBUTTON_MIN_WIDTH = 40;

    static String copyright() {
        return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n";
    }
    /**
     * Constructs a new <code>LtBaseDialog</code> instance.
     * 
     * @param bundle the resource bundle to obtain dialog strings.
     * @param topicID the help topic to view.
     * @throws HeadlessException
     */
    public LtBaseDialog(ResourceBundle bundle, String topicID) throws HeadlessException {
        this(null, false, bundle, topicID);
    }
    
    /**
     * Constructs a new <code>LtBaseDialog</code> instance.
     * 
     * @param frame the parent frame.
     * @param bundle the resource bundle to obtain dialog strings.
     * @param topicID the help topic to view.
     * @throws HeadlessException
     */
    public LtBaseDialog(JFrame frame, ResourceBundle bundle, String topicID) throws HeadlessException {
        this(frame, false, bundle, topicID);
    }
    
    /**
     * Constructs a new <code>LtBaseDialog</code> instance.
     * 
     * @param frame the parent frame.
     * @param isModal true for a modal dialog, false for a non-modal dialog.
     * @param bundle the resource bundle to obtain dialog strings.
     * @param topicID the help topic to view.
     * @throws HeadlessException
     */
    public LtBaseDialog(JFrame frame, boolean isModal, ResourceBundle bundle, String topicID) throws HeadlessException {
        this(frame, null, isModal, bundle, topicID);
    }
    
    /**
     * Constructs a new <code>LtBaseDialog</code> instance.
     * 
     * @param frame the parent frame.
     * @param title the title bar text.
     * @param bundle the resource bundle to obtain dialog strings.
     * @param topicID the help topic to view.
     * @throws HeadlessException
     */
    public LtBaseDialog(JFrame frame, String title, ResourceBundle bundle, String topicID) throws HeadlessException {
        this(frame, title, false, bundle, topicID);
    }
    
    /**
     * Constructs a new <code>LtBaseDialog</code> instance.
     * 
     * @param parent another <code>BaseDialog</code> that is the parent dialog.
     * @param title the title bar text.
     * @param bundle the resource bundle to obtain dialog strings.
     * @param topicID the help topic to view.
     * @throws HeadlessException
     */
    public LtBaseDialog(BaseDialog parent, String title, ResourceBundle bundle, String topicID) throws HeadlessException {
        this(parent, title, false, bundle, topicID);
    }
    
    /**
     * Constructs a new <code>LtBaseDialog</code> instance.
     * 
     * @param parent another <code>BaseDialog</code> that is the parent dialog.
     * @param title the title bar text.
     * @param isModal true for a modal dialog, false for a non-modal dialog.
     * @param bundle the resource bundle to obtain dialog strings.
     * @param topicID the help topic to view.
     * @throws HeadlessException
     */
    public LtBaseDialog(BaseDialog parent, String title, boolean isModal, ResourceBundle bundle, String topicID) throws HeadlessException {
        super(parent, title, isModal, bundle, topicID);
    }
    
    /**
     * Constructs a new <code>LtBaseDialog</code> instance.
     * 
     * @param frame the parent frame.
     * @param title the title bar text.
     * @param isModal true for a modal dialog, false for a non-modal dialog.
     * @param bundle the resource bundle to obtain dialog strings.
     * @param topicID the help topic to view.
     * @throws HeadlessException
     */
    public LtBaseDialog(JFrame frame, String title, boolean isModal, ResourceBundle bundle, String topicID) throws HeadlessException {
        super(frame, title, isModal, bundle, topicID);
    }
  
    
    /**
     * Normalize the widths of the buttons in a panel to the width of the widest.
     * 
     * @param panel the panel that holds the command buttons.
     */
    protected void normalizeButtonWidths(JPanel panel) {
        
        // Get the size of the widest pushbutton.
        int maxWidth = PUSHBUTTON_MIN_WIDTH;
        // First pass: find the widest preferred width among the JButton children, starting from
        // PUSHBUTTON_MIN_WIDTH. Non-button components such as struts are skipped.
        for (Component comp : panel.getComponents()) {
            if (comp instanceof JButton) {
                int buttonWidth = comp.getPreferredSize().width;
                maxWidth = (maxWidth > buttonWidth) ? maxWidth : buttonWidth; 
            }
        }

        // Set the pushbuttons to the widest width.
        for (Component comp : panel.getComponents()) {
            if (comp instanceof JButton) {
                JButton button = (JButton)comp;
                // Second pass: setting the preferred, minimum and maximum sizes to the same width
                // keeps layouts such as BoxLayout from stretching or shrinking a button. Each
                // button keeps its own height.
                Dimension size = button.getPreferredSize();
                size.width = maxWidth;
                button.setPreferredSize(size);
                button.setMaximumSize(size);
                button.setMinimumSize(size);
            }
        }
    }

    /**
     * A helper method supporting dialogs with sampling panels and preview areas.
     * 
     * @param title the title over the preview pane.
     * @param preview the canvas in the preview pane.
     * @param spec the viz specification for the canvas.
     * @param maxSize the preferred size of the pane holding the canvas.
     * @return The panel containing the title and preview canvas.
     */
    public static JPanel createSamplePanel(String title, PreviewCanvas preview, VisualizationSpecification spec, Dimension maxSize) {
        
        // The outer panel holds the titled border, and the inner panel adds a 3-pixel empty margin
        // around the canvas.
        JPanel samplePnl = new JPanel();
        samplePnl.setLayout(new BorderLayout());
        samplePnl.setBorder(BorderFactory.createTitledBorder(title));
        
        JPanel previewPnl = new JPanel();
        previewPnl.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
        previewPnl.setLayout(new BorderLayout());
        previewPnl.setPreferredSize(maxSize);

        if (preview != null) {
            // The canvas takes the inner panel's preferred size, which is maxSize, so the canvas
            // asks for the full area even though the 3-pixel border leaves a little less room.
            preview.setPreferredSize(previewPnl.getPreferredSize());
            // The specification is only applied when one is given; a null preview gives an empty
            // titled panel.
            if (spec != null)
                preview.setPreviewSpecification(spec);
            previewPnl.add(preview);
        }

        samplePnl.add(previewPnl);    
        return samplePnl;
    }
}
