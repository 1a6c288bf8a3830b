package com.valvovel.img.query.client.ui.helpers;

public interface DialogPaneComponentInterface extends ModifiedStateTrackerInterface
{
	/**
	 * True when the content is valid; when finishNow is true the values are also committed.
	 */
	boolean	verify(boolean finishNow);// called by the containing DialogPaneComponentWrapper when verifying
	/**
	 * Should put the component back to its state before editing.
	 */
	void	onComponentHolderCancel();// called by the containing DialogPaneComponentWrapper on cancel
	String	getTitle();// for dialog title bar
}
