package com.valvovel.img.query.client.ui.helpers;

public interface EditableListModel extends BasicListModel, FromTextInterface
{
    /** add element to the end of list. return index of added element. */
    public int addElement(Object o);

    public void insertElementAt(Object o, int index);

    public Object removeElementAt(int index);

    public void setElementAt(Object o, int index);
 }
