/*
 * Holds an array of tuple_value for the CDR streams; the no-argument constructor gives an empty
 * array, set_value keeps the caller's array itself, and receive swaps in a freshly decoded one.
 */
package img.valvovel.com.OCA.OCAp;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;

import java.io.IOException;

public class SeqTupleSequenceHolder
    implements Holder
{

    public tuple_value value[];

    public SeqTupleSequenceHolder()
    {
        value = new tuple_value[0];
    }

    public SeqTupleSequenceHolder(tuple_value atuple_value[])
    {
        set_value(atuple_value);
    }

    public void set_value(tuple_value atuple_value[])
    {
        value = atuple_value;
    }

    public tuple_value[] value()
    {
        return value;
    }

    public void send(CDROutputStream cdroutputstream)
        throws IOException
    {
        // Uses the same descriptor string as receive, so both ends agree on the element type.
        cdroutputstream.send_object_with_type(value, "[Limg.valvovel.com.OCA.OCAp.tuple_value;");
    }

    public void receive(CDRInputStream cdrinputstream)
        throws IOException
    {
        value = (tuple_value[])cdrinputstream.receive_array("[Limg.valvovel.com.OCA.OCAp.tuple_value;");
    }
}
