/*
 * Holds up to two tool bars, standard and formatting, in a GridLayout panel and keeps their button
 * states current. The standard bar is attached at construction. The formatting bar joins as a
 * second row when its first item arrives, and either bar is detached once emptied, with each
 * change revalidating the parent. A low-priority thread started in the constructor wakes every
 * second, posts a state refresh to the Swing event thread and waits for it to run; free() ends
 * that loop.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.lib.awt.WindowsCoolBar;
import com.valvovel.img.query.client.lib.awt.WindowsCoolMenuBarBorder;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import java.awt.Component;
import java.awt.GridLayout;

public class QueryToolBarArea extends JPanel implements Runnable
{
	//--- CONSTUCTOR ---

	public QueryToolBarArea(Component parent)
	{
		super();

		this.parent = parent;

		// The no-argument GridLayout has one row and any number of columns, so two attached bars
		// sit side by side until rows is set to 2, which stacks them.
		gridLO = new GridLayout();
		setLayout(gridLO);

		// Border shared by both toolbars:
		WindowsCoolMenuBarBorder bdrWindowsCoolMenuBar = new WindowsCoolMenuBarBorder();

		// Create and initialize standard toolbar:
		standardToolBar = new WindowsCoolBar();
		initToolBar(standardToolBar, bdrWindowsCoolMenuBar);
		add(standardToolBar);

		// Create and initialize formatting toolbar:
		formatToolBar = new WindowsCoolBar();
		initToolBar(formatToolBar, bdrWindowsCoolMenuBar);

		// Start thread responsible of buttons states updating:
		m_updateThread = new Thread(this, "UpdateToolBarStateThread");
		m_updateThread.setPriority(Thread.MIN_PRIORITY);
		// The thread starts here, so each instance needs a matching free() or it keeps polling.
		m_updateThread.start();
	}

	protected void initToolBar(WindowsCoolBar toolBar, Border marginBorder)
	{
		// Disable dragging the toolbar:
		toolBar.setFloatable(false);

		// Set windows-specific border around the toolbar's own border
		toolBar.setBorder(BorderFactory.createCompoundBorder(marginBorder, toolBar.getBorder()));
	}


	//--- PUBLIC INTERFACE ---

	/** Must be called as soon as this object is no longer needed (e.g. before removing its window) */
	public void free()
	{
		this.setStopThread(true);
	}

	protected void removeToolBar(WindowsCoolBar wToolBar)
	{
		remove(wToolBar);
		// Goes back to one row and revalidates the parent so the space the bar used is given back.
		gridLO.setRows(1);
		invalidateParent();
	}

	/** Deletes all toolbar items:  */
	public void removeAll()
	{
		// Each bar is emptied and detached only if it is attached; a later addItem attaches it
		// again on its first new item.
		if (standardToolBarOn)
		{
			standardToolBar.removeAll();
			standardToolBarOn = false;
			removeToolBar(standardToolBar);
		}

		if (formatToolBarOn)
		{
			formatToolBar.removeAll();
			formatToolBarOn = false;
			removeToolBar(formatToolBar);
		}
	}

	/**
	 * Ids other than the two constants are ignored. Adding to a detached bar attaches it and
	 * revalidates the parent.
	 */
	public void addItem(Component component, int toolBarId)
	{
		if (toolBarId == STANDARD_TOOLBAR)
		{
			// Add new component:
			standardToolBar.add(component);

			if (! standardToolBarOn)
			{
				add(standardToolBar);
				standardToolBarOn = true;

				invalidateParent();
			}
		}
		else if (toolBarId == FORMATTING_TOOLBAR)
		{
			// Add new component:
			formatToolBar.add(component);

			if (! formatToolBarOn)
			{
				// Rows are set to 2 before the add so the formatting bar stacks under the standard
				// one.
				gridLO.setRows(2);

				add(formatToolBar);
				formatToolBarOn = true;

				invalidateParent();
			}
		}
	}

	protected void invalidateParent()
	{
		parent.invalidate();
		parent.validate();
	}

	public Component[] getToolBarComponents(int toolBarId)
	{
		Component[] components = null;
		JToolBar toolBar = getToolBar(toolBarId);
		if (toolBar != null)
			components = toolBar.getComponents();
		else
			components = new Component[0];

		return components;
	}

	public void removeComponent(Component comp, int toolBarId)
	{
		if (toolBarId == STANDARD_TOOLBAR)
		{
			if (standardToolBar != null)
				standardToolBar.remove(comp);

			if (standardToolBar.getComponentCount() == 0)
			{
				removeToolBar(standardToolBar);
				standardToolBarOn = false;
			}
		}
		else if (toolBarId == FORMATTING_TOOLBAR)
		{
			if (formatToolBar != null)
				formatToolBar.remove(comp);

			if (formatToolBar.getComponentCount() == 0)
			{
				removeToolBar(formatToolBar);
				formatToolBarOn = false;
			}
		}
	}

	public void addSeparator(int toolBarId)
	{
		JToolBar toolBar = getToolBar(toolBarId);
		toolBar.addSeparator();
	}

	public void removeExtraSeparators()
	{
		removeExtraSeparators(standardToolBar);

		if (standardToolBar.getComponentCount() == 0)
		{
			removeToolBar(standardToolBar);
			standardToolBarOn = false;
		}

		removeExtraSeparators(formatToolBar);

		if (formatToolBar.getComponentCount() == 0)
		{
			removeToolBar(formatToolBar);
			formatToolBarOn = false;
		}
	}

	/**
	 * Walks from the last component back. bRemove stays true until a ToolBarComponent is seen, so
	 * trailing separators are removed; after each ToolBarComponent one separator is kept and any
	 * more in that run are removed. For example, [A, sep, sep, B, sep] becomes [A, sep, B].
	 * getComponents gives a fixed array, so removals do not shift the loop's indices.
	 */
	public void removeExtraSeparators(WindowsCoolBar wToolBar)
	{
		boolean bRemove = true;
		Component[] toolBarComponents = wToolBar.getComponents();

		for (int i = toolBarComponents.length - 1; i >= 0; i--)
		{
			if (toolBarComponents[i] instanceof ToolBarComponent)
				bRemove = false;
			else if (bRemove)
				wToolBar.remove(toolBarComponents[i]);
			else
				bRemove = true;
		}
	}

	protected WindowsCoolBar getToolBar(int toolBarId)
	{
		WindowsCoolBar toolBar = null;

		// Any id other than STANDARD_TOOLBAR maps to the formatting bar.
		if (toolBarId == STANDARD_TOOLBAR)
			toolBar = standardToolBar;
		else
			toolBar = formatToolBar;

		return toolBar;
	}


	//--- Toolbar State Update Thread ---

	// Allows killing thread using standard functions:
	public synchronized void setStopThread(boolean stopState)
	{
		m_bStopThread = stopState;
		// The interrupt wakes run from its sleep or lock.wait, so the flag is checked at once
		// rather than after up to a second.
		if (stopState == true && m_updateThread != null)
			m_updateThread.interrupt();
	}

	public synchronized boolean getStopThread()
	{
		return m_bStopThread;
	}

	/** Updates the state of all buttons and combo boxes on the given tool bar */
	public void updateButtonState(JToolBar toolBar)
	{
		// Only buttons whose model is a QButtonModel, and ToolbarComboBox items, are refreshed;
		// other components are skipped.
		int nCount = toolBar.getComponentCount();
		Component component;
		for (int i = 0; i < nCount; i++)
		{
			component = toolBar.getComponent(i);
			if (component instanceof AbstractButton)
			{
				// Get button's model and update its state:
				ButtonModel model = ((AbstractButton)component).getModel();
				if (model != null && model instanceof QButtonModel)
					((QButtonModel)model).updateState();
			}
			else if (component instanceof ToolbarComboBox)
			{
				((ToolbarComboBox)component).updateState();
			}
		}
	}

	/**
	 * Loops until the stop flag is set: it sleeps one second, queues onUpdateCmdUI and blocks
	 * until that notifies. The lock is held across invokeLater and wait, so the event thread
	 * cannot enter its synchronized block and notify before this thread is waiting; otherwise an
	 * early notify would be lost and the loop would stall.
	 */
	public void run()
	{
		final int WAIT_TIME = 1000;

		final Object lock = new Object();
		final Runnable onUpdateCmdUI = new Runnable()
		{
			public void run()
			{
				// Runs on the event thread, so the toolbar contents and the on flags are read
				// there.
				if (standardToolBarOn)
					updateButtonState(standardToolBar);
				if (formatToolBarOn)
					updateButtonState(formatToolBar);

				synchronized (lock)
				{
					lock.notify();
				}
			}
		};

		while (!getStopThread())
		{
			try
			{
				Thread.sleep(WAIT_TIME);

				synchronized (lock)
				{
					SwingUtilities.invokeLater(onUpdateCmdUI);
					lock.wait(); // wait until the update has run on the event thread
				}
			}
			catch (InterruptedException ex)
			{
				// loop condition decides whether to stop
			}
		}
	}


	//--- DATA MEMBERS ---

	public static final int STANDARD_TOOLBAR = 1;
	public static final int FORMATTING_TOOLBAR = 2;

	protected WindowsCoolBar standardToolBar = null;
	protected WindowsCoolBar formatToolBar = null;
	/**
	 * Starts true because the constructor attaches the standard bar; the formatting bar starts
	 * detached.
	 */
	protected boolean standardToolBarOn = true;
	protected boolean formatToolBarOn = false;
	protected Component parent; // of this panel

	protected GridLayout gridLO;

	/**
	 * Accessed only through the synchronized accessors, so the update thread sees the change made
	 * by free().
	 */
	protected boolean m_bStopThread = false; // use to enable correct thread termination
	protected Thread m_updateThread;
}
