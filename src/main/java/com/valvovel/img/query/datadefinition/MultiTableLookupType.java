/*
 * Typed constant class with three shared instances, parallel, product and series, holding codes 0,
 * 1 and 2. value returns an instance's code and from_int maps a code back to the shared instance,
 * so a code can be held as an int and restored. Any other int throws IndexOutOfBoundsException.
 */
package com.valvovel.img.query.datadefinition;

// module: com.valvovel.img.query.datadefinition; local name: MultiTableLookupType
// -----------------------------------------------------------------
public final class MultiTableLookupType implements java.io.Serializable 
{

    public static final int _parallel = 0;
    public static final int _product = 1;
    public static final int _series = 2;

    public static final com.valvovel.img.query.datadefinition.MultiTableLookupType parallel = new com.valvovel.img.query.datadefinition.MultiTableLookupType(_parallel);
    public static final com.valvovel.img.query.datadefinition.MultiTableLookupType product  = new com.valvovel.img.query.datadefinition.MultiTableLookupType(_product);
    public static final com.valvovel.img.query.datadefinition.MultiTableLookupType series   = new com.valvovel.img.query.datadefinition.MultiTableLookupType(_series);

    public  int value() { return _value; }
    public  static final com.valvovel.img.query.datadefinition.MultiTableLookupType from_int (int v)
    {
        switch (v)
        {
            case _parallel: return parallel;
            case _product: return product;
            case _series: return series;
            default: throw new IndexOutOfBoundsException();
        }
    }
    /**
     * Leaves the code at its default 0, so value() matches parallel, but the class has no equals,
     * so the new object is not == to parallel.
     */
    public  MultiTableLookupType () {}  
    private MultiTableLookupType (int a) { _value = a; }
    private int _value;
} // MultiTableLookupType
