/*
 * Wraps a float array as a Holder parameter: send writes value under descriptor "[Lfloat;", and
 * receive replaces value with the array decoded under that same descriptor. The no-argument
 * constructor starts from an empty array rather than null.
 */
package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;

import java.io.IOException;

public class    SeqCellSValueSequenceHolder
    implements Holder
{

    public float [] value;

    public SeqCellSValueSequenceHolder()                   
    {
        value = new float [0];
    }

    public SeqCellSValueSequenceHolder(float [] arg)        
    {
        set_value(arg);
    }

    public void set_value(float [] arg)      
    {
        value = arg;
    }

    public float [] value()
    {
        return value;
    }
    
    public void send(CDROutputStream out) throws IOException
    {
        out.send_object_with_type (value,"[Lfloat;");
    }

    public void receive(CDRInputStream in) throws IOException
    {
        value = (float []) in.receive_array("[Lfloat;");
    }
}
