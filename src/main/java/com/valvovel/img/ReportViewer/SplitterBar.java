/*
 * A splitter handle that is not itself an AWT component. It keeps its own bounds, paints itself
 * one vertical line per pixel column, and turns mouse positions passed in by the container into a
 * ViewportScroller drag. startDrag must come before drag and endDrag, and both return false when
 * no drag is in progress.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Rectangle;

public class SplitterBar
{
	private ResizablePanel listener;
	private ViewportScroller drag;
	private Rectangle bounds;
	private Container container;
	private static final int HANDLE_WIDTH = 8;

	public SplitterBar(ResizablePanel listener, Container container)
	{
		// The bar starts HANDLE_WIDTH wide and one pixel high; setBounds gives it its real area.
		bounds = new Rectangle(0, 0, HANDLE_WIDTH, 1);
		this.listener = listener;
		this.container = container;
	}
	

	public Rectangle getBounds()
	{
		return bounds;
	}
	

	public Dimension getSize()
	{
		return new Dimension(bounds.width, bounds.height);
	}
	

	public Dimension getDefaultSize()
	{
		return new Dimension(HANDLE_WIDTH, 1);
	}
	

	public Dimension getPreferredSize()
	{
		return getDefaultSize();
	}
	

	public void setBounds(int x, int y, int width, int height)
	{
		bounds.x = x;
		bounds.y = y;
		bounds.width = width;
		bounds.height = height;
	}
	

	public void paint(Graphics g)
	{
		// One full-height line per column. At width 8, columns 0 and 7 are black, column 2 is
		// white, column 6 is gray and the rest use the container background.
		for (int i = 0; i < getSize().width; ++i)
		{
			if (i == getSize().width - 1 || i == 0)
				g.setColor(Color.black);
			else if (i == 2)
				g.setColor(Color.white);
			else if (i == getSize().width - 2)
				g.setColor(Color.gray);
			else
				g.setColor(container.getBackground());
			g.drawLine(
				bounds.x + i,
				bounds.y,
				bounds.x + i,
				bounds.y + getSize().height - 1);
		}
	}
	

	public boolean startDrag(Event event, int x, int y)
	{
		// A new scroller replaces any earlier one, starting from the press position.
		drag = new ViewportScroller(x, y, listener, container);
		return true;
	}
	

	public boolean endDrag(Event event, int x, int y)
	{
		if (drag != null) 
		{
			// The drag is finished and then cleared, so later drag and endDrag calls return false
			// until the next startDrag.
			drag.finish(x, y);
			drag = null;
			return true;
		}
		else
			return false;

	}

	public boolean drag(Event event, int x, int y)
	{
		if (drag != null) 
		{
			// Each forwarded mouse position is passed on while a drag is active.
			drag.onFirst(x, y);
			return true;
		}
		else
			return false;
	}
}
