/*
 * Gets and sets the month, day and year format codes of a date field as short values, each
 * independent of the others.
 */
package com.valvovel.img.query.client.request;

/**
 * Applicable to date fields only
 * @setpublic
 */
public interface IDateFieldInfo extends IRequestBase {

    public short getMonthFormat();

    public void setMonthFormat(short monthFormat);

    public short getDayFormat();

    public void setDayFormat(short dayFormat);

    public short getYearFormat();

    public void setYearFormat(short yearFormat);
}
