/*
 * Represents a recurrence period as an int-backed object with one shared instance per code, from
 * daily 0 through annually 7, and converts codes back with from_int.
 */
package com.valvovel.img.query.datadefinition;

import java.io.Serializable;

public final class DateCondition
    implements Serializable
{
	
    public static final int _daily = 0;
    public static final int _weekly = 1;
    public static final int _biweekly = 2;
    public static final int _semimonthly = 3;
    public static final int _monthly = 4;
    public static final int _quarterly = 5;
    public static final int _semiannually = 6;
    public static final int _annually = 7;
    /**
     * _nDateConditions equals the count of real periods, 8, so a loop from 0 while below it visits
     * each period once. It still has its own instance, and from_int(8) returns that instance
     * rather than throwing.
     */
    public static final int _nDateConditions = 8;
    public static final DateCondition daily = new DateCondition(_daily);
    public static final DateCondition weekly = new DateCondition(_weekly);
    public static final DateCondition biweekly = new DateCondition(_biweekly);
    public static final DateCondition semimonthly = new DateCondition(_semimonthly);
    public static final DateCondition monthly = new DateCondition(_monthly);
    public static final DateCondition quarterly = new DateCondition(_quarterly);
    public static final DateCondition semiannually = new DateCondition(_semiannually);
    public static final DateCondition annually = new DateCondition(_annually);
    public static final DateCondition nDateConditions = new DateCondition(_nDateConditions);

    public int value()
    {
        return _value;
    }

    /**
     * Accepts 0 to 8; 9 or any negative code throws IndexOutOfBoundsException.
     */
    public static final DateCondition from_int(int i)
    {
        switch(i)
        {
        case 0:
            return daily;

        case 1:
            return weekly;

        case 2:
            return biweekly;

        case 3:
            return semimonthly;

        case 4:
            return monthly;

        case 5:
            return quarterly;

        case 6:
            return semiannually;

        case 7:
            return annually;

        case 8:
            return nDateConditions;
        }
        throw new IndexOutOfBoundsException();
    }

    /**
     * Leaves _value at 0, the daily code, in an object distinct from daily.
     */
    public DateCondition()
    {
    }

    private DateCondition(int i)
    {
        _value = i;
    }

    private int _value;
}
