package com.valvovel.img.query.client.ui.helpers;

import javax.swing.ListModel;

/**
 * A convenience class to permit the use of any ListModel as a SelectableListModel
 */
public class ListToSelectableListModel extends AbstractSelectableListModel
{
  //
  // Public methods
  //
  public ListToSelectableListModel(ListModel src)
  {
    super();
    
    // Only size and elements are delegated, so src must not be null.
    m_listModel = src;
  } // ListToSelectableListModel
  
  //
  // Overrides
  //
  public int getSize()
  { return m_listModel.getSize(); }
  public Object getElementAt(int index)
  { return m_listModel.getElementAt(index); }

  //
  // Members
  //
  protected ListModel m_listModel;

} // class ListToSelectableListModel
