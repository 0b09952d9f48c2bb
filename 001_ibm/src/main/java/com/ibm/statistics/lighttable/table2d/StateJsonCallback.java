/*
 * Answers the formatting state queries with fixed values: English for every locale, "utf-8" as the
 * charset, and no bidirectional handling. Every bidi and path check returns false, getBTD returns
 * 0, and the two prepare methods return null rather than the text they are given.
 */
package com.ibm.statistics.lighttable.table2d;

import com.spss.shared.core_tools.format.IStateCallback;

import java.util.Locale;

public class StateJsonCallback implements IStateCallback {

   @Override
   public Locale getSPSSLocale() {
      return Locale.ENGLISH;
   }

   @Override
   public Locale getOLangLocale() {
      return Locale.ENGLISH;
   }

   @Override
   public Locale getILangLocale() {
      return Locale.ENGLISH;
   }

   @Override
   public String getCurrentCharsetName() {
      return "utf-8";
   }

   @Override
   public boolean containsBidiLetter(String text) {
      return false;
   }

   @Override
   public String prepareStringForBidiRendering(String text) {
      return null;
   }

   @Override
   public boolean isDirOrFilePath(String path) {
      return false;
   }

   @Override
   public int getBTD() {
      return 0;
   }

   @Override
   public boolean isPathBidiProcessingNeeded(String path) {
      return false;
   }

   @Override
   public String preparePathForBidiDisplay(String path) {
      return null;
   }

   @Override
   public boolean isBtdRtlOrLtr() {
      return false;
   }

}
