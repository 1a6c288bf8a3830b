/*
 * Enumeration of four field modes, codes 0 through 3, each a shared singleton holding its integer
 * code. send writes that code; receiveEnum reads one and returns the matching constant through
 * from_int, whereas receive writes the read code into this instance.
 */
package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;

import java.io.IOException;

public final class fld_cons_mode implements jacorb.Orb.Enum
{
    /**
     * Stays -1 for objects built with the public constructor; no constant uses it.
     */
    private int value = -1;
    public static final int _fcm_none = 0;
    public static final fld_cons_mode fcm_none = new fld_cons_mode(_fcm_none);
    public static final int _fcm_sum = 1;
    public static final fld_cons_mode fcm_sum = new fld_cons_mode(_fcm_sum);
    public static final int _fcm_avg = 2;
    public static final fld_cons_mode fcm_avg = new fld_cons_mode(_fcm_avg);
    public static final int _fcm_calc = 3;
    public static final fld_cons_mode fcm_calc = new fld_cons_mode(_fcm_calc);

    public int value ()
    {
        return value;
    }

    public static fld_cons_mode from_int (int i)
    {
        // Any code outside 0 to 3, for example 4 or -1, returns null, so callers must check the
        // result.
        switch (i)
        {
        case _fcm_none:
            return fcm_none;
        case _fcm_sum:
            return fcm_sum;
        case _fcm_avg:
            return fcm_avg;
        case _fcm_calc:
            return fcm_calc;
        default:
            return null;
        }
    }

    private fld_cons_mode (int _value)
    {
        value = _value;
    }

    public fld_cons_mode()
    {
    }

    public void send( CDROutputStream out )
        throws IOException
    {
        out.send_object( value );
    }

    public jacorb.Orb.Enum receiveEnum
        ( CDRInputStream input )
        throws IOException
    {
        return from_int( input.readInt() );
    }

    public void receive( CDRInputStream input )
        throws IOException
    {
        value = input.readInt();
    }
}
