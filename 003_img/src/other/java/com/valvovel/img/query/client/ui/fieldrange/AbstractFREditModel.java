/*
 * Base for field range edit models that supplies the listener list and the modified flag, leaving
 * all field, operator and value handling abstract. Subclasses report each edit through
 * fireChangedEvent, which first updates the flag that isModified returns and then calls frChanged
 * on every registered listener, in registration order, with the same change code.
 */
package com.valvovel.img.query.client.ui.fieldrange;

import com.valvovel.img.query.client.ui.helpers.EditableListModel;
import com.valvovel.img.query.client.ui.helpers.SelectableListModel;
import javax.swing.ListModel;

import java.util.Enumeration;
import java.util.Vector;

public abstract class AbstractFREditModel implements FREditModel {
protected
  Vector           m_listeners = new Vector();
  protected boolean          m_modified;

  public void addChangeListener(FREditModel.FRChangeListener listener) {
    m_listeners.addElement(listener);
  }
  public void removeChangeListener(FREditModel.FRChangeListener listener) {   m_listeners.removeElement(listener);  }
  public boolean isModified() { return m_modified; }

  /**
   * FireChangedEvent -- change attribute is one of the
   *  FREditModel.Change* constants (ChangeInitialized, ChangeModifier, etc.)
   */
  protected void fireChangedEvent(int change) {
    // ChangeInitialized resets the model to unmodified; any other code, such as ChangeSingleValue,
    // marks it modified.
    m_modified = (change != FREditModel.ChangeInitialized);
    for (Enumeration it = m_listeners.elements(); it.hasMoreElements();){
      FREditModel.FRChangeListener listener = (FREditModel.FRChangeListener)(it.nextElement());
      listener.frChanged(change);
    }
  }

  public abstract boolean               accept();
  public abstract String                getFieldName();
  public abstract SelectableListModel   getModifierListModel();
  public abstract SelectableListModel   getOperatorListModel();
  public abstract EditableListModel     getMultipleValueListModel();
  public abstract SelectableListModel   getSelectionListModel();
  public abstract ListModel             getBrowseValueListModel();

  public abstract String      getOperatorCategory();
  public abstract String      toText(Object svalue);
  public abstract Object      getSingleValue();
  public abstract void        setSingleValue(Object value);
  public abstract boolean     isValueInclusive();
  public abstract void        setValueInclusive(boolean isInclusive);
  public abstract Object      getRangeValue(boolean hi);
  public abstract void        setRangeValues(Object from, Object to);
  public abstract boolean     isRangeInclusive();
  public abstract void        setRangeInclusive(boolean isInclusive);
  public abstract Object      fromText(String stext, String ops[]);
}
