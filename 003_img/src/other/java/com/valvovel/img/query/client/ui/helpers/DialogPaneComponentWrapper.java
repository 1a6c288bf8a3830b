/*
 * Groups child dialog panes under one modified flag and one verify call. Registered children are
 * kept in a Vector and observed through a shared ActionListener, so actions they raise mark the
 * wrapper modified. Verifying walks the children in registration order and, on an accepting pass,
 * clears every child's flag and then the wrapper's own. With auto-detect on, the container's add
 * and remove methods keep the registry in step with the Swing children.
 */
package com.valvovel.img.query.client.ui.helpers;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * Class DialogPaneComponentWrapper
 *
 * Usage:
 *
 * DialogPaneComponentWrapper wrapper = new DialogPaneComponentWrapper(false);
 * DialogPaneComponent content1 = new MyDialogPaneComponent();
 * DialogPaneComponent content2 = new MyDialogPaneComponent();
 * wrapper.addDialogComponent(content1);
 * wrapper.addDialogComponent(content2);
 * if (!wrapper.isModified()) return;
 * wrapper.verify(true); // will verify content1 and content2
 *
 */
public class DialogPaneComponentWrapper extends DialogPaneComponent
{
  // With autoDetect set, DialogPaneComponentInterface components that are
  // added to or removed from this container (add and remove) are
  // registered and unregistered automatically.
  public DialogPaneComponentWrapper(boolean autoDetect)
  {
    m_autoDetect = autoDetect;
    m_dialogComponents = new Vector();
  }

  /**
   * Detaches the shared listener from registered children when the wrapper is collected.
   */
  protected void finalize()
  {
    removeAllDialogComponents();
  }

  public DialogPaneComponentWrapper(boolean autoDetect, int size)
  {
    m_autoDetect = autoDetect;
    m_dialogComponents = new Vector(size);
  }

  public void remove(int index)
  {
    if (m_autoDetect)
    {
      Config.Trace("*** removed component");
      // The child is fetched before super.remove, because afterwards the index would point at a
      // different child or past the end.
      Component comp = getComponent(index);
      removeDialogComponent(comp);
    }
    super.remove(index);
  }

  public void remove(Component comp)
  {
    if (m_autoDetect)
    {
      Config.Trace("*** removed component");
      removeDialogComponent(comp);
    }
    super.remove(comp);
  }

  public void removeAll()
  {
    if (m_autoDetect)
    {
      Config.Trace("*** removed all component");
      removeAllDialogComponents();
    }
    super.removeAll();
  }

  protected void addImpl(Component comp, Object constraints, int index)
  {
    // Only children that implement DialogPaneComponentInterface are registered; other components
    // are laid out but never verified.
    super.addImpl(comp, constraints, index);
    if (m_autoDetect)
    {
      Config.Trace("*** added component");
      if (comp instanceof DialogPaneComponentInterface)
        addDialogComponent(comp);
    }
  }

  public int getNumDialogComponents()
  {
    return m_dialogComponents.size();
  }

  public Component getDialogComponent(int index)
  {
    return (Component)m_dialogComponents.elementAt(index);
  }

  public void addDialogComponent(Component comp)
  {
    // Asserts that the component is not registered yet. Any Component is accepted, but only those
    // implementing DialogPaneComponentInterface get the listener and are later verified.
    Config.Assert(m_dialogComponents.indexOf(comp) == -1);
    m_dialogComponents.addElement(comp);
    if (comp instanceof DialogPaneComponentInterface)
    {
      ((DialogPaneComponentInterface)comp).addActionListener(m_dialogPaneComponentActionListener);
    }
  }

  public void removeDialogComponent(Component comp)
  {
    int index = m_dialogComponents.indexOf(comp);
    // Removing an unregistered component does nothing, so remove may pass any child.
    if (index == -1) return; // not registered
    if (comp instanceof DialogPaneComponent)
    {
      ((DialogPaneComponent)comp).removeActionListener(m_dialogPaneComponentActionListener);
    }
    m_dialogComponents.removeElementAt(index);
  }

  public void removeAllDialogComponents()
  {
    int i = m_dialogComponents.size();
    // Walks from the end so removeElementAt(i) never shifts an entry that is still to be visited.
    for (--i; i >= 0; i--)
    {
      Component comp = (Component)m_dialogComponents.elementAt(i);
      if (comp instanceof DialogPaneComponent)
      {
        ((DialogPaneComponent)comp).removeActionListener(m_dialogPaneComponentActionListener);
      }
      m_dialogComponents.removeElementAt(i);
    }
  }

  public boolean verify(boolean accept)
  {
    return verifyEx(accept, true);
  }

  public boolean verifyEx(boolean accept, boolean sparse)
  {
    // An unmodified wrapper passes without asking any child.
    if (!isModified())
      return true;
    if (accept && sparse)
    {
      // check everything without accepting first
      if (!verify(false))
        return false;
    }
    int i, size = m_dialogComponents.size();
    // Stops at the first child that fails, leaving later children unverified and all modified
    // flags unchanged.
    for (i = 0; i < size; i++)
    {
      Component comp = getDialogComponent(i);
      if (comp instanceof DialogPaneComponentInterface)
        if (!((DialogPaneComponentInterface)comp).verify(accept))
          return false;
    }
    if (accept)
    {
      resetModified();
    }
    return true;
  }

  protected void resetModified()
  {
    m_resetting = true; // keep the listener from setting the wrapper modified
    int i, size = m_dialogComponents.size();
    for (i = 0; i < size; i++)
    {
      Component comp = getDialogComponent(i);
      if (comp instanceof DialogPaneComponentInterface)
        ((DialogPaneComponentInterface)comp).setModified(false);
    }
    m_resetting = false;
    setModified(false);
  }

  // any action of a registered component marks the wrapper modified,
  // except "not modified" while the wrapper is not modified
  protected void onDialogPaneComponentAction(ActionEvent e)
  {
    if (m_resetting) return; // ignored
    if (e.getActionCommand().equals("not modified") && !isModified())
      return;
    setModified(true);
  }

  protected boolean m_resetting;
  protected boolean m_autoDetect;
  protected Vector m_dialogComponents;

  protected ActionListener m_dialogPaneComponentActionListener =
    new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        onDialogPaneComponentAction(e);
      }
    };
}
