/*
 * Base for dialog panes that keeps the modified flag and action listeners in a
 * ModifiedStateTracker and leaves verify to subclasses.
 */
package com.valvovel.img.query.client.ui.helpers;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import java.awt.event.ActionListener;

abstract public class DialogPaneComponent extends JComponent implements DialogPaneComponentInterface
{
	public void	addActionListener(ActionListener li) { m_modifiedStateTracker.addActionListener(li); }
	public void	removeActionListener(ActionListener li) { m_modifiedStateTracker.removeActionListener(li); }
	public boolean	isModified() { return m_modifiedStateTracker.isModified(); }
	public void	setModified(boolean m) { m_modifiedStateTracker.setModified(m); }
	/**
	 * Sets the flag on a later event-queue turn through invokeLater rather than immediately.
	 */
	public void		setModifiedLater()
	{
		SwingUtilities.invokeLater(new Runnable() { public void	run() { setModified(true); } });
	}
	/**
	 * Null means CreatePopupDialog leaves the dialog untitled unless it is given a title.
	 */
	public String	getTitle() { return null; }
	public void		onComponentHolderCancel() { }

	public abstract boolean	verify(boolean finishNow);// called by the containing DialogPaneComponentWrapper when verifying

	protected ModifiedStateTracker m_modifiedStateTracker = new ModifiedStateTracker();
}
