package com.valvovel.img.query.client.ui.helpers;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;

public class  DateTextParser {
  protected static DateFormat dateParser=null;
  public DateTextParser() {
    // The formatter and the pattern list are static and are built only by the first instance;
    // applyPattern later changes the shared formatter.
    if (dateParser == null) {//create once
      dateParser = DateFormat.getDateTimeInstance();
      dateParser.setLenient(false);
      // All parsing is in GMT, so the results do not depend on the local zone.
      dateParser.setTimeZone(new SimpleTimeZone(0,"GMT"));

      preferredFormats = new String [] {
//Date.toString() format
  "EEE MMM dd HH:mm:ss zzz yyyy", //Sun Nov 10 15:15:59 GMT 1999
//default locale date-time pattern
  ((SimpleDateFormat)dateParser).toPattern()
      };
    }
  }

//convert textual representation of date to corresponding Date object (or null if not parse-able)
//if no preferred format matches, a date part and a following time part are parsed separately and merged
  public Date parseToDate(String text) {
    ParsePosition pos=null;

//1. preferred full date-time formats
    pos = new ParsePosition(0);
    Date d = parseImpl(text, pos, new Enumeration() {
      private int enumIdx;

      public boolean hasMoreElements() {
        if (enumIdx >= preferredFormats.length)
          return false;
        return true;
      }

      public Object nextElement() {
        return preferredFormats[enumIdx++];
      }
    });
    // Because of the fall-through below, pos is still at 0 when a preferred format has failed.
    if (d!=null) return d;
//2. date part
    d = parseImpl(text, pos, new EnumPatterns(EnumPatterns.ENUM_DATE_FORMAT));
//3. time part
    int len = text.length();
    int idx = pos.getIndex();
    boolean isDateOK = (d != null);
    Date t = null;
    // The time part is tried only when at least two characters remain after the date.
    if (idx < len-1) {
      if(isDateOK && len > idx+1) {
        // The one character after a parsed date is skipped as its separator. If the date failed,
        // the time is tried from where the date attempt left pos.
        pos.setIndex(idx+1);// skip the separator after the date
      }
      t = parseImpl(text, pos, new EnumPatterns(EnumPatterns.ENUM_TIME_FORMAT));
    }
    Date result = mergeDateTime(d, t);
    return result;
  }

  //tries each pattern from the same start index until one parses
  protected Date parseImpl(String text, ParsePosition pos, Enumeration patterns) {
    Date result = null;
    String pat = "";
    int origIdx = pos.getIndex();
    while (patterns.hasMoreElements() && result == null) {
      pat = (String)patterns.nextElement();
      ((SimpleDateFormat)dateParser).applyPattern(pat);
      // Each failed attempt can move the index, so every pattern starts again from the same index.
      pos.setIndex(origIdx);//clean start each try
      try {
        result = (Date)dateParser.parseObject(text, pos);
      } catch (IllegalArgumentException e) {} catch (StringIndexOutOfBoundsException e2) {} catch (NullPointerException e3) {}
    }

//month and day without year: use the current year
    if (result != null && pat.indexOf('M') >= 0 && pat.indexOf('d') >= 0 && pat.indexOf('y') < 0) {
      result.setYear((new Date()).getYear());
    }

    return result;
  }

  //either argument may be null; missing parts are taken from now
  protected Date mergeDateTime(Date d, Date t) {
    if (d == null && t == null)
      return null;

    Date now = new Date();
    Calendar result = new GregorianCalendar(new SimpleTimeZone(0,"GMT"));
    int yr=0,mo=0,da=0, hr=0,mi=0,se=0;
    if (d != null) {
      result.setTime(d);
    } else {
      result.setTime(now);
    }
    yr = result.get(Calendar.YEAR); mo = result.get(Calendar.MONTH); da = result.get(Calendar.DAY_OF_MONTH);
    if (t != null) {
      result.setTime(t);
    } else {
      result.setTime(now);
    }
    hr=result.get(Calendar.HOUR_OF_DAY); mi=result.get(Calendar.MINUTE); se=result.get(Calendar.SECOND);
    result.set(yr, mo, da, hr, mi, se);
    return result.getTime();
  }

  static String[] preferredFormats;
}
