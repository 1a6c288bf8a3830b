/*
 * Arranges up to ten named worksheet areas inside an AWT container. Components are registered
 * under fixed constraint names by addLayoutComponent, and layoutContainer then places them in
 * bands. The status bar, hidden sections and section dimensions stack upward from the bottom edge.
 * A first row holds the column dimension stack, value entry and button bar, filled from the right.
 * A second row holds the row dimension stack and column headings, and the row headings and grid
 * fill the space left between. layoutContainer records the row heights and the row-headings width
 * in fields that the getters report and the next pass reuses.
 */
package com.valvovel.img.holos.worksheet;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * The WorksheetLayoutManager is responsible for laying out
 * the different Worksheet functional areas.
 * 
 */
public class WorksheetLayoutManager implements LayoutManager {
    /**
     * Pixels placed between areas that sit side by side; vgap does the same between stacked bands.
     * Both are also added into the size totals, and neither is checked for negative values.
     */
    int         hgap;
    int         vgap;

    /* Note: these are mappings to the different areas of the Worksheet panel */
    Component   buttonBar;
    Component   valueEntry;
    Component   columnDimensionStack;
    Component   rowDimensionStack;
    Component   columnHeadings;
    Component   rowHeadings;
    Component   grid;
    Component   sectionDimensions;
    Component   hiddenSections;
    Component   statusBar;

    /**
     * Filled in by layoutContainer; all three stay -1 until the first layout pass, and the getters
     * report them as they stand.
     */
    private int rowOneHeight=-1;
    private int rowTwoHeight=-1;
    /**
     * Kept across passes: a width set while placing the second row is reused for the row headings
     * and the grid, and it carries into later passes.
     */
    private int rowHeadingsWidth=-1;


    /**
     * Leaves both gaps at zero, so the areas touch one another.
     */
    public WorksheetLayoutManager() {
        this.hgap = 0;
        this.vgap = 0;
    }

    public WorksheetLayoutManager(int hgap, int vgap) {
        this.hgap = hgap;
        this.vgap = vgap;
    }

    /**
     * Matches the constraint string exactly and is case-sensitive. An unknown name, or null, is
     * ignored, so that component never gets bounds from this manager. Registering a second
     * component under a name already in use replaces the earlier reference.
     */
    public void addLayoutComponent(String name, Component comp) {
        if ("ButtonBar".equals(name)) {
            buttonBar = comp;
        } else if ("ValueEntry".equals(name)) {
            valueEntry = comp;
        } else if ("ColumnDimensionStack".equals(name)) {
            columnDimensionStack = comp;
        } else if ("RowDimensionStack".equals(name)) {
            rowDimensionStack = comp;
        } else if ("ColumnHeadings".equals(name)) {
            columnHeadings = comp;
        } else if ("RowHeadings".equals(name)) {
            rowHeadings = comp;
        } else if ("Grid".equals(name)) {
            grid = comp;
        } else if ("SectionDimensions".equals(name)) {
            sectionDimensions = comp;
        } else if ("HiddenSections".equals(name)) {
            hiddenSections = comp;
        } else if ("StatusBar".equals(name)) {
            statusBar = comp;
        }
    }

    /**
     * Compares by identity and clears only the first slot in this chain that holds the component.
     * A component registered under two names keeps its later slot.
     */
    public void removeLayoutComponent(Component comp) {
        if (comp == buttonBar) {
            buttonBar = null;
        } else if (comp == valueEntry) {
            valueEntry = null;
        } else if (comp == columnDimensionStack) {
            columnDimensionStack = null;
        } else if (comp == rowDimensionStack) {
            rowDimensionStack = null;
        } else if (comp == columnHeadings) {
            columnHeadings = null;
        } else if (comp == rowHeadings) {
            rowHeadings = null;
        } else if (comp == grid) {
            grid = null;
        } else if (comp == sectionDimensions) {
            sectionDimensions = null;
        } else if (comp == hiddenSections) {
            hiddenSections = null;
        } else if (comp == statusBar) {
            statusBar = null;
        }
    }

