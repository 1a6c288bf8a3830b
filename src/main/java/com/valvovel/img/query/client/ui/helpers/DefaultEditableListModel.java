package com.valvovel.img.query.client.ui.helpers;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This class implements a simple list backed by a vector of objects.
 */
public class DefaultEditableListModel
        extends AbstractEditableListModel {

    /**
     * My vector of elements
     */
    protected Vector m_elements = new Vector();

    /**************************************************************
     *
     * ListModel
     *
     **************************************************************/

    /**
     * Returns the length of the list
     */
    public int getSize() {
        return m_elements.size();
    }

    /**
     * Returns the value at specified index
     */
    public Object getElementAt(int index) {
        return m_elements.elementAt(index);
    }

    public int addElement(Object obj) {
        // allow multiple objects
        Vector listObjs = getValues(obj);
        if (listObjs != null) {
            int nRet = -1;
            for (Enumeration values = listObjs.elements();
                 values.hasMoreElements();) {
                Object elem = values.nextElement();
                nRet = addElement(elem);
            }
            // Returns the index of the last added element, or -1 if the vector was empty.
            return nRet;
        } else {
            m_elements.addElement(obj);
            int nIndex = m_elements.size() - 1;
            fireIntervalAdded(this, nIndex, nIndex);
            return nIndex;
        }
    }

    public void insertElementAt(Object obj, int nIndex) {
        // allow multiple objects
        Vector listObjs = getValues(obj);
        if (listObjs != null) {
            for (Enumeration values = listObjs.elements();
                 values.hasMoreElements();)
                insertElementAt(values.nextElement(), nIndex++);
        } else {
            m_elements.insertElementAt(obj, nIndex);
            fireIntervalAdded(this, nIndex, nIndex);
        }
    }

    public void setElementAt(Object obj, int nIndex) {
        m_elements.setElementAt(obj, nIndex);
        fireContentsChanged(this, nIndex, nIndex);
    }

    /**
     * This function removes an element from the model.
     */
    public Object removeElementAt(int nIndex) {
        // Read before removal so the removed element can be returned; an invalid index throws
        // before any event.
        Object removeElem = m_elements.elementAt(nIndex);
        m_elements.removeElementAt(nIndex);
        fireIntervalRemoved(this, nIndex, nIndex);
        return removeElem;
    }

    /**
     * This function removes all elements from this model
     */
    public void removeAllElements() {
        int nCnt;
        // An empty list fires no removal event, since the interval 0 to -1 would be invalid.
        if ((nCnt = m_elements.size()) > 0) {
            m_elements.removeAllElements();
            fireIntervalRemoved(this, 0, nCnt - 1);
        }
    }

    /**
     * get the index representing a particular element
     */
    public int indexOf(Object obj) {
        // Uses equals, unlike AbstractBasicListModel, which matches by reference.
        return m_elements.indexOf(obj);
    }

    /**************************************************************
     *
     * Data manipulation
     *
     **************************************************************/
    /**
     * This function should be overridden to convert data in specified string
     * into an internal object.
     */
    public Object fromText(String id, String[] stData) {
        Config.FatalNYI("should override this function to convert text to value");
        return null;
    }

    // should overridden by application to allow multiple selection in a list
    protected Vector getValues(Object obj) {
        // null means the object is added as a single element.
        return null;
    }
}
