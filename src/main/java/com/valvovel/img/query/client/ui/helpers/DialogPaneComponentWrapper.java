/*
 * Groups child dialog panes so that they are verified, committed, cancelled and reset as one. The
 * wrapper marks itself modified when a child reports a change. Children sit in m_dialogComponents
 * in insertion order. With auto-detect on, the Swing add and remove calls keep that list in step
 * with the real child components. Each registered child gets the shared
 * m_dialogPaneComponentActionListener, whose events feed onDialogPaneComponentAction. verify
 * passes through verifyEx to each child in list order and, on a successful commit, clears all
 * modified flags.
 */
package com.valvovel.img.query.client.ui.helpers;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class DialogPaneComponentWrapper extends DialogPaneComponent
{
	public DialogPaneComponentWrapper(boolean autoDetectComponents)
	{
		m_autoDetect = autoDetectComponents;
		m_dialogComponents = new Vector();
	}
	protected void	finalize() { removeAllDialogComponents(); }
	public DialogPaneComponentWrapper(boolean autoDetectComponents, int numContainedComponents)
	{
		m_autoDetect = autoDetectComponents;
		m_dialogComponents = new Vector(numContainedComponents);
	}

	public void		remove(int index)
	{
		// The child is looked up before super.remove, because afterwards the index no longer
		// refers to it.
		if (m_autoDetect) { Config.Trace("*** removed component"); removeDialogComponent(getComponent(index)); }
		super.remove(index);
	}
	public void		remove(Component component)
	{
		if (m_autoDetect) { Config.Trace("*** removed component"); removeDialogComponent(component); }
		super.remove(component);
	}
	public void		removeAll()
	{
		if (m_autoDetect)
		{
			Config.Trace("*** removed all component");
			removeAllDialogComponents();
		}
		super.removeAll();
	}
	protected void	addImpl(Component component, Object constraintsObject, int index)
	{
		// Registration follows the Swing add; adding a component that is already in the list trips
		// the assertion in addDialogComponent.
		super.addImpl(component, constraintsObject, index);
		if (m_autoDetect)
		{
			Config.Trace("*** added component");
			if (component instanceof DialogPaneComponentInterface) addDialogComponent(component);
		}
	}

	public int			getNumDialogComponents() { return m_dialogComponents.size(); }
	public Component	getDialogComponent(int index) { return (Component)m_dialogComponents.elementAt(index); }
	public void			addDialogComponent(Component component)// new component are pushed to end
	{
		Config.Assert(m_dialogComponents.indexOf(component) == -1);// can't be in this array yet
		m_dialogComponents.addElement(component);

		if (component instanceof DialogPaneComponentInterface) ((DialogPaneComponentInterface)component).addActionListener(m_dialogPaneComponentActionListener);
	}
	public void			removeDialogComponent(Component component)
	{
		int	index = m_dialogComponents.indexOf(component);
		if (index == -1) return;
		if (component instanceof DialogPaneComponent) ((DialogPaneComponent)component).removeActionListener(m_dialogPaneComponentActionListener);
		m_dialogComponents.removeElementAt(index);
	}
	public void			removeAllDialogComponents()
	{
		int		i;
		Component	component;
		// Walking from the end keeps the indices of the elements not yet visited valid as each one
		// is removed.
		for (i = m_dialogComponents.size() - 1; i >= 0; --i)// delete from end
		{
			component = (Component)m_dialogComponents.elementAt(i);
			if (component instanceof DialogPaneComponent) ((DialogPaneComponent)component).removeActionListener(m_dialogPaneComponentActionListener);
			m_dialogComponents.removeElementAt(i);
		}
	}

	public boolean	verify(boolean commit)
	{
		return verifyEx(commit, true);
	}
	public boolean	verifyEx(boolean commit, boolean verifySelf)
	{
		// An unmodified wrapper passes at once without asking its children.
		if (!isModified()) return true;

		// With this class's verify, a commit is preceded by a dry run, verify(false), so no child
		// commits unless every child would pass; verifySelf false skips the dry run.
		if (commit && verifySelf && !verify(false)) return false;

		int	numDialogComponents = m_dialogComponents.size();
		Component		component;
		for (int i = 0; i < numDialogComponents; ++i)
		{
			component = getDialogComponent(i);
			if (component instanceof DialogPaneComponentInterface)
			{
				// Stops at the first child that fails, so later children are neither checked nor
				// committed.
				if (!((DialogPaneComponentInterface)component).verify(commit)) return false;
			}
		}

		if (commit) resetModified();
		return true;
	}

	public void	onComponentHolderCancel()
	{
		int	numDialogComponents = m_dialogComponents.size();
		Component		component;
		for (int i = 0; i < numDialogComponents; ++i)
		{
			component = getDialogComponent(i);
			if (component instanceof DialogPaneComponentInterface)
			{
				((DialogPaneComponentInterface)component).onComponentHolderCancel();
			}
		}
	}

	protected void	resetModified()
	{
		// Raised while the children are cleared, so any action events they fire are not turned
		// back into a modified state by onDialogPaneComponentAction.
		m_resetting = true;

		int			numDialogComponents = m_dialogComponents.size();
		Component	component;
		for (int i = 0; i < numDialogComponents; ++i)
		{
			component = getDialogComponent(i);
			if (component instanceof DialogPaneComponentInterface)
			{
				((DialogPaneComponentInterface)component).setModified(false);
			}
		}

		m_resetting = false;
		setModified(false);
	}

	protected void	onDialogPaneComponentAction(ActionEvent ev)
	{
		if (m_resetting) return;
		// A "not modified" event is ignored while this wrapper is unmodified; any other command,
		// or that one while already modified, sets the flag.
		if (ev.getActionCommand().equals("not modified") && !isModified()) return;
		setModified(true);
	}

	protected ActionListener	m_dialogPaneComponentActionListener = new ActionListener()
	{
		public void	actionPerformed(ActionEvent ev) { onDialogPaneComponentAction(ev); }
	};

	protected Vector	m_dialogComponents;
	protected boolean	m_resetting;
	protected boolean	m_autoDetect;
}
