/*
 * Declares the operations a pivot table offers: selecting, showing and hiding its title, caption,
 * corner, body and footnotes, setting text, color, margin and alignment properties, returning its
 * cell, label, layer, footnote and pivot-manager objects, and moving through rows when the table
 * is shown by rows. Only signatures are declared here, so behavior, accepted value ranges and the
 * meaning of the numeric codes belong to the implementing class.
 */
package com.ibm.statistics.lighttable;

public interface IPvtPivotTable
{
	 void Autofit();
	 void ClearSelection();
	 
	 void HideCaption();
	 void HideFootnote();
	 
	 void HideTitle();
	 void InsertFootnote( String footnote );
	 void SelectAllFootnotes();
	 void SelectCaption();
	 void SelectCorner();
	 void SelectTable();
	 void SelectTableBody();
	 void SelectTitle();
	 void ShowAll();
	 void ShowAllFootnotes();
	 void ShowCaption();
	 void ShowFootnote();
	 void ShowTitle();

	 /**
	  * All three arguments are plain values, and only the implementing class decides which int
	  * codes it accepts for destination and unit.
	  */
	 void CreateChart( int nDestination, int unitType, boolean bDoNotStartServer );
	 
	 String getCaptionText();
	 void setCaptionText( String sCaptionText );
	 int getHeight();
	 void setHeight( long height );
	 String getTitleText();
	 void setTitleText( String sTitleText );
	 int getWidth();
	 void setWidth( long width );
	 void setBackgroundColor( long backgroundColor );
	 void setBottomMargin( long Margin );
	 void setCornerText( String sCornerText );
	 void setDataCellWidths( long Widths );
	 void setFootnoteMarkers( long alphanumeric ); 
	 int getFootnoteMarkersPosition();
	 int getFootnoteMarkersStyle();
	
	 void setForegroundColor( long ForegroundColor );
	 void setHAlign( long nHAlign );
	 void setHDecDigits( long DecimalDigits );
	 void setLeftMargin( long Margin ); 
	 void NumericFormat(String labelPrefix, long leadingZeroes) ;

	 void setRightMargin( long Margin ); 
	 void setTextColor( long TextColor );
	 void setTextFont( String TextFont );
	 void setTextSize( long TextSize );
	 void setTextHidden(boolean isHidden);
	 void setTextUnderlined(boolean isUnderlined);
	 void setTextStyle( long nTextStyle );//bold italic bolditalic
	 void setTopMargin( long Margin );
	 void setVAlign( long nVAlign ); //baseline middle superscript subscript
	 IPvtDataCells DataCellArray();
	 IPvtLabels RowLabelArray();
	 IPvtLabels ColumnLabelArray();
	 IPvtLayerLabels LayerLabelArray();
	 IPvtPivotMgr PivotManager();
	  
	 IPvtFootnotes FootnotesArray();
	 
	 void Group();
	 void Ungroup();
	 
	 boolean getRotateColumnLabels();
	 void setRotateColumnLabels(boolean rotateColumnLabels);
	 boolean getRotateRowLabels();
	 void setRotateRowLabels(boolean rotateRowLabels);
	 int getWidowOrphanLines();
	 void setWidowOrphanLines(long widowOrphanLines);
	 
	 boolean getUpdateScreen();
	 void setUpdateScreen(boolean update);
	 public void setTableLook(String tableLookFile);
	 public boolean InsertCategories(IPvtDimension dim, IPvtDimension dim2, IPvtDimension dim3);
	 public void DisplayTableByRows(boolean displayByRows);
	 public boolean IsDisplayTableByRows();
	 /**
	  * The row count and tolerance are int, while most numeric setters above take long.
	  */
	 public void SetRowsToDisplayRowCount(int rowsToDisplay);
	 public void SetRowsToDisplayTolerance(int tolerance);
	 public void NavigateToFirstRow();
	 public void NavigateToPreviousRows();
	 public void NavigateToNextRows();
	 public void NavigateToLastRow();
	 public String getVarValuesDisplay();
	 public void setVarValuesDisplay(String displayOption);
	 public String getVarNamesDisplay();
	 public void setVarNamesDisplay(String displayOption);
	 public boolean IsLegacyTableCompatible();
 	 public void SetLegacyTableCompatible(boolean isCompatible);
 	 public int GetSigMarkersType();
}
