/*
 * Wraps an int array so it can travel as a Holder parameter: send writes value to a CDR stream
 * under descriptor "[Lint;", and receive replaces value with the array read back under the same
 * descriptor. The no-argument constructor starts from an empty array rather than null.
 */
package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;

import java.io.IOException;

public class    SeqCellAddressSequenceHolder
    implements Holder
{

    public int [] value;

    public SeqCellAddressSequenceHolder()                   
    {
        value = new int [0];
    }

    public SeqCellAddressSequenceHolder(int [] arg)        
    {
        set_value(arg);
    }

    public void set_value(int [] arg)      
    {
        value = arg;
    }

    public int [] value()
    {
        return value;
    }
    
    public void send(CDROutputStream out) throws IOException
    {
        out.send_object_with_type (value,"[Lint;");
    }

    public void receive(CDRInputStream in) throws IOException
    {
        value = (int []) in.receive_array("[Lint;");
    }
}
