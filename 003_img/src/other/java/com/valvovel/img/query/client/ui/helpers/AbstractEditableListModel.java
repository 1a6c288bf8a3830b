package com.valvovel.img.query.client.ui.helpers;

import javax.swing.AbstractListModel;

/**
 * This class simply extends an editable list model
 */
public abstract class AbstractEditableListModel
        extends AbstractListModel
        implements EditableListModel {

    // the following are not implemented in here
    public abstract int addElement(Object obj);

    /**
     * Index ranges and the events fired on change are left to subclasses, since this class holds
     * no storage of its own.
     */
    public abstract void insertElementAt(Object obj, int index);

    public abstract void setElementAt(Object obj, int nIndex);

    public abstract Object removeElementAt(int nIndex);

    /**
     * Redeclared abstract here, so every subclass must decide between equality and reference
     * matching.
     */
    public abstract int indexOf(Object elem);

    /**
     * This function should be overridden to convert data in specified string
     * into an internal object.
     */
    public abstract Object fromText(String id, String[] stData);
}
