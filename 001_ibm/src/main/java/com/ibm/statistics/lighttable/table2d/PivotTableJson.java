/*
 * Adapts IPivotTable calls onto one in-memory PivotTable2d. No method reads its tableHandle
 * argument; most read or change the wrapped table, and the rest do nothing or return fixed values.
 * Calls that take text, a value and a format spec build a StringText when the spec is 0 and a
 * NumericText otherwise. Serialize writes the table with Java object serialization followed by one
 * extra byte, and DeSerialize strips that byte and copies the read table's mData into the table
 * given to the constructor. Destroy or a failed DeSerialize sets pt to null, so later calls that
 * use pt throw NullPointerException until a DeSerialize succeeds.
 */
package com.ibm.statistics.lighttable.table2d;

import com.ibm.statistics.lighttable.IPivotTable;
import com.ibm.statistics.lighttable.data.AreaData;
import com.ibm.statistics.lighttable.data.FatTable;
import com.ibm.statistics.lighttable.table2d.cellData.NumericText;
import com.ibm.statistics.lighttable.table2d.cellData.OutputText;
import com.ibm.statistics.lighttable.table2d.cellData.StringText;
import com.ibm.statistics.lighttable.util.LtFormatSettings;
import com.spss.java_client.core.documents.data.dictionary.SPSS_Format;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class PivotTableJson implements IPivotTable {

   /**
    * The table every call works on. It becomes null after Destroy or a failed DeSerialize, and a
    * successful DeSerialize sets it back to shared.
    */
   private PivotTable2d pt;
   /** The table CellTextJson and DisplayHeadingsJson read; DeSerialize restores into it. */
   private final PivotTable2d shared;
   
   /**
    * Both fields start on the same object, so changes made through pt are seen through shared
    * until pt is replaced.
    */
   public PivotTableJson(PivotTable2d table) {
      pt = table;
      shared = table;
   }
   
   @Override
   public void SetTableId(long tableHandle, long id) {
      // Does nothing; the id is not stored anywhere.
      return;
   }

   @Override
   public boolean ShowTitle(long tableHandle) {
      // False when there is no title, otherwise the title's own visibility flag.
      return pt.getTitle() == null ? false : pt.getTitle().isVisible();
   }

   @Override
   public long GetTableTitle(long tableHandle) {
      return pt.getTitle().getOutputTextHandle();
   }

   @Override
   public void SetTableTitle(long tableHandle, String title) {
      StringText text = new StringText(title);
      pt.setTitle(text);
   }

   @Override
   public boolean ShowCaption(long tableHandle) {
      return pt.getCaption() != null && pt.getCaption().isVisible();
   }

   @Override
   public void SetShowCaption(long tableHandle, boolean show) {
      if (pt.getCaption() != null) {
         pt.getCaption().setVisible(show);
      }
   }

   @Override
   public long GetCaption(long tableHandle) {
      long ret = 0;
      // A hidden caption reports handle 0, the same as a missing one, so hidden caption text
      // cannot be reached through this call.
      if (pt.getCaption() != null && pt.getCaption().isVisible()) {
         ret = pt.getCaption().getOutputTextHandle();
      }
      return ret;
   }

   @Override
   public void SetCaption(long tableHandle, String caption) {
      StringText text = new StringText(caption);
      pt.addCaption(text);
   }

   @Override
   public long[] GetFootnote(long tableHandle, int index,
         boolean getIfHidden) {
      // The result has length 0 or 2: {footnote text handle, marker handle}, with 0 in the second
      // slot when there is no marker. Example: a hidden footnote gives an empty array when
      // getIfHidden is false, and both handles when it is true.
      OutputText foot = pt.getFootnote(index);
      if (foot == null || (!foot.isVisible() && !getIfHidden)) {
         // Return nothing if the footnote doesn't exist, or if it is hidden
         // and hidden footnotes are not requested.
         return new long[0];
      }

      // Save footnote handle
      long[] ret = new long[2];
      ret[0] = foot.getOutputTextHandle();

      // Location marker (superscript).
      OutputText marker = pt.getFootnoteMarker(index);
      if (marker == null) {
         ret[1] = 0;
      } else {
         ret[1] = marker.getOutputTextHandle();
      }

      return ret;
   }

   @Override
   public long[] GetLayerDimensions(long tableHandle) {
      // Handles of each layer dimension's heading text, in dimension index order, or an empty
      // array when there are no layers. The column and row versions below work the same way.
      int n = pt.getNumberOfLayerDimensions();
      long[] ret = new long[n];
      for (int i = 0; i < n; i++) {
         ret[i] = pt.getLayerDimension(i).getText().getOutputTextHandle();
      }
      return ret;
   }

   @Override
   public long[] GetColumnDimensions(long tableHandle) {
      int n = pt.getNumberOfColumnDimensions();
      long[] ret = new long[n];
      for (int i = 0; i < n; i++) {
         ret[i] = pt.getColumnDimension(i).getText().getOutputTextHandle();
      }
      return ret;
   }

   @Override
   public long[] GetRowDimensions(long tableHandle) {
      int n = pt.getNumberOfRowDimensions();
      long[] ret = new long[n];
      for (int i = 0; i < n; i++) {
         ret[i] = pt.getRowDimension(i).getText().getOutputTextHandle();
      }
      return ret;
   }

   @Override
   public boolean[] GetRotateSettings(long tableHandle) {
      // Index 0 holds the row-header flag and index 1 the column-header flag, matching the
      // argument order of SetRotateSettings.
      boolean[] ret = new boolean[2];
      ret[0] = pt.isRotateRowHeaders();
      ret[1] = pt.isRotateColHeaders();
      return ret;
   }

   @Override
   public int[] GetMinMaxWidth(long tableHandle, boolean wide) {
      int[] ret = new int[2];
      // wide selects the row width pair, otherwise the column pair; either way the result is {min,
      // max}.
      if (wide) {
         ret[0] = pt.getMinRowWidth();
         ret[1] = pt.getMaxRowWidth();
      }
      else {
         ret[0] = pt.getMinColWidth();
         ret[1] = pt.getMaxColWidth();
         
      }
      return ret;
   }

   @Override
   public void SetMinMaxWidth(long tableHandle, int minWidth, int maxWidth, boolean wide) {
      // Uses the same wide switch as GetMinMaxWidth, so a pair set with wide true is read back
      // only with wide true.
      if (wide) {
         pt.setMinRowWidth(minWidth);
         pt.setMaxRowWidth(maxWidth);
      }
      else {
         pt.setMinColWidth(minWidth);
         pt.setMaxColWidth(maxWidth);
      }
   }

   @Override
   public boolean Pivot(long tableHandle, int restoreLabeling, int order,
         int fromAxis, int toAxis) {
      return pt.pivot(restoreLabeling, order, fromAxis, toAxis);
   }

   @Override
   public boolean HasFootnotes(long tableHandle) {
     boolean hasFootnotes = false;
     // Only visible footnotes count. A table whose footnotes are all hidden reports false here,
     // while AnyFootnotesHidden reports true for it.
     int nFootnoteCount = pt.getNumFootnotes();
     for (int i = 0; i < nFootnoteCount; i++) {
        if (pt.getFootnote(i) != null && pt.getFootnote(i).isVisible()) {
           hasFootnotes = true;
           break;
        }
     }
     return hasFootnotes;
   }

   @Override
   public boolean HasSignifanceMarkers(long tableHandle) {
      // Always false; the table is not asked.
      return false;
   }
   
   @Override
   public void DeleteFootnote(long tableHandle, int index) {
      // An index with no footnote is ignored rather than passed to deleteFootnote.
      if (pt.getFootnote(index) != null) {
         pt.deleteFootnote(index);
      }
   }

   @Override
   public void HideFootnote(long tableHandle, int index) {
      OutputText footnote = pt.getFootnote(index);
      if (footnote != null) {
         footnote.setVisible(false);
      }
      
   }
   
   @Override
   public void SetFootnote(long tableHandle, int index, String text, String marker) {
      // Indexes at or past the footnote count are ignored, so this replaces footnotes and never
      // appends one. The marker is set when it is null or non-empty; an empty string keeps the
      // existing marker. Example: SetFootnote(h, 1, "n", "") replaces the text of footnote 1 and
      // leaves its marker as it was.
      if (index < pt.getNumFootnotes()) {
         StringText txt = new StringText(text);
         pt.setFootnote(index, txt);
         if (marker == null || marker.length() > 0) {
            pt.setFootnoteMarker(index, marker);
         }
      }
      
   }

   @Override
   public String GetLocaleName(long tableHandle) {
      Locale loc = pt.getLocale();
      // Gives the same string as GetOLang, or null when the table has no locale.
      return loc == null ? null : loc.toString();
   }

   @Override
   public byte[] GetTableProperties(long tableHandle) {
      return pt.getTableProperties();
   }

   @Override
   public void SetTableProperties(long tableHandle, byte[] properties) {
      pt.setTableProperties(properties);
   }

   @Override
   public byte[] GetTableBorderInfo(long tableHandle) {
      return pt.getBorderInfo();
   }

   @Override
   public void SetTableBorderInfo(long tableHandle, byte[] borderInfo) {
      pt.setBorderInfo(borderInfo);
   }

   @Override
   public int[] GetColumnWidths(long tableHandle) {
      return pt.getColumnWidths();
   }

   @Override
   public void SetColumnWidths(long tableHandle, int[] widths) {
      pt.setColumnWidths(widths);
   }

   @Override
   public int[] GetRowHeights(long tableHandle) {
      return pt.getRowHeights();
   }

   @Override
   public void SetRowHeights(long tableHandle, int[] rowHeight) {
      pt.setRowHeights(rowHeight);
   }

   @Override
   public void GetAreaData(long tableHandle, int area, AreaData outData) {
      // Copies the table's area data into the caller's object. SetAreaData instead passes the
      // given object straight to setAreaData, with no copy made here.
      outData.copy(pt.getAreaData(area));
   }

   @Override
   public void SetAreaData(long tableHandle, int area, AreaData outData) {
      pt.setAreaData(area, outData);
   }

   @Override
   public byte[] GetTablePrintSettings(long tableHandle) {
      return pt.getTablePrintSettings();
   }

   @Override
   public void SetTablePrintSettings(long tableHandle, byte[] printSettings) {
      pt.setTablePrintSettings(printSettings);
   }

   @Override
   public byte[] Serialize(long tableHandle) {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      ObjectOutput out = null;
      
      // Serialize your Java data object into a byte array
      try {
         // Writes the whole PivotTable2d object graph, so everything it references must be
         // Serializable. On failure the stack trace is printed and the bytes written so far are
         // still returned.
         out = new ObjectOutputStream(baos);
         out.writeObject(pt);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         try {
            if (out != null) {
               // Closing the object stream flushes its buffered data into baos, so the extra byte
               // written below lands after the complete stream.
               out.close();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         // Writing to baos still works after out.close() has closed it, because
         // ByteArrayOutputStream ignores close.
         try {
            // Trailing mode byte, read back by DeSerialize.
            baos.write(23);
            baos.close();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
      // The result is the object stream followed by one extra byte, and DeSerialize depends on
      // that byte being last.
      return baos.toByteArray();
   }

   @Override
   public long DeSerialize(byte[] data) {
      // data must hold at least one byte: an empty array makes copyOfRange throw
      // IllegalArgumentException before the try block is reached. The last byte is split off, and
      // only the bytes before it are read as the object stream.
      int nLen = data.length - 1;
      byte[] streamArray = Arrays.copyOfRange(data, 0, nLen);
      byte nMode = data[nLen];     
      
      // Deserialize data
      ByteArrayInputStream bis = new ByteArrayInputStream(streamArray);
      ObjectInput in = null;
      
      try {
         in = new ObjectInputStream(bis);
         // The restored state goes into the shared table, so the cell text and headings show it.
         shared.mData = ((PivotTable2d)in.readObject()).mData;
         // Only mData is taken from the read table, so shared keeps its identity. Pointing pt back
         // at it also undoes an earlier Destroy.
         pt = shared;
      } catch (Exception e) {
         // Any failure, including a ClassCastException from the cast, happens before mData is
         // assigned, so it leaves shared unchanged and pt null.
         pt = null;
         e.printStackTrace();
      } finally {
         try {
            bis.close();
         } catch (Exception e) {
            e.printStackTrace();
         }
         try {
            if (in != null) {
               in.close();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // The result is 1 on success and on failure alike.
      return 1;
   }

   @Override
   public void ConvertToViz(long tableHandle, boolean showSignificanceMessage,
         boolean keepFormatting, FatTable fat) {
      return;
   }

   @Override
   public long Destroy(long tableHandle) {
      // Only drops this reference; the table stays reachable through shared.
      pt = null;
      return 1;
   }

   @Override
   public int[] ShowAllFootnotes(long tableHandle) {
      // Example: if footnote 0 is hidden, footnote 1 is visible and footnote 2 is hidden, the
      // result is {0, -1, 2}, and footnotes 0 and 2 are now visible. Index 0 gives 0 either way,
      // and so does a missing footnote.
      int nFootnoteCount = pt.getNumFootnotes();
      // Already visible footnotes are stored as -index, newly shown ones as index.
      int[] ret = new int[nFootnoteCount];
      for (int i = 0; i < nFootnoteCount; i++) {
         OutputText footnote = pt.getFootnote(i);
         if (footnote != null) {
            if (footnote.isVisible()) {
               ret[i] = -i;
            }
            else {
               footnote.setVisible(true);
               ret[i] = i;
            }
         }
      }
      return ret;
   }

   @Override
   public boolean AnyFootnotesHidden(long tableHandle) {
      boolean found = false;
      // Null slots are skipped, so a missing footnote never counts as hidden.
      int nFootnoteCount = pt.getNumFootnotes();
      for (int i = 0; i < nFootnoteCount; i++) {
         OutputText footnote = pt.getFootnote(i);
         if (footnote != null && !footnote.isVisible()) {
            found = true;
            break;
         }
      }
      return found;
   }

   @Override
   public long GetCornerTextHandle(long tableHandle) {
      // 0 when the table has no corner text.
      long ret = 0;
      if (pt.getCornerText() != null) {
         ret = pt.getCornerText().getOutputTextHandle();
      }
      return ret;
   }

   @Override
   public void SetShowTitle(long tableHandle, boolean show) {
      pt.getTitle().setVisible(show);
   }

   @Override
   public long SetCornerText(long tableHandle, String text, double value,
                             long fmtSpec) {
      OutputText newText = null;
      // When fmtSpec is 0, value is ignored. Any other fmtSpec is cast to int for SPSS_Format,
      // which drops its upper 32 bits, and text is ignored. The handle that addCornerText gives
      // back is returned.
      if (fmtSpec == 0) {
         newText = new StringText(text);
      }
      else {
         SPSS_Format fmt = new SPSS_Format((int)fmtSpec);
         newText = new NumericText(value, fmt);
      }
      
      return pt.addCornerText(newText);
      
   }

   @Override
   public long CreateTable(String tableSubtype, int restoreSettings,
         int hLoc, int vLoc) {
      // Returns 0 and creates nothing; this object only ever works on the table given to its
      // constructor.
      return 0;
   }

   
   @Override
   public long AddCell(long tableHandle, int[] catPath, String text, double value,
                       long fmtSpec) {
      // An empty category path gives -1 without adding a cell.
      if (catPath.length < 1) {
         return -1;
      }   
      OutputText newText = null;
      if (fmtSpec == 0) {
         newText =  new StringText(text);
      } 
      else {
         SPSS_Format fmt = new SPSS_Format((int)fmtSpec);
         newText = new NumericText(value, fmt);
      }
      // Only catPath[0] reaches the table; any later path entries are not used.
      return pt.addCell(catPath[0], newText);
      
   }

   @Override
   public void RemoveFormats(long tableHandle) {
      // Remove the styles and alignment from every cell.
      
      int nCount = pt.getNumCells();
      for (int i=0; i < nCount; i++) {
         // Null cells and cells without meta are skipped.
         if (pt.getCell(i) != null && pt.getCell(i).getMeta() != null) {
            pt.getCell(i).getMeta().removeAllStyles();
         }
      }
      
   }

   @Override
   public void FillInFormatSettings(LtFormatSettings fmtSettings, long tableHandle) {
      // Copies the table's settings into the caller's object with clone rather than returning
      // them.
      fmtSettings.clone(pt.getFormatSettings());
   }

   @Override
   public void AppendCategory(long tableHandle, int axis, int dimIndex,
                              int index, String heading, double value, long fmtSpec) {
      
      // Get the specific dimension.
      Dimension2d dim = null;
      // Axis codes: 2 is rows, 1 is columns, 0 is layers. Any other axis, or a dimIndex at or past
      // that axis's dimension count, leaves dim null, and then the call does nothing.
      if (axis == 2 && dimIndex < pt.getNumberOfRowDimensions()) {
         dim = pt.getRowDimension(dimIndex);
      }
      else if (axis == 1 && dimIndex < pt.getNumberOfColumnDimensions()) {
         dim = pt.getColumnDimension(dimIndex);
      }
      else if (axis == 0 && dimIndex < pt.getNumberOfLayerDimensions()) {
         dim = pt.getLayerDimension(dimIndex);
      }
      
      if (dim != null) {
         // Add a child to the specific dimension.
         if (fmtSpec == 0) {
            // The category index is stored as its decimal string; for example, index 3 becomes
            // "3".
            dim.addChild(new StringText(heading), Integer.toString(index));
         }
         else {
            SPSS_Format fmt = new SPSS_Format((int)fmtSpec);
            // Numeric headings get their format through setFormat after construction, while
            // SetCornerText and AddCell pass the format to the NumericText constructor.
            NumericText nt = new NumericText(value);
            nt.setFormat(fmt);
            dim.addChild(nt, Integer.toString(index));
         }
      }
   }

   @Override
   public void SetRotateSettings(long tableHandle, boolean rotateRowLabels, boolean rotateColumnLabels) {
      pt.setRotateColHeaders(rotateColumnLabels);
      pt.setRotateRowHeaders(rotateRowLabels);
   }

   @Override
   public int GetLayerLoc(long tableHandle) {
      return pt.getCurLayer();
   }

   @Override
   public void SetLayerLoc(long tableHandle, int index) {
      pt.setCurLayer(index);
   }

   @Override
   public long[] GetLayerCategories(long tableHandle, int layerIndex) {
      // Always an empty array. GetLayerCategoryNodes is the call that walks the layer's
      // categories.
      return new long[0];
   }

   @Override
   public boolean FitLabelsOnly(long tableHandle) {
      return pt.isFitLabelsOnly();
   }

   /**
    * The output language of a table built here is its locale, which also sets the locale of its
    * number formats. The code is a language with an optional country ("de", "zh_CN"), as the
    * language items give it; null leaves the table without one. The second argument names the
    * procedure whose translated labels an output engine would load; the table holds its labels in
    * one language only, so it is not used.
    */
   @Override
   public void SetOLang(long tableHandle, String olangSpecUI, String olangSpecDB) {
      Locale locale = null;
      if (olangSpecUI != null) {
         // Example: "de_CH" gives Locale("de", "CH") and "en" gives Locale("en"); any parts after
         // the second, as in "a_b_c", are dropped.
         String[] parts = olangSpecUI.split("_");
         locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
      }
      pt.setLocale(locale);
   }

   /**
    * The code of the table's locale in the form SetOLang takes, for example "en" or "pt_BR".
    */
   @Override
   public String GetOLang(long tableHandle) {
      return pt.getLocale() == null ? null : pt.getLocale().toString();
   }

   @Override
   public void SetMode(long tableHandle, int variableMode, int valueMode) {
      // Each mode goes to its own setter, so the order of the two calls has no effect on the
      // result.
      pt.setValueMode(valueMode);
      pt.setVariableMode(variableMode);
   }

   @Override
   public int GetVariableMode(long tableHandle) {
      return pt.getVariableMode();
   }

   @Override
   public int GetValueMode(long tableHandle) {
      return pt.getValueMode();
   }

   @Override
   public void ExportToSAV(long tableHandle, String dataPath, String encoding) {
   }

   @Override
   public long[] GetLayerCategoryNodes(long tableHandle, int layerIndex) {
    //stores all the info obtained from each layer
      ArrayList<Integer> vt = null;
      long[] lca = null;
      // The result is flat: for each leaf, the number of handles on its path, then those handles
      // from the top ancestor down to the leaf. Example: leaf L under parent P under the layer
      // adds {2, hP, hL}. A layerIndex at or past the layer count gives an empty array.
      if (layerIndex < pt.getNumberOfLayerDimensions()) {
         vt = new ArrayList<Integer>();
         Dimension2d layer = pt.getLayerDimension(layerIndex);
         //for each leaf node associated with that layer
         for (int i = 0; i < layer.getNonEmptyCategories(); i++) {
            HeaderItem itm = layer.getLeaf(i, new int[1], 0);
            if (itm != null) {
               ArrayList<Integer> vtPath = new ArrayList<Integer>();             
               //store the handle to the leaf node
               vtPath.add(itm.getText().getOutputTextHandle());
               HeaderItem parent = itm.getParent();
               //for each of the parents of that leaf node up until the top level parent
               while (parent != null && parent != layer) {
                  vtPath.add(parent.getText().getOutputTextHandle());
                  parent = parent.getParent();
               }
               //store the tree depth
               vt.add(vtPath.size());   
               //put all the elements in vtPath in the vector vt
               for (int j = vtPath.size() - 1; j >= 0; j--) {
                  // vtPath was filled from the leaf upward, so walking it backwards puts the top
                  // ancestor first.
                  vt.add(vtPath.get(j));
               }                  
            }               
         }
         //initialize the long array to contain all the lca elements
         lca = new long[vt.size()];
         for (int i = 0; i < vt.size(); i++) {
            lca[i] = vt.get(i);
         }
         
      }
      else {
         lca = new long[0];
      }

      return lca;
   }

   @Override
   public String GetTableSummary(long tableHandle) {
      // Always null; the table is not asked. The dataset and misc-property calls below also return
      // null, and the creation date parts return 0.
      return null;
   }

   @Override
   public String GetDatasetName(long tableHandle) {
      return null;
   }

   @Override
   public String GetDatasetFileName(long tableHandle) {
      return null;
   }

   @Override
   public int GetCreationYear(long tableHandle) {
      return 0;
   }

   @Override
   public int GetCreationMonth(long tableHandle) {
      return 0;
   }

   @Override
   public int GetCreationDay(long tableHandle) {
      return 0;
   }

   @Override
   public String GetMiscProperties(long tableHandle) {
      return null;
   }
}
