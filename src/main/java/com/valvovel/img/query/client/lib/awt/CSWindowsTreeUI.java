/*
 * Draws a tree with dashed connector lines and replaces the base mouse handling with its own
 * selection rules. The listener from createMouseListener forwards presses and releases to
 * mousePressed and mouseReleased. Both of these find the row through getSelectedRow, which also
 * requests focus. A press changes the selection using control and shift, with the inherited
 * lastSelectedRow as the range anchor. A plain press on a row that is already selected leaves a
 * multiple selection intact, and the matching release then narrows it to that row.
 */
package com.valvovel.img.query.client.lib.awt;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.TreePath;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Tree UI with dashed lines and its own mouse selection handling.
 */
public class CSWindowsTreeUI extends BasicTreeUI {

    public CSWindowsTreeUI() {}

    public static ComponentUI createUI(JComponent c) {
        return new CSWindowsTreeUI();
    }

    /** The tree's presses and releases come to mousePressed and mouseReleased below. */
    protected MouseListener createMouseListener() {
        // Only press and release are handled; the adapter leaves every other mouse event as a
        // no-op.
        return new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                CSWindowsTreeUI.this.mousePressed(me);
            }

            public void mouseReleased(MouseEvent me) {
                CSWindowsTreeUI.this.mouseReleased(me);
            }
        };
    }


    /**
     * Connector lines are drawn dashed instead of solid.
     */
    protected void drawVerticalLine(Graphics g, JComponent c, int y1, int x,
                                    int y2) {
        drawDashedVerticalLine(g, y1, x, y2);
    }

    /**
      * Paints the horizontal seperator.
      * <p>drawDashedHorizontalLine is used to draw the line.
      */
    protected void drawHorizontalLine(Graphics g, JComponent c, int y1, int x,
                                      int y2) {
        drawDashedHorizontalLine(g, y1, x, y2);
    }

    /**
     * Besides finding the row, this moves focus to an enabled tree, so every press and release
     * handled here requests focus.
     */
    protected int getSelectedRow(MouseEvent me) {

        // handle focus
        if(tree != null && tree.isEnabled()) {
            tree.requestFocus();
        }

        int     row;

        if(tree != null && tree.isEnabled()) {
            row = tree.getClosestRowForLocation(me.getX(), me.getY());
            if(row != -1) {
                Rectangle cBounds = tree.getRowBounds(row);

                // getClosestRowForLocation also returns the last row for clicks in the empty area
                // below it, so such clicks are rejected: with the last row at y 40 and height 20,
                // a click at y 75 exceeds 60 and gives -1.
                if(me.getY() > (cBounds.y + cBounds.height))
                    row = -1;
            }
        }
        else {
            row = -1;
        }
        return row;
    }

    public void mousePressed(MouseEvent me) {
        int          row = this.getSelectedRow(me);

        // The row count check guards against a row index that is out of range for the tree.
        if (row > -1 && row < tree.getRowCount()) {
            TreePath path = tree.getPathForRow(row);
            // Subtracting 2 when the root is hidden makes the top visible rows level 0: a child of
            // a hidden root has a path count of 2 and so level 0.
            int level = path.getPathCount() - (isRootVisible() ? 1 : 2);

            // Notify the UI editor if the event occurred in the expand or collapse control
            checkForClickInExpandControl(path, me.getX(), me.getY());
             
            int xPos = me.getX();

            // Only clicks on the node itself change the selection.
            int indent;
            // Root handles shift every row by one more indent; with totalChildIndent 20 at level 1
            // the text starts at 40, so clicks at x 40 or less, or beyond 40 plus the row width,
            // leave the selection alone, after the expand control has already been checked.
            if (getShowsRootHandles())
                indent = totalChildIndent * (level + 1);
            else
                indent = totalChildIndent * level;

            if (xPos <= indent || xPos > indent + tree.getRowBounds(row).width)
                return;

            // The anchor counts only while it is in range and still selected; otherwise it is -1.
            int anchorIndex = this.lastSelectedRow;
            if (anchorIndex >= tree.getRowCount() || !tree.isRowSelected(anchorIndex))
                anchorIndex = -1;  // anchoring not valid

            // Control toggles just this row and keeps a valid anchor.
            if(me.isControlDown()) {
                if(tree.isRowSelected(row))
                    tree.removeSelectionInterval(row, row);
                else
                    tree.addSelectionInterval(row, row);
                if(anchorIndex != -1)
                    this.lastSelectedRow = anchorIndex;
            }
            else if(me.isShiftDown()) {
                // Shift without an anchor only adds the row; with one, it selects the range
                // between the anchor and this row, lower index first.
                if(anchorIndex == -1) {
                    tree.addSelectionInterval(row, row);
                }
                else {
                    if(row < anchorIndex)
                        tree.setSelectionInterval(row, anchorIndex);
                    else
                        tree.setSelectionInterval(anchorIndex, row);
                    this.lastSelectedRow = anchorIndex;
                }
                if(anchorIndex != -1)
                    this.lastSelectedRow = anchorIndex;
            }
            else {
                // A plain press keeps an existing selection that includes this row; mouseReleased
                // narrows it.
                if(!tree.isRowSelected(row))
                    tree.setSelectionInterval(row, row);
                // Double click toggles the node and scrolls to show it and its children.
                if(me.getClickCount() == 2)
                    toggleExpandState(path);
            }
        }
    }

    public void mouseReleased(MouseEvent me) {
        int          row = this.getSelectedRow(me);

        // Modified releases and popup triggers keep the current selection, so a right click does
        // not collapse it.
        if(row >= 0 && !me.isControlDown() && !me.isShiftDown()
            && !me.isPopupTrigger()) {
            // Collapses a multiple selection to the released row only when that row is part of it.
            if(tree.getSelectionCount() > 1 &&
               tree.isRowSelected(row))
                tree.setSelectionInterval(row, row);
        }
    }


}
