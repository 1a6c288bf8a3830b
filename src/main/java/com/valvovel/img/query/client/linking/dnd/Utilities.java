/*
 * Static geometry and Swing helpers for drag-and-drop: integer tests on points, lines and
 * rectangles, walks up and down the component tree, and auto-scrolling. Scrolling picks a target
 * point, and EnsureVisibility clamps it into the component with SqueezeRectangleIn, scrolls, and
 * reports how far the view moved. No state is kept between calls.
 */
package com.valvovel.img.query.client.linking.dnd;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionListener;

public class Utilities
{
    /**
     * Inclusive at both ends, with bounds in either order: InRange(5, 10, 0) swaps them to 0..10
     * and returns true.
     */
    public static boolean InRange(int x, int min, int max)
    {
	if(min > max)
	{
	    int temp = min;
	    min = max;
	    max = temp;
	}
	if(x < min || x > max)
	    return false;
	return true;
    }

    /**
     * After a bounding-box check, predicts the shorter-axis offset from the longer-axis one,
     * truncated toward zero, and needs an exact match. For (0,0)-(10,4), point (3,1) gives 3*4/10
     * = 1.2, truncated to 1, so it lies on the line.
     */
    public static boolean PointOnLine(Point p, int x0, int y0, int x1, int y1)
    {
	if(!InRange(p.x, x0, x1) || !InRange(p.y, y0, y1))
	    return false;
	int dx = x1 - x0;
	int dy = y1 - y0;
	if(Math.abs(dx) > Math.abs(dy))
	{
	    if(p.y - y0 != (int)((double)(p.x - x0) * (double)dy / (double)dx))
		return false;
	}
	else
	{
	    if(p.x - x0 != (int)((double)(p.y - y0) * (double)dx / (double)dy))
		return false;
	}
	return true;
    }

    /**
     * Converts only the top-left corner and keeps the size, since convertPoint is a translation;
     * rResult itself is not changed.
     */
    public static Rectangle ConvertRectangle(JComponent src, Rectangle rResult, JComponent parent)
    {
	Point ptTopLeft = SwingUtilities.convertPoint(src, new Point(rResult.x, rResult.y), parent);
	return new Rectangle(ptTopLeft.x, ptTopLeft.y, rResult.width, rResult.height);
    }

    /**
     * Mutates rResult: a start overhang is removed by moving the origin, then the far edge is
     * trimmed. In parent 0,0,100,100, x=-10 width 50 becomes x=0 width 50, and x=80 width 50
     * becomes width 20.
     */
    public static void SqueezeRectangleIn(Rectangle rResult, int xParent, int yParent, int wParent, int hParent)
    {
	if(rResult.x < xParent)
	    rResult.x = xParent;
	if(rResult.x + rResult.width > xParent + wParent)
	    rResult.width = xParent + wParent - rResult.x;
	
	if(rResult.y < yParent)
	    rResult.y = yParent;
	if(rResult.y + rResult.height > yParent + hParent)
	    rResult.height = yParent + hParent - rResult.y;
    }
    
    public static void SqueezeRectangleIn(Rectangle rResult, Rectangle rParent)
    {
	SqueezeRectangleIn(rResult, rParent.x, rParent.y, rParent.width, rParent.height);
    }

    public static void OffsetRectangle(Rectangle r, int xOffset, int yOffset)
    {
	r.setLocation(r.x + xOffset, r.y + yOffset);
    }
    
    public static boolean RectangleContains(Rectangle rParent, Rectangle rChild)
    {
	if(rParent.x <= rChild.x && rParent.x + rParent.width >= rChild.x + rChild.width &&
	   rParent.y <= rChild.y && rParent.y + rParent.height >= rChild.y + rChild.height)
	    return true;
	else
	    return false;
    }

    /**
     * Returns the first Window or Applet met while walking up from c itself; if the parent chain
     * ends first, returns the last Container passed, or null.
     */
    public static Container GetTopmostContainer(Component c)
    {
	Container con = null;
	while(!(c instanceof Window))
	{
	    if(c instanceof Applet)
		return (Container)c;
	    if(c instanceof Container)
		con = (Container)c;
	    Component parent = c.getParent();
	    if(parent == null)
		return con;
	    c = parent;
	}
	return (Container)c;
    }

