/*
 * Formats an int as eight zero-padded lowercase hex digits, e.g. 255 as 000000ff, and slices off
 * the last four or two digits.
 */
package com.valvovel.img.ReportViewer;

public class HexUtils {

  public static String toHex32(int x) {
    String hexString = Integer.toHexString(x);
    return "00000000".substring(0, 8 - hexString.length()) + hexString;
  }

  public static String lowWordHex(int x) {
    return toHex32(x).substring(4, 8);
  }

  public static String lowByteHex(int x) {
    return toHex32(x).substring(6, 8);
  }
}
