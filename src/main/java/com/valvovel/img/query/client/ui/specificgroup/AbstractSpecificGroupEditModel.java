/*
 * Supplies the change-listener bookkeeping and the modified flag for specific-group edit models,
 * leaving the others settings, list models and accept to subclasses. Subclasses call
 * fireChangedEvent after each change so that registered panes resync.
 */
package com.valvovel.img.query.client.ui.specificgroup;

import com.valvovel.img.query.client.ui.helpers.EditableListModel;
import javax.swing.ListModel;

import java.util.Enumeration;
import java.util.Vector;

public abstract class AbstractSpecificGroupEditModel implements SpecificGroupEditModel
{
  public void addChangeListener(SpecificGroupEditModel.ChangeListener listener)
  {
    // addElement does not check for duplicates, so a listener added twice is notified twice.
    // removeElement drops only its first occurrence.
    m_changeListeners.addElement(listener);
  }

  public void removeChangeListener(SpecificGroupEditModel.ChangeListener listener)
  {
    m_changeListeners.removeElement(listener);
  }

  public boolean isModified()
  { return m_modified; }

  /**
   * The flag is set before listeners run, so a listener calling isModified sees the new state.
   * ChangedInitialized clears it and any other code sets it. Listeners are called in the order
   * they were registered.
   */
  protected void fireChangedEvent(int change)
  {
    m_modified = change != ChangedInitialized;

    Enumeration enumeration = m_changeListeners.elements ();
    while (enumeration.hasMoreElements ()) 
      ((SpecificGroupEditModel.ChangeListener) enumeration.nextElement ()).onSpecificGroupChanged(change);
  }

  public abstract String getOthersChoice();

  public abstract void setOthersChoice(String choice);

  public abstract String getOthersName();

  public abstract void setOthersName(String name);

  public abstract ListModel getBrowseValueListModel();

  public abstract EditableListModel getFilterListModel();

  public abstract boolean accept();

  protected Vector m_changeListeners = new Vector();

  protected boolean m_modified;
}
