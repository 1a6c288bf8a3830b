/*
 * Represents a data change as one of two shared int-backed instances, changed or toBeDeleted,
 * which from_int recovers from the code.
 */
package com.valvovel.img.query.datadefinition;

import java.io.Serializable;

public final class DataChangeType
    implements Serializable
{
	
    public static final int _changed = 0;
    public static final int _toBeDeleted = 1;
    public static final DataChangeType changed = new DataChangeType(_changed);
    public static final DataChangeType toBeDeleted = new DataChangeType(_toBeDeleted);

    public int value()
    {
        return _value;
    }

    /**
     * Only 0 and 1 are accepted; any other code throws IndexOutOfBoundsException.
     */
    public static final DataChangeType from_int(int i)
    {
        switch(i)
        {
        case _changed:
            return changed;

        case _toBeDeleted:
            return toBeDeleted;
        }
        throw new IndexOutOfBoundsException();
    }

    /**
     * An instance from here has value 0 but is not the changed constant.
     */
    public DataChangeType()
    {
    }

    private DataChangeType(int i)
    {
        _value = i;
    }

    private int _value;
}
