package com.valvovel.img.query.datadefinition;

import java.util.Vector;

/**
 * A CFilter holds field range items, a name, and a free editing text that is used when there are no field range items.
 */
public class CFilter extends CBase implements IFilter {

    /**
     * Variable m_Name
     */
    protected String m_Name;
    /**
     * Variable m_FieldRangeItems
     */
    protected Vector<IFieldRangeItem> m_FieldRangeItems = new Vector<IFieldRangeItem>();
    /**
     * Variable m_bAndOperation
     */
    protected boolean m_bAndOperation = true;
    /**
     * Variable m_FreeEditingText
     */
    protected String m_FreeEditingText;

    /**
     * Constructs a new empty filter.
     */
    public CFilter() {
    }

    /**
     * Returns the name of this filter. 
     * @return String
     */
    public String getName() {
        return m_Name;
    }

    /**
     * Sets the name of this filter.
     * @param aName String
     */
    public void setName(String aName) {
        m_Name = aName;
    }

    /**
     * Returns the flag indicating if the filter uses an <b>And</b> operation.
     * @return boolean
     */
    public boolean getAndOperation() {
        return m_bAndOperation;
    }

    /**
     * Sets the flag indicating if the filter uses an <b>And</b> operation.
     * @param aAndOperation boolean
     */
    public void setAndOperation(boolean aAndOperation) {
        m_bAndOperation = aAndOperation;
    }

    /**
     * Returns the count of IFieldRangeItem objects in this filter.
     * @return int
     */
    public int getFieldRangeItemCount() {
        return m_FieldRangeItems.size();
    }

    /**
     * Returns an IFieldRangeItem from this filter.
     * @param index int
     * @return IFieldRangeItem
     */
    public IFieldRangeItem getFieldRangeItems(int index) {
        return m_FieldRangeItems.elementAt(index);
    }

    /**
     * Specifies an IFieldRangeItem for this filter.
     * @param index int
     * @param aFieldRangeItem IFieldRangeItem
     */
    public void setFieldRangeItems(int index, IFieldRangeItem aFieldRangeItem) {
        m_FieldRangeItems.setElementAt(aFieldRangeItem, index);
    }

    /**
     * Appends an IFieldRangeItem for this filter.
     * @param aFieldRangeItem IFieldRangeItem
     */
    public void addFieldRangeItem(IFieldRangeItem aFieldRangeItem) {
        m_FieldRangeItems.addElement(aFieldRangeItem);
    }

    /**
     * Removes an IFieldRangeItem for this filter.
     * @param aFieldRangeItem IFieldRangeItem
     * @return boolean
     */
    public boolean removeFieldRangeItem(IFieldRangeItem aFieldRangeItem) {
        return m_FieldRangeItems.removeElement(aFieldRangeItem);
    }

    /**
     * Remove an IFieldRangeItem <i>aFieldRangeItem</i>, specified by the
     * given <i>index</i>
     *
     * @param index The index of the value to be removed
     */
    public void removeFieldRangeItemAt(int index) {
        m_FieldRangeItems.removeElementAt(index);
    }

    /**
     * Adds an IFieldRangeItem in this filter
     * specified by the given <i>index</i> and <i>aFieldRangeItem</i>
     *
     */
    public int addFieldRangeItem(int index, IFieldRangeItem aFieldRangeItem) {
        int location = index;
        // Valid indices insert before the existing item. Any index below zero or at or beyond the
        // size appends, and the returned index is where the item actually landed, e.g. index 10
        // with 3 items returns 3.
        if (index >= 0 && index < m_FieldRangeItems.size())
            m_FieldRangeItems.insertElementAt(aFieldRangeItem, index);
        else {
            // an index out of range appends the item at the end
            location = getFieldRangeItemCount();
            addFieldRangeItem(aFieldRangeItem);
        }
        return location;
    }

    /**
     * Removes all IFieldRangeItems for this filter.
     */
    public void removeAllFieldRangeItem() {
        m_FieldRangeItems.removeAllElements();
    }

    /**
     * Returns the text representation of this filter as the concatenation of <i>computeText()</i> of each field range item, each followed by a space. If there are no field range items, the free editing text is returned.
     * @return String
     */
    public String computeText() {
        // Each item's text is followed by a space, so the result always ends with a trailing
        // space, e.g. "a OR b ". Operator items supply the joining words; m_bAndOperation is not
        // used here.
        int count = m_FieldRangeItems.size();
        if (count > 0) {
            String aString = "";
            for (int i = 0; i < count; i++) {
                IFieldRangeItem fri = getFieldRangeItems(i);
                aString += fri.computeText() + " ";
            }
            return aString;
        } else return getFreeEditingText();
    }

    /**
     * get the Free FreeEditingText
     * @return String
     */
    public String getFreeEditingText() {
        return m_FreeEditingText;
    }

    /**
     * put a Free FreeEditingText
     * @param aFreeEditingText
     */
    public void setFreeEditingText(String aFreeEditingText) {
        m_FreeEditingText = aFreeEditingText;
    }

    /**
     * Returns a comparison of this filter to another object. Two filters are equal if they have equal names (ignoring case), and if they have equal number of field range items, and such field range items are pair-wise equal.
     * @return boolean
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (other instanceof IFilter) {
            IFilter test = (IFilter) other;
            int count = getFieldRangeItemCount();

            // getName() must not be null on this side or this throws; names are compared ignoring
            // case. The and-flag and free editing text are not compared.
            if (!getName().equalsIgnoreCase(test.getName()) ||
                    count != test.getFieldRangeItemCount())
                return false;

            for (int i = 0; i < count; i++)
                if (!getFieldRangeItems(i).equals(test.getFieldRangeItems(i)))
                    return false;

            return true;
        }

        return false;
    }

    /**
     * Returns a copy of this object with its own list of field range items.
     * @return Object
     */
    public Object clone() {
        CFilter newobj = (CFilter) super.clone();
        newobj.m_Name = m_Name;
        // The item list is copied but the items themselves are shared with the copy.
        newobj.m_FieldRangeItems = (Vector<IFieldRangeItem>) m_FieldRangeItems.clone();
        newobj.m_bAndOperation = m_bAndOperation;
        newobj.m_FreeEditingText = m_FreeEditingText;
        return newobj;
    }
}
