/*
 * Presents a TableToChartDataModel as a charting Source so a chart can be built from custom data.
 * Metadata arrays are sized from the model's names: the first variable is numeric and carries the
 * model's column format, and the rest are sets with no labels. Rows come from an iterator that
 * moves one shared row object through positions. Each row reads values by variable name from the
 * model's per-variable arrays.
 */
package com.ibm.statistics.lighttable.ui.util;

import com.spss.vis.Row;
import com.spss.vis.Source;
import com.spss.vis.exception.VisualizationException;
import com.spss.vis.model.data.source.VariableType;
import com.spss.vis.specification.format.DateTimeType;
import com.spss.vis.specification.format.FormatSpecification;

import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A class for populating GB chart creation with custom data.
 *
 */
public class TableToGraphboardSource implements Source {

	private TableToChartDataModel mModel;

	public TableToGraphboardSource(TableToChartDataModel model) {
		mModel = model;
	}

	public Iterator<? extends Row> iterator(Collection<String> collection)
			throws VisualizationException {
		return new TemplateRowIterator();
	}

	public String getID() {
		return "chartData";
	}

	public int size() throws VisualizationException {
		return mModel.getNames().length;
	}

	public void freeContents() {
	}

	// The following methods define the built-in metadata.
	public String[] getVariables() {
		return mModel.getNames();
	}

	/**
	 * The first variable is typed NUMBER and every other one SET, so the model needs at least one
	 * name; with none, writing index 0 fails.
	 */
	public VariableType[] getType() {
		VariableType[] aTypes = new VariableType[mModel.getNames().length];
		for (int i = 0; i < aTypes.length; i++) {
			aTypes[i] = VariableType.SET;
		}
		aTypes[0] = VariableType.NUMBER;
		return aTypes;
	}

	/**
	 * Only entries whose type reports isDate get a pattern, picked from that variable's base
	 * format: DATE gives a date-only pattern, DATETIME or a missing format gives a full timestamp,
	 * and anything else gives a time pattern. All other entries stay null.
	 */
	public String[] getDateInputFormats() {
		FormatSpecification[] formats = getOutputFormats();
		VariableType[] types = getType();
		String[] results = new String[types.length];
		for (int i = 0; i < results.length; i++) {
			if (types[i].isDate()) {
				if (formats == null
						|| formats[i] == null
						|| formats[i].getBaseFormat() == null) {
					results[i] = "yyyy-MM-dd'T'HH:mm:ss.SSS";
				} else {
					DateTimeType val = formats[i].getBaseFormat();
					if (val == DateTimeType.DATE) {
						results[i] = "yyyy-MM-dd";
					} else if (val == DateTimeType.DATETIME) {
						results[i] = "yyyy-MM-dd'T'HH:mm:ss.SSS";
					} else {
						results[i] = "HH:mm:ss.SSS";
					}

				}
			}
		}

		return results;
	}

	public String getName() {
		return getID();
	}
	
	/**
	 * Only the first variable gets a format, the model's column format; the remaining slots are
	 * left null.
	 */
	public FormatSpecification[] getOutputFormats() {
		FormatSpecification[] formats = new FormatSpecification[mModel.getNames().length];
		formats[0] = mModel.getColumnFormatSpecification();
		return formats;
	}

	// No builtin variable labels
	public String[] getVariableLabels() {
		return new String[mModel.getNames().length];
	}

	// No builtin column labels
	public String[] getColumnLabels() {
		return new String[mModel.getNames().length];
	}

	// No builtin multiple response components
	public String[][] getMultipleResponseComponents() {
		return null;
	}

	private class TemplateRow implements Row {
		private int mRowIdx = 0;

		/**
		 * Finds the variable's position among the model's names and reads that array at the
		 * current row index. An unknown name falls back to position 0, and a column that is not a
		 * Double[] yields NaN.
		 */
		public double getDouble(String s) throws VisualizationException {
			double result = Double.NaN;
			Object[] data = mModel.getData();
			String[] names = mModel.getNames();
			int idx = 0;
			for (int i = 0; i < names.length; i++) {
				if (s.equals(names[i])) {
					idx = i;
					break;
				}
			}
			Object col = data[idx];
			if (col instanceof Double[]) {
				result = ((Double[]) col)[mRowIdx];
			}

			return result;
		}
		/**
		 * The text is the double rendered by String.valueOf, e.g. 2.0 gives "2.0" and a missing
		 * value gives "NaN".
		 */
		public String getString(String s) throws VisualizationException {
			return String.valueOf(getDouble(s));
		}

		void set(int idx) {
			mRowIdx = idx;
		}
	};

	/**
	 * Returns the same TemplateRow from every call to next and only moves its row index, so a
	 * caller must read a row before advancing. The row count is the length of the model's data
	 * array.
	 */
	private class TemplateRowIterator implements Iterator {
		private int mCurrentRow = 0;
		private TemplateRow mRow = new TemplateRow();

		public boolean hasNext() {
			return mCurrentRow < mModel.getData().length;
		}

		public Object next() {
			if (mCurrentRow < mModel.getData().length) {
				mRow.set(mCurrentRow++);
				return mRow;
			}
			throw new NoSuchElementException("DataRowIterator.next()");
		}

		public void remove() {
			throw new UnsupportedOperationException();
		}
	}
}
