/*
 * Enumeration of four access modes, codes 0 through 3, held as shared singletons with their
 * integer codes. send writes the code; receiveEnum reads a code and returns the matching constant
 * via from_int, and receive replaces the code held by this instance.
 */
package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;

import java.io.IOException;

public final class str_acc_mode implements jacorb.Orb.Enum
{
    /**
     * Holds -1 for objects made with the public constructor, a code from_int does not map.
     */
    private int value = -1;
    public static final int _sam_none = 0;
    public static final str_acc_mode sam_none = new str_acc_mode(_sam_none);
    public static final int _sam_shared = 1;
    public static final str_acc_mode sam_shared = new str_acc_mode (_sam_shared);
    public static final int _sam_exclusive = 2;
    public static final str_acc_mode sam_exclusive = new str_acc_mode (_sam_exclusive);
    public static final int _sam_transaction = 3;
    public static final str_acc_mode sam_transaction = new str_acc_mode (_sam_transaction);

    public int value ()
    {
        return value;
    }

    public static str_acc_mode from_int (int i)
    {
        // Returns null for anything outside 0 to 3, such as 4; in-range codes give the same shared
        // instances each time.
        switch (i)
        {
        case _sam_none:
            return sam_none;
        case _sam_shared:
            return sam_shared;
        case _sam_exclusive:
            return sam_exclusive;
        case _sam_transaction:
            return sam_transaction;
        default:
            return null;
        }
    }

    private str_acc_mode (int _value)
    {
        value = _value;
    }

    public str_acc_mode()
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
