/*
 * Base type for every kind of cell text. It holds an integer handle, an optional TextMetaInfo for
 * footnotes, background color and visibility, and the cell formatter that subclasses read when
 * rendering. The setters and addMetaData create meta lazily, so getMeta can return null. The query
 * methods treat a missing meta as the default state.
 */
package com.ibm.statistics.lighttable.table2d.cellData;

import com.ibm.statistics.lighttable.table2d.TextMetaInfo;
import com.ibm.statistics.lighttable.util.LtCellFormatter;

import java.io.Serializable;

public abstract class OutputText implements Serializable {
    static String copyright(){return "\n\n(C) Copyright Acme Ltd. 1989, 2013.\n\n";}


    /**
     * Shared by the data and variable text subclasses to choose between name or value, label, or
     * both.
     */
    public enum ModeType {INDIFFERENT, SHOWNAME, SHOWVALUE, SHOWLABEL, SHOWBOTH};


    private int outputTextHandle;

    private TextMetaInfo meta;
    protected LtCellFormatter cellFormatter;


    /**
     * Returns the TextMetaInfo object, creating a default one if none exists yet.
     * @return the meta data of this text
     */
    public TextMetaInfo addMetaData() {
        // Because meta is created on first need, footnotes, colors and visibility can be set in
        // any order and all land on one TextMetaInfo.
        if (meta == null) {
            meta =  new TextMetaInfo();
        }
        return meta;
    }

    public void addFootnote (int index) {
        addMetaData().addFootnoteIndex(index);
    }

    /**
     * Returns null until one of the setters, addMetaData or setMeta has run.
     */
    public TextMetaInfo getMeta() {
        return meta;
    }

    public void setBackgroundColor(String color) {
        if (meta == null) meta = new TextMetaInfo();
        meta.setBackgroundColor(color);
    }

    public void setBackgroundColor(int red, int green, int blue) {
        if (meta == null) meta = new TextMetaInfo();
        meta.setBackgroundColor(red, green, blue);
    }

    public boolean hasFootnotes(){
        boolean ans = false;
        // No meta means no footnotes.
        if (meta != null) ans = meta.hasFootnotes();
        return ans;
    }
    public void setMeta(TextMetaInfo meta) {
        this.meta = meta;
    }


    public abstract String asString();

    // Subclasses may override this to return the English form of the text
    public String asEnglishString(){
        // By default the English form is the displayed form itself; StringText overrides this to
        // return its key.
        return asString();
    }

    public abstract boolean isNumeric();
    public abstract double getNumericValue();

    public abstract String getHelpId();

    public int getOutputTextHandle() {
        return outputTextHandle;
    }

    public void setOutputTextHandle(int outputTextHandle) {
        this.outputTextHandle = outputTextHandle;
    }

    public void setVisible(boolean visible){
        addMetaData().setVisible(visible);
    }

    public boolean isVisible(){
        boolean returnValue =  true;
        // Text counts as visible unless a meta object exists and says it is not.
        if((meta != null) && !meta.isVisible()) returnValue = false;
        return returnValue;
    }

    public LtCellFormatter getCellFormatter() {
        return cellFormatter;
    }

    /**
     * CompositeText copies its own formatter into each child through this method before rendering
     * that child.
     */
    public void setCellFormatter(LtCellFormatter cellFormatter) {
        this.cellFormatter = cellFormatter;
    }

}
