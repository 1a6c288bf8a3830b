/*
 * Holds an array of fieldlist_value for the CDR streams: send writes it with the type descriptor
 * string, and receive replaces value with a newly decoded array read with that same string, so
 * changing one string without the other breaks the round trip.
 */
package img.valvovel.com.OCA.OCAp;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;

import java.io.IOException;

public class SeqFieldListSequenceHolder
    implements Holder
{

    public fieldlist_value value[];

    public SeqFieldListSequenceHolder()
    {
        // Starts empty rather than null.
        value = new fieldlist_value[0];
    }

    public SeqFieldListSequenceHolder(fieldlist_value afieldlist_value[])
    {
        set_value(afieldlist_value);
    }

    public void set_value(fieldlist_value afieldlist_value[])
    {
        value = afieldlist_value;
    }

    public fieldlist_value[] value()
    {
        return value;
    }

    public void send(CDROutputStream cdroutputstream)
        throws IOException
    {
        cdroutputstream.send_object_with_type(value, "[Limg.valvovel.com.OCA.OCAp.fieldlist_value;");
    }

    public void receive(CDRInputStream cdrinputstream)
        throws IOException
    {
        value = (fieldlist_value[])cdrinputstream.receive_array("[Limg.valvovel.com.OCA.OCAp.fieldlist_value;");
    }
}
