/*
 * Out-parameter holder for a cellDatum kept in the inherited value field. The no-arg constructor
 * starts it with a new cellDatum whose two fields are null.
 */
package OCA;

import jacorb.Orb.OutHolder;
import jacorb.Orb.SerialHolderBase;

public class cellDatumOutHolder extends SerialHolderBase implements OutHolder
{
    public cellDatum type_marker = null;

    public cellDatumOutHolder ()
    {
        super();

        value = new cellDatum();
    }

    public cellDatumOutHolder (cellDatum value)
    {
        set_value(value);
    }

    public void set_value(cellDatum value)
    {
        this.value = value;
    }

    public cellDatum value()
    {
        // Casts the inherited field back; ClassCastException if it holds another type.
        return (cellDatum) value;
    }
}
