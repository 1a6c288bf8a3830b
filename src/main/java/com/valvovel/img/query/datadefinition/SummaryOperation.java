/*
 * Typed constant class for ten summary operations with codes 0 to 9, each a shared instance;
 * value, from_int and toString convert between instance, code and name. Unlike the other constant
 * classes here, it defines equals and hashCode by code. Two instances with the same code, such as
 * a deserialized copy and its shared constant, therefore count as equal and hash alike.
 */
package com.valvovel.img.query.datadefinition;

// module: com.valvovel.img.query.datadefinition; local name: SummaryOperation
// -----------------------------------------------------------------
public final class SummaryOperation implements java.io.Serializable 
{

    public static final int _sum = 0;
    public static final int _average = 1;
    public static final int _variance = 2;
    public static final int _standardDeviation = 3;
    public static final int _maximum = 4;
    public static final int _minimum = 5;
    public static final int _count = 6;
    public static final int _popVariance = 7;
    public static final int _popStandardDeviation = 8;
    public static final int _distinctCount = 9;

    public static final com.valvovel.img.query.datadefinition.SummaryOperation sum = new com.valvovel.img.query.datadefinition.SummaryOperation(_sum);
    public static final com.valvovel.img.query.datadefinition.SummaryOperation average = new com.valvovel.img.query.datadefinition.SummaryOperation(_average);
    public static final com.valvovel.img.query.datadefinition.SummaryOperation variance = new com.valvovel.img.query.datadefinition.SummaryOperation(_variance);
    public static final com.valvovel.img.query.datadefinition.SummaryOperation standardDeviation = new com.valvovel.img.query.datadefinition.SummaryOperation(_standardDeviation);
    public static final com.valvovel.img.query.datadefinition.SummaryOperation maximum = new com.valvovel.img.query.datadefinition.SummaryOperation(_maximum);
    public static final com.valvovel.img.query.datadefinition.SummaryOperation minimum = new com.valvovel.img.query.datadefinition.SummaryOperation(_minimum);
    public static final com.valvovel.img.query.datadefinition.SummaryOperation count = new com.valvovel.img.query.datadefinition.SummaryOperation(_count);
    public static final com.valvovel.img.query.datadefinition.SummaryOperation popVariance = new com.valvovel.img.query.datadefinition.SummaryOperation(_popVariance);
    public static final com.valvovel.img.query.datadefinition.SummaryOperation popStandardDeviation = new com.valvovel.img.query.datadefinition.SummaryOperation(_popStandardDeviation);
    public static final com.valvovel.img.query.datadefinition.SummaryOperation distinctCount = new com.valvovel.img.query.datadefinition.SummaryOperation(_distinctCount);

    public  int value() { return _value; }
    /**
     * E.g. from_int(6) returns count, while any int outside 0 to 9 throws
     * IndexOutOfBoundsException.
     */
    public  static final com.valvovel.img.query.datadefinition.SummaryOperation from_int (int v)
    {
        switch (v)
        {
            case _sum: return sum;
            case _average: return average;
            case _variance: return variance;
            case _standardDeviation: return standardDeviation;
            case _maximum: return maximum;
            case _minimum: return minimum;
            case _count: return count;
            case _popVariance: return popVariance;
            case _popStandardDeviation: return popStandardDeviation;
            case _distinctCount: return distinctCount;
            default: throw new IndexOutOfBoundsException();
        }
    }
    /**
     * Produces code 0, so this object equals sum and shares its hash code even though it is not ==
     * to sum.
     */
    public  SummaryOperation () {}  
	/**
	 * Returns the name for the current code, e.g. "popVariance" for code 7; like from_int, the
	 * switch throws for a code without a case.
	 */
	public String toString() {
		String str = "";
		switch(value()) {
			case _sum: str = "sum"; break;
			case _average: str = "average"; break;
			case _variance: str = "variance"; break;
			case _standardDeviation: str = "standardDeviation"; break;
			case _maximum: str = "maximum"; break;
			case _minimum: str = "minimum"; break;			
			case _count: str = "count"; break;
			case _popVariance: str = "popVariance"; break;			
			case _popStandardDeviation: str = "popStandardDeviation"; break;
			case _distinctCount: str = "distinctCount"; break;			
			default: throw new IndexOutOfBoundsException();
		}
		return str;
	}    
    private SummaryOperation (int a) { _value = a; }
    /**
     * Read by equals and hashCode as well as by value, so any change to how it is set changes
     * equality too.
     */
    private int _value;
    // The serial form stays that of the class without hashCode, so saved documents still read.
    private static final long serialVersionUID = -7205661324343056883L;

    /**
     * Equality rests only on the code: the same object is equal at once, another SummaryOperation
     * is equal when value() matches, and null or any other type fails instanceof and gives false.
     * E.g. sum compared with a fresh instance from the public constructor gives true, since both
     * report 0.
     */
    public boolean equals(Object obj)
    {
    	boolean bRet = false;
    	
    	if(obj == this )			       
           bRet = true;  
        else {  
	    	if(obj instanceof com.valvovel.img.query.datadefinition.SummaryOperation) {		            
	        	com.valvovel.img.query.datadefinition.SummaryOperation summary = 
	        		(com.valvovel.img.query.datadefinition.SummaryOperation) obj;	        	
	        	if(value() == summary.value())
	        		bRet = true;	
	    	}
        }
	
	    // hashCode below is based on the same code, so equal instances hash alike in
	    // hash-based collections.
	    return bRet;
	
	} // equals

    /**
     * Returns the code unchanged, e.g. 4 for maximum; the ten codes all differ, so no two
     * operations share a hash.
     */
    public int hashCode()
    {
        return _value;
    } // hashCode

} // SummaryOperation
