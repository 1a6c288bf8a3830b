/*
 * Holds a datetime_value in SerialHolderBase's value field; the no-arg constructor fills it with
 * an all-zero datetime_value so value() is non-null by default.
 */
package OCA;

import jacorb.Orb.Holder;
import jacorb.Orb.SerialHolderBase;

public class datetime_valueHolder extends SerialHolderBase implements Holder
{
    public datetime_value type_marker = null;

    public datetime_valueHolder ()
    {
        super();

        value = new datetime_value();
    }

    public datetime_valueHolder (datetime_value value)
    {
        // Stores the argument as given; null is accepted.
        set_value(value);
    }

    public void set_value(datetime_value value)
    {
        this.value = value;
    }

    public datetime_value value()
    {
        return (datetime_value) value;
    }
}
