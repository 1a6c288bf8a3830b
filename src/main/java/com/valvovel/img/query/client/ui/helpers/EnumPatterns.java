/*
 * Enumerates candidate SimpleDateFormat patterns for date or time text: first the default locale's
 * short pattern, then each common pattern with its '_' placeholders replaced by every separator in
 * turn. The constructor picks the date or time tables, and hasMoreElements and nextElement walk
 * them with the two indexes iPattern and iSep.
 */
package com.valvovel.img.query.client.ui.helpers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Enumeration;

class EnumPatterns implements Enumeration
{
    public EnumPatterns(int enum_type)
    {
        // Any type other than ENUM_TIME_FORMAT selects the date tables.
        if(enum_type == ENUM_TIME_FORMAT)
        {
            arySeparators = commonTimeSeparator;
            aryPatterns   = commonTimeFormat;
            //use system default pattern
            localeDefault = ((SimpleDateFormat)DateFormat.getTimeInstance(DateFormat.SHORT)).toPattern();
        }
        else
        {
            arySeparators = commonDateSeparator;
            aryPatterns   = commonDateFormat;
            //use system default pattern
            localeDefault = ((SimpleDateFormat)DateFormat.getDateInstance(DateFormat.SHORT)).toPattern();
        }

    }
    public boolean hasMoreElements()
    {
        // True while a later pattern exists or the current one still has separators left; after
        // the last separator of the last pattern both tests fail.
        if((iPattern < aryPatterns.length - 1) || (iSep < arySeparators.length))
            return true;
        else
            return false;
    }

    public Object nextElement()
    {
        if(iPattern == -1)
        {
            iPattern++;
            
            return localeDefault;
        }
        else
        {
            // For example "h_mm_ss a" with ':' gives "h:mm:ss a", then with '.' gives "h.mm.ss a".
            String str = aryPatterns[iPattern].replace('_', arySeparators[iSep]);
            iSep++;
    
            // The last pattern keeps its index so that hasMoreElements ends on iSep; a date
            // enumeration yields 1 + 18 × 4 = 73 strings, a time one 1 + 6 × 2 = 13.
            if((iSep >= arySeparators.length) && (iPattern < aryPatterns.length - 1))
            {
                iSep = 0;
                iPattern++;
            }
    
            return str;
        }
    }

    int iPattern = -1;
    int iSep     =  0;
    char[] arySeparators;
    String[] aryPatterns;
    String   localeDefault;

    static final int ENUM_DATE_FORMAT = 1;
    static final int ENUM_TIME_FORMAT = 2;

    // put all frequently used date pattern here
    static final char[] commonDateSeparator = { '/', '-', '.', ' '};
    static final String[] commonDateFormat  = {
        "yyyy_MMM_dd",
        "MMM_dd_yyyy",
        "dd_MMM_yyyy",
        "yyyy_M_dd",

        "MMM dd, yyyy",      // March 3, 2000
        "dd MMM, yyyy",      // 3 March, 2000
        "MMM dd,yyyy",      //June 18,2000
        "dd MMM,yyyy",      //18 June,2000

        "yy_MMM_dd",
        "MMM_dd_yy",
        "dd_MMM_yy",
        "yy_M_dd",
        "MMM dd, yy",      // March 3, 99
        "dd MMM, yy",      // 3 March, 99
        "MMM dd,yy",      //June 18,99
        "dd MMM,yy",      //18 June,99

        "MMM_dd",
        "dd_MMM"
    };

    // put frequent used time pattern here
    static final char[] commonTimeSeparator = { ':', '.'};
    static final String[] commonTimeFormat  = {
        "h_mm_ss a",            //2:18:39 PM
        "h_mm_ssa",             //2:18:39PM
        "H_mm_ss",              //14:18:39
        "h_mm a",            //2:18 PM
        "h_mma",             //2:18PM
        "H_mm"              //14:18
    };
}
