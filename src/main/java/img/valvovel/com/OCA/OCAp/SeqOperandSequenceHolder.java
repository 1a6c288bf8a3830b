/*
 * Holds an array of CORBA Any values for the CDR streams: it starts as an empty array, set_value
 * keeps the given array without copying, and send and receive use the same type descriptor string.
 */
package img.valvovel.com.OCA.OCAp;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;

import java.io.IOException;

import org.omg.CORBA.Any;

public class SeqOperandSequenceHolder
    implements Holder
{

    public Any value[];

    public SeqOperandSequenceHolder()
    {
        value = new Any[0];
    }

    public SeqOperandSequenceHolder(Any aany[])
    {
        set_value(aany);
    }

    public void set_value(Any aany[])
    {
        value = aany;
    }

    public Any[] value()
    {
        return value;
    }

    public void send(CDROutputStream cdroutputstream)
        throws IOException
    {
        cdroutputstream.send_object_with_type(value, "[Lorg.omg.CORBA.Any;");
    }

    public void receive(CDRInputStream cdrinputstream)
        throws IOException
    {
        // The decoded array replaces value outright.
        value = (Any[])cdrinputstream.receive_array("[Lorg.omg.CORBA.Any;");
    }
}
