package com.valvovel.img.query.client.ui.helpers;

import javax.swing.DefaultListSelectionModel;
import javax.swing.SingleSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
** A list selection model that mirrors a SingleSelectionModel
**/
public class SingleSelectionToListSelectionModel extends DefaultListSelectionModel 
	implements ChangeListener
{
  /**
   * Registers with the model and copies its current index into this list selection.
   */
  public SingleSelectionToListSelectionModel(SingleSelectionModel singleSelectionModel)
  {
    m_singleSelectionModel = singleSelectionModel;
    m_singleSelectionModel.addChangeListener(this);
    stateChanged(null);
  }
  public void setSelectionInterval(int index0, int index1)
  {
    super.setSelectionInterval(index0, index1);
    afterChangingSelectionInterval();
  }
  public void addSelectionInterval(int index0, int index1) 
  {
    super.addSelectionInterval(index0, index1);
    afterChangingSelectionInterval();
  }  
  public void removeSelectionInterval(int index0, int index1)
  {
    super.removeSelectionInterval(index0, index1);
    afterChangingSelectionInterval();
  }
  /**
   * An index of -1 from the model clears the list selection.
   */
  public void stateChanged(ChangeEvent e)
  {
    int selectedIdx = m_singleSelectionModel.getSelectedIndex();
    // This goes through the overridden setter, which writes the same index back to the single
    // selection model.
    if (selectedIdx == -1)
      clearSelection();
    else
      this.setSelectionInterval(selectedIdx, selectedIdx);
  }
  protected void finalize()
  {
    m_singleSelectionModel.removeChangeListener(this);
  }
  /**
   * Every change is pushed back to the single selection model. For example, selecting 2..2 sets 2,
   * selecting 2..4 sets -1, and an empty selection gives equal min and max of -1.
   */
  protected void afterChangingSelectionInterval()
  {
    // if the list selection is a single index then set the
    // singleSelection model accordingly, otherwise clear it
    int ls = getMinSelectionIndex();
    int ms = getMaxSelectionIndex();
    if (ls==ms)
      m_singleSelectionModel.setSelectedIndex(ls);
    else
      m_singleSelectionModel.setSelectedIndex(-1);
  }
  protected SingleSelectionModel m_singleSelectionModel;
}
