/*
 * Represents a security context state as one of three integer codes (-1 unknown, 0 invalid, 1
 * valid), with one shared instance per code; from_int maps a code to its instance and value
 * returns the code.
 */
package com.valvovel.img.query.client.remote;

public class SecurityContextState
{
    public static final int _unknown = -1;
    public static final int _invalid = 0;
    public static final int _valid = 1;

    /**
     * Returns the shared constant, not a new object, so from_int(1) yields VALID itself; any other
     * code, such as 2, throws IndexOutOfBoundsException.
     */
    public static SecurityContextState from_int(int value) {
        SecurityContextState valueObj;
        switch(value) {
        case _unknown:
            valueObj = UNKNOWN;
            break;
        case _invalid:
            valueObj = INVALID;
            break;
        case _valid:
            valueObj = VALID;
            break;
        default:
            throw new IndexOutOfBoundsException();
        }
        return valueObj;
    }

    public static SecurityContextState UNKNOWN =
        new SecurityContextState(_unknown);
    public static SecurityContextState INVALID =
        new SecurityContextState(_invalid);
    public static SecurityContextState VALID =
        new SecurityContextState(_valid);

    public int value() { return m_nValue; }
    protected int m_nValue;
    public SecurityContextState(int value)
    {
        m_nValue = value;
    }
    public String toString() {
        String strRet = "Unknown";
        switch (m_nValue) {
        // Default is listed first, yet the named cases still match; only codes outside -1..1 reach
        // the throw.
        default: throw new IndexOutOfBoundsException();
        case _valid: strRet = "Valid"; break;
        case _invalid: strRet = "Invalid"; break;
        case _unknown: strRet = "Unknown"; break; 
        }
        return strRet;
    }
}
