/*
 * Typed constant class listing 26 selection operations, each a shared instance that holds an int
 * code from 0 to 25. value returns the code, from_int turns a code back into its shared instance,
 * and toString returns the constant's name, so an operation can travel as an int and still be
 * printed by name. The class defines no equals or hashCode, so instances compare by identity.
 * Because from_int always returns the same objects, values that pass through it can be compared
 * with ==.
 */
package com.valvovel.img.query.datadefinition;

// module: com.valvovel.img.query.datadefinition; local name: SelectionOperation
// -----------------------------------------------------------------
public final class SelectionOperation implements java.io.Serializable 
{

    /**
     * Codes run from 0 to 25 without gaps and appear in two switches below, from_int and toString;
     * a new code needs a case in each, or that method throws for it. Most negated forms sit one
     * code above their positive form, as equal 1 and notEqual 2 or like 17 and notLike 18.
     * notLessThan 5 and notGreaterThan 6 instead follow lessThan 3 and greaterThan 4.
     */
    public static final int _anyValue = 0;
    public static final int _equal = 1;
    public static final int _notEqual = 2;
    public static final int _lessThan = 3;
    public static final int _greaterThan = 4;
    public static final int _notLessThan = 5;
    public static final int _notGreaterThan = 6;
    public static final int _inRange = 7;
    public static final int _notInRange = 8;
    public static final int _oneOf = 9;
    public static final int _notOneOf = 10;
    public static final int _oneOfNRanges = 11;
    public static final int _notOneOfNRanges = 12;
    public static final int _inPeriod = 13;
    public static final int _notInPeriod = 14;
    public static final int _isTrue = 15;
    public static final int _isFalse = 16;
    public static final int _like = 17;
    public static final int _notLike = 18;
    public static final int _likeOneOf = 19;
    public static final int _notLikeOneOf = 20;
    public static final int _startWith = 21;
    public static final int _notStartWith = 22;
    public static final int _startWithOneOf = 23;
    public static final int _notStartWithOneOf = 24;
    public static final int _formula = 25;

    /**
     * Each constant is built once when the class is initialized, and these are the only objects
     * from_int returns.
     */
    public static final com.valvovel.img.query.datadefinition.SelectionOperation anyValue = new com.valvovel.img.query.datadefinition.SelectionOperation(_anyValue);
    public static final com.valvovel.img.query.datadefinition.SelectionOperation equal = new com.valvovel.img.query.datadefinition.SelectionOperation(_equal);
    public static final com.valvovel.img.query.datadefinition.SelectionOperation notEqual = new com.valvovel.img.query.datadefinition.SelectionOperation(_notEqual);
    public static final com.valvovel.img.query.datadefinition.SelectionOperation lessThan = new com.valvovel.img.query.datadefinition.SelectionOperation(_lessThan);
    public static final com.valvovel.img.query.datadefinition.SelectionOperation greaterThan = new com.valvovel.img.query.datadefinition.SelectionOperation(_greaterThan);
    public static final com.valvovel.img.query.datadefinition.SelectionOperation notLessThan = new com.valvovel.img.query.datadefinition.SelectionOperation(_notLessThan);
    public static final com.valvovel.img.query.datadefinition.SelectionOperation notGreaterThan = new com.valvovel.img.query.datadefinition.SelectionOperation(_notGreaterThan);
    public static final com.valvovel.img.query.datadefinition.SelectionOperation inRange = new com.valvovel.img.query.datadefinition.SelectionOperation(_inRange);
    public static final com.valvovel.img.query.datadefinition.SelectionOperation notInRange = new com.valvovel.img.query.datadefinition.SelectionOperation(_notInRange);
    public static final com.valvovel.img.query.datadefinition.SelectionOperation oneOf = new com.valvovel.img.query.datadefinition.SelectionOperation(_oneOf);
    public static final com.valvovel.img.query.datadefinition.SelectionOperation notOneOf = new com.valvovel.img.query.datadefinition.SelectionOperation(_notOneOf);
    public static final com.valvovel.img.query.datadefinition.SelectionOperation oneOfNRanges = new com.valvovel.img.query.datadefinition.SelectionOperation(_oneOfNRanges);
    public static final com.valvovel.img.query.datadefinition.SelectionOperation notOneOfNRanges = new com.valvovel.img.query.datadefinition.SelectionOperation(_notOneOfNRanges);
    public static final com.valvovel.img.query.datadefinition.SelectionOperation inPeriod = new com.valvovel.img.query.datadefinition.SelectionOperation(_inPeriod);
    public static final com.valvovel.img.query.datadefinition.SelectionOperation notInPeriod = new com.valvovel.img.query.datadefinition.SelectionOperation(_notInPeriod);
    public static final com.valvovel.img.query.datadefinition.SelectionOperation isTrue = new com.valvovel.img.query.datadefinition.SelectionOperation(_isTrue);
    public static final com.valvovel.img.query.datadefinition.SelectionOperation isFalse = new com.valvovel.img.query.datadefinition.SelectionOperation(_isFalse);
    public static final com.valvovel.img.query.datadefinition.SelectionOperation like = new com.valvovel.img.query.datadefinition.SelectionOperation(_like);
    public static final com.valvovel.img.query.datadefinition.SelectionOperation notLike = new com.valvovel.img.query.datadefinition.SelectionOperation(_notLike);
    public static final com.valvovel.img.query.datadefinition.SelectionOperation likeOneOf = new com.valvovel.img.query.datadefinition.SelectionOperation(_likeOneOf);
    public static final com.valvovel.img.query.datadefinition.SelectionOperation notLikeOneOf = new com.valvovel.img.query.datadefinition.SelectionOperation(_notLikeOneOf);
    public static final com.valvovel.img.query.datadefinition.SelectionOperation startWith = new com.valvovel.img.query.datadefinition.SelectionOperation(_startWith);
    public static final com.valvovel.img.query.datadefinition.SelectionOperation notStartWith = new com.valvovel.img.query.datadefinition.SelectionOperation(_notStartWith);
    public static final com.valvovel.img.query.datadefinition.SelectionOperation startWithOneOf = new com.valvovel.img.query.datadefinition.SelectionOperation(_startWithOneOf);
    public static final com.valvovel.img.query.datadefinition.SelectionOperation notStartWithOneOf = new com.valvovel.img.query.datadefinition.SelectionOperation(_notStartWithOneOf);
    public static final com.valvovel.img.query.datadefinition.SelectionOperation formula = new com.valvovel.img.query.datadefinition.SelectionOperation(_formula);

