/*
 * Adapts the cell-text interface to the cells of one PivotTable2d: each call gives an integer cell
 * handle, which is resolved through pt.getCell and acted on only when a cell is found. The
 * fillInCellData variants read a cell's text, numeric value, format, footnotes, styles and
 * alignment into a CellData. The Set and Add methods write values, formats, footnote indices and
 * style or alignment settings back into the cell and its meta info. Calls for a handle with no
 * cell, or for a cell of a type a setter does not handle, change nothing.
 */
package com.ibm.statistics.lighttable.table2d;

import com.ibm.statistics.lighttable.ICellText;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.table2d.cellData.NumericDataText;
import com.ibm.statistics.lighttable.table2d.cellData.NumericText;
import com.ibm.statistics.lighttable.table2d.cellData.OutputText;
import com.ibm.statistics.lighttable.table2d.cellData.StringDataText;
import com.ibm.statistics.lighttable.table2d.cellData.StringText;
import com.ibm.statistics.lighttable.table2d.cellData.VariableText;
import com.ibm.statistics.lighttable.util.LtCellFormatter;
import com.spss.java_client.core.documents.data.dictionary.FormatType;
import com.spss.java_client.core.documents.data.dictionary.SPSS_Format;

import java.util.ArrayList;

import org.apache.commons.lang.ArrayUtils;

public class CellTextJson implements ICellText {
	
	/**
	 * The table whose cells every handle refers to; it also holds the footnotes and the variable
	 * and value modes read while filling cell data.
	 */
	private PivotTable2d pt;
	
	public CellTextJson(PivotTable2d pt) {
		this.pt = pt;
	}
	
	
	@Override
	public void fillInCellData(CellData cd, long tblHandle, long cellHandle, LtCellFormatter formatter) {
		fillInCellData(cd, cellHandle, formatter, false);
	}
	
	/**
	 * Both public fill methods end here; hidden decides whether footnotes marked invisible are
	 * still reported.
	 */
	private void fillInCellData(CellData cd, long cellHandle, LtCellFormatter formatter, boolean hidden) {
		
		// Cells that are neither NumericText nor NumericDataText keep this default format, and its
		// asInt() value is still passed to setCellData.
		SPSS_Format numericFormat = new SPSS_Format(FormatType.F, (short)40, (byte)2);
		OutputText cell;
		// Zero or negative handles leave the CellData untouched.
		if (cellHandle > 0) {
			cell = pt.getCell((int)cellHandle);
			if (cell != null) {
				cell.setCellFormatter(formatter);
				if (cell instanceof NumericText) {
					cell.setCellFormatter(formatter);
					numericFormat = ((NumericText)cell).getFormat();
				} else if (cell instanceof NumericDataText) {
					cell.setCellFormatter(formatter);
					numericFormat = ((NumericDataText)cell).getFormat();
				}
				// The table's variable and value modes decide whether names or values, labels, or
				// both are shown.
				if (cell instanceof VariableText) {
					((VariableText)cell).setVariableMode(toModeType(pt.getVariableMode(), OutputText.ModeType.SHOWNAME));
				} else if (cell instanceof StringDataText) {
					((StringDataText)cell).setVariableMode(toModeType(pt.getValueMode(), OutputText.ModeType.SHOWVALUE));
				} else if (cell instanceof NumericDataText) {
					((NumericDataText)cell).setMode(toModeType(pt.getValueMode(), OutputText.ModeType.SHOWVALUE));
				}
				// The same asString() text goes both into the cell text and into the cell data,
				// next to the help id, numeric value and format.
				cd.setCellText(cell.asString());
				cd.setCellData(cell.asString(), cell.getHelpId(),
						cell.getNumericValue(), cell.isNumeric(), numericFormat.asInt());
				

				if (cell.hasFootnotes()) {
					ArrayList<Integer> footnotes = cell.getMeta().getFootnoteIndices(); // These are just the ones attached to this cell
					ArrayList<Integer> indices = new ArrayList<Integer>();
					// Indices whose footnote is missing from the table are skipped. With hidden
					// false, a cell with footnotes 1 and 4 where only 4 is visible reports just
					// {4}; with hidden true it reports {1, 4}.
					for (int i : footnotes) {
						// hidden footnotes are only added when requested
						if (pt.getFootnote(i) != null) {
							if (hidden || pt.getFootnote(i).isVisible()) {
								indices.add(i);
							}
						}
					}
					cd.setCellFootnotesAndMarkers("", ArrayUtils.toPrimitive(indices.toArray(new Integer[indices.size()])));
				}
				
				// Styles and alignment are copied only when the meta info reports that they were
				// set, so a cell with no meta info gets neither.
				TextMetaInfo tmi = cell.getMeta();
				if (tmi != null) {
					if (tmi.hasCellStyles()) {
						cd.setCellStyles(tmi.getFontColor(), tmi.getBackgroundColor(), tmi.getFontFamily(), tmi.getFontSize(),
										tmi.isBold(), tmi.isItalic(), tmi.isUnderline(), tmi.isVisible()); 
					}
					
					if (tmi.hasAlignment()) {
						// The margins are stored as ints in the meta info and narrowed back to
						// char for the CellData call.
						cd.setCellAlignment(tmi.getHorizontalAlign(), tmi.getVerticalAlign(), tmi.getDecimalOffset(),
								(char)tmi.getMarginTop(), (char)tmi.getMarginBottom(), (char)tmi.getMarginLeft(), (char)tmi.getMarginRight());
					}
					
				}
			}
		}
		
	}

