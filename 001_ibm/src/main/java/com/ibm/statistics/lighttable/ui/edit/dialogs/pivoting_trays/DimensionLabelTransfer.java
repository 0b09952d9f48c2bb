package com.ibm.statistics.lighttable.ui.edit.dialogs.pivoting_trays;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import javax.swing.JComponent;

/**
 * Variable label transfer wrapper.
 */
public class DimensionLabelTransfer implements Transferable {

	/** Flavour used for the DnD actions. */
	public static DataFlavor FLAVOUR; 
	
	/** Drag source of the transferable object. */
	private JComponent mDragSource = null;
	
	/** Variable label text/icon information object. */
	private IconText mIconText = null;
	
	/** The selected index of the drag source list. */
	private int mSelectedIndex;
	
	/* Initializes the DataFlavor. */
	static {
		try {
			// This MIME type carries a reference to the object within the same JVM, so the data
			// can only be dropped inside this application.
			FLAVOUR = new DataFlavor ("application/x-java-jvm-local-objectref");
		} catch (Exception ex) {
			// If creation fails, FLAVOUR stays null and isDataFlavorSupported will throw a
			// NullPointerException.
			ex.printStackTrace();
		}
	}  // initializing static block

	/**
	 * Creates a new DimensionLabelTransfer object.
	 */
	public DimensionLabelTransfer (JComponent dragSource, IconText iconText, int selectedIndex) {
		mDragSource = dragSource;
		mIconText = iconText;
		mSelectedIndex = selectedIndex;
	}  // ctor()

	/**
	 * Returns a lits of all supported data flavours.
	 * 
	 * @return Array of data flavours.
	 */
	public DataFlavor[] getTransferDataFlavors() {
		return new DataFlavor [] {FLAVOUR};
	}  // getTransferDataFlavors()

	/**
	 * Checks whether the data flavour is supported.
	 * 
    * @param flavor
    *           Input data flavour.
	 * @return Returns true if the data flavour is supported.
	 */
	public boolean isDataFlavorSupported(DataFlavor flavor) {
		// Equality is checked from FLAVOUR, so a null argument returns false rather than throwing.
		return FLAVOUR.equals(flavor);
	}  // isDataFlavorSupported()

	/**
	 * Returns the transferable data.
	 * 
	 * @param flavor
	 *           Input data flavour.
	 * @return Transferable data.
	 * @exception UnsupportedFlavorException
	 *               Thrown if the specified data cannot be returned in the
	 *               specified DataFlavor.
	 * @exception IOException
	 *               If the data is no longer available in the requested flavor.
	 */
	public Object getTransferData(DataFlavor flavor)
			throws UnsupportedFlavorException, IOException {
		// The flavor is not checked; the whole wrapper is always returned, so receivers read the
		// source, icon text and index through its getters.
		return this;
	}  // getTransferData()
	
	/**
	 * Returns the drag source of the transferable object.
	 * 
	 * @return The drag source of the transferable object.
	 */
	public JComponent getDragSource() {
		return mDragSource;
	}  // getDragSource()
	
	/**
	 * Returns the variable label text/icon information object.
	 * 
	 * @return Variable label text/icon information object.
	 */
	public IconText getIconText() {
		return mIconText;
	}  // getIconText()
	
	/**
	 * Returns the selected index of the drag source.
	 * 
	 * @return The selected index.
	 */
	public int getSelectedIndex() {
		return mSelectedIndex;
	}  // getSelectedIndex()

   static String copyright() {
      return ("\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n");
   } // copyright()

}  // DimensionLabelTransfer class
