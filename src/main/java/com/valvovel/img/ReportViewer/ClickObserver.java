package com.valvovel.img.ReportViewer;

/**
 * Observers notified of selection and open/close toggles on tree node content.
 */
public interface ClickObserver{
	/**
	 * Perform the actions of this observer given that a treenode content, 
	 * "CSNodeContent", has been selected by a user.
	 * For user notification, ie. notification of the Java app receiving the 
	 * event, see CSTreeControl.handleEvent.
	 */
	public void nodeSelected(CSNodeContent content);

	/**
	 * Perform the actions of this observer given that a treenode's toggling state, 
	 * "openState", has been activated by a user.
	 * For user notification, see CSTreeNode.handleEvent.
	 */
	public void nodeToggled(CSNodeContent content);
}
