package com.valvovel.img.query.client.ui.helpers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import org.junit.jupiter.api.Test;

/** A date and time typed into a value box of the query dialogs becomes a date (in GMT). */
class DateTextParserTest {
    static String gmt(Date d) {
        Calendar c = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
        c.setTime(d);
        return String.format("%tF %<tT", c);
    }

    @Test
    void parsesDateThenTimeInEitherClock() {
        DateTextParser parser = new DateTextParser();
        assertEquals("2000-03-03 14:18:39", gmt(parser.parseToDate("2000-03-03 14:18:39")));
        assertEquals("2000-03-03 14:18:39", gmt(parser.parseToDate("2000/Mar/03 2:18:39 PM")));
    }

    @Test
    void refusesDayThatMonthLacks() {
        assertNull(new DateTextParser().parseToDate("2000-02-30 10:00:00"));
    }
}
