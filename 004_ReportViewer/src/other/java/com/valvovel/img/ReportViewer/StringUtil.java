/*
 * Searches case-insensitively for a substring and returns the first matching index at or after a
 * start position, or -1 if there is none.
 */
package com.valvovel.img.ReportViewer;

public class StringUtil {
  public static int indexOfIgnoreCase(String s, String sub) {
    return indexOfIgnoreCase(s, sub, 0);
  }

  public static int indexOfIgnoreCase(String s, String sub, int start) {
    if (start < 0)
      start = 0;
    // A start past the last possible offset skips the loop, so the result is -1.
    int stopSearch = s.length() - sub.length();
    for (int i = start; i <= stopSearch; i++)
      if (s.regionMatches(true, i, sub, 0, sub.length()))
        return i;

    return -1;
  }
}
