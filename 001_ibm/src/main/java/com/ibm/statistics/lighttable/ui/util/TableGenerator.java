package com.ibm.statistics.lighttable.ui.util;

import com.ibm.statistics.lighttable.ui.ITableViewerItemListener;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.Executors;

import javax.swing.JComponent;

/**
 * Class for pre-generating tables on a background thread.
 */
public class TableGenerator {

	private static TableGenerator mTableGenerator;

	private CompletionService<Boolean> mService;

	/**
	 * Single access to this class
	 * 
	 * @return the shared generator
	 */
	public static TableGenerator getImageGenerator() {
		if (mTableGenerator == null) {
			mTableGenerator = new TableGenerator();
		}
		return mTableGenerator;
	}

	private TableGenerator() {
		mService = new ExecutorCompletionService<Boolean>(Executors.newSingleThreadExecutor());
	}

	/***
	 * Queue the creation of the table for the given item.
	 * 
	 * @param item
	 */
	public void createTable(ITableViewerItemListener item) {
		// Tasks run one at a time on the single background thread, in the order they were queued.
		// Results go into the completion service and nothing here reads them back.
		mService.submit(new TableCreationTask(item));
	}

	/***
	 * A task for creating the table of the supplied item when it is visible.
	 */
	class TableCreationTask implements Callable<Boolean> {

		private ITableViewerItemListener mItem;

		public TableCreationTask(ITableViewerItemListener item) {
			mItem = item;
		}

		@Override
		public Boolean call() throws Exception {
			if (mItem instanceof JComponent) {
				JComponent comp = (JComponent) mItem;
				// A zero width or zero height visible rectangle means the component is hidden or
				// scrolled away, so building its table is deferred.
				if (comp.getVisibleRect().width > 0 && comp.getVisibleRect().height > 0) {
					// The return value is ignored. The call is made only so that the table is
					// built on this thread ahead of time.
					mItem.getLightPivotTable();
					return true;
				}
			}
			return false;
		}
	}
}
