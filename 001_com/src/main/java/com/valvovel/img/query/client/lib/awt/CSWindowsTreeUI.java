package com.valvovel.img.query.client.lib.awt;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.plaf.basic.LargeTreeModelNode;
import javax.swing.plaf.basic.VisibleTreeNode;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

/**
 * Tree UI with dashed lines and its own mouse selection handling.
 */
public class CSWindowsTreeUI extends BasicTreeUI {

    public CSWindowsTreeUI() {}

    public static ComponentUI createUI(JComponent c) {
        return new CSWindowsTreeUI();
    }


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
     * Requests focus for an enabled tree and checks consistency, then returns the row under the
     * mouse, or -1 if the tree is null or disabled or the point lies below the last row's bounds.
     */
    protected int getSelectedRow(MouseEvent me) {

        // handle focus & call checkConsistency
        if(tree != null && tree.isEnabled()) {
            tree.requestFocus();
        }
        checkConsistency();

        int     row;

        if(tree != null && tree.isEnabled()) {
            row = this.getRowContainingYLocation(me.getY());
            if(row != -1) {
                Rectangle cBounds = getRowBounds(row);

                // The row lookup can return the last row for points below it; this turns such
                // clicks into -1.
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

        if (row > -1 && row < getRowCount()) {
            // In large model mode only largeModelNode is set and node stays null; the code below
            // checks largeMode before touching node.
            boolean largeMode = largeModel;
            int largeModelVisibleRow = -1;
            LargeTreeModelNode largeModelNode = null;
            VisibleTreeNode node = null;
            int level;
            
            if ( !largeMode ) {
                // Not in large model mode.
                node = getNode(row);
                level = node.getVisibleLevel();
            }
            else {
                // In large model mode.
                if (row == 0 && isRootVisible()) {
                    // The visible root was clicked
                    largeModelNode = largeRoot;  // Set the root
                    level = 0;
                }
                else {
                    // Arbitrary row is identified. Set the visible row to
                    // this.
                    int indexs[] = new int[1];
                    largeModelNode = getLargeParentAndChildIndexOfRow(
                            row, indexs);
                    largeModelVisibleRow = indexs[0];
                    // Level is one below the parent returned by the row lookup.
                    level = largeModelNode.getVisibleLevel() + 1;
                }
            }

            // Notify the UI editor - only in non-large model
            // case and if the event occurred in the expand
            // or collapse control
            checkForClickInExpandControl(node, largeModelNode,
                largeModelVisibleRow, row, level, me.getX(), me.getY());
             
            int xPos = me.getX();

            // Only clicks on the node itself change the selection.
            int indent;
            // With root handles shown, every level is indented by one extra step. For example,
            // indent step 20 at level 2 gives 60 with handles and 40 without.
            if (getShowsRootHandles())
                indent = totalChildIndent * (level + 1);
            else
                indent = totalChildIndent * level;

            // Clicks left of the node's start or beyond its width return before any selection
            // change.
            if (xPos <= indent || xPos > indent + (largeMode ?
                                getRowBounds(row).width :
                                node.getPreferredSize().width))
                return;

            int anchorIndex = this.lastSelectedRow;
            // The anchor is only used if it is still within the rows and still selected.
            if (anchorIndex >= getRowCount() || !isSelectedIndex(anchorIndex))
                anchorIndex = -1;  // anchoring not valid

            if(me.isControlDown()) {
                if(isSelectedIndex(row))
                    tree.removeSelectionInterval(row, row);
                else
                    tree.addSelectionInterval(row, row);
                if(anchorIndex != -1)
                    this.lastSelectedRow = anchorIndex;
            }
            else if(me.isShiftDown()) {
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
                if(!isSelectedIndex(row))
                    tree.setSelectionInterval(row, row);
                // Double click toggles the node and scrolls to show it and up to 10 of its
                // children.
                if(me.getClickCount() == 2) {
                    if (!largeMode) {
                        node.toggleExpanded();
                        ensureRowsAreVisible(row, row +
                                Math.min(10, node.visibleChildCount()));
                    } else {
                        if (largeModelVisibleRow == -1) { // root node selected
                            largeModelNode.toggleExpanded();
                            ensureRowsAreVisible(row, row +
                                    Math.min(10,
                                        largeModelNode.getTotalChildCount()));
                        } else {
                            /* toggle expanded state */
                            if (!isExpanded(row))
                                expandRow(row);
                            else
                                collapseRow(row);
                            LargeTreeModelNode ctn =
                                getLargeTreeModelNodeForRow(row, false);
                            if (ctn != null)
                                ensureRowsAreVisible(row, row +
                                        Math.min(10, ctn.getTotalChildCount()));
                            else
                                ensureRowsAreVisible(row, row);
                        }
                    }
                }
            }
        }
    }

    /**
     * A plain release on a row that is part of a multiple selection narrows the selection to that
     * row.
     */
    public void mouseReleased(MouseEvent me) {
        int          row = this.getSelectedRow(me);

        if(row >= 0 && !me.isControlDown() && !me.isShiftDown()
            && !me.isPopupTrigger()) {
            if(tree.getSelectionCount() > 1 &&
               isSelectedIndex(row))
                tree.setSelectionInterval(row, row);
        }
    }


}
