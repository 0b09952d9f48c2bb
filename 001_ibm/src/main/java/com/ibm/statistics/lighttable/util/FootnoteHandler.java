/*
 * Collects footnote text, markers and cell references for a pivot table, kept separately for each
 * layer in a map keyed by layer index. A caller selects a layer with setActiveLayer, which creates
 * empty data on first use. The caller then runs the process methods, which fetch each footnote's
 * text and marker from the table and store Footnote objects by id, and calls handleFootnote to
 * record which ids belong to which cell. The query methods read back the active layer's data; the
 * process methods and getFootnote assume that data exists.
 */
package com.ibm.statistics.lighttable.util;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.Footnote;
import com.ibm.statistics.lighttable.data.CellData;

import java.awt.Point;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

public class FootnoteHandler {

  static String copyright() {
    return ("\n\n" +
            "(C) Copyright IBM Corp. 1989, 2013.\n\n");
  }

  /**
   * Maps a layer index to its footnote data; entries exist only for layers passed to
   * setActiveLayer since the last clear.
   */
  private TreeMap<Integer, LayerData> layerMap;
  /**
   * Stays -1 until a layer is selected, so queries made before setActiveLayer find no data.
   */
  private int layerIndex;
  private boolean useAlphaMarkers = true;
  private boolean useSuperScripts = true;

  private LightPivotTable mTable;

  public FootnoteHandler(LightPivotTable table) {
    layerMap = new TreeMap<Integer, LayerData>();
    layerIndex = -1;
    mTable = table;
  }

  /**
   * Returns true when data for this layer already exists and false when an empty entry had to be
   * created, which tells the caller that the layer's footnotes still need processing.
   */
  public boolean setActiveLayer(int index) {
    if (layerIndex == index && layerMap.containsKey(index)) return true;

    layerIndex = index;

    if (!layerMap.containsKey(index)) {
      layerMap.put(index, new LayerData());
      return false;
    }

    return true;
  }

  public int getActiveLayer() {
    return layerIndex;
  }

  public boolean getUseAlphaMarkers() {
    return useAlphaMarkers;
  }

  public void setUseAlphaMarkers(boolean use) {
    useAlphaMarkers = use;
  }

  public boolean getUseSuperScripts() {
    return useSuperScripts;
  }

  public void setUseSuperScripts(boolean use) {
    useSuperScripts = use;
  }

  /**
   * Returns the active layer's live map, so changes made through it are stored; with no layer data
   * a fresh empty map is returned instead.
   */
  public HashMap<Integer, Footnote> getTableFootnotes() {

    HashMap<Integer, Footnote> footnotes = null;

    if (layerMap.get(layerIndex) != null)
      footnotes = layerMap.get(layerIndex).getTableFootnotes();

    if (footnotes == null)
      return new HashMap<Integer, Footnote>();

    return footnotes;
  }

  /**
   * Sorts by ordinal rather than id, so footnotes with their own markers, which carry negative
   * ordinals, come before generated ones; when footnotes share an ordinal, only one of them is
   * kept in the result.
   */
  public Collection<Footnote> getOrderedFootnotes() {

    TreeMap<Integer, Footnote> ordered = new TreeMap<Integer, Footnote>();

    if (layerMap.get(layerIndex) != null) {
      HashMap<Integer, Footnote> footnotes = layerMap.get(layerIndex).getTableFootnotes();
      for (Map.Entry<Integer, Footnote> f : footnotes.entrySet()) {
        ordered.put(f.getValue().getOrdinal(), f.getValue());
      }
    }

    return ordered.values();
  }

  public Collection<Footnote> getOrderedFootnotesWithHidden() {

    TreeMap<Integer, Footnote> ordered = new TreeMap<Integer, Footnote>();

    if (layerMap.get(layerIndex) != null) {
      HashMap<Integer, Footnote> footnotes = layerMap.get(layerIndex).getTableFootnotesWithHidden();
      for (Map.Entry<Integer, Footnote> f : footnotes.entrySet()) {
        ordered.put(f.getValue().getOrdinal(), f.getValue());
      }
    }

    return ordered.values();
  }

  /**
   * This does not reset the active layer index. Until setActiveLayer is called again, the process
   * methods and getFootnote will find no layer data.
   */
  public void clear() {
    layerMap.clear();
  }

