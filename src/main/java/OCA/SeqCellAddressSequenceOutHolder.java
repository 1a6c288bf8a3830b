/*
 * OutHolder counterpart of SeqCellAddressSequenceHolder for int arrays: send writes value under
 * "[Lint;", and receive replaces it with the decoded array. The no-argument constructor supplies
 * an empty array, and set_value stores the reference it is given.
 */
package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;

import java.io.IOException;

public class    SeqCellAddressSequenceOutHolder
    implements OutHolder
{

    public int [] value;

    public SeqCellAddressSequenceOutHolder()                   
    {
        value = new int [0];
    }

    public SeqCellAddressSequenceOutHolder(int [] arg)        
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
