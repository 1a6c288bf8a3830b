package com.valvovel.img.query.client.ui.helpers;

/**
 * This class extends AbstractSelectableListModel with the editing
 * functions of SelectableEditableListModel.
 */
public abstract class AbstractSelectableEditableListModel
        extends AbstractSelectableListModel
        implements SelectableEditableListModel {
    // the following are not implemented in here
    public abstract int addElement(Object obj);

    /**
     * Same editing contract as the non-selectable model; the selection index is not adjusted here
     * when elements move.
     */
    public abstract void insertElementAt(Object obj, int index);

    public abstract void setElementAt(Object obj, int nIndex);

    public abstract Object removeElementAt(int nIndex);

    /**
     * Subclasses turn the identifier and string fields into one element; the result may be passed
     * to addElement.
     */
    public abstract Object fromText(String id, String[] stData);
}
