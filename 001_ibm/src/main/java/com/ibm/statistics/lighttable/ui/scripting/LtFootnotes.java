/*
 * Exposes a fixed set of pivot-table footnotes to scripting by position, so a script can read and
 * write each footnote's marker, text, font, colors, alignment, margins and visibility. Nearly
 * every setter follows the same sequence: bounds check, look up the footnote's CellData, apply the
 * change through CellPropInfo, LtScriptingUtil or the pivot table's SetFootnote, reload the table,
 * then rebuild the footnote list. The rebuild keys each footnote by the first footnote index its
 * cell held at construction, so each position keeps pointing at the same footnote across reloads.
 * Getters fall back to area 3's values when a cell carries no style or alignment of its own.
 */
package com.ibm.statistics.lighttable.ui.scripting;

import com.ibm.statistics.lighttable.IPvtFootnotes;
import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.ScriptDataUtil;
import com.ibm.statistics.lighttable.base.Footnote;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.actions.menu_actions.RenumberFootnotesAction;
import com.ibm.statistics.lighttable.ui.edit.CellPropInfo;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class LtFootnotes implements IPvtFootnotes {

    /**
     * Captures, in list order, the first footnote index of each footnote's cell; updateFootnotes
     * later uses these keys to find the same footnotes again. Each footnote's cell must hold at
     * least one index, or reading element 0 throws. The Vector is stored by reference, so the
     * caller sees it cleared and refilled after every change made here.
     */
    @SuppressWarnings("unchecked")
    public LtFootnotes(LtEditorInfo info, Vector<Footnote> footnotes) {
        super();
        this.mInfo = info;
        mLPTable = mInfo.getLightPivotTable();
        this.mFootnotes = footnotes;
        //store interested footnote indices
        mFootnoteIndex = new int[mFootnotes.size()];
        Iterator iter = mFootnotes.iterator();
        for (int i = 0; i < mFootnoteIndex.length; i++) {
            mFootnoteIndex[i] = ((Footnote) iter.next()).getCellData().getFootnotesIndexArray()[0];
        }
        // Offset is read once from the table here; selectFootnoteAt adds it to a footnote ordinal,
        // and setOffset can replace it.
        offset = LtScriptingUtil.updateFootnoteOffset(mLPTable);
    }

    /**
     * Rewrites the footnote, addressed by its first index, with its current text unchanged and a
     * null marker, then reloads and rebuilds the list so later calls see the new cell data.
     */
    @Override
    public void ChangeMarkerToRegular(int FootnoteIdx) {
        checkIndices(FootnoteIdx);
        int[] footnoteIndex;
        CellData cell = getCellDataAt(FootnoteIdx);
        footnoteIndex = cell.getFootnotesIndexArray();
        mLPTable.getPivotTable().SetFootnote(
                mInfo.getLightPivotTable().getTableHandle(), 
                footnoteIndex [0], 
                cell.getCellText(), 
                null);
        LtScriptingUtil.reloadTable(mInfo);
        updateFootnotes();
    }

    @Override
    public void ChangeMarkerToSpecial(int FootnoteIdx, Object markerStr) {
        checkIndices(FootnoteIdx);
        // markerStr must not be null, since toString is called on it after the bounds check.
        String newMarker = markerStr.toString();
        // An empty marker becomes a single space, and anything over two characters is rejected;
        // for example "a" and "ab" pass, while "abc" throws IllegalArgumentException.
        if (newMarker.equals(""))
            newMarker = " ";
        else if (newMarker.length() > 2)
            throw new IllegalArgumentException();
        int[] footnoteIndex;
        CellData cell = getCellDataAt(FootnoteIdx);
        footnoteIndex = cell.getFootnotesIndexArray();
        mLPTable.getPivotTable().SetFootnote(
                mInfo.getLightPivotTable().getTableHandle(),
                footnoteIndex[0], 
                cell.getCellText(), 
                newMarker);
        LtScriptingUtil.reloadTable(mInfo);
        updateFootnotes();
    }

    /**
     * Runs the editor's RenumberFootnotes action with a null event; unlike the setters here, it
     * does not call reloadTable or updateFootnotes itself.
     */
    @Override
    public void RenumberFootnotes() {
        ((RenumberFootnotesAction)(mInfo.getActionManager().getAction("RenumberFootnotes"))).actionPerformed(null);
    }

    @Override
    public void SelectCellAt(int idx) {
        checkIndices(idx);
        CellData cell = getCellDataAt(idx);
        int[] footnoteIndex;
        // create a selRectange from footnote whose index is 'idx'
        footnoteIndex = cell.getFootnotesIndexArray();
        // A footnote can be referenced from several cells; the handler returns their coordinates,
        // and each one becomes its own selection rectangle on the canvas.
        Point[] referCells = mLPTable.getFootnoteHandler().getReferredCell(footnoteIndex[0]);
        for (Point p : referCells) {
            Rectangle r = mLPTable.getCellSpanRect(p.x, p.y);
            // Cells with no span rectangle are skipped rather than failing the whole selection.
            if (null != r)
                mInfo.getCanvas().addSelectionRect(r);
        }
    }

    @Override
    public void setBackgroundColorAt(int idx, int argb) {
        checkIndices(idx);
        CellData cellData = getCellDataAt(idx);
        // Font-related setters build CellPropInfo with flags (true, false) and pass it to
        // setCellFont; alignment and margin setters use (false, true) with setCellAlignment, and
        // the pairing is kept consistently throughout.
        CellPropInfo info = new CellPropInfo(mInfo, 3, cellData, true, false);
        info.setBkColor(LtScriptingUtil.convertToColor(argb));
        // Underline and visibility are read from the cell (or area 3) and passed along, so
        // setCellFont receives them together with the new background color.
        LtScriptingUtil.setCellFont(cellData, 
                info, 
                LtScriptingUtil.isUnderlined(mLPTable, cellData, 3), 
                LtScriptingUtil.isVisible(cellData));
        // Reloading and then rebuilding mFootnotes follows every change, because getCellDataAt
        // reads from the list that updateFootnotes refills from the handler's current collection.
        LtScriptingUtil.reloadTable(mInfo);
        updateFootnotes();
    }

    @Override
    public int getBackgroundColorAt(int idx) {
        checkIndices(idx);
        CellData cellData = getCellDataAt(idx);
        java.awt.Color c;
        // Cells without their own style report area 3's background; white is passed as the
        // fallback color for the conversion.
        if (cellData.isStyleSet())
            c = cellData.getBackgroundColor();
        else
            c = mLPTable.getAreaData(3).getBkndColor();
        return LtScriptingUtil.convertColor(c, java.awt.Color.white);
    }

    @Override
    public void setBottomMarginAt(int idx, int marginInPoint) {
        checkIndices(idx);
        CellData cellData = getCellDataAt(idx);
        CellPropInfo info = new CellPropInfo(mInfo, 3, cellData, false, true);
        // The margin is handed to CellPropInfo as given; only the getters convert, from the stored
        // value into the editor's measurement unit.
        info.setBottomMargin(marginInPoint);
        LtScriptingUtil.setCellAlignment(cellData, info);
        LtScriptingUtil.reloadTable(mInfo);
        updateFootnotes();
    }

    @Override
    public int getBottomMarginAt(int idx) {
        checkIndices(idx);
        CellData cellData = getCellDataAt(idx);
        double margin;
        // The cell's own margin is used only when its alignment is set; otherwise area 3's bottom
        // margin applies.
        if (cellData.isAlignmentSet())
            margin = cellData.getBottomMargin();
        else
            margin = mLPTable.getAreaData(3).getMarginBottom();
        return LtScriptingUtil.getValueInUserUnit(margin, mInfo.getMeasurementUnit());
    }


    /**
     * Count follows the current list, which can be shorter than at construction if a key found no
     * match during a rebuild.
     */
    @Override
    public int getCount() {
        return mFootnotes.size();
    }

    /**
     * Foreground and text color are the same property here; both directions delegate to the text
     * color methods.
     */
    @Override
    public void setForegroundColorAt(int idx, int argb) {
        setTextColorAt(idx, argb);
    }

    @Override
    public int getForegroundColorAt(int idx) {
        return getTextColorAt(idx);
    }

    @Override
    public void setHAlignAt(int idx, int alignment) {
        checkIndices(idx);
        CellData cellData = getCellDataAt(idx);
        CellPropInfo info = new CellPropInfo(mInfo, 3, cellData, false, true);
        // The false argument selects horizontal conversion; setVAlignAt passes true for vertical.
        info.setHorzAlignment(LtScriptingUtil.convertToAlignment(alignment, false));
        LtScriptingUtil.setCellAlignment(cellData, info);
        LtScriptingUtil.reloadTable(mInfo);
        updateFootnotes();
    }

    @Override
    public int getHAlignAt(int idx) {
        checkIndices(idx);
        CellData cellData = getCellDataAt(idx);
        int alignment;
        // Alignment comes from the cell only when its alignment is set, otherwise from area 3,
        // before being translated to the scripting value.
        if (cellData.isAlignmentSet())
            alignment = cellData.getHorizontalAlignment();
        else
            alignment = mLPTable.getAreaData(3).getHorizontalAlignment();
        return LtScriptingUtil.translateAlignment(alignment);
    }

    @Override
    public void setLeftMarginAt(int idx, int marginInPoint) {
        checkIndices(idx);
        CellData cellData = getCellDataAt(idx);
        CellPropInfo info = new CellPropInfo(mInfo, 3, cellData, false, true);
        info.setLeftMargin(marginInPoint);
        LtScriptingUtil.setCellAlignment(cellData, info);
        LtScriptingUtil.reloadTable(mInfo);
        updateFootnotes();
    }

    @Override
    public int getLeftMarginAt(int idx) {
        checkIndices(idx);
        CellData cellData = getCellDataAt(idx);
        double margin;
        if (cellData.isAlignmentSet())
            margin = cellData.getLeftMargin();
        else
            margin = mLPTable.getAreaData(3).getMarginLeft();
        return LtScriptingUtil.getValueInUserUnit(margin, mInfo.getMeasurementUnit());
    }

    @Override
    public void setRightMarginAt(int idx, int marginInPoint) {
        checkIndices(idx);
        CellData cellData = getCellDataAt(idx);
        CellPropInfo info = new CellPropInfo(mInfo, 3, cellData, false, true);
        info.setRightMargin(marginInPoint);
        LtScriptingUtil.setCellAlignment(cellData, info);
        LtScriptingUtil.reloadTable(mInfo);
        updateFootnotes();
    }

    @Override
    public int getRightMarginAt(int idx) {
        checkIndices(idx);
        CellData cellData = getCellDataAt(idx);
        double margin;
        if (cellData.isAlignmentSet())
            margin = cellData.getRightMargin();
        else
            margin = mLPTable.getAreaData(3).getMarginRight();
        return LtScriptingUtil.getValueInUserUnit(margin, mInfo.getMeasurementUnit());
    }

    @Override
    public void setTextColorAt(int idx, int argb) {
        checkIndices(idx);
        CellData cellData = getCellDataAt(idx);
        CellPropInfo info = new CellPropInfo(mInfo, 3, cellData, true, false);
        info.setTextColor(LtScriptingUtil.convertToColor(argb));
        LtScriptingUtil.setCellFont(cellData, 
                info, LtScriptingUtil.isUnderlined(mLPTable, cellData, 3), 
                LtScriptingUtil.isVisible(cellData));
        LtScriptingUtil.reloadTable(mInfo);
        updateFootnotes();
    }

    @Override
    public int getTextColorAt(int idx) {
        checkIndices(idx);
        CellData cellData = getCellDataAt(idx);
        java.awt.Color c;
        if (cellData.isStyleSet())
            c = cellData.getTextColor();
        else
            c = mLPTable.getAreaData(3).getTextColor();
        // Black is the fallback color here, against white for the background getter.
        return LtScriptingUtil.convertColor(c, java.awt.Color.black);
    }

    @Override
    public void setTextFontAt(int idx, String fontName) {
        checkIndices(idx);
        CellData cellData = getCellDataAt(idx);
        CellPropInfo info = new CellPropInfo(mInfo, 3, cellData, true, false);
        info.setFontFamily(fontName);
        LtScriptingUtil.setCellFont(cellData, 
                info, 
                LtScriptingUtil.isUnderlined(mLPTable, cellData, 3), 
                LtScriptingUtil.isVisible(cellData));
        LtScriptingUtil.reloadTable(mInfo);
        updateFootnotes();
    }

    @Override
    public String getTextFontAt(int idx) {
        checkIndices(idx);
        CellData cellData = getCellDataAt(idx);
        String family;
        // Without a cell style the family comes from area 3's font.
        if (cellData.isStyleSet())
            family = cellData.getFontFamily();
        else
            family = LtEditorUtil.getAreaFont(mLPTable, 3).getFamily();
        return family;
    }

    @Override
    public void setTextSizeAt(int idx, int fontSize) {
        checkIndices(idx);
        CellData cellData = getCellDataAt(idx);
        CellPropInfo info = new CellPropInfo(mInfo, 3, cellData, true, false);
        info.setFontSize(fontSize);
        LtScriptingUtil.setCellFont(cellData, 
                info, 
                LtScriptingUtil.isUnderlined(mLPTable, cellData, 3), 
                LtScriptingUtil.isVisible(cellData));
        LtScriptingUtil.reloadTable(mInfo);
        updateFootnotes();
    }

    @Override
    public int getTextSizeAt(int idx) {
        checkIndices(idx);
        CellData cellData = getCellDataAt(idx);
        int size;
        if (cellData.isStyleSet())
            size = cellData.getFontSize();
        else
            size = LtEditorUtil.getAreaFont(mLPTable, 3).getSize();
        return size;
    }

    @Override
    public void setTextHiddenAt(int idx, boolean isHidden) {
        checkIndices(idx);
        // When screen updates are off, the table is reloaded and the list rebuilt first, so the
        // CellData fetched below comes from the freshly loaded table.
        if (!ScriptDataUtil.getUpdateScreen()) {
            mInfo.reloadAndRedrawTable();
        }
        updateFootnotes();
        CellData cellData = getCellDataAt(idx);
        CellPropInfo info = new CellPropInfo(mInfo, 3, cellData, true, false);
        // Visibility is applied twice: through setCellFont as the negated flag, and directly on
        // the cell with setVisible.
        LtScriptingUtil.setCellFont(cellData, 
                info, 
                LtScriptingUtil.isUnderlined(mLPTable, cellData, 3), !isHidden);
        cellData.setVisible(!isHidden);
        LtScriptingUtil.reloadTable(mInfo);
        updateFootnotes();
    }

    @Override
    public boolean getTextHiddenAt(int idx) {
        checkIndices(idx);
        CellData cellData = getCellDataAt(idx);
        // Without a cell style the footnote counts as visible, so this returns false.
        boolean isVisible = true;
        if (cellData.isStyleSet())
            isVisible = cellData.isVisible();
        return !isVisible;
    }

    @Override
    public void setTextUnderlinedAt(int idx, boolean isUnderlined) {
        checkIndices(idx);
        CellData cellData = getCellDataAt(idx);
        CellPropInfo info = new CellPropInfo(mInfo, 3, cellData, true, false);
        LtScriptingUtil.setCellFont(cellData, info, isUnderlined, LtScriptingUtil.isVisible(cellData));
        LtScriptingUtil.reloadTable(mInfo);
        updateFootnotes();
    }

    @Override
    public boolean getTextUnderlinedAt(int idx) {
        checkIndices(idx);
        CellData cellData = getCellDataAt(idx);
        boolean isUnderlined;
        if (cellData.isStyleSet())
            isUnderlined = cellData.isUnderline();
        else
            isUnderlined = mLPTable.getAreaData(3).isUnderline();
        return isUnderlined;
    }

    @Override
    public void setTextStyleAt(int idx, int style) {
        checkIndices(idx);
        CellData cellData = getCellDataAt(idx);
        CellPropInfo info = new CellPropInfo(mInfo, 3, cellData, true, false);
        // Scripting codes 0 to 3 map to plain, italic, bold and bold plus italic; any other value
        // skips setFontStyle, leaving whatever style CellPropInfo was built with.
        switch (style) {
            case 0:
                info.setFontStyle(java.awt.Font.PLAIN);
                break;
            case 1:
                info.setFontStyle(java.awt.Font.ITALIC);
                break;
            case 2:
                info.setFontStyle(java.awt.Font.BOLD);
                break;
            case 3:
                info.setFontStyle(java.awt.Font.BOLD + java.awt.Font.ITALIC);
                break;
        }
        LtScriptingUtil.setCellFont(cellData, 
                info, LtScriptingUtil.isUnderlined(mLPTable, cellData, 3), 
                LtScriptingUtil.isVisible(cellData));
        LtScriptingUtil.reloadTable(mInfo);
        updateFootnotes();
    }

    @Override
    public int getTextStyleAt(int idx) {
        checkIndices(idx);
        CellData cellData = getCellDataAt(idx);
        int style;
        // scripting style: 1 = italic, 2 = bold, 3 = both
        if (cellData.isStyleSet())
            style = (cellData.isItalic() ? 1 : 0) + (cellData.isBold() ? 2 : 0);
        else {
            // Falls back to area 3's font; for example a bold, non-italic font yields 0 + 2 = 2,
            // and a plain one yields 0.
            java.awt.Font font = LtEditorUtil.getAreaFont(mLPTable, 3);
            style = (font.isItalic() ? 1 : 0) + (font.isBold() ? 2 : 0);
        }
        return style;
    }

    @Override
    public void setTopMarginAt(int idx, int marginInPoint) {
        checkIndices(idx);
        CellData cellData = getCellDataAt(idx);
        CellPropInfo info = new CellPropInfo(mInfo, 3, cellData, false, true);
        info.setTopMargin(marginInPoint);
        LtScriptingUtil.setCellAlignment(cellData, info);
        LtScriptingUtil.reloadTable(mInfo);
        updateFootnotes();
    }

    @Override
    public int getTopMarginAt(int idx) {
        checkIndices(idx);
        CellData cellData = getCellDataAt(idx);
        double margin;
        if (cellData.isAlignmentSet())
            margin = cellData.getTopMargin();
        else
            margin = mLPTable.getAreaData(3).getMarginTop();
        return LtScriptingUtil.getValueInUserUnit(margin, mInfo.getMeasurementUnit());
    }

    @Override
    public void setVAlignAt(int idx, int alignment) {
        checkIndices(idx);
        CellData cellData = getCellDataAt(idx);
        CellPropInfo info = new CellPropInfo(mInfo, 3, cellData, false, true);
        info.setVertAlignment(LtScriptingUtil.convertToAlignment(alignment, true));
        LtScriptingUtil.setCellAlignment(cellData, info);
        LtScriptingUtil.reloadTable(mInfo);
        updateFootnotes();
    }

    @Override
    public int getVAlignAt(int idx) {
        checkIndices(idx);
        CellData cellData = getCellDataAt(idx);
        int alignment;
        if (cellData.isAlignmentSet())
            alignment = cellData.getVerticalAlignment();
        else
            alignment = mLPTable.getAreaData(3).getVerticalAlignment();
        return LtScriptingUtil.translateAlignment(alignment);
    }

    @Override
    public void setValueAt(int idx, String footnote) {
        checkIndices(idx);
        CellData cell = getCellDataAt(idx);
        int[] footnoteIndex;
        // The footnote is addressed by the first index in its cell, and the new text goes in with
        // a null marker.
        footnoteIndex = cell.getFootnotesIndexArray();
        mLPTable.getPivotTable().SetFootnote(mInfo.getLightPivotTable().getTableHandle(), 
                footnoteIndex[0], 
                footnote, 
                null);
        LtScriptingUtil.reloadTable(mInfo);
        updateFootnotes();
    }

    @Override
    public String getValueAt(int idx) {
        checkIndices(idx);
        // Returns the text of the cached cell data, as of the last rebuild.
        return getCellDataAt(idx).getCellText();
    }

    /**
     * Positions follow construction order, since updateFootnotes refills the list in the order of
     * mFootnoteIndex.
     */
    private CellData getCellDataAt(int index) {
        return mFootnotes.get(index).getCellData();
    }

    /**
     * Rejects negatives and anything at or past the current list size with
     * ArrayIndexOutOfBoundsException; each public method other than getCount and RenumberFootnotes
     * reaches this check first.
     */
    private void checkIndices(int index) {
        if (index >= mFootnotes.size() || index < 0) 
            throw new ArrayIndexOutOfBoundsException();
    }

    private boolean selectFootnoteAt(int index) {
        // create a selRectange from footnote which is located in given index
        Footnote fn = mFootnotes.get(index);
        // The first coordinate is the offset's y plus the ordinal minus one, and the second is 0;
        // with offset.y = 10 and ordinal 3 the rectangle comes from (12, 0).
        Rectangle r = mLPTable.getCellSpanRect(offset.y + fn.getOrdinal() - 1, 0);
        // Returns false when no rectangle exists there, so nothing is added to the selection.
        if (null == r) {
            return false;
        } else {
            mInfo.getCanvas().addSelectionRect(r);
            return true;
        }
    }

    /**
     * Refills the shared Vector in key order: for each stored index it scans the handler's ordered
     * collection, hidden footnotes included, and takes the first footnote whose cell's first index
     * matches. A key with no match is dropped, so later positions shift; with keys [4, 7, 9] and
     * no match for 7, position 1 then refers to the footnote keyed 9. Work grows with keys times
     * collection size.
     */
    @SuppressWarnings("unchecked")
    private void updateFootnotes() {
        // reset mFootnotes defined by its private data mFootnoteIndex
        mFootnotes.clear();
        Collection col = mLPTable.getFootnoteHandler().getOrderedFootnotesWithHidden();
        for (int i : mFootnoteIndex) {
            Iterator iter = col.iterator();
            while (iter.hasNext()) {
                Footnote fn = (Footnote) iter.next();
                if (fn.getCellData().getFootnotesIndexArray()[0] == i) {
                    // it is a valid footnote
                    mFootnotes.add(fn);
                    break;
                }
            }
        }
    }

    /**
     * Replaces the offset computed in the constructor; selectFootnoteAt is the only reader.
     */
    protected void setOffset(Point p) {
        this.offset = p;
    }

    /**
     * Editor context, used for reloading, the canvas, the action manager and the measurement unit.
     */
    private LtEditorInfo       mInfo;
    private LightPivotTable    mLPTable;
    /**
     * Shared with the caller and rebuilt in place after each change.
     */
    private Vector<Footnote>        mFootnotes;
    /**
     * Lookup keys, one per original footnote, fixed at construction and never updated.
     */
    private int[]              mFootnoteIndex;
    private Point              offset;


}
