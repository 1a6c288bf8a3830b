package com.valvovel.img.query.client.ui.helpers;

import java.util.Enumeration;

//
// This class encapsulates an enumeration object of objects
//
public class ArrayEnumeration implements Enumeration {

    // current index
    protected int m_curIdx = 0;

    // stored array
    protected Object[] m_array;

    public ArrayEnumeration(Object[] array) {
        // A shallow copy, so later changes to the caller's array do not affect the enumeration; a
        // null array throws here.
        m_array = array.clone();
    }

    // implementation of Enumeration
    public boolean hasMoreElements() {
        if (m_curIdx >= m_array.length)
            return false;
        else
            return true;
    }

    public Object nextElement() {
        // Calling past the end throws ArrayIndexOutOfBoundsException; check hasMoreElements first.
        return m_array[m_curIdx++];
    }
}
