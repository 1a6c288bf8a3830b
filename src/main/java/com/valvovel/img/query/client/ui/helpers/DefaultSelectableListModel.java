/*
 * Keeps list elements in a Vector and inherits selection handling from
 * AbstractSelectableListModel. Each change fires a ListDataEvent for the exact index range it
 * touched. Removals also keep the selected index pointing at the same element or clear it.
 * setElements replaces the whole content in two steps, a removal event for the old rows and then
 * an added event for the new ones.
 */
package com.valvovel.img.query.client.ui.helpers;

import java.util.Vector;

public class  DefaultSelectableListModel
extends
AbstractSelectableListModel
{
 public  DefaultSelectableListModel() {
 }

 public  DefaultSelectableListModel(Vector items, Object selitem) {
  this();
  // Items are added before selecting so that selitem is already in the list when setSelectedItem
  // runs.
  addElements(items);
  this.setSelectedItem(selitem);
 }

 public int getSize() {
  return m_elements.size();
 }

 public Object getElementAt(int idx) {
  return m_elements.elementAt(idx);
 }

 public void addElement(Object element) {
   int initialSize = getSize();

   m_elements.addElement(element);

   // The new element sits at the old size; with 3 elements the event covers index 3 only.
   fireIntervalAdded(this, initialSize, initialSize);
  }

 public void addElements(Vector items) {
   int s = items.size();
   // An empty vector returns early, so no event is fired for an inverted range such as 0 to -1.
   if (s == 0)
    return;

   int initialSize = getSize();
   for (int i=0; i<s; ++i)
    m_elements.addElement(items.elementAt(i));

   // For example, adding 3 items to a list of 2 fires the interval 2 to 4.
   fireIntervalAdded(this, initialSize, getSize() - 1);
  }

  public void setElementAt(Object element, int idx) {
   m_elements.setElementAt(element, idx);
   fireContentsChanged(this, idx, idx);
  }

  public void removeElementAt(int idx) {
   m_elements.removeElementAt(idx);
   // The selection is cleared when the removed row was the selected one, and shifted down when an
   // earlier row was removed.
   if (super.m_selectedIndex == idx) {
     setSelectedIndex(-1);
   } else if ((super.m_selectedIndex != -1) && (idx < super.m_selectedIndex)) {
     // For example, with index 5 selected, removing index 2 moves the selection to 4, which is the
     // same element.
     setSelectedIndex(super.m_selectedIndex - 1);
   }
   fireIntervalRemoved(this, idx, idx);
  }

  public void removeAllElements() {
   int n = m_elements.size();
   if (n > 0) {
    m_elements.removeAllElements();
    // The selection is cleared before listeners hear about the removal, so none of them sees an
    // index past the new end.
    setSelectedIndex(-1);
    fireIntervalRemoved(this, 0, n-1);
   }
  }
  public int indexOf(Object obj) {
   return m_elements.indexOf(obj);
  }

  public void setElements(Vector items)	{
    setSelectedIndex(-1);
    int n = getSize();
    // An empty vector is installed before the removal event, so listeners that query the model
    // then see size 0.
    m_elements = new Vector();
    if (n>0)
      fireIntervalRemoved(this, 0, n-1);

    // Vector.clone makes a shallow copy, so later changes to the caller's vector do not alter this
    // model.
    m_elements = (Vector)items.clone();
    n = getSize();
    if (n>0)
     fireIntervalAdded(this, 0, n-1);
  }

  public void setElements(Object[] items) {
    Vector values = new Vector(items.length);
    for (int i = 0; i < items.length; ++i)
      values.addElement(items[i]);
    this.setElements(values);
  }

  protected Vector m_elements = new Vector();

}
