package com.ibm.statistics.lighttable.ui;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.table2d.PivotTable2dExample;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

/**
 * Opens the example table in the editor (as its main does) and drives the editor on the event
 * thread. Runs under a display (Xvfb).
 */
public abstract class EditorTestSupport
{
	/**
	 * Set by openExample. openLabelledTable replaces both fields, and closeEditor then acts on
	 * whatever they hold.
	 */
	protected LtEditorInfo mInfo;
	protected LtEditorFrame mFrame;

	@org.junit.Before
	public void openExample() throws Exception
	{
		onEdt(new Callable<Object>()
		{
			public Object call()
			{
				PivotTable2dExample.createTable().displayTable();
				return null;
			}
		});
		// Disposed frames stay in getFrames, so only displayable editor frames count. If several
		// match, the last one found wins.
		for (Frame f : Frame.getFrames())
		{
			if (f instanceof LtEditorFrame && f.isDisplayable())
			{
				mFrame = (LtEditorFrame) f;
			}
		}
		mInfo = mFrame.getEditorInfo();
		flushEdt();
	}

	@org.junit.After
	public void closeEditor() throws Exception
	{
		onEdt(new Callable<Object>()
		{
			public Object call()
			{
				// The test may already have closed the editor, for example with Close. Every
				// window is then disposed, including dialogs and extra frames, so the next test
				// starts with none.
				if (mFrame.isDisplayable() && mFrame.getEditorInfo() != null)
				{
					mFrame.closeEditor();
				}
				for (java.awt.Window w : java.awt.Window.getWindows())
				{
					w.dispose();
				}
				return null;
			}
		});
	}

	protected LightPivotTable table()
	{
		return mInfo.getLightPivotTable();
	}

