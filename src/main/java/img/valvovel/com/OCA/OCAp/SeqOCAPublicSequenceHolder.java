/*
 * Holds an array of org.omg.CORBA.Object references for the CDR streams; receive replaces value
 * with the array decoded under the same descriptor string that send writes with.
 */
package img.valvovel.com.OCA.OCAp;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;

import java.io.IOException;

public class SeqOCAPublicSequenceHolder
    implements Holder
{

    public org.omg.CORBA.Object value[];

    public SeqOCAPublicSequenceHolder()
    {
        // Starts as an empty array, so value() returns null only after set_value or the
        // constructor is given null.
        value = new org.omg.CORBA.Object[0];
    }

    public SeqOCAPublicSequenceHolder(org.omg.CORBA.Object aobject[])
    {
        set_value(aobject);
    }

    public void set_value(org.omg.CORBA.Object aobject[])
    {
        value = aobject;
    }

    public org.omg.CORBA.Object[] value()
    {
        return value;
    }

    public void send(CDROutputStream cdroutputstream)
        throws IOException
    {
        cdroutputstream.send_object_with_type(value, "[Lorg.omg.CORBA.Object;");
    }

    public void receive(CDRInputStream cdrinputstream)
        throws IOException
    {
        value = (org.omg.CORBA.Object[])(org.omg.CORBA.Object[])cdrinputstream.receive_array("[Lorg.omg.CORBA.Object;");
    }
}
