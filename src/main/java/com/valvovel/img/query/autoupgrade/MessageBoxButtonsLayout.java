/*
 * Lays out the visible children of a container in one horizontal row with a fixed gap between
 * them. Each child gets the width of the widest one, but at least the minimum width, and the
 * height of the tallest one. computePreferredSize measures the children, and both sizing methods
 * and layoutContainer rely on it. The row is centred horizontally and placed at the top inset.
 */
package com.valvovel.img.query.autoupgrade;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

class MessageBoxButtonsLayout
    implements LayoutManager
{

    public MessageBoxButtonsLayout(int gap, int minWidth)
    {
        m_nGap = gap;
        m_nMinChildWidth = minWidth;
    }

    /**
     * Constraint strings passed to add are ignored; the layout reads the container's children
     * afresh each time.
     */
    public void addLayoutComponent(String name, Component component)
    {
    }

    public void removeLayoutComponent(Component component)
    {
    }

    /**
     * The minimum equals the preferred size, so children are never shrunk below the widest
     * preferred width.
     */
    public Dimension minimumLayoutSize(Container parent)
    {
        return preferredLayoutSize(parent);
    }

    public Dimension preferredLayoutSize(Container parent)
    {
        Dimension sizeChild = new Dimension();
        Dimension sizePreferred = new Dimension();
        computePreferredSize(parent, sizePreferred, sizeChild);
        Insets insets = parent.getInsets();
        sizePreferred.width += insets.left + insets.right;
        sizePreferred.height += insets.top + insets.bottom;
        return sizePreferred;
    }

    public void layoutContainer(Container parent)
    {
        Dimension sizeChild = new Dimension();
        Dimension sizeTotal = new Dimension();
        computePreferredSize(parent, sizeTotal, sizeChild);
        Insets insets = parent.getInsets();
        Dimension sizeContainer = parent.getSize();
        sizeContainer.width -= insets.left + insets.right;
        sizeContainer.height -= insets.top + insets.bottom;
        int x = insets.left;
        int y = insets.top;
        // Centres the row: with an inner width of 205 and a row of 105, x moves right by 50. When
        // the row is wider than the container, the offset is clamped to 0 and the row runs past
        // the right edge.
        x += Math.max(0, (sizeContainer.width - sizeTotal.width) / 2);
        Component components[] = parent.getComponents();
        for(int i = 0; i < components.length; i++)
        {
            Component c = components[i];
            // Hidden children take no slot and add no gap.
            if(components[i].isVisible())
            {
                c.setSize(sizeChild);
                c.setLocation(x, y);
                x += sizeChild.width + m_nGap;
            }
        }

    }

    // sizeChild receives the largest visible child size, sizeTotal the row of equally sized children
    protected void computePreferredSize(Container parent, Dimension sizeTotal, Dimension sizeChild)
    {
        sizeChild.width = m_nMinChildWidth;
        int cComp = 0;
        Component components[] = parent.getComponents();
        for(int i = 0; i < components.length; i++)
        {
            Component c = components[i];
            if(c.isVisible())
            {
                Dimension prefSize = c.getPreferredSize();
                sizeChild.width = Math.max(sizeChild.width, prefSize.width);
                sizeChild.height = Math.max(sizeChild.height, prefSize.height);
                cComp++;
            }
        }

        // With no visible children, sizeTotal is left unchanged, which is zero for the fresh
        // Dimension the callers pass. Example: widths 20 and 50 with minimum 30 and gap 5 give a
        // child width of 50 and a total of 50*2 + 5 = 105.
        if(cComp > 0)
        {
            sizeTotal.width = sizeChild.width * cComp + m_nGap * (cComp - 1);
            sizeTotal.height = sizeChild.height;
        }
    }

    static final boolean HORIZONTAL = true;
    int m_nGap;
    int m_nMinChildWidth;

}
