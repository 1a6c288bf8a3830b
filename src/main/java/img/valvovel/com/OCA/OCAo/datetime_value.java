/*
 * Carries a date as separate year, month and day shorts plus an int time, and writes and reads
 * them over a CDR stream in the fixed order year, month, day, time.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Struct;

import java.io.IOException;

public final class datetime_value
    implements    Struct
{
    /**
     *Public constructor
     */
    public datetime_value(
                    short year__, 
                    short month__, 
                    short day__, 
                    int time__
                    )
    {
        year = year__;
        month = month__;
        day = day__;
        // No range checks are made on any part, and the default constructor leaves every field at
        // 0.
        time = time__;
    }

    /**
     *Default constructor
     */
    public datetime_value()
    {
    }

    public void send(CDROutputStream __stream)
        throws IOException
    {
        __stream.send_object(year);
        __stream.send_object(month);
        __stream.send_object(day);
        __stream.send_object(time);
    }

    public void receive(CDRInputStream __stream)
        throws IOException
    {
        // Each read mirrors send field for field; reordering either side would shift every later
        // value in the stream.
        year = __stream.read_object(year);
        month = __stream.read_object(month);
        day = __stream.read_object(day);
        time = __stream.read_object(time);
    }

    public short year;
    public short month;
    public short day;
    public int time;
}