  /**
   * Fetches each id not yet stored: GetFootnote gives a text handle in slot 0 and a marker handle
   * in slot 1, with 0 meaning absent. Missing text becomes empty and a missing marker is generated
   * from the id. Generated markers use the id as ordinal; own markers get negative ordinals
   * counting up from -noteIds.length, e.g. ids {3,5,7} all with own markers get -3, -2, -1.
   * Requires active layer data.
   */
  public void processLayerFootnoteIds(long outlineID, int noteIds[], LtCellFormatter cellFormatter) {

    int customMarkerOrdinal = noteIds.length;

    for (int i : noteIds) {

      // skip footnotes that have already been processed
      CellData noteData = new CellData();
      if (!(layerMap.get(layerIndex).getTableFootnotes().containsKey(i))) {

        String marker = null;
        String text = null;

        long[] results = null;

        results = mTable.getPivotTable().GetFootnote(outlineID, i, false);

        if (results != null && results.length > 0 && results[0] != 0) {
          mTable.getCellText().fillInCellDataEx(noteData, outlineID, results[0], cellFormatter);
          noteData.setCellHandle(results[0]);
          text = noteData.getCellText();
          noteData.setFootnotesIndexArray(new int[]{i});
          if (results.length > 1 && results[1] != 0) {
            CellData markerData = new CellData();
            mTable.getCellText().fillInCellDataEx(markerData, outlineID, results[1], cellFormatter);
            markerData.setCellHandle(results[1]);
            marker = markerData.getCellText();
          }
        }

        if (text == null)
          text = "";

        boolean generatedMarker = false;
        if (marker == null) {
          marker = getMarker(i);
          generatedMarker = true;
        }

        noteData.setCellText(text);
        noteData.setMarkers(marker);
        if (generatedMarker) {
          layerMap.get(layerIndex).getTableFootnotes().put(i, new Footnote(noteData, i, generatedMarker));
        } else {
          // footnotes with their own marker get negative ordinals
          layerMap.get(layerIndex).getTableFootnotes().put(i, new Footnote(noteData, -customMarkerOrdinal, generatedMarker));
          --customMarkerOrdinal;
        }
      }
    }
  }

  /**
   * Same steps as processLayerFootnoteIds, but passes true to GetFootnote, fills cells through
   * fillInCellDataEx2 and stores into the layer's separate with-hidden map, so the two maps are
   * built and checked for duplicates independently.
   */
  public void processLayerFootnoteIdsWithHidden(long outlineID, int noteIds[], LtCellFormatter cellFormatter) {

    int customMarkerOrdinal = noteIds.length;

    for (int i : noteIds) {

      // skip footnotes that have already been processed
      CellData noteData = new CellData();
      if (!(layerMap.get(layerIndex).getTableFootnotesWithHidden().containsKey(i))) {

        String marker = null;
        String text = null;

        long[] results = null;

        results = mTable.getPivotTable().GetFootnote(outlineID, i, true);

        if (results != null && results.length > 0 && results[0] != 0) {
          mTable.getCellText().fillInCellDataEx2(noteData, outlineID, results[0], cellFormatter);
          noteData.setCellHandle(results[0]);
          text = noteData.getCellText();
          noteData.setFootnotesIndexArray(new int[]{i});
          if (results.length > 1 && results[1] != 0) {
            CellData markerData = new CellData();
            mTable.getCellText().fillInCellDataEx2(markerData, outlineID, results[1], cellFormatter);
            markerData.setCellHandle(results[1]);
            marker = markerData.getCellText();
          }
        }

        if (text == null)
          text = "";

        boolean generatedMarker = false;
        if (marker == null) {
          marker = getMarker(i);
          generatedMarker = true;
        }

        noteData.setCellText(text);
        noteData.setMarkers(marker);
        if (generatedMarker) {
          layerMap.get(layerIndex).getTableFootnotesWithHidden().put(i, new Footnote(noteData, i, generatedMarker));
        } else {
          // footnotes with their own marker get negative ordinals
          layerMap.get(layerIndex).getTableFootnotesWithHidden().put(i, new Footnote(noteData, -customMarkerOrdinal, generatedMarker));
          --customMarkerOrdinal;
        }
      }
    }
  }

  /**
   * Records the cell's footnote ids under its row:column key and replaces any earlier ids for that
   * cell; a cell without ids, or a call with no active layer data, records nothing.
   */
  public void handleFootnote(CellData cell, int r, int c) {

    int[] footnoteIds = cell.getFootnotesIndexArray();

    if (footnoteIds != null && footnoteIds.length > 0) {
      if (layerMap.get(layerIndex) != null) {
        layerMap.get(layerIndex).getCellNotes().put(makeFootnoteKey(r, c), footnoteIds);
      }
    }
  }

  /**
   * Methods used to query for footnote info
   */
  public int[] getCellFootnoteIds(int r, int c) {
    // Null when there is no active layer data or the cell has no recorded ids.
    if (layerMap.get(layerIndex) != null) {
      return layerMap.get(layerIndex).getCellNotes().get(makeFootnoteKey(r, c));
    }
    return null;
  }

  /**
   * Scans every recorded cell and parses its "r:c" key back into a Point with x as row and y as
   * column; the order follows the hash map, not row or column.
   */
  public Point[] getReferredCell(int noteid) {
    int[] footnoteIds;
    String key;
    Vector<Point> refs = new Vector<Point>();

    LayerData data = layerMap.get(layerIndex);
    if (data != null) {
      for (String k : data.getCellNotes().keySet()) {
        footnoteIds = data.getCellNotes().get(k);
        if (containsNote(footnoteIds, noteid)) {
          key = k;
          String[] s = key.split(":");
          refs.add(new Point(Integer.parseInt(s[0]), Integer.parseInt(s[1])));
        }
      }
    }

    return refs.toArray(new Point[refs.size()]);
  }

