/*
 * Keeps a list of FREditModel terms as a list model and tracks whether the set of terms or any
 * term has changed. Each add, insert, replace and remove registers or unregisters this object as
 * the term's change listener and fires the matching list event before setting the modified state,
 * and frChanged turns any term edit into a modified state. accept clears that state only when
 * every term accepts.
 */
package com.valvovel.img.query.client.ui.fieldrange;

import com.valvovel.img.query.client.ui.helpers.AbstractEditableListModel;
import com.valvovel.img.query.client.ui.helpers.ModifiedStateTracker;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

/**
 * FRTermEditModel -- a list of FREditModel -- one for each field range term
 */
public
abstract
class  AbstractFRTermEditModel extends AbstractEditableListModel implements FRTermEditModel, FREditModel.FRChangeListener {
protected
  ModifiedStateTracker        m_modifiedStateTracker = new ModifiedStateTracker();
  
  protected
          Vector              m_frEditModels = new Vector();

  public int getSize() { return (m_frEditModels.size()); }
  public Object getElementAt(int index) { return (m_frEditModels.elementAt(index)); }

  /**
   * A non-FREditModel argument fails the cast before anything is added, leaving the list and its
   * listeners unchanged.
   */
  public int addElement(Object obj) {
    ((FREditModel) obj).addChangeListener(this);
    m_frEditModels.addElement(obj);
    int index = m_frEditModels.size() - 1;
    fireIntervalAdded(this, index, index);
    setModified(true);
    return index;
  }

  public void insertElementAt(Object obj, int index) {
    ((FREditModel) obj).addChangeListener(this);
    m_frEditModels.insertElementAt(obj, index);
    fireIntervalAdded(this, index, index);
    setModified(true);
  }
  public Object removeElementAt(int index) {
    Object obj = m_frEditModels.elementAt(index);
    ((FREditModel) obj).removeChangeListener(this);
    m_frEditModels.removeElementAt(index);
    fireIntervalRemoved(this, index, index);
    setModified(true);
    return obj;
  }

  public void setElementAt(Object newobj, int index) {
    // The replaced term is unregistered so that its later edits no longer mark this list modified.
    Object oldobj = m_frEditModels.elementAt(index);
    ((FREditModel) oldobj).removeChangeListener(this);
    ((FREditModel) newobj).addChangeListener(this);
    m_frEditModels.setElementAt(newobj, index);
    fireContentsChanged(this, index, index);
    setModified(true);
  }

  public void removeAllElements() {
    // The list is marked modified even when it was already empty; removal fires one event covering
    // indexes 0 to size - 1.
    setModified(true);
    int size = m_frEditModels.size();
    if (size > 0) {
      for (int i = 0; i < size; i++) {
        ((FREditModel) m_frEditModels.elementAt(i)).removeChangeListener(this);
      }
      m_frEditModels.removeAllElements();
      fireIntervalRemoved(this, 0, size - 1);
    }
  }

  public int indexOf(Object obj) { return (m_frEditModels.indexOf(obj)); }
  
  public boolean      accept() {
    // Stops at the first term that fails, leaving the modified state and the later terms
    // untouched.
    for (Enumeration it = m_frEditModels.elements(); it.hasMoreElements();) {
      if (!((FREditModel) it.nextElement()).accept()) return false;
    }
    setModified(false);
    return true;
  }

  public boolean      isModified() {  return m_modifiedStateTracker.isModified(); }

  public void         setModified(boolean modified) { m_modifiedStateTracker.setModified(modified); }

  public void         addActionListener(ActionListener listener) { m_modifiedStateTracker.addActionListener(listener); }

  public void         removeActionListener(ActionListener listener) { m_modifiedStateTracker.removeActionListener(listener); }

  // FRChangeListener method
  public void         frChanged(int change) {   setModified(true);   }
  
  /// abstract methods
  public abstract Object newFieldRangeElement(Component parent);
}
