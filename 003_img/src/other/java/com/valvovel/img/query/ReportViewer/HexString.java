package com.valvovel.img.query.ReportViewer;

///////////////////////////////////////////////////////////////////
// HexString formats int values as fixed-width hex strings.
///////////////////////////////////////////////////////////////////

public class HexString
{
    //////////////////////////////////////////////////////////////////
    // Return a string containing the 8 hex digits that represent the
    //   given value:
    //////////////////////////////////////////////////////////////////
    public static String to8HexDigits(int value)
    {
        // toHexString gives lowercase hex without padding; negative values already have all 8
        // digits. For 255: "ff" becomes "000000ff".
        String hex = Integer.toHexString(value);
        return "00000000".substring(0,8-hex.length()) + hex;
    }

    //////////////////////////////////////////////////////////////////
    // Return a string containing the 4 hex digits that represent the
    //   given value:
    //////////////////////////////////////////////////////////////////
    public static String to4HexDigits(int value)
    {
        // Keeps the low 16 bits: 0x12345 gives "00012345", then "2345".
        return to8HexDigits(value).substring(4,8);
    }

    //////////////////////////////////////////////////////////////////
    // Return a string containing the 2 hex digits that represent the
    //   given value:
    //////////////////////////////////////////////////////////////////
    public static String to2HexDigits(int value)
    {
        // Keeps the low 8 bits: 0x1AB gives "000001ab", then "ab".
        return to8HexDigits(value).substring(6,8);
    }

}