	/**
	 * Maps a table mode as the editor's View menu sets it (1 names or values, 2 labels, 3 both) to
	 * the mode of a cell text.
	 */
	private static OutputText.ModeType toModeType(int mode, OutputText.ModeType plain) {
		switch (mode) {
		case 1:
			return plain;
		case 2:
			return OutputText.ModeType.SHOWLABEL;
		case 3:
			return OutputText.ModeType.SHOWBOTH;
		// Any other mode, for example 0, gives INDIFFERENT; the plain argument is used only for
		// mode 1.
		default:
			return OutputText.ModeType.INDIFFERENT;
		}
	}

	@Override
	public void fillInCellDataWithHidden(CellData cd, long tblHandle, long cellHandle, LtCellFormatter formatter) {
		fillInCellData(cd, cellHandle, formatter, true);
	}

	/**
	 * The handle argument picks the cell and cellHandle is ignored; only the two numeric cell
	 * types take the number, and other cells ignore it.
	 */
	@Override
	public void SetNumber(long cellHandle, long handle, double number) {
		OutputText cell;

		if (handle > 0) {
			cell = pt.getCell((int)handle);
			if (cell != null) {
				if (cell instanceof NumericText) {
					((NumericText)cell).setValue(number);
				} else if (cell instanceof NumericDataText) {
					((NumericDataText)cell).setValue(number);
				}
			}
		}
	}

	/**
	 * As in SetNumber, handle picks the cell; only StringText and StringDataText cells take the
	 * string.
	 */
	@Override
	public void SetString(long cellHandle, long handle, String s) {
		OutputText cell;
		
		if (handle > 0) {
			cell = pt.getCell((int)handle);
			if (cell != null) {
				if (cell instanceof StringText) {
					((StringText)cell).setValue(s);
				} else if (cell instanceof StringDataText) {
					((StringDataText)cell).setValue(s);
				}
			}
		}
	}

	/**
	 * The format arrives in its int form and is rebuilt as an SPSS_Format; non-numeric cells
	 * ignore it.
	 */
	@Override
	public void SetNumberFormat(long cellHandle, long format) {
		OutputText cell;
		if (cellHandle > 0) {
			cell = pt.getCell((int)cellHandle);
			if (cell != null) {
				if (cell instanceof NumericText) {
					((NumericText)cell).setFormat(new SPSS_Format((int)format));
				} else if (cell instanceof NumericDataText) {
					((NumericDataText)cell).setFormat(new SPSS_Format((int)format));
				}
			}
		}
	}

	/**
	 * Registers one table footnote, sets its marker only when one is given and non-empty, and
	 * attaches the new index to every listed cell. The returned index can be passed to
	 * AddExistingFootnote to attach the same footnote to more cells later.
	 */
	@Override
	public int AddFootnote(long rowHandle, long[] cellHandle, String footnoteText, String marker) {
		// put the text in a table footnote
		StringText ft = new StringText(footnoteText);
		int index = pt.addFootnote(ft);
		if (marker != null && marker.length() > 0) {
			pt.setFootnoteMarker(index, marker);
		}

		for (long c : cellHandle) {
			AddExistingFootnote(0, c, index);
		}

		return index;
	}

	@Override
	public void AddExistingFootnote(long rowH, long cH, int existIndex) {
		// Unlike most setters here, this one does not check that the handle is positive before
		// looking the cell up.
		OutputText cellText = pt.getCell((int)cH);
		if (cellText != null) {
			cellText.addMetaData().addFootnoteIndex(existIndex);
		}
	}
	
	@Override
	public void SetStyles(long cHandle, String fontColor, String backgroundColor, String fontFamily, byte fontSize,
			boolean bold, boolean italic, boolean underline, boolean visible) {
		OutputText cellText = pt.getCell((int)cHandle);
		if (cellText != null) {
			// All eight style fields are written at once, so values from earlier single-property
			// setters are overwritten.
			TextMetaInfo tmi = cellText.addMetaData();
			tmi.setBold(bold);
			tmi.setFontColor(fontColor);
			tmi.setBackgroundColor(backgroundColor);
			tmi.setFontFamily(fontFamily);
			tmi.setFontSize(fontSize);
			tmi.setItalic(italic);
			tmi.setUnderline(underline);
			tmi.setVisible(visible);
		}
	}
	
