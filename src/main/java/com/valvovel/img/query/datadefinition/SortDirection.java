/*
 * Typed constant class for six sort directions with codes 0 to 5, each a shared instance. value,
 * from_int and toString convert between the shared instance, its int code and its name, and
 * from_int throws IndexOutOfBoundsException for codes outside 0 to 5.
 */
package com.valvovel.img.query.datadefinition;

// module: com.valvovel.img.query.datadefinition; local name: SortDirection
// -----------------------------------------------------------------
public final class SortDirection implements java.io.Serializable 
{

    public static final int _inAscendingOrder = 0;
    public static final int _inDescendingOrder = 1;
    public static final int _inOriginalOrder = 2;
    public static final int _inSpecifiedOrder = 3;
    public static final int _inTopNOrder = 4;
    public static final int _inBottomNOrder = 5;

    public static final com.valvovel.img.query.datadefinition.SortDirection inAscendingOrder  = new com.valvovel.img.query.datadefinition.SortDirection(_inAscendingOrder);
    public static final com.valvovel.img.query.datadefinition.SortDirection inDescendingOrder = new com.valvovel.img.query.datadefinition.SortDirection(_inDescendingOrder);
    public static final com.valvovel.img.query.datadefinition.SortDirection inOriginalOrder   = new com.valvovel.img.query.datadefinition.SortDirection(_inOriginalOrder);
    public static final com.valvovel.img.query.datadefinition.SortDirection inSpecifiedOrder  = new com.valvovel.img.query.datadefinition.SortDirection(_inSpecifiedOrder);
    public static final com.valvovel.img.query.datadefinition.SortDirection inTopNOrder  = new com.valvovel.img.query.datadefinition.SortDirection(_inTopNOrder);
    public static final com.valvovel.img.query.datadefinition.SortDirection inBottomNOrder  = new com.valvovel.img.query.datadefinition.SortDirection(_inBottomNOrder);

    public  int value() { return _value; }
    /**
     * E.g. from_int(4) returns inTopNOrder and from_int(6) throws. The class has no equals, so
     * returning the shared instance is what lets == comparisons work.
     */
    public  static final com.valvovel.img.query.datadefinition.SortDirection from_int (int v)
    {
        switch (v)
        {
            case _inAscendingOrder: return inAscendingOrder;
            case _inDescendingOrder: return inDescendingOrder;
            case _inOriginalOrder: return inOriginalOrder;
            case _inSpecifiedOrder: return inSpecifiedOrder;
            case _inTopNOrder: return inTopNOrder;
            case _inBottomNOrder: return inBottomNOrder;
            default: throw new IndexOutOfBoundsException();
        }
    }
    /**
     * Leaves the code at 0, so value() and toString report inAscendingOrder, but the new object is
     * not == to that constant.
     */
    public  SortDirection () {}  
	/**
	 * Uses the same codes as from_int; a new direction needs a case in both switches, since each
	 * throws for a code it lacks.
	 */
	public String toString() {
		String str = "";
		switch(value()) {
			case _inAscendingOrder: str = "inAscendingOrder"; break;
			case _inDescendingOrder: str = "inDescendingOrder"; break;
			case _inOriginalOrder: str = "inOriginalOrder"; break;
			case _inSpecifiedOrder: str = "inSpecifiedOrder"; break;
			case _inTopNOrder: str = "inTopNOrder"; break;			
			case _inBottomNOrder: str = "inBottomNOrder"; break;			
			default: throw new IndexOutOfBoundsException();
		}
		return str;
	}    
    /**
     * Private, so every instance with a nonzero code is one of the shared constants.
     */
    private SortDirection (int a) { _value = a; }
    private int _value;
} // SortDirection