    /**
     * x and y are in cParent's coordinates. Each pass takes the first visible child, in
     * getComponents order, that holds the point, shifts the point into its coordinates and repeats
     * from it.
     */
    public static Component GetDeepestComponentAt(Component cParent, int x, int y)
    {
	Component c = null;
    nextLevel:
	while(true)
	{
	    // Descend into the child found on the previous pass
	    if(c != null)
	    {
		Point ptParent = c.getLocation();
		x -= ptParent.x;
		y -= ptParent.y;
		cParent = c;
	    }
	    if(cParent instanceof Container)
	    {
		Component[] children = ((Container)cParent).getComponents();
		for(int i = 0; i < children.length; i++)
		{
		    c = children[i];
		    if(c.isVisible() && c.getBounds().contains(x, y))
			continue nextLevel;
		}
		return cParent;
	    }
	    c = cParent.getComponentAt(x, y);
	    if(c == null || !c.isVisible() || c == cParent)
		return cParent;
	}
    }

    public static boolean IsTotallyVisible(JComponent container, Rectangle r)
    {
	return RectangleContains(container.getVisibleRect(), r);
    }

    /**
     * Returns null when the visible rectangle did not move, otherwise its shift, for example
     * Dimension(40, 0) after scrolling 40 pixels right; fields can be negative.
     */
    public static Dimension EnsureVisibility(JComponent c, Rectangle rVisible)
    {
	Dimension sizeComponent = c.getSize();
	Rectangle visRectBefore = c.getVisibleRect();
	Rectangle rRevised = new Rectangle(rVisible);
	SqueezeRectangleIn(rRevised, 0, 0, sizeComponent.width, sizeComponent.height);
	c.scrollRectToVisible(rRevised);
	Rectangle visRectAfter = c.getVisibleRect();
	if(visRectAfter.equals(visRectBefore))
	    return null;
	return new Dimension(visRectAfter.x - visRectBefore.x, visRectAfter.y - visRectBefore.y);
    }

    public static Dimension EnsureVisibility(JComponent container, Point ptVisible)
    {
	return EnsureVisibility(container, new Rectangle(ptVisible.x, ptVisible.y, 0, 0));
    }
    
    /**
     * On each axis where the rectangle crosses a visible edge, aims marginScroll pixels past it:
     * with the view at x 100..300, margin 10 and a span of 290..310, the target x is 310.
     */
    public static Dimension Scrolling(Rectangle rComponent, JComponent container, int marginScroll)
    {
	Point ptScroll = new Point(rComponent.x, rComponent.y);
	Rectangle rVisContainer = container.getVisibleRect();
	if(rComponent.x < rVisContainer.x)
	    ptScroll.x = rVisContainer.x - marginScroll;
	else if(rComponent.x + rComponent.width > rVisContainer.x + rVisContainer.width)
	    ptScroll.x = rVisContainer.x + rVisContainer.width + marginScroll;
	if(rComponent.y < rVisContainer.y)
	    ptScroll.y = rVisContainer.y - marginScroll;
	else if(rComponent.y + rComponent.height > rVisContainer.y + rVisContainer.height)
	    ptScroll.y = rVisContainer.y + rVisContainer.height + marginScroll;
	return EnsureVisibility(container, ptScroll);
    }
    
    /**
     * Same as above for a point; comparisons are strict, so a point exactly on an edge keeps its
     * own coordinate.
     */
    public static Dimension Scrolling(Point ptComponent, JComponent container, int marginScroll)
    {
	Point ptScroll = new Point(ptComponent);
	Rectangle rVisContainer = container.getVisibleRect();
	if(ptScroll.x < rVisContainer.x)
	    ptScroll.x = rVisContainer.x - marginScroll;
	else if(ptScroll.x > rVisContainer.x + rVisContainer.width)
	    ptScroll.x = rVisContainer.x + rVisContainer.width + marginScroll;
	if(ptScroll.y < rVisContainer.y)
	    ptScroll.y = rVisContainer.y - marginScroll;
	else if(ptScroll.y > rVisContainer.y + rVisContainer.height)
	    ptScroll.y = rVisContainer.y + rVisContainer.height + marginScroll;
	return EnsureVisibility(container, ptScroll);
    }
    
    /**
     * The first '&' marks the mnemonic, so "&Link" gives text "Link" and mnemonic 'L'. Without a
     * command, JMenuItem reports its text as the action command.
     */
    public static JMenuItem CreateMenuItem(String sName, String sCommand, ActionListener alistener)
    {
	int idxKey = sName.indexOf('&');
	JMenuItem mi;
	if(idxKey >= 0)
	{
	    char cKey = sName.charAt(idxKey + 1);
	    sName = sName.substring(0, idxKey) + sName.substring(idxKey + 1);
	    mi = new JMenuItem(sName, cKey);
	}
	else
	    mi = new JMenuItem(sName);
	if(alistener != null)
	    mi.addActionListener(alistener);
	if(sCommand != null)
	    mi.setActionCommand(sCommand);
	return mi;
    }
};
