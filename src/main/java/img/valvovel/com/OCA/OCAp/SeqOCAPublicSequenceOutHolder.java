/*
 * OutHolder form of the object-reference array holder; send writes value under one type descriptor
 * string and receive reads a new array under the same string.
 */
package img.valvovel.com.OCA.OCAp;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;

import java.io.IOException;

public class SeqOCAPublicSequenceOutHolder
    implements OutHolder
{

    public org.omg.CORBA.Object value[];

    public SeqOCAPublicSequenceOutHolder()
    {
        value = new org.omg.CORBA.Object[0];
    }

    public SeqOCAPublicSequenceOutHolder(org.omg.CORBA.Object aobject[])
    {
        set_value(aobject);
    }

    /**
     * Keeps the caller's array itself rather than a copy, so edits made to it after this call are
     * what send later writes.
     */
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
