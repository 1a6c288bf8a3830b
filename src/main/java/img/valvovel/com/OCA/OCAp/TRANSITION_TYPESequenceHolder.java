/*
 * Holds an array of operation_value for the CDR streams; send writes it under a type descriptor
 * string and receive reads a new array under that same string, replacing whatever value held.
 */
package img.valvovel.com.OCA.OCAp;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;

import java.io.IOException;

public class TRANSITION_TYPESequenceHolder
    implements Holder
{

    public operation_value value[];

    public TRANSITION_TYPESequenceHolder()
    {
        // Empty array until set_value or receive gives it one, so value() is not null at first.
        value = new operation_value[0];
    }

    public TRANSITION_TYPESequenceHolder(operation_value aoperation_value[])
    {
        set_value(aoperation_value);
    }

    public void set_value(operation_value aoperation_value[])
    {
        value = aoperation_value;
    }

    public operation_value[] value()
    {
        return value;
    }

    public void send(CDROutputStream cdroutputstream)
        throws IOException
    {
        cdroutputstream.send_object_with_type(value, "[Limg.valvovel.com.OCA.OCAp.operation_value;");
    }

    public void receive(CDRInputStream cdrinputstream)
        throws IOException
    {
        value = (operation_value[])cdrinputstream.receive_array("[Limg.valvovel.com.OCA.OCAp.operation_value;");
    }
}