    /**
     * Returns the code set by the private constructor, e.g. 9 for oneOf; for any constant,
     * from_int(value()) returns that same constant.
     */
    public  int value() { return _value; }
    /**
     * Maps a code to its shared instance by switching on the code constants; any int outside 0 to
     * 25, such as -1 or 26, throws IndexOutOfBoundsException instead of returning null.
     */
    public  static final com.valvovel.img.query.datadefinition.SelectionOperation from_int (int v)
    {
        switch (v)
        {
            // Each case returns the constant whose code it tests; pairing a case with another
            // constant would make from_int disagree with value().
            case _anyValue: return anyValue;
            case _equal: return equal;
            case _notEqual: return notEqual;
            case _lessThan: return lessThan;
            case _greaterThan: return greaterThan;
            case _notLessThan: return notLessThan;
            case _notGreaterThan: return notGreaterThan;
            case _inRange: return inRange;
            case _notInRange: return notInRange;
            case _oneOf: return oneOf;
            case _notOneOf: return notOneOf;
            case _oneOfNRanges: return oneOfNRanges;
            case _notOneOfNRanges: return notOneOfNRanges;
            case _inPeriod: return inPeriod;
            case _notInPeriod: return notInPeriod;
            case _isTrue: return isTrue;
            case _isFalse: return isFalse;
            case _like: return like;
            case _notLike: return notLike;
            case _likeOneOf: return likeOneOf;
            case _notLikeOneOf: return notLikeOneOf;
            case _startWith: return startWith;
            case _notStartWith: return notStartWith;
            case _startWithOneOf: return startWithOneOf;
            case _notStartWithOneOf: return notStartWithOneOf;
            case _formula: return formula;
            default: throw new IndexOutOfBoundsException();
        }
    }
    /**
     * Leaves the code at its default 0, so value() and toString report anyValue, yet the new
     * object is not == to the anyValue constant.
     */
    public  SelectionOperation () {}  
	/**
	 * Returns the constant's name for the current code, e.g. "notInPeriod" for code 14, through a
	 * switch with the same cases as from_int.
	 */
	public String toString() {
		// Every case overwrites this value and the default throws, so the initial value never
		// reaches the caller.
		String str = "";
		// Switches on value(). Since _value is set only by the private constructor with a listed
		// code, or left at 0 by the public one, every instance made by the code shown here matches
		// a case.
		switch(value()) {
			case _anyValue: str = "anyValue"; break;
			case _equal: str = "equal"; break;
			case _notEqual: str = "notEqual"; break;
			case _lessThan: str = "lessThan"; break;
			case _greaterThan: str = "greaterThan"; break;
			case _notLessThan: str = "notLessThan"; break;
			case _notGreaterThan: str = "notGreaterThan"; break;
			case _inRange: str = "inRange"; break;
			case _notInRange: str = "notInRange"; break;
			case _oneOf: str = "oneOf"; break;
			case _notOneOf: str = "notOneOf"; break;
			case _oneOfNRanges: str = "oneOfNRanges"; break;
			case _notOneOfNRanges: str = "notOneOfNRanges"; break;
			case _inPeriod: str = "inPeriod"; break;
			case _notInPeriod: str = "notInPeriod"; break;
			case _isTrue: str = "isTrue"; break;
			case _isFalse: str = "isFalse"; break;
			case _like: str = "like"; break;
			case _notLike: str = "notLike"; break;
			case _likeOneOf: str = "likeOneOf"; break;
			case _notLikeOneOf: str = "notLikeOneOf"; break;
			case _startWith: str = "startWith"; break;
			case _notStartWith: str = "notStartWith"; break;
			case _startWithOneOf: str = "startWithOneOf"; break;
			case _notStartWithOneOf: str = "notStartWithOneOf"; break;
			case _formula: str = "formula"; break;
			// Reached only for a code with no case; it throws the same exception as from_int
			// rather than returning a name.
			default: throw new IndexOutOfBoundsException();
		}
		return str;
	}
    /**
     * Private, so apart from the code-0 instances of the public constructor, the listed constants
     * are the only instances.
     */
    private SelectionOperation (int a) { _value = a; }
    /**
     * Assigned only by the private constructor, and no method changes it later, so an instance
     * keeps its code for life.
     */
    private int _value;
} // SelectionOperation
