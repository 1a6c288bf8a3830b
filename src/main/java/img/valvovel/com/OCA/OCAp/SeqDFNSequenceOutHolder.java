/*
 * Same int-array container as the Holder variant but implementing OutHolder: it starts with an
 * empty array, set_value keeps the given array itself, and send and receive use one type
 * descriptor string, so the two sides stay matched.
 */
package img.valvovel.com.OCA.OCAp;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;

import java.io.IOException;

public class SeqDFNSequenceOutHolder
    implements OutHolder
{

    public int value[];

    public SeqDFNSequenceOutHolder()
    {
        value = new int[0];
    }

    public SeqDFNSequenceOutHolder(int ai[])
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
