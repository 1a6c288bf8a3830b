/*
 * Lays out a split pane with its own divider and, for vertical splits, with a layout manager that
 * keeps the two panes and the divider filling the pane. resetLayoutManager keeps the base manager
 * for horizontal splits and otherwise installs the nested manager. That manager holds a back
 * reference to this UI, which it uses for the split pane, its insets, the divider location and the
 * divider border size. Each layout pass first reconciles the remembered sizes with the actual
 * component sizes. It then spreads any shortfall or excess over the two panes, and finally places
 * the top pane, the divider and the bottom pane in that order.
 */
package com.valvovel.img.query.client.lib.awt;

import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;
import javax.swing.plaf.basic.BasicSplitPaneUI.BasicVerticalLayoutManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

/**
 * Split pane UI with its own divider and vertical layout manager.
 */
public class CSWindowsSplitPaneUI extends BasicSplitPaneUI {

    public static class CSWindowsVerticalLayoutManager extends
      BasicVerticalLayoutManager {
        /**
         * Back reference set by the constructor; layoutContainer reads the split pane and the
         * divider border size through it, so it must be non-null before the first layout.
         */
        private CSWindowsSplitPaneUI splitPaneUI;

        public void layoutContainer(Container container) {

            Dimension size = container.getSize();
            
            // With either dimension zero there is nothing to place, so the remembered sizes are
            // left untouched.
            if((size.height == 0) || (size.width == 0)) {
              return;
            }
            
            Insets insets = splitPaneUI.getSplitPane().getInsets();
            
            // Space the three pieces must fill, computed by the base manager from the container
            // size and the split pane's insets.
            int availableSize = getAvailableSize(size, insets);
            int newDividerLocation = splitPaneUI.getSplitPane().getDividerLocation();

            int counter;

            for (counter = 0; counter < 3; counter++) {

                Component aComponent = components[counter];

                if (aComponent != null) {

                    if (sizes[counter] == -1) {
                        // This component hasn't been layed out yet, use its
                        // preferred size.
                        sizes[counter] = getPreferredSizeOfComponent(aComponent);
                    }
                    else {

                        int newSize = getSizeOfComponent(aComponent);

                        // If a pane's actual size no longer matches the remembered one, the other
                        // pane absorbs the difference: a top remembered at 100 but now 80 makes
                        // the bottom 20 larger, floored at zero.
                        if (sizes[counter] != newSize) {

                            if (counter == 0) {
                                /* If there is a component below that, pick
                                   it up by that much. */
                                if (components[1] != null) {
                                    sizes[1] = Math.max(0, sizes[1] +
                                        (sizes[0] - newSize));
                                }
                            } else if (counter == 1 && components[0] != null) {
                                sizes[0] = Math.max(0, sizes[0] +
                                    (sizes[1] - newSize));
                            }

                            sizes[counter] = newSize;
                            // Setting counter to 1 makes the loop's increment jump to the divider,
                            // so the bottom pane's freshly adjusted size is not compared again.
                            if (counter == 0) {
                                // The lower component was already adjusted,
                                // skip it
                                counter = 1;
                            }
                        }
                    }
                }
            }

            int totalSize = 0;

            for (counter = 0; counter < 3; counter++) {
                totalSize += sizes[counter];
            }

            // Any gap between the summed sizes, divider included, and the available space goes to
            // the panes, never to the divider.
            if (totalSize != availableSize) {

                int delta = availableSize - totalSize;

                if (components[1] != null) {
                    if (components[0] != null) {
                        // Both components present, split the delta
                        // between them
                        int lowerDelta = delta / 2;
                        // The bottom pane gets the larger half: delta 7 gives the top 3 and the
                        // bottom 4, and delta -7 gives -3 and -4, because integer division
                        // truncates toward zero.
                        int upperDelta = delta - lowerDelta;

                        // Shrinking the bottom below zero moves the excess to the top: a bottom of
                        // 2 with upperDelta -4 becomes 0 and lowerDelta goes from -3 to -5.
                        if ((sizes[1] + upperDelta) < 0) {
                            // The delta doesn't fit, give as much of it
                            // as possible
                            lowerDelta += sizes[1] + upperDelta;
                            sizes[1] = 0;
                        }
                        else {
                            sizes[1] += upperDelta;
                        }
                        sizes[0] = Math.max(0, sizes[0] + lowerDelta);
                    }
                    else {
                        // Only the lower component is valid
                        sizes[1] = Math.max(0, sizes[1] + delta);
                    }
                }
                else if (components[0] != null) {
                    // Only the upper component is valid
                    sizes[0] = Math.max(0, sizes[0] + delta);
                }
            }

            int pos = getInitialLocation(insets);
            int counter2;
            int counter3;

            int decrBorderSize = splitPaneUI.getDividerBorderSize();

            // Visits the top pane (0), the divider (2) and the bottom pane (1) so they stack in
            // screen order; setting counter2 to 3 ends the loop.
            for (counter2 = 0, counter3 = 3; counter2 < counter3;) {

                if (components[counter2] != null) {
                    setComponentToSize(components[counter2], sizes[counter2],
                        pos, insets, size);
                    pos += sizes[counter2];
                }

                switch (counter2) {
                  case 0:
                    counter2 = 2; // divider
                    break;

                  case 1:
                    counter2 = 3; // end
                    break;

                  case 2:
                    counter2 = 1; // component after divider
                    break;
                }

                // The divider border size is added after every step, including steps whose
                // component is null.
                pos += decrBorderSize;
            }

            if (newDividerLocation != splitPaneUI.getSplitPane().
                getDividerLocation()) {
                // The divider moved during layout, remember where it was.
                splitPaneUI.getSplitPane().setLastDividerLocation(
                    newDividerLocation);
            }
            
        } // layoutContainer

        /**
         * Redeclared in this package so resetLayoutManager can call the protected base method; the
         * behaviour is the base one.
         */
        protected void updateComponents() {
            super.updateComponents();
        }

        public CSWindowsVerticalLayoutManager(CSWindowsSplitPaneUI splitPaneUI) {
            // The base manager is an inner class of BasicSplitPaneUI, so its constructor needs an
            // enclosing UI instance, supplied by this qualified super call.
            splitPaneUI.super();
            this.splitPaneUI = splitPaneUI;
        }

    } // CSWindowsVerticalLayoutManager inner class

    public CSWindowsSplitPaneUI() {}

    public static ComponentUI createUI(JComponent x) {
        return new CSWindowsSplitPaneUI();
    }

    public void installUI(JComponent x) {
        super.installUI(x);
    }

    // CSWindowsSplitPaneDivider for this UI
    public BasicSplitPaneDivider createDefaultDivider() {
        return new CSWindowsSplitPaneDivider(this);
    }

    /**
     * Returns the base value unchanged; the vertical layout manager adds it after each placed
     * piece.
     */
    protected int getDividerBorderSize() {
        return super.getDividerBorderSize();
    }

    protected void resetLayoutManager() {
        // Horizontal splits keep the base manager; only vertical splits get the custom one.
        if (getOrientation() == JSplitPane.HORIZONTAL_SPLIT) {
            super.resetLayoutManager();
            return;
        }
        CSWindowsVerticalLayoutManager lm =
          new CSWindowsVerticalLayoutManager(this);
        splitPane.setLayout(lm);
        // updateComponents fills the component array that layoutContainer indexes, and assigning
        // layoutManager keeps the base UI's field in step before validate triggers a layout.
        lm.updateComponents();
        layoutManager = lm;
        splitPane.validate();
        splitPane.repaint();
    }

}