    /**
     * Builds one running size from each visible area's minimum size. Areas that sit beside one
     * another add their widths, and stacked bands add their heights; where an area overlaps space
     * already counted, the larger value is kept instead. Null or hidden areas add nothing.
     */
    public Dimension minimumLayoutSize(Container parent) {
        Dimension dim = new Dimension(0, 0);

        if (columnDimensionStack != null && columnDimensionStack.isVisible()) {
            Dimension d = columnDimensionStack.getMinimumSize();

            // Example with zero gaps: a 200x30 column stack followed by a 150x25 value entry gives
            // a width of 350 and a height of max(30, 25) = 30.
            dim.width += d.width + hgap;
            dim.height += d.height + vgap;
        }

        if (valueEntry != null && valueEntry.isVisible()) {
            Dimension d = valueEntry.getMinimumSize();

            dim.width += d.width + hgap;
            dim.height = Math.max(d.height, dim.height);
        }

        if (buttonBar != null && buttonBar.isVisible()) {
            Dimension d = buttonBar.getMinimumSize();

            dim.width = Math.max(d.width, dim.width);
            dim.height = Math.max(d.height, dim.height);
        }

        if (columnHeadings != null && columnHeadings.isVisible()) {
            Dimension d = columnHeadings.getMinimumSize();

            dim.width = Math.max(d.width, dim.width);
            // Column headings begin a new band, so their height is added below the first row
            // rather than compared with it.
            dim.height += d.height + vgap;
        }

        if (rowDimensionStack != null && rowDimensionStack.isVisible()) {
            Dimension d = rowDimensionStack.getMinimumSize();

            // The widths of the row stack and row headings are added on top of whatever width the
            // first row contributed.
            dim.width += d.width + hgap;
            dim.height = Math.max(d.height, dim.height);
        }

        if (rowHeadings != null && rowHeadings.isVisible()) {
            Dimension d = rowHeadings.getMinimumSize();

            dim.width += d.width + hgap;
            dim.height = Math.max(d.height, dim.height);
        }

        if (grid != null && grid.isVisible()) {
            Dimension d = grid.getMinimumSize();

            dim.width = Math.max(d.width, dim.width);
            dim.height = Math.max(d.height, dim.height);
        }

        if (sectionDimensions != null && sectionDimensions.isVisible()) {
            Dimension d = sectionDimensions.getMinimumSize();

            dim.width = Math.max(d.width, dim.width);
            dim.height += d.height + vgap;
        }
        if (hiddenSections != null && hiddenSections.isVisible()) {
            Dimension d = hiddenSections.getMinimumSize();

            dim.width = Math.max(d.width, dim.width);
            dim.height += d.height + vgap;
        }
        if (statusBar != null && statusBar.isVisible()) {
            Dimension d = statusBar.getMinimumSize();

            dim.width = Math.max(d.width, dim.width);
            dim.height += d.height + vgap;
        }

        // The container's insets are added last, on top of the summed areas.
        Insets insets = parent.getInsets();

        dim.width += insets.left + insets.right;
        dim.height += insets.top + insets.bottom;

        return dim;
    }

    /**
     * Follows the same accumulation order and rules as minimumLayoutSize, but uses each area's
     * preferred size.
     */
    public Dimension preferredLayoutSize(Container parent) {
        Dimension dim = new Dimension(0, 0);

        if (columnDimensionStack != null && columnDimensionStack.isVisible()) {
            Dimension d = columnDimensionStack.getPreferredSize();

            dim.width += d.width + hgap;
            dim.height += d.height + vgap;
        }
        if (valueEntry != null && valueEntry.isVisible()) {
            Dimension d = valueEntry.getPreferredSize();

            dim.width += d.width + hgap;
            dim.height = Math.max(d.height, dim.height);
        }
        if (buttonBar != null && buttonBar.isVisible()) {
            Dimension d = buttonBar.getPreferredSize();

            dim.width = Math.max(d.width, dim.width);
            dim.height = Math.max(d.height, dim.height);
        }

        if (columnHeadings != null && columnHeadings.isVisible()) {
            Dimension d = columnHeadings.getPreferredSize();

            dim.width = Math.max(d.width, dim.width);
            dim.height += d.height + vgap;
        }
        if (rowDimensionStack != null && rowDimensionStack.isVisible()) {
            Dimension d = rowDimensionStack.getPreferredSize();

            dim.width += d.width + hgap;
            dim.height = Math.max(d.height, dim.height);
        }
        if (rowHeadings != null && rowHeadings.isVisible()) {
            Dimension d = rowHeadings.getPreferredSize();

            dim.width += d.width + hgap;
            dim.height = Math.max(d.height, dim.height);
        }
        
        if (grid != null && grid.isVisible()) {
            Dimension d = grid.getPreferredSize();

            dim.width = Math.max(d.width, dim.width);
            dim.height = Math.max(d.height, dim.height);
        }
        if (sectionDimensions != null && sectionDimensions.isVisible()) {
            Dimension d = sectionDimensions.getPreferredSize();

            dim.width = Math.max(d.width, dim.width);
            dim.height += d.height + vgap;
        }
        if (hiddenSections != null && hiddenSections.isVisible()) {
            Dimension d = hiddenSections.getPreferredSize();

            dim.width = Math.max(d.width, dim.width);
            dim.height += d.height + vgap;
        }
        if (statusBar != null && statusBar.isVisible()) {
            Dimension d = statusBar.getPreferredSize();

            dim.width = Math.max(d.width, dim.width);
            dim.height += d.height + vgap;
        }

        Insets insets = parent.getInsets();

        dim.width += insets.left + insets.right;
        dim.height += insets.top + insets.bottom;

        return dim;
    }

