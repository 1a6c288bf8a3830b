package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CDateFieldInfo;
import com.valvovel.img.query.client.request.IDateFieldInfo;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IDateFieldInfoCOM;

/**
* Wraps the com.valvovel.img.query.client.request.IDateFieldInfo
* interface.
* This COM wrapper wraps the core CI Query Services object implementation.
* It is merely a projection of that implementation.
*
* @see com.valvovel.img.query.client.request.IDateFieldInfo
*/
public final class CDateFieldInfoCOMWrapper extends CCOMWrapperBase implements IDateFieldInfoCOM
{
    public int get_ID()
    {
        return ((IDateFieldInfo) m_Object).getID();
    }


    public void put_ID(int argID)
    {
        ((IDateFieldInfo) m_Object).setID(argID);
    }


    public short get_DayFormat()
    {
        return ((IDateFieldInfo) m_Object).getDayFormat();
    }


    public void put_DayFormat(short argDayFormat)
    {
        ((IDateFieldInfo) m_Object).setDayFormat(argDayFormat);
    }


    public short get_YearFormat()
    {
        return ((IDateFieldInfo) m_Object).getYearFormat();
    }


    public void put_YearFormat(short argYearFormat)
    {
        ((IDateFieldInfo) m_Object).setYearFormat(argYearFormat);
    }

    /**
     * Unlike the other wrappers, this constructor takes the COM interface type. The values of the
     * object given are copied into a new CDateFieldInfo, which becomes m_Object.
     */
    public CDateFieldInfoCOMWrapper(IDateFieldInfoCOM argObject)
    {
        super(new CDateFieldInfo());
        put_ID(argObject.get_ID());
        put_DayFormat(argObject.get_DayFormat());
        put_MonthFormat(argObject.get_MonthFormat());
        put_YearFormat(argObject.get_YearFormat());
        put_Options(argObject.get_Options());
    }


    /**
     * Creates and wraps a new CDateFieldInfo.
     */
    public CDateFieldInfoCOMWrapper()
    {
        super(new CDateFieldInfo());
    }


    public int get_Options()
    {
        return ((IDateFieldInfo) m_Object).getOptions();
    }


    public void put_Options(int argOptions)
    {
        ((IDateFieldInfo) m_Object).setOptions(argOptions);
    }


    public short get_MonthFormat()
    {
        return ((IDateFieldInfo) m_Object).getMonthFormat();
    }


    public void put_MonthFormat(short argMonthFormat)
    {
        ((IDateFieldInfo) m_Object).setMonthFormat(argMonthFormat);
    }
}
