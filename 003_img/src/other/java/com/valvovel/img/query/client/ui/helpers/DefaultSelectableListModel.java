/*
 * A list model backed by a Vector that fires the interval-added, interval-removed and
 * contents-changed notifications of its base class after each edit. It clears the selection
 * through setSelectedIndex(-1) when elements are removed or replaced.
 */
package com.valvovel.img.query.client.ui.helpers;

import java.util.Vector;

/**
 * Class DefaultSelectableListModel
 * Similar to DefaultListModel plus selection notification
 */
public class DefaultSelectableListModel extends AbstractSelectableListModel
{
  public DefaultSelectableListModel()
  {
    super();
  }

  public DefaultSelectableListModel(Vector elems, Object selected)
  {
    this();
    addElements(elems);
    setSelectedItem(selected);
  }

  public int getSize()
  {
    return m_elements.size();
  }

  public Object getElementAt(int index)
  {
    return m_elements.elementAt(index);
  }

  public void addElement(Object obj)
  {
    int index = getSize();
    m_elements.addElement(obj);
    fireIntervalAdded(this, index, index);
  }

  /**
   * An empty vector fires nothing; otherwise one event covers the whole appended range, e.g. 3
   * elements appended to a list of 5 report indices 5 to 7.
   */
  public void addElements(Vector elems)
  {
    int len = elems.size(); 
    if (len == 0)
      return;
    int index = getSize();
    for (int i = 0; i < len; i++)
      m_elements.addElement(elems.elementAt(i));
    fireIntervalAdded(this, index, getSize() - 1);
  }

  public void setElementAt(Object obj, int index)
  {
    m_elements.setElementAt(obj, index);
    fireContentsChanged(this, index, index);
  }

  public void removeElementAt(int index)
  {
    m_elements.removeElementAt(index);
    if ((m_selectedIndex != -1) && (m_elements.size() >= m_selectedIndex)) // adjust selection
      setSelectedIndex(-1);
    fireIntervalRemoved(this, index, index);
  }

  public void removeAllElements()
  {
    int index = m_elements.size();
    if (index > 0)
    {
      m_elements.removeAllElements();
      setSelectedIndex(-1);
      fireIntervalRemoved(this, 0, index - 1);
    }
  }

  public int indexOf(Object anObject)
  {
    return m_elements.indexOf(anObject);
  }

  /**
   * Replacement is reported as a removal of the old range followed by an addition of the new one.
   * The model is emptied before the removal event, so listeners see a size of zero, and the
   * caller's vector is cloned so that later additions to it do not reach the model.
   */
  public void setElements(Vector elems)
  {
    setSelectedIndex(-1); // unselect everything
    int index = getSize();
    m_elements = new Vector();
    if (index > 0)
      fireIntervalRemoved(this, 0, index - 1);
    m_elements = (Vector)elems.clone();
    index = getSize();
    if (index > 0)
      fireIntervalAdded(this, 0, index - 1);
  }

  protected Vector m_elements = new Vector();
}
