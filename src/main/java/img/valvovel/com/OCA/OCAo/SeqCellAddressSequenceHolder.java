/*
 * Carries an int sequence as an in/out parameter of a remote call: send writes it to a CDR stream
 * and receive replaces it with what the stream holds.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;

import java.io.IOException;

public class SeqCellAddressSequenceHolder
	implements Holder
{
    public int value[];

    public SeqCellAddressSequenceHolder()
    {
        // Starts as an empty array, so value is not null until something null is stored.
        value = new int[0];
    }

    public SeqCellAddressSequenceHolder( final int[] initial )
    {
        set_value( initial );
    }

    public void set_value( final int[] initial )
    {
        // Stores the caller's array itself, not a copy, so later changes to that array show
        // through value.
        value = initial;
    }

    public int[] value()
    {
        return value;
    }

    public void send( final CDROutputStream target ) throws IOException
    {
        target.send_object_with_type( value, "[Lint;" );
    }

    public void receive( final CDRInputStream source ) throws IOException
    {
        // Replaces value with the array read from the stream.
        value = (int[])source.receive_array("[Lint;");
    }
}
