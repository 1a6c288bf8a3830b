package com.valvovel.img.query.client.ui.helpers;

import javax.swing.AbstractListModel;

/**
 * This class is simple extension of the AbstractListModel.
 * However, it only has one exception: indexOf. It is convenient
 * to implement indexOf here.
 */
public abstract class AbstractBasicListModel
        extends AbstractListModel
        implements BasicListModel {

    /**
     * Simply iterate through all elements. Note the object passed
     * isn't searched for equality but for reference.
     */
    public int indexOf(Object obj) {
        // The count is read once, so elements added or removed during the scan are not seen; an
        // empty list returns -1 without calling getElementAt.
        int nCnt = getSize();
        for (int i = 0; i < nCnt; ++i) {
            if (obj == getElementAt(i))
                return i;
        }
        return -1;
    }
}
