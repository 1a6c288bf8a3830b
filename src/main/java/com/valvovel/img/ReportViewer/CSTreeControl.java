package com.valvovel.img.ReportViewer;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A root tree component which creates a Tree with optional insets.
 * It only supports a LEFT (to right) direction.
 *
 * @see CSTreeNode
 *
 */

public class CSTreeControl extends Canvas
{
	CSTreeNode root_;

	Insets insets_;

	int treePlacement_ = LEFT;

	boolean initFailure_;

	CSClickManager clickManager_;

	// # of pixels below a node
	int padding_;

	static final int LEFT = 0;
	
	static final int DefaultInset = 20;
        static final int DefaultPadding = 2;

	/**
	 * On newer AWT this turns listener MouseEvents into old-style Events and routes them through
	 * handleEvent.
	 */
	class RegisterCSTCListeners
	{
		public RegisterCSTCListeners()
		{
			addMouseListener(new MouseAdapter()
			{
				public void mousePressed(MouseEvent e)
				{
					Event event = new Event(
							e.getComponent(), 0, Event.MOUSE_DOWN,
							e.getX(), e.getY(), 0, e.getModifiers());
					// The click count is copied so that mouseDown can recognise a double click.
					event.clickCount = e.getClickCount();
					handleEvent(event);
				}
				public void mouseReleased(MouseEvent e)
				{
					Event event = new Event(
							e.getComponent(), 0, Event.MOUSE_UP,
							e.getX(), e.getY(), 0, e.getModifiers());
					event.clickCount = e.getClickCount();
					handleEvent(event);
				}				
					
			});
		}
	}
	
	public CSTreeControl()
	{
               	treePlacement_ = LEFT;
		init();
	}

	/**
	 * Any placement other than LEFT skips init and sets initFailure_. The click manager and insets
	 * then stay null, and paint and resize return early.
	 */
	CSTreeControl(int p)
	{
		treePlacement_ = p;
		switch (treePlacement_) 
		{
			case LEFT:
				init();
				return;
			default:
				initFailure_ = true;
				System.err.println("Tree: only LEFT placements is available ");
		}
	}

	protected void init()
	{
		root_ = null;
		initFailure_ = false;
		clickManager_ = new CSClickManager();

		resetInsets(DefaultInset, DefaultInset, DefaultInset, DefaultInset);
		
		// Under AWT 1.0.x, events already arrive through handleEvent, so listeners are registered
		// only on later versions.
		if (! Environment.isAWT10x())
		{
			new RegisterCSTCListeners();
		}
	}

	// return true if the event has beeen handle or not
	boolean click(int x, int y)
	{
		if (root_ != null)
			return root_.click(x, y);

		return false;
	}

	// return true if the event has beeen handle or not
	boolean doubleClick(int x, int y)
	{
		if (root_ != null)
			return root_.doubleClick(x, y);

		return false;
	}
	
	public CSClickManager getClickManager()
	{
		return (clickManager_);
	}
	
	public void setClickManager(CSClickManager clickManager)
	{
		clickManager_ = clickManager;
	}
	
	/**
	 * getSelectedNodeContent.
	 * Return the NodeContent currently selected
	 * whether it is open or closed. 
	 */
	public CSNodeContent getSelectedNodeContent()
	{
		// instanceof is false for null, so without a click manager this returns null.
		if (clickManager_ instanceof CSClickManager)
		{
			return (clickManager_.getSelectedNodeContent());
		}
		
		// no click manager to ask
		return (null);
	}
	
	/**
	 * getSelectedTreeNode.
	 * Find the TreeNode whose content is selected.
	 */
	public CSTreeNode getSelectedTreeNode()
	{
		return (findTreeNodeWith(getSelectedNodeContent()));
	}
	
	/** findTreeNodeWith().
	 *  Find the TreeNode whose content is the given nodeContent.
	 */
	public CSTreeNode findTreeNodeWith(CSNodeContent nodeContent)
	{
		if (root_ != null && nodeContent != null)
		{
			return (root_.findTreeNodeWith(nodeContent));
		}
		
		return null;
	}

