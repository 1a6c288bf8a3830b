/*
 * OutHolder form of the operation_value array holder: value starts as an empty array, set_value
 * keeps the caller's array itself, and receive overwrites it with the decoded one.
 */
package img.valvovel.com.OCA.OCAp;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;

import java.io.IOException;

public class TRANSITION_TYPESequenceOutHolder
    implements OutHolder
{

    public operation_value value[];

    public TRANSITION_TYPESequenceOutHolder()
    {
        value = new operation_value[0];
    }

    public TRANSITION_TYPESequenceOutHolder(operation_value aoperation_value[])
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
        // Must use the same descriptor string as receive, or what one side writes the other cannot
        // read back.
        cdroutputstream.send_object_with_type(value, "[Limg.valvovel.com.OCA.OCAp.operation_value;");
    }

    public void receive(CDRInputStream cdrinputstream)
        throws IOException
    {
        value = (operation_value[])cdrinputstream.receive_array("[Limg.valvovel.com.OCA.OCAp.operation_value;");
    }
}
