/*
 * Typed constant class for nine join types with codes 0 to 8, each a shared instance. value
 * returns the code, and from_int maps 0 to 8 back to the same instance and throws
 * IndexOutOfBoundsException otherwise. Without toString or equals, an instance prints in Object's
 * default form and compares only by identity.
 */
package com.valvovel.img.query.datadefinition;

// module: com.valvovel.img.query.datadefinition; local name: TableJoinType
// -----------------------------------------------------------------
public final class TableJoinType implements java.io.Serializable 
{

    /**
     * Codes are consecutive from 0 to 8 and from_int lists each one, so an added code needs a
     * from_int case or reading it back throws.
     */
    public static final int _equal = 0;
    public static final int _leftOuter = 1;
    public static final int _rightOuter = 2;
    public static final int _outer = 3;
    public static final int _greaterThan = 4;
    public static final int _lessThan = 5;
    public static final int _greaterOrEqual = 6;
    public static final int _lessOrEqual = 7;
    public static final int _notEqual = 8;

    public static final com.valvovel.img.query.datadefinition.TableJoinType equal = new com.valvovel.img.query.datadefinition.TableJoinType(_equal);
    public static final com.valvovel.img.query.datadefinition.TableJoinType leftOuter = new com.valvovel.img.query.datadefinition.TableJoinType(_leftOuter);
    public static final com.valvovel.img.query.datadefinition.TableJoinType rightOuter = new com.valvovel.img.query.datadefinition.TableJoinType(_rightOuter);
    public static final com.valvovel.img.query.datadefinition.TableJoinType outer = new com.valvovel.img.query.datadefinition.TableJoinType(_outer);
    public static final com.valvovel.img.query.datadefinition.TableJoinType greaterThan = new com.valvovel.img.query.datadefinition.TableJoinType(_greaterThan);
    public static final com.valvovel.img.query.datadefinition.TableJoinType lessThan = new com.valvovel.img.query.datadefinition.TableJoinType(_lessThan);
    public static final com.valvovel.img.query.datadefinition.TableJoinType greaterOrEqual = new com.valvovel.img.query.datadefinition.TableJoinType(_greaterOrEqual);
    public static final com.valvovel.img.query.datadefinition.TableJoinType lessOrEqual = new com.valvovel.img.query.datadefinition.TableJoinType(_lessOrEqual);
    public static final com.valvovel.img.query.datadefinition.TableJoinType notEqual = new com.valvovel.img.query.datadefinition.TableJoinType(_notEqual);

    public  int value() { return _value; }
    /**
     * E.g. from_int(2) returns rightOuter and from_int(9) throws; repeated calls with one code
     * return the same object.
     */
    public  static final com.valvovel.img.query.datadefinition.TableJoinType from_int (int v)
    {
        switch (v)
        {
            case _equal: return equal;
            case _leftOuter: return leftOuter;
            case _rightOuter: return rightOuter;
            case _outer: return outer;
            case _greaterThan: return greaterThan;
            case _lessThan: return lessThan;
            case _greaterOrEqual: return greaterOrEqual;
            case _lessOrEqual: return lessOrEqual;
            case _notEqual: return notEqual;
            default: throw new IndexOutOfBoundsException();
        }
    }
    /**
     * Leaves the code at 0, so value() matches equal, yet the new object is a separate instance
     * and is not == to equal.
     */
    public  TableJoinType () {}  
    /**
     * Private, so every nonzero code belongs to one of the nine shared constants.
     */
    private TableJoinType (int a) { _value = a; }
    private int _value;
} // TableJoinType
