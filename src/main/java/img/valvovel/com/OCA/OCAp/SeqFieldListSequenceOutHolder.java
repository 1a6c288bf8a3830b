/*
 * OutHolder counterpart of the fieldlist_value array holder: send and receive share one type
 * descriptor string, and receive discards the current array for the one decoded from the stream.
 */
package img.valvovel.com.OCA.OCAp;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;

import java.io.IOException;

public class SeqFieldListSequenceOutHolder
    implements OutHolder
{

    public fieldlist_value value[];

    public SeqFieldListSequenceOutHolder()
    {
        // Empty, not null, before anything is set.
        value = new fieldlist_value[0];
    }

    public SeqFieldListSequenceOutHolder(fieldlist_value afieldlist_value[])
    {
        set_value(afieldlist_value);
    }

    /**
     * Stores the given array itself, so later changes made by the caller show through value().
     */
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