    /**
     * Places the areas in a fixed order: bottom bands first, then the first row, then the second
     * row, then the row headings and grid in the space between. nextY moves down past each top
     * band, and the bottom bands limit how far the grid reaches. The order matters because later
     * areas read nextX, nextY and rowHeadingsWidth as left by earlier steps.
     */
    public void layoutContainer(Container parent) {
        Insets insets = parent.getInsets();
        int nextY = insets.top;
        int bottomY = parent.getSize().height - insets.bottom;
        // This is the x coordinate of the inner right edge rather than a width, so every
        // full-width area spans maxWidth - insets.left pixels.
        int maxWidth = parent.getSize().width - insets.right;
        int nextX = maxWidth;
        int spaceLeftX = maxWidth;

        /* Bottom panels are stacked upwards from the bottom edge */

        /* Status Bar */
        if (statusBar != null && statusBar.isVisible()) {
            Dimension d = statusBar.getPreferredSize();

            statusBar.setSize(maxWidth - insets.left, statusBar.getSize().height);
            statusBar.setBounds(insets.left, bottomY - d.height, maxWidth - insets.left, d.height);
            // bottomY now sits one vgap above the status bar and stays there; the later main-panel
            // pass starts from it.
            bottomY -= d.height + vgap;
        }
        // The hidden sections and section dimensions are stacked with their own cursor so that
        // bottomY itself is not moved here.
        int sectionY = bottomY;
        /* Hidden Sections */
        if (hiddenSections != null && hiddenSections.isVisible()) {
            Dimension d = hiddenSections.getPreferredSize();

            hiddenSections.setBounds(insets.left, sectionY - d.height, maxWidth - insets.left, d.height);
            sectionY -= d.height + vgap;
        }
        /* Section Dimensions */
        if (sectionDimensions != null && sectionDimensions.isVisible()) {
            Dimension d = sectionDimensions.getPreferredSize();

            // sectionY is not lowered after this area, because nothing else is stacked above it in
            // this pass.
            sectionDimensions.setBounds(insets.left, sectionY - d.height, maxWidth - insets.left, d.height);
        }

        /* Top-Left corner */
        rowOneHeight = 0;

        // Reset to zero each pass, rowOneHeight ends as the tallest preferred height among the
        // visible first-row parts. All three parts are then given this same height.
        if (columnDimensionStack != null && columnDimensionStack.isVisible()) {
            Dimension d = columnDimensionStack.getPreferredSize();

            rowOneHeight = d.height;
        }
        if (valueEntry != null && valueEntry.isVisible()) {
            Dimension d = valueEntry.getPreferredSize();

            rowOneHeight = Math.max(d.height, rowOneHeight);
        }
        if (buttonBar != null && buttonBar.isVisible()) {
            Dimension d = buttonBar.getPreferredSize();

            rowOneHeight = Math.max(d.height, rowOneHeight);
        }

        /* First row is filled from the right edge leftwards */
        if (columnDimensionStack != null && columnDimensionStack.isVisible()) {
            Dimension d = columnDimensionStack.getPreferredSize();
            int nextWidth;

            // This tests for null, not visibility. The stack spans the full width and closes the
            // row only when neither the button bar nor the value entry is registered at all.
            if (buttonBar == null && valueEntry == null) {
                nextX = insets.left;
                nextWidth = maxWidth - insets.left;
                columnDimensionStack.setSize(d.width, columnDimensionStack.getSize().height);
                columnDimensionStack.setBounds(nextX, nextY, nextWidth, rowOneHeight);
                nextY += rowOneHeight + vgap;
            } else {
                // Otherwise the stack is right-aligned at its preferred width, and nextY is left
                // for a later part of the row to advance.
                nextX -= d.width;
                nextWidth = d.width;
                columnDimensionStack.setSize(d.width, columnDimensionStack.getSize().height);
                columnDimensionStack.setBounds(nextX, nextY, nextWidth, rowOneHeight);
            }
        }

        if (valueEntry != null && valueEntry.isVisible()) {
            Dimension d = valueEntry.getPreferredSize();
            int nextWidth;

            // Example: with maxWidth 800, a 200-wide stack and hgap 4, nextX is 600 on entry.
            // spaceLeftX becomes 596, and a 150-wide entry starts at nextX = 446.
            if (columnDimensionStack != null) {
                spaceLeftX = nextX - hgap;
                nextX -= d.width + hgap;
                nextWidth = d.width;
            }
            else {
                nextX -= d.width;
                spaceLeftX = maxWidth;
                nextWidth = d.width;
            }
            // With no button bar registered, the entry stretches from the left inset to
            // spaceLeftX, for example 0 to 596. The entry then closes the row.
            if (buttonBar == null) {
                nextX = insets.left;
                nextWidth = spaceLeftX - insets.left;
            }
            valueEntry.setSize(d.width, valueEntry.getSize().height);
            valueEntry.setBounds(nextX, nextY, nextWidth, rowOneHeight);

            if (buttonBar == null) {
                nextY += rowOneHeight + vgap;
            }
        }
        
       
        if (buttonBar != null && buttonBar.isVisible()) {
            buttonBar.getPreferredSize();

            // The button bar fills whatever is left between the left inset and spaceLeftX. When
            // either of the other parts is visible, it ends one hgap before the leftmost of them.
            if ((valueEntry != null && valueEntry.isVisible()) || 
                (columnDimensionStack != null && columnDimensionStack.isVisible())) {
                spaceLeftX = nextX - hgap;
                nextX = insets.left;
            }
            else {               
                nextX = insets.left;
            }
            // Continuing the example above: spaceLeftX becomes 446 - 4 = 442, so the button bar
            // spans 0 to 442 at the shared row height.
            buttonBar.setSize(spaceLeftX - nextX, buttonBar.getSize().height);
            buttonBar.setBounds(nextX, nextY, spaceLeftX - nextX, rowOneHeight);
            nextY += rowOneHeight + vgap;
        }


        /* Above Grid */
        rowTwoHeight = 0;

        // Reset each pass, rowTwoHeight ends as the taller of the visible column headings and row
        // stack. Both areas use it.
        if (columnHeadings != null && columnHeadings.isVisible()) {
            Dimension d = columnHeadings.getPreferredSize();
            
            rowTwoHeight = d.height;
        }
        if (rowDimensionStack != null && rowDimensionStack.isVisible()) {
            Dimension d = rowDimensionStack.getPreferredSize();

            rowTwoHeight = Math.max(d.height, rowTwoHeight);
        }
        // When both the column headings and the row stack are shown, the row stack is sized to the
        // row headings' preferred width so the columns line up with the grid. Without row
        // headings, the row stack's own preferred width is used.
        if (columnHeadings != null && columnHeadings.isVisible() &&
            rowDimensionStack != null && rowDimensionStack.isVisible()) {
            // When no row headings are registered, the row stack's own preferred width is used
            // instead.
            Dimension   l = rowHeadings != null ? rowHeadings.getPreferredSize() : rowDimensionStack.getPreferredSize();
            columnHeadings.getPreferredSize();
            rowDimensionStack.getPreferredSize();
            
            rowHeadingsWidth = l.width;
            rowDimensionStack.setSize(rowHeadingsWidth, rowDimensionStack.getSize().height);
            rowDimensionStack.setBounds(insets.left, nextY, rowHeadingsWidth, rowTwoHeight);
            // Example: with a left inset of 0, row headings 120 wide and hgap 4, the row stack
            // spans 0 to 120 and the column headings start at 124.
            nextX = (insets.left + rowHeadingsWidth) + hgap;
            columnHeadings.setSize(maxWidth - nextX, columnHeadings.getSize().height);
            columnHeadings.setBounds(nextX, nextY, maxWidth - nextX, rowTwoHeight);
            nextY += rowTwoHeight + vgap;
        }
        else if (columnHeadings == null &&
                 rowDimensionStack != null && rowDimensionStack.isVisible()) {
            rowDimensionStack.getPreferredSize();
            
            // With no column headings registered, the row stack takes the whole width. The row
            // headings branch below then replaces this width, because columnHeadings is null
            // there.
            rowHeadingsWidth = maxWidth - insets.left;
            rowDimensionStack.setSize(rowHeadingsWidth, rowDimensionStack.getSize().height);
            rowDimensionStack.setBounds(insets.left, nextY, rowHeadingsWidth, rowTwoHeight);            
            nextY += rowTwoHeight + vgap;
        }
        else if ((rowDimensionStack == null || !rowDimensionStack.isVisible()) && 
                 columnHeadings != null && columnHeadings.isVisible()) {
            columnHeadings.getPreferredSize();

            // The column headings are offset by the row headings' width even when the row headings
            // are hidden, so they stay aligned with the grid; the row headings take that width below.
            if (rowHeadings != null) {
                rowHeadingsWidth = rowHeadings.getPreferredSize().width;
                nextX = ((insets.left + rowHeadingsWidth) + hgap);
            } else {
                nextX = insets.left;
            }
            columnHeadings.setSize(maxWidth - nextX, columnHeadings.getSize().height);
            columnHeadings.setBounds(nextX, nextY, maxWidth - nextX, rowTwoHeight);
            nextY += rowTwoHeight + vgap;
        }

        /* Main Panels */
        int panelsBottomY = bottomY;
        
        /* Hidden Sections */
        if (hiddenSections != null && hiddenSections.isVisible()) {
            // The same bounds as in the first bottom pass are computed again. Here they also lower
            // panelsBottomY, so the row headings and grid end above these bands.
            Dimension d = hiddenSections.getPreferredSize();

            hiddenSections.setBounds(insets.left, panelsBottomY - d.height, maxWidth - insets.left, d.height);
            panelsBottomY -= d.height + vgap;
        }
        /* Section Dimensions */
        if (sectionDimensions != null && sectionDimensions.isVisible()) {
            Dimension d = sectionDimensions.getPreferredSize();

            sectionDimensions.setBounds(insets.left, panelsBottomY - d.height, maxWidth - insets.left, d.height);
            panelsBottomY -= d.height + vgap;
        }

        if (rowHeadings != null && rowHeadings.isVisible()) {
            Dimension d = rowHeadings.getPreferredSize();

            // A width set by a branch above is reused so the headings line up. When there
            // are no column headings, or no earlier pass has set a width, the preferred width is
            // used instead.
            if (rowHeadingsWidth == -1 || columnHeadings == null) {
                rowHeadingsWidth = d.width;
            }
            rowHeadings.setSize(rowHeadingsWidth, rowHeadings.getSize().height);
            // The headings fill the space from below the second row down to panelsBottomY.
            rowHeadings.setBounds(insets.left, nextY, rowHeadingsWidth, panelsBottomY - nextY);
        }

        if (grid != null && grid.isVisible()) {
            grid.getPreferredSize();

            // This tests for null, not visibility, so registered but hidden row headings still
            // push the grid right by rowHeadingsWidth plus hgap.
            if (rowHeadings == null) {
                nextX = insets.left;
            } else {
                nextX = insets.left + rowHeadingsWidth + hgap;
            }
            grid.setSize(maxWidth - nextX, grid.getSize().height);
            // The grid takes all remaining width to the right edge and the same vertical span as
            // the row headings.
            grid.setBounds(nextX, nextY, maxWidth - nextX, panelsBottomY - nextY);
        }
    }
    
    /**
     * Reports the first-row height from the last layout pass; it is -1 before any pass and 0 when
     * no first-row part was visible.
     */
    public int getColumnStackHeight() {
        return rowOneHeight;
    }
    
    public int getRowStackHeight() {
        return rowTwoHeight;
    }
    
    /**
     * Reports the width last chosen for the row headings, which can still be a value left over
     * from an earlier pass.
     */
    public int getRowHeadingsWidth() {
        return rowHeadingsWidth;
    }
    
    /**
     * Adds the two row heights from the last pass to the preferred heights of the bottom bands and
     * the grid. Any registered area counts, visible or not. Before the first layout pass the two
     * rows add -1 each, making the total 2 less.
     */
    public int getMinimumHeight() {
        return (rowOneHeight + rowTwoHeight +
                (statusBar != null ? statusBar.getPreferredSize().height : 0) +
                (sectionDimensions != null ? sectionDimensions.getPreferredSize().height : 0) +
                (hiddenSections != null ? hiddenSections.getPreferredSize().height : 0) +
                (grid != null ? grid.getPreferredSize().height : 0));
    }


}
