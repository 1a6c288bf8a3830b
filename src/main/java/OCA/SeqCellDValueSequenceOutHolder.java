/*
 * OutHolder counterpart of SeqCellDValueSequenceHolder for double arrays: send writes value under
 * "[Ldouble;", and receive replaces it with the decoded array. The no-argument constructor
 * supplies an empty array, and set_value stores the reference it is given.
 */
package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;

import java.io.IOException;

public class    SeqCellDValueSequenceOutHolder
    implements OutHolder
{

    public double [] value;

    public SeqCellDValueSequenceOutHolder()                   
    {
        value = new double [0];
    }

    public SeqCellDValueSequenceOutHolder(double [] arg)        
    {
        set_value(arg);
    }

    public void set_value(double [] arg)      
    {
        value = arg;
    }

    public double [] value()
    {
        return value;
    }
    
    public void send(CDROutputStream out) throws IOException
    {
        out.send_object_with_type (value,"[Ldouble;");
    }

    public void receive(CDRInputStream in) throws IOException
    {
        value = (double []) in.receive_array("[Ldouble;");
    }
}
