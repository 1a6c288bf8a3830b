/*
 * The out-parameter counterpart of the dimension sequence holder, implementing OutHolder. value
 * starts as an empty array, and set_value replaces it. send marshals it under the
 * "[L…OSCADimension;" signature, and receive overwrites value with the array decoded under that
 * same signature, which must match.
 */
package img.valvovel.com.OSCA.OSCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;

import java.io.IOException;

public class SeqOSCADimensionSequenceOutHolder
    implements OutHolder 
{
    public OSCADimension[] value;

    public SeqOSCADimensionSequenceOutHolder()
    {
        this.value = new OSCADimension[0];
    }

    public SeqOSCADimensionSequenceOutHolder ( OSCADimension[] initial)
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
