/*
 * Enumeration of five severity levels, codes 0 (sev_none) through 4 (sev_fatal), as shared
 * singletons holding integer codes. from_int maps a code to its constant, send writes the code,
 * receiveEnum reads a code and maps it, and receive overwrites this instance's code with the one
 * read.
 */
package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;

import java.io.IOException;

public final class severity implements jacorb.Orb.Enum
{
    /**
     * Stays -1 until a code is assigned; an instance built with the public constructor keeps it
     * and would send -1.
     */
    private int value = -1;
    public static final int _sev_none = 0;
    public static final severity sev_none = new severity(_sev_none);
    public static final int _sev_info = 1;
    public static final severity sev_info = new severity(_sev_info);
    public static final int _sev_warning = 2;
    public static final severity sev_warning = new severity(_sev_warning);
    public static final int _sev_error = 3;
    public static final severity sev_error = new severity(_sev_error);
    public static final int _sev_fatal = 4;
    public static final severity sev_fatal = new severity(_sev_fatal);

    public int value ()
    {
        return value;
    }

    public static severity from_int (int i)
    {
        // Unknown codes, such as 5 or -1, return null rather than throwing.
        switch (i)
        {
        case _sev_none:
            return sev_none;
        case _sev_info:
            return sev_info;
        case _sev_warning:
            return sev_warning;
        case _sev_error:
            return sev_error;
        case _sev_fatal:
            return sev_fatal;
        default:
            return null;
        }
    }

    private severity (int _value)
    {
        value = _value;
    }

    public severity()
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
