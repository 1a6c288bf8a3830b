package com.valvovel.img.query.client.ui.helpers;

import javax.swing.DefaultSingleSelectionModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Let a SingleSelectionModel control a ListSelectionModel for a list where only single selection is intended
 */
public class ListSelectionToSingleSelectionModel extends DefaultSingleSelectionModel implements ListSelectionListener
{
  //
  // Public methods
  //

  public ListSelectionToSingleSelectionModel(ListSelectionModel model)
  {
    m_listSelectionModel = model;
    m_listSelectionModel.addListSelectionListener(this);
    // The initial state is copied from the list model. valueChanged never reads its event, so null
    // is accepted.
    valueChanged(null);
  }

  //
  // Overrides
  //

  public void clearSelection()
  {
    super.clearSelection();
    onSelectionChanged();
  }
  
  public void setSelectedIndex(int index)
  {
    super.setSelectedIndex(index);
    onSelectionChanged();
  }
  
  // [ListSelectionListener interface
  public void valueChanged(ListSelectionEvent e)
  {
    int index = -1;
    
    int minSelectionIndex = m_listSelectionModel.getMinSelectionIndex();
    // Only a single selected row maps to an index. An empty selection reports -1 for min and max,
    // and a multiple selection leaves -1.
    if (minSelectionIndex == m_listSelectionModel.getMaxSelectionIndex())
      index = minSelectionIndex;
      
    // do not loop back on change
    if (getSelectedIndex() != index)
      setSelectedIndex(index);
  } // valueChanged
  // ]

  //
  // Overideables
  //
  
  protected void onSelectionChanged()
  {
    int index = getSelectedIndex();
    // setSelectionInterval fires valueChanged here. The equality guard there stops the call from
    // looping back.
    if (index == -1)
      m_listSelectionModel.clearSelection();
    else
      m_listSelectionModel.setSelectionInterval(index, index);
  }  // onSelectionChanged

  // Detach from the list selection model on finalization
  protected void finalize()
  {
    m_listSelectionModel.removeListSelectionListener(this);
  }

  //
  // Members
  //
  protected ListSelectionModel m_listSelectionModel;
} // class ListSelectionToSingleSelectionModel
