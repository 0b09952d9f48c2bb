package com.ibm.statistics.lighttable.table2d.cellData;

import java.util.ArrayList;

/**
 * Composite text is a cell value in the table that consists of one or more OutputText
 * objects of various types.
 */
public class CompositeText extends OutputText {

    static String copyright(){return "\n\n(C) Copyright Acme Ltd. 1989, 2013.\n\n";}


    /*===================================================================================================
     * Instance Data
     *==================================================================================================*/
    private ArrayList <OutputText> children = new ArrayList<OutputText>();

    public CompositeText(String text) {
        children.add(new StringText(text));
    }

    public CompositeText(OutputText element) {
        children.add(element);
    }

    /**
     * Each child takes this composite's formatter before rendering, so children format their
     * numbers the same way as the parent cell and any formatter they had is overwritten.
     */
    public String asString() {
        String ans = "";
        for (OutputText oText : children) {
            oText.setCellFormatter(getCellFormatter());
            ans +=oText.asString();
        }
        return ans;
    }

    /**
     * Children are not given the formatter here; each child renders its English form with whatever
     * formatter it already holds.
     */
    public String asEnglishString() {
        String ans ="";
        for (OutputText oText : children) {
            ans +=oText.asEnglishString();
        }
        return ans;
    }

    /**
     * Adds an OutputText object to this object's list of children.
     * @param child the OutputText object to add
     */
    public void addChild(OutputText child) {
        children.add(child);
    }

    /**
     * Adds a string value to this object's list of children.
     * @param child the string to add
     */
    public void addChild(String child) {
        addChild(new StringText(child));
    }

    /**
     * Adds an int value to this object's list of children.
     * @param child the int to add
     */
    public void addChild(int child) {
        // The int is widened to double and shown with zero decimals.
        addChild(new NumericText(child, (byte)0));
    }

    /**
     * Adds a double value to this object's list of children.
     * @param child the double to add
     */
    public void addChild(double child) {
        addChild(new NumericText(child, (byte)0));
    }

    /**
     * The cast keeps only the low byte of decimals, so values outside -128..127 wrap around.
     */
    public void addChild(double child, int decimals) {
        addChild(new NumericText(child, (byte)decimals));
    }

    public boolean isNumeric() { return false; }
    public double getNumericValue() { return 0; }
    /**
     * The list is never null, but an empty list would throw here; both constructors add one child,
     * so this holds unless children are removed elsewhere.
     */
    public String getHelpId() { return children != null ? children.get(0).getHelpId() : null; }
}
