/*
 * Formats an int as fixed-width lowercase hex by left-padding to eight digits, e.g. 255 gives
 * "000000ff", then "00ff" or "ff".
 */
package com.valvovel.img.ReportViewer;

public class HexString {
  public static String to8HexDigits(int i) {
    String hexDigits = Integer.toHexString(i);
    String pasting = "00000000".substring(0, 8-hexDigits.length());
    return pasting+hexDigits;
  }

  public static String to4HexDigits(int i) {
    return to8HexDigits(i).substring(4, 8);
  }

  public static String to2HexDigits(int i) {
    return to8HexDigits(i).substring(6, 8);
  }
}
