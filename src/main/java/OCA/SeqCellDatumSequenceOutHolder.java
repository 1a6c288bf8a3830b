/*
 * OutHolder counterpart of SeqCellDatumSequenceHolder for cellDatum arrays: send writes value
 * under "[LOCA.cellDatum;", and receive replaces it with the array decoded under that descriptor.
 * The no-argument constructor supplies an empty array, and set_value stores the reference it is
 * given.
 */
package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;

import java.io.IOException;

public class    SeqCellDatumSequenceOutHolder
    implements OutHolder
{

    public cellDatum [] value;

    public SeqCellDatumSequenceOutHolder()                   
    {
        value = new cellDatum [0];
    }

    public SeqCellDatumSequenceOutHolder(cellDatum [] arg)        
    {
        set_value(arg);
    }

    public void set_value(cellDatum [] arg)      
    {
        value = arg;
    }

    public cellDatum [] value()
    {
        return value;
    }
    
    public void send(CDROutputStream out) throws IOException
    {
        out.send_object_with_type (value,"[LOCA.cellDatum;");
    }

    public void receive(CDRInputStream in) throws IOException
    {
        value = (cellDatum []) in.receive_array("[LOCA.cellDatum;");
    }
}
