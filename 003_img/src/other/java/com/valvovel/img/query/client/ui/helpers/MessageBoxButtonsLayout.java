/*
 * Lays out the visible children in one horizontal row, giving every child the same size. The cell
 * width is the widest preferred width but never less than the minimum child width, and the cell
 * height is the tallest preferred height. computePreferredSize works out that cell and the row's
 * total size. preferredLayoutSize adds the parent's insets to the row size, and layoutContainer
 * centres the row horizontally inside the insets, placing cells left to right with the gap between
 * them.
 */
package com.valvovel.img.query.client.ui.helpers;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;

class MessageBoxButtonsLayout implements LayoutManager
{
    static final boolean HORIZONTAL=true;
    int m_nGap;
    int m_nMinChildWidth;
    public MessageBoxButtonsLayout(int nGap,int nMinChildWidth)
    {
        m_nGap=nGap;
        m_nMinChildWidth=nMinChildWidth;
    }
    public void addLayoutComponent(String name,Component comp)
    {
    }
    public void removeLayoutComponent(Component comp)
    {
    }
    public Dimension minimumLayoutSize(Container parent)
    {
        // The row has one fixed size, so the minimum size is reported as the preferred size and is
        // never smaller.
        return preferredLayoutSize(parent);
    }
    public Dimension preferredLayoutSize(Container parent)
    {
        Dimension dim = new Dimension();
        Dimension onesize=new Dimension();
        computePreferredSize(parent,dim,onesize);
        Insets insets = parent.getInsets();
        dim.width += insets.left + insets.right;
        dim.height+= insets.top  + insets.bottom;
        return dim;
    }
    public void layoutContainer(Container parent)
    {
        Dimension dim = new Dimension();
		Dimension onesize=new Dimension();
        computePreferredSize(parent,dim, onesize);
        Insets insets=parent.getInsets();
        Dimension parentSize=parent.getSize();
        parentSize.width-=(insets.left+insets.right);
        parentSize.height-=(insets.top+insets.bottom);
		Point point=new Point(insets.left,insets.top);
		// Example: an inner width of 300 and a row of 200 give an offset of 50. A row wider than
		// the parent clamps to 0, so it starts at the left inset and runs past the right edge.
		int offset=Math.max(0,(parentSize.width-dim.width)/2);
		point.x+=offset;
        Component[] components=parent.getComponents();
        for(int i=0;i<components.length;i++)
        {
            Component component=components[i];
            // Hidden children keep their old bounds and take no slot, which matches the count used
            // in computePreferredSize.
            if(!components[i].isVisible())
                continue;
			component.setSize(onesize);
            component.setLocation(point.x,point.y);
			point.x+=onesize.width+m_nGap;
		}
	}
    protected void computePreferredSize(Container parent, 
        Dimension containerDim, Dimension onesize)
    {
        // The width starts at the minimum child width. The height starts at 0 from the fresh
        // Dimension, so only child heights raise it.
        onesize.width=m_nMinChildWidth;
        Component[] components=parent.getComponents();
        int nVisible=0;
        for(int i=0;i<components.length;i++)
        {
            Component component=components[i];
            if(!component.isVisible())
                continue;
            ++nVisible;
            Dimension child = component.getPreferredSize();
            onesize.width=Math.max(onesize.width,child.width);
            onesize.height=Math.max(onesize.height,child.height);
        }
        // With no visible children containerDim stays 0 by 0, and the preferred size is just the
        // insets.
        if(nVisible>0)
        {
            // Example: 3 visible children with an 80-pixel cell and a gap of 10 give 3*80 + 2*10 =
            // 260.
            containerDim.width = onesize.width * nVisible + m_nGap * (nVisible - 1);
            containerDim.height=onesize.height;
        }
    }
}
