package com.valvovel.img.query.client.lib.awt;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.AbstractTreeUI;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.plaf.basic.LargeTreeModelNode;
import javax.swing.plaf.basic.VisibleTreeNode;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

/**
	Provide better mouse handling for the JTree component.
*/
public class CSWindowsTreeUI extends BasicTreeUI
{
	/** Factory method called by the UIManager. */
	static public ComponentUI createUI (JComponent c)
	{
		// A new UI object is made for every tree; the component argument is not used.
		return new CSWindowsTreeUI();
	}

	/** Override getSelectedRow() to make it screen out mouse events after the last
		tree row. */
	protected int getSelectedRow (MouseEvent e)
	{
		int nRow = -1;

		// Focus is taken only when the tree is enabled, so a click on a disabled tree does not
		// take focus.
		if ((tree != null) && tree.isEnabled())
			tree.requestFocus();

		// Make sure the cached tree state is current.
		checkConsistency();

		// Check 'tree.isEnabled()' to prevent the tree from selecting a row when
		// clicked if it is disabled; the expand/collapse controls then do
		// nothing either.
		if ((tree != null) && tree.isEnabled())
		{
			nRow = getRowContainingYLocation (e.getY());

			// Return -1 if row contains a y-position after the last y-position for
			// the row.
			if (nRow != -1)
			{
				Rectangle r = getRowBounds (nRow);

				// A click below the bottom edge of the found row gives -1, so clicking the empty
				// area under the last row selects nothing.
				if (e.getY() > (r.y + r.height))
					nRow = -1;
			}
		}

		return nRow;
	}

	/**
		Added support for control clicking.
	*/
	public void mousePressed (MouseEvent e)
	{
		// Find the row to select.
		int nRow = getSelectedRow (e);

		// getRowCount() is checked too, so a row index outside the current row count is ignored.
		if ((nRow > -1) && (nRow < getRowCount()))
		{
			// Determine the visible level.
			int	visibleLevel = -1;
			int		childIndex = -1;
			LargeTreeModelNode largeNode = null;
			VisibleTreeNode node = null;

			// Non-large models use the VisibleTreeNode for the row. Large models use largeRoot for
			// a visible root row. Any other row uses its parent plus a child index, one level
			// deeper. childIndex stays -1 for the root row.
			if (!largeModel)
			{
				node = getNode (nRow);
				visibleLevel = node.getVisibleLevel();
			}
			else if ((nRow == 0) && isRootVisible())
			{
				largeNode = largeRoot;
				visibleLevel = 0;
			}
			else
			{
				int[] indexes = new int[1];

				largeNode = getLargeParentAndChildIndexOfRow (nRow, indexes);
				visibleLevel = 1 + largeNode.getVisibleLevel();
				childIndex = indexes[0];
			}

			// Check if a handle has been clicked on.
			checkForClickInExpandControl (node, largeNode, childIndex, nRow,
				visibleLevel, e.getX(), e.getY());

			// Check if the actual label has been clicked on.
			int startX = e.getX();
			// The label starts after the indent, plus one more indent when root handles are shown.
			// Example: totalChildIndent 20, level 2, root handles on: label starts after x=60.
			int nX1 = (getShowsRootHandles() ? (totalChildIndent*(visibleLevel+1)) :
				(totalChildIndent * visibleLevel));

			if (startX > nX1)
			{
				// In a large model node is null, so the label width comes from the row bounds.
				int nWidth = (!largeModel ? node.getPreferredSize().width :
					getRowBounds (nRow).width);
				int nX2 = nX1 + nWidth;

				if (startX <= nX2)
				{
					// Start an editing session.
					if (!startEditing (getPathForRow (nRow), e))
					{
						// Remember the previous anchor row if it is still selected.
						int oldRow = lastSelectedRow;

						// The old anchor is dropped if it is past the last row or no longer
						// selected.
						if ((oldRow >=getRowCount()) || !isSelectedIndex(oldRow))
							oldRow = -1;

						// Control-click toggles the row and restores lastSelectedRow to the old
						// anchor, so a later shift-click extends from it.
						if (e.isControlDown())
						{
							// Toggle the setection.
							if (isSelectedIndex (nRow))
								tree.removeSelectionInterval (nRow, nRow);
							else
								tree.addSelectionInterval (nRow, nRow);

							if (oldRow != -1)
								lastSelectedRow = oldRow;
						}
						else if (e.isShiftDown())
						{
							// Extend the selection.
							if (oldRow == -1)
								// No anchor.
								tree.addSelectionInterval (nRow, nRow);
							else
							{
								// Select to the anchor.
								if (nRow < oldRow)
									tree.setSelectionInterval (nRow, oldRow);
								else
									tree.setSelectionInterval (oldRow, nRow);

								lastSelectedRow = oldRow;
							}

							if (oldRow != -1)
								lastSelectedRow = oldRow;
						}
						else
						{
							// A plain click on an already selected row keeps a multi-selection;
							// mouseReleased narrows it to this row.
							if (!isSelectedIndex (nRow))
								tree.setSelectionInterval (nRow, nRow);

							// Check double click to toggle expansion.
							if (e.getClickCount() == 2)
							{
								if (!largeModel)
								{
									node.toggleExpanded();
									// After expanding, it scrolls to show at most 10 child rows
									// below the node.
									ensureRowsAreVisible (nRow, nRow +
										Math.min (10, node.visibleChildCount()));
								}
								else if (childIndex == -1)
								{
									largeNode.toggleExpanded();
									ensureRowsAreVisible (nRow, nRow +
										Math.min (10, largeNode.getTotalChildCount()));
								}
								else
								{
									if (!isExpanded (nRow))
										expandRow (nRow);
									else
										collapseRow (nRow);

									// This may return null, and then only the clicked row is kept
									// visible.
									largeNode = getLargeTreeModelNodeForRow (nRow, false);

									if (largeNode != null)
										ensureRowsAreVisible (nRow, nRow +
											Math.min (10, largeNode.getTotalChildCount()));
									else
										ensureRowsAreVisible (nRow, nRow);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
		Added support for control clicking.
	*/
	public void mouseReleased (MouseEvent e)
	{
		int nRow = getSelectedRow (e);

		// Must be a valid row.
		if (nRow >= 0)
		{
			// A plain release on one row of a multi-selection reduces the selection to that row.
			// Popup triggers are excluded, so a context menu keeps the selection.
			if (!e.isControlDown() && !e.isShiftDown() && !e.isPopupTrigger() &&
				 (tree.getSelectionCount() > 1) && isSelectedIndex (nRow))
			{
				tree.setSelectionInterval (nRow, nRow);
			}
		}
	}

	/**
	 * Connector lines are drawn dashed.
	 */
	protected void drawVerticalLine (Graphics g, JComponent c, int x, int top,
		int bottom)
	{
		drawDashedVerticalLine (g, x, top, bottom);
	}

	protected void drawHorizontalLine (Graphics g, JComponent c, int y,
		int left, int right)
	{
		drawDashedHorizontalLine (g, y, left, right);
	}
}
