/*
 * Mutable container for an int array that the CDR streams can write out or fill in; the
 * no-argument constructor starts with an empty array rather than null, and set_value keeps the
 * caller's array itself, without a copy.
 */
package img.valvovel.com.OCA.OCAp;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;

import java.io.IOException;

public class SeqDFNSequenceHolder
    implements Holder
{

    public int value[];

    public SeqDFNSequenceHolder()
    {
        value = new int[0];
    }

    public SeqDFNSequenceHolder(int ai[])
    {
        set_value(ai);
    }

    public void set_value(int ai[])
    {
        value = ai;
    }

    public int[] value()
    {
        return value;
    }

    public void send(CDROutputStream cdroutputstream)
        throws IOException
    {
        cdroutputstream.send_object_with_type(value, "[Lint;");
    }

    public void receive(CDRInputStream cdrinputstream)
        throws IOException
    {
        value = (int[])cdrinputstream.receive_array("[Lint;");
    }
}
