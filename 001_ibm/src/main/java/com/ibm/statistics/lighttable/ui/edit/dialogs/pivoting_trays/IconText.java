package com.ibm.statistics.lighttable.ui.edit.dialogs.pivoting_trays;

import javax.swing.Icon;

/**
 * Encapsulates the information about the variable (label and icon).
 */
public class IconText {

	/** Variable`s label. */
	private String mTitle;
	
	/** Icon which will be drawn next to the label. */
	private Icon mIcon;

	/**
	 * Creates a new IconText object, based on the input variable label and icon.
	 * 
	 * @param title
	 *           Variable`s label.
	 * @param icon
	 *           Icon which will be drawn next to the label. NULL is valid
	 *           parameter.
	 */
	public IconText (String title, Icon icon) {
		// Neither argument is checked; a null title is treated as an empty cell by getItemCount.
		mTitle = title;
		mIcon = icon;
	}  // ctor()

	/**
	 * Returns the label.
	 * 
	 * @return The label of the variable.
	 */
	public String getText() {
		return mTitle;
	}  // getText()

	/**
	 * Returns the icon which will be drawn next to the label.
	 * 
	 * @return The icon which will be shown next to the label.
	 */
	public Icon getIcon() {
		return mIcon;
	}  // getIcon()

   static String copyright() {
      return ("\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n");
   } // copyright()

}  // IconText class
