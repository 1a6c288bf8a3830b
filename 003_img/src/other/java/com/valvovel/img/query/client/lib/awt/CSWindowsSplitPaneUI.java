/*
 * Swaps in a divider that fills its background and, for vertical splits only, a layout manager
 * that lays out from the components' current heights; horizontal splits keep the base layout.
 * resetLayoutManager installs that manager and loads its components before the pane is validated.
 * On each layout the manager takes each component's real height, moves any change to the other
 * component, fits the total to the space available, then stacks top, divider and bottom.
 */
package com.valvovel.img.query.client.lib.awt;

import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

/**
 * Split pane UI with a custom divider and a custom vertical layout manager.
 */
public class CSWindowsSplitPaneUI extends BasicSplitPaneUI
{
	public static ComponentUI createUI(JComponent c)
	{
		return new CSWindowsSplitPaneUI();
	}

	public void installUI(JComponent c)
	{
		super.installUI(c);
	}

	/**
	 * Creates the divider used by this UI.
	 * @return BasicSplitPaneDivider
	 */
	public BasicSplitPaneDivider createDefaultDivider()
	{
		// The base UI asks for its divider here, so every pane using this UI gets the
		// background-filled divider.
		return new CSWindowsSplitPaneDivider(this);
	}

	protected int getDividerBorderSize() 
	{
		return super.getDividerBorderSize();
	}
	

	protected void resetLayoutManager() 
	{
		// Only vertical splits get the custom manager; a pane switched back to horizontal gets the
		// base manager again.
		if (getOrientation() == JSplitPane.HORIZONTAL_SPLIT)
		{
			super.resetLayoutManager();
		}
		else
		{
			CSWindowsVerticalLayoutManager vlm = new CSWindowsVerticalLayoutManager(this);

			splitPane.setLayout(vlm);
			// Loads the top, bottom and divider into the manager's slots so that layoutContainer
			// works on the pane's current children.
			vlm.updateComponents();
			layoutManager = vlm;

			// lay out the split pane again with its new layout manager
			splitPane.validate();
			splitPane.repaint();
		}
    }

	public static class CSWindowsVerticalLayoutManager extends 
		BasicSplitPaneUI.BasicVerticalLayoutManager
	{
		private CSWindowsSplitPaneUI splitUI;

		public CSWindowsVerticalLayoutManager(CSWindowsSplitPaneUI ui)
		{
			super(ui);
			splitUI = ui;
		}

		
		public void layoutContainer(Container container)
		{
			Dimension size = container.getSize();
			// A zero-sized pane is skipped, which leaves the recorded sizes untouched until it has
			// real space.
			if (size.height == 0 || size.width == 0)
			{
				return;
			}
			Insets insets = ((JComponent)splitUI.getSplitPane()).getInsets();
			int extraHeight = getAvailableSize(size, insets);
			int nextY = getInitialLocation(insets);
			int dSize = splitUI.getDividerBorderSize();
			int oldDividerLoc = splitUI.getSplitPane().getDividerLocation();

			for(int counter = 0; counter < 3; counter++)
			{
				if (components[counter] != null)
				{
					// Slot 0 is the top component, 1 the bottom and 2 the divider; a size of -1
					// means none is recorded yet, so the preferred size is used.
					if (sizes[counter] == -1)
					{
						sizes[counter] = getPreferredSizeOfComponent(components[counter]);
					}
					else
					{
						// When a real height differs from the recorded one, the difference goes to
						// the other component: top recorded 100 but really 120, with bottom 200,
						// leaves bottom at 180.
						int realSize = getSizeOfComponent(components[counter]);
						if (sizes[counter] != realSize)
						{
							if (counter == 0)
							{
								if (components[1] != null)
								{
									sizes[1] = Math.max(0, sizes[1] + 
										(sizes[0] - realSize));
								}
							}
							else if (counter == 1 && components[0] != null)
							{
								sizes[0] = Math.max(0, sizes[0] + (sizes[1] -
									realSize));
							}
							sizes[counter] = realSize;
							if (counter == 0)
							{
								// The loop increment then jumps to slot 2, so the bottom, just
								// adjusted from the top's change, is not checked against its own
								// real height.
								counter = 1;
							}
						}
					}
				}
			}
			// Make sure the two components fit within the new size.
			int totalSize = 0;

			for (int counter = 0; counter < 3; counter++)
			{
				totalSize += sizes[counter];
			}

			// Spare space is handed out and an oversized total is reduced.
			if (totalSize != extraHeight)
			{
				// give the difference to the bottom component, else to the top one.
				int compToChange = extraHeight - totalSize;

				// The gap to the available height goes to the bottom first, and what it cannot
				// absorb goes to the top: available 300, total 320, bottom 15 gives bottom 0 and
				// top 5 smaller.
				if (components[1] != null)
				{
					int newSize = Math.max(0, sizes[1] + compToChange);
					if (newSize == 0)
					{
						compToChange += sizes[1];
						sizes[1] = 0;
						if (components[0] != null)
						{
							sizes[0] = Math.max(0, sizes[0] + compToChange);
						}
					}
					else
					{
						sizes[1] = newSize;
					}
				}
				else if (components[0] != null)
				{
					sizes[0] = Math.max(0, sizes[0] + compToChange);
				}
			}


			// place the components in the order top (0), divider (2), bottom (1)
			for (int counter = 0; counter < 3; )
			{
				if (components[counter] != null)
				{
					setComponentToSize(components[counter], sizes[counter],
						nextY, insets, size);

					nextY += sizes[counter];
				}


				// Visits slots in order 0, 2, 1 and adds the divider border size both before and
				// after the divider.
				switch (counter)
				{
					case 0:
						counter = 2;
						nextY += dSize;
						break;
					case 1:
						counter = 3;
						break;
					case 2:
						counter = 1;
						nextY += dSize;
						break;
				}
			}
			// If this layout moved the divider, the location it had before is stored as the pane's
			// last divider location.
			if (oldDividerLoc != splitUI.getSplitPane().getDividerLocation())
			{
				splitUI.getSplitPane().setLastDividerLocation(oldDividerLoc);
			}
		}


		protected void updateComponents() 
		{
			super.updateComponents();
		}
	}
}
