/*
 * Wraps a cellDatum array as a Holder parameter: send writes value under descriptor
 * "[LOCA.cellDatum;", and receive replaces value with the array the stream decodes under that same
 * descriptor. The no-argument constructor starts from an empty array rather than null.
 */
package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;

import java.io.IOException;

public class    SeqCellDatumSequenceHolder
    implements Holder
{

    public cellDatum [] value;

    public SeqCellDatumSequenceHolder()                   
    {
        value = new cellDatum [0];
    }

    public SeqCellDatumSequenceHolder(cellDatum [] arg)        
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
