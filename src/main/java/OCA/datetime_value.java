/*
 * A struct of year, month and day as shorts plus an int time. send writes the four fields in that
 * order, and receive reads them back in the same order.
 */
package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Struct;

import java.io.IOException;

public final class datetime_value

 implements Struct
{
    public short year;
    public short month;
    public short day;
    public int time;

    public datetime_value(short _year,short _month,short _day,int _time) {
        year = _year;
        month = _month;
        day = _day;
        time = _time;
    }

    /**
     * Every field starts at zero until receive or the full constructor sets it.
     */
    public datetime_value() {
        this((short)0,(short)0,(short)0,0);
    }

    public void send(CDROutputStream _out) throws IOException {
        _out.send_object(year);
        _out.send_object(month);
        _out.send_object(day);
        _out.send_object(time);
    }

    public void receive(CDRInputStream _in) throws IOException {
        year = _in.read_object(year);
        month = _in.read_object(month);
        day = _in.read_object(day);
        time = _in.read_object(time);
    }




}
