package com.valvovel.img.query.client.ui.helpers;

import javax.swing.ListModel;

import java.util.Vector;

public interface BasicListModel
        extends ListModel {

    // this member function returns the index where obj (which is a member
    // of this list object) is located.
    public int indexOf(Object obj);

    /**
     * Static helpers usable with any ListModel, not only BasicListModel.
     */
    public static class H {
        // this function adds elements in specified list to the caller
        public static void AddListElements(ListModel list, Vector toVector) {
            // Elements are appended in list order after whatever toVector already holds.
            int nCnt = list.getSize();
            for (int i = 0; i < nCnt; ++i)
                toVector.addElement(list.getElementAt(i));
        }

        // this function adds all elements in specified list to a Vector
        // object and return it.
        public static Vector GetListElements(ListModel list) {
            Vector vector = new Vector(list.getSize());
            AddListElements(list, vector);
            return vector;
        }
    }
}
