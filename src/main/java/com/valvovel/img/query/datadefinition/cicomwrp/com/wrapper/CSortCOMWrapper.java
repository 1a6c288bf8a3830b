/*
 * Exposes an ISort to COM callers as a sort field and a direction. Each constructor passes the
 * sort to the base class. The field crosses as a COM wrapper, and the direction crosses as an int
 * converted to and from the SortDirection enum.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CSort;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.ISort;
import com.valvovel.img.query.datadefinition.SortDirection;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ISortCOM;

public final class CSortCOMWrapper extends CCOMWrapperBase implements ISortCOM
{

    public IFieldCOM get_SortField()
    {
        return (IFieldCOM)CCOMWrapperBase.NewCOMWrapper(((ISort)m_Object).getSortField());
    }

    public void put_SortField(IFieldCOM sortField)
    {
        ((ISort)m_Object).setSortField((IField)((ICOMWrapperBase)sortField).getObject());
    }

    public int get_Direction()
    {
        // Converts the SortDirection enum to its int form through value().
        return ((ISort)m_Object).getDirection().value();
    }

    public CSortCOMWrapper(ISort sort)
    {
        super(sort);
    }

    public CSortCOMWrapper()
    {
        super(new CSort());
    }

    /**
     * Converts the int back to a SortDirection with from_int before storing it, so get_Direction
     * returns that enum's value().
     */
    public void put_Direction(int direction)
    {
        ((ISort)m_Object).setDirection(SortDirection.from_int(direction));
    }

}
