package com.valvovel.img.query.client.ui.helpers;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;
import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * A wrapper class permitting the use of a generic (list-) model for the purpose of combo boxes
 */
public class ListToComboBoxModel extends AbstractListModel implements ComboBoxModel, ListDataListener
{
  //
  // Public methods
  //

  public ListToComboBoxModel(ListModel model)
  {
    super();
    setModel(model);
  }  // ListToComboBoxModel

  //
  // Overridables
  //

  public void setModel(ListModel model)
  {
    // Detaching first means events from a replaced model are no longer forwarded.
    if (m_listModel != null)
      m_listModel.removeListDataListener(this);

    m_listModel = model;

    if (m_listModel != null)
      m_listModel.addListDataListener(this);

    // Indices -1, -1 signal that the whole contents may have changed.
    fireContentsChanged(this, -1, -1);
  } // setModel

  //
  // Overrides
  //

  public Object getSelectedItem()
  {
    return m_value;
  } // getSelectedItem

  public void setSelectedItem(Object value)
  {
    m_value = value;
    // The selected item need not be an element of the model; views refresh through a
    // whole-contents change.
    fireContentsChanged(this, -1, -1);
  }

  public int getSize()
  {
    // A null model behaves as an empty list.
    return m_listModel != null
           ? m_listModel.getSize()
           : 0;
  } // getSize

  public Object getElementAt(int index)
  {
    return m_listModel != null
           ? m_listModel.getElementAt(index) 
           : null;
  } // getElementAt

  // [ListDataListener interface
  public void contentsChanged(ListDataEvent e)
  {
    // Events are re-fired with this wrapper as source; the indices pass through unchanged.
    fireContentsChanged(this, e.getIndex0(), e.getIndex1());
  } // contentsChanged

  public void intervalAdded(ListDataEvent e)
  {
    fireIntervalAdded(this, e.getIndex0(), e.getIndex1());
  } // intervalAdded

  public void intervalRemoved(ListDataEvent e)
  {
    fireIntervalRemoved(this, e.getIndex0(), e.getIndex1());
  } // intervalRemoved
  // ]
  
  // Detach from the underlying model on finalization
  protected void finalize()
  {
    setModel(null);
  }

  
  //
  // Members
  //
  /// Underlying model
  protected ListModel m_listModel;
  
  /// Selected item value (normally an entry in the model)
  protected Object m_value;
} // class ListToComboBoxModel
