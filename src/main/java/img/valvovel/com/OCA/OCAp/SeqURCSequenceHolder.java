/*
 * Holds a two-dimensional nameValuePair array for the CDR streams; send and receive use one
 * descriptor string, and receive replaces value with the decoded array.
 */
package img.valvovel.com.OCA.OCAp;

import img.valvovel.com.OCA.nameValuePair;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;

import java.io.IOException;

public class SeqURCSequenceHolder
    implements Holder
{

    public nameValuePair value[][];

    public SeqURCSequenceHolder()
    {
        // Only the outer dimension is allocated, with length zero, so value starts as an empty
        // array rather than null.
        value = new nameValuePair[0][];
    }

    public SeqURCSequenceHolder(nameValuePair anamevaluepair[][])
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