	/** Runs the call on the event thread and returns its result. */
	protected static <T> T onEdt(final Callable<T> call) throws Exception
	{
		// Exceptions thrown by the call are caught on the event thread and rethrown here, so the
		// test sees the original exception. An Error, such as a failed assert, comes out of
		// invokeAndWait wrapped instead.
		final AtomicReference<T> result = new AtomicReference<T>();
		final AtomicReference<Exception> error = new AtomicReference<Exception>();
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				try
				{
					result.set(call.call());
				}
				catch (Exception e)
				{
					error.set(e);
				}
			}
		});
		if (error.get() != null)
		{
			throw error.get();
		}
		return result.get();
	}

	/** Lets the tasks the editor queued run. */
	protected static void flushEdt() throws Exception
	{
		// Each empty round waits until everything queued before it has run, so tasks that queue
		// further tasks get up to five rounds. invokeAndWait throws if this is called on the event
		// thread.
		for (int i = 0; i < 5; i++)
		{
			SwingUtilities.invokeAndWait(new Runnable()
			{
				public void run()
				{
				}
			});
		}
	}

	/** Fires the registered action of the id from the editor's canvas, as its menu item does. */
	protected void perform(final String actionId) throws Exception
	{
		onEdt(new Callable<Object>()
		{
			public Object call()
			{
				perform0(actionId);
				return null;
			}
		});
		flushEdt();
	}

	private void perform0(String actionId)
	{
		LtBaseAction action = mInfo.getActionManager().getAction(actionId);
		// as the menu does when it opens
		if (!action.getMenuItemEnableStatus())
		{
			throw new IllegalStateException(actionId + " is disabled");
		}
		// The menu updates its item text when it opens, and some actions may depend on that before
		// they run.
		action.updateMenuItemText();
		action.actionPerformed(new ActionEvent(mInfo.getCanvas(), ActionEvent.ACTION_PERFORMED, actionId));
	}

	/** What a test does in an open dialog, on the event thread. */
	protected interface DialogStep<T>
	{
		void run(T dialog) throws Exception;
	}

	/**
	 * Fires the action as its menu item does, waits for its modal dialog of the type, runs the
	 * step in it (which closes it), and waits until the action has finished.
	 */
	protected <T extends java.awt.Window> void performWithDialog(final String actionId, final Class<T> type,
			final DialogStep<T> step) throws Exception
	{
		final AtomicReference<Exception> error = new AtomicReference<Exception>();
		// invokeLater is needed because a modal dialog blocks inside actionPerformed, and
		// invokeAndWait would not return until the dialog closed.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				try
				{
					perform0(actionId);
				}
				catch (Exception e)
				{
					error.set(e);
				}
			}
		});
		T dialog = null;
		// Polls every 50 ms for up to 200 rounds, about 10 seconds. It stops early if the action
		// threw before showing a dialog.
		for (int i = 0; i < 200 && dialog == null && error.get() == null; i++)
		{
			Thread.sleep(50);
			for (java.awt.Window w : java.awt.Window.getWindows())
			{
				if (type.isInstance(w) && w.isShowing())
				{
					dialog = type.cast(w);
				}
			}
		}
		if (error.get() != null)
		{
			throw error.get();
		}
		if (dialog == null)
		{
			throw new IllegalStateException(type.getSimpleName() + " did not open");
		}
		final T shown = dialog;
		// The step runs on the event thread, which the modal dialog's loop keeps pumping. The step
		// has to close the dialog, or the action stays blocked.
		onEdt(new Callable<Object>()
		{
			public Object call() throws Exception
			{
				step.run(shown);
				return null;
			}
		});
		// Once the dialog has closed, the action goes on; flushing lets it finish before the error
		// is checked again.
		flushEdt();
		if (error.get() != null)
		{
			throw error.get();
		}
	}

	/** The first button (or radio, check box) showing the text, below the container. */
	protected static javax.swing.AbstractButton findButton(java.awt.Container c, String text)
	{
		// Depth first, with an exact text match. Returns null if nothing matches, and text must
		// not be null.
		for (java.awt.Component child : c.getComponents())
		{
			if (child instanceof javax.swing.AbstractButton && text.equals(((javax.swing.AbstractButton) child).getText()))
			{
				return (javax.swing.AbstractButton) child;
			}
			if (child instanceof java.awt.Container)
			{
				javax.swing.AbstractButton found = findButton((java.awt.Container) child, text);
				if (found != null)
				{
					return found;
				}
			}
		}
		return null;
	}

	/** The first component of the type below the container. */
	protected static <C> C find(java.awt.Container c, Class<C> type)
	{
		for (java.awt.Component child : c.getComponents())
		{
			if (type.isInstance(child))
			{
				return type.cast(child);
			}
			if (child instanceof java.awt.Container)
			{
				C found = find((java.awt.Container) child, type);
				if (found != null)
				{
					return found;
				}
			}
		}
		return null;
	}

	/** Selects the cell at the table row and column, as a click in its middle does. */
	protected void select(final int row, final int col) throws Exception
	{
		onEdt(new Callable<Object>()
		{
			public Object call()
			{
				// Clearing first makes the click replace any earlier selection. The 2x2 rectangle
				// round the cell's centre acts as the click.
				mInfo.getCanvas().clearSelection();
				Rectangle rect = table().getCellRect(row, col);
				mInfo.getSelectionMgr().getSelProcessor().process(mInfo,
						new Rectangle((int) rect.getCenterX() - 1, (int) rect.getCenterY() - 1, 2, 2));
				return null;
			}
		});
	}

	/** The first data cell's table row / column. */
	protected int dataRow() throws Exception
	{
		return onEdt(new Callable<Integer>()
		{
			public Integer call()
			{
				// true gives the row offset, false the column offset.
				return mInfo.getTableHeaderIndexOffset(true);
			}
		});
	}

	protected int dataCol() throws Exception
	{
		return onEdt(new Callable<Integer>()
		{
			public Integer call()
			{
				return mInfo.getTableHeaderIndexOffset(false);
			}
		});
	}

	/** The text of the cell at the table row and column. */
	protected String text(final int row, final int col) throws Exception
	{
		return onEdt(new Callable<String>()
		{
			public String call()
			{
				com.ibm.statistics.lighttable.data.ExCellData cell = table().getRangeExCells(row, col, row, col).get(0).get(0);
				// null when the cell has no cell data, as after a delete.
				return cell.getCelldata() == null ? null : cell.getCelldata().getCellText();
			}
		});
	}
}
