/*
 * Lays out the visible children of a container side by side in one row. Each child gets an equal
 * share of the inner width, minus xGap between neighbours. It gets the full inner height less
 * yInset at top and bottom. Integer division drops a remainder, which the last visible child
 * absorbs. For example, a width of 101 with three children gives (101-4)/3 = 32, placed at x = 0,
 * 34 and 68, and the last width is 101-68 = 33.
 */
package com.valvovel.img.query.client.ui.formulaeditor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

class RowLayout implements LayoutManager {
    static final int xInset = 0;
    static final int yInset = 2;
    static final int xGap = 2;

    public void addLayoutComponent(String key, Component c) {
    }
    public void removeLayoutComponent(Component c) {
    }

    public Dimension preferredLayoutSize(Container parent) {
		// Preferred size equals the container's own minimum size, so the container decides the
		// size and this layout only places the children.
		return minimumLayoutSize(parent);
    }

	public Dimension minimumLayoutSize(Container parent) {
		return parent.getMinimumSize();
	}

    public void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();
		int x = insets.left;
		Component[] comps = parent.getComponents();
		Dimension d = parent.getSize();
		int availComps = 0;
		for (int i = 0; i < comps.length; i++) {
			if (comps[i].isVisible())
		    availComps++;
		}
		// Returning here also avoids dividing by zero in the width formula.
		if (availComps == 0)
	    	return;
		Dimension compSize = new Dimension();
		compSize.width = (d.width - insets.left - insets.right - (xGap * (availComps - 1))) / availComps;
		// The 2 * yInset leaves the same yInset margin above and below, matching the y offset set
		// below.
		compSize.height = d.height - insets.top - insets.bottom - (2 * yInset);
		int currentComponentId = 0;
		for (int i = 0; i < comps.length; i++) {
			if (comps[i].isVisible() != true)
		    	continue;
			currentComponentId++;

			int w = (availComps == currentComponentId) ?
				/*last one gets remaining space*/(d.width-x-insets.right) : compSize.width;

			comps[i].setSize(w, compSize.height);
			comps[i].setLocation(x, yInset + insets.top);

			x += w + xGap;
		}
    }
}
