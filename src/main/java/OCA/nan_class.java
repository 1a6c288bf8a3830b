/*
 * Enumeration of nine kinds of not-a-number, codes 0 through 8, kept as shared singletons carrying
 * their integer codes. datum_value holds one of these in its nan branch, chosen when its
 * discriminator's value is 1, and reads it back with receive_object. send writes only the integer
 * code; receiveEnum turns a read code into a constant through from_int, while receive stores the
 * read code in the current instance.
 */
package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;

import java.io.IOException;

public final class nan_class
    implements jacorb.Orb.Enum
{
    /**
     * Default -1 for instances from the public constructor; it matches none of the nine codes.
     */
    private int value = -1;
    public static final int _nan_none = 0;
    public static final nan_class nan_none = new nan_class(_nan_none);
    public static final int _nan_special = 1;
    public static final nan_class nan_special = new nan_class(_nan_special);
    public static final int _nan_null = 2;
    public static final nan_class nan_null = new nan_class(_nan_null);
    public static final int _nan_invalid = 3;
    public static final nan_class nan_invalid = new nan_class(_nan_invalid);
    public static final int _nan_uninit = 4;
    public static final nan_class nan_uninit = new nan_class(_nan_uninit);
    public static final int _nan_notgot = 5;
    public static final nan_class nan_notgot = new nan_class(_nan_notgot);
    public static final int _nan_generic = 6;
    public static final nan_class nan_generic = new nan_class(_nan_generic);
    public static final int _nan_calcfield = 7;
    public static final nan_class nan_calcfield = new nan_class(_nan_calcfield);
    public static final int _nan_mark = 8;
    public static final nan_class nan_mark = new nan_class(_nan_mark);

    public int value ()
    {
        return value;
    }

    public static nan_class from_int (int i)
    {
        // Codes outside 0 to 8 fall to default and return null, for example 9; in-range results
        // are the shared constants, so == comparison works.
        switch (i)
        {
        case _nan_none:
            return nan_none;
        case _nan_special:
            return nan_special;
        case _nan_null:
            return nan_null;
        case _nan_invalid:
            return nan_invalid;
        case _nan_uninit:
            return nan_uninit;
        case _nan_notgot:
            return nan_notgot;
        case _nan_generic:
            return nan_generic;
        case _nan_calcfield:
            return nan_calcfield;
        case _nan_mark:
            return nan_mark;
        default:
            return null;
        }
    }

    private nan_class (int _value)
    {
        value = _value;
    }

    public nan_class()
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
     * Unlike receiveEnum, this changes the object it is called on and does not check that the code
     * is in range.
     */
    public void receive( CDRInputStream input )
        throws IOException
    {
        value = input.readInt();
    }
}