  private boolean containsNote(int[] ids, int noteid) {
    for (int i : ids) {
      if (i == noteid) return true;
    }

    return false;
  }

  /**
   * Looks only in the visible-footnote map, not the with-hidden one, and assumes the active layer
   * has data.
   */
  public Footnote getFootnote(int id) {
    return layerMap.get(layerIndex).getTableFootnotes().get(id);
  }

  /**
   * Joins the markers of the cell's footnotes with commas and skips ids with no stored footnote or
   * marker; e.g. ids {0,2} with generated letter markers give "a,c". The trailing comma is trimmed
   * after the loop.
   */
  public String getMarkerText(int r, int c) {

    int[] footnotes = getCellFootnoteIds(r, c);

    if (footnotes == null || footnotes.length == 0) return "";

    StringBuffer strBuff = new StringBuffer();

    Footnote footnote;
    for (int id : footnotes) {
      footnote = getFootnote(id);
      if (footnote != null && footnote.getMarker() != null)
        strBuff.append(footnote.getMarker()).append(",");
    }

    if (strBuff.length() > 0)
      strBuff.setLength(strBuff.length() - 1);

    return strBuff.toString();
  }

  /**
   * Letter markers come from the zero-based id; otherwise the id is shown one-based, e.g. 0 gives
   * "1".
   */
  public String getMarker(int marker) {

    String m;

    if (useAlphaMarkers) {
      m = footnoteIndexToStr(marker);
    } else {
      m = String.format("%d", marker + 1);
    }

    return m;
  }

  // converts a zero-based index to letters: a..z, aa..zz, aaa...
  private String footnoteIndexToStr(int value) {
    // Each r is one base-26 digit; a 0 in the higher digits becomes 26 ('z') because the scheme
    // has no zero letter. For example, 701 gives r0 25 and r1 26, so "zz", and 702 gives r0 0, r1
    // 1, r2 1, so "aaa".
    final long r0 = (value % 456976) % 26;
    long r1 = ((value - r0) / 26) % 26;
    if (0 == r1) r1 = 26;
    long r2 = ((value - r0 - r1 * 26) / 676) % 26;
    if (0 == r2) r2 = 26;
    long r3 = ((value - r0 - r1 * 26 - r2 * 676) / 17576) % 26;
    if (0 == r3) r3 = 26;
    long r4 = ((value - r0 - r1 * 26 - r2 * 676 - r3 * 17576) / 456976) % 26;
    if (0 == r4) r4 = 26;

    int letterCount;
    // The thresholds are running totals 26, 26+26², 26+26²+26³ and so on, so 25 is "z" with one
    // letter and 26 is "aa" with two.
    if (value < 26)
      letterCount = 1;
    else if (value < 702)
      letterCount = 2;
    else if (value < 18278)
      letterCount = 3;
    else if (value < 475254)
      letterCount = 4;
    else
      letterCount = 5;

    if (letterCount > 4) {
      return String.format("%c%c%c%c%c", (char)(('a' - 1) + r4), (char)(('a' - 1) + r3), (char)(('a' - 1) + r2), (char)(('a' - 1) + r1), (char)(('a' - 1) + r0 + 1));
    } else if (letterCount > 3) {
      return String.format("%c%c%c%c", (char)(('a' - 1) + r3), (char)(('a' - 1) + r2), (char)(('a' - 1) + r1), (char)(('a' - 1) + r0 + 1));
    } else if (letterCount > 2) {
      return String.format("%c%c%c", (char)(('a' - 1) + r2), (char)(('a' - 1) + r1), (char)(('a' - 1) + r0 + 1));
    } else if (letterCount > 1) {
      return String.format("%c%c", (char)(('a' - 1) + r1), (char)(('a' - 1) + r0 + 1));
    }

    return String.format(Locale.US, "%c", (char)(('a' - 1) + r0 + 1));
  }

  /**
   * Builds the "r:c" key, e.g. row 2 column 5 gives "2:5", which getReferredCell splits back
   * apart.
   */
  private String makeFootnoteKey(int r, int c) {
    return String.format("%d:%d", r, c);
  }

  /**
   * Per-layer storage: cell key to footnote ids, plus footnote id to Footnote for the visible set
   * and for the with-hidden set.
   */
  class LayerData {
    private HashMap<String, int[]> cellNotes = new HashMap<String, int[]>();
    private HashMap<Integer, Footnote> tableFootnotes = new HashMap<Integer, Footnote>();
    private HashMap<Integer, Footnote> tableFootnotesWithHidden = new HashMap<Integer, Footnote>();

    public HashMap<String, int[]> getCellNotes() {
      return cellNotes;
    }

    public HashMap<Integer, Footnote> getTableFootnotes() {
      return tableFootnotes;
    }

    public HashMap<Integer, Footnote> getTableFootnotesWithHidden() {
      return tableFootnotesWithHidden;
    }
  }
}
