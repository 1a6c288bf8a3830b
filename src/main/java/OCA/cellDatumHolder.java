/*
 * Holds a cellDatum in SerialHolderBase's value field; the no-arg constructor fills it with a new
 * cellDatum whose type and value are both null.
 */
package OCA;

import jacorb.Orb.Holder;
import jacorb.Orb.SerialHolderBase;

public class cellDatumHolder extends SerialHolderBase implements Holder
{
    public cellDatum type_marker = null;

    public cellDatumHolder ()
    {
        super();

        value = new cellDatum();
    }

    public cellDatumHolder (cellDatum value)
    {
        // Stores the argument as given, so null here leaves no cellDatum in the holder.
        set_value(value);
    }

    public void set_value(cellDatum value)
    {
        this.value = value;
    }

    public cellDatum value()
    {
        return (cellDatum) value;
    }
}
