/*
 * OutHolder form of the tuple_value array holder: value starts empty, set_value stores the
 * reference it is given, and send and receive share one type descriptor string.
 */
package img.valvovel.com.OCA.OCAp;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;

import java.io.IOException;

public class SeqTupleSequenceOutHolder
    implements OutHolder
{

    public tuple_value value[];

    public SeqTupleSequenceOutHolder()
    {
        value = new tuple_value[0];
    }

    public SeqTupleSequenceOutHolder(tuple_value atuple_value[])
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
        cdroutputstream.send_object_with_type(value, "[Limg.valvovel.com.OCA.OCAp.tuple_value;");
    }

    public void receive(CDRInputStream cdrinputstream)
        throws IOException
    {
        // Any array held before this call is dropped; the holder then refers only to the decoded
        // one.
        value = (tuple_value[])cdrinputstream.receive_array("[Limg.valvovel.com.OCA.OCAp.tuple_value;");
    }
}
