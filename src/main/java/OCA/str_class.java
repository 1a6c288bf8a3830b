/*
 * Enumeration of five value kinds, codes 0 through 4, as shared singletons holding integer codes.
 * from_int maps a code to its constant and backs receiveEnum, which reads one integer from the
 * stream; send writes the integer, and receive stores a read integer in the current instance.
 */
package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;

import java.io.IOException;

public final class str_class
    implements jacorb.Orb.Enum
{
    /**
     * -1 is left in place by the public constructor and matches no constant.
     */
    private int value = -1;
    public static final int _sc_none = 0;
    public static final str_class sc_none = new str_class(_sc_none);
    public static final int _sc_numeric_single = 1;
    public static final str_class sc_numeric_single = new str_class(_sc_numeric_single);
    public static final int _sc_numeric_double = 2;
    public static final str_class sc_numeric_double = new str_class(_sc_numeric_double);
    public static final int _sc_text = 3;
    public static final str_class sc_text = new str_class(_sc_text);
    public static final int _sc_date = 4;
    public static final str_class sc_date = new str_class(_sc_date);

    public int value ()
    {
        return value;
    }

    public static str_class from_int (int i)
    {
        // Codes outside 0 to 4, for example 5, give null; in-range codes give the shared
        // constants, so == comparisons hold.
        switch (i)
        {
        case _sc_none:
            return sc_none;
        case _sc_numeric_single:
            return sc_numeric_single;
        case _sc_numeric_double:
            return sc_numeric_double;
        case _sc_text:
            return sc_text;
        case _sc_date:
            return sc_date;
        default:
            return null;
        }
    }

    private str_class (int _value)
    {
        value = _value;
    }

    public str_class()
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

    /**
     * Changes this object's code without a range check, unlike receiveEnum, which returns a
     * constant or null.
     */
    public void receive( CDRInputStream input )
        throws IOException
    {
        value = input.readInt();
    }
}
