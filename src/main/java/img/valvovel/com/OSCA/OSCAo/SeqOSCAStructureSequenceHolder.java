/*
 * Holds an array of OSCAStructure references for marshalling. It starts as an empty array unless
 * given one through the constructor or set_value. send writes the array with its array type
 * signature, and receive replaces value with the array read back under the same string. Both
 * strings must stay identical.
 */
package img.valvovel.com.OSCA.OSCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;

import java.io.IOException;

public class SeqOSCAStructureSequenceHolder
    implements Holder 
{
    public OSCAStructure[] value;

    public SeqOSCAStructureSequenceHolder()
    {
        this.value = new OSCAStructure[0];
    }

    public SeqOSCAStructureSequenceHolder ( OSCAStructure[] initial)
    {
        set_value( initial );
    }

    public void set_value(OSCAStructure[] initial)
    {
        value = initial;
    }

    public OSCAStructure[]value()
    {
        return value;
    }

    public void send (CDROutputStream _out ) throws IOException
    {
        _out.send_object_with_type(value,"[Limg.valvovel.com.OSCA.OSCAo.OSCAStructure;");

    }

    public void receive (CDRInputStream _in) throws IOException
    {
        value = (OSCAStructure[]) _in.receive_array("[Limg.valvovel.com.OSCA.OSCAo.OSCAStructure;");
    }
}