	@Override
	public void SetAlignment(long cHandle, byte horizontalAlign, byte verticalAlign, double decimalOffset,
			char marginTop, char marginBottom, char marginLeft, char marginRight) {

		OutputText cellText = pt.getCell((int)cHandle);
		if (cellText != null) {
			TextMetaInfo tmi = cellText.addMetaData();
			tmi.setDecimalOffset(decimalOffset);
			tmi.setMarginTop(marginTop);
			tmi.setMarginBottom(marginBottom);
			tmi.setMarginLeft(marginLeft);
			tmi.setMarginRight(marginRight);
			tmi.setHorizontalAlign(horizontalAlign);
			tmi.setVerticalAlign(verticalAlign);
		}

	}

	@Override
	public void RemoveFormats(long cellHandle) {
		OutputText cellText = pt.getCell((int)cellHandle);
		if (cellText != null) {
			// Clearing the meta info drops styles and alignment, and also the footnote indices
			// kept in it, so the cell no longer reports its footnotes.
			cellText.setMeta(null);
		}
		
	}
	
	
	// The rowHandle is not used here; the cell handle alone identifies the cell
	
	@Override
	public void fillInCellDataEx(CellData cellData, long rowHandle, long cellHandle, LtCellFormatter formatter) {
		// rowHandle is passed in the tblHandle position, which the public overload does not use.
		fillInCellData(cellData, rowHandle, cellHandle, formatter);
	}

	@Override
	public void fillInCellDataEx2(CellData cellData, long rowHandle, long cellHandle, LtCellFormatter formatter) {
		// Same as fillInCellDataEx, but footnotes marked invisible are included.
		fillInCellDataWithHidden(cellData, rowHandle, cellHandle, formatter);
	}
	
	@Override
	public void SetFontColor(long cHandle, String fontColor) {
		if (cHandle > 0) {
			OutputText cellText = pt.getCell((int)cHandle);
			if (cellText != null) {
				cellText.addMetaData().setFontColor(fontColor);
			}
		} 	
		
	}

	@Override
	public void SetBackgroundColor(long cHandle, String bgColor) {
		if (cHandle > 0) {
			OutputText cellText = pt.getCell((int)cHandle);
			if (cellText != null) {
				cellText.addMetaData().setBackgroundColor(bgColor);
			}
		}
		
	}

	@Override
	public void SetFontFamily(long cHandle, String ff) {
		if (cHandle > 0) {
			OutputText cellText = pt.getCell((int)cHandle);
			if (cellText != null) {
				cellText.addMetaData().setFontFamily(ff);
			}
		}
		
	}

	@Override
	public void SetFontSize(long cHandle, byte pt) {
		if (cHandle > 0) {
			// The parameter named pt shadows the table field, so the table is reached through
			// this.pt.
			OutputText cellText = this.pt.getCell((int)cHandle);
			if (cellText != null) {
				cellText.addMetaData().setFontSize(pt);
			}
		}
		
	}

	@Override
	public void SetBold(long cHandle, boolean val) {
		if (cHandle > 0) {
			OutputText cellText = pt.getCell((int)cHandle);
			if (cellText != null) {
				cellText.addMetaData().setBold(val);
			}
		}	
		
	}

	@Override
	public void SetItalic(long cHandle, boolean it) {
		if (cHandle > 0) {
			OutputText cellText = this.pt.getCell((int)cHandle);
			if (cellText != null) {
				cellText.addMetaData().setItalic(it);
			}
		}
		
	}

	@Override
	public void SetUnderline(long cHandle, boolean ul) {
		if (cHandle > 0) {
			OutputText cellText = this.pt.getCell((int)cHandle);
			if (cellText != null) {
				cellText.addMetaData().setUnderline(ul);
			}
		}
		
	}


	@Override
	public void SetVisible(long cHandle, boolean vis) {
		// The visible flag is written through addMetaData for any handle, and then through getMeta
		// again for positive handles.
		OutputText cellText = pt.getCell((int)cHandle);
		if (cellText != null) {
			cellText.addMetaData().setVisible(vis);
		}
		if (cHandle > 0) {
			OutputText cellData = pt.getCell((int)cHandle);
			if (cellData != null) {
				TextMetaInfo tmi = cellData.getMeta();
				if (tmi != null) tmi.setVisible(vis);
			}
		}
	}


	@Override
	public void SetNumDecimals(long cHandle, byte numDecimals) {
		if (cHandle > 0) {
			OutputText cellText = this.pt.getCell((int)cHandle);
			if (cellText != null) {
				if (cellText instanceof NumericText) {
					// The decimals are changed on the format that getFormat returns, which is then
					// stored again with setFormat, so the change reaches the cell either way.
					SPSS_Format spss = ((NumericText)cellText).getFormat();
					spss.setDecimals(numDecimals);
					((NumericText)cellText).setFormat(spss);
				} else {
					if (cellText instanceof NumericDataText) {
						SPSS_Format spss = ((NumericDataText)cellText).getFormat();
						spss.setDecimals(numDecimals);
						((NumericDataText)cellText).setFormat(spss);
					}
				}
			}
		}		
	}


}
