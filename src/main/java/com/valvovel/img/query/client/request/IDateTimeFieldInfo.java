/*
 * Gets and sets how a datetime field is shown: the order of its date and time parts as a short
 * code, and the separator string.
 */
package com.valvovel.img.query.client.request;

/**
 * Applicable to datetime fields only
 * @setpublic
 */
public interface IDateTimeFieldInfo extends IRequestBase {

    public short getDateTimeOrder();

    public void setDateTimeOrder(short dateTimeOrder);

    public String getDateTimeSeparator();

    public void setDateTimeSeparator(String separator);

}
