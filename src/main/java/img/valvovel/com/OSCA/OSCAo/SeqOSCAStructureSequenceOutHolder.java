package img.valvovel.com.OSCA.OSCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;

import java.io.IOException;

/**
* Out holder for a sequence of OSCAStructure values. It offers
* <code>set_value</code> and <code>value</code> to store and to retrieve
* the held array.
*
* @see OutHolder
*/

public class SeqOSCAStructureSequenceOutHolder 
    implements OutHolder
{
    public OSCAStructure[] value;

    public SeqOSCAStructureSequenceOutHolder ()
    {
        // Starts as an empty array, not null, so send has an array to write before any value is
        // set.
        this.value = new img.valvovel.com.OSCA.OSCAo.OSCAStructure[0];
    }

    public SeqOSCAStructureSequenceOutHolder (OSCAStructure[] initial)
    {
        set_value( initial );
    }

    public void set_value (OSCAStructure[] initial)
    {
        this.value = initial;
    }

    public OSCAStructure[] value ()
    {
        return value;
    }     

    public void send (CDROutputStream os) throws IOException
    {
        // The type string is the JVM array descriptor of OSCAStructure[] and must match the one
        // receive reads with.
        os.send_object_with_type( value, "[Limg.valvovel.com.OSCA.OSCAo.OSCAStructure;" );
    }

    public void receive (CDRInputStream is) throws IOException
    {
        Object arr = is.receive_array( "[Limg.valvovel.com.OSCA.OSCAo.OSCAStructure;" );
        // The stream returns Object; the cast assumes it built an OSCAStructure[] from the same
        // descriptor.
        value = (OSCAStructure[]) arr;
    }
} // class SeqOSCAStructureSequenceOutHolder
