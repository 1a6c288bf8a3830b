package com.valvovel.img.ReportViewer;

// String utility class
public class StringUtil {
    // Find the index of target in str (ignore case)
    public static int indexOfIgnoreCase(String str, String target) {
        return indexOfIgnoreCase(str, target, 0);
    }
    
    // Find the index of target in str (ignore case) starting at start
    public static int indexOfIgnoreCase(String str, String target, int start) {
        // A negative start is treated as 0. A start past the last possible match returns -1. Null
        // arguments throw NullPointerException. Example: ("Hello", "LL") gives 2.
        if (start < 0) start = 0;
        int count = target.length();
        int max = str.length() - count;
        for (int i = start; i <= max; ++i) {
            if (str.regionMatches(true, i, target, 0, count)) return i;
        }
        return -1;
    }
}
