/*
 * Typed constant class with two shared instances, recordNumber with code 0 and recordGroupPath
 * with code 1. value returns the code, and from_int maps 0 or 1 back to the same shared instance
 * and throws IndexOutOfBoundsException for any other int.
 */
package com.valvovel.img.query.datadefinition;

// module: com.valvovel.img.query.datadefinition; local name: SpecialFieldType
// -----------------------------------------------------------------
public final class SpecialFieldType implements java.io.Serializable 
{

    public static final int _recordNumber = 0;
    public static final int _recordGroupPath = 1;

    public static final com.valvovel.img.query.datadefinition.SpecialFieldType recordNumber = new com.valvovel.img.query.datadefinition.SpecialFieldType(_recordNumber);
    public static final com.valvovel.img.query.datadefinition.SpecialFieldType recordGroupPath = new com.valvovel.img.query.datadefinition.SpecialFieldType(_recordGroupPath);

    public  int value() { return _value; }
    public  static final com.valvovel.img.query.datadefinition.SpecialFieldType from_int (int v)
    {
        switch (v)
        {
            case _recordNumber: return recordNumber;
            case _recordGroupPath: return recordGroupPath;
            default: throw new IndexOutOfBoundsException();
        }
    }
    /**
     * Leaves the code at 0, the code of recordNumber, but gives a separate object that is not ==
     * to it.
     */
    public  SpecialFieldType () {}  
    private SpecialFieldType (int a) { _value = a; }
    private int _value;
} // SpecialFieldType
