package com.valvovel.img.query.client.ui.helpers;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.TimeZone;

public class DateTextParser {

    /**
     * Shared by all instances and reconfigured by applyPattern on each parse, so concurrent
     * parsing from several threads is unsafe.
     */
    protected static DateFormat dateParser;

    // date and time formats in preferred order
    static String[] preferredFormats;

    /**
     * Constructor for default locale.
     */
    public DateTextParser() {
        // Only the first instance sets up the shared parser and format list; later instances reuse
        // them.
        if (dateParser == null) {
            dateParser = DateFormat.getDateTimeInstance();
            dateParser.setLenient(false);
            dateParser.setTimeZone(TimeZone.getDefault());
            // The fixed pattern matches the output of Date.toString, so such text parses back; the
            // locale's date-time pattern is tried next.
            preferredFormats = new String[] { "EEE MMM dd HH:mm:ss zzz yyyy",
                ((SimpleDateFormat) DateFormat.getDateTimeInstance()).toPattern()
            };
        }
    }

    /**
     * Attempt to parse the text into a date with every date format available
     * and return the first match.  Return null for no match.
     */
    public Date parseToDate (String text) {
        ParsePosition pp = new ParsePosition(0);
        // try date and time first
        Date d = parseImpl(text, pp, new Enumeration() {
            private int enumIdx = 0;

            public boolean hasMoreElements() {
                if (enumIdx >= preferredFormats.length)
                    return false;
                return true;
            }

            public Object nextElement() {
                return preferredFormats[enumIdx++];
            }
        });
        if (d != null)
            return d;

        // if that failed, try date only, then time only, and merge the results
        Date dateOnly = parseImpl(text, pp, new EnumPatterns(1));
        Date timeOnly = null;
        int len = text.length();
        int curIdx = pp.getIndex();
        // A time is attempted only if at least two characters remain after the current position.
        if (curIdx < len - 1) {  // traverse to next component and try
            // if a date was parsed, skip one character past it before parsing the time
            if (dateOnly != null && len > curIdx + 1) {
                // Skips one separator character between the date and time parts, for example the
                // space in "5/3/99 10:30".
                pp.setIndex(curIdx + 1);
            }
            timeOnly = parseImpl(text, pp, new EnumPatterns(2));
        }

        return mergeDateTime(dateOnly, timeOnly);
    }

    /**
     * Implementation parses text according to the enumerator's elements.
     * @return the Date object resulted or null.  ParsePosition on input
     *         can advance or remain unchanged depending on parsing result
     */
    protected Date parseImpl(String text, ParsePosition pp, Enumeration patterns) {
        Object r = null;
        String usedPattern = "";
        // Every pattern starts from the same index, so a failed attempt cannot shift where the
        // next one begins.
        int currIdx = pp.getIndex();
        while (patterns.hasMoreElements() && r == null) {
            usedPattern = (String) patterns.nextElement();
            ((SimpleDateFormat) dateParser).applyPattern(usedPattern);
            pp.setIndex(currIdx);
            try {
                // Errors from the parser are swallowed and count as no match, so the next pattern
                // is tried.
                r = dateParser.parseObject(text, pp);
            } catch (NumberFormatException nfe) {  // parse error
            } catch (IllegalArgumentException iae) {  // parse error
            } catch (StringIndexOutOfBoundsException oobe) {  // parse error
            } catch (NullPointerException npe) {}
        }
        if (r != null) {
            // check whether to set year when pattern contains month and day but no year
            if (usedPattern.indexOf('M') >= 0 && usedPattern.indexOf('d') >= 0 &&
                    usedPattern.indexOf('y') < 0)
                ((Date) r).setYear((new Date()).getYear());
        }
        return (Date) r;
    }

    /**
     * merge a date and a time object into one.
     * @param dateOnly Date object with only date
     * @param timeOnly Date object with only time
     * @return null if both are null; a missing part is taken from today at midnight
     */
    protected Date mergeDateTime(Date dateOnly, Date timeOnly) {
        // dateOnly could be null if only parsed a time, for example
        if (dateOnly == null && timeOnly == null)
            return null;

        Calendar calDefault = Calendar.getInstance();
        // setup a calendar with current date and 0 time
        Date tdNow = new Date();
        // getYear counts from 1900, so 99 becomes 1999; the time is set to 00:00:00.
        calDefault.set(tdNow.getYear() + 1900, tdNow.getMonth(), tdNow.getDate(), 0, 0, 0);

        Calendar calDate = Calendar.getInstance(), calTime = Calendar.getInstance();
        // A missing part falls back to today at midnight, so a time alone gives that time today
        // and a date alone gives midnight.
        calDate.setTime(dateOnly != null ? dateOnly : calDefault.getTime());
        calTime.setTime(timeOnly != null ? timeOnly : calDefault.getTime());

        // Milliseconds of the new calendar are not cleared, so the result may carry the current
        // millisecond.
        Calendar calMerged = Calendar.getInstance();
        // use date provided
        calMerged.set(calDate.get(Calendar.YEAR),
                calDate.get(Calendar.MONTH),
                calDate.get(Calendar.DATE));
        // use time provided
        calMerged.set(Calendar.HOUR_OF_DAY, calTime.get(Calendar.HOUR_OF_DAY));
        calMerged.set(Calendar.MINUTE, calTime.get(Calendar.MINUTE));
        calMerged.set(Calendar.SECOND, calTime.get(Calendar.SECOND));

        return calMerged.getTime();
    }
}
