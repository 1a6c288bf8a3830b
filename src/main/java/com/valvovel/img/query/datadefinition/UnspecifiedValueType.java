/*
 * Typed constant class with three shared instances, mergeValues, discardValues and seperateValues,
 * holding codes 0 to 2. value returns the code and from_int maps it back to the shared instance.
 */
package com.valvovel.img.query.datadefinition;

// module: com.valvovel.img.query.datadefinition; local name: UnspecifiedValueType
// -----------------------------------------------------------------
public final class UnspecifiedValueType implements java.io.Serializable 
{

    public static final int _mergeValues = 0;
    public static final int _discardValues = 1;
    public static final int _seperateValues = 2;

    public static final com.valvovel.img.query.datadefinition.UnspecifiedValueType mergeValues = new com.valvovel.img.query.datadefinition.UnspecifiedValueType(_mergeValues);
    public static final com.valvovel.img.query.datadefinition.UnspecifiedValueType discardValues = new com.valvovel.img.query.datadefinition.UnspecifiedValueType(_discardValues);
    public static final com.valvovel.img.query.datadefinition.UnspecifiedValueType seperateValues = new com.valvovel.img.query.datadefinition.UnspecifiedValueType(_seperateValues);

    public  int value() { return _value; }
    /**
     * E.g. from_int(1) returns discardValues, while 3 or -1 throws IndexOutOfBoundsException.
     */
    public  static final com.valvovel.img.query.datadefinition.UnspecifiedValueType from_int (int v)
    {
        switch (v)
        {
            case _mergeValues: return mergeValues;
            case _discardValues: return discardValues;
            case _seperateValues: return seperateValues;
            default: throw new IndexOutOfBoundsException();
        }
    }
    /**
     * Leaves the code at 0, matching mergeValues by value() but not by ==, since the class has no
     * equals.
     */
    public  UnspecifiedValueType () {}  
    /**
     * Private, so discardValues and seperateValues are the only instances with codes 1 and 2.
     */
    private UnspecifiedValueType (int a) { _value = a; }
    private int _value;
} // UnspecifiedValueType
