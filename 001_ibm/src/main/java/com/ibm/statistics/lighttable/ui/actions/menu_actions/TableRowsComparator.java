/*
 * Orders RowsSortInfo entries for sorting. Rows that both have text compare through the shared
 * string comparator in the chosen direction, and rows that both lack text compare by number. When
 * only one row has text, the row without text comes first in ascending order and last in
 * descending order.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.spss.charteditor.util.StringComparator;

import java.util.Comparator;

/**
 * Compares table rows by their text, or by their number when neither row has text.
 */
public class TableRowsComparator implements Comparator<RowsSortInfo>{
	
    public static final Comparator ASCENDING  = new TableRowsComparator(1);
    public static final Comparator DESCENDING = new TableRowsComparator(-1);
	private final int sortOrder;

	static String copyright()
    {
        return "\n\n(C) Copyright Example Holdings 1989, 2013.\n\n";
    }

	private TableRowsComparator(int sortAmt) {
	    sortOrder = sortAmt;
	}

	@Override
	public int compare(RowsSortInfo o1, RowsSortInfo o2) {
		String s1 = o1.getText();
		String s2 = o2.getText();
		
		if(s1 == null && s2 == null){
			double d1 = o1.getNumber();
			double d2 = o2.getNumber();
			if(d1 < d2) return -sortOrder;
			else if(d1 > d2) return sortOrder;
			else return 0;
		}
		// Example: in ascending order (sortOrder 1), o1 without text and o2 with text gives -1, so
		// o1 sorts first.
		if (s1 == null) return -sortOrder;
        if (s2 == null) return sortOrder;

        return sortOrder > 0 ? StringComparator.ASCENDING.compare(s1, s2)
                             : StringComparator.DESCENDING.compare(s1, s2);
	}
}
