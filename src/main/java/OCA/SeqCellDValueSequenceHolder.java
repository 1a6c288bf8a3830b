/*
 * Wraps a double array as a Holder parameter: send writes value under descriptor "[Ldouble;", and
 * receive replaces value with the array decoded under that same descriptor. The no-argument
 * constructor starts from an empty array rather than null.
 */
package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;

import java.io.IOException;

public class    SeqCellDValueSequenceHolder
    implements Holder
{

    public double [] value;

    public SeqCellDValueSequenceHolder()                   
    {
        value = new double [0];
    }

    public SeqCellDValueSequenceHolder(double [] arg)        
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
