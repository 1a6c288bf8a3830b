/*
 * Holds an array of OSCADimension for marshalling. The no-argument constructor starts with an
 * empty array, so value is not null unless a caller sets it. send writes the array with its array
 * type signature, and receive replaces value with an array read under the same signature. The two
 * strings must stay identical.
 */
package img.valvovel.com.OSCA.OSCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;

import java.io.IOException;

public class SeqOSCADimensionSequenceHolder
    implements Holder 
{
    public OSCADimension[] value;

    public SeqOSCADimensionSequenceHolder()
    {
        this.value = new OSCADimension[0];
    }

    public SeqOSCADimensionSequenceHolder ( OSCADimension[] initial)
    {
        set_value( initial );
    }

    public void set_value(OSCADimension[] initial)
    {
        value = initial;
    }

    public OSCADimension[]value()
    {
        return value;
    }

    public void send (CDROutputStream _out ) throws IOException
    {
        _out.send_object_with_type(value,"[Limg.valvovel.com.OSCA.OSCAo.OSCADimension;");

    }

    public void receive (CDRInputStream _in) throws IOException
    {
        value = (OSCADimension[]) _in.receive_array("[Limg.valvovel.com.OSCA.OSCAo.OSCADimension;");
    }
}
