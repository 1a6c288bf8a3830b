package com.valvovel.img.query.client.ui.cubedesign.layoutpanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

//==============================================================================
// Layout manager for CubeLayoutPanel
//==============================================================================
class CubeLayoutPanelManager implements LayoutManager
{
    /**
     * These are defaults only; CubeLayoutPanel overwrites the height with setCornerHeight.
     */
    protected int m_cxCorner = 120;		// preferred corner width
    protected int m_cyCorner = 40;		// preferred corner height

    //--------------------------------------------------------------------------
    /**
     * Returns the corner width.
     */
    //--------------------------------------------------------------------------
    public int getCornerWidth()
    {
	return m_cxCorner;
    }

    //--------------------------------------------------------------------------
    /**
     * Returns the corner height.
     */
    //--------------------------------------------------------------------------
    public int getCornerHeight()
    {
	return m_cyCorner;
    }

    //--------------------------------------------------------------------------
    /**
     * Sets the corner width.
     */
    //--------------------------------------------------------------------------
    public void setCornerWidth(int cx)
    {
	m_cxCorner = cx;
    }

    //--------------------------------------------------------------------------
    /**
     * Sets the corner height.
     */
    //--------------------------------------------------------------------------
    public void setCornerHeight(int cy)
    {
	m_cyCorner = cy;
    }


    //--------------------------------------------------------------------------
    /**
     * Don't use named components.
     */
    //--------------------------------------------------------------------------
    public void addLayoutComponent(String name, Component comp)
    {
    }

    //--------------------------------------------------------------------------
    /**
     * Lays out the container.
     */
    //--------------------------------------------------------------------------
    public void layoutContainer(Container target)
    {
	Component[] children = target.getComponents();
	if (children.length == 0)
	{
	    return;
	}

	Dimension size = target.getSize();
	Insets insets = target.getInsets();

	// Only the first four children are placed. Any further children keep whatever size and
	// location they already had.
	for (int i = 0, n = Math.min(4, children.length); i < n; i++)
	{
	    Component c = children[i];
	    if (c != null)
	    {
		switch(i)
		{
		case 0:	// corner panel -- follow fixed m_cx, m_cy size
		    c.setSize(m_cxCorner, m_cyCorner);
		    c.setLocation(insets.left, insets.top);
		    break;

		case 1:	// horizontal axis dimension panel -- remaining width, corner height
		    // Example: a width of 400 with zero insets and a 120-pixel corner leaves 280 pixels.
		    // Math.max keeps a narrow container from producing a negative size.
		    c.setSize(Math.max(size.width - insets.left - insets.right - m_cxCorner, 0),
			    m_cyCorner);
		    c.setLocation(insets.left + m_cxCorner, insets.top);
		    break;

		case 2: // vertical axis dimension panel -- corner width, remaining height
		    // The corner column width is shared with the y-axis pane, so the axis labels and the
		    // row table line up.
		    c.setSize(m_cxCorner, Math.max(size.height - insets.top - insets.bottom - m_cyCorner, 0));
		    c.setLocation(insets.left, insets.top + m_cyCorner);
		    break;

		case 3: // measure layout panel -- fills the rest
		    c.setSize(Math.max(size.width - insets.left - insets.right - m_cxCorner, 0),
			Math.max(size.height - insets.top - insets.bottom - m_cyCorner, 0));
		    // The measure panel starts where the x-axis pane ends vertically and the y-axis pane
		    // ends horizontally.
		    c.setLocation(insets.left + m_cxCorner, insets.top + m_cyCorner);
		    break;

		default:
		    break;
		}
	    }
	}
    }

    //--------------------------------------------------------------------------
    /**
     * Returns the minimum dimensions needed to layout the components
     * contained in the specified target container.
     */
    //--------------------------------------------------------------------------
    public Dimension minimumLayoutSize(Container target)
    {
	// This returns the container's own minimum size rather than summing the children.
	// preferredLayoutSize reuses it, so the preferred size equals the minimum.
	Dimension size = target.getMinimumSize();
	return size;
    }

    //--------------------------------------------------------------------------
    /**
     * Returns the preferred dimensions, which are the minimum dimensions
     * of the specified target container.
     */
    //--------------------------------------------------------------------------
    public Dimension preferredLayoutSize(Container target)
    {
	return minimumLayoutSize(target);
    }

    //--------------------------------------------------------------------------
    /**
     * Don't use named components.
     */
    //--------------------------------------------------------------------------
    public void removeLayoutComponent(Component comp)
    {
    }
}
//==============================================================================
// End of CubeLayoutPanelManager class
//==============================================================================
