/*
 * OutHolder form of the two-dimensional nameValuePair array holder; send and receive share one
 * descriptor string, and set_value stores the given array itself without copying.
 */
package img.valvovel.com.OCA.OCAp;

import img.valvovel.com.OCA.nameValuePair;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;

import java.io.IOException;

public class SeqURCSequenceOutHolder
    implements OutHolder
{

    public nameValuePair value[][];

    public SeqURCSequenceOutHolder()
    {
        // Starts with an outer array of length zero and no inner arrays, so value() returns an
        // empty array rather than null before anything is set.
        value = new nameValuePair[0][];
    }

    public SeqURCSequenceOutHolder(nameValuePair anamevaluepair[][])
    {
        set_value(anamevaluepair);
    }

    public void set_value(nameValuePair anamevaluepair[][])
    {
        value = anamevaluepair;
    }

    public nameValuePair[][] value()
    {
        return value;
    }

    public void send(CDROutputStream cdroutputstream)
        throws IOException
    {
        cdroutputstream.send_object_with_type(value, "[Limg.valvovel.com.OCA.nameValuePair[];");
    }

    public void receive(CDRInputStream cdrinputstream)
        throws IOException
    {
        value = (nameValuePair[][])cdrinputstream.receive_array("[Limg.valvovel.com.OCA.nameValuePair[];");
    }
}
