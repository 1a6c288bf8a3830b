/*
 * Out-parameter holder storing a datum_class in the inherited value field and casting it back in
 * value().
 */
package OCA;

import jacorb.Orb.OutHolder;
import jacorb.Orb.SerialHolderBase;

public class datum_classOutHolder extends SerialHolderBase implements OutHolder
{

    public datum_classOutHolder ()
    {
    }

    public datum_classOutHolder (datum_class value)
    {
        set_value(value);
    }

    public void set_value(datum_class value)
    {
        this.value = value;
    }

    public datum_class value()
    {
        // The cast throws ClassCastException if the inherited field holds another type.
        return (datum_class) value;
    }
}
