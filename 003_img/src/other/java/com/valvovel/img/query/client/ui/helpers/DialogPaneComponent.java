package com.valvovel.img.query.client.ui.helpers;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import java.awt.event.ActionListener;

/**
 * Class DialogPaneComponent
 *
 * Usage:
 *
 * class MyDialogPaneComponent extends DialogPaneComponent
 * {
 *   public boolean verify(boolean beforeAcceptingChanges)
 *   {
 *     return true;
 *   }
 * }
 *
 * MyDialogPaneComponent comp = new MyDialogPaneComponent();
 * comp.setModified(true); // sets modified
 * comp.setModifiedLater(); // sets modified on the event dispatch thread
 *
 */
public abstract class DialogPaneComponent extends JComponent implements DialogPaneComponentInterface
{
  public void addActionListener(ActionListener listener)
  {
    m_modifiedStateTracker.addActionListener(listener);
  }

  public void removeActionListener(ActionListener listener)
  {
    m_modifiedStateTracker.removeActionListener(listener);
  }

  public boolean isModified()
  {
    return m_modifiedStateTracker.isModified();
  }

  /**
   *
   * verify
   * called before an apply action is completed (called for an OK action too).
   *
   * @param beforeAcceptingChanges is true if it is about to accept changes.
   *        If the fields are not valid then explain yourself to the user by means of a Dialog.
   *
   * @return false to disallow the operation.
   */
  public abstract boolean verify(boolean beforeAcceptingChanges);

  /**
   *
   * setModified
   * Should be called if the contents change (with true), which
   * lets a holder enable its Apply button. It is turned off
   * again when the change is applied.
   */
  public void setModified(boolean modified)
  {
    // All modified state and listeners live in the tracker; overrides should call this so
    // listeners are still notified.
    m_modifiedStateTracker.setModified(modified);
  }

  /**
   *
   * setModifiedLater
   *
   * Like setModified(true), but deferred to the event dispatch thread.
   * i.e. use this when the contents of the view changes intentionally.
   */
  public void setModifiedLater()
  {
    // The change is queued on the event dispatch thread, so listeners are notified there and only
    // after the current event has been handled.
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        setModified(true);
      }
    });
  }

  /**
   *
   * getTitle
   *
   * used as the dialog title when no explicit title is given.
   *
   * @return title string
   */
  public String getTitle() { return null; }

  /**
   * Each component has its own tracker, which holds both the modified flag and the action
   * listeners.
   */
  protected ModifiedStateTracker m_modifiedStateTracker = new ModifiedStateTracker();
}