    /**
     * Handles events just like a normal Canvas except it will also
     * make calls to the click and double click event hanlder.
     * @param evt java.awt.Event
     * @return boolean true if the message has been handled
     **/
    public boolean handleEvent(Event evt)
    {
		// The order matters. A click on a box (MOUSE_UP) or a double click (MOUSE_DOWN) is
		// consumed before the root passes the event to node contents. The tree is repainted after
		// anything is handled.
		if (evt.id == Event.MOUSE_UP && mouseUp(evt, evt.x, evt.y))
		{
			repaint();
			return true;
		}
        else if (evt.id == Event.MOUSE_DOWN && mouseDown(evt, evt.x, evt.y))
		{
			repaint();
			return true;
		}
        else if (root_ != null && root_.handleEvent(evt))
        {
        		repaint();
        		return true;
        }
        else if (Environment.isAWT10x() && super.handleEvent(evt))
        		return true;
		return false;
    }

	/**
	* Processes mouse clicked events.
	* In our case, a mouse click is interpreted as a node
	* opening or closing.  Return true if the event is handled, false if not.
	*/
	public boolean mouseUp(Event e, int x, int y)
	{
		if (click(x, y))
			return true;
		else if (Environment.isAWT10x() && super.mouseUp(e,x,y))
			return true;
		else
			return false;
	}

	/**
	* Specifies what to do when the mouse is double-clicked.
	* If there is a root, this method handles the event;
	* otherwise, under AWT 1.0, calls the superclass method.
	*/
	public boolean mouseDown(Event e, int x, int y)
	{
		// Only the second press of a double click is acted on here. Single clicks are handled when
		// the button is released.
		if (e.clickCount == 2 && doubleClick(x, y))
			return true;
		else if (Environment.isAWT10x() && super.mouseDown(e, x, y))
			return true;
		else
			return false;
	}
	
    /**
     * Resizes the tree component.
     *
     * @param d Dimension
     **/
    public void resize(Dimension d)
    {
		resize(d.width, d.height);
    }

	/**
	* Resizes the tree component.
	*/
	public void resize(int width, int height)
	{
		super.resize(width, height);
		if (initFailure_) 
		{
			System.err.println("Tree.resize: initialization failed, can't resize.");
			return;
		}
	}

    /**
     * Paints the tree component if initialization succeeded.
     * Calls root's paint method with system insets.
     *
     * @param g Graphics
     **/
    public void paint(Graphics g)
    {
		if (initFailure_)
		{
			System.err.println("Tree.paint: initialization failed, can't paint.");
			return;
		}

		if (root_ != null)
			root_.paint(g, insets_.left, insets_.top, 0, Integer.MAX_VALUE);
    }

	private void reconstruct()
	{
		// This re-applies the current size after an inset change.
		resize(size());
	}

	public CSTreeNode getRootNode()
	{
		return root_;
	}
	
	public synchronized void setRootNode(CSTreeNode r)
	{
		root_ = r;
	}
	
	public synchronized boolean removeRootNode()
	{
		root_ = null;
		return true;
	}
	
	private void resetInsets(int l, int t, int r, int b)
	{
		switch (treePlacement_)
		{
		case LEFT:
			insets_ = new Insets(l, t, r, b);
			break;
		default:
			System.err.println("Tree.resetInsets: invalid treePlacement.");
			initFailure_ = true;
			break;
		}
	}

	public void setInsets(int l, int t, int r, int b)
	{
		resetInsets(l,t,r,b);
		reconstruct();
	}

	public Insets insets()
	{
		return insets_;
	}

	int treePlacement()
	{
		return (treePlacement_);
	}

	int setTreePlacement(int p)
	{
		// Changing the placement does not rerun init or reset the insets.
		return (treePlacement_ = p);
	}
	
	public void setPadding(int padding)
	{
		padding_ = padding;
	}
	
	public int getPadding()
	{
		return padding_;
	}
}
