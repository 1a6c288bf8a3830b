/*
 * Wraps a datum_class in the inherited value field of SerialHolderBase; value() casts it back.
 */
package OCA;

import jacorb.Orb.Holder;
import jacorb.Orb.SerialHolderBase;

public class datum_classHolder extends SerialHolderBase implements Holder
{

    /**
     * Leaves the inherited value field as the base class sets it.
     */
    public datum_classHolder ()
    {
    }

    public datum_classHolder (datum_class value)
    {
        set_value(value);
    }

    public void set_value(datum_class value)
    {
        this.value = value;
    }

    public datum_class value()
    {
        return (datum_class) value;
    }
}
