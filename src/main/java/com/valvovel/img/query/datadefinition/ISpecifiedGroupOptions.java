/*
 * Declares group options, extending IGroupOptions, that hold a not-specified name, an
 * UnspecifiedValueType setting with three possible constants, and an indexed list of IFilter value
 * ranges. The list is read through getValueRangeCount and getValueRanges. It is changed by index,
 * by appending or inserting, or by removing one entry or all entries.
 */
package com.valvovel.img.query.datadefinition;

public interface ISpecifiedGroupOptions extends com.valvovel.img.query.datadefinition.IGroupOptions
{
    public abstract String getNotSpecifiedName ();

    public abstract void setNotSpecifiedName (String newNotSpecifiedName);

    public abstract com.valvovel.img.query.datadefinition.UnspecifiedValueType getUnspecifiedValues ();

    public abstract void setUnspecifiedValues (com.valvovel.img.query.datadefinition.UnspecifiedValueType newUnspecifiedValues);

    public abstract int getValueRangeCount ();

    public abstract com.valvovel.img.query.datadefinition.IFilter getValueRanges (int idx);

    public abstract void setValueRanges (int idx, com.valvovel.img.query.datadefinition.IFilter newValueRanges);

    public abstract void addValueRange (com.valvovel.img.query.datadefinition.IFilter newValueRanges);

    public abstract void addValueRange (int idx, com.valvovel.img.query.datadefinition.IFilter newValueRanges);

    public abstract void removeValueRange (int idx);

    public abstract void removeAllValueRanges ();

    /**
     * Unlike removal by index, this form reports through its boolean result whether the filter was
     * removed.
     */
    public abstract boolean removeValueRange (com.valvovel.img.query.datadefinition.IFilter oldValueRanges);

    public abstract java.lang.Object clone ();

}
