/*
 * OutHolder form of the Any array holder; its value starts as an empty array and receive
 * overwrites it with the array decoded from the stream.
 */
package img.valvovel.com.OCA.OCAp;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;

import java.io.IOException;

import org.omg.CORBA.Any;

public class SeqOperandSequenceOutHolder
    implements OutHolder
{

    public Any value[];

    public SeqOperandSequenceOutHolder()
    {
        value = new Any[0];
    }

    public SeqOperandSequenceOutHolder(Any aany[])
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
        // Written with the same descriptor string that receive reads with, which keeps both
        // directions matched.
        cdroutputstream.send_object_with_type(value, "[Lorg.omg.CORBA.Any;");
    }

    public void receive(CDRInputStream cdrinputstream)
        throws IOException
    {
        value = (Any[])cdrinputstream.receive_array("[Lorg.omg.CORBA.Any;");
    }
}
