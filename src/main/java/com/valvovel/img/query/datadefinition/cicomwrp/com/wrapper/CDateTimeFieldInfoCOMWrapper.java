/*
 * Wraps a date-time field description for COM callers. Each get_ and put_ pair for ID, options,
 * date-time order and separator forwards straight to the IDateTimeFieldInfo held by the base
 * class. Nothing is converted or checked here, so any checking of these values is left to the
 * wrapped object.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CDateTimeFieldInfo;
import com.valvovel.img.query.client.request.IDateTimeFieldInfo;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IDateTimeFieldInfoCOM;

public final class CDateTimeFieldInfoCOMWrapper extends CCOMWrapperBase
    implements IDateTimeFieldInfoCOM
{
    public int get_ID(){
        return ((IDateTimeFieldInfo)m_Object).getID();
    }

    public void put_ID(int udlFieldID){
        ((IDateTimeFieldInfo)m_Object).setID(udlFieldID);
    }

    public int get_Options(){
        return ((IDateTimeFieldInfo)m_Object).getOptions();
    }

    public void put_Options(int options){
        ((IDateTimeFieldInfo)m_Object).setOptions(options);
    }

    /**
     * The order code stays a short from end to end and is not widened to the int used by the other
     * properties.
     */
    public short get_DateTimeOrder(){
        return ((IDateTimeFieldInfo)m_Object).getDateTimeOrder();
    }

    public void put_DateTimeOrder(short dateTimeOrder){
        ((IDateTimeFieldInfo)m_Object).setDateTimeOrder(dateTimeOrder);
    }

    public String get_DateTimeSeparator(){
        return ((IDateTimeFieldInfo)m_Object).getDateTimeSeparator();
    }

    public void put_DateTimeSeparator(String dateTimeSeparator){
        ((IDateTimeFieldInfo)m_Object).setDateTimeSeparator(dateTimeSeparator);
    }


    public CDateTimeFieldInfoCOMWrapper(IDateTimeFieldInfo obj)
    {
        super(obj);
    }

    public CDateTimeFieldInfoCOMWrapper()
    {
        super(new CDateTimeFieldInfo());
    }
}
