/*
 * Lays out a container's visible children side by side in one row, each with equal width and the
 * full inner height. It keeps a 2 pixel margin inside the insets and a 2 pixel gap between
 * children, and hidden children are skipped and keep their size.
 */
package com.valvovel.img.query.client.ui.formulaeditor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

class RowLayout implements LayoutManager {

    static final int xInset = 2;
    static final int yInset = 2;
    static final int xGap = 2;

    public void addLayoutComponent(String name, Component c) {
    }

    public void layoutContainer(Container p) {
	int x = xInset;
	Insets insets = p.getInsets();
	x += insets.left;
	Component[] components = p.getComponents();
	Dimension parentDimension = p.getSize();
	int visibleCount = 0;
	for (int i = 0; i < components.length; i++) {
	    if (components[i].isVisible()) {
		visibleCount++;
	    }
	}
	if (visibleCount == 0) {
	    return;
	}
	Dimension d = new Dimension();
	// Integer division drops leftover pixels: width 100, no insets and 3 visible children give
	// (100 - 4 - 4) / 3 = 30, placed at x 2, 34 and 66.
	d.width = (parentDimension.width - insets.left - insets.right - xGap * (visibleCount - 1) - 2 * xInset) / visibleCount;
	d.height = parentDimension.height - insets.top - insets.bottom - 2 * yInset;
	for (int i = 0; i < components.length; i++) {
	    if (components[i].isVisible()) {
		components[i].setSize(d.width, d.height);
		components[i].setLocation(x, yInset + insets.top);
		x += d.width + xGap;
	    }
	}
    }

    public Dimension minimumLayoutSize(Container p) {
	return p.getMinimumSize();
    }

    public Dimension preferredLayoutSize(Container p) {
	return minimumLayoutSize(p);
    }

    public void removeLayoutComponent(Component c) {
    }

}
