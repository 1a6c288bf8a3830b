package com.valvovel.img.query.client.lib.awt;

import javax.swing.JSplitPane;

import java.awt.Component;

/**
 * Split pane that uses CSWindowsSplitPaneUI, whose vertical layout manager
 * lays out the components from their current sizes.
 */
public class CSWindowsSplitPane extends JSplitPane
{
	/**
	 * creates a split pane container with the given orientation.
	 * @param newOrientation defines the orientation for this split pane
	 */
	public CSWindowsSplitPane(int newOrientation)
	{
		super(newOrientation);
		// The custom UI is set after construction, replacing the look-and-feel delegate; a later
		// updateUI call would restore the default.
		setUI(CSWindowsSplitPaneUI.createUI(this));	
	}
	
	/**
	 * creates a split pane container.
	 * @param newOrientation defines the orientation for this split pane
	 * @param newLeftComponent component which is placed on left or top, 
	 * depending on the chosen orientation
	 * @param newRightComponent component which is placed on right or bottom, 
	 * depending on the chosen orientation
	 */
	public CSWindowsSplitPane(int newOrientation,
			Component newLeftComponent, Component newRightComponent)
	{
		super(newOrientation, newLeftComponent, newRightComponent);
		// Same UI replacement as the single-argument constructor.
		setUI(CSWindowsSplitPaneUI.createUI(this));	
	}
}
