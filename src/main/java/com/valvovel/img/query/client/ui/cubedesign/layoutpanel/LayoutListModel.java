/*
 * A list model that holds its items in a Vector and keeps them ordered by an optional comparator.
 * The constructor sorts a copy of the initial array. addItem inserts each new item before the
 * first existing element that does not sort before it, or appends it when there is no comparator.
 * Each insertion or removal fires the matching list interval event so attached JLists repaint.
 */
package com.valvovel.img.query.client.ui.cubedesign.layoutpanel;

import com.valvovel.img.query.lib.QuickSort;
import javax.swing.AbstractListModel;

import java.util.Vector;

public class LayoutListModel extends AbstractListModel {
    public LayoutListModel(Object[] items, QuickSort.Comparator cmp) {
        // The array is cloned, so sorting never reorders the caller's array.
        items= items.clone();
        m_sortComparator= cmp;
        int size= items.length;
        if (m_sortComparator != null) {
            try {
                QuickSort qs= new QuickSort(m_sortComparator);
                // Any exception from the sort is ignored, and the items are copied in whatever
                // order the array then holds.
                qs.sort(items);
            }
            catch (Exception ex) {
            }
        }
        // copy items in the right order
        m_items= new Vector(size);
        for (int i= 0; i < size; i++) {
            m_items.addElement(items[i]);
        }
    }

    public void removeItem(Object item) {
        // The lookup uses equals and removes only the first match; a missing item changes nothing
        // and fires no event.
        int idx= m_items.indexOf(item);
        if (idx != -1) {
            m_items.removeElementAt(idx);
            fireIntervalRemoved(this, idx, idx);
        }

    }

    public void removeItems(Vector items) {
        for (int i= 0; i < items.size(); i++) {
            removeItem(items.elementAt(i));

        }
    }

    public void removeAllItems() {
        int size= m_items.size();
        if (size > 0) {
            m_items.removeAllElements();
            fireIntervalRemoved(this, 0, size-1);
        }
    }
    
    //  position of the new item is returned
    public int addItem(Object item) {
        int size= m_items.size();
        if (m_sortComparator != null) {
            for (int i= 0 ; i < size; i++) {
                // The item goes before the first element that compares greater or equal, so equal
                // items land ahead of existing ones. Example: adding b to [a, c] gives
                // compare(b,a) > 0 and compare(b,c) <= 0, so b is inserted at 1.
                if (m_sortComparator.compare(item, m_items.elementAt(i)) <= 0) {
                    m_items.insertElementAt(item, i);
                    fireIntervalAdded(this, i, i);

                    return m_items.indexOf(item);
                }
            }
        }
        // This is reached with no comparator, with an empty list, or when the item sorts after
        // every element; the item is appended.
        m_items.addElement(item);
        fireIntervalAdded(this, size, size);

        return size;
    }

    // returned array will hold the value of the new items index
    public int[] addItems(Vector items) {
        int size= items.size();
        int indexes[]= new int[size];
        for (int i= 0; i < size; i++) {
            addItem(items.elementAt(i));
        }
        
        // initialize the "indexes" array with item indexes
        if (indexes != null) {
            int cnt= indexes.length;
            if (cnt < size)
                size= cnt;
            for (int i= 0; i < size; i++) {
                Object item= items.elementAt(i);
                // The positions are looked up only after all inserts, since later inserts shift
                // earlier ones. indexOf returns the first equal element, so duplicates report the
                // same index.
                indexes[i]= m_items.indexOf(item);
            }
        }

        return indexes;
    }

    // implementation of the ListModel interface
    public Object getElementAt(int index) {
        return m_items.elementAt(index);
    }

    public int getSize() {
        return m_items.size();
    }

    protected Vector m_items;
    protected QuickSort.Comparator m_sortComparator;
}
